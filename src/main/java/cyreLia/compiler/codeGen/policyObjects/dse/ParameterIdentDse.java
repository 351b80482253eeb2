package cyreLia.compiler.codeGen.policyObjects.dse;

import java.io.Serializable;

import cyreLia.compiler.codeGen.interfaces.dse.ParameterIdentDseI;
import cyreLia.compiler.semantics.objects.ParameterIdent;

/**
 * A domain scope expression given by a formal parameter of a policy type;
 * the actual parameter replaces it when the type is instantiated.
 */
public class ParameterIdentDse extends DomainScopeExpr implements ParameterIdentDseI, Serializable {

    private ParameterIdent parameterIdent;

    public ParameterIdentDse(ParameterIdent parameterIdent) {
        this.parameterIdent = parameterIdent;
    }

    public ParameterIdent getParameterIdent() {
        return parameterIdent;
    }

    public int getType() {
        return PARAMETER_IDENT_DSE;
    }

    public String getString() {
        return parameterIdent.toString();
    }
}
