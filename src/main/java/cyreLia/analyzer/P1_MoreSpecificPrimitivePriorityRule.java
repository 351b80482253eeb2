/*
 * Priority rule that holds when the conflict's first policy is more specific than its second, as
 * judged by AnalyzablePolicy.more_specific.
 */
package cyreLia.analyzer;

public class P1_MoreSpecificPrimitivePriorityRule extends AbstractPrimitivePriorityRule {


    public P1_MoreSpecificPrimitivePriorityRule() {
        super("(p1.moreSpecific(p2))");
    }

    public boolean applies(PolicyBinaryConflict conf) throws MyException {
        return conf.get_first().more_specific(conf.get_second());
    }

    /**
     * All instances are equal and hash to 5, so a hashed collection keeps at most one of them.
     */
    public boolean equals(Object o) {
        return (o instanceof P1_MoreSpecificPrimitivePriorityRule);
    }

    public int hashCode() {
        return 5;
    }
}
