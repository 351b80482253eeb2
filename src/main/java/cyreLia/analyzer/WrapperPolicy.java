/*
 * Wraps an AnalyzablePolicy so that printing the wrapper shows the policy's location.
 */
package cyreLia.analyzer;

public class WrapperPolicy {
	
	public AnalyzablePolicy p;
	
	public WrapperPolicy(AnalyzablePolicy p) {
		this.p = p;
	}

	public boolean equals(Object o) {
		return false;
		}
	
	public String toString() {
		return p.get_location();
	}
	
}
