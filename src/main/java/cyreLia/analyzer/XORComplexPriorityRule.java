/*
 * A priority rule that applies to a conflict exactly when one of its two sub-rules applies and the
 * other does not.
 */
package cyreLia.analyzer;

public class XORComplexPriorityRule extends AbstractComplexPriorityRule {
	public XORComplexPriorityRule(PriorityRule pl,PriorityRule pr){
		super("("+pl+" xor "+pr+")",pl,pr);
	}
 
	public boolean applies(PolicyBinaryConflict pc) throws MyException{
		return (!(this.get_left().applies(pc) == this.get_right().applies(pc)));
	}
}
