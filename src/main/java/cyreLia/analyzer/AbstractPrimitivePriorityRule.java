package cyreLia.analyzer;

//This is an abstract primitive priority rule.
//each priority rule is capable of returning a boolean value indicating its applicability
//to an instance of PolicyBinaryConflict


public abstract class AbstractPrimitivePriorityRule implements PriorityRule{
	public String description; //textual description
	
	public AbstractPrimitivePriorityRule(String s) {
		description=s;
	}
	
	public String toString() {
		return description;
	}
	
	public abstract boolean applies(PolicyBinaryConflict pbc) throws MyException;
	
	/**
	 * Subclasses must define equality; existing ones pair it with a constant hashCode per class.
	 */
	public abstract boolean equals(Object o);
	

	
	


}
