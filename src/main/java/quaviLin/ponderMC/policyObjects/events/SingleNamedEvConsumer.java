package quaviLin.ponderMC.policyObjects.events;

import java.io.IOException;

import org.elvin.je4.Consumer;
import org.elvin.je4.ElvinURL;
import org.elvin.je4.Notification;
import org.elvin.je4.NotificationListener;
import org.elvin.je4.Subscription;

import quaviLin.eventService.events.SingleNamedEvent;

import cyreLia.compiler.codeGen.interfaces.events.SingleNamedEventI;
import cyreLia.configuration.PropertiesManager;

/**
 * Consumer for one named event: it subscribes to notifications whose eventName attribute equals
 * the name in the parse tree and passes each match on as a SingleNamedEvent.
 */
public class SingleNamedEvConsumer
	extends EventConsumer implements NotificationListener {


	// reference to the parsetree
	private SingleNamedEventI eventSpec;

	// Event Service Info
	private PropertiesManager propertiesMan;
	private String 		eventServiceHost;
	private String 		eventServerName;
	// My Connection to the EventService
	private Consumer consumer;
	private Subscription	subscription;

		
	/**
	 * Constructor for SingleNamedEvConsumer if it has a parent
	 * 
	 * @param eventSpec The parsetree
	 * @param consumer  The "parent" Consumers
	 * @param index  the index indicating which subevent I am in the parent's list
	 */
	public SingleNamedEvConsumer(SingleNamedEventI eventSpec, EventConsumer consumer, int index){
		super(consumer, index);
		System.out.println("SingleNamedEvConsumer::Constructor with parent");
		this.eventSpec = eventSpec;
		propertiesMan = new PropertiesManager();
		// Get data from the properties file
		loadProperties();
		// open a connections to the server
		try {
			System.out.println("Trying to connect to event service: elvin://"+eventServiceHost);
			this.consumer = new Consumer(new ElvinURL("elvin://"+eventServiceHost));
			System.out.println("Connection to Event Service successful");
		} catch (IOException err) {
			// A failed connection is only logged, so the object is still built with consumer left
			// null.
			System.err.println("Connection to EventService failed...");
			err.printStackTrace();
		}
	}
	
	/**
	 * Constructor for SingleNamedEvConsumer if it has no parent
	 * 
	 * @param eventSpec The parsetree
	 * @param handler  The event handler adapter
	 */
	public SingleNamedEvConsumer(SingleNamedEventI eventSpec, EventHandlerAdapterI handler) {
		super(handler);
		System.out.println("SingleNamedEvConsumer::Constructor with no parent");
		this.eventSpec = eventSpec;
		propertiesMan = new PropertiesManager();
		// Get data from the properties file
		loadProperties();
		// open a connections to the server
		try {
			System.out.println("Trying to connect to event service: elvin://"+eventServiceHost);
			this.consumer = new Consumer(new ElvinURL("elvin://"+eventServiceHost));
			System.out.println("Connection to Event Service successful");
		} catch (IOException err) {
			System.err.println("Connection to EventService failed...");
			err.printStackTrace();
		}
	}

	// ------------------------------------------ EventConsumer methods

	/* (non-Javadoc)
	 * @see quaviLin.ponderMC.policyObjects.events.EventConsumer#register()
	 */
	public boolean register(){
		subscription = null;
		System.out.println("Registering Event: "+eventSpec.getString());
		System.out.println("Creating subscription for a SingleNamedEvent");
		String eventName = new String(eventSpec.getName());
		System.out.println("Subscription=equals(eventName, \""+eventName+"\")");
		// The name is put between double quotes, e.g. name alarm gives equals(eventName, "alarm").
		subscription = new Subscription("equals(eventName, \""+eventName+"\")");
		subscription.addNotificationListener(this);
		if (consumer == null) {
			System.out.println("Unable to subscribe: no connection to EventService");
			return false;
		}
		try {
			// Returns true only once the server has taken the subscription; an IOException gives
			// false rather than propagating.
			consumer.addSubscription(subscription);
			return true;
		} catch (IOException err){
			System.out.println("Unable to subscribe");
			err.printStackTrace();
			return false;
		}
	}
		
	/* (non-Javadoc)
	 * @see quaviLin.ponderMC.policyObjects.events.EventConsumer#unregister()
	 */
	public boolean unregister() {
		System.out.println("UnRegistering Event: "+eventSpec.getString());
		if (consumer == null) {
			System.out.println("Unable to remove-subscription: no connection to EventService");
			return false;
		}
		try{
			// Removes the subscription made by the most recent register, so register must have run
			// first.
			consumer.removeSubscription(subscription);
			return true;
		}
		catch (IOException err) {
			System.out.println("Unable to remove-subscription");
			err.printStackTrace();
			return false;
		}		
	}
		
	// ------------------------------------------ NotificationListener methods
		
	/* (non-Javadoc)
	 * @see org.elvin.je4.NotificationListener#notificationAction(org.elvin.je4.Notification)
	 */
	public void notificationAction(Notification notif) {
		// The whole notification is wrapped in a SingleNamedEvent; informEvent passes it on.
		System.out.println("SinlgeNamedEvConsumer::notificationAction:"+notif.toString());
		// Pass it to the parent - allways an event
		informEvent( new SingleNamedEvent(notif) );
	}
	
	// ---------------------------------- Properties

	public void loadProperties(){
		// Reads the file before the keys below are looked up. Both constructors call this before
		// connecting.
		propertiesMan.getProperties();
		//get eventService's hostName
		eventServiceHost = propertiesMan.getProperty("eventService.hostName");
		eventServerName = propertiesMan.getProperty("eventService.serverName");
	}
		
		
	
}
