package SOMA.agent;

import SOMA.EventService.SomaEvent;

/**
 * Thread delle politiche di un agente: esegue i comandi del coordinatore arrivati nella mailbox
 * (dopo che la connessione al dispatcher, con cui si sottoscrive, e' aperta) e passa al motore
 * gli eventi della eventBox, finche' l'agente ha le politiche attive.
 */
public class PolicyWorker extends Thread {
    /** attesa massima di un evento prima di guardare di nuovo la mailbox (ms) */
    static final long POLL = 200;

    final PolicyAgent agent;
    final AgentWorker worker;

    public PolicyWorker(PolicyAgent agent, AgentWorker worker) {
        super(worker.agentThreadGroup, "[PolicyWorker " + agent.getID() + "]");
        setDaemon(true);
        this.agent = agent;
        this.worker = worker;
    }

    public void run() {
        try {
            while (agent.WithPolicy) {
                if (agent.eventManager != null) {
                    for (Message m; (m = agent.mailbox.getMessage(MsgPolicy.class)) != null; )
                        ((MsgPolicy) m).Action(agent);
                }
                Message e = agent.eventBox.getMessage(POLL);
                if (e != null && e.message != null) {
                    worker.azione_conclusa = false;
                    agent.OE.triggerPolicy((SomaEvent) e.message);
                }
            }
        } catch (InterruptedException e) {
            worker.env.err.println(getName() + " interrupted.");
        }
    }
}
