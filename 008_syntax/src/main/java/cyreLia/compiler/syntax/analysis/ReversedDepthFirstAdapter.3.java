package cyreLia.compiler.syntax.analysis;

import cyreLia.compiler.syntax.node.AActionObligTypeBodyAux;
import cyreLia.compiler.syntax.node.AAndConcurrencyOp;
import cyreLia.compiler.syntax.node.ADefDelegInst;
import cyreLia.compiler.syntax.node.ADelegActualCallDecl;
import cyreLia.compiler.syntax.node.ADelegActualParams;
import cyreLia.compiler.syntax.node.ADelegFormalCallDecl;
import cyreLia.compiler.syntax.node.AEventObligTypeBodyAux;
import cyreLia.compiler.syntax.node.AEventSpec;
import cyreLia.compiler.syntax.node.AExceptionObligTypeBodyAux;
import cyreLia.compiler.syntax.node.AExceptionSpec;
import cyreLia.compiler.syntax.node.AInstantiationDelegInst;
import cyreLia.compiler.syntax.node.ANegDelegInstDef;
import cyreLia.compiler.syntax.node.ANegDelegInstantiation;
import cyreLia.compiler.syntax.node.ANegDelegType;
import cyreLia.compiler.syntax.node.ANextObligAction;
import cyreLia.compiler.syntax.node.AObjectPrefix;
import cyreLia.compiler.syntax.node.AObligActionDecl;
import cyreLia.compiler.syntax.node.AObligActionName;
import cyreLia.compiler.syntax.node.AObligActions;
import cyreLia.compiler.syntax.node.AObligTypeBody;
import cyreLia.compiler.syntax.node.AOrConcurrencyOp;
import cyreLia.compiler.syntax.node.AParallelConcurrencyOp;
import cyreLia.compiler.syntax.node.AParenthBasicObligAction;
import cyreLia.compiler.syntax.node.APathObjectPrefix;
import cyreLia.compiler.syntax.node.APosDelegInstDef;
import cyreLia.compiler.syntax.node.APosDelegInstantiation;
import cyreLia.compiler.syntax.node.APosDelegType;
import cyreLia.compiler.syntax.node.ASeqConcurrencyOp;
import cyreLia.compiler.syntax.node.ASingleBasicObligAction;
import cyreLia.compiler.syntax.node.PDelegActualCallDecl;
import cyreLia.compiler.syntax.node.PDelegPlusTypeBody;
import cyreLia.compiler.syntax.node.PDelegTypeBody;

/**
 * Depth-first tree walker that visits the children of each node in reverse order,
 * including the elements of child lists.
 */
public class ReversedDepthFirstAdapter extends AnalysisAdapter
{
	/**
	 * Every case method follows the same pattern: the in hook, then the children from last to
	 * first, then the out hook. A null child is skipped with no callbacks at all, so absent
	 * optional parts never reach a subclass.
	 */
	public void caseAObligTypeBody(AObligTypeBody node)
    {
        inAObligTypeBody(node);
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
        }
        if(node.getObligTypeBodyAux() != null)
        {
            node.getObligTypeBodyAux().apply(this);
        }
        outAObligTypeBody(node);
    }

    /**
     * Each in/out pair only forwards to defaultIn or defaultOut. Overriding one of them changes
     * behaviour for that node type alone. Overriding defaultIn or defaultOut affects every type
     * whose hooks are left as they are.
     */
    public void inAEventObligTypeBodyAux(AEventObligTypeBodyAux node)
    {
        defaultIn(node);
    }

    public void outAEventObligTypeBodyAux(AEventObligTypeBodyAux node)
    {
        defaultOut(node);
    }

    public void caseAEventObligTypeBodyAux(AEventObligTypeBodyAux node)
    {
        inAEventObligTypeBodyAux(node);
        if(node.getEventSpec() != null)
        {
            node.getEventSpec().apply(this);
        }
        outAEventObligTypeBodyAux(node);
    }

    public void inAActionObligTypeBodyAux(AActionObligTypeBodyAux node)
    {
        defaultIn(node);
    }

    public void outAActionObligTypeBodyAux(AActionObligTypeBodyAux node)
    {
        defaultOut(node);
    }

    /**
     * The action list is visited before the Do token.
     */
    public void caseAActionObligTypeBodyAux(AActionObligTypeBodyAux node)
    {
        inAActionObligTypeBodyAux(node);
        if(node.getObligActions() != null)
        {
            node.getObligActions().apply(this);
        }
        if(node.getDo() != null)
        {
            node.getDo().apply(this);
        }
        outAActionObligTypeBodyAux(node);
    }

    public void inAExceptionObligTypeBodyAux(AExceptionObligTypeBodyAux node)
    {
        defaultIn(node);
    }

    public void outAExceptionObligTypeBodyAux(AExceptionObligTypeBodyAux node)
    {
        defaultOut(node);
    }

    /**
     * The exception spec is visited before the Catch token.
     */
    public void caseAExceptionObligTypeBodyAux(AExceptionObligTypeBodyAux node)
    {
        inAExceptionObligTypeBodyAux(node);
        if(node.getExceptionSpec() != null)
        {
            node.getExceptionSpec().apply(this);
        }
        if(node.getCatch() != null)
        {
            node.getCatch().apply(this);
        }
        outAExceptionObligTypeBodyAux(node);
    }

    public void inAObligActions(AObligActions node)
    {
        defaultIn(node);
    }

    public void outAObligActions(AObligActions node)
    {
        defaultOut(node);
    }

    /**
     * The following actions are visited before the basic action. In a chain such as a -> b, the
     * walk reaches b's subtree and then the arrow, and only after that reaches a.
     */
    public void caseAObligActions(AObligActions node)
    {
        inAObligActions(node);
        if(node.getNextObligAction() != null)
        {
            node.getNextObligAction().apply(this);
        }
        if(node.getBasicObligAction() != null)
        {
            node.getBasicObligAction().apply(this);
        }
        outAObligActions(node);
    }

    public void inANextObligAction(ANextObligAction node)
    {
        defaultIn(node);
    }

    public void outANextObligAction(ANextObligAction node)
    {
        defaultOut(node);
    }

    /**
     * Because the order is reversed, the nested action list is visited before the operator that
     * joins it to the preceding action.
     */
    public void caseANextObligAction(ANextObligAction node)
    {
        inANextObligAction(node);
        if(node.getObligActions() != null)
        {
            node.getObligActions().apply(this);
        }
        if(node.getConcurrencyOp() != null)
        {
            node.getConcurrencyOp().apply(this);
        }
        outANextObligAction(node);
    }

    public void inASingleBasicObligAction(ASingleBasicObligAction node)
    {
        defaultIn(node);
    }

    public void outASingleBasicObligAction(ASingleBasicObligAction node)
    {
        defaultOut(node);
    }

    public void caseASingleBasicObligAction(ASingleBasicObligAction node)
    {
        inASingleBasicObligAction(node);
        if(node.getObligActionDecl() != null)
        {
            node.getObligActionDecl().apply(this);
        }
        outASingleBasicObligAction(node);
    }

    public void inAParenthBasicObligAction(AParenthBasicObligAction node)
    {
        defaultIn(node);
    }

    public void outAParenthBasicObligAction(AParenthBasicObligAction node)
    {
        defaultOut(node);
    }

    /**
     * Parentheses are visited as tokens in their own right: the right one first, then the inner
     * actions, then the left one.
     */
    public void caseAParenthBasicObligAction(AParenthBasicObligAction node)
    {
        inAParenthBasicObligAction(node);
        if(node.getRPar() != null)
        {
            node.getRPar().apply(this);
        }
        if(node.getObligActions() != null)
        {
            node.getObligActions().apply(this);
        }
        if(node.getLPar() != null)
        {
            node.getLPar().apply(this);
        }
        outAParenthBasicObligAction(node);
    }

    public void inAObligActionDecl(AObligActionDecl node)
    {
        defaultIn(node);
    }

    public void outAObligActionDecl(AObligActionDecl node)
    {
        defaultOut(node);
    }

    /**
     * For a call written as name(args), the visit order is the right parenthesis, the arguments,
     * the left parenthesis, then the name.
     */
    public void caseAObligActionDecl(AObligActionDecl node)
    {
        inAObligActionDecl(node);
        if(node.getRPar() != null)
        {
            node.getRPar().apply(this);
        }
        if(node.getActualParameters() != null)
        {
            node.getActualParameters().apply(this);
        }
        if(node.getLPar() != null)
        {
            node.getLPar().apply(this);
        }
        if(node.getObligActionName() != null)
        {
            node.getObligActionName().apply(this);
        }
        outAObligActionDecl(node);
    }

    public void inAObligActionName(AObligActionName node)
    {
        defaultIn(node);
    }

    public void outAObligActionName(AObligActionName node)
    {
        defaultOut(node);
    }

    /**
     * The identifier is visited before its object prefix, so a subclass sees the name before what
     * qualifies it.
     */
    public void caseAObligActionName(AObligActionName node)
    {
        inAObligActionName(node);
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
        if(node.getObjectPrefix() != null)
        {
            node.getObjectPrefix().apply(this);
        }
        outAObligActionName(node);
    }

    public void inAPathObjectPrefix(APathObjectPrefix node)
    {
        defaultIn(node);
    }

    public void outAPathObjectPrefix(APathObjectPrefix node)
    {
        defaultOut(node);
    }

    public void caseAPathObjectPrefix(APathObjectPrefix node)
    {
        inAPathObjectPrefix(node);
        if(node.getDot() != null)
        {
            node.getDot().apply(this);
        }
        if(node.getIdentOrPath() != null)
        {
            node.getIdentOrPath().apply(this);
        }
        outAPathObjectPrefix(node);
    }

    public void inAObjectPrefix(AObjectPrefix node)
    {
        defaultIn(node);
    }

    public void outAObjectPrefix(AObjectPrefix node)
    {
        defaultOut(node);
    }

    /**
     * An object prefix holds a full action declaration. That declaration holds an action name, and
     * the name can hold its own object prefix. The walk recurses through apply, so each further
     * prefix level adds to the call stack.
     */
    public void caseAObjectPrefix(AObjectPrefix node)
    {
        inAObjectPrefix(node);
        if(node.getDot() != null)
        {
            node.getDot().apply(this);
        }
        if(node.getObligActionDecl() != null)
        {
            node.getObligActionDecl().apply(this);
        }
        outAObjectPrefix(node);
    }

    public void inASeqConcurrencyOp(ASeqConcurrencyOp node)
    {
        defaultIn(node);
    }

    public void outASeqConcurrencyOp(ASeqConcurrencyOp node)
    {
        defaultOut(node);
    }

    /**
     * The four concurrency operator cases differ only in the single token they visit. A subclass
     * can tell the operators apart by which in or out hook fires.
     */
    public void caseASeqConcurrencyOp(ASeqConcurrencyOp node)
    {
        inASeqConcurrencyOp(node);
        if(node.getArrow() != null)
        {
            node.getArrow().apply(this);
        }
        outASeqConcurrencyOp(node);
    }

    public void inAOrConcurrencyOp(AOrConcurrencyOp node)
    {
        defaultIn(node);
    }

    public void outAOrConcurrencyOp(AOrConcurrencyOp node)
    {
        defaultOut(node);
    }

    public void caseAOrConcurrencyOp(AOrConcurrencyOp node)
    {
        inAOrConcurrencyOp(node);
        if(node.getBar() != null)
        {
            node.getBar().apply(this);
        }
        outAOrConcurrencyOp(node);
    }

    public void inAParallelConcurrencyOp(AParallelConcurrencyOp node)
    {
        defaultIn(node);
    }

    public void outAParallelConcurrencyOp(AParallelConcurrencyOp node)
    {
        defaultOut(node);
    }

    public void caseAParallelConcurrencyOp(AParallelConcurrencyOp node)
    {
        inAParallelConcurrencyOp(node);
        if(node.getBarBar() != null)
        {
            node.getBarBar().apply(this);
        }
        outAParallelConcurrencyOp(node);
    }

    public void inAAndConcurrencyOp(AAndConcurrencyOp node)
    {
        defaultIn(node);
    }

    public void outAAndConcurrencyOp(AAndConcurrencyOp node)
    {
        defaultOut(node);
    }

    public void caseAAndConcurrencyOp(AAndConcurrencyOp node)
    {
        inAAndConcurrencyOp(node);
        if(node.getAmperAmper() != null)
        {
            node.getAmperAmper().apply(this);
        }
        outAAndConcurrencyOp(node);
    }

    public void inAEventSpec(AEventSpec node)
    {
        defaultIn(node);
    }

    public void outAEventSpec(AEventSpec node)
    {
        defaultOut(node);
    }

    /**
     * The event expression is visited before the On token.
     */
    public void caseAEventSpec(AEventSpec node)
    {
        inAEventSpec(node);
        if(node.getEventExpr() != null)
        {
            node.getEventExpr().apply(this);
        }
        if(node.getOn() != null)
        {
            node.getOn().apply(this);
        }
        outAEventSpec(node);
    }

    public void inAExceptionSpec(AExceptionSpec node)
    {
        defaultIn(node);
    }

    public void outAExceptionSpec(AExceptionSpec node)
    {
        defaultOut(node);
    }

    /**
     * The order is: right parenthesis, actual parameters, left parenthesis, and the identifier
     * last.
     */
    public void caseAExceptionSpec(AExceptionSpec node)
    {
        inAExceptionSpec(node);
        if(node.getRPar() != null)
        {
            node.getRPar().apply(this);
        }
        if(node.getActualParameters() != null)
        {
            node.getActualParameters().apply(this);
        }
        if(node.getLPar() != null)
        {
            node.getLPar().apply(this);
        }
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
        outAExceptionSpec(node);
    }

    public void inAPosDelegType(APosDelegType node)
    {
        defaultIn(node);
    }

    public void outAPosDelegType(APosDelegType node)
    {
        defaultOut(node);
    }

    /**
     * The order is: closing bracket, body elements last-first, opening bracket, formal call
     * declaration, and the DelegPlus token last. ANegDelegType follows the same order, with
     * DelegMinus in place of DelegPlus.
     */
    public void caseAPosDelegType(APosDelegType node)
    {
        inAPosDelegType(node);
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        {
            // Unlike the single children, the body list is not null-checked. getDelegTypeBody must
            // therefore return a list, possibly empty, and never null, or this line throws
            // NullPointerException.
            Object temp[] = node.getDelegTypeBody().toArray();
            // Counting down from the last index visits the list elements in reverse, to match the
            // reversed order of the single children. An empty list gives a length of 0, so the
            // loop body never runs. The cast throws ClassCastException if any element is not a
            // PDelegTypeBody.
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PDelegTypeBody)temp[i]).apply(this);
            }
        }
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        if(node.getDelegFormalCallDecl() != null)
        {
            node.getDelegFormalCallDecl().apply(this);
        }
        if(node.getDelegPlus() != null)
        {
            node.getDelegPlus().apply(this);
        }
        outAPosDelegType(node);
    }

    public void inANegDelegType(ANegDelegType node)
    {
        defaultIn(node);
    }

    public void outANegDelegType(ANegDelegType node)
    {
        defaultOut(node);
    }

    public void caseANegDelegType(ANegDelegType node)
    {
        inANegDelegType(node);
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        {
            Object temp[] = node.getDelegTypeBody().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PDelegTypeBody)temp[i]).apply(this);
            }
        }
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        if(node.getDelegFormalCallDecl() != null)
        {
            node.getDelegFormalCallDecl().apply(this);
        }
        if(node.getDelegMinus() != null)
        {
            node.getDelegMinus().apply(this);
        }
        outANegDelegType(node);
    }

    public void inADelegFormalCallDecl(ADelegFormalCallDecl node)
    {
        defaultIn(node);
    }

    public void outADelegFormalCallDecl(ADelegFormalCallDecl node)
    {
        defaultOut(node);
    }

    /**
     * There are nine optional children, visited from Rp2 first to IdentOrPath last. A missing
     * child simply drops out of the sequence, and the order of the rest stays the same.
     */
    public void caseADelegFormalCallDecl(ADelegFormalCallDecl node)
    {
        inADelegFormalCallDecl(node);
        if(node.getRp2() != null)
        {
            node.getRp2().apply(this);
        }
        if(node.getFormalParameters() != null)
        {
            node.getFormalParameters().apply(this);
        }
        if(node.getLp2() != null)
        {
            node.getLp2().apply(this);
        }
        if(node.getRp1() != null)
        {
            node.getRp1().apply(this);
        }
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
        if(node.getTypeIdent() != null)
        {
            node.getTypeIdent().apply(this);
        }
        if(node.getAuthPlus() != null)
        {
            node.getAuthPlus().apply(this);
        }
        if(node.getLp1() != null)
        {
            node.getLp1().apply(this);
        }
        if(node.getIdentOrPath() != null)
        {
            node.getIdentOrPath().apply(this);
        }
        outADelegFormalCallDecl(node);
    }

    public void inADefDelegInst(ADefDelegInst node)
    {
        defaultIn(node);
    }

    public void outADefDelegInst(ADefDelegInst node)
    {
        defaultOut(node);
    }

    public void caseADefDelegInst(ADefDelegInst node)
    {
        inADefDelegInst(node);
        if(node.getDelegInstDef() != null)
        {
            node.getDelegInstDef().apply(this);
        }
        outADefDelegInst(node);
    }

    public void inAInstantiationDelegInst(AInstantiationDelegInst node)
    {
        defaultIn(node);
    }

    public void outAInstantiationDelegInst(AInstantiationDelegInst node)
    {
        defaultOut(node);
    }

    public void caseAInstantiationDelegInst(AInstantiationDelegInst node)
    {
        inAInstantiationDelegInst(node);
        if(node.getDelegInstantiation() != null)
        {
            node.getDelegInstantiation().apply(this);
        }
        outAInstantiationDelegInst(node);
    }

    public void inAPosDelegInstDef(APosDelegInstDef node)
    {
        defaultIn(node);
    }

    public void outAPosDelegInstDef(APosDelegInstDef node)
    {
        defaultOut(node);
    }

    /**
     * The order is: RBra, body list, LBra, RPar, Id2, AuthPlus, LPar, Id1, and DelegPlus last. Id2
     * therefore reaches a subclass before Id1.
     */
    public void caseAPosDelegInstDef(APosDelegInstDef node)
    {
        inAPosDelegInstDef(node);
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        {
            // Elements here are cast to PDelegPlusTypeBody, while the negative form in
            // caseANegDelegInstDef casts its list to PDelegTypeBody. An element of the other kind
            // in either list throws ClassCastException.
            Object temp[] = node.getDelegPlusTypeBody().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PDelegPlusTypeBody)temp[i]).apply(this);
            }
        }
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        if(node.getRPar() != null)
        {
            node.getRPar().apply(this);
        }
        if(node.getId2() != null)
        {
            node.getId2().apply(this);
        }
        if(node.getAuthPlus() != null)
        {
            node.getAuthPlus().apply(this);
        }
        if(node.getLPar() != null)
        {
            node.getLPar().apply(this);
        }
        if(node.getId1() != null)
        {
            node.getId1().apply(this);
        }
        if(node.getDelegPlus() != null)
        {
            node.getDelegPlus().apply(this);
        }
        outAPosDelegInstDef(node);
    }

    public void inANegDelegInstDef(ANegDelegInstDef node)
    {
        defaultIn(node);
    }

    public void outANegDelegInstDef(ANegDelegInstDef node)
    {
        defaultOut(node);
    }

    /**
     * This has the same order as caseAPosDelegInstDef, but the list holds PDelegTypeBody elements
     * and DelegMinus is visited last.
     */
    public void caseANegDelegInstDef(ANegDelegInstDef node)
    {
        inANegDelegInstDef(node);
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        {
            Object temp[] = node.getDelegTypeBody().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PDelegTypeBody)temp[i]).apply(this);
            }
        }
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        if(node.getRPar() != null)
        {
            node.getRPar().apply(this);
        }
        if(node.getId2() != null)
        {
            node.getId2().apply(this);
        }
        if(node.getAuthPlus() != null)
        {
            node.getAuthPlus().apply(this);
        }
        if(node.getLPar() != null)
        {
            node.getLPar().apply(this);
        }
        if(node.getId1() != null)
        {
            node.getId1().apply(this);
        }
        if(node.getDelegMinus() != null)
        {
            node.getDelegMinus().apply(this);
        }
        outANegDelegInstDef(node);
    }

    public void inAPosDelegInstantiation(APosDelegInstantiation node)
    {
        defaultIn(node);
    }

    public void outAPosDelegInstantiation(APosDelegInstantiation node)
    {
        defaultOut(node);
    }

    public void caseAPosDelegInstantiation(APosDelegInstantiation node)
    {
        inAPosDelegInstantiation(node);
        {
            // Each call declaration is visited last-first. With three declarations d0, d1, d2 the
            // order is d2, d1, d0, and all of them come before the DelegPlus token.
            Object temp[] = node.getDelegActualCallDecl().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PDelegActualCallDecl)temp[i]).apply(this);
            }
        }
        if(node.getDelegPlus() != null)
        {
            node.getDelegPlus().apply(this);
        }
        outAPosDelegInstantiation(node);
    }

    public void inANegDelegInstantiation(ANegDelegInstantiation node)
    {
        defaultIn(node);
    }

    public void outANegDelegInstantiation(ANegDelegInstantiation node)
    {
        defaultOut(node);
    }

    public void caseANegDelegInstantiation(ANegDelegInstantiation node)
    {
        inANegDelegInstantiation(node);
        {
            Object temp[] = node.getDelegActualCallDecl().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PDelegActualCallDecl)temp[i]).apply(this);
            }
        }
        if(node.getDelegMinus() != null)
        {
            node.getDelegMinus().apply(this);
        }
        outANegDelegInstantiation(node);
    }

    public void inADelegActualCallDecl(ADelegActualCallDecl node)
    {
        defaultIn(node);
    }

    public void outADelegActualCallDecl(ADelegActualCallDecl node)
    {
        defaultOut(node);
    }

    /**
     * The Semicolon comes first and Id1 last, with the actual params, Id2 and the Equals token
     * between them in that order.
     */
    public void caseADelegActualCallDecl(ADelegActualCallDecl node)
    {
        inADelegActualCallDecl(node);
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
        }
        if(node.getDelegActualParams() != null)
        {
            node.getDelegActualParams().apply(this);
        }
        if(node.getId2() != null)
        {
            node.getId2().apply(this);
        }
        if(node.getEquals() != null)
        {
            node.getEquals().apply(this);
        }
        if(node.getId1() != null)
        {
            node.getId1().apply(this);
        }
        outADelegActualCallDecl(node);
    }

    public void inADelegActualParams(ADelegActualParams node)
    {
        defaultIn(node);
    }

    public void outADelegActualParams(ADelegActualParams node)
    {
        defaultOut(node);
    }
}
