package cyreLia.compiler.syntax.analysis;

import cyreLia.compiler.syntax.node.AAtSignBasicDomainScopeExpr;
import cyreLia.compiler.syntax.node.ABasicConstAssign;
import cyreLia.compiler.syntax.node.ABasicDomainScopeExpr;
import cyreLia.compiler.syntax.node.ABooleanConstantDefAux;
import cyreLia.compiler.syntax.node.ACompositeDomainScopeExpr;
import cyreLia.compiler.syntax.node.AConstantDef;
import cyreLia.compiler.syntax.node.AConstraintDef;
import cyreLia.compiler.syntax.node.AConstraintParams;
import cyreLia.compiler.syntax.node.AConstraintSpec;
import cyreLia.compiler.syntax.node.ADeclDomainStatementBody;
import cyreLia.compiler.syntax.node.ADomainObjectBasicDomainScopeExpr;
import cyreLia.compiler.syntax.node.ADomainStatement;
import cyreLia.compiler.syntax.node.AExternTypeConstantDefAux;
import cyreLia.compiler.syntax.node.AExternalSpec;
import cyreLia.compiler.syntax.node.AIdentImportPath;
import cyreLia.compiler.syntax.node.AImportStatement;
import cyreLia.compiler.syntax.node.AIntConstantDefAux;
import cyreLia.compiler.syntax.node.AIntersectDomainOp;
import cyreLia.compiler.syntax.node.ALibActionDomainStatementBody;
import cyreLia.compiler.syntax.node.AMinusDomainOp;
import cyreLia.compiler.syntax.node.ANextDomainScopeExpr;
import cyreLia.compiler.syntax.node.AParBasicDomainScopeExpr;
import cyreLia.compiler.syntax.node.APathImportPath;
import cyreLia.compiler.syntax.node.APlusDomainOp;
import cyreLia.compiler.syntax.node.ARealConstantDefAux;
import cyreLia.compiler.syntax.node.ASetConstAssign;
import cyreLia.compiler.syntax.node.ASetConstantDefAux;
import cyreLia.compiler.syntax.node.ASingleObjBasicDomainScopeExpr;
import cyreLia.compiler.syntax.node.AStarBasicDomainScopeExpr;
import cyreLia.compiler.syntax.node.AStringConstantDefAux;
import cyreLia.compiler.syntax.node.ATypeConstAssign;
import cyreLia.compiler.syntax.node.AUserTypeConstantDefAux;
import cyreLia.compiler.syntax.node.AVarDeclDomainStatementBody;
import cyreLia.compiler.syntax.node.PBasicConstAssign;
import cyreLia.compiler.syntax.node.PDomainStatementBody;
import cyreLia.compiler.syntax.node.PImportPath;
import cyreLia.compiler.syntax.node.PSetConstAssign;
import cyreLia.compiler.syntax.node.PTypeConstAssign;

/**
 * Walks the syntax tree depth first. Each case method calls the node's in hook, applies every
 * non-null child in the fixed order written in that method, then calls the node's out hook.
 * Subclasses override a hook or a case method to act on a node type.
 */
public class DepthFirstAdapter extends AnalysisAdapter
{
    /** Optional constraint parameters part */
    public void inAConstraintParams(@SuppressWarnings("unused") AConstraintParams node)
    {
        // An override of an in or out hook that does not call super bypasses defaultIn or
        // defaultOut for that node type only. Other node types are unaffected.
        defaultIn(node);
    }

    public void outAConstraintParams(@SuppressWarnings("unused") AConstraintParams node)
    {
        // The out hook runs after every child of the node has finished both of its hooks.
        defaultOut(node);
    }

    /** Specification of any constraint */
    public void inAConstraintSpec(@SuppressWarnings("unused") AConstraintSpec node)
    {
        defaultIn(node);
    }

    public void outAConstraintSpec(@SuppressWarnings("unused") AConstraintSpec node)
    {
        defaultOut(node);
    }

    /** Any constant definition */
    public void inAConstantDef(@SuppressWarnings("unused") AConstantDef node)
    {
        defaultIn(node);
    }

    public void outAConstantDef(@SuppressWarnings("unused") AConstantDef node)
    {
        defaultOut(node);
    }

    /** Specific aux int constant definition */
    public void inAIntConstantDefAux(@SuppressWarnings("unused") AIntConstantDefAux node)
    {
        defaultIn(node);
    }

    public void outAIntConstantDefAux(@SuppressWarnings("unused") AIntConstantDefAux node)
    {
        defaultOut(node);
    }

    /** Specific aux real constant definition */
    public void inARealConstantDefAux(@SuppressWarnings("unused") ARealConstantDefAux node)
    {
        defaultIn(node);
    }

    public void outARealConstantDefAux(@SuppressWarnings("unused") ARealConstantDefAux node)
    {
        defaultOut(node);
    }

    /** Specific aux string constant definition */
    public void inAStringConstantDefAux(@SuppressWarnings("unused") AStringConstantDefAux node)
    {
        defaultIn(node);
    }

    public void outAStringConstantDefAux(@SuppressWarnings("unused") AStringConstantDefAux node)
    {
        defaultOut(node);
    }

    /** Specific aux boolean constant definition */
    public void inABooleanConstantDefAux(@SuppressWarnings("unused") ABooleanConstantDefAux node)
    {
        defaultIn(node);
    }

    public void outABooleanConstantDefAux(@SuppressWarnings("unused") ABooleanConstantDefAux node)
    {
        defaultOut(node);
    }

    /** Specific aux set constant definition */
    public void inASetConstantDefAux(@SuppressWarnings("unused") ASetConstantDefAux node)
    {
        defaultIn(node);
    }

    public void outASetConstantDefAux(@SuppressWarnings("unused") ASetConstantDefAux node)
    {
        defaultOut(node);
    }

    /** Specific aux extern type constant definition */
    public void inAExternTypeConstantDefAux(@SuppressWarnings("unused") AExternTypeConstantDefAux node)
    {
        defaultIn(node);
    }

    public void outAExternTypeConstantDefAux(@SuppressWarnings("unused") AExternTypeConstantDefAux node)
    {
        defaultOut(node);
    }

    /** Specific aux user type constant definition */
    public void inAUserTypeConstantDefAux(@SuppressWarnings("unused") AUserTypeConstantDefAux node)
    {
        defaultIn(node);
    }

    public void outAUserTypeConstantDefAux(@SuppressWarnings("unused") AUserTypeConstantDefAux node)
    {
        defaultOut(node);
    }

    /** Basic type constant assignment */
    public void inABasicConstAssign(@SuppressWarnings("unused") ABasicConstAssign node)
    {
        defaultIn(node);
    }

    public void outABasicConstAssign(@SuppressWarnings("unused") ABasicConstAssign node)
    {
        defaultOut(node);
    }

    /** Set type constant assignment */
    public void inASetConstAssign(@SuppressWarnings("unused") ASetConstAssign node)
    {
        defaultIn(node);
    }

    public void outASetConstAssign(@SuppressWarnings("unused") ASetConstAssign node)
    {
        defaultOut(node);
    }

    /** User defined type constant assignment */
    public void inATypeConstAssign(@SuppressWarnings("unused") ATypeConstAssign node)
    {
        defaultIn(node);
    }

    public void outATypeConstAssign(@SuppressWarnings("unused") ATypeConstAssign node)
    {
        defaultOut(node);
    }

    /** External specification */
    public void inAExternalSpec(@SuppressWarnings("unused") AExternalSpec node)
    {
        defaultIn(node);
    }

    public void outAExternalSpec(@SuppressWarnings("unused") AExternalSpec node)
    {
        defaultOut(node);
    }

    /** Import statement */
    public void inAImportStatement(@SuppressWarnings("unused") AImportStatement node)
    {
        defaultIn(node);
    }

    public void outAImportStatement(@SuppressWarnings("unused") AImportStatement node)
    {
        defaultOut(node);
    }

    /** Import path type */
    public void inAPathImportPath(@SuppressWarnings("unused") APathImportPath node)
    {
        defaultIn(node);
    }

    public void outAPathImportPath(@SuppressWarnings("unused") APathImportPath node)
    {
        defaultOut(node);
    }

    /** Identifier import path type */
    public void inAIdentImportPath(@SuppressWarnings("unused") AIdentImportPath node)
    {
        defaultIn(node);
    }

    public void outAIdentImportPath(@SuppressWarnings("unused") AIdentImportPath node)
    {
        defaultOut(node);
    }

    /** Domain statement */
    public void inADomainStatement(@SuppressWarnings("unused") ADomainStatement node)
    {
        defaultIn(node);
    }

    public void outADomainStatement(@SuppressWarnings("unused") ADomainStatement node)
    {
        defaultOut(node);
    }

    /** Variable declaration domain statement body type */
    public void inAVarDeclDomainStatementBody(@SuppressWarnings("unused") AVarDeclDomainStatementBody node)
    {
        defaultIn(node);
    }

    public void outAVarDeclDomainStatementBody(@SuppressWarnings("unused") AVarDeclDomainStatementBody node)
    {
        defaultOut(node);
    }

    /** Domain declaration body type */
    public void inADeclDomainStatementBody(@SuppressWarnings("unused") ADeclDomainStatementBody node)
    {
        defaultIn(node);
    }

    public void outADeclDomainStatementBody(@SuppressWarnings("unused") ADeclDomainStatementBody node)
    {
        defaultOut(node);
    }

    /** Library action call domain statement body type */
    public void inALibActionDomainStatementBody(@SuppressWarnings("unused") ALibActionDomainStatementBody node)
    {
        defaultIn(node);
    }

    public void outALibActionDomainStatementBody(@SuppressWarnings("unused") ALibActionDomainStatementBody node)
    {
        defaultOut(node);
    }

    /** Basic domain expression type */
    public void inABasicDomainScopeExpr(@SuppressWarnings("unused") ABasicDomainScopeExpr node)
    {
        defaultIn(node);
    }

    public void outABasicDomainScopeExpr(@SuppressWarnings("unused") ABasicDomainScopeExpr node)
    {
        defaultOut(node);
    }

    /** Composite domain expression type */
    public void inACompositeDomainScopeExpr(@SuppressWarnings("unused") ACompositeDomainScopeExpr node)
    {
        defaultIn(node);
    }

    public void outACompositeDomainScopeExpr(@SuppressWarnings("unused") ACompositeDomainScopeExpr node)
    {
        defaultOut(node);
    }

    /** More domain expression type */
    public void inANextDomainScopeExpr(@SuppressWarnings("unused") ANextDomainScopeExpr node)
    {
        defaultIn(node);
    }

    public void outANextDomainScopeExpr(@SuppressWarnings("unused") ANextDomainScopeExpr node)
    {
        defaultOut(node);
    }

    /** Domain object domain expression type */
    public void inADomainObjectBasicDomainScopeExpr(@SuppressWarnings("unused") ADomainObjectBasicDomainScopeExpr node)
    {
        defaultIn(node);
    }

    public void outADomainObjectBasicDomainScopeExpr(@SuppressWarnings("unused") ADomainObjectBasicDomainScopeExpr node)
    {
        defaultOut(node);
    }

    /** Singleton domain object domain expression type */
    public void inASingleObjBasicDomainScopeExpr(@SuppressWarnings("unused") ASingleObjBasicDomainScopeExpr node)
    {
        defaultIn(node);
    }

    public void outASingleObjBasicDomainScopeExpr(@SuppressWarnings("unused") ASingleObjBasicDomainScopeExpr node)
    {
        defaultOut(node);
    }

    /** Star domain object domain expression type */
    public void inAStarBasicDomainScopeExpr(@SuppressWarnings("unused") AStarBasicDomainScopeExpr node)
    {
        defaultIn(node);
    }

    public void outAStarBasicDomainScopeExpr(@SuppressWarnings("unused") AStarBasicDomainScopeExpr node)
    {
        defaultOut(node);
    }

    /** At sign domain object domain expression type */
    public void inAAtSignBasicDomainScopeExpr(@SuppressWarnings("unused") AAtSignBasicDomainScopeExpr node)
    {
        defaultIn(node);
    }

    public void outAAtSignBasicDomainScopeExpr(@SuppressWarnings("unused") AAtSignBasicDomainScopeExpr node)
    {
        defaultOut(node);
    }

    /** Parenthesized domain expression type */
    public void inAParBasicDomainScopeExpr(@SuppressWarnings("unused") AParBasicDomainScopeExpr node)
    {
        defaultIn(node);
    }

    public void outAParBasicDomainScopeExpr(@SuppressWarnings("unused") AParBasicDomainScopeExpr node)
    {
        defaultOut(node);
    }

    /** Plus domain operator type */
    public void inAPlusDomainOp(@SuppressWarnings("unused") APlusDomainOp node)
    {
        defaultIn(node);
    }

    public void outAPlusDomainOp(@SuppressWarnings("unused") APlusDomainOp node)
    {
        defaultOut(node);
    }

    /** Minus domain operator type */
    public void inAMinusDomainOp(@SuppressWarnings("unused") AMinusDomainOp node)
    {
        defaultIn(node);
    }

    public void outAMinusDomainOp(@SuppressWarnings("unused") AMinusDomainOp node)
    {
        defaultOut(node);
    }

    /** Intersect domain operator type */
    public void inAIntersectDomainOp(@SuppressWarnings("unused") AIntersectDomainOp node)
    {
        defaultIn(node);
    }

    public void caseAConstraintDef(AConstraintDef node)
    {
        // The in hook runs before any child and the out hook after all of them. An override of
        // outAConstraintDef therefore sees whatever the child visits left behind.
        inAConstraintDef(node);
        // A null child is skipped without error, and the remaining children are still visited in
        // order.
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
        if(node.getConstraintParams() != null)
        {
            node.getConstraintParams().apply(this);
        }
        if(node.getEquals() != null)
        {
            node.getEquals().apply(this);
        }
        if(node.getConstraintSpec() != null)
        {
            node.getConstraintSpec().apply(this);
        }
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
        }
        outAConstraintDef(node);
    }

    public void caseAConstraintParams(AConstraintParams node)
    {
        inAConstraintParams(node);
        if(node.getLPar() != null)
        {
            node.getLPar().apply(this);
        }
        if(node.getFormalParameters() != null)
        {
            node.getFormalParameters().apply(this);
        }
        if(node.getRPar() != null)
        {
            node.getRPar().apply(this);
        }
        outAConstraintParams(node);
    }

    public void caseAConstraintSpec(AConstraintSpec node)
    {
        inAConstraintSpec(node);
        if(node.getExpression() != null)
        {
            node.getExpression().apply(this);
        }
        outAConstraintSpec(node);
    }

    public void caseAConstantDef(AConstantDef node)
    {
        inAConstantDef(node);
        // The single aux child picks the concrete constant kind. Dispatch goes through that
        // child's own apply, so the matching case method below runs.
        if(node.getConstantDefAux() != null)
        {
            node.getConstantDefAux().apply(this);
        }
        outAConstantDef(node);
    }

    public void caseAIntConstantDefAux(AIntConstantDefAux node)
    {
        inAIntConstantDefAux(node);
        if(node.getInt() != null)
        {
            node.getInt().apply(this);
        }
        {
            // The children are read into an array once, before any of them is visited, and the
            // loop walks that array rather than the live list. When the list is empty the loop
            // runs no iterations, but the in and out hooks on either side still fire.
            Object temp[] = node.getBasicConstAssign().toArray();
            // Every element must be a PBasicConstAssign, or the cast throws ClassCastException.
            for(int i = 0; i < temp.length; i++)
            {
                ((PBasicConstAssign) temp[i]).apply(this);
            }
        }
        outAIntConstantDefAux(node);
    }

    public void caseARealConstantDefAux(ARealConstantDefAux node)
    {
        inARealConstantDefAux(node);
        if(node.getReal() != null)
        {
            node.getReal().apply(this);
        }
        {
            // The array is taken once before visiting. An empty list visits nothing between the in
            // and out hooks.
            Object temp[] = node.getBasicConstAssign().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PBasicConstAssign) temp[i]).apply(this);
            }
        }
        outARealConstantDefAux(node);
    }

    public void caseAStringConstantDefAux(AStringConstantDefAux node)
    {
        inAStringConstantDefAux(node);
        if(node.getString() != null)
        {
            node.getString().apply(this);
        }
        {
            // Each element must be a PBasicConstAssign. The array is fixed before the first
            // element is applied.
            Object temp[] = node.getBasicConstAssign().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PBasicConstAssign) temp[i]).apply(this);
            }
        }
        outAStringConstantDefAux(node);
    }

    public void caseABooleanConstantDefAux(ABooleanConstantDefAux node)
    {
        inABooleanConstantDefAux(node);
        if(node.getBoolean() != null)
        {
            node.getBoolean().apply(this);
        }
        {
            // The elements are visited in list order from an array taken before the loop starts.
            Object temp[] = node.getBasicConstAssign().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PBasicConstAssign) temp[i]).apply(this);
            }
        }
        outABooleanConstantDefAux(node);
    }

    public void caseASetConstantDefAux(ASetConstantDefAux node)
    {
        inASetConstantDefAux(node);
        if(node.getSet() != null)
        {
            node.getSet().apply(this);
        }
        // The set type is visited before the assignments, so it has been through its in and out
        // hooks before any PSetConstAssign is entered.
        if(node.getSetType() != null)
        {
            node.getSetType().apply(this);
        }
        {
            // The array is taken once before the first assignment is visited. Each element must be
            // a PSetConstAssign, or the cast throws ClassCastException.
            Object temp[] = node.getSetConstAssign().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PSetConstAssign) temp[i]).apply(this);
            }
        }
        outASetConstantDefAux(node);
    }

    public void caseAExternTypeConstantDefAux(AExternTypeConstantDefAux node)
    {
        inAExternTypeConstantDefAux(node);
        if(node.getExtern() != null)
        {
            node.getExtern().apply(this);
        }
        // The type identifier is visited before the assignments, so its hooks have fired before
        // the first PTypeConstAssign is entered.
        if(node.getTypeIdent() != null)
        {
            node.getTypeIdent().apply(this);
        }
        {
            // Each element must be a PTypeConstAssign. An empty list still produces the in and out
            // calls for this node.
            Object temp[] = node.getTypeConstAssign().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PTypeConstAssign) temp[i]).apply(this);
            }
        }
        outAExternTypeConstantDefAux(node);
    }

    public void caseAUserTypeConstantDefAux(AUserTypeConstantDefAux node)
    {
        inAUserTypeConstantDefAux(node);
        if(node.getUser() != null)
        {
            node.getUser().apply(this);
        }
        // As with the extern form, the type identifier is visited before any of the assignments.
        if(node.getTypeIdent() != null)
        {
            node.getTypeIdent().apply(this);
        }
        {
            // The array is fixed before the loop, and each element must be a PTypeConstAssign.
            Object temp[] = node.getTypeConstAssign().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PTypeConstAssign) temp[i]).apply(this);
            }
        }
        outAUserTypeConstantDefAux(node);
    }

    public void caseABasicConstAssign(ABasicConstAssign node)
    {
        inABasicConstAssign(node);
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
        if(node.getEquals() != null)
        {
            node.getEquals().apply(this);
        }
        if(node.getExpression() != null)
        {
            node.getExpression().apply(this);
        }
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
        }
        outABasicConstAssign(node);
    }

    public void caseASetConstAssign(ASetConstAssign node)
    {
        inASetConstAssign(node);
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
        if(node.getEquals() != null)
        {
            node.getEquals().apply(this);
        }
        if(node.getDomainScopeExpr() != null)
        {
            // The right-hand side here is a domain scope expression rather than a plain
            // expression. Visiting it can therefore recurse through composite and next nodes.
            node.getDomainScopeExpr().apply(this);
        }
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
        }
        outASetConstAssign(node);
    }

    public void caseATypeConstAssign(ATypeConstAssign node)
    {
        inATypeConstAssign(node);
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
        if(node.getEquals() != null)
        {
            node.getEquals().apply(this);
        }
        if(node.getExpression() != null)
        {
            node.getExpression().apply(this);
        }
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
        }
        outATypeConstAssign(node);
    }

    public void caseAExternalSpec(AExternalSpec node)
    {
        inAExternalSpec(node);
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
        if(node.getSpecSeq() != null)
        {
            node.getSpecSeq().apply(this);
        }
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
        }
        outAExternalSpec(node);
    }

    public void caseAImportStatement(AImportStatement node)
    {
        inAImportStatement(node);
        if(node.getImport() != null)
        {
            node.getImport().apply(this);
        }
        {
            // Import paths are visited in list order, one apply per element. Each element must be
            // a PImportPath, or the cast throws ClassCastException.
            Object temp[] = node.getImportPath().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PImportPath) temp[i]).apply(this);
            }
        }
        outAImportStatement(node);
    }

    public void caseAPathImportPath(APathImportPath node)
    {
        inAPathImportPath(node);
        if(node.getPath() != null)
        {
            node.getPath().apply(this);
        }
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
        }
        outAPathImportPath(node);
    }

    public void caseAIdentImportPath(AIdentImportPath node)
    {
        inAIdentImportPath(node);
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
        }
        outAIdentImportPath(node);
    }

    public void caseADomainStatement(ADomainStatement node)
    {
        inADomainStatement(node);
        if(node.getDomain() != null)
        {
            node.getDomain().apply(this);
        }
        {
            // The bodies may be of different kinds: variable declaration, declaration or library
            // action. Each element's apply picks its own case method, and the list order is kept.
            Object temp[] = node.getDomainStatementBody().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PDomainStatementBody) temp[i]).apply(this);
            }
        }
        outADomainStatement(node);
    }

    public void caseAVarDeclDomainStatementBody(AVarDeclDomainStatementBody node)
    {
        inAVarDeclDomainStatementBody(node);
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
        if(node.getEquals() != null)
        {
            node.getEquals().apply(this);
        }
        // The path is visited after the identifier and equals token and before the closing
        // semicolon.
        if(node.getPath() != null)
        {
            node.getPath().apply(this);
        }
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
        }
        outAVarDeclDomainStatementBody(node);
    }

    public void caseADeclDomainStatementBody(ADeclDomainStatementBody node)
    {
        inADeclDomainStatementBody(node);
        if(node.getPath() != null)
        {
            node.getPath().apply(this);
        }
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
        }
        outADeclDomainStatementBody(node);
    }

    public void caseALibActionDomainStatementBody(ALibActionDomainStatementBody node)
    {
        inALibActionDomainStatementBody(node);
        // The library identifier, dot and action call are visited left to right. The identifier's
        // hooks run before the action call is entered.
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
        if(node.getDot() != null)
        {
            node.getDot().apply(this);
        }
        if(node.getActionCall() != null)
        {
            node.getActionCall().apply(this);
        }
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
        }
        outALibActionDomainStatementBody(node);
    }

    public void caseABasicDomainScopeExpr(ABasicDomainScopeExpr node)
    {
        inABasicDomainScopeExpr(node);
        // A basic expression wraps exactly one basic child. The child's runtime type decides which
        // of the basic case methods below runs.
        if(node.getBasicDomainScopeExpr() != null)
        {
            node.getBasicDomainScopeExpr().apply(this);
        }
        outABasicDomainScopeExpr(node);
    }

    public void caseACompositeDomainScopeExpr(ACompositeDomainScopeExpr node)
    {
        inACompositeDomainScopeExpr(node);
        if(node.getBasicDomainScopeExpr() != null)
        {
            node.getBasicDomainScopeExpr().apply(this);
        }
        if(node.getNextDomainScopeExpr() != null)
        {
            // Each next node applies a further domain scope expression, which may itself be
            // composite, so every operator in a chain adds at least two case-method frames. With
            // three operators, the last basic expression is visited at least six case frames below
            // the first.
            node.getNextDomainScopeExpr().apply(this);
        }
        outACompositeDomainScopeExpr(node);
    }

    public void caseANextDomainScopeExpr(ANextDomainScopeExpr node)
    {
        inANextDomainScopeExpr(node);
        if(node.getDomainOp() != null)
        {
            // The operator is applied before its right-hand expression. Its hooks therefore fire
            // before any node of the right operand is entered.
            node.getDomainOp().apply(this);
        }
        if(node.getDomainScopeExpr() != null)
        {
            node.getDomainScopeExpr().apply(this);
        }
        outANextDomainScopeExpr(node);
    }

    public void caseADomainObjectBasicDomainScopeExpr(ADomainObjectBasicDomainScopeExpr node)
    {
        inADomainObjectBasicDomainScopeExpr(node);
        // The plain object form has only the domain object child, with no marker or value before
        // it.
        if(node.getDomainObject() != null)
        {
            node.getDomainObject().apply(this);
        }
        outADomainObjectBasicDomainScopeExpr(node);
    }

    public void caseASingleObjBasicDomainScopeExpr(ASingleObjBasicDomainScopeExpr node)
    {
        inASingleObjBasicDomainScopeExpr(node);
        // The brackets are visited on either side of the object, so the object's hooks fire
        // between the two bracket tokens.
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        if(node.getDomainObject() != null)
        {
            node.getDomainObject().apply(this);
        }
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        outASingleObjBasicDomainScopeExpr(node);
    }

    public void caseAStarBasicDomainScopeExpr(AStarBasicDomainScopeExpr node)
    {
        inAStarBasicDomainScopeExpr(node);
        if(node.getStar() != null)
        {
            node.getStar().apply(this);
        }
        // The star form visits its marker, then the integer value, then the domain object. The
        // at-sign form uses the same order, so a hook that needs the integer before the object
        // works for both.
        if(node.getIntValue() != null)
        {
            node.getIntValue().apply(this);
        }
        if(node.getDomainObject() != null)
        {
            node.getDomainObject().apply(this);
        }
        outAStarBasicDomainScopeExpr(node);
    }

    public void caseAAtSignBasicDomainScopeExpr(AAtSignBasicDomainScopeExpr node)
    {
        inAAtSignBasicDomainScopeExpr(node);
        if(node.getAtSign() != null)
        {
            node.getAtSign().apply(this);
        }
        // The order here matches the star form: marker, then integer value, then domain object.
        if(node.getIntValue() != null)
        {
            node.getIntValue().apply(this);
        }
        if(node.getDomainObject() != null)
        {
            node.getDomainObject().apply(this);
        }
        outAAtSignBasicDomainScopeExpr(node);
    }

    public void caseAParBasicDomainScopeExpr(AParBasicDomainScopeExpr node)
    {
        inAParBasicDomainScopeExpr(node);
        if(node.getLPar() != null)
        {
            node.getLPar().apply(this);
        }
        // The inner expression may be composite, so the parentheses add one more level of
        // recursion around a full chain.
        if(node.getDomainScopeExpr() != null)
        {
            node.getDomainScopeExpr().apply(this);
        }
        if(node.getRPar() != null)
        {
            node.getRPar().apply(this);
        }
        outAParBasicDomainScopeExpr(node);
    }

    public void caseAPlusDomainOp(APlusDomainOp node)
    {
        inAPlusDomainOp(node);
        // A null plus token is skipped, and the out hook still runs.
        if(node.getPlus() != null)
        {
            node.getPlus().apply(this);
        }
        outAPlusDomainOp(node);
    }

    public void caseAMinusDomainOp(AMinusDomainOp node)
    {
        inAMinusDomainOp(node);
        if(node.getMinus() != null)
        {
            node.getMinus().apply(this);
        }
        outAMinusDomainOp(node);
    }

}
