/*
 * Class loader for possibly signed agents that checks signatures before defining classes. Its code
 * source URL names the certificate holder's principal, or "anonymous" when there is none. At the
 * home place it searches the agent store, then the cache, and also checks the state signature for
 * agent-store classes. Away from home it searches the cache and then the home place over the
 * network. The policy store is not searched. When a verification fails, the search returns null
 * instead of throwing. The static AgentToURL here hides the parent's, so the constructors in this
 * class use this version.
 */
package SOMA.agent.classLoading;

import SOMA.Environment;
import SOMA.naming.AgentID;
import SOMA.naming.AgentIDSigned;
import SOMA.security.SecurityEnvironment;
import SOMA.security.SignatureVerifyException;
import SOMA.security.infrastructure.entrust.EntrustToSoma;
import SOMA.utility.WaitAndTimeout;

import java.net.URL;
import java.security.AccessController;
import java.security.CodeSource;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.security.cert.Certificate;
import java.util.Set;

public class AgentClassLoaderSecurity extends AgentClassLoader {
    /**
    * Builds the loader for the given signed agent and class directory.
    */
    public AgentClassLoaderSecurity (Environment env, String dir, AgentID agentID,boolean home) throws SignatureVerifyException {
        // The fields are set directly because the implicit superclass constructor is the
        // no-argument one, which sets nothing. This variant prints the raw subject DN.
        this.env=env;
        this.agentID=agentID;
        System.out.println("             codesource: "+ AgentToURL(dir,agentID)  );
        if (agentID instanceof AgentIDSigned && ((AgentIDSigned)agentID).x509 != null)
            System.out.println("        distinguishname: "+ ((AgentIDSigned)agentID).x509.getSubjectDN().getName()  );
        this.codeSource=new CodeSource(AgentToURL(dir,agentID),new Certificate[0]);
    }
    
    public AgentClassLoaderSecurity (Environment env, String dir, AgentID agentID) throws SignatureVerifyException {
        // This variant prints the principal that EntrustToSoma maps from the subject DN, or null
        // for an unsigned agent or one without a certificate.
        this.env=env;
        this.agentID=agentID;
        String name=null;
        System.out.println("             codesource: "+ AgentToURL(dir,agentID)  );
        if (agentID instanceof AgentIDSigned && ((AgentIDSigned)agentID).x509 != null)
            name= new EntrustToSoma().getAgentPrincipal( ((AgentIDSigned)agentID).x509.getSubjectDN().getName() );
        System.out.println("        distinguishname: "+ name);
        this.codeSource=new CodeSource(AgentToURL(dir,agentID),new Certificate[0]);
    }




    // Metodi Statici.................................................
    
    
    public static URL AgentToURL(String dir,AgentID id){
    URL url=null;
        try{
            if( id instanceof AgentIDSigned && ( ((AgentIDSigned)id).x509 != null ) )
                url=new URL(new StringBuffer().append("http:/")
				    .append(new EntrustToSoma().getAgentPrincipal(((AgentIDSigned)id).x509.getSubjectDN().getName()))
				    .append("/").append(id.place.domain)
				    .append("/").append(id.place.place).append("/").append(dir)
				    .append("/").append(id.ID).toString());
            else
                //caso in cui l'agente non sia firmato...
                //restituisco una URL da anonimi...
                url=new URL(new StringBuffer().append("http://anonymous/")
				    .append(id.place.domain)
				    .append("/").append(id.place.place)
				    .append("/").append(dir).append("/").append(id.ID).toString());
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
            // Same privileged wrapper as the parent. It calls this class's own private
            // myFindClass, because private methods are not overridden.
            return (Class) AccessController.doPrivileged (
                new PrivilegedExceptionAction () {
                    public Object run() throws Exception {return myFindClass(className);}
                }
            );
        }
        catch (PrivilegedActionException e) {
            throw new ClassNotFoundException(
                new StringBuffer().append("AgentClassManager.findClass: Exception on Class ").append(className).toString(),
                e.getException()
            );
        }
    }
    
    /**
    * Looks for the class in class stores.
    * Returns null if the code or state signature does not verify.
    */
    private Class myFindClass (String className) throws Exception,SignatureVerifyException {
        Class c = null;
        byte[] classData=null;
        
        // Comparing the home PlaceID with the current place picks which sources are searched.
        if (agentID.getHome().equals(env.placeID))
        {
            try {
            //Looks for the class in the agent class store
                classData = env.agentManager.agentClassManager.loadClassFile (className);
                
                System.out.println(" sono nella prima verify");
                // A failed check returns null straight away. Only exceptions fall through to the
                // cache.
                if(!verifyCode(agentID,env,className,classData))return null; 
                // The state signature is checked only here, for classes from the agent store at
                // home.
                if(!verifyState(env)) return null;
                c = this.defineClass (className,classData, 0, classData.length,codeSource);
            } 
            catch (Exception e) 
            {
                //Looks for the class in the agent cache
                classData = env.agentManager.cacheClassManager.loadClassFile (className);
                
                // Any exception in the agent-store branch lands here, including one thrown by
                // defineClass. An exception from the cache propagates to findClass.
                if(!verifyCode(agentID,env,className,classData)) return null; 
                c = this.defineClass (className,classData, 0, classData.length,codeSource);
            } 
        } else  // sono fuori casa 
        { 
            try {
            //Looks for the class in the agent cache
                classData = env.agentManager.cacheClassManager.loadClassFile (className);
                // A cache hit that fails verification returns null without trying the network.
                // Only exceptions lead to findFromRemote.
                if(!verifyCode(agentID,env,className,classData)) return null; 
                c = this.defineClass (className,classData, 0, classData.length,codeSource);
            } 
            catch (Exception e) 
            {
                 //Looks for the class on the network.
                 c = findFromRemote(className);
            }
        }
        // findFromRemote can return null after a failed check, and the name is then recorded
        // anyway.
        loadedClassesSet.add (className);	
        return c;
    }
 

    public Class findFromRemote (String className) throws ClassNotFoundException,SignatureVerifyException {
        // Same request and wait protocol as the parent: a 60000 ms WaitAndTimeout, two indexStore
        // slots, and a ClassRequestCommand sent home.
        WaitAndTimeout timeout = new WaitAndTimeout (1000 * 60 ,"class " + className,env.out );
        int timeoutIndex = env.agentManager.indexStore.put (timeout);
        //Vado a caccia di classi in rete per 1 minuto milliSec.
        int classDataIndex = env.agentManager.indexStore.put (new Object());
        byte [] classData = null; //will contain the class bytes if all works...
        try {
            env.networkManager.startPermanentConnection (agentID.getHome());
            if (! env.networkManager.sendCommand (agentID.getHome(), new ClassRequestCommand (className , env.placeID , classDataIndex , timeoutIndex))) {
                throw new ClassNotFoundException ("AgentClassManager.findClass: can't send ClassRequestCommand.");
            }
            // 2: timeout expired
            if (timeout.Wait() == 2)
            {
     		 // On timeout the thread waits up to another 20 seconds holding this loader's monitor,
     		 // then throws.
     		 env.err.println( toString() + "PROBLEMA DI CLASSLOADING. Aspetto 20 secondi prima di lanciare l'eccezione!");
      		synchronized(this)
    		{
    		    try{
    		     wait(20000);
    		     } catch (InterruptedException e) { e.printStackTrace(env.err);}
    		     env.err.println(toString() + "Ora vado.");
    		     }
                throw new ClassNotFoundException ("AgentClassManager.findClass: Receive class TIMEOUT EXPIRED.");
            }
            classData = (byte[]) env.agentManager.indexStore.get (classDataIndex);
        } 
        finally 
        {
            // Slots are freed and the connection stopped on every path out of the try block.
            env.agentManager.indexStore.remove (timeoutIndex);
            env.agentManager.indexStore.remove (classDataIndex);
            env.networkManager.stopPermanentConnection (agentID.getHome());
        }
        // The cache save starts before the code check at 407, so unverified bytes are written to
        // the cache as well.
        if (classData != null) 
        {
            final byte [] classData0 = classData;
            final String className0 = className;
            Thread t = new Thread ("[Cache Saver: " + className0 + "]") {
                public void run() {
            	Thread.yield();
                    try 
                    {
                        env.agentManager.cacheClassManager.saveClassFile (className0 , classData0);
                    }
                    catch (Exception e) 
                    {
                    e.printStackTrace();
                    }
                }
            };
            t.setPriority (Thread.MIN_PRIORITY);
            t.start();
        }
        if (classData == null) throw new ClassNotFoundException ("AgentClassManager.findClass: no class data received.");
        // Failed code verification returns null instead of a class.
        if(!verifyCode(agentID,env,className,classData)) return null; 
        return defineClass (className , classData , 0 , classData.length , codeSource);
    }
 
    //metodi fancazzisti......................................................
    
    // Returns loaded classes set
    public Set getLoadedClassesSet () {
        // Returns the live set shared with the parent's field.
        return loadedClassesSet;
    }


    public String toString() {
        return new StringBuffer().append("[AgentClassLoader ").append(agentID).append(" <-> ").append(codeSource).append("]").toString();
    }

    /**
     * Outcome by case: with a certificate and a code signature, the result comes from
     * AgentIDSigned.verifyCode. With a certificate but no code signature, the result is false.
     * When the ID is unsigned or has no certificate, the result is true. The cast to
     * SecurityEnvironment requires env to be one in the first case.
     */
    boolean verifyCode(AgentID id, Environment environment, String className, byte[] classData)
    {
        //qui dobbiamo verificare la firma del codice
        if (id instanceof AgentIDSigned && ( ((AgentIDSigned)id).x509 != null ) && ( ((AgentIDSigned)id).CodeAgentSignature != null ) )
        {
        if ( ((AgentIDSigned)id).verifyCode((SecurityEnvironment)environment, className, classData))
                  return true;
        else return false;
        }
        else return !(id instanceof AgentIDSigned && ( ((AgentIDSigned)id).x509 != null ));
    }
    
    boolean verifyState(Environment environment)
    {  
        // Unlike verifyCode, a certified agent with no state signature passes. Only an existing
        // state signature is checked.
        if(agentID instanceof AgentIDSigned && ( ((AgentIDSigned)agentID).x509 != null ) && ( ((AgentIDSigned)agentID).StateAgentSignature != null ))
        {
            if ( ((AgentIDSigned)agentID).verifyState((SecurityEnvironment)environment)) 
                return true;
            else return false;
        }
        else return true;
    }
	


		
} //ENd Class
