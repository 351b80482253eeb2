/*
 * Indexed list of negative actions with its size and string form.
 */
package cyreLia.compiler.codeGen.interfaces;

public interface NegPolActionListI {

    public NegActionI getActionAt(int i);
    public int getSize();
    public String getString();
}
