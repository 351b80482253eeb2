/*
 * Callback interface through which the monitoring manager hands alarm events and agent, process
 * and network readings to registered handlers.
 */
package SOMA.resourceManagement;

import java.util.EventListener;

import res.NetworkInfo;
import res.ProcessInfo;

public interface MonitoringManagerListener extends EventListener
{
  public void alarm (MonitoringManagerEvent AE);
  public void update (AgentInfo[] aInfo);
  public void update (ProcessInfo[] pInfo);
  public void update (NetworkInfo nInfo);
}
