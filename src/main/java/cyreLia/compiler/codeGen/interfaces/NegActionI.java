/*
 * Names one negative-policy action, with its string form and type code.
 */
package cyreLia.compiler.codeGen.interfaces;

public interface NegActionI {
    public String getName();
    public String getString();
    public int getType();
}
