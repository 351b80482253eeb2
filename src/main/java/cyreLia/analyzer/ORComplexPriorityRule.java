/*
 * Combines two priority rules and holds for a conflict when either holds. The right rule is
 * evaluated only when the left one is false.
 */
package cyreLia.analyzer;

public class ORComplexPriorityRule extends AbstractComplexPriorityRule {

    public ORComplexPriorityRule(PriorityRule left, PriorityRule right) {
        super("(" + left + " or " + right + ")", left, right);
    }

    public boolean applies(PolicyBinaryConflict conf) throws MyException {
        return get_left().applies(conf) || get_right().applies(conf);
    }
}
