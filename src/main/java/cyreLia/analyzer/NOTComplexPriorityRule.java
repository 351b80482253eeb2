/*
 * Negates one priority rule: it holds for a conflict exactly when the wrapped rule does not.
 */
package cyreLia.analyzer;

public class NOTComplexPriorityRule extends AbstractComplexPriorityRule {

    public NOTComplexPriorityRule(PriorityRule right) {
        // The wrapped rule is stored as the left operand with a null right, which is why applies
        // reads get_left().
        super("(not " + right + ")", right, null);
    }

    public boolean applies(PolicyBinaryConflict conf) throws MyException {
        return !(get_left().applies(conf));
    }
}
