package quaviLin.eventService;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * <code>EventService</code>
 * This defines the remote methods of the Ponder EventService,
 * which are called via RMI.
 */

public interface EventService extends Remote
{

  /**
   * Each call goes over RMI and may throw RemoteException when communication fails.
   */
  public void  registerEvent(String hostName, String eventName) throws RemoteException;
  public void unregisterEvent()               throws RemoteException;

}
