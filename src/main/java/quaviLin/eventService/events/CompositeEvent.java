package quaviLin.eventService.events;

/**
 * <code>CompositeEvent</code>
 * An event composed of a left and a right event.
 */

public class CompositeEvent implements PonderEventI
{  
  private PonderEventI leftEvent;
  private PonderEventI rightEvent;
  
  /**
   * Both events are called in getParamAt, isEqualTo and toString without a null check, so neither
   * may be null.
   */
  public CompositeEvent(PonderEventI leftEvent, PonderEventI rightEvent)
  {
    this.leftEvent = leftEvent;
    this.rightEvent = rightEvent;
  }

  public PonderEventI getLeftEvent()
  {
    return leftEvent;
  }
  
  public PonderEventI getRightEvent()
  {
    return rightEvent;
  }

  /**
   * Get a parameter at position 'index' for event <code>eventName</code>,
   * trying the left event first and then the right event.
   * If neither event has it then return <code>null</code>
   */
  public Object getParamAt(int index, String eventName)
  {
    // The left side wins: when both sides hold a parameter at this index, the left value is
    // returned.
    Object retVal = null;
    Object o1,o2;

    // try left event
    if ((o1 = leftEvent.getParamAt(index, eventName)) != null) 
      return o1;
    else
      if ((o2 = rightEvent.getParamAt(index, eventName)) != null) 
        return o2;
      else 
        return null;
    
  }
  
  /**
   * Compare two events to see if their contents are the same.  Note that this is
   * not comparing memory addresses of the passed objects, just their contents.
   */
  public boolean isEqualTo(PonderEventI anEvent)
  {
    // Only another CompositeEvent can match, and sides are compared in place, so (a, b) does not
    // equal (b, a).
    if (!(anEvent instanceof CompositeEvent))
      return false;

    // OK, so it is a CompositeEvent
    CompositeEvent compositeEvent = (CompositeEvent)anEvent;

    // Compare left
    boolean areEqual = leftEvent.isEqualTo(compositeEvent.getLeftEvent());
    // AND compare right
    boolean areRightEqual = rightEvent.isEqualTo(compositeEvent.getRightEvent());

    // Both sides are compared even when the left already differs.
    return areEqual && areRightEqual;
  }

  public String toString()
  {
    // For example, two null events print as "Null Event - Null Event".
    return leftEvent.toString() + " - " + rightEvent.toString();
  }

}
