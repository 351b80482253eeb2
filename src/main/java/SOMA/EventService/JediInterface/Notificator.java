package SOMA.EventService.JediInterface;

import SOMA.gui.Debug;
import SOMA.utility.WaitAndTimeout;

import java.rmi.Naming;
import java.rmi.RMISecurityManager;
import java.rmi.registry.LocateRegistry;

import welletor.jedi.dispatcher.RMIBasedED;

/**
 * Starts an RMI registry, binds a dispatcher under "EDS" plus its communication port, then blocks
 * serving socket connections.
 */
public class Notificator extends java.lang.Thread {

  /** nome del Server parent in caso di JEDIFS */
	String pHost;
  /** directory su cui lavora il server  in caso di JEDIFS */
  String dir;
  /** numero di porta del parent in caso di JEDIFS */
	int pPort;
  /** numero di porta dove rimanere in attesa di connessioni */
	int port;
	
	boolean dbg;
	
	/**
	 * Null unless built with the semaphore constructor; run checks for null before signalling.
	 */
	WaitAndTimeout semaforo;
	
	/** costruttore
   * @param pHost nome del Server parent in caso di JEDIFS
   * @param dir directory su cui lavora il server  in caso di JEDIFS
   * @param dbg true se si vogliono i messaggi di debug
   * @param port numero di porta dove rimanere in attesa di connessioni
   * @param pPort numero di porta del parent in caso di JEDIFS
   */
	public Notificator(String pHost, String dir, boolean dbg, int port, int pPort) {
		this.pHost = pHost;
    this.pPort = pPort;
		this.dbg = dbg;
		this.port = port;
    this.dir = dir; 
	}
	
	/** Costruttore dell'Oggetto */
	public Notificator(boolean dbg) {
		// Null host and directory with port -1 mean no parent server and no working directory.
		this(null, null, dbg, -1, -1); 
	}
	
	/** costruttore
     * @param semaforo semaforo per la sincronizzazione con la classe che crea il Notificator
     */
	public Notificator(WaitAndTimeout semaforo) {
    // Always enables debug output.
    this(true);
    this.semaforo = semaforo;
	}	
	
	/** metodo di avvio */
	public void run ( ) {
		try {
			// Fails if a registry already listens on 1099, which ends the process through the
			// catch below.
			LocateRegistry.createRegistry( 1099 );
			System.setSecurityManager( new RMISecurityManager() );
			
			// creating the root of the JEDI Federation:
			
			//inizializzazione classe Dispatcher
      RMIBasedED ed = new RMIBasedED(pHost, pPort, dbg, port, dir);
						
			//binding the Dispatcher to rmiregistry
			if(dbg) Debug.outln ("\nmain: binding the dispatcher with the name EDS" + ed.communicationPort);
			Naming.rebind("EDS" + ed.communicationPort, ed);
			
			// Then starting the thread that accepts socket connections 
			// and at each successful connection spawns a new thread 
			// of the class SocketConnectionToED   
			if(dbg) Debug.outln ("\nmain: now starting the thread which accepts new socket connections");
			// Signals the creator after the dispatcher is bound but before socketRun, because
			// socketRun does not return while serving.
			if (semaforo != null) semaforo.Done();
			ed.socketRun();	
			 
		} catch (Exception e){
			e.printStackTrace();
			 // Any startup failure terminates the whole JVM, not just this thread.
			 System.exit(-1);
		}		
	}
	
	/** avvia il dispatcher sulla porta 6060; con un argomento qualsiasi stampa i messaggi di debug */
	public static void main(String[] args) {
		new Notificator(args.length > 0).start();
	}

	public String toString ( ) {
		return " Notificator ";
	}
}
