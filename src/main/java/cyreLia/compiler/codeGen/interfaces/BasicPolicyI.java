package cyreLia.compiler.codeGen.interfaces;

import java.util.LinkedList;

import cyreLia.compiler.codeGen.interfaces.constraints.ConstraintI;

/**this is an interface for basic policies. It contains methods common to 
 * all types of basic policy.
 */

public interface BasicPolicyI{

    /**
     * Codes returned by getType for basic policies. They run from 1000 to 1005 and stay clear of
     * the 2000 to 2003 codes that CodeIterator gives composite policies.
     */
    public static final int AUTH_PLUS = 1000;
    public static final int AUTH_MINUS = 1001;
    public static final int OBLIG = 1002;
    public static final int REFRAIN = 1003;
    public static final int DELEG_PLUS = 1004;
    public static final int DELEG_MINUS = 1005;
    
    /**returns the name of the policy*/
    public String getName();



    /**returns the domain path of the policy*/
    public String getDomainPath();

      
    /**returns the subject domain of the policy, either specified through the
     * subject attribute or the role in which this policy is defined.*/
    public SubjectTargetI getSubject();
    
    public void setSubject(SubjectTargetI s);
    
    /**returns the target domain of the policy*/
    public SubjectTargetI getTarget();
    
    public void setTarget(SubjectTargetI t);
    
    /**returns the constraint specified in the policy*/
    public ConstraintI getConstraint();
    
    
    /**returns an integer which indicates the type of polcy one has (i.e.,
     * oblig, refrain, etc.).*/
    public  int getType();
    
    /**
     * Takes the actual parameters given for this policy as an untyped list. getActualParamAt reads
     * them back by position.
     */
    public void setActualParams(LinkedList params);
    
    /**returns a given actual parameter specified by the given index
     */
    public Object getActualParamAt(int index);
    
}
