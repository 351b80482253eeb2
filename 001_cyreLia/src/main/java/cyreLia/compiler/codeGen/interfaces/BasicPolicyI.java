/*
 * Declares the read-only view of one basic policy for the code generators: its name, domain path,
 * subject, optional target and constraint, and an integer type code.
 */
package cyreLia.compiler.codeGen.interfaces;

import cyreLia.compiler.codeGen.interfaces.constraints.ConstraintI;

public interface BasicPolicyI {

    /**
     * The six policy kinds are numbered consecutively from 1000.
     */
    public static final int AUTH_PLUS       = 1000;
    public static final int AUTH_MINUS      = 1001;
    public static final int OBLIG           = 1002;
    public static final int REFRAIN         = 1003;
    public static final int DELEG_PLUS      = 1004;
    public static final int DELEG_MINUS     = 1005;

    public String getName();
    public String getDomainPath();
    public SubjectTargetI getSubject();
    public SubjectTargetI getTarget(); //can be null
    public ConstraintI getConstraint(); //can be null
    public int getType();
}
