/*
 * Fires once a single embedded event has occurred a required number of times. register builds a
 * child consumer for the embedded spec with this object as parent and the normal tag, so the
 * child's informEvent calls notifyEvent here, and it evaluates the times expression into the
 * target count. notifyEvent counts each occurrence that matches the previous one and, on reaching
 * the count, forwards the last event through informEvent and starts over.
 */
package quaviLin.ponderMC.policyObjects.events;

import quaviLin.eventService.events.PonderEventI;
import quaviLin.ponderMC.policyObjects.Utils;

import cyreLia.compiler.codeGen.interfaces.ObligationI;
import cyreLia.compiler.codeGen.interfaces.events.CompositeEventI;
import cyreLia.compiler.codeGen.interfaces.events.EventI;
import cyreLia.compiler.codeGen.interfaces.events.MultipleEventI;
import cyreLia.compiler.codeGen.interfaces.events.SingleNamedEventI;
import cyreLia.compiler.codeGen.interfaces.events.SingleTimerEventI;
import cyreLia.compiler.codeGen.interfaces.expressions.ExpressionI;
import cyreLia.compiler.semantics.types.INT;

public class MultEventConsumer extends EventConsumer
{
  
    private MultipleEventI eventSpec;
    private ObligationI obligation;
    
    private EventConsumer eventConsumer;
    
    /**
     * Target count, set by register; curTimes counts towards it and previousEvent is the event the
     * next one must match.
     */
    private int times;
    private int curTimes;
    private PonderEventI previousEvent;
    
    
    public MultEventConsumer(MultipleEventI eventSpec,EventConsumer parent,int leftOrRight,                             ObligationI obligation)
    {
      super(parent,leftOrRight);
      
      System.out.println("MultEventConsumer::Constructor with parent");
      this.eventSpec = eventSpec;
      this.obligation = obligation;
      
      curTimes = 0;
      previousEvent = null;
    }
    
    public MultEventConsumer(MultipleEventI eventSpec,EventHandlerAdapterI eventHandlerAdapter,
                             ObligationI obligation)
    {
      super(eventHandlerAdapter);
      
      System.out.println("MultEventConsumer::Constructor with no parent");
      this.eventSpec = eventSpec;
      this.obligation = obligation;
      curTimes = 0;
      previousEvent = null;
    }
    
    public boolean register()
    {
      System.out.println("Registering Event: " + eventSpec.getString());
      System.out.println("Creating subscription for a MultipleEvent");
      EventI embEventSpec = eventSpec.getEvent();
      
      System.out.println("EmbeddedEvSpec="+embEventSpec);
      if(embEventSpec instanceof SingleNamedEventI)
      {
        eventConsumer = 
            new SingleNamedEvConsumer((SingleNamedEventI)embEventSpec,this,EVENT_CONSUMER_NORMAL);
      }
      else if (embEventSpec instanceof SingleTimerEventI)
      {
        eventConsumer =
            new SingleTimerEvConsumer((SingleTimerEventI)embEventSpec,this,
                                      EVENT_CONSUMER_NORMAL,this.obligation);
      }
      else if (embEventSpec instanceof MultipleEventI)
      {
        eventConsumer =
            new MultEventConsumer((MultipleEventI)embEventSpec,this,EVENT_CONSUMER_NORMAL,this.obligation);
      }
      else if (embEventSpec instanceof CompositeEventI)
      {
        eventConsumer =
            new CompEventConsumer((CompositeEventI)embEventSpec,this,EVENT_CONSUMER_NORMAL,this.obligation);
      }
      else 
      {
        System.out.println("NULL");
        return false;
      }
        
      ExpressionI timesValue = eventSpec.getTimesValue();
      
      // The expression is evaluated as an INT; a null result makes register return false without
      // registering the child built above.
      Integer timesCalculated = (Integer)Utils.getExpressionValue(timesValue,-1,new INT(),null,this.obligation);
      
      System.out.println("Times Value = "+timesCalculated);
      
      if(timesCalculated == null)
      {
    	  return false;
      }
      else
      {
      	  this.times = timesCalculated.intValue();
      }
      
      return eventConsumer.register();
    }
    
    public boolean unregister()
    {
      return eventConsumer.unregister();
    }
    
    public void notifyEvent(PonderEventI runtimeEvent)
    {
      // The first event after a start or reset is always counted; after that only events for which
      // previousEvent.isEqualTo returns true are counted, and others are ignored without resetting
      // the count.
      if(previousEvent == null)
      {
        System.out.println("The Event of the MultipleEvent has occured!");
        curTimes++;
        previousEvent = runtimeEvent;
      }
      else if(previousEvent.isEqualTo(runtimeEvent))
      {
        System.out.println("The Event of the MultipleEvent has occured!");
        curTimes++;
        previousEvent = runtimeEvent;
      }
        
      // Example with times 3: e1 counts 1, a non-matching event leaves 1, two matching events
      // bring it to 3, and the last of them is forwarded. With times zero or below, the count,
      // already 1 after the first event, never matches, so nothing fires.
      if(curTimes == times)
      {
        System.out.println("Multiple Event has occured");
        // The count is reset before informEvent and previousEvent is cleared after it, so the next
        // event starts a fresh run.
        curTimes = 0;
        informEvent(runtimeEvent);
        previousEvent = null;
      }
    } 
}
