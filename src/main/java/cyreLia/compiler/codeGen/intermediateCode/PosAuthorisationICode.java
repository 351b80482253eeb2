package cyreLia.compiler.codeGen.intermediateCode;

import java.util.LinkedList;

import cyreLia.compiler.codeGen.interfaces.BasicPolicyI;
import cyreLia.compiler.codeGen.interfaces.PosAuthActionListI;
import cyreLia.compiler.codeGen.interfaces.PosAuthorisationI;
import cyreLia.compiler.semantics.Symbol;
import cyreLia.compiler.semantics.objects.AuthPlus;

/**
 * This class is an implementation of positive authorisation policy types.
 */
public class PosAuthorisationICode extends BasicPolicyICode implements PosAuthorisationI{

/*Holds the main pond policy object*/
	private AuthPlus policy;

/**
	 * constructs an PosAuthorisationCode object for the given positive
	 * authorisation type.
	 */
	public PosAuthorisationICode(AuthPlus polObj){
	    super(polObj);
	    this.policy = polObj;
	}

	public int getType(){
	    return BasicPolicyI.AUTH_PLUS;
	}

	public void setActualParams(LinkedList actualParams){
	}

	public Object getActualParamAt(int pos){
	    return null;
	}

	public PosAuthActionListI getActions(){
	    return (PosAuthActionListI)policy.getEnv().get(Symbol.symbol("action")).getValue();
	}
}
