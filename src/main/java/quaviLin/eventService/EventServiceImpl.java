/*
 * Provides the remote side of the event service as an RMI object, which UnicastRemoteObject
 * exports when it is constructed. The constructor opens the console window and then reads the host
 * and server name from the properties manager. The starter uses getHost and getServerName to build
 * its binding URL. The two remote methods only print what they receive. This class's own main
 * binds under a fixed local name instead of the configured one.
 */
package quaviLin.eventService;

import java.rmi.Naming;
import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

import quaviLin.eventService.gui.MainWindow;

import cyreLia.configuration.PropertiesManager;

/**
 * <code>EventServiceImpl</code> 
 * This implements the <code>EventService</code> interface.
 * 
 * @see quaviLin.eventService.EventService
 */

public class EventServiceImpl extends UnicastRemoteObject implements EventService
{
  private MainWindow mainWin = null;
  
  private PropertiesManager propertiesMan;
  
  private String   eventServiceHost;
  private String   eventServerName;
  
  

  /**
   * The window is shown before the properties are read, so it is already visible if the property
   * lookup fails. RemoteException comes from exporting this object.
   */
  public EventServiceImpl(String applicationName) throws RemoteException
  {  
    mainWin =  new MainWindow(applicationName);
    mainWin.setVisible(true);
 
    propertiesMan     = new PropertiesManager();
    eventServiceHost = propertiesMan.getProperty("eventService.hostName");
    eventServerName  = propertiesMan.getProperty("eventService.serverName");

 
  }


  /**
  * Reports the registration of an event for the given host.
  */
  public void registerEvent(String hostName, String eventName)  throws RemoteException
  {  
    System.out.println("Registering Event for: " + eventName + " @" + hostName);

  }
  
 /**
  * Reports the unregistration of an event.
  */
  public void unregisterEvent()  throws RemoteException
  {  
    System.out.println("Unregistering Event");
   

  }

  public String getHost()
  {
    return eventServiceHost;
  }

  public String getServerName()
  {
    return eventServerName;
  }
  

  /**
   * Runs the Ponder Event Service
   */
  public static void main(String[] args)
  {
    if (System.getSecurityManager() == null) {
    	System.setSecurityManager(new RMISecurityManager());
	}

    try {
      System.err.println("Initialising Event-Service: please wait");
      Naming.rebind("//localhost/EventService", new EventServiceImpl("Ponder Event Service Console"));
      System.err.println("The Event Service is up and running");
    }
    catch(Exception e) {
      System.out.println("Event Service error: " + e.getMessage());
      e.printStackTrace();
    }


  }


}
