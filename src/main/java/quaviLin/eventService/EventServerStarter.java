/*
 * Starts the event service from its constructor: it installs an RMI security manager if none is
 * set, builds the remote object, and binds it in the RMI registry. Any failure is printed rather
 * than rethrown.
 */
package quaviLin.eventService;

import java.rmi.Naming;
import java.rmi.RMISecurityManager;

/**
 * <code>EventServerStarter</code> 
 * This is a wrapper for starting the EventService Server.
 * 
 * @see quaviLin.eventService.EventService
 */

public class EventServerStarter
{

  public EventServerStarter()
  {
    if (System.getSecurityManager() == null) {
    	System.setSecurityManager(new RMISecurityManager());
	}

    try {
      System.err.println("Initialising Event-Service: please wait");
      EventServiceImpl server = new EventServiceImpl("Ponder Event Service Console");
      // The URL takes the form //host/name, with both parts read from properties by the server
      // object, and rebind replaces any object already bound under that name.
      String serverURL = "//" + server.getHost() + "/" + server.getServerName();
      Naming.rebind(serverURL, server);
      System.err.println("The Event Service is up and running");
    }
    catch(Exception e) {
      System.out.println("Event Service error: " + e.getMessage());
      e.printStackTrace();
    }
    
    
  }

  /**
   * Runs the Ponder EventService
   */
  public static void main(String[] args)
  {
    new EventServerStarter();
  }


}
