package SOMA.agent;

import SOMA.network.connection.Daemon;

import java.lang.reflect.Method;

/**
 * Thread di esecuzione di un agente con politiche: chiama il metodo di avvio dell'agente, poi lo
 * tiene in vita, al servizio delle sue politiche, finche' il worker e' ON.
 */
public class ExecutionWorker extends Thread {
    /** intervallo di controllo dello stato del worker (ms) */
    static final long CHECK = 200;

    final PolicyAgent agent;
    final AgentWorker worker;

    public ExecutionWorker(PolicyAgent agent, AgentWorker worker) {
        super(worker.agentThreadGroup, "[ExecutionWorker " + agent.getID() + "]");
        setDaemon(true);
        setContextClassLoader(agent.getClass().getClassLoader());
        this.agent = agent;
        this.worker = worker;
    }

    public void run() {
        try {
            Method method = agent.getClass().getMethod(agent.start);
            method.invoke(agent);
            while (worker.getStatus() == Daemon.ON) sleep(CHECK);
        } catch (InterruptedException e) {
            worker.env.err.println(getName() + " interrupted.");
        } catch (Exception e) {
            worker.env.err.println(worker + " ERROR " + e);
            e.printStackTrace(worker.env.err);
        }
    }
}
