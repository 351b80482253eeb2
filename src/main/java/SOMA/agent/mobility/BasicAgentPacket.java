package SOMA.agent.mobility;

import SOMA.Environment;
import SOMA.agent.Agent;
import SOMA.agent.classLoading.AgentClassLoader;
import SOMA.agent.classLoading.AgentInputStream;
import SOMA.agent.classLoading.AgentOutputStream;
import SOMA.naming.AgentID;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.util.Set;
import java.util.TreeSet;

/**The BasicAgentPacket allows to transport and load an agent from another place.
It is possible to improve the performances or the security by 
extending this class.
*/
public class BasicAgentPacket implements AgentPacket
{
	private final AgentID agentID;
	private final String className;
	private final byte[] packet;
	private Set classToLoadSet=new TreeSet();
	
	public BasicAgentPacket(Agent agent)
	{
		agentID=agent.getID();
		className=agent.getClass().getName();
		byte[] tmp=null;
		try
		{
			ByteArrayOutputStream baos=new ByteArrayOutputStream();
			AgentOutputStream aos=new AgentOutputStream(baos, agent);
			aos.writeObject(agent);
			tmp=baos.toByteArray();
			AgentClassLoader kl=(AgentClassLoader)agent.getClass().getClassLoader();
			classToLoadSet=kl.getLoadedClassesSet();
		}
		catch (Exception e) {e.printStackTrace(); if(tmp==null) throw new RuntimeException("Agent "+agentID+" could not be serialized", e);}			
		packet=tmp;
	}
	
	public AgentID getAgentID() {return agentID;}
	
	public Agent getAgent(Environment env)
	{
		Agent agent=null;		
		try
		{
			AgentClassLoader k=classLoader(env,className,agentID);
			env.networkManager.startPermanentConnection(agentID.getHome());
				
			// Inspects the byte array packet to restore the original Agent object
			ByteArrayInputStream bais=new ByteArrayInputStream(packet);
			AgentInputStream ois=new AgentInputStream(bais, k);
			agent=(Agent) ois.readObject(); // Reads an Agent object from the stream
		} catch (Exception e) { e.printStackTrace(env.err); }
		finally
		{
			env.networkManager.stopPermanentConnection(agentID.getHome());
		}
		
		// Warn if the agent was loaded by the system class loader
		if(agent!=null && !(agent.getClass().getClassLoader() instanceof AgentClassLoader))
		{
			env.out.println("******************************************************************");
			env.out.println("WARNING: SYSTEM class loader: Agent "+agent+" LOADED BY "+agent.getClass().getClassLoader());
			env.out.println("Class "+agent.getClass().getName()+" is in the CLASSPATH");
			env.out.println("The agent has the privileges fixed for his CLASSPATH position.");
			env.out.println("******************************************************************");
		}
		
		return agent;
	}	
	
	/** the class loader that the agent's classes are loaded through at this place */
	protected AgentClassLoader classLoader(Environment env, String className, AgentID agentID) throws ClassNotFoundException
	{
		return new AgentClassLoader(env,className,agentID);
	}

	public String toString(){return "[BasicAgentPacket "+agentID+", "+className+"]";}	
}
