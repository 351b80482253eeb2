package quaviLin.eventService.events;

import java.util.Date;
import java.util.Enumeration;

import org.elvin.je4.Notification;

/**
 * <code>SingleNamedEvent</code>
 * A named event wrapping an Elvin notification, stamped with its creation time.
 */

public class SingleNamedEvent implements PonderEventI 
{  
  private Notification elvinNotif;
  private Date timestamp;
  
  public SingleNamedEvent(Notification notif)
  {
    elvinNotif = notif;
    // Records when this wrapper was created; it is used only in toString and plays no part in
    // isEqualTo.
    timestamp = new Date();
  }
  
  public Notification getElvinNotification()
  {
    return elvinNotif;
  } 
  
  public String getEventName()
  {
    return elvinNotif.getString("eventName");
  }

   /**
   *
   * Get a parameter at position 'index' for event <code>eventName</code>
   * If  <code>eventName</code> does not match Elvin notification event name then
   * return <code>null</code>
   */
  public Object getParamAt(int index, String eventName)
  {
    // eventName must not be null. The name match ignores case, and index 2 reads the field
    // "parameter2".
    if (eventName.equalsIgnoreCase( elvinNotif.getString("eventName") ) )
      return elvinNotif.get( "parameter" + index);
    else   
     return null;
  }

  public boolean isEqualTo(PonderEventI anEvent)
  {
    if (!(anEvent instanceof SingleNamedEvent))
      return false;

    SingleNamedEvent namedEvent = (SingleNamedEvent)anEvent;

    // Names are compared case-sensitively here, unlike in getParamAt.
    if (! getEventName().equals(namedEvent.getEventName()) )
      return false;

    // compare Elvin event names and payload parameters
    boolean areSame = true;

    // Elements are compared pairwise in each notification's enumeration order, and the loop runs
    // while both events have elements left.
    Enumeration enum1 = elvinNotif.elements();
    Enumeration enum2 = namedEvent.getElvinNotification().elements();
    while (enum1.hasMoreElements() && enum2.hasMoreElements())
    {
     if (  ! enum1.nextElement().equals( enum2.nextElement() ))
      {
        areSame = false;
        break;
      }
    }
    if (enum1.hasMoreElements() || enum2.hasMoreElements())
      areSame = false;

    return areSame;

  }

  public String toString()
  {
    return timestamp + ":" + elvinNotif.get("eventName");
  }

}
