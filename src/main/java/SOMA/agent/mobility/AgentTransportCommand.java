package SOMA.agent.mobility;

import SOMA.Environment;
import SOMA.agent.Agent;
import SOMA.agent.AgentWorker;
import SOMA.naming.AgentID;
import SOMA.naming.PlaceID;
import SOMA.network.connection.Command;

public class AgentTransportCommand extends Command
{
	private final AgentPacket agentPacket;
	private final PlaceID destination;
	
	public AgentTransportCommand(Environment env,Agent a, PlaceID dest) 
	{
		agentPacket=env.agentManager.packAgent(a);
	    destination = dest;
	}

	public AgentTransportCommand(Environment env, Agent a, PlaceID dest, String classes[]) 
	{
		agentPacket=env.agentManager.packAgent(a, classes);
	    destination = dest;
	}
	
	public void run()
	{
		// Agent restoring and AgentWorker creation and start
		
		AgentID aid=null;
		try
		{
			Agent agent=agentPacket.getAgent(env);
			AgentWorker nw=env.agentManager.createWorker(agent);
			// Add check on destination for agent wait condition
			if((env.mobilePlaceManager!=null)&&
				env.mobilePlaceManager.checkWaitCondition(destination))
			{
				// Insert the agent nw into the wait condition set
				env.mobilePlaceManager.addWaitingAgent(agent.getID(), destination);
			}
			else 
			{
				nw.start();
			}
			aid=agent.getID();
		}
		catch (Exception e)	{e.printStackTrace(env.err);}
		
		// if it cannot start the AgentWorker, then kill the agent.			
		
		if(aid==null)
		{
			env.out.println("AgentTransportCommand: CANNOT START "+agentPacket);
			env.agentManager.agentDeath(agentPacket.getAgentID());
		}
	}
	public boolean startOnError()
	{
		return true; 		
	}
	public String toString(){return "[AgentTransportCommand "+agentPacket+"]";}  
}
