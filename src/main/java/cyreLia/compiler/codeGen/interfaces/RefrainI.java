/*
 * A basic policy whose actions come as a list of negative actions.
 */
package cyreLia.compiler.codeGen.interfaces;

public interface RefrainI extends BasicPolicyI {

    public NegPolActionListI getActions();
}
