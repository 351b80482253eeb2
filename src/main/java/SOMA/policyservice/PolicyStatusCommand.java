package SOMA.policyservice;

import SOMA.network.connection.Command;

/** Risposta del coordinatore alla console delle politiche: lo stato della politica */
public class PolicyStatusCommand extends Command {
    private String status;

    public PolicyStatusCommand(String status) {
	this.status = status;
    }

    public void run() {
	if (env.policyConsole != null && env.policyConsole.semaforo != null) {
	    env.policyConsole.currentPolStatus = status;
	    env.policyConsole.semaforo.Done();
	}
    }

    public String toString() {
	return "[PolicyStatusCommand: " + status + "]";
    }
}
