package SOMA.policy.jedi.event;

/** eventi di uscita dal range di una soglia: quelli del servizio di eventi */
public abstract class RangeEvent extends SOMA.EventService.es.RangeEvent {
  public RangeEvent() {
    super();
  }
}
