package SOMA.policy.jedi.event;

/** eventi relativi al carico di una risorsa: quelli del servizio di eventi */
public abstract class LoadEvent extends SOMA.EventService.es.LoadEvent {
  public LoadEvent() {
    super();
  }
}
