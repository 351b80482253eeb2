package cyreLia.compiler.codeGen.intermediateCode;

import java.util.LinkedList;

import cyreLia.compiler.codeGen.interfaces.BasicPolicyI;
import cyreLia.compiler.codeGen.interfaces.NegAuthorisationI;
import cyreLia.compiler.codeGen.interfaces.NegPolActionListI;
import cyreLia.compiler.semantics.Symbol;
import cyreLia.compiler.semantics.objects.AuthMinus;

/**
 * This class is an implementation of negative authorisation policy types.
 */

public class NegAuthorisationICode extends BasicPolicyICode implements NegAuthorisationI{
    
/*Holds the main pond policy object*/
	private AuthMinus policy;

/**
	 * constructs an NegAuthorisationCode object for the given negative 
	 * authorisation type. 
	 */
	public NegAuthorisationICode(AuthMinus polObj){	    
	    // Keeps the AuthMinus under its own type, so getActions can reach its environment without
	    // a cast.
	    super(polObj);
	    this.policy = polObj;
	}
	
	
	public int getType(){
	    return BasicPolicyI.AUTH_MINUS;
	}
	
   public void setActualParams(LinkedList actualParams){
	}
	
	public Object getActualParamAt(int pos){
	    return null;
	}
	
	
	public NegPolActionListI getActions(){
	    // The action entry must exist, because the result of get() is dereferenced directly. The
	    // cast fails if the value is not a NegPolActionListI.
	    return (NegPolActionListI)policy.getEnv().get(Symbol.symbol("action")).getValue();
	}     
	
}
