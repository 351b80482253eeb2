/*
 * Shared base of single and composite obligation actions; getIsComposite tells which one.
 */
package cyreLia.compiler.codeGen.interfaces;

public interface ObligActionI {
    public boolean getIsComposite();
    public String getString();
}
