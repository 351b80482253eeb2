/*
 * Command making the agent load the named policy class and subscribe to its event.
 */
package SOMA.agent;

import SOMA.naming.AgentID;

public class LoadPolicy extends MsgPolicy {
	
    String polID;

	public LoadPolicy (AgentID sender,AgentID receiver,String polID){
		super(sender,receiver,"LoadPolicy",polID);
		this.polID=polID;
	}


	public void Action(PolicyAgent ag){ag.loadPolicy(polID);}
	

}
