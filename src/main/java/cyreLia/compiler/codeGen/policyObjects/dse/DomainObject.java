package cyreLia.compiler.codeGen.policyObjects.dse;

import java.io.Serializable;

import cyreLia.compiler.codeGen.interfaces.dse.DomainObjectI;

/**
 * Represents a domain object.
 */
public abstract class DomainObject implements DomainObjectI, Serializable {

    /**
     * Returns the type of the domain object.
     *
     * @return the type of the domain object.
     */
    public abstract int getType();

    /**
     * Returns a string representation of the domain object. Used for debugging.
     *
     * @return A string representation of the domain object.
     */
    public abstract String getString();
}
