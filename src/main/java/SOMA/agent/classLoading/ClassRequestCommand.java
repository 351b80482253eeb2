/*
 * Request run at the agent's home place. It looks up class bytes in the agent store, then the
 * policy store, then the cache. The answer goes back to the sender as a SendClassCommand carrying
 * the bytes and both indexStore indices from the requester.
 */
package SOMA.agent.classLoading;

import SOMA.naming.PlaceID;
import SOMA.network.connection.Command;

public class ClassRequestCommand extends Command {

    private String className;

    private PlaceID sender;

    /**
     * Index of the requester's WaitAndTimeout in its own indexStore. It is only echoed back.
     */
    private int waitAndTimeoutIndex;

    /**
     * Index of the requester's slot for the bytes, also only echoed back.
     */
    private int classDataIndex;

    /**
     * Stays null if all three stores fail, and null is still sent back.
     */
    private byte [] classData = null;

    public ClassRequestCommand (String className , PlaceID sender , int classDataIndex ,int waitAndTimeoutIndex) {
        this.className                    = className;
        this.sender                       = sender;
        this.classDataIndex               = classDataIndex;
        this.waitAndTimeoutIndex          = waitAndTimeoutIndex;
    }

    public void run() {
   	try {
            System.out.println(new StringBuffer().append("ClassRequestCommand: classe ").append(className).append(" ricerca nella directory agents ... ").toString());
            classData = super.env.agentManager.agentClassManager.loadClassFile(className);
        } catch (Exception e) {
            try {
                System.out.println(new StringBuffer().append("ClassRequestCommand: classe ").append(className).append(" ricerca nella directory PonderPolicies ... ").toString());
                classData = super.env.agentManager.policyClassManager.loadClassFile(className);
            } 
	    catch(Exception e1){ 
		try  {
            	    System.out.println(new StringBuffer().append("ClassRequestCommand: classe ").append(className).append(" ricerca nella directory cache ... ").toString());
                    classData = super.env.agentManager.cacheClassManager.loadClassFile(className);
            	    } 
            	catch(Exception e2)
		    {
		    // Only the last store's exception is printed. The earlier ones are discarded.
		    e2.printStackTrace(super.env.err);
		    }
	    }
	}

        // If sending fails, the requester gets no reply and stays blocked until its timeout.
        if (!super.env.networkManager.sendCommand (sender , new SendClassCommand(classData , classDataIndex , waitAndTimeoutIndex))) {
            super.env.err.println(new StringBuffer().append("ERROR: couldnt SEND Class: ").append(className).toString());
        }
    }

    public String toString() {
        return new StringBuffer().append("[ClassRequestCommand ").append(className).append(" from ").append(sender).append(" classDataIndex: ").append(classDataIndex).append(
            "    waitAndTimeoutIndex: "
        ).append(waitAndTimeoutIndex).append("]").toString();
    }
}
