/*
 * Gives an agent its view of the place: it relays movement, idling, stopping and messaging to the
 * agent's worker or to the environment's agent manager, and exposes the place's streams, identity,
 * known places and domains. The three movement methods share one pattern: with a security manager
 * installed, the caller must hold a PlaceAccessPermission for the destination. The move then runs
 * inside doPrivileged, and its CantGoException is unwrapped from the PrivilegedActionException.
 */
package SOMA.agent;

import SOMA.Environment;
import SOMA.agent.mobility.PlaceAccessPermission;
import SOMA.naming.PlaceID;
import SOMA.utility.IndexHashtable;

import java.io.InputStream;
import java.io.PrintStream;
import java.security.AccessControlException;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;

/**
 * In AgentSystem è presente un riferimento all'Environment ed una tabella che
 * contiene gli oggetti condivisi all'interno del sistema di agenti.
 */
public class AgentSystem{
    /**
     * Kept private so agents reach the environment only through getEnvironment's permission check.
     */
    private Environment env;
    // Shared objects among agents
    public IndexHashtable sharedObjects = new IndexHashtable();

    /** Costruttore */
    public AgentSystem( Environment env ){
        this.env = env;
    }

    /**
     * Sposta l'agente nel Place di destinazione tramite il suo worker, se il
     * permesso di accesso al Place lo consente.
     */
    public void go( final Agent agent, final PlaceID destination )
    throws CantGoException{
        try{
            // Without a security manager this check is skipped, so any destination passes at this
            // level.
            if( System.getSecurityManager() != null )
                AccessController.checkPermission( new PlaceAccessPermission( destination ) );

            // The worker runs with this class's permissions rather than those of the calling
            // agent's code. Because its only checked exception is CantGoException, the cast in the
            // handler below holds.
            AccessController.doPrivileged( new PrivilegedExceptionAction(){
                public Object run() throws CantGoException{
                    agent.worker.go( destination );
                    return null;
                }
            });
        }catch( AccessControlException e ){
            // A denied permission is reported as a CantGoException, so callers of all three
            // movement methods handle one exception type.
            throw new CantGoException("Place Access Permission Denied.");
        }catch( PrivilegedActionException e ){
            throw (CantGoException)e.getException();
        }
    }

    /** Sposta una copia dell'agente, con le classi indicate, nel Place di destinazione */
    public void goByCopy( final Agent agent, final PlaceID destination, final String[] classi )
    throws CantGoException{
        try{
            if( System.getSecurityManager() != null )
                AccessController.checkPermission( new PlaceAccessPermission( destination ) );

            AccessController.doPrivileged( new PrivilegedExceptionAction(){
                public Object run() throws CantGoException{
                    // The checks are the same as in go; here the worker sends the agent together
                    // with the named classes.
                    agent.worker.goByCopy( destination, classi );
                    return null;
                }
            });
        }catch( AccessControlException e ){
            throw new CantGoException("Place Access Permission Denied.");
        }catch( PrivilegedActionException e ){
            throw (CantGoException)e.getException();
        }
    }
    
    // Sposta l'agente tramite il servizio di migrazione
    protected void Adaptive_go( final Agent agent, final PlaceID destination )
    throws CantGoException{
        try{
            if( System.getSecurityManager() != null )
                AccessController.checkPermission( new PlaceAccessPermission( destination ) );

            AccessController.doPrivileged( new PrivilegedExceptionAction(){
                public Object run() throws CantGoException{
                    // Unlike go and goByCopy, this hands the move to the agent manager's migration
                    // service instead of the agent's worker.
                    env.agentManager.migrationservice.go( agent, destination );
                    return null;
                }
            });
        }catch( AccessControlException e ){
            throw new CantGoException("Place Access Permission Denied.");
        }catch( PrivilegedActionException e ){
            throw (CantGoException)e.getException();
        }
    }

    protected void idle( Agent agent ){
        // The worker changes status only from ON, so idling an agent that is already idle or
        // stopped has no effect.
        agent.worker.idle();
    }

    public void stop( Agent agent){
        try{
            // Any failure is swallowed and reported on standard output. This includes the worker's
            // AgentWorkerException when the agent does not support stop or the worker is not ON.
            agent.worker.stop();
        }catch(Exception e){
            System.out.println("Operazione stop non supportata dall'agente");
        }
    }

    
    public void attivaPolicyWorker(Agent agent) {
        // The policy worker is null for agents run without a policy, so only policy agents are
        // resumed.
        if(agent.worker.policyWorker != null)
            agent.worker.policyWorker.resume();
    }
    
    public PlaceID getPlaceID()
        { return env.placeID; }
    
    public InputStream getIn()           
        { return env.in; }
    
    /** Restituisce il PrintStream di output del motore.
      */
    public PrintStream getOut()
        { return env.out; }
    
    public PrintStream getErr()
        { return env.err; }
    
    // L'accesso all'Environment richiede l'AgentPermission "Environment"
    public Environment getEnvironment(){
        // With a security manager installed, the caller needs AgentPermission "Environment" to get
        // the whole environment with its managers and streams.
        if( System.getSecurityManager() != null )
            AccessController.checkPermission( new AgentPermission("Environment") );
        return env;
    }
        
    /** 
      * Restituisce un array di PlaceID dei Places di cui il 
      * NameService conosce l'esistenza.
      */
    public PlaceID[] getPlaces(){
        return env.placeNameService.getPlacesArray();
    }

    public PlaceID[] getDomains(){
        // With no domain name service, an empty array is returned instead of null.
        if( env.domainNameService != null )
            return env.domainNameService.getDomainsArray();
        else
            return new PlaceID[0];
    }
    
    public void sendMessage( final Message message ){
        // Delivery runs privileged, so agent code lacking permissions can still send through the
        // agent manager.
        AccessController.doPrivileged( 
            new PrivilegedAction(){
                public Object run(){
                    env.agentManager.sendMessage( message );
                    return null;
                }
            }
        );
    }

    
    public int agentsNumber(){
       return env.agentManager.agentsNumber();
    }
}
