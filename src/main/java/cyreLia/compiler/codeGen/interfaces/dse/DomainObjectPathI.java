/*
 * Simplest domain object form, given by nothing more than a path string.
 */
package cyreLia.compiler.codeGen.interfaces.dse;

public interface DomainObjectPathI extends DomainObjectI {

    public String getPath();
}
