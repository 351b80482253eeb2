package SOMA.agent.mobility;

import SOMA.Environment;
import SOMA.agent.Agent;
import SOMA.agent.classLoading.AgentClassLoader;
import SOMA.agent.classLoading.AgentInputStream;
import SOMA.agent.classLoading.AgentOutputStream;
import SOMA.naming.AgentID;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectStreamClass;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

/**The NewBasicAgentPacket allows to transport and load an agent from another place.
It is possible to improve the performances or the security by 
extending this class.
 */
public class NewBasicAgentPacket implements AgentPacket
{
	private final AgentID agentID;
	private final String className;
    private final ObjectStreamClass[] add_classe; 
    
	private final byte[] packet;
	private Set classToLoadSet=new TreeSet();
	
	public NewBasicAgentPacket(Agent agent,ObjectStreamClass[] add_classi)
	{
		agentID=agent.getID();
		className=agent.getClass().getName();
        add_classe = add_classi; 

		byte[] tmp=null;
		try
		{
			ByteArrayOutputStream baos=new ByteArrayOutputStream();
			
			AgentOutputStream aos=new AgentOutputStream(baos, agent);
			aos.writeObject(agent);
			tmp=baos.toByteArray();
			AgentClassLoader kl=(AgentClassLoader)agent.getClass().getClassLoader();
			classToLoadSet=kl.getLoadedClassesSet(); //ritorna i nomi delle classi da caricare
		}
		catch (Exception e)
		{
			e.printStackTrace();
			if (tmp==null) throw new RuntimeException("Agent serialization failed", e);
		}
		packet=tmp; //il pacchetto (agente serializzato)
		
	}
	
	public AgentID getAgentID() {return agentID;}


	public Agent getAgent(Environment env) {

		AgentClassLoader k = new AgentClassLoader(env, className, agentID);
		Agent agent = null;
		try {
			env.networkManager.startPermanentConnection(agentID.getHome());

			//load statico di tutte le classi presenti nel set classToLoadSet

			Iterator it = classToLoadSet.iterator();
			while (it.hasNext())
				k.loadClass((String) it.next());

			// Inspects the byte array packet to restore the original Agent object
			ByteArrayInputStream bais = new ByteArrayInputStream(packet);

			//creo un AgentInputStream (SOMA) per la deserializzazione dell agente (riacquisto i valori non transient)
			AgentInputStream ois = new AgentInputStream(bais, k);

			agent = (Agent) ois.readObjectOverride(add_classe); // Reads an Agent object from the stream
		
		} catch (Exception e) {
			e.printStackTrace(env.err);
		} finally {
			env.networkManager.stopPermanentConnection(agentID.getHome());
		}

		// Warn if the agent was loaded by the system class loader
		if (agent != null && !(agent.getClass().getClassLoader() instanceof AgentClassLoader)) {
			env.out.println("******************************************************************");
			env.out.println("WARNING: SYSTEM class loader: Agent " + agent + " LOADED BY "
					+ agent.getClass().getClassLoader());
			env.out.println("Class " + agent.getClass().getName() + " is in the CLASSPATH");
			env.out.println("The agent has the privileges fixed for his CLASSPATH position.");
			env.out.println("******************************************************************");
		}

		return agent;

	}
	
	public String toString(){return "[BasicAgentPacket "+agentID+", "+className+"]";}	
}
