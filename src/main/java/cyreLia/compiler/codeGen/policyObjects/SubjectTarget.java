package cyreLia.compiler.codeGen.policyObjects;

import java.io.Serializable;

import cyreLia.compiler.codeGen.interfaces.SubjectTargetI;
import cyreLia.compiler.codeGen.interfaces.dse.DomainScopeExprI;

/**
 * SubjectTarget contains the Domain Scope Expression (DSE) (e.g. "/myStuff/customers[Cust1,Cust2]") for an authorisation or obligation subject or target, and a
 * Boolean value indicating whether this is a subject or target. It also contains the type (if specified) of the
 * target in the form <<i>type</i>> (e.g. <rbac>).
 *
 */
public class SubjectTarget implements SubjectTargetI, Serializable
{
  // the domain scope expression of the subject/target
  private DomainScopeExprI dse;

  /**
   * Java defaults this to false, so the no-argument constructor builds a target until
   * setIsSubject(true) is called.
   */
  private boolean isSubject;

  // string containing type of subject/target
  private String type;

  /**
   * Constructor to create a filled DSE object.
   * 
   * @param dse the DSE for the subject/target
   * @param isSubject true if the target is a subject.
   */
  public SubjectTarget(DomainScopeExprI dse, boolean isSubject)
  {
    this.dse = dse;
    this.isSubject = isSubject;
    this.type = null;
  }

  /**
   * Constructor to create an empty (no components) DSE object. The DSE is added at a later stage.
   * 
   * @param isSubject true if this is a subject.
   */
  public SubjectTarget(boolean isSubject)
  {
    this.isSubject = isSubject;
    this.type = null;
  }

  /**
   * Constructor to create an empty (no components) DSE object. isSubject defaults to false.
   */
  public SubjectTarget()
  {
    this.type = null;
  }

  /**
   * Set the domain scope expression for the subject or target,
   * 
   * @param newDse the DSE contents.
   */
  public void setDse(DomainScopeExprI newDse)
  {
    this.dse = newDse;
  }

  /**
   * Set the type for the subject target (if necessary).
   * 
   * @param newType string containing the target type (supported types only).
   */
  public void setType(String newType)
  {
    this.type = newType;
  }

  /**
   * Gets a string containing the type of target as typed in by a user, less the "<" and ">" symbols (e.g. "rbac" when
   * <rbac> is specified within the path files). Null is returned if there is no type for this target.
   * 
   * @return the type of target.
   */
  public String getType()
  {
    return this.type;
  }

  /**
   * Gets the DSE object containing all the paths (with parameters) for this subject/target.
   * 
   * @return the DSE expression.
   */
  public DomainScopeExprI getDomainScopeExpression()
  {
    return this.dse;
  }

  /**
   * Is this object a subject object? This can be used in the cases where the same method is used for handling domain
   * scope expressions for subjects and targets.
   * 
   * @return true if subject, false otherwise (e.g. for a target).
   */
  public boolean isSubject()
  {
    return this.isSubject;
  }

  // sets whether this object is a subject or a target
  public void setIsSubject(boolean newVal)
  {
    this.isSubject = newVal;
  }

  /**
   * Gets a string containing all the paths for this target, preceded by the type if one is set. The string is in the
   * same format as typed in by the original user.
   * 
   * @return the list of paths as a string.
   */
  public String getString()
  {
    String str;

    // The type is wrapped in angle brackets and followed by one space. For example, type "rbac"
    // with paths "/a" gives "<rbac> /a".
    if (this.type != null)
    {
      str = "<" + type + "> " + dse.getString();
    }
    else
    {
      // Without a type, only the DSE text is returned, with no leading space.
      str = dse.getString();
    }

    return str;
  }
}
