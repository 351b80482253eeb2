package SOMA.resourceManagement;

import SOMA.naming.AgentID;

/**
 * Gli oggetti di questa classe sono destinati
 * a memorizzare informazioni riguardanti i consumi
 * di varie risorse da parte di un entità.
 * Il tipo di informazioni dipende dalla sottoclasse
 * effettivamente istanziata.
 */
public class EventInfo {
  /** AgentID relativo all'agente a cui si riferiscono l'evento. */
  public AgentID agID;
  /** Thread responsabile dell'evento. */
  public Thread thread;
  /** Valore del dato oggetto del consumo. Ad esempio la CPU. */
  public float cons;

  /** Costruttore. */
  public EventInfo() {
    // Defaults: no agent, no thread, zero consumption.
    agID = null;
    thread = null;
    cons = 0.0F;
  }

  /** Altro costruttore:
   * costruttore comodo per la inizializzazione in un'unica fase 
   * di tutti gli attributi della classe.
   * @param t relativo campo della classe.
   * @param id relativo campo della classe.
   * @param cons relativo campo della classe.
   */
  public EventInfo(Thread t, AgentID id, float cons) {
    // Parameters come in the order thread, id, cons, unlike the field order; their differing types
    // keep a swapped call from compiling.
    this.agID = id;
    this.thread = t;
    this.cons = cons;
  }
}
