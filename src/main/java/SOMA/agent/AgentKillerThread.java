/*
 * Runs in its own thread to mark a worker KILLED, a status remove() accepts, stop every thread in
 * the agent's thread group, then remove the worker, logging any removal failure.
 */
package SOMA.agent;

/**
 * Thread che killa il ThreadGroup dell'agente e rimuove il suo worker.
 */
class AgentKillerThread extends Thread{
    private final AgentWorker worker;
    
    AgentKillerThread( AgentWorker worker, ThreadGroup tg, String name ){
        super(tg,name);
        this.worker = worker;
    }
    
    public void run(){
        worker.env.out.println("Killing worker "+worker);
        worker.status = AgentWorker.KILLED;
        worker.agentThreadGroup.stop();
        try{
            worker.remove();
        }catch( AgentWorker.AgentWorkerException e ){
            worker.env.out.println("ERROR Removing worker: "+e.toString());
        }
    }
}
