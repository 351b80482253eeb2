package SOMA.EventService;

/** eventi che segnalano il superamento di una soglia */
public abstract class ThresholdEvent extends SomaEvent {

  /** costruttore vuoto */
  public ThresholdEvent() {
    super();
  }
}
