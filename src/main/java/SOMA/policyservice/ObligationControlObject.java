package SOMA.policyservice;

import java.io.Serializable;

import cyreLia.compiler.codeGen.policyObjects.Obligation;

/** oggetto di controllo di un'obbligazione nel coordinatore: la politica e il suo stato (DORMANT, LOADED, ENABLED) */
public class ObligationControlObject implements Serializable {
    private Obligation policy;
    private String status = "DORMANT";

    public ObligationControlObject(Obligation policy) {
	this.policy = policy;
    }

    public Obligation getPolicy() {
	return policy;
    }

    public String getStatus() {
	return status;
    }

    public void setStatus(String status) {
	this.status = status;
    }

    public String toString() {
	return policy.getName() + "  " + policy.getSubject().getString() + "  " + status;
    }
}
