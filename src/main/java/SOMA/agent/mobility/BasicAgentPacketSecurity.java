package SOMA.agent.mobility;

import SOMA.Environment;
import SOMA.agent.Agent;
import SOMA.agent.classLoading.AgentClassLoader;
import SOMA.agent.classLoading.AgentClassLoaderSecurity;
import SOMA.naming.AgentID;

/**
 * The packet of a signed agent: where it arrives, its classes are loaded only when their
 * signature verifies with the place's profile.
 */
public class BasicAgentPacketSecurity extends BasicAgentPacket
{
	public BasicAgentPacketSecurity(Agent agent)
	{
		super(agent);
	}

	protected AgentClassLoader classLoader(Environment env, String className, AgentID agentID) throws ClassNotFoundException
	{
		return new AgentClassLoaderSecurity(env,className,agentID);
	}

	public String toString(){return "[BasicAgentPacketSecurity "+getAgentID()+"]";}
}
