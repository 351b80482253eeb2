/*
 * Combines the occurrences of two sub-events into one composite occurrence and passes it up the
 * consumer tree. register builds a child consumer for each side, chosen by the kind of event spec,
 * with this object as parent and a left or right tag, so the children report back through
 * notifyLeftEvent and notifyRightEvent. Those methods record the latest event and a flag for their
 * side, then call evalCompEvent, which applies the operator of the spec, clears the flags it
 * consumes and forwards any result through informEvent.
 */
package quaviLin.ponderMC.policyObjects.events;

import quaviLin.eventService.events.CompositeEvent;
import quaviLin.eventService.events.PonderEventI;

import cyreLia.compiler.codeGen.interfaces.ObligationI;
import cyreLia.compiler.codeGen.interfaces.events.CompositeEventI;
import cyreLia.compiler.codeGen.interfaces.events.EventI;
import cyreLia.compiler.codeGen.interfaces.events.EventOpI;
import cyreLia.compiler.codeGen.interfaces.events.MultipleEventI;
import cyreLia.compiler.codeGen.interfaces.events.SingleNamedEventI;
import cyreLia.compiler.codeGen.interfaces.events.SingleTimerEventI;

public class CompEventConsumer extends EventConsumer
{
  private CompositeEventI eventSpec;
  private ObligationI obligation;
  
  private EventConsumer leftConsumer;
  private EventConsumer rightConsumer;
  
  private PonderEventI leftRuntimeEvent;
  private PonderEventI rightRuntimeEvent;
  
  /**
   * Set when a side's event has arrived and not yet been consumed by evalCompEvent.
   */
  private boolean leftOccured;
  private boolean rightOccured;
  /**
   * True when the left event arrived while no unconsumed right event was pending; only the
   * left-before-right branch of evalCompEvent reads it.
   */
  private boolean leftFirst;
  
  public CompEventConsumer(CompositeEventI eventSpec,EventConsumer parent,
                           int leftOrRight,ObligationI obligation)
  {
    // Leaves the adapter unset, so informEvent of this object reports to the parent under the
    // given side tag.
    super(parent,leftOrRight);
    System.out.println("CompEventConsumer::Constructor with Parent");
    this.eventSpec = eventSpec;
    this.obligation = obligation;
    
    leftOccured = false;
    rightOccured = false;
    leftFirst = false;
    
  }
  
  public CompEventConsumer(CompositeEventI eventSpec,EventHandlerAdapterI eventHandlerAdapter,
                           ObligationI obligation)
  {
    // Root form: whatever this consumer produces goes to the adapter.
    super(eventHandlerAdapter);
    System.out.println("CompEventConsumer::Constructor with no parent");
    this.eventSpec = eventSpec;
    this.obligation = obligation;
    
    leftOccured = false;
    rightOccured = false;
    leftFirst = false;
  }
  
  /**
   * Both children are built before either registers, so a spec of unknown kind returns false with
   * nothing registered. The right child is not registered if the left one fails, and the left child
   * is unregistered again if the right one fails.
   */
  public boolean register()
  {
    EventI leftEventSpec = eventSpec.getLeftEvent();
    EventI rightEventSpec = eventSpec.getRightEvent();
    
    
    if(leftEventSpec instanceof SingleNamedEventI)
      leftConsumer = new SingleNamedEvConsumer((SingleNamedEventI)leftEventSpec,this,EVENT_CONSUMER_LEFT);
    else if(leftEventSpec instanceof SingleTimerEventI)
      leftConsumer = new SingleTimerEvConsumer((SingleTimerEventI)leftEventSpec,this,EVENT_CONSUMER_LEFT,obligation);
    else if(leftEventSpec instanceof MultipleEventI)
      leftConsumer = new MultEventConsumer((MultipleEventI)leftEventSpec,this,EVENT_CONSUMER_LEFT,obligation);
    else if(leftEventSpec instanceof CompositeEventI)
      leftConsumer = new CompEventConsumer((CompositeEventI)leftEventSpec,this,EVENT_CONSUMER_LEFT,
                                            obligation);
    else
    {
      System.out.println("NULL");
      return false;
    }
    
    if(rightEventSpec instanceof SingleNamedEventI)
      rightConsumer = new SingleNamedEvConsumer((SingleNamedEventI)rightEventSpec,this,EVENT_CONSUMER_RIGHT);
    else if(rightEventSpec instanceof SingleTimerEventI)
      rightConsumer = new SingleTimerEvConsumer((SingleTimerEventI)rightEventSpec,this,EVENT_CONSUMER_RIGHT,obligation);
    else if(rightEventSpec instanceof MultipleEventI)
      rightConsumer = new MultEventConsumer((MultipleEventI)rightEventSpec,this,EVENT_CONSUMER_RIGHT,obligation);
    else if(rightEventSpec instanceof CompositeEventI)
      rightConsumer = new CompEventConsumer((CompositeEventI)rightEventSpec,this,EVENT_CONSUMER_RIGHT,
                                            obligation);
    else
    {
      System.out.println("NULL");
      return false;
    }
    
    if(!leftConsumer.register())
      return false;
    if(!rightConsumer.register())
    {
      leftConsumer.unregister();
      return false;
    }
    return true;
  }
  
  public boolean unregister()
  {
    // Because && short-circuits, the right child is unregistered only when the left child's
    // unregister returns true.
    return (leftConsumer.unregister() && rightConsumer.unregister());
  }
  
  public void notifyLeftEvent(PonderEventI runtimeEvent)
  {
    System.out.println("Left Event has occured");
    // Only the latest event per side is kept; a second left event before the composite fires
    // replaces the first.
    leftRuntimeEvent = runtimeEvent;
    
    leftOccured = true;
    if(!rightOccured)
      leftFirst = true;
    else
      leftFirst = false;
    evalCompEvent();
  }
  
  public void notifyRightEvent(PonderEventI runtimeEvent)
  {
    System.out.println("Right Event has occured");
    rightRuntimeEvent = runtimeEvent;
    
    rightOccured = true;
    evalCompEvent();
  }
  
  private void evalCompEvent()
  {
    EventOpI tempEventOp = eventSpec.getEventOp();
    
    // 1001: either event fires the composite
    if(tempEventOp.getOp() == 1001)
    {
      // The if/else forwards at most one event per call, checking left first; clearing the flag
      // keeps the same event from being forwarded again on the next notification.
      if(leftOccured)
      {
        leftOccured = false;
        informEvent(leftRuntimeEvent);
      }
      else if(rightOccured)
      {
        rightOccured = false;
        informEvent(rightRuntimeEvent);
      }
    }
    // 1002: both events must have occurred
    else if(tempEventOp.getOp() == 1002)
    {
      // Either side may arrive any number of times before the other, and the composite pairs the
      // latest of each: for left, left, right it pairs the second left with the right.
      if(leftOccured && rightOccured)
      {
        leftOccured = false;
        rightOccured = false;
        leftFirst = false;
        CompositeEvent compRuntimeEvent = new CompositeEvent(leftRuntimeEvent,rightRuntimeEvent);
        informEvent(compRuntimeEvent);
      }
    }
    // 1000: left event must occur before right event
    else if(tempEventOp.getOp() == 1000)
    {
      // Trace: a right alone is cleared by the outer else; a following left sets leftFirst, and
      // the next right finds both flags with leftFirst true and fires. A right that arrives before
      // any left is therefore dropped, not remembered.
      if(leftOccured && rightOccured)
      {
        if(leftFirst)
        {
          leftOccured = false;
          rightOccured = false;
          leftFirst = false;
          CompositeEvent compRuntimeEvent = new CompositeEvent(leftRuntimeEvent,rightRuntimeEvent);
          informEvent(compRuntimeEvent);
        }
        else
        {
          // Both flags are set but the left did not come first: the right is dropped and the left
          // stays pending.
          rightOccured = false;
        }
      }
      else
        rightOccured = false;
    }
  }
}
