/*
 * One row of a policy engine's table: the subscription event, the policy id, the compiled
 * obligation and whether it is enabled; AgentObEngine.triggerPolicy skips disabled rows and only
 * fires rows whose event profile matches.
 */
package SOMA.policyservice;

import SOMA.EventService.SomaEvent;

import java.io.Serializable;

import cyreLia.compiler.codeGen.policyObjects.Obligation;

/** riga della tabella delle politiche di un motore: l'evento, la politica e se e' abilitata */
public class TabPolicy implements Serializable {
    private SomaEvent evento;
    private String policyID;
    private Obligation policy;
    private boolean enFlag;

    public TabPolicy(SomaEvent evento, String policyID, Obligation policy, boolean enFlag) {
	this.evento = evento;
	this.policyID = policyID;
	this.policy = policy;
	this.enFlag = enFlag;
    }

    /**
     * PolicyAgent.unloadPolicy unsubscribes from the dispatcher with this event.
     */
    public SomaEvent getEvent() {
	return evento;
    }

    public String getPolicyID() {
	return policyID;
    }

    public Obligation getPolicy() {
	return policy;
    }

    public boolean isEnabled() {
	return enFlag;
    }

    public void setEnFlag(boolean enFlag) {
	this.enFlag = enFlag;
    }

    public String toString() {
	// A disabled row is reported as LOADED, an enabled one as ENABLED.
	return policyID + (enFlag ? " ENABLED on " : " LOADED on ") + evento;
    }
}
