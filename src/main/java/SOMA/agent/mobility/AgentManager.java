package SOMA.agent.mobility;

import SOMA.Environment;
import SOMA.agent.Agent;
import SOMA.agent.AgentLauncherExplorerItem;
import SOMA.agent.AgentSystem;
import SOMA.agent.AgentWorker;
import SOMA.agent.AgentWorkerExplorerItem;
import SOMA.agent.Message;
import SOMA.agent.MsgPolicy;
import SOMA.agent.classLoading.AgentClassLoader;
import SOMA.agent.classLoading.ClassManager;
import SOMA.agent.classLoading.ClassManagerExplorerItem;
import SOMA.explorer.DirExplorerItem;
import SOMA.explorer.ExplorerItem;
import SOMA.explorer.ObjectExplorerItem;
import SOMA.explorer.StringExplorerItem;
import SOMA.naming.AgentID;
import SOMA.naming.PlaceID;
import SOMA.network.connection.Daemon;
import SOMA.utility.IndexHashtable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.PrintStream;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * This class represents the complete system for agent management. 
 * AgentManager manages the agent creation and migration, and has a store in 
 * which it maintains the active agentworkers, i.e. the agents running in this place.
 * It also maintains an agentPositionStore, that is a store of the agents known to 
 * the place, but running in other places. 
 */
//
//  ####2ndAB#########################################################
//  #  Top level complete system for agent management
//  #  (agent manager; agent worker store and classmanager)
//  #
public class AgentManager {
    
    
    //###################################################################
    //###################################################################
    //### ATTRIBUTES
    //###################################################################
    //###################################################################
    
    Environment env;
    AgentSystem agentSystem;
    public MigrationService migrationservice;
    // agent class manager
    public ClassManager agentClassManager;
    
    // class manager for class caching
    public ClassManager cacheClassManager;
    
    // class manager for policy classes
    public ClassManager policyClassManager;
    
    /* store for any other objects */
    public IndexHashtable indexStore = new IndexHashtable(); 
   
    // explorer items for accessing the class managers
    StringExplorerItem path;
    StringExplorerItem cache;
    StringExplorerItem policy;
    
    // Used to assign agent names.
    public int AgentIDCounter = 1;
    
    // Store of the actually active agent_workers
    public AgentWorkerStore agentWorkerStore = new AgentWorkerStore();
    
    /* Store to maintian the position of all agents
       that might be interested within the current place. */
    public AgentPositionStore agentPositionStore = new AgentPositionStore();
    
    /* Agent manager explorer directory */
    DirExplorerItem agentManagerDir;
    
    /* maximum number of attempts to send a message */
    public final int MAX_MESSAGE_ATTEMPTS = 6;

    
    //###################################################################
    //###################################################################
    //### CONSTRUCTOR
    //###################################################################
    //###################################################################
    
    /**
     * Default constructor
     */
//  ###1stAB##########################################################
//  #  Default constructor
//  #
    public AgentManager () {   
        migrationservice = new MigrationService(env);
    }
   
    /**
     * Constructor that takes an environment as argument
     * @param env the environment this agent manager relates to
     */
    public AgentManager (Environment env) {
        // The environment must be set first, because every step below reads it.
        this.env = env;
        migrationservice = new MigrationService(env);
        
        
     // Create the agent system
        agentSystem = new AgentSystem(env);
        
        // Create the explorer directory 
        agentManagerDir = new DirExplorerItem("agentManager");
        // The directory is registered before it is filled; items added later still show through
        // the same object.
        env.dir.addItem(agentManagerDir);
        
//      Create class manager instances for agents classes, for the agent classes cache and for policies
        
        try {
            // The managers are rooted in subfolders of the working directory. If one constructor
            // throws, the managers after it stay null, and the explorer items below wrap null.
            agentClassManager = new ClassManager(System.getProperty("user.dir")+File.separator+"agents", false);
            
            cacheClassManager = new ClassManager(System.getProperty("user.dir")+File.separator+"cache", false);
            
            policyClassManager= new ClassManager(System.getProperty("user.dir")+File.separator+"PonderPolicies",false);
             
        } catch (Exception e) {
            e.printStackTrace(env.err);
        }
        
        
       
        /* add  path explorer class manager  */ 
        path = new ClassManagerExplorerItem(agentClassManager) { 
            public void update(ClassManager cm) {
                // The explorer calls this to swap in a new manager; later reads of the field see
                // the replacement.
                agentClassManager = cm;
            }
        };
        
                /* add  path cache class manager  */ 
        cache = new ClassManagerExplorerItem(cacheClassManager) { 
            public void update(ClassManager cicm) {
                cacheClassManager = cicm;
            }
        };    
                
                /* add  policy class manager  */ 
        policy = new ClassManagerExplorerItem(policyClassManager) { 
            public void update(ClassManager pcm) {
                policyClassManager = pcm;
            }
        };
        
        agentManagerDir.addItem("path", path);
        agentManagerDir.addItem("cache", cache);
        agentManagerDir.addItem("policy", policy);
        
        
        
                
        agentManagerDir.addItem("store", new ObjectExplorerItem(indexStore));
        agentManagerDir.addItem("list", new ExplorerItem("List of agent workers") {
            public Object Execute(Collection argument, PrintStream console) {
                agentWorkerStore.printWorkers(console);
                return null;
            }
        });    
        
        agentManagerDir.addItem("a", new AgentWorkerExplorerItem(env));
        
        agentManagerDir.addItem("pos", new ExplorerItem("List of agents positions.") {
            public Object Execute(Collection argument, PrintStream console) {
                agentPositionStore.printPositions(console);
                return null;
            }
        });
        agentManagerDir.addItem("death", new ExplorerItem("\"Agent ID\"") {
            public Object Execute(Collection argument, PrintStream console) {
                try {
                    // Only the first argument is used. An empty argument collection throws inside
                    // the try and is printed to the standard error stream, not to the console.
                    agentDeath(new AgentID ((String) argument.iterator().next()));
                    console.println("DONE!");
                } catch (Exception e) { e.printStackTrace(); }
                
                return null;
            }
            public String Help(PrintStream console) {
                String comment = "Notifies an agent's death to his home place.";
                console.println(comment);
                console.println("  Use it only if the agent is really dead!");
                return comment;
            }
        });
        
                
         agentManagerDir.addItem("save", new ExplorerItem("Save agents to disk.") {
            public Object Execute(Collection argument, PrintStream console) {
                try {   
                    save();    
                    console.println("Saved!");    
                } catch (Exception e) { e.printStackTrace(console); }    
                return null;    
            }    
        });    
                     
        //  - Load        
        agentManagerDir.addItem("load", new ExplorerItem("Load agents from disk.") {    
            public Object Execute(Collection argument, PrintStream console) {    
                try {    
                    load();    
                    console.println("Loaded!");    
                } catch (Exception e) { e.printStackTrace(console); }    
                return null;    
            }    
        });    
        
        AgentLauncherExplorerItem alei = new AgentLauncherExplorerItem(env);  
        agentManagerDir.addItem("launch", alei);
        // The same launcher instance is reachable both under agentManager and at the top of the
        // environment directory.
        env.dir.addItem("launch",alei);
    }
  
    
    //###################################################################
    //###################################################################
    //### BASIC API
    //###################################################################
    //###################################################################
    
    //####3rdAB#########################################################
    //#  Creates an Agent_Worker for an agent, 
    //#  given its class name and its initial argument.
    //#
    /**
     * Creates a new worker.
     * @param agentClass is the full class name (including path) of the agent to be created.
     * @param argument is the argument of the agent before starting activities, used as an initialization argument
     * @param useLocalClassLoader use the AgentClassLoader or the local one 
     */
    public AgentWorker createAgent (String agentClass, Object argument, boolean useLocalClassLoader, boolean traceable, boolean IsPolicyAgent){ 
        
        AgentWorker agentWorker = null;
        try {
            // The ID is taken before the class is loaded, so a failed load still uses up a counter
            // value. The AgentClassLoader is also given this ID.
            AgentID newAgentID = newAgentID();
            ClassLoader cl = null;
            if (useLocalClassLoader) {
                // Agents loaded this way are not from an AgentClassLoader, so packAgent later
                // wraps them in a SystemAgentPacket.
                cl = getClass().getClassLoader();
            } else {
//              Load the agent class through an AgentClassLoader
                cl = new AgentClassLoader(env,agentClass, newAgentID);
            }
            
//          Create the agent instace
            Agent agent = (Agent) cl.loadClass(agentClass).newInstance();
            // These setters must run before createWorker, which reads the traceable flag to decide
            // whether to notify the home place.
            agent.setID(newAgentID);
            agent.putArgument(argument);
            agent.setTraceable(traceable);
            agent.setPolicy(IsPolicyAgent);
            
//          Create a new worker thread for the new agent
            agentWorker = createWorker (agent);
        } catch (Exception e) {
            // Any failure in loading, instantiating or registering leaves the result null.
            e.printStackTrace(env.err);
        }
        
        return agentWorker;
    }
    
       
    //####4thAB#########################################################
    //#  Creates an Agent_Worker for an agent.
    //#
    /**
     * Creates a new worker starting from an agent.
     * @param agent it's a pre-loaded complete agent (the AgentClassLoader is never used).
     */
    public AgentWorker createWorker (Agent agent) {
        
        AgentWorker agentWorker = null;
        
        try {
          // The permission is checked only when a security manager is installed; without one every
          // agent gets a worker. On denial no worker is created and null is returned.
          if ((System.getSecurityManager() != null)
                    && (!agent.getClass().getProtectionDomain().implies(new PlaceAccessPermission(env.placeID)))) {
                
                env.err.println("AgentManager.createWorker: Agent " + agent + " has no " +
                        "PlaceAccessPermission to " + env.placeID);
                
            } else {
                // The agent gets the system reference before its worker exists.
                agent.agentSystem = agentSystem;
                agentWorker = new AgentWorker(agent, env);
                // Once stored, the worker is found by sendMessage and counted by agentsNumber.
                agentWorkerStore.putWorker(agentWorker);
                
                // Traceable agents report their new place to their home place, even when the home
                // is this place.
                if (agent.traceable) {
                    env.networkManager.sendCommand(agent.getID().getHome(), 
                            new AgentPositionUpdateCommand(agent.getID(), env.placeID));
                }
            }
        } catch (Exception e) {
            e.printStackTrace(env.err);
        }
        
        
        return agentWorker;
    }
    
     
    //####5thAB#########################################################
    //#  Sends a message from an Agent Worker to the specified agent.
    //#
    /**
     * it is used in AgentAPI in order to send a message to an agent given in input the complete Message object
     * @param msg the Message object
     */
    public void sendMessage(Message msg) {
        // A fresh message starts with no delivery attempts counted.
        sendMessage(msg, 0);
    }
    
    
    /**
     * Delivery is attempted at most MAX_MESSAGE_ATTEMPTS times. The test uses the value before the
     * increment, so calls with counter 0 to 5 forward the message, each carrying counter + 1. A
     * call arriving with 6 fails the test and reports "tried 7 times", because the increment has
     * already happened.
     */
    public synchronized void sendMessage(Message msg, int counter) {
        AgentWorker worker;
        worker=env.agentManager.agentWorkerStore.getWorker(msg.to);
        // A GONE worker counts as absent, so the message is forwarded rather than stored in a
        // mailbox nobody reads.
        if ((worker != null) && (worker.getStatus() != worker.GONE)) {
            // The message is stored before the worker is woken, so the started worker finds it in
            // its mailbox.
            worker.agent.mailbox.storeMessage(msg);
            if ((worker.getStatus() == Daemon.OFF) || (worker.getStatus() == worker.IDLE ) || (worker.getStatus() == worker.STOPPED)
            	)
        	{
                env.out.println("Waking up agent " + msg.to);
                try {
                    worker.start();
                } catch (AgentWorker.AgentWorkerException e) {
                    e.printStackTrace();
                }
            }
        } else if (counter++ < MAX_MESSAGE_ATTEMPTS) {
            SendMessageCommand smc = new SendMessageCommand(msg, counter);
            // At the agent's home place the position store decides where to forward. Any other
            // place sends the message to the home place, which is expected to know the position.
            if (env.placeID.equals(msg.to.getHome())) {
                PlaceID pos = env.agentManager.agentPositionStore.get(msg.to);
                if (pos != null) {
                    env.networkManager.sendCommand(pos, smc);
                }
                //agent Policy can pass message to place where it is not active
                else if (msg instanceof MsgPolicy) {
                    if (env.coordinatorGui != null)
                        env.coordinatorGui.output.append("\n" + "Management of policy " + msg.message
                                + " : " + msg.to + " is not active");
                } else {
                             
                    // The agent is not here and its position is unknown:
                    // the message is lost.
                    env.err.println("AgentWorker.sendMessage: ERROR can't find agent: " + msg.to);
                    env.err.println("MESSAGE " + msg + "LOST!");
                }
            } else {
                // The forwarded command carries the incremented counter, so the attempt limit
                // holds across places.
                env.networkManager.sendCommand(msg.to.getHome(), smc);
            }
        } else {
            env.err.println("I have already tried " + counter + " times to deliver this message:");
            env.err.println("   " + msg + " DISCARDED.");
        }
        
    }
 
    //####6thAB#########################################################
    //#  Notify agent death request to agent home place.
    //#
    /**
     * It is used when an agent explicitly dies or to notify agent's death to agent's home place
     * @param agentID the ID of the agent who death
     */
    public void agentDeath(AgentID agentID) {
        // The home place drops its position record. Elsewhere only a notice is sent home; the
        // local worker store is not touched.
        if (agentID.getHome().equals(env.placeID)) {
            agentPositionStore.remove(agentID);
        } else {
            env.networkManager.sendCommand(agentID.getHome(), new AgentDeathCommand(agentID));
        }
    }
  
    
    //###################################################################
    //###################################################################
    //### AUXILIARY METHODS
    //###################################################################
    //###################################################################
    
    public synchronized AgentID newAgentID() {
        // An ID is this place plus a counter that starts at 1. The method is synchronized so that
        // concurrent creations never get the same number.
        return new AgentID(env.placeID, AgentIDCounter++);
    }
    
    
    //####8thAB#########################################################
    //#  returns the number of running agents
    //#
    /**
     * @return the number of workers running in this place
     */
    public int agentsNumber() {
        return agentWorkerStore.workersNumber();
    }
    
    
    //####??AB#########################################################
    //#  creates an agent packet
    //#
    /**
     * Create an agent packet to send to another place
     * @param a the agent to transform into a packet
     * @return an agent packet
     */
    public AgentPacket packAgent(Agent a) {
        AgentPacket aP = null;
        // The packet type follows the class loader: agents from an AgentClassLoader travel as
        // BasicAgentPacket, all others as SystemAgentPacket.
        if ((a.getClass().getClassLoader()) instanceof AgentClassLoader)
            aP = new BasicAgentPacket(a);
        else
            aP = new SystemAgentPacket(a);
        return aP;
    }
    
    public AgentPacket packAgent(Agent a, String[]s ){    
        AgentPacket aP = null;
        List sList=new LinkedList();  
        try{   
            // Names are resolved in order, so the first unknown class stops the loop: names before
            // it are kept and later ones are dropped. ObjectStreamClass.lookup returns null for a
            // non-serializable class, so the list can hold nulls. A null array is caught here and
            // gives an empty result.
            for(int i=0; i < s.length; i++){  
                sList.add(ObjectStreamClass.lookup(Class.forName(s[i])));
            }
            
        } catch (Exception e){  
            System.out.println("eccezione eccezionale");    
            System.out.println(e);    
        }
        int oscArrayDim=sList.size();  
        ObjectStreamClass[] oscathos=new ObjectStreamClass[oscArrayDim];
        for(int j=0;j<oscArrayDim;j++){
            oscathos[j]=(ObjectStreamClass)sList.get(j);
        }
        aP = new NewBasicAgentPacket(a, oscathos);
        
        
        return aP;
    }
    
    
    //###################################################################
    //###################################################################
    //### MANAGEMENT OF SAVED WORKERS
    //###################################################################
    //###################################################################
    
    //####9thAB#########################################################
    
    /**
     * retrieves a set of SavedWorker creating new running 
     * workers for them
     * @param workerList a List of SavedWorker to restore
     * 
     */
    public void loadWorkers(List workerList) {
        // Numbering in the printed list starts at 1.
        int i = 1;
        Iterator iterator = workerList.iterator();
        
        env.out.println("AgentManager: Loading workers:");
        while (iterator.hasNext()) {
            SavedWorker w = (SavedWorker) iterator.next();
            String msg = "";
            
            // A worker that fails to restore is reported, and the remaining ones are still loaded.
            try {
                msg = w.restoreWorker(env) + " loaded!";
            } catch (Exception e) {
                msg = w + ": ERROR: " + e;
            }
            env.out.println("  " + i + ") " + msg);
            
            ++i;
        }
        env.out.println();
    }
    
    
    /**
     * Loads all saved agents from file <placeid>_agents.dat
     * @throws IOException
     * @throws ClassNotFoundException
     */
    public void load() throws IOException, ClassNotFoundException {
        // The name is relative (the place's slashes become underscores), so the file is read from
        // and written to the working directory as _dom1_p1_agents.dat.
        load(env.placeID.toString().replace('/', '_')+"_agents.dat");
    }
    
    /**
     * Save all agents to file <placeid>_agents.dat
     * 
     * @exception IOException
     */
    public void save() throws IOException {
        save(env.placeID.toString().replace('/', '_')+"_agents.dat");
    }
        
    /**
     * Save agents to file
     * 
     * @exception IOException
     */
    public void save(String path) throws IOException {
        // Any existing file at this path is overwritten.
        ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(new File(path)));
        try {
        
        // The keys "count", "positions" and "agents" must match the ones load reads back.
        Hashtable places = new Hashtable();
        
        // Saving the counter lets load avoid reissuing IDs after a restart.
        places.put("count", new Integer(AgentIDCounter));
        env.out.println("count: " + AgentIDCounter);
        places.put("positions", agentPositionStore);
        env.out.println("positions: " + agentPositionStore);
        places.put("agents", agentWorkerStore.saveWorkers(env));
        env.out.println("agents: DONE");
        
        oos.writeObject(places);
        } finally {
            oos.close();
        }
        env.out.println("Status saved!");
    }
         
    /**
     * Loads agents from file
     * 
     * @exception IOException on file access error
     * @exception ClassNotFoundException if a saved class cannot be found
     */
    public void load(String path) throws IOException, ClassNotFoundException {
        ObjectInputStream ois = new ObjectInputStream(new FileInputStream(new File(path)));
        
        Hashtable places = new Hashtable();
        
        // The empty table created above is discarded and replaced by the one read from the file.
        try {
            places = (Hashtable) ois.readObject();
        } finally {
            ois.close();
        }
        
        // The counter is only ever raised, so IDs issued since startup are never handed out again.
        // For example, a live counter of 3 and a saved 10 gives 10, while a live 12 and a saved 10
        // stays at 12.
        int count = ((Integer) places.get("count")).intValue();
        if (count > AgentIDCounter) {
            env.out.println("agent counter:" + AgentIDCounter + " -->" + count);
            AgentIDCounter = count;
        }
        
        // The position store is replaced outright rather than merged. The "pos" explorer item
        // reads this field, so it shows the loaded store.
        agentPositionStore = (AgentPositionStore) places.get("positions");
        env.out.println("positions: " + agentPositionStore);
        
        // Saved workers are restored through loadWorkers, which adds running workers for them.
        List workers = (List) places.get("agents");
        loadWorkers(workers);
        env.out.println("agents: DONE");
        
        env.out.println("Status loaded!");
    }
    
 
    //###################################################################
    //###################################################################
    //### MISCELLANEOUS
    //###################################################################
    //###################################################################


    /**
     * @return a string representation of the agent manager
     */
    public String toString () {
        // The count is the number of workers in the store at the time of the call.
        return "[agentManager: " + agentsNumber() + " agents]";
    }
    
}
