package SOMA.EventService.es;

import SOMA.EventService.SomaEvent;

/** evento che indica lo stato di vita di un agente */

public class ServiceEvent extends SomaEvent {

  /** costruttore vuoto */
  public ServiceEvent () {
    super();
  }

  /** costruttore
   * @param sender l'agente da cui proviene l'evento
   * @param state lo stato dell'agente
   */
  public ServiceEvent ( String sender, String state ) {
    super();
    // EventManager sends state "Life"; sender "a1" gives
    // "|Sender#a1#Name#ServiceEvent#State#Life|".
    fromString ("|Sender#" + sender + "#Name#" + "ServiceEvent" + "#State#" + state + "|");
  }

  /** fornisce il profilo dell'evento */
  public String getProfile() {
	return super.toString() + "true|";
  }

  /** fornisce il contenuto dell'evento */
  public String getState() {
    return super.getAttributeValue("State");
  }

}
