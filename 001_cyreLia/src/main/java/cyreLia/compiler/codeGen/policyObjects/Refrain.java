package cyreLia.compiler.codeGen.policyObjects;

import java.io.Serializable;

import cyreLia.compiler.codeGen.interfaces.NegPolActionListI;
import cyreLia.compiler.codeGen.interfaces.RefrainI;
import cyreLia.compiler.codeGen.policyObjects.constraints.Constraint;

/**
 * Refrain extends the BasicPolicy class and contains all the fields associated with a refrain policy.
 *
 */
public abstract class Refrain extends BasicPolicy implements RefrainI, Serializable
{
  // fields
  private NegPolActionList actions;

  // constructor
  public Refrain(String name, String domainPath, SubjectTarget subject, SubjectTarget target, Constraint constraint)
  {
    super(name, domainPath, subject, target, constraint);
  }

  // constructor
  public Refrain(String name, String domainPath)
  {
    // The actions stay null until setActions is called.
    super(name, domainPath);
  }

  // set actions
  public void setActions(NegPolActionList actions)
  {
    this.actions = actions;
  }

  /**
   * Gets the actions associated with the refrain, as a NegPolActionListI based object.
   * 
   * @return the refrain actions.
   */
  public NegPolActionListI getActions()
  {
    // Returns the stored list itself, so later changes to it are visible through this getter.
    return this.actions;
  }
  
  // policy type code for refrains
  public int getType()
  {
    return 1003;
  }
}
