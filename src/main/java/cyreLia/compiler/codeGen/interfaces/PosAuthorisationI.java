/*
 * A basic policy whose actions are a list of filtered positive actions.
 */
package cyreLia.compiler.codeGen.interfaces;

public interface PosAuthorisationI extends BasicPolicyI {
	
    public PosAuthActionListI getActions();
}
