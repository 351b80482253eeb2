package SOMA.agent;

import SOMA.Environment;
import SOMA.agent.mobility.AgentTransportCommand;
import SOMA.naming.PlaceID;
import SOMA.network.connection.Daemon;
import SOMA.network.connection.Status;

import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * This runs one agent on its own thread. Status moves from OFF to ON through start. From ON it
 * becomes STOPPED, IDLE, GONE or OFF. Only OFF, GONE and KILLED allow remove, and only OFF then
 * becomes DEAD.
 */
public class AgentWorker implements Runnable, Daemon{
    /** Agente relativo al worker */
    public final Agent agent;
    /** Caller environment */
    Environment env;
    /** ThreadGroup di azioni dell'agente */
    public ThreadGroup agentThreadGroup = null;

    Thread agentThread = null;

    /**
     * Most transitions happen under this object's monitor. getStatus and AgentKillerThread read or
     * write it without taking the lock.
     */
    volatile Object status = OFF;
    public boolean azione_conclusa=false;
	public PolicyWorker policyWorker;
    public ExecutionWorker executionWorker;
    /** Stati del worker */
    public static final Object IDLE = new Status("IDLE");
    public static final Object GONE = new Status("GONE");
    public static final Object DEAD = new Status("DEAD");
    public static final Object STOPPED = new Status("STOPPED");
    public static final Object KILLED = new Status("KILLED");
    
    private Object previousStatus = OFF;

    /** Crea il worker
     */
    public AgentWorker( Agent agent, Environment env ){
        this.agent = agent;
        // AgentSystem reaches the worker through this back reference, so it must be set before the
        // agent calls go, idle or stop.
        agent.worker = this;
        this.env = env;
    }

    public String toString(){
        return "[Worker: "+agent+" Status: "+status+"]";
    }
        
    public Object getStatus(){
        return status;
    }

    /** Starts the agent execution */
    public synchronized void start() throws AgentWorkerException{
        // A start from OFF creates a new daemon thread group named after the agent ID, which must
        // not be null. A start from IDLE or STOPPED reuses the existing group, whose earlier
        // threads may still be running.
        if( status == OFF || status == IDLE || status == STOPPED ){
            if( status == OFF ){
                // Crea il ThreadGroup con il nome stabilito nell'ID
                agentThreadGroup = new ThreadGroup( env.threadGroup, agent.getID().toString() );
                agentThreadGroup.setDaemon(true);
            }else{
                env.out.println("WARNING: The Agent was stil in "+status+" state.");
                env.out.println("  There were still active threads!");
            }
            agentThread = new Thread( agentThreadGroup, this, toString() );
            agentThread.setDaemon(true);
            // The thread's context class loader is set to the agent's loader, so class lookups
            // from agent code resolve the way the agent's own classes do.
            agentThread.setContextClassLoader( agent.getClass().getClassLoader() );

            // Status is set to ON before the thread starts, so run sees ON, and any further start
            // is rejected until the status changes.
            status = ON;

            agentThread.start();
        }else{
            throw new AgentWorkerException("AgentWorker "+toString()+" already "+status);
        }
    }

    /** Chiede all'agente di fermarsi e mette il worker in stato STOPPED.
      * Se l'agente non supporta lo stop viene lanciata l'AgentWorkerException.
      */
    public synchronized void stop() throws AgentWorkerException{
        // Only an ON worker can be stopped. If agent.stop() throws, status stays ON. The message
        // says OFF whatever the actual state is.
        if( status == ON) {
            try{
                agent.stop();
                status = STOPPED;
				if (executionWorker != null && executionWorker.isAlive()) executionWorker.stop();
            }catch( UnsupportedOperationException e ){
                env.err.println("Can't stop AgentWorker "+toString()+
                ": agent does't support the stop() operation.");
                throw new AgentWorkerException(e.toString());
            }catch( Exception e ){
                env.err.println("Can't stop AgentWorker "+toString()+": "+e );
                e.printStackTrace(env.err);
                throw new AgentWorkerException(e.toString());
            }
        }else{
            throw new AgentWorkerException("AgentWorker "+toString()+" already OFF");
        }
    }


    /**
     * A policy agent with WithPolicy set runs through an ExecutionWorker, and this thread waits
     * for it to finish. Any other agent runs the public no-argument method named by agent.start.
     */
    public void run(){
        final Class c = agent.getClass();
        Method method = null;
        
		if (agent.WithPolicy && (agent instanceof PolicyAgent)){
			 policyWorker=new PolicyWorker((PolicyAgent)agent, this);
			 executionWorker = new ExecutionWorker((PolicyAgent)agent,this);
			 env.receiveThreadManager.generateEventManager((PolicyAgent)agent);
			 policyWorker.start();
			 executionWorker.start();
            try {
                executionWorker.join();
            } catch (InterruptedException e) {System.out.println("Exception AgentWorker.run: "+e);}
        }
		else{
            policyWorker = null;
            executionWorker = null;
			try{
				// A missing method leaves method null, and the agent then falls back to run().
				method = c.getMethod( agent.start );
			}catch( NoSuchMethodException e ){
				env.err.println("ERROR: AWnsm"+e);
			}catch( Exception e ){
				e.printStackTrace( env.err );
			}

			try{
				if( method == null ){
					env.err.println(toString()+"ERROR: null start method --> run() method.");
					agent.run();
				}else{
					env.err.println( toString()+" calling method: "+method.toString() );
					// The null argument list means no arguments. Exceptions thrown by the agent
					// arrive wrapped in InvocationTargetException.
					method.invoke( agent, null );
				}
			}catch( InvocationTargetException e ){
				env.err.println(toString()+" ERROR AW"+e);
				e.getTargetException().printStackTrace( env.err );
			}catch( Exception e ){
				e.printStackTrace( env.err );
				env.err.println(toString()+" Error "+e+" on method"+method);
			}
	  	}
      	
		// When the agent code returns, ON becomes OFF and remove makes the agent DEAD. GONE and
		// KILLED are removed without a death. IDLE and STOPPED make remove throw, so the status is
		// forced to OFF and the worker stays in the store.
		azione_conclusa=true;
      	RimuoviPolicyWorker(); // ferma un eventuale PolicyWorker ancora attivo
      	synchronized( this ){
         	if( agentThread != Thread.currentThread() ) return;
         	if( status == ON ) status = OFF;
         	try{
            	remove();
         	}catch( AgentWorkerException e ){
            	// Lo status non è coerente
            	status = OFF;
         	}
      	}
    }

    /** Rimuove il worker dall'agentWorkerStore; se lo status è OFF l'agente
      * diventa DEAD.
      * @exception AgentWorkerException è lanciata se lo stato dell'agente 
      * non ne permette la rimozione. 
      */
    public synchronized void remove() throws AgentWorkerException{
		// The store is locked so the lookup by ID and any reinsertion happen as one step. If
		// another worker is registered under this ID, it is put back.
		if( status == OFF || status == GONE || status == KILLED ){
            // Rimuove il worker dalla lista dei worker
            synchronized( env.agentManager.agentWorkerStore ){
                AgentWorker werk = env.agentManager.agentWorkerStore.removeWorker( agent.getID() );
                if( werk != this && werk != null ){
                    // Rimosso il worker di un altro agente: lo reinserisco
                    env.err.println(toString()+" PROCEDURA INSOLITA: reinserisco il worker: "+werk);
                    env.agentManager.agentWorkerStore.putWorker( werk );
                }
            }
            // L'agente terminato viene dichiarato morto
            if( status == OFF ){
                status = DEAD;
                env.agentManager.agentDeath( agent.getID() );
                env.err.println(toString()+" AGENT DIED.");
            }
		}else{
			throw new AgentWorkerException("Can't remove worker " + this);
		}
	}

    /** Sposta l'agente nel Place di destINation. Se non riesce a spostarlo
      * e non può attendere il Place genera la CantGoException in modo che
      * l'agente possa essere informato che non ha potuto fare la go.
      */
    public synchronized void go( PlaceID destINation) throws CantGoException{
      	// This is called on the agent's own thread while holding the worker lock, so the network
      	// send happens under that lock.
      	if( status == DEAD || status == GONE || status == KILLED ){
			throw new CantGoException(
				agent.toString()+" can't go to "+
				destINation.toString()+
				" because his status is "+status );
		}
		if( agent instanceof PolicyAgent && ((PolicyAgent)agent).eventManager != null )
			((PolicyAgent)agent).eventManager.Stop();
		// Sposto l'agente nel location di destinazione
		if( env.networkManager.sendCommand(
				destINation,
				new AgentTransportCommand( env, agent, destINation )
			) ){
			env.out.println("Worker "+toString()+": agent "+agent+" sent to "+destINation);
			// A running or stopped agent is marked GONE, and run removes it once the agent code
			// returns. A worker in any other state is removed here.
			if( status == ON || status == STOPPED ){
				status = GONE;
			}else{
				try{
					remove();
				}catch( AgentWorkerException e ){
					e.printStackTrace( env.out );
				}
			}
		}else{
         	// Trying to wait for the place!!
         	if( env.mobilePlaceManager != null &&
            		env.mobilePlaceManager.checkWaitCondition( destINation ) ){
            	env.mobilePlaceManager.addWaitingAgent( agent.getID(), destINation );
            	// The agent is queued until the place appears. A running agent becomes IDLE, and
            	// any other state becomes OFF, so start can resume it later.
            	if( status == ON ) status = IDLE;
            	else status = OFF;
         	}else{
			// the agent stays here, so its event manager starts again
			if( agent instanceof PolicyAgent && ((PolicyAgent)agent).eventManager != null )
				env.receiveThreadManager.generateEventManager((PolicyAgent)agent);
			throw new CantGoException(
				agent.toString()+" can't go to "+
				destINation.toString() );
			}
        }
        // This is reached only if the move succeeded or was queued. It marks the action finished
        // for the policy worker and resumes it.
        if(agent.WithPolicy) {
            azione_conclusa=true;
            if(policyWorker!=null)policyWorker.resume();
        }
    }
	
    /** Copies the agent in destINation together with the listed classes.
      * If it is not possible to move the agent throws a CantGoException.
      * @see AgentWorker.go
      */
    public synchronized void goByCopy( PlaceID destINation, String[] classi) throws CantGoException{
		// Controllo lo stato delll'agente
		if( status == DEAD|| status == GONE || status == KILLED ){
			throw new CantGoException(
				agent.toString()+" can't go to "+
				destINation.toString()+
				" because his status is "+status );
		}
		if( agent instanceof PolicyAgent && ((PolicyAgent)agent).eventManager != null )
			((PolicyAgent)agent).eventManager.Stop();
		// Sposto l'agente nel location di destINation
		if( env.networkManager.sendCommand(
				destINation, 
				new AgentTransportCommand( env, agent, destINation, classi ) 
			) ){
			env.out.println("Worker "+toString()+": agent "+agent+" sent to "+destINation);
			if( status == ON || status == STOPPED ){
				status = GONE;
			}else{
				try{
					remove();
				}catch( AgentWorkerException e ){
					e.printStackTrace( env.out );
				}
			}
		}else{
             // Trying to wait for the place!!
         if( env.mobilePlaceManager != null
                 && env.mobilePlaceManager.checkWaitCondition( destINation ) ){
            env.mobilePlaceManager.addWaitingAgent( agent.getID(), destINation );
            if( status == ON ) status = IDLE;
            else status = OFF;
         }else{
            if( agent instanceof PolicyAgent && ((PolicyAgent)agent).eventManager != null )
               env.receiveThreadManager.generateEventManager((PolicyAgent)agent);
            throw new CantGoException(
                    agent.toString()+" can't go to "+
                    destINation.toString() );
         }
		}
		if(agent.WithPolicy) {
			azione_conclusa=true;
			if(policyWorker!=null)policyWorker.resume();
		}
    }
	
    /**
     * Metodo per mettere lo status a IDLE
     */
    public synchronized void idle(){
        if( status == ON ) status = IDLE;
    }

    /**
      * Killa il ThreadGroup dell'agente tramite un thread apposito,
      * attendendone la terminazione per al massimo 10 secondi.
      */
    public void kill(){
        // The killer runs in the environment's thread group, so stopping the agent's group does
        // not stop the killer. The wait lasts at most 10000 ms, which is 10 seconds.
        Thread killer = new AgentKillerThread( this, env.threadGroup, "Agent killer thread" );
        killer.start();
        try{
            killer.join(10000L);
        }catch( InterruptedException e ){
            e.printStackTrace( env.out );
        }
        if( killer.isAlive() )
            env.out.println("The killer thread has troubles in killing "+this+": STILL WAITING!");
        else
            env.out.println("Worker "+this+" killed.");
    }

    public static class AgentWorkerException extends Exception{
        public AgentWorkerException(String str){ super(str); }
    }
    
    
	/**
	  * Se il policyWorker è ancora attivo lo risveglia disattivando la policy
	  * e, se non è terminato, lo ferma.
	  */
	private void RimuoviPolicyWorker(){
		if( policyWorker!=null ){
            if(policyWorker.isAlive())	{
                // WithPolicy is cleared before the resume, so go and goByCopy no longer resume
                // this policy worker.
                agent.WithPolicy = false;
                policyWorker.resume();
                if(policyWorker.isAlive())
                    policyWorker.stop();
            }
        }
	}
    
    /**
     * This blocks until the calling thread is the only active thread in its group, with subgroups
     * counted. The loop repeats because joined threads may have started new ones.
     */
    public static void WaitForOtherThreads( PrintStream out ){
        final Thread me = Thread.currentThread();
        final ThreadGroup group = me.getThreadGroup();
        
        // Stampa tutta la gerarchia dei threads:
        int active = group.activeCount();

        while( active > 1 ){
            Thread agentThreads[] = new Thread[active];
            int filled = group.enumerate( agentThreads, true);
            for( int i = 0; i < filled; i++ ){
                if( agentThreads[i].equals(me) ){ out.print(" ME: "); }
                out.println(" "+i+") "+agentThreads[i]);
            }
        
            // Waiting for all other threads termination!!
            for( int i = 0; i < filled; i++ ){
                if( ! agentThreads[i].equals(me) ){
                    if( agentThreads[i].isAlive() ){
                        try{
                            agentThreads[i].join();
                        }catch( InterruptedException e ){
                            out.println("AgentWorker.WaitForOtherThreads "+
                            agentThreads[i]+" --> "+e );
                        }
                    }
                }
            }
            active = group.activeCount();
        }
    }

}
