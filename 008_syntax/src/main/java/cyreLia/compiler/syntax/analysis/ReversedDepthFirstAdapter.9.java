package cyreLia.compiler.syntax.analysis;
import cyreLia.compiler.syntax.node.AActionCallNextDomainObject;
import cyreLia.compiler.syntax.node.AArrowNextDomainObject;
import cyreLia.compiler.syntax.node.AAtSignBasicDomainScopeExpr;
import cyreLia.compiler.syntax.node.ABasicConstAssign;
import cyreLia.compiler.syntax.node.ABasicDomainScopeExpr;
import cyreLia.compiler.syntax.node.ACompositeDomainScopeExpr;
import cyreLia.compiler.syntax.node.ADeclDomainStatementBody;
import cyreLia.compiler.syntax.node.ADomainObject;
import cyreLia.compiler.syntax.node.ADomainObjectBasicDomainScopeExpr;
import cyreLia.compiler.syntax.node.ADomainStatement;
import cyreLia.compiler.syntax.node.AExternTypeConstantDefAux;
import cyreLia.compiler.syntax.node.AExternalSpec;
import cyreLia.compiler.syntax.node.AIdentIdentOrPath;
import cyreLia.compiler.syntax.node.AIdentImportPath;
import cyreLia.compiler.syntax.node.AImportStatement;
import cyreLia.compiler.syntax.node.AIntersectDomainOp;
import cyreLia.compiler.syntax.node.ALibActionDomainStatementBody;
import cyreLia.compiler.syntax.node.AMinusDomainOp;
import cyreLia.compiler.syntax.node.ANextDomainScopeExpr;
import cyreLia.compiler.syntax.node.AObjAttrNextDomainObject;
import cyreLia.compiler.syntax.node.AParBasicDomainScopeExpr;
import cyreLia.compiler.syntax.node.APathImportPath;
import cyreLia.compiler.syntax.node.APlusDomainOp;
import cyreLia.compiler.syntax.node.ASetConstAssign;
import cyreLia.compiler.syntax.node.ASingleObjBasicDomainScopeExpr;
import cyreLia.compiler.syntax.node.AStarBasicDomainScopeExpr;
import cyreLia.compiler.syntax.node.ASubjectObjectAttr;
import cyreLia.compiler.syntax.node.ATargetObjectAttr;
import cyreLia.compiler.syntax.node.ATypeConstAssign;
import cyreLia.compiler.syntax.node.AUserTypeConstantDefAux;
import cyreLia.compiler.syntax.node.AVarDeclDomainStatementBody;
import cyreLia.compiler.syntax.node.PDomainStatementBody;
import cyreLia.compiler.syntax.node.PImportPath;
import cyreLia.compiler.syntax.node.PNextDomainObject;
import cyreLia.compiler.syntax.node.PTypeConstAssign;

/*
 * Reversed depth-first traversal of the syntax tree: the children of each
 * node are visited in order from last to first.
 */
public class ReversedDepthFirstAdapter extends AnalysisAdapter
{

    /**
     * Each case method runs in a fixed order: the in-hook, then the children from last to first,
     * then the out-hook. A subclass therefore reaches a node's out-hook only after its whole
     * subtree has been visited.
     */
    public void caseAExternTypeConstantDefAux(AExternTypeConstantDefAux node)
    {
        inAExternTypeConstantDefAux(node);
        {
            // The list child is the last child of the node, so it is visited before the single
            // children. Its elements are taken as an array and walked from the highest index down
            // to 0.
            Object temp[] = node.getTypeConstAssign().toArray();
            // An empty list gives length 0, so the loop body never runs and traversal goes
            // straight on to the type identifier.
            for(int i = temp.length - 1; i >= 0; i--) {
                ((PTypeConstAssign) temp[i]).apply(this);
            }
        }
        // A null child is skipped without a call. The in- and out-hooks of this node still run.
        if(node.getTypeIdent() != null) {
            node.getTypeIdent().apply(this);
        }
        // The extern token is the first child of the node, so it is visited last.
        if(node.getExtern() != null) {
            node.getExtern().apply(this);
        }
        outAExternTypeConstantDefAux(node);
    }

    /**
     * This calls defaultIn. A subclass overrides it to act on the node before any of its children
     * are visited.
     */
    public void inAUserTypeConstantDefAux(AUserTypeConstantDefAux node)
    {
        defaultIn(node);
    }

    /**
     * This calls defaultOut. It runs only after every non-null child of the node has been visited.
     */
    public void outAUserTypeConstantDefAux(AUserTypeConstantDefAux node)
    {
        defaultOut(node);
    }

    public void caseAUserTypeConstantDefAux(AUserTypeConstantDefAux node)
    {
        inAUserTypeConstantDefAux(node);
        {
            Object temp[] = node.getTypeConstAssign().toArray();
            // This follows the same order as the extern form: the assignments from last to first,
            // then the type identifier, then the user token.
            for(int i = temp.length - 1; i >= 0; i--) {
                ((PTypeConstAssign) temp[i]).apply(this);
            }
        }
        if(node.getTypeIdent() != null) {
            node.getTypeIdent().apply(this);
        }
        if(node.getUser() != null) {
            node.getUser().apply(this);
        }
        outAUserTypeConstantDefAux(node);
    }

    public void inABasicConstAssign(ABasicConstAssign node)
    {
        defaultIn(node);
    }

    public void outABasicConstAssign(ABasicConstAssign node)
    {
        defaultOut(node);
    }

    public void caseABasicConstAssign(ABasicConstAssign node)
    {
        inABasicConstAssign(node);
        // Children go in the reverse of their order in the node. For "x = e;" the visits are the
        // semicolon, then e, then the equals token, then x.
        if(node.getSemicolon() != null) {
            node.getSemicolon().apply(this);
        }
        if(node.getExpression() != null) {
            node.getExpression().apply(this);
        }
        if(node.getEquals() != null) {
            node.getEquals().apply(this);
        }
        if(node.getIdent() != null) {
            node.getIdent().apply(this);
        }
        outABasicConstAssign(node);
    }

    public void inASetConstAssign(ASetConstAssign node)
    {
        defaultIn(node);
    }

    public void outASetConstAssign(ASetConstAssign node)
    {
        defaultOut(node);
    }

    public void caseASetConstAssign(ASetConstAssign node)
    {
        inASetConstAssign(node);
        // The domain scope expression is visited after the semicolon and before the equals token,
        // so its whole subtree is reached before the identifier it is assigned to.
        if(node.getSemicolon() != null) {
            node.getSemicolon().apply(this);
        }
        if(node.getDomainScopeExpr() != null) {
            node.getDomainScopeExpr().apply(this);
        }
        if(node.getEquals() != null) {
            node.getEquals().apply(this);
        }
        if(node.getIdent() != null) {
            node.getIdent().apply(this);
        }
        outASetConstAssign(node);
    }

    public void inATypeConstAssign(ATypeConstAssign node)
    {
        defaultIn(node);
    }

    public void outATypeConstAssign(ATypeConstAssign node)
    {
        defaultOut(node);
    }

    public void caseATypeConstAssign(ATypeConstAssign node)
    {
        inATypeConstAssign(node);
        if(node.getSemicolon() != null) {
            node.getSemicolon().apply(this);
        }
        if(node.getExpression() != null) {
            node.getExpression().apply(this);
        }
        if(node.getEquals() != null) {
            node.getEquals().apply(this);
        }
        if(node.getIdent() != null) {
            node.getIdent().apply(this);
        }
        outATypeConstAssign(node);
    }

    public void inAExternalSpec(AExternalSpec node)
    {
        defaultIn(node);
    }

    public void outAExternalSpec(AExternalSpec node)
    {
        defaultOut(node);
    }

    public void caseAExternalSpec(AExternalSpec node)
    {
        inAExternalSpec(node);
        if(node.getSemicolon() != null) {
            node.getSemicolon().apply(this);
        }
        if(node.getSpecSeq() != null) {
            node.getSpecSeq().apply(this);
        }
        if(node.getIdent() != null) {
            node.getIdent().apply(this);
        }
        outAExternalSpec(node);
    }

    public void inAImportStatement(AImportStatement node)
    {
        defaultIn(node);
    }

    public void outAImportStatement(AImportStatement node)
    {
        defaultOut(node);
    }

    public void caseAImportStatement(AImportStatement node)
    {
        inAImportStatement(node);
        {
            // Import paths are visited from the last to the first. The import keyword is visited
            // only after all of them.
            Object temp[] = node.getImportPath().toArray();
            for(int i = temp.length - 1; i >= 0; i--) {
                ((PImportPath) temp[i]).apply(this);
            }
        }
        if(node.getImport() != null) {
            node.getImport().apply(this);
        }
        outAImportStatement(node);
    }

    public void inAPathImportPath(APathImportPath node)
    {
        defaultIn(node);
    }

    public void outAPathImportPath(APathImportPath node)
    {
        defaultOut(node);
    }

    public void caseAPathImportPath(APathImportPath node)
    {
        inAPathImportPath(node);
        // The semicolon is visited before the path or identifier it ends.
        if(node.getSemicolon() != null) {
            node.getSemicolon().apply(this);
        }
        if(node.getPath() != null) {
            node.getPath().apply(this);
        }
        outAPathImportPath(node);
    }

    public void inAIdentImportPath(AIdentImportPath node)
    {
        defaultIn(node);
    }

    public void outAIdentImportPath(AIdentImportPath node)
    {
        defaultOut(node);
    }

    public void caseAIdentImportPath(AIdentImportPath node)
    {
        inAIdentImportPath(node);
        if(node.getSemicolon() != null) {
            node.getSemicolon().apply(this);
        }
        if(node.getIdent() != null) {
            node.getIdent().apply(this);
        }
        outAIdentImportPath(node);
    }

    public void inADomainStatement(ADomainStatement node)
    {
        defaultIn(node);
    }

    public void outADomainStatement(ADomainStatement node)
    {
        defaultOut(node);
    }

    public void caseADomainStatement(ADomainStatement node)
    {
        inADomainStatement(node);
        {
            // Body statements are visited from the last to the first. A name declared in an
            // earlier body is therefore reached after any later body that mentions it.
            Object temp[] = node.getDomainStatementBody().toArray();
            for(int i = temp.length - 1; i >= 0; i--) {
                ((PDomainStatementBody) temp[i]).apply(this);
            }
        }
        if(node.getDomain() != null) {
            node.getDomain().apply(this);
        }
        outADomainStatement(node);
    }

    public void inAVarDeclDomainStatementBody(AVarDeclDomainStatementBody node)
    {
        defaultIn(node);
    }

    public void outAVarDeclDomainStatementBody(AVarDeclDomainStatementBody node)
    {
        defaultOut(node);
    }

    public void caseAVarDeclDomainStatementBody(AVarDeclDomainStatementBody node)
    {
        inAVarDeclDomainStatementBody(node);
        if(node.getSemicolon() != null) {
            node.getSemicolon().apply(this);
        }
        // For "x = p;" the visits are the semicolon, then p, then the equals token, then x.
        if(node.getPath() != null) {
            node.getPath().apply(this);
        }
        if(node.getEquals() != null) {
            node.getEquals().apply(this);
        }
        if(node.getIdent() != null) {
            node.getIdent().apply(this);
        }
        outAVarDeclDomainStatementBody(node);
    }

    public void inADeclDomainStatementBody(ADeclDomainStatementBody node)
    {
        defaultIn(node);
    }

    public void outADeclDomainStatementBody(ADeclDomainStatementBody node)
    {
        defaultOut(node);
    }

    public void caseADeclDomainStatementBody(ADeclDomainStatementBody node)
    {
        inADeclDomainStatementBody(node);
        if(node.getSemicolon() != null) {
            node.getSemicolon().apply(this);
        }
        if(node.getPath() != null) {
            node.getPath().apply(this);
        }
        outADeclDomainStatementBody(node);
    }

    public void inALibActionDomainStatementBody(ALibActionDomainStatementBody node)
    {
        defaultIn(node);
    }

    public void outALibActionDomainStatementBody(ALibActionDomainStatementBody node)
    {
        defaultOut(node);
    }

    public void caseALibActionDomainStatementBody(ALibActionDomainStatementBody node)
    {
        inALibActionDomainStatementBody(node);
        if(node.getSemicolon() != null) {
            node.getSemicolon().apply(this);
        }
        // The action call follows the dot in the node. It is visited before the dot and before the
        // identifier in front of it.
        if(node.getActionCall() != null) {
            node.getActionCall().apply(this);
        }
        if(node.getDot() != null) {
            node.getDot().apply(this);
        }
        if(node.getIdent() != null) {
            node.getIdent().apply(this);
        }
        outALibActionDomainStatementBody(node);
    }

    public void inABasicDomainScopeExpr(ABasicDomainScopeExpr node)
    {
        defaultIn(node);
    }

    public void outABasicDomainScopeExpr(ABasicDomainScopeExpr node)
    {
        defaultOut(node);
    }

    public void caseABasicDomainScopeExpr(ABasicDomainScopeExpr node)
    {
        inABasicDomainScopeExpr(node);
        // There is only one child here, so reversed order and forward order agree.
        if(node.getBasicDomainScopeExpr() != null) {
            node.getBasicDomainScopeExpr().apply(this);
        }
        outABasicDomainScopeExpr(node);
    }

    public void inACompositeDomainScopeExpr(ACompositeDomainScopeExpr node)
    {
        defaultIn(node);
    }

    public void outACompositeDomainScopeExpr(ACompositeDomainScopeExpr node)
    {
        defaultOut(node);
    }

    public void caseACompositeDomainScopeExpr(ACompositeDomainScopeExpr node)
    {
        inACompositeDomainScopeExpr(node);
        // The next expression holds the operator and the right-hand operand. Visiting it first
        // means the right-hand part of a chain is reached before the leftmost basic expression.
        if(node.getNextDomainScopeExpr() != null) {
            node.getNextDomainScopeExpr().apply(this);
        }
        if(node.getBasicDomainScopeExpr() != null) {
            node.getBasicDomainScopeExpr().apply(this);
        }
        outACompositeDomainScopeExpr(node);
    }

    public void inANextDomainScopeExpr(ANextDomainScopeExpr node)
    {
        defaultIn(node);
    }

    public void outANextDomainScopeExpr(ANextDomainScopeExpr node)
    {
        defaultOut(node);
    }

    public void caseANextDomainScopeExpr(ANextDomainScopeExpr node)
    {
        inANextDomainScopeExpr(node);
        // The operand is visited before the operator token. Together with the composite case, "a +
        // b" is visited as b, then plus, then a.
        if(node.getDomainScopeExpr() != null) {
            node.getDomainScopeExpr().apply(this);
        }
        if(node.getDomainOp() != null) {
            node.getDomainOp().apply(this);
        }
        outANextDomainScopeExpr(node);
    }

    public void inADomainObjectBasicDomainScopeExpr(ADomainObjectBasicDomainScopeExpr node)
    {
        defaultIn(node);
    }

    public void outADomainObjectBasicDomainScopeExpr(ADomainObjectBasicDomainScopeExpr node)
    {
        defaultOut(node);
    }

    public void caseADomainObjectBasicDomainScopeExpr(ADomainObjectBasicDomainScopeExpr node)
    {
        inADomainObjectBasicDomainScopeExpr(node);
        // There is a single child, so this case only wraps the domain object between the hooks.
        if(node.getDomainObject() != null) {
            node.getDomainObject().apply(this);
        }
        outADomainObjectBasicDomainScopeExpr(node);
    }

    public void inASingleObjBasicDomainScopeExpr(ASingleObjBasicDomainScopeExpr node)
    {
        defaultIn(node);
    }

    public void outASingleObjBasicDomainScopeExpr(ASingleObjBasicDomainScopeExpr node)
    {
        defaultOut(node);
    }

    public void caseASingleObjBasicDomainScopeExpr(ASingleObjBasicDomainScopeExpr node)
    {
        inASingleObjBasicDomainScopeExpr(node);
        // The closing bracket is visited first and the opening bracket last, with the enclosed
        // object visited between them.
        if(node.getRBra() != null) {
            node.getRBra().apply(this);
        }
        if(node.getDomainObject() != null) {
            node.getDomainObject().apply(this);
        }
        if(node.getLBra() != null) {
            node.getLBra().apply(this);
        }
        outASingleObjBasicDomainScopeExpr(node);
    }

    public void inAStarBasicDomainScopeExpr(AStarBasicDomainScopeExpr node)
    {
        defaultIn(node);
    }

    public void outAStarBasicDomainScopeExpr(AStarBasicDomainScopeExpr node)
    {
        defaultOut(node);
    }

    public void caseAStarBasicDomainScopeExpr(AStarBasicDomainScopeExpr node)
    {
        inAStarBasicDomainScopeExpr(node);
        // The domain object is visited first, then the integer value, then the star token. Any of
        // these that is null is skipped.
        if(node.getDomainObject() != null) {
            node.getDomainObject().apply(this);
        }
        if(node.getIntValue() != null) {
            node.getIntValue().apply(this);
        }
        if(node.getStar() != null) {
            node.getStar().apply(this);
        }
        outAStarBasicDomainScopeExpr(node);
    }

    public void inAAtSignBasicDomainScopeExpr(AAtSignBasicDomainScopeExpr node)
    {
        defaultIn(node);
    }

    public void outAAtSignBasicDomainScopeExpr(AAtSignBasicDomainScopeExpr node)
    {
        defaultOut(node);
    }

    public void caseAAtSignBasicDomainScopeExpr(AAtSignBasicDomainScopeExpr node)
    {
        inAAtSignBasicDomainScopeExpr(node);
        // This uses the same order as the star form, with the at-sign token visited last.
        if(node.getDomainObject() != null) {
            node.getDomainObject().apply(this);
        }
        if(node.getIntValue() != null) {
            node.getIntValue().apply(this);
        }
        if(node.getAtSign() != null) {
            node.getAtSign().apply(this);
        }
        outAAtSignBasicDomainScopeExpr(node);
    }

    public void inAParBasicDomainScopeExpr(AParBasicDomainScopeExpr node)
    {
        defaultIn(node);
    }

    public void outAParBasicDomainScopeExpr(AParBasicDomainScopeExpr node)
    {
        defaultOut(node);
    }

    public void caseAParBasicDomainScopeExpr(AParBasicDomainScopeExpr node)
    {
        inAParBasicDomainScopeExpr(node);
        // The closing parenthesis is visited first and the opening one last. The inner expression,
        // which may itself be composite, is visited fully between them.
        if(node.getRPar() != null) {
            node.getRPar().apply(this);
        }
        if(node.getDomainScopeExpr() != null) {
            node.getDomainScopeExpr().apply(this);
        }
        if(node.getLPar() != null) {
            node.getLPar().apply(this);
        }
        outAParBasicDomainScopeExpr(node);
    }

    public void inAPlusDomainOp(APlusDomainOp node)
    {
        defaultIn(node);
    }

    public void outAPlusDomainOp(APlusDomainOp node)
    {
        defaultOut(node);
    }

    public void caseAPlusDomainOp(APlusDomainOp node)
    {
        inAPlusDomainOp(node);
        // Each operator node wraps a single token, so its case visits just that token between its
        // hooks.
        if(node.getPlus() != null) {
            node.getPlus().apply(this);
        }
        outAPlusDomainOp(node);
    }

    public void inAMinusDomainOp(AMinusDomainOp node)
    {
        defaultIn(node);
    }

    public void outAMinusDomainOp(AMinusDomainOp node)
    {
        defaultOut(node);
    }

    public void caseAMinusDomainOp(AMinusDomainOp node)
    {
        inAMinusDomainOp(node);
        if(node.getMinus() != null) {
            node.getMinus().apply(this);
        }
        outAMinusDomainOp(node);
    }

    public void inAIntersectDomainOp(AIntersectDomainOp node)
    {
        defaultIn(node);
    }

    public void outAIntersectDomainOp(AIntersectDomainOp node)
    {
        defaultOut(node);
    }

    public void caseAIntersectDomainOp(AIntersectDomainOp node)
    {
        inAIntersectDomainOp(node);
        if(node.getCaret() != null) {
            node.getCaret().apply(this);
        }
        outAIntersectDomainOp(node);
    }

    public void inADomainObject(ADomainObject node)
    {
        defaultIn(node);
    }

    public void outADomainObject(ADomainObject node)
    {
        defaultOut(node);
    }

    public void caseADomainObject(ADomainObject node)
    {
        inADomainObject(node);
        {
            // The trailing parts are visited from the last to the first, and the head identifier
            // or path after all of them. For a head followed by parts P1 and P2, the visits are
            // P2, then P1, then the head.
            Object temp[] = node.getNextDomainObject().toArray();
            for(int i = temp.length - 1; i >= 0; i--) {
                ((PNextDomainObject) temp[i]).apply(this);
            }
        }
        if(node.getIdentOrPath() != null) {
            node.getIdentOrPath().apply(this);
        }
        outADomainObject(node);
    }

    public void inAObjAttrNextDomainObject(AObjAttrNextDomainObject node)
    {
        defaultIn(node);
    }

    public void outAObjAttrNextDomainObject(AObjAttrNextDomainObject node)
    {
        defaultOut(node);
    }

    public void caseAObjAttrNextDomainObject(AObjAttrNextDomainObject node)
    {
        inAObjAttrNextDomainObject(node);
        // The attribute is visited before the dot that precedes it.
        if(node.getObjectAttr() != null) {
            node.getObjectAttr().apply(this);
        }
        if(node.getDot() != null) {
            node.getDot().apply(this);
        }
        outAObjAttrNextDomainObject(node);
    }

    public void inAActionCallNextDomainObject(AActionCallNextDomainObject node)
    {
        defaultIn(node);
    }

    public void outAActionCallNextDomainObject(AActionCallNextDomainObject node)
    {
        defaultOut(node);
    }

    public void caseAActionCallNextDomainObject(AActionCallNextDomainObject node)
    {
        inAActionCallNextDomainObject(node);
        // The action call is visited before the dot that precedes it.
        if(node.getActionCall() != null) {
            node.getActionCall().apply(this);
        }
        if(node.getDot() != null) {
            node.getDot().apply(this);
        }
        outAActionCallNextDomainObject(node);
    }

    public void inAArrowNextDomainObject(AArrowNextDomainObject node)
    {
        defaultIn(node);
    }

    public void outAArrowNextDomainObject(AArrowNextDomainObject node)
    {
        defaultOut(node);
    }

    public void caseAArrowNextDomainObject(AArrowNextDomainObject node)
    {
        inAArrowNextDomainObject(node);
        // The feature call is visited before the arrow token that precedes it.
        if(node.getFeatureCall() != null) {
            node.getFeatureCall().apply(this);
        }
        if(node.getArrow() != null) {
            node.getArrow().apply(this);
        }
        outAArrowNextDomainObject(node);
    }

    public void inASubjectObjectAttr(ASubjectObjectAttr node)
    {
        defaultIn(node);
    }

    public void outASubjectObjectAttr(ASubjectObjectAttr node)
    {
        defaultOut(node);
    }

    public void caseASubjectObjectAttr(ASubjectObjectAttr node)
    {
        inASubjectObjectAttr(node);
        // The subject token is the only child.
        if(node.getSubject() != null) {
            node.getSubject().apply(this);
        }
        outASubjectObjectAttr(node);
    }

    public void inATargetObjectAttr(ATargetObjectAttr node)
    {
        defaultIn(node);
    }

    public void outATargetObjectAttr(ATargetObjectAttr node)
    {
        defaultOut(node);
    }

    public void caseATargetObjectAttr(ATargetObjectAttr node)
    {
        inATargetObjectAttr(node);
        // The target token is the only child.
        if(node.getTarget() != null) {
            node.getTarget().apply(this);
        }
        outATargetObjectAttr(node);
    }

    public void inAIdentIdentOrPath(AIdentIdentOrPath node)
    {
        // Like the other in-hooks, this calls defaultIn unless a subclass overrides it.
        defaultIn(node);
    }

}
