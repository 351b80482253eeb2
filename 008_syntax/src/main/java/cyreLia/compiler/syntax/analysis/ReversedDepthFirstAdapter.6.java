package cyreLia.compiler.syntax.analysis;

import cyreLia.compiler.syntax.node.AActivityDecl;
import cyreLia.compiler.syntax.node.AActivityPrefix;
import cyreLia.compiler.syntax.node.AAssignMetaExpression;
import cyreLia.compiler.syntax.node.ACompInstNestedElem;
import cyreLia.compiler.syntax.node.ACompTypeFormalCallDecl;
import cyreLia.compiler.syntax.node.AConcurrencyExpression;
import cyreLia.compiler.syntax.node.AConcurrencyMetaType;
import cyreLia.compiler.syntax.node.ADefConcMetaInst;
import cyreLia.compiler.syntax.node.ADefMetaInst;
import cyreLia.compiler.syntax.node.AFormalCallDecl;
import cyreLia.compiler.syntax.node.AFormalParam;
import cyreLia.compiler.syntax.node.AFormalParamTail;
import cyreLia.compiler.syntax.node.AFormalParameters;
import cyreLia.compiler.syntax.node.AGroupCompInstNestedElemAux;
import cyreLia.compiler.syntax.node.AGroupCompTypeNestedElemAux;
import cyreLia.compiler.syntax.node.AInstantiationMetaInst;
import cyreLia.compiler.syntax.node.AMetaBody;
import cyreLia.compiler.syntax.node.AMetaBodyConc;
import cyreLia.compiler.syntax.node.AMetaCompInstNestedElemAux;
import cyreLia.compiler.syntax.node.AMetaCompTypeNestedElemAux;
import cyreLia.compiler.syntax.node.AMetaExpression;
import cyreLia.compiler.syntax.node.AMetaType;
import cyreLia.compiler.syntax.node.ANextActivity;
import cyreLia.compiler.syntax.node.ANextActivityPrefix;
import cyreLia.compiler.syntax.node.ANextConcurrencyExpression;
import cyreLia.compiler.syntax.node.ANextMetaExpression;
import cyreLia.compiler.syntax.node.AParenthActivity;
import cyreLia.compiler.syntax.node.APolicyCompInstNestedElemAux;
import cyreLia.compiler.syntax.node.APolicyCompTypeNestedElemAux;
import cyreLia.compiler.syntax.node.ASingleActivity;
import cyreLia.compiler.syntax.node.PFormalParamTail;
import cyreLia.compiler.syntax.node.PInstantiation;
import cyreLia.compiler.syntax.node.PNextActivityPrefix;
import cyreLia.compiler.syntax.node.PNextConcurrencyExpression;
import cyreLia.compiler.syntax.node.PNextMetaExpression;

/**
 * Walks a syntax tree depth-first, visiting the children of each node in reverse order.
 */
public class ReversedDepthFirstAdapter extends AnalysisAdapter {

    // Start case for the auxiliary node of a group type nested element
    @Override
    public void caseAGroupCompTypeNestedElemAux(AGroupCompTypeNestedElemAux node) {
        // The in hook runs before any child and the out hook after all of them. Reversing the
        // child order therefore does not change whether a hook is pre- or post-order. A null child
        // is skipped, but the in and out hooks still fire.
        inAGroupCompTypeNestedElemAux(node);

        if (node.getGroupType() != null) node.getGroupType().apply(this);

        outAGroupCompTypeNestedElemAux(node);
    }

    /**
     * Each in/out pair defaults to defaultIn and defaultOut. A subclass overrides one pair to act
     * on this node type alone, or overrides the case method to change how its subtree is walked.
     */
    public void inAPolicyCompTypeNestedElemAux(APolicyCompTypeNestedElemAux node) { defaultIn(node); }
    public void outAPolicyCompTypeNestedElemAux(APolicyCompTypeNestedElemAux node) { defaultOut(node); }

    // Start case for the auxiliary node of a policy type nested element
    @Override
    public void caseAPolicyCompTypeNestedElemAux(APolicyCompTypeNestedElemAux node) {
        inAPolicyCompTypeNestedElemAux(node);

        if (node.getPolicyType() != null) node.getPolicyType().apply(this);

        outAPolicyCompTypeNestedElemAux(node);
    }

    public void inAMetaCompTypeNestedElemAux(AMetaCompTypeNestedElemAux node) { defaultIn(node); }
    public void outAMetaCompTypeNestedElemAux(AMetaCompTypeNestedElemAux node) { defaultOut(node); }

    // Start case for the auxiliary node of a meta type nested element
    @Override
    public void caseAMetaCompTypeNestedElemAux(AMetaCompTypeNestedElemAux node) {
        inAMetaCompTypeNestedElemAux(node);

        if (node.getMetaType() != null) node.getMetaType().apply(this);

        outAMetaCompTypeNestedElemAux(node);
    }

    public void inACompInstNestedElem(ACompInstNestedElem node) { defaultIn(node); }
    public void outACompInstNestedElem(ACompInstNestedElem node) { defaultOut(node); }

    // Start case for a composition instance nested element
    @Override
    public void caseACompInstNestedElem(ACompInstNestedElem node) {
        inACompInstNestedElem(node);

        // Which auxiliary variant runs is decided by the child's own apply, so this case only
        // forwards to group, policy or meta handling.
        if (node.getCompInstNestedElemAux() != null) node.getCompInstNestedElemAux().apply(this);

        outACompInstNestedElem(node);
    }

    public void inAGroupCompInstNestedElemAux(AGroupCompInstNestedElemAux node) { defaultIn(node); }
    public void outAGroupCompInstNestedElemAux(AGroupCompInstNestedElemAux node) { defaultOut(node); }

    // Start case for the auxiliary node of a group instance nested element
    @Override
    public void caseAGroupCompInstNestedElemAux(AGroupCompInstNestedElemAux node) {
        inAGroupCompInstNestedElemAux(node);

        if (node.getGroupInst() != null) node.getGroupInst().apply(this);

        outAGroupCompInstNestedElemAux(node);
    }

    public void inAPolicyCompInstNestedElemAux(APolicyCompInstNestedElemAux node) { defaultIn(node); }
    public void outAPolicyCompInstNestedElemAux(APolicyCompInstNestedElemAux node) { defaultOut(node); }

    // Start case for the auxiliary node of a policy instance nested element
    @Override
    public void caseAPolicyCompInstNestedElemAux(APolicyCompInstNestedElemAux node) {
        inAPolicyCompInstNestedElemAux(node);

        if (node.getPolicyInst() != null) node.getPolicyInst().apply(this);

        outAPolicyCompInstNestedElemAux(node);
    }

    public void inAMetaCompInstNestedElemAux(AMetaCompInstNestedElemAux node) { defaultIn(node); }
    public void outAMetaCompInstNestedElemAux(AMetaCompInstNestedElemAux node) { defaultOut(node); }

    // Start case for the auxiliary node of a meta instance nested element
    @Override
    public void caseAMetaCompInstNestedElemAux(AMetaCompInstNestedElemAux node) {
        inAMetaCompInstNestedElemAux(node);

        if (node.getMetaInst() != null) node.getMetaInst().apply(this);

        outAMetaCompInstNestedElemAux(node);
    }

    public void inAMetaType(AMetaType node) { defaultIn(node); }
    public void outAMetaType(AMetaType node) { defaultOut(node); }

    // Start case for meta Type
    @Override
    public void caseAMetaType(AMetaType node) {
        inAMetaType(node);

        // Children run from the closing brace back to the meta token, the exact reverse of the
        // node's child order. A subclass that records tokens here sees them right to left.
        if (node.getRBra() != null) node.getRBra().apply(this);

        if (node.getMetaBody() != null) node.getMetaBody().apply(this);

        if (node.getLBra() != null) node.getLBra().apply(this);

        if (node.getActionCall() != null) node.getActionCall().apply(this);

        if (node.getRaises() != null) node.getRaises().apply(this);

        if (node.getFormalCallDecl() != null) node.getFormalCallDecl().apply(this);

        if (node.getMeta() != null) node.getMeta().apply(this);

        outAMetaType(node);
    }

    public void inAConcurrencyMetaType(AConcurrencyMetaType node) { defaultIn(node); }
    public void outAConcurrencyMetaType(AConcurrencyMetaType node) { defaultOut(node); }

    @Override
    public void caseAConcurrencyMetaType(AConcurrencyMetaType node) {
        inAConcurrencyMetaType(node);

        // The order is the same as caseAMetaType, minus raises and action call, with the
        // concurrency body in place of the meta body.
        if (node.getRBra() != null) node.getRBra().apply(this);

        if (node.getMetaBodyConc() != null) node.getMetaBodyConc().apply(this);

        if (node.getLBra() != null) node.getLBra().apply(this);

        if (node.getFormalCallDecl() != null) node.getFormalCallDecl().apply(this);

        if (node.getMeta() != null) node.getMeta().apply(this);

        outAConcurrencyMetaType(node);
    }

    public void inAMetaBody(AMetaBody node) { defaultIn(node); }
    public void outAMetaBody(AMetaBody node) { defaultOut(node); }

    // start case for expression list
    @Override
    public void caseAMetaBody(AMetaBody node) {
        inAMetaBody(node);

        // The body's own semicolon is visited first and the leading meta expression last. For e0
        // followed by next-expressions n1 and n2, the order is the semicolon, n2, n1, then e0.
        if (node.getSemicolon() != null) node.getSemicolon().apply(this);

        {
            // The list is copied to an array before any element is visited, and the loop walks it
            // from the last index down to 0. With three next-expressions the visit order is index
            // 2, 1, then 0. An empty list gives length 0, so the loop starts at -1 and visits
            // nothing.
            Object[] temp = node.getNextMetaExpression().toArray();
            for (int i = temp.length - 1; i >= 0; i--) {
                ((PNextMetaExpression) temp[i]).apply(this);
            }
        }

        if (node.getMetaExpression() != null) node.getMetaExpression().apply(this);

        outAMetaBody(node);
    }

    public void inAMetaExpression(AMetaExpression node) { defaultIn(node); }
    public void outAMetaExpression(AMetaExpression node) { defaultOut(node); }

    // start case for meta expression
    @Override
    public void caseAMetaExpression(AMetaExpression node) {
        inAMetaExpression(node);

        if (node.getExpression() != null) node.getExpression().apply(this);

        outAMetaExpression(node);
    }

    public void inAAssignMetaExpression(AAssignMetaExpression node) { defaultIn(node); }
    public void outAAssignMetaExpression(AAssignMetaExpression node) { defaultOut(node); }

    // start case for meta Expression assignment
    @Override
    public void caseAAssignMetaExpression(AAssignMetaExpression node) {
        inAAssignMetaExpression(node);

        // The assignment is visited from the expression back to the left bracket. For the child
        // order LBrk, Ident, RBrk, Equals, Expression, the visits go Expression, Equals, RBrk,
        // Ident, LBrk.
        if (node.getExpression() != null) node.getExpression().apply(this);

        if (node.getEquals() != null) node.getEquals().apply(this);

        if (node.getRBrk() != null) node.getRBrk().apply(this);

        if (node.getIdent() != null) node.getIdent().apply(this);

        if (node.getLBrk() != null) node.getLBrk().apply(this);

        outAAssignMetaExpression(node);
    }

    public void inANextMetaExpression(ANextMetaExpression node) { defaultIn(node); }
    public void outANextMetaExpression(ANextMetaExpression node) { defaultOut(node); }

    // start case for next expression in list
    @Override
    public void caseANextMetaExpression(ANextMetaExpression node) {
        inANextMetaExpression(node);

        if (node.getMetaExpression() != null) node.getMetaExpression().apply(this);

        // The semicolon that separates this expression from the previous one is visited after the
        // expression it precedes.
        if (node.getSemicolon() != null) node.getSemicolon().apply(this);

        outANextMetaExpression(node);
    }

    public void inADefMetaInst(ADefMetaInst node) { defaultIn(node); }
    public void outADefMetaInst(ADefMetaInst node) { defaultOut(node); }

    // start case for definition
    @Override
    public void caseADefMetaInst(ADefMetaInst node) {
        inADefMetaInst(node);

        // The order matches caseAMetaType, with the identifier or path in place of the formal call
        // declaration.
        if (node.getRBra() != null) node.getRBra().apply(this);

        if (node.getMetaBody() != null) node.getMetaBody().apply(this);

        if (node.getLBra() != null) node.getLBra().apply(this);

        if (node.getActionCall() != null) node.getActionCall().apply(this);

        if (node.getRaises() != null) node.getRaises().apply(this);

        if (node.getIdentOrPath() != null) node.getIdentOrPath().apply(this);

        if (node.getMeta() != null) node.getMeta().apply(this);

        outADefMetaInst(node);
    }

    public void inADefConcMetaInst(ADefConcMetaInst node) { defaultIn(node); }
    public void outADefConcMetaInst(ADefConcMetaInst node) { defaultOut(node); }

    // start case for definition
    @Override
    public void caseADefConcMetaInst(ADefConcMetaInst node) {
        inADefConcMetaInst(node);

        // The order is the concurrency form of caseADefMetaInst, with no raises or action call to
        // visit.
        if (node.getRBra() != null) node.getRBra().apply(this);

        if (node.getMetaBodyConc() != null) node.getMetaBodyConc().apply(this);

        if (node.getLBra() != null) node.getLBra().apply(this);

        if (node.getIdentOrPath() != null) node.getIdentOrPath().apply(this);

        if (node.getMeta() != null) node.getMeta().apply(this);

        outADefConcMetaInst(node);
    }

    public void inAInstantiationMetaInst(AInstantiationMetaInst node) { defaultIn(node); }
    public void outAInstantiationMetaInst(AInstantiationMetaInst node) { defaultOut(node); }

    // start case for instantiation
    @Override
    public void caseAInstantiationMetaInst(AInstantiationMetaInst node) {
        inAInstantiationMetaInst(node);

        {
            // Instantiations are visited last to first over an array taken before the loop. A
            // child that edits the list while being visited therefore does not change which
            // elements this loop reaches. Every element must be a PInstantiation, or the cast
            // throws ClassCastException.
            Object[] temp = node.getInstantiation().toArray();
            for (int i = temp.length - 1; i >= 0; i--) {
                ((PInstantiation) temp[i]).apply(this);
            }
        }

        if (node.getMeta() != null) node.getMeta().apply(this);

        outAInstantiationMetaInst(node);
    }

    public void inAMetaBodyConc(AMetaBodyConc node) { defaultIn(node); }
    public void outAMetaBodyConc(AMetaBodyConc node) { defaultOut(node); }

    // start case for concurrency expression list
    @Override
    public void caseAMetaBodyConc(AMetaBodyConc node) {
        inAMetaBodyConc(node);

        if (node.getSemicolon() != null) node.getSemicolon().apply(this);

        {
            // This is the same reverse walk as the meta body. With n next concurrency expressions,
            // indices n-1 down to 0 are visited after the semicolon and before the first
            // concurrency expression.
            Object[] temp = node.getNextConcurrencyExpression().toArray();
            for (int i = temp.length - 1; i >= 0; i--) {
                ((PNextConcurrencyExpression) temp[i]).apply(this);
            }
        }

        if (node.getConcurrencyExpression() != null) node.getConcurrencyExpression().apply(this);

        outAMetaBodyConc(node);
    }

    public void inANextConcurrencyExpression(ANextConcurrencyExpression node) { defaultIn(node); }
    public void outANextConcurrencyExpression(ANextConcurrencyExpression node) { defaultOut(node); }

    // start case for next concurrency Expression in list
    @Override
    public void caseANextConcurrencyExpression(ANextConcurrencyExpression node) {
        inANextConcurrencyExpression(node);

        if (node.getConcurrencyExpression() != null) node.getConcurrencyExpression().apply(this);

        if (node.getSemicolon() != null) node.getSemicolon().apply(this);

        outANextConcurrencyExpression(node);
    }

    public void inAConcurrencyExpression(AConcurrencyExpression node) { defaultIn(node); }
    public void outAConcurrencyExpression(AConcurrencyExpression node) { defaultOut(node); }

    // start case for concurrency Expression
    @Override
    public void caseAConcurrencyExpression(AConcurrencyExpression node) {
        inAConcurrencyExpression(node);

        // The following activity is visited before the first one. In a chain a op b op c, the
        // rightmost activity is reached first and a is reached last.
        if (node.getNextActivity() != null) node.getNextActivity().apply(this);

        if (node.getActivity() != null) node.getActivity().apply(this);

        outAConcurrencyExpression(node);
    }

    public void inANextActivity(ANextActivity node) { defaultIn(node); }
    public void outANextActivity(ANextActivity node) { defaultOut(node); }

    // start case for next activity in the list
    @Override
    public void caseANextActivity(ANextActivity node) {
        inANextActivity(node);

        // The right operand is visited before the operator that joins it to the preceding
        // activity.
        if (node.getConcurrencyExpression() != null) node.getConcurrencyExpression().apply(this);

        if (node.getConcurrencyOp() != null) node.getConcurrencyOp().apply(this);

        outANextActivity(node);
    }

    public void inASingleActivity(ASingleActivity node) { defaultIn(node); }
    public void outASingleActivity(ASingleActivity node) { defaultOut(node); }

    // start case for single activity
    @Override
    public void caseASingleActivity(ASingleActivity node) {
        inASingleActivity(node);

        if (node.getActivityDecl() != null) node.getActivityDecl().apply(this);

        outASingleActivity(node);
    }

    public void inAParenthActivity(AParenthActivity node) { defaultIn(node); }
    public void outAParenthActivity(AParenthActivity node) { defaultOut(node); }

    // start case for parenthesized activity
    @Override
    public void caseAParenthActivity(AParenthActivity node) {
        inAParenthActivity(node);

        // The closing parenthesis is visited first, then the inner expression, then the opening
        // parenthesis.
        if (node.getRPar() != null) node.getRPar().apply(this);

        if (node.getConcurrencyExpression() != null) node.getConcurrencyExpression().apply(this);

        if (node.getLPar() != null) node.getLPar().apply(this);

        outAParenthActivity(node);
    }

    public void inAActivityDecl(AActivityDecl node) { defaultIn(node); }
    public void outAActivityDecl(AActivityDecl node) { defaultOut(node); }

    // start case for Activity declaration
    @Override
    public void caseAActivityDecl(AActivityDecl node) {
        inAActivityDecl(node);

        if (node.getIdent() != null) node.getIdent().apply(this);

        {
            // The dotted path is visited right to left: the final identifier first, then the
            // next-prefix segments from last to first, then the leading prefix. For a leading
            // prefix p0, next prefixes n1 and n2, and identifier x, the order is x, n2, n1, p0.
            Object[] temp = node.getNextActivityPrefix().toArray();
            for (int i = temp.length - 1; i >= 0; i--) {
                ((PNextActivityPrefix) temp[i]).apply(this);
            }
        }

        if (node.getActivityPrefix() != null) node.getActivityPrefix().apply(this);

        outAActivityDecl(node);
    }

    public void inAActivityPrefix(AActivityPrefix node) { defaultIn(node); }
    public void outAActivityPrefix(AActivityPrefix node) { defaultOut(node); }

    // start case for path element with prefix
    @Override
    public void caseAActivityPrefix(AActivityPrefix node) {
        inAActivityPrefix(node);

        // The dot is visited before the path it follows in the node.
        if (node.getDot() != null) node.getDot().apply(this);

        if (node.getPath() != null) node.getPath().apply(this);

        outAActivityPrefix(node);
    }

    public void inANextActivityPrefix(ANextActivityPrefix node) { defaultIn(node); }
    public void outANextActivityPrefix(ANextActivityPrefix node) { defaultOut(node); }

    // start case for path element with prefix
    @Override
    public void caseANextActivityPrefix(ANextActivityPrefix node) {
        inANextActivityPrefix(node);

        // The dot is visited before the identifier, the reverse of their order in the node.
        if (node.getDot() != null) node.getDot().apply(this);

        if (node.getIdent() != null) node.getIdent().apply(this);

        outANextActivityPrefix(node);
    }

    public void inAFormalCallDecl(AFormalCallDecl node) { defaultIn(node); }
    public void outAFormalCallDecl(AFormalCallDecl node) { defaultOut(node); }

    // start case for formal callTypeDecl
    @Override
    public void caseAFormalCallDecl(AFormalCallDecl node) {
        inAFormalCallDecl(node);

        if (node.getRPar() != null) node.getRPar().apply(this);

        // The parameter list sits between the parentheses and is reached after the closing one.
        // The called name comes last.
        if (node.getFormalParameters() != null) node.getFormalParameters().apply(this);

        if (node.getLPar() != null) node.getLPar().apply(this);

        if (node.getIdentOrPath() != null) node.getIdentOrPath().apply(this);

        outAFormalCallDecl(node);
    }

    public void inACompTypeFormalCallDecl(ACompTypeFormalCallDecl node) { defaultIn(node); }
    public void outACompTypeFormalCallDecl(ACompTypeFormalCallDecl node) { defaultOut(node); }

    // start case for formal call decl with inheritance
    @Override
    public void caseACompTypeFormalCallDecl(ACompTypeFormalCallDecl node) {
        inACompTypeFormalCallDecl(node);

        // The extended type is visited before the formal call declaration it follows.
        if (node.getExtendsType() != null) node.getExtendsType().apply(this);

        if (node.getFormalCallDecl() != null) node.getFormalCallDecl().apply(this);

        outACompTypeFormalCallDecl(node);
    }

    public void inAFormalParameters(AFormalParameters node) { defaultIn(node); }
    public void outAFormalParameters(AFormalParameters node) { defaultOut(node); }

    @Override
    public void caseAFormalParameters(AFormalParameters node) {
        inAFormalParameters(node);

        {
            // Parameters come out in reverse. For three parameters, the tails holding the third
            // and second are visited before the first parameter.
            Object[] temp = node.getFormalParamTail().toArray();
            for (int i = temp.length - 1; i >= 0; i--) {
                ((PFormalParamTail) temp[i]).apply(this);
            }
        }

        if (node.getFormalParam() != null) node.getFormalParam().apply(this);

        outAFormalParameters(node);
    }

    public void inAFormalParamTail(AFormalParamTail node) { defaultIn(node); }
    public void outAFormalParamTail(AFormalParamTail node) { defaultOut(node); }

    @Override
    public void caseAFormalParamTail(AFormalParamTail node) {
        inAFormalParamTail(node);

        // Within a tail the parameter is visited before the comma that precedes it in the node.
        if (node.getFormalParam() != null) node.getFormalParam().apply(this);

        if (node.getComma() != null) node.getComma().apply(this);

        outAFormalParamTail(node);
    }

    public void inAFormalParam(AFormalParam node) { defaultIn(node); }
    public void outAFormalParam(AFormalParam node) { defaultOut(node); }

    @Override
    public void caseAFormalParam(AFormalParam node) {
        inAFormalParam(node);

        // The identifier is visited before the type declaration, which is the reverse of the
        // node's child order.
        if (node.getIdent() != null) node.getIdent().apply(this);

        if (node.getTypeDecl() != null) node.getTypeDecl().apply(this);

        outAFormalParam(node);
    }
}
