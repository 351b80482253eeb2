/*
 * Adds to a basic policy the delegated authorisation, the grantee, the actions and a modality.
 */
package cyreLia.compiler.codeGen.interfaces;

public interface DelegationI extends BasicPolicyI {

    /**
     * These share the values 1000 and 1001 with AUTH_PLUS and AUTH_MINUS, so a modality cannot be
     * told from a policy type by number.
     */
    public static final int DELEG_TYPE_POSITIVE       = 1000;
    public static final int DELEG_TYPE_NEGATIVE       = 1001;

    public PosAuthorisationI getAuthorisation();
    public SubjectTargetI getGrantee();
    public NegPolActionListI getActions();
    public int getModality();
}
