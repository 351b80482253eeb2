package cyreLia.compiler.codeGen.intermediateCode;

import cyreLia.compiler.codeGen.interfaces.CompositePolicyI;
import cyreLia.compiler.semantics.objects.CompositePolicy;

/**
 * This class is an implementation
 * of composite policy types, such as groups, relations
 * and managed object structures.
 */

public class CompositePolicyICode implements CompositePolicyI{
	private CompositePolicy compPol;

	/* This is the iterator which can be used to get the policies defined
	 within this policy */

	private PolicyListIteratorI codeIterator;
	/*The type of this object */
	private int type;

	/**
	 * type is one of the composite codes 2000 to 2003 chosen by CodeIterator.
	 */
	public CompositePolicyICode(CompositePolicy compPol, int type) {
		this.compPol = compPol;
		// The iterator is built once over this policy's own environment. getIterator returns that
		// same object, so its cursor position carries over between callers.
		codeIterator = new CodeIterator(this.compPol.getEnv());
		this.type=type;
	}
	
	/**returns the name of this policy*/
	public String getName(){
		return compPol.getName();
	}

	/**returns the domain path of this policy*/
	public String getDomainPath(){
		return compPol.getLocation();

	}

	/**returns the type of this policy obect*/
	public int getType(){
		return type;
	}
	
	public String getSourceText(){
		return compPol.getSourceText();
	}
	
	/**returns the value of the attribute, 'istype'. 
	 * True or false*/
	public boolean getIsType(){
		return compPol.getIsType();
	}


	/**
	 * This method returns the CodeIterator over the environment of
	 * this composite policy object.
	 */
	public PolicyListIteratorI getIterator(){
		return codeIterator;
	}



}
