package cyreLia.compiler.syntax.analysis;

import cyreLia.compiler.syntax.node.AActionPosAuthTypeBody;
import cyreLia.compiler.syntax.node.AAllPosAuthActions;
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
import cyreLia.compiler.syntax.node.APosAuthActionTail;
import cyreLia.compiler.syntax.node.APosAuthActions;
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
import cyreLia.compiler.syntax.node.PPosAuthActionTail;
import cyreLia.compiler.syntax.node.PPosAuthTypeBody;
import cyreLia.compiler.syntax.node.PSpecification;
import cyreLia.compiler.syntax.node.PTypeDefinition;
import cyreLia.compiler.syntax.node.Start;

/**
 * Walks a syntax tree depth first. For each node kind, caseX calls inX, visits the children left
 * to right in source order, then calls outX. Every inX and outX here forwards to defaultIn or
 * defaultOut. A subclass can act on all nodes by overriding those two, or on one kind by
 * overriding its in or out hook. Overriding a caseX method replaces the whole step for that kind:
 * the hooks and the descent into children run only if the override calls them.
 */
public class DepthFirstAdapter extends AnalysisAdapter
{
    public void inStart(Start node)
    {
        // Forwarding to defaultIn keeps the root consistent with every other node kind, so one
        // override of defaultIn also covers it.
        defaultIn(node);
    }

    public void outStart(Start node)
    {
        defaultOut(node);
    }

    /**
     * Called on entry to every node whose inX hook has not been overridden. It is empty here, so a
     * subclass that overrides nothing walks the tree without side effects.
     */
    public void defaultIn(@SuppressWarnings("unused") Node node)
    {
        // Do nothing
    }

    /**
     * Counterpart of defaultIn on exit. It runs only after all children of the node have been
     * visited, so it is the place for work that needs results gathered from the subtree.
     */
    public void defaultOut(@SuppressWarnings("unused") Node node)
    {
        // Do nothing
    }

    /**
     * Root of the walk. Unlike the other case methods, it does not test its children for null.
     * Both the specification and the end-of-file token must therefore be present, or the call
     * fails before outStart runs.
     */
    public void caseStart(Start node)
    {
        inStart(node);
        node.getPPonderSpecification().apply(this);
        // The end-of-file token is visited after the whole specification, so a handler for it sees
        // every other node already processed.
        node.getEOF().apply(this);
        // outStart is the last callback of a complete walk, which makes it the place to finish
        // work that needs the entire tree.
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
            // The list is copied to an array before the loop, so the number of iterations is fixed
            // by the list's size on entry. Children added to or removed from the list by a handler
            // during the walk do not change how many slots are visited. An empty list visits
            // nothing, but the in and out hooks still fire around it.
            Object temp[] = node.getSpecification().toArray();
            for(int i = 0; i < temp.length; i++)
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
        // A child that is null is skipped without error, and the enclosing in and out hooks run
        // either way. The same rule holds in every case method below except caseStart.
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
        // The section keyword is visited before the definitions that follow it, matching source
        // order.
        if(node.getType() != null)
        {
            node.getType().apply(this);
        }
        {
            // Type definitions are visited one by one in list order; each one is dispatched to the
            // case method for its concrete kind.
            Object temp[] = node.getTypeDefinition().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PTypeDefinition) temp[i]).apply(this);
            }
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
        if(node.getInst() != null)
        {
            node.getInst().apply(this);
        }
        {
            // Declarations are copied into an array before the loop and visited in list order, as
            // with the specification list.
            Object temp[] = node.getInstDeclaration().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PInstDeclaration) temp[i]).apply(this);
            }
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
        // Tokens are visited as well as subtrees. The name or path, the equals token, the actual
        // call declaration and the semicolon reach their handlers in that order.
        if(node.getIdentOrPath() != null)
        {
            node.getIdentOrPath().apply(this);
        }
        if(node.getEquals() != null)
        {
            node.getEquals().apply(this);
        }
        if(node.getActualCallDecl() != null)
        {
            node.getActualCallDecl().apply(this);
        }
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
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
        // The auth keyword and formal call declaration come before the body. The LBra and RBra
        // tokens are visited around the body list, so a handler sees the opening token before any
        // body element and the closing token after the last one.
        if(node.getAuthPlus() != null)
        {
            node.getAuthPlus().apply(this);
        }
        if(node.getFormalCallDecl() != null)
        {
            node.getFormalCallDecl().apply(this);
        }
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        {
            // An empty body list still visits both bracket tokens, so bracket handlers fire even
            // for a body with no elements.
            Object temp[] = node.getPosAuthTypeBody().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PPosAuthTypeBody) temp[i]).apply(this);
            }
        }
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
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
        // Same visiting order as caseAPosAuthType, with an ident or path in place of the formal
        // call declaration.
        if(node.getAuthPlus() != null)
        {
            node.getAuthPlus().apply(this);
        }
        if(node.getIdentOrPath() != null)
        {
            node.getIdentOrPath().apply(this);
        }
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        {
            // Same snapshot rule as in caseAPonderSpecification: the body elements are taken into
            // an array first and visited in list order.
            Object temp[] = node.getPosAuthTypeBody().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PPosAuthTypeBody) temp[i]).apply(this);
            }
        }
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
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
        if(node.getAuthPlus() != null)
        {
            node.getAuthPlus().apply(this);
        }
        {
            // Each element of the list is dispatched to the case method for its concrete kind. An
            // empty list visits only the auth keyword.
            Object temp[] = node.getInstantiation().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PInstantiation) temp[i]).apply(this);
            }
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

    public void caseAActionPosAuthTypeBody(AActionPosAuthTypeBody node)
    {
        inAActionPosAuthTypeBody(node);
        // Action keyword, then the action list, then the semicolon, in the order they are written.
        if(node.getAction() != null)
        {
            node.getAction().apply(this);
        }
        if(node.getPosAuthActions() != null)
        {
            node.getPosAuthActions().apply(this);
        }
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
        }
        outAActionPosAuthTypeBody(node);
    }

    public void inAPosAuthActions(APosAuthActions node)
    {
        defaultIn(node);
    }

    public void outAPosAuthActions(APosAuthActions node)
    {
        defaultOut(node);
    }

    public void caseAPosAuthActions(APosAuthActions node)
    {
        inAPosAuthActions(node);
        // The first action declaration is visited before the tail list, so actions reach their
        // handlers in the order written.
        if(node.getPosAuthActionDecl() != null)
        {
            node.getPosAuthActionDecl().apply(this);
        }
        {
            Object temp[] = node.getPosAuthActionTail().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PPosAuthActionTail) temp[i]).apply(this);
            }
        }
        outAPosAuthActions(node);
    }

    public void inAAllPosAuthActions(AAllPosAuthActions node)
    {
        defaultIn(node);
    }

    public void outAAllPosAuthActions(AAllPosAuthActions node)
    {
        defaultOut(node);
    }

    public void caseAAllPosAuthActions(AAllPosAuthActions node)
    {
        inAAllPosAuthActions(node);
        // This alternative holds only a star token. It is still visited, so token handlers see it
        // between the in and out hooks of its node.
        if(node.getStar() != null)
        {
            node.getStar().apply(this);
        }
        outAAllPosAuthActions(node);
    }

    public void inAPosAuthActionTail(APosAuthActionTail node)
    {
        defaultIn(node);
    }

    public void outAPosAuthActionTail(APosAuthActionTail node)
    {
        defaultOut(node);
    }

}
