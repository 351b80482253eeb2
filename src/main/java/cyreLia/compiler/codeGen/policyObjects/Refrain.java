package cyreLia.compiler.codeGen.policyObjects;

import java.io.Serializable;

import cyreLia.compiler.codeGen.interfaces.NegPolActionListI;
import cyreLia.compiler.codeGen.interfaces.RefrainI;
import cyreLia.compiler.codeGen.policyObjects.constraints.Constraint;

public class Refrain extends BasicPolicy implements RefrainI, Serializable {

	/**
	 * Neither constructor sets this, so getActions returns null until setActions has run.
	 */
	private NegPolActionList actions;  			//The refrained actions
		
	public Refrain(String n, String ln, SubjectTarget s, SubjectTarget t, Constraint c) {
		super(n, ln, s, t, c);
	}
	
	public Refrain(String n, String ln) {
		super(n, ln);
	}
	
	
	// ---------------------------------
	// Set the actions list, used when parsing the actions of the Refrain 
	// ----------------------------------
	public void setActions(NegPolActionList a) {
		// Keeps the caller's list itself rather than a copy, and a later call replaces it.
		actions = a;
	}
	
	// -------------------------------
	// Return a reference to the refrain actions 
	// ------------------------------
	public NegPolActionListI getActions() {
		return actions;
	}
	
	// Policy type code for refrain policies
	public int getType() {
		return 1003;
	}
}
