/*
 * Wraps a semantic Obligation for code generation, reporting kind OBLIG and reading the action and
 * event from the policy's environment under the symbols "action" and "event". Subject, target and
 * constraint lookups come from BasicPolicyICode, actual parameters are ignored, and getException
 * returns null.
 */
package cyreLia.compiler.codeGen.intermediateCode;

import java.util.LinkedList;

import cyreLia.compiler.codeGen.interfaces.BasicPolicyI;
import cyreLia.compiler.codeGen.interfaces.ExceptionI;
import cyreLia.compiler.codeGen.interfaces.ObligActionI;
import cyreLia.compiler.codeGen.interfaces.ObligationI;
import cyreLia.compiler.codeGen.interfaces.events.EventI;
import cyreLia.compiler.semantics.Symbol;
import cyreLia.compiler.semantics.objects.Obligation;

/**
 * This class is an implementation of obligation policy types.
 */

public class ObligationICode extends BasicPolicyICode implements ObligationI{
    
   
  
    
/*Holds the main pond policy object*/
	private Obligation policy;

/**
	 * constructs an ObligationCode object for the given obligation 
	 * authorisation passed. 
	 */
	public ObligationICode(Obligation polObj){	    
	    super(polObj);
	    this.policy = polObj;
	}
	
       
    public int getType(){
	    return BasicPolicyI.OBLIG;
	}
	
	
	 public void setActualParams(LinkedList actualParams){
	}
	
	public Object getActualParamAt(int pos){
	    return null;
	}
	
	/**
	 * The environment lookup is dereferenced directly, so a policy with no "action" entry throws
	 * NullPointerException instead of returning null; getEvent behaves the same way.
	 */
	public ObligActionI getActions(){
	    return (ObligActionI)policy.getEnv().get(Symbol.symbol("action")).getValue();
	}
	
	
	public EventI getEvent(){
	    return (EventI)policy.getEnv().get(Symbol.symbol("event")).getValue();
	}
	
	public ExceptionI getException(){
	    return null;
	    
	}
	
	 
}
