package SOMA.EventService.es;

import SOMA.EventService.MessageEvent;

/** definisce un generico evento tipo messaggio	
 */

public class MsgEvent extends MessageEvent {

  /** costruttore vuoto */
  public MsgEvent()  {
    super();
  }

  /** costruttore */
  public MsgEvent ( String sender, String mess )  {
    super();
    // With sender "a1" and message "ok" this builds "|Sender#a1#Name#MsgEvent#Message#ok|".
    fromString ("|Sender#" + sender + "#Name#" + "MsgEvent" + "#Message#" + mess + "|");
  }

  /** fornisce il profilo */
  public String getProfile() {
    // Only Sender, Name and Message enter the profile.
    return "|Sender#" + super.getAttributeValue("Sender") + "#Name#" + super.getAttributeValue("Name") + "#Message#" + super.getAttributeValue("Message") + "|true|";
  }

}
