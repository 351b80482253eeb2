package quaviLin.ponderMC.policyObjects.events;

import quaviLin.eventService.events.PonderEventI;

import cyreLia.compiler.codeGen.interfaces.ObligationI;
import cyreLia.compiler.codeGen.interfaces.events.EventI;

public interface EventHandlerAdapterI {
	
	//Set Event Handler 
	public void setEventHandler(EventHandler eventHandler);

	/**
	 * The implementation reads the obligation's name at once, so a null obligation throws here.
	 */
	public void setPolicy(ObligationI oeo);

	//Register Event
	public boolean register(EventI event);

	//Unregister Event
	public boolean unregister();

	//Notification of an event
	public void notifyEvent(PonderEventI event);		
}
