/*
 * Loads an agent's classes by trying four sources in turn: the agent class store, the policy class
 * store, the class cache, and finally the agent's home place over the network. A remote fetch
 * registers a WaitAndTimeout and a placeholder slot in the shared indexStore. It then sends a
 * ClassRequestCommand home and blocks. The home place answers with a SendClassCommand that fills
 * the slot and wakes the waiter. Every class is defined with one CodeSource, built from the
 * agent's place, the class directory and its ID, and carrying no certificates. The name of each
 * class found is recorded in loadedClassesSet.
 */
package SOMA.agent.classLoading;

import SOMA.Environment;
import SOMA.naming.AgentID;
import SOMA.utility.WaitAndTimeout;

import java.net.URL;
import java.security.AccessController;
import java.security.CodeSource;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.security.SecureClassLoader;
import java.security.cert.Certificate;
import java.util.Set;
import java.util.TreeSet;

/**
 * Each loader serves a single agent, and its classes share the codeSource built at construction.
 */
public class AgentClassLoader extends SecureClassLoader {

    /**
     * Environment for managing the class stores of the system.
     */
    Environment env;

    /**
     * Code source of the classes defined by this class loader.
     */
    CodeSource	codeSource;

    /**
     * The AgentID of the agent managed by this agent class loader
     */
    AgentID		agentID;

    /**
     * the classes loaded set.
     */
    Set loadedClassesSet = new TreeSet();


    /**
     * No-argument constructor, used by subclasses.
     */
    public AgentClassLoader() {}

    /**
    * Builds the loader for the given agent and class directory.
    */
    public AgentClassLoader (Environment env, String dir, AgentID agentID){
        this.env=env;
        this.agentID=agentID;
        // AgentToURL returns null if the URL cannot be built, and the CodeSource then has a null
        // location.
        this.codeSource=new CodeSource(AgentToURL(dir,agentID),new Certificate[0]);
    }

    // Metodi Statici.................................................
    
    
    public static URL AgentToURL(String dir,AgentID id){
    URL url=null;
        try{
          url=new URL(new StringBuffer().append("http://").append(id.place.domain).append("/").append(id.place.place).append("/").append(dir)
                                 .append("/").append(id.ID).toString());
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return url;
    }


    // metodi del class loader.............................................
    
    /**
     * Class loading entry point.
     */
    protected Class findClass (final String className) throws ClassNotFoundException {
        try {
            // Runs the search inside doPrivileged, so the store, file and network access is
            // checked against this loader's permissions and not against the agent code that caused
            // the load. Any failure comes back wrapped in ClassNotFoundException, with the
            // original exception as its cause.
            return (Class) AccessController.doPrivileged (
                new PrivilegedExceptionAction () {
                    public Object run() throws Exception {return myFindClass(className);}
                }
            );
        }
        catch (PrivilegedActionException e) {
            throw new ClassNotFoundException(new StringBuffer().append("AgentClassLoader.findClass: Exception on Class ").append(className).toString(),e.getException());
        }
    }
    
    /**
     * Looks for the class in class stores.
     */
    private Class myFindClass (String className) throws Exception {
    Class c=null;
        // Any exception, whether from reading the store or from defineClass itself, moves the
        // search on to the next source.
        try {
            //Looks for the class in the agent class store
            byte [] classData = env.agentManager.agentClassManager.loadClassFile(className);
            c = this.defineClass (className,classData, 0, classData.length,codeSource);
        } catch (Exception e) {
                try {
                    //Looks for the class in the policy agent class store
                    byte [] classData = env.agentManager.policyClassManager.loadClassFile(className);
                    c = this.defineClass (className,classData, 0, classData.length,codeSource);
                } 
                catch (Exception e1) {
                    try {
                    //Looks for the class in the agent cache
                        byte [] classData = env.agentManager.cacheClassManager.loadClassFile(className);
                        c = this.defineClass (className,classData, 0, classData.length,codeSource);
                    } 
                    catch (Exception e2) {
                        // The network is the last resort, and it can block for up to a minute and
                        // more.
                        try{
                            //Looks for the class on the network.
                            c = findFromRemote(className);
                        }
                    catch (Exception e3){
                         System.out.println("Classe non trovata !!!");
                         // Rethrown so that findClass can wrap it. The earlier store exceptions
                         // are discarded.
                         throw e3;
                        }
                    }
                }
            } 
        // Reached only after a successful definition. The TreeSet keeps each name once.
        loadedClassesSet.add(className);    
        return c;
    }

    public Class findFromRemote (String className) throws ClassNotFoundException {
        // Timeout of 1000 * 60 = 60000 ms, with the class name used as the WaitAndTimeout's label.
        WaitAndTimeout timeout = new WaitAndTimeout(1000 * 60 ,"class " + className,env.out );
        // The int index is what travels in the request, so the reply can find this waiter in the
        // shared indexStore.
        int timeoutIndex = env.agentManager.indexStore.put (timeout);
        //Vado a caccia di classi in rete per 1 minuto milliSec.
        int classDataIndex = env.agentManager.indexStore.put (new Object());
        byte [] classData = null; //will contain the class bytes if all works...
        try {
            // The connection home stays open for the request and its reply, and the finally block
            // always stops it.
            env.networkManager.startPermanentConnection (agentID.getHome());
            if (! env.networkManager.sendCommand (agentID.getHome(), new ClassRequestCommand (className , env.placeID , classDataIndex , timeoutIndex))) {
                throw new ClassNotFoundException ("AgentClassManager.findClass: can't send ClassRequestCommand.");
            }
            // 2: timeout expired
            if (timeout.Wait() == 2){
     		 // On timeout the thread holds this loader's monitor and waits up to 20 more seconds
     		 // before throwing.
     		 env.err.println( toString() + "PROBLEMA DI CLASSLOADING. Aspetto 20 secondi prima di lanciare l'eccezione!");
    		 synchronized(this) {
    		     try{
    		     wait(20000);
    		     } catch (InterruptedException e) { e.printStackTrace(env.err);}
    		     env.err.println(toString() + "Ora vado.");
    		     }
                throw new ClassNotFoundException ("AgentClassManager.findClass: Receive class TIMEOUT EXPIRED.");
            }
            // Read only after Wait reported that SendClassCommand called Done.
            classData = (byte[]) env.agentManager.indexStore.get (classDataIndex);
        } finally {
            // Both indices are freed on success, timeout or send failure, so a late reply finds no
            // waiter slot.
            env.agentManager.indexStore.remove (timeoutIndex);
            env.agentManager.indexStore.remove (classDataIndex);
            env.networkManager.stopPermanentConnection (agentID.getHome());
        }
        if (classData != null) {
        final byte [] classData0 = classData;
        final String className0 = className;
            // Writes the bytes to the cache on a minimum-priority thread so the loading caller
            // does not wait on disk. Save errors are only printed.
            Thread t = new Thread ("[Cache Saver: " + className0 + "]") {
                public void run() {
                    Thread.yield();
                    try {
                        env.agentManager.cacheClassManager.saveClassFile (className0 , classData0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            t.setPriority (Thread.MIN_PRIORITY);
            t.start();
        }
        if (classData == null) throw new ClassNotFoundException ("AgentClassManager.findClass: no class data received.");
        // Defined with the same codeSource as classes from the local stores.
        return defineClass (className , classData , 0 , classData.length , codeSource);
    }
 
 
    //metodi fancazzisti......................................................
    
    // Returns loaded classes set
    public Set getLoadedClassesSet () {
        // Returns the live set and not a copy, so the caller sees later additions.
        return loadedClassesSet;
    }

    public String toString() {
        return new StringBuffer().append("[AgentClassLoader ").append(agentID).append(" <-> ").append(codeSource).append("]").toString();
    }



    

	


		
	}
