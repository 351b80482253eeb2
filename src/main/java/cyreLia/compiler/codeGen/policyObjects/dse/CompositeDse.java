package cyreLia.compiler.codeGen.policyObjects.dse;

import java.io.Serializable;

import cyreLia.compiler.codeGen.interfaces.dse.CompositeDseI;
import cyreLia.compiler.codeGen.interfaces.dse.DomainScopeExprI;
import cyreLia.compiler.codeGen.interfaces.dse.DseOpI;

/**
 * Implemenation of the CompositeDseI interface. Represents the a domain
 * scope sub expression if the form (<DOMAIN SCOPE EXPRESSION> [+ - ^] <DOMAIN SCOPE EXPRESSION> )
 */
public class CompositeDse extends DomainScopeExpr implements CompositeDseI, Serializable {

    /*
     * Domain Scope expression on the left of the operator
     */

    private DomainScopeExprI leftDse;

    /*
     * Domain Scope expression on the right of the operator
     */
    private DomainScopeExprI rightDse;

    /*
     * Operator seperating the two domain scope expressions. +, - or ^
     */
    private DseOpI dseOp;

    /**
     * Creates a composite dse of the two expressions joined by the operator.
     *
     * @param dseOp the operator.
     * @param leftDse the dse on the left of the operator.
     * @param rightDse the dse on the right of the operator.
     */
    public CompositeDse(DseOpI dseOp, DomainScopeExprI leftDse, DomainScopeExprI rightDse) {
        this.dseOp = dseOp;
        this.leftDse = leftDse;
        this.rightDse = rightDse;
    }

    /**
     * Set the Dse Operator.
     *
     * @param dseOp the operator.
     */
    public void setDseOp(DseOpI dseOp) {
        this.dseOp = dseOp;
    }

    /**
     * Sets the left Dse of the operator.
     *
     * @param leftDse the dse object.
     */
    public void setLeftDse(DomainScopeExprI leftDse) {
        this.leftDse = leftDse;
    }

    /**
     * Sets the right Dse of the operator.
     *
     * @param rightDse the dse object.
     */
    public void setRightDse(DomainScopeExprI rightDse) {
        this.rightDse = rightDse;
    }

    /**
     * Returns the left Dse.
     *
     * @return the left Dse.
     */
    public DomainScopeExprI getLeftDse() {
        return leftDse;
    }

    /**
     * Returns the right Dse.
     *
     * @return the right Dse.
     */
    public DomainScopeExprI getRightDse() {
        return rightDse;
    }

    /**
     * Returns the operator.
     *
     * @return the operator.
     */
    public DseOpI getDseOp() {
        return dseOp;
    }

    /**
     * Get the type of this expression.
     *
     * @return the type of this expression.
     */
    public int getType() {
        // Code 1000 only has to be distinct among the DSE classes, which use 1000 to 1003.
        // CompositeConstraint uses the same value in its own family.
        return 1000;
    }

    /**
     * Returns a string representation of the composite DSE. Used for debugging.
     *
     * @return A string representation of the composite DSE.
     */
    public String getString() {
        // No spaces are added around the operator, so left "A", op "+" and right "B" print as
        // "(A+B)". Nested composites add their own parentheses.
        return "(" + leftDse.getString() + dseOp.getString() + rightDse.getString() + ")";
    }
}
