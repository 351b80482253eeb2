package SOMA.EventService.es;

/** evento che indica il superamento della soglia di utilizzo di una CPU
 */

public class MaxLoadCPUEvent extends LoadEvent {

  /** costruttore vuoto */
  public MaxLoadCPUEvent() {
    super();
  }

  /** costruttore 
   * @param sender mittente dell'evento
   * @param resource indica a quale CPU riferirsi
   * @param soglia soglia oltre la quale notificare
   */
  public MaxLoadCPUEvent ( String sender, String resource, String soglia ) {
    super();
    // The threshold is stored as given; ("a1", "cpu0", "75") gives
    // "|Sender#a1#Name#MaxLoadCPUEvent#Resource#cpu0#Threashold#75|".
    fromString("|Sender#" + sender + "#Name#" + "MaxLoadCPUEvent" + "#Resource#" + resource + "#Threashold#" + soglia + "|");
  }

  /** fornisce il profilo dell'evento */
  public String getProfile() {
    return (super.toString() + "true|");
  }
}
