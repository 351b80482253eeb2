package SOMA.EventService.es;

import SOMA.EventService.MessageEvent;

/** evento elusivo di tipo messaggio */

public class ElusiveEvent extends MessageEvent {

  /** costruttore vuoto */
  public ElusiveEvent()  {
    super();
  }
    
  /** costruttore
   * @param sender mittente
   * @param mess contenuto dell'evento
   */
  public ElusiveEvent ( String sender, String mess ) {
    super();
    // With sender "a1" and message "hi" this builds "|Sender#a1#Name#ElusiveEvent#Message#hi|".
    fromString ("|Sender#" + sender + "#Name#" + "ElusiveEvent" + "#Message#" + mess + "|");
  }

  /** fornisce il contenuto dell'evento */
  public String getMessage() {
    return super.getAttributeValue("Message");
  }

  /** fornisce il profilo dell'evento */
  public String getProfile() {
    // Built from attribute values, so only Sender, Name and Message enter the profile.
    return "|Sender#" + super.getAttributeValue("Sender") + "#Name#" + super.getAttributeValue("Name") + "#Message#" + super.getAttributeValue("Message") + "|true|";
  }

}
