package cyreLia.compiler.codeGen.policyObjects.dse;

import java.io.Serializable;

import cyreLia.compiler.codeGen.interfaces.dse.DomainObjectI;
import cyreLia.compiler.codeGen.interfaces.dse.SingleStarDseI;

/**
 * Implemenation of the <code>SingleStarDseI</code> interface.
 * Represents a single dse of the form *n<Domain Object>
 */
public class SingleStarDse extends DomainScopeExpr implements SingleStarDseI, Serializable {

    /*
     * Stores star level
     */
    private int noOfLevels;

    /*
     * Domain Scope Object
     */
    private DomainObjectI domainObject;

    /**
     * Creates a new SingleStarDse object with the given star level and Domain Object.
     *
     * @param noOfLevels number of levels this singleStarDSE applies.
     * @param domainObject domain object for this singleStarDse
     */
    public SingleStarDse(DomainObjectI domainObject, int noOfLevels) {
        // The argument order matches SingleAtDse: domain object first, level second. The level is
        // stored unchecked, so zero or negative values are kept.
        this.domainObject = domainObject;
        this.noOfLevels = noOfLevels;
    }

    /**
     * Returns the domain object for this singleStarDse.
     *
     * @return the domain object for this singleStarDse
     */
    public DomainObjectI getDomainObject() {
        return domainObject;
    }

    /**
     * Returns the number of levels of star this dse applies to.
     *
     * @return the number of levels of star this dse applies to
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
        // Code 1003 must stay distinct from the other DSE classes, which use 1000, 1001 and 1002.
        return 1003;
    }

    /**
     * Returns a string representation of the single dse. Used for debugging.
     *
     * @return A string representation of the dse.
     */
    public String getString() {
        // Level and object are joined with no separator, so level 3 on an object printing "/b"
        // gives "*3/b". A null domain object makes this throw.
        return "*" + noOfLevels + domainObject.getString();
    }
}
