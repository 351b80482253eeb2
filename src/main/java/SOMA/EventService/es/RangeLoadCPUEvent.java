package SOMA.EventService.es;

/** evento che indica l'uscita dal range di carico di una determinata CPU	
 */

public class RangeLoadCPUEvent extends RangeEvent {

  /** costruttore vuoto */
  public RangeLoadCPUEvent()  {
    super();
  }

  /** costruttore 
   * @param sender mittente del messaggio
   * @param resource CPU che ha generato l'evento
   * @param min indica il valore minimo dell'intervallo uscito dai range
   * @param max indica il valore massimo che indica il range
   */
  public RangeLoadCPUEvent ( String sender, String resource, String min, String max ) {
    super();
    // Min and Max are stored as given; ("a1", "cpu0", "10", "90") gives
    // "|Sender#a1#Name#RangeLoadCPUEvent#Resource#cpu0#Min#10#Max#90|".
    fromString("|Sender#" + sender + "#Name#" + "RangeLoadCPUEvent" + "#Resource#" + resource + "#Min#" + min + "#Max#" + max + "|");
  }

  /** fornisce il profilo dell'evento */
  public String getProfile() {
    return (super.toString() + "true|");
  }

}
