package cyreLia.compiler.codeGen.policyObjects.dse;

import java.io.Serializable;

import cyreLia.compiler.codeGen.interfaces.dse.DomainObjectI;
import cyreLia.compiler.codeGen.interfaces.dse.SingleAtDseI;

/**
 * Implemenation of the <code>SingleAtDseI</code> interface.
 * Represents a single dse of the form @n<Domain Object>
 */
public class SingleAtDse extends DomainScopeExpr implements SingleAtDseI, Serializable {

    /*
     * Stores at level
     */
    private int noOfLevels;

    /*
     * Domain Scope Object
     */
    private DomainObjectI domainObject;

    /**
     * Creates a new SingleAtDse object with the given at level and Domain Object.
     *
     * @param domainObject domain object for this singleAtDse
     * @param noOfLevels number of levels this singleAtDSE applies.
     */
    public SingleAtDse(DomainObjectI domainObject, int noOfLevels) {
        // The argument order is domain object first, level second. The level is stored unchecked,
        // so zero or negative values are kept.
        this.domainObject = domainObject;
        this.noOfLevels = noOfLevels;
    }

    /**
     * Returns the domain object for this singleAtDse.
     *
     * @return the domain object for this singleAtDse
     */
    public DomainObjectI getDomainObject() {
        return domainObject;
    }

    /**
     * Returns the number of levels of at this dse applies to.
     *
     * @return the number of levels of at this dse applies to
     */
    public int getNoOfLevels() {
        return noOfLevels;
    }

    /**
     * Get the type of this expression.
     *
     * @return the type of this expression.
     */
    public int getType() {
        // Code 1002 must stay distinct from the other DSE classes, which use 1000, 1001 and 1003.
        return 1002;
    }

    /**
     * Returns a string representation of the single dse. Used for debugging.
     *
     * @return A string representation of the dse.
     */
    public String getString() {
        // Level and object are joined with no separator, so level 2 on an object printing "/a"
        // gives "@2/a". A null domain object makes this throw.
        return "@" + noOfLevels + domainObject.getString();
    }
}
