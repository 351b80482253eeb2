/*
 * Base of the consumer tree: a root consumer holds an adapter, and each other consumer holds a
 * parent plus a side tag that tells informEvent which parent method to call.
 */
package quaviLin.ponderMC.policyObjects.events;

import quaviLin.eventService.events.PonderEventI;

public abstract class EventConsumer {

	private EventHandlerAdapterI evHandlerAdapter;
	private EventConsumer parent;
	private int consumerType;
	
	public static final int EVENT_CONSUMER_NORMAL = 1000;
	public static final int EVENT_CONSUMER_LEFT = 1001;
	public static final int EVENT_CONSUMER_RIGHT = 1002;
	
	public EventConsumer(EventConsumer parent, int consumerType)
	{
		System.out.println("EventConsumer::Constructor with Parent");
		this.parent = parent;
		this.consumerType = consumerType;
		evHandlerAdapter = null;
	}
	
	public EventConsumer(EventHandlerAdapterI evHandlerAdapter)
	{
		System.out.println("EventConsumer::Constructor with no parent");
		this.evHandlerAdapter = evHandlerAdapter;
		parent = null;
	}
	
	public abstract boolean register();
	public abstract boolean unregister();
	
	/**
	 * A tag of EVENT_CONSUMER_LEFT or EVENT_CONSUMER_RIGHT needs a CompEventConsumer parent; any
	 * other tag, including EVENT_CONSUMER_NORMAL, casts the parent to MultEventConsumer.
	 */
	protected void informEvent(PonderEventI runtimeEvent)
	{
		if(evHandlerAdapter != null)
		{
			evHandlerAdapter.notifyEvent(runtimeEvent);
		}
		else
		{
			  if (consumerType==EVENT_CONSUMER_LEFT)
				  ((CompEventConsumer)parent).notifyLeftEvent(runtimeEvent);
			  else if (consumerType==EVENT_CONSUMER_RIGHT)
				((CompEventConsumer)parent).notifyRightEvent(runtimeEvent);
			  else
				((MultEventConsumer)parent).notifyEvent(runtimeEvent);
		}
	}
}
