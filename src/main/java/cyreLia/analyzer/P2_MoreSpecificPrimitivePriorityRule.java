/*
 * Mirror of the p1 rule: it holds when the conflict's second policy is more specific than its
 * first.
 */
package cyreLia.analyzer;

public class P2_MoreSpecificPrimitivePriorityRule extends AbstractPrimitivePriorityRule {


    public P2_MoreSpecificPrimitivePriorityRule() {
        super(" (p2.moreSpecific(p1)) ");
    }

    public boolean applies(PolicyBinaryConflict conf) throws MyException {
        AnalyzablePolicy a1 = conf.get_first();
        AnalyzablePolicy a2 = conf.get_second();
        return a2.more_specific(a1);
    }

    /**
     * All instances are equal. The shared hash 5 also matches the p1 rule, but equals still tells
     * the two classes apart.
     */
    public boolean equals(Object o) {
        return (o instanceof P2_MoreSpecificPrimitivePriorityRule);
    }

    public int hashCode() {
        return 5;
    }

}
