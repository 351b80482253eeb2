package SOMA.EventService.es;

/** evento che indica il superamento della soglia di utilizzo di una memoria
 */

public class MaxLoadMemEvent extends LoadEvent {

  /** costruttore vuoto */
  public MaxLoadMemEvent() {
    super();
  }

  /** costruttore 
   * @param sender mittente dell'evento
   * @param resource indica a quale tipo di memoria ci si riferisce
   * @param soglia soglia oltre la quale notificare
   */
  public MaxLoadMemEvent ( String sender, String resource, String soglia ) {
    super();
    // The threshold is stored as text and parsed only by getThreshold, so it must be integer text;
    // "80" is fine, "80%" throws.
    fromString("|Sender#" + sender + "#Name#" + "MaxLoadMemEvent" + "#Resource#" + resource + "#Threashold#" + soglia + "|");
  }

  /** fornisce il profilo dell'evento */
  public String getProfile() {
    return (super.toString() + "true|");
  }
}
