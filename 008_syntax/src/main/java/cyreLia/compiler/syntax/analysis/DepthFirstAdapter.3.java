package cyreLia.compiler.syntax.analysis;
import cyreLia.compiler.syntax.node.AAccessRightsDelegTypeBody;
import cyreLia.compiler.syntax.node.AAndConcurrencyOp;
import cyreLia.compiler.syntax.node.ACommonDelegTypeBody;
import cyreLia.compiler.syntax.node.ADefDelegInst;
import cyreLia.compiler.syntax.node.ADelegAccessRights;
import cyreLia.compiler.syntax.node.ADelegActualCallDecl;
import cyreLia.compiler.syntax.node.ADelegActualParams;
import cyreLia.compiler.syntax.node.ADelegFormalCallDecl;
import cyreLia.compiler.syntax.node.ADelegPlusTypeBody;
import cyreLia.compiler.syntax.node.AEventSpec;
import cyreLia.compiler.syntax.node.AExceptionSpec;
import cyreLia.compiler.syntax.node.AGranteeDelegTypeBody;
import cyreLia.compiler.syntax.node.AHopsDelegPlusTypeBody;
import cyreLia.compiler.syntax.node.AIdentDelegHops;
import cyreLia.compiler.syntax.node.AInstantiationDelegInst;
import cyreLia.compiler.syntax.node.AIntValueDelegHops;
import cyreLia.compiler.syntax.node.ANegDelegInstDef;
import cyreLia.compiler.syntax.node.ANegDelegInstantiation;
import cyreLia.compiler.syntax.node.ANegDelegType;
import cyreLia.compiler.syntax.node.AObjectPrefix;
import cyreLia.compiler.syntax.node.AObligActionDecl;
import cyreLia.compiler.syntax.node.AObligActionName;
import cyreLia.compiler.syntax.node.AOrConcurrencyOp;
import cyreLia.compiler.syntax.node.AParallelConcurrencyOp;
import cyreLia.compiler.syntax.node.AParenthBasicObligAction;
import cyreLia.compiler.syntax.node.APathObjectPrefix;
import cyreLia.compiler.syntax.node.APosDelegInstDef;
import cyreLia.compiler.syntax.node.APosDelegInstantiation;
import cyreLia.compiler.syntax.node.APosDelegType;
import cyreLia.compiler.syntax.node.ASeqConcurrencyOp;
import cyreLia.compiler.syntax.node.AValidDelegPlusTypeBody;
import cyreLia.compiler.syntax.node.PDelegActualCallDecl;
import cyreLia.compiler.syntax.node.PDelegPlusTypeBody;
import cyreLia.compiler.syntax.node.PDelegTypeBody;

/**
 * Walks the tree depth first. Each case method calls the node's in hook, applies this visitor to
 * the node's children in the order they appear in the source text, then calls the out hook.
 * Subclasses usually override only in/out hooks; overriding a case method replaces the descent for
 * that node type, so its children are skipped unless it visits them itself.
 */
public class DepthFirstAdapter extends AnalysisAdapter
{
    /**
     * Entry hook, run before any child of the node is visited. It passes the node to defaultIn, so
     * one override of defaultIn covers every node type that keeps this hook.
     */
    public void inAParenthBasicObligAction(AParenthBasicObligAction node)
    {
        defaultIn(node);
    }

    /**
     * Exit hook, run only after every child has been visited, so an override can rely on results
     * that child visits left behind. If a child visit throws, this hook is never reached for the
     * node.
     */
    public void outAParenthBasicObligAction(AParenthBasicObligAction node)
    {
        defaultOut(node);
    }

    /**
     * Every single-child step below is guarded by a null check: an absent optional child is
     * skipped without error, and the out hook still runs. Keep the call order as it is; subclasses
     * see the tokens in source order, parentheses around the nested actions.
     */
    public void caseAParenthBasicObligAction(AParenthBasicObligAction node)
    {
        inAParenthBasicObligAction(node);
        if(node.getLPar() != null)
        {
            node.getLPar().apply(this);
        }
        if(node.getObligActions() != null)
        {
            node.getObligActions().apply(this);
        }
        if(node.getRPar() != null)
        {
            node.getRPar().apply(this);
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
     * Visits the action name first, then the parenthesised actual parameters. A declaration
     * without parameters still reaches both hooks.
     */
    public void caseAObligActionDecl(AObligActionDecl node)
    {
        inAObligActionDecl(node);
        if(node.getObligActionName() != null)
        {
            node.getObligActionName().apply(this);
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
     * The object prefix is visited before the identifier, so a subclass that builds a qualified
     * name gets the prefix parts first.
     */
    public void caseAObligActionName(AObligActionName node)
    {
        inAObligActionName(node);
        if(node.getObjectPrefix() != null)
        {
            node.getObjectPrefix().apply(this);
        }
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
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
        if(node.getIdentOrPath() != null)
        {
            node.getIdentOrPath().apply(this);
        }
        if(node.getDot() != null)
        {
            node.getDot().apply(this);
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
     * The prefix holds a full action declaration followed by a dot, so a prefix can itself be a
     * call. The walk descends into that whole declaration before visiting the dot.
     */
    public void caseAObjectPrefix(AObjectPrefix node)
    {
        inAObjectPrefix(node);
        if(node.getObligActionDecl() != null)
        {
            node.getObligActionDecl().apply(this);
        }
        if(node.getDot() != null)
        {
            node.getDot().apply(this);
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
     * The four concurrency operators each hold one token (arrow, bar, double bar, double
     * ampersand). Any distinction between them is made by which hook fires, not by the token's
     * text.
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
     * The on keyword is visited before the event expression.
     */
    public void caseAEventSpec(AEventSpec node)
    {
        inAEventSpec(node);
        if(node.getOn() != null)
        {
            node.getOn().apply(this);
        }
        if(node.getEventExpr() != null)
        {
            node.getEventExpr().apply(this);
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
     * Identifier first, then the parenthesised actual parameters, matching the order used for
     * action declarations.
     */
    public void caseAExceptionSpec(AExceptionSpec node)
    {
        inAExceptionSpec(node);
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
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
     * The body entries between the brackets are held in a list, walked after the left bracket and
     * before the right one. The list itself is not null checked, so getDelegTypeBody must return a
     * list; an empty list visits no entries, but both brackets and both hooks are still visited.
     */
    public void caseAPosDelegType(APosDelegType node)
    {
        inAPosDelegType(node);
        if(node.getDelegPlus() != null)
        {
            node.getDelegPlus().apply(this);
        }
        if(node.getDelegFormalCallDecl() != null)
        {
            node.getDelegFormalCallDecl().apply(this);
        }
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        {
            // The loop runs over the array returned by toArray, not over the list directly. Every
            // element is cast to PDelegTypeBody, so any other element type throws
            // ClassCastException partway through the walk, after earlier entries have already been
            // visited.
            Object temp[] = node.getDelegTypeBody().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PDelegTypeBody) temp[i]).apply(this);
            }
        }
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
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

    /**
     * Same walk as the positive form; only the leading token differs (delegMinus in place of
     * delegPlus).
     */
    public void caseANegDelegType(ANegDelegType node)
    {
        inANegDelegType(node);
        if(node.getDelegMinus() != null)
        {
            node.getDelegMinus().apply(this);
        }
        if(node.getDelegFormalCallDecl() != null)
        {
            node.getDelegFormalCallDecl().apply(this);
        }
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        {
            Object temp[] = node.getDelegTypeBody().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PDelegTypeBody) temp[i]).apply(this);
            }
        }
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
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
     * Nine children in source order: the path, then a first parenthesised group of the auth token,
     * type identifier and identifier, then a second parenthesised group of the formal parameters.
     * Lp1/Rp1 and Lp2/Rp2 are the two bracket pairs; swapping the getters would misorder what
     * subclasses see.
     */
    public void caseADelegFormalCallDecl(ADelegFormalCallDecl node)
    {
        inADelegFormalCallDecl(node);
        if(node.getIdentOrPath() != null)
        {
            node.getIdentOrPath().apply(this);
        }
        if(node.getLp1() != null)
        {
            node.getLp1().apply(this);
        }
        if(node.getAuthPlus() != null)
        {
            node.getAuthPlus().apply(this);
        }
        if(node.getTypeIdent() != null)
        {
            node.getTypeIdent().apply(this);
        }
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
        if(node.getRp1() != null)
        {
            node.getRp1().apply(this);
        }
        if(node.getLp2() != null)
        {
            node.getLp2().apply(this);
        }
        if(node.getFormalParameters() != null)
        {
            node.getFormalParameters().apply(this);
        }
        if(node.getRp2() != null)
        {
            node.getRp2().apply(this);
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

    /**
     * The two instance forms each wrap exactly one child, a definition or an instantiation, and
     * only add their own hooks around it.
     */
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
     * Positive definitions iterate getDelegPlusTypeBody, whose entries may be a wrapped plain
     * body, a valid clause or a hops clause. Negative definitions iterate getDelegTypeBody, so
     * hops and valid entries are not walked for them.
     */
    public void caseAPosDelegInstDef(APosDelegInstDef node)
    {
        inAPosDelegInstDef(node);
        if(node.getDelegPlus() != null)
        {
            node.getDelegPlus().apply(this);
        }
        if(node.getId1() != null)
        {
            // Id1 is visited before the parenthesis and Id2 after the auth token inside it; keep
            // that order.
            node.getId1().apply(this);
        }
        if(node.getLPar() != null)
        {
            node.getLPar().apply(this);
        }
        if(node.getAuthPlus() != null)
        {
            node.getAuthPlus().apply(this);
        }
        if(node.getId2() != null)
        {
            node.getId2().apply(this);
        }
        if(node.getRPar() != null)
        {
            node.getRPar().apply(this);
        }
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        {
            // As with the other lists, this one must be non-null and may only hold
            // PDelegPlusTypeBody elements.
            Object temp[] = node.getDelegPlusTypeBody().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PDelegPlusTypeBody) temp[i]).apply(this);
            }
        }
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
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

    public void caseANegDelegInstDef(ANegDelegInstDef node)
    {
        inANegDelegInstDef(node);
        if(node.getDelegMinus() != null)
        {
            node.getDelegMinus().apply(this);
        }
        if(node.getId1() != null)
        {
            node.getId1().apply(this);
        }
        if(node.getLPar() != null)
        {
            node.getLPar().apply(this);
        }
        if(node.getAuthPlus() != null)
        {
            node.getAuthPlus().apply(this);
        }
        if(node.getId2() != null)
        {
            node.getId2().apply(this);
        }
        if(node.getRPar() != null)
        {
            node.getRPar().apply(this);
        }
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        {
            Object temp[] = node.getDelegTypeBody().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PDelegTypeBody) temp[i]).apply(this);
            }
        }
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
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

    /**
     * An instantiation has no brackets: after the sign token it walks a list of actual call
     * declarations, each of which carries its own semicolon. An empty list visits only the sign
     * token.
     */
    public void caseAPosDelegInstantiation(APosDelegInstantiation node)
    {
        inAPosDelegInstantiation(node);
        if(node.getDelegPlus() != null)
        {
            node.getDelegPlus().apply(this);
        }
        {
            // Elements must all be PDelegActualCallDecl; the list must not be null.
            Object temp[] = node.getDelegActualCallDecl().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PDelegActualCallDecl) temp[i]).apply(this);
            }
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
        if(node.getDelegMinus() != null)
        {
            node.getDelegMinus().apply(this);
        }
        {
            Object temp[] = node.getDelegActualCallDecl().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PDelegActualCallDecl) temp[i]).apply(this);
            }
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
     * Visits Id1, the equals sign, Id2 and its actual parameters in that order, then the closing
     * semicolon. Any of these may be absent and is then skipped.
     */
    public void caseADelegActualCallDecl(ADelegActualCallDecl node)
    {
        inADelegActualCallDecl(node);
        if(node.getId1() != null)
        {
            node.getId1().apply(this);
        }
        if(node.getEquals() != null)
        {
            node.getEquals().apply(this);
        }
        if(node.getId2() != null)
        {
            node.getId2().apply(this);
        }
        if(node.getDelegActualParams() != null)
        {
            node.getDelegActualParams().apply(this);
        }
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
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

    /**
     * Two parenthesised groups: a path in the first, actual parameters in the second, as in the
     * formal call declaration.
     */
    public void caseADelegActualParams(ADelegActualParams node)
    {
        inADelegActualParams(node);
        if(node.getLp1() != null)
        {
            node.getLp1().apply(this);
        }
        if(node.getIdentOrPath() != null)
        {
            node.getIdentOrPath().apply(this);
        }
        if(node.getRp1() != null)
        {
            node.getRp1().apply(this);
        }
        if(node.getLp2() != null)
        {
            node.getLp2().apply(this);
        }
        if(node.getActualParameters() != null)
        {
            node.getActualParameters().apply(this);
        }
        if(node.getRp2() != null)
        {
            node.getRp2().apply(this);
        }
        outADelegActualParams(node);
    }

    public void inACommonDelegTypeBody(ACommonDelegTypeBody node)
    {
        defaultIn(node);
    }

    public void outACommonDelegTypeBody(ACommonDelegTypeBody node)
    {
        defaultOut(node);
    }

    /**
     * Wraps the shared policy elements; a null element list leaves only the hooks.
     */
    public void caseACommonDelegTypeBody(ACommonDelegTypeBody node)
    {
        inACommonDelegTypeBody(node);
        if(node.getPolicyElements() != null)
        {
            node.getPolicyElements().apply(this);
        }
        outACommonDelegTypeBody(node);
    }

    public void inAGranteeDelegTypeBody(AGranteeDelegTypeBody node)
    {
        defaultIn(node);
    }

    public void outAGranteeDelegTypeBody(AGranteeDelegTypeBody node)
    {
        defaultOut(node);
    }

    /**
     * Visits the grantee keyword, the set type, the subject/target, then the semicolon.
     */
    public void caseAGranteeDelegTypeBody(AGranteeDelegTypeBody node)
    {
        inAGranteeDelegTypeBody(node);
        if(node.getGrantee() != null)
        {
            node.getGrantee().apply(this);
        }
        if(node.getSetType() != null)
        {
            node.getSetType().apply(this);
        }
        if(node.getSubjTarget() != null)
        {
            node.getSubjTarget().apply(this);
        }
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
        }
        outAGranteeDelegTypeBody(node);
    }

    public void inAAccessRightsDelegTypeBody(AAccessRightsDelegTypeBody node)
    {
        defaultIn(node);
    }

    public void outAAccessRightsDelegTypeBody(AAccessRightsDelegTypeBody node)
    {
        defaultOut(node);
    }

    /**
     * The action keyword comes before the access rights and the semicolon.
     */
    public void caseAAccessRightsDelegTypeBody(AAccessRightsDelegTypeBody node)
    {
        inAAccessRightsDelegTypeBody(node);
        if(node.getAction() != null)
        {
            node.getAction().apply(this);
        }
        if(node.getDelegAccessRights() != null)
        {
            node.getDelegAccessRights().apply(this);
        }
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
        }
        outAAccessRightsDelegTypeBody(node);
    }

    public void inADelegPlusTypeBody(ADelegPlusTypeBody node)
    {
        defaultIn(node);
    }

    public void outADelegPlusTypeBody(ADelegPlusTypeBody node)
    {
        defaultOut(node);
    }

    /**
     * Wraps a plain body, so a positive definition's list can hold any body a negative one can.
     * The inner body's own hooks fire nested inside these.
     */
    public void caseADelegPlusTypeBody(ADelegPlusTypeBody node)
    {
        inADelegPlusTypeBody(node);
        if(node.getDelegTypeBody() != null)
        {
            node.getDelegTypeBody().apply(this);
        }
        outADelegPlusTypeBody(node);
    }

    public void inAValidDelegPlusTypeBody(AValidDelegPlusTypeBody node)
    {
        defaultIn(node);
    }

    public void outAValidDelegPlusTypeBody(AValidDelegPlusTypeBody node)
    {
        defaultOut(node);
    }

    /**
     * The valid keyword, the constraint, then the semicolon.
     */
    public void caseAValidDelegPlusTypeBody(AValidDelegPlusTypeBody node)
    {
        inAValidDelegPlusTypeBody(node);
        if(node.getValid() != null)
        {
            node.getValid().apply(this);
        }
        if(node.getConstraintSpec() != null)
        {
            node.getConstraintSpec().apply(this);
        }
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
        }
        outAValidDelegPlusTypeBody(node);
    }

    public void inAHopsDelegPlusTypeBody(AHopsDelegPlusTypeBody node)
    {
        defaultIn(node);
    }

    public void outAHopsDelegPlusTypeBody(AHopsDelegPlusTypeBody node)
    {
        defaultOut(node);
    }

    /**
     * Visits the hops keyword and the hop value. No semicolon child is visited here.
     */
    public void caseAHopsDelegPlusTypeBody(AHopsDelegPlusTypeBody node)
    {
        inAHopsDelegPlusTypeBody(node);
        if(node.getHops() != null)
        {
            node.getHops().apply(this);
        }
        if(node.getDelegHops() != null)
        {
            node.getDelegHops().apply(this);
        }
        outAHopsDelegPlusTypeBody(node);
    }

    public void inADelegAccessRights(ADelegAccessRights node)
    {
        defaultIn(node);
    }

    public void outADelegAccessRights(ADelegAccessRights node)
    {
        defaultOut(node);
    }

    /**
     * Access rights delegate to the negative policy action list as their only child.
     */
    public void caseADelegAccessRights(ADelegAccessRights node)
    {
        inADelegAccessRights(node);
        if(node.getNegPolActions() != null)
        {
            node.getNegPolActions().apply(this);
        }
        outADelegAccessRights(node);
    }

    public void inAIdentDelegHops(AIdentDelegHops node)
    {
        defaultIn(node);
    }

    public void outAIdentDelegHops(AIdentDelegHops node)
    {
        defaultOut(node);
    }

    /**
     * Hop count given as an identifier. This walk only visits the token and does not resolve it.
     */
    public void caseAIdentDelegHops(AIdentDelegHops node)
    {
        inAIdentDelegHops(node);
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
        outAIdentDelegHops(node);
    }

    public void inAIntValueDelegHops(AIntValueDelegHops node)
    {
        defaultIn(node);
    }

    public void outAIntValueDelegHops(AIntValueDelegHops node)
    {
        defaultOut(node);
    }

    /**
     * Hop count given as an integer token. This walk does not parse or range-check the value.
     */
    public void caseAIntValueDelegHops(AIntValueDelegHops node)
    {
        inAIntValueDelegHops(node);
        if(node.getIntValue() != null)
        {
            node.getIntValue().apply(this);
        }
        outAIntValueDelegHops(node);
    }

}
