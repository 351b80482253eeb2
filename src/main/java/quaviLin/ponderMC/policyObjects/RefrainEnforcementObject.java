/*
 * Wraps a refrain policy, exposing its action and target clauses and building a RefrainInfo
 * summary of its clauses and state. Unlike the obligation wrapper it has no event handler, so
 * enabling or disabling only changes the inherited state.
 */
package quaviLin.ponderMC.policyObjects;

import java.io.Serializable;

import quaviLin.ponderMC.PonderMCimpl;

import cyreLia.compiler.codeGen.interfaces.NegPolActionListI;
import cyreLia.compiler.codeGen.interfaces.RefrainI;
import cyreLia.compiler.codeGen.interfaces.SubjectTargetI;
import cyreLia.utilities.policy.RefrainInfo;

/**
 * PolicyObject for Refrain policies.  
 */
public class RefrainEnforcementObject extends EnforcementObject implements Serializable {
  private RefrainI refrain;
  
  public RefrainEnforcementObject(String name, RefrainI refrain, PonderMCimpl pmc) {
    super(name, refrain, pmc);
    this.refrain = refrain;
  }

  public NegPolActionListI getActions() {
    return refrain.getActions();
  }

  public SubjectTargetI getTarget() {
    return refrain.getTarget();
  }
  
  public RefrainInfo getRefrainInfo() {
	String s;

    // The summary is identified by the policy's name and domain path.
    RefrainInfo si = new RefrainInfo(refrain.getName(), refrain.getDomainPath());

    s = refrain.getSubject().getString();
    si.setSubject(s);

    s = refrain.getTarget().getString();
    si.setTarget(s);

    s = refrain.getActions().getString();
    si.setActions(s);

    si.setStatus(getStateStr());

    // A refrain without a constraint gets an empty constraint string, not null.
    if (refrain.getConstraint() != null) {
		s = refrain.getConstraint().getString();
		si.setConstraint(s);
    } else {
	    si.setConstraint("");
    }
    return si;
  }

}
