package cyreLia.compiler.codeGen.policyObjects;

import java.io.Serializable;
import java.util.LinkedList;

import cyreLia.compiler.codeGen.interfaces.BasicPolicyI;
import cyreLia.compiler.codeGen.interfaces.SubjectTargetI;
import cyreLia.compiler.codeGen.interfaces.constraints.ConstraintI;
import cyreLia.compiler.codeGen.policyObjects.constraints.Constraint;

/**
 * BasicPolicy is the base class for all policy types, and contains the fields and methods common to all policy types.
 *
 */
public abstract class BasicPolicy implements BasicPolicyI, Serializable
{
  // fields which must be contained in all policy types
  private String name;
  /**
   * The two-argument constructor never sets these three, so they stay null until the setters run.
   */
  private String domainPath;
  private SubjectTargetI subject;
  private SubjectTargetI target;
  private ConstraintI constraint;
  private LinkedList actualParams;

  /**
   * Constructor used to create a basic policy.
   * 
   * @param name the name of the basic policy.
   * @param domainPath the domain of the basic policy.
   * @param subject the subject component of the basic policy.
   * @param target the target component of the basic policy.
   * @param constraint the constraint component of the basic policy.
   */
  public BasicPolicy(String name, String domainPath, SubjectTargetI subject, SubjectTargetI target, ConstraintI constraint)
  {
    this.name = name;
    this.domainPath = domainPath;
    this.subject = subject;
    this.target = target;
    this.constraint = constraint;
  }

  /**
   * Constructor used to create a basic policy without subject, target or constraint.
   * 
   * @param name the name of the basic policy.
   * @param domainPath the domain of the basic policy.
   */
  public BasicPolicy(String name, String domainPath)
  {
    this.name = name;
    this.domainPath = domainPath;
  }

  /**
   * Set the subject component of the basic policy.
   * 
   * @param subject the basic policy subject.
   */
  public void setSubject(SubjectTargetI subject)
  {
    this.subject = subject;
  }

  /**
   * Set the target component of the basic policy.
   * 
   * @param target the basic policy target.
   */
  public void setTarget(SubjectTargetI target)
  {
    this.target = target;
  }

  /**
   * Set the constraint component of the basic policy.
   * 
   * @param constraint the basic policy constraint.
   */
  public void setConstraint(Constraint constraint)
  {
    this.constraint = constraint;
  }

  /**
   * Gets the name of the basic policy.
   * 
   * @return the policy name.
   */
  public String getName()
  {
    return this.name;
  }

  /**
   * Gets the domain of the basic policy.
   * 
   * @return the policy domain.
   */
  public String getDomainPath()
  {
    return this.domainPath;
  }

  /**
   * Gets the subject component of the basic policy.
   * 
   * @return the policy subject.
   */
  public SubjectTargetI getSubject()
  {
    return this.subject;
  }

  /**
   * Gets the target component of the basic policy.
   * 
   * @return the policy target.
   */
  public SubjectTargetI getTarget()
  {
    return this.target;
  }

  /**
   * Gets the constraint component of the basic policy.
   * 
   * @return the policy constraint.
   */
  public ConstraintI getConstraint()
  {
    return this.constraint;
  }

  /**
   * Set the actual parameters the policy was instantiated with.
   *
   * @param params the actual parameters, in formal parameter order.
   */
  public void setActualParams(LinkedList params)
  {
    this.actualParams = params;
  }

  /**
   * Gets the actual parameter at the given position.
   *
   * @param index the position of the parameter.
   * @return the actual parameter.
   */
  public Object getActualParamAt(int index)
  {
    return this.actualParams.get(index);
  }

  // sub-class must implement this method
  public abstract int getType();
}
