package quaviLin.ponderMC.policyObjects.events;

import java.io.IOException;

import org.elvin.je4.Consumer;
import org.elvin.je4.ElvinURL;
import org.elvin.je4.Notification;
import org.elvin.je4.NotificationListener;
import org.elvin.je4.Subscription;

import quaviLin.eventService.events.PonderNullEvent;
import quaviLin.ponderMC.policyObjects.Utils;

import cyreLia.compiler.codeGen.interfaces.ObligationI;
import cyreLia.compiler.codeGen.interfaces.events.SingleTimerEventI;
import cyreLia.compiler.codeGen.interfaces.expressions.ActualParameterListI;
import cyreLia.compiler.semantics.types.STRING;
import cyreLia.configuration.PropertiesManager;

/**
 * Consumer for a timer event. Only the "at" timer is handled: its parameters are evaluated against
 * the obligation and turned into an Elvin subscription on the time and date attributes. Every
 * match is passed on as a PonderNullEvent.
 */
public class SingleTimerEvConsumer
	extends EventConsumer
	implements NotificationListener
{


	// reference to the parse tree
	private SingleTimerEventI eventSpec;
	// reference to the obligation info passed to it originally - needed for the evaluation of the parameters (e.g. at)
	private ObligationI 		obligation;	

	// Event Service Info
	private PropertiesManager 	propertiesMan;
	private String 				eventServiceHost;
	private String 				eventServerName;
	// My Connection to the EventService
	private Consumer consumer;
	private Subscription	subscription;


	/**
	 * Constructor for SingleTimerEvConsumer if it has a parent
	 * 
	 * @param eventSpec 	The parsetree
	 * @param consumer  	The "parent" Consumers
	 * @param index  	the index indicating which subevent I am in the parent's list
	 * @param obligation	Reference to the obligation info passed to it originally,
	 * 			neede for the evaluation of the parameters (e.g. at) 
	 */
	public SingleTimerEvConsumer(SingleTimerEventI eventSpec, EventConsumer consumer, int index, ObligationI obligation){
		super(consumer, index);
		System.out.println("SingleTimerEvConsumer::Constructor with parent");
		this.eventSpec = eventSpec;
		this.obligation = obligation;
		propertiesMan = new PropertiesManager();
		// Get data from the properties file
		loadProperties();
		// open a connections to the server
		try {
			System.out.println("Trying to connect to event service: elvin://"+eventServiceHost);
			// The host comes from the properties file, so loadProperties must run before this
			// line.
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
	 * Constructor for SingleTimerEvConsumer if it has no parent
	 * 
	 * @param eventSpec The parsetree
	 * @param handler 	The event handler adapter
	 * @param obligation	Reference to the obligation info passed to it originally,
	 * 			neede for the evaluation of the parameters (e.g. at)
	 */
	public SingleTimerEvConsumer(SingleTimerEventI eventSpec, EventHandlerAdapterI handler, ObligationI obligation) {
		super(handler);
		System.out.println("SingleTimerEvConsumer::Constructor with no parent");
		this.eventSpec = eventSpec;
		this.obligation = obligation;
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
		// When the expression cannot be built, register returns false before subscribing and
		// subscription stays null.
		subscription = null;
		System.out.println("Registering Event: "+eventSpec.getString());
		System.out.println("Creating subscription for a SingleTimerEvent");
		// Build Elvin subscription
		String expr = timerEventSubscr(eventSpec);
		// Have problem creating subscription !!
		if (expr == null) return false;
		// No connection to the event service was made in the constructor
		if (consumer == null) return false;
		System.out.println("Elvin subscription expr= "+expr);
		subscription = new Subscription(expr);
		subscription.addNotificationListener(this);
		try {
			// Returns true only once the server has taken the subscription; an IOException gives
			// false.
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
		if (consumer == null) return false;
		try{
			// Removes the subscription made by the most recent successful register.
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
		// The notification's contents are not used. Only its arrival is reported, as a
		// PonderNullEvent.
		System.out.println("SinlgeTimerEvConsumer::notificationAction:"+notif.toString());
		// Pass it to the parent - allways an event
		informEvent( new PonderNullEvent() ); // NULL regardless as to what comes back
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
		
		
	// Convert Timer event into an Elvin Subscription expression
	private String timerEventSubscr(SingleTimerEventI event){
		// Returns null when a parameter evaluates to null or the method is not "at"; register then
		// fails.
		String subscr = null;
		// Get the name of the timer
		// only "at" for the moment
		String name = event.getMethodName();
		// Get the parameters
		ActualParameterListI params = event.getParameters();
		int size = params.getSize();
		String date = new String();
		String time = new String();
		
			
			
		System.out.println("params Size= "+size);
		if (size>0){
			// Parameter 0 is evaluated as a STRING in the context of the obligation. A null result
			// stops the build.
			Object val = Utils.getExpressionValue(params.getParameterAt(0), -1, new STRING(), null, obligation);
			System.out.println("param 0 value = "+val);
			if (val == null) return null;
			// The cast assumes the evaluated value is a String.
			date = (String)val;
		}
		if (size>1){
			Object val = Utils.getExpressionValue(params.getParameterAt(1), -1, new STRING(), null, obligation);
			if (val == null) return null;
			time = (String)val;
		}
			
		// Any method name other than "at" gives null.
		if (name.equals("at")) {
			
			// With one parameter, that value (held in date) is matched against time. With two,
			// parameter 0 is the date and parameter 1 the time, e.g. at(X, Y) gives equals(time,
			// "Y") && equals(date, "X").
			if (size == 1 )
				subscr = new String("equals(time, \""+date+"\")");
			else
				subscr = new String("equals(time, \""+time+"\") && equals(date, \""+date+"\")");
		}
		else
			return null;
			
		return subscr;

	}

}
