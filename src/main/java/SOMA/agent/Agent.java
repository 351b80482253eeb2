package SOMA.agent;

import SOMA.naming.AgentID;
import SOMA.naming.AgentIDSigned;
import SOMA.naming.PlaceID;
import SOMA.security.infrastructure.ProfileManager;

import java.io.Serializable;

/**
 * Tutti gli agenti scritti su questa piattaforma dovranno estendere questa
 * classe astratta.
 */
public abstract class Agent implements Serializable{
    /** Identificativo unico dell'agente. */
    private AgentID myID = null;

    /** Nome del metodo da chiamare per attivare l'agente quando viene 
      * fatto ripartire.
      */
    public String start = "run";

    /** AgentSystem sarà la finestra dell'agente verso l'esterno. 
      * L'agentSystem tiene una serie di oggetti condivisi al suo livello
      * per permettere delle comunicazioni tra agenti.
      */
    transient public AgentSystem agentSystem = null;

    /** La mailbox gestisce la corrispondenza in arrivo. Viene creata
      * per gli agenti tracciabili.
      */
    public Mailbox mailbox = null;
	
	/** Attributo che indica se l'agente può ricevere messaggi da altri */
	public boolean traceable=false;

        /** Attributo che indica se l'agente può essere controllato dalla propria policy */
	public boolean WithPolicy=false;
	
	/**
	  * Worker relativo all'agente.
	  */
	transient AgentWorker worker = null;
	
	/**
	  * Funzione per passare un argomento all'agente.
	  */
	public void putArgument( Object obj ){}

    /**
     *  Metodo di avvio predefinito dell'agente.
     */
    public abstract void run();

	/** Imposta il metodo da chiamare per far ripartire l'agente, poi chiama
	  * la go dell'AgentSystem.
	  */
	public void go(PlaceID id,String start)throws CantGoException{
		// start is stored before the move because the worker looks up this method name by
		// reflection when the agent runs again. start is not transient, so it travels with the
		// agent.
		this.start=start;
		agentSystem.go( this,id);
	}

	/**
	 * The worker only switches to IDLE if it is currently ON. In any other state only start
	 * changes.
	 */
	public void idle(String start){
		this.start=start;
		agentSystem.idle( this );
	}

	/**
	  * Gli agenti che supportano lo stop devono ridefinire questo metodo.
	  */
	public void stop(){
	  // AgentWorker.stop catches this exception and reports it as an AgentWorkerException. The
	  // worker's status stays ON.
	  throw new UnsupportedOperationException("Abstract Agent doesn't support this operation.");
	}

    /**
     * Setta l'ID dell'agente. Può essere setato solo una volta. 
     */
    public void setID( AgentID id ){
        // The ID can be set only once, and a second call throws even if it passes the same ID. A
        // first call with null leaves the ID unset.
        if( myID == null ){ myID = id; }
        else{ throw new RuntimeException("Agent.setID: trying to change agentID!!!"); }
    }
    public AgentID getID(){ return myID; }

    /**
     * Setting true creates a mailbox only if none exists. Setting false keeps any existing
     * mailbox.
     */
    public void setTraceable(boolean t)
        { traceable=t; if(t && mailbox==null) mailbox=new Mailbox(); }
    
    public void setPolicy(boolean p)
    { WithPolicy=p; }

    /**
     * String rappresentante l'agente.
     */
    public String toString(){
        // This reports "not traceable" based on whether a mailbox exists, not on the traceable
        // flag.
        return "[Agent: "+myID+(mailbox==null?" not traceable":(" "+mailbox))+"]";
    }

    /**
     * Restituisce true se si è riusciti a settare la signature code sull'id
     * dell'agente.
     */
    public final boolean signatureCode( ProfileManager pm ){
        String className = this.getClass().getName();
        if( className == null )
            return false;

        // Only an AgentIDSigned can be signed. If no ID has been set, null fails instanceof and
        // the method returns false.
        if( myID instanceof AgentIDSigned )
            return ((AgentIDSigned)myID).signatureCode(pm, className);
        return false;
    }

    /**
     * Restituisce true se si è riusciti a settare la signature state sull'id
     * dell'agente.
     */
    public final boolean signatureState( ProfileManager pm ){
        // This returns false for an unset or unsigned ID, as in signatureCode.
        if( myID instanceof AgentIDSigned )
            return ((AgentIDSigned)myID).signatureState( pm );
        return false;
    }
}
