package cyreLia.compiler.codeGen.policyObjects;

import java.io.Serializable;

import cyreLia.compiler.codeGen.interfaces.SingleObligActionI;
import cyreLia.compiler.codeGen.interfaces.expressions.ActualParameterListI;

/**
 * SingleObligAction contains all the fields specific to a single obligation action. SingleObligAction extends the
 * ObligAction class, and contains all the methods/fields specific to a single obligation actions.
 *
 */
public class SingleObligAction extends ObligAction implements SingleObligActionI, Serializable
{
  private String name;

  /**
   * 1000 means subject and 1001 means target. Only 1001 is printed as a target.
   */
  private int type;

  private ActualParameterListI parameters;

  public SingleObligAction(String nm)
  {
    this.name = nm;
    // This default differs from NegAction, which defaults to target (1001).
    this.type = 1000; // subject type by default
    // A null parameter list prints as empty parentheses in getString.
    this.parameters = null; // null until set
  }

  // set the type of single obligation (e.g. target or subject)
  public void setType(int newType)
  {
    this.type = newType;
  }

  // set list of obligation action parameters
  public void setParameters(ActualParameterListI params)
  {
    this.parameters = params;
  }

  // used for discovering the type of obligation action (i.e. composite or single)
  public boolean getIsComposite()
  {
    return false;
  }

  public String getName()
  {
    return this.name;
  }

  /**
   * Get list of obligation action parameters.
   * 
   * @return the parameter list.
   */
  public ActualParameterListI getParameters()
  {
    return this.parameters;
  }

  /**
   * Get the type of single action (e.g. subject or target).
   * 
   * @return the type of action.
   */
  public int getType()
  {
    return this.type;
  }

  /**
   * Gets a string representation of the action and any parameters, in the same format as typed by the original user.
   * 
   * @return the string containing the action and parameters.
   */
  public String getString()
  {
    // determine the prefix as it is typed by the user (1001 is the target type)
    String prefix = "subject.";
    if (type == 1001)
    {
      prefix = "target.";
    }

    // get the list of parameters (if there are any)
    String params = new String();
    if (parameters != null)
    {
      params = parameters.getString();
    }

    // For example, "log" with type 1000 and no parameters gives "subject.log()". With type 1001
    // and parameters "a, b" it gives "target.log(a, b)".
    return prefix + name + "(" + params + ")";
  }
}
