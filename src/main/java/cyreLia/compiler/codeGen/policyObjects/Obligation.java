package cyreLia.compiler.codeGen.policyObjects;

import java.io.Serializable;

import cyreLia.compiler.codeGen.interfaces.ExceptionI;
import cyreLia.compiler.codeGen.interfaces.ObligActionI;
import cyreLia.compiler.codeGen.interfaces.ObligationI;
import cyreLia.compiler.codeGen.interfaces.events.EventI;
import cyreLia.compiler.codeGen.policyObjects.constraints.Constraint;
import cyreLia.compiler.codeGen.policyObjects.events.Event;

/**
 * Obligation extends the BasicPolicy class and contains all the fields associated with an Obligation policy. 
 * 
 *
 */
public class Obligation extends BasicPolicy implements ObligationI, Serializable
{
  // fields
  private ObligAction actions;
  /**
   * The actions, event and exception stay null until their setters are called, whichever
   * constructor is used.
   */
  private Event event;
  /**
   * This is the package's own Exception class, not java.lang.Exception.
   */
  private Exception exception;

  // constructor
  public Obligation(String name, String domainPath, SubjectTarget subject, SubjectTarget target, Constraint constraint)
  {
    super(name, domainPath, subject, target, constraint);
  }

  // constructor
  public Obligation(String name, String domainPath)
  {
    super(name, domainPath);
  }

  // set actions
  public void setActions(ObligAction action)
  {
    this.actions = action;
  }

  // set event
  public void setEvent(Event event)
  {
    this.event = event;
  }

  // set exception
  public void setException(Exception exception)
  {
    this.exception = exception;
  }

  /**
   * Gets the actions associated with the obligation, as an ObligAction based object.
   * 
   * @return the obligation actions.
   */
  public ObligActionI getActions()
  {
    return this.actions;
  }

  /**
   * Gets the event associated with the obligation, as an EventI based object.
   * 
   * @return the event.
   */
  public EventI getEvent()
  {
    return this.event;
  }

  /**
   * Gets the exception, as an ExceptionI based object, associated with an obligation, or null if none was set.
   * 
   * @return the exception.
   */
  public ExceptionI getException()
  {
    return this.exception;
  }

  // policy type code for obligations
  public int getType()
  {
    // This code must stay distinct from Refrain's 1003 so the policy kinds remain distinguishable.
    return 1002;
  }
}
