package cyreLia.compiler.syntax.analysis;
import cyreLia.compiler.syntax.node.AActionTypeDecl;
import cyreLia.compiler.syntax.node.AActivityDecl;
import cyreLia.compiler.syntax.node.AActivityPrefix;
import cyreLia.compiler.syntax.node.AAuthMinusTypeDecl;
import cyreLia.compiler.syntax.node.AAuthPlusTypeDecl;
import cyreLia.compiler.syntax.node.ABooleanTypeDecl;
import cyreLia.compiler.syntax.node.ACompTypeFormalCallDecl;
import cyreLia.compiler.syntax.node.AConcurrencyExpression;
import cyreLia.compiler.syntax.node.AConstraintTypeDecl;
import cyreLia.compiler.syntax.node.ADelegMinusTypeDecl;
import cyreLia.compiler.syntax.node.ADelegPlusTypeDecl;
import cyreLia.compiler.syntax.node.ADomainTypeDecl;
import cyreLia.compiler.syntax.node.AEventTypeDecl;
import cyreLia.compiler.syntax.node.AFormalCallDecl;
import cyreLia.compiler.syntax.node.AFormalParam;
import cyreLia.compiler.syntax.node.AFormalParamTail;
import cyreLia.compiler.syntax.node.AFormalParameters;
import cyreLia.compiler.syntax.node.AGranteeTypeDecl;
import cyreLia.compiler.syntax.node.AGroupTypeDecl;
import cyreLia.compiler.syntax.node.AInstantiationMetaInst;
import cyreLia.compiler.syntax.node.AIntTypeDecl;
import cyreLia.compiler.syntax.node.AMetaBodyConc;
import cyreLia.compiler.syntax.node.AMetaTypeDecl;
import cyreLia.compiler.syntax.node.AMstructTypeDecl;
import cyreLia.compiler.syntax.node.ANextActivity;
import cyreLia.compiler.syntax.node.ANextActivityPrefix;
import cyreLia.compiler.syntax.node.ANextConcurrencyExpression;
import cyreLia.compiler.syntax.node.AObligTypeDecl;
import cyreLia.compiler.syntax.node.AParenthActivity;
import cyreLia.compiler.syntax.node.ARealTypeDecl;
import cyreLia.compiler.syntax.node.ARefrainTypeDecl;
import cyreLia.compiler.syntax.node.ARelTypeDecl;
import cyreLia.compiler.syntax.node.ARoleTypeDecl;
import cyreLia.compiler.syntax.node.ASetTypeDecl;
import cyreLia.compiler.syntax.node.ASingleActivity;
import cyreLia.compiler.syntax.node.AStringTypeDecl;
import cyreLia.compiler.syntax.node.ASubjectTypeDecl;
import cyreLia.compiler.syntax.node.ATargetTypeDecl;
import cyreLia.compiler.syntax.node.PFormalParamTail;
import cyreLia.compiler.syntax.node.PInstantiation;
import cyreLia.compiler.syntax.node.PNextActivityPrefix;
import cyreLia.compiler.syntax.node.PNextConcurrencyExpression;

/**
 * Walks a syntax tree depth-first. Each case method calls the node's in hook, then applies this
 * visitor to the node's children in source order, then calls the out hook. Subclasses override the
 * in and out hooks to act before or after a subtree.
 */
public class DepthFirstAdapter extends AnalysisAdapter{

    /**
     * Visits the meta part first, then every instantiation in list order. The out hook therefore
     * sees all instantiations already visited.
     */
    public void caseAInstantiationMetaInst(AInstantiationMetaInst node)
    {
        inAInstantiationMetaInst(node);
        // A missing single child is skipped, but the in and out hooks still run, so hooks must
        // handle nodes with absent parts.
        if(node.getMeta() != null)
        {
            node.getMeta().apply(this);
        }
        {
            // The list itself is not null-checked, unlike single children, so the getter must
            // return a list. An empty list visits nothing.
            Object temp[] = node.getInstantiation().toArray();
            // Every element is cast to PInstantiation; any other element type throws
            // ClassCastException partway through the walk, after earlier elements were already
            // visited.
            for(int i = 0; i < temp.length; i++)
            {
                ((PInstantiation) temp[i]).apply(this);
            }
        }
        outAInstantiationMetaInst(node);
    }

    /**
     * These hooks only forward to defaultIn and defaultOut, so overriding the defaults affects
     * every node type not overridden individually.
     */
    public void inAMetaBodyConc(AMetaBodyConc node)
    {
        defaultIn(node);
    }

    public void outAMetaBodyConc(AMetaBodyConc node)
    {
        defaultOut(node);
    }

    /**
     * A concurrency body is its first expression, then zero or more further expressions, then the
     * closing semicolon. Visiting in that order keeps token callbacks in the same order as the
     * source text.
     */
    public void caseAMetaBodyConc(AMetaBodyConc node)
    {
        inAMetaBodyConc(node);
        if(node.getConcurrencyExpression() != null)
        {
            node.getConcurrencyExpression().apply(this);
        }
        {
            // Each element is cast to PNextConcurrencyExpression. A wrong element type fails with
            // ClassCastException after earlier siblings have been handled.
            Object temp[] = node.getNextConcurrencyExpression().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PNextConcurrencyExpression) temp[i]).apply(this);
            }
        }
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
        }
        outAMetaBodyConc(node);
    }

    public void inANextConcurrencyExpression(ANextConcurrencyExpression node)
    {
        defaultIn(node);
    }

    public void outANextConcurrencyExpression(ANextConcurrencyExpression node)
    {
        defaultOut(node);
    }

    /**
     * The separating semicolon comes before the expression it introduces. Swapping these two steps
     * would report tokens out of source order.
     */
    public void caseANextConcurrencyExpression(ANextConcurrencyExpression node)
    {
        inANextConcurrencyExpression(node);
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
        }
        if(node.getConcurrencyExpression() != null)
        {
            node.getConcurrencyExpression().apply(this);
        }
        outANextConcurrencyExpression(node);
    }

    public void inAConcurrencyExpression(AConcurrencyExpression node)
    {
        defaultIn(node);
    }

    public void outAConcurrencyExpression(AConcurrencyExpression node)
    {
        defaultOut(node);
    }

    /**
     * An expression is one activity plus an optional tail. The tail holds an operator and another
     * whole expression, so a chain of N activities recurses about N levels deep. Very long chains
     * therefore grow the call stack with their length.
     */
    public void caseAConcurrencyExpression(AConcurrencyExpression node)
    {
        inAConcurrencyExpression(node);
        if(node.getActivity() != null)
        {
            node.getActivity().apply(this);
        }
        if(node.getNextActivity() != null)
        {
            node.getNextActivity().apply(this);
        }
        outAConcurrencyExpression(node);
    }

    public void inANextActivity(ANextActivity node)
    {
        defaultIn(node);
    }

    public void outANextActivity(ANextActivity node)
    {
        defaultOut(node);
    }

    public void caseANextActivity(ANextActivity node)
    {
        inANextActivity(node);
        // The operator is visited before the right-hand expression, so the out hook of the
        // operator fires before any part of that expression is seen.
        if(node.getConcurrencyOp() != null)
        {
            node.getConcurrencyOp().apply(this);
        }
        if(node.getConcurrencyExpression() != null)
        {
            node.getConcurrencyExpression().apply(this);
        }
        outANextActivity(node);
    }

    public void inASingleActivity(ASingleActivity node)
    {
        defaultIn(node);
    }

    public void outASingleActivity(ASingleActivity node)
    {
        defaultOut(node);
    }

    public void caseASingleActivity(ASingleActivity node)
    {
        inASingleActivity(node);
        if(node.getActivityDecl() != null)
        {
            node.getActivityDecl().apply(this);
        }
        outASingleActivity(node);
    }

    public void inAParenthActivity(AParenthActivity node)
    {
        defaultIn(node);
    }

    public void outAParenthActivity(AParenthActivity node)
    {
        defaultOut(node);
    }

    /**
     * Parentheses recurse back into a full concurrency expression. Nesting depth in the source
     * becomes call depth here, with the brackets visited around it.
     */
    public void caseAParenthActivity(AParenthActivity node)
    {
        inAParenthActivity(node);
        if(node.getLPar() != null)
        {
            node.getLPar().apply(this);
        }
        if(node.getConcurrencyExpression() != null)
        {
            node.getConcurrencyExpression().apply(this);
        }
        if(node.getRPar() != null)
        {
            node.getRPar().apply(this);
        }
        outAParenthActivity(node);
    }

    public void inAActivityDecl(AActivityDecl node)
    {
        defaultIn(node);
    }

    public void outAActivityDecl(AActivityDecl node)
    {
        defaultOut(node);
    }

    /**
     * An activity is a leading prefix, zero or more further prefixes, then the final identifier.
     * The prefixes are visited left to right before the name, so a hook on the identifier sees the
     * whole path already walked.
     */
    public void caseAActivityDecl(AActivityDecl node)
    {
        inAActivityDecl(node);
        if(node.getActivityPrefix() != null)
        {
            node.getActivityPrefix().apply(this);
        }
        {
            // Each element must be a PNextActivityPrefix, or the cast throws. An empty list means
            // the activity has only the leading prefix.
            Object temp[] = node.getNextActivityPrefix().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PNextActivityPrefix) temp[i]).apply(this);
            }
        }
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
        outAActivityDecl(node);
    }

    public void inAActivityPrefix(AActivityPrefix node)
    {
        defaultIn(node);
    }

    public void outAActivityPrefix(AActivityPrefix node)
    {
        defaultOut(node);
    }

    /**
     * The path is visited before its dot separator, matching the written order.
     */
    public void caseAActivityPrefix(AActivityPrefix node)
    {
        inAActivityPrefix(node);
        if(node.getPath() != null)
        {
            node.getPath().apply(this);
        }
        if(node.getDot() != null)
        {
            node.getDot().apply(this);
        }
        outAActivityPrefix(node);
    }

    public void inANextActivityPrefix(ANextActivityPrefix node)
    {
        defaultIn(node);
    }

    public void outANextActivityPrefix(ANextActivityPrefix node)
    {
        defaultOut(node);
    }

    public void caseANextActivityPrefix(ANextActivityPrefix node)
    {
        inANextActivityPrefix(node);
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
        if(node.getDot() != null)
        {
            node.getDot().apply(this);
        }
        outANextActivityPrefix(node);
    }

    public void inAFormalCallDecl(AFormalCallDecl node)
    {
        defaultIn(node);
    }

    public void outAFormalCallDecl(AFormalCallDecl node)
    {
        defaultOut(node);
    }

    /**
     * A formal call is a name or path, then the parentheses with the parameter list between them.
     * When there is no parameter list, only the parentheses are visited.
     */
    public void caseAFormalCallDecl(AFormalCallDecl node)
    {
        inAFormalCallDecl(node);
        if(node.getIdentOrPath() != null)
        {
            node.getIdentOrPath().apply(this);
        }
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
        outAFormalCallDecl(node);
    }

    public void inACompTypeFormalCallDecl(ACompTypeFormalCallDecl node)
    {
        defaultIn(node);
    }

    public void outACompTypeFormalCallDecl(ACompTypeFormalCallDecl node)
    {
        defaultOut(node);
    }

    /**
     * The call declaration is visited before the extends part. A hook on the extended type can
     * therefore rely on the call's parameters having been walked already.
     */
    public void caseACompTypeFormalCallDecl(ACompTypeFormalCallDecl node)
    {
        inACompTypeFormalCallDecl(node);
        if(node.getFormalCallDecl() != null)
        {
            node.getFormalCallDecl().apply(this);
        }
        if(node.getExtendsType() != null)
        {
            node.getExtendsType().apply(this);
        }
        outACompTypeFormalCallDecl(node);
    }

    public void inAFormalParameters(AFormalParameters node)
    {
        defaultIn(node);
    }

    public void outAFormalParameters(AFormalParameters node)
    {
        defaultOut(node);
    }

    /**
     * A parameter list is one parameter followed by zero or more comma-led tails. Visiting the
     * head first keeps parameters in declaration order.
     */
    public void caseAFormalParameters(AFormalParameters node)
    {
        inAFormalParameters(node);
        if(node.getFormalParam() != null)
        {
            node.getFormalParam().apply(this);
        }
        {
            // Elements are cast to PFormalParamTail. A single-parameter list yields an empty
            // array, and the loop body never runs.
            Object temp[] = node.getFormalParamTail().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PFormalParamTail) temp[i]).apply(this);
            }
        }
        outAFormalParameters(node);
    }

    public void inAFormalParamTail(AFormalParamTail node)
    {
        defaultIn(node);
    }

    public void outAFormalParamTail(AFormalParamTail node)
    {
        defaultOut(node);
    }

    /**
     * The comma is visited before the parameter it separates, so for "a, b" the order is a, comma,
     * b.
     */
    public void caseAFormalParamTail(AFormalParamTail node)
    {
        inAFormalParamTail(node);
        if(node.getComma() != null)
        {
            node.getComma().apply(this);
        }
        if(node.getFormalParam() != null)
        {
            node.getFormalParam().apply(this);
        }
        outAFormalParamTail(node);
    }

    public void inAFormalParam(AFormalParam node)
    {
        defaultIn(node);
    }

    public void outAFormalParam(AFormalParam node)
    {
        defaultOut(node);
    }

    /**
     * The type is visited before the identifier, so a hook on the identifier can use the type
     * already seen for that parameter.
     */
    public void caseAFormalParam(AFormalParam node)
    {
        inAFormalParam(node);
        if(node.getTypeDecl() != null)
        {
            node.getTypeDecl().apply(this);
        }
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
        outAFormalParam(node);
    }

    public void inAIntTypeDecl(AIntTypeDecl node)
    {
        defaultIn(node);
    }

    public void outAIntTypeDecl(AIntTypeDecl node)
    {
        defaultOut(node);
    }

    /**
     * Each simple type declaration wraps one keyword token and visits only that token.
     */
    public void caseAIntTypeDecl(AIntTypeDecl node)
    {
        inAIntTypeDecl(node);
        if(node.getInt() != null)
        {
            node.getInt().apply(this);
        }
        outAIntTypeDecl(node);
    }

    public void inARealTypeDecl(ARealTypeDecl node)
    {
        defaultIn(node);
    }

    public void outARealTypeDecl(ARealTypeDecl node)
    {
        defaultOut(node);
    }

    public void caseARealTypeDecl(ARealTypeDecl node)
    {
        inARealTypeDecl(node);
        if(node.getReal() != null)
        {
            node.getReal().apply(this);
        }
        outARealTypeDecl(node);
    }

    public void inAStringTypeDecl(AStringTypeDecl node)
    {
        defaultIn(node);
    }

    public void outAStringTypeDecl(AStringTypeDecl node)
    {
        defaultOut(node);
    }

    public void caseAStringTypeDecl(AStringTypeDecl node)
    {
        inAStringTypeDecl(node);
        if(node.getString() != null)
        {
            node.getString().apply(this);
        }
        outAStringTypeDecl(node);
    }

    public void inABooleanTypeDecl(ABooleanTypeDecl node)
    {
        defaultIn(node);
    }

    public void outABooleanTypeDecl(ABooleanTypeDecl node)
    {
        defaultOut(node);
    }

    public void caseABooleanTypeDecl(ABooleanTypeDecl node)
    {
        inABooleanTypeDecl(node);
        if(node.getBoolean() != null)
        {
            node.getBoolean().apply(this);
        }
        outABooleanTypeDecl(node);
    }

    public void inADomainTypeDecl(ADomainTypeDecl node)
    {
        defaultIn(node);
    }

    public void outADomainTypeDecl(ADomainTypeDecl node)
    {
        defaultOut(node);
    }

    public void caseADomainTypeDecl(ADomainTypeDecl node)
    {
        inADomainTypeDecl(node);
        if(node.getDomain() != null)
        {
            node.getDomain().apply(this);
        }
        outADomainTypeDecl(node);
    }

    public void inASetTypeDecl(ASetTypeDecl node)
    {
        defaultIn(node);
    }

    public void outASetTypeDecl(ASetTypeDecl node)
    {
        defaultOut(node);
    }

    /**
     * Set, subject, target and grantee declarations visit their keyword first and then the
     * optional element type. When the element type is absent, only the keyword is visited.
     */
    public void caseASetTypeDecl(ASetTypeDecl node)
    {
        inASetTypeDecl(node);
        if(node.getSet() != null)
        {
            node.getSet().apply(this);
        }
        if(node.getSetType() != null)
        {
            node.getSetType().apply(this);
        }
        outASetTypeDecl(node);
    }

    public void inASubjectTypeDecl(ASubjectTypeDecl node)
    {
        defaultIn(node);
    }

    public void outASubjectTypeDecl(ASubjectTypeDecl node)
    {
        defaultOut(node);
    }

    public void caseASubjectTypeDecl(ASubjectTypeDecl node)
    {
        inASubjectTypeDecl(node);
        if(node.getSubject() != null)
        {
            node.getSubject().apply(this);
        }
        if(node.getSetType() != null)
        {
            node.getSetType().apply(this);
        }
        outASubjectTypeDecl(node);
    }

    public void inATargetTypeDecl(ATargetTypeDecl node)
    {
        defaultIn(node);
    }

    public void outATargetTypeDecl(ATargetTypeDecl node)
    {
        defaultOut(node);
    }

    public void caseATargetTypeDecl(ATargetTypeDecl node)
    {
        inATargetTypeDecl(node);
        if(node.getTarget() != null)
        {
            node.getTarget().apply(this);
        }
        if(node.getSetType() != null)
        {
            node.getSetType().apply(this);
        }
        outATargetTypeDecl(node);
    }

    public void inAGranteeTypeDecl(AGranteeTypeDecl node)
    {
        defaultIn(node);
    }

    public void outAGranteeTypeDecl(AGranteeTypeDecl node)
    {
        defaultOut(node);
    }

    public void caseAGranteeTypeDecl(AGranteeTypeDecl node)
    {
        inAGranteeTypeDecl(node);
        if(node.getGrantee() != null)
        {
            node.getGrantee().apply(this);
        }
        if(node.getSetType() != null)
        {
            node.getSetType().apply(this);
        }
        outAGranteeTypeDecl(node);
    }

    public void inAEventTypeDecl(AEventTypeDecl node)
    {
        defaultIn(node);
    }

    public void outAEventTypeDecl(AEventTypeDecl node)
    {
        defaultOut(node);
    }

    public void caseAEventTypeDecl(AEventTypeDecl node)
    {
        inAEventTypeDecl(node);
        if(node.getEvent() != null)
        {
            node.getEvent().apply(this);
        }
        outAEventTypeDecl(node);
    }

    public void inAActionTypeDecl(AActionTypeDecl node)
    {
        defaultIn(node);
    }

    public void outAActionTypeDecl(AActionTypeDecl node)
    {
        defaultOut(node);
    }

    public void caseAActionTypeDecl(AActionTypeDecl node)
    {
        inAActionTypeDecl(node);
        if(node.getAction() != null)
        {
            node.getAction().apply(this);
        }
        outAActionTypeDecl(node);
    }

    public void inAConstraintTypeDecl(AConstraintTypeDecl node)
    {
        defaultIn(node);
    }

    public void outAConstraintTypeDecl(AConstraintTypeDecl node)
    {
        defaultOut(node);
    }

    public void caseAConstraintTypeDecl(AConstraintTypeDecl node)
    {
        inAConstraintTypeDecl(node);
        if(node.getConstraint() != null)
        {
            node.getConstraint().apply(this);
        }
        outAConstraintTypeDecl(node);
    }

    public void inAAuthPlusTypeDecl(AAuthPlusTypeDecl node)
    {
        defaultIn(node);
    }

    public void outAAuthPlusTypeDecl(AAuthPlusTypeDecl node)
    {
        defaultOut(node);
    }

    public void caseAAuthPlusTypeDecl(AAuthPlusTypeDecl node)
    {
        inAAuthPlusTypeDecl(node);
        if(node.getAuthPlus() != null)
        {
            node.getAuthPlus().apply(this);
        }
        outAAuthPlusTypeDecl(node);
    }

    public void inAAuthMinusTypeDecl(AAuthMinusTypeDecl node)
    {
        defaultIn(node);
    }

    public void outAAuthMinusTypeDecl(AAuthMinusTypeDecl node)
    {
        defaultOut(node);
    }

    public void caseAAuthMinusTypeDecl(AAuthMinusTypeDecl node)
    {
        inAAuthMinusTypeDecl(node);
        if(node.getAuthMinus() != null)
        {
            node.getAuthMinus().apply(this);
        }
        outAAuthMinusTypeDecl(node);
    }

    public void inAObligTypeDecl(AObligTypeDecl node)
    {
        defaultIn(node);
    }

    public void outAObligTypeDecl(AObligTypeDecl node)
    {
        defaultOut(node);
    }

    public void caseAObligTypeDecl(AObligTypeDecl node)
    {
        inAObligTypeDecl(node);
        if(node.getOblig() != null)
        {
            node.getOblig().apply(this);
        }
        outAObligTypeDecl(node);
    }

    public void inARefrainTypeDecl(ARefrainTypeDecl node)
    {
        defaultIn(node);
    }

    public void outARefrainTypeDecl(ARefrainTypeDecl node)
    {
        defaultOut(node);
    }

    public void caseARefrainTypeDecl(ARefrainTypeDecl node)
    {
        inARefrainTypeDecl(node);
        if(node.getRefrain() != null)
        {
            node.getRefrain().apply(this);
        }
        outARefrainTypeDecl(node);
    }

    public void inADelegPlusTypeDecl(ADelegPlusTypeDecl node)
    {
        defaultIn(node);
    }

    public void outADelegPlusTypeDecl(ADelegPlusTypeDecl node)
    {
        defaultOut(node);
    }

    public void caseADelegPlusTypeDecl(ADelegPlusTypeDecl node)
    {
        inADelegPlusTypeDecl(node);
        if(node.getDelegPlus() != null)
        {
            node.getDelegPlus().apply(this);
        }
        outADelegPlusTypeDecl(node);
    }

    public void inADelegMinusTypeDecl(ADelegMinusTypeDecl node)
    {
        defaultIn(node);
    }

    public void outADelegMinusTypeDecl(ADelegMinusTypeDecl node)
    {
        defaultOut(node);
    }

    public void caseADelegMinusTypeDecl(ADelegMinusTypeDecl node)
    {
        inADelegMinusTypeDecl(node);
        if(node.getDelegMinus() != null)
        {
            node.getDelegMinus().apply(this);
        }
        outADelegMinusTypeDecl(node);
    }

    public void inARoleTypeDecl(ARoleTypeDecl node)
    {
        defaultIn(node);
    }

    public void outARoleTypeDecl(ARoleTypeDecl node)
    {
        defaultOut(node);
    }

    public void caseARoleTypeDecl(ARoleTypeDecl node)
    {
        inARoleTypeDecl(node);
        if(node.getRole() != null)
        {
            node.getRole().apply(this);
        }
        outARoleTypeDecl(node);
    }

    public void inARelTypeDecl(ARelTypeDecl node)
    {
        defaultIn(node);
    }

    public void outARelTypeDecl(ARelTypeDecl node)
    {
        defaultOut(node);
    }

    public void caseARelTypeDecl(ARelTypeDecl node)
    {
        inARelTypeDecl(node);
        if(node.getRel() != null)
        {
            node.getRel().apply(this);
        }
        outARelTypeDecl(node);
    }

    public void inAGroupTypeDecl(AGroupTypeDecl node)
    {
        defaultIn(node);
    }

    public void outAGroupTypeDecl(AGroupTypeDecl node)
    {
        defaultOut(node);
    }

    public void caseAGroupTypeDecl(AGroupTypeDecl node)
    {
        inAGroupTypeDecl(node);
        if(node.getGroup() != null)
        {
            node.getGroup().apply(this);
        }
        outAGroupTypeDecl(node);
    }

    public void inAMstructTypeDecl(AMstructTypeDecl node)
    {
        defaultIn(node);
    }

    public void outAMstructTypeDecl(AMstructTypeDecl node)
    {
        defaultOut(node);
    }

    public void caseAMstructTypeDecl(AMstructTypeDecl node)
    {
        inAMstructTypeDecl(node);
        if(node.getMstruct() != null)
        {
            node.getMstruct().apply(this);
        }
        outAMstructTypeDecl(node);
    }

    public void inAMetaTypeDecl(AMetaTypeDecl node)
    {
        defaultIn(node);
    }

    public void outAMetaTypeDecl(AMetaTypeDecl node)
    {
        defaultOut(node);
    }

    /**
     * The meta keyword here is only a type name. Meta instantiations are walked by
     * caseAInstantiationMetaInst instead.
     */
    public void caseAMetaTypeDecl(AMetaTypeDecl node)
    {
        inAMetaTypeDecl(node);
        if(node.getMeta() != null)
        {
            node.getMeta().apply(this);
        }
        outAMetaTypeDecl(node);
    }

}
