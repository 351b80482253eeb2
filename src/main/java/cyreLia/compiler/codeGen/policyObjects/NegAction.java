package cyreLia.compiler.codeGen.policyObjects;

import java.io.Serializable;

import cyreLia.compiler.codeGen.interfaces.NegActionI;

/**
 * NegAction contains a field indicating the name of a negative action and the type of action.
 *
 */
public class NegAction implements NegActionI, Serializable
{
  private String name;

  /**
   * 1001 marks a target action. Any other value is printed as a subject action.
   */
  private int type;

  /**
   * Constructor to create a negative action. The action is set to the default type of "target".
   * 
   * @param nm the action name to use (e.g. <i>healthCare, *</i>).
   */
  public NegAction(String nm)
  {
    // Unlike SingleObligAction, which defaults to 1000 (subject), a negative action defaults to
    // target.
    this.name = nm;
    this.type = 1001;
  }

  /**
   * Constructor to create a negative action. The action type is explicitly set.
   * 
   * @param nm the action name to use (e.g. *).
   * @param tp the action type to use.
   */
  public NegAction(String nm, int tp)
  {
    this.name = nm;
    this.type = tp;
  }

  public void setType(int newType)
  {
    this.type = newType;
  }

  public String getName()
  {
    return this.name;
  }

  // returns a string containing the action (i.e. as typed in the original path intermediate file)
  public String getString()
  {
    // check for a special name - currently only "*"
    if (name.equals("*"))
    {
      return name;
    }

    // 1001 is the target type
    String str = "subject.";
    if (type == 1001)
    {
      str = "target.";
    }

    // For example, "print" with type 1001 gives "target.print". No parentheses are added.
    return str + name;
  }

  public int getType()
  {
    return this.type;
  }
}
