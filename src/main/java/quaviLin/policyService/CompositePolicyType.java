/*
 * Serializable composite-policy entry for a type: it carries the base types and the list of
 * instantiations passed at construction, exposes them through the CompositePolicyTypeI accessors,
 * and always answers true to getIsType.
 */
package quaviLin.policyService;

import java.io.Serializable;
import java.util.LinkedList;

import cyreLia.compiler.codeGen.interfaces.CompositePolicyTypeI;
import cyreLia.compiler.codeGen.interfaces.InstantiationsListI;
import cyreLia.compiler.codeGen.interfaces.TypesListI;

public class CompositePolicyType    extends CompositePolicyEntry
                                    implements CompositePolicyTypeI, Serializable {

    private TypesListI          baseTypes;
    private TypesListI          subTypes;
    private InstantiationsListI instList;

    /**
     * Keeps the caller's list objects themselves rather than copies, so later changes to those
     * lists show through getBaseTypes and getInstancesList.
     */
    public CompositePolicyType( String name, String domain, int type,
                                TypesListI baseTypes, InstantiationsListI instList) {
        super( name, domain, type);
        this.baseTypes = baseTypes;
        this.instList = instList;
    }

    public void instantiate( LinkedList formalIdList) { }

    public TypesListI getBaseTypes() {
        return this.baseTypes;
    }

    public TypesListI getSubTypes() {
        return this.subTypes;
    }

    public void addSubType( String subType) { }

    public InstantiationsListI getInstancesList() {
        return this.instList;
    }

    public boolean getIsType() {
        return true;
    }
}
