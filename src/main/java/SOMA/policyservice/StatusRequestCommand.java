package SOMA.policyservice;

import SOMA.Environment;
import SOMA.naming.AgentID;
import SOMA.naming.PlaceID;
import SOMA.network.connection.Command;

import cyreLia.compiler.codeGen.policyObjects.BasicPolicy;

/** Chiede al coordinatore del dominio lo stato di una politica per il suo agente soggetto; la
 * risposta (PolicyStatusCommand) torna al place che chiede. */
public class StatusRequestCommand extends Command {
    private PlaceID sender;
    private String target;
    private String className;

    public StatusRequestCommand(PlaceID sender, String target, String className) {
	this.sender = sender;
	this.target = target;
	this.className = className;
    }

    public void run() {
	rispondi(env, sender, target, className);
    }

    /** manda al place lo stato della politica per l'agente (null: il soggetto della politica) */
    static void rispondi(Environment env, PlaceID sender, String target, String className) {
	String status = "Unknown";
	try {
	    BasicPolicy policy = (BasicPolicy) new PolicyClassLoader(env, sender).loadClass(className).newInstance();
	    if (target == null) target = new AgentID(policy.getSubject().getString()).toString();
	    status = env.Coord.readOCOStatus(target, policy.getName());
	} catch (Exception e) {
	    e.printStackTrace(env.err);
	}
	env.networkManager.sendCommand(sender, new PolicyStatusCommand(status));
    }

    public String toString() {
	return "[StatusRequestCommand " + className + " for " + target + "]";
    }
}
