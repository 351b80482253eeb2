package quaviLin.eventService.events;

/**
 * <code>PonderNullEvent</code>
 * An event without parameters, equal only to other null events.
 */

public class PonderNullEvent implements PonderEventI
{  
   
  /**
   * Return <code>null</code> here
   */
  public Object getParamAt(int index, String eventName)
  {  
    // Has no parameters, so inside a CompositeEvent the lookup always goes to the other event.
    return null;
  }
  
   /**
   * Compare two events to see if their content is the same
   */
  public boolean isEqualTo(PonderEventI anotherEvent)
  {
    // Every null event equals every other null event, whatever the instance.
    if (anotherEvent instanceof PonderNullEvent)
      return true;
    else
      return false;
  }

  public String toString()
  {  
    return "Null Event";
  }
  

}
