/*
 * Holds an integer evaluation code, and toString turns codes 1000, 1001 and 1003 into relation
 * phrases and any other code into "undefined ".
 */
package cyreLia.analyzer;

public class WrapperEvaluationResult {

	public int eval;
	public WrapperEvaluationResult(int eval) {
		this.eval = eval;
	}
	
	public String toString() {
		if (this.eval == 1001)
			return " is overriden by ";
		if (this.eval == 1000)
			return " overrides ";
		if (this.eval == 1003)
			return " has undetermined prioriy against ";
		else 
			return "undefined ";
	}

}
