package SOMA.EventService.es;

import SOMA.EventService.SomaEvent;

/** eventi relativi al carico di una risorsa
 */

public abstract class LoadEvent extends SomaEvent {

  /** costruttore vuoto */
  public LoadEvent() {
    super();
  }

  /** fornisce il profilo dell'evento
   */
  public abstract String getProfile();

  /** fornisce la soglia
   */
  public int getThreshold(){
    // The key must match the "Threashold" spelling the subclass constructors write; text that is
    // not an integer throws NumberFormatException.
    return Integer.parseInt(super.getAttributeValue("Threashold"));
  }

  /** fornisce il tipo di risorsa */
  public String getResource (){
    return super.getAttributeValue("Resource");
  }
}
