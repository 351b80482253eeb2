/*
 * Base for priority rules built from two sub-rules. It stores left and right plus a caller-given
 * description, which toString returns. Subclasses define how the two results combine in applies.
 */
package cyreLia.analyzer;

public abstract class AbstractComplexPriorityRule implements PriorityRule {
	public String description;
	public PriorityRule left;
	public PriorityRule right;
	public AbstractComplexPriorityRule(String description,PriorityRule left,PriorityRule right) {
		this.left=left;
		this.right=right;
		this.description=description;
	}
	
	public PriorityRule get_left() {
		return left;
	}

	public PriorityRule get_right() {
		return right;
	}
		
	public String toString() {
		return description;
	}

	public abstract boolean applies(PolicyBinaryConflict pbc) throws MyException;
		
		
	
}
