package quaviLin.eventService.events;

import java.io.Serializable;

/**
 * <code>PonderEventI</code>
 * A <code>PonderEventI</code>  defines the minimum requirements for any event
 * that is to be supported by the Ponder Event Service
 */

public interface PonderEventI extends Serializable
{  
  /**
   * Returns null when the event has no parameter at index for eventName.
   */
  public Object getParamAt(int index, String eventName);
  public boolean isEqualTo(PonderEventI anEvent);
  public String toString();
}
