/*
 * Policy message whose Action makes the receiving PolicyAgent unload the policy named by polID.
 */
package SOMA.agent;

import SOMA.naming.AgentID;

public class UnloadPolicy extends MsgPolicy {
	
    String polID;

	public UnloadPolicy (AgentID sender,AgentID receiver,String polID){
		super(sender,receiver,"UnloadPolicy",polID);
		this.polID=polID;
	}


	public void Action(PolicyAgent ag){ag.unloadPolicy(polID);}
	

}
