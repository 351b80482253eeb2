package cyreLia.compiler.syntax.analysis;

import cyreLia.compiler.syntax.node.AActualCallDecl;
import cyreLia.compiler.syntax.node.AActualParamTail;
import cyreLia.compiler.syntax.node.AActualParameters;
import cyreLia.compiler.syntax.node.AAmperEventOp;
import cyreLia.compiler.syntax.node.AArrowEventOp;
import cyreLia.compiler.syntax.node.ABarEventOp;
import cyreLia.compiler.syntax.node.ABasicCommonElementSpec;
import cyreLia.compiler.syntax.node.ABasicEventExpr;
import cyreLia.compiler.syntax.node.AConstantBasicCommonElementSpec;
import cyreLia.compiler.syntax.node.AConstraintBasicCommonElementSpec;
import cyreLia.compiler.syntax.node.AConstraintDef;
import cyreLia.compiler.syntax.node.ADseActualParam;
import cyreLia.compiler.syntax.node.AEventCommonElementSpec;
import cyreLia.compiler.syntax.node.AEventDef;
import cyreLia.compiler.syntax.node.AEventParams;
import cyreLia.compiler.syntax.node.AExprActualParam;
import cyreLia.compiler.syntax.node.AExprBasicEvent;
import cyreLia.compiler.syntax.node.AExtendsType;
import cyreLia.compiler.syntax.node.AExternTypeQualifier;
import cyreLia.compiler.syntax.node.AIdentBasicEvent;
import cyreLia.compiler.syntax.node.AImportOrDomainBasicCommonElementSpec;
import cyreLia.compiler.syntax.node.AMultipleEventExpr;
import cyreLia.compiler.syntax.node.ANextEventExpr;
import cyreLia.compiler.syntax.node.ANextExtendsClause;
import cyreLia.compiler.syntax.node.ANoInterEventExpr;
import cyreLia.compiler.syntax.node.AOpNextEvent;
import cyreLia.compiler.syntax.node.AParenthBasicEvent;
import cyreLia.compiler.syntax.node.APathExtendsClause;
import cyreLia.compiler.syntax.node.ASetType;
import cyreLia.compiler.syntax.node.ASpecBasicCommonElementSpec;
import cyreLia.compiler.syntax.node.ATimeNextEvent;
import cyreLia.compiler.syntax.node.ATimerBasicEvent;
import cyreLia.compiler.syntax.node.ATypeIdent;
import cyreLia.compiler.syntax.node.ATypeIdentTypeDecl;
import cyreLia.compiler.syntax.node.AUserDefinedTypeQualifier;
import cyreLia.compiler.syntax.node.AWithParamsExtendsClause;
import cyreLia.compiler.syntax.node.PActualParamTail;
import cyreLia.compiler.syntax.node.PConstraintDef;
import cyreLia.compiler.syntax.node.PEventDef;
import cyreLia.compiler.syntax.node.PExternalSpec;
import cyreLia.compiler.syntax.node.PNextExtendsClause;

/**
 * Depth-first tree walker: each case method calls its in hook, visits the
 * node's children in order and then calls its out hook.
 */
public class DepthFirstAdapter extends AnalysisAdapter
{
    public void inATypeIdentTypeDecl(ATypeIdentTypeDecl node)
    {
        // Every in hook forwards to defaultIn, so overriding defaultIn affects all node types at
        // once. Overriding this hook replaces that call for this type only, unless the override
        // calls super.
        defaultIn(node);
    }

    public void outATypeIdentTypeDecl(ATypeIdentTypeDecl node)
    {
        // Every out hook forwards to defaultOut in the same way. An override here bypasses
        // defaultOut for this type unless it calls super.
        defaultOut(node);
    }

    /**
     * The in hook always runs before any child and the out hook after all of them, even when every
     * optional child is null. A subclass can rely on this pairing, for example to push state in
     * the in hook and pop it in the out hook.
     */
    public void caseATypeIdentTypeDecl(ATypeIdentTypeDecl node)
    {
        inATypeIdentTypeDecl(node);
        // A null child is skipped rather than visited. This lets optional parts of the grammar be
        // absent without a NullPointerException. Children are visited in the order they appear in
        // the source text.
        if(node.getTypeQualifier() != null)
        {
            node.getTypeQualifier().apply(this);
        }
        if(node.getTypeIdent() != null)
        {
            node.getTypeIdent().apply(this);
        }
        outATypeIdentTypeDecl(node);
    }

    public void inATypeIdent(ATypeIdent node)
    {
        defaultIn(node);
    }

    public void outATypeIdent(ATypeIdent node)
    {
        defaultOut(node);
    }

    public void caseATypeIdent(ATypeIdent node)
    {
        inATypeIdent(node);
        if(node.getIdentOrPath() != null)
        {
            node.getIdentOrPath().apply(this);
        }
        outATypeIdent(node);
    }

    public void inAUserDefinedTypeQualifier(AUserDefinedTypeQualifier node)
    {
        defaultIn(node);
    }

    public void outAUserDefinedTypeQualifier(AUserDefinedTypeQualifier node)
    {
        defaultOut(node);
    }

    public void caseAUserDefinedTypeQualifier(AUserDefinedTypeQualifier node)
    {
        inAUserDefinedTypeQualifier(node);
        if(node.getUser() != null)
        {
            node.getUser().apply(this);
        }
        outAUserDefinedTypeQualifier(node);
    }

    public void inAExternTypeQualifier(AExternTypeQualifier node)
    {
        defaultIn(node);
    }

    public void outAExternTypeQualifier(AExternTypeQualifier node)
    {
        defaultOut(node);
    }

    public void caseAExternTypeQualifier(AExternTypeQualifier node)
    {
        inAExternTypeQualifier(node);
        if(node.getExtern() != null)
        {
            node.getExtern().apply(this);
        }
        outAExternTypeQualifier(node);
    }

    public void inASetType(ASetType node)
    {
        defaultIn(node);
    }

    public void outASetType(ASetType node)
    {
        defaultOut(node);
    }

    public void caseASetType(ASetType node)
    {
        inASetType(node);
        // Token children such as the angle brackets are visited as well as the identifier, in
        // source order: Lt, Ident, Gt. A visitor that only needs the name can ignore the token
        // cases.
        if(node.getLt() != null)
        {
            node.getLt().apply(this);
        }
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
        if(node.getGt() != null)
        {
            node.getGt().apply(this);
        }
        outASetType(node);
    }

    public void inAExtendsType(AExtendsType node)
    {
        defaultIn(node);
    }

    public void outAExtendsType(AExtendsType node)
    {
        defaultOut(node);
    }

    public void caseAExtendsType(AExtendsType node)
    {
        inAExtendsType(node);
        if(node.getExtends() != null)
        {
            node.getExtends().apply(this);
        }
        // The first extends clause is visited before the comma-prefixed clauses that follow it, so
        // clauses are seen in the order they are written.
        if(node.getExtendsClause() != null)
        {
            node.getExtendsClause().apply(this);
        }
        {
            // The list is copied into an array before visiting, so the loop walks a snapshot. If a
            // visitor adds, removes or replaces clauses in this list during apply, the change does
            // not affect which elements this pass visits, and the iteration does not fail part way
            // through.
            Object[] temp = node.getNextExtendsClause().toArray();
            // An empty list visits nothing, and the out hook still runs. The list itself is not
            // null-checked, so getNextExtendsClause must always return a list. Each element is
            // cast to PNextExtendsClause, so any other object in the list throws
            // ClassCastException.
            for(int i = 0; i < temp.length; i++)
            {
                ((PNextExtendsClause) temp[i]).apply(this);
            }
        }
        outAExtendsType(node);
    }

    public void inAWithParamsExtendsClause(AWithParamsExtendsClause node)
    {
        defaultIn(node);
    }

    public void outAWithParamsExtendsClause(AWithParamsExtendsClause node)
    {
        defaultOut(node);
    }

    public void caseAWithParamsExtendsClause(AWithParamsExtendsClause node)
    {
        inAWithParamsExtendsClause(node);
        if(node.getActualCallDecl() != null)
        {
            node.getActualCallDecl().apply(this);
        }
        outAWithParamsExtendsClause(node);
    }

    public void inAPathExtendsClause(APathExtendsClause node)
    {
        defaultIn(node);
    }

    public void outAPathExtendsClause(APathExtendsClause node)
    {
        defaultOut(node);
    }

    public void caseAPathExtendsClause(APathExtendsClause node)
    {
        inAPathExtendsClause(node);
        if(node.getIdentOrPath() != null)
        {
            node.getIdentOrPath().apply(this);
        }
        outAPathExtendsClause(node);
    }

    public void inANextExtendsClause(ANextExtendsClause node)
    {
        defaultIn(node);
    }

    public void outANextExtendsClause(ANextExtendsClause node)
    {
        defaultOut(node);
    }

    public void caseANextExtendsClause(ANextExtendsClause node)
    {
        inANextExtendsClause(node);
        if(node.getComma() != null)
        {
            node.getComma().apply(this);
        }
        if(node.getExtendsClause() != null)
        {
            node.getExtendsClause().apply(this);
        }
        outANextExtendsClause(node);
    }

    public void inAActualCallDecl(AActualCallDecl node)
    {
        defaultIn(node);
    }

    public void outAActualCallDecl(AActualCallDecl node)
    {
        defaultOut(node);
    }

    public void caseAActualCallDecl(AActualCallDecl node)
    {
        inAActualCallDecl(node);
        if(node.getIdentOrPath() != null)
        {
            node.getIdentOrPath().apply(this);
        }
        if(node.getLPar() != null)
        {
            node.getLPar().apply(this);
        }
        if(node.getActualParameters() != null)
        {
            node.getActualParameters().apply(this);
        }
        if(node.getRPar() != null)
        {
            node.getRPar().apply(this);
        }
        outAActualCallDecl(node);
    }

    public void inAActualParameters(AActualParameters node)
    {
        defaultIn(node);
    }

    public void outAActualParameters(AActualParameters node)
    {
        defaultOut(node);
    }

    public void caseAActualParameters(AActualParameters node)
    {
        inAActualParameters(node);
        // The first actual parameter is a single child and may be null. The tail list is visited
        // regardless.
        if(node.getActualParam() != null)
        {
            node.getActualParam().apply(this);
        }
        {
            // The tail elements are visited after the first parameter, in list order and from a
            // snapshot array, so a parameter list written as a, b, c is seen as a, then the tails
            // for b and c.
            Object[] temp = node.getActualParamTail().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PActualParamTail) temp[i]).apply(this);
            }
        }
        outAActualParameters(node);
    }

    public void inAExprActualParam(AExprActualParam node)
    {
        defaultIn(node);
    }

    public void outAExprActualParam(AExprActualParam node)
    {
        defaultOut(node);
    }

    public void caseAExprActualParam(AExprActualParam node)
    {
        inAExprActualParam(node);
        if(node.getExpression() != null)
        {
            node.getExpression().apply(this);
        }
        outAExprActualParam(node);
    }

    public void inADseActualParam(ADseActualParam node)
    {
        defaultIn(node);
    }

    public void outADseActualParam(ADseActualParam node)
    {
        defaultOut(node);
    }

    public void caseADseActualParam(ADseActualParam node)
    {
        inADseActualParam(node);
        if(node.getLBrk() != null)
        {
            node.getLBrk().apply(this);
        }
        if(node.getDomainScopeExpr() != null)
        {
            node.getDomainScopeExpr().apply(this);
        }
        if(node.getRBrk() != null)
        {
            node.getRBrk().apply(this);
        }
        outADseActualParam(node);
    }

    public void inAActualParamTail(AActualParamTail node)
    {
        defaultIn(node);
    }

    public void outAActualParamTail(AActualParamTail node)
    {
        defaultOut(node);
    }

    public void caseAActualParamTail(AActualParamTail node)
    {
        inAActualParamTail(node);
        if(node.getComma() != null)
        {
            node.getComma().apply(this);
        }
        if(node.getActualParam() != null)
        {
            node.getActualParam().apply(this);
        }
        outAActualParamTail(node);
    }

    public void inAConstraintBasicCommonElementSpec(AConstraintBasicCommonElementSpec node)
    {
        defaultIn(node);
    }

    public void outAConstraintBasicCommonElementSpec(AConstraintBasicCommonElementSpec node)
    {
        defaultOut(node);
    }

    public void caseAConstraintBasicCommonElementSpec(AConstraintBasicCommonElementSpec node)
    {
        inAConstraintBasicCommonElementSpec(node);
        if(node.getConstraint() != null)
        {
            node.getConstraint().apply(this);
        }
        {
            // Constraint definitions are visited from a snapshot of the list, after the constraint
            // token and in list order. Changes made to the list by a visitor take effect only in a
            // later walk.
            Object[] temp = node.getConstraintDef().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PConstraintDef) temp[i]).apply(this);
            }
        }
        outAConstraintBasicCommonElementSpec(node);
    }

    public void inASpecBasicCommonElementSpec(ASpecBasicCommonElementSpec node)
    {
        defaultIn(node);
    }

    public void outASpecBasicCommonElementSpec(ASpecBasicCommonElementSpec node)
    {
        defaultOut(node);
    }

    public void caseASpecBasicCommonElementSpec(ASpecBasicCommonElementSpec node)
    {
        inASpecBasicCommonElementSpec(node);
        if(node.getSpec() != null)
        {
            node.getSpec().apply(this);
        }
        {
            // External specs are visited from a snapshot array, after the spec token. An empty
            // list leaves only the in and out hooks for this node.
            Object[] temp = node.getExternalSpec().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PExternalSpec) temp[i]).apply(this);
            }
        }
        outASpecBasicCommonElementSpec(node);
    }

    public void inAConstantBasicCommonElementSpec(AConstantBasicCommonElementSpec node)
    {
        defaultIn(node);
    }

    public void outAConstantBasicCommonElementSpec(AConstantBasicCommonElementSpec node)
    {
        defaultOut(node);
    }

    public void caseAConstantBasicCommonElementSpec(AConstantBasicCommonElementSpec node)
    {
        inAConstantBasicCommonElementSpec(node);
        if(node.getConstantDef() != null)
        {
            node.getConstantDef().apply(this);
        }
        outAConstantBasicCommonElementSpec(node);
    }

    public void inAImportOrDomainBasicCommonElementSpec(AImportOrDomainBasicCommonElementSpec node)
    {
        defaultIn(node);
    }

    public void outAImportOrDomainBasicCommonElementSpec(AImportOrDomainBasicCommonElementSpec node)
    {
        defaultOut(node);
    }

    public void caseAImportOrDomainBasicCommonElementSpec(AImportOrDomainBasicCommonElementSpec node)
    {
        inAImportOrDomainBasicCommonElementSpec(node);
        if(node.getImportOrDomain() != null)
        {
            node.getImportOrDomain().apply(this);
        }
        outAImportOrDomainBasicCommonElementSpec(node);
    }

    public void inABasicCommonElementSpec(ABasicCommonElementSpec node)
    {
        defaultIn(node);
    }

    public void outABasicCommonElementSpec(ABasicCommonElementSpec node)
    {
        defaultOut(node);
    }

    public void caseABasicCommonElementSpec(ABasicCommonElementSpec node)
    {
        inABasicCommonElementSpec(node);
        if(node.getBasicCommonElementSpec() != null)
        {
            node.getBasicCommonElementSpec().apply(this);
        }
        outABasicCommonElementSpec(node);
    }

    public void inAEventCommonElementSpec(AEventCommonElementSpec node)
    {
        defaultIn(node);
    }

    public void outAEventCommonElementSpec(AEventCommonElementSpec node)
    {
        defaultOut(node);
    }

    public void caseAEventCommonElementSpec(AEventCommonElementSpec node)
    {
        inAEventCommonElementSpec(node);
        if(node.getEvent() != null)
        {
            node.getEvent().apply(this);
        }
        {
            // Event definitions are visited in list order from a snapshot array. A visitor may
            // edit the list while the walk is running without disturbing this loop.
            Object[] temp = node.getEventDef().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PEventDef) temp[i]).apply(this);
            }
        }
        outAEventCommonElementSpec(node);
    }

    public void inAEventDef(AEventDef node)
    {
        defaultIn(node);
    }

    public void outAEventDef(AEventDef node)
    {
        defaultOut(node);
    }

    public void caseAEventDef(AEventDef node)
    {
        inAEventDef(node);
        // The identifier is visited before the optional parameter list and the event expression,
        // so a visitor sees the event's name before its body.
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
        // Event parameters are optional. When they are absent the walk goes straight to the equals
        // token.
        if(node.getEventParams() != null)
        {
            node.getEventParams().apply(this);
        }
        if(node.getEquals() != null)
        {
            node.getEquals().apply(this);
        }
        if(node.getEventExpr() != null)
        {
            node.getEventExpr().apply(this);
        }
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
        }
        outAEventDef(node);
    }

    public void inABasicEventExpr(ABasicEventExpr node)
    {
        defaultIn(node);
    }

    public void outABasicEventExpr(ABasicEventExpr node)
    {
        defaultOut(node);
    }

    public void caseABasicEventExpr(ABasicEventExpr node)
    {
        inABasicEventExpr(node);
        if(node.getBasicEvent() != null)
        {
            node.getBasicEvent().apply(this);
        }
        outABasicEventExpr(node);
    }

    public void inANextEventExpr(ANextEventExpr node)
    {
        defaultIn(node);
    }

    public void outANextEventExpr(ANextEventExpr node)
    {
        defaultOut(node);
    }

    public void caseANextEventExpr(ANextEventExpr node)
    {
        inANextEventExpr(node);
        // The basic event is visited before the next-event part, so the left operand of a sequence
        // is always walked before what follows it.
        if(node.getBasicEvent() != null)
        {
            node.getBasicEvent().apply(this);
        }
        if(node.getNextEvent() != null)
        {
            node.getNextEvent().apply(this);
        }
        outANextEventExpr(node);
    }

    public void inAMultipleEventExpr(AMultipleEventExpr node)
    {
        defaultIn(node);
    }

    public void outAMultipleEventExpr(AMultipleEventExpr node)
    {
        defaultOut(node);
    }

    public void caseAMultipleEventExpr(AMultipleEventExpr node)
    {
        inAMultipleEventExpr(node);
        // The count is visited before the star and the repeated expression. A visitor can
        // therefore read the repetition count before it walks the expression it applies to.
        if(node.getIntValue() != null)
        {
            node.getIntValue().apply(this);
        }
        if(node.getStar() != null)
        {
            node.getStar().apply(this);
        }
        if(node.getEventExpr() != null)
        {
            node.getEventExpr().apply(this);
        }
        outAMultipleEventExpr(node);
    }

    public void inANoInterEventExpr(ANoInterEventExpr node)
    {
        defaultIn(node);
    }

    public void outANoInterEventExpr(ANoInterEventExpr node)
    {
        defaultOut(node);
    }

    public void caseANoInterEventExpr(ANoInterEventExpr node)
    {
        inANoInterEventExpr(node);
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        // The children are visited in written order: the opening bracket, E1, the semicolon, E2,
        // the closing bracket, the exclamation mark, then E3. Reordering these calls changes the
        // order in which a visitor meets the three sub-expressions.
        if(node.getE1() != null)
        {
            node.getE1().apply(this);
        }
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
        }
        if(node.getE2() != null)
        {
            node.getE2().apply(this);
        }
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        if(node.getExclMark() != null)
        {
            node.getExclMark().apply(this);
        }
        if(node.getE3() != null)
        {
            node.getE3().apply(this);
        }
        outANoInterEventExpr(node);
    }

    public void inAOpNextEvent(AOpNextEvent node)
    {
        defaultIn(node);
    }

    public void outAOpNextEvent(AOpNextEvent node)
    {
        defaultOut(node);
    }

    public void caseAOpNextEvent(AOpNextEvent node)
    {
        inAOpNextEvent(node);
        // The operator is visited before the expression on its right, so a visitor can record
        // which operator applies before it walks the operand.
        if(node.getEventOp() != null)
        {
            node.getEventOp().apply(this);
        }
        if(node.getEventExpr() != null)
        {
            node.getEventExpr().apply(this);
        }
        outAOpNextEvent(node);
    }

    public void inATimeNextEvent(ATimeNextEvent node)
    {
        defaultIn(node);
    }

    public void outATimeNextEvent(ATimeNextEvent node)
    {
        defaultOut(node);
    }

    public void caseATimeNextEvent(ATimeNextEvent node)
    {
        inATimeNextEvent(node);
        // The plus token comes before the integer value, matching the order in the source.
        if(node.getPlus() != null)
        {
            node.getPlus().apply(this);
        }
        if(node.getIntValue() != null)
        {
            node.getIntValue().apply(this);
        }
        outATimeNextEvent(node);
    }

    public void inAAmperEventOp(AAmperEventOp node)
    {
        defaultIn(node);
    }

    public void outAAmperEventOp(AAmperEventOp node)
    {
        defaultOut(node);
    }

    public void caseAAmperEventOp(AAmperEventOp node)
    {
        inAAmperEventOp(node);
        if(node.getAmperAmper() != null)
        {
            node.getAmperAmper().apply(this);
        }
        outAAmperEventOp(node);
    }

    public void inABarEventOp(ABarEventOp node)
    {
        defaultIn(node);
    }

    public void outABarEventOp(ABarEventOp node)
    {
        defaultOut(node);
    }

    public void caseABarEventOp(ABarEventOp node)
    {
        inABarEventOp(node);
        if(node.getBar() != null)
        {
            node.getBar().apply(this);
        }
        outABarEventOp(node);
    }

    public void inAArrowEventOp(AArrowEventOp node)
    {
        defaultIn(node);
    }

    public void outAArrowEventOp(AArrowEventOp node)
    {
        defaultOut(node);
    }

    public void caseAArrowEventOp(AArrowEventOp node)
    {
        inAArrowEventOp(node);
        if(node.getArrow() != null)
        {
            node.getArrow().apply(this);
        }
        outAArrowEventOp(node);
    }

    public void inAParenthBasicEvent(AParenthBasicEvent node)
    {
        defaultIn(node);
    }

    public void outAParenthBasicEvent(AParenthBasicEvent node)
    {
        defaultOut(node);
    }

    public void caseAParenthBasicEvent(AParenthBasicEvent node)
    {
        inAParenthBasicEvent(node);
        if(node.getLPar() != null)
        {
            node.getLPar().apply(this);
        }
        if(node.getEventExpr() != null)
        {
            node.getEventExpr().apply(this);
        }
        if(node.getRPar() != null)
        {
            node.getRPar().apply(this);
        }
        outAParenthBasicEvent(node);
    }

    public void inAIdentBasicEvent(AIdentBasicEvent node)
    {
        defaultIn(node);
    }

    public void outAIdentBasicEvent(AIdentBasicEvent node)
    {
        defaultOut(node);
    }

    public void caseAIdentBasicEvent(AIdentBasicEvent node)
    {
        inAIdentBasicEvent(node);
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
        // The authorisation parameter declaration is optional and is visited after the identifier
        // only when present.
        if(node.getAuthParametersDecl() != null)
        {
            node.getAuthParametersDecl().apply(this);
        }
        outAIdentBasicEvent(node);
    }

    public void inATimerBasicEvent(ATimerBasicEvent node)
    {
        defaultIn(node);
    }

    public void outATimerBasicEvent(ATimerBasicEvent node)
    {
        defaultOut(node);
    }

    public void caseATimerBasicEvent(ATimerBasicEvent node)
    {
        inATimerBasicEvent(node);
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
        if(node.getDot() != null)
        {
            node.getDot().apply(this);
        }
        // The identifier and dot are visited before the action call, so the call is walked with
        // its qualifier already seen.
        if(node.getActionCall() != null)
        {
            node.getActionCall().apply(this);
        }
        outATimerBasicEvent(node);
    }

    public void inAExprBasicEvent(AExprBasicEvent node)
    {
        defaultIn(node);
    }

    public void outAExprBasicEvent(AExprBasicEvent node)
    {
        defaultOut(node);
    }

    public void caseAExprBasicEvent(AExprBasicEvent node)
    {
        inAExprBasicEvent(node);
        // The bracket tokens are visited around the expression, so the out hook of the expression
        // runs before the closing bracket is visited.
        if(node.getLBrk() != null)
        {
            node.getLBrk().apply(this);
        }
        if(node.getExpression() != null)
        {
            node.getExpression().apply(this);
        }
        if(node.getRBrk() != null)
        {
            node.getRBrk().apply(this);
        }
        outAExprBasicEvent(node);
    }

    public void inAEventParams(AEventParams node)
    {
        defaultIn(node);
    }

    public void outAEventParams(AEventParams node)
    {
        defaultOut(node);
    }

    public void caseAEventParams(AEventParams node)
    {
        inAEventParams(node);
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
        outAEventParams(node);
    }

    public void inAConstraintDef(AConstraintDef node)
    {
        // Only the default hooks are shown for this node type. Entering it forwards to defaultIn
        // like every other type.
        defaultIn(node);
    }

    public void outAConstraintDef(AConstraintDef node)
    {
        // Leaving it forwards to defaultOut like every other type.
        defaultOut(node);
    }

}
