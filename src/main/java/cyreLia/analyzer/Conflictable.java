package cyreLia.analyzer;

/**
 * Items the ConflictAnalyzer compares; equals and hashCode decide its table keys.
 */
public  interface Conflictable  {
	
	//returns true if this policy conflicts with p
	public boolean conflicts(Conflictable p) throws MyException;
	
	//returns a description of policy
	public String toString();
	
	//detects internal inconsistency(unary)
	public FlagandDesc isinconsistent() throws MyException;
	
	public boolean equals(Object a);
	
		
	public int hashCode();
	
	

	
}
