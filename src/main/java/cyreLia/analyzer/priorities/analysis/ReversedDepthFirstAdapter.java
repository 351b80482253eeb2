/*
 * Walks a priority-specification syntax tree depth first, visiting each node's children in the
 * reverse of their written order, so the last token of a construct is reached first. Each case
 * method runs the node's in hook, hands this adapter to every non-null child through apply, then
 * runs the out hook, so out hooks see a node only after its whole subtree. Every in and out hook
 * forwards to defaultIn or defaultOut, which do nothing, so a subclass changes behaviour by
 * overriding those catch-alls or a single node's hook. The adapter keeps no state of its own.
 */
package cyreLia.analyzer.priorities.analysis;

import cyreLia.analyzer.priorities.node.AAbsPath;
import cyreLia.analyzer.priorities.node.AAndConstraintFactor;
import cyreLia.analyzer.priorities.node.AAndLogicalOperator;
import cyreLia.analyzer.priorities.node.AAssignment;
import cyreLia.analyzer.priorities.node.AAssignmentSpecification;
import cyreLia.analyzer.priorities.node.AAtSignBasicDomainScopeExpr;
import cyreLia.analyzer.priorities.node.AAttrRightExpression;
import cyreLia.analyzer.priorities.node.ABasicDomainScopeExpr;
import cyreLia.analyzer.priorities.node.ACompositeDomainScopeExpr;
import cyreLia.analyzer.priorities.node.ADomainObject;
import cyreLia.analyzer.priorities.node.ADomainObjectBasicDomainScopeExpr;
import cyreLia.analyzer.priorities.node.AEqualsRelationalOperator;
import cyreLia.analyzer.priorities.node.AFactorConstraintExpression;
import cyreLia.analyzer.priorities.node.AGtRelationalOperator;
import cyreLia.analyzer.priorities.node.AGteqRelationalOperator;
import cyreLia.analyzer.priorities.node.AIdentIdentOrPath;
import cyreLia.analyzer.priorities.node.AIntRightExpression;
import cyreLia.analyzer.priorities.node.AIntersectDomainOp;
import cyreLia.analyzer.priorities.node.ALeftExpression;
import cyreLia.analyzer.priorities.node.ALtRelationalOperator;
import cyreLia.analyzer.priorities.node.ALteqRelationalOperator;
import cyreLia.analyzer.priorities.node.AMethodPrimitiveConstraint;
import cyreLia.analyzer.priorities.node.AMinusDomainOp;
import cyreLia.analyzer.priorities.node.AMoreSpecPrimitiveConstraint;
import cyreLia.analyzer.priorities.node.ANextDomainScopeExpr;
import cyreLia.analyzer.priorities.node.ANotEqRelationalOperator;
import cyreLia.analyzer.priorities.node.ANotUnaryConstraint;
import cyreLia.analyzer.priorities.node.AOpPrimitiveConstraint;
import cyreLia.analyzer.priorities.node.AOrConstraintExpression;
import cyreLia.analyzer.priorities.node.AOrLogicalOperator;
import cyreLia.analyzer.priorities.node.AParBasicDomainScopeExpr;
import cyreLia.analyzer.priorities.node.AParenthPrimitiveConstraint;
import cyreLia.analyzer.priorities.node.APathIdentOrPath;
import cyreLia.analyzer.priorities.node.APlusDomainOp;
import cyreLia.analyzer.priorities.node.APriorityRule;
import cyreLia.analyzer.priorities.node.APrioritySpecification;
import cyreLia.analyzer.priorities.node.ARealRightExpression;
import cyreLia.analyzer.priorities.node.ARelPath;
import cyreLia.analyzer.priorities.node.ARelUnaryConstraint;
import cyreLia.analyzer.priorities.node.ARuleSpecification;
import cyreLia.analyzer.priorities.node.ASingleObjBasicDomainScopeExpr;
import cyreLia.analyzer.priorities.node.AStarBasicDomainScopeExpr;
import cyreLia.analyzer.priorities.node.AStringRightExpression;
import cyreLia.analyzer.priorities.node.AUnaryConstraintFactor;
import cyreLia.analyzer.priorities.node.AXorConstraintExpression;
import cyreLia.analyzer.priorities.node.AXorLogicalOperator;
import cyreLia.analyzer.priorities.node.Node;
import cyreLia.analyzer.priorities.node.PSpecification;
import cyreLia.analyzer.priorities.node.Start;

/**
 * Extended by passes that need right-to-left order. Override an out hook to act once a subtree is
 * finished, or a case method to change which children are walked. For an assignment written as set
 * x = d ;, the visit order is ;, d, =, x, set.
 */
public class ReversedDepthFirstAdapter extends AnalysisAdapter
{
    public void inStart(Start node)
    {
        defaultIn(node);
    }

    public void outStart(Start node)
    {
        defaultOut(node);
    }

    /**
     * Shared entry hook: every in method below forwards here, so overriding it observes each node
     * before any of its children.
     */
    public void defaultIn(Node node)
    {
    }

    /**
     * Shared exit hook: every out method below forwards here after the node's children have been
     * walked, giving a post-order callback for each node.
     */
    public void defaultOut(Node node)
    {
    }

    /**
     * Root visit: the end-of-file token comes before the specification list, mirroring the written
     * order where the specification precedes EOF.
     */
    public void caseStart(Start node)
    {
        inStart(node);
        // Neither child is checked for null here, unlike the other case methods, so a Start must
        // carry both an EOF token and a specification.
        node.getEOF().apply(this);
        node.getPPrioritySpecification().apply(this);
        outStart(node);
    }

    public void inAPrioritySpecification(APrioritySpecification node)
    {
        defaultIn(node);
    }

    public void outAPrioritySpecification(APrioritySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Walks the top-level specification list from its last entry back to its first; an empty list
     * still runs the in and out hooks with nothing between them.
     */
    public void caseAPrioritySpecification(APrioritySpecification node)
    {
        inAPrioritySpecification(node);
        // The loop works on an array taken before iteration starts and goes from index length-1
        // down to 0, so for entries s0, s1, s2 the order is s2, s1, s0.
        Object temp[] = node.getSpecification().toArray();
        // Each element is cast to PSpecification without a check, so the list must hold only
        // specification nodes, and null entries are not skipped as the single-child visits are.
        for(int i = temp.length - 1; i >= 0; i--)
            ((PSpecification)temp[i]).apply(this);

        outAPrioritySpecification(node);
    }

    public void inAAssignmentSpecification(AAssignmentSpecification node)
    {
        defaultIn(node);
    }

    public void outAAssignmentSpecification(AAssignmentSpecification node)
    {
        defaultOut(node);
    }

    /**
     * An assignment entry wraps one assignment; a null child is skipped and only the hooks run.
     */
    public void caseAAssignmentSpecification(AAssignmentSpecification node)
    {
        inAAssignmentSpecification(node);
        if(node.getAssignment() != null)
            node.getAssignment().apply(this);
        outAAssignmentSpecification(node);
    }

    public void inARuleSpecification(ARuleSpecification node)
    {
        defaultIn(node);
    }

    public void outARuleSpecification(ARuleSpecification node)
    {
        defaultOut(node);
    }

    /**
     * A rule entry wraps one priority rule, skipped when null, matching the assignment entry
     * above.
     */
    public void caseARuleSpecification(ARuleSpecification node)
    {
        inARuleSpecification(node);
        if(node.getPriorityRule() != null)
            node.getPriorityRule().apply(this);
        outARuleSpecification(node);
    }

    public void inAAssignment(AAssignment node)
    {
        defaultIn(node);
    }

    public void outAAssignment(AAssignment node)
    {
        defaultOut(node);
    }

    /**
     * Children go from the closing semicolon back to the leading set token, so the domain scope
     * expression is finished before the identifier it is bound to is visited.
     */
    public void caseAAssignment(AAssignment node)
    {
        inAAssignment(node);
        if(node.getSemicolon() != null)
            node.getSemicolon().apply(this);
        if(node.getDomainScopeExpr() != null)
            node.getDomainScopeExpr().apply(this);
        if(node.getEquals() != null)
            node.getEquals().apply(this);
        if(node.getIdent() != null)
            node.getIdent().apply(this);
        if(node.getSet() != null)
            node.getSet().apply(this);
        outAAssignment(node);
    }

    public void inAPriorityRule(APriorityRule node)
    {
        defaultIn(node);
    }

    public void outAPriorityRule(APriorityRule node)
    {
        defaultOut(node);
    }

    /**
     * The rule's tokens and subtrees are visited from the semicolon back to the dse child, which
     * is reached last. The constraint expression sits in the middle, after policy3, dot, overrides
     * and the later parentheses, and before the bar, policy1 and policy2. A child added to the
     * rule must be inserted at the mirrored position to keep this reversal.
     */
    public void caseAPriorityRule(APriorityRule node)
    {
        inAPriorityRule(node);
        if(node.getSemicolon() != null)
            node.getSemicolon().apply(this);
        if(node.getPar4() != null)
            node.getPar4().apply(this);
        if(node.getPar3() != null)
            node.getPar3().apply(this);
        if(node.getPolicy4() != null)
            node.getPolicy4().apply(this);
        if(node.getPar2() != null)
            node.getPar2().apply(this);
        if(node.getOverrides() != null)
            node.getOverrides().apply(this);
        if(node.getDot() != null)
            node.getDot().apply(this);
        if(node.getPolicy3() != null)
            node.getPolicy3().apply(this);
        if(node.getImplies() != null)
            node.getImplies().apply(this);
        if(node.getConstraintExpression() != null)
            node.getConstraintExpression().apply(this);
        if(node.getBar() != null)
            node.getBar().apply(this);
        if(node.getPolicy2() != null)
            node.getPolicy2().apply(this);
        if(node.getComma() != null)
            node.getComma().apply(this);
        if(node.getPolicy1() != null)
            node.getPolicy1().apply(this);
        if(node.getPar1() != null)
            node.getPar1().apply(this);
        if(node.getForall() != null)
            node.getForall().apply(this);
        if(node.getArrow() != null)
            node.getArrow().apply(this);
        if(node.getDse() != null)
            node.getDse().apply(this);
        outAPriorityRule(node);
    }

    public void inAFactorConstraintExpression(AFactorConstraintExpression node)
    {
        defaultIn(node);
    }

    public void outAFactorConstraintExpression(AFactorConstraintExpression node)
    {
        defaultOut(node);
    }

    /**
     * Plain factor form: a single constraint factor with no operator, walked only if present.
     */
    public void caseAFactorConstraintExpression(AFactorConstraintExpression node)
    {
        inAFactorConstraintExpression(node);
        if(node.getConstraintFactor() != null)
            node.getConstraintFactor().apply(this);
        outAFactorConstraintExpression(node);
    }

    public void inAOrConstraintExpression(AOrConstraintExpression node)
    {
        defaultIn(node);
    }

    public void outAOrConstraintExpression(AOrConstraintExpression node)
    {
        defaultOut(node);
    }

    /**
     * The right-hand factor is visited first, then the or token, then the nested constraint
     * expression, which holds the operands written before the operator.
     */
    public void caseAOrConstraintExpression(AOrConstraintExpression node)
    {
        inAOrConstraintExpression(node);
        if(node.getConstraintFactor() != null)
            node.getConstraintFactor().apply(this);
        if(node.getOr() != null)
            node.getOr().apply(this);
        if(node.getConstraintExpression() != null)
            node.getConstraintExpression().apply(this);
        outAOrConstraintExpression(node);
    }

    public void inAXorConstraintExpression(AXorConstraintExpression node)
    {
        defaultIn(node);
    }

    public void outAXorConstraintExpression(AXorConstraintExpression node)
    {
        defaultOut(node);
    }

    /**
     * Same shape as the or form: factor, xor token, then the nested expression, so a chain of xor
     * operators is unwound from its rightmost factor.
     */
    public void caseAXorConstraintExpression(AXorConstraintExpression node)
    {
        inAXorConstraintExpression(node);
        if(node.getConstraintFactor() != null)
            node.getConstraintFactor().apply(this);
        if(node.getXor() != null)
            node.getXor().apply(this);
        if(node.getConstraintExpression() != null)
            node.getConstraintExpression().apply(this);
        outAXorConstraintExpression(node);
    }

    public void inAUnaryConstraintFactor(AUnaryConstraintFactor node)
    {
        defaultIn(node);
    }

    public void outAUnaryConstraintFactor(AUnaryConstraintFactor node)
    {
        defaultOut(node);
    }

    /**
     * Wraps one unary constraint with no and operator.
     */
    public void caseAUnaryConstraintFactor(AUnaryConstraintFactor node)
    {
        inAUnaryConstraintFactor(node);
        if(node.getUnaryConstraint() != null)
            node.getUnaryConstraint().apply(this);
        outAUnaryConstraintFactor(node);
    }

    public void inAAndConstraintFactor(AAndConstraintFactor node)
    {
        defaultIn(node);
    }

    public void outAAndConstraintFactor(AAndConstraintFactor node)
    {
        defaultOut(node);
    }

    /**
     * The unary constraint is reached before the and token and the nested constraint factor, so in
     * a chain of and operators the rightmost constraint is handled first.
     */
    public void caseAAndConstraintFactor(AAndConstraintFactor node)
    {
        inAAndConstraintFactor(node);
        if(node.getUnaryConstraint() != null)
            node.getUnaryConstraint().apply(this);
        if(node.getAnd() != null)
            node.getAnd().apply(this);
        if(node.getConstraintFactor() != null)
            node.getConstraintFactor().apply(this);
        outAAndConstraintFactor(node);
    }

    public void inARelUnaryConstraint(ARelUnaryConstraint node)
    {
        defaultIn(node);
    }

    public void outARelUnaryConstraint(ARelUnaryConstraint node)
    {
        defaultOut(node);
    }

    /**
     * Plain unary form holding one primitive constraint.
     */
    public void caseARelUnaryConstraint(ARelUnaryConstraint node)
    {
        inARelUnaryConstraint(node);
        if(node.getPrimitiveConstraint() != null)
            node.getPrimitiveConstraint().apply(this);
        outARelUnaryConstraint(node);
    }

    public void inANotUnaryConstraint(ANotUnaryConstraint node)
    {
        defaultIn(node);
    }

    public void outANotUnaryConstraint(ANotUnaryConstraint node)
    {
        defaultOut(node);
    }

    /**
     * The primitive constraint is walked before the not token, so an out hook on the not token
     * fires after the operand it negates has been fully visited.
     */
    public void caseANotUnaryConstraint(ANotUnaryConstraint node)
    {
        inANotUnaryConstraint(node);
        if(node.getPrimitiveConstraint() != null)
            node.getPrimitiveConstraint().apply(this);
        if(node.getNot() != null)
            node.getNot().apply(this);
        outANotUnaryConstraint(node);
    }

    public void inAMoreSpecPrimitiveConstraint(AMoreSpecPrimitiveConstraint node)
    {
        defaultIn(node);
    }

    public void outAMoreSpecPrimitiveConstraint(AMoreSpecPrimitiveConstraint node)
    {
        defaultOut(node);
    }

    /**
     * Written as policy1 . moreSpecific ( policy2 ); visited from the closing parenthesis back, so
     * policy2 is seen before policy1.
     */
    public void caseAMoreSpecPrimitiveConstraint(AMoreSpecPrimitiveConstraint node)
    {
        inAMoreSpecPrimitiveConstraint(node);
        if(node.getRPar() != null)
            node.getRPar().apply(this);
        if(node.getPolicy2() != null)
            node.getPolicy2().apply(this);
        if(node.getLPar() != null)
            node.getLPar().apply(this);
        if(node.getMoreSpecific() != null)
            node.getMoreSpecific().apply(this);
        if(node.getDot() != null)
            node.getDot().apply(this);
        if(node.getPolicy1() != null)
            node.getPolicy1().apply(this);
        outAMoreSpecPrimitiveConstraint(node);
    }

    public void inAOpPrimitiveConstraint(AOpPrimitiveConstraint node)
    {
        defaultIn(node);
    }

    public void outAOpPrimitiveConstraint(AOpPrimitiveConstraint node)
    {
        defaultOut(node);
    }

    /**
     * Comparison visited right operand, then operator, then left operand; a hook that stacks
     * operand values will therefore find the left value on top when outAOpPrimitiveConstraint
     * runs.
     */
    public void caseAOpPrimitiveConstraint(AOpPrimitiveConstraint node)
    {
        inAOpPrimitiveConstraint(node);
        if(node.getRightExpression() != null)
            node.getRightExpression().apply(this);
        if(node.getRelationalOperator() != null)
            node.getRelationalOperator().apply(this);
        if(node.getLeftExpression() != null)
            node.getLeftExpression().apply(this);
        outAOpPrimitiveConstraint(node);
    }

    public void inAMethodPrimitiveConstraint(AMethodPrimitiveConstraint node)
    {
        defaultIn(node);
    }

    public void outAMethodPrimitiveConstraint(AMethodPrimitiveConstraint node)
    {
        defaultOut(node);
    }

    /**
     * Method-call form left . ident ( right ): the argument is visited before the method name, and
     * the receiver expression comes last.
     */
    public void caseAMethodPrimitiveConstraint(AMethodPrimitiveConstraint node)
    {
        inAMethodPrimitiveConstraint(node);
        if(node.getRPar() != null)
            node.getRPar().apply(this);
        if(node.getRightExpression() != null)
            node.getRightExpression().apply(this);
        if(node.getLPar() != null)
            node.getLPar().apply(this);
        if(node.getIdent() != null)
            node.getIdent().apply(this);
        if(node.getDot() != null)
            node.getDot().apply(this);
        if(node.getLeftExpression() != null)
            node.getLeftExpression().apply(this);
        outAMethodPrimitiveConstraint(node);
    }

    public void inAParenthPrimitiveConstraint(AParenthPrimitiveConstraint node)
    {
        defaultIn(node);
    }

    public void outAParenthPrimitiveConstraint(AParenthPrimitiveConstraint node)
    {
        defaultOut(node);
    }

    /**
     * Parenthesized constraint: closing parenthesis, inner expression, opening parenthesis.
     */
    public void caseAParenthPrimitiveConstraint(AParenthPrimitiveConstraint node)
    {
        inAParenthPrimitiveConstraint(node);
        if(node.getRPar() != null)
            node.getRPar().apply(this);
        if(node.getConstraintExpression() != null)
            node.getConstraintExpression().apply(this);
        if(node.getLPar() != null)
            node.getLPar().apply(this);
        outAParenthPrimitiveConstraint(node);
    }

    public void inALeftExpression(ALeftExpression node)
    {
        defaultIn(node);
    }

    public void outALeftExpression(ALeftExpression node)
    {
        defaultOut(node);
    }

    /**
     * Written policy . attribute, so the attribute token is reached before the dot and the policy.
     */
    public void caseALeftExpression(ALeftExpression node)
    {
        inALeftExpression(node);
        if(node.getAttribute() != null)
            node.getAttribute().apply(this);
        if(node.getDot() != null)
            node.getDot().apply(this);
        if(node.getPolicy() != null)
            node.getPolicy().apply(this);
        outALeftExpression(node);
    }

    public void inAAttrRightExpression(AAttrRightExpression node)
    {
        defaultIn(node);
    }

    public void outAAttrRightExpression(AAttrRightExpression node)
    {
        defaultOut(node);
    }

    /**
     * Attribute form of a right-hand operand, walked in the same attribute, dot, policy order as
     * the left expression.
     */
    public void caseAAttrRightExpression(AAttrRightExpression node)
    {
        inAAttrRightExpression(node);
        if(node.getAttribute() != null)
            node.getAttribute().apply(this);
        if(node.getDot() != null)
            node.getDot().apply(this);
        if(node.getPolicy() != null)
            node.getPolicy().apply(this);
        outAAttrRightExpression(node);
    }

    public void inAStringRightExpression(AStringRightExpression node)
    {
        defaultIn(node);
    }

    public void outAStringRightExpression(AStringRightExpression node)
    {
        defaultOut(node);
    }

    /**
     * String literal operand: only its token is walked.
     */
    public void caseAStringRightExpression(AStringRightExpression node)
    {
        inAStringRightExpression(node);
        if(node.getStringValue() != null)
            node.getStringValue().apply(this);
        outAStringRightExpression(node);
    }

    public void inAIntRightExpression(AIntRightExpression node)
    {
        defaultIn(node);
    }

    public void outAIntRightExpression(AIntRightExpression node)
    {
        defaultOut(node);
    }

    /**
     * Integer literal operand: only its token is walked.
     */
    public void caseAIntRightExpression(AIntRightExpression node)
    {
        inAIntRightExpression(node);
        if(node.getIntValue() != null)
            node.getIntValue().apply(this);
        outAIntRightExpression(node);
    }

    public void inARealRightExpression(ARealRightExpression node)
    {
        defaultIn(node);
    }

    public void outARealRightExpression(ARealRightExpression node)
    {
        defaultOut(node);
    }

    /**
     * Real literal operand: only its token is walked.
     */
    public void caseARealRightExpression(ARealRightExpression node)
    {
        inARealRightExpression(node);
        if(node.getRealValue() != null)
            node.getRealValue().apply(this);
        outARealRightExpression(node);
    }

    public void inAEqualsRelationalOperator(AEqualsRelationalOperator node)
    {
        defaultIn(node);
    }

    public void outAEqualsRelationalOperator(AEqualsRelationalOperator node)
    {
        defaultOut(node);
    }

    /**
     * Each relational operator wraps one token; a subclass can tell which comparison was used by
     * which of these out hooks fires.
     */
    public void caseAEqualsRelationalOperator(AEqualsRelationalOperator node)
    {
        inAEqualsRelationalOperator(node);
        if(node.getEquals() != null)
            node.getEquals().apply(this);
        outAEqualsRelationalOperator(node);
    }

    public void inANotEqRelationalOperator(ANotEqRelationalOperator node)
    {
        defaultIn(node);
    }

    public void outANotEqRelationalOperator(ANotEqRelationalOperator node)
    {
        defaultOut(node);
    }

    /**
     * Not-equal operator wraps its single token, skipped if null.
     */
    public void caseANotEqRelationalOperator(ANotEqRelationalOperator node)
    {
        inANotEqRelationalOperator(node);
        if(node.getNotEq() != null)
            node.getNotEq().apply(this);
        outANotEqRelationalOperator(node);
    }

    public void inAGtRelationalOperator(AGtRelationalOperator node)
    {
        defaultIn(node);
    }

    public void outAGtRelationalOperator(AGtRelationalOperator node)
    {
        defaultOut(node);
    }

    /**
     * Greater-than operator wraps its single token.
     */
    public void caseAGtRelationalOperator(AGtRelationalOperator node)
    {
        inAGtRelationalOperator(node);
        if(node.getGt() != null)
            node.getGt().apply(this);
        outAGtRelationalOperator(node);
    }

    public void inALtRelationalOperator(ALtRelationalOperator node)
    {
        defaultIn(node);
    }

    public void outALtRelationalOperator(ALtRelationalOperator node)
    {
        defaultOut(node);
    }

    /**
     * Less-than operator wraps its single token.
     */
    public void caseALtRelationalOperator(ALtRelationalOperator node)
    {
        inALtRelationalOperator(node);
        if(node.getLt() != null)
            node.getLt().apply(this);
        outALtRelationalOperator(node);
    }

    public void inAGteqRelationalOperator(AGteqRelationalOperator node)
    {
        defaultIn(node);
    }

    public void outAGteqRelationalOperator(AGteqRelationalOperator node)
    {
        defaultOut(node);
    }

    /**
     * Greater-or-equal operator wraps its single token.
     */
    public void caseAGteqRelationalOperator(AGteqRelationalOperator node)
    {
        inAGteqRelationalOperator(node);
        if(node.getGteq() != null)
            node.getGteq().apply(this);
        outAGteqRelationalOperator(node);
    }

    public void inALteqRelationalOperator(ALteqRelationalOperator node)
    {
        defaultIn(node);
    }

    public void outALteqRelationalOperator(ALteqRelationalOperator node)
    {
        defaultOut(node);
    }

    /**
     * Less-or-equal operator wraps its single token.
     */
    public void caseALteqRelationalOperator(ALteqRelationalOperator node)
    {
        inALteqRelationalOperator(node);
        if(node.getLteq() != null)
            node.getLteq().apply(this);
        outALteqRelationalOperator(node);
    }

    public void inAAndLogicalOperator(AAndLogicalOperator node)
    {
        defaultIn(node);
    }

    public void outAAndLogicalOperator(AAndLogicalOperator node)
    {
        defaultOut(node);
    }

    /**
     * Logical operator nodes each wrap one token, in the same way as the relational operators.
     */
    public void caseAAndLogicalOperator(AAndLogicalOperator node)
    {
        inAAndLogicalOperator(node);
        if(node.getAnd() != null)
            node.getAnd().apply(this);
        outAAndLogicalOperator(node);
    }

    public void inAOrLogicalOperator(AOrLogicalOperator node)
    {
        defaultIn(node);
    }

    public void outAOrLogicalOperator(AOrLogicalOperator node)
    {
        defaultOut(node);
    }

    /**
     * Or operator wraps its single token.
     */
    public void caseAOrLogicalOperator(AOrLogicalOperator node)
    {
        inAOrLogicalOperator(node);
        if(node.getOr() != null)
            node.getOr().apply(this);
        outAOrLogicalOperator(node);
    }

    public void inAXorLogicalOperator(AXorLogicalOperator node)
    {
        defaultIn(node);
    }

    public void outAXorLogicalOperator(AXorLogicalOperator node)
    {
        defaultOut(node);
    }

    /**
     * Xor operator wraps its single token.
     */
    public void caseAXorLogicalOperator(AXorLogicalOperator node)
    {
        inAXorLogicalOperator(node);
        if(node.getXor() != null)
            node.getXor().apply(this);
        outAXorLogicalOperator(node);
    }

    public void inABasicDomainScopeExpr(ABasicDomainScopeExpr node)
    {
        defaultIn(node);
    }

    public void outABasicDomainScopeExpr(ABasicDomainScopeExpr node)
    {
        defaultOut(node);
    }

    /**
     * Domain scope made of one basic expression and no operator.
     */
    public void caseABasicDomainScopeExpr(ABasicDomainScopeExpr node)
    {
        inABasicDomainScopeExpr(node);
        if(node.getBasicDomainScopeExpr() != null)
            node.getBasicDomainScopeExpr().apply(this);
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

    /**
     * The next part (operator plus the rest of the expression) is walked before the basic part.
     * For a basic a followed by a next holding + and a basic b, the order is b, +, a.
     */
    public void caseACompositeDomainScopeExpr(ACompositeDomainScopeExpr node)
    {
        inACompositeDomainScopeExpr(node);
        if(node.getNextDomainScopeExpr() != null)
            node.getNextDomainScopeExpr().apply(this);
        if(node.getBasicDomainScopeExpr() != null)
            node.getBasicDomainScopeExpr().apply(this);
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

    /**
     * The trailing domain scope expression is walked before the operator that joins it, so the
     * operand on the right of + is finished before the + token is seen.
     */
    public void caseANextDomainScopeExpr(ANextDomainScopeExpr node)
    {
        inANextDomainScopeExpr(node);
        if(node.getDomainScopeExpr() != null)
            node.getDomainScopeExpr().apply(this);
        if(node.getDomainOp() != null)
            node.getDomainOp().apply(this);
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

    /**
     * Basic scope that is just a domain object.
     */
    public void caseADomainObjectBasicDomainScopeExpr(ADomainObjectBasicDomainScopeExpr node)
    {
        inADomainObjectBasicDomainScopeExpr(node);
        if(node.getDomainObject() != null)
            node.getDomainObject().apply(this);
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

    /**
     * Bracketed single object: closing bracket, object, opening bracket.
     */
    public void caseASingleObjBasicDomainScopeExpr(ASingleObjBasicDomainScopeExpr node)
    {
        inASingleObjBasicDomainScopeExpr(node);
        if(node.getRBra() != null)
            node.getRBra().apply(this);
        if(node.getDomainObject() != null)
            node.getDomainObject().apply(this);
        if(node.getLBra() != null)
            node.getLBra().apply(this);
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

    /**
     * Written star, integer, object; visited object first, then the integer, then the star token.
     */
    public void caseAStarBasicDomainScopeExpr(AStarBasicDomainScopeExpr node)
    {
        inAStarBasicDomainScopeExpr(node);
        if(node.getDomainObject() != null)
            node.getDomainObject().apply(this);
        if(node.getIntValue() != null)
            node.getIntValue().apply(this);
        if(node.getStar() != null)
            node.getStar().apply(this);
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

    /**
     * Same layout as the star form with an at sign: object, integer, then the at-sign token.
     */
    public void caseAAtSignBasicDomainScopeExpr(AAtSignBasicDomainScopeExpr node)
    {
        inAAtSignBasicDomainScopeExpr(node);
        if(node.getDomainObject() != null)
            node.getDomainObject().apply(this);
        if(node.getIntValue() != null)
            node.getIntValue().apply(this);
        if(node.getAtSign() != null)
            node.getAtSign().apply(this);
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

    /**
     * Parenthesized scope: closing parenthesis, the nested domain scope expression, opening
     * parenthesis.
     */
    public void caseAParBasicDomainScopeExpr(AParBasicDomainScopeExpr node)
    {
        inAParBasicDomainScopeExpr(node);
        if(node.getRPar() != null)
            node.getRPar().apply(this);
        if(node.getDomainScopeExpr() != null)
            node.getDomainScopeExpr().apply(this);
        if(node.getLPar() != null)
            node.getLPar().apply(this);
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

    /**
     * Domain operator for plus; each domain operator wraps one token, so the out hook that fires
     * identifies the operator.
     */
    public void caseAPlusDomainOp(APlusDomainOp node)
    {
        inAPlusDomainOp(node);
        if(node.getPlus() != null)
            node.getPlus().apply(this);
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

    /**
     * Domain operator for minus, wrapping its single token.
     */
    public void caseAMinusDomainOp(AMinusDomainOp node)
    {
        inAMinusDomainOp(node);
        if(node.getMinus() != null)
            node.getMinus().apply(this);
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

    /**
     * Intersection operator; its token is read through getCaret.
     */
    public void caseAIntersectDomainOp(AIntersectDomainOp node)
    {
        inAIntersectDomainOp(node);
        if(node.getCaret() != null)
            node.getCaret().apply(this);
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

    /**
     * A domain object holds one identifier-or-path child.
     */
    public void caseADomainObject(ADomainObject node)
    {
        inADomainObject(node);
        if(node.getIdentOrPath() != null)
            node.getIdentOrPath().apply(this);
        outADomainObject(node);
    }

    public void inAIdentIdentOrPath(AIdentIdentOrPath node)
    {
        defaultIn(node);
    }

    public void outAIdentIdentOrPath(AIdentIdentOrPath node)
    {
        defaultOut(node);
    }

    /**
     * Identifier form: visits the single identifier token.
     */
    public void caseAIdentIdentOrPath(AIdentIdentOrPath node)
    {
        inAIdentIdentOrPath(node);
        if(node.getIdent() != null)
            node.getIdent().apply(this);
        outAIdentIdentOrPath(node);
    }

    public void inAPathIdentOrPath(APathIdentOrPath node)
    {
        defaultIn(node);
    }

    public void outAPathIdentOrPath(APathIdentOrPath node)
    {
        defaultOut(node);
    }

    /**
     * Path form: visits the path child, which is either the absolute or the relative variant
     * below.
     */
    public void caseAPathIdentOrPath(APathIdentOrPath node)
    {
        inAPathIdentOrPath(node);
        if(node.getPath() != null)
            node.getPath().apply(this);
        outAPathIdentOrPath(node);
    }

    public void inAAbsPath(AAbsPath node)
    {
        defaultIn(node);
    }

    public void outAAbsPath(AAbsPath node)
    {
        defaultOut(node);
    }

    /**
     * Absolute path wraps a single token walked through getAbsPath.
     */
    public void caseAAbsPath(AAbsPath node)
    {
        inAAbsPath(node);
        if(node.getAbsPath() != null)
            node.getAbsPath().apply(this);
        outAAbsPath(node);
    }

    public void inARelPath(ARelPath node)
    {
        defaultIn(node);
    }

    public void outARelPath(ARelPath node)
    {
        defaultOut(node);
    }

    /**
     * Relative path wraps a single token walked through getRelPath.
     */
    public void caseARelPath(ARelPath node)
    {
        inARelPath(node);
        if(node.getRelPath() != null)
            node.getRelPath().apply(this);
        outARelPath(node);
    }
}
