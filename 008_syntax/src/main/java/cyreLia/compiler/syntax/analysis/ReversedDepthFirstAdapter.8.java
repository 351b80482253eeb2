package cyreLia.compiler.syntax.analysis;

import cyreLia.compiler.syntax.node.AActualParamTail;
import cyreLia.compiler.syntax.node.AAmperEventOp;
import cyreLia.compiler.syntax.node.AArrowEventOp;
import cyreLia.compiler.syntax.node.ABarEventOp;
import cyreLia.compiler.syntax.node.ABasicCommonElementSpec;
import cyreLia.compiler.syntax.node.ABasicEventExpr;
import cyreLia.compiler.syntax.node.ABooleanConstantDefAux;
import cyreLia.compiler.syntax.node.AConstantBasicCommonElementSpec;
import cyreLia.compiler.syntax.node.AConstantDef;
import cyreLia.compiler.syntax.node.AConstraintBasicCommonElementSpec;
import cyreLia.compiler.syntax.node.AConstraintDef;
import cyreLia.compiler.syntax.node.AConstraintParams;
import cyreLia.compiler.syntax.node.AConstraintSpec;
import cyreLia.compiler.syntax.node.AEventCommonElementSpec;
import cyreLia.compiler.syntax.node.AEventDef;
import cyreLia.compiler.syntax.node.AEventParams;
import cyreLia.compiler.syntax.node.AExprBasicEvent;
import cyreLia.compiler.syntax.node.AExternTypeConstantDefAux;
import cyreLia.compiler.syntax.node.AIdentBasicEvent;
import cyreLia.compiler.syntax.node.AImportOrDomainBasicCommonElementSpec;
import cyreLia.compiler.syntax.node.AIntConstantDefAux;
import cyreLia.compiler.syntax.node.AMultipleEventExpr;
import cyreLia.compiler.syntax.node.ANextEventExpr;
import cyreLia.compiler.syntax.node.ANoInterEventExpr;
import cyreLia.compiler.syntax.node.AOpNextEvent;
import cyreLia.compiler.syntax.node.AParenthBasicEvent;
import cyreLia.compiler.syntax.node.ARealConstantDefAux;
import cyreLia.compiler.syntax.node.ASetConstantDefAux;
import cyreLia.compiler.syntax.node.ASpecBasicCommonElementSpec;
import cyreLia.compiler.syntax.node.AStringConstantDefAux;
import cyreLia.compiler.syntax.node.ATimeNextEvent;
import cyreLia.compiler.syntax.node.ATimerBasicEvent;
import cyreLia.compiler.syntax.node.PBasicConstAssign;
import cyreLia.compiler.syntax.node.PConstraintDef;
import cyreLia.compiler.syntax.node.PEventDef;
import cyreLia.compiler.syntax.node.PExternalSpec;
import cyreLia.compiler.syntax.node.PSetConstAssign;

// Walks syntax tree nodes depth first, visiting each node's children in reverse order.
// Holds the in/out hooks and the reversed case handlers for parameter tails,
// common element specs, event definitions and expressions, constraints, and constants.
public class ReversedDepthFirstAdapter extends AnalysisAdapter
{
    /**
     * Every in hook defaults to defaultIn and every out hook to defaultOut. Overriding those two
     * reacts to all node types at once, while overriding a named hook affects only its own type.
     */
    public void inAActualParamTail(AActualParamTail node) { defaultIn(node); }
    public void outAActualParamTail(AActualParamTail node) { defaultOut(node); }
    /**
     * The in hook runs before any child and the out hook after the last one, even when every child
     * is null. A subclass that overrides a case method must call both hooks itself to keep that
     * pairing.
     */
    public void caseAActualParamTail(AActualParamTail node)
    {
        inAActualParamTail(node);
        // Each child is optional: a null child is skipped and the walk goes on to the next one.
        // Here the actual parameter is applied before the comma.
        if(node.getActualParam() != null)
        {
            node.getActualParam().apply(this);
        }
        if(node.getComma() != null)
        {
            node.getComma().apply(this);
        }
        outAActualParamTail(node);
    }

    public void inAConstraintBasicCommonElementSpec(AConstraintBasicCommonElementSpec node) { defaultIn(node); }
    public void outAConstraintBasicCommonElementSpec(AConstraintBasicCommonElementSpec node) { defaultOut(node); }
    public void caseAConstraintBasicCommonElementSpec(AConstraintBasicCommonElementSpec node)
    {
        inAConstraintBasicCommonElementSpec(node);
        {
            // The list is turned into an array and walked from the last index down to zero, so the
            // last constraint definition is applied first. An empty list runs no iterations and
            // the walk goes straight on to the constraint child. Each element is cast to
            // PConstraintDef, so an element of any other type fails here with a
            // ClassCastException.
            Object temp[] = node.getConstraintDef().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PConstraintDef) temp[i]).apply(this);
            }
        }
        if(node.getConstraint() != null)
        {
            node.getConstraint().apply(this);
        }
        outAConstraintBasicCommonElementSpec(node);
    }

    public void inASpecBasicCommonElementSpec(ASpecBasicCommonElementSpec node) { defaultIn(node); }
    public void outASpecBasicCommonElementSpec(ASpecBasicCommonElementSpec node) { defaultOut(node); }
    public void caseASpecBasicCommonElementSpec(ASpecBasicCommonElementSpec node)
    {
        inASpecBasicCommonElementSpec(node);
        {
            // This is the same reversed walk as for constraint definitions: external specs run
            // from last to first, and all of them come before the spec child. An element that is
            // not a PExternalSpec fails the cast.
            Object temp[] = node.getExternalSpec().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PExternalSpec) temp[i]).apply(this);
            }
        }
        if(node.getSpec() != null)
        {
            node.getSpec().apply(this);
        }
        outASpecBasicCommonElementSpec(node);
    }

    public void inAConstantBasicCommonElementSpec(AConstantBasicCommonElementSpec node) { defaultIn(node); }
    public void outAConstantBasicCommonElementSpec(AConstantBasicCommonElementSpec node) { defaultOut(node); }
    public void caseAConstantBasicCommonElementSpec(AConstantBasicCommonElementSpec node)
    {
        inAConstantBasicCommonElementSpec(node);
        // With a single child, order is not a concern. The in hook runs, then the child if it is
        // present, then the out hook.
        if(node.getConstantDef() != null)
        {
            node.getConstantDef().apply(this);
        }
        outAConstantBasicCommonElementSpec(node);
    }

    public void inAImportOrDomainBasicCommonElementSpec(AImportOrDomainBasicCommonElementSpec node) { defaultIn(node); }
    public void outAImportOrDomainBasicCommonElementSpec(AImportOrDomainBasicCommonElementSpec node) { defaultOut(node); }
    public void caseAImportOrDomainBasicCommonElementSpec(AImportOrDomainBasicCommonElementSpec node)
    {
        inAImportOrDomainBasicCommonElementSpec(node);
        if(node.getImportOrDomain() != null)
        {
            node.getImportOrDomain().apply(this);
        }
        outAImportOrDomainBasicCommonElementSpec(node);
    }

    public void inABasicCommonElementSpec(ABasicCommonElementSpec node) { defaultIn(node); }
    public void outABasicCommonElementSpec(ABasicCommonElementSpec node) { defaultOut(node); }
    public void caseABasicCommonElementSpec(ABasicCommonElementSpec node)
    {
        inABasicCommonElementSpec(node);
        if(node.getBasicCommonElementSpec() != null)
        {
            node.getBasicCommonElementSpec().apply(this);
        }
        outABasicCommonElementSpec(node);
    }

    public void inAEventCommonElementSpec(AEventCommonElementSpec node) { defaultIn(node); }
    public void outAEventCommonElementSpec(AEventCommonElementSpec node) { defaultOut(node); }
    public void caseAEventCommonElementSpec(AEventCommonElementSpec node)
    {
        inAEventCommonElementSpec(node);
        {
            // Event definitions are applied last to first and all before the event child, so the
            // event child is the final one visited.
            Object temp[] = node.getEventDef().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PEventDef) temp[i]).apply(this);
            }
        }
        if(node.getEvent() != null)
        {
            node.getEvent().apply(this);
        }
        outAEventCommonElementSpec(node);
    }

    public void inAEventDef(AEventDef node) { defaultIn(node); }
    public void outAEventDef(AEventDef node) { defaultOut(node); }
    public void caseAEventDef(AEventDef node)
    {
        inAEventDef(node);
        // Tokens are visited as well as subtrees, so the semicolon is seen first and the
        // identifier last. Anything a visitor records in visit order ends with the identifier.
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
        }
        if(node.getEventExpr() != null)
        {
            node.getEventExpr().apply(this);
        }
        if(node.getEquals() != null)
        {
            node.getEquals().apply(this);
        }
        if(node.getEventParams() != null)
        {
            node.getEventParams().apply(this);
        }
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
        outAEventDef(node);
    }

    public void inABasicEventExpr(ABasicEventExpr node) { defaultIn(node); }
    public void outABasicEventExpr(ABasicEventExpr node) { defaultOut(node); }
    public void caseABasicEventExpr(ABasicEventExpr node)
    {
        inABasicEventExpr(node);
        if(node.getBasicEvent() != null)
        {
            node.getBasicEvent().apply(this);
        }
        outABasicEventExpr(node);
    }

    public void inANextEventExpr(ANextEventExpr node) { defaultIn(node); }
    public void outANextEventExpr(ANextEventExpr node) { defaultOut(node); }
    public void caseANextEventExpr(ANextEventExpr node)
    {
        inANextEventExpr(node);
        // The next-event child is applied before the basic event child.
        if(node.getNextEvent() != null)
        {
            node.getNextEvent().apply(this);
        }
        if(node.getBasicEvent() != null)
        {
            node.getBasicEvent().apply(this);
        }
        outANextEventExpr(node);
    }

    public void inAMultipleEventExpr(AMultipleEventExpr node) { defaultIn(node); }
    public void outAMultipleEventExpr(AMultipleEventExpr node) { defaultOut(node); }
    public void caseAMultipleEventExpr(AMultipleEventExpr node)
    {
        inAMultipleEventExpr(node);
        // The event expression is applied first, then the star token, and the int value last.
        if(node.getEventExpr() != null)
        {
            node.getEventExpr().apply(this);
        }
        if(node.getStar() != null)
        {
            node.getStar().apply(this);
        }
        if(node.getIntValue() != null)
        {
            node.getIntValue().apply(this);
        }
        outAMultipleEventExpr(node);
    }

    public void inANoInterEventExpr(ANoInterEventExpr node) { defaultIn(node); }
    public void outANoInterEventExpr(ANoInterEventExpr node) { defaultOut(node); }
    public void caseANoInterEventExpr(ANoInterEventExpr node)
    {
        inANoInterEventExpr(node);
        // The seven children are applied from E3 back to LBra, so a visitor meets the left bracket
        // token last. Any child that is null is skipped without ending the walk.
        if(node.getE3() != null)
        {
            node.getE3().apply(this);
        }
        if(node.getExclMark() != null)
        {
            node.getExclMark().apply(this);
        }
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        if(node.getE2() != null)
        {
            node.getE2().apply(this);
        }
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
        }
        if(node.getE1() != null)
        {
            node.getE1().apply(this);
        }
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        outANoInterEventExpr(node);
    }

    public void inAOpNextEvent(AOpNextEvent node) { defaultIn(node); }
    public void outAOpNextEvent(AOpNextEvent node) { defaultOut(node); }
    public void caseAOpNextEvent(AOpNextEvent node)
    {
        inAOpNextEvent(node);
        // The event expression is applied before the event operator.
        if(node.getEventExpr() != null)
        {
            node.getEventExpr().apply(this);
        }
        if(node.getEventOp() != null)
        {
            node.getEventOp().apply(this);
        }
        outAOpNextEvent(node);
    }

    public void inATimeNextEvent(ATimeNextEvent node) { defaultIn(node); }
    public void outATimeNextEvent(ATimeNextEvent node) { defaultOut(node); }
    public void caseATimeNextEvent(ATimeNextEvent node)
    {
        inATimeNextEvent(node);
        // The int value is applied before the plus token.
        if(node.getIntValue() != null)
        {
            node.getIntValue().apply(this);
        }
        if(node.getPlus() != null)
        {
            node.getPlus().apply(this);
        }
        outATimeNextEvent(node);
    }

    public void inAAmperEventOp(AAmperEventOp node) { defaultIn(node); }
    public void outAAmperEventOp(AAmperEventOp node) { defaultOut(node); }
    public void caseAAmperEventOp(AAmperEventOp node)
    {
        inAAmperEventOp(node);
        // A single token child means the in and out hooks bracket just that token. When it is
        // null, only the two hooks run.
        if(node.getAmperAmper() != null)
        {
            node.getAmperAmper().apply(this);
        }
        outAAmperEventOp(node);
    }

    public void inABarEventOp(ABarEventOp node) { defaultIn(node); }
    public void outABarEventOp(ABarEventOp node) { defaultOut(node); }
    public void caseABarEventOp(ABarEventOp node)
    {
        inABarEventOp(node);
        if(node.getBar() != null)
        {
            node.getBar().apply(this);
        }
        outABarEventOp(node);
    }

    public void inAArrowEventOp(AArrowEventOp node) { defaultIn(node); }
    public void outAArrowEventOp(AArrowEventOp node) { defaultOut(node); }
    public void caseAArrowEventOp(AArrowEventOp node)
    {
        inAArrowEventOp(node);
        if(node.getArrow() != null)
        {
            node.getArrow().apply(this);
        }
        outAArrowEventOp(node);
    }

    public void inAParenthBasicEvent(AParenthBasicEvent node) { defaultIn(node); }
    public void outAParenthBasicEvent(AParenthBasicEvent node) { defaultOut(node); }
    public void caseAParenthBasicEvent(AParenthBasicEvent node)
    {
        inAParenthBasicEvent(node);
        // The right parenthesis comes first, then the inner expression, and the left parenthesis
        // last.
        if(node.getRPar() != null)
        {
            node.getRPar().apply(this);
        }
        if(node.getEventExpr() != null)
        {
            node.getEventExpr().apply(this);
        }
        if(node.getLPar() != null)
        {
            node.getLPar().apply(this);
        }
        outAParenthBasicEvent(node);
    }

    public void inAIdentBasicEvent(AIdentBasicEvent node) { defaultIn(node); }
    public void outAIdentBasicEvent(AIdentBasicEvent node) { defaultOut(node); }
    public void caseAIdentBasicEvent(AIdentBasicEvent node)
    {
        inAIdentBasicEvent(node);
        // The auth parameters declaration is applied before the identifier.
        if(node.getAuthParametersDecl() != null)
        {
            node.getAuthParametersDecl().apply(this);
        }
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
        outAIdentBasicEvent(node);
    }

    public void inATimerBasicEvent(ATimerBasicEvent node) { defaultIn(node); }
    public void outATimerBasicEvent(ATimerBasicEvent node) { defaultOut(node); }
    public void caseATimerBasicEvent(ATimerBasicEvent node)
    {
        inATimerBasicEvent(node);
        // The action call comes first, then the dot, and the identifier last.
        if(node.getActionCall() != null)
        {
            node.getActionCall().apply(this);
        }
        if(node.getDot() != null)
        {
            node.getDot().apply(this);
        }
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
        outATimerBasicEvent(node);
    }

    public void inAExprBasicEvent(AExprBasicEvent node) { defaultIn(node); }
    public void outAExprBasicEvent(AExprBasicEvent node) { defaultOut(node); }
    public void caseAExprBasicEvent(AExprBasicEvent node)
    {
        inAExprBasicEvent(node);
        // The right bracket comes first, then the expression, and the left bracket last.
        if(node.getRBrk() != null)
        {
            node.getRBrk().apply(this);
        }
        if(node.getExpression() != null)
        {
            node.getExpression().apply(this);
        }
        if(node.getLBrk() != null)
        {
            node.getLBrk().apply(this);
        }
        outAExprBasicEvent(node);
    }

    public void inAEventParams(AEventParams node) { defaultIn(node); }
    public void outAEventParams(AEventParams node) { defaultOut(node); }
    public void caseAEventParams(AEventParams node)
    {
        inAEventParams(node);
        // The right parenthesis comes first, then the formal parameters, and the left parenthesis
        // last.
        if(node.getRPar() != null)
        {
            node.getRPar().apply(this);
        }
        if(node.getFormalParameters() != null)
        {
            node.getFormalParameters().apply(this);
        }
        if(node.getLPar() != null)
        {
            node.getLPar().apply(this);
        }
        outAEventParams(node);
    }

    public void inAConstraintDef(AConstraintDef node) { defaultIn(node); }
    public void outAConstraintDef(AConstraintDef node) { defaultOut(node); }
    public void caseAConstraintDef(AConstraintDef node)
    {
        inAConstraintDef(node);
        // As with event definitions, the semicolon is visited first and the identifier last, with
        // the spec, equals token and params in between.
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
        }
        if(node.getConstraintSpec() != null)
        {
            node.getConstraintSpec().apply(this);
        }
        if(node.getEquals() != null)
        {
            node.getEquals().apply(this);
        }
        if(node.getConstraintParams() != null)
        {
            node.getConstraintParams().apply(this);
        }
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
        outAConstraintDef(node);
    }

    public void inAConstraintParams(AConstraintParams node) { defaultIn(node); }
    public void outAConstraintParams(AConstraintParams node) { defaultOut(node); }
    public void caseAConstraintParams(AConstraintParams node)
    {
        inAConstraintParams(node);
        // The right parenthesis comes first, then the formal parameters, and the left parenthesis
        // last.
        if(node.getRPar() != null)
        {
            node.getRPar().apply(this);
        }
        if(node.getFormalParameters() != null)
        {
            node.getFormalParameters().apply(this);
        }
        if(node.getLPar() != null)
        {
            node.getLPar().apply(this);
        }
        outAConstraintParams(node);
    }

    public void inAConstraintSpec(AConstraintSpec node) { defaultIn(node); }
    public void outAConstraintSpec(AConstraintSpec node) { defaultOut(node); }
    public void caseAConstraintSpec(AConstraintSpec node)
    {
        inAConstraintSpec(node);
        if(node.getExpression() != null)
        {
            node.getExpression().apply(this);
        }
        outAConstraintSpec(node);
    }

    public void inAConstantDef(AConstantDef node) { defaultIn(node); }
    public void outAConstantDef(AConstantDef node) { defaultOut(node); }
    public void caseAConstantDef(AConstantDef node)
    {
        inAConstantDef(node);
        if(node.getConstantDefAux() != null)
        {
            node.getConstantDefAux().apply(this);
        }
        outAConstantDef(node);
    }

    public void inAIntConstantDefAux(AIntConstantDefAux node) { defaultIn(node); }
    public void outAIntConstantDefAux(AIntConstantDefAux node) { defaultOut(node); }
    public void caseAIntConstantDefAux(AIntConstantDefAux node)
    {
        inAIntConstantDefAux(node);
        {
            // Constant assignments are applied last to first and before the int child. An element
            // that is not a PBasicConstAssign fails the cast.
            Object temp[] = node.getBasicConstAssign().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PBasicConstAssign) temp[i]).apply(this);
            }
        }
        if(node.getInt() != null)
        {
            node.getInt().apply(this);
        }
        outAIntConstantDefAux(node);
    }

    public void inARealConstantDefAux(ARealConstantDefAux node) { defaultIn(node); }
    public void outARealConstantDefAux(ARealConstantDefAux node) { defaultOut(node); }
    public void caseARealConstantDefAux(ARealConstantDefAux node)
    {
        inARealConstantDefAux(node);
        {
            // This is the same reversed walk over assignments, finishing with the real child.
            Object temp[] = node.getBasicConstAssign().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PBasicConstAssign) temp[i]).apply(this);
            }
        }
        if(node.getReal() != null)
        {
            node.getReal().apply(this);
        }
        outARealConstantDefAux(node);
    }

    public void inAStringConstantDefAux(AStringConstantDefAux node) { defaultIn(node); }
    public void outAStringConstantDefAux(AStringConstantDefAux node) { defaultOut(node); }
    public void caseAStringConstantDefAux(AStringConstantDefAux node)
    {
        inAStringConstantDefAux(node);
        {
            // This is the same reversed walk over assignments, finishing with the string child.
            Object temp[] = node.getBasicConstAssign().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PBasicConstAssign) temp[i]).apply(this);
            }
        }
        if(node.getString() != null)
        {
            node.getString().apply(this);
        }
        outAStringConstantDefAux(node);
    }

    public void inABooleanConstantDefAux(ABooleanConstantDefAux node) { defaultIn(node); }
    public void outABooleanConstantDefAux(ABooleanConstantDefAux node) { defaultOut(node); }
    public void caseABooleanConstantDefAux(ABooleanConstantDefAux node)
    {
        inABooleanConstantDefAux(node);
        {
            // This is the same reversed walk over assignments, finishing with the boolean child.
            Object temp[] = node.getBasicConstAssign().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PBasicConstAssign) temp[i]).apply(this);
            }
        }
        if(node.getBoolean() != null)
        {
            node.getBoolean().apply(this);
        }
        outABooleanConstantDefAux(node);
    }

    public void inASetConstantDefAux(ASetConstantDefAux node) { defaultIn(node); }
    public void outASetConstantDefAux(ASetConstantDefAux node) { defaultOut(node); }
    public void caseASetConstantDefAux(ASetConstantDefAux node)
    {
        inASetConstantDefAux(node);
        {
            // Set assignments are applied last to first, then the set type, then the set child, so
            // the set child is visited last. An element that is not a PSetConstAssign fails the
            // cast.
            Object temp[] = node.getSetConstAssign().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PSetConstAssign) temp[i]).apply(this);
            }
        }
        if(node.getSetType() != null)
        {
            node.getSetType().apply(this);
        }
        if(node.getSet() != null)
        {
            node.getSet().apply(this);
        }
        outASetConstantDefAux(node);
    }

    /**
     * No case method is overridden for this node type, so visiting it uses the inherited handler.
     * These two hooks run only if that handler calls them.
     */
    public void inAExternTypeConstantDefAux(AExternTypeConstantDefAux node) { defaultIn(node); }
    public void outAExternTypeConstantDefAux(AExternTypeConstantDefAux node) { defaultOut(node); }

}
