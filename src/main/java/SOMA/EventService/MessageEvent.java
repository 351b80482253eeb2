package SOMA.EventService;

/** eventi che portano un messaggio */
public abstract class MessageEvent extends SomaEvent {

  /** costruttore vuoto */
  public MessageEvent() {
    super();
  }
}
