/*
 * Walks a syntax tree rooted at Start with this object as the visitor, calling a pair of hooks
 * around each node: each caseX method calls inX, applies this walker to the node's children, then
 * calls outX, and every inX and outX forwards to defaultIn or defaultOut, which do nothing here.
 * Subclasses override a specific hook to act on one node kind, or the two defaults to act on all
 * of them. Children are visited in reverse: each child list is walked from its last element to its
 * first, and single children are taken in an order that mostly puts closing items such as
 * Semicolon, RBra and RPar before the items that open the construct. Single children are
 * null-checked and skipped when absent (caseStart is the exception), and an empty list visits
 * nothing. Because an out hook fires only after all children of its node are finished, a subclass
 * sees each node's out hook after the hooks of everything below it.
 */
package cyreLia.compiler.syntax.analysis;

import cyreLia.compiler.syntax.node.AActionPosAuthTypeBody;
import cyreLia.compiler.syntax.node.AAuthPlusPolicyInst;
import cyreLia.compiler.syntax.node.AAuthPlusPolicyType;
import cyreLia.compiler.syntax.node.ACommonPosAuthTypeBody;
import cyreLia.compiler.syntax.node.ADefPosAuthInst;
import cyreLia.compiler.syntax.node.ADelegPolicyInst;
import cyreLia.compiler.syntax.node.ADelegPolicyType;
import cyreLia.compiler.syntax.node.ADomainImportOrDomain;
import cyreLia.compiler.syntax.node.AGroupInstDeclaration;
import cyreLia.compiler.syntax.node.AGroupTypeDefinition;
import cyreLia.compiler.syntax.node.AImportImportOrDomain;
import cyreLia.compiler.syntax.node.AImportOrDomainSpecification;
import cyreLia.compiler.syntax.node.AInstanceSectionTypeOrInstance;
import cyreLia.compiler.syntax.node.AInstantiation;
import cyreLia.compiler.syntax.node.AInstantiationPosAuthInst;
import cyreLia.compiler.syntax.node.AMetaPolInstDeclaration;
import cyreLia.compiler.syntax.node.AMetaTypeDefinition;
import cyreLia.compiler.syntax.node.AMstructInstDeclaration;
import cyreLia.compiler.syntax.node.AMstructTypeDefinition;
import cyreLia.compiler.syntax.node.ANegPolicyInst;
import cyreLia.compiler.syntax.node.ANegPolicyType;
import cyreLia.compiler.syntax.node.AObligPolicyInst;
import cyreLia.compiler.syntax.node.AObligPolicyType;
import cyreLia.compiler.syntax.node.APolicyInstDeclaration;
import cyreLia.compiler.syntax.node.APolicyTypeDefinition;
import cyreLia.compiler.syntax.node.APonderSpecification;
import cyreLia.compiler.syntax.node.APosAuthType;
import cyreLia.compiler.syntax.node.ARelInstDeclaration;
import cyreLia.compiler.syntax.node.ARelTypeDefinition;
import cyreLia.compiler.syntax.node.ARoleInstDeclaration;
import cyreLia.compiler.syntax.node.ARoleTypeDefinition;
import cyreLia.compiler.syntax.node.ATypeOrInstanceSpecification;
import cyreLia.compiler.syntax.node.ATypeSectionTypeOrInstance;
import cyreLia.compiler.syntax.node.Node;
import cyreLia.compiler.syntax.node.PInstDeclaration;
import cyreLia.compiler.syntax.node.PInstantiation;
import cyreLia.compiler.syntax.node.PPosAuthTypeBody;
import cyreLia.compiler.syntax.node.PSpecification;
import cyreLia.compiler.syntax.node.PTypeDefinition;
import cyreLia.compiler.syntax.node.Start;
import cyreLia.compiler.syntax.node.AActionNegTypeBody;
import cyreLia.compiler.syntax.node.AAllNegPolActions;
import cyreLia.compiler.syntax.node.AAllPosAuthActions;
import cyreLia.compiler.syntax.node.AAuthAction;
import cyreLia.compiler.syntax.node.AAuthActionPrefix;
import cyreLia.compiler.syntax.node.AAuthMinusNegSign;
import cyreLia.compiler.syntax.node.AAuthParametersDecl;
import cyreLia.compiler.syntax.node.ACommonNegTypeBody;
import cyreLia.compiler.syntax.node.ACommonObligTypeBody;
import cyreLia.compiler.syntax.node.ADefNegPolInst;
import cyreLia.compiler.syntax.node.ADefObligInst;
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
import cyreLia.compiler.syntax.node.AObligType;
import cyreLia.compiler.syntax.node.AObligTypeBody;
import cyreLia.compiler.syntax.node.AOutFilterBody;
import cyreLia.compiler.syntax.node.APolElememtsObligTypeBody;
import cyreLia.compiler.syntax.node.APosAuthActionDecl;
import cyreLia.compiler.syntax.node.APosAuthActionTail;
import cyreLia.compiler.syntax.node.APosAuthActions;
import cyreLia.compiler.syntax.node.ARefrainNegSign;
import cyreLia.compiler.syntax.node.AResultFilterBody;
import cyreLia.compiler.syntax.node.PFilter;
import cyreLia.compiler.syntax.node.PFilterBody;
import cyreLia.compiler.syntax.node.PIdentListTail;
import cyreLia.compiler.syntax.node.PNegPolActionTail;
import cyreLia.compiler.syntax.node.PNegTypeBody;
import cyreLia.compiler.syntax.node.PObligTypeBody;
import cyreLia.compiler.syntax.node.PPosAuthActionTail;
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
import cyreLia.compiler.syntax.node.AAccessRightsDelegTypeBody;
import cyreLia.compiler.syntax.node.ACommonDelegTypeBody;
import cyreLia.compiler.syntax.node.ACommonElemPolicyElements;
import cyreLia.compiler.syntax.node.ACommonGroupBody;
import cyreLia.compiler.syntax.node.ACommonRoleBody;
import cyreLia.compiler.syntax.node.AConstraintPolicyElementsAux;
import cyreLia.compiler.syntax.node.ADefGroupInst;
import cyreLia.compiler.syntax.node.ADefRoleInst;
import cyreLia.compiler.syntax.node.ADelegAccessRights;
import cyreLia.compiler.syntax.node.ADelegPlusTypeBody;
import cyreLia.compiler.syntax.node.ADseSubjTarget;
import cyreLia.compiler.syntax.node.AGranteeDelegTypeBody;
import cyreLia.compiler.syntax.node.AGroupType;
import cyreLia.compiler.syntax.node.AHopsDelegPlusTypeBody;
import cyreLia.compiler.syntax.node.AIdentDelegHops;
import cyreLia.compiler.syntax.node.AInstantiationGroupInst;
import cyreLia.compiler.syntax.node.AInstantiationRoleInst;
import cyreLia.compiler.syntax.node.AIntValueDelegHops;
import cyreLia.compiler.syntax.node.ANestingGroupBody;
import cyreLia.compiler.syntax.node.ANestingRoleBody;
import cyreLia.compiler.syntax.node.APolicyElements;
import cyreLia.compiler.syntax.node.ARelType;
import cyreLia.compiler.syntax.node.ARoleInstantiation;
import cyreLia.compiler.syntax.node.ARoleType;
import cyreLia.compiler.syntax.node.ASubjTargetName;
import cyreLia.compiler.syntax.node.ASubjectDomain;
import cyreLia.compiler.syntax.node.ASubjectPolicyElementsAux;
import cyreLia.compiler.syntax.node.ATargetPolicyElementsAux;
import cyreLia.compiler.syntax.node.AValidDelegPlusTypeBody;
import cyreLia.compiler.syntax.node.PGroupBody;
import cyreLia.compiler.syntax.node.PRoleBody;
import cyreLia.compiler.syntax.node.PRoleInstantiation;
import cyreLia.compiler.syntax.node.ACommonMstructBody;
import cyreLia.compiler.syntax.node.ACommonMstructInstNestedElem;
import cyreLia.compiler.syntax.node.ACommonMstructTypeNestedElem;
import cyreLia.compiler.syntax.node.ACommonRelBody;
import cyreLia.compiler.syntax.node.ACommonRelInstNestedElem;
import cyreLia.compiler.syntax.node.ACommonRelTypeNestedElem;
import cyreLia.compiler.syntax.node.ACompPolBody;
import cyreLia.compiler.syntax.node.ACompTypeNestedElem;
import cyreLia.compiler.syntax.node.ADefMstructInst;
import cyreLia.compiler.syntax.node.ADefRelInst;
import cyreLia.compiler.syntax.node.AGroupCompTypeNestedElemAux;
import cyreLia.compiler.syntax.node.AInstCompNestedElem;
import cyreLia.compiler.syntax.node.AInstMstructNestedElem;
import cyreLia.compiler.syntax.node.AInstRelNestedElem;
import cyreLia.compiler.syntax.node.AInstantiationMstructInst;
import cyreLia.compiler.syntax.node.AInstantiationRelInst;
import cyreLia.compiler.syntax.node.AMstructMstructInstNestedElem;
import cyreLia.compiler.syntax.node.AMstructMstructTypeNestedElem;
import cyreLia.compiler.syntax.node.AMstructType;
import cyreLia.compiler.syntax.node.ANestingMstructBody;
import cyreLia.compiler.syntax.node.ANestingRelBody;
import cyreLia.compiler.syntax.node.ARelMstructInstNestedElem;
import cyreLia.compiler.syntax.node.ARelMstructTypeNestedElem;
import cyreLia.compiler.syntax.node.ARoleMstructInstNestedElem;
import cyreLia.compiler.syntax.node.ARoleMstructTypeNestedElem;
import cyreLia.compiler.syntax.node.ARoleRelInstNestedElem;
import cyreLia.compiler.syntax.node.ARoleRelTypeNestedElem;
import cyreLia.compiler.syntax.node.ATypeCompNestedElem;
import cyreLia.compiler.syntax.node.ATypeMstructNestedElem;
import cyreLia.compiler.syntax.node.ATypeRelNestedElem;
import cyreLia.compiler.syntax.node.PCompInstNestedElem;
import cyreLia.compiler.syntax.node.PCompTypeNestedElem;
import cyreLia.compiler.syntax.node.PMstructBody;
import cyreLia.compiler.syntax.node.PMstructInstNestedElem;
import cyreLia.compiler.syntax.node.PMstructTypeNestedElem;
import cyreLia.compiler.syntax.node.PRelBody;
import cyreLia.compiler.syntax.node.PRelInstNestedElem;
import cyreLia.compiler.syntax.node.PRelTypeNestedElem;
import cyreLia.compiler.syntax.node.AActivityDecl;
import cyreLia.compiler.syntax.node.AActivityPrefix;
import cyreLia.compiler.syntax.node.AAssignMetaExpression;
import cyreLia.compiler.syntax.node.ACompInstNestedElem;
import cyreLia.compiler.syntax.node.ACompTypeFormalCallDecl;
import cyreLia.compiler.syntax.node.AConcurrencyExpression;
import cyreLia.compiler.syntax.node.AConcurrencyMetaType;
import cyreLia.compiler.syntax.node.ADefConcMetaInst;
import cyreLia.compiler.syntax.node.ADefMetaInst;
import cyreLia.compiler.syntax.node.AFormalCallDecl;
import cyreLia.compiler.syntax.node.AFormalParam;
import cyreLia.compiler.syntax.node.AFormalParamTail;
import cyreLia.compiler.syntax.node.AFormalParameters;
import cyreLia.compiler.syntax.node.AGroupCompInstNestedElemAux;
import cyreLia.compiler.syntax.node.AInstantiationMetaInst;
import cyreLia.compiler.syntax.node.AMetaBody;
import cyreLia.compiler.syntax.node.AMetaBodyConc;
import cyreLia.compiler.syntax.node.AMetaCompInstNestedElemAux;
import cyreLia.compiler.syntax.node.AMetaCompTypeNestedElemAux;
import cyreLia.compiler.syntax.node.AMetaExpression;
import cyreLia.compiler.syntax.node.AMetaType;
import cyreLia.compiler.syntax.node.ANextActivity;
import cyreLia.compiler.syntax.node.ANextActivityPrefix;
import cyreLia.compiler.syntax.node.ANextConcurrencyExpression;
import cyreLia.compiler.syntax.node.ANextMetaExpression;
import cyreLia.compiler.syntax.node.AParenthActivity;
import cyreLia.compiler.syntax.node.APolicyCompInstNestedElemAux;
import cyreLia.compiler.syntax.node.APolicyCompTypeNestedElemAux;
import cyreLia.compiler.syntax.node.ASingleActivity;
import cyreLia.compiler.syntax.node.PFormalParamTail;
import cyreLia.compiler.syntax.node.PNextActivityPrefix;
import cyreLia.compiler.syntax.node.PNextConcurrencyExpression;
import cyreLia.compiler.syntax.node.PNextMetaExpression;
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
import cyreLia.compiler.syntax.node.AActionCallNextDomainObject;
import cyreLia.compiler.syntax.node.AArrowNextDomainObject;
import cyreLia.compiler.syntax.node.AAtSignBasicDomainScopeExpr;
import cyreLia.compiler.syntax.node.ABasicConstAssign;
import cyreLia.compiler.syntax.node.ABasicDomainScopeExpr;
import cyreLia.compiler.syntax.node.ACompositeDomainScopeExpr;
import cyreLia.compiler.syntax.node.ADeclDomainStatementBody;
import cyreLia.compiler.syntax.node.ADomainObject;
import cyreLia.compiler.syntax.node.ADomainObjectBasicDomainScopeExpr;
import cyreLia.compiler.syntax.node.ADomainStatement;
import cyreLia.compiler.syntax.node.AExternalSpec;
import cyreLia.compiler.syntax.node.AIdentIdentOrPath;
import cyreLia.compiler.syntax.node.AIdentImportPath;
import cyreLia.compiler.syntax.node.AImportStatement;
import cyreLia.compiler.syntax.node.AIntersectDomainOp;
import cyreLia.compiler.syntax.node.ALibActionDomainStatementBody;
import cyreLia.compiler.syntax.node.AMinusDomainOp;
import cyreLia.compiler.syntax.node.ANextDomainScopeExpr;
import cyreLia.compiler.syntax.node.AObjAttrNextDomainObject;
import cyreLia.compiler.syntax.node.AParBasicDomainScopeExpr;
import cyreLia.compiler.syntax.node.APathImportPath;
import cyreLia.compiler.syntax.node.APlusDomainOp;
import cyreLia.compiler.syntax.node.ASetConstAssign;
import cyreLia.compiler.syntax.node.ASingleObjBasicDomainScopeExpr;
import cyreLia.compiler.syntax.node.AStarBasicDomainScopeExpr;
import cyreLia.compiler.syntax.node.ASubjectObjectAttr;
import cyreLia.compiler.syntax.node.ATargetObjectAttr;
import cyreLia.compiler.syntax.node.ATypeConstAssign;
import cyreLia.compiler.syntax.node.AUserTypeConstantDefAux;
import cyreLia.compiler.syntax.node.AVarDeclDomainStatementBody;
import cyreLia.compiler.syntax.node.PDomainStatementBody;
import cyreLia.compiler.syntax.node.PImportPath;
import cyreLia.compiler.syntax.node.PNextDomainObject;
import cyreLia.compiler.syntax.node.PTypeConstAssign;
import cyreLia.compiler.syntax.node.AAbsPath;
import cyreLia.compiler.syntax.node.AActionCallNextPostfixExpression;
import cyreLia.compiler.syntax.node.AActionPrimaryExpression;
import cyreLia.compiler.syntax.node.AAddExpression;
import cyreLia.compiler.syntax.node.AArrowNextPostfixExpression;
import cyreLia.compiler.syntax.node.ABooleanLiteral;
import cyreLia.compiler.syntax.node.AExpression;
import cyreLia.compiler.syntax.node.AExpressionListOrRange;
import cyreLia.compiler.syntax.node.AFeatureCallParameters;
import cyreLia.compiler.syntax.node.AIfExpression;
import cyreLia.compiler.syntax.node.AIfPrimaryExpression;
import cyreLia.compiler.syntax.node.AIntLiteral;
import cyreLia.compiler.syntax.node.ALitColPrimaryExpression;
import cyreLia.compiler.syntax.node.ALiteralCollection;
import cyreLia.compiler.syntax.node.ALiteralPrimaryExpression;
import cyreLia.compiler.syntax.node.ALogicalExpression;
import cyreLia.compiler.syntax.node.AMultExpression;
import cyreLia.compiler.syntax.node.ANextAddExpression;
import cyreLia.compiler.syntax.node.ANextLogicalExpression;
import cyreLia.compiler.syntax.node.ANextMultExpression;
import cyreLia.compiler.syntax.node.ANextRelationalExpression;
import cyreLia.compiler.syntax.node.AParenthPrimaryExpression;
import cyreLia.compiler.syntax.node.APathIdentOrPath;
import cyreLia.compiler.syntax.node.APathLiteral;
import cyreLia.compiler.syntax.node.APostfixExpression;
import cyreLia.compiler.syntax.node.APostfixUnaryExpression;
import cyreLia.compiler.syntax.node.ARealLiteral;
import cyreLia.compiler.syntax.node.ARelPath;
import cyreLia.compiler.syntax.node.ARelationalExpression;
import cyreLia.compiler.syntax.node.ASimpleTypeSpecifier;
import cyreLia.compiler.syntax.node.AStringLiteral;
import cyreLia.compiler.syntax.node.ASubjectLiteral;
import cyreLia.compiler.syntax.node.ATargetLiteral;
import cyreLia.compiler.syntax.node.AUnaryUnaryExpression;
import cyreLia.compiler.syntax.node.PNextAddExpression;
import cyreLia.compiler.syntax.node.PNextLogicalExpression;
import cyreLia.compiler.syntax.node.PNextMultExpression;
import cyreLia.compiler.syntax.node.PNextPostfixExpression;
import cyreLia.compiler.syntax.node.AActionCall;
import cyreLia.compiler.syntax.node.AActionCallParams;
import cyreLia.compiler.syntax.node.AActualParameterList;
import cyreLia.compiler.syntax.node.AActualParameterListTail;
import cyreLia.compiler.syntax.node.AAndLogicalOperator;
import cyreLia.compiler.syntax.node.ABagCollectionKind;
import cyreLia.compiler.syntax.node.ACollectionCollectionKind;
import cyreLia.compiler.syntax.node.ADeclaratorTail;
import cyreLia.compiler.syntax.node.ADeclaratorTypeDeclaration;
import cyreLia.compiler.syntax.node.ADivMultOperator;
import cyreLia.compiler.syntax.node.AEqualsRelationalOperator;
import cyreLia.compiler.syntax.node.AExpressionListTail;
import cyreLia.compiler.syntax.node.AFeatureCall;
import cyreLia.compiler.syntax.node.AGtRelationalOperator;
import cyreLia.compiler.syntax.node.AGteqRelationalOperator;
import cyreLia.compiler.syntax.node.AImpliesLogicalOperator;
import cyreLia.compiler.syntax.node.AIterateDeclarator;
import cyreLia.compiler.syntax.node.AListExpressionListOrRangeTail;
import cyreLia.compiler.syntax.node.ALtRelationalOperator;
import cyreLia.compiler.syntax.node.ALteqRelationalOperator;
import cyreLia.compiler.syntax.node.AMinusAddOperator;
import cyreLia.compiler.syntax.node.AMinusUnaryOperator;
import cyreLia.compiler.syntax.node.AMultMultOperator;
import cyreLia.compiler.syntax.node.ANotEqRelationalOperator;
import cyreLia.compiler.syntax.node.ANotUnaryOperator;
import cyreLia.compiler.syntax.node.AOrLogicalOperator;
import cyreLia.compiler.syntax.node.APlusAddOperator;
import cyreLia.compiler.syntax.node.AQualifiers;
import cyreLia.compiler.syntax.node.ARangeExpressionListOrRangeTail;
import cyreLia.compiler.syntax.node.ASequenceCollectionKind;
import cyreLia.compiler.syntax.node.ASetCollectionKind;
import cyreLia.compiler.syntax.node.AStandardDeclarator;
import cyreLia.compiler.syntax.node.AXorLogicalOperator;
import cyreLia.compiler.syntax.node.PActualParameterListTail;
import cyreLia.compiler.syntax.node.PDeclaratorTail;
import cyreLia.compiler.syntax.node.PExpressionListTail;

/**
 * Subclasses usually override hooks rather than case methods; overriding a caseX method and not
 * applying the walker to the children stops the walk from entering that subtree, while still
 * letting the parent's remaining children be visited.
 */
public class ReversedDepthFirstAdapter extends AnalysisAdapter
{
    /**
     * Runs on the root before either of its children is visited, so for a walk started at Start it
     * is the very first callback.
     */
    public void inStart(@SuppressWarnings("unused") Start node)
    {
        defaultIn(node);
    }

    /**
     * Runs on the root after the EOF and the whole specification have been visited, which makes it
     * the last callback of a walk started at Start.
     */
    public void outStart(@SuppressWarnings("unused") Start node)
    {
        defaultOut(node);
    }

    /**
     * Shared fallback for every inX hook in this class; since it is empty, a subclass that
     * overrides only this method receives every node on entry, in the reversed visiting order.
     */
    public void defaultIn(@SuppressWarnings("unused") Node node)
    {
        // Do nothing
    }

    /**
     * Shared fallback for every outX hook; overriding it gives one post-order callback per node,
     * fired only after all of that node's children have been finished.
     */
    public void defaultOut(@SuppressWarnings("unused") Node node)
    {
        // Do nothing
    }
    /**
     * Unlike the other case methods this one does not null-check its two children, so a Start
     * whose EOF or PPonderSpecification is null would throw a NullPointerException here rather
     * than being skipped.
     */
    public void caseStart(Start node)
    {
        inStart(node);
        // EOF is applied before the specification, so a subclass sees the end-of-file child before
        // any part of the specification itself.
        node.getEOF().apply(this);
        node.getPPonderSpecification().apply(this);
        outStart(node);
    }
    public void inAPonderSpecification(APonderSpecification node)
    {
        defaultIn(node);
    }

    public void outAPonderSpecification(APonderSpecification node)
    {
        defaultOut(node);
    }

    /**
     * Visits each PSpecification held by the node, the last one first, between the two hooks.
     */
    public void caseAPonderSpecification(APonderSpecification node)
    {
        inAPonderSpecification(node);
        {
            // The list is read into an Object array before any element is visited, and each
            // element is cast back to PSpecification because toArray gives Object[].
            Object[] temp = node.getSpecification().toArray();
            // Example: with specifications s0, s1, s2 the array length is 3 and i runs 2, 1, 0, so
            // s2 is visited first and s0 last; with an empty list i starts at -1 and the body
            // never runs.
            for(int i = temp.length-1; i >= 0 ; i--)
            {
                ((PSpecification) temp[i]).apply(this);
            }
        }
        outAPonderSpecification(node);
    }
    public void inAImportOrDomainSpecification(AImportOrDomainSpecification node)
    {
        defaultIn(node);
    }

    public void outAImportOrDomainSpecification(AImportOrDomainSpecification node)
    {
        defaultOut(node);
    }

    /**
     * Has a single optional child, ImportOrDomain; when it is null only the two hooks run, which
     * is the general outcome for one-child nodes in this class.
     */
    public void caseAImportOrDomainSpecification(AImportOrDomainSpecification node)
    {
        inAImportOrDomainSpecification(node);
        if(node.getImportOrDomain() != null)
        {
            node.getImportOrDomain().apply(this);
        }
        outAImportOrDomainSpecification(node);
    }
    public void inATypeOrInstanceSpecification(ATypeOrInstanceSpecification node)
    {
        defaultIn(node);
    }

    public void outATypeOrInstanceSpecification(ATypeOrInstanceSpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same one-child shape for TypeOrInstance: in hook, the child if present, out hook; the
     * child's own case method decides whether it is a type section or an instance section.
     */
    public void caseATypeOrInstanceSpecification(ATypeOrInstanceSpecification node)
    {
        inATypeOrInstanceSpecification(node);
        if(node.getTypeOrInstance() != null)
        {
            node.getTypeOrInstance().apply(this);
        }
        outATypeOrInstanceSpecification(node);
    }
    public void inAImportImportOrDomain(AImportImportOrDomain node)
    {
        defaultIn(node);
    }

    public void outAImportImportOrDomain(AImportImportOrDomain node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to the ImportStatement child when present; that child's case method walks its
     * import paths last-first and then the Import child.
     */
    public void caseAImportImportOrDomain(AImportImportOrDomain node)
    {
        inAImportImportOrDomain(node);
        if(node.getImportStatement() != null)
        {
            node.getImportStatement().apply(this);
        }
        outAImportImportOrDomain(node);
    }
    public void inADomainImportOrDomain(ADomainImportOrDomain node)
    {
        defaultIn(node);
    }

    public void outADomainImportOrDomain(ADomainImportOrDomain node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to the DomainStatement child when present, whose case method visits its body list
     * last-first and then its Domain child.
     */
    public void caseADomainImportOrDomain(ADomainImportOrDomain node)
    {
        inADomainImportOrDomain(node);
        if(node.getDomainStatement() != null)
        {
            node.getDomainStatement().apply(this);
        }
        outADomainImportOrDomain(node);
    }
    public void inATypeSectionTypeOrInstance(ATypeSectionTypeOrInstance node)
    {
        defaultIn(node);
    }

    public void outATypeSectionTypeOrInstance(ATypeSectionTypeOrInstance node)
    {
        defaultOut(node);
    }

    /**
     * The TypeDefinition list is walked from last to first and the Type child is visited only
     * after all of the definitions, so a subclass collecting definitions in out hooks gets them in
     * reverse list order.
     */
    public void caseATypeSectionTypeOrInstance(ATypeSectionTypeOrInstance node)
    {
        inATypeSectionTypeOrInstance(node);
        {
            // Example: definitions d0 and d1 give temp.length 2, so d1 is applied before d0, and
            // only then does the null check on getType run.
            Object[] temp = node.getTypeDefinition().toArray();
            for(int i = temp.length-1; i >= 0 ; i--)
            {
                ((PTypeDefinition) temp[i]).apply(this);
            }
        }
        if(node.getType() != null)
        {
            node.getType().apply(this);
        }
        outATypeSectionTypeOrInstance(node);
    }
    public void inAInstanceSectionTypeOrInstance(AInstanceSectionTypeOrInstance node)
    {
        defaultIn(node);
    }

    public void outAInstanceSectionTypeOrInstance(AInstanceSectionTypeOrInstance node)
    {
        defaultOut(node);
    }

    /**
     * Mirrors the type section: the InstDeclaration list is walked last-first and the Inst child
     * comes after every declaration.
     */
    public void caseAInstanceSectionTypeOrInstance(AInstanceSectionTypeOrInstance node)
    {
        inAInstanceSectionTypeOrInstance(node);
        {
            // Each element is cast to PInstDeclaration, so the list is expected to hold only that
            // kind; any other element would fail the cast with a ClassCastException.
            Object[] temp = node.getInstDeclaration().toArray();
            for(int i = temp.length-1; i >= 0 ; i--)
            {
                ((PInstDeclaration) temp[i]).apply(this);
            }
        }
        if(node.getInst() != null)
        {
            node.getInst().apply(this);
        }
        outAInstanceSectionTypeOrInstance(node);
    }
    public void inAPolicyTypeDefinition(APolicyTypeDefinition node)
    {
        defaultIn(node);
    }

    public void outAPolicyTypeDefinition(APolicyTypeDefinition node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to the PolicyType child when present; the concrete policy kinds reach
     * AAuthPlusPolicyType, AObligPolicyType, ANegPolicyType or ADelegPolicyType below.
     */
    public void caseAPolicyTypeDefinition(APolicyTypeDefinition node)
    {
        inAPolicyTypeDefinition(node);
        if(node.getPolicyType() != null)
        {
            node.getPolicyType().apply(this);
        }
        outAPolicyTypeDefinition(node);
    }
    public void inAGroupTypeDefinition(AGroupTypeDefinition node)
    {
        defaultIn(node);
    }

    public void outAGroupTypeDefinition(AGroupTypeDefinition node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to the GroupType child; the group type's case method then visits its body list
     * between RBra and LBra.
     */
    public void caseAGroupTypeDefinition(AGroupTypeDefinition node)
    {
        inAGroupTypeDefinition(node);
        if(node.getGroupType() != null)
        {
            node.getGroupType().apply(this);
        }
        outAGroupTypeDefinition(node);
    }
    public void inARoleTypeDefinition(ARoleTypeDefinition node)
    {
        defaultIn(node);
    }

    public void outARoleTypeDefinition(ARoleTypeDefinition node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to the RoleType child when present, which is the same role-type node visited from
     * role-in-rel and role-in-mstruct nested elements.
     */
    public void caseARoleTypeDefinition(ARoleTypeDefinition node)
    {
        inARoleTypeDefinition(node);
        if(node.getRoleType() != null)
        {
            node.getRoleType().apply(this);
        }
        outARoleTypeDefinition(node);
    }
    public void inARelTypeDefinition(ARelTypeDefinition node)
    {
        defaultIn(node);
    }

    public void outARelTypeDefinition(ARelTypeDefinition node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to the RelType child when present; rel types can also be reached from nested
     * mstruct elements through caseARelMstructTypeNestedElem.
     */
    public void caseARelTypeDefinition(ARelTypeDefinition node)
    {
        inARelTypeDefinition(node);
        if(node.getRelType() != null)
        {
            node.getRelType().apply(this);
        }
        outARelTypeDefinition(node);
    }
    public void inAMstructTypeDefinition(AMstructTypeDefinition node)
    {
        defaultIn(node);
    }

    public void outAMstructTypeDefinition(AMstructTypeDefinition node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to the MstructType child when present; an mstruct type can itself nest further
     * mstruct types, so this can recurse to any depth the tree holds.
     */
    public void caseAMstructTypeDefinition(AMstructTypeDefinition node)
    {
        inAMstructTypeDefinition(node);
        if(node.getMstructType() != null)
        {
            node.getMstructType().apply(this);
        }
        outAMstructTypeDefinition(node);
    }
    public void inAMetaTypeDefinition(AMetaTypeDefinition node)
    {
        defaultIn(node);
    }

    public void outAMetaTypeDefinition(AMetaTypeDefinition node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to the MetaType child when present; the child may be a plain AMetaType or an
     * AConcurrencyMetaType, each with its own case method.
     */
    public void caseAMetaTypeDefinition(AMetaTypeDefinition node)
    {
        inAMetaTypeDefinition(node);
        if(node.getMetaType() != null)
        {
            node.getMetaType().apply(this);
        }
        outAMetaTypeDefinition(node);
    }
    public void inAAuthPlusPolicyType(AAuthPlusPolicyType node)
    {
        defaultIn(node);
    }

    public void outAAuthPlusPolicyType(AAuthPlusPolicyType node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to the PosAuthType child, reached when the policy type is an AAuthPlusPolicyType.
     */
    public void caseAAuthPlusPolicyType(AAuthPlusPolicyType node)
    {
        inAAuthPlusPolicyType(node);
        if(node.getPosAuthType() != null)
        {
            node.getPosAuthType().apply(this);
        }
        outAAuthPlusPolicyType(node);
    }
    public void inAObligPolicyType(AObligPolicyType node)
    {
        defaultIn(node);
    }

    public void outAObligPolicyType(AObligPolicyType node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to the ObligType child when present.
     */
    public void caseAObligPolicyType(AObligPolicyType node)
    {
        inAObligPolicyType(node);
        if(node.getObligType() != null)
        {
            node.getObligType().apply(this);
        }
        outAObligPolicyType(node);
    }
    public void inANegPolicyType(ANegPolicyType node)
    {
        defaultIn(node);
    }

    public void outANegPolicyType(ANegPolicyType node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to the NegPolType child when present; the neg sign inside it distinguishes
     * AuthMinus from Refrain.
     */
    public void caseANegPolicyType(ANegPolicyType node)
    {
        inANegPolicyType(node);
        if(node.getNegPolType() != null)
        {
            node.getNegPolType().apply(this);
        }
        outANegPolicyType(node);
    }
    public void inADelegPolicyType(ADelegPolicyType node)
    {
        defaultIn(node);
    }

    public void outADelegPolicyType(ADelegPolicyType node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to the DelegType child when present, which may be an APosDelegType or an
     * ANegDelegType.
     */
    public void caseADelegPolicyType(ADelegPolicyType node)
    {
        inADelegPolicyType(node);
        if(node.getDelegType() != null)
        {
            node.getDelegType().apply(this);
        }
        outADelegPolicyType(node);
    }
    public void inAPolicyInstDeclaration(APolicyInstDeclaration node)
    {
        defaultIn(node);
    }

    public void outAPolicyInstDeclaration(APolicyInstDeclaration node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to the PolicyInst child when present; the policy instance kinds below each come
     * either as a definition or as a list of instantiations.
     */
    public void caseAPolicyInstDeclaration(APolicyInstDeclaration node)
    {
        inAPolicyInstDeclaration(node);
        if(node.getPolicyInst() != null)
        {
            node.getPolicyInst().apply(this);
        }
        outAPolicyInstDeclaration(node);
    }
    public void inAGroupInstDeclaration(AGroupInstDeclaration node)
    {
        defaultIn(node);
    }

    public void outAGroupInstDeclaration(AGroupInstDeclaration node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to the GroupInst child when present, which is either an ADefGroupInst or an
     * AInstantiationGroupInst.
     */
    public void caseAGroupInstDeclaration(AGroupInstDeclaration node)
    {
        inAGroupInstDeclaration(node);
        if(node.getGroupInst() != null)
        {
            node.getGroupInst().apply(this);
        }
        outAGroupInstDeclaration(node);
    }
    public void inARoleInstDeclaration(ARoleInstDeclaration node)
    {
        defaultIn(node);
    }

    public void outARoleInstDeclaration(ARoleInstDeclaration node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to the RoleInst child when present.
     */
    public void caseARoleInstDeclaration(ARoleInstDeclaration node)
    {
        inARoleInstDeclaration(node);
        if(node.getRoleInst() != null)
        {
            node.getRoleInst().apply(this);
        }
        outARoleInstDeclaration(node);
    }
    public void inARelInstDeclaration(ARelInstDeclaration node)
    {
        defaultIn(node);
    }

    public void outARelInstDeclaration(ARelInstDeclaration node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to the RelInst child when present.
     */
    public void caseARelInstDeclaration(ARelInstDeclaration node)
    {
        inARelInstDeclaration(node);
        if(node.getRelInst() != null)
        {
            node.getRelInst().apply(this);
        }
        outARelInstDeclaration(node);
    }
    public void inAMstructInstDeclaration(AMstructInstDeclaration node)
    {
        defaultIn(node);
    }

    public void outAMstructInstDeclaration(AMstructInstDeclaration node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to the MstructInst child when present.
     */
    public void caseAMstructInstDeclaration(AMstructInstDeclaration node)
    {
        inAMstructInstDeclaration(node);
        if(node.getMstructInst() != null)
        {
            node.getMstructInst().apply(this);
        }
        outAMstructInstDeclaration(node);
    }
    public void inAMetaPolInstDeclaration(AMetaPolInstDeclaration node)
    {
        defaultIn(node);
    }

    public void outAMetaPolInstDeclaration(AMetaPolInstDeclaration node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to the MetaInst child when present; meta instances come as ADefMetaInst,
     * ADefConcMetaInst or AInstantiationMetaInst.
     */
    public void caseAMetaPolInstDeclaration(AMetaPolInstDeclaration node)
    {
        inAMetaPolInstDeclaration(node);
        if(node.getMetaInst() != null)
        {
            node.getMetaInst().apply(this);
        }
        outAMetaPolInstDeclaration(node);
    }
    public void inAAuthPlusPolicyInst(AAuthPlusPolicyInst node)
    {
        defaultIn(node);
    }

    public void outAAuthPlusPolicyInst(AAuthPlusPolicyInst node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to the PosAuthInst child when present.
     */
    public void caseAAuthPlusPolicyInst(AAuthPlusPolicyInst node)
    {
        inAAuthPlusPolicyInst(node);
        if(node.getPosAuthInst() != null)
        {
            node.getPosAuthInst().apply(this);
        }
        outAAuthPlusPolicyInst(node);
    }
    public void inAObligPolicyInst(AObligPolicyInst node)
    {
        defaultIn(node);
    }

    public void outAObligPolicyInst(AObligPolicyInst node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to the ObligInst child when present.
     */
    public void caseAObligPolicyInst(AObligPolicyInst node)
    {
        inAObligPolicyInst(node);
        if(node.getObligInst() != null)
        {
            node.getObligInst().apply(this);
        }
        outAObligPolicyInst(node);
    }
    public void inANegPolicyInst(ANegPolicyInst node)
    {
        defaultIn(node);
    }

    public void outANegPolicyInst(ANegPolicyInst node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to the NegPolInst child when present.
     */
    public void caseANegPolicyInst(ANegPolicyInst node)
    {
        inANegPolicyInst(node);
        if(node.getNegPolInst() != null)
        {
            node.getNegPolInst().apply(this);
        }
        outANegPolicyInst(node);
    }
    public void inADelegPolicyInst(ADelegPolicyInst node)
    {
        defaultIn(node);
    }

    public void outADelegPolicyInst(ADelegPolicyInst node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to the DelegInst child when present.
     */
    public void caseADelegPolicyInst(ADelegPolicyInst node)
    {
        inADelegPolicyInst(node);
        if(node.getDelegInst() != null)
        {
            node.getDelegInst().apply(this);
        }
        outADelegPolicyInst(node);
    }
    public void inAInstantiation(AInstantiation node)
    {
        defaultIn(node);
    }

    public void outAInstantiation(AInstantiation node)
    {
        defaultOut(node);
    }

    /**
     * Visits Semicolon, ActualCallDecl, Equals and then IdentOrPath, so the name child is the last
     * one seen and comes after the whole actual call declaration and its parameters.
     */
    public void caseAInstantiation(AInstantiation node)
    {
        inAInstantiation(node);
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
        }
        if(node.getActualCallDecl() != null)
        {
            node.getActualCallDecl().apply(this);
        }
        if(node.getEquals() != null)
        {
            node.getEquals().apply(this);
        }
        if(node.getIdentOrPath() != null)
        {
            node.getIdentOrPath().apply(this);
        }
        outAInstantiation(node);
    }
    public void inAPosAuthType(APosAuthType node)
    {
        defaultIn(node);
    }

    public void outAPosAuthType(APosAuthType node)
    {
        defaultOut(node);
    }

    /**
     * Visits RBra, the PPosAuthTypeBody list last-first, LBra, FormalCallDecl and finally
     * AuthPlus. Example: a body list [b0, b1] yields RBra, b1, b0, LBra, FormalCallDecl, AuthPlus,
     * so the formal parameters are seen only after the whole body.
     */
    public void caseAPosAuthType(APosAuthType node)
    {
        inAPosAuthType(node);
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        {
            // The body list is walked between the two bracket children, so hooks for the body
            // elements fire after RBra's and before LBra's.
            Object[] temp = node.getPosAuthTypeBody().toArray();
            for(int i = temp.length-1; i >= 0 ; i--)
            {
                ((PPosAuthTypeBody) temp[i]).apply(this);
            }
        }
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        if(node.getFormalCallDecl() != null)
        {
            node.getFormalCallDecl().apply(this);
        }
        if(node.getAuthPlus() != null)
        {
            node.getAuthPlus().apply(this);
        }
        outAPosAuthType(node);
    }
    public void inADefPosAuthInst(ADefPosAuthInst node)
    {
        defaultIn(node);
    }

    public void outADefPosAuthInst(ADefPosAuthInst node)
    {
        defaultOut(node);
    }

    /**
     * Same order as the type form, with IdentOrPath in place of FormalCallDecl: RBra, body list
     * last-first, LBra, IdentOrPath, AuthPlus.
     */
    public void caseADefPosAuthInst(ADefPosAuthInst node)
    {
        inADefPosAuthInst(node);
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        {
            Object[] temp = node.getPosAuthTypeBody().toArray();
            for(int i = temp.length-1; i >= 0 ; i--)
            {
                ((PPosAuthTypeBody) temp[i]).apply(this);
            }
        }
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        if(node.getIdentOrPath() != null)
        {
            node.getIdentOrPath().apply(this);
        }
        if(node.getAuthPlus() != null)
        {
            node.getAuthPlus().apply(this);
        }
        outADefPosAuthInst(node);
    }
    public void inAInstantiationPosAuthInst(AInstantiationPosAuthInst node)
    {
        defaultIn(node);
    }

    public void outAInstantiationPosAuthInst(AInstantiationPosAuthInst node)
    {
        defaultOut(node);
    }

    /**
     * Visits the PInstantiation list last-first and then AuthPlus; with instantiations i0, i1, i2
     * the order is i2, i1, i0, AuthPlus.
     */
    public void caseAInstantiationPosAuthInst(AInstantiationPosAuthInst node)
    {
        inAInstantiationPosAuthInst(node);
        {
            Object[] temp = node.getInstantiation().toArray();
            for(int i = temp.length-1; i >= 0 ; i--)
            {
                ((PInstantiation) temp[i]).apply(this);
            }
        }
        if(node.getAuthPlus() != null)
        {
            node.getAuthPlus().apply(this);
        }
        outAInstantiationPosAuthInst(node);
    }
    public void inACommonPosAuthTypeBody(ACommonPosAuthTypeBody node)
    {
        defaultIn(node);
    }

    public void outACommonPosAuthTypeBody(ACommonPosAuthTypeBody node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to PolicyElements when present; the policy elements node in turn visits its
     * Semicolon before its PolicyElementsAux.
     */
    public void caseACommonPosAuthTypeBody(ACommonPosAuthTypeBody node)
    {
        inACommonPosAuthTypeBody(node);
        if(node.getPolicyElements() != null)
        {
            node.getPolicyElements().apply(this);
        }
        outACommonPosAuthTypeBody(node);
    }
    public void inAActionPosAuthTypeBody(AActionPosAuthTypeBody node)
    {
        defaultIn(node);
    }

    public void outAActionPosAuthTypeBody(AActionPosAuthTypeBody node)
    {
        defaultOut(node);
    }

   
   /**
    * Visits Semicolon, PosAuthActions and then Action, so the action list is seen before the
    * Action child that precedes it.
    */
   public void caseAActionPosAuthTypeBody(AActionPosAuthTypeBody node)
   {
      inAActionPosAuthTypeBody(node);
      if(node.getSemicolon() != null)
      {
         node.getSemicolon().apply(this);
      }
      if(node.getPosAuthActions() != null)
      {
         node.getPosAuthActions().apply(this);
      }
      if(node.getAction() != null)
      {
         node.getAction().apply(this);
      }
      outAActionPosAuthTypeBody(node);
   }

   public void inAPosAuthActions(APosAuthActions node)
   {
      defaultIn(node);
   }

   public void outAPosAuthActions(APosAuthActions node)
   {
      defaultOut(node);
   }

   /**
    * Walks the PosAuthActionTail list last-first and only then the PosAuthActionDecl, which holds
    * the first action. Example: for actions a, b, c held as decl a with tails [,b] [,c], the
    * visits are tail c, tail b, then a.
    */
   public void caseAPosAuthActions(APosAuthActions node)
   {
      inAPosAuthActions(node);
      {
         Object[] temp = node.getPosAuthActionTail().toArray();
         for(int i = temp.length-1; i >= 0 ; i--)
         {
            ((PPosAuthActionTail) temp[i]).apply(this);
         }
      }
      if(node.getPosAuthActionDecl() != null)
      {
         node.getPosAuthActionDecl().apply(this);
      }
      outAPosAuthActions(node);
   }

   public void inAAllPosAuthActions(AAllPosAuthActions node)
   {
      defaultIn(node);
   }

   public void outAAllPosAuthActions(AAllPosAuthActions node)
   {
      defaultOut(node);
   }

   /**
    * Has only the Star child; the hooks still run when Star is null.
    */
   public void caseAAllPosAuthActions(AAllPosAuthActions node)
   {
      inAAllPosAuthActions(node);
      if(node.getStar() != null)
      {
         node.getStar().apply(this);
      }
      outAAllPosAuthActions(node);
   }

   public void inAPosAuthActionTail(APosAuthActionTail node)
   {
      defaultIn(node);
   }

   public void outAPosAuthActionTail(APosAuthActionTail node)
   {
      defaultOut(node);
   }

   /**
    * Inside each tail the declaration is visited before its Comma, keeping the reversed order
    * within the tail as well as across the list.
    */
   public void caseAPosAuthActionTail(APosAuthActionTail node)
   {
      inAPosAuthActionTail(node);
      if(node.getPosAuthActionDecl() != null)
      {
         node.getPosAuthActionDecl().apply(this);
      }
      if(node.getComma() != null)
      {
         node.getComma().apply(this);
      }
      outAPosAuthActionTail(node);
   }

   public void inAPosAuthActionDecl(APosAuthActionDecl node)
   {
      defaultIn(node);
   }

   public void outAPosAuthActionDecl(APosAuthActionDecl node)
   {
      defaultOut(node);
   }

   /**
    * Walks the PFilter list last-first before the AuthAction child, so every filter attached to
    * the action is seen ahead of the action itself.
    */
   public void caseAPosAuthActionDecl(APosAuthActionDecl node)
   {
      inAPosAuthActionDecl(node);
      {
         // Each element is cast to PFilter; an empty filter list leaves temp.length at 0 and goes
         // straight to the AuthAction check.
         Object[] temp = node.getFilter().toArray();
         for(int i = temp.length-1; i >= 0 ; i--)
         {
            ((PFilter) temp[i]).apply(this);
         }
      }
      if(node.getAuthAction() != null)
      {
         node.getAuthAction().apply(this);
      }
      outAPosAuthActionDecl(node);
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
    * Visits AuthParametersDecl, Ident and then AuthActionPrefix, so the prefix is the last child
    * of the action seen.
    */
   public void caseAAuthAction(AAuthAction node)
   {
      inAAuthAction(node);
      if(node.getAuthParametersDecl() != null)
      {
         node.getAuthParametersDecl().apply(this);
      }
      if(node.getIdent() != null)
      {
         node.getIdent().apply(this);
      }
      if(node.getAuthActionPrefix() != null)
      {
         node.getAuthActionPrefix().apply(this);
      }
      outAAuthAction(node);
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
    * Visits Dot before IdentOrPath; the prefix is visited from AAuthAction after that action's
    * Ident.
    */
   public void caseAAuthActionPrefix(AAuthActionPrefix node)
   {
      inAAuthActionPrefix(node);
      if(node.getDot() != null)
      {
         node.getDot().apply(this);
      }
      if(node.getIdentOrPath() != null)
      {
         node.getIdentOrPath().apply(this);
      }
      outAAuthActionPrefix(node);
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
    * Visits RPar, IdentList and LPar; the identifier list inside is itself reversed by
    * caseAIdentList.
    */
   public void caseAAuthParametersDecl(AAuthParametersDecl node)
   {
      inAAuthParametersDecl(node);
      if(node.getRPar() != null)
      {
         node.getRPar().apply(this);
      }
      if(node.getIdentList() != null)
      {
         node.getIdentList().apply(this);
      }
      if(node.getLPar() != null)
      {
         node.getLPar().apply(this);
      }
      outAAuthParametersDecl(node);
   }

   public void inAIdentList(AIdentList node)
   {
      defaultIn(node);
   }

   public void outAIdentList(AIdentList node)
   {
      defaultOut(node);
   }

   /**
    * Walks the IdentListTail list last-first and then the leading Ident. Example: for identifiers
    * x, y, z held as Ident x with tails [,y] [,z], the hooks see z, y, then x.
    */
   public void caseAIdentList(AIdentList node)
   {
      inAIdentList(node);
      {
         Object[] temp = node.getIdentListTail().toArray();
         for(int i = temp.length-1; i >= 0 ; i--)
         {
            ((PIdentListTail) temp[i]).apply(this);
         }
      }
      if(node.getIdent() != null)
      {
         node.getIdent().apply(this);
      }
      outAIdentList(node);
   }

   public void inAIdentListTail(AIdentListTail node)
   {
      defaultIn(node);
   }

   public void outAIdentListTail(AIdentListTail node)
   {
      defaultOut(node);
   }

   /**
    * Within each tail the Ident is visited before its Comma.
    */
   public void caseAIdentListTail(AIdentListTail node)
   {
      inAIdentListTail(node);
      if(node.getIdent() != null)
      {
         node.getIdent().apply(this);
      }
      if(node.getComma() != null)
      {
         node.getComma().apply(this);
      }
      outAIdentListTail(node);
   }

   public void inAFilter(AFilter node)
   {
      defaultIn(node);
   }

   public void outAFilter(AFilter node)
   {
      defaultOut(node);
   }

   /**
    * Visits RBra, the PFilterBody list last-first, LBra and then FilterCondition, so the condition
    * comes after every body entry.
    */
   public void caseAFilter(AFilter node)
   {
      inAFilter(node);
      if(node.getRBra() != null)
      {
         node.getRBra().apply(this);
      }
      {
         // A filter with bodies f0 and f1 visits f1 before f0; with no bodies it moves directly
         // from RBra to LBra.
         Object[] temp = node.getFilterBody().toArray();
         for(int i = temp.length-1; i >= 0 ; i--)
         {
            ((PFilterBody) temp[i]).apply(this);
         }
      }
      if(node.getLBra() != null)
      {
         node.getLBra().apply(this);
      }
      if(node.getFilterCondition() != null)
      {
         node.getFilterCondition().apply(this);
      }
      outAFilter(node);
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
    * Visits Expression and then If, so the condition expression precedes the If child.
    */
   public void caseAFilterCondition(AFilterCondition node)
   {
      inAFilterCondition(node);
      if(node.getExpression() != null)
      {
         node.getExpression().apply(this);
      }
      if(node.getIf() != null)
      {
         node.getIf().apply(this);
      }
      outAFilterCondition(node);
   }

   public void inAInFilterBody(AInFilterBody node)
   {
      defaultIn(node);
   }

   public void outAInFilterBody(AInFilterBody node)
   {
      defaultOut(node);
   }

   /**
    * Visits Semicolon, Expression, Equals, Ident and finally In, the same reversed shape shared by
    * the out and result filter bodies.
    */
   public void caseAInFilterBody(AInFilterBody node)
   {
      inAInFilterBody(node);
      if(node.getSemicolon() != null)
      {
         node.getSemicolon().apply(this);
      }
      if(node.getExpression() != null)
      {
         node.getExpression().apply(this);
      }
      if(node.getEquals() != null)
      {
         node.getEquals().apply(this);
      }
      if(node.getIdent() != null)
      {
         node.getIdent().apply(this);
      }
      if(node.getIn() != null)
      {
         node.getIn().apply(this);
      }
      outAInFilterBody(node);
   }

   public void inAOutFilterBody(AOutFilterBody node)
   {
      defaultIn(node);
   }

   public void outAOutFilterBody(AOutFilterBody node)
   {
      defaultOut(node);
   }

   /**
    * Same shape as the in body with Out in place of In: Semicolon, Expression, Equals, Ident, Out.
    */
   public void caseAOutFilterBody(AOutFilterBody node)
   {
      inAOutFilterBody(node);
      if(node.getSemicolon() != null)
      {
         node.getSemicolon().apply(this);
      }
      if(node.getExpression() != null)
      {
         node.getExpression().apply(this);
      }
      if(node.getEquals() != null)
      {
         node.getEquals().apply(this);
      }
      if(node.getIdent() != null)
      {
         node.getIdent().apply(this);
      }
      if(node.getOut() != null)
      {
         node.getOut().apply(this);
      }
      outAOutFilterBody(node);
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
    * Same shape but with no Ident: Semicolon, Expression, Equals, Result.
    */
   public void caseAResultFilterBody(AResultFilterBody node)
   {
      inAResultFilterBody(node);
      if(node.getSemicolon() != null)
      {
         node.getSemicolon().apply(this);
      }
      if(node.getExpression() != null)
      {
         node.getExpression().apply(this);
      }
      if(node.getEquals() != null)
      {
         node.getEquals().apply(this);
      }
      if(node.getResult() != null)
      {
         node.getResult().apply(this);
      }
      outAResultFilterBody(node);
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
    * Visits RBra, the PNegTypeBody list last-first, LBra, FormalCallDecl and then NegSign, so the
    * sign is the last child seen.
    */
   public void caseANegPolType(ANegPolType node)
   {
      inANegPolType(node);
      if(node.getRBra() != null)
      {
         node.getRBra().apply(this);
      }
      {
         Object[] temp = node.getNegTypeBody().toArray();
         for(int i = temp.length-1; i >= 0 ; i--)
         {
            ((PNegTypeBody) temp[i]).apply(this);
         }
      }
      if(node.getLBra() != null)
      {
         node.getLBra().apply(this);
      }
      if(node.getFormalCallDecl() != null)
      {
         node.getFormalCallDecl().apply(this);
      }
      if(node.getNegSign() != null)
      {
         node.getNegSign().apply(this);
      }
      outANegPolType(node);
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
    * Same as the neg type, with IdentOrPath in place of FormalCallDecl; NegSign is still visited
    * last.
    */
   public void caseADefNegPolInst(ADefNegPolInst node)
   {
      inADefNegPolInst(node);
      if(node.getRBra() != null)
      {
         node.getRBra().apply(this);
      }
      {
         Object[] temp = node.getNegTypeBody().toArray();
         for(int i = temp.length-1; i >= 0 ; i--)
         {
            ((PNegTypeBody) temp[i]).apply(this);
         }
      }
      if(node.getLBra() != null)
      {
         node.getLBra().apply(this);
      }
      if(node.getIdentOrPath() != null)
      {
         node.getIdentOrPath().apply(this);
      }
      if(node.getNegSign() != null)
      {
         node.getNegSign().apply(this);
      }
      outADefNegPolInst(node);
   }

   public void inAInstantiationNegPolInst(AInstantiationNegPolInst node)
   {
      defaultIn(node);
   }

   public void outAInstantiationNegPolInst(AInstantiationNegPolInst node)
   {
      defaultOut(node);
   }

   /**
    * Walks the PInstantiation list last-first, then NegSign.
    */
   public void caseAInstantiationNegPolInst(AInstantiationNegPolInst node)
   {
      inAInstantiationNegPolInst(node);
      {
         Object[] temp = node.getInstantiation().toArray();
         for(int i = temp.length-1; i >= 0 ; i--)
         {
            ((PInstantiation) temp[i]).apply(this);
         }
      }
      if(node.getNegSign() != null)
      {
         node.getNegSign().apply(this);
      }
      outAInstantiationNegPolInst(node);
   }

   public void inACommonNegTypeBody(ACommonNegTypeBody node)
   {
      defaultIn(node);
   }

   public void outACommonNegTypeBody(ACommonNegTypeBody node)
   {
      defaultOut(node);
   }

   /**
    * Forwards to PolicyElements when present, the same child handled for the positive
    * authorisation body.
    */
   public void caseACommonNegTypeBody(ACommonNegTypeBody node)
   {
      inACommonNegTypeBody(node);
      if(node.getPolicyElements() != null)
      {
         node.getPolicyElements().apply(this);
      }
      outACommonNegTypeBody(node);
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
    * Visits Semicolon, NegPolActions and Action, mirroring the positive action body.
    */
   public void caseAActionNegTypeBody(AActionNegTypeBody node)
   {
      inAActionNegTypeBody(node);
      if(node.getSemicolon() != null)
      {
         node.getSemicolon().apply(this);
      }
      if(node.getNegPolActions() != null)
      {
         node.getNegPolActions().apply(this);
      }
      if(node.getAction() != null)
      {
         node.getAction().apply(this);
      }
      outAActionNegTypeBody(node);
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
    * Walks the NegPolActionTail list last-first and then the AuthAction holding the first action;
    * the tail elements each contain an AuthAction as well, so the same AAuthAction case handles
    * both.
    */
   public void caseANegPolActions(ANegPolActions node)
   {
      inANegPolActions(node);
      {
         Object[] temp = node.getNegPolActionTail().toArray();
         for(int i = temp.length-1; i >= 0 ; i--)
         {
            ((PNegPolActionTail) temp[i]).apply(this);
         }
      }
      if(node.getAuthAction() != null)
      {
         node.getAuthAction().apply(this);
      }
      outANegPolActions(node);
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
    * Has only the Star child; a null Star leaves just the two hooks.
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

   public void inANegPolActionTail(ANegPolActionTail node)
   {
      defaultIn(node);
   }

   public void outANegPolActionTail(ANegPolActionTail node)
   {
      defaultOut(node);
   }

   /**
    * Visits the AuthAction before its Comma.
    */
   public void caseANegPolActionTail(ANegPolActionTail node)
   {
      inANegPolActionTail(node);
      if(node.getAuthAction() != null)
      {
         node.getAuthAction().apply(this);
      }
      if(node.getComma() != null)
      {
         node.getComma().apply(this);
      }
      outANegPolActionTail(node);
   }

   public void inAAuthMinusNegSign(AAuthMinusNegSign node)
   {
      defaultIn(node);
   }

   public void outAAuthMinusNegSign(AAuthMinusNegSign node)
   {
      defaultOut(node);
   }

   /**
    * Has only the AuthMinus child.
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

   public void inARefrainNegSign(ARefrainNegSign node)
   {
      defaultIn(node);
   }

   public void outARefrainNegSign(ARefrainNegSign node)
   {
      defaultOut(node);
   }

   /**
    * Has only the Refrain child.
    */
   public void caseARefrainNegSign(ARefrainNegSign node)
   {
      inARefrainNegSign(node);
      if(node.getRefrain() != null)
      {
         node.getRefrain().apply(this);
      }
      outARefrainNegSign(node);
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
    * Visits RBra, the PObligTypeBody list last-first, LBra, FormalCallDecl and then Oblig, so
    * Oblig is the last child seen.
    */
   public void caseAObligType(AObligType node)
   {
      inAObligType(node);
      if(node.getRBra() != null)
      {
         node.getRBra().apply(this);
      }
      {
         Object[] temp = node.getObligTypeBody().toArray();
         for(int i = temp.length-1; i >= 0 ; i--)
         {
            ((PObligTypeBody) temp[i]).apply(this);
         }
      }
      if(node.getLBra() != null)
      {
         node.getLBra().apply(this);
      }
      if(node.getFormalCallDecl() != null)
      {
         node.getFormalCallDecl().apply(this);
      }
      if(node.getOblig() != null)
      {
         node.getOblig().apply(this);
      }
      outAObligType(node);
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
    * Same as the oblig type, with IdentOrPath in place of FormalCallDecl.
    */
   public void caseADefObligInst(ADefObligInst node)
   {
      inADefObligInst(node);
      if(node.getRBra() != null)
      {
         node.getRBra().apply(this);
      }
      {
         Object[] temp = node.getObligTypeBody().toArray();
         for(int i = temp.length-1; i >= 0 ; i--)
         {
            ((PObligTypeBody) temp[i]).apply(this);
         }
      }
      if(node.getLBra() != null)
      {
         node.getLBra().apply(this);
      }
      if(node.getIdentOrPath() != null)
      {
         node.getIdentOrPath().apply(this);
      }
      if(node.getOblig() != null)
      {
         node.getOblig().apply(this);
      }
      outADefObligInst(node);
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
    * Walks the PInstantiation list last-first and then Oblig.
    */
   public void caseAInstantiationObligInst(AInstantiationObligInst node)
   {
      inAInstantiationObligInst(node);
      {
         Object[] temp = node.getInstantiation().toArray();
         for(int i = temp.length-1; i >= 0 ; i--)
         {
            ((PInstantiation) temp[i]).apply(this);
         }
      }
      if(node.getOblig() != null)
      {
         node.getOblig().apply(this);
      }
      outAInstantiationObligInst(node);
   }

   public void inAPolElememtsObligTypeBody(APolElememtsObligTypeBody node)
   {
      defaultIn(node);
   }

   public void outAPolElememtsObligTypeBody(APolElememtsObligTypeBody node)
   {
      defaultOut(node);
   }

   /**
    * Visits Semicolon before PolicyElementsAux; the aux child is one of the subject, target or
    * constraint forms below.
    */
   public void caseAPolElememtsObligTypeBody(APolElememtsObligTypeBody node)
   {
      inAPolElememtsObligTypeBody(node);
      if(node.getSemicolon() != null)
      {
         node.getSemicolon().apply(this);
      }
      if(node.getPolicyElementsAux() != null)
      {
         node.getPolicyElementsAux().apply(this);
      }
      outAPolElememtsObligTypeBody(node);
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
    * Forwards to CommonElementSpec when present.
    */
   public void caseACommonObligTypeBody(ACommonObligTypeBody node)
   {
      inACommonObligTypeBody(node);
      if(node.getCommonElementSpec() != null)
      {
         node.getCommonElementSpec().apply(this);
      }
      outACommonObligTypeBody(node);
   }

   public void inAObligTypeBody(AObligTypeBody node)
   {
      defaultIn(node);
   }

   public void outAObligTypeBody(AObligTypeBody node)
   {
      defaultOut(node);
   }

	/**
	 * Visits Semicolon before ObligTypeBodyAux, the aux child being an event, action or exception
	 * form.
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

    public void inAEventObligTypeBodyAux(AEventObligTypeBodyAux node)
    {
        defaultIn(node);
    }

    public void outAEventObligTypeBodyAux(AEventObligTypeBodyAux node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to EventSpec when present.
     */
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
     * Visits ObligActions before Do, so the whole action chain is seen before the Do child.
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
     * Visits ExceptionSpec before Catch.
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
     * Visits NextObligAction and then BasicObligAction. The next child holds a further
     * AObligActions, so a chain a1 op a2 op a3 is walked by recursion from its far end: a3, op,
     * a2, op, a1.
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
     * Visits the nested ObligActions before the ConcurrencyOp, so the operator is seen after
     * everything to its right.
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

    /**
     * Forwards to ObligActionDecl when present.
     */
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
     * Visits RPar, the inner ObligActions and LPar; the inner chain is reversed by
     * caseAObligActions.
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
     * Visits RPar, ActualParameters, LPar and then ObligActionName, so the name comes after its
     * arguments.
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
     * Visits Ident before ObjectPrefix, so the prefix is the last part of the name seen.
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

    /**
     * Visits Dot before IdentOrPath.
     */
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
     * Visits Dot before ObligActionDecl; that declaration has its own ObligActionName, so a prefix
     * can nest further declarations through this pair of cases.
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
     * Has only the Arrow child.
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

    /**
     * Has only the Bar child.
     */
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

    /**
     * Has only the BarBar child.
     */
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

    /**
     * Has only the AmperAmper child.
     */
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
     * Visits EventExpr before On.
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
     * Visits RPar, ActualParameters, LPar and then Ident, so the exception name is seen after its
     * arguments.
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
     * Visits RBra, the PDelegTypeBody list last-first, LBra, DelegFormalCallDecl and DelegPlus.
     */
    public void caseAPosDelegType(APosDelegType node)
    {
        inAPosDelegType(node);
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        {
            // This array is declared as Object temp[] rather than Object[] temp; both forms give
            // the same Object array type.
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

    /**
     * Same order as the positive deleg type with DelegMinus as the last child.
     */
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
     * Visits nine optional children in the order Rp2, FormalParameters, Lp2, Rp1, Ident,
     * TypeIdent, AuthPlus, Lp1, IdentOrPath; each is null-checked separately, so any subset may be
     * missing.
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

    /**
     * Forwards to DelegInstDef when present.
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

    /**
     * Forwards to DelegInstantiation when present.
     */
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
     * Visits RBra, the PDelegPlusTypeBody list last-first, LBra, RPar, Id2, AuthPlus, LPar, Id1
     * and then DelegPlus, so Id2 is seen before Id1.
     */
    public void caseAPosDelegInstDef(APosDelegInstDef node)
    {
        inAPosDelegInstDef(node);
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        {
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
     * Same child order as the positive definition, but its body list holds PDelegTypeBody elements
     * and DelegMinus comes last.
     */
    public void caseANegDelegInstDef(ANegDelegInstDef node)
    {
        inANegDelegInstDef(node);
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        {
            // The cast is to PDelegTypeBody here, whereas the positive definition casts its list
            // to PDelegPlusTypeBody.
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

    /**
     * Walks the PDelegActualCallDecl list last-first and then DelegPlus.
     */
    public void caseAPosDelegInstantiation(APosDelegInstantiation node)
    {
        inAPosDelegInstantiation(node);
        {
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

    /**
     * Walks the PDelegActualCallDecl list last-first and then DelegMinus.
     */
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
     * Visits Semicolon, DelegActualParams, Id2, Equals and Id1.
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

  /**
   * Visits Rp2, ActualParameters, Lp2, Rp1, IdentOrPath and Lp1, so the outer pair of children is
   * split around the inner pair.
   */
  @Override
  public void caseADelegActualParams(ADelegActualParams node)
  {
    inADelegActualParams(node);
    if(node.getRp2() != null)
    {
      node.getRp2().apply(this);
    }
    if(node.getActualParameters() != null)
    {
      node.getActualParameters().apply(this);
    }
    if(node.getLp2() != null)
    {
      node.getLp2().apply(this);
    }
    if(node.getRp1() != null)
    {
      node.getRp1().apply(this);
    }
    if(node.getIdentOrPath() != null)
    {
      node.getIdentOrPath().apply(this);
    }
    if(node.getLp1() != null)
    {
      node.getLp1().apply(this);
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
   * Forwards to PolicyElements when present.
   */
  @Override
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
   * Visits Semicolon, SubjTarget, SetType and Grantee, so Grantee is the last child seen.
   */
  @Override
  public void caseAGranteeDelegTypeBody(AGranteeDelegTypeBody node)
  {
    inAGranteeDelegTypeBody(node);
    if(node.getSemicolon() != null)
    {
      node.getSemicolon().apply(this);
    }
    if(node.getSubjTarget() != null)
    {
      node.getSubjTarget().apply(this);
    }
    if(node.getSetType() != null)
    {
      node.getSetType().apply(this);
    }
    if(node.getGrantee() != null)
    {
      node.getGrantee().apply(this);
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
   * Visits Semicolon, DelegAccessRights and then Action.
   */
  @Override
  public void caseAAccessRightsDelegTypeBody(AAccessRightsDelegTypeBody node)
  {
    inAAccessRightsDelegTypeBody(node);
    if(node.getSemicolon() != null)
    {
      node.getSemicolon().apply(this);
    }
    if(node.getDelegAccessRights() != null)
    {
      node.getDelegAccessRights().apply(this);
    }
    if(node.getAction() != null)
    {
      node.getAction().apply(this);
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
   * Forwards to the wrapped DelegTypeBody, letting the plus body reuse every case written for the
   * plain deleg body.
   */
  @Override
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
   * Visits Semicolon, ConstraintSpec and Valid.
   */
  @Override
  public void caseAValidDelegPlusTypeBody(AValidDelegPlusTypeBody node)
  {
    inAValidDelegPlusTypeBody(node);
    if(node.getSemicolon() != null)
    {
      node.getSemicolon().apply(this);
    }
    if(node.getConstraintSpec() != null)
    {
      node.getConstraintSpec().apply(this);
    }
    if(node.getValid() != null)
    {
      node.getValid().apply(this);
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
   * Visits DelegHops before Hops.
   */
  @Override
  public void caseAHopsDelegPlusTypeBody(AHopsDelegPlusTypeBody node)
  {
    inAHopsDelegPlusTypeBody(node);
    if(node.getDelegHops() != null)
    {
      node.getDelegHops().apply(this);
    }
    if(node.getHops() != null)
    {
      node.getHops().apply(this);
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
   * Forwards to NegPolActions, so access rights are walked by the same tail-first logic as
   * negative policy actions.
   */
  @Override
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
   * Has only the Ident child.
   */
  @Override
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
   * Has only the IntValue child.
   */
  @Override
  public void caseAIntValueDelegHops(AIntValueDelegHops node)
  {
    inAIntValueDelegHops(node);
    if(node.getIntValue() != null)
    {
      node.getIntValue().apply(this);
    }
    outAIntValueDelegHops(node);
  }

  public void inAPolicyElements(APolicyElements node)
  {
    defaultIn(node);
  }

  public void outAPolicyElements(APolicyElements node)
  {
    defaultOut(node);
  }

  /**
   * Visits Semicolon before PolicyElementsAux.
   */
  @Override
  public void caseAPolicyElements(APolicyElements node)
  {
    inAPolicyElements(node);
    if(node.getSemicolon() != null)
    {
      node.getSemicolon().apply(this);
    }
    if(node.getPolicyElementsAux() != null)
    {
      node.getPolicyElementsAux().apply(this);
    }
    outAPolicyElements(node);
  }

  public void inACommonElemPolicyElements(ACommonElemPolicyElements node)
  {
    defaultIn(node);
  }

  public void outACommonElemPolicyElements(ACommonElemPolicyElements node)
  {
    defaultOut(node);
  }

  /**
   * Forwards to BasicCommonElementSpec when present.
   */
  @Override
  public void caseACommonElemPolicyElements(ACommonElemPolicyElements node)
  {
    inACommonElemPolicyElements(node);
    if(node.getBasicCommonElementSpec() != null)
    {
      node.getBasicCommonElementSpec().apply(this);
    }
    outACommonElemPolicyElements(node);
  }

  public void inASubjectPolicyElementsAux(ASubjectPolicyElementsAux node)
  {
    defaultIn(node);
  }

  public void outASubjectPolicyElementsAux(ASubjectPolicyElementsAux node)
  {
    defaultOut(node);
  }

  /**
   * Visits SubjTarget, SetType and Subject, so Subject is the last child seen.
   */
  @Override
  public void caseASubjectPolicyElementsAux(ASubjectPolicyElementsAux node)
  {
    inASubjectPolicyElementsAux(node);
    if(node.getSubjTarget() != null)
    {
      node.getSubjTarget().apply(this);
    }
    if(node.getSetType() != null)
    {
      node.getSetType().apply(this);
    }
    if(node.getSubject() != null)
    {
      node.getSubject().apply(this);
    }
    outASubjectPolicyElementsAux(node);
  }

  public void inATargetPolicyElementsAux(ATargetPolicyElementsAux node)
  {
    defaultIn(node);
  }

  public void outATargetPolicyElementsAux(ATargetPolicyElementsAux node)
  {
    defaultOut(node);
  }

  /**
   * Visits SubjTarget, SetType and Target, mirroring the subject form.
   */
  @Override
  public void caseATargetPolicyElementsAux(ATargetPolicyElementsAux node)
  {
    inATargetPolicyElementsAux(node);
    if(node.getSubjTarget() != null)
    {
      node.getSubjTarget().apply(this);
    }
    if(node.getSetType() != null)
    {
      node.getSetType().apply(this);
    }
    if(node.getTarget() != null)
    {
      node.getTarget().apply(this);
    }
    outATargetPolicyElementsAux(node);
  }

  public void inAConstraintPolicyElementsAux(AConstraintPolicyElementsAux node)
  {
    defaultIn(node);
  }

  public void outAConstraintPolicyElementsAux(AConstraintPolicyElementsAux node)
  {
    defaultOut(node);
  }

  /**
   * Visits ConstraintSpec before When.
   */
  @Override
  public void caseAConstraintPolicyElementsAux(AConstraintPolicyElementsAux node)
  {
    inAConstraintPolicyElementsAux(node);
    if(node.getConstraintSpec() != null)
    {
      node.getConstraintSpec().apply(this);
    }
    if(node.getWhen() != null)
    {
      node.getWhen().apply(this);
    }
    outAConstraintPolicyElementsAux(node);
  }

  public void inADseSubjTarget(ADseSubjTarget node)
  {
    defaultIn(node);
  }

  public void outADseSubjTarget(ADseSubjTarget node)
  {
    defaultOut(node);
  }

  /**
   * Visits DomainScopeExpr before SubjTargetName.
   */
  @Override
  public void caseADseSubjTarget(ADseSubjTarget node)
  {
    inADseSubjTarget(node);
    if(node.getDomainScopeExpr() != null)
    {
      node.getDomainScopeExpr().apply(this);
    }
    if(node.getSubjTargetName() != null)
    {
      node.getSubjTargetName().apply(this);
    }
    outADseSubjTarget(node);
  }

  public void inASubjTargetName(ASubjTargetName node)
  {
    defaultIn(node);
  }

  public void outASubjTargetName(ASubjTargetName node)
  {
    defaultOut(node);
  }

  /**
   * Visits Equals before Ident.
   */
  @Override
  public void caseASubjTargetName(ASubjTargetName node)
  {
    inASubjTargetName(node);
    if(node.getEquals() != null)
    {
      node.getEquals().apply(this);
    }
    if(node.getIdent() != null)
    {
      node.getIdent().apply(this);
    }
    outASubjTargetName(node);
  }

  public void inAGroupType(AGroupType node)
  {
    defaultIn(node);
  }

  public void outAGroupType(AGroupType node)
  {
    defaultOut(node);
  }

  /**
   * Visits RBra, the PGroupBody list last-first, LBra, CompTypeFormalCallDecl and Group.
   */
  @Override
  public void caseAGroupType(AGroupType node)
  {
    inAGroupType(node);
    if(node.getRBra() != null)
    {
      node.getRBra().apply(this);
    }
    {
      // A group body list [g0, g1, g2] is applied as g2, g1, g0.
      Object[] temp = node.getGroupBody().toArray();
      for(int i = temp.length-1; i >= 0; i--)
      {
        ((PGroupBody) temp[i]).apply(this);
      }
    }
    if(node.getLBra() != null)
    {
      node.getLBra().apply(this);
    }
    if(node.getCompTypeFormalCallDecl() != null)
    {
      node.getCompTypeFormalCallDecl().apply(this);
    }
    if(node.getGroup() != null)
    {
      node.getGroup().apply(this);
    }
    outAGroupType(node);
  }

  public void inADefGroupInst(ADefGroupInst node)
  {
    defaultIn(node);
  }

  public void outADefGroupInst(ADefGroupInst node)
  {
    defaultOut(node);
  }

  /**
   * Same as the group type, with IdentOrPath in place of CompTypeFormalCallDecl.
   */
  @Override
  public void caseADefGroupInst(ADefGroupInst node)
  {
    inADefGroupInst(node);
    if(node.getRBra() != null)
    {
      node.getRBra().apply(this);
    }
    {
      Object[] temp = node.getGroupBody().toArray();
      for(int i = temp.length-1; i >= 0; i--)
      {
        ((PGroupBody) temp[i]).apply(this);
      }
    }
    if(node.getLBra() != null)
    {
      node.getLBra().apply(this);
    }
    if(node.getIdentOrPath() != null)
    {
      node.getIdentOrPath().apply(this);
    }
    if(node.getGroup() != null)
    {
      node.getGroup().apply(this);
    }
    outADefGroupInst(node);
  }

  public void inAInstantiationGroupInst(AInstantiationGroupInst node)
  {
    defaultIn(node);
  }

  public void outAInstantiationGroupInst(AInstantiationGroupInst node)
  {
    defaultOut(node);
  }

  /**
   * Walks the PInstantiation list last-first, then Group.
   */
  @Override
  public void caseAInstantiationGroupInst(AInstantiationGroupInst node)
  {
    inAInstantiationGroupInst(node);
    {
      Object[] temp = node.getInstantiation().toArray();
      for(int i = temp.length-1; i >= 0; i--)
      {
        ((PInstantiation) temp[i]).apply(this);
      }
    }
    if(node.getGroup() != null)
    {
      node.getGroup().apply(this);
    }
    outAInstantiationGroupInst(node);
  }

  public void inACommonGroupBody(ACommonGroupBody node)
  {
    defaultIn(node);
  }

  public void outACommonGroupBody(ACommonGroupBody node)
  {
    defaultOut(node);
  }

  /**
   * Forwards to CompPolBody when present.
   */
  @Override
  public void caseACommonGroupBody(ACommonGroupBody node)
  {
    inACommonGroupBody(node);
    if(node.getCompPolBody() != null)
    {
      node.getCompPolBody().apply(this);
    }
    outACommonGroupBody(node);
  }

  public void inANestingGroupBody(ANestingGroupBody node)
  {
    defaultIn(node);
  }

  public void outANestingGroupBody(ANestingGroupBody node)
  {
    defaultOut(node);
  }

  /**
   * Forwards to CompNestedElem when present, which is either a type or an instance nested element.
   */
  @Override
  public void caseANestingGroupBody(ANestingGroupBody node)
  {
    inANestingGroupBody(node);
    if(node.getCompNestedElem() != null)
    {
      node.getCompNestedElem().apply(this);
    }
    outANestingGroupBody(node);
  }

  public void inARoleType(ARoleType node)
  {
    defaultIn(node);
  }

  public void outARoleType(ARoleType node)
  {
    defaultOut(node);
  }

  /**
   * Visits RBra, the PRoleBody list last-first, LBra, CompTypeFormalCallDecl and Role.
   */
  @Override
  public void caseARoleType(ARoleType node)
  {
    inARoleType(node);
    if(node.getRBra() != null)
    {
      node.getRBra().apply(this);
    }
    {
      Object[] temp = node.getRoleBody().toArray();
      for(int i = temp.length-1; i >= 0; i--)
      {
        ((PRoleBody) temp[i]).apply(this);
      }
    }
    if(node.getLBra() != null)
    {
      node.getLBra().apply(this);
    }
    if(node.getCompTypeFormalCallDecl() != null)
    {
      node.getCompTypeFormalCallDecl().apply(this);
    }
    if(node.getRole() != null)
    {
      node.getRole().apply(this);
    }
    outARoleType(node);
  }

  public void inADefRoleInst(ADefRoleInst node)
  {
    defaultIn(node);
  }

  public void outADefRoleInst(ADefRoleInst node)
  {
    defaultOut(node);
  }

  /**
   * Unlike the group definition, SubjectDomain is visited first, before RBra, then the role body
   * list last-first, LBra, IdentOrPath and Role.
   */
  @Override
  public void caseADefRoleInst(ADefRoleInst node)
  {
    inADefRoleInst(node);
    if(node.getSubjectDomain() != null)
    {
      node.getSubjectDomain().apply(this);
    }
    if(node.getRBra() != null)
    {
      node.getRBra().apply(this);
    }
    {
      Object[] temp = node.getRoleBody().toArray();
      for(int i = temp.length-1; i >= 0; i--)
      {
        ((PRoleBody) temp[i]).apply(this);
      }
    }
    if(node.getLBra() != null)
    {
      node.getLBra().apply(this);
    }
    if(node.getIdentOrPath() != null)
    {
      node.getIdentOrPath().apply(this);
    }
    if(node.getRole() != null)
    {
      node.getRole().apply(this);
    }
    outADefRoleInst(node);
  }

  public void inAInstantiationRoleInst(AInstantiationRoleInst node)
  {
    defaultIn(node);
  }

  public void outAInstantiationRoleInst(AInstantiationRoleInst node)
  {
    defaultOut(node);
  }

  /**
   * Walks the PRoleInstantiation list last-first, then Role; the elements are ARoleInstantiation
   * nodes with their own subject domain.
   */
  @Override
  public void caseAInstantiationRoleInst(AInstantiationRoleInst node)
  {
    inAInstantiationRoleInst(node);
    {
      Object[] temp = node.getRoleInstantiation().toArray();
      for(int i = temp.length-1; i >= 0; i--)
      {
        ((PRoleInstantiation) temp[i]).apply(this);
      }
    }
    if(node.getRole() != null)
    {
      node.getRole().apply(this);
    }
    outAInstantiationRoleInst(node);
  }

  public void inACommonRoleBody(ACommonRoleBody node)
  {
    defaultIn(node);
  }

  public void outACommonRoleBody(ACommonRoleBody node)
  {
    defaultOut(node);
  }

  /**
   * Forwards to CompPolBody when present.
   */
  @Override
  public void caseACommonRoleBody(ACommonRoleBody node)
  {
    inACommonRoleBody(node);
    if(node.getCompPolBody() != null)
    {
      node.getCompPolBody().apply(this);
    }
    outACommonRoleBody(node);
  }

  public void inANestingRoleBody(ANestingRoleBody node)
  {
    defaultIn(node);
  }

  public void outANestingRoleBody(ANestingRoleBody node)
  {
    defaultOut(node);
  }

  /**
   * Forwards to CompNestedElem when present.
   */
  @Override
  public void caseANestingRoleBody(ANestingRoleBody node)
  {
    inANestingRoleBody(node);
    if(node.getCompNestedElem() != null)
    {
      node.getCompNestedElem().apply(this);
    }
    outANestingRoleBody(node);
  }

  public void inARoleInstantiation(ARoleInstantiation node)
  {
    defaultIn(node);
  }

  public void outARoleInstantiation(ARoleInstantiation node)
  {
    defaultOut(node);
  }

  /**
   * Visits Semicolon, SubjectDomain, ActualCallDecl, Equals and IdentOrPath, like AInstantiation
   * with SubjectDomain inserted after the Semicolon.
   */
  @Override
  public void caseARoleInstantiation(ARoleInstantiation node)
  {
    inARoleInstantiation(node);
    if(node.getSemicolon() != null)
    {
      node.getSemicolon().apply(this);
    }
    if(node.getSubjectDomain() != null)
    {
      node.getSubjectDomain().apply(this);
    }
    if(node.getActualCallDecl() != null)
    {
      node.getActualCallDecl().apply(this);
    }
    if(node.getEquals() != null)
    {
      node.getEquals().apply(this);
    }
    if(node.getIdentOrPath() != null)
    {
      node.getIdentOrPath().apply(this);
    }
    outARoleInstantiation(node);
  }

  public void inASubjectDomain(ASubjectDomain node)
  {
    defaultIn(node);
  }

  public void outASubjectDomain(ASubjectDomain node)
  {
    defaultOut(node);
  }

  /**
   * Visits IdentOrPath before AtSign.
   */
  @Override
  public void caseASubjectDomain(ASubjectDomain node)
  {
    inASubjectDomain(node);
    if(node.getIdentOrPath() != null)
    {
      node.getIdentOrPath().apply(this);
    }
    if(node.getAtSign() != null)
    {
      node.getAtSign().apply(this);
    }
    outASubjectDomain(node);
  }

  public void inARelType(ARelType node)
  {
    defaultIn(node);
  }

  public void outARelType(ARelType node)
  {
    defaultOut(node);
  }

    /**
     * Visits RBra, the PRelBody list last-first, LBra, CompTypeFormalCallDecl and Rel.
     */
    public void caseARelType(ARelType node)
    {
        inARelType(node);
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        {
            Object temp[] = node.getRelBody().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PRelBody) temp[i]).apply(this);
            }
        }
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        if(node.getCompTypeFormalCallDecl() != null)
        {
            node.getCompTypeFormalCallDecl().apply(this);
        }
        if(node.getRel() != null)
        {
            node.getRel().apply(this);
        }
        outARelType(node);
    }

    public void inADefRelInst(ADefRelInst node)
    {
        defaultIn(node);
    }

    public void outADefRelInst(ADefRelInst node)
    {
        defaultOut(node);
    }

    /**
     * Same as the rel type, with IdentOrPath in place of CompTypeFormalCallDecl.
     */
    public void caseADefRelInst(ADefRelInst node)
    {
        inADefRelInst(node);
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        {
            Object temp[] = node.getRelBody().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PRelBody) temp[i]).apply(this);
            }
        }
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        if(node.getIdentOrPath() != null)
        {
            node.getIdentOrPath().apply(this);
        }
        if(node.getRel() != null)
        {
            node.getRel().apply(this);
        }
        outADefRelInst(node);
    }

    public void inAInstantiationRelInst(AInstantiationRelInst node)
    {
        defaultIn(node);
    }

    public void outAInstantiationRelInst(AInstantiationRelInst node)
    {
        defaultOut(node);
    }

    /**
     * Walks the PInstantiation list last-first, then Rel.
     */
    public void caseAInstantiationRelInst(AInstantiationRelInst node)
    {
        inAInstantiationRelInst(node);
        {
            Object temp[] = node.getInstantiation().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PInstantiation) temp[i]).apply(this);
            }
        }
        if(node.getRel() != null)
        {
            node.getRel().apply(this);
        }
        outAInstantiationRelInst(node);
    }

    public void inACommonRelBody(ACommonRelBody node)
    {
        defaultIn(node);
    }

    public void outACommonRelBody(ACommonRelBody node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to CompPolBody when present.
     */
    public void caseACommonRelBody(ACommonRelBody node)
    {
        inACommonRelBody(node);
        if(node.getCompPolBody() != null)
        {
            node.getCompPolBody().apply(this);
        }
        outACommonRelBody(node);
    }

    public void inANestingRelBody(ANestingRelBody node)
    {
        defaultIn(node);
    }

    public void outANestingRelBody(ANestingRelBody node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to RelNestedElem when present.
     */
    public void caseANestingRelBody(ANestingRelBody node)
    {
        inANestingRelBody(node);
        if(node.getRelNestedElem() != null)
        {
            node.getRelNestedElem().apply(this);
        }
        outANestingRelBody(node);
    }

    public void inATypeRelNestedElem(ATypeRelNestedElem node)
    {
        defaultIn(node);
    }

    public void outATypeRelNestedElem(ATypeRelNestedElem node)
    {
        defaultOut(node);
    }

    /**
     * Walks the PRelTypeNestedElem list last-first, then the Type child.
     */
    public void caseATypeRelNestedElem(ATypeRelNestedElem node)
    {
        inATypeRelNestedElem(node);
        {
            Object temp[] = node.getRelTypeNestedElem().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PRelTypeNestedElem) temp[i]).apply(this);
            }
        }
        if(node.getType() != null)
        {
            node.getType().apply(this);
        }
        outATypeRelNestedElem(node);
    }

    public void inAInstRelNestedElem(AInstRelNestedElem node)
    {
        defaultIn(node);
    }

    public void outAInstRelNestedElem(AInstRelNestedElem node)
    {
        defaultOut(node);
    }

    /**
     * Walks the PRelInstNestedElem list last-first, then the Inst child.
     */
    public void caseAInstRelNestedElem(AInstRelNestedElem node)
    {
        inAInstRelNestedElem(node);
        {
            Object temp[] = node.getRelInstNestedElem().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PRelInstNestedElem) temp[i]).apply(this);
            }
        }
        if(node.getInst() != null)
        {
            node.getInst().apply(this);
        }
        outAInstRelNestedElem(node);
    }

    public void inACommonRelTypeNestedElem(ACommonRelTypeNestedElem node)
    {
        defaultIn(node);
    }

    public void outACommonRelTypeNestedElem(ACommonRelTypeNestedElem node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to CompTypeNestedElem, which is how rel types reuse the common group, policy and
     * meta nested types.
     */
    public void caseACommonRelTypeNestedElem(ACommonRelTypeNestedElem node)
    {
        inACommonRelTypeNestedElem(node);
        if(node.getCompTypeNestedElem() != null)
        {
            node.getCompTypeNestedElem().apply(this);
        }
        outACommonRelTypeNestedElem(node);
    }

    public void inARoleRelTypeNestedElem(ARoleRelTypeNestedElem node)
    {
        defaultIn(node);
    }

    public void outARoleRelTypeNestedElem(ARoleRelTypeNestedElem node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to RoleType, allowing role types to be nested inside a rel type.
     */
    public void caseARoleRelTypeNestedElem(ARoleRelTypeNestedElem node)
    {
        inARoleRelTypeNestedElem(node);
        if(node.getRoleType() != null)
        {
            node.getRoleType().apply(this);
        }
        outARoleRelTypeNestedElem(node);
    }

    public void inACommonRelInstNestedElem(ACommonRelInstNestedElem node)
    {
        defaultIn(node);
    }

    public void outACommonRelInstNestedElem(ACommonRelInstNestedElem node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to CompInstNestedElem when present.
     */
    public void caseACommonRelInstNestedElem(ACommonRelInstNestedElem node)
    {
        inACommonRelInstNestedElem(node);
        if(node.getCompInstNestedElem() != null)
        {
            node.getCompInstNestedElem().apply(this);
        }
        outACommonRelInstNestedElem(node);
    }

    public void inARoleRelInstNestedElem(ARoleRelInstNestedElem node)
    {
        defaultIn(node);
    }

    public void outARoleRelInstNestedElem(ARoleRelInstNestedElem node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to RoleInst when present.
     */
    public void caseARoleRelInstNestedElem(ARoleRelInstNestedElem node)
    {
        inARoleRelInstNestedElem(node);
        if(node.getRoleInst() != null)
        {
            node.getRoleInst().apply(this);
        }
        outARoleRelInstNestedElem(node);
    }

    public void inAMstructType(AMstructType node)
    {
        defaultIn(node);
    }

    public void outAMstructType(AMstructType node)
    {
        defaultOut(node);
    }

    /**
     * Visits RBra, the PMstructBody list last-first, LBra, CompTypeFormalCallDecl and Mstruct.
     */
    public void caseAMstructType(AMstructType node)
    {
        inAMstructType(node);
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        {
            Object temp[] = node.getMstructBody().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PMstructBody) temp[i]).apply(this);
            }
        }
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        if(node.getCompTypeFormalCallDecl() != null)
        {
            node.getCompTypeFormalCallDecl().apply(this);
        }
        if(node.getMstruct() != null)
        {
            node.getMstruct().apply(this);
        }
        outAMstructType(node);
    }

    public void inADefMstructInst(ADefMstructInst node)
    {
        defaultIn(node);
    }

    public void outADefMstructInst(ADefMstructInst node)
    {
        defaultOut(node);
    }

    /**
     * Same as the mstruct type, with IdentOrPath in place of CompTypeFormalCallDecl.
     */
    public void caseADefMstructInst(ADefMstructInst node)
    {
        inADefMstructInst(node);
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        {
            Object temp[] = node.getMstructBody().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PMstructBody) temp[i]).apply(this);
            }
        }
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        if(node.getIdentOrPath() != null)
        {
            node.getIdentOrPath().apply(this);
        }
        if(node.getMstruct() != null)
        {
            node.getMstruct().apply(this);
        }
        outADefMstructInst(node);
    }

    public void inAInstantiationMstructInst(AInstantiationMstructInst node)
    {
        defaultIn(node);
    }

    public void outAInstantiationMstructInst(AInstantiationMstructInst node)
    {
        defaultOut(node);
    }

    /**
     * Walks the PInstantiation list last-first, then Mstruct.
     */
    public void caseAInstantiationMstructInst(AInstantiationMstructInst node)
    {
        inAInstantiationMstructInst(node);
        {
            Object temp[] = node.getInstantiation().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PInstantiation) temp[i]).apply(this);
            }
        }
        if(node.getMstruct() != null)
        {
            node.getMstruct().apply(this);
        }
        outAInstantiationMstructInst(node);
    }

    public void inACommonMstructBody(ACommonMstructBody node)
    {
        defaultIn(node);
    }

    public void outACommonMstructBody(ACommonMstructBody node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to CompPolBody when present.
     */
    public void caseACommonMstructBody(ACommonMstructBody node)
    {
        inACommonMstructBody(node);
        if(node.getCompPolBody() != null)
        {
            node.getCompPolBody().apply(this);
        }
        outACommonMstructBody(node);
    }

    public void inANestingMstructBody(ANestingMstructBody node)
    {
        defaultIn(node);
    }

    public void outANestingMstructBody(ANestingMstructBody node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to MstructNestedElem when present.
     */
    public void caseANestingMstructBody(ANestingMstructBody node)
    {
        inANestingMstructBody(node);
        if(node.getMstructNestedElem() != null)
        {
            node.getMstructNestedElem().apply(this);
        }
        outANestingMstructBody(node);
    }

    public void inATypeMstructNestedElem(ATypeMstructNestedElem node)
    {
        defaultIn(node);
    }

    public void outATypeMstructNestedElem(ATypeMstructNestedElem node)
    {
        defaultOut(node);
    }

    /**
     * Walks the PMstructTypeNestedElem list last-first, then Type.
     */
    public void caseATypeMstructNestedElem(ATypeMstructNestedElem node)
    {
        inATypeMstructNestedElem(node);
        {
            Object temp[] = node.getMstructTypeNestedElem().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PMstructTypeNestedElem) temp[i]).apply(this);
            }
        }
        if(node.getType() != null)
        {
            node.getType().apply(this);
        }
        outATypeMstructNestedElem(node);
    }

    public void inAInstMstructNestedElem(AInstMstructNestedElem node)
    {
        defaultIn(node);
    }

    public void outAInstMstructNestedElem(AInstMstructNestedElem node)
    {
        defaultOut(node);
    }

    /**
     * Walks the PMstructInstNestedElem list last-first, then Inst.
     */
    public void caseAInstMstructNestedElem(AInstMstructNestedElem node)
    {
        inAInstMstructNestedElem(node);
        {
            Object temp[] = node.getMstructInstNestedElem().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PMstructInstNestedElem) temp[i]).apply(this);
            }
        }
        if(node.getInst() != null)
        {
            node.getInst().apply(this);
        }
        outAInstMstructNestedElem(node);
    }

    public void inACommonMstructTypeNestedElem(ACommonMstructTypeNestedElem node)
    {
        defaultIn(node);
    }

    public void outACommonMstructTypeNestedElem(ACommonMstructTypeNestedElem node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to CompTypeNestedElem when present.
     */
    public void caseACommonMstructTypeNestedElem(ACommonMstructTypeNestedElem node)
    {
        inACommonMstructTypeNestedElem(node);
        if(node.getCompTypeNestedElem() != null)
        {
            node.getCompTypeNestedElem().apply(this);
        }
        outACommonMstructTypeNestedElem(node);
    }

    public void inARoleMstructTypeNestedElem(ARoleMstructTypeNestedElem node)
    {
        defaultIn(node);
    }

    public void outARoleMstructTypeNestedElem(ARoleMstructTypeNestedElem node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to RoleType when present.
     */
    public void caseARoleMstructTypeNestedElem(ARoleMstructTypeNestedElem node)
    {
        inARoleMstructTypeNestedElem(node);
        if(node.getRoleType() != null)
        {
            node.getRoleType().apply(this);
        }
        outARoleMstructTypeNestedElem(node);
    }

    public void inARelMstructTypeNestedElem(ARelMstructTypeNestedElem node)
    {
        defaultIn(node);
    }

    public void outARelMstructTypeNestedElem(ARelMstructTypeNestedElem node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to RelType when present.
     */
    public void caseARelMstructTypeNestedElem(ARelMstructTypeNestedElem node)
    {
        inARelMstructTypeNestedElem(node);
        if(node.getRelType() != null)
        {
            node.getRelType().apply(this);
        }
        outARelMstructTypeNestedElem(node);
    }

    public void inAMstructMstructTypeNestedElem(AMstructMstructTypeNestedElem node)
    {
        defaultIn(node);
    }

    public void outAMstructMstructTypeNestedElem(AMstructMstructTypeNestedElem node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to MstructType, which lets an mstruct type contain further mstruct types, each
     * walked through caseAMstructType.
     */
    public void caseAMstructMstructTypeNestedElem(AMstructMstructTypeNestedElem node)
    {
        inAMstructMstructTypeNestedElem(node);
        if(node.getMstructType() != null)
        {
            node.getMstructType().apply(this);
        }
        outAMstructMstructTypeNestedElem(node);
    }

    public void inACommonMstructInstNestedElem(ACommonMstructInstNestedElem node)
    {
        defaultIn(node);
    }

    public void outACommonMstructInstNestedElem(ACommonMstructInstNestedElem node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to CompInstNestedElem when present.
     */
    public void caseACommonMstructInstNestedElem(ACommonMstructInstNestedElem node)
    {
        inACommonMstructInstNestedElem(node);
        if(node.getCompInstNestedElem() != null)
        {
            node.getCompInstNestedElem().apply(this);
        }
        outACommonMstructInstNestedElem(node);
    }

    public void inARoleMstructInstNestedElem(ARoleMstructInstNestedElem node)
    {
        defaultIn(node);
    }

    public void outARoleMstructInstNestedElem(ARoleMstructInstNestedElem node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to RoleInst when present.
     */
    public void caseARoleMstructInstNestedElem(ARoleMstructInstNestedElem node)
    {
        inARoleMstructInstNestedElem(node);
        if(node.getRoleInst() != null)
        {
            node.getRoleInst().apply(this);
        }
        outARoleMstructInstNestedElem(node);
    }

    public void inARelMstructInstNestedElem(ARelMstructInstNestedElem node)
    {
        defaultIn(node);
    }

    public void outARelMstructInstNestedElem(ARelMstructInstNestedElem node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to RelInst when present.
     */
    public void caseARelMstructInstNestedElem(ARelMstructInstNestedElem node)
    {
        inARelMstructInstNestedElem(node);
        if(node.getRelInst() != null)
        {
            node.getRelInst().apply(this);
        }
        outARelMstructInstNestedElem(node);
    }

    public void inAMstructMstructInstNestedElem(AMstructMstructInstNestedElem node)
    {
        defaultIn(node);
    }

    public void outAMstructMstructInstNestedElem(AMstructMstructInstNestedElem node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to MstructInst when present.
     */
    public void caseAMstructMstructInstNestedElem(AMstructMstructInstNestedElem node)
    {
        inAMstructMstructInstNestedElem(node);
        if(node.getMstructInst() != null)
        {
            node.getMstructInst().apply(this);
        }
        outAMstructMstructInstNestedElem(node);
    }

    public void inACompPolBody(ACompPolBody node)
    {
        defaultIn(node);
    }

    public void outACompPolBody(ACompPolBody node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to CommonElementSpec when present.
     */
    public void caseACompPolBody(ACompPolBody node)
    {
        inACompPolBody(node);
        if(node.getCommonElementSpec() != null)
        {
            node.getCommonElementSpec().apply(this);
        }
        outACompPolBody(node);
    }

    public void inATypeCompNestedElem(ATypeCompNestedElem node)
    {
        defaultIn(node);
    }

    public void outATypeCompNestedElem(ATypeCompNestedElem node)
    {
        defaultOut(node);
    }

    /**
     * Walks the PCompTypeNestedElem list last-first, then Type.
     */
    public void caseATypeCompNestedElem(ATypeCompNestedElem node)
    {
        inATypeCompNestedElem(node);
        {
            Object temp[] = node.getCompTypeNestedElem().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PCompTypeNestedElem) temp[i]).apply(this);
            }
        }
        if(node.getType() != null)
        {
            node.getType().apply(this);
        }
        outATypeCompNestedElem(node);
    }

    public void inAInstCompNestedElem(AInstCompNestedElem node)
    {
        defaultIn(node);
    }

    public void outAInstCompNestedElem(AInstCompNestedElem node)
    {
        defaultOut(node);
    }

    /**
     * Walks the PCompInstNestedElem list last-first, then Inst.
     */
    public void caseAInstCompNestedElem(AInstCompNestedElem node)
    {
        inAInstCompNestedElem(node);
        {
            Object temp[] = node.getCompInstNestedElem().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PCompInstNestedElem) temp[i]).apply(this);
            }
        }
        if(node.getInst() != null)
        {
            node.getInst().apply(this);
        }
        outAInstCompNestedElem(node);
    }

    public void inACompTypeNestedElem(ACompTypeNestedElem node)
    {
        defaultIn(node);
    }

    public void outACompTypeNestedElem(ACompTypeNestedElem node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to CompTypeNestedElemAux, which is one of the group, policy or meta aux forms
     * handled just below.
     */
    public void caseACompTypeNestedElem(ACompTypeNestedElem node)
    {
        inACompTypeNestedElem(node);
        if(node.getCompTypeNestedElemAux() != null)
        {
            node.getCompTypeNestedElemAux().apply(this);
        }
        outACompTypeNestedElem(node);
    }

    public void inAGroupCompTypeNestedElemAux(AGroupCompTypeNestedElemAux node)
    {
        defaultIn(node);
    }

    public void outAGroupCompTypeNestedElemAux(AGroupCompTypeNestedElemAux node)
    {
        defaultOut(node);
    }


    // Start case for the auxiliary node of a group type nested element
    @Override
    public void caseAGroupCompTypeNestedElemAux(AGroupCompTypeNestedElemAux node) {
        inAGroupCompTypeNestedElemAux(node);

        // A null GroupType skips straight to the out hook.
        if (node.getGroupType() != null) node.getGroupType().apply(this);

        outAGroupCompTypeNestedElemAux(node);
    }

    /**
     * The one-line hook pairs from here on behave exactly like the multi-line ones above,
     * forwarding to defaultIn and defaultOut.
     */
    public void inAPolicyCompTypeNestedElemAux(APolicyCompTypeNestedElemAux node) { defaultIn(node); }
    public void outAPolicyCompTypeNestedElemAux(APolicyCompTypeNestedElemAux node) { defaultOut(node); }

    // Start case for the auxiliary node of a policy type nested element
    @Override
    public void caseAPolicyCompTypeNestedElemAux(APolicyCompTypeNestedElemAux node) {
        inAPolicyCompTypeNestedElemAux(node);

        // A null PolicyType skips straight to the out hook.
        if (node.getPolicyType() != null) node.getPolicyType().apply(this);

        outAPolicyCompTypeNestedElemAux(node);
    }

    public void inAMetaCompTypeNestedElemAux(AMetaCompTypeNestedElemAux node) { defaultIn(node); }
    public void outAMetaCompTypeNestedElemAux(AMetaCompTypeNestedElemAux node) { defaultOut(node); }

    // Start case for the auxiliary node of a meta type nested element
    @Override
    public void caseAMetaCompTypeNestedElemAux(AMetaCompTypeNestedElemAux node) {
        inAMetaCompTypeNestedElemAux(node);

        // A null MetaType skips straight to the out hook.
        if (node.getMetaType() != null) node.getMetaType().apply(this);

        outAMetaCompTypeNestedElemAux(node);
    }

    public void inACompInstNestedElem(ACompInstNestedElem node) { defaultIn(node); }
    public void outACompInstNestedElem(ACompInstNestedElem node) { defaultOut(node); }

    // Start case for a composition instance nested element
    @Override
    public void caseACompInstNestedElem(ACompInstNestedElem node) {
        inACompInstNestedElem(node);

        // Forwards to the aux child, which is one of the group, policy or meta instance forms
        // below.
        if (node.getCompInstNestedElemAux() != null) node.getCompInstNestedElemAux().apply(this);

        outACompInstNestedElem(node);
    }

    public void inAGroupCompInstNestedElemAux(AGroupCompInstNestedElemAux node) { defaultIn(node); }
    public void outAGroupCompInstNestedElemAux(AGroupCompInstNestedElemAux node) { defaultOut(node); }

    // Start case for the auxiliary node of a group instance nested element
    @Override
    public void caseAGroupCompInstNestedElemAux(AGroupCompInstNestedElemAux node) {
        inAGroupCompInstNestedElemAux(node);

        // A null GroupInst skips straight to the out hook.
        if (node.getGroupInst() != null) node.getGroupInst().apply(this);

        outAGroupCompInstNestedElemAux(node);
    }

    public void inAPolicyCompInstNestedElemAux(APolicyCompInstNestedElemAux node) { defaultIn(node); }
    public void outAPolicyCompInstNestedElemAux(APolicyCompInstNestedElemAux node) { defaultOut(node); }

    // Start case for the auxiliary node of a policy instance nested element
    @Override
    public void caseAPolicyCompInstNestedElemAux(APolicyCompInstNestedElemAux node) {
        inAPolicyCompInstNestedElemAux(node);

        // A null PolicyInst skips straight to the out hook.
        if (node.getPolicyInst() != null) node.getPolicyInst().apply(this);

        outAPolicyCompInstNestedElemAux(node);
    }

    public void inAMetaCompInstNestedElemAux(AMetaCompInstNestedElemAux node) { defaultIn(node); }
    public void outAMetaCompInstNestedElemAux(AMetaCompInstNestedElemAux node) { defaultOut(node); }

    // Start case for the auxiliary node of a meta instance nested element
    @Override
    public void caseAMetaCompInstNestedElemAux(AMetaCompInstNestedElemAux node) {
        inAMetaCompInstNestedElemAux(node);

        // A null MetaInst skips straight to the out hook.
        if (node.getMetaInst() != null) node.getMetaInst().apply(this);

        outAMetaCompInstNestedElemAux(node);
    }

    public void inAMetaType(AMetaType node) { defaultIn(node); }
    public void outAMetaType(AMetaType node) { defaultOut(node); }

    // Start case for meta Type
    @Override
    public void caseAMetaType(AMetaType node) {
        // Visits seven children in the order RBra, MetaBody, LBra, ActionCall, Raises,
        // FormalCallDecl, Meta, so the body is seen before the Raises clause and its ActionCall.
        inAMetaType(node);

        if (node.getRBra() != null) node.getRBra().apply(this);

        if (node.getMetaBody() != null) node.getMetaBody().apply(this);

        if (node.getLBra() != null) node.getLBra().apply(this);

        if (node.getActionCall() != null) node.getActionCall().apply(this);

        if (node.getRaises() != null) node.getRaises().apply(this);

        if (node.getFormalCallDecl() != null) node.getFormalCallDecl().apply(this);

        if (node.getMeta() != null) node.getMeta().apply(this);

        outAMetaType(node);
    }

    public void inAConcurrencyMetaType(AConcurrencyMetaType node) { defaultIn(node); }
    public void outAConcurrencyMetaType(AConcurrencyMetaType node) { defaultOut(node); }

    /**
     * Same as AMetaType without Raises and ActionCall, and with MetaBodyConc in place of MetaBody:
     * RBra, MetaBodyConc, LBra, FormalCallDecl, Meta.
     */
    @Override
    public void caseAConcurrencyMetaType(AConcurrencyMetaType node) {
        inAConcurrencyMetaType(node);

        if (node.getRBra() != null) node.getRBra().apply(this);

        if (node.getMetaBodyConc() != null) node.getMetaBodyConc().apply(this);

        if (node.getLBra() != null) node.getLBra().apply(this);

        if (node.getFormalCallDecl() != null) node.getFormalCallDecl().apply(this);

        if (node.getMeta() != null) node.getMeta().apply(this);

        outAConcurrencyMetaType(node);
    }

    public void inAMetaBody(AMetaBody node) { defaultIn(node); }
    public void outAMetaBody(AMetaBody node) { defaultOut(node); }

    // start case for expression list
    @Override
    public void caseAMetaBody(AMetaBody node) {
        // Semicolon is visited first, then the NextMetaExpression list last-first, then the
        // leading MetaExpression.
        inAMetaBody(node);

        if (node.getSemicolon() != null) node.getSemicolon().apply(this);

        {
            Object[] temp = node.getNextMetaExpression().toArray();
            // Example: a body with a first expression m0 and next elements n1, n2 is visited as
            // Semicolon, n2, n1, m0.
            for (int i = temp.length - 1; i >= 0; i--) {
                ((PNextMetaExpression) temp[i]).apply(this);
            }
        }

        if (node.getMetaExpression() != null) node.getMetaExpression().apply(this);

        outAMetaBody(node);
    }

    public void inAMetaExpression(AMetaExpression node) { defaultIn(node); }
    public void outAMetaExpression(AMetaExpression node) { defaultOut(node); }

    // start case for meta expression
    @Override
    public void caseAMetaExpression(AMetaExpression node) {
        // Forwards to Expression when present.
        inAMetaExpression(node);

        if (node.getExpression() != null) node.getExpression().apply(this);

        outAMetaExpression(node);
    }

    public void inAAssignMetaExpression(AAssignMetaExpression node) { defaultIn(node); }
    public void outAAssignMetaExpression(AAssignMetaExpression node) { defaultOut(node); }

    // start case for meta Expression assignment
    @Override
    public void caseAAssignMetaExpression(AAssignMetaExpression node) {
        // Visits Expression, Equals, RBrk, Ident and LBrk, so the assigned value is seen before
        // the bracketed name it is assigned to.
        inAAssignMetaExpression(node);

        if (node.getExpression() != null) node.getExpression().apply(this);

        if (node.getEquals() != null) node.getEquals().apply(this);

        if (node.getRBrk() != null) node.getRBrk().apply(this);

        if (node.getIdent() != null) node.getIdent().apply(this);

        if (node.getLBrk() != null) node.getLBrk().apply(this);

        outAAssignMetaExpression(node);
    }

    public void inANextMetaExpression(ANextMetaExpression node) { defaultIn(node); }
    public void outANextMetaExpression(ANextMetaExpression node) { defaultOut(node); }

    // start case for next expression in list
    @Override
    public void caseANextMetaExpression(ANextMetaExpression node) {
        // Unlike most nodes here, MetaExpression is visited before Semicolon rather than after it.
        inANextMetaExpression(node);

        if (node.getMetaExpression() != null) node.getMetaExpression().apply(this);

        if (node.getSemicolon() != null) node.getSemicolon().apply(this);

        outANextMetaExpression(node);
    }

    public void inADefMetaInst(ADefMetaInst node) { defaultIn(node); }
    public void outADefMetaInst(ADefMetaInst node) { defaultOut(node); }

    // start case for definition
    @Override
    public void caseADefMetaInst(ADefMetaInst node) {
        // Same order as AMetaType with IdentOrPath in place of FormalCallDecl: RBra, MetaBody,
        // LBra, ActionCall, Raises, IdentOrPath, Meta.
        inADefMetaInst(node);

        if (node.getRBra() != null) node.getRBra().apply(this);

        if (node.getMetaBody() != null) node.getMetaBody().apply(this);

        if (node.getLBra() != null) node.getLBra().apply(this);

        if (node.getActionCall() != null) node.getActionCall().apply(this);

        if (node.getRaises() != null) node.getRaises().apply(this);

        if (node.getIdentOrPath() != null) node.getIdentOrPath().apply(this);

        if (node.getMeta() != null) node.getMeta().apply(this);

        outADefMetaInst(node);
    }

    public void inADefConcMetaInst(ADefConcMetaInst node) { defaultIn(node); }
    public void outADefConcMetaInst(ADefConcMetaInst node) { defaultOut(node); }

    // start case for definition
    @Override
    public void caseADefConcMetaInst(ADefConcMetaInst node) {
        // Visits RBra, MetaBodyConc, LBra, IdentOrPath and Meta.
        inADefConcMetaInst(node);

        if (node.getRBra() != null) node.getRBra().apply(this);

        if (node.getMetaBodyConc() != null) node.getMetaBodyConc().apply(this);

        if (node.getLBra() != null) node.getLBra().apply(this);

        if (node.getIdentOrPath() != null) node.getIdentOrPath().apply(this);

        if (node.getMeta() != null) node.getMeta().apply(this);

        outADefConcMetaInst(node);
    }

    public void inAInstantiationMetaInst(AInstantiationMetaInst node) { defaultIn(node); }
    public void outAInstantiationMetaInst(AInstantiationMetaInst node) { defaultOut(node); }

    // start case for instantiation
    @Override
    public void caseAInstantiationMetaInst(AInstantiationMetaInst node) {
        // Walks the PInstantiation list last-first, then Meta.
        inAInstantiationMetaInst(node);

        {
            Object[] temp = node.getInstantiation().toArray();
            for (int i = temp.length - 1; i >= 0; i--) {
                ((PInstantiation) temp[i]).apply(this);
            }
        }

        if (node.getMeta() != null) node.getMeta().apply(this);

        outAInstantiationMetaInst(node);
    }

    public void inAMetaBodyConc(AMetaBodyConc node) { defaultIn(node); }
    public void outAMetaBodyConc(AMetaBodyConc node) { defaultOut(node); }

    // start case for concurrency expression list
    @Override
    public void caseAMetaBodyConc(AMetaBodyConc node) {
        // Semicolon first, then the NextConcurrencyExpression list last-first, then the leading
        // ConcurrencyExpression, matching caseAMetaBody.
        inAMetaBodyConc(node);

        if (node.getSemicolon() != null) node.getSemicolon().apply(this);

        {
            Object[] temp = node.getNextConcurrencyExpression().toArray();
            for (int i = temp.length - 1; i >= 0; i--) {
                ((PNextConcurrencyExpression) temp[i]).apply(this);
            }
        }

        if (node.getConcurrencyExpression() != null) node.getConcurrencyExpression().apply(this);

        outAMetaBodyConc(node);
    }

    public void inANextConcurrencyExpression(ANextConcurrencyExpression node) { defaultIn(node); }
    public void outANextConcurrencyExpression(ANextConcurrencyExpression node) { defaultOut(node); }

    // start case for next concurrency Expression in list
    @Override
    public void caseANextConcurrencyExpression(ANextConcurrencyExpression node) {
        // ConcurrencyExpression is visited before Semicolon, the same inverted pair as
        // caseANextMetaExpression.
        inANextConcurrencyExpression(node);

        if (node.getConcurrencyExpression() != null) node.getConcurrencyExpression().apply(this);

        if (node.getSemicolon() != null) node.getSemicolon().apply(this);

        outANextConcurrencyExpression(node);
    }

    public void inAConcurrencyExpression(AConcurrencyExpression node) { defaultIn(node); }
    public void outAConcurrencyExpression(AConcurrencyExpression node) { defaultOut(node); }

    // start case for concurrency Expression
    @Override
    public void caseAConcurrencyExpression(AConcurrencyExpression node) {
        // Visits NextActivity before Activity. Because the next child holds a whole
        // ConcurrencyExpression, a chain a1 op a2 op a3 is walked from its far end: a3, op, a2,
        // op, a1.
        inAConcurrencyExpression(node);

        if (node.getNextActivity() != null) node.getNextActivity().apply(this);

        if (node.getActivity() != null) node.getActivity().apply(this);

        outAConcurrencyExpression(node);
    }

    public void inANextActivity(ANextActivity node) { defaultIn(node); }
    public void outANextActivity(ANextActivity node) { defaultOut(node); }

    // start case for next activity in the list
    @Override
    public void caseANextActivity(ANextActivity node) {
        // Visits the nested ConcurrencyExpression before the ConcurrencyOp.
        inANextActivity(node);

        if (node.getConcurrencyExpression() != null) node.getConcurrencyExpression().apply(this);

        if (node.getConcurrencyOp() != null) node.getConcurrencyOp().apply(this);

        outANextActivity(node);
    }

    public void inASingleActivity(ASingleActivity node) { defaultIn(node); }
    public void outASingleActivity(ASingleActivity node) { defaultOut(node); }

    // start case for single activity
    @Override
    public void caseASingleActivity(ASingleActivity node) {
        inASingleActivity(node);

        // Forwards to ActivityDecl when present.
        if (node.getActivityDecl() != null) node.getActivityDecl().apply(this);

        outASingleActivity(node);
    }

    public void inAParenthActivity(AParenthActivity node) { defaultIn(node); }
    public void outAParenthActivity(AParenthActivity node) { defaultOut(node); }

    // start case for parenthesized activity
    @Override
    public void caseAParenthActivity(AParenthActivity node) {
        inAParenthActivity(node);

        // Visits RPar, the inner ConcurrencyExpression and LPar.
        if (node.getRPar() != null) node.getRPar().apply(this);

        if (node.getConcurrencyExpression() != null) node.getConcurrencyExpression().apply(this);

        if (node.getLPar() != null) node.getLPar().apply(this);

        outAParenthActivity(node);
    }

    public void inAActivityDecl(AActivityDecl node) { defaultIn(node); }
    public void outAActivityDecl(AActivityDecl node) { defaultOut(node); }

    // start case for Activity declaration
    @Override
    public void caseAActivityDecl(AActivityDecl node) {
        // Ident is visited first, then the NextActivityPrefix list last-first, then
        // ActivityPrefix; for a.b.c.name held as prefix a with next prefixes [.b] [.c] the order
        // is name, c, b, a.
        inAActivityDecl(node);

        if (node.getIdent() != null) node.getIdent().apply(this);

        {
            Object[] temp = node.getNextActivityPrefix().toArray();
            for (int i = temp.length - 1; i >= 0; i--) {
                ((PNextActivityPrefix) temp[i]).apply(this);
            }
        }

        if (node.getActivityPrefix() != null) node.getActivityPrefix().apply(this);

        outAActivityDecl(node);
    }

    public void inAActivityPrefix(AActivityPrefix node) { defaultIn(node); }
    public void outAActivityPrefix(AActivityPrefix node) { defaultOut(node); }

    // start case for path element with prefix
    @Override
    public void caseAActivityPrefix(AActivityPrefix node) {
        // Visits Dot before Path.
        inAActivityPrefix(node);

        if (node.getDot() != null) node.getDot().apply(this);

        if (node.getPath() != null) node.getPath().apply(this);

        outAActivityPrefix(node);
    }

    public void inANextActivityPrefix(ANextActivityPrefix node) { defaultIn(node); }
    public void outANextActivityPrefix(ANextActivityPrefix node) { defaultOut(node); }

    // start case for path element with prefix
    @Override
    public void caseANextActivityPrefix(ANextActivityPrefix node) {
        // Visits Dot before Ident.
        inANextActivityPrefix(node);

        if (node.getDot() != null) node.getDot().apply(this);

        if (node.getIdent() != null) node.getIdent().apply(this);

        outANextActivityPrefix(node);
    }

    public void inAFormalCallDecl(AFormalCallDecl node) { defaultIn(node); }
    public void outAFormalCallDecl(AFormalCallDecl node) { defaultOut(node); }

    // start case for formal callTypeDecl
    @Override
    public void caseAFormalCallDecl(AFormalCallDecl node) {
        // Visits RPar, FormalParameters, LPar and IdentOrPath, so the declared name is the last
        // child seen.
        inAFormalCallDecl(node);

        if (node.getRPar() != null) node.getRPar().apply(this);

        if (node.getFormalParameters() != null) node.getFormalParameters().apply(this);

        if (node.getLPar() != null) node.getLPar().apply(this);

        if (node.getIdentOrPath() != null) node.getIdentOrPath().apply(this);

        outAFormalCallDecl(node);
    }

    public void inACompTypeFormalCallDecl(ACompTypeFormalCallDecl node) { defaultIn(node); }
    public void outACompTypeFormalCallDecl(ACompTypeFormalCallDecl node) { defaultOut(node); }

    // start case for formal call decl with inheritance
    @Override
    public void caseACompTypeFormalCallDecl(ACompTypeFormalCallDecl node) {
        // Visits ExtendsType before FormalCallDecl, so the inherited types are seen ahead of the
        // call declaration.
        inACompTypeFormalCallDecl(node);

        if (node.getExtendsType() != null) node.getExtendsType().apply(this);

        if (node.getFormalCallDecl() != null) node.getFormalCallDecl().apply(this);

        outACompTypeFormalCallDecl(node);
    }

    public void inAFormalParameters(AFormalParameters node) { defaultIn(node); }
    public void outAFormalParameters(AFormalParameters node) { defaultOut(node); }

    /**
     * Walks the FormalParamTail list last-first and then the leading FormalParam; three parameters
     * p0, p1, p2 are visited as p2, p1, p0.
     */
    @Override
    public void caseAFormalParameters(AFormalParameters node) {
        inAFormalParameters(node);

        {
            Object[] temp = node.getFormalParamTail().toArray();
            for (int i = temp.length - 1; i >= 0; i--) {
                ((PFormalParamTail) temp[i]).apply(this);
            }
        }

        if (node.getFormalParam() != null) node.getFormalParam().apply(this);

        outAFormalParameters(node);
    }

    public void inAFormalParamTail(AFormalParamTail node) { defaultIn(node); }
    public void outAFormalParamTail(AFormalParamTail node) { defaultOut(node); }

    /**
     * Visits FormalParam before its Comma.
     */
    @Override
    public void caseAFormalParamTail(AFormalParamTail node) {
        inAFormalParamTail(node);

        if (node.getFormalParam() != null) node.getFormalParam().apply(this);

        if (node.getComma() != null) node.getComma().apply(this);

        outAFormalParamTail(node);
    }

    public void inAFormalParam(AFormalParam node) { defaultIn(node); }
    public void outAFormalParam(AFormalParam node) { defaultOut(node); }

    /**
     * Visits Ident before TypeDecl, so the parameter name is seen before its type.
     */
    @Override
    public void caseAFormalParam(AFormalParam node) {
        inAFormalParam(node);

        if (node.getIdent() != null) node.getIdent().apply(this);

        if (node.getTypeDecl() != null) node.getTypeDecl().apply(this);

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
     * Has only the Int child; this and the following type declarations each wrap one child.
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

    /**
     * Has only the Real child.
     */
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

    /**
     * Has only the String child.
     */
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

    /**
     * Has only the Boolean child.
     */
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

    /**
     * Has only the Domain child.
     */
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
     * Visits SetType before Set.
     */
    public void caseASetTypeDecl(ASetTypeDecl node)
    {
        inASetTypeDecl(node);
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

    /**
     * Visits SetType before Subject.
     */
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

    /**
     * Visits SetType before Target.
     */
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

    /**
     * Visits SetType before Grantee.
     */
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

    /**
     * Has only the Event child.
     */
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

    /**
     * Has only the Action child.
     */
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

    /**
     * Has only the Constraint child.
     */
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

    /**
     * Has only the AuthPlus child.
     */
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

    /**
     * Has only the AuthMinus child.
     */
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

    /**
     * Has only the Oblig child.
     */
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

    /**
     * Has only the Refrain child.
     */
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

    /**
     * Has only the DelegPlus child.
     */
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

    /**
     * Has only the DelegMinus child.
     */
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

    /**
     * Has only the Role child.
     */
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

    /**
     * Has only the Rel child.
     */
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

    /**
     * Has only the Group child.
     */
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

    /**
     * Has only the Mstruct child.
     */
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
     * Has only the Meta child.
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

    public void inATypeIdentTypeDecl(ATypeIdentTypeDecl node)
    {
        defaultIn(node);
    }

    public void outATypeIdentTypeDecl(ATypeIdentTypeDecl node)
    {
        defaultOut(node);
    }

    /**
     * Visits TypeIdent before TypeQualifier.
     */
    public void caseATypeIdentTypeDecl(ATypeIdentTypeDecl node)
    {
        inATypeIdentTypeDecl(node);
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

    /**
     * Forwards to IdentOrPath when present.
     */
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

    /**
     * Has only the User child.
     */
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

    /**
     * Has only the Extern child.
     */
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

    /**
     * Visits Gt, Ident and Lt, so the element name is seen between the two angle children.
     */
    public void caseASetType(ASetType node)
    {
        inASetType(node);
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
     * Walks the NextExtendsClause list last-first, then the leading ExtendsClause, then Extends.
     */
    public void caseAExtendsType(AExtendsType node)
    {
        inAExtendsType(node);
        {
            Object temp[] = node.getNextExtendsClause().toArray();
            // The loop body is a single unbraced statement; for clauses c1, c2 the order is c2
            // then c1.
            for(int i = temp.length - 1; i >= 0; i--)
                ((PNextExtendsClause)temp[i]).apply(this);
        }
        if(node.getExtendsClause() != null)
        {
            node.getExtendsClause().apply(this);
        }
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

    /**
     * Forwards to ActualCallDecl when present.
     */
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

    /**
     * Forwards to IdentOrPath when present.
     */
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

    /**
     * Visits ExtendsClause before its Comma.
     */
    public void caseANextExtendsClause(ANextExtendsClause node)
    {
        inANextExtendsClause(node);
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

    /**
     * Visits RPar, ActualParameters, LPar and IdentOrPath, the same shape as caseAFormalCallDecl.
     */
    public void caseAActualCallDecl(AActualCallDecl node)
    {
        inAActualCallDecl(node);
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
     * Walks the ActualParamTail list last-first, then the leading ActualParam.
     */
    public void caseAActualParameters(AActualParameters node)
    {
        inAActualParameters(node);
        {
            Object temp[] = node.getActualParamTail().toArray();
            // Like the extends loop, the body is one unbraced statement; an empty tail list goes
            // straight to the ActualParam check.
            for(int i = temp.length - 1; i >= 0; i--)
                ((PActualParamTail)temp[i]).apply(this);
        }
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

    /**
     * Forwards to Expression when present.
     */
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

    /**
     * Visits RBrk, DomainScopeExpr and LBrk.
     */
    public void caseADseActualParam(ADseActualParam node)
    {
        inADseActualParam(node);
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

    public void inAActualParamTail(AActualParamTail node) { defaultIn(node); }
    public void outAActualParamTail(AActualParamTail node) { defaultOut(node); }
    /**
     * Visits ActualParam before its Comma.
     */
    public void caseAActualParamTail(AActualParamTail node)
    {
        inAActualParamTail(node);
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
    /**
     * Walks the PConstraintDef list last-first, then Constraint.
     */
    public void caseAConstraintBasicCommonElementSpec(AConstraintBasicCommonElementSpec node)
    {
        inAConstraintBasicCommonElementSpec(node);
        {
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
    /**
     * Walks the PExternalSpec list last-first, then Spec.
     */
    public void caseASpecBasicCommonElementSpec(ASpecBasicCommonElementSpec node)
    {
        inASpecBasicCommonElementSpec(node);
        {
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
    /**
     * Forwards to ConstantDef when present.
     */
    public void caseAConstantBasicCommonElementSpec(AConstantBasicCommonElementSpec node)
    {
        inAConstantBasicCommonElementSpec(node);
        if(node.getConstantDef() != null)
        {
            node.getConstantDef().apply(this);
        }
        outAConstantBasicCommonElementSpec(node);
    }

    public void inAImportOrDomainBasicCommonElementSpec(AImportOrDomainBasicCommonElementSpec node) { defaultIn(node); }
    public void outAImportOrDomainBasicCommonElementSpec(AImportOrDomainBasicCommonElementSpec node) { defaultOut(node); }
    /**
     * Forwards to ImportOrDomain when present, reusing the same import and domain cases as
     * top-level specifications.
     */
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
    /**
     * Forwards to the wrapped BasicCommonElementSpec when present.
     */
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
    /**
     * Walks the PEventDef list last-first, then Event.
     */
    public void caseAEventCommonElementSpec(AEventCommonElementSpec node)
    {
        inAEventCommonElementSpec(node);
        {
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
    /**
     * Visits Semicolon, EventExpr, Equals, EventParams and Ident, so the event name is seen after
     * its definition and parameters.
     */
    public void caseAEventDef(AEventDef node)
    {
        inAEventDef(node);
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
    /**
     * Forwards to BasicEvent when present.
     */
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
    /**
     * Visits NextEvent before BasicEvent; the next child holds a further EventExpr through
     * AOpNextEvent, so a chain e1 op e2 op e3 is walked from e3 back to e1.
     */
    public void caseANextEventExpr(ANextEventExpr node)
    {
        inANextEventExpr(node);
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
    /**
     * Visits EventExpr, Star and then IntValue.
     */
    public void caseAMultipleEventExpr(AMultipleEventExpr node)
    {
        inAMultipleEventExpr(node);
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
    /**
     * Visits seven children in the order E3, ExclMark, RBra, E2, Semicolon, E1, LBra.
     */
    public void caseANoInterEventExpr(ANoInterEventExpr node)
    {
        inANoInterEventExpr(node);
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
    /**
     * Visits EventExpr before EventOp, so the operator comes after everything to its right.
     */
    public void caseAOpNextEvent(AOpNextEvent node)
    {
        inAOpNextEvent(node);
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
    /**
     * Visits IntValue before Plus.
     */
    public void caseATimeNextEvent(ATimeNextEvent node)
    {
        inATimeNextEvent(node);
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
    /**
     * Has only the AmperAmper child.
     */
    public void caseAAmperEventOp(AAmperEventOp node)
    {
        inAAmperEventOp(node);
        if(node.getAmperAmper() != null)
        {
            node.getAmperAmper().apply(this);
        }
        outAAmperEventOp(node);
    }

    public void inABarEventOp(ABarEventOp node) { defaultIn(node); }
    public void outABarEventOp(ABarEventOp node) { defaultOut(node); }
    /**
     * Has only the Bar child.
     */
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
    /**
     * Has only the Arrow child.
     */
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
    /**
     * Visits RPar, EventExpr and LPar.
     */
    public void caseAParenthBasicEvent(AParenthBasicEvent node)
    {
        inAParenthBasicEvent(node);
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
    /**
     * Visits AuthParametersDecl before Ident, reusing the parameter declaration case written for
     * authorisation actions.
     */
    public void caseAIdentBasicEvent(AIdentBasicEvent node)
    {
        inAIdentBasicEvent(node);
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
    /**
     * Visits ActionCall, Dot and Ident.
     */
    public void caseATimerBasicEvent(ATimerBasicEvent node)
    {
        inATimerBasicEvent(node);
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
    /**
     * Visits RBrk, Expression and LBrk.
     */
    public void caseAExprBasicEvent(AExprBasicEvent node)
    {
        inAExprBasicEvent(node);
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
    /**
     * Visits RPar, FormalParameters and LPar.
     */
    public void caseAEventParams(AEventParams node)
    {
        inAEventParams(node);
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
    /**
     * Visits Semicolon, ConstraintSpec, Equals, ConstraintParams and Ident, the same layout as
     * caseAEventDef.
     */
    public void caseAConstraintDef(AConstraintDef node)
    {
        inAConstraintDef(node);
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
    /**
     * Visits RPar, FormalParameters and LPar.
     */
    public void caseAConstraintParams(AConstraintParams node)
    {
        inAConstraintParams(node);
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
    /**
     * Forwards to Expression when present.
     */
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
    /**
     * Forwards to ConstantDefAux when present.
     */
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
    /**
     * Walks the PBasicConstAssign list last-first, then Int; assignments k0, k1 are visited as k1,
     * k0.
     */
    public void caseAIntConstantDefAux(AIntConstantDefAux node)
    {
        inAIntConstantDefAux(node);
        {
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
    /**
     * Walks the PBasicConstAssign list last-first, then Real.
     */
    public void caseARealConstantDefAux(ARealConstantDefAux node)
    {
        inARealConstantDefAux(node);
        {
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
    /**
     * Walks the PBasicConstAssign list last-first, then String.
     */
    public void caseAStringConstantDefAux(AStringConstantDefAux node)
    {
        inAStringConstantDefAux(node);
        {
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
    /**
     * Walks the PBasicConstAssign list last-first, then Boolean.
     */
    public void caseABooleanConstantDefAux(ABooleanConstantDefAux node)
    {
        inABooleanConstantDefAux(node);
        {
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
    /**
     * Walks the PSetConstAssign list last-first, then SetType and Set, so the set's element type
     * is seen before the Set child.
     */
    public void caseASetConstantDefAux(ASetConstantDefAux node)
    {
        inASetConstantDefAux(node);
        {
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

    public void inAExternTypeConstantDefAux(AExternTypeConstantDefAux node) { defaultIn(node); }
    public void outAExternTypeConstantDefAux(AExternTypeConstantDefAux node) { defaultOut(node); }


    /**
     * Walks the PTypeConstAssign list last-first, then TypeIdent and Extern.
     */
    public void caseAExternTypeConstantDefAux(AExternTypeConstantDefAux node)
    {
        inAExternTypeConstantDefAux(node);
        {
            Object temp[] = node.getTypeConstAssign().toArray();
            for(int i = temp.length - 1; i >= 0; i--) {
                ((PTypeConstAssign) temp[i]).apply(this);
            }
        }
        if(node.getTypeIdent() != null) {
            node.getTypeIdent().apply(this);
        }
        if(node.getExtern() != null) {
            node.getExtern().apply(this);
        }
        outAExternTypeConstantDefAux(node);
    }

    public void inAUserTypeConstantDefAux(AUserTypeConstantDefAux node)
    {
        defaultIn(node);
    }

    public void outAUserTypeConstantDefAux(AUserTypeConstantDefAux node)
    {
        defaultOut(node);
    }

    /**
     * Same as the extern form with User in place of Extern: PTypeConstAssign list last-first,
     * TypeIdent, User.
     */
    public void caseAUserTypeConstantDefAux(AUserTypeConstantDefAux node)
    {
        inAUserTypeConstantDefAux(node);
        {
            Object temp[] = node.getTypeConstAssign().toArray();
            for(int i = temp.length - 1; i >= 0; i--) {
                ((PTypeConstAssign) temp[i]).apply(this);
            }
        }
        if(node.getTypeIdent() != null) {
            node.getTypeIdent().apply(this);
        }
        if(node.getUser() != null) {
            node.getUser().apply(this);
        }
        outAUserTypeConstantDefAux(node);
    }

    public void inABasicConstAssign(ABasicConstAssign node)
    {
        defaultIn(node);
    }

    public void outABasicConstAssign(ABasicConstAssign node)
    {
        defaultOut(node);
    }

    /**
     * Visits Semicolon, Expression, Equals and Ident.
     */
    public void caseABasicConstAssign(ABasicConstAssign node)
    {
        inABasicConstAssign(node);
        if(node.getSemicolon() != null) {
            node.getSemicolon().apply(this);
        }
        if(node.getExpression() != null) {
            node.getExpression().apply(this);
        }
        if(node.getEquals() != null) {
            node.getEquals().apply(this);
        }
        if(node.getIdent() != null) {
            node.getIdent().apply(this);
        }
        outABasicConstAssign(node);
    }

    public void inASetConstAssign(ASetConstAssign node)
    {
        defaultIn(node);
    }

    public void outASetConstAssign(ASetConstAssign node)
    {
        defaultOut(node);
    }

    /**
     * Visits Semicolon, DomainScopeExpr, Equals and Ident, differing from the basic assignment
     * only in its value child.
     */
    public void caseASetConstAssign(ASetConstAssign node)
    {
        inASetConstAssign(node);
        if(node.getSemicolon() != null) {
            node.getSemicolon().apply(this);
        }
        if(node.getDomainScopeExpr() != null) {
            node.getDomainScopeExpr().apply(this);
        }
        if(node.getEquals() != null) {
            node.getEquals().apply(this);
        }
        if(node.getIdent() != null) {
            node.getIdent().apply(this);
        }
        outASetConstAssign(node);
    }

    public void inATypeConstAssign(ATypeConstAssign node)
    {
        defaultIn(node);
    }

    public void outATypeConstAssign(ATypeConstAssign node)
    {
        defaultOut(node);
    }

    /**
     * Visits Semicolon, Expression, Equals and Ident.
     */
    public void caseATypeConstAssign(ATypeConstAssign node)
    {
        inATypeConstAssign(node);
        if(node.getSemicolon() != null) {
            node.getSemicolon().apply(this);
        }
        if(node.getExpression() != null) {
            node.getExpression().apply(this);
        }
        if(node.getEquals() != null) {
            node.getEquals().apply(this);
        }
        if(node.getIdent() != null) {
            node.getIdent().apply(this);
        }
        outATypeConstAssign(node);
    }

    public void inAExternalSpec(AExternalSpec node)
    {
        defaultIn(node);
    }

    public void outAExternalSpec(AExternalSpec node)
    {
        defaultOut(node);
    }

    /**
     * Visits Semicolon, SpecSeq and Ident.
     */
    public void caseAExternalSpec(AExternalSpec node)
    {
        inAExternalSpec(node);
        if(node.getSemicolon() != null) {
            node.getSemicolon().apply(this);
        }
        if(node.getSpecSeq() != null) {
            node.getSpecSeq().apply(this);
        }
        if(node.getIdent() != null) {
            node.getIdent().apply(this);
        }
        outAExternalSpec(node);
    }

    public void inAImportStatement(AImportStatement node)
    {
        defaultIn(node);
    }

    public void outAImportStatement(AImportStatement node)
    {
        defaultOut(node);
    }

    /**
     * Walks the PImportPath list last-first, then Import; paths p0, p1 are visited as p1, p0.
     */
    public void caseAImportStatement(AImportStatement node)
    {
        inAImportStatement(node);
        {
            Object temp[] = node.getImportPath().toArray();
            for(int i = temp.length - 1; i >= 0; i--) {
                ((PImportPath) temp[i]).apply(this);
            }
        }
        if(node.getImport() != null) {
            node.getImport().apply(this);
        }
        outAImportStatement(node);
    }

    public void inAPathImportPath(APathImportPath node)
    {
        defaultIn(node);
    }

    public void outAPathImportPath(APathImportPath node)
    {
        defaultOut(node);
    }

    /**
     * Visits Semicolon before Path.
     */
    public void caseAPathImportPath(APathImportPath node)
    {
        inAPathImportPath(node);
        if(node.getSemicolon() != null) {
            node.getSemicolon().apply(this);
        }
        if(node.getPath() != null) {
            node.getPath().apply(this);
        }
        outAPathImportPath(node);
    }

    public void inAIdentImportPath(AIdentImportPath node)
    {
        defaultIn(node);
    }

    public void outAIdentImportPath(AIdentImportPath node)
    {
        defaultOut(node);
    }

    /**
     * Visits Semicolon before Ident.
     */
    public void caseAIdentImportPath(AIdentImportPath node)
    {
        inAIdentImportPath(node);
        if(node.getSemicolon() != null) {
            node.getSemicolon().apply(this);
        }
        if(node.getIdent() != null) {
            node.getIdent().apply(this);
        }
        outAIdentImportPath(node);
    }

    public void inADomainStatement(ADomainStatement node)
    {
        defaultIn(node);
    }

    public void outADomainStatement(ADomainStatement node)
    {
        defaultOut(node);
    }

    /**
     * Walks the PDomainStatementBody list last-first, then Domain.
     */
    public void caseADomainStatement(ADomainStatement node)
    {
        inADomainStatement(node);
        {
            Object temp[] = node.getDomainStatementBody().toArray();
            for(int i = temp.length - 1; i >= 0; i--) {
                ((PDomainStatementBody) temp[i]).apply(this);
            }
        }
        if(node.getDomain() != null) {
            node.getDomain().apply(this);
        }
        outADomainStatement(node);
    }

    public void inAVarDeclDomainStatementBody(AVarDeclDomainStatementBody node)
    {
        defaultIn(node);
    }

    public void outAVarDeclDomainStatementBody(AVarDeclDomainStatementBody node)
    {
        defaultOut(node);
    }

    /**
     * Visits Semicolon, Path, Equals and Ident.
     */
    public void caseAVarDeclDomainStatementBody(AVarDeclDomainStatementBody node)
    {
        inAVarDeclDomainStatementBody(node);
        if(node.getSemicolon() != null) {
            node.getSemicolon().apply(this);
        }
        if(node.getPath() != null) {
            node.getPath().apply(this);
        }
        if(node.getEquals() != null) {
            node.getEquals().apply(this);
        }
        if(node.getIdent() != null) {
            node.getIdent().apply(this);
        }
        outAVarDeclDomainStatementBody(node);
    }

    public void inADeclDomainStatementBody(ADeclDomainStatementBody node)
    {
        defaultIn(node);
    }

    public void outADeclDomainStatementBody(ADeclDomainStatementBody node)
    {
        defaultOut(node);
    }

    /**
     * Visits Semicolon before Path.
     */
    public void caseADeclDomainStatementBody(ADeclDomainStatementBody node)
    {
        inADeclDomainStatementBody(node);
        if(node.getSemicolon() != null) {
            node.getSemicolon().apply(this);
        }
        if(node.getPath() != null) {
            node.getPath().apply(this);
        }
        outADeclDomainStatementBody(node);
    }

    public void inALibActionDomainStatementBody(ALibActionDomainStatementBody node)
    {
        defaultIn(node);
    }

    public void outALibActionDomainStatementBody(ALibActionDomainStatementBody node)
    {
        defaultOut(node);
    }

    /**
     * Visits Semicolon, ActionCall, Dot and Ident.
     */
    public void caseALibActionDomainStatementBody(ALibActionDomainStatementBody node)
    {
        inALibActionDomainStatementBody(node);
        if(node.getSemicolon() != null) {
            node.getSemicolon().apply(this);
        }
        if(node.getActionCall() != null) {
            node.getActionCall().apply(this);
        }
        if(node.getDot() != null) {
            node.getDot().apply(this);
        }
        if(node.getIdent() != null) {
            node.getIdent().apply(this);
        }
        outALibActionDomainStatementBody(node);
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
     * Forwards to the wrapped BasicDomainScopeExpr when present.
     */
    public void caseABasicDomainScopeExpr(ABasicDomainScopeExpr node)
    {
        inABasicDomainScopeExpr(node);
        if(node.getBasicDomainScopeExpr() != null) {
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
     * Visits NextDomainScopeExpr before BasicDomainScopeExpr. Since the next child holds a full
     * DomainScopeExpr through caseANextDomainScopeExpr, d1 + d2 - d3 is walked as d3, -, d2, +,
     * d1.
     */
    public void caseACompositeDomainScopeExpr(ACompositeDomainScopeExpr node)
    {
        inACompositeDomainScopeExpr(node);
        if(node.getNextDomainScopeExpr() != null) {
            node.getNextDomainScopeExpr().apply(this);
        }
        if(node.getBasicDomainScopeExpr() != null) {
            node.getBasicDomainScopeExpr().apply(this);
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

    public void caseANextDomainScopeExpr(ANextDomainScopeExpr node)
    {
        inANextDomainScopeExpr(node);
        // The right-hand DomainScopeExpr is visited before the DomainOp joining it to the left
        // side.
        if(node.getDomainScopeExpr() != null) {
            node.getDomainScopeExpr().apply(this);
        }
        if(node.getDomainOp() != null) {
            node.getDomainOp().apply(this);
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

    /**
     * Forwards to DomainObject when present.
     */
    public void caseADomainObjectBasicDomainScopeExpr(ADomainObjectBasicDomainScopeExpr node)
    {
        inADomainObjectBasicDomainScopeExpr(node);
        if(node.getDomainObject() != null) {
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
     * Visits RBra, DomainObject and LBra.
     */
    public void caseASingleObjBasicDomainScopeExpr(ASingleObjBasicDomainScopeExpr node)
    {
        inASingleObjBasicDomainScopeExpr(node);
        if(node.getRBra() != null) {
            node.getRBra().apply(this);
        }
        if(node.getDomainObject() != null) {
            node.getDomainObject().apply(this);
        }
        if(node.getLBra() != null) {
            node.getLBra().apply(this);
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
     * Visits DomainObject, IntValue and Star.
     */
    public void caseAStarBasicDomainScopeExpr(AStarBasicDomainScopeExpr node)
    {
        inAStarBasicDomainScopeExpr(node);
        if(node.getDomainObject() != null) {
            node.getDomainObject().apply(this);
        }
        if(node.getIntValue() != null) {
            node.getIntValue().apply(this);
        }
        if(node.getStar() != null) {
            node.getStar().apply(this);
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
     * Visits DomainObject, IntValue and AtSign, the same layout as the star form.
     */
    public void caseAAtSignBasicDomainScopeExpr(AAtSignBasicDomainScopeExpr node)
    {
        inAAtSignBasicDomainScopeExpr(node);
        if(node.getDomainObject() != null) {
            node.getDomainObject().apply(this);
        }
        if(node.getIntValue() != null) {
            node.getIntValue().apply(this);
        }
        if(node.getAtSign() != null) {
            node.getAtSign().apply(this);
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
     * Visits RPar, the inner DomainScopeExpr and LPar.
     */
    public void caseAParBasicDomainScopeExpr(AParBasicDomainScopeExpr node)
    {
        inAParBasicDomainScopeExpr(node);
        if(node.getRPar() != null) {
            node.getRPar().apply(this);
        }
        if(node.getDomainScopeExpr() != null) {
            node.getDomainScopeExpr().apply(this);
        }
        if(node.getLPar() != null) {
            node.getLPar().apply(this);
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
     * Has only the Plus child.
     */
    public void caseAPlusDomainOp(APlusDomainOp node)
    {
        inAPlusDomainOp(node);
        if(node.getPlus() != null) {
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

    /**
     * Has only the Minus child.
     */
    public void caseAMinusDomainOp(AMinusDomainOp node)
    {
        inAMinusDomainOp(node);
        if(node.getMinus() != null) {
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

    /**
     * Has only the Caret child.
     */
    public void caseAIntersectDomainOp(AIntersectDomainOp node)
    {
        inAIntersectDomainOp(node);
        if(node.getCaret() != null) {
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
     * Walks the NextDomainObject list last-first, then IdentOrPath; for a root with next elements
     * n1, n2 the order is n2, n1, root.
     */
    public void caseADomainObject(ADomainObject node)
    {
        inADomainObject(node);
        {
            Object temp[] = node.getNextDomainObject().toArray();
            for(int i = temp.length - 1; i >= 0; i--) {
                ((PNextDomainObject) temp[i]).apply(this);
            }
        }
        if(node.getIdentOrPath() != null) {
            node.getIdentOrPath().apply(this);
        }
        outADomainObject(node);
    }

    public void inAObjAttrNextDomainObject(AObjAttrNextDomainObject node)
    {
        defaultIn(node);
    }

    public void outAObjAttrNextDomainObject(AObjAttrNextDomainObject node)
    {
        defaultOut(node);
    }

    /**
     * Visits ObjectAttr before Dot.
     */
    public void caseAObjAttrNextDomainObject(AObjAttrNextDomainObject node)
    {
        inAObjAttrNextDomainObject(node);
        if(node.getObjectAttr() != null) {
            node.getObjectAttr().apply(this);
        }
        if(node.getDot() != null) {
            node.getDot().apply(this);
        }
        outAObjAttrNextDomainObject(node);
    }

    public void inAActionCallNextDomainObject(AActionCallNextDomainObject node)
    {
        defaultIn(node);
    }

    public void outAActionCallNextDomainObject(AActionCallNextDomainObject node)
    {
        defaultOut(node);
    }

    /**
     * Visits ActionCall before Dot.
     */
    public void caseAActionCallNextDomainObject(AActionCallNextDomainObject node)
    {
        inAActionCallNextDomainObject(node);
        if(node.getActionCall() != null) {
            node.getActionCall().apply(this);
        }
        if(node.getDot() != null) {
            node.getDot().apply(this);
        }
        outAActionCallNextDomainObject(node);
    }

    public void inAArrowNextDomainObject(AArrowNextDomainObject node)
    {
        defaultIn(node);
    }

    public void outAArrowNextDomainObject(AArrowNextDomainObject node)
    {
        defaultOut(node);
    }

    /**
     * Visits FeatureCall before Arrow.
     */
    public void caseAArrowNextDomainObject(AArrowNextDomainObject node)
    {
        inAArrowNextDomainObject(node);
        if(node.getFeatureCall() != null) {
            node.getFeatureCall().apply(this);
        }
        if(node.getArrow() != null) {
            node.getArrow().apply(this);
        }
        outAArrowNextDomainObject(node);
    }

    public void inASubjectObjectAttr(ASubjectObjectAttr node)
    {
        defaultIn(node);
    }

    public void outASubjectObjectAttr(ASubjectObjectAttr node)
    {
        defaultOut(node);
    }

    /**
     * Has only the Subject child.
     */
    public void caseASubjectObjectAttr(ASubjectObjectAttr node)
    {
        inASubjectObjectAttr(node);
        if(node.getSubject() != null) {
            node.getSubject().apply(this);
        }
        outASubjectObjectAttr(node);
    }

    public void inATargetObjectAttr(ATargetObjectAttr node)
    {
        defaultIn(node);
    }

    public void outATargetObjectAttr(ATargetObjectAttr node)
    {
        defaultOut(node);
    }

    /**
     * Has only the Target child.
     */
    public void caseATargetObjectAttr(ATargetObjectAttr node)
    {
        inATargetObjectAttr(node);
        if(node.getTarget() != null) {
            node.getTarget().apply(this);
        }
        outATargetObjectAttr(node);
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
     * Forwards to Ident when present.
     */
    public void caseAIdentIdentOrPath(AIdentIdentOrPath node)
    {
        inAIdentIdentOrPath(node);
        if(node.getIdent() != null)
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
     * Forwards to Path when present.
     */
    public void caseAPathIdentOrPath(APathIdentOrPath node)
    {
        inAPathIdentOrPath(node);
        if(node.getPath() != null)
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
     * Forwards to the AbsPath child when present.
     */
    public void caseAAbsPath(AAbsPath node)
    {
        inAAbsPath(node);
        if(node.getAbsPath() != null)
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
     * Forwards to the RelPath child when present.
     */
    public void caseARelPath(ARelPath node)
    {
        inARelPath(node);
        if(node.getRelPath() != null)
        {
            node.getRelPath().apply(this);
        }
        outARelPath(node);
    }

    public void inAExpression(AExpression node)
    {
        defaultIn(node);
    }

    public void outAExpression(AExpression node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to LogicalExpression when present; the expression cases that follow descend through
     * relational, additive and multiplicative levels.
     */
    public void caseAExpression(AExpression node)
    {
        inAExpression(node);
        if(node.getLogicalExpression() != null)
        {
            node.getLogicalExpression().apply(this);
        }
        outAExpression(node);
    }

    public void inAIfExpression(AIfExpression node)
    {
        defaultIn(node);
    }

    public void outAIfExpression(AIfExpression node)
    {
        defaultOut(node);
    }

    /**
     * Visits Endif, ElseBranch, Else, ThenBranch, Then, IfBranch and If, so the condition is seen
     * after both branches.
     */
    public void caseAIfExpression(AIfExpression node)
    {
        inAIfExpression(node);
        if(node.getEndif() != null)
        {
            node.getEndif().apply(this);
        }
        if(node.getElseBranch() != null)
        {
            node.getElseBranch().apply(this);
        }
        if(node.getElse() != null)
        {
            node.getElse().apply(this);
        }
        if(node.getThenBranch() != null)
        {
            node.getThenBranch().apply(this);
        }
        if(node.getThen() != null)
        {
            node.getThen().apply(this);
        }
        if(node.getIfBranch() != null)
        {
            node.getIfBranch().apply(this);
        }
        if(node.getIf() != null)
        {
            node.getIf().apply(this);
        }
        outAIfExpression(node);
    }

    public void inALogicalExpression(ALogicalExpression node)
    {
        defaultIn(node);
    }

    public void outALogicalExpression(ALogicalExpression node)
    {
        defaultOut(node);
    }

    /**
     * Walks the NextLogicalExpression list last-first, then the leading RelationalExpression; p
     * and q or r is visited as r, or, q, and, p.
     */
    public void caseALogicalExpression(ALogicalExpression node)
    {
        inALogicalExpression(node);
        {
            Object temp[] = node.getNextLogicalExpression().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PNextLogicalExpression)temp[i]).apply(this);
            }
        }
        if(node.getRelationalExpression() != null)
        {
            node.getRelationalExpression().apply(this);
        }
        outALogicalExpression(node);
    }

    public void inANextLogicalExpression(ANextLogicalExpression node)
    {
        defaultIn(node);
    }

    public void outANextLogicalExpression(ANextLogicalExpression node)
    {
        defaultOut(node);
    }

    /**
     * Visits RelationalExpression before LogicalOperator.
     */
    public void caseANextLogicalExpression(ANextLogicalExpression node)
    {
        inANextLogicalExpression(node);
        if(node.getRelationalExpression() != null)
        {
            node.getRelationalExpression().apply(this);
        }
        if(node.getLogicalOperator() != null)
        {
            node.getLogicalOperator().apply(this);
        }
        outANextLogicalExpression(node);
    }

    public void inARelationalExpression(ARelationalExpression node)
    {
        defaultIn(node);
    }

    public void outARelationalExpression(ARelationalExpression node)
    {
        defaultOut(node);
    }

    /**
     * NextRelationalExpression is a single child here, not a list, and is visited before
     * AddExpression.
     */
    public void caseARelationalExpression(ARelationalExpression node)
    {
        inARelationalExpression(node);
        if(node.getNextRelationalExpression() != null)
        {
            node.getNextRelationalExpression().apply(this);
        }
        if(node.getAddExpression() != null)
        {
            node.getAddExpression().apply(this);
        }
        outARelationalExpression(node);
    }

    public void inANextRelationalExpression(ANextRelationalExpression node)
    {
        defaultIn(node);
    }

    public void outANextRelationalExpression(ANextRelationalExpression node)
    {
        defaultOut(node);
    }

    /**
     * Visits AddExpression before RelationalOperator.
     */
    public void caseANextRelationalExpression(ANextRelationalExpression node)
    {
        inANextRelationalExpression(node);
        if(node.getAddExpression() != null)
        {
            node.getAddExpression().apply(this);
        }
        if(node.getRelationalOperator() != null)
        {
            node.getRelationalOperator().apply(this);
        }
        outANextRelationalExpression(node);
    }

    public void inAAddExpression(AAddExpression node)
    {
        defaultIn(node);
    }

    public void outAAddExpression(AAddExpression node)
    {
        defaultOut(node);
    }

    /**
     * Walks the NextAddExpression list last-first, then MultExpression. Example: x + y * z, held
     * as mult x with one next element (+, y * z), is visited as z, *, y, +, x, the exact reverse
     * of the input.
     */
    public void caseAAddExpression(AAddExpression node)
    {
        inAAddExpression(node);
        {
            Object temp[] = node.getNextAddExpression().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PNextAddExpression)temp[i]).apply(this);
            }
        }
        if(node.getMultExpression() != null)
        {
            node.getMultExpression().apply(this);
        }
        outAAddExpression(node);
    }

    public void inANextAddExpression(ANextAddExpression node)
    {
        defaultIn(node);
    }

    public void outANextAddExpression(ANextAddExpression node)
    {
        defaultOut(node);
    }

    /**
     * Visits MultExpression before AddOperator.
     */
    public void caseANextAddExpression(ANextAddExpression node)
    {
        inANextAddExpression(node);
        if(node.getMultExpression() != null)
        {
            node.getMultExpression().apply(this);
        }
        if(node.getAddOperator() != null)
        {
            node.getAddOperator().apply(this);
        }
        outANextAddExpression(node);
    }

    public void inAMultExpression(AMultExpression node)
    {
        defaultIn(node);
    }

    public void outAMultExpression(AMultExpression node)
    {
        defaultOut(node);
    }

    /**
     * Walks the NextMultExpression list last-first, then UnaryExpression.
     */
    public void caseAMultExpression(AMultExpression node)
    {
        inAMultExpression(node);
        {
            Object temp[] = node.getNextMultExpression().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PNextMultExpression)temp[i]).apply(this);
            }
        }
        if(node.getUnaryExpression() != null)
        {
            node.getUnaryExpression().apply(this);
        }
        outAMultExpression(node);
    }

    public void inANextMultExpression(ANextMultExpression node)
    {
        defaultIn(node);
    }

    public void outANextMultExpression(ANextMultExpression node)
    {
        defaultOut(node);
    }

    /**
     * Visits UnaryExpression before MultOperator.
     */
    public void caseANextMultExpression(ANextMultExpression node)
    {
        inANextMultExpression(node);
        if(node.getUnaryExpression() != null)
        {
            node.getUnaryExpression().apply(this);
        }
        if(node.getMultOperator() != null)
        {
            node.getMultOperator().apply(this);
        }
        outANextMultExpression(node);
    }

    public void inAUnaryUnaryExpression(AUnaryUnaryExpression node)
    {
        defaultIn(node);
    }

    public void outAUnaryUnaryExpression(AUnaryUnaryExpression node)
    {
        defaultOut(node);
    }

    /**
     * Visits PostfixExpression before UnaryOperator, so in -x the operand comes first.
     */
    public void caseAUnaryUnaryExpression(AUnaryUnaryExpression node)
    {
        inAUnaryUnaryExpression(node);
        if(node.getPostfixExpression() != null)
        {
            node.getPostfixExpression().apply(this);
        }
        if(node.getUnaryOperator() != null)
        {
            node.getUnaryOperator().apply(this);
        }
        outAUnaryUnaryExpression(node);
    }

    public void inAPostfixUnaryExpression(APostfixUnaryExpression node)
    {
        defaultIn(node);
    }

    public void outAPostfixUnaryExpression(APostfixUnaryExpression node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to PostfixExpression when present.
     */
    public void caseAPostfixUnaryExpression(APostfixUnaryExpression node)
    {
        inAPostfixUnaryExpression(node);
        if(node.getPostfixExpression() != null)
        {
            node.getPostfixExpression().apply(this);
        }
        outAPostfixUnaryExpression(node);
    }

    public void inAPostfixExpression(APostfixExpression node)
    {
        defaultIn(node);
    }

    public void outAPostfixExpression(APostfixExpression node)
    {
        defaultOut(node);
    }

    /**
     * Walks the NextPostfixExpression list last-first, then PrimaryExpression; a.f().g() visits
     * the last call before the first and a last of all.
     */
    public void caseAPostfixExpression(APostfixExpression node)
    {
        inAPostfixExpression(node);
        {
            Object temp[] = node.getNextPostfixExpression().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PNextPostfixExpression)temp[i]).apply(this);
            }
        }
        if(node.getPrimaryExpression() != null)
        {
            node.getPrimaryExpression().apply(this);
        }
        outAPostfixExpression(node);
    }

    public void inAActionCallNextPostfixExpression(AActionCallNextPostfixExpression node)
    {
        defaultIn(node);
    }

    public void outAActionCallNextPostfixExpression(AActionCallNextPostfixExpression node)
    {
        defaultOut(node);
    }

    /**
     * Visits ActionCall before Dot.
     */
    public void caseAActionCallNextPostfixExpression(AActionCallNextPostfixExpression node)
    {
        inAActionCallNextPostfixExpression(node);
        if(node.getActionCall() != null)
        {
            node.getActionCall().apply(this);
        }
        if(node.getDot() != null)
        {
            node.getDot().apply(this);
        }
        outAActionCallNextPostfixExpression(node);
    }

    public void inAArrowNextPostfixExpression(AArrowNextPostfixExpression node)
    {
        defaultIn(node);
    }

    public void outAArrowNextPostfixExpression(AArrowNextPostfixExpression node)
    {
        defaultOut(node);
    }

    /**
     * Visits FeatureCall before Arrow.
     */
    public void caseAArrowNextPostfixExpression(AArrowNextPostfixExpression node)
    {
        inAArrowNextPostfixExpression(node);
        if(node.getFeatureCall() != null)
        {
            node.getFeatureCall().apply(this);
        }
        if(node.getArrow() != null)
        {
            node.getArrow().apply(this);
        }
        outAArrowNextPostfixExpression(node);
    }

    public void inALitColPrimaryExpression(ALitColPrimaryExpression node)
    {
        defaultIn(node);
    }

    public void outALitColPrimaryExpression(ALitColPrimaryExpression node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to LiteralCollection when present.
     */
    public void caseALitColPrimaryExpression(ALitColPrimaryExpression node)
    {
        inALitColPrimaryExpression(node);
        if(node.getLiteralCollection() != null)
        {
            node.getLiteralCollection().apply(this);
        }
        outALitColPrimaryExpression(node);
    }

    public void inALiteralPrimaryExpression(ALiteralPrimaryExpression node)
    {
        defaultIn(node);
    }

    public void outALiteralPrimaryExpression(ALiteralPrimaryExpression node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to Literal when present.
     */
    public void caseALiteralPrimaryExpression(ALiteralPrimaryExpression node)
    {
        inALiteralPrimaryExpression(node);
        if(node.getLiteral() != null)
        {
            node.getLiteral().apply(this);
        }
        outALiteralPrimaryExpression(node);
    }

    public void inAActionPrimaryExpression(AActionPrimaryExpression node)
    {
        defaultIn(node);
    }

    public void outAActionPrimaryExpression(AActionPrimaryExpression node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to ActionCall when present.
     */
    public void caseAActionPrimaryExpression(AActionPrimaryExpression node)
    {
        inAActionPrimaryExpression(node);
        if(node.getActionCall() != null)
        {
            node.getActionCall().apply(this);
        }
        outAActionPrimaryExpression(node);
    }

    public void inAParenthPrimaryExpression(AParenthPrimaryExpression node)
    {
        defaultIn(node);
    }

    public void outAParenthPrimaryExpression(AParenthPrimaryExpression node)
    {
        defaultOut(node);
    }

    /**
     * Visits RPar, Expression and LPar.
     */
    public void caseAParenthPrimaryExpression(AParenthPrimaryExpression node)
    {
        inAParenthPrimaryExpression(node);
        if(node.getRPar() != null)
        {
            node.getRPar().apply(this);
        }
        if(node.getExpression() != null)
        {
            node.getExpression().apply(this);
        }
        if(node.getLPar() != null)
        {
            node.getLPar().apply(this);
        }
        outAParenthPrimaryExpression(node);
    }

    public void inAIfPrimaryExpression(AIfPrimaryExpression node)
    {
        defaultIn(node);
    }

    public void outAIfPrimaryExpression(AIfPrimaryExpression node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to IfExpression when present.
     */
    public void caseAIfPrimaryExpression(AIfPrimaryExpression node)
    {
        inAIfPrimaryExpression(node);
        if(node.getIfExpression() != null)
        {
            node.getIfExpression().apply(this);
        }
        outAIfPrimaryExpression(node);
    }

    public void inAFeatureCallParameters(AFeatureCallParameters node)
    {
        defaultIn(node);
    }

    public void outAFeatureCallParameters(AFeatureCallParameters node)
    {
        defaultOut(node);
    }

    /**
     * Visits RPar, Expression, Declarator and LPar, so the body expression is seen before the
     * declarator that introduces its variables.
     */
    public void caseAFeatureCallParameters(AFeatureCallParameters node)
    {
        inAFeatureCallParameters(node);
        if(node.getRPar() != null)
        {
            node.getRPar().apply(this);
        }
        if(node.getExpression() != null)
        {
            node.getExpression().apply(this);
        }
        if(node.getDeclarator() != null)
        {
            node.getDeclarator().apply(this);
        }
        if(node.getLPar() != null)
        {
            node.getLPar().apply(this);
        }
        outAFeatureCallParameters(node);
    }

    public void inAPathLiteral(APathLiteral node)
    {
        defaultIn(node);
    }

    public void outAPathLiteral(APathLiteral node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to Path when present.
     */
    public void caseAPathLiteral(APathLiteral node)
    {
        inAPathLiteral(node);
        if(node.getPath() != null)
        {
            node.getPath().apply(this);
        }
        outAPathLiteral(node);
    }

    public void inAStringLiteral(AStringLiteral node)
    {
        defaultIn(node);
    }

    public void outAStringLiteral(AStringLiteral node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to StringValue when present.
     */
    public void caseAStringLiteral(AStringLiteral node)
    {
        inAStringLiteral(node);
        if(node.getStringValue() != null)
        {
            node.getStringValue().apply(this);
        }
        outAStringLiteral(node);
    }

    public void inARealLiteral(ARealLiteral node)
    {
        defaultIn(node);
    }

    public void outARealLiteral(ARealLiteral node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to RealValue when present.
     */
    public void caseARealLiteral(ARealLiteral node)
    {
        inARealLiteral(node);
        if(node.getRealValue() != null)
        {
            node.getRealValue().apply(this);
        }
        outARealLiteral(node);
    }

    public void inAIntLiteral(AIntLiteral node)
    {
        defaultIn(node);
    }

    public void outAIntLiteral(AIntLiteral node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to IntValue when present.
     */
    public void caseAIntLiteral(AIntLiteral node)
    {
        inAIntLiteral(node);
        if(node.getIntValue() != null)
        {
            node.getIntValue().apply(this);
        }
        outAIntLiteral(node);
    }

    public void inABooleanLiteral(ABooleanLiteral node)
    {
        defaultIn(node);
    }

    public void outABooleanLiteral(ABooleanLiteral node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to BooleanValue when present.
     */
    public void caseABooleanLiteral(ABooleanLiteral node)
    {
        inABooleanLiteral(node);
        if(node.getBooleanValue() != null)
        {
            node.getBooleanValue().apply(this);
        }
        outABooleanLiteral(node);
    }

    public void inASubjectLiteral(ASubjectLiteral node)
    {
        defaultIn(node);
    }

    public void outASubjectLiteral(ASubjectLiteral node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to Subject when present.
     */
    public void caseASubjectLiteral(ASubjectLiteral node)
    {
        inASubjectLiteral(node);
        if(node.getSubject() != null)
        {
            node.getSubject().apply(this);
        }
        outASubjectLiteral(node);
    }

    public void inATargetLiteral(ATargetLiteral node)
    {
        defaultIn(node);
    }

    public void outATargetLiteral(ATargetLiteral node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to Target when present.
     */
    public void caseATargetLiteral(ATargetLiteral node)
    {
        inATargetLiteral(node);
        if(node.getTarget() != null)
        {
            node.getTarget().apply(this);
        }
        outATargetLiteral(node);
    }

    public void inASimpleTypeSpecifier(ASimpleTypeSpecifier node)
    {
        defaultIn(node);
    }

    public void outASimpleTypeSpecifier(ASimpleTypeSpecifier node)
    {
        defaultOut(node);
    }

    /**
     * Forwards to IdentOrPath when present.
     */
    public void caseASimpleTypeSpecifier(ASimpleTypeSpecifier node)
    {
        inASimpleTypeSpecifier(node);
        if(node.getIdentOrPath() != null)
        {
            node.getIdentOrPath().apply(this);
        }
        outASimpleTypeSpecifier(node);
    }

    public void inALiteralCollection(ALiteralCollection node)
    {
        defaultIn(node);
    }

    public void outALiteralCollection(ALiteralCollection node)
    {
        defaultOut(node);
    }

    /**
     * Visits RBra, ExpressionListOrRange, LBra and CollectionKind, so the kind child is the last
     * one seen.
     */
    public void caseALiteralCollection(ALiteralCollection node)
    {
        inALiteralCollection(node);
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        if(node.getExpressionListOrRange() != null)
        {
            node.getExpressionListOrRange().apply(this);
        }
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        if(node.getCollectionKind() != null)
        {
            node.getCollectionKind().apply(this);
        }
        outALiteralCollection(node);
    }

    public void inAExpressionListOrRange(AExpressionListOrRange node)
    {
        defaultIn(node);
    }

    public void outAExpressionListOrRange(AExpressionListOrRange node)
    {
        defaultOut(node);
    }


    /**
     * Reverse order of expressionListOrRangeTail and expression 
     */
    public void caseAExpressionListOrRange(AExpressionListOrRange node)
    {
        inAExpressionListOrRange(node);
        
        // The tail child is visited before the first Expression, with no braces around either
        // single-statement if.
        if(node.getExpressionListOrRangeTail() != null)
            node.getExpressionListOrRangeTail().apply(this);
        
        if(node.getExpression() != null)
            node.getExpression().apply(this);
        
        outAExpressionListOrRange(node);
    }
    
	public void inAListExpressionListOrRangeTail(AListExpressionListOrRangeTail node)
	{
	    defaultIn(node);
	}
	
	public void outAListExpressionListOrRangeTail(AListExpressionListOrRangeTail node)
	{
	    defaultOut(node);
	}
	
	/**
	 * The ExpressionListTail list is walked last-first without an enclosing block; elements e1, e2
	 * are visited as e2, e1.
	 */
	public void caseAListExpressionListOrRangeTail(AListExpressionListOrRangeTail node)
	{
		inAListExpressionListOrRangeTail(node);
		Object[] temp = node.getExpressionListTail().toArray();
		for(int i = temp.length - 1; i>= 0 ; i--)
			((PExpressionListTail) temp[i]).apply(this);
		outAListExpressionListOrRangeTail(node);
	}
	
	public void inARangeExpressionListOrRangeTail(ARangeExpressionListOrRangeTail node)
	{
	    defaultIn(node);
	}
	
	public void outARangeExpressionListOrRangeTail(ARangeExpressionListOrRangeTail node)
	{
	    defaultOut(node);
	}
	
	/**
	 * Visits Expression before DotDot.
	 */
	public void caseARangeExpressionListOrRangeTail(ARangeExpressionListOrRangeTail node)
	{
		inARangeExpressionListOrRangeTail(node);
		if(node.getExpression() != null)
		{
			node.getExpression().apply(this);
		}
		if(node.getDotDot() != null)
		{
			node.getDotDot().apply(this);
		}
		outARangeExpressionListOrRangeTail(node);
	}
	
	public void inAExpressionListTail(AExpressionListTail node)
	{
	    defaultIn(node);
	}
	
	public void outAExpressionListTail(AExpressionListTail node)
	{
	    defaultOut(node);
	}
	
	/**
	 * Visits Expression before Comma.
	 */
	public void caseAExpressionListTail(AExpressionListTail node)
	{
		inAExpressionListTail(node);
		if(node.getExpression() != null)
		{
			node.getExpression().apply(this);
		}
		if(node.getComma() != null)
		{
			node.getComma().apply(this);
		}
		outAExpressionListTail(node);
	}
	
	public void inAFeatureCall(AFeatureCall node)
	{
	    defaultIn(node);
	}

	public void outAFeatureCall(AFeatureCall node)
	{
	    defaultOut(node);
	}

	/**
	 * Visits FeatureCallParameters, Qualifiers and Ident, so the feature name is seen after its
	 * qualifiers and parameters.
	 */
	public void caseAFeatureCall(AFeatureCall node)
	{
		inAFeatureCall(node);
		if(node.getFeatureCallParameters() != null)
		{
			node.getFeatureCallParameters().apply(this);
		}
		if(node.getQualifiers() != null)
		{
			node.getQualifiers().apply(this);
		}
		if(node.getIdent() != null)
		{
			node.getIdent().apply(this);
		}
		outAFeatureCall(node);
	}
	
	public void inAActionCall(AActionCall node)
	{
	    defaultIn(node);
	}

	public void outAActionCall(AActionCall node)
	{
	    defaultOut(node);
	}
	
	/**
	 * Visits ActionCallParams before Ident.
	 */
	public void caseAActionCall(AActionCall node)
	{
		inAActionCall(node);
		if(node.getActionCallParams() != null)
		{
			node.getActionCallParams().apply(this);
		}
		if(node.getIdent() != null)
		{
			node.getIdent().apply(this);
		}
		outAActionCall(node);
	}
	
	public void inAActionCallParams(AActionCallParams node)
	{
	    defaultIn(node);
	}

	public void outAActionCallParams(AActionCallParams node)
	{
	    defaultOut(node);
	}
	
	/**
	 * Visits RPar, ActualParameters and LPar.
	 */
	public void caseAActionCallParams(AActionCallParams node)
	{
		inAActionCallParams(node);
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
		outAActionCallParams(node);
	}
	
	public void inAQualifiers(AQualifiers node)
	{
	    defaultIn(node);
	}

	public void outAQualifiers(AQualifiers node)
	{
	    defaultOut(node);
	}
	
	/**
	 * Visits RBrk, ActualParameterList and LBrk.
	 */
	public void caseAQualifiers(AQualifiers node)
	{
		inAQualifiers(node);
		if(node.getRBrk() != null)
		{
			node.getRBrk().apply(this);
		}
		if(node.getActualParameterList() != null)
		{
			node.getActualParameterList().apply(this);
		}
		if(node.getLBrk() != null)
		{
			node.getLBrk().apply(this);
		}
		outAQualifiers(node);
	}
	
	public void inAStandardDeclarator(AStandardDeclarator node)
	{
	    defaultIn(node);
	}

	public void outAStandardDeclarator(AStandardDeclarator node)
	{
	    defaultOut(node);
	}
	
	/**
	 * Visits Bar, DeclaratorTypeDeclaration, the DeclaratorTail list last-first and then Ident;
	 * names i, j, k are visited as k, j, i.
	 */
	public void caseAStandardDeclarator(AStandardDeclarator node)
	{
		inAStandardDeclarator(node);
		if(node.getBar() != null)
		{
			node.getBar().apply(this);
		}
		if(node.getDeclaratorTypeDeclaration() != null)
		{
			node.getDeclaratorTypeDeclaration().apply(this);
		}
		// This loop sits between two single children rather than first, so tail hooks fire after
		// the type declaration and before the leading Ident.
		Object[] temp = node.getDeclaratorTail().toArray();
		for(int i = temp.length - 1; i>= 0 ; i--)
			((PDeclaratorTail) temp[i]).apply(this);
		if(node.getIdent() != null)
		{
			node.getIdent().apply(this);
		}
		outAStandardDeclarator(node);
	}
	
	public void inAIterateDeclarator(AIterateDeclarator node)
	{
	    defaultIn(node);
	}

	public void outAIterateDeclarator(AIterateDeclarator node)
	{
	    defaultOut(node);
	}
	
	/**
	 * Visits eight children in the order Bar, Expression, Equals, AccType, Accumulator, Semicolon,
	 * IterType, Iterator, so the Iterator child is the last one seen.
	 */
	public void caseAIterateDeclarator(AIterateDeclarator node)
	{
		inAIterateDeclarator(node);
		if(node.getBar() != null)
		{
			node.getBar().apply(this);
		}
		if(node.getExpression() != null)
		{
			node.getExpression().apply(this);
		}
		if(node.getEquals() != null)
		{
			node.getEquals().apply(this);
		}
		if(node.getAccType() != null)
		{
			node.getAccType().apply(this);
		}
		if(node.getAccumulator() != null)
		{
			node.getAccumulator().apply(this);
		}
		if(node.getSemicolon() != null)
		{
			node.getSemicolon().apply(this);
		}
		if(node.getIterType() != null)
		{
			node.getIterType().apply(this);
		}
		if(node.getIterator() != null)
		{
			node.getIterator().apply(this);
		}
		outAIterateDeclarator(node);
	}
	
	public void inADeclaratorTail(ADeclaratorTail node)
	{
	    defaultIn(node);
	}

	public void outADeclaratorTail(ADeclaratorTail node)
	{
	    defaultOut(node);
	}
	
	/**
	 * Visits Ident before Comma.
	 */
	public void caseADeclaratorTail(ADeclaratorTail node)
	{
		inADeclaratorTail(node);
		if(node.getIdent() != null)
		{
			node.getIdent().apply(this);
		}
		if(node.getComma() != null)
		{
			node.getComma().apply(this);
		}
		outADeclaratorTail(node);
	}
	
	public void inADeclaratorTypeDeclaration(ADeclaratorTypeDeclaration node)
	{
	    defaultIn(node);
	}

	public void outADeclaratorTypeDeclaration(ADeclaratorTypeDeclaration node)
	{
	    defaultOut(node);
	}
	
	/**
	 * Visits SimpleTypeSpecifier before Colon.
	 */
	public void caseADeclaratorTypeDeclaration(ADeclaratorTypeDeclaration node)
	{
		inADeclaratorTypeDeclaration(node);
		if(node.getSimpleTypeSpecifier() != null)
		{
			node.getSimpleTypeSpecifier().apply(this);
		}
		if(node.getColon() != null)
		{
			node.getColon().apply(this);
		}
		outADeclaratorTypeDeclaration(node);
	}
	
	public void inAActualParameterList(AActualParameterList node)
	{
	    defaultIn(node);
	}

	public void outAActualParameterList(AActualParameterList node)
	{
	    defaultOut(node);
	}
	
	/**
	 * Walks the ActualParameterListTail list last-first, then the leading Expression.
	 */
	public void caseAActualParameterList(AActualParameterList node)
	{
		inAActualParameterList(node);
		Object[] temp = node.getActualParameterListTail().toArray();
		for(int i = temp.length - 1; i>= 0 ; i--)
			((PActualParameterListTail) temp[i]).apply(this);
		if(node.getExpression() != null)
		{
			node.getExpression().apply(this);
		}
		outAActualParameterList(node);
	}
	
	public void inAActualParameterListTail(AActualParameterListTail node)
	{
	    defaultIn(node);
	}

	
	public void outAActualParameterListTail(AActualParameterListTail node)
	{
	    defaultOut(node);
	}
	
	/**
	 * Visits Expression before Comma.
	 */
	public void caseAActualParameterListTail(AActualParameterListTail node)
	{
		inAActualParameterListTail(node);
		if(node.getExpression() != null)
		{
			node.getExpression().apply(this);
		}
		if(node.getComma() != null)
		{
			node.getComma().apply(this);
		}
		outAActualParameterListTail(node);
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
	 * Has only the And child.
	 */
	public void caseAAndLogicalOperator(AAndLogicalOperator node)
	{
		inAAndLogicalOperator(node);
		if(node.getAnd() != null)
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

	/**
	 * Has only the Or child.
	 */
	public void caseAOrLogicalOperator(AOrLogicalOperator node)
	{
		inAOrLogicalOperator(node);
		if(node.getOr() != null)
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
	
	/**
	 * Has only the Xor child.
	 */
	public void caseAXorLogicalOperator(AXorLogicalOperator node)
	{
		inAXorLogicalOperator(node);
		if(node.getXor() != null)
		{
			node.getXor().apply(this);
		}
		outAXorLogicalOperator(node);
	}
	
	public void inAImpliesLogicalOperator(AImpliesLogicalOperator node)
	{
	    defaultIn(node);
	}

	public void outAImpliesLogicalOperator(AImpliesLogicalOperator node)
	{
	    defaultOut(node);
	}
	
	/**
	 * Has only the Implies child.
	 */
	public void caseAImpliesLogicalOperator(AImpliesLogicalOperator node)
	{
		inAImpliesLogicalOperator(node);
		if(node.getImplies() != null)
		{
			node.getImplies().apply(this);
		}
		outAImpliesLogicalOperator(node);
	}
	
	public void inASetCollectionKind(ASetCollectionKind node)
	{
	    defaultIn(node);
	}

	public void outASetCollectionKind(ASetCollectionKind node)
	{
	    defaultOut(node);
	}
	
	/**
	 * Has only the Set child.
	 */
	public void caseASetCollectionKind(ASetCollectionKind node)
	{
		inASetCollectionKind(node);
		if(node.getSet() != null)
		{
			node.getSet().apply(this);
		}
		outASetCollectionKind(node);
	}
	
	public void inABagCollectionKind(ABagCollectionKind node)
	{
	    defaultIn(node);
	}

	public void outABagCollectionKind(ABagCollectionKind node)
	{
	    defaultOut(node);
	}
	
	/**
	 * Has only the Bag child.
	 */
	public void caseABagCollectionKind(ABagCollectionKind node)
	{
		inABagCollectionKind(node);
		if(node.getBag() != null)
		{
			node.getBag().apply(this);
		}
		outABagCollectionKind(node);
	}
	
	public void inASequenceCollectionKind(ASequenceCollectionKind node)
	{
	    defaultIn(node);
	}

	public void outASequenceCollectionKind(ASequenceCollectionKind node)
	{
	    defaultOut(node);
	}
	
	/**
	 * Has only the Sequence child.
	 */
	public void caseASequenceCollectionKind(ASequenceCollectionKind node)
	{
		inASequenceCollectionKind(node);
		if(node.getSequence() != null)
		{
			node.getSequence().apply(this);
		}
		outASequenceCollectionKind(node);
	}
	
	public void inACollectionCollectionKind(ACollectionCollectionKind node)
	{
	    defaultIn(node);
	}

	public void outACollectionCollectionKind(ACollectionCollectionKind node)
	{
	    defaultOut(node);
	}
	
	/**
	 * Has only the Collection child.
	 */
	public void caseACollectionCollectionKind(ACollectionCollectionKind node)
	{
		inACollectionCollectionKind(node);
		if(node.getCollection() != null)
		{
			node.getCollection().apply(this);
		}
		outACollectionCollectionKind(node);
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
	 * Has only the Equals child.
	 */
	public void caseAEqualsRelationalOperator(AEqualsRelationalOperator node)
	{
		inAEqualsRelationalOperator(node);
		if(node.getEquals() != null)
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
	
	/**
	 * Has only the NotEq child.
	 */
	public void caseANotEqRelationalOperator(ANotEqRelationalOperator node)
	{
		inANotEqRelationalOperator(node);
		if(node.getNotEq() != null)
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
	
	/**
	 * Has only the Gt child.
	 */
	public void caseAGtRelationalOperator(AGtRelationalOperator node)
	{
		inAGtRelationalOperator(node);
		if(node.getGt() != null)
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
	
	/**
	 * Has only the Lt child.
	 */
	public void caseALtRelationalOperator(ALtRelationalOperator node)
	{
		inALtRelationalOperator(node);
		if(node.getLt() != null)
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
	
	/**
	 * Has only the Gteq child.
	 */
	public void caseAGteqRelationalOperator(AGteqRelationalOperator node)
	{
		inAGteqRelationalOperator(node);
		if(node.getGteq() != null)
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
	
	/**
	 * Has only the Lteq child.
	 */
	public void caseALteqRelationalOperator(ALteqRelationalOperator node)
	{
		inALteqRelationalOperator(node);
		if(node.getLteq() != null)
		{
			node.getLteq().apply(this);
		}
		outALteqRelationalOperator(node);
	}
	
	public void inAPlusAddOperator(APlusAddOperator node)
	{
	    defaultIn(node);
	}

	public void outAPlusAddOperator(APlusAddOperator node)
	{
	    defaultOut(node);
	}
	
	/**
	 * Has only the Plus child, separate from APlusDomainOp although both wrap a Plus.
	 */
	public void caseAPlusAddOperator(APlusAddOperator node)
	{
		inAPlusAddOperator(node);
		if(node.getPlus() != null)
		{
			node.getPlus().apply(this);
		}
		outAPlusAddOperator(node);
	}
	public void inAMinusAddOperator(AMinusAddOperator node)
	{
	    defaultIn(node);
	}

	public void outAMinusAddOperator(AMinusAddOperator node)
	{
	    defaultOut(node);
	}
	
	/**
	 * Has only the Minus child.
	 */
	public void caseAMinusAddOperator(AMinusAddOperator node)
	{
		inAMinusAddOperator(node);
		if(node.getMinus() != null)
		{
			node.getMinus().apply(this);
		}
		outAMinusAddOperator(node);
	}
	
	public void inAMultMultOperator(AMultMultOperator node)
	{
	    defaultIn(node);
	}

	public void outAMultMultOperator(AMultMultOperator node)
	{
	    defaultOut(node);
	}
	
	/**
	 * Has only the Star child.
	 */
	public void caseAMultMultOperator(AMultMultOperator node)
	{
		inAMultMultOperator(node);
		if(node.getStar() != null)
		{
			node.getStar().apply(this);
		}
		outAMultMultOperator(node);
	}
	public void inADivMultOperator(ADivMultOperator node)
	{
	    defaultIn(node);
	}

	public void outADivMultOperator(ADivMultOperator node)
	{
	    defaultOut(node);
	}
	
	/**
	 * Has only the Slash child.
	 */
	public void caseADivMultOperator(ADivMultOperator node)
	{
		inADivMultOperator(node);
		if(node.getSlash() != null)
		{
			node.getSlash().apply(this);
		}
		outADivMultOperator(node);
	}
	public void inAMinusUnaryOperator(AMinusUnaryOperator node)
	{
	    defaultIn(node);
	}

	public void outAMinusUnaryOperator(AMinusUnaryOperator node)
	{
	    defaultOut(node);
	}
	
	/**
	 * Has only the Minus child, separate from AMinusAddOperator.
	 */
	public void caseAMinusUnaryOperator(AMinusUnaryOperator node)
	{
		inAMinusUnaryOperator(node);
		if(node.getMinus() != null)
		{
			node.getMinus().apply(this);
		}
		outAMinusUnaryOperator(node);
	}
	public void inANotUnaryOperator(ANotUnaryOperator node)
	{
	    defaultIn(node);
	}

	public void outANotUnaryOperator(ANotUnaryOperator node)
	{
	    defaultOut(node);
	}
	
	/**
	 * Has only the Not child.
	 */
	public void caseANotUnaryOperator(ANotUnaryOperator node)
	{
		inANotUnaryOperator(node);
		if(node.getNot() != null)
		{
			node.getNot().apply(this);
		}
		outANotUnaryOperator(node);
	}
}
