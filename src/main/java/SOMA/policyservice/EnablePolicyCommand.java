/*
 * Runs on the receiving place: asks its Coordinator to enable the policy by class name for the
 * sender place, then sends an EnabledPolicyCommand back to that sender. A failed send or any
 * exception is printed to env.err.
 */
package SOMA.policyservice;

import SOMA.naming.PlaceID;
import SOMA.network.connection.Command;

import cyreLia.compiler.codeGen.policyObjects.Obligation;


public class EnablePolicyCommand extends Command {

    private PlaceID sender;
    private Obligation policy;
    private String policyName;

    public EnablePolicyCommand(PlaceID vsender, Obligation vpolicy) {
      sender = vsender;
      policy = vpolicy;
    }

    public void run() {
      try {
	  super.env.Coord.enablePolicy(policy.getClass().getName(), sender);
	  if (! super.env.networkManager.sendCommand(sender, new EnabledPolicyCommand())) {
	      super.env.err.println("ERROR: couldnt SEND Status!");
	  }
      } catch (Exception e) {
	  e.printStackTrace(super.env.err);
      }
    }
}
