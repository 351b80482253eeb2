/*
 * Coordinator command that PolicyWorker takes from the mailbox to enable the named policy class.
 */
package SOMA.agent;

import SOMA.naming.AgentID;

public class EnablePolicy extends MsgPolicy {
	
    String polID;

	public EnablePolicy (AgentID sender,AgentID receiver,String polID){
		super(sender,receiver,"EnablePolicy",polID);
		this.polID=polID;
	}


	public void Action(PolicyAgent ag){ag.enablePolicy(polID);}
	

}
