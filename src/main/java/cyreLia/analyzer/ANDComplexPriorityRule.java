/*
 * Priority rule that applies only when both sub-rules apply; the right rule is evaluated only if
 * the left one applies.
 */
package cyreLia.analyzer;

public class ANDComplexPriorityRule extends AbstractComplexPriorityRule {

	public ANDComplexPriorityRule(PriorityRule left,PriorityRule right) {
		super("("+left+" and "+right+")",left,right);
	}

	public boolean applies(PolicyBinaryConflict pbc) throws MyException {
		return (get_left().applies(pbc) && get_right().applies(pbc));
	}
	
	
}
