/*
 * Holds a policy's name, lifecycle state and constraint handler for every kind of policy object. A
 * new object starts in the loaded state, and enable and disable move it between loaded and
 * enabled. Only setState can put it in any other state, such as dormant. checkConstraints resolves
 * the policy's target set and hands it to the constraint handler together with the event,
 * returning the handler's result.
 */
package quaviLin.ponderMC.policyObjects;

import java.util.Vector;

import quaviLin.eventService.events.PonderEventI;
import quaviLin.ponderMC.PonderMCimpl;
import quaviLin.ponderMC.policyObjects.constraints.ConstraintHandler;

import cyreLia.compiler.codeGen.interfaces.BasicPolicyI;

/**
 * Object contains the basic behaviour for all policy objects.
 * 
 * States:
 * Dormant - 1000
 * Loaded  - 1001
 * Enabled - 1002
 */
public class EnforcementObject {

  protected String name;
  protected int state;
  protected ConstraintHandler constraintHandler; 
  private BasicPolicyI policyObj;

  public EnforcementObject(String name, BasicPolicyI policyObj, PonderMCimpl ponderMCimpl) {

    this.name = name;
    this.state = Utils.POLICY_STATE_LOADED;
	this.policyObj = policyObj;
    // The handler is built once, from the constraint the policy has at construction time.
    constraintHandler = new ConstraintHandler(this.policyObj.getConstraint(), this.policyObj, ponderMCimpl);
  }
 
  public String getName() {
    return this.name;
  }

  public void enable() {
    this.state = Utils.POLICY_STATE_ENABLED;
  }

  public void disable() {
    // Disabling returns to loaded, not dormant, so the policy stays known but inactive.
    this.state = Utils.POLICY_STATE_LOADED;
  }

  public int getState() {
    return this.state;
  }

  /**
   * Any value other than loaded or enabled, including one stored through setState, is reported as
   * "Dormant".
   */
  public String getStateStr() {
	String state = "Dormant";
	if (this.state == Utils.POLICY_STATE_LOADED) state = "Loaded";
	if (this.state == Utils.POLICY_STATE_ENABLED) state = "Enabled";
	return state;	
  }

  public void setState(int state) {
    this.state = state;
  }

  public boolean isEnabled() {
    return this.state == Utils.POLICY_STATE_ENABLED;
  }

  public Vector checkConstraints(PonderEventI event) {
    System.out.println("Checking Constraints");

    // resolve the target objects of the policy
    Vector targetObjects = quaviLin.Utils.evaluateSet(policyObj.getTarget());

	return constraintHandler.evaluate(event, targetObjects);
  }
}
