/*
 * Holds per-domain resource state for an environment: consumption records, alarm counters per
 * agent and per principal starting at zero, and a directory item. The constructor creates that
 * item and adds it to the environment's directory.
 */
package SOMA.resourceManagement;

import SOMA.Environment;
import SOMA.explorer.DirExplorerItem;
import SOMA.gui.Debug;

import java.util.HashSet;

public class DomainResourceManager {
  Environment env;
  AgentInfo agentXConsumptions;
  AgentInfo principalXConsumptions;
  int agentXcpuAlarms = 0;
  int agentXmemAlarms = 0;
  int agentXnetAlarms = 0;
  int agentXfileAlarms = 0;
  int principalXcpuAlarms = 0;
  int principalXmemAlarms = 0;
  int principalXnetAlarms = 0;
  int principalXfileAlarms = 0;
  HashSet placesBandInfo;
  DirExplorerItem domainResourceManagerDir;
  
  public DomainResourceManager (Environment env) {
  	this.env = env;
  	domainResourceManagerDir =  new DirExplorerItem ("domainResourceManager");
  	if (domainResourceManagerDir != null) 
      Debug.outln ("DomainResourceManager: creato domainResourceManagerDir");
    else
  	  Debug.outln ("DomainResourceManager: problemi nella creazione di domainResourceManagerDir");
  	// Adding the item makes it reachable under env.dir.
  	env.dir.addItem (domainResourceManagerDir);
  }
}
