package SOMA.EventService.es;

import SOMA.EventService.SomaEvent;

/** evento che indica l'uscita dal range di una determinata soglia	
 */

public abstract class RangeEvent extends SomaEvent {

  /** costruttore vuoto */
  public RangeEvent() {
    super();
  }

  /** fornisce il profilo dell'evento */
  public abstract String getProfile();

  /** fornisce il range minimo superato */
  public int getMin(){
    // The stored text must be an integer, otherwise NumberFormatException is thrown.
    return Integer.parseInt(super.getAttributeValue("Min"));
  }

  /** fornisce il range massimo superato */
  public int getMax (){
    // The same integer-text rule as getMin applies to "Max".
    return Integer.parseInt(super.getAttributeValue("Max"));
  }

  /** fornisce il tipo di risorsa */
  public String getResource(){
    return super.getAttributeValue("Resource");
  }


}
