/*
 * Walks a parsed policy-specification tree depth first and in source order, as a base for passes
 * that care about only a few node kinds. Each node kind has a case method that calls the kind's in
 * hook, passes each child that is present to this same adapter through apply, and then calls the
 * kind's out hook. Child lists are copied to an array before they are walked. Each in and out hook
 * here only forwards to defaultIn or defaultOut, and both of those are empty. A subclass overrides
 * an in or out hook to act before or after a subtree, or overrides a case method to replace how
 * that subtree is walked. Tokens such as brackets, keywords and semicolons are children too and
 * are visited where they stand.
 */
package cyreLia.compiler.syntax.analysis;

import cyreLia.compiler.syntax.node.AActionPosAuthTypeBody;
import cyreLia.compiler.syntax.node.AAllPosAuthActions;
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
import cyreLia.compiler.syntax.node.APosAuthActionTail;
import cyreLia.compiler.syntax.node.APosAuthActions;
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
import cyreLia.compiler.syntax.node.PPosAuthActionTail;
import cyreLia.compiler.syntax.node.PPosAuthTypeBody;
import cyreLia.compiler.syntax.node.PSpecification;
import cyreLia.compiler.syntax.node.PTypeDefinition;
import cyreLia.compiler.syntax.node.Start;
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
import cyreLia.compiler.syntax.node.ARefrainNegSign;
import cyreLia.compiler.syntax.node.AResultFilterBody;
import cyreLia.compiler.syntax.node.ASingleBasicObligAction;
import cyreLia.compiler.syntax.node.PFilter;
import cyreLia.compiler.syntax.node.PFilterBody;
import cyreLia.compiler.syntax.node.PIdentListTail;
import cyreLia.compiler.syntax.node.PNegPolActionTail;
import cyreLia.compiler.syntax.node.PNegTypeBody;
import cyreLia.compiler.syntax.node.PObligTypeBody;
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
import cyreLia.compiler.syntax.node.ACommonElemPolicyElements;
import cyreLia.compiler.syntax.node.ACommonGroupBody;
import cyreLia.compiler.syntax.node.ACommonRelBody;
import cyreLia.compiler.syntax.node.ACommonRelInstNestedElem;
import cyreLia.compiler.syntax.node.ACommonRelTypeNestedElem;
import cyreLia.compiler.syntax.node.ACommonRoleBody;
import cyreLia.compiler.syntax.node.AConstraintPolicyElementsAux;
import cyreLia.compiler.syntax.node.ADefGroupInst;
import cyreLia.compiler.syntax.node.ADefMstructInst;
import cyreLia.compiler.syntax.node.ADefRelInst;
import cyreLia.compiler.syntax.node.ADefRoleInst;
import cyreLia.compiler.syntax.node.ADseSubjTarget;
import cyreLia.compiler.syntax.node.AGroupType;
import cyreLia.compiler.syntax.node.AInstRelNestedElem;
import cyreLia.compiler.syntax.node.AInstantiationGroupInst;
import cyreLia.compiler.syntax.node.AInstantiationRelInst;
import cyreLia.compiler.syntax.node.AInstantiationRoleInst;
import cyreLia.compiler.syntax.node.AMstructType;
import cyreLia.compiler.syntax.node.ANestingGroupBody;
import cyreLia.compiler.syntax.node.ANestingRelBody;
import cyreLia.compiler.syntax.node.ANestingRoleBody;
import cyreLia.compiler.syntax.node.APolicyElements;
import cyreLia.compiler.syntax.node.ARelType;
import cyreLia.compiler.syntax.node.ARoleInstantiation;
import cyreLia.compiler.syntax.node.ARoleRelInstNestedElem;
import cyreLia.compiler.syntax.node.ARoleRelTypeNestedElem;
import cyreLia.compiler.syntax.node.ARoleType;
import cyreLia.compiler.syntax.node.ASubjTargetName;
import cyreLia.compiler.syntax.node.ASubjectDomain;
import cyreLia.compiler.syntax.node.ASubjectPolicyElementsAux;
import cyreLia.compiler.syntax.node.ATargetPolicyElementsAux;
import cyreLia.compiler.syntax.node.ATypeRelNestedElem;
import cyreLia.compiler.syntax.node.PGroupBody;
import cyreLia.compiler.syntax.node.PMstructBody;
import cyreLia.compiler.syntax.node.PRelBody;
import cyreLia.compiler.syntax.node.PRelInstNestedElem;
import cyreLia.compiler.syntax.node.PRelTypeNestedElem;
import cyreLia.compiler.syntax.node.PRoleBody;
import cyreLia.compiler.syntax.node.PRoleInstantiation;
import cyreLia.compiler.syntax.node.AAssignMetaExpression;
import cyreLia.compiler.syntax.node.ACommonMstructBody;
import cyreLia.compiler.syntax.node.ACommonMstructInstNestedElem;
import cyreLia.compiler.syntax.node.ACommonMstructTypeNestedElem;
import cyreLia.compiler.syntax.node.ACompInstNestedElem;
import cyreLia.compiler.syntax.node.ACompPolBody;
import cyreLia.compiler.syntax.node.ACompTypeNestedElem;
import cyreLia.compiler.syntax.node.AConcurrencyMetaType;
import cyreLia.compiler.syntax.node.ADefConcMetaInst;
import cyreLia.compiler.syntax.node.ADefMetaInst;
import cyreLia.compiler.syntax.node.AGroupCompInstNestedElemAux;
import cyreLia.compiler.syntax.node.AGroupCompTypeNestedElemAux;
import cyreLia.compiler.syntax.node.AInstCompNestedElem;
import cyreLia.compiler.syntax.node.AInstMstructNestedElem;
import cyreLia.compiler.syntax.node.AInstantiationMetaInst;
import cyreLia.compiler.syntax.node.AInstantiationMstructInst;
import cyreLia.compiler.syntax.node.AMetaBody;
import cyreLia.compiler.syntax.node.AMetaCompInstNestedElemAux;
import cyreLia.compiler.syntax.node.AMetaCompTypeNestedElemAux;
import cyreLia.compiler.syntax.node.AMetaExpression;
import cyreLia.compiler.syntax.node.AMetaType;
import cyreLia.compiler.syntax.node.AMstructMstructInstNestedElem;
import cyreLia.compiler.syntax.node.AMstructMstructTypeNestedElem;
import cyreLia.compiler.syntax.node.ANestingMstructBody;
import cyreLia.compiler.syntax.node.ANextMetaExpression;
import cyreLia.compiler.syntax.node.APolicyCompInstNestedElemAux;
import cyreLia.compiler.syntax.node.APolicyCompTypeNestedElemAux;
import cyreLia.compiler.syntax.node.ARelMstructInstNestedElem;
import cyreLia.compiler.syntax.node.ARelMstructTypeNestedElem;
import cyreLia.compiler.syntax.node.ARoleMstructInstNestedElem;
import cyreLia.compiler.syntax.node.ARoleMstructTypeNestedElem;
import cyreLia.compiler.syntax.node.ATypeCompNestedElem;
import cyreLia.compiler.syntax.node.ATypeMstructNestedElem;
import cyreLia.compiler.syntax.node.PCompInstNestedElem;
import cyreLia.compiler.syntax.node.PCompTypeNestedElem;
import cyreLia.compiler.syntax.node.PMstructInstNestedElem;
import cyreLia.compiler.syntax.node.PMstructTypeNestedElem;
import cyreLia.compiler.syntax.node.PNextMetaExpression;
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
import cyreLia.compiler.syntax.node.PNextActivityPrefix;
import cyreLia.compiler.syntax.node.PNextConcurrencyExpression;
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
import cyreLia.compiler.syntax.node.AAtSignBasicDomainScopeExpr;
import cyreLia.compiler.syntax.node.ABasicConstAssign;
import cyreLia.compiler.syntax.node.ABasicDomainScopeExpr;
import cyreLia.compiler.syntax.node.ABooleanConstantDefAux;
import cyreLia.compiler.syntax.node.ACompositeDomainScopeExpr;
import cyreLia.compiler.syntax.node.AConstantDef;
import cyreLia.compiler.syntax.node.AConstraintParams;
import cyreLia.compiler.syntax.node.AConstraintSpec;
import cyreLia.compiler.syntax.node.ADeclDomainStatementBody;
import cyreLia.compiler.syntax.node.ADomainObjectBasicDomainScopeExpr;
import cyreLia.compiler.syntax.node.ADomainStatement;
import cyreLia.compiler.syntax.node.AExternTypeConstantDefAux;
import cyreLia.compiler.syntax.node.AExternalSpec;
import cyreLia.compiler.syntax.node.AIdentImportPath;
import cyreLia.compiler.syntax.node.AImportStatement;
import cyreLia.compiler.syntax.node.AIntConstantDefAux;
import cyreLia.compiler.syntax.node.AIntersectDomainOp;
import cyreLia.compiler.syntax.node.ALibActionDomainStatementBody;
import cyreLia.compiler.syntax.node.AMinusDomainOp;
import cyreLia.compiler.syntax.node.ANextDomainScopeExpr;
import cyreLia.compiler.syntax.node.AParBasicDomainScopeExpr;
import cyreLia.compiler.syntax.node.APathImportPath;
import cyreLia.compiler.syntax.node.APlusDomainOp;
import cyreLia.compiler.syntax.node.ARealConstantDefAux;
import cyreLia.compiler.syntax.node.ASetConstAssign;
import cyreLia.compiler.syntax.node.ASetConstantDefAux;
import cyreLia.compiler.syntax.node.ASingleObjBasicDomainScopeExpr;
import cyreLia.compiler.syntax.node.AStarBasicDomainScopeExpr;
import cyreLia.compiler.syntax.node.AStringConstantDefAux;
import cyreLia.compiler.syntax.node.ATypeConstAssign;
import cyreLia.compiler.syntax.node.AUserTypeConstantDefAux;
import cyreLia.compiler.syntax.node.AVarDeclDomainStatementBody;
import cyreLia.compiler.syntax.node.PBasicConstAssign;
import cyreLia.compiler.syntax.node.PDomainStatementBody;
import cyreLia.compiler.syntax.node.PImportPath;
import cyreLia.compiler.syntax.node.PSetConstAssign;
import cyreLia.compiler.syntax.node.PTypeConstAssign;
import cyreLia.compiler.syntax.node.AAbsPath;
import cyreLia.compiler.syntax.node.AActionCallNextDomainObject;
import cyreLia.compiler.syntax.node.AActionCallNextPostfixExpression;
import cyreLia.compiler.syntax.node.AActionPrimaryExpression;
import cyreLia.compiler.syntax.node.AAddExpression;
import cyreLia.compiler.syntax.node.AArrowNextDomainObject;
import cyreLia.compiler.syntax.node.AArrowNextPostfixExpression;
import cyreLia.compiler.syntax.node.ABooleanLiteral;
import cyreLia.compiler.syntax.node.ADomainObject;
import cyreLia.compiler.syntax.node.AExpression;
import cyreLia.compiler.syntax.node.AFeatureCallParameters;
import cyreLia.compiler.syntax.node.AIdentIdentOrPath;
import cyreLia.compiler.syntax.node.AIfExpression;
import cyreLia.compiler.syntax.node.AIfPrimaryExpression;
import cyreLia.compiler.syntax.node.AIntLiteral;
import cyreLia.compiler.syntax.node.ALitColPrimaryExpression;
import cyreLia.compiler.syntax.node.ALiteralPrimaryExpression;
import cyreLia.compiler.syntax.node.ALogicalExpression;
import cyreLia.compiler.syntax.node.AMultExpression;
import cyreLia.compiler.syntax.node.ANextAddExpression;
import cyreLia.compiler.syntax.node.ANextLogicalExpression;
import cyreLia.compiler.syntax.node.ANextMultExpression;
import cyreLia.compiler.syntax.node.ANextRelationalExpression;
import cyreLia.compiler.syntax.node.AObjAttrNextDomainObject;
import cyreLia.compiler.syntax.node.AParenthPrimaryExpression;
import cyreLia.compiler.syntax.node.APathIdentOrPath;
import cyreLia.compiler.syntax.node.APathLiteral;
import cyreLia.compiler.syntax.node.APostfixExpression;
import cyreLia.compiler.syntax.node.APostfixUnaryExpression;
import cyreLia.compiler.syntax.node.ARealLiteral;
import cyreLia.compiler.syntax.node.ARelPath;
import cyreLia.compiler.syntax.node.ARelationalExpression;
import cyreLia.compiler.syntax.node.AStringLiteral;
import cyreLia.compiler.syntax.node.ASubjectLiteral;
import cyreLia.compiler.syntax.node.ASubjectObjectAttr;
import cyreLia.compiler.syntax.node.ATargetObjectAttr;
import cyreLia.compiler.syntax.node.AUnaryUnaryExpression;
import cyreLia.compiler.syntax.node.PNextAddExpression;
import cyreLia.compiler.syntax.node.PNextDomainObject;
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
import cyreLia.compiler.syntax.node.AExpressionListOrRange;
import cyreLia.compiler.syntax.node.AExpressionListTail;
import cyreLia.compiler.syntax.node.AFeatureCall;
import cyreLia.compiler.syntax.node.AGtRelationalOperator;
import cyreLia.compiler.syntax.node.AGteqRelationalOperator;
import cyreLia.compiler.syntax.node.AImpliesLogicalOperator;
import cyreLia.compiler.syntax.node.AIterateDeclarator;
import cyreLia.compiler.syntax.node.AListExpressionListOrRangeTail;
import cyreLia.compiler.syntax.node.ALiteralCollection;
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
import cyreLia.compiler.syntax.node.ASimpleTypeSpecifier;
import cyreLia.compiler.syntax.node.AStandardDeclarator;
import cyreLia.compiler.syntax.node.ATargetLiteral;
import cyreLia.compiler.syntax.node.AXorLogicalOperator;
import cyreLia.compiler.syntax.node.PActualParameterListTail;
import cyreLia.compiler.syntax.node.PDeclaratorTail;
import cyreLia.compiler.syntax.node.PExpressionListTail;

public class DepthFirstAdapter extends AnalysisAdapter
{
    /**
     * Runs before the specification and the end-of-file token are visited, so a pass can set up
     * the state it needs for the whole tree here.
     */
    public void inStart(Start node)
    {
        defaultIn(node);
    }

    /**
     * Runs after the whole specification and the end-of-file token have been walked, so a pass
     * that gathers results can finish them here.
     */
    public void outStart(Start node)
    {
        defaultOut(node);
    }

    /**
     * Fallback for every in hook in this adapter. Overriding it gives a subclass one place that
     * runs on entry to every node. An in hook that a subclass overrides no longer reaches this
     * method unless the override calls it.
     */
    public void defaultIn(@SuppressWarnings("unused") Node node)
    {
        // Do nothing
    }

    /**
     * Fallback for every out hook, reached on exit from each node after all of its children. A
     * subclass that keeps a stack of partial results can pop them here in one place, unless it
     * overrides the specific out hook without calling this.
     */
    public void defaultOut(@SuppressWarnings("unused") Node node)
    {
        // Do nothing
    }

    /**
     * The specification is walked before the EOF token, so outStart runs only after every other
     * node has had both of its hooks. Unlike the other case methods this one has no null checks,
     * so both children must be present or the call to apply throws.
     */
    public void caseStart(Start node)
    {
        inStart(node);
        node.getPPonderSpecification().apply(this);
        node.getEOF().apply(this);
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
     * Visits the top-level specifications in source order, so an import or domain statement is
     * handled before any type or instance written after it. The list is copied to an array first,
     * so a hook that edits the node's list does not disturb this loop. If the list is empty, the
     * in and out hooks simply run back to back.
     */
    public void caseAPonderSpecification(APonderSpecification node)
    {
        inAPonderSpecification(node);
        {
            Object temp[] = node.getSpecification().toArray();
            for(int i = 0; i < temp.length; i++)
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
     * Wraps one import or domain statement at the top level. If the child is null, nothing is
     * visited, but both hooks still run, so a pass can still count the node.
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
     * Wraps one type section or one instance section. Which kind it is depends on the child, so a
     * pass that needs to know should look in the child's own hooks, not here.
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
     * Holds one import statement. The walk goes straight on to caseAImportStatement, which visits
     * the import keyword and then each path.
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
     * Holds one domain statement. Its bodies are walked in caseADomainStatement, so a pass that
     * binds domain variables sees them in the order they are written.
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
     * The type keyword token comes first, then each type definition in order. A pass that records
     * definitions by name therefore sees earlier definitions before later ones in the same
     * section. An empty section visits only the keyword.
     */
    public void caseATypeSectionTypeOrInstance(ATypeSectionTypeOrInstance node)
    {
        inATypeSectionTypeOrInstance(node);
        if(node.getType() != null)
        {
            node.getType().apply(this);
        }
        {
            Object temp[] = node.getTypeDefinition().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PTypeDefinition) temp[i]).apply(this);
            }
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
     * Mirrors the type section. The instance keyword comes first, then each instance declaration
     * in source order, each walked completely before the next one starts.
     */
    public void caseAInstanceSectionTypeOrInstance(AInstanceSectionTypeOrInstance node)
    {
        inAInstanceSectionTypeOrInstance(node);
        if(node.getInst() != null)
        {
            node.getInst().apply(this);
        }
        {
            Object temp[] = node.getInstDeclaration().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PInstDeclaration) temp[i]).apply(this);
            }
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
     * Dispatches a policy type definition to one of the four basic kinds below (auth+, obligation,
     * negative or delegation), through the single child it holds.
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
     * Wraps a group type definition. The group's own header and bodies are walked in
     * caseAGroupType.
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
     * Wraps a role type definition. Its header, bodies and nesting are walked in caseARoleType.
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
     * Wraps a relationship type definition, walked in caseARelType.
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
     * Wraps a management structure type definition, walked in caseAMstructType. That type can nest
     * further mstruct types, so this subtree can be deep.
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
     * Wraps a meta policy type, which can be either the raises form or the concurrency form. Each
     * form has its own case method further down.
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
     * Positive authorisation type. Its header, formal parameters and bodies are walked in
     * caseAPosAuthType.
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
     * Obligation type, walked in caseAObligType.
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
     * Auth- or refrain type. Both share one node kind and differ only in the sign node that
     * caseANegPolType visits first.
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
     * Delegation type, which can be the positive or the negative form. Each form has its own case
     * method.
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
     * Wraps a basic policy instance. The child says which of the four basic kinds it is.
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
     * Group instance, either defined in place or built from instantiations. The child shows which.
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
     * Role instance. Both role forms end with a subject domain, visited last or just before the
     * semicolon.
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
     * Relationship instance.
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
     * Management structure instance.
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
     * Meta policy instance, which can be the raises form, the concurrency form, or instantiations
     * of a meta type.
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
     * auth+ instance, defined in place or through instantiations.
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
     * Obligation instance.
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
     * Negative instance. The auth- or refrain sign is inside the child.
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
     * Delegation instance, defined in place or instantiated from a delegation type.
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
     * An instantiation reads name = call;. The bound name is visited before the call that supplies
     * the type and the actual parameters. The equals and semicolon tokens are visited as well.
     */
    public void caseAInstantiation(AInstantiation node)
    {
        inAInstantiation(node);
        if(node.getIdentOrPath() != null)
        {
            node.getIdentOrPath().apply(this);
        }
        if(node.getEquals() != null)
        {
            node.getEquals().apply(this);
        }
        if(node.getActualCallDecl() != null)
        {
            node.getActualCallDecl().apply(this);
        }
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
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
     * Header and body of an auth+ type. The keyword comes first, then the formal call declaration
     * with the type name and formal parameters, then the braces around the bodies. Because the
     * formal parameters come before any body, a pass can bind them before it meets their uses
     * inside the bodies.
     */
    public void caseAPosAuthType(APosAuthType node)
    {
        inAPosAuthType(node);
        if(node.getAuthPlus() != null)
        {
            node.getAuthPlus().apply(this);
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
            Object temp[] = node.getPosAuthTypeBody().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PPosAuthTypeBody) temp[i]).apply(this);
            }
        }
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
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
     * auth+ instance written out in full. It has the same bodies as a type, but its header is a
     * plain name with no formal parameters, so nothing is bound before the bodies.
     */
    public void caseADefPosAuthInst(ADefPosAuthInst node)
    {
        inADefPosAuthInst(node);
        if(node.getAuthPlus() != null)
        {
            node.getAuthPlus().apply(this);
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
            Object temp[] = node.getPosAuthTypeBody().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PPosAuthTypeBody) temp[i]).apply(this);
            }
        }
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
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
     * The auth+ keyword is followed by a list of instantiations of declared types. Each
     * instantiation is walked completely, name first and then call, before the next one starts.
     */
    public void caseAInstantiationPosAuthInst(AInstantiationPosAuthInst node)
    {
        inAInstantiationPosAuthInst(node);
        if(node.getAuthPlus() != null)
        {
            node.getAuthPlus().apply(this);
        }
        {
            Object temp[] = node.getInstantiation().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PInstantiation) temp[i]).apply(this);
            }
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
     * Body entry that carries shared policy elements (subject, target, constraint or a common
     * element spec), followed by its semicolon.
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
     * Body entry that lists the permitted actions: the action keyword, then the action list, then
     * the semicolon.
     */
    public void caseAActionPosAuthTypeBody(AActionPosAuthTypeBody node)
    {
        inAActionPosAuthTypeBody(node);
        if(node.getAction() != null)
        {
            node.getAction().apply(this);
        }
        if(node.getPosAuthActions() != null)
        {
            node.getPosAuthActions().apply(this);
        }
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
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
     * The first permitted action comes before the tail list, and each tail is a comma plus one
     * more action. For example, read, write(x) gives one declaration for read and one tail holding
     * write(x). An empty tail list means a single action.
     */
    public void caseAPosAuthActions(APosAuthActions node)
    {
        inAPosAuthActions(node);
        if(node.getPosAuthActionDecl() != null)
        {
            node.getPosAuthActionDecl().apply(this);
        }
        {
            Object temp[] = node.getPosAuthActionTail().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PPosAuthActionTail) temp[i]).apply(this);
            }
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
     * Form of the action list that permits every action. Its only child is the star token.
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
     * The comma comes before the action it introduces, so a pass that builds a list can append the
     * action in its own hook without handling the comma.
     */
    public void caseAPosAuthActionTail(APosAuthActionTail node)
    {
        inAPosAuthActionTail(node);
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
     * Visits the action before its filters, so by the time a filter's hooks run, the action's name
     * and parameter names have already been seen. The filter list can be empty.
     */
    public void caseAPosAuthActionDecl(APosAuthActionDecl node)
    {
        inAPosAuthActionDecl(node);
        if(node.getAuthAction() != null)
        {
            node.getAuthAction().apply(this);
        }
        {
            Object temp[] = node.getFilter().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PFilter) temp[i]).apply(this);
            }
        }
        outAPosAuthActionDecl(node);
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
     * Visits the optional object prefix, then the action name, then the optional parameter names.
     * For example, obj.read(a, b) visits obj and its dot, then read, then a and b inside their
     * parentheses. A prefix or parameter part that is absent is null and is skipped.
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
     * Object part of an action: a name or path, then the dot that separates it from the action
     * name.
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
     * The parenthesised parameter names of an action. Only names appear here, not expressions; the
     * identifier list sits between the two parenthesis tokens.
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
     * Visits the first name, then each comma-and-name tail. For example, a, b, c gives a and two
     * tails. With no tails, only one name was written.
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

    /**
     * One extra name in an identifier list, preceded by its comma token.
     */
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

    /**
     * The condition is visited before the braces, so a pass sees the guard of the filter before
     * the in, out and result assignments it guards. With no condition the child is null, and only
     * the braces and bodies are walked.
     */
    public void caseAFilter(AFilter node)
    {
        inAFilter(node);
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

    /**
     * Guard of a filter: the if token, then the boolean expression it tests.
     */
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
     * in-filter assignment, in name = expression;. The parameter name comes before the expression,
     * so a pass can pick the target of the assignment before it evaluates the value.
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

    /**
     * out-filter assignment, same shape as the in form: keyword, name, equals, expression,
     * semicolon.
     */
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

    /**
     * result-filter assignment. It has no parameter name: the result keyword is followed directly
     * by equals, the expression and the semicolon.
     */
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
     * The sign node (auth- or refrain) is visited first, so a pass learns which negative kind it
     * is in before it reads the header and bodies. The formal call declaration then binds the
     * parameters ahead of the bodies.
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
     * Negative instance written out in full: sign, plain name, then bodies in braces, with no
     * formal parameters.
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
     * Sign, then the list of instantiations of negative types, each walked completely in turn.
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

    /**
     * Body entry of a negative policy that carries shared policy elements.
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

    public void inACommonNegTypeBody(ACommonNegTypeBody node)
    {
        defaultIn(node);
    }

    public void outACommonNegTypeBody(ACommonNegTypeBody node)
    {
        defaultOut(node);
    }

    /**
     * Body entry of a negative policy that names the refused actions: action keyword, action list,
     * semicolon.
     */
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
     * First action, then the comma-prefixed tails. Unlike the auth+ list, each entry is a bare
     * action with no filter list, so no filter hooks run beneath it.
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
     * Star form of a negative action list: every action.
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
     * One extra action in a negative action list, after its comma.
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
     * Sign node for an auth- policy. Its only child is the auth- keyword token.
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

    /**
     * Sign node for a refrain policy. Its only child is the refrain keyword token.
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

    public void inARefrainNegSign(ARefrainNegSign node)
    {
        defaultIn(node);
    }

    public void outARefrainNegSign(ARefrainNegSign node)
    {
        defaultOut(node);
    }

    /**
     * Obligation type: the oblig keyword, then the formal call declaration with the parameters,
     * then the braces around the bodies. Bodies can be events, actions, exceptions, shared
     * elements or common specs, each with its own body node.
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
     * Obligation instance written out in full under a plain name. Its bodies are walked exactly as
     * in a type.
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
     * The oblig keyword, then each instantiation of an obligation type, in order.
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
     * Obligation body made of a policy element (subject, target or constraint) and its own
     * semicolon.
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

    /**
     * Obligation body that carries a common element spec, such as an event, a constraint or a
     * constant definition.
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

    public void inACommonObligTypeBody(ACommonObligTypeBody node)
    {
        defaultIn(node);
    }

    public void outACommonObligTypeBody(ACommonObligTypeBody node)
    {
        defaultOut(node);
    }

    /**
     * Obligation body with one auxiliary part (on-event, do-actions or catch-exception), followed
     * by the semicolon that ends it.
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

    /**
     * The on-event part of an obligation. The event expression is walked in caseAEventSpec.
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

    public void inAEventObligTypeBodyAux(AEventObligTypeBodyAux node)
    {
        defaultIn(node);
    }

    public void outAEventObligTypeBodyAux(AEventObligTypeBodyAux node)
    {
        defaultOut(node);
    }

    /**
     * The do part: the do token, then the action list. That list is nested to the right, so its
     * out hooks close from the last action back to the first.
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
     * The catch part: the catch token, then the exception spec with its name and actual
     * parameters.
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
     * An action list is nested to the right: the first action, then an optional next part that
     * holds an operator and the rest of the list. For a -> b || c the tree is Actions(a, Next(->,
     * Actions(b, Next(||, Actions(c))))). Out hooks therefore fire innermost first (c, then the b
     * list, then the a list), so a pass building results in out hooks finishes the right side
     * before the left side closes.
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
     * The operator is visited before the remaining actions, so a pass can note whether it is
     * sequence, or, parallel or and before it reads the right-hand side.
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

    /**
     * A single action call that is not in parentheses.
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

    public void inASingleBasicObligAction(ASingleBasicObligAction node)
    {
        defaultIn(node);
    }

    public void outASingleBasicObligAction(ASingleBasicObligAction node)
    {
        defaultOut(node);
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
     * Parentheses override the rightward nesting. For (a -> b) || c, the group a -> b is its own
     * action list and is closed before the || part is reached.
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
     * Action call in an obligation: the action name with its optional object prefix, then the
     * actual parameters between the parenthesis tokens. The actual parameters can be expressions
     * or bracketed domain scope expressions.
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
     * Optional object prefix, then the action name. For x.f(1).g(2), the name g has a prefix that
     * is the whole call f(1), whose own name has the path prefix x. The walk visits x, the dot, f,
     * (1), the dot, then g.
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

    /**
     * Prefix made of a name or path and a dot. It ends a chain of calls on the left.
     */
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
     * Prefix that is itself a call, which lets calls chain. Because the call comes before the dot,
     * the object being called on is fully walked before the action that follows it.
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
     * Sequence operator between obligation actions. Its only child is the arrow token.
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
     * Or operator between actions, the single bar token.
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
     * Parallel operator, the double bar token.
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
     * And operator, the double ampersand token.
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
     * The on token, then the event expression that triggers the obligation.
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
     * Exception handler call: a name, then actual parameters in parentheses. The parameters are
     * walked the same way as the parameters of an action call.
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
     * Positive delegation type: the deleg+ keyword, the two-part header, then the bodies in
     * braces. The header is walked first, so its names and formal parameters are seen before any
     * body.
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
     * Negative delegation type. It has the same shape as the positive form, with the deleg-
     * keyword first.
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
     * Delegation header: name(auth+ T p)(formal parameters). The first parenthesis pair holds the
     * auth+ keyword, a type name and an identifier; the second holds the delegation's formal
     * parameters. Both groups are walked before any body.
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
     * Wraps a positive or negative delegation instance written out in full.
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
     * Wraps a positive or negative delegation instantiation list.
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
     * Positive delegation instance: deleg+, a name, then auth+ and a second name in parentheses,
     * then the positive body list. That list can include the valid and hops entries that the plain
     * body list lacks.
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

    /**
     * Negative delegation instance. Its bodies are the plain delegation bodies, so no valid or
     * hops entries appear among its children.
     */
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
     * deleg+ followed by each actual delegation call in turn.
     */
    public void caseAPosDelegInstantiation(APosDelegInstantiation node)
    {
        inAPosDelegInstantiation(node);
        if(node.getDelegPlus() != null)
        {
            node.getDelegPlus().apply(this);
        }
        {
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

    /**
     * deleg- followed by each actual delegation call in turn.
     */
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
     * One delegation instantiation: name = typeName followed by the actual parameters and a
     * semicolon. The new name is visited first, then the type it instantiates.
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
     * Two parenthesised groups: first the name or path filling the auth+ slot of the header, then
     * the ordinary actual parameters. The order matches the two groups of the delegation header.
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
     * Delegation body that carries shared policy elements.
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
     * The grantee keyword, an optional set type such as <T>, the grantee domain, then the
     * semicolon.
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
     * The access rights being delegated: the action keyword, the rights, then the semicolon.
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
     * Lets every plain delegation body stand among positive bodies. It visits just the wrapped
     * body, so the plain body's hooks run inside this node's hooks.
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
     * The valid keyword, a constraint on the delegation, then the semicolon.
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
     * The hops keyword and its limit, which is either a name or an integer literal. This node has
     * no semicolon child of its own.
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
     * Delegated rights use the same action list as negative policies: bare actions or the star,
     * with no filters.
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
     * Hop limit given by a name, for example a parameter or a constant.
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
     * Hop limit given as an integer literal token.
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

    public void inAPolicyElements(APolicyElements node)
    {
        defaultIn(node);
    }

    public void outAPolicyElements(APolicyElements node)
    {
        defaultOut(node);
    }

    /**
     * A policy element, then the semicolon that ends it.
     */
    public void caseAPolicyElements(APolicyElements node)
    {
        inAPolicyElements(node);
        if(node.getPolicyElementsAux() != null)
        {
            node.getPolicyElementsAux().apply(this);
        }
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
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
     * A policy element given as a basic common element spec: a constraint, spec, constant, or an
     * import or domain statement.
     */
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
     * The subject keyword, an optional set type such as <T>, then the subject domain. The set type
     * comes before the domain, so a pass can know the element type before it reads the domain.
     */
    public void caseASubjectPolicyElementsAux(ASubjectPolicyElementsAux node)
    {
        inASubjectPolicyElementsAux(node);
        if(node.getSubject() != null)
        {
            node.getSubject().apply(this);
        }
        if(node.getSetType() != null)
        {
            node.getSetType().apply(this);
        }
        if(node.getSubjTarget() != null)
        {
            node.getSubjTarget().apply(this);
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
     * The target counterpart of the subject element, with the same order: keyword, optional set
     * type, domain.
     */
    public void caseATargetPolicyElementsAux(ATargetPolicyElementsAux node)
    {
        inATargetPolicyElementsAux(node);
        if(node.getTarget() != null)
        {
            node.getTarget().apply(this);
        }
        if(node.getSetType() != null)
        {
            node.getSetType().apply(this);
        }
        if(node.getSubjTarget() != null)
        {
            node.getSubjTarget().apply(this);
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
     * The when keyword, then the constraint spec that guards the policy.
     */
    public void caseAConstraintPolicyElementsAux(AConstraintPolicyElementsAux node)
    {
        inAConstraintPolicyElementsAux(node);
        if(node.getWhen() != null)
        {
            node.getWhen().apply(this);
        }
        if(node.getConstraintSpec() != null)
        {
            node.getConstraintSpec().apply(this);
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
     * Optional name = prefix, then the domain scope expression. For s = D, s and the equals token
     * are visited before D. Without a name, only the expression is visited.
     */
    public void caseADseSubjTarget(ADseSubjTarget node)
    {
        inADseSubjTarget(node);
        if(node.getSubjTargetName() != null)
        {
            node.getSubjTargetName().apply(this);
        }
        if(node.getDomainScopeExpr() != null)
        {
            node.getDomainScopeExpr().apply(this);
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
     * The name given to a subject or target domain, followed by its equals token.
     */
    public void caseASubjTargetName(ASubjTargetName node)
    {
        inASubjTargetName(node);
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
        if(node.getEquals() != null)
        {
            node.getEquals().apply(this);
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
     * Group type: the group keyword, then a header that may carry an extends clause, then the
     * bodies. Bodies can be common bodies or nested types and instances.
     */
    public void caseAGroupType(AGroupType node)
    {
        inAGroupType(node);
        if(node.getGroup() != null)
        {
            node.getGroup().apply(this);
        }
        if(node.getCompTypeFormalCallDecl() != null)
        {
            node.getCompTypeFormalCallDecl().apply(this);
        }
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        {
            Object temp[] = node.getGroupBody().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PGroupBody) temp[i]).apply(this);
            }
        }
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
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
     * Group instance written out in full under a plain name.
     */
    public void caseADefGroupInst(ADefGroupInst node)
    {
        inADefGroupInst(node);
        if(node.getGroup() != null)
        {
            node.getGroup().apply(this);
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
            Object temp[] = node.getGroupBody().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PGroupBody) temp[i]).apply(this);
            }
        }
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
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
     * The group keyword, then the instantiations of group types.
     */
    public void caseAInstantiationGroupInst(AInstantiationGroupInst node)
    {
        inAInstantiationGroupInst(node);
        if(node.getGroup() != null)
        {
            node.getGroup().apply(this);
        }
        {
            Object temp[] = node.getInstantiation().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PInstantiation) temp[i]).apply(this);
            }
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
     * Group body holding a composite body, which is a common element spec.
     */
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
     * Group body that nests further types or instances.
     */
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
     * Role type: the role keyword, a header with optional extends, then the bodies. In this node
     * kind the subject domain is not part of the type.
     */
    public void caseARoleType(ARoleType node)
    {
        inARoleType(node);
        if(node.getRole() != null)
        {
            node.getRole().apply(this);
        }
        if(node.getCompTypeFormalCallDecl() != null)
        {
            node.getCompTypeFormalCallDecl().apply(this);
        }
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        {
            Object temp[] = node.getRoleBody().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PRoleBody) temp[i]).apply(this);
            }
        }
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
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
     * The subject domain is visited after the closing brace, so a pass meets all of the role's
     * bodies before the domain bound with @. A pass that needs the domain while inside the bodies
     * must read it from the node in this in hook.
     */
    public void caseADefRoleInst(ADefRoleInst node)
    {
        inADefRoleInst(node);
        if(node.getRole() != null)
        {
            node.getRole().apply(this);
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
            Object temp[] = node.getRoleBody().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PRoleBody) temp[i]).apply(this);
            }
        }
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        if(node.getSubjectDomain() != null)
        {
            node.getSubjectDomain().apply(this);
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
     * The role keyword, then each role instantiation. Each of these carries its own subject
     * domain.
     */
    public void caseAInstantiationRoleInst(AInstantiationRoleInst node)
    {
        inAInstantiationRoleInst(node);
        if(node.getRole() != null)
        {
            node.getRole().apply(this);
        }
        {
            Object temp[] = node.getRoleInstantiation().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PRoleInstantiation) temp[i]).apply(this);
            }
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
     * Role body holding a composite body.
     */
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
     * Role body that nests further types or instances.
     */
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
     * name = call, then the subject domain, then the semicolon. Unlike the role written out in
     * full, the domain here comes before the statement's end but after the actual parameters.
     */
    public void caseARoleInstantiation(ARoleInstantiation node)
    {
        inARoleInstantiation(node);
        if(node.getIdentOrPath() != null)
        {
            node.getIdentOrPath().apply(this);
        }
        if(node.getEquals() != null)
        {
            node.getEquals().apply(this);
        }
        if(node.getActualCallDecl() != null)
        {
            node.getActualCallDecl().apply(this);
        }
        if(node.getSubjectDomain() != null)
        {
            node.getSubjectDomain().apply(this);
        }
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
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
     * The @ token, then the name or path of the domain the role is bound to.
     */
    public void caseASubjectDomain(ASubjectDomain node)
    {
        inASubjectDomain(node);
        if(node.getAtSign() != null)
        {
            node.getAtSign().apply(this);
        }
        if(node.getIdentOrPath() != null)
        {
            node.getIdentOrPath().apply(this);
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
     * Relationship type: the rel keyword, a header with optional extends, then the bodies.
     */
    public void caseARelType(ARelType node)
    {
        inARelType(node);
        if(node.getRel() != null)
        {
            node.getRel().apply(this);
        }
        if(node.getCompTypeFormalCallDecl() != null)
        {
            node.getCompTypeFormalCallDecl().apply(this);
        }
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        {
            Object temp[] = node.getRelBody().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PRelBody) temp[i]).apply(this);
            }
        }
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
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
     * Relationship instance written out in full under a plain name.
     */
    public void caseADefRelInst(ADefRelInst node)
    {
        inADefRelInst(node);
        if(node.getRel() != null)
        {
            node.getRel().apply(this);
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
            Object temp[] = node.getRelBody().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PRelBody) temp[i]).apply(this);
            }
        }
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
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
     * The rel keyword, then each relationship instantiation.
     */
    public void caseAInstantiationRelInst(AInstantiationRelInst node)
    {
        inAInstantiationRelInst(node);
        if(node.getRel() != null)
        {
            node.getRel().apply(this);
        }
        {
            Object temp[] = node.getInstantiation().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PInstantiation) temp[i]).apply(this);
            }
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
     * Relationship body holding a composite body.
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
     * Relationship body that nests types or instances. Its nested kinds add roles to the composite
     * kinds.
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
     * The type keyword, then each nested type element. These can be the common composite kinds or
     * role types.
     */
    public void caseATypeRelNestedElem(ATypeRelNestedElem node)
    {
        inATypeRelNestedElem(node);
        if(node.getType() != null)
        {
            node.getType().apply(this);
        }
        {
            Object temp[] = node.getRelTypeNestedElem().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PRelTypeNestedElem) temp[i]).apply(this);
            }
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
     * The inst keyword, then each nested instance element, common or role.
     */
    public void caseAInstRelNestedElem(AInstRelNestedElem node)
    {
        inAInstRelNestedElem(node);
        if(node.getInst() != null)
        {
            node.getInst().apply(this);
        }
        {
            Object temp[] = node.getRelInstNestedElem().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PRelInstNestedElem) temp[i]).apply(this);
            }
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
     * Nested type of one of the common composite kinds: group, policy or meta.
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
     * A role type nested directly inside a relationship.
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
     * Nested instance of one of the common composite kinds.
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
     * A role instance nested inside a relationship.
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
     * Management structure type: the mstruct keyword, a header with optional extends, then the
     * bodies.
     */
    public void caseAMstructType(AMstructType node)
    {
        inAMstructType(node);
        if(node.getMstruct() != null)
        {
            node.getMstruct().apply(this);
        }
        if(node.getCompTypeFormalCallDecl() != null)
        {
            node.getCompTypeFormalCallDecl().apply(this);
        }
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        {
            Object temp[] = node.getMstructBody().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PMstructBody) temp[i]).apply(this);
            }
        }
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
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
     * Management structure instance written out in full under a plain name.
     */
    public void caseADefMstructInst(ADefMstructInst node)
    {
        inADefMstructInst(node);
        if(node.getMstruct() != null)
        {
            node.getMstruct().apply(this);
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
            Object temp[] = node.getMstructBody().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PMstructBody) temp[i]).apply(this);
            }
        }
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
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
     * The mstruct keyword, then each instantiation.
     */
    public void caseAInstantiationMstructInst(AInstantiationMstructInst node)
    {
        inAInstantiationMstructInst(node);
        if(node.getMstruct() != null)
        {
            node.getMstruct().apply(this);
        }
        {
            Object temp[] = node.getInstantiation().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PInstantiation) temp[i]).apply(this);
            }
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
     * Management structure body holding a composite body.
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
     * Management structure body that nests types or instances.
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
     * The type keyword, then each nested type element: common, role, relationship or mstruct.
     */
    public void caseATypeMstructNestedElem(ATypeMstructNestedElem node)
    {
        inATypeMstructNestedElem(node);
        if(node.getType() != null)
        {
            node.getType().apply(this);
        }
        {
            Object temp[] = node.getMstructTypeNestedElem().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PMstructTypeNestedElem) temp[i]).apply(this);
            }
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
     * The inst keyword, then each nested instance element, in the same four kinds as the types.
     */
    public void caseAInstMstructNestedElem(AInstMstructNestedElem node)
    {
        inAInstMstructNestedElem(node);
        if(node.getInst() != null)
        {
            node.getInst().apply(this);
        }
        {
            Object temp[] = node.getMstructInstNestedElem().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PMstructInstNestedElem) temp[i]).apply(this);
            }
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
     * Nested type of a common composite kind inside a management structure.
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
     * A role type nested in a management structure.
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
     * A relationship type nested in a management structure.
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
     * An mstruct type nested in an mstruct type. The walk recurses through caseAMstructType to
     * whatever depth the tree has, and all hooks of the inner structure run inside the outer one's
     * hooks.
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
     * Nested instance of a common composite kind inside a management structure.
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
     * A role instance nested in a management structure.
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
     * A relationship instance nested in a management structure.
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
     * An mstruct instance nested in another one, recursing like the type form.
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
     * Composite body holding one common element spec (basic spec or event definitions).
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
     * The type keyword, then each nested composite type: group, policy or meta.
     */
    public void caseATypeCompNestedElem(ATypeCompNestedElem node)
    {
        inATypeCompNestedElem(node);
        if(node.getType() != null)
        {
            node.getType().apply(this);
        }
        {
            Object temp[] = node.getCompTypeNestedElem().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PCompTypeNestedElem) temp[i]).apply(this);
            }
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
     * The inst keyword, then each nested composite instance.
     */
    public void caseAInstCompNestedElem(AInstCompNestedElem node)
    {
        inAInstCompNestedElem(node);
        if(node.getInst() != null)
        {
            node.getInst().apply(this);
        }
        {
            Object temp[] = node.getCompInstNestedElem().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PCompInstNestedElem) temp[i]).apply(this);
            }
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
     * Wraps one nested type choice. The auxiliary child says whether it is a group, a policy or a
     * meta type.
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

    /**
     * A group type nested in a composite, so groups can contain groups.
     */
    public void caseAGroupCompTypeNestedElemAux(AGroupCompTypeNestedElemAux node)
    {
        inAGroupCompTypeNestedElemAux(node);
        if(node.getGroupType() != null)
        {
            node.getGroupType().apply(this);
        }
        outAGroupCompTypeNestedElemAux(node);
    }

    public void inAPolicyCompTypeNestedElemAux(APolicyCompTypeNestedElemAux node)
    {
        defaultIn(node);
    }

    public void outAPolicyCompTypeNestedElemAux(APolicyCompTypeNestedElemAux node)
    {
        defaultOut(node);
    }

    /**
     * A basic policy type nested in a composite.
     */
    public void caseAPolicyCompTypeNestedElemAux(APolicyCompTypeNestedElemAux node)
    {
        inAPolicyCompTypeNestedElemAux(node);
        if(node.getPolicyType() != null)
        {
            node.getPolicyType().apply(this);
        }
        outAPolicyCompTypeNestedElemAux(node);
    }

    public void inAMetaCompTypeNestedElemAux(AMetaCompTypeNestedElemAux node)
    {
        defaultIn(node);
    }

    public void outAMetaCompTypeNestedElemAux(AMetaCompTypeNestedElemAux node)
    {
        defaultOut(node);
    }

    /**
     * A meta policy type nested in a composite.
     */
    public void caseAMetaCompTypeNestedElemAux(AMetaCompTypeNestedElemAux node)
    {
        inAMetaCompTypeNestedElemAux(node);
        if(node.getMetaType() != null)
        {
            node.getMetaType().apply(this);
        }
        outAMetaCompTypeNestedElemAux(node);
    }

    public void inACompInstNestedElem(ACompInstNestedElem node)
    {
        defaultIn(node);
    }

    public void outACompInstNestedElem(ACompInstNestedElem node)
    {
        defaultOut(node);
    }

    /**
     * Wraps one nested instance choice. The auxiliary child says which kind it is.
     */
    public void caseACompInstNestedElem(ACompInstNestedElem node)
    {
        inACompInstNestedElem(node);
        if(node.getCompInstNestedElemAux() != null)
        {
            node.getCompInstNestedElemAux().apply(this);
        }
        outACompInstNestedElem(node);
    }

    public void inAGroupCompInstNestedElemAux(AGroupCompInstNestedElemAux node)
    {
        defaultIn(node);
    }

    public void outAGroupCompInstNestedElemAux(AGroupCompInstNestedElemAux node)
    {
        defaultOut(node);
    }

    /**
     * A group instance nested in a composite.
     */
    public void caseAGroupCompInstNestedElemAux(AGroupCompInstNestedElemAux node)
    {
        inAGroupCompInstNestedElemAux(node);
        if(node.getGroupInst() != null)
        {
            node.getGroupInst().apply(this);
        }
        outAGroupCompInstNestedElemAux(node);
    }

    public void inAPolicyCompInstNestedElemAux(APolicyCompInstNestedElemAux node)
    {
        defaultIn(node);
    }

    public void outAPolicyCompInstNestedElemAux(APolicyCompInstNestedElemAux node)
    {
        defaultOut(node);
    }

    /**
     * A basic policy instance nested in a composite.
     */
    public void caseAPolicyCompInstNestedElemAux(APolicyCompInstNestedElemAux node)
    {
        inAPolicyCompInstNestedElemAux(node);
        if(node.getPolicyInst() != null)
        {
            node.getPolicyInst().apply(this);
        }
        outAPolicyCompInstNestedElemAux(node);
    }

    public void inAMetaCompInstNestedElemAux(AMetaCompInstNestedElemAux node)
    {
        defaultIn(node);
    }

    public void outAMetaCompInstNestedElemAux(AMetaCompInstNestedElemAux node)
    {
        defaultOut(node);
    }

    /**
     * A meta policy instance nested in a composite.
     */
    public void caseAMetaCompInstNestedElemAux(AMetaCompInstNestedElemAux node)
    {
        inAMetaCompInstNestedElemAux(node);
        if(node.getMetaInst() != null)
        {
            node.getMetaInst().apply(this);
        }
        outAMetaCompInstNestedElemAux(node);
    }

    public void inAMetaType(AMetaType node)
    {
        defaultIn(node);
    }

    public void outAMetaType(AMetaType node)
    {
        defaultOut(node);
    }

    /**
     * The raises part and its action call come before the braces, so the action named after raises
     * is visited before any meta expression in the body. The formal parameters come before both.
     */
    public void caseAMetaType(AMetaType node)
    {
        inAMetaType(node);
        if(node.getMeta() != null)
        {
            node.getMeta().apply(this);
        }
        if(node.getFormalCallDecl() != null)
        {
            node.getFormalCallDecl().apply(this);
        }
        if(node.getRaises() != null)
        {
            node.getRaises().apply(this);
        }
        if(node.getActionCall() != null)
        {
            node.getActionCall().apply(this);
        }
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        if(node.getMetaBody() != null)
        {
            node.getMetaBody().apply(this);
        }
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        outAMetaType(node);
    }

    public void inAConcurrencyMetaType(AConcurrencyMetaType node)
    {
        defaultIn(node);
    }

    public void outAConcurrencyMetaType(AConcurrencyMetaType node)
    {
        defaultOut(node);
    }

    /**
     * Concurrency form of a meta type. It has no raises part, and its body is made of concurrency
     * expressions, not meta expressions.
     */
    public void caseAConcurrencyMetaType(AConcurrencyMetaType node)
    {
        inAConcurrencyMetaType(node);
        if(node.getMeta() != null)
        {
            node.getMeta().apply(this);
        }
        if(node.getFormalCallDecl() != null)
        {
            node.getFormalCallDecl().apply(this);
        }
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        if(node.getMetaBodyConc() != null)
        {
            node.getMetaBodyConc().apply(this);
        }
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        outAConcurrencyMetaType(node);
    }

    public void inAMetaBody(AMetaBody node)
    {
        defaultIn(node);
    }

    public void outAMetaBody(AMetaBody node)
    {
        defaultOut(node);
    }

    /**
     * The first meta expression, then each semicolon-prefixed one, then a closing semicolon. For
     * e1; e2; e3; there is one expression, two next parts and the final semicolon.
     */
    public void caseAMetaBody(AMetaBody node)
    {
        inAMetaBody(node);
        if(node.getMetaExpression() != null)
        {
            node.getMetaExpression().apply(this);
        }
        {
            Object temp[] = node.getNextMetaExpression().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PNextMetaExpression) temp[i]).apply(this);
            }
        }
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
        }
        outAMetaBody(node);
    }

    public void inAMetaExpression(AMetaExpression node)
    {
        defaultIn(node);
    }

    public void outAMetaExpression(AMetaExpression node)
    {
        defaultOut(node);
    }

    /**
     * A meta expression that is a plain expression.
     */
    public void caseAMetaExpression(AMetaExpression node)
    {
        inAMetaExpression(node);
        if(node.getExpression() != null)
        {
            node.getExpression().apply(this);
        }
        outAMetaExpression(node);
    }

    public void inAAssignMetaExpression(AAssignMetaExpression node)
    {
        defaultIn(node);
    }

    public void outAAssignMetaExpression(AAssignMetaExpression node)
    {
        defaultOut(node);
    }

    /**
     * An assignment, [name] = expression. The bracketed name is visited before the value.
     */
    public void caseAAssignMetaExpression(AAssignMetaExpression node)
    {
        inAAssignMetaExpression(node);
        if(node.getLBrk() != null)
        {
            node.getLBrk().apply(this);
        }
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
        if(node.getRBrk() != null)
        {
            node.getRBrk().apply(this);
        }
        if(node.getEquals() != null)
        {
            node.getEquals().apply(this);
        }
        if(node.getExpression() != null)
        {
            node.getExpression().apply(this);
        }
        outAAssignMetaExpression(node);
    }

    public void inANextMetaExpression(ANextMetaExpression node)
    {
        defaultIn(node);
    }

    public void outANextMetaExpression(ANextMetaExpression node)
    {
        defaultOut(node);
    }

    /**
     * The semicolon is visited before the expression it introduces, so the separator belongs to
     * the following expression and not to the one before it.
     */
    public void caseANextMetaExpression(ANextMetaExpression node)
    {
        inANextMetaExpression(node);
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
        }
        if(node.getMetaExpression() != null)
        {
            node.getMetaExpression().apply(this);
        }
        outANextMetaExpression(node);
    }

    public void inADefMetaInst(ADefMetaInst node)
    {
        defaultIn(node);
    }

    public void outADefMetaInst(ADefMetaInst node)
    {
        defaultOut(node);
    }

    /**
     * Meta instance written out in full: a name, the optional raises action call, then the body in
     * braces.
     */
    public void caseADefMetaInst(ADefMetaInst node)
    {
        inADefMetaInst(node);
        if(node.getMeta() != null)
        {
            node.getMeta().apply(this);
        }
        if(node.getIdentOrPath() != null)
        {
            node.getIdentOrPath().apply(this);
        }
        if(node.getRaises() != null)
        {
            node.getRaises().apply(this);
        }
        if(node.getActionCall() != null)
        {
            node.getActionCall().apply(this);
        }
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        if(node.getMetaBody() != null)
        {
            node.getMetaBody().apply(this);
        }
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        outADefMetaInst(node);
    }

    public void inADefConcMetaInst(ADefConcMetaInst node)
    {
        defaultIn(node);
    }

    public void outADefConcMetaInst(ADefConcMetaInst node)
    {
        defaultOut(node);
    }

    /**
     * Concurrency meta instance written out in full under a plain name.
     */
    public void caseADefConcMetaInst(ADefConcMetaInst node)
    {
        inADefConcMetaInst(node);
        if(node.getMeta() != null)
        {
            node.getMeta().apply(this);
        }
        if(node.getIdentOrPath() != null)
        {
            node.getIdentOrPath().apply(this);
        }
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        if(node.getMetaBodyConc() != null)
        {
            node.getMetaBodyConc().apply(this);
        }
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        outADefConcMetaInst(node);
    }

    public void inAInstantiationMetaInst(AInstantiationMetaInst node)
    {
        defaultIn(node);
    }

    public void outAInstantiationMetaInst(AInstantiationMetaInst node)
    {
        defaultOut(node);
    }


    /**
     * The meta keyword, then each instantiation of a meta type.
     */
    public void caseAInstantiationMetaInst(AInstantiationMetaInst node)
    {
        inAInstantiationMetaInst(node);
        if(node.getMeta() != null)
        {
            node.getMeta().apply(this);
        }
        {
            Object temp[] = node.getInstantiation().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PInstantiation) temp[i]).apply(this);
            }
        }
        outAInstantiationMetaInst(node);
    }

    public void inAMetaBodyConc(AMetaBodyConc node)
    {
        defaultIn(node);
    }

    public void outAMetaBodyConc(AMetaBodyConc node)
    {
        defaultOut(node);
    }

    /**
     * The first concurrency expression, then the semicolon-prefixed ones, then the closing
     * semicolon. This has the same layout as the plain meta body.
     */
    public void caseAMetaBodyConc(AMetaBodyConc node)
    {
        inAMetaBodyConc(node);
        if(node.getConcurrencyExpression() != null)
        {
            node.getConcurrencyExpression().apply(this);
        }
        {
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
     * The semicolon comes first, then the next concurrency expression.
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
     * An activity and an optional next part that holds an operator and the rest, nested to the
     * right like obligation actions. So for a -> b, b's expression closes before a's does.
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

    /**
     * The operator is visited before the rest of the activities.
     */
    public void caseANextActivity(ANextActivity node)
    {
        inANextActivity(node);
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

    /**
     * A single activity, not in parentheses.
     */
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
     * A parenthesised group that is walked as a unit before whatever operator follows it.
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
     * A first prefix made of a path and a dot, then further name-dot prefixes, then the activity
     * name. For p.a.run, the prefix is p and its dot, there is one next prefix a., and the name is
     * run.
     */
    public void caseAActivityDecl(AActivityDecl node)
    {
        inAActivityDecl(node);
        if(node.getActivityPrefix() != null)
        {
            node.getActivityPrefix().apply(this);
        }
        {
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
     * A path, then the dot that follows it.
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

    /**
     * A name, then its dot, as one link in a dotted prefix chain.
     */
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
     * Type header: the name or path, then the formal parameters in parentheses. The parameters are
     * walked before any body of the enclosing type.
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
     * Header of a composite type: a plain formal call, then an optional extends clause. The clause
     * is visited after the parameters, so any arguments it passes can refer to them.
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
     * The first formal parameter, then each comma-prefixed one. The parameter order in the walk
     * matches the positions that actual parameters are matched against.
     */
    public void caseAFormalParameters(AFormalParameters node)
    {
        inAFormalParameters(node);
        if(node.getFormalParam() != null)
        {
            node.getFormalParam().apply(this);
        }
        {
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
     * One extra formal parameter after its comma.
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
     * The type is visited before the name, so a pass that binds parameters has the type ready when
     * the name arrives.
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
     * Formal type int, given by its keyword token.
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
     * Formal type real.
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
     * Formal type string.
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
     * Formal type boolean.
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
     * Formal type domain.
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
     * Formal type set: the set keyword, then the optional element type in angle brackets.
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

    /**
     * Formal type subject, with an optional element type such as <T>.
     */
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

    /**
     * Formal type target, with an optional element type.
     */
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

    /**
     * Formal type grantee, with an optional element type.
     */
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

    /**
     * Formal type event.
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
     * Formal type action.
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
     * Formal type constraint.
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
     * Formal type auth+, for parameters that take an auth+ policy.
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
     * Formal type auth-.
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
     * Formal type oblig.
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
     * Formal type refrain.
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
     * Formal type deleg+.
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
     * Formal type deleg-.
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
     * Formal type role.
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
     * Formal type rel.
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
     * Formal type group.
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
     * Formal type mstruct.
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
     * Formal type meta.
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
     * A named type: the optional qualifier (user or extern) is visited before the type name, so a
     * pass knows where to look the name up before it reads it.
     */
    public void caseATypeIdentTypeDecl(ATypeIdentTypeDecl node)
    {
        inATypeIdentTypeDecl(node);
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

    /**
     * A type name given as a name or path.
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
     * Qualifier that marks a user-defined type.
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
     * Qualifier that marks an extern type.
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
     * Element type in angle brackets: the less-than token, the name, then the greater-than token,
     * as in <T>.
     */
    public void caseASetType(ASetType node)
    {
        inASetType(node);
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

    /**
     * The extends keyword, the first clause, then each comma-prefixed clause. Clauses are visited
     * in the order written, so a pass that merges inherited parts meets them in that order.
     */
    public void caseAExtendsType(AExtendsType node)
    {
        inAExtendsType(node);
        if(node.getExtends() != null)
        {
            node.getExtends().apply(this);
        }
        if(node.getExtendsClause() != null)
        {
            node.getExtendsClause().apply(this);
        }
        {
            Object[] temp = node.getNextExtendsClause().toArray();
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

    /**
     * Extends clause with arguments, written as a call with actual parameters.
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
     * Extends clause given by a bare name or path, with no arguments.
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
     * One extra extends clause after its comma.
     */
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

    /**
     * A call that supplies actual parameters: the name or path, then the parameters in
     * parentheses. The name is visited first, so a pass can look up the formal parameters before
     * it meets the actual ones.
     */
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

    /**
     * The first actual parameter, then each comma-prefixed one. The actual parameters come in
     * source order, so each one's position matches the formal parameter at the same place.
     */
    public void caseAActualParameters(AActualParameters node)
    {
        inAActualParameters(node);
        if(node.getActualParam() != null)
        {
            node.getActualParam().apply(this);
        }
        {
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

    /**
     * Actual parameter given as an expression.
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
     * Actual parameter given as a domain scope expression. The brackets around it tell it apart
     * from an ordinary expression, and they are visited as tokens on either side.
     */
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

    /**
     * One extra actual parameter after its comma.
     */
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

    /**
     * The constraint keyword, then each constraint definition, in order.
     */
    public void caseAConstraintBasicCommonElementSpec(AConstraintBasicCommonElementSpec node)
    {
        inAConstraintBasicCommonElementSpec(node);
        if(node.getConstraint() != null)
        {
            node.getConstraint().apply(this);
        }
        {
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

    /**
     * The spec keyword, then each external spec.
     */
    public void caseASpecBasicCommonElementSpec(ASpecBasicCommonElementSpec node)
    {
        inASpecBasicCommonElementSpec(node);
        if(node.getSpec() != null)
        {
            node.getSpec().apply(this);
        }
        {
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

    /**
     * A constant definition used as a common element.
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

    public void inAImportOrDomainBasicCommonElementSpec(AImportOrDomainBasicCommonElementSpec node)
    {
        defaultIn(node);
    }

    public void outAImportOrDomainBasicCommonElementSpec(AImportOrDomainBasicCommonElementSpec node)
    {
        defaultOut(node);
    }

    /**
     * An import or domain statement used as a common element inside a policy.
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

    public void inABasicCommonElementSpec(ABasicCommonElementSpec node)
    {
        defaultIn(node);
    }

    public void outABasicCommonElementSpec(ABasicCommonElementSpec node)
    {
        defaultOut(node);
    }

    /**
     * Wraps a basic common element spec so it can stand where a common element spec is expected.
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

    public void inAEventCommonElementSpec(AEventCommonElementSpec node)
    {
        defaultIn(node);
    }

    public void outAEventCommonElementSpec(AEventCommonElementSpec node)
    {
        defaultOut(node);
    }

    /**
     * The event keyword, then each event definition, in order.
     */
    public void caseAEventCommonElementSpec(AEventCommonElementSpec node)
    {
        inAEventCommonElementSpec(node);
        if(node.getEvent() != null)
        {
            node.getEvent().apply(this);
        }
        {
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

    /**
     * The name, then the optional parameters, then the equals token and the event expression. The
     * parameters are visited before the expression, so a pass can bind them before their uses in
     * it.
     */
    public void caseAEventDef(AEventDef node)
    {
        inAEventDef(node);
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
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

    /**
     * An event expression that is a single basic event.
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

    public void inANextEventExpr(ANextEventExpr node)
    {
        defaultIn(node);
    }

    public void outANextEventExpr(ANextEventExpr node)
    {
        defaultOut(node);
    }

    /**
     * A basic event followed by a next part: either an operator and another expression, or a timed
     * + n. For a -> b | c the tree nests to the right, as Next(a, Op(->, Next(b, Op(|, c)))). The
     * walk gives no precedence, so a pass that evaluates with an operator stack has to order the
     * operators itself.
     */
    public void caseANextEventExpr(ANextEventExpr node)
    {
        inANextEventExpr(node);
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

    /**
     * Repeat form n * e: the count token, the star, then the event expression. For 3 * e the count
     * 3 is visited before e.
     */
    public void caseAMultipleEventExpr(AMultipleEventExpr node)
    {
        inAMultipleEventExpr(node);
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

    /**
     * No-interleave form {E1; E2} ! E3. E1, E2 and E3 are reached in that order, so a pass that
     * stacks their values has E3 on top, followed by E2 and E1. This is the order of the
     * three-operand CompEventOp.evaluate, which takes the third event first.
     */
    public void caseANoInterEventExpr(ANoInterEventExpr node)
    {
        inANoInterEventExpr(node);
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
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

    /**
     * An event operator, then the right-hand event expression.
     */
    public void caseAOpNextEvent(AOpNextEvent node)
    {
        inAOpNextEvent(node);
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

    /**
     * Timed follow-on: the plus token, then the integer that follows it, as in e + 10.
     */
    public void caseATimeNextEvent(ATimeNextEvent node)
    {
        inATimeNextEvent(node);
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

    /**
     * The && event operator.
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

    public void inABarEventOp(ABarEventOp node)
    {
        defaultIn(node);
    }

    public void outABarEventOp(ABarEventOp node)
    {
        defaultOut(node);
    }

    /**
     * The | event operator.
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

    public void inAArrowEventOp(AArrowEventOp node)
    {
        defaultIn(node);
    }

    public void outAArrowEventOp(AArrowEventOp node)
    {
        defaultOut(node);
    }

    /**
     * The -> event operator.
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

    public void inAParenthBasicEvent(AParenthBasicEvent node)
    {
        defaultIn(node);
    }

    public void outAParenthBasicEvent(AParenthBasicEvent node)
    {
        defaultOut(node);
    }

    /**
     * A parenthesised event expression, walked as a unit.
     */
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

    /**
     * An event given by name, with optional parameter names in parentheses.
     */
    public void caseAIdentBasicEvent(AIdentBasicEvent node)
    {
        inAIdentBasicEvent(node);
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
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

    /**
     * An event given by a timer action: a name, a dot, then the action call.
     */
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

    /**
     * An event given by an expression in brackets. The expression sits between the bracket tokens.
     */
    public void caseAExprBasicEvent(AExprBasicEvent node)
    {
        inAExprBasicEvent(node);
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

    /**
     * The formal parameters of an event definition, in parentheses.
     */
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

    /**
     * Its case method stands further down the file. The place of a method in the file has no
     * effect on the walk.
     */
    public void inAConstraintDef(AConstraintDef node)
    {
        defaultIn(node);
    }

    public void outAConstraintDef(AConstraintDef node)
    {
        defaultOut(node);
    }

    /** Optional constraint parameters part */
    public void inAConstraintParams(@SuppressWarnings("unused") AConstraintParams node)
    {
        defaultIn(node);
    }

    public void outAConstraintParams(@SuppressWarnings("unused") AConstraintParams node)
    {
        defaultOut(node);
    }

    /** Specification of any constraint */
    public void inAConstraintSpec(@SuppressWarnings("unused") AConstraintSpec node)
    {
        defaultIn(node);
    }

    public void outAConstraintSpec(@SuppressWarnings("unused") AConstraintSpec node)
    {
        defaultOut(node);
    }

    /** Any constant definition */
    public void inAConstantDef(@SuppressWarnings("unused") AConstantDef node)
    {
        defaultIn(node);
    }

    public void outAConstantDef(@SuppressWarnings("unused") AConstantDef node)
    {
        defaultOut(node);
    }

    /** Specific aux int constant definition */
    public void inAIntConstantDefAux(@SuppressWarnings("unused") AIntConstantDefAux node)
    {
        defaultIn(node);
    }

    public void outAIntConstantDefAux(@SuppressWarnings("unused") AIntConstantDefAux node)
    {
        defaultOut(node);
    }

    /** Specific aux real constant definition */
    public void inARealConstantDefAux(@SuppressWarnings("unused") ARealConstantDefAux node)
    {
        defaultIn(node);
    }

    public void outARealConstantDefAux(@SuppressWarnings("unused") ARealConstantDefAux node)
    {
        defaultOut(node);
    }

    /** Specific aux string constant definition */
    public void inAStringConstantDefAux(@SuppressWarnings("unused") AStringConstantDefAux node)
    {
        defaultIn(node);
    }

    public void outAStringConstantDefAux(@SuppressWarnings("unused") AStringConstantDefAux node)
    {
        defaultOut(node);
    }

    /** Specific aux boolean constant definition */
    public void inABooleanConstantDefAux(@SuppressWarnings("unused") ABooleanConstantDefAux node)
    {
        defaultIn(node);
    }

    public void outABooleanConstantDefAux(@SuppressWarnings("unused") ABooleanConstantDefAux node)
    {
        defaultOut(node);
    }

    /** Specific aux set constant definition */
    public void inASetConstantDefAux(@SuppressWarnings("unused") ASetConstantDefAux node)
    {
        defaultIn(node);
    }

    public void outASetConstantDefAux(@SuppressWarnings("unused") ASetConstantDefAux node)
    {
        defaultOut(node);
    }

    /** Specific aux extern type constant definition */
    public void inAExternTypeConstantDefAux(@SuppressWarnings("unused") AExternTypeConstantDefAux node)
    {
        defaultIn(node);
    }

    public void outAExternTypeConstantDefAux(@SuppressWarnings("unused") AExternTypeConstantDefAux node)
    {
        defaultOut(node);
    }

    /** Specific aux user type constant definition */
    public void inAUserTypeConstantDefAux(@SuppressWarnings("unused") AUserTypeConstantDefAux node)
    {
        defaultIn(node);
    }

    public void outAUserTypeConstantDefAux(@SuppressWarnings("unused") AUserTypeConstantDefAux node)
    {
        defaultOut(node);
    }

    /** Basic type constant assignment */
    public void inABasicConstAssign(@SuppressWarnings("unused") ABasicConstAssign node)
    {
        defaultIn(node);
    }

    public void outABasicConstAssign(@SuppressWarnings("unused") ABasicConstAssign node)
    {
        defaultOut(node);
    }

    /** Set type constant assignment */
    public void inASetConstAssign(@SuppressWarnings("unused") ASetConstAssign node)
    {
        defaultIn(node);
    }

    public void outASetConstAssign(@SuppressWarnings("unused") ASetConstAssign node)
    {
        defaultOut(node);
    }

    /** User defined type constant assignment */
    public void inATypeConstAssign(@SuppressWarnings("unused") ATypeConstAssign node)
    {
        defaultIn(node);
    }

    public void outATypeConstAssign(@SuppressWarnings("unused") ATypeConstAssign node)
    {
        defaultOut(node);
    }

    /** External specification */
    public void inAExternalSpec(@SuppressWarnings("unused") AExternalSpec node)
    {
        defaultIn(node);
    }

    public void outAExternalSpec(@SuppressWarnings("unused") AExternalSpec node)
    {
        defaultOut(node);
    }

    /** Import statement */
    public void inAImportStatement(@SuppressWarnings("unused") AImportStatement node)
    {
        defaultIn(node);
    }

    public void outAImportStatement(@SuppressWarnings("unused") AImportStatement node)
    {
        defaultOut(node);
    }

    /** Import path type */
    public void inAPathImportPath(@SuppressWarnings("unused") APathImportPath node)
    {
        defaultIn(node);
    }

    public void outAPathImportPath(@SuppressWarnings("unused") APathImportPath node)
    {
        defaultOut(node);
    }

    /** Identifier import path type */
    public void inAIdentImportPath(@SuppressWarnings("unused") AIdentImportPath node)
    {
        defaultIn(node);
    }

    public void outAIdentImportPath(@SuppressWarnings("unused") AIdentImportPath node)
    {
        defaultOut(node);
    }

    /** Domain statement */
    public void inADomainStatement(@SuppressWarnings("unused") ADomainStatement node)
    {
        defaultIn(node);
    }

    public void outADomainStatement(@SuppressWarnings("unused") ADomainStatement node)
    {
        defaultOut(node);
    }

    /** Variable declaration domain statement body type */
    public void inAVarDeclDomainStatementBody(@SuppressWarnings("unused") AVarDeclDomainStatementBody node)
    {
        defaultIn(node);
    }

    public void outAVarDeclDomainStatementBody(@SuppressWarnings("unused") AVarDeclDomainStatementBody node)
    {
        defaultOut(node);
    }

    /** Domain declaration body type */
    public void inADeclDomainStatementBody(@SuppressWarnings("unused") ADeclDomainStatementBody node)
    {
        defaultIn(node);
    }

    public void outADeclDomainStatementBody(@SuppressWarnings("unused") ADeclDomainStatementBody node)
    {
        defaultOut(node);
    }

    /** Library action call domain statement body type */
    public void inALibActionDomainStatementBody(@SuppressWarnings("unused") ALibActionDomainStatementBody node)
    {
        defaultIn(node);
    }

    public void outALibActionDomainStatementBody(@SuppressWarnings("unused") ALibActionDomainStatementBody node)
    {
        defaultOut(node);
    }

    /** Basic domain expression type */
    public void inABasicDomainScopeExpr(@SuppressWarnings("unused") ABasicDomainScopeExpr node)
    {
        defaultIn(node);
    }

    public void outABasicDomainScopeExpr(@SuppressWarnings("unused") ABasicDomainScopeExpr node)
    {
        defaultOut(node);
    }

    /** Composite domain expression type */
    public void inACompositeDomainScopeExpr(@SuppressWarnings("unused") ACompositeDomainScopeExpr node)
    {
        defaultIn(node);
    }

    public void outACompositeDomainScopeExpr(@SuppressWarnings("unused") ACompositeDomainScopeExpr node)
    {
        defaultOut(node);
    }

    /** More domain expression type */
    public void inANextDomainScopeExpr(@SuppressWarnings("unused") ANextDomainScopeExpr node)
    {
        defaultIn(node);
    }

    public void outANextDomainScopeExpr(@SuppressWarnings("unused") ANextDomainScopeExpr node)
    {
        defaultOut(node);
    }

    /** Domain object domain expression type */
    public void inADomainObjectBasicDomainScopeExpr(@SuppressWarnings("unused") ADomainObjectBasicDomainScopeExpr node)
    {
        defaultIn(node);
    }

    public void outADomainObjectBasicDomainScopeExpr(@SuppressWarnings("unused") ADomainObjectBasicDomainScopeExpr node)
    {
        defaultOut(node);
    }

    /** Singleton domain object domain expression type */
    public void inASingleObjBasicDomainScopeExpr(@SuppressWarnings("unused") ASingleObjBasicDomainScopeExpr node)
    {
        defaultIn(node);
    }

    public void outASingleObjBasicDomainScopeExpr(@SuppressWarnings("unused") ASingleObjBasicDomainScopeExpr node)
    {
        defaultOut(node);
    }

    /** Star domain object domain expression type */
    public void inAStarBasicDomainScopeExpr(@SuppressWarnings("unused") AStarBasicDomainScopeExpr node)
    {
        defaultIn(node);
    }

    public void outAStarBasicDomainScopeExpr(@SuppressWarnings("unused") AStarBasicDomainScopeExpr node)
    {
        defaultOut(node);
    }

    /** At sign domain object domain expression type */
    public void inAAtSignBasicDomainScopeExpr(@SuppressWarnings("unused") AAtSignBasicDomainScopeExpr node)
    {
        defaultIn(node);
    }

    public void outAAtSignBasicDomainScopeExpr(@SuppressWarnings("unused") AAtSignBasicDomainScopeExpr node)
    {
        defaultOut(node);
    }

    /** Parenthesized domain expression type */
    public void inAParBasicDomainScopeExpr(@SuppressWarnings("unused") AParBasicDomainScopeExpr node)
    {
        defaultIn(node);
    }

    public void outAParBasicDomainScopeExpr(@SuppressWarnings("unused") AParBasicDomainScopeExpr node)
    {
        defaultOut(node);
    }

    /** Plus domain operator type */
    public void inAPlusDomainOp(@SuppressWarnings("unused") APlusDomainOp node)
    {
        defaultIn(node);
    }

    public void outAPlusDomainOp(@SuppressWarnings("unused") APlusDomainOp node)
    {
        defaultOut(node);
    }

    /** Minus domain operator type */
    public void inAMinusDomainOp(@SuppressWarnings("unused") AMinusDomainOp node)
    {
        defaultIn(node);
    }

    public void outAMinusDomainOp(@SuppressWarnings("unused") AMinusDomainOp node)
    {
        defaultOut(node);
    }

    /** Intersect domain operator type */
    public void inAIntersectDomainOp(@SuppressWarnings("unused") AIntersectDomainOp node)
    {
        // Its out hook and case method stand further down the file, after the other case methods.
        // Only the calls in those methods decide the order of the walk.
        defaultIn(node);
    }

    /**
     * The name, then the optional parameters, the equals token, the constraint spec and the
     * semicolon. The parameters are visited before the spec, so they are bound before the
     * expression that uses them.
     */
    public void caseAConstraintDef(AConstraintDef node)
    {
        inAConstraintDef(node);
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
        if(node.getConstraintParams() != null)
        {
            node.getConstraintParams().apply(this);
        }
        if(node.getEquals() != null)
        {
            node.getEquals().apply(this);
        }
        if(node.getConstraintSpec() != null)
        {
            node.getConstraintSpec().apply(this);
        }
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
        }
        outAConstraintDef(node);
    }

    /**
     * The formal parameters of a constraint, in parentheses.
     */
    public void caseAConstraintParams(AConstraintParams node)
    {
        inAConstraintParams(node);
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
        outAConstraintParams(node);
    }

    /**
     * A constraint body holding one expression.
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

    /**
     * A constant definition holding one auxiliary child, which gives the constant's type and its
     * assignments.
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

    /**
     * The int keyword, then each assignment. For int a = 1; b = 2; there are two assignments, each
     * with its own semicolon.
     */
    public void caseAIntConstantDefAux(AIntConstantDefAux node)
    {
        inAIntConstantDefAux(node);
        if(node.getInt() != null)
        {
            node.getInt().apply(this);
        }
        {
            Object temp[] = node.getBasicConstAssign().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PBasicConstAssign) temp[i]).apply(this);
            }
        }
        outAIntConstantDefAux(node);
    }

    /**
     * The real keyword, then each assignment.
     */
    public void caseARealConstantDefAux(ARealConstantDefAux node)
    {
        inARealConstantDefAux(node);
        if(node.getReal() != null)
        {
            node.getReal().apply(this);
        }
        {
            Object temp[] = node.getBasicConstAssign().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PBasicConstAssign) temp[i]).apply(this);
            }
        }
        outARealConstantDefAux(node);
    }

    /**
     * The string keyword, then each assignment.
     */
    public void caseAStringConstantDefAux(AStringConstantDefAux node)
    {
        inAStringConstantDefAux(node);
        if(node.getString() != null)
        {
            node.getString().apply(this);
        }
        {
            Object temp[] = node.getBasicConstAssign().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PBasicConstAssign) temp[i]).apply(this);
            }
        }
        outAStringConstantDefAux(node);
    }

    /**
     * The boolean keyword, then each assignment.
     */
    public void caseABooleanConstantDefAux(ABooleanConstantDefAux node)
    {
        inABooleanConstantDefAux(node);
        if(node.getBoolean() != null)
        {
            node.getBoolean().apply(this);
        }
        {
            Object temp[] = node.getBasicConstAssign().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PBasicConstAssign) temp[i]).apply(this);
            }
        }
        outABooleanConstantDefAux(node);
    }

    /**
     * The set keyword, then the element type in angle brackets, then each assignment. Here each
     * value is a domain scope expression, not an ordinary expression.
     */
    public void caseASetConstantDefAux(ASetConstantDefAux node)
    {
        inASetConstantDefAux(node);
        if(node.getSet() != null)
        {
            node.getSet().apply(this);
        }
        if(node.getSetType() != null)
        {
            node.getSetType().apply(this);
        }
        {
            Object temp[] = node.getSetConstAssign().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PSetConstAssign) temp[i]).apply(this);
            }
        }
        outASetConstantDefAux(node);
    }

    /**
     * The extern keyword, the type name, then each assignment of a value of that type.
     */
    public void caseAExternTypeConstantDefAux(AExternTypeConstantDefAux node)
    {
        inAExternTypeConstantDefAux(node);
        if(node.getExtern() != null)
        {
            node.getExtern().apply(this);
        }
        if(node.getTypeIdent() != null)
        {
            node.getTypeIdent().apply(this);
        }
        {
            Object temp[] = node.getTypeConstAssign().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PTypeConstAssign) temp[i]).apply(this);
            }
        }
        outAExternTypeConstantDefAux(node);
    }

    /**
     * The user keyword, the type name, then each assignment.
     */
    public void caseAUserTypeConstantDefAux(AUserTypeConstantDefAux node)
    {
        inAUserTypeConstantDefAux(node);
        if(node.getUser() != null)
        {
            node.getUser().apply(this);
        }
        if(node.getTypeIdent() != null)
        {
            node.getTypeIdent().apply(this);
        }
        {
            Object temp[] = node.getTypeConstAssign().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PTypeConstAssign) temp[i]).apply(this);
            }
        }
        outAUserTypeConstantDefAux(node);
    }

    /**
     * name = expression; for constants of a basic type. The name is visited before the value.
     */
    public void caseABasicConstAssign(ABasicConstAssign node)
    {
        inABasicConstAssign(node);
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
        outABasicConstAssign(node);
    }

    /**
     * name = domain scope expression; for set constants.
     */
    public void caseASetConstAssign(ASetConstAssign node)
    {
        inASetConstAssign(node);
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
        if(node.getEquals() != null)
        {
            node.getEquals().apply(this);
        }
        if(node.getDomainScopeExpr() != null)
        {
            node.getDomainScopeExpr().apply(this);
        }
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
        }
        outASetConstAssign(node);
    }

    /**
     * name = expression; for constants of an extern or user type.
     */
    public void caseATypeConstAssign(ATypeConstAssign node)
    {
        inATypeConstAssign(node);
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
        outATypeConstAssign(node);
    }

    /**
     * A name, then its spec sequence, then the semicolon.
     */
    public void caseAExternalSpec(AExternalSpec node)
    {
        inAExternalSpec(node);
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
        if(node.getSpecSeq() != null)
        {
            node.getSpecSeq().apply(this);
        }
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
        }
        outAExternalSpec(node);
    }

    /**
     * The import keyword, then each import path, each ended by its own semicolon.
     */
    public void caseAImportStatement(AImportStatement node)
    {
        inAImportStatement(node);
        if(node.getImport() != null)
        {
            node.getImport().apply(this);
        }
        {
            Object temp[] = node.getImportPath().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PImportPath) temp[i]).apply(this);
            }
        }
        outAImportStatement(node);
    }

    /**
     * Import path given as a path, then its semicolon.
     */
    public void caseAPathImportPath(APathImportPath node)
    {
        inAPathImportPath(node);
        if(node.getPath() != null)
        {
            node.getPath().apply(this);
        }
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
        }
        outAPathImportPath(node);
    }

    /**
     * Import path given as a single name, then its semicolon.
     */
    public void caseAIdentImportPath(AIdentImportPath node)
    {
        inAIdentImportPath(node);
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
        }
        outAIdentImportPath(node);
    }

    /**
     * The domain keyword, then each body in order, so a variable declared in one body is seen
     * before the bodies after it.
     */
    public void caseADomainStatement(ADomainStatement node)
    {
        inADomainStatement(node);
        if(node.getDomain() != null)
        {
            node.getDomain().apply(this);
        }
        {
            Object temp[] = node.getDomainStatementBody().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PDomainStatementBody) temp[i]).apply(this);
            }
        }
        outADomainStatement(node);
    }

    /**
     * name = path; this declares a domain variable. The name is visited before the path it stands
     * for.
     */
    public void caseAVarDeclDomainStatementBody(AVarDeclDomainStatementBody node)
    {
        inAVarDeclDomainStatementBody(node);
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
        if(node.getEquals() != null)
        {
            node.getEquals().apply(this);
        }
        if(node.getPath() != null)
        {
            node.getPath().apply(this);
        }
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
        }
        outAVarDeclDomainStatementBody(node);
    }

    /**
     * Declaration of a domain by its path alone, then the semicolon.
     */
    public void caseADeclDomainStatementBody(ADeclDomainStatementBody node)
    {
        inADeclDomainStatementBody(node);
        if(node.getPath() != null)
        {
            node.getPath().apply(this);
        }
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
        }
        outADeclDomainStatementBody(node);
    }

    /**
     * Library action call: a name, a dot, then the action call and the semicolon.
     */
    public void caseALibActionDomainStatementBody(ALibActionDomainStatementBody node)
    {
        inALibActionDomainStatementBody(node);
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
        if(node.getDot() != null)
        {
            node.getDot().apply(this);
        }
        if(node.getActionCall() != null)
        {
            node.getActionCall().apply(this);
        }
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
        }
        outALibActionDomainStatementBody(node);
    }

    /**
     * A domain scope expression made of one basic expression.
     */
    public void caseABasicDomainScopeExpr(ABasicDomainScopeExpr node)
    {
        inABasicDomainScopeExpr(node);
        if(node.getBasicDomainScopeExpr() != null)
        {
            node.getBasicDomainScopeExpr().apply(this);
        }
        outABasicDomainScopeExpr(node);
    }

    /**
     * A basic expression followed by an operator and the rest of the expression, nested to the
     * right. For A + B - C the tree is Composite(A, Next(+, Composite(B, Next(-, C)))), so C is
     * closed before the B composite, and that before the A composite. The operators carry no
     * precedence in this tree.
     */
    public void caseACompositeDomainScopeExpr(ACompositeDomainScopeExpr node)
    {
        inACompositeDomainScopeExpr(node);
        if(node.getBasicDomainScopeExpr() != null)
        {
            node.getBasicDomainScopeExpr().apply(this);
        }
        if(node.getNextDomainScopeExpr() != null)
        {
            node.getNextDomainScopeExpr().apply(this);
        }
        outACompositeDomainScopeExpr(node);
    }

    /**
     * The domain operator, then the rest of the expression.
     */
    public void caseANextDomainScopeExpr(ANextDomainScopeExpr node)
    {
        inANextDomainScopeExpr(node);
        if(node.getDomainOp() != null)
        {
            node.getDomainOp().apply(this);
        }
        if(node.getDomainScopeExpr() != null)
        {
            node.getDomainScopeExpr().apply(this);
        }
        outANextDomainScopeExpr(node);
    }

    /**
     * A domain scope expression given by a domain object.
     */
    public void caseADomainObjectBasicDomainScopeExpr(ADomainObjectBasicDomainScopeExpr node)
    {
        inADomainObjectBasicDomainScopeExpr(node);
        if(node.getDomainObject() != null)
        {
            node.getDomainObject().apply(this);
        }
        outADomainObjectBasicDomainScopeExpr(node);
    }

    /**
     * Single-object form: one domain object between brace tokens.
     */
    public void caseASingleObjBasicDomainScopeExpr(ASingleObjBasicDomainScopeExpr node)
    {
        inASingleObjBasicDomainScopeExpr(node);
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        if(node.getDomainObject() != null)
        {
            node.getDomainObject().apply(this);
        }
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        outASingleObjBasicDomainScopeExpr(node);
    }

    /**
     * Star form: the star token, an optional integer, then the domain object.
     */
    public void caseAStarBasicDomainScopeExpr(AStarBasicDomainScopeExpr node)
    {
        inAStarBasicDomainScopeExpr(node);
        if(node.getStar() != null)
        {
            node.getStar().apply(this);
        }
        if(node.getIntValue() != null)
        {
            node.getIntValue().apply(this);
        }
        if(node.getDomainObject() != null)
        {
            node.getDomainObject().apply(this);
        }
        outAStarBasicDomainScopeExpr(node);
    }

    /**
     * At form: the @ token, an optional integer, then the domain object.
     */
    public void caseAAtSignBasicDomainScopeExpr(AAtSignBasicDomainScopeExpr node)
    {
        inAAtSignBasicDomainScopeExpr(node);
        if(node.getAtSign() != null)
        {
            node.getAtSign().apply(this);
        }
        if(node.getIntValue() != null)
        {
            node.getIntValue().apply(this);
        }
        if(node.getDomainObject() != null)
        {
            node.getDomainObject().apply(this);
        }
        outAAtSignBasicDomainScopeExpr(node);
    }

    /**
     * A parenthesised domain scope expression, walked before any operator that follows it.
     */
    public void caseAParBasicDomainScopeExpr(AParBasicDomainScopeExpr node)
    {
        inAParBasicDomainScopeExpr(node);
        if(node.getLPar() != null)
        {
            node.getLPar().apply(this);
        }
        if(node.getDomainScopeExpr() != null)
        {
            node.getDomainScopeExpr().apply(this);
        }
        if(node.getRPar() != null)
        {
            node.getRPar().apply(this);
        }
        outAParBasicDomainScopeExpr(node);
    }

    /**
     * The + domain operator.
     */
    public void caseAPlusDomainOp(APlusDomainOp node)
    {
        inAPlusDomainOp(node);
        if(node.getPlus() != null)
        {
            node.getPlus().apply(this);
        }
        outAPlusDomainOp(node);
    }

    /**
     * The - domain operator.
     */
    public void caseAMinusDomainOp(AMinusDomainOp node)
    {
        inAMinusDomainOp(node);
        if(node.getMinus() != null)
        {
            node.getMinus().apply(this);
        }
        outAMinusDomainOp(node);
    }

    /**
     * Exit hook of the intersection operator. Its entry hook stands with the other hooks further
     * up the file.
     */
    public void outAIntersectDomainOp(AIntersectDomainOp node)
    {
        defaultOut(node);
    }

    /**
     * Intersection operator, given by the caret token.
     */
    @Override
    public void caseAIntersectDomainOp(AIntersectDomainOp node)
    {
        inAIntersectDomainOp(node);
        if(node.getCaret() != null)
        {
            node.getCaret().apply(this);
        }
        outAIntersectDomainOp(node);
    }

    /**
     * Entry to a domain object, before its head name and its follow-on parts.
     */
    public void inADomainObject(ADomainObject node)
    {
        defaultIn(node);
    }


    public void outADomainObject(ADomainObject node)
    {
        defaultOut(node);
    }

    /**
     * The head name or path, then each follow-on part (a .attribute, a .action call, or a
     * ->feature call), left to right. For x.subject->size() the walk visits x, the subject
     * attribute, then the feature call size().
     */
    @Override
    public void caseADomainObject(ADomainObject node)
    {
        inADomainObject(node);
        if(node.getIdentOrPath() != null)
        {
            node.getIdentOrPath().apply(this);
        }
        {
            Object temp[] = node.getNextDomainObject().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PNextDomainObject) temp[i]).apply(this);
            }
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
     * A dot, then an object attribute (subject or target).
     */
    @Override
    public void caseAObjAttrNextDomainObject(AObjAttrNextDomainObject node)
    {
        inAObjAttrNextDomainObject(node);
        if(node.getDot() != null)
        {
            node.getDot().apply(this);
        }
        if(node.getObjectAttr() != null)
        {
            node.getObjectAttr().apply(this);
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
     * A dot, then an action call on the object built so far.
     */
    @Override
    public void caseAActionCallNextDomainObject(AActionCallNextDomainObject node)
    {
        inAActionCallNextDomainObject(node);
        if(node.getDot() != null)
        {
            node.getDot().apply(this);
        }
        if(node.getActionCall() != null)
        {
            node.getActionCall().apply(this);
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
     * The arrow token, then a feature call on the collection built so far.
     */
    @Override
    public void caseAArrowNextDomainObject(AArrowNextDomainObject node)
    {
        inAArrowNextDomainObject(node);
        if(node.getArrow() != null)
        {
            node.getArrow().apply(this);
        }
        if(node.getFeatureCall() != null)
        {
            node.getFeatureCall().apply(this);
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
     * The subject attribute of a domain object.
     */
    @Override
    public void caseASubjectObjectAttr(ASubjectObjectAttr node)
    {
        inASubjectObjectAttr(node);
        if(node.getSubject() != null)
        {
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
     * The target attribute of a domain object.
     */
    @Override
    public void caseATargetObjectAttr(ATargetObjectAttr node)
    {
        inATargetObjectAttr(node);
        if(node.getTarget() != null)
        {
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
     * A single name used where a name or path is allowed.
     */
    @Override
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
     * A path used where a name or path is allowed.
     */
    @Override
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
     * An absolute path, given by its path token.
     */
    @Override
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
     * A relative path, given by its path token.
     */
    @Override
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
     * The top of an expression, holding one logical expression.
     */
    @Override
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
     * All three parts are walked, whatever the condition is: the if token and condition, the then
     * token and branch, the else token and branch, then endif. This walk does not evaluate
     * anything, so a pass that wants only one branch must choose it itself.
     */
    @Override
    public void caseAIfExpression(AIfExpression node)
    {
        inAIfExpression(node);
        if(node.getIf() != null)
        {
            node.getIf().apply(this);
        }
        if(node.getIfBranch() != null)
        {
            node.getIfBranch().apply(this);
        }
        if(node.getThen() != null)
        {
            node.getThen().apply(this);
        }
        if(node.getThenBranch() != null)
        {
            node.getThenBranch().apply(this);
        }
        if(node.getElse() != null)
        {
            node.getElse().apply(this);
        }
        if(node.getElseBranch() != null)
        {
            node.getElseBranch().apply(this);
        }
        if(node.getEndif() != null)
        {
            node.getEndif().apply(this);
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
     * The first relational expression, then each operator-and-operand part, as a flat list. For a
     * and b or c the walk visits a, then (and, b), then (or, c). The grouping of and against or is
     * not in the tree, so a pass that evaluates has to apply precedence itself.
     */
    @Override
    public void caseALogicalExpression(ALogicalExpression node)
    {
        inALogicalExpression(node);
        if(node.getRelationalExpression() != null)
        {
            node.getRelationalExpression().apply(this);
        }
        {
            Object temp[] = node.getNextLogicalExpression().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PNextLogicalExpression) temp[i]).apply(this);
            }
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
     * The logical operator, then its right-hand relational expression.
     */
    @Override
    public void caseANextLogicalExpression(ANextLogicalExpression node)
    {
        inANextLogicalExpression(node);
        if(node.getLogicalOperator() != null)
        {
            node.getLogicalOperator().apply(this);
        }
        if(node.getRelationalExpression() != null)
        {
            node.getRelationalExpression().apply(this);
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
     * The left operand, then at most one relational next part, since the child is a single node.
     * So each relational expression holds one comparison at this level.
     */
    @Override
    public void caseARelationalExpression(ARelationalExpression node)
    {
        inARelationalExpression(node);
        if(node.getAddExpression() != null)
        {
            node.getAddExpression().apply(this);
        }
        if(node.getNextRelationalExpression() != null)
        {
            node.getNextRelationalExpression().apply(this);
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
     * The comparison operator, then the right operand.
     */
    @Override
    public void caseANextRelationalExpression(ANextRelationalExpression node)
    {
        inANextRelationalExpression(node);
        if(node.getRelationalOperator() != null)
        {
            node.getRelationalOperator().apply(this);
        }
        if(node.getAddExpression() != null)
        {
            node.getAddExpression().apply(this);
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
     * The first term, then each operator-and-term part, as a flat list. For 1 + 2 * 3 the terms
     * are 1 and 2 * 3. The product is a multiplication subtree, so it is closed before the + part
     * closes. This is how the tree makes * bind more tightly than +.
     */
    @Override
    public void caseAAddExpression(AAddExpression node)
    {
        inAAddExpression(node);
        if(node.getMultExpression() != null)
        {
            node.getMultExpression().apply(this);
        }
        {
            Object temp[] = node.getNextAddExpression().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PNextAddExpression) temp[i]).apply(this);
            }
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
     * The + or - operator, then the next term.
     */
    @Override
    public void caseANextAddExpression(ANextAddExpression node)
    {
        inANextAddExpression(node);
        if(node.getAddOperator() != null)
        {
            node.getAddOperator().apply(this);
        }
        if(node.getMultExpression() != null)
        {
            node.getMultExpression().apply(this);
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
     * The first factor, then each operator-and-factor part, as a flat list. For 6 / 2 * 3 the walk
     * visits 6, then (/, 2), then (*, 3), in that order.
     */
    @Override
    public void caseAMultExpression(AMultExpression node)
    {
        inAMultExpression(node);
        if(node.getUnaryExpression() != null)
        {
            node.getUnaryExpression().apply(this);
        }
        {
            Object temp[] = node.getNextMultExpression().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PNextMultExpression) temp[i]).apply(this);
            }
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
     * The * or / operator, then the next factor.
     */
    @Override
    public void caseANextMultExpression(ANextMultExpression node)
    {
        inANextMultExpression(node);
        if(node.getMultOperator() != null)
        {
            node.getMultOperator().apply(this);
        }
        if(node.getUnaryExpression() != null)
        {
            node.getUnaryExpression().apply(this);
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
     * The prefix operator comes before its operand, as in - x or not p. A pass that evaluates has
     * to hold the operator until the operand is done.
     */
    @Override
    public void caseAUnaryUnaryExpression(AUnaryUnaryExpression node)
    {
        inAUnaryUnaryExpression(node);
        if(node.getUnaryOperator() != null)
        {
            node.getUnaryOperator().apply(this);
        }
        if(node.getPostfixExpression() != null)
        {
            node.getPostfixExpression().apply(this);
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
     * A unary expression with no prefix operator, only the postfix expression.
     */
    @Override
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
     * The primary expression, then each postfix part, left to right. For s.f(1)->size() the walk
     * visits s, the call f(1), then the feature size().
     */
    @Override
    public void caseAPostfixExpression(APostfixExpression node)
    {
        inAPostfixExpression(node);
        if(node.getPrimaryExpression() != null)
        {
            node.getPrimaryExpression().apply(this);
        }
        {
            Object temp[] = node.getNextPostfixExpression().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PNextPostfixExpression) temp[i]).apply(this);
            }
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
     * A dot, then an action call applied to the value so far.
     */
    @Override
    public void caseAActionCallNextPostfixExpression(AActionCallNextPostfixExpression node)
    {
        inAActionCallNextPostfixExpression(node);
        if(node.getDot() != null)
        {
            node.getDot().apply(this);
        }
        if(node.getActionCall() != null)
        {
            node.getActionCall().apply(this);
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
     * The arrow token, then a feature call applied to the value so far.
     */
    @Override
    public void caseAArrowNextPostfixExpression(AArrowNextPostfixExpression node)
    {
        inAArrowNextPostfixExpression(node);
        if(node.getArrow() != null)
        {
            node.getArrow().apply(this);
        }
        if(node.getFeatureCall() != null)
        {
            node.getFeatureCall().apply(this);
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
     * A primary expression that is a literal collection.
     */
    @Override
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
     * A primary expression that is a literal.
     */
    @Override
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
     * A primary expression that is an action call.
     */
    @Override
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
     * A parenthesised expression. It is finished before any postfix part that follows it.
     */
    @Override
    public void caseAParenthPrimaryExpression(AParenthPrimaryExpression node)
    {
        inAParenthPrimaryExpression(node);
        if(node.getLPar() != null)
        {
            node.getLPar().apply(this);
        }
        if(node.getExpression() != null)
        {
            node.getExpression().apply(this);
        }
        if(node.getRPar() != null)
        {
            node.getRPar().apply(this);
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
     * A primary expression that is an if expression.
     */
    @Override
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
     * Arguments of a feature call: the opening parenthesis, an optional declarator, the
     * expression, then the closing parenthesis. The declarator is visited first, so its names are
     * seen before the body expression that may use them.
     */
    @Override
    public void caseAFeatureCallParameters(AFeatureCallParameters node)
    {
        inAFeatureCallParameters(node);
        if(node.getLPar() != null)
        {
            node.getLPar().apply(this);
        }
        if(node.getDeclarator() != null)
        {
            node.getDeclarator().apply(this);
        }
        if(node.getExpression() != null)
        {
            node.getExpression().apply(this);
        }
        if(node.getRPar() != null)
        {
            node.getRPar().apply(this);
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
     * A literal given as a path.
     */
    @Override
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
     * A string literal token.
     */
    @Override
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
     * A real literal token.
     */
    @Override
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
     * An integer literal token.
     */
    @Override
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
     * A boolean literal token.
     */
    @Override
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
     * The subject keyword used as a value.
     */
    @Override
    public void caseASubjectLiteral(ASubjectLiteral node)
    {
        inASubjectLiteral(node);
        if(node.getSubject() != null)
        {
            node.getSubject().apply(this);
        }
        outASubjectLiteral(node);
    }


    public void inATargetLiteral(ATargetLiteral node) {
        defaultIn(node);
    }

    public void outATargetLiteral(ATargetLiteral node) {
        defaultOut(node);
    }

    /**
     * The target keyword used as a value.
     */
    public void caseATargetLiteral(ATargetLiteral node) {
        inATargetLiteral(node);
        if(node.getTarget() != null) {
            node.getTarget().apply(this);
        }
        outATargetLiteral(node);
    }

    public void inASimpleTypeSpecifier(ASimpleTypeSpecifier node) {
        defaultIn(node);
    }

    public void outASimpleTypeSpecifier(ASimpleTypeSpecifier node) {
        defaultOut(node);
    }

    /**
     * A type given by a name or path, as used in declarator type declarations.
     */
    public void caseASimpleTypeSpecifier(ASimpleTypeSpecifier node) {
        inASimpleTypeSpecifier(node);
        if(node.getIdentOrPath() != null) {
            node.getIdentOrPath().apply(this);
        }
        outASimpleTypeSpecifier(node);
    }

    public void inALiteralCollection(ALiteralCollection node) {
        defaultIn(node);
    }

    public void outALiteralCollection(ALiteralCollection node) {
        defaultOut(node);
    }

    /**
     * The collection kind, the brace tokens, and the elements between them. For Set{1..5} the kind
     * Set is visited before the range.
     */
    public void caseALiteralCollection(ALiteralCollection node) {
        inALiteralCollection(node);
        if(node.getCollectionKind() != null) {
            node.getCollectionKind().apply(this);
        }
        if(node.getLBra() != null) {
            node.getLBra().apply(this);
        }
        if(node.getExpressionListOrRange() != null) {
            node.getExpressionListOrRange().apply(this);
        }
        if(node.getRBra() != null) {
            node.getRBra().apply(this);
        }
        outALiteralCollection(node);
    }

    public void inAExpressionListOrRange(AExpressionListOrRange node) {
        defaultIn(node);
    }

    public void outAExpressionListOrRange(AExpressionListOrRange node) {
        defaultOut(node);
    }

    /**
     * The first expression, then either a list tail or a range tail.
     */
    public void caseAExpressionListOrRange(AExpressionListOrRange node) {
        inAExpressionListOrRange(node);
        if(node.getExpression() != null) {
            node.getExpression().apply(this);
        }
        if(node.getExpressionListOrRangeTail() != null) {
            node.getExpressionListOrRangeTail().apply(this);
        }
        outAExpressionListOrRange(node);
    }

    public void inAListExpressionListOrRangeTail(AListExpressionListOrRangeTail node) {
        defaultIn(node);
    }

    public void outAListExpressionListOrRangeTail(AListExpressionListOrRangeTail node) {
        defaultOut(node);
    }

    /**
     * Each further comma-prefixed element of a list literal. An empty list here means the
     * collection has a single element.
     */
    public void caseAListExpressionListOrRangeTail(AListExpressionListOrRangeTail node) {
        inAListExpressionListOrRangeTail(node);
        {
            Object[] temp = node.getExpressionListTail().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PExpressionListTail) temp[i]).apply(this);
            }
        }
        outAListExpressionListOrRangeTail(node);
    }

    public void inARangeExpressionListOrRangeTail(ARangeExpressionListOrRangeTail node) {
        defaultIn(node);
    }

    public void outARangeExpressionListOrRangeTail(ARangeExpressionListOrRangeTail node) {
        defaultOut(node);
    }

    /**
     * The .. token, then the upper bound, so a range reads first expression .. this expression.
     */
    public void caseARangeExpressionListOrRangeTail(ARangeExpressionListOrRangeTail node) {
        inARangeExpressionListOrRangeTail(node);
        if(node.getDotDot() != null) {
            node.getDotDot().apply(this);
        }
        if(node.getExpression() != null) {
            node.getExpression().apply(this);
        }
        outARangeExpressionListOrRangeTail(node);
    }

    public void inAExpressionListTail(AExpressionListTail node) {
        defaultIn(node);
    }

    public void outAExpressionListTail(AExpressionListTail node) {
        defaultOut(node);
    }

    /**
     * One further list element, after its comma.
     */
    public void caseAExpressionListTail(AExpressionListTail node) {
        inAExpressionListTail(node);
        if(node.getComma() != null) {
            node.getComma().apply(this);
        }
        if(node.getExpression() != null) {
            node.getExpression().apply(this);
        }
        outAExpressionListTail(node);
    }

    public void inAFeatureCall(AFeatureCall node) {
        defaultIn(node);
    }

    public void outAFeatureCall(AFeatureCall node) {
        defaultOut(node);
    }

    /**
     * The feature name, then the optional qualifiers in brackets, then the optional arguments in
     * parentheses.
     */
    public void caseAFeatureCall(AFeatureCall node) {
        inAFeatureCall(node);
        if(node.getIdent() != null) {
            node.getIdent().apply(this);
        }
        if(node.getQualifiers() != null) {
            node.getQualifiers().apply(this);
        }
        if(node.getFeatureCallParameters() != null) {
            node.getFeatureCallParameters().apply(this);
        }
        outAFeatureCall(node);
    }

    public void inAActionCall(AActionCall node) {
        defaultIn(node);
    }

    public void outAActionCall(AActionCall node) {
        defaultOut(node);
    }

    /**
     * The action name, then its parenthesised parameters.
     */
    public void caseAActionCall(AActionCall node) {
        inAActionCall(node);
        if(node.getIdent() != null) {
            node.getIdent().apply(this);
        }
        if(node.getActionCallParams() != null) {
            node.getActionCallParams().apply(this);
        }
        outAActionCall(node);
    }

    public void inAActionCallParams(AActionCallParams node) {
        defaultIn(node);
    }

    public void outAActionCallParams(AActionCallParams node) {
        defaultOut(node);
    }

    /**
     * The actual parameters of an action call, between the parenthesis tokens.
     */
    public void caseAActionCallParams(AActionCallParams node) {
        inAActionCallParams(node);
        if(node.getLPar() != null) {
            node.getLPar().apply(this);
        }
        if(node.getActualParameters() != null) {
            node.getActualParameters().apply(this);
        }
        if(node.getRPar() != null) {
            node.getRPar().apply(this);
        }
        outAActionCallParams(node);
    }

    public void inAQualifiers(AQualifiers node) {
        defaultIn(node);
    }

    public void outAQualifiers(AQualifiers node) {
        defaultOut(node);
    }

    /**
     * A bracketed list of qualifier expressions.
     */
    public void caseAQualifiers(AQualifiers node) {
        inAQualifiers(node);
        if(node.getLBrk() != null) {
            node.getLBrk().apply(this);
        }
        if(node.getActualParameterList() != null) {
            node.getActualParameterList().apply(this);
        }
        if(node.getRBrk() != null) {
            node.getRBrk().apply(this);
        }
        outAQualifiers(node);
    }

    public void inAStandardDeclarator(AStandardDeclarator node) {
        defaultIn(node);
    }

    public void outAStandardDeclarator(AStandardDeclarator node) {
        defaultOut(node);
    }

    /**
     * The first name, then the comma-prefixed names, then an optional : Type, then the bar. For x,
     * y : T | the names x and y are both visited before T.
     */
    public void caseAStandardDeclarator(AStandardDeclarator node) {
        inAStandardDeclarator(node);
        if(node.getIdent() != null) {
            node.getIdent().apply(this);
        }
        {
            Object[] temp = node.getDeclaratorTail().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PDeclaratorTail) temp[i]).apply(this);
            }
        }
        if(node.getDeclaratorTypeDeclaration() != null) {
            node.getDeclaratorTypeDeclaration().apply(this);
        }
        if(node.getBar() != null) {
            node.getBar().apply(this);
        }
        outAStandardDeclarator(node);
    }

    public void inAIterateDeclarator(AIterateDeclarator node) {
        defaultIn(node);
    }

    public void outAIterateDeclarator(AIterateDeclarator node) {
        defaultOut(node);
    }

    /**
     * The iterator and its type, the semicolon, then the accumulator with its type and its initial
     * value, then the bar. The initial value comes before the feature body that follows the
     * declarator.
     */
    public void caseAIterateDeclarator(AIterateDeclarator node) {
        inAIterateDeclarator(node);
        if(node.getIterator() != null) {
            node.getIterator().apply(this);
        }
        if(node.getIterType() != null) {
            node.getIterType().apply(this);
        }
        if(node.getSemicolon() != null) {
            node.getSemicolon().apply(this);
        }
        if(node.getAccumulator() != null) {
            node.getAccumulator().apply(this);
        }
        if(node.getAccType() != null) {
            node.getAccType().apply(this);
        }
        if(node.getEquals() != null) {
            node.getEquals().apply(this);
        }
        if(node.getExpression() != null) {
            node.getExpression().apply(this);
        }
        if(node.getBar() != null) {
            node.getBar().apply(this);
        }
        outAIterateDeclarator(node);
    }

    public void inADeclaratorTail(ADeclaratorTail node) {
        defaultIn(node);
    }

    public void outADeclaratorTail(ADeclaratorTail node) {
        defaultOut(node);
    }

    /**
     * One more declared name, after its comma.
     */
    public void caseADeclaratorTail(ADeclaratorTail node) {
        inADeclaratorTail(node);
        if(node.getComma() != null) {
            node.getComma().apply(this);
        }
        if(node.getIdent() != null) {
            node.getIdent().apply(this);
        }
        outADeclaratorTail(node);
    }

    public void inADeclaratorTypeDeclaration(ADeclaratorTypeDeclaration node) {
        defaultIn(node);
    }

    public void outADeclaratorTypeDeclaration(ADeclaratorTypeDeclaration node) {
        defaultOut(node);
    }

    /**
     * The colon, then the type of the declared names.
     */
    public void caseADeclaratorTypeDeclaration(ADeclaratorTypeDeclaration node) {
        inADeclaratorTypeDeclaration(node);
        if(node.getColon() != null) {
            node.getColon().apply(this);
        }
        if(node.getSimpleTypeSpecifier() != null) {
            node.getSimpleTypeSpecifier().apply(this);
        }
        outADeclaratorTypeDeclaration(node);
    }

    public void inAActualParameterList(AActualParameterList node) {
        defaultIn(node);
    }

    public void outAActualParameterList(AActualParameterList node) {
        defaultOut(node);
    }

    /**
     * The first expression, then each comma-prefixed one, as used inside qualifiers.
     */
    public void caseAActualParameterList(AActualParameterList node) {
        inAActualParameterList(node);
        if(node.getExpression() != null) {
            node.getExpression().apply(this);
        }
        {
            Object[] temp = node.getActualParameterListTail().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PActualParameterListTail) temp[i]).apply(this);
            }
        }
        outAActualParameterList(node);
    }

    public void inAActualParameterListTail(AActualParameterListTail node) {
        defaultIn(node);
    }

    public void outAActualParameterListTail(AActualParameterListTail node) {
        defaultOut(node);
    }

    /**
     * One more expression in a qualifier list, after its comma.
     */
    public void caseAActualParameterListTail(AActualParameterListTail node) {
        inAActualParameterListTail(node);
        if(node.getComma() != null) {
            node.getComma().apply(this);
        }
        if(node.getExpression() != null) {
            node.getExpression().apply(this);
        }
        outAActualParameterListTail(node);
    }

    public void inAAndLogicalOperator(AAndLogicalOperator node) {
        defaultIn(node);
    }

    public void outAAndLogicalOperator(AAndLogicalOperator node) {
        defaultOut(node);
    }

    /**
     * The and operator of logical expressions.
     */
    public void caseAAndLogicalOperator(AAndLogicalOperator node) {
        inAAndLogicalOperator(node);
        if(node.getAnd() != null) {
            node.getAnd().apply(this);
        }
        outAAndLogicalOperator(node);
    }

    public void inAOrLogicalOperator(AOrLogicalOperator node) {
        defaultIn(node);
    }

    public void outAOrLogicalOperator(AOrLogicalOperator node) {
        defaultOut(node);
    }

    /**
     * The or operator.
     */
    public void caseAOrLogicalOperator(AOrLogicalOperator node) {
        inAOrLogicalOperator(node);
        if(node.getOr() != null) {
            node.getOr().apply(this);
        }
        outAOrLogicalOperator(node);
    }

    public void inAXorLogicalOperator(AXorLogicalOperator node) {
        defaultIn(node);
    }

    public void outAXorLogicalOperator(AXorLogicalOperator node) {
        defaultOut(node);
    }

    /**
     * The xor operator.
     */
    public void caseAXorLogicalOperator(AXorLogicalOperator node) {
        inAXorLogicalOperator(node);
        if(node.getXor() != null) {
            node.getXor().apply(this);
        }
        outAXorLogicalOperator(node);
    }

    public void inAImpliesLogicalOperator(AImpliesLogicalOperator node) {
        defaultIn(node);
    }

    public void outAImpliesLogicalOperator(AImpliesLogicalOperator node) {
        defaultOut(node);
    }

    /**
     * The implies operator.
     */
    public void caseAImpliesLogicalOperator(AImpliesLogicalOperator node) {
        inAImpliesLogicalOperator(node);
        if(node.getImplies() != null) {
            node.getImplies().apply(this);
        }
        outAImpliesLogicalOperator(node);
    }

    public void inASetCollectionKind(ASetCollectionKind node) {
        defaultIn(node);
    }

    public void outASetCollectionKind(ASetCollectionKind node) {
        defaultOut(node);
    }

    /**
     * Collection kind Set.
     */
    public void caseASetCollectionKind(ASetCollectionKind node) {
        inASetCollectionKind(node);
        if(node.getSet() != null) {
            node.getSet().apply(this);
        }
        outASetCollectionKind(node);
    }

    public void inABagCollectionKind(ABagCollectionKind node) {
        defaultIn(node);
    }

    public void outABagCollectionKind(ABagCollectionKind node) {
        defaultOut(node);
    }

    /**
     * Collection kind Bag.
     */
    public void caseABagCollectionKind(ABagCollectionKind node) {
        inABagCollectionKind(node);
        if(node.getBag() != null) {
            node.getBag().apply(this);
        }
        outABagCollectionKind(node);
    }

    public void inASequenceCollectionKind(ASequenceCollectionKind node) {
        defaultIn(node);
    }

    public void outASequenceCollectionKind(ASequenceCollectionKind node) {
        defaultOut(node);
    }

    /**
     * Collection kind Sequence.
     */
    public void caseASequenceCollectionKind(ASequenceCollectionKind node) {
        inASequenceCollectionKind(node);
        if(node.getSequence() != null) {
            node.getSequence().apply(this);
        }
        outASequenceCollectionKind(node);
    }

    public void inACollectionCollectionKind(ACollectionCollectionKind node) {
        defaultIn(node);
    }

    public void outACollectionCollectionKind(ACollectionCollectionKind node) {
        defaultOut(node);
    }

    /**
     * Collection kind Collection.
     */
    public void caseACollectionCollectionKind(ACollectionCollectionKind node) {
        inACollectionCollectionKind(node);
        if(node.getCollection() != null) {
            node.getCollection().apply(this);
        }
        outACollectionCollectionKind(node);
    }

    public void inAEqualsRelationalOperator(AEqualsRelationalOperator node) {
        defaultIn(node);
    }

    public void outAEqualsRelationalOperator(AEqualsRelationalOperator node) {
        defaultOut(node);
    }

    /**
     * The = comparison.
     */
    public void caseAEqualsRelationalOperator(AEqualsRelationalOperator node) {
        inAEqualsRelationalOperator(node);
        if(node.getEquals() != null) {
            node.getEquals().apply(this);
        }
        outAEqualsRelationalOperator(node);
    }

    public void inANotEqRelationalOperator(ANotEqRelationalOperator node) {
        defaultIn(node);
    }

    public void outANotEqRelationalOperator(ANotEqRelationalOperator node) {
        defaultOut(node);
    }

    /**
     * The not-equal comparison.
     */
    public void caseANotEqRelationalOperator(ANotEqRelationalOperator node) {
        inANotEqRelationalOperator(node);
        if(node.getNotEq() != null) {
            node.getNotEq().apply(this);
        }
        outANotEqRelationalOperator(node);
    }

    public void inAGtRelationalOperator(AGtRelationalOperator node) {
        defaultIn(node);
    }

    public void outAGtRelationalOperator(AGtRelationalOperator node) {
        defaultOut(node);
    }

    /**
     * The > comparison.
     */
    public void caseAGtRelationalOperator(AGtRelationalOperator node) {
        inAGtRelationalOperator(node);
        if(node.getGt() != null) {
            node.getGt().apply(this);
        }
        outAGtRelationalOperator(node);
    }

    public void inALtRelationalOperator(ALtRelationalOperator node) {
        defaultIn(node);
    }

    public void outALtRelationalOperator(ALtRelationalOperator node) {
        defaultOut(node);
    }

    /**
     * The < comparison.
     */
    public void caseALtRelationalOperator(ALtRelationalOperator node) {
        inALtRelationalOperator(node);
        if(node.getLt() != null) {
            node.getLt().apply(this);
        }
        outALtRelationalOperator(node);
    }

    public void inAGteqRelationalOperator(AGteqRelationalOperator node) {
        defaultIn(node);
    }

    public void outAGteqRelationalOperator(AGteqRelationalOperator node) {
        defaultOut(node);
    }

    /**
     * The >= comparison.
     */
    public void caseAGteqRelationalOperator(AGteqRelationalOperator node) {
        inAGteqRelationalOperator(node);
        if(node.getGteq() != null) {
            node.getGteq().apply(this);
        }
        outAGteqRelationalOperator(node);
    }

    public void inALteqRelationalOperator(ALteqRelationalOperator node) {
        defaultIn(node);
    }

    public void outALteqRelationalOperator(ALteqRelationalOperator node) {
        defaultOut(node);
    }

    /**
     * The <= comparison.
     */
    public void caseALteqRelationalOperator(ALteqRelationalOperator node) {
        inALteqRelationalOperator(node);
        if(node.getLteq() != null) {
            node.getLteq().apply(this);
        }
        outALteqRelationalOperator(node);
    }

    public void inAPlusAddOperator(APlusAddOperator node) {
        defaultIn(node);
    }

    public void outAPlusAddOperator(APlusAddOperator node) {
        defaultOut(node);
    }

    /**
     * The + operator of additive expressions.
     */
    public void caseAPlusAddOperator(APlusAddOperator node) {
        inAPlusAddOperator(node);
        if(node.getPlus() != null) {
            node.getPlus().apply(this);
        }
        outAPlusAddOperator(node);
    }

    public void inAMinusAddOperator(AMinusAddOperator node) {
        defaultIn(node);
    }

    public void outAMinusAddOperator(AMinusAddOperator node) {
        defaultOut(node);
    }

    /**
     * The - operator of additive expressions. The unary minus has its own node kind below.
     */
    public void caseAMinusAddOperator(AMinusAddOperator node) {
        inAMinusAddOperator(node);
        if(node.getMinus() != null) {
            node.getMinus().apply(this);
        }
        outAMinusAddOperator(node);
    }

    public void inAMultMultOperator(AMultMultOperator node) {
        defaultIn(node);
    }

    public void outAMultMultOperator(AMultMultOperator node) {
        defaultOut(node);
    }

    /**
     * The * operator.
     */
    public void caseAMultMultOperator(AMultMultOperator node) {
        inAMultMultOperator(node);
        if(node.getStar() != null) {
            node.getStar().apply(this);
        }
        outAMultMultOperator(node);
    }

    public void inADivMultOperator(ADivMultOperator node) {
        defaultIn(node);
    }

    public void outADivMultOperator(ADivMultOperator node) {
        defaultOut(node);
    }

    /**
     * The / operator.
     */
    public void caseADivMultOperator(ADivMultOperator node) {
        inADivMultOperator(node);
        if(node.getSlash() != null) {
            node.getSlash().apply(this);
        }
        outADivMultOperator(node);
    }

    public void inAMinusUnaryOperator(AMinusUnaryOperator node) {
        defaultIn(node);
    }

    public void outAMinusUnaryOperator(AMinusUnaryOperator node) {
        defaultOut(node);
    }

    /**
     * Unary minus, kept apart from the additive minus so that a pass can tell - x from a - x.
     */
    public void caseAMinusUnaryOperator(AMinusUnaryOperator node) {
        inAMinusUnaryOperator(node);
        if(node.getMinus() != null) {
            node.getMinus().apply(this);
        }
        outAMinusUnaryOperator(node);
    }

    public void inANotUnaryOperator(ANotUnaryOperator node) {
        defaultIn(node);
    }

    public void outANotUnaryOperator(ANotUnaryOperator node) {
        defaultOut(node);
    }

    /**
     * Unary not, the last node kind in this adapter.
     */
    public void caseANotUnaryOperator(ANotUnaryOperator node) {
        inANotUnaryOperator(node);
        if(node.getNot() != null) {
            node.getNot().apply(this);
        }
        outANotUnaryOperator(node);
    }
}
