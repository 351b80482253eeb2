/*
 * Wraps an obligation policy and pairs it with an Executor and an EventHandler, both built in the
 * constructor. Enabling or disabling also registers or unregisters the event handler, so event
 * delivery follows the policy state. checkRefrains asks the refrain filter for the effective
 * actions on given targets. execute passes such a table to the executor, which looks entries up by
 * action name. getObligInfo copies each clause as a string into a summary object.
 */
package quaviLin.ponderMC.policyObjects;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

import quaviLin.eventService.events.PonderEventI;
import quaviLin.ponderMC.PonderMCimpl;
import quaviLin.ponderMC.gui.MainWindow;
import quaviLin.ponderMC.policyObjects.events.EventHandler;
import quaviLin.ponderMC.refrains.RefrainFilter;

import cyreLia.compiler.codeGen.interfaces.ObligActionI;
import cyreLia.compiler.codeGen.interfaces.ObligationI;
import cyreLia.utilities.policy.ObligInfo;

/**
 * ObligEnforcementObject extends EnforcementObject with behaviour specific 
 * to obligation policies, eg. executing their action clauses.
 */
public class ObligEnforcementObject extends EnforcementObject implements Serializable {

  private ObligationI obligation;
  /** The event handler for this policy. */
  private EventHandler eventHandler;
  /** The executor for this policy. */
  private Executor executor;
  /**
   * Stays null until setRefrainFilter is called, and checkRefrains dereferences it, so it must be
   * set first.
   */
  private RefrainFilter refrainFilter;

  private MainWindow mainWin;

  public ObligEnforcementObject(String name, ObligationI o, PonderMCimpl ponderMCimpl, MainWindow m) {
    super(name, o, ponderMCimpl);
	this.obligation = o;
	this.mainWin = m;

    executor = new Executor(ponderMCimpl, this.mainWin, this.obligation);
    // The handler is given this enforcement object and the obligation's event clause.
    eventHandler = new EventHandler(this, this.obligation.getEvent(), this.obligation, this.mainWin);
  }

  public void enable() {
    super.enable();
    // The state changes before the handler registers; disable mirrors this order by unregistering
    // after the state change.
    eventHandler.register();
  }

  public void disable() {
    super.disable();
    eventHandler.unregister();
  }

  public void setRefrainFilter(RefrainFilter refrainFilter) {
    this.refrainFilter = refrainFilter;
  }

  public ObligInfo getObligInfo() {
    ObligInfo oi = new ObligInfo(obligation.getName(), obligation.getDomainPath());
    String s;

	s = obligation.getSubject().getString();
    oi.setSubject(s);

    s = obligation.getTarget().getString();
    oi.setTarget(s);

    s = obligation.getActions().getString();
    oi.setActions(s);

    s = obligation.getEvent().getString();
    oi.setEvent(s);

    oi.setStatus(getStateStr());

    // The constraint clause is optional, and a missing one is recorded as an empty string rather
    // than null.
    if (obligation.getConstraint() != null) {
		s = obligation.getConstraint().getString();
		oi.setConstraint(s);
    } else {
	  oi.setConstraint("");
    }
    return oi;
  }

  public void execute(PonderEventI event, Hashtable a) {
    mainWin.setMessage("Executing Actions for: " + super.name );

    ObligActionI action = obligation.getActions();
    executor.execute(event, action, a);
  }

  public Hashtable checkRefrains(Vector targetObjs) {
    mainWin.setMessage("Checking the refrains for: " + super.name);
    // The returned table maps action names to EffectiveActionTarget entries, the form Executor
    // expects in execute.
    return refrainFilter.checkRefrains(obligation, targetObjs);
  }

}
