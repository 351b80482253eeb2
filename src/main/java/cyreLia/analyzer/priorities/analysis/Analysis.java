/*
 * Declares one case method for each node type imported from the priorities node package, giving
 * code that walks such a tree a separate handler per type. The handlers run from the A-prefixed
 * types through the T-prefixed ones to Start and EOF. It extends Switch and adds getIn/setIn and
 * getOut/setOut, which pair a Node with an arbitrary Object in two separate slots. Every method
 * returns void, so any result an implementation computes has to go through those slots or its own
 * state.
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
import cyreLia.analyzer.priorities.node.EOF;
import cyreLia.analyzer.priorities.node.Node;
import cyreLia.analyzer.priorities.node.Start;
import cyreLia.analyzer.priorities.node.Switch;
import cyreLia.analyzer.priorities.node.TAbsPath;
import cyreLia.analyzer.priorities.node.TAnd;
import cyreLia.analyzer.priorities.node.TArrow;
import cyreLia.analyzer.priorities.node.TAtSign;
import cyreLia.analyzer.priorities.node.TBar;
import cyreLia.analyzer.priorities.node.TBlank;
import cyreLia.analyzer.priorities.node.TCaret;
import cyreLia.analyzer.priorities.node.TComma;
import cyreLia.analyzer.priorities.node.TComment;
import cyreLia.analyzer.priorities.node.TDot;
import cyreLia.analyzer.priorities.node.TEquals;
import cyreLia.analyzer.priorities.node.TForall;
import cyreLia.analyzer.priorities.node.TGt;
import cyreLia.analyzer.priorities.node.TGteq;
import cyreLia.analyzer.priorities.node.TIdent;
import cyreLia.analyzer.priorities.node.TImplies;
import cyreLia.analyzer.priorities.node.TIntValue;
import cyreLia.analyzer.priorities.node.TLBra;
import cyreLia.analyzer.priorities.node.TLPar;
import cyreLia.analyzer.priorities.node.TLt;
import cyreLia.analyzer.priorities.node.TLteq;
import cyreLia.analyzer.priorities.node.TMinus;
import cyreLia.analyzer.priorities.node.TMoreSpecific;
import cyreLia.analyzer.priorities.node.TNot;
import cyreLia.analyzer.priorities.node.TNotEq;
import cyreLia.analyzer.priorities.node.TOr;
import cyreLia.analyzer.priorities.node.TOverrides;
import cyreLia.analyzer.priorities.node.TPlus;
import cyreLia.analyzer.priorities.node.TRBra;
import cyreLia.analyzer.priorities.node.TRPar;
import cyreLia.analyzer.priorities.node.TRealValue;
import cyreLia.analyzer.priorities.node.TRelPath;
import cyreLia.analyzer.priorities.node.TSemicolon;
import cyreLia.analyzer.priorities.node.TSet;
import cyreLia.analyzer.priorities.node.TSlash;
import cyreLia.analyzer.priorities.node.TStar;
import cyreLia.analyzer.priorities.node.TStringValue;
import cyreLia.analyzer.priorities.node.TXor;

public interface Analysis extends Switch
{
    /**
     * The in and out pairs attach an untyped Object to a Node, so an implementation chooses what
     * each holds and readers must cast the result.
     */
    Object getIn(Node node);
    void setIn(Node node, Object o);
    Object getOut(Node node);
    void setOut(Node node, Object o);

    /**
     * Any class implementing this interface must define every case below, so adding a node type
     * means adding its case here and in each implementation.
     */
    void caseStart(Start node);
    /**
     * Each case name repeats its node type's full name, so no two methods overload each other and
     * the handler for a type is found by name alone.
     */
    void caseAPrioritySpecification(APrioritySpecification node);
    void caseAAssignmentSpecification(AAssignmentSpecification node);
    void caseARuleSpecification(ARuleSpecification node);
    void caseAAssignment(AAssignment node);
    void caseAPriorityRule(APriorityRule node);
    /**
     * Constraint expressions come in three forms here (Factor, Or and Xor), matching the imported
     * types that share that name suffix.
     */
    void caseAFactorConstraintExpression(AFactorConstraintExpression node);
    void caseAOrConstraintExpression(AOrConstraintExpression node);
    void caseAXorConstraintExpression(AXorConstraintExpression node);
    /**
     * Constraint factors split into Unary and And forms, and unary constraints split into Rel and
     * Not forms below.
     */
    void caseAUnaryConstraintFactor(AUnaryConstraintFactor node);
    void caseAAndConstraintFactor(AAndConstraintFactor node);
    void caseARelUnaryConstraint(ARelUnaryConstraint node);
    void caseANotUnaryConstraint(ANotUnaryConstraint node);
    /**
     * MoreSpec, Op, Method and Parenth primitive constraints each get their own case.
     */
    void caseAMoreSpecPrimitiveConstraint(AMoreSpecPrimitiveConstraint node);
    void caseAOpPrimitiveConstraint(AOpPrimitiveConstraint node);
    void caseAMethodPrimitiveConstraint(AMethodPrimitiveConstraint node);
    void caseAParenthPrimitiveConstraint(AParenthPrimitiveConstraint node);
    /**
     * A single left-expression type is paired with four right-expression forms: Attr, String, Int
     * and Real.
     */
    void caseALeftExpression(ALeftExpression node);
    void caseAAttrRightExpression(AAttrRightExpression node);
    void caseAStringRightExpression(AStringRightExpression node);
    void caseAIntRightExpression(AIntRightExpression node);
    void caseARealRightExpression(ARealRightExpression node);
    /**
     * Each relational and logical operator is a separate node type with its own case, so the
     * method called already identifies the operator.
     */
    void caseAEqualsRelationalOperator(AEqualsRelationalOperator node);
    void caseANotEqRelationalOperator(ANotEqRelationalOperator node);
    void caseAGtRelationalOperator(AGtRelationalOperator node);
    void caseALtRelationalOperator(ALtRelationalOperator node);
    void caseAGteqRelationalOperator(AGteqRelationalOperator node);
    void caseALteqRelationalOperator(ALteqRelationalOperator node);
    void caseAAndLogicalOperator(AAndLogicalOperator node);
    void caseAOrLogicalOperator(AOrLogicalOperator node);
    void caseAXorLogicalOperator(AXorLogicalOperator node);
    /**
     * Domain scope expressions have Basic, Composite and Next forms, and the basic forms follow as
     * DomainObject, SingleObj, Star, AtSign and Par variants.
     */
    void caseABasicDomainScopeExpr(ABasicDomainScopeExpr node);
    void caseACompositeDomainScopeExpr(ACompositeDomainScopeExpr node);
    void caseANextDomainScopeExpr(ANextDomainScopeExpr node);
    void caseADomainObjectBasicDomainScopeExpr(ADomainObjectBasicDomainScopeExpr node);
    void caseASingleObjBasicDomainScopeExpr(ASingleObjBasicDomainScopeExpr node);
    void caseAStarBasicDomainScopeExpr(AStarBasicDomainScopeExpr node);
    void caseAAtSignBasicDomainScopeExpr(AAtSignBasicDomainScopeExpr node);
    void caseAParBasicDomainScopeExpr(AParBasicDomainScopeExpr node);
    /**
     * The three domain operators Plus, Minus and Intersect are separate node types, like the
     * relational ones.
     */
    void caseAPlusDomainOp(APlusDomainOp node);
    void caseAMinusDomainOp(AMinusDomainOp node);
    void caseAIntersectDomainOp(AIntersectDomainOp node);
    /**
     * Domain objects, IdentOrPath forms, and absolute and relative paths close the A-prefixed
     * cases; the T-prefixed types follow.
     */
    void caseADomainObject(ADomainObject node);
    void caseAIdentIdentOrPath(AIdentIdentOrPath node);
    void caseAPathIdentOrPath(APathIdentOrPath node);
    void caseAAbsPath(AAbsPath node);
    void caseARelPath(ARelPath node);
    /**
     * Every T-prefixed type has a case as well, including TBlank and TComment, so even those can
     * be handled individually.
     */
    void caseTForall(TForall node);
    void caseTOverrides(TOverrides node);
    void caseTMoreSpecific(TMoreSpecific node);
    void caseTSet(TSet node);
    void caseTAnd(TAnd node);
    void caseTOr(TOr node);
    void caseTXor(TXor node);
    void caseTImplies(TImplies node);
    void caseTNot(TNot node);
    void caseTEquals(TEquals node);
    void caseTAtSign(TAtSign node);
    void caseTBlank(TBlank node);
    void caseTLPar(TLPar node);
    void caseTRPar(TRPar node);
    void caseTLBra(TLBra node);
    void caseTRBra(TRBra node);
    void caseTDot(TDot node);
    void caseTComma(TComma node);
    void caseTSemicolon(TSemicolon node);
    void caseTArrow(TArrow node);
    void caseTBar(TBar node);
    void caseTCaret(TCaret node);
    void caseTNotEq(TNotEq node);
    void caseTLt(TLt node);
    void caseTLteq(TLteq node);
    void caseTGt(TGt node);
    void caseTGteq(TGteq node);
    void caseTPlus(TPlus node);
    void caseTMinus(TMinus node);
    void caseTStar(TStar node);
    void caseTSlash(TSlash node);
    void caseTComment(TComment node);
    void caseTIdent(TIdent node);
    void caseTAbsPath(TAbsPath node);
    void caseTRelPath(TRelPath node);
    /**
     * Int, real and string values likewise each have their own T type and case.
     */
    void caseTIntValue(TIntValue node);
    void caseTRealValue(TRealValue node);
    void caseTStringValue(TStringValue node);
    /**
     * EOF has its own case just as Start does; both are imported node types like the others.
     */
    void caseEOF(EOF node);
}
