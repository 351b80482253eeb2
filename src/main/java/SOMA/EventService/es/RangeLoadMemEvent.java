package SOMA.EventService.es;

/** evento che indica l'uscita dal range di carico di una determinata memoria	
 */

public class RangeLoadMemEvent extends RangeEvent {

  /** costruttore vuoto */
  public RangeLoadMemEvent ()  {
    super();
  }

  /** costruttore 
   * @param sender mittente del messaggio
   * @param resource memoria che ha generato l'evento
   * @param min indica il valore minimo dell'intervallo uscito dai range
   * @param max indica il valore massimo che indica il range
   */
  public RangeLoadMemEvent ( String sender, String resource, String min, String max ) {
    super();
    // Min and Max must be integer text for getMin and getMax; ("a1", "ram", "20", "80") gives Min
    // 20 and Max 80.
    fromString("|Sender#" + sender + "#Name#" + "RangeLoadMemEvent" + "#Resource#" + resource + "#Min#" + min + "#Max#" + max + "|");
  }

  /** fornisce il profilo dell'evento */
  public String getProfile() {
    return (super.toString() + "true|");
  }
}
