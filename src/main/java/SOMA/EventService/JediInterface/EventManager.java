package SOMA.EventService.JediInterface;

import SOMA.EventService.SomaEvent;
import SOMA.EventService.es.ServiceEvent;
import SOMA.agent.Agent;
import SOMA.agent.Message;
import SOMA.agent.PolicyAgent;
import SOMA.gui.Debug;
import SOMA.naming.PlaceID;

import welletor.jedi.EDConnectionException;
import welletor.jedi.dispatcher.RMIBasedED;

/** Gestisce le connessioni al dispatcher del sistema ad eventi per un determinato agente. */


public class EventManager extends Thread {
  /** riferimento all'Agente con il quale e' creato l'EventManager */
  PolicyAgent agent;
  /** connessione al dispatcher degli eventi */
  public SomaConnectionToED conn;
  /** dominio al quale appartiene l'agente proprietario dell'EventManager */
  PlaceID dominio;
  /** indirizzo IP del dispatcher del sistem a eventi */
  String IPN;
  /** false dopo la chiamata a Stop */
  private volatile boolean running = true;
  

  /** costruttore
   * @param agent riferimento al proprietario
   * 
   */
  public EventManager(PolicyAgent agent) {
    // The owning agent keeps its DispatchID across moves, so the branch below decides between a
    // first connection and a reconnection.
    this.agent = agent;
    dominio = ((Agent)agent).agentSystem.getEnvironment().placeID.getDomainID();
    IPN = ((Agent)agent).agentSystem.getEnvironment().placeNameService.getPlace(dominio).host.getHostAddress();
    // Always RMI on port 6060, toward the dispatcher host of the agent's own domain.
    conn = new SomaConnectionToED(IPN, RMIBasedED.DEFAULT_PORT, false);
    if (agent.DispatchID == null) {
      try {
        conn.open();
        // The saved ID lets a later EventManager for this agent rejoin through moveIn instead of
        // opening a new connection.
        agent.DispatchID = conn.getDispatcherID();
        // Announces the agent to the event system with the state "Life".
        conn.dispatch(new ServiceEvent(((Agent)agent).getID().toString(), "Life"));
      }
      catch(EDConnectionException e) {
        // Failures are only logged, so the constructor still returns and the thread can still be
        // started.
        Debug.outln("EDConnectionException : "+e.toString());
      }
    }
    else {
      try {
        conn.moveIn(agent.DispatchID);
      }
      catch(EDConnectionException e) {
        Debug.outln("Impossible to riconnect to dispatcher");
      }
    }

  }


  /** riceve gli eventi dal dispatcher e li deposita nella eventBox dell'agente */
  public void run() {
    SomaEvent evento;
    Message msg;
    // This loop ends once Stop has been called; Stop interrupts the wait for an event.
    while (running){
	    try {
	      evento = conn.getEvent();
	    } catch (IllegalStateException interrupted) {
	      break;
	    }
	    if (!running) break;
			// Each event is wrapped in a Message with the other two fields null.
			msg = new Message(evento, null, null);
			agent.eventBox.storeMessage(msg);
    }
  }


  /** puo' essere chiamato da attore esterno per la terminazione del thread */
  public void Stop() {
    running = false;
    interrupt();
    try {
      // Detaches from the dispatcher so the saved DispatchID can be used with moveIn elsewhere.
      conn.moveOut(true);
    }
    catch(EDConnectionException e) {
      Debug.outln("Impossible to move out from dispatcher");
    }
  }
}
