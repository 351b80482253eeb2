package cyreLia.compiler.syntax.analysis;
import cyreLia.compiler.syntax.node.AActionNegTypeBody;
import cyreLia.compiler.syntax.node.AActionObligTypeBodyAux;
import cyreLia.compiler.syntax.node.AAllNegPolActions;
import cyreLia.compiler.syntax.node.AAuthAction;
import cyreLia.compiler.syntax.node.AAuthActionPrefix;
import cyreLia.compiler.syntax.node.AAuthMinusNegSign;
import cyreLia.compiler.syntax.node.AAuthParametersDecl;
import cyreLia.compiler.syntax.node.ACommonNegTypeBody;
import cyreLia.compiler.syntax.node.ACommonObligTypeBody;
import cyreLia.compiler.syntax.node.ADefNegPolInst;
import cyreLia.compiler.syntax.node.ADefObligInst;
import cyreLia.compiler.syntax.node.AEventObligTypeBodyAux;
import cyreLia.compiler.syntax.node.AExceptionObligTypeBodyAux;
import cyreLia.compiler.syntax.node.AFilter;
import cyreLia.compiler.syntax.node.AFilterCondition;
import cyreLia.compiler.syntax.node.AIdentList;
import cyreLia.compiler.syntax.node.AIdentListTail;
import cyreLia.compiler.syntax.node.AInFilterBody;
import cyreLia.compiler.syntax.node.AInstantiationNegPolInst;
import cyreLia.compiler.syntax.node.AInstantiationObligInst;
import cyreLia.compiler.syntax.node.ANegPolActionTail;
import cyreLia.compiler.syntax.node.ANegPolActions;
import cyreLia.compiler.syntax.node.ANegPolType;
import cyreLia.compiler.syntax.node.ANextObligAction;
import cyreLia.compiler.syntax.node.AObligActions;
import cyreLia.compiler.syntax.node.AObligType;
import cyreLia.compiler.syntax.node.AObligTypeBody;
import cyreLia.compiler.syntax.node.AOutFilterBody;
import cyreLia.compiler.syntax.node.APolElememtsObligTypeBody;
import cyreLia.compiler.syntax.node.APosAuthActionDecl;
import cyreLia.compiler.syntax.node.APosAuthActionTail;
import cyreLia.compiler.syntax.node.ARefrainNegSign;
import cyreLia.compiler.syntax.node.AResultFilterBody;
import cyreLia.compiler.syntax.node.ASingleBasicObligAction;
import cyreLia.compiler.syntax.node.PFilter;
import cyreLia.compiler.syntax.node.PFilterBody;
import cyreLia.compiler.syntax.node.PIdentListTail;
import cyreLia.compiler.syntax.node.PInstantiation;
import cyreLia.compiler.syntax.node.PNegPolActionTail;
import cyreLia.compiler.syntax.node.PNegTypeBody;
import cyreLia.compiler.syntax.node.PObligTypeBody;

/**
 * Walks the tree depth first. Each case method calls its in hook, visits the children left to
 * right in source order, tokens included, and then calls its out hook. A subclass can override a
 * single in or out hook to act before or after a subtree. Overriding a case method replaces the
 * descent into that subtree, so its children are not visited unless the override visits them.
 */
public class DepthFirstAdapter extends AnalysisAdapter
{
    public void caseAPosAuthActionTail(APosAuthActionTail node)
    {
        inAPosAuthActionTail(node);
        // Every child is null-checked, so an absent optional part is skipped. The in and out hooks
        // of this node fire either way, and there is no callback for the missing part.
        if(node.getComma() != null)
        {
            node.getComma().apply(this);
        }
        if(node.getPosAuthActionDecl() != null)
        {
            node.getPosAuthActionDecl().apply(this);
        }
        outAPosAuthActionTail(node);
    }

    /**
     * The action is visited before its filters, so any state set for the action is in place when
     * the filters are reached.
     */
    public void caseAPosAuthActionDecl(APosAuthActionDecl node)
    {
        inAPosAuthActionDecl(node);
        if(node.getAuthAction() != null)
        {
            node.getAuthAction().apply(this);
        }
        {
            // The loop runs over the array returned by toArray, so its bound is fixed before the
            // first filter is visited. Every element must be a PFilter or the cast throws. An
            // empty list visits nothing, and both hooks still fire.
            Object temp[] = node.getFilter().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PFilter) temp[i]).apply(this);
            }
        }
        outAPosAuthActionDecl(node);
    }

    /**
     * Default in hook, reached before any child of the declaration is visited. It only forwards to
     * defaultIn, so overriding defaultIn changes every in hook that is not itself overridden.
     */
    public void inAPosAuthActionDecl(APosAuthActionDecl node)
    {
        defaultIn(node);
    }

    /**
     * Default out hook, reached after all children including the filters. It only forwards to
     * defaultOut.
     */
    public void outAPosAuthActionDecl(APosAuthActionDecl node)
    {
        defaultOut(node);
    }

    /**
     * The prefix, name and parameters are visited in written order, each only when present.
     */
    public void caseAAuthAction(AAuthAction node)
    {
        inAAuthAction(node);
        if(node.getAuthActionPrefix() != null)
        {
            node.getAuthActionPrefix().apply(this);
        }
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
        if(node.getAuthParametersDecl() != null)
        {
            node.getAuthParametersDecl().apply(this);
        }
        outAAuthAction(node);
    }

    public void inAAuthAction(AAuthAction node)
    {
        defaultIn(node);
    }

    public void outAAuthAction(AAuthAction node)
    {
        defaultOut(node);
    }

    /**
     * The identifier or path is visited before the dot that separates it from the action name.
     */
    public void caseAAuthActionPrefix(AAuthActionPrefix node)
    {
        inAAuthActionPrefix(node);
        if(node.getIdentOrPath() != null)
        {
            node.getIdentOrPath().apply(this);
        }
        if(node.getDot() != null)
        {
            node.getDot().apply(this);
        }
        outAAuthActionPrefix(node);
    }

    public void inAAuthActionPrefix(AAuthActionPrefix node)
    {
        defaultIn(node);
    }

    public void outAAuthActionPrefix(AAuthActionPrefix node)
    {
        defaultOut(node);
    }

    /**
     * The identifier list is visited between the two parenthesis tokens. If the list is absent,
     * only the parentheses are visited.
     */
    public void caseAAuthParametersDecl(AAuthParametersDecl node)
    {
        inAAuthParametersDecl(node);
        if(node.getLPar() != null)
        {
            node.getLPar().apply(this);
        }
        if(node.getIdentList() != null)
        {
            node.getIdentList().apply(this);
        }
        if(node.getRPar() != null)
        {
            node.getRPar().apply(this);
        }
        outAAuthParametersDecl(node);
    }

    public void inAAuthParametersDecl(AAuthParametersDecl node)
    {
        defaultIn(node);
    }

    public void outAAuthParametersDecl(AAuthParametersDecl node)
    {
        defaultOut(node);
    }

    /**
     * The first identifier is a direct child and later ones come through tail nodes. Identifiers
     * are therefore reached in written order, and a single-identifier list has an empty tail.
     */
    public void caseAIdentList(AIdentList node)
    {
        inAIdentList(node);
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
        {
            Object temp[] = node.getIdentListTail().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PIdentListTail) temp[i]).apply(this);
            }
        }
        outAIdentList(node);
    }

    public void inAIdentList(AIdentList node)
    {
        defaultIn(node);
    }

    public void outAIdentList(AIdentList node)
    {
        defaultOut(node);
    }

    public void caseAIdentListTail(AIdentListTail node)
    {
        inAIdentListTail(node);
        if(node.getComma() != null)
        {
            node.getComma().apply(this);
        }
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
        outAIdentListTail(node);
    }

    public void inAIdentListTail(AIdentListTail node)
    {
        defaultIn(node);
    }

    public void outAIdentListTail(AIdentListTail node)
    {
        defaultOut(node);
    }

    public void caseAFilter(AFilter node)
    {
        inAFilter(node);
        // The condition is visited before the bracket and the bodies. A subclass therefore meets
        // the guard expression before any in, out or result assignment.
        if(node.getFilterCondition() != null)
        {
            node.getFilterCondition().apply(this);
        }
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        {
            Object temp[] = node.getFilterBody().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PFilterBody) temp[i]).apply(this);
            }
        }
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        outAFilter(node);
    }

    public void inAFilter(AFilter node)
    {
        defaultIn(node);
    }

    public void outAFilter(AFilter node)
    {
        defaultOut(node);
    }

    public void caseAFilterCondition(AFilterCondition node)
    {
        inAFilterCondition(node);
        if(node.getIf() != null)
        {
            node.getIf().apply(this);
        }
        if(node.getExpression() != null)
        {
            node.getExpression().apply(this);
        }
        outAFilterCondition(node);
    }

    public void inAFilterCondition(AFilterCondition node)
    {
        defaultIn(node);
    }

    public void outAFilterCondition(AFilterCondition node)
    {
        defaultOut(node);
    }

    /**
     * The direction keyword comes first, then the assigned identifier, the equals token, the
     * expression and the semicolon. The out filter and result bodies follow the same order; the
     * result body has no identifier.
     */
    public void caseAInFilterBody(AInFilterBody node)
    {
        inAInFilterBody(node);
        if(node.getIn() != null)
        {
            node.getIn().apply(this);
        }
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
        outAInFilterBody(node);
    }

    public void inAInFilterBody(AInFilterBody node)
    {
        defaultIn(node);
    }

    public void outAInFilterBody(AInFilterBody node)
    {
        defaultOut(node);
    }

    public void caseAOutFilterBody(AOutFilterBody node)
    {
        inAOutFilterBody(node);
        if(node.getOut() != null)
        {
            node.getOut().apply(this);
        }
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
        outAOutFilterBody(node);
    }

    public void inAOutFilterBody(AOutFilterBody node)
    {
        defaultIn(node);
    }

    public void outAOutFilterBody(AOutFilterBody node)
    {
        defaultOut(node);
    }

    public void caseAResultFilterBody(AResultFilterBody node)
    {
        inAResultFilterBody(node);
        if(node.getResult() != null)
        {
            node.getResult().apply(this);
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
        outAResultFilterBody(node);
    }

    public void inAResultFilterBody(AResultFilterBody node)
    {
        defaultIn(node);
    }

    public void outAResultFilterBody(AResultFilterBody node)
    {
        defaultOut(node);
    }

    /**
     * The sign is visited first, so the refrain or minus hook fires before the formal call
     * declaration and any body element. Bodies are visited in list order between the two bracket
     * tokens.
     */
    public void caseANegPolType(ANegPolType node)
    {
        inANegPolType(node);
        if(node.getNegSign() != null)
        {
            node.getNegSign().apply(this);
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
            Object temp[] = node.getNegTypeBody().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PNegTypeBody) temp[i]).apply(this);
            }
        }
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        outANegPolType(node);
    }

    public void inANegPolType(ANegPolType node)
    {
        defaultIn(node);
    }

    public void outANegPolType(ANegPolType node)
    {
        defaultOut(node);
    }

    /**
     * Same order as the type form, but with an identifier or path where the type form has a formal
     * call declaration.
     */
    public void caseADefNegPolInst(ADefNegPolInst node)
    {
        inADefNegPolInst(node);
        if(node.getNegSign() != null)
        {
            node.getNegSign().apply(this);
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
            Object temp[] = node.getNegTypeBody().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PNegTypeBody) temp[i]).apply(this);
            }
        }
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        outADefNegPolInst(node);
    }

    public void inADefNegPolInst(ADefNegPolInst node)
    {
        defaultIn(node);
    }

    public void outADefNegPolInst(ADefNegPolInst node)
    {
        defaultOut(node);
    }

    /**
     * No bracket tokens here. The sign is followed directly by the instantiation list, visited in
     * order, and an empty list leaves only the sign visited.
     */
    public void caseAInstantiationNegPolInst(AInstantiationNegPolInst node)
    {
        inAInstantiationNegPolInst(node);
        if(node.getNegSign() != null)
        {
            node.getNegSign().apply(this);
        }
        {
            Object temp[] = node.getInstantiation().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PInstantiation) temp[i]).apply(this);
            }
        }
        outAInstantiationNegPolInst(node);
    }

    public void inAInstantiationNegPolInst(AInstantiationNegPolInst node)
    {
        defaultIn(node);
    }

    public void outAInstantiationNegPolInst(AInstantiationNegPolInst node)
    {
        defaultOut(node);
    }

    public void caseACommonNegTypeBody(ACommonNegTypeBody node)
    {
        inACommonNegTypeBody(node);
        if(node.getPolicyElements() != null)
        {
            node.getPolicyElements().apply(this);
        }
        outACommonNegTypeBody(node);
    }

    public void inACommonNegTypeBody(ACommonNegTypeBody node)
    {
        defaultIn(node);
    }

    public void outACommonNegTypeBody(ACommonNegTypeBody node)
    {
        defaultOut(node);
    }

    public void caseAActionNegTypeBody(AActionNegTypeBody node)
    {
        inAActionNegTypeBody(node);
        if(node.getAction() != null)
        {
            node.getAction().apply(this);
        }
        if(node.getNegPolActions() != null)
        {
            node.getNegPolActions().apply(this);
        }
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
        }
        outAActionNegTypeBody(node);
    }

    public void inAActionNegTypeBody(AActionNegTypeBody node)
    {
        defaultIn(node);
    }

    public void outAActionNegTypeBody(AActionNegTypeBody node)
    {
        defaultOut(node);
    }

    /**
     * The first action is a direct child and the rest arrive through tail nodes. Every action in
     * the list therefore passes through caseAAuthAction, once per action, in written order.
     */
    public void caseANegPolActions(ANegPolActions node)
    {
        inANegPolActions(node);
        if(node.getAuthAction() != null)
        {
            node.getAuthAction().apply(this);
        }
        {
            Object temp[] = node.getNegPolActionTail().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PNegPolActionTail) temp[i]).apply(this);
            }
        }
        outANegPolActions(node);
    }

    public void inANegPolActions(ANegPolActions node)
    {
        defaultIn(node);
    }

    public void outANegPolActions(ANegPolActions node)
    {
        defaultOut(node);
    }

    /**
     * This alternative carries only the star token and no action nodes, so caseAAuthAction never
     * fires for it.
     */
    public void caseAAllNegPolActions(AAllNegPolActions node)
    {
        inAAllNegPolActions(node);
        if(node.getStar() != null)
        {
            node.getStar().apply(this);
        }
        outAAllNegPolActions(node);
    }

    public void inAAllNegPolActions(AAllNegPolActions node)
    {
        defaultIn(node);
    }

    public void outAAllNegPolActions(AAllNegPolActions node)
    {
        defaultOut(node);
    }

    /**
     * The comma token is visited before the action it precedes, so token hooks see separators in
     * source order.
     */
    public void caseANegPolActionTail(ANegPolActionTail node)
    {
        inANegPolActionTail(node);
        if(node.getComma() != null)
        {
            node.getComma().apply(this);
        }
        if(node.getAuthAction() != null)
        {
            node.getAuthAction().apply(this);
        }
        outANegPolActionTail(node);
    }

    public void inANegPolActionTail(ANegPolActionTail node)
    {
        defaultIn(node);
    }

    public void outANegPolActionTail(ANegPolActionTail node)
    {
        defaultOut(node);
    }

    /**
     * One of two sign alternatives. Exactly one of this method and caseARefrainNegSign runs for a
     * given sign node, since the node is a single type.
     */
    public void caseAAuthMinusNegSign(AAuthMinusNegSign node)
    {
        inAAuthMinusNegSign(node);
        if(node.getAuthMinus() != null)
        {
            node.getAuthMinus().apply(this);
        }
        outAAuthMinusNegSign(node);
    }

    public void inAAuthMinusNegSign(AAuthMinusNegSign node)
    {
        defaultIn(node);
    }

    public void outAAuthMinusNegSign(AAuthMinusNegSign node)
    {
        defaultOut(node);
    }

    public void caseARefrainNegSign(ARefrainNegSign node)
    {
        inARefrainNegSign(node);
        if(node.getRefrain() != null)
        {
            node.getRefrain().apply(this);
        }
        outARefrainNegSign(node);
    }

    public void inARefrainNegSign(ARefrainNegSign node)
    {
        defaultIn(node);
    }

    public void outARefrainNegSign(ARefrainNegSign node)
    {
        defaultOut(node);
    }

    /**
     * The keyword is visited first, then the formal call declaration, then the bodies in order
     * between the brackets.
     */
    public void caseAObligType(AObligType node)
    {
        inAObligType(node);
        if(node.getOblig() != null)
        {
            node.getOblig().apply(this);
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
            Object temp[] = node.getObligTypeBody().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PObligTypeBody) temp[i]).apply(this);
            }
        }
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        outAObligType(node);
    }

    public void inAObligType(AObligType node)
    {
        defaultIn(node);
    }

    public void outAObligType(AObligType node)
    {
        defaultOut(node);
    }

    /**
     * Like the type form, but with an identifier or path in place of the formal call declaration.
     */
    public void caseADefObligInst(ADefObligInst node)
    {
        inADefObligInst(node);
        if(node.getOblig() != null)
        {
            node.getOblig().apply(this);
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
            Object temp[] = node.getObligTypeBody().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PObligTypeBody) temp[i]).apply(this);
            }
        }
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        outADefObligInst(node);
    }

    public void inADefObligInst(ADefObligInst node)
    {
        defaultIn(node);
    }

    public void outADefObligInst(ADefObligInst node)
    {
        defaultOut(node);
    }

    /**
     * No brackets or bodies; the keyword is followed directly by the instantiation list in order.
     */
    public void caseAInstantiationObligInst(AInstantiationObligInst node)
    {
        inAInstantiationObligInst(node);
        if(node.getOblig() != null)
        {
            node.getOblig().apply(this);
        }
        {
            Object temp[] = node.getInstantiation().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PInstantiation) temp[i]).apply(this);
            }
        }
        outAInstantiationObligInst(node);
    }

    public void inAInstantiationObligInst(AInstantiationObligInst node)
    {
        defaultIn(node);
    }

    public void outAInstantiationObligInst(AInstantiationObligInst node)
    {
        defaultOut(node);
    }

    /**
     * The policy elements are visited before the semicolon. The method name is used as it stands.
     */
    public void caseAPolElememtsObligTypeBody(APolElememtsObligTypeBody node)
    {
        inAPolElememtsObligTypeBody(node);
        if(node.getPolicyElementsAux() != null)
        {
            node.getPolicyElementsAux().apply(this);
        }
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
        }
        outAPolElememtsObligTypeBody(node);
    }

    public void inAPolElememtsObligTypeBody(APolElememtsObligTypeBody node)
    {
        defaultIn(node);
    }

    public void outAPolElememtsObligTypeBody(APolElememtsObligTypeBody node)
    {
        defaultOut(node);
    }

    public void caseACommonObligTypeBody(ACommonObligTypeBody node)
    {
        inACommonObligTypeBody(node);
        if(node.getCommonElementSpec() != null)
        {
            node.getCommonElementSpec().apply(this);
        }
        outACommonObligTypeBody(node);
    }

    public void inACommonObligTypeBody(ACommonObligTypeBody node)
    {
        defaultIn(node);
    }

    public void outACommonObligTypeBody(ACommonObligTypeBody node)
    {
        defaultOut(node);
    }

    /**
     * The event, action or exception part is visited before its terminating semicolon, so the
     * semicolon hook always follows the whole part.
     */
    public void caseAObligTypeBody(AObligTypeBody node)
    {
        inAObligTypeBody(node);
        if(node.getObligTypeBodyAux() != null)
        {
            node.getObligTypeBodyAux().apply(this);
        }
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
        }
        outAObligTypeBody(node);
    }

    public void inAObligTypeBody(AObligTypeBody node)
    {
        defaultIn(node);
    }

    public void outAObligTypeBody(AObligTypeBody node)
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

    public void inAEventObligTypeBodyAux(AEventObligTypeBodyAux node)
    {
        defaultIn(node);
    }

    public void outAEventObligTypeBodyAux(AEventObligTypeBodyAux node)
    {
        defaultOut(node);
    }

    /**
     * The keyword token is visited before the action chain it introduces.
     */
    public void caseAActionObligTypeBodyAux(AActionObligTypeBodyAux node)
    {
        inAActionObligTypeBodyAux(node);
        if(node.getDo() != null)
        {
            node.getDo().apply(this);
        }
        if(node.getObligActions() != null)
        {
            node.getObligActions().apply(this);
        }
        outAActionObligTypeBodyAux(node);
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
     * The keyword token is visited before the exception specification.
     */
    public void caseAExceptionObligTypeBodyAux(AExceptionObligTypeBodyAux node)
    {
        inAExceptionObligTypeBodyAux(node);
        if(node.getCatch() != null)
        {
            node.getCatch().apply(this);
        }
        if(node.getExceptionSpec() != null)
        {
            node.getExceptionSpec().apply(this);
        }
        outAExceptionObligTypeBodyAux(node);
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
     * The basic action is visited before the rest of the chain, so hooks see actions in written
     * order. With no next action, only the basic action and this node's hooks run.
     */
    public void caseAObligActions(AObligActions node)
    {
        inAObligActions(node);
        if(node.getBasicObligAction() != null)
        {
            node.getBasicObligAction().apply(this);
        }
        if(node.getNextObligAction() != null)
        {
            node.getNextObligAction().apply(this);
        }
        outAObligActions(node);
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
     * Recursion point for action chains: a next-action node holds a whole new action list, which
     * can hold another next-action node. Each further action in a chain nests one level deeper, so
     * stack depth grows with chain length. The out hooks of the whole chain fire from the
     * innermost action outwards.
     */
    public void caseANextObligAction(ANextObligAction node)
    {
        inANextObligAction(node);
        if(node.getConcurrencyOp() != null)
        {
            node.getConcurrencyOp().apply(this);
        }
        if(node.getObligActions() != null)
        {
            node.getObligActions().apply(this);
        }
        outANextObligAction(node);
    }

    public void inANextObligAction(ANextObligAction node)
    {
        defaultIn(node);
    }

    public void outANextObligAction(ANextObligAction node)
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

    public void inASingleBasicObligAction(ASingleBasicObligAction node)
    {
        defaultIn(node);
    }

    public void outASingleBasicObligAction(ASingleBasicObligAction node)
    {
        defaultOut(node);
    }
}
