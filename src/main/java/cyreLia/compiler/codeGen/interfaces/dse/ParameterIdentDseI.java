package cyreLia.compiler.codeGen.interfaces.dse;

import cyreLia.compiler.semantics.objects.ParameterIdent;

/**
 * This interface is for domain scope expressions, with parameter identifiers.
  */

public interface ParameterIdentDseI extends DomainScopeExprI{

	/**
	 * Returns the parameter identifier of this expression
	 */

	public ParameterIdent getParameterIdent();
	

	
}
