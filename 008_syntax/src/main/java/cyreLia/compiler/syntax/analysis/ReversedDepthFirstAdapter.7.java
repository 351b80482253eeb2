package cyreLia.compiler.syntax.analysis;
import cyreLia.compiler.syntax.node.AActionTypeDecl;
import cyreLia.compiler.syntax.node.AActualCallDecl;
import cyreLia.compiler.syntax.node.AActualParameters;
import cyreLia.compiler.syntax.node.AAuthMinusTypeDecl;
import cyreLia.compiler.syntax.node.AAuthPlusTypeDecl;
import cyreLia.compiler.syntax.node.ABooleanTypeDecl;
import cyreLia.compiler.syntax.node.AConstraintTypeDecl;
import cyreLia.compiler.syntax.node.ADelegMinusTypeDecl;
import cyreLia.compiler.syntax.node.ADelegPlusTypeDecl;
import cyreLia.compiler.syntax.node.ADomainTypeDecl;
import cyreLia.compiler.syntax.node.ADseActualParam;
import cyreLia.compiler.syntax.node.AEventTypeDecl;
import cyreLia.compiler.syntax.node.AExprActualParam;
import cyreLia.compiler.syntax.node.AExtendsType;
import cyreLia.compiler.syntax.node.AExternTypeQualifier;
import cyreLia.compiler.syntax.node.AGranteeTypeDecl;
import cyreLia.compiler.syntax.node.AGroupTypeDecl;
import cyreLia.compiler.syntax.node.AIntTypeDecl;
import cyreLia.compiler.syntax.node.AMetaTypeDecl;
import cyreLia.compiler.syntax.node.AMstructTypeDecl;
import cyreLia.compiler.syntax.node.ANextExtendsClause;
import cyreLia.compiler.syntax.node.AObligTypeDecl;
import cyreLia.compiler.syntax.node.APathExtendsClause;
import cyreLia.compiler.syntax.node.ARealTypeDecl;
import cyreLia.compiler.syntax.node.ARefrainTypeDecl;
import cyreLia.compiler.syntax.node.ARelTypeDecl;
import cyreLia.compiler.syntax.node.ARoleTypeDecl;
import cyreLia.compiler.syntax.node.ASetType;
import cyreLia.compiler.syntax.node.ASetTypeDecl;
import cyreLia.compiler.syntax.node.AStringTypeDecl;
import cyreLia.compiler.syntax.node.ASubjectTypeDecl;
import cyreLia.compiler.syntax.node.ATargetTypeDecl;
import cyreLia.compiler.syntax.node.ATypeIdent;
import cyreLia.compiler.syntax.node.ATypeIdentTypeDecl;
import cyreLia.compiler.syntax.node.AUserDefinedTypeQualifier;
import cyreLia.compiler.syntax.node.AWithParamsExtendsClause;
import cyreLia.compiler.syntax.node.PActualParamTail;
import cyreLia.compiler.syntax.node.PNextExtendsClause;

/**
 * Walks the tree depth-first. For each node it calls the in-hook, then the children in the order
 * written in its case method, then the out-hook. Where a node has both ends, the closing one is
 * applied first (RPar before LPar, RBrk before LBrk, Gt before Lt). List children are run from the
 * last element to the first. Every in/out hook only forwards to the inherited
 * defaultIn/defaultOut, so a subclass overrides just the hooks it needs. Anything that depends on
 * this child order breaks if the calls inside a case method are reordered.
 */
public class ReversedDepthFirstAdapter extends AnalysisAdapter
{
    /**
     * Runs before any child of the node is visited. Override it for pre-order work; by default it
     * only forwards to defaultIn.
     */
    public void inAIntTypeDecl(AIntTypeDecl node)
    {
        defaultIn(node);
    }

    /**
     * Runs after all non-null children have been visited. Override it for post-order work; by
     * default it only forwards to defaultOut.
     */
    public void outAIntTypeDecl(AIntTypeDecl node)
    {
        defaultOut(node);
    }

    /**
     * Pattern shared by every single-child case method: in-hook, then the child only if it is not
     * null, then the out-hook. Both hooks run exactly once per node even when the child is absent.
     */
    public void caseAIntTypeDecl(AIntTypeDecl node)
    {
        inAIntTypeDecl(node);
        // A null child is an absent optional part. Skipping it avoids a NullPointerException, and
        // the node's hooks still fire.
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

    public void caseASetTypeDecl(ASetTypeDecl node)
    {
        inASetTypeDecl(node);
        // The set-type child is applied before the set child. The subject, target and grantee
        // declarations below use the same two-child order, so a handler can rely on the set type
        // having been seen first in all four.
        if(node.getSetType() != null)
        {
            node.getSetType().apply(this);
        }
        if(node.getSet() != null)
        {
            node.getSet().apply(this);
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
        if(node.getSetType() != null)
        {
            node.getSetType().apply(this);
        }
        if(node.getSubject() != null)
        {
            node.getSubject().apply(this);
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
        if(node.getSetType() != null)
        {
            node.getSetType().apply(this);
        }
        if(node.getTarget() != null)
        {
            node.getTarget().apply(this);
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
        if(node.getSetType() != null)
        {
            node.getSetType().apply(this);
        }
        if(node.getGrantee() != null)
        {
            node.getGrantee().apply(this);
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

    public void caseAMetaTypeDecl(AMetaTypeDecl node)
    {
        inAMetaTypeDecl(node);
        if(node.getMeta() != null)
        {
            node.getMeta().apply(this);
        }
        outAMetaTypeDecl(node);
    }

    public void inATypeIdentTypeDecl(ATypeIdentTypeDecl node)
    {
        defaultIn(node);
    }

    public void outATypeIdentTypeDecl(ATypeIdentTypeDecl node)
    {
        defaultOut(node);
    }

    public void caseATypeIdentTypeDecl(ATypeIdentTypeDecl node)
    {
        inATypeIdentTypeDecl(node);
        // The type identifier is applied before the qualifier. A null qualifier is skipped, so
        // outATypeIdentTypeDecl may run with only the identifier visited.
        if(node.getTypeIdent() != null)
        {
            node.getTypeIdent().apply(this);
        }
        if(node.getTypeQualifier() != null)
        {
            node.getTypeQualifier().apply(this);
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
        // Gt, then Ident, then Lt. Any of the three may be null and is then skipped without
        // affecting the others.
        if(node.getGt() != null)
        {
            node.getGt().apply(this);
        }
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
        if(node.getLt() != null)
        {
            node.getLt().apply(this);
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

    /**
     * The hooks bracket the entire walk, list included. inAExtendsType runs before the last list
     * element, and outAExtendsType runs after the extends child.
     */
    public void caseAExtendsType(AExtendsType node)
    {
        inAExtendsType(node);
        {
            // The list is copied into an array first. If a visitor adds or removes clauses during
            // apply, this pass still walks the elements that were present at the start. An empty
            // list gives a zero-length array and the loop body never runs.
            Object temp[] = node.getNextExtendsClause().toArray();
            // Counts down from the last index. For a list [x, y, z] the order is z, y, x. Every
            // element must be a PNextExtendsClause; anything else in the list fails the cast with
            // a ClassCastException.
            for(int i = temp.length - 1; i >= 0; i--)
                ((PNextExtendsClause)temp[i]).apply(this);
        }
        // The single extends clause is applied after every clause in the list, and the extends
        // child comes after both. A visitor that collects clauses in visit order therefore sees
        // the list elements before this one.
        if(node.getExtendsClause() != null)
        {
            node.getExtendsClause().apply(this);
        }
        // Applied last among the children, after the list and the extends clause.
        if(node.getExtends() != null)
        {
            node.getExtends().apply(this);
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
        // The actual call is the only child. When it is null, only the two hooks run.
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
        // Path clauses carry only the identifier or path. A null value leaves just the hooks.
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
        // The clause is applied before the comma. Because caseAExtendsType walks its list from the
        // end, the clauses and commas of the whole list come out in one consistent descending
        // order.
        if(node.getExtendsClause() != null)
        {
            node.getExtendsClause().apply(this);
        }
        if(node.getComma() != null)
        {
            node.getComma().apply(this);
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
        // Children are applied closing parenthesis first, then parameters, then opening
        // parenthesis, then the called name last. Handlers that expect the name before its
        // arguments must buffer until outAActualCallDecl.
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
        // The called identifier or path is the last child applied, after the parameters.
        if(node.getIdentOrPath() != null)
        {
            node.getIdentOrPath().apply(this);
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

    /**
     * The hooks wrap both the tail list and the head parameter. outAActualParameters therefore
     * sees every parameter of this node already visited.
     */
    public void caseAActualParameters(AActualParameters node)
    {
        inAActualParameters(node);
        {
            // Same snapshot-and-count-down rule as the extends list. For tails [a, b], b is
            // applied, then a, then the head actual parameter. A visitor building an argument list
            // in visit order gets it in this order, not list order.
            Object temp[] = node.getActualParamTail().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
                ((PActualParamTail)temp[i]).apply(this);
        }
        // Checked for null separately from the tail list. A node with tails but no head parameter
        // still visits the tails and the out-hook.
        if(node.getActualParam() != null)
        {
            node.getActualParam().apply(this);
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
        // An expression parameter has a single child. When it is null, only the hooks fire, so
        // handlers must not assume an expression was seen.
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
        // Closing bracket, then the domain scope expression, then opening bracket. This mirrors
        // the parenthesis order in caseAActualCallDecl.
        if(node.getRBrk() != null)
        {
            node.getRBrk().apply(this);
        }
        if(node.getDomainScopeExpr() != null)
        {
            node.getDomainScopeExpr().apply(this);
        }
        if(node.getLBrk() != null)
        {
            node.getLBrk().apply(this);
        }
        outADseActualParam(node);
    }
}
