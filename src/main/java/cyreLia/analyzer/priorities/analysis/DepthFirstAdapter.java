/*
 * Walks a priority-specification syntax tree depth first, visiting the children of each node from
 * left to right and running a pair of hooks around each node. Each node kind has three methods: an
 * in hook, an out hook, and a case method. The case method runs the in hook, passes each non-null
 * child back to this visitor through apply(this), then runs the out hook. Every in and out hook
 * here forwards to defaultIn or defaultOut, which do nothing, so a subclass can react to every
 * node kind by overriding those two, or to one kind by overriding its own hook. The walk keeps no
 * state of its own, and hooks fire in the order of the getter calls inside each case method.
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
 * A subclass normally overrides only hooks. Overriding a case method replaces the descent for that
 * node kind: unless the override calls apply on the children itself, or calls super, nothing
 * beneath that node is visited and none of its hooks fire.
 */
public class DepthFirstAdapter extends AnalysisAdapter
{
    /**
     * Runs before either child of the root is visited, so in a walk started from caseStart it is
     * the first hook to fire.
     */
    public void inStart(Start node)
    {
        defaultIn(node);
    }

    public void outStart(Start node)
    {
        defaultOut(node);
    }

    /**
     * Shared fallback for every in hook in this class. It is empty, so a walk with no overrides
     * visits the whole tree and has no effect. Overriding it gives a pre-order callback for each
     * of these node kinds, with the node passed as a plain Node.
     */
    public void defaultIn(Node node)
    {
    }

    /**
     * Shared fallback for every out hook. It fires after all of a node's children have been
     * walked, so overriding it gives a post-order callback in which everything beneath the node
     * has already been visited.
     */
    public void defaultOut(Node node)
    {
    }

    /**
     * Entry point of a whole walk: the root hooks enclose the specification subtree and the
     * end-of-file token.
     */
    public void caseStart(Start node)
    {
        inStart(node);
        // Unlike every other case method here, there is no null test, so both children of the root
        // must be set or this line or the next throws NullPointerException.
        node.getPPrioritySpecification().apply(this);
        // The end-of-file token is visited after the whole specification, so a handler for it runs
        // once every rule and assignment has been walked.
        node.getEOF().apply(this);
        // outStart is the last hook of the walk, the point where anything a subclass gathered over
        // the tree is complete.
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

    public void caseAPrioritySpecification(APrioritySpecification node)
    {
        inAPrioritySpecification(node);
        {
            // The list is turned into an array before the loop, so the loop bound is fixed at its
            // length at this moment. An empty list visits no children, but both hooks still fire.
            // Each element is cast to PSpecification, so an element of another type throws
            // ClassCastException.
            Object temp[] = node.getSpecification().toArray();
            // Elements are visited in list order, and each subtree, including its out hook,
            // finishes before the next one starts.
            for(int i = 0; i < temp.length; i++)
            {
                ((PSpecification) temp[i]).apply(this);
            }
        }
        // Fires only after every element of the array has been walked, so it sees the results of
        // all specifications.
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

    public void caseAAssignmentSpecification(AAssignmentSpecification node)
    {
        inAAssignmentSpecification(node);
        // A null child is skipped rather than dispatched, the same pattern as every case method
        // below. The in and out hooks fire even when the child is absent.
        if (node.getAssignment() != null)
        {
            node.getAssignment().apply(this);
        }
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

    public void caseARuleSpecification(ARuleSpecification node)
    {
        inARuleSpecification(node);
        if (node.getPriorityRule() != null)
        {
            node.getPriorityRule().apply(this);
        }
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
     * Children are visited in their textual order (set, ident, equals, domain scope expression,
     * semicolon), so a hook on the ident fires before any node of the expression that follows it.
     */
    public void caseAAssignment(AAssignment node)
    {
        inAAssignment(node);
        if (node.getSet() != null)
        {
            node.getSet().apply(this);
        }
        if (node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
        if (node.getEquals() != null)
        {
            node.getEquals().apply(this);
        }
        if (node.getDomainScopeExpr() != null)
        {
            // This child's whole subtree, ending with its own out hook, completes before the
            // semicolon child is visited.
            node.getDomainScopeExpr().apply(this);
        }
        if (node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
        }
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
     * Visits up to eighteen children in the fixed order of the getter calls below, skipping each
     * one that is null. A rule missing some parts therefore still walks its remaining parts in the
     * same relative order. In outAPriorityRule all present children, including the four policy
     * children, have already been walked.
     */
    public void caseAPriorityRule(APriorityRule node)
    {
        inAPriorityRule(node);
        if (node.getDse() != null)
        {
            node.getDse().apply(this);
        }
        if (node.getArrow() != null)
        {
            node.getArrow().apply(this);
        }
        if (node.getForall() != null)
        {
            node.getForall().apply(this);
        }
        if (node.getPar1() != null)
        {
            node.getPar1().apply(this);
        }
        if (node.getPolicy1() != null)
        {
            node.getPolicy1().apply(this);
        }
        if (node.getComma() != null)
        {
            node.getComma().apply(this);
        }
        if (node.getPolicy2() != null)
        {
            node.getPolicy2().apply(this);
        }
        if (node.getBar() != null)
        {
            node.getBar().apply(this);
        }
        // The constraint expression subtree is walked after the bar child and before the implies
        // child, so all of its hooks fire between those two visits, however deep the expression
        // nests.
        if (node.getConstraintExpression() != null)
        {
            node.getConstraintExpression().apply(this);
        }
        if (node.getImplies() != null)
        {
            node.getImplies().apply(this);
        }
        if (node.getPolicy3() != null)
        {
            node.getPolicy3().apply(this);
        }
        if (node.getDot() != null)
        {
            node.getDot().apply(this);
        }
        if (node.getOverrides() != null)
        {
            node.getOverrides().apply(this);
        }
        if (node.getPar2() != null)
        {
            node.getPar2().apply(this);
        }
        if (node.getPolicy4() != null)
        {
            node.getPolicy4().apply(this);
        }
        if (node.getPar3() != null)
        {
            node.getPar3().apply(this);
        }
        if (node.getPar4() != null)
        {
            node.getPar4().apply(this);
        }
        if (node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
        }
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
     * Wraps a single constraint factor. The in hook fires, the factor's subtree is walked, then
     * the out hook fires, with no operator child in between.
     */
    public void caseAFactorConstraintExpression(AFactorConstraintExpression node)
    {
        inAFactorConstraintExpression(node);
        if (node.getConstraintFactor() != null)
        {
            node.getConstraintFactor().apply(this);
        }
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
     * The left operand is an expression and the right a factor, and the left one is visited first.
     * For a node shaped Or(Or(F1, F2), F3) the order is: outer in, inner in, F1, or, F2, inner
     * out, or, F3, outer out. A post-order subclass therefore sees the operands from left to
     * right.
     */
    public void caseAOrConstraintExpression(AOrConstraintExpression node)
    {
        inAOrConstraintExpression(node);
        if (node.getConstraintExpression() != null)
        {
            node.getConstraintExpression().apply(this);
        }
        if (node.getOr() != null)
        {
            node.getOr().apply(this);
        }
        if (node.getConstraintFactor() != null)
        {
            node.getConstraintFactor().apply(this);
        }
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
     * Same shape and order as the or case. A mixed node Xor(Or(F1, F2), F3) walks F1, or, F2 and
     * the inner out hook before the xor child and F3, so the left expression is finished first.
     */
    public void caseAXorConstraintExpression(AXorConstraintExpression node)
    {
        inAXorConstraintExpression(node);
        if (node.getConstraintExpression() != null)
        {
            node.getConstraintExpression().apply(this);
        }
        if (node.getXor() != null)
        {
            node.getXor().apply(this);
        }
        if (node.getConstraintFactor() != null)
        {
            node.getConstraintFactor().apply(this);
        }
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

    public void caseAUnaryConstraintFactor(AUnaryConstraintFactor node)
    {
        inAUnaryConstraintFactor(node);
        if (node.getUnaryConstraint() != null)
        {
            node.getUnaryConstraint().apply(this);
        }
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
     * Here the left child is a factor and the right a unary constraint. When the left factor is
     * itself an and factor, its whole subtree completes before this node's and child is visited,
     * so the leftmost unary constraint is reached first.
     */
    public void caseAAndConstraintFactor(AAndConstraintFactor node)
    {
        inAAndConstraintFactor(node);
        if (node.getConstraintFactor() != null)
        {
            node.getConstraintFactor().apply(this);
        }
        if (node.getAnd() != null)
        {
            node.getAnd().apply(this);
        }
        if (node.getUnaryConstraint() != null)
        {
            node.getUnaryConstraint().apply(this);
        }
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
     * Holds only a primitive constraint with no child before it. It can be told apart from the not
     * case by which hook pair fires, as well as by the absence of the not child's visit.
     */
    public void caseARelUnaryConstraint(ARelUnaryConstraint node)
    {
        inARelUnaryConstraint(node);
        if (node.getPrimitiveConstraint() != null)
        {
            node.getPrimitiveConstraint().apply(this);
        }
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
     * The not child is visited before the primitive constraint, so a handler for it runs before
     * any part of the negated constraint is walked.
     */
    public void caseANotUnaryConstraint(ANotUnaryConstraint node)
    {
        inANotUnaryConstraint(node);
        if (node.getNot() != null)
        {
            node.getNot().apply(this);
        }
        if (node.getPrimitiveConstraint() != null)
        {
            node.getPrimitiveConstraint().apply(this);
        }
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
     * Walks policy1, dot, moreSpecific, left parenthesis, policy2 and right parenthesis in that
     * order, so the two policy children are reached with three other children visited between
     * them.
     */
    public void caseAMoreSpecPrimitiveConstraint(AMoreSpecPrimitiveConstraint node)
    {
        inAMoreSpecPrimitiveConstraint(node);
        if (node.getPolicy1() != null)
        {
            node.getPolicy1().apply(this);
        }
        if (node.getDot() != null)
        {
            node.getDot().apply(this);
        }
        if (node.getMoreSpecific() != null)
        {
            node.getMoreSpecific().apply(this);
        }
        if (node.getLPar() != null)
        {
            node.getLPar().apply(this);
        }
        if (node.getPolicy2() != null)
        {
            node.getPolicy2().apply(this);
        }
        if (node.getRPar() != null)
        {
            node.getRPar().apply(this);
        }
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
     * The relational operator subtree is walked between the two operand subtrees. A subclass that
     * needs both operands and the operator together can act in outAOpPrimitiveConstraint, which
     * fires after all three have been walked.
     */
    public void caseAOpPrimitiveConstraint(AOpPrimitiveConstraint node)
    {
        inAOpPrimitiveConstraint(node);
        if (node.getLeftExpression() != null)
        {
            node.getLeftExpression().apply(this);
        }
        if (node.getRelationalOperator() != null)
        {
            node.getRelationalOperator().apply(this);
        }
        if (node.getRightExpression() != null)
        {
            node.getRightExpression().apply(this);
        }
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
     * The left expression comes first and the right expression last, inside the parentheses. The
     * ident child, between the dot and the left parenthesis, is visited only after the whole left
     * expression is done.
     */
    public void caseAMethodPrimitiveConstraint(AMethodPrimitiveConstraint node)
    {
        inAMethodPrimitiveConstraint(node);
        if (node.getLeftExpression() != null)
        {
            node.getLeftExpression().apply(this);
        }
        if (node.getDot() != null)
        {
            node.getDot().apply(this);
        }
        if (node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
        if (node.getLPar() != null)
        {
            node.getLPar().apply(this);
        }
        if (node.getRightExpression() != null)
        {
            node.getRightExpression().apply(this);
        }
        if (node.getRPar() != null)
        {
            node.getRPar().apply(this);
        }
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
     * The inner constraint expression sits between the two parenthesis children, so a
     * parenthesised expression's whole subtree, however deeply nested, is walked before the right
     * parenthesis.
     */
    public void caseAParenthPrimitiveConstraint(AParenthPrimitiveConstraint node)
    {
        inAParenthPrimitiveConstraint(node);
        if (node.getLPar() != null)
        {
            node.getLPar().apply(this);
        }
        if (node.getConstraintExpression() != null)
        {
            node.getConstraintExpression().apply(this);
        }
        if (node.getRPar() != null)
        {
            node.getRPar().apply(this);
        }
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
     * Visits policy, dot and attribute in that order. caseAAttrRightExpression below walks the
     * same three children in the same order, so the two sides of a comparison are traversed alike
     * and differ only in which hook pair fires.
     */
    public void caseALeftExpression(ALeftExpression node)
    {
        inALeftExpression(node);
        if (node.getPolicy() != null)
        {
            node.getPolicy().apply(this);
        }
        if (node.getDot() != null)
        {
            node.getDot().apply(this);
        }
        if (node.getAttribute() != null)
        {
            node.getAttribute().apply(this);
        }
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
     * The right-hand counterpart of caseALeftExpression, with identical child order. It is one of
     * four right expression cases, and the only one with more than one child.
     */
    public void caseAAttrRightExpression(AAttrRightExpression node)
    {
        inAAttrRightExpression(node);
        if (node.getPolicy() != null)
        {
            node.getPolicy().apply(this);
        }
        if (node.getDot() != null)
        {
            node.getDot().apply(this);
        }
        if (node.getAttribute() != null)
        {
            node.getAttribute().apply(this);
        }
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
     * The string, int and real right expressions each hold a single value child. Only the
     * enclosing hook pair tells which literal kind was parsed, since each case just forwards to
     * that child.
     */
    public void caseAStringRightExpression(AStringRightExpression node)
    {
        inAStringRightExpression(node);
        if (node.getStringValue() != null)
        {
            node.getStringValue().apply(this);
        }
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
     * Same single-child shape as the string case. A null int value leaves only the in and out
     * hooks firing for this node.
     */
    public void caseAIntRightExpression(AIntRightExpression node)
    {
        inAIntRightExpression(node);
        if (node.getIntValue() != null)
        {
            node.getIntValue().apply(this);
        }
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

    public void caseARealRightExpression(ARealRightExpression node)
    {
        inARealRightExpression(node);
        if (node.getRealValue() != null)
        {
            node.getRealValue().apply(this);
        }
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
     * This relational operator case and the five after it each wrap exactly one child and do
     * nothing else, so the operator kind is known only from which in or out hook fires.
     */
    public void caseAEqualsRelationalOperator(AEqualsRelationalOperator node)
    {
        inAEqualsRelationalOperator(node);
        if (node.getEquals() != null)
        {
            node.getEquals().apply(this);
        }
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

    public void caseANotEqRelationalOperator(ANotEqRelationalOperator node)
    {
        inANotEqRelationalOperator(node);
        if (node.getNotEq() != null)
        {
            node.getNotEq().apply(this);
        }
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

    public void caseAGtRelationalOperator(AGtRelationalOperator node)
    {
        inAGtRelationalOperator(node);
        if (node.getGt() != null)
        {
            node.getGt().apply(this);
        }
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

    public void caseALtRelationalOperator(ALtRelationalOperator node)
    {
        inALtRelationalOperator(node);
        if (node.getLt() != null)
        {
            node.getLt().apply(this);
        }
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

    public void caseAGteqRelationalOperator(AGteqRelationalOperator node)
    {
        inAGteqRelationalOperator(node);
        if (node.getGteq() != null)
        {
            node.getGteq().apply(this);
        }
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

    public void caseALteqRelationalOperator(ALteqRelationalOperator node)
    {
        inALteqRelationalOperator(node);
        if (node.getLteq() != null)
        {
            node.getLteq().apply(this);
        }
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
     * The and, or and xor logical operator cases follow the same one-child pattern as the
     * relational operators.
     */
    public void caseAAndLogicalOperator(AAndLogicalOperator node)
    {
        inAAndLogicalOperator(node);
        if (node.getAnd() != null)
        {
            node.getAnd().apply(this);
        }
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

    public void caseAOrLogicalOperator(AOrLogicalOperator node)
    {
        inAOrLogicalOperator(node);
        if (node.getOr() != null)
        {
            node.getOr().apply(this);
        }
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

    public void caseAXorLogicalOperator(AXorLogicalOperator node)
    {
        inAXorLogicalOperator(node);
        if (node.getXor() != null)
        {
            node.getXor().apply(this);
        }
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
     * A domain scope expression made of one basic part and no operator. The composite case below
     * walks the same first child and then adds a next part.
     */
    public void caseABasicDomainScopeExpr(ABasicDomainScopeExpr node)
    {
        inABasicDomainScopeExpr(node);
        if (node.getBasicDomainScopeExpr() != null)
        {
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

    /**
     * The basic part is visited first, then the next part, which walks an operator and then a
     * further domain scope expression. For Composite(B1, Next(plus, Composite(B2, Next(minus,
     * Basic(B3))))) the order is B1, plus, B2, minus, B3, with each out hook following its
     * subtree. Operands are reached from left to right, while the operator nodes nest to the
     * right.
     */
    public void caseACompositeDomainScopeExpr(ACompositeDomainScopeExpr node)
    {
        inACompositeDomainScopeExpr(node);
        if (node.getBasicDomainScopeExpr() != null)
        {
            node.getBasicDomainScopeExpr().apply(this);
        }
        if (node.getNextDomainScopeExpr() != null)
        {
            node.getNextDomainScopeExpr().apply(this);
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

    /**
     * The operator comes before its right operand. So when a plus, minus or intersect hook fires,
     * the left operand has been fully walked and the right one has not yet started.
     */
    public void caseANextDomainScopeExpr(ANextDomainScopeExpr node)
    {
        inANextDomainScopeExpr(node);
        if (node.getDomainOp() != null)
        {
            node.getDomainOp().apply(this);
        }
        if (node.getDomainScopeExpr() != null)
        {
            node.getDomainScopeExpr().apply(this);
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
        if (node.getDomainObject() != null)
        {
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

    /**
     * The domain object sits between the two bracket children. Both bracket children are visited,
     * so a handler for them sees them in source order around the object.
     */
    public void caseASingleObjBasicDomainScopeExpr(ASingleObjBasicDomainScopeExpr node)
    {
        inASingleObjBasicDomainScopeExpr(node);
        if (node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        if (node.getDomainObject() != null)
        {
            node.getDomainObject().apply(this);
        }
        if (node.getRBra() != null)
        {
            node.getRBra().apply(this);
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

    /**
     * Visits star, int value, then domain object. The int value child is skipped without error
     * when it is null, and the domain object is still visited.
     */
    public void caseAStarBasicDomainScopeExpr(AStarBasicDomainScopeExpr node)
    {
        inAStarBasicDomainScopeExpr(node);
        if (node.getStar() != null)
        {
            node.getStar().apply(this);
        }
        if (node.getIntValue() != null)
        {
            node.getIntValue().apply(this);
        }
        if (node.getDomainObject() != null)
        {
            node.getDomainObject().apply(this);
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

    /**
     * Same three-child order as the star case, with the at-sign child in front. The two cases
     * differ only in which hooks fire.
     */
    public void caseAAtSignBasicDomainScopeExpr(AAtSignBasicDomainScopeExpr node)
    {
        inAAtSignBasicDomainScopeExpr(node);
        if (node.getAtSign() != null)
        {
            node.getAtSign().apply(this);
        }
        if (node.getIntValue() != null)
        {
            node.getIntValue().apply(this);
        }
        if (node.getDomainObject() != null)
        {
            node.getDomainObject().apply(this);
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

    /**
     * The inner domain scope expression may itself be composite, so this call can recurse back
     * through the composite and next cases above before the right parenthesis is visited.
     */
    public void caseAParBasicDomainScopeExpr(AParBasicDomainScopeExpr node)
    {
        inAParBasicDomainScopeExpr(node);
        if (node.getLPar() != null)
        {
            node.getLPar().apply(this);
        }
        if (node.getDomainScopeExpr() != null)
        {
            node.getDomainScopeExpr().apply(this);
        }
        if (node.getRPar() != null)
        {
            node.getRPar().apply(this);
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

    /**
     * The plus, minus and intersect operator cases each wrap a single child, the last one read
     * through getCaret. The operator kind is known from which hook fires.
     */
    public void caseAPlusDomainOp(APlusDomainOp node)
    {
        inAPlusDomainOp(node);
        if (node.getPlus() != null)
        {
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
        if (node.getMinus() != null)
        {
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
        if (node.getCaret() != null)
        {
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

    /**
     * Wraps one identOrPath child. A subclass can read the finished domain object in
     * outADomainObject, after that child and everything beneath it have been walked.
     */
    public void caseADomainObject(ADomainObject node)
    {
        inADomainObject(node);
        if (node.getIdentOrPath() != null)
        {
            node.getIdentOrPath().apply(this);
        }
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
     * The ident and path alternatives are separate node kinds, so a domain object can be reached
     * through either of two hook pairs. Handling only one of them misses objects written the other
     * way.
     */
    public void caseAIdentIdentOrPath(AIdentIdentOrPath node)
    {
        inAIdentIdentOrPath(node);
        if (node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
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
     * The path child adds one more in and out pair beneath this one, from the absolute or relative
     * path case when it is one of those nodes.
     */
    public void caseAPathIdentOrPath(APathIdentOrPath node)
    {
        inAPathIdentOrPath(node);
        if (node.getPath() != null)
        {
            node.getPath().apply(this);
        }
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
     * Absolute and relative paths each wrap a single child, read through getAbsPath and
     * getRelPath. Only that child's own visit runs beneath them.
     */
    public void caseAAbsPath(AAbsPath node)
    {
        inAAbsPath(node);
        if (node.getAbsPath() != null)
        {
            node.getAbsPath().apply(this);
        }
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
     * Mirror of the absolute path case: in hook, child, out hook, with the child skipped if it is
     * null.
     */
    public void caseARelPath(ARelPath node)
    {
        inARelPath(node);
        if (node.getRelPath() != null)
        {
            node.getRelPath().apply(this);
        }
        outARelPath(node);
    }
}
