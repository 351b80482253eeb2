package SOMA.EventService.JediInterface;

import SOMA.agent.PolicyAgent;
import SOMA.gui.Debug;

/** Riceve le richieste di abilitazione all'EventService da parte degli Agenti */

public class ReceiveThreadManager extends Thread {
  /** memorizza l'agente */
  PolicyAgent agent = null;
  /** le richieste non ancora servite */
  java.util.LinkedList richieste = new java.util.LinkedList();
  
  /** costruttore */
  public  ReceiveThreadManager() {
  }

  /** attende le richieste e crea l'EventManager dell'agente */
  public synchronized void run(){
    Debug.outln("ReceiveThreadManager actived");
    while(true) {
	    try {
        // wait releases the monitor, so generateEventManager can store the agent and notify.
        while (richieste.isEmpty()) wait();
      }
      catch(Exception e) {
        Debug.outln("ReceiveThreadManager generate "+e);
      }
    	agent = (PolicyAgent) richieste.removeFirst();
    	agent.eventManager = new EventManager(agent);
    	agent.eventManager.start();
    }
  }

  /** abilita la generazione dell'EventManager di un agente
   * @param agent  l'agente per il quale si deve uniziare l'EventManager
   */
  public synchronized void generateEventManager(PolicyAgent agent) {
		// The caller only stores the agent, so the dispatcher connection opens on this thread and
		// the caller does not wait for it.
		richieste.add(agent);
		notify();
  }
  
  /** fornisce un rappresentazione logica del thread */
  public String toString() {
    return "ReceiveThreadManager";
  }
    
}
