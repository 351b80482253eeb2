package cyreLia.compiler.codeGen.policyObjects;

import java.io.Serializable;

import cyreLia.compiler.codeGen.interfaces.PosAuthActionI;
import cyreLia.compiler.codeGen.interfaces.filters.FilterListI;

/**
 * PosAuthAction contains a field indicating the name of a positive action and an object of the FilterListI class,
 * containing a list of filters for parameters.
 *
 */
public class PosAuthAction implements PosAuthActionI, Serializable
{
  private String name;

  private FilterListI filterList;

  /**
   * Constructor used to create positive authorisation actions.
   */
  public PosAuthAction(String nm)
  {
    this.name = nm;
    // Filters start null, so callers of getFilters must handle null.
    this.filterList = null;
  }

  public String getName()
  {
    return this.name;
  }

  public FilterListI getFilters()
  {
    return this.filterList;
  }

  /**
   * Gets a string containing the action, in the same format as requested/typed by the original user.
   * 
   * @return the string containing the action.
   */
  public String getString()
  {
    String path = new String();

    // "*" is returned as typed. Any other name gets empty parentheses, for example "print" becomes
    // "print()". Filters are never included in the text.
    if (this.name.equals("*"))
    {
      path = this.name;
    }
    else
    {
      path = this.name + "()";
    }

    return path;
  }
}
