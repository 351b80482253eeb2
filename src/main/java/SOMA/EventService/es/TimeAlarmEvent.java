/*
 * An alarm event that carries just its sender and name, set up through the same attribute-string
 * format as the other events.
 */
package SOMA.EventService.es;

import SOMA.EventService.SomaEvent;

public class TimeAlarmEvent extends SomaEvent {

  /** costruttore vuoto */
  public TimeAlarmEvent () {
    super();
  }

  public TimeAlarmEvent ( String sender ) {
    super();
    // This event gets no attributes beyond Sender and Name.
    fromString ("|Sender#" + sender + "#Name#" + "TimeAlarmEvent" + "|");
  }

  /** fornisce il profilo dell'evento */
  public String getProfile() {
	// The profile is the attribute string followed by "true|", as in the other event classes.
	return super.toString() + "true|";
  }
}
