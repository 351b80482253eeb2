package welletor.jedi.dispatcher;

import java.io.Serializable;

import welletor.jedi.util.JEDIEvent;

/**
 * This class describes the transitory data structure storing an event and its
 * source ID to be passed to the EvD
 */
public class EventForm
    implements Serializable {

  // Event to be sent to the EvD
  private JEDIEvent event;

  // Saves the source of the event
  private String sourceID;

  /**
   * Constructor method for this class
   *
   * @param  je : Reference to the event received
   * @param  i  : Source ID of the event received
   */
  public EventForm(JEDIEvent je, String i) {
    event = je;
    sourceID = i;
  }

  /**
   * Returns the source ID of this event
   */
  public String getSourceID() {
    return sourceID;
  }

  /**
   * Returns the reference to the event
   */
  public JEDIEvent getEvent() {
    return event;
  }

  /**
   * matchInSelection returns true if the EventForm matches with one of the
   * provided matching profiles and the source ID is different from the provided
   * one, false otherwise
   *
   * @param dispatcherID : ID of the dispatcher with which the selection is made
   * @param matchingEd   : Object set of matching profiles
   */
  boolean matchInSelection(String dispatcherID, Object matchingEd[]) {

    // Return true if the dispatcherId is different
    // (do not send notifications to the sender)
    // and the event matches several affinity profiles
    return !sourceID.equals(dispatcherID) && event.amongManyMatches(matchingEd);
  }


}
