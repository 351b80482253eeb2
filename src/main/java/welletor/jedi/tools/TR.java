package welletor.jedi.tools;

import welletor.jedi.EDConnectionException;
import welletor.jedi.FailedRegistrationException;
import welletor.jedi.ReactiveObject;
import welletor.jedi.util.EventProfile;
import welletor.jedi.util.JEDIEvent;

public class TR extends ReactiveObject {
	//reference to GUI of the process:
	private GUI_TR GUI;
	//instance running in background:
	private MessageSenderTR messageSender;
	// main string for the creation of RO:
	protected static String mystring;
    // threadState holds the state of messageSender thread:
    private int threadState;

    // Constructor: creates a GUI for the process:
	public TR (){

    	GUI = new GUI_TR(this);
    }

    // initialises the process:
    protected void init(){
    
    	EventProfile eventProfile;

		try{
			//subscribitng to events:
	    	eventProfile = new EventProfile();
		    // The subscription uses attribute name "TR"+id, the same name processEvent reads the
		    // command from.
		    eventProfile.fromString("|TR"+getID()+"#*|true|");
		    subscribe(eventProfile);
		    //debug::
		    System.out.println("|TR"+getID()+"#*|true|");
	    	// Created here but started only by a "start" command.
	    	messageSender = new MessageSenderTR(this, 500);	
	    
			JEDIEvent ev;
			ev = new JEDIEvent();
	    	ev.fromString("|TR"+getID()+"# Init |");
		    dispatch(ev);
	 	    GUI.setTextAreaSendedEvents(ev.toString());
	 	    //debug::
	 	    System.out.println("|TR"+getID()+"# Init |");
		} catch (EDConnectionException E) {
			System.out.println("Eccezione in 'init':"+E);
		} catch (FailedRegistrationException E) {
			System.out.println("Eccezione in 'init':"+E);
		}	
    }

  	protected void execute(){
	
    }
    
    // Auxiliary method to process the transit of state = "start"
    protected void requestToStart(){
		// threadState values: 0 not started, 1 running, 3 suspended, 4 resumed, 2 stopped. Start
		// is accepted only from 0, and no transition leaves 2, so the sender runs at most once.
		// Each state change also sets the GUI colour to the same number.
		if( threadState == 0 ) {
 	      	messageSender.start();
 	      	threadState = 1;
       	 	GUI.setColor(1);
 	   	}
    }
    
    // Auxiliary method to process the transit of state = "stop"
    protected void requestToStop(){
 	 	// Stop is accepted from running, suspended or resumed.
 	 	if( threadState == 1|| threadState == 3 || threadState == 4){
 	       	messageSender.stop();
  	   		threadState = 2;
  	   	 	GUI.setColor(2);
 	   	}
     }
    
    // Auxiliary method to process the transit of state = "suspend"
    protected void requestToSuspend(){	
		// Suspend is accepted from running or resumed. Resume is accepted only from suspended.
		if( threadState == 1 ||threadState == 4 ){
  	     	messageSender.suspend();
 	      	threadState = 3;
 	       	GUI.setColor(3);
  	 	}
     }
     
    // Auxiliary method to process the transit of state = "resume"
     protected void requestToResume(){	
		if( threadState == 3 ){
 	     	messageSender.resume();
 	      	threadState = 4;
 	       	GUI.setColor(4);
 	  	}
  	}
     
    // Processes the received event and perform the actions on the base of the state associated with the receved event:
    protected void processEvent(JEDIEvent ev){
    	JEDIEvent eventToDispatch;
    
    	try{
    		GUI.setTextAreaReceivedEvents(ev.toString());
	        eventToDispatch = new JEDIEvent();
    	    // An ack is dispatched for every received event before its command is examined,
    	    // including unrecognised ones.
    	    eventToDispatch.fromString("|TR"+getID()+"# ack |");
        	dispatch(eventToDispatch);
	        GUI.setTextAreaSendedEvents(eventToDispatch.toString());
	        if(ev.getAttributeValue("TR"+getID()).equals("start") )
	        	requestToStart();
			else if(ev.getAttributeValue("TR"+getID()).equals("suspend") )
	   	    	requestToSuspend();
			else if(ev.getAttributeValue("TR"+getID()).equals("resume") )
	   	    	requestToResume();
			else if(ev.getAttributeValue("TR"+getID()).equals("stop") )
	   	    	requestToStop();
		    else {
		     	System.out.println("TR.processEvent : l' evento ricevuto non e' significativo!");
		    }
        }catch(EDConnectionException E){
	     	System.out.println("Eccezione in 'processEvent':"+E);
	    }
    }
    
    // Dispatches the event and shows it in the GUI:
 	public void my_sendEvent(JEDIEvent event) throws EDConnectionException {
 		try{
 		 	dispatch(event);
 		 	GUI.setTextAreaSendedEvents(event.toString());
 		} catch (EDConnectionException e) {
 		 	System.out.println("Eccezione in 'my_sendEvent':"+e);
 		}
    }
    
    // Returns the ID string of this process:
    public String my_getID(){
 		return getID();
 	}	
    
    // The argument of the command line is considered. Creates a new RO for the sender process:
	public static void main (String []args) throws Exception {
	 	// Accepts no arguments, "-host -port" in that order, or "-host" or "-port" alone. A
	 	// missing host defaults to "localhost" and a missing port to -1.
	 	if (args.length == 0)
        	   mystring = ReactiveObject.createNewRO("welletor.jedi.tools.TR", "localhost", -1);
    	else if (args.length == 4 && args[0].equals("-host") && args[2].equals("-port"))
      		mystring = ReactiveObject.createNewRO("welletor.jedi.tools.TR", args[1], Integer.parseInt(args[3]));
    	else if (args.length == 2 && args[0].equals("-host") )
      		mystring = ReactiveObject.createNewRO("welletor.jedi.tools.TR", args[1], -1);
      	else if (args.length == 2 && args[0].equals("-port") )
      		mystring = ReactiveObject.createNewRO("welletor.jedi.tools.TR", "localhost", Integer.parseInt(args[1]));
     	else {
        	System.err.println("USAGE: java welletor.jedi.tools.TR [-host <address> -port <port number>]");
     	 	System.exit(-1);
    	}
	}
}
