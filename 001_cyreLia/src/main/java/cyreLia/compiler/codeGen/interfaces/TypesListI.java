/*
 * Gives indexed access to type names, one name per position.
 */
package cyreLia.compiler.codeGen.interfaces;

public interface TypesListI {

    public String getTypeNameAt(int i);
}
