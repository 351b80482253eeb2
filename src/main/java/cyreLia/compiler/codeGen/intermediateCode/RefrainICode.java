package cyreLia.compiler.codeGen.intermediateCode;

import java.util.LinkedList;

import cyreLia.compiler.codeGen.interfaces.BasicPolicyI;
import cyreLia.compiler.codeGen.interfaces.NegPolActionListI;
import cyreLia.compiler.codeGen.interfaces.RefrainI;
import cyreLia.compiler.semantics.Symbol;
import cyreLia.compiler.semantics.objects.Refrain;

/**
 * This class is an implementation of refrain policy types.
 */
public class RefrainICode extends BasicPolicyICode implements RefrainI{

/*Holds the main pond policy object*/
	private Refrain policy;

/**
	 * constructs an RefrainCode object for the given refrain policy.
	 */
	public RefrainICode(Refrain polObj){
	    super(polObj);
	    this.policy = polObj;
	}

	public int getType(){
	    return BasicPolicyI.REFRAIN;
	}

	public void setActualParams(LinkedList actualParams){
	}

	public Object getActualParamAt(int pos){
	    return null;
	}

	public NegPolActionListI getActions(){
	    return (NegPolActionListI)policy.getEnv().get(Symbol.symbol("action")).getValue();
	}
}
