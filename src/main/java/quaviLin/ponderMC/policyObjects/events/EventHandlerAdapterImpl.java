/*
 * Turns one event spec into a root EventConsumer and relays whatever that consumer produces to the
 * owning EventHandler. notifyEvent calls the handler stored by setEventHandler, and register logs
 * the name stored by setPolicy, so both setters run first.
 */
package quaviLin.ponderMC.policyObjects.events;

import quaviLin.eventService.events.PonderEventI;

import cyreLia.compiler.codeGen.interfaces.ObligationI;
import cyreLia.compiler.codeGen.interfaces.events.CompositeEventI;
import cyreLia.compiler.codeGen.interfaces.events.EventI;
import cyreLia.compiler.codeGen.interfaces.events.MultipleEventI;
import cyreLia.compiler.codeGen.interfaces.events.SingleNamedEventI;
import cyreLia.compiler.codeGen.interfaces.events.SingleTimerEventI;

public class EventHandlerAdapterImpl implements EventHandlerAdapterI {
	
	private EventHandler eventHandler;
	private ObligationI obligation;
	private EventI eventSpec;
	private String policyName;
	private EventConsumer eventConsumer;
	
	public EventHandlerAdapterImpl() 
	{
		System.out.println("EventHandlerImpl: Constructor");
	}

	//Set Event Handler
	public void setEventHandler(EventHandler eventHandler) 
	{
		this.eventHandler = eventHandler;	
	}

	public void setPolicy(ObligationI obligation)
	{
		this.obligation = obligation;
		policyName = this.obligation.getName();
	}
	
	//Register Event
	public boolean register(EventI event)
	{
		this.eventSpec = event;
		int evenType;
		
		System.out.println("Registering Event for obligation: " + policyName );
		System.out.println("Registering Event: " + eventSpec.getString());
		
		if(eventSpec instanceof SingleNamedEventI)
			eventConsumer = new SingleNamedEvConsumer((SingleNamedEventI)eventSpec,this);
		else if (eventSpec instanceof SingleTimerEventI)
			eventConsumer = new SingleTimerEvConsumer((SingleTimerEventI)eventSpec,this,
				                                      obligation);
		else if (eventSpec instanceof MultipleEventI)
			eventConsumer = new MultEventConsumer((MultipleEventI)eventSpec,this,obligation);
		else if (eventSpec instanceof CompositeEventI)
			eventConsumer = new CompEventConsumer((CompositeEventI)eventSpec,this,obligation);
		else
		{
			return false;
		}
			 
		return eventConsumer.register();
	}

	//Unregister Event
	public boolean unregister() 
	{
		System.out.println("Unregistering Event for obligation: "+ policyName);
		// Relies on a consumer from an earlier register; before any register eventConsumer is
		// null.
		return eventConsumer.unregister();
	}

	//Notification of an event
	public void notifyEvent(PonderEventI event)
	{
		System.out.println("Event received: " + event);
		// Each event that completes the spec lands here and is handled synchronously, in the
		// caller's thread.
		eventHandler.handleEvent(event);
	}
}
