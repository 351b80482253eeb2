package cyreLia.compiler.codeGen.policyObjects.dse;

import java.io.Serializable;

import cyreLia.compiler.codeGen.interfaces.dse.DomainObjectI;
import cyreLia.compiler.codeGen.interfaces.dse.SingleDseI;

/**
 * Implemenation of the <code>SingleDseI</code> interface.
 * Represents a single dse made of one domain object.
 */
public class SingleDse extends DomainScopeExpr implements SingleDseI, Serializable {

    /*
     * Domain Scope Object
     */
    private DomainObjectI domainObject;

    /**
     * Creates a new SingleDse object with the given Domain Object.
     *
     * @param domainObject domain object for this singleDSE
     */
    public SingleDse(DomainObjectI domainObject) {
        // The object is stored without a null check. getString delegates to it and throws if it is
        // null.
        this.domainObject = domainObject;
    }

    /**
     * Returns the domain object for this singleDse.
     *
     * @return the domain object for this singleDse
     */
    public DomainObjectI getDomainObject() {
        return domainObject;
    }

    /**
     * Get the type of this expression.
     *
     * @return the type of this expression.
     */
    public int getType() {
        // Code 1001 must stay distinct from the other DSE classes, which use 1000, 1002 and 1003.
        return 1001;
    }

    /**
     * Returns a string representation of the single dse. Used for debugging.
     *
     * @return A string representation of the dse.
     */
    public String getString() {
        // Prints exactly the object's string, with no prefix or level, unlike the at and star
        // forms.
        return domainObject.getString();
    }
}
