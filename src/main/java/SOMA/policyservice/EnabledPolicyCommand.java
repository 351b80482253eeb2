/*
 * Reply to an enable request: if a policy console exists it shows ACTIVE and calls Done on its
 * semaforo; otherwise nothing happens.
 */
package SOMA.policyservice;

import SOMA.network.connection.Command;


public class EnabledPolicyCommand extends Command {
    
    public EnabledPolicyCommand() {
    }
    
    public void run() {
	if (super.env.policyConsole != null) {
	    super.env.policyConsole.STATUSField.setText("ACTIVE");
	    super.env.policyConsole.semaforo.Done();
	}
    }
    
    public String toString() {
	return "[EnabledPolicyCommand: Policy correctly enabled]";
    }
    
}
