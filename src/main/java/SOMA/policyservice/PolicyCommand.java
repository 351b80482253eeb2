package SOMA.policyservice;

import SOMA.naming.PlaceID;
import SOMA.network.connection.Command;

/** Chiede al coordinatore del dominio di caricare (load), scaricare (unload), abilitare (enable) o
 * disabilitare (disable) una politica; il nuovo stato (PolicyStatusCommand) torna al place che chiede. */
public class PolicyCommand extends Command {
    private PlaceID sender;
    private String className;
    private String action;

    public PolicyCommand(PlaceID sender, String className, String action) {
	this.sender = sender;
	this.className = className;
	this.action = action;
    }

    public void run() {
	try {
	    if (action.equals("load")) env.Coord.loadPolicy(className, sender);
	    else if (action.equals("unload")) env.Coord.unloadPolicy(className, sender);
	    else if (action.equals("enable")) env.Coord.enablePolicy(className, sender);
	    else if (action.equals("disable")) env.Coord.disablePolicy(className, sender);
	} catch (Exception e) {
	    e.printStackTrace(env.err);
	}
	StatusRequestCommand.rispondi(env, sender, null, className);
    }

    public String toString() {
	return "[PolicyCommand " + action + " " + className + "]";
    }
}
