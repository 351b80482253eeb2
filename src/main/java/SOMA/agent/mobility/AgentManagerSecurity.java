/*
 * Builds agents with signed IDs, registers them as workers, and delivers messages to them either
 * locally or through their home place. The constructor adds explorer commands (list, pos, death,
 * save, load, launch) that call back into these methods. createAgent hands the new agent to
 * createWorker. When a security manager is installed, createWorker first checks
 * PlaceAccessPermission, then stores the worker and, for traceable agents, reports the position
 * home. save and load write and read one Hashtable holding the ID counter, the position store and
 * the saved workers, in a file named after the place ID.
 */
package SOMA.agent.mobility;

import SOMA.Environment;
import SOMA.agent.Agent;
import SOMA.agent.AgentSystem;
import SOMA.agent.AgentWorker;
import SOMA.agent.AgentWorkerExplorerItem;
import SOMA.agent.Message;
import SOMA.agent.classLoading.AgentClassLoader;
import SOMA.agent.classLoading.AgentClassLoaderSecurity;
import SOMA.agent.classLoading.ClassManager;
import SOMA.agent.classLoading.ClassManagerExplorerItem;
import SOMA.explorer.DirExplorerItem;
import SOMA.explorer.ExplorerItem;
import SOMA.explorer.ObjectExplorerItem;
import SOMA.naming.AgentID;
import SOMA.naming.AgentIDSigned;
import SOMA.naming.PlaceID;
import SOMA.network.connection.Daemon;
import SOMA.security.AgentLauncherExplorerItemSecurity;
import SOMA.security.infrastructure.ProfileManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class AgentManagerSecurity extends AgentManager 
{
	
	public  AgentManagerSecurity (Environment env)
	{
		this.env=env;
		migrationservice = new MigrationService(env);
		agentSystem = new AgentSystem(env);
		
		agentManagerDir = new DirExplorerItem("agentManager");
		env.dir.addItem(agentManagerDir);
		
		try
		{
			// If building either ClassManager throws, the error is printed and the field keeps its
			// earlier value, which the explorer items below then wrap.
			agentClassManager = new ClassManager(System.getProperty("user.dir") + File.separator + "agents", false);
			cacheClassManager = new ClassManager(System.getProperty("user.dir") + File.separator + "cache", false);
		}
		catch (Exception e) {e.printStackTrace(env.err);}
		
		// The update overrides write a replacement ClassManager back into this manager's field, so
		// changing it through the explorer affects later class loading.
		path=new ClassManagerExplorerItem(agentClassManager)
		{
			public void update(ClassManager cm)
			{
				agentClassManager=cm;
			}			
		};
		cache=new ClassManagerExplorerItem(cacheClassManager)
		{
			public void update(ClassManager cm)
			{
				cacheClassManager=cm;
			}			
		};
		agentManagerDir.addItem("path", path);
		agentManagerDir.addItem("cache", cache);		
		ObjectExplorerItem pi = new ObjectExplorerItem(indexStore);
		agentManagerDir.addItem("store",pi);
		ExplorerItem aei = new ExplorerItem("List of agent workers")
		{
			public Object Execute(Collection args, PrintStream out)
			{
				agentWorkerStore.printWorkers(out);
				return null;
			}
		};
		agentManagerDir.addItem("list", aei);
		
		agentManagerDir.addItem("a", new AgentWorkerExplorerItem(env));
		
		aei = new ExplorerItem("List of agents positions.")
		{ public Object Execute(Collection args, PrintStream out){agentPositionStore.printPositions(out);return null;}};
		agentManagerDir.addItem("pos", aei);		
		
		ExplorerItem ei3=new ExplorerItem("\"Agent ID\"")
		{
			public Object Execute(Collection input,PrintStream out)
			{
				try 
				{
					// Only the first argument is read, as an AgentID string; an empty collection
					// throws NoSuchElementException, which is caught and printed.
					Iterator it=input.iterator();
					agentDeath(new AgentID((String)it.next()));
					out.println("DONE!");
				}
				catch (Exception e) {e.printStackTrace();}
				return null;
			}
			public String Help(PrintStream out)
			{
				String h="Notifies an agent's death to his home place.";
				out.println(h);
				out.println("  Use it only if the agent is really dead!");
				return h;
			}
		};
		agentManagerDir.addItem("death",ei3);
		
		
		// Save status
		aei = new ExplorerItem("Save agents to disk.")
		{ public Object Execute(Collection args, PrintStream out)
			{ 
				try {save(); out.println("Saved!");}
				catch (Exception e){e.printStackTrace(out);}
				return null;} 
		};
		agentManagerDir.addItem("save", aei);
		
		// Load status
		aei = new ExplorerItem("Load agents from disk.")
		{ public Object Execute(Collection args, PrintStream out)
			{ 
				try {load(); out.println("Loaded!");}
				catch (Exception e){e.printStackTrace(out);}
				return null;} 
		};
		agentManagerDir.addItem("load", aei);		
		
		// Launcher
		AgentLauncherExplorerItemSecurity alei=new AgentLauncherExplorerItemSecurity(env);
		agentManagerDir.addItem("launch",alei);
		env.dir.addItem("launch",alei);		
	}	

	/**
	 * Returns null if signing, class loading, instantiation or worker creation fails, after
	 * printing the exception to env.err.
	 */
	public AgentWorker createAgent(String agentClass, 
								   Object argument,
								   boolean sysclassloader, 
								   boolean traceable,
								   boolean policy, ProfileManager pm)
	{
		AgentWorker nw=null;
		try
		{
			// Generate a new AgentID
			AgentID aID = newAgentID();
			// Sign the state if necessary.
			if(!(pm==null)){((AgentIDSigned)aID).signatureState(pm);}
			// Sign the code if necessary.
			if(!(pm==null)){((AgentIDSigned)aID).signatureCode(pm, agentClass);}

			ClassLoader cl;
			// With sysclassloader set, the class comes from this manager's own loader, so the
			// agent runs with classpath privileges instead of through a per-agent
			// AgentClassLoaderSecurity.
			if(sysclassloader)
				cl=this.getClass().getClassLoader();
			else
				cl=new AgentClassLoaderSecurity(this.env, agentClass, aID,true);
			Class acc=cl.loadClass(agentClass);
			Agent ta=(Agent)acc.newInstance();
			ta.setID(aID);
			ta.putArgument(argument);
			ta.setTraceable(traceable);
			ta.setPolicy(policy);
			
			nw=createWorker(ta);
		}
		catch (Exception e) 
		{ 
			e.printStackTrace(env.err); 
		}
		
		return nw;
	}
	public AgentWorker createWorker(Agent agent)
	{
		AgentWorker nw=null;		
		
		try
		{
			// The check runs only when a SecurityManager is installed; an agent whose protection
			// domain lacks PlaceAccessPermission for this place gets no worker, and null is
			// returned.
			if( (System.getSecurityManager()!=null) &&
				(!agent.getClass().getProtectionDomain().implies( new PlaceAccessPermission(env.placeID) )) )
			{
				env.err.println("AgentManager.createWorker: Agent "+agent+" has no PlaceAccessPermission to "+env.placeID);
			}
			else
			{
				agent.agentSystem=this.agentSystem;  //Sets the AgentSystem object
				nw=new AgentWorker(agent,env);
				agentWorkerStore.putWorker(nw);
				// The home place records where traceable agents are, so it can forward messages
				// that reach it.
				if(agent.traceable) env.networkManager.sendCommand(agent.getID().getHome(), new AgentPositionUpdateCommand(agent.getID(),env.placeID));
			}
		}
		catch (Exception e) { e.printStackTrace(env.err); }
		
		return nw;
	}
/** The method sendMessage(Message msg) delivers a message "msg" to its recipient agent. */
	
	public void sendMessage(Message msg) 
	{ this.sendMessage(msg, 0); }

	/**
	 * A worker that exists and is not GONE gets the message in its mailbox, and is started if it
	 * is OFF, IDLE or STOPPED. Otherwise a SendMessageCommand carrying the incremented count is
	 * forwarded. For example, attemps 0 travels as 1; at 6 the test 6<6 fails and the message is
	 * discarded, so there are at most six forwards.
	 */
	public synchronized void sendMessage(Message msg, int attemps) 
	{ 
       AgentWorker S_aw = env.agentManager.agentWorkerStore.getWorker(msg.to);
		
		if ((S_aw!=null) && (S_aw.getStatus()!=AgentWorker.GONE))
		{
			S_aw.agent.mailbox.storeMessage(msg);  // Stores the message in the MailBox of the agent

			if ((S_aw.getStatus()==Daemon.OFF) || (S_aw.getStatus()==AgentWorker.IDLE) || (S_aw.getStatus()==AgentWorker.STOPPED))
			{
				env.out.println("Waking up agent "+msg.to);
				try {S_aw.start();}
				catch (AgentWorker.AgentWorkerException aw) { aw.printStackTrace(); }
			}
		}
		else
		{ if (attemps++<6)
			{ SendMessageCommand smc = new SendMessageCommand(msg, attemps);
			
		      // At the home place the position store gives the agent's current place; any other
		      // place sends the command home, where that position is known.
		      if (env.placeID.equals(msg.to.getHome())) // This place is the receiver's home place
			  { PlaceID pID_aa=env.agentManager.agentPositionStore.get(msg.to); // aa = Agent address
				if (pID_aa!=null) env.networkManager.sendCommand(pID_aa,smc);
				else
				  {
				   env.err.println("AgentWorker.sendMessage: ERROR can't find agent: "+msg.to);
				   env.err.println("MESSAGE "+msg+"LOST!");
				  }
			   }
			  else env.networkManager.sendCommand(msg.to.getHome(),smc);
			}
		  else
             { env.err.println("I have already tried "+attemps+" times to deliver this message:");
		       env.err.println("   "+msg+" DISCARDED.");
			 }
		}
	}
	
	public void agentDeath(AgentID aid)
	{
		// Only the home place keeps the position entry, so a remote death is passed there as an
		// AgentDeathCommand.
		if(aid.getHome().equals(env.placeID))
			agentPositionStore.remove(aid);
		else
		{
			AgentDeathCommand adc=new AgentDeathCommand(aid);
			env.networkManager.sendCommand(aid.getHome(),adc);
		}
	}
	
	/**
	 * Synchronized so that concurrent callers never receive the same counter value.
	 */
	public synchronized AgentID newAgentID()
	{
		return new AgentIDSigned(env.placeID,(AgentIDCounter++));
	}

	public int agentsNumber()	{	return agentWorkerStore.workersNumber();}
	
	/**
	 * Agents loaded by an AgentClassLoader are packed with BasicAgentPacketSecurity;
	 * classpath-loaded agents use SystemAgentPacket.
	 */
	public AgentPacket packAgent(Agent agent)
	{
		AgentPacket ret=null;
		ClassLoader cl=agent.getClass().getClassLoader();
		if(cl instanceof AgentClassLoader)
			ret=new BasicAgentPacketSecurity(agent);
		else
			ret=new SystemAgentPacket(agent);
		
		return ret;
	}	
	
	
	public void loadWorkers(List workers)
	{
		Iterator it=workers.iterator();
		env.out.println("AgentManager: Loading workers:");
		// x numbers the printed lines from 1. A worker that fails to restore is reported, and the
		// rest still load.
		for(int x=1;it.hasNext();x++)
		{
			SavedWorker sw=(SavedWorker)it.next();
			try
			{
				AgentID ai=sw.restoreWorker(env);
				env.out.println("  "+x+") "+ai+" loaded!");
			}
			catch(Exception e)
			{
				env.out.println("  "+x+") "+sw+": ERROR: "+e);
			}
		}
		env.out.println();
	}	
	
	public void load() throws IOException, ClassNotFoundException
	{
		// Slashes in the place ID become underscores to form a single file name; for example,
		// "a/b" gives "a_b_agents.dat".
		load(env.placeID.toString().replace('/', '_')+"_agents.dat");
	}
	public void save() throws IOException{save(env.placeID.toString().replace('/', '_')+"_agents.dat");}
	public void save(String fn) throws IOException
	{
		FileOutputStream fos=new FileOutputStream(new File(fn));
		try
		{
		ObjectOutputStream oos=new ObjectOutputStream(fos);
		Hashtable h=new Hashtable();
		// The keys count, positions and agents must match the ones load(String) reads back.
		h.put("count",new Integer(AgentIDCounter));env.out.println("count: "+AgentIDCounter);
		h.put("positions",agentPositionStore);env.out.println("positions: "+agentPositionStore);
		h.put("agents",agentWorkerStore.saveWorkers(env));env.out.println("agents: DONE");
		oos.writeObject(h);
		oos.close();
		}
		finally { fos.close(); }
		env.out.println("Status saved!");		
	}
	public void load(String fn) throws IOException, ClassNotFoundException
	{
		FileInputStream fis=new FileInputStream(new File(fn));
		Hashtable h=new Hashtable();
		try
		{
		ObjectInputStream ois=new ObjectInputStream(fis);
		h=(Hashtable)ois.readObject();
		ois.close();
		}
		finally { fis.close(); }
		int count=((Integer)h.get("count")).intValue();
		// The counter is only raised, so IDs issued after the save are not reused.
		if(count>AgentIDCounter)
		{
			env.out.println("agent counter:"+AgentIDCounter+" -->"+count);
			AgentIDCounter=count;
		}		
		// The saved position store replaces the current one outright, dropping any entries added
		// since startup.
		agentPositionStore=(AgentPositionStore)h.get("positions");env.out.println("positions: "+agentPositionStore);
		loadWorkers((List)h.get("agents"));env.out.println("agents: DONE");
		env.out.println("Status loaded!");		
	}	
	public String toString(){return "[agentManager: "+agentsNumber()+" agents]";}	
}
