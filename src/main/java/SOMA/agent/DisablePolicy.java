/*
 * Coordinator command that PolicyWorker takes from the agent's mailbox to disable the named policy
 * class.
 */
package SOMA.agent;

import SOMA.naming.AgentID;

public class DisablePolicy extends MsgPolicy {
	
    String polID;

	public DisablePolicy (AgentID sender,AgentID receiver,String polID){
		super(sender,receiver,"DisablePolicy",polID);
		this.polID=polID;
	}


	public void Action(PolicyAgent ag){ag.disablePolicy(polID);}
	

}
