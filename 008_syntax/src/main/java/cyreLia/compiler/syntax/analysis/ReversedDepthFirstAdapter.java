package cyreLia.compiler.syntax.analysis;

import cyreLia.compiler.syntax.node.AActionPosAuthTypeBody;
import cyreLia.compiler.syntax.node.AAuthPlusPolicyInst;
import cyreLia.compiler.syntax.node.AAuthPlusPolicyType;
import cyreLia.compiler.syntax.node.ACommonPosAuthTypeBody;
import cyreLia.compiler.syntax.node.ADefPosAuthInst;
import cyreLia.compiler.syntax.node.ADelegPolicyInst;
import cyreLia.compiler.syntax.node.ADelegPolicyType;
import cyreLia.compiler.syntax.node.ADomainImportOrDomain;
import cyreLia.compiler.syntax.node.AGroupInstDeclaration;
import cyreLia.compiler.syntax.node.AGroupTypeDefinition;
import cyreLia.compiler.syntax.node.AImportImportOrDomain;
import cyreLia.compiler.syntax.node.AImportOrDomainSpecification;
import cyreLia.compiler.syntax.node.AInstanceSectionTypeOrInstance;
import cyreLia.compiler.syntax.node.AInstantiation;
import cyreLia.compiler.syntax.node.AInstantiationPosAuthInst;
import cyreLia.compiler.syntax.node.AMetaPolInstDeclaration;
import cyreLia.compiler.syntax.node.AMetaTypeDefinition;
import cyreLia.compiler.syntax.node.AMstructInstDeclaration;
import cyreLia.compiler.syntax.node.AMstructTypeDefinition;
import cyreLia.compiler.syntax.node.ANegPolicyInst;
import cyreLia.compiler.syntax.node.ANegPolicyType;
import cyreLia.compiler.syntax.node.AObligPolicyInst;
import cyreLia.compiler.syntax.node.AObligPolicyType;
import cyreLia.compiler.syntax.node.APolicyInstDeclaration;
import cyreLia.compiler.syntax.node.APolicyTypeDefinition;
import cyreLia.compiler.syntax.node.APonderSpecification;
import cyreLia.compiler.syntax.node.APosAuthType;
import cyreLia.compiler.syntax.node.ARelInstDeclaration;
import cyreLia.compiler.syntax.node.ARelTypeDefinition;
import cyreLia.compiler.syntax.node.ARoleInstDeclaration;
import cyreLia.compiler.syntax.node.ARoleTypeDefinition;
import cyreLia.compiler.syntax.node.ATypeOrInstanceSpecification;
import cyreLia.compiler.syntax.node.ATypeSectionTypeOrInstance;
import cyreLia.compiler.syntax.node.Node;
import cyreLia.compiler.syntax.node.PInstDeclaration;
import cyreLia.compiler.syntax.node.PInstantiation;
import cyreLia.compiler.syntax.node.PPosAuthTypeBody;
import cyreLia.compiler.syntax.node.PSpecification;
import cyreLia.compiler.syntax.node.PTypeDefinition;
import cyreLia.compiler.syntax.node.Start;

/**
 * Walks the syntax tree depth first but visits the children of each node in reverse: the last
 * child goes first, and each list runs from its last element down to its first. A subclass
 * overrides the in and out hooks to act on nodes. The in hook fires before any child is visited
 * and the out hook fires after all of them.
 */
public class ReversedDepthFirstAdapter extends AnalysisAdapter
{
    public void inStart(@SuppressWarnings("unused") Start node)
    {
        defaultIn(node);
    }

    public void outStart(@SuppressWarnings("unused") Start node)
    {
        defaultOut(node);
    }

    /**
     * This is the fallback for every in hook whose specific version is not overridden. Overriding
     * it here reaches every node type at once, but a specific in hook that is overridden no longer
     * reaches it.
     */
    public void defaultIn(@SuppressWarnings("unused") Node node)
    {
        // Do nothing
    }

    /**
     * This is the fallback for every out hook. Overriding a specific out hook bypasses it for that
     * node type.
     */
    public void defaultOut(@SuppressWarnings("unused") Node node)
    {
        // Do nothing
    }
    /**
     * The in hook, then the children, then the out hook. Moving a child call outside this pair
     * would break subclasses that track depth or scope between the two hooks.
     */
    public void caseStart(Start node)
    {
        inStart(node);
        // The EOF token is visited before the specification, so an out hook on EOF fires before
        // any specification node is seen.
        node.getEOF().apply(this);
        // The specification is visited last, so outStart fires only after the whole specification
        // subtree has been walked.
        node.getPPonderSpecification().apply(this);
        outStart(node);
    }
    public void inAPonderSpecification(APonderSpecification node)
    {
        defaultIn(node);
    }

    public void outAPonderSpecification(APonderSpecification node)
    {
        defaultOut(node);
    }

    public void caseAPonderSpecification(APonderSpecification node)
    {
        inAPonderSpecification(node);
        {
            // The elements are read by index from this array rather than from the list itself.
            Object[] temp = node.getSpecification().toArray();
            // The loop counts down from length-1 and stops at 0. An empty list has length 0, so
            // the body never runs, and the node still gets its in and out hooks.
            for(int i = temp.length-1; i >= 0 ; i--)
            {
                ((PSpecification) temp[i]).apply(this);
            }
        }
        outAPonderSpecification(node);
    }
    public void inAImportOrDomainSpecification(AImportOrDomainSpecification node)
    {
        defaultIn(node);
    }

    public void outAImportOrDomainSpecification(AImportOrDomainSpecification node)
    {
        defaultOut(node);
    }

    public void caseAImportOrDomainSpecification(AImportOrDomainSpecification node)
    {
        inAImportOrDomainSpecification(node);
        // An absent child is skipped rather than visited. The in and out hooks for this node fire
        // either way.
        if(node.getImportOrDomain() != null)
        {
            node.getImportOrDomain().apply(this);
        }
        outAImportOrDomainSpecification(node);
    }
    public void inATypeOrInstanceSpecification(ATypeOrInstanceSpecification node)
    {
        defaultIn(node);
    }

    public void outATypeOrInstanceSpecification(ATypeOrInstanceSpecification node)
    {
        defaultOut(node);
    }

    public void caseATypeOrInstanceSpecification(ATypeOrInstanceSpecification node)
    {
        inATypeOrInstanceSpecification(node);
        if(node.getTypeOrInstance() != null)
        {
            node.getTypeOrInstance().apply(this);
        }
        outATypeOrInstanceSpecification(node);
    }
    public void inAImportImportOrDomain(AImportImportOrDomain node)
    {
        defaultIn(node);
    }

    public void outAImportImportOrDomain(AImportImportOrDomain node)
    {
        defaultOut(node);
    }

    public void caseAImportImportOrDomain(AImportImportOrDomain node)
    {
        inAImportImportOrDomain(node);
        // A missing import statement leaves this node with only its in and out hooks.
        if(node.getImportStatement() != null)
        {
            node.getImportStatement().apply(this);
        }
        outAImportImportOrDomain(node);
    }
    public void inADomainImportOrDomain(ADomainImportOrDomain node)
    {
        defaultIn(node);
    }

    public void outADomainImportOrDomain(ADomainImportOrDomain node)
    {
        defaultOut(node);
    }

    public void caseADomainImportOrDomain(ADomainImportOrDomain node)
    {
        inADomainImportOrDomain(node);
        // A missing domain statement leaves this node with only its in and out hooks.
        if(node.getDomainStatement() != null)
        {
            node.getDomainStatement().apply(this);
        }
        outADomainImportOrDomain(node);
    }
    public void inATypeSectionTypeOrInstance(ATypeSectionTypeOrInstance node)
    {
        defaultIn(node);
    }

    public void outATypeSectionTypeOrInstance(ATypeSectionTypeOrInstance node)
    {
        defaultOut(node);
    }

    public void caseATypeSectionTypeOrInstance(ATypeSectionTypeOrInstance node)
    {
        inATypeSectionTypeOrInstance(node);
        {
            // The type definitions are walked from the last to the first before the single getType
            // child, so getType is the last child this node visits.
            Object[] temp = node.getTypeDefinition().toArray();
            for(int i = temp.length-1; i >= 0 ; i--)
            {
                ((PTypeDefinition) temp[i]).apply(this);
            }
        }
        // This runs only after every type definition has been visited.
        if(node.getType() != null)
        {
            node.getType().apply(this);
        }
        outATypeSectionTypeOrInstance(node);
    }
    public void inAInstanceSectionTypeOrInstance(AInstanceSectionTypeOrInstance node)
    {
        defaultIn(node);
    }

    public void outAInstanceSectionTypeOrInstance(AInstanceSectionTypeOrInstance node)
    {
        defaultOut(node);
    }

    public void caseAInstanceSectionTypeOrInstance(AInstanceSectionTypeOrInstance node)
    {
        inAInstanceSectionTypeOrInstance(node);
        {
            // The declarations are walked from the last to the first before getInst, so getInst is
            // the last child this node visits.
            Object[] temp = node.getInstDeclaration().toArray();
            for(int i = temp.length-1; i >= 0 ; i--)
            {
                ((PInstDeclaration) temp[i]).apply(this);
            }
        }
        if(node.getInst() != null)
        {
            node.getInst().apply(this);
        }
        outAInstanceSectionTypeOrInstance(node);
    }
    public void inAPolicyTypeDefinition(APolicyTypeDefinition node)
    {
        defaultIn(node);
    }

    public void outAPolicyTypeDefinition(APolicyTypeDefinition node)
    {
        defaultOut(node);
    }

    public void caseAPolicyTypeDefinition(APolicyTypeDefinition node)
    {
        inAPolicyTypeDefinition(node);
        if(node.getPolicyType() != null)
        {
            node.getPolicyType().apply(this);
        }
        outAPolicyTypeDefinition(node);
    }
    public void inAGroupTypeDefinition(AGroupTypeDefinition node)
    {
        defaultIn(node);
    }

    public void outAGroupTypeDefinition(AGroupTypeDefinition node)
    {
        defaultOut(node);
    }

    public void caseAGroupTypeDefinition(AGroupTypeDefinition node)
    {
        inAGroupTypeDefinition(node);
        if(node.getGroupType() != null)
        {
            node.getGroupType().apply(this);
        }
        outAGroupTypeDefinition(node);
    }
    public void inARoleTypeDefinition(ARoleTypeDefinition node)
    {
        defaultIn(node);
    }

    public void outARoleTypeDefinition(ARoleTypeDefinition node)
    {
        defaultOut(node);
    }

    public void caseARoleTypeDefinition(ARoleTypeDefinition node)
    {
        inARoleTypeDefinition(node);
        if(node.getRoleType() != null)
        {
            node.getRoleType().apply(this);
        }
        outARoleTypeDefinition(node);
    }
    public void inARelTypeDefinition(ARelTypeDefinition node)
    {
        defaultIn(node);
    }

    public void outARelTypeDefinition(ARelTypeDefinition node)
    {
        defaultOut(node);
    }

    public void caseARelTypeDefinition(ARelTypeDefinition node)
    {
        inARelTypeDefinition(node);
        if(node.getRelType() != null)
        {
            node.getRelType().apply(this);
        }
        outARelTypeDefinition(node);
    }
    public void inAMstructTypeDefinition(AMstructTypeDefinition node)
    {
        defaultIn(node);
    }

    public void outAMstructTypeDefinition(AMstructTypeDefinition node)
    {
        defaultOut(node);
    }

    public void caseAMstructTypeDefinition(AMstructTypeDefinition node)
    {
        inAMstructTypeDefinition(node);
        if(node.getMstructType() != null)
        {
            node.getMstructType().apply(this);
        }
        outAMstructTypeDefinition(node);
    }
    public void inAMetaTypeDefinition(AMetaTypeDefinition node)
    {
        defaultIn(node);
    }

    public void outAMetaTypeDefinition(AMetaTypeDefinition node)
    {
        defaultOut(node);
    }

    public void caseAMetaTypeDefinition(AMetaTypeDefinition node)
    {
        inAMetaTypeDefinition(node);
        if(node.getMetaType() != null)
        {
            node.getMetaType().apply(this);
        }
        outAMetaTypeDefinition(node);
    }
    public void inAAuthPlusPolicyType(AAuthPlusPolicyType node)
    {
        defaultIn(node);
    }

    public void outAAuthPlusPolicyType(AAuthPlusPolicyType node)
    {
        defaultOut(node);
    }

    public void caseAAuthPlusPolicyType(AAuthPlusPolicyType node)
    {
        inAAuthPlusPolicyType(node);
        // Each policy type case has one optional child. When that child is null, only the hooks of
        // this node fire.
        if(node.getPosAuthType() != null)
        {
            node.getPosAuthType().apply(this);
        }
        outAAuthPlusPolicyType(node);
    }
    public void inAObligPolicyType(AObligPolicyType node)
    {
        defaultIn(node);
    }

    public void outAObligPolicyType(AObligPolicyType node)
    {
        defaultOut(node);
    }

    public void caseAObligPolicyType(AObligPolicyType node)
    {
        inAObligPolicyType(node);
        if(node.getObligType() != null)
        {
            node.getObligType().apply(this);
        }
        outAObligPolicyType(node);
    }
    public void inANegPolicyType(ANegPolicyType node)
    {
        defaultIn(node);
    }

    public void outANegPolicyType(ANegPolicyType node)
    {
        defaultOut(node);
    }

    public void caseANegPolicyType(ANegPolicyType node)
    {
        inANegPolicyType(node);
        if(node.getNegPolType() != null)
        {
            node.getNegPolType().apply(this);
        }
        outANegPolicyType(node);
    }
    public void inADelegPolicyType(ADelegPolicyType node)
    {
        defaultIn(node);
    }

    public void outADelegPolicyType(ADelegPolicyType node)
    {
        defaultOut(node);
    }

    public void caseADelegPolicyType(ADelegPolicyType node)
    {
        inADelegPolicyType(node);
        if(node.getDelegType() != null)
        {
            node.getDelegType().apply(this);
        }
        outADelegPolicyType(node);
    }
    public void inAPolicyInstDeclaration(APolicyInstDeclaration node)
    {
        defaultIn(node);
    }

    public void outAPolicyInstDeclaration(APolicyInstDeclaration node)
    {
        defaultOut(node);
    }

    public void caseAPolicyInstDeclaration(APolicyInstDeclaration node)
    {
        inAPolicyInstDeclaration(node);
        if(node.getPolicyInst() != null)
        {
            node.getPolicyInst().apply(this);
        }
        outAPolicyInstDeclaration(node);
    }
    public void inAGroupInstDeclaration(AGroupInstDeclaration node)
    {
        defaultIn(node);
    }

    public void outAGroupInstDeclaration(AGroupInstDeclaration node)
    {
        defaultOut(node);
    }

    public void caseAGroupInstDeclaration(AGroupInstDeclaration node)
    {
        inAGroupInstDeclaration(node);
        if(node.getGroupInst() != null)
        {
            node.getGroupInst().apply(this);
        }
        outAGroupInstDeclaration(node);
    }
    public void inARoleInstDeclaration(ARoleInstDeclaration node)
    {
        defaultIn(node);
    }

    public void outARoleInstDeclaration(ARoleInstDeclaration node)
    {
        defaultOut(node);
    }

    public void caseARoleInstDeclaration(ARoleInstDeclaration node)
    {
        inARoleInstDeclaration(node);
        if(node.getRoleInst() != null)
        {
            node.getRoleInst().apply(this);
        }
        outARoleInstDeclaration(node);
    }
    public void inARelInstDeclaration(ARelInstDeclaration node)
    {
        defaultIn(node);
    }

    public void outARelInstDeclaration(ARelInstDeclaration node)
    {
        defaultOut(node);
    }

    public void caseARelInstDeclaration(ARelInstDeclaration node)
    {
        inARelInstDeclaration(node);
        if(node.getRelInst() != null)
        {
            node.getRelInst().apply(this);
        }
        outARelInstDeclaration(node);
    }
    public void inAMstructInstDeclaration(AMstructInstDeclaration node)
    {
        defaultIn(node);
    }

    public void outAMstructInstDeclaration(AMstructInstDeclaration node)
    {
        defaultOut(node);
    }

    public void caseAMstructInstDeclaration(AMstructInstDeclaration node)
    {
        inAMstructInstDeclaration(node);
        if(node.getMstructInst() != null)
        {
            node.getMstructInst().apply(this);
        }
        outAMstructInstDeclaration(node);
    }
    public void inAMetaPolInstDeclaration(AMetaPolInstDeclaration node)
    {
        defaultIn(node);
    }

    public void outAMetaPolInstDeclaration(AMetaPolInstDeclaration node)
    {
        defaultOut(node);
    }

    public void caseAMetaPolInstDeclaration(AMetaPolInstDeclaration node)
    {
        inAMetaPolInstDeclaration(node);
        if(node.getMetaInst() != null)
        {
            node.getMetaInst().apply(this);
        }
        outAMetaPolInstDeclaration(node);
    }
    public void inAAuthPlusPolicyInst(AAuthPlusPolicyInst node)
    {
        defaultIn(node);
    }

    public void outAAuthPlusPolicyInst(AAuthPlusPolicyInst node)
    {
        defaultOut(node);
    }

    public void caseAAuthPlusPolicyInst(AAuthPlusPolicyInst node)
    {
        inAAuthPlusPolicyInst(node);
        // Each policy instance case has one optional child. When that child is null, only the
        // hooks of this node fire.
        if(node.getPosAuthInst() != null)
        {
            node.getPosAuthInst().apply(this);
        }
        outAAuthPlusPolicyInst(node);
    }
    public void inAObligPolicyInst(AObligPolicyInst node)
    {
        defaultIn(node);
    }

    public void outAObligPolicyInst(AObligPolicyInst node)
    {
        defaultOut(node);
    }

    public void caseAObligPolicyInst(AObligPolicyInst node)
    {
        inAObligPolicyInst(node);
        if(node.getObligInst() != null)
        {
            node.getObligInst().apply(this);
        }
        outAObligPolicyInst(node);
    }
    public void inANegPolicyInst(ANegPolicyInst node)
    {
        defaultIn(node);
    }

    public void outANegPolicyInst(ANegPolicyInst node)
    {
        defaultOut(node);
    }

    public void caseANegPolicyInst(ANegPolicyInst node)
    {
        inANegPolicyInst(node);
        if(node.getNegPolInst() != null)
        {
            node.getNegPolInst().apply(this);
        }
        outANegPolicyInst(node);
    }
    public void inADelegPolicyInst(ADelegPolicyInst node)
    {
        defaultIn(node);
    }

    public void outADelegPolicyInst(ADelegPolicyInst node)
    {
        defaultOut(node);
    }

    public void caseADelegPolicyInst(ADelegPolicyInst node)
    {
        inADelegPolicyInst(node);
        if(node.getDelegInst() != null)
        {
            node.getDelegInst().apply(this);
        }
        outADelegPolicyInst(node);
    }
    public void inAInstantiation(AInstantiation node)
    {
        defaultIn(node);
    }

    public void outAInstantiation(AInstantiation node)
    {
        defaultOut(node);
    }

    public void caseAInstantiation(AInstantiation node)
    {
        inAInstantiation(node);
        // The semicolon is visited first and the identifier or path last. A subclass that collects
        // these children in a list gets them in this order.
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
        }
        if(node.getActualCallDecl() != null)
        {
            node.getActualCallDecl().apply(this);
        }
        if(node.getEquals() != null)
        {
            node.getEquals().apply(this);
        }
        // This child comes after the call declaration and the equals token, so a handler for it
        // already has the later children's results if it builds on them.
        if(node.getIdentOrPath() != null)
        {
            node.getIdentOrPath().apply(this);
        }
        outAInstantiation(node);
    }
    public void inAPosAuthType(APosAuthType node)
    {
        defaultIn(node);
    }

    public void outAPosAuthType(APosAuthType node)
    {
        defaultOut(node);
    }

    public void caseAPosAuthType(APosAuthType node)
    {
        inAPosAuthType(node);
        // The closing bracket comes before the body list and the opening bracket. Code that pairs
        // brackets on this walk sees the closing one first.
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        {
            // The body entries are walked from the last to the first, between the two brackets.
            Object[] temp = node.getPosAuthTypeBody().toArray();
            for(int i = temp.length-1; i >= 0 ; i--)
            {
                ((PPosAuthTypeBody) temp[i]).apply(this);
            }
        }
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        // The formal call declaration and then getAuthPlus come after the bracketed body, so
        // getAuthPlus is the last child of this node.
        if(node.getFormalCallDecl() != null)
        {
            node.getFormalCallDecl().apply(this);
        }
        if(node.getAuthPlus() != null)
        {
            node.getAuthPlus().apply(this);
        }
        outAPosAuthType(node);
    }
    public void inADefPosAuthInst(ADefPosAuthInst node)
    {
        defaultIn(node);
    }

    public void outADefPosAuthInst(ADefPosAuthInst node)
    {
        defaultOut(node);
    }

    public void caseADefPosAuthInst(ADefPosAuthInst node)
    {
        inADefPosAuthInst(node);
        // This uses the same reversed bracket order as caseAPosAuthType: the closing bracket, then
        // the body from the last to the first, then the opening bracket.
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        {
            Object[] temp = node.getPosAuthTypeBody().toArray();
            for(int i = temp.length-1; i >= 0 ; i--)
            {
                ((PPosAuthTypeBody) temp[i]).apply(this);
            }
        }
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        // The identifier or path and then getAuthPlus follow the bracketed body, so both are
        // visited after every body entry.
        if(node.getIdentOrPath() != null)
        {
            node.getIdentOrPath().apply(this);
        }
        if(node.getAuthPlus() != null)
        {
            node.getAuthPlus().apply(this);
        }
        outADefPosAuthInst(node);
    }
    public void inAInstantiationPosAuthInst(AInstantiationPosAuthInst node)
    {
        defaultIn(node);
    }

    public void outAInstantiationPosAuthInst(AInstantiationPosAuthInst node)
    {
        defaultOut(node);
    }

    public void caseAInstantiationPosAuthInst(AInstantiationPosAuthInst node)
    {
        inAInstantiationPosAuthInst(node);
        {
            // The instantiations are walked from the last to the first before getAuthPlus, which
            // is visited last.
            Object[] temp = node.getInstantiation().toArray();
            for(int i = temp.length-1; i >= 0 ; i--)
            {
                ((PInstantiation) temp[i]).apply(this);
            }
        }
        if(node.getAuthPlus() != null)
        {
            node.getAuthPlus().apply(this);
        }
        outAInstantiationPosAuthInst(node);
    }
    public void inACommonPosAuthTypeBody(ACommonPosAuthTypeBody node)
    {
        defaultIn(node);
    }

    public void outACommonPosAuthTypeBody(ACommonPosAuthTypeBody node)
    {
        defaultOut(node);
    }

    public void caseACommonPosAuthTypeBody(ACommonPosAuthTypeBody node)
    {
        inACommonPosAuthTypeBody(node);
        // When getPolicyElements is null, only the hooks of this node fire.
        if(node.getPolicyElements() != null)
        {
            node.getPolicyElements().apply(this);
        }
        outACommonPosAuthTypeBody(node);
    }
    public void inAActionPosAuthTypeBody(AActionPosAuthTypeBody node)
    {
        defaultIn(node);
    }

    public void outAActionPosAuthTypeBody(AActionPosAuthTypeBody node)
    {
        defaultOut(node);
    }

}
