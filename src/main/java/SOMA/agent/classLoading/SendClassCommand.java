/*
 * Reply to a ClassRequestCommand. When run at the requesting place, it stores the bytes in the
 * waiting slot and wakes the blocked findFromRemote.
 */
package SOMA.agent.classLoading;

import SOMA.network.connection.Command;
import SOMA.utility.WaitAndTimeout;

public class SendClassCommand extends Command {

    private byte [] classData;

    private int classDataIndex;

    private int waitAndTimeoutIndex;

    public SendClassCommand (byte [] classData, int classDataIndex , int waitAndTimeoutIndex) {
        this.classData           	   = classData;
        this.classDataIndex        = classDataIndex;
        this.waitAndTimeoutIndex   = waitAndTimeoutIndex;
    }

    public void run() {
    	// The bytes are stored before Done is called, so the woken thread reads the data and not
    	// the placeholder. If the slots were already freed after a timeout, the get returns
    	// whatever is left there.
    	super.env.agentManager.indexStore.put (classDataIndex , classData);
        ( (WaitAndTimeout) super.env.agentManager.indexStore.get(waitAndTimeoutIndex)).Done();
    }

    public String toString() {
        return new StringBuffer().append("[SendClassCommand classDataIndex: ").append(classDataIndex).append("    waitAndTimeoutIndex: ").append(waitAndTimeoutIndex).append("]").toString();
    }
}
