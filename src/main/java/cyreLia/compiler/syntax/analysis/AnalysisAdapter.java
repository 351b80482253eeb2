/*
 * Provides a visitor base for the syntax node classes it imports, plus two tables for attaching
 * objects to nodes. Every caseX method passes its argument straight to defaultCase, and
 * defaultCase is empty, so an instance of this class does nothing with any node it is given. A
 * subclass handles one node class by overriding that class's caseX method, or handles every class
 * it did not override by overriding defaultCase. The in and out tables let one step of a pass
 * store an object on a node and a later step read it back. Each table is created on its first
 * write, and a null value means no entry.
 */
package cyreLia.compiler.syntax.analysis;

import java.util.Hashtable;

import cyreLia.compiler.syntax.node.AAbsPath;
import cyreLia.compiler.syntax.node.AAccessRightsDelegTypeBody;
import cyreLia.compiler.syntax.node.AActionCall;
import cyreLia.compiler.syntax.node.AActionCallNextDomainObject;
import cyreLia.compiler.syntax.node.AActionCallNextPostfixExpression;
import cyreLia.compiler.syntax.node.AActionCallParams;
import cyreLia.compiler.syntax.node.AActionNegTypeBody;
import cyreLia.compiler.syntax.node.AActionObligTypeBodyAux;
import cyreLia.compiler.syntax.node.AActionPosAuthTypeBody;
import cyreLia.compiler.syntax.node.AActionPrimaryExpression;
import cyreLia.compiler.syntax.node.AActionTypeDecl;
import cyreLia.compiler.syntax.node.AActivityDecl;
import cyreLia.compiler.syntax.node.AActivityPrefix;
import cyreLia.compiler.syntax.node.AActualCallDecl;
import cyreLia.compiler.syntax.node.AActualParamTail;
import cyreLia.compiler.syntax.node.AActualParameterList;
import cyreLia.compiler.syntax.node.AActualParameterListTail;
import cyreLia.compiler.syntax.node.AActualParameters;
import cyreLia.compiler.syntax.node.AAddExpression;
import cyreLia.compiler.syntax.node.AAllNegPolActions;
import cyreLia.compiler.syntax.node.AAllPosAuthActions;
import cyreLia.compiler.syntax.node.AAmperEventOp;
import cyreLia.compiler.syntax.node.AAndConcurrencyOp;
import cyreLia.compiler.syntax.node.AAndLogicalOperator;
import cyreLia.compiler.syntax.node.AArrowEventOp;
import cyreLia.compiler.syntax.node.AArrowNextDomainObject;
import cyreLia.compiler.syntax.node.AArrowNextPostfixExpression;
import cyreLia.compiler.syntax.node.AAssignMetaExpression;
import cyreLia.compiler.syntax.node.AAtSignBasicDomainScopeExpr;
import cyreLia.compiler.syntax.node.AAuthAction;
import cyreLia.compiler.syntax.node.AAuthActionPrefix;
import cyreLia.compiler.syntax.node.AAuthMinusNegSign;
import cyreLia.compiler.syntax.node.AAuthMinusTypeDecl;
import cyreLia.compiler.syntax.node.AAuthParametersDecl;
import cyreLia.compiler.syntax.node.AAuthPlusPolicyInst;
import cyreLia.compiler.syntax.node.AAuthPlusPolicyType;
import cyreLia.compiler.syntax.node.AAuthPlusTypeDecl;
import cyreLia.compiler.syntax.node.ABagCollectionKind;
import cyreLia.compiler.syntax.node.ABarEventOp;
import cyreLia.compiler.syntax.node.ABasicCommonElementSpec;
import cyreLia.compiler.syntax.node.ABasicConstAssign;
import cyreLia.compiler.syntax.node.ABasicDomainScopeExpr;
import cyreLia.compiler.syntax.node.ABasicEventExpr;
import cyreLia.compiler.syntax.node.ABooleanConstantDefAux;
import cyreLia.compiler.syntax.node.ABooleanLiteral;
import cyreLia.compiler.syntax.node.ABooleanTypeDecl;
import cyreLia.compiler.syntax.node.ACollectionCollectionKind;
import cyreLia.compiler.syntax.node.ACommonDelegTypeBody;
import cyreLia.compiler.syntax.node.ACommonElemPolicyElements;
import cyreLia.compiler.syntax.node.ACommonGroupBody;
import cyreLia.compiler.syntax.node.ACommonMstructBody;
import cyreLia.compiler.syntax.node.ACommonMstructInstNestedElem;
import cyreLia.compiler.syntax.node.ACommonMstructTypeNestedElem;
import cyreLia.compiler.syntax.node.ACommonNegTypeBody;
import cyreLia.compiler.syntax.node.ACommonObligTypeBody;
import cyreLia.compiler.syntax.node.ACommonPosAuthTypeBody;
import cyreLia.compiler.syntax.node.ACommonRelBody;
import cyreLia.compiler.syntax.node.ACommonRelInstNestedElem;
import cyreLia.compiler.syntax.node.ACommonRelTypeNestedElem;
import cyreLia.compiler.syntax.node.ACommonRoleBody;
import cyreLia.compiler.syntax.node.ACompInstNestedElem;
import cyreLia.compiler.syntax.node.ACompPolBody;
import cyreLia.compiler.syntax.node.ACompTypeFormalCallDecl;
import cyreLia.compiler.syntax.node.ACompTypeNestedElem;
import cyreLia.compiler.syntax.node.ACompositeDomainScopeExpr;
import cyreLia.compiler.syntax.node.AConcurrencyExpression;
import cyreLia.compiler.syntax.node.AConcurrencyMetaType;
import cyreLia.compiler.syntax.node.AConstantBasicCommonElementSpec;
import cyreLia.compiler.syntax.node.AConstantDef;
import cyreLia.compiler.syntax.node.AConstraintBasicCommonElementSpec;
import cyreLia.compiler.syntax.node.AConstraintDef;
import cyreLia.compiler.syntax.node.AConstraintParams;
import cyreLia.compiler.syntax.node.AConstraintPolicyElementsAux;
import cyreLia.compiler.syntax.node.AConstraintSpec;
import cyreLia.compiler.syntax.node.AConstraintTypeDecl;
import cyreLia.compiler.syntax.node.ADeclDomainStatementBody;
import cyreLia.compiler.syntax.node.ADeclaratorTail;
import cyreLia.compiler.syntax.node.ADeclaratorTypeDeclaration;
import cyreLia.compiler.syntax.node.ADefConcMetaInst;
import cyreLia.compiler.syntax.node.ADefDelegInst;
import cyreLia.compiler.syntax.node.ADefGroupInst;
import cyreLia.compiler.syntax.node.ADefMetaInst;
import cyreLia.compiler.syntax.node.ADefMstructInst;
import cyreLia.compiler.syntax.node.ADefNegPolInst;
import cyreLia.compiler.syntax.node.ADefObligInst;
import cyreLia.compiler.syntax.node.ADefPosAuthInst;
import cyreLia.compiler.syntax.node.ADefRelInst;
import cyreLia.compiler.syntax.node.ADefRoleInst;
import cyreLia.compiler.syntax.node.ADelegAccessRights;
import cyreLia.compiler.syntax.node.ADelegActualCallDecl;
import cyreLia.compiler.syntax.node.ADelegActualParams;
import cyreLia.compiler.syntax.node.ADelegFormalCallDecl;
import cyreLia.compiler.syntax.node.ADelegMinusTypeDecl;
import cyreLia.compiler.syntax.node.ADelegPlusTypeBody;
import cyreLia.compiler.syntax.node.ADelegPlusTypeDecl;
import cyreLia.compiler.syntax.node.ADelegPolicyInst;
import cyreLia.compiler.syntax.node.ADelegPolicyType;
import cyreLia.compiler.syntax.node.ADivMultOperator;
import cyreLia.compiler.syntax.node.ADomainImportOrDomain;
import cyreLia.compiler.syntax.node.ADomainObject;
import cyreLia.compiler.syntax.node.ADomainObjectBasicDomainScopeExpr;
import cyreLia.compiler.syntax.node.ADomainStatement;
import cyreLia.compiler.syntax.node.ADomainTypeDecl;
import cyreLia.compiler.syntax.node.ADseActualParam;
import cyreLia.compiler.syntax.node.ADseSubjTarget;
import cyreLia.compiler.syntax.node.AEqualsRelationalOperator;
import cyreLia.compiler.syntax.node.AEventCommonElementSpec;
import cyreLia.compiler.syntax.node.AEventDef;
import cyreLia.compiler.syntax.node.AEventObligTypeBodyAux;
import cyreLia.compiler.syntax.node.AEventParams;
import cyreLia.compiler.syntax.node.AEventSpec;
import cyreLia.compiler.syntax.node.AEventTypeDecl;
import cyreLia.compiler.syntax.node.AExceptionObligTypeBodyAux;
import cyreLia.compiler.syntax.node.AExceptionSpec;
import cyreLia.compiler.syntax.node.AExprActualParam;
import cyreLia.compiler.syntax.node.AExprBasicEvent;
import cyreLia.compiler.syntax.node.AExpression;
import cyreLia.compiler.syntax.node.AExpressionListOrRange;
import cyreLia.compiler.syntax.node.AExpressionListTail;
import cyreLia.compiler.syntax.node.AExtendsType;
import cyreLia.compiler.syntax.node.AExternTypeConstantDefAux;
import cyreLia.compiler.syntax.node.AExternTypeQualifier;
import cyreLia.compiler.syntax.node.AExternalSpec;
import cyreLia.compiler.syntax.node.AFeatureCall;
import cyreLia.compiler.syntax.node.AFeatureCallParameters;
import cyreLia.compiler.syntax.node.AFilter;
import cyreLia.compiler.syntax.node.AFilterCondition;
import cyreLia.compiler.syntax.node.AFormalCallDecl;
import cyreLia.compiler.syntax.node.AFormalParam;
import cyreLia.compiler.syntax.node.AFormalParamTail;
import cyreLia.compiler.syntax.node.AFormalParameters;
import cyreLia.compiler.syntax.node.AGranteeDelegTypeBody;
import cyreLia.compiler.syntax.node.AGranteeTypeDecl;
import cyreLia.compiler.syntax.node.AGroupCompInstNestedElemAux;
import cyreLia.compiler.syntax.node.AGroupCompTypeNestedElemAux;
import cyreLia.compiler.syntax.node.AGroupInstDeclaration;
import cyreLia.compiler.syntax.node.AGroupType;
import cyreLia.compiler.syntax.node.AGroupTypeDecl;
import cyreLia.compiler.syntax.node.AGroupTypeDefinition;
import cyreLia.compiler.syntax.node.AGtRelationalOperator;
import cyreLia.compiler.syntax.node.AGteqRelationalOperator;
import cyreLia.compiler.syntax.node.AHopsDelegPlusTypeBody;
import cyreLia.compiler.syntax.node.AIdentBasicEvent;
import cyreLia.compiler.syntax.node.AIdentDelegHops;
import cyreLia.compiler.syntax.node.AIdentIdentOrPath;
import cyreLia.compiler.syntax.node.AIdentImportPath;
import cyreLia.compiler.syntax.node.AIdentList;
import cyreLia.compiler.syntax.node.AIdentListTail;
import cyreLia.compiler.syntax.node.AIfExpression;
import cyreLia.compiler.syntax.node.AIfPrimaryExpression;
import cyreLia.compiler.syntax.node.AImpliesLogicalOperator;
import cyreLia.compiler.syntax.node.AImportImportOrDomain;
import cyreLia.compiler.syntax.node.AImportOrDomainBasicCommonElementSpec;
import cyreLia.compiler.syntax.node.AImportOrDomainSpecification;
import cyreLia.compiler.syntax.node.AImportStatement;
import cyreLia.compiler.syntax.node.AInFilterBody;
import cyreLia.compiler.syntax.node.AInstCompNestedElem;
import cyreLia.compiler.syntax.node.AInstMstructNestedElem;
import cyreLia.compiler.syntax.node.AInstRelNestedElem;
import cyreLia.compiler.syntax.node.AInstanceSectionTypeOrInstance;
import cyreLia.compiler.syntax.node.AInstantiation;
import cyreLia.compiler.syntax.node.AInstantiationDelegInst;
import cyreLia.compiler.syntax.node.AInstantiationGroupInst;
import cyreLia.compiler.syntax.node.AInstantiationMetaInst;
import cyreLia.compiler.syntax.node.AInstantiationMstructInst;
import cyreLia.compiler.syntax.node.AInstantiationNegPolInst;
import cyreLia.compiler.syntax.node.AInstantiationObligInst;
import cyreLia.compiler.syntax.node.AInstantiationPosAuthInst;
import cyreLia.compiler.syntax.node.AInstantiationRelInst;
import cyreLia.compiler.syntax.node.AInstantiationRoleInst;
import cyreLia.compiler.syntax.node.AIntConstantDefAux;
import cyreLia.compiler.syntax.node.AIntLiteral;
import cyreLia.compiler.syntax.node.AIntTypeDecl;
import cyreLia.compiler.syntax.node.AIntValueDelegHops;
import cyreLia.compiler.syntax.node.AIntersectDomainOp;
import cyreLia.compiler.syntax.node.AIterateDeclarator;
import cyreLia.compiler.syntax.node.ALibActionDomainStatementBody;
import cyreLia.compiler.syntax.node.AListExpressionListOrRangeTail;
import cyreLia.compiler.syntax.node.ALitColPrimaryExpression;
import cyreLia.compiler.syntax.node.ALiteralCollection;
import cyreLia.compiler.syntax.node.ALiteralPrimaryExpression;
import cyreLia.compiler.syntax.node.ALogicalExpression;
import cyreLia.compiler.syntax.node.ALtRelationalOperator;
import cyreLia.compiler.syntax.node.ALteqRelationalOperator;
import cyreLia.compiler.syntax.node.AMetaBody;
import cyreLia.compiler.syntax.node.AMetaBodyConc;
import cyreLia.compiler.syntax.node.AMetaCompInstNestedElemAux;
import cyreLia.compiler.syntax.node.AMetaCompTypeNestedElemAux;
import cyreLia.compiler.syntax.node.AMetaExpression;
import cyreLia.compiler.syntax.node.AMetaPolInstDeclaration;
import cyreLia.compiler.syntax.node.AMetaType;
import cyreLia.compiler.syntax.node.AMetaTypeDecl;
import cyreLia.compiler.syntax.node.AMetaTypeDefinition;
import cyreLia.compiler.syntax.node.AMinusAddOperator;
import cyreLia.compiler.syntax.node.AMinusDomainOp;
import cyreLia.compiler.syntax.node.AMinusUnaryOperator;
import cyreLia.compiler.syntax.node.AMstructInstDeclaration;
import cyreLia.compiler.syntax.node.AMstructMstructInstNestedElem;
import cyreLia.compiler.syntax.node.AMstructMstructTypeNestedElem;
import cyreLia.compiler.syntax.node.AMstructType;
import cyreLia.compiler.syntax.node.AMstructTypeDecl;
import cyreLia.compiler.syntax.node.AMstructTypeDefinition;
import cyreLia.compiler.syntax.node.AMultExpression;
import cyreLia.compiler.syntax.node.AMultMultOperator;
import cyreLia.compiler.syntax.node.AMultipleEventExpr;
import cyreLia.compiler.syntax.node.ANegDelegInstDef;
import cyreLia.compiler.syntax.node.ANegDelegInstantiation;
import cyreLia.compiler.syntax.node.ANegDelegType;
import cyreLia.compiler.syntax.node.ANegPolActionTail;
import cyreLia.compiler.syntax.node.ANegPolActions;
import cyreLia.compiler.syntax.node.ANegPolType;
import cyreLia.compiler.syntax.node.ANegPolicyInst;
import cyreLia.compiler.syntax.node.ANegPolicyType;
import cyreLia.compiler.syntax.node.ANestingGroupBody;
import cyreLia.compiler.syntax.node.ANestingMstructBody;
import cyreLia.compiler.syntax.node.ANestingRelBody;
import cyreLia.compiler.syntax.node.ANestingRoleBody;
import cyreLia.compiler.syntax.node.ANextActivity;
import cyreLia.compiler.syntax.node.ANextActivityPrefix;
import cyreLia.compiler.syntax.node.ANextAddExpression;
import cyreLia.compiler.syntax.node.ANextConcurrencyExpression;
import cyreLia.compiler.syntax.node.ANextDomainScopeExpr;
import cyreLia.compiler.syntax.node.ANextEventExpr;
import cyreLia.compiler.syntax.node.ANextExtendsClause;
import cyreLia.compiler.syntax.node.ANextLogicalExpression;
import cyreLia.compiler.syntax.node.ANextMetaExpression;
import cyreLia.compiler.syntax.node.ANextMultExpression;
import cyreLia.compiler.syntax.node.ANextObligAction;
import cyreLia.compiler.syntax.node.ANextRelationalExpression;
import cyreLia.compiler.syntax.node.ANoInterEventExpr;
import cyreLia.compiler.syntax.node.ANotEqRelationalOperator;
import cyreLia.compiler.syntax.node.ANotUnaryOperator;
import cyreLia.compiler.syntax.node.AObjAttrNextDomainObject;
import cyreLia.compiler.syntax.node.AObjectPrefix;
import cyreLia.compiler.syntax.node.AObligActionDecl;
import cyreLia.compiler.syntax.node.AObligActionName;
import cyreLia.compiler.syntax.node.AObligActions;
import cyreLia.compiler.syntax.node.AObligPolicyInst;
import cyreLia.compiler.syntax.node.AObligPolicyType;
import cyreLia.compiler.syntax.node.AObligType;
import cyreLia.compiler.syntax.node.AObligTypeBody;
import cyreLia.compiler.syntax.node.AObligTypeDecl;
import cyreLia.compiler.syntax.node.AOpNextEvent;
import cyreLia.compiler.syntax.node.AOrConcurrencyOp;
import cyreLia.compiler.syntax.node.AOrLogicalOperator;
import cyreLia.compiler.syntax.node.AOutFilterBody;
import cyreLia.compiler.syntax.node.AParBasicDomainScopeExpr;
import cyreLia.compiler.syntax.node.AParallelConcurrencyOp;
import cyreLia.compiler.syntax.node.AParenthActivity;
import cyreLia.compiler.syntax.node.AParenthBasicEvent;
import cyreLia.compiler.syntax.node.AParenthBasicObligAction;
import cyreLia.compiler.syntax.node.AParenthPrimaryExpression;
import cyreLia.compiler.syntax.node.APathExtendsClause;
import cyreLia.compiler.syntax.node.APathIdentOrPath;
import cyreLia.compiler.syntax.node.APathImportPath;
import cyreLia.compiler.syntax.node.APathLiteral;
import cyreLia.compiler.syntax.node.APathObjectPrefix;
import cyreLia.compiler.syntax.node.APlusAddOperator;
import cyreLia.compiler.syntax.node.APlusDomainOp;
import cyreLia.compiler.syntax.node.APolElememtsObligTypeBody;
import cyreLia.compiler.syntax.node.APolicyCompInstNestedElemAux;
import cyreLia.compiler.syntax.node.APolicyCompTypeNestedElemAux;
import cyreLia.compiler.syntax.node.APolicyElements;
import cyreLia.compiler.syntax.node.APolicyInstDeclaration;
import cyreLia.compiler.syntax.node.APolicyTypeDefinition;
import cyreLia.compiler.syntax.node.APonderSpecification;
import cyreLia.compiler.syntax.node.APosAuthActionDecl;
import cyreLia.compiler.syntax.node.APosAuthActionTail;
import cyreLia.compiler.syntax.node.APosAuthActions;
import cyreLia.compiler.syntax.node.APosAuthType;
import cyreLia.compiler.syntax.node.APosDelegInstDef;
import cyreLia.compiler.syntax.node.APosDelegInstantiation;
import cyreLia.compiler.syntax.node.APosDelegType;
import cyreLia.compiler.syntax.node.APostfixExpression;
import cyreLia.compiler.syntax.node.APostfixUnaryExpression;
import cyreLia.compiler.syntax.node.AQualifiers;
import cyreLia.compiler.syntax.node.ARangeExpressionListOrRangeTail;
import cyreLia.compiler.syntax.node.ARealConstantDefAux;
import cyreLia.compiler.syntax.node.ARealLiteral;
import cyreLia.compiler.syntax.node.ARealTypeDecl;
import cyreLia.compiler.syntax.node.ARefrainNegSign;
import cyreLia.compiler.syntax.node.ARefrainTypeDecl;
import cyreLia.compiler.syntax.node.ARelInstDeclaration;
import cyreLia.compiler.syntax.node.ARelMstructInstNestedElem;
import cyreLia.compiler.syntax.node.ARelMstructTypeNestedElem;
import cyreLia.compiler.syntax.node.ARelPath;
import cyreLia.compiler.syntax.node.ARelType;
import cyreLia.compiler.syntax.node.ARelTypeDecl;
import cyreLia.compiler.syntax.node.ARelTypeDefinition;
import cyreLia.compiler.syntax.node.ARelationalExpression;
import cyreLia.compiler.syntax.node.AResultFilterBody;
import cyreLia.compiler.syntax.node.ARoleInstDeclaration;
import cyreLia.compiler.syntax.node.ARoleInstantiation;
import cyreLia.compiler.syntax.node.ARoleMstructInstNestedElem;
import cyreLia.compiler.syntax.node.ARoleMstructTypeNestedElem;
import cyreLia.compiler.syntax.node.ARoleRelInstNestedElem;
import cyreLia.compiler.syntax.node.ARoleRelTypeNestedElem;
import cyreLia.compiler.syntax.node.ARoleType;
import cyreLia.compiler.syntax.node.ARoleTypeDecl;
import cyreLia.compiler.syntax.node.ARoleTypeDefinition;
import cyreLia.compiler.syntax.node.ASeqConcurrencyOp;
import cyreLia.compiler.syntax.node.ASequenceCollectionKind;
import cyreLia.compiler.syntax.node.ASetCollectionKind;
import cyreLia.compiler.syntax.node.ASetConstAssign;
import cyreLia.compiler.syntax.node.ASetConstantDefAux;
import cyreLia.compiler.syntax.node.ASetType;
import cyreLia.compiler.syntax.node.ASetTypeDecl;
import cyreLia.compiler.syntax.node.ASimpleTypeSpecifier;
import cyreLia.compiler.syntax.node.ASingleActivity;
import cyreLia.compiler.syntax.node.ASingleBasicObligAction;
import cyreLia.compiler.syntax.node.ASingleObjBasicDomainScopeExpr;
import cyreLia.compiler.syntax.node.ASpecBasicCommonElementSpec;
import cyreLia.compiler.syntax.node.AStandardDeclarator;
import cyreLia.compiler.syntax.node.AStarBasicDomainScopeExpr;
import cyreLia.compiler.syntax.node.AStringConstantDefAux;
import cyreLia.compiler.syntax.node.AStringLiteral;
import cyreLia.compiler.syntax.node.AStringTypeDecl;
import cyreLia.compiler.syntax.node.ASubjTargetName;
import cyreLia.compiler.syntax.node.ASubjectDomain;
import cyreLia.compiler.syntax.node.ASubjectLiteral;
import cyreLia.compiler.syntax.node.ASubjectObjectAttr;
import cyreLia.compiler.syntax.node.ASubjectPolicyElementsAux;
import cyreLia.compiler.syntax.node.ASubjectTypeDecl;
import cyreLia.compiler.syntax.node.ATargetLiteral;
import cyreLia.compiler.syntax.node.ATargetObjectAttr;
import cyreLia.compiler.syntax.node.ATargetPolicyElementsAux;
import cyreLia.compiler.syntax.node.ATargetTypeDecl;
import cyreLia.compiler.syntax.node.ATimeNextEvent;
import cyreLia.compiler.syntax.node.ATimerBasicEvent;
import cyreLia.compiler.syntax.node.ATypeCompNestedElem;
import cyreLia.compiler.syntax.node.ATypeConstAssign;
import cyreLia.compiler.syntax.node.ATypeIdent;
import cyreLia.compiler.syntax.node.ATypeIdentTypeDecl;
import cyreLia.compiler.syntax.node.ATypeMstructNestedElem;
import cyreLia.compiler.syntax.node.ATypeOrInstanceSpecification;
import cyreLia.compiler.syntax.node.ATypeRelNestedElem;
import cyreLia.compiler.syntax.node.ATypeSectionTypeOrInstance;
import cyreLia.compiler.syntax.node.AUnaryUnaryExpression;
import cyreLia.compiler.syntax.node.AUserDefinedTypeQualifier;
import cyreLia.compiler.syntax.node.AUserTypeConstantDefAux;
import cyreLia.compiler.syntax.node.AValidDelegPlusTypeBody;
import cyreLia.compiler.syntax.node.AVarDeclDomainStatementBody;
import cyreLia.compiler.syntax.node.AWithParamsExtendsClause;
import cyreLia.compiler.syntax.node.AXorLogicalOperator;
import cyreLia.compiler.syntax.node.EOF;
import cyreLia.compiler.syntax.node.Node;
import cyreLia.compiler.syntax.node.Start;
import cyreLia.compiler.syntax.node.TAbsPath;
import cyreLia.compiler.syntax.node.TAction;
import cyreLia.compiler.syntax.node.TAmperAmper;
import cyreLia.compiler.syntax.node.TAnd;
import cyreLia.compiler.syntax.node.TArrow;
import cyreLia.compiler.syntax.node.TAtSign;
import cyreLia.compiler.syntax.node.TAuthMinus;
import cyreLia.compiler.syntax.node.TAuthPlus;
import cyreLia.compiler.syntax.node.TBag;
import cyreLia.compiler.syntax.node.TBar;
import cyreLia.compiler.syntax.node.TBarBar;
import cyreLia.compiler.syntax.node.TBlank;
import cyreLia.compiler.syntax.node.TBoolean;
import cyreLia.compiler.syntax.node.TBooleanValue;
import cyreLia.compiler.syntax.node.TCaret;
import cyreLia.compiler.syntax.node.TCatch;
import cyreLia.compiler.syntax.node.TCollection;
import cyreLia.compiler.syntax.node.TColon;
import cyreLia.compiler.syntax.node.TComma;
import cyreLia.compiler.syntax.node.TComment;
import cyreLia.compiler.syntax.node.TConstraint;
import cyreLia.compiler.syntax.node.TDelegMinus;
import cyreLia.compiler.syntax.node.TDelegPlus;
import cyreLia.compiler.syntax.node.TDo;
import cyreLia.compiler.syntax.node.TDomain;
import cyreLia.compiler.syntax.node.TDot;
import cyreLia.compiler.syntax.node.TDotDot;
import cyreLia.compiler.syntax.node.TElse;
import cyreLia.compiler.syntax.node.TEndif;
import cyreLia.compiler.syntax.node.TEquals;
import cyreLia.compiler.syntax.node.TEvent;
import cyreLia.compiler.syntax.node.TExclMark;
import cyreLia.compiler.syntax.node.TExtends;
import cyreLia.compiler.syntax.node.TExtern;
import cyreLia.compiler.syntax.node.TGrantee;
import cyreLia.compiler.syntax.node.TGroup;
import cyreLia.compiler.syntax.node.TGt;
import cyreLia.compiler.syntax.node.TGteq;
import cyreLia.compiler.syntax.node.THops;
import cyreLia.compiler.syntax.node.TIdent;
import cyreLia.compiler.syntax.node.TIf;
import cyreLia.compiler.syntax.node.TImplies;
import cyreLia.compiler.syntax.node.TImport;
import cyreLia.compiler.syntax.node.TIn;
import cyreLia.compiler.syntax.node.TInst;
import cyreLia.compiler.syntax.node.TInt;
import cyreLia.compiler.syntax.node.TIntValue;
import cyreLia.compiler.syntax.node.TLBra;
import cyreLia.compiler.syntax.node.TLBrk;
import cyreLia.compiler.syntax.node.TLPar;
import cyreLia.compiler.syntax.node.TLt;
import cyreLia.compiler.syntax.node.TLteq;
import cyreLia.compiler.syntax.node.TMeta;
import cyreLia.compiler.syntax.node.TMinus;
import cyreLia.compiler.syntax.node.TMstruct;
import cyreLia.compiler.syntax.node.TNot;
import cyreLia.compiler.syntax.node.TNotEq;
import cyreLia.compiler.syntax.node.TOblig;
import cyreLia.compiler.syntax.node.TOn;
import cyreLia.compiler.syntax.node.TOr;
import cyreLia.compiler.syntax.node.TOut;
import cyreLia.compiler.syntax.node.TPlus;
import cyreLia.compiler.syntax.node.TRBra;
import cyreLia.compiler.syntax.node.TRBrk;
import cyreLia.compiler.syntax.node.TRPar;
import cyreLia.compiler.syntax.node.TRaises;
import cyreLia.compiler.syntax.node.TReal;
import cyreLia.compiler.syntax.node.TRealValue;
import cyreLia.compiler.syntax.node.TRefrain;
import cyreLia.compiler.syntax.node.TRel;
import cyreLia.compiler.syntax.node.TRelPath;
import cyreLia.compiler.syntax.node.TResult;
import cyreLia.compiler.syntax.node.TRole;
import cyreLia.compiler.syntax.node.TSemicolon;
import cyreLia.compiler.syntax.node.TSequence;
import cyreLia.compiler.syntax.node.TSet;
import cyreLia.compiler.syntax.node.TSlash;
import cyreLia.compiler.syntax.node.TSpec;
import cyreLia.compiler.syntax.node.TSpecSeq;
import cyreLia.compiler.syntax.node.TStar;
import cyreLia.compiler.syntax.node.TString;
import cyreLia.compiler.syntax.node.TStringValue;
import cyreLia.compiler.syntax.node.TSubject;
import cyreLia.compiler.syntax.node.TTarget;
import cyreLia.compiler.syntax.node.TThen;
import cyreLia.compiler.syntax.node.TType;
import cyreLia.compiler.syntax.node.TUser;
import cyreLia.compiler.syntax.node.TValid;
import cyreLia.compiler.syntax.node.TWhen;
import cyreLia.compiler.syntax.node.TXor;

/**
 * The only state is the two tables, and both start as null, so a new instance costs two null
 * references. An instance can be reused for several trees, but entries from an earlier tree stay
 * in the tables until each is overwritten or cleared by storing null for that node.
 */
public
class AnalysisAdapter implements Analysis
{
    /**
     * Maps a node to the object stored for it through setIn. It stays null until the first setIn
     * call, and getIn treats a null table as empty. It is a raw Hashtable, so values come back as
     * Object and callers must cast them to the type they stored.
     */
    private Hashtable in;
    /**
     * A second map, separate from in, kept under the same rules. A node can have one entry here
     * and another in in at the same time, and clearing one leaves the other untouched.
     */
    private Hashtable out;

    /**
     * Returns null both when the table was never created and when the node has no entry. Only
     * setIn writes to in, and it never stores null, so a null result always means nothing is
     * stored for this node.
     */
    public Object getIn(Node node)
    {
        // This check comes first, so a read before any write neither allocates the table nor calls
        // Hashtable.get. As a side effect, getIn(null) returns null while the table is absent but
        // throws NullPointerException once the table exists, because Hashtable rejects null keys.
        if(this.in == null)
        {
            return null;
        }

        // The lookup uses the node's hashCode and equals, so two distinct node objects that
        // compare equal share one entry.
        return this.in.get(node);
    }

    /**
     * Stores o for node and replaces any earlier value. Passing null deletes the entry instead,
     * because Hashtable rejects null values with NullPointerException. A null node throws
     * NullPointerException on either branch once the table exists.
     */
    public void setIn(Node node, Object o)
    {
        // The table is created even when o is null, so a first call setIn(n, null) allocates an
        // empty table and then removes nothing from it.
        if(this.in == null)
        {
            // The initial capacity is 1. Hashtable rehashes into a larger array by itself as
            // entries are added, so any number of nodes can be stored.
            this.in = new Hashtable(1);
        }

        // Turning null into a removal means the table never holds a null value. That is what lets
        // getIn treat a null result as "no entry".
        if(o != null)
        {
            this.in.put(node, o);
        }
        else
        {
            // Removing a node that has no entry changes nothing, so clearing the same node twice
            // has the same effect as clearing it once.
            this.in.remove(node);
        }
    }

    /**
     * Works the same way as getIn but reads the out table. A null result means either that the
     * table does not exist yet or that this node has no entry.
     */
    public Object getOut(Node node)
    {
        // This is the same short-circuit as in getIn. A read allocates nothing, and a null node
        // returns null only while the table is absent.
        if(this.out == null)
        {
            return null;
        }

        return this.out.get(node);
    }

    /**
     * Works the same way as setIn but writes the out table. A non-null o replaces any earlier
     * value for the node, and a null o removes it.
     */
    public void setOut(Node node, Object o)
    {
        if(this.out == null)
        {
            // Created on the first call with the same initial capacity of 1 as in. A first call
            // with a null value still allocates it.
            this.out = new Hashtable(1);
        }

        if(o != null)
        {
            this.out.put(node, o);
        }
        else
        {
            // The entry is dropped rather than set to null, which keeps a null result from getOut
            // meaning "no value".
            this.out.remove(node);
        }
    }

    /**
     * Each caseX method from here on only forwards to defaultCase. A subclass that overrides
     * defaultCase therefore receives every node class it does not override one by one. A subclass
     * that overrides caseStart takes this class over, and defaultCase is no longer reached for it
     * unless the override calls super.caseStart or defaultCase itself.
     */
    public void caseStart(Start node)
    {
        // The node is passed on unchanged, and nothing is read from or written to the in or out
        // tables along the way.
        defaultCase(node);
    }

    /**
     * This is plain delegation like the rest. An override here replaces the call to defaultCase
     * for APonderSpecification nodes, so a subclass that also wants its catch-all logic to run for
     * them must call defaultCase from the override.
     */
    public void caseAPonderSpecification(APonderSpecification node)
    {
        defaultCase(node);
    }

    /**
     * AImportOrDomainSpecification and ATypeOrInstanceSpecification each get their own method.
     * Overriding one has no effect on how the other is handled.
     */
    public void caseAImportOrDomainSpecification(AImportOrDomainSpecification node)
    {
        defaultCase(node);
    }

    public void caseATypeOrInstanceSpecification(ATypeOrInstanceSpecification node)
    {
        defaultCase(node);
    }

    /**
     * AImportImportOrDomain and ADomainImportOrDomain are separate classes dispatched to separate
     * methods. A subclass that wants to treat both alike has to override both, or let both fall
     * through to defaultCase and branch there on the node's class.
     */
    public void caseAImportImportOrDomain(AImportImportOrDomain node)
    {
        defaultCase(node);
    }

    public void caseADomainImportOrDomain(ADomainImportOrDomain node)
    {
        defaultCase(node);
    }

    /**
     * The type-section and instance-section classes follow the same pattern. If neither is
     * overridden, both arrive at defaultCase as plain Node, and a subclass must use instanceof
     * there to tell them apart.
     */
    public void caseATypeSectionTypeOrInstance(ATypeSectionTypeOrInstance node)
    {
        defaultCase(node);
    }

    public void caseAInstanceSectionTypeOrInstance(AInstanceSectionTypeOrInstance node)
    {
        defaultCase(node);
    }

    /**
     * Six TypeDefinition methods follow, for the Policy, Group, Role, Rel, Mstruct and Meta
     * classes. None shares any code with another beyond the common call to defaultCase.
     */
    public void caseAPolicyTypeDefinition(APolicyTypeDefinition node)
    {
        defaultCase(node);
    }

    public void caseAGroupTypeDefinition(AGroupTypeDefinition node)
    {
        defaultCase(node);
    }

    public void caseARoleTypeDefinition(ARoleTypeDefinition node)
    {
        defaultCase(node);
    }

    public void caseARelTypeDefinition(ARelTypeDefinition node)
    {
        defaultCase(node);
    }

    public void caseAMstructTypeDefinition(AMstructTypeDefinition node)
    {
        defaultCase(node);
    }

    public void caseAMetaTypeDefinition(AMetaTypeDefinition node)
    {
        defaultCase(node);
    }

    /**
     * There are four PolicyType methods, for AuthPlus, Oblig, Neg and Deleg. Handling every policy
     * type therefore takes four overrides, or one defaultCase override that checks the class.
     */
    public void caseAAuthPlusPolicyType(AAuthPlusPolicyType node)
    {
        defaultCase(node);
    }

    public void caseAObligPolicyType(AObligPolicyType node)
    {
        defaultCase(node);
    }

    public void caseANegPolicyType(ANegPolicyType node)
    {
        defaultCase(node);
    }

    public void caseADelegPolicyType(ADelegPolicyType node)
    {
        defaultCase(node);
    }

    /**
     * Six InstDeclaration methods follow, in the same order as the TypeDefinition methods above,
     * except that MetaPol stands where Meta stood.
     */
    public void caseAPolicyInstDeclaration(APolicyInstDeclaration node)
    {
        defaultCase(node);
    }

    public void caseAGroupInstDeclaration(AGroupInstDeclaration node)
    {
        defaultCase(node);
    }

    public void caseARoleInstDeclaration(ARoleInstDeclaration node)
    {
        defaultCase(node);
    }

    public void caseARelInstDeclaration(ARelInstDeclaration node)
    {
        defaultCase(node);
    }

    public void caseAMstructInstDeclaration(AMstructInstDeclaration node)
    {
        defaultCase(node);
    }

    public void caseAMetaPolInstDeclaration(AMetaPolInstDeclaration node)
    {
        defaultCase(node);
    }

    /**
     * These PolicyInst methods cover the same four prefixes as the PolicyType methods, AuthPlus,
     * Oblig, Neg and Deleg, in the same order.
     */
    public void caseAAuthPlusPolicyInst(AAuthPlusPolicyInst node)
    {
        defaultCase(node);
    }

    public void caseAObligPolicyInst(AObligPolicyInst node)
    {
        defaultCase(node);
    }

    public void caseANegPolicyInst(ANegPolicyInst node)
    {
        defaultCase(node);
    }

    public void caseADelegPolicyInst(ADelegPolicyInst node)
    {
        defaultCase(node);
    }

    /**
     * AInstantiation has a method of its own. The prefixed classes such as
     * AInstantiationPosAuthInst are different classes with their own methods further down, so
     * overriding this method does not catch them.
     */
    public void caseAInstantiation(AInstantiation node)
    {
        defaultCase(node);
    }

    /**
     * APosAuthType opens the methods whose class names contain PosAuth. The type, its two inst
     * forms, its two body forms and its action lists each reach a separate method.
     */
    public void caseAPosAuthType(APosAuthType node)
    {
        defaultCase(node);
    }

    /**
     * ADefPosAuthInst and AInstantiationPosAuthInst are alternative classes handled by distinct
     * methods. The same Def and Instantiation pairing recurs below for the NegPol, Oblig, Deleg,
     * Group, Role, Rel, Mstruct and Meta inst classes, and Meta adds a third method for
     * ADefConcMetaInst.
     */
    public void caseADefPosAuthInst(ADefPosAuthInst node)
    {
        defaultCase(node);
    }

    public void caseAInstantiationPosAuthInst(AInstantiationPosAuthInst node)
    {
        defaultCase(node);
    }

    /**
     * ACommonPosAuthTypeBody and AActionPosAuthTypeBody are two body classes with two methods. A
     * subclass that collects everything in a body has to override both.
     */
    public void caseACommonPosAuthTypeBody(ACommonPosAuthTypeBody node)
    {
        defaultCase(node);
    }

    public void caseAActionPosAuthTypeBody(AActionPosAuthTypeBody node)
    {
        defaultCase(node);
    }

    /**
     * APosAuthActions and AAllPosAuthActions are alternative forms, each with its own method. A
     * subclass needs both overrides to react to either form.
     */
    public void caseAPosAuthActions(APosAuthActions node)
    {
        defaultCase(node);
    }

    public void caseAAllPosAuthActions(AAllPosAuthActions node)
    {
        defaultCase(node);
    }

    /**
     * APosAuthActionTail is a distinct class from APosAuthActions, so the head of the list and its
     * tails arrive at different methods.
     */
    public void caseAPosAuthActionTail(APosAuthActionTail node)
    {
        defaultCase(node);
    }

    public void caseAPosAuthActionDecl(APosAuthActionDecl node)
    {
        defaultCase(node);
    }

    /**
     * AAuthAction, AAuthActionPrefix and AAuthParametersDecl are three more classes, each handled
     * only by its own method or by the defaultCase fallback.
     */
    public void caseAAuthAction(AAuthAction node)
    {
        defaultCase(node);
    }

    public void caseAAuthActionPrefix(AAuthActionPrefix node)
    {
        defaultCase(node);
    }

    public void caseAAuthParametersDecl(AAuthParametersDecl node)
    {
        defaultCase(node);
    }

    /**
     * AIdentList and AIdentListTail split the same way as the action list above. Overriding only
     * the head method leaves the tail nodes on defaultCase.
     */
    public void caseAIdentList(AIdentList node)
    {
        defaultCase(node);
    }

    public void caseAIdentListTail(AIdentListTail node)
    {
        defaultCase(node);
    }

    /**
     * AFilter and AFilterCondition come first. The three FilterBody alternatives, In, Out and
     * Result, follow, and each maps to its own method.
     */
    public void caseAFilter(AFilter node)
    {
        defaultCase(node);
    }

    public void caseAFilterCondition(AFilterCondition node)
    {
        defaultCase(node);
    }

    public void caseAInFilterBody(AInFilterBody node)
    {
        defaultCase(node);
    }

    public void caseAOutFilterBody(AOutFilterBody node)
    {
        defaultCase(node);
    }

    public void caseAResultFilterBody(AResultFilterBody node)
    {
        defaultCase(node);
    }

    /**
     * The NegPol methods repeat the PosAuth layout: a type, Def and Instantiation inst classes,
     * Common and Action bodies, and actions with an All form and a tail.
     */
    public void caseANegPolType(ANegPolType node)
    {
        defaultCase(node);
    }

    public void caseADefNegPolInst(ADefNegPolInst node)
    {
        defaultCase(node);
    }

    public void caseAInstantiationNegPolInst(AInstantiationNegPolInst node)
    {
        defaultCase(node);
    }

    public void caseACommonNegTypeBody(ACommonNegTypeBody node)
    {
        defaultCase(node);
    }

    public void caseAActionNegTypeBody(AActionNegTypeBody node)
    {
        defaultCase(node);
    }

    public void caseANegPolActions(ANegPolActions node)
    {
        defaultCase(node);
    }

    public void caseAAllNegPolActions(AAllNegPolActions node)
    {
        defaultCase(node);
    }

    public void caseANegPolActionTail(ANegPolActionTail node)
    {
        defaultCase(node);
    }

    /**
     * AAuthMinusNegSign and ARefrainNegSign are the two NegSign alternatives. Both are plain
     * delegations, so without overrides they are indistinguishable except through instanceof in
     * defaultCase.
     */
    public void caseAAuthMinusNegSign(AAuthMinusNegSign node)
    {
        defaultCase(node);
    }

    public void caseARefrainNegSign(ARefrainNegSign node)
    {
        defaultCase(node);
    }

    /**
     * The Oblig methods come next. Besides the type and its two inst forms there are three body
     * classes: APolElememtsObligTypeBody, ACommonObligTypeBody and AObligTypeBody.
     */
    public void caseAObligType(AObligType node)
    {
        defaultCase(node);
    }

    public void caseADefObligInst(ADefObligInst node)
    {
        defaultCase(node);
    }

    public void caseAInstantiationObligInst(AInstantiationObligInst node)
    {
        defaultCase(node);
    }

    public void caseAPolElememtsObligTypeBody(APolElememtsObligTypeBody node)
    {
        defaultCase(node);
    }

    public void caseACommonObligTypeBody(ACommonObligTypeBody node)
    {
        defaultCase(node);
    }

    public void caseAObligTypeBody(AObligTypeBody node)
    {
        defaultCase(node);
    }

    /**
     * There are three ObligTypeBodyAux alternatives, Event, Action and Exception, each dispatched
     * on its own.
     */
    public void caseAEventObligTypeBodyAux(AEventObligTypeBodyAux node)
    {
        defaultCase(node);
    }

    public void caseAActionObligTypeBodyAux(AActionObligTypeBodyAux node)
    {
        defaultCase(node);
    }

    public void caseAExceptionObligTypeBodyAux(AExceptionObligTypeBodyAux node)
    {
        defaultCase(node);
    }

    /**
     * AObligActions and ANextObligAction are separate classes, so the first action and each
     * following one reach different methods.
     */
    public void caseAObligActions(AObligActions node)
    {
        defaultCase(node);
    }

    public void caseANextObligAction(ANextObligAction node)
    {
        defaultCase(node);
    }

    /**
     * The Single and Parenth forms of BasicObligAction are separate classes. Code that handles an
     * action must override both of them to see every form.
     */
    public void caseASingleBasicObligAction(ASingleBasicObligAction node)
    {
        defaultCase(node);
    }

    public void caseAParenthBasicObligAction(AParenthBasicObligAction node)
    {
        defaultCase(node);
    }

    /**
     * AObligActionDecl and AObligActionName also have one method each.
     */
    public void caseAObligActionDecl(AObligActionDecl node)
    {
        defaultCase(node);
    }

    public void caseAObligActionName(AObligActionName node)
    {
        defaultCase(node);
    }

    /**
     * APathObjectPrefix and AObjectPrefix are distinct classes even though their names overlap, so
     * overriding caseAObjectPrefix does not catch APathObjectPrefix.
     */
    public void caseAPathObjectPrefix(APathObjectPrefix node)
    {
        defaultCase(node);
    }

    public void caseAObjectPrefix(AObjectPrefix node)
    {
        defaultCase(node);
    }

    /**
     * There are four ConcurrencyOp alternatives, Seq, Or, Parallel and And. Each is its own class
     * with its own method.
     */
    public void caseASeqConcurrencyOp(ASeqConcurrencyOp node)
    {
        defaultCase(node);
    }

    public void caseAOrConcurrencyOp(AOrConcurrencyOp node)
    {
        defaultCase(node);
    }

    public void caseAParallelConcurrencyOp(AParallelConcurrencyOp node)
    {
        defaultCase(node);
    }

    public void caseAAndConcurrencyOp(AAndConcurrencyOp node)
    {
        defaultCase(node);
    }

    /**
     * AEventSpec and AExceptionSpec each forward on their own.
     */
    public void caseAEventSpec(AEventSpec node)
    {
        defaultCase(node);
    }

    public void caseAExceptionSpec(AExceptionSpec node)
    {
        defaultCase(node);
    }

    /**
     * This starts the methods whose class names contain Deleg. APosDelegType and ANegDelegType are
     * separate types, and ADelegFormalCallDecl sits between them and the inst classes.
     */
    public void caseAPosDelegType(APosDelegType node)
    {
        defaultCase(node);
    }

    public void caseANegDelegType(ANegDelegType node)
    {
        defaultCase(node);
    }

    public void caseADelegFormalCallDecl(ADelegFormalCallDecl node)
    {
        defaultCase(node);
    }

    public void caseADefDelegInst(ADefDelegInst node)
    {
        defaultCase(node);
    }

    public void caseAInstantiationDelegInst(AInstantiationDelegInst node)
    {
        defaultCase(node);
    }

    /**
     * Pos and Neg each have an InstDef class and an Instantiation class, which makes four methods.
     * These are different classes from ADefDelegInst and AInstantiationDelegInst above.
     */
    public void caseAPosDelegInstDef(APosDelegInstDef node)
    {
        defaultCase(node);
    }

    public void caseANegDelegInstDef(ANegDelegInstDef node)
    {
        defaultCase(node);
    }

    public void caseAPosDelegInstantiation(APosDelegInstantiation node)
    {
        defaultCase(node);
    }

    public void caseANegDelegInstantiation(ANegDelegInstantiation node)
    {
        defaultCase(node);
    }

    /**
     * ADelegActualCallDecl and ADelegActualParams are separate classes from the general
     * AActualCallDecl and AActualParameters further down, so overriding one of the general methods
     * does not cover these.
     */
    public void caseADelegActualCallDecl(ADelegActualCallDecl node)
    {
        defaultCase(node);
    }

    public void caseADelegActualParams(ADelegActualParams node)
    {
        defaultCase(node);
    }

    /**
     * There are three DelegTypeBody alternatives, Common, Grantee and AccessRights, followed by
     * ADelegPlusTypeBody and its Valid and Hops variants, each with its own method.
     */
    public void caseACommonDelegTypeBody(ACommonDelegTypeBody node)
    {
        defaultCase(node);
    }

    public void caseAGranteeDelegTypeBody(AGranteeDelegTypeBody node)
    {
        defaultCase(node);
    }

    public void caseAAccessRightsDelegTypeBody(AAccessRightsDelegTypeBody node)
    {
        defaultCase(node);
    }

    public void caseADelegPlusTypeBody(ADelegPlusTypeBody node)
    {
        defaultCase(node);
    }

    public void caseAValidDelegPlusTypeBody(AValidDelegPlusTypeBody node)
    {
        defaultCase(node);
    }

    public void caseAHopsDelegPlusTypeBody(AHopsDelegPlusTypeBody node)
    {
        defaultCase(node);
    }

    public void caseADelegAccessRights(ADelegAccessRights node)
    {
        defaultCase(node);
    }

    /**
     * The DelegHops alternatives are AIdentDelegHops and AIntValueDelegHops. A subclass reading a
     * hop value must override both.
     */
    public void caseAIdentDelegHops(AIdentDelegHops node)
    {
        defaultCase(node);
    }

    public void caseAIntValueDelegHops(AIntValueDelegHops node)
    {
        defaultCase(node);
    }

    /**
     * APolicyElements, ACommonElemPolicyElements and the three PolicyElementsAux alternatives,
     * Subject, Target and Constraint, each dispatch separately.
     */
    public void caseAPolicyElements(APolicyElements node)
    {
        defaultCase(node);
    }

    public void caseACommonElemPolicyElements(ACommonElemPolicyElements node)
    {
        defaultCase(node);
    }

    public void caseASubjectPolicyElementsAux(ASubjectPolicyElementsAux node)
    {
        defaultCase(node);
    }

    public void caseATargetPolicyElementsAux(ATargetPolicyElementsAux node)
    {
        defaultCase(node);
    }

    public void caseAConstraintPolicyElementsAux(AConstraintPolicyElementsAux node)
    {
        defaultCase(node);
    }

    /**
     * ADseSubjTarget and ASubjTargetName are two different classes with independent methods.
     */
    public void caseADseSubjTarget(ADseSubjTarget node)
    {
        defaultCase(node);
    }

    public void caseASubjTargetName(ASubjTargetName node)
    {
        defaultCase(node);
    }

    /**
     * The Group methods come next: the type, its Def and Instantiation inst forms, and Common and
     * Nesting bodies.
     */
    public void caseAGroupType(AGroupType node)
    {
        defaultCase(node);
    }

    public void caseADefGroupInst(ADefGroupInst node)
    {
        defaultCase(node);
    }

    public void caseAInstantiationGroupInst(AInstantiationGroupInst node)
    {
        defaultCase(node);
    }

    public void caseACommonGroupBody(ACommonGroupBody node)
    {
        defaultCase(node);
    }

    public void caseANestingGroupBody(ANestingGroupBody node)
    {
        defaultCase(node);
    }

    /**
     * The Role methods repeat the Group layout of a type, two inst forms and Common and Nesting
     * bodies.
     */
    public void caseARoleType(ARoleType node)
    {
        defaultCase(node);
    }

    public void caseADefRoleInst(ADefRoleInst node)
    {
        defaultCase(node);
    }

    public void caseAInstantiationRoleInst(AInstantiationRoleInst node)
    {
        defaultCase(node);
    }

    public void caseACommonRoleBody(ACommonRoleBody node)
    {
        defaultCase(node);
    }

    public void caseANestingRoleBody(ANestingRoleBody node)
    {
        defaultCase(node);
    }

    /**
     * ARoleInstantiation is separate from AInstantiationRoleInst above, and each has its own
     * method. ASubjectDomain follows.
     */
    public void caseARoleInstantiation(ARoleInstantiation node)
    {
        defaultCase(node);
    }

    public void caseASubjectDomain(ASubjectDomain node)
    {
        defaultCase(node);
    }

    /**
     * The Rel methods use the same type, inst and body layout as Group and Role.
     */
    public void caseARelType(ARelType node)
    {
        defaultCase(node);
    }

    public void caseADefRelInst(ADefRelInst node)
    {
        defaultCase(node);
    }

    public void caseAInstantiationRelInst(AInstantiationRelInst node)
    {
        defaultCase(node);
    }

    public void caseACommonRelBody(ACommonRelBody node)
    {
        defaultCase(node);
    }

    public void caseANestingRelBody(ANestingRelBody node)
    {
        defaultCase(node);
    }

    /**
     * ATypeRelNestedElem and AInstRelNestedElem are followed by Common and Role variants for both
     * the type side and the inst side, which makes four more separate classes.
     */
    public void caseATypeRelNestedElem(ATypeRelNestedElem node)
    {
        defaultCase(node);
    }

    public void caseAInstRelNestedElem(AInstRelNestedElem node)
    {
        defaultCase(node);
    }

    public void caseACommonRelTypeNestedElem(ACommonRelTypeNestedElem node)
    {
        defaultCase(node);
    }

    public void caseARoleRelTypeNestedElem(ARoleRelTypeNestedElem node)
    {
        defaultCase(node);
    }

    public void caseACommonRelInstNestedElem(ACommonRelInstNestedElem node)
    {
        defaultCase(node);
    }

    public void caseARoleRelInstNestedElem(ARoleRelInstNestedElem node)
    {
        defaultCase(node);
    }

    /**
     * The Mstruct methods start with the same type, inst and body layout.
     */
    public void caseAMstructType(AMstructType node)
    {
        defaultCase(node);
    }

    public void caseADefMstructInst(ADefMstructInst node)
    {
        defaultCase(node);
    }

    public void caseAInstantiationMstructInst(AInstantiationMstructInst node)
    {
        defaultCase(node);
    }

    public void caseACommonMstructBody(ACommonMstructBody node)
    {
        defaultCase(node);
    }

    public void caseANestingMstructBody(ANestingMstructBody node)
    {
        defaultCase(node);
    }

    /**
     * The Mstruct nested elements split into type-side and inst-side classes. Each side has
     * Common, Role, Rel and Mstruct variants, so there are eight methods after the two plain ones.
     */
    public void caseATypeMstructNestedElem(ATypeMstructNestedElem node)
    {
        defaultCase(node);
    }

    public void caseAInstMstructNestedElem(AInstMstructNestedElem node)
    {
        defaultCase(node);
    }

    public void caseACommonMstructTypeNestedElem(ACommonMstructTypeNestedElem node)
    {
        defaultCase(node);
    }

    public void caseARoleMstructTypeNestedElem(ARoleMstructTypeNestedElem node)
    {
        defaultCase(node);
    }

    public void caseARelMstructTypeNestedElem(ARelMstructTypeNestedElem node)
    {
        defaultCase(node);
    }

    public void caseAMstructMstructTypeNestedElem(AMstructMstructTypeNestedElem node)
    {
        defaultCase(node);
    }

    public void caseACommonMstructInstNestedElem(ACommonMstructInstNestedElem node)
    {
        defaultCase(node);
    }

    public void caseARoleMstructInstNestedElem(ARoleMstructInstNestedElem node)
    {
        defaultCase(node);
    }

    public void caseARelMstructInstNestedElem(ARelMstructInstNestedElem node)
    {
        defaultCase(node);
    }

    public void caseAMstructMstructInstNestedElem(AMstructMstructInstNestedElem node)
    {
        defaultCase(node);
    }

    /**
     * These methods cover ACompPolBody and the Comp nested elements. The type side and the inst
     * side each have Group, Policy and Meta Aux variants.
     */
    public void caseACompPolBody(ACompPolBody node)
    {
        defaultCase(node);
    }

    public void caseATypeCompNestedElem(ATypeCompNestedElem node)
    {
        defaultCase(node);
    }

    public void caseAInstCompNestedElem(AInstCompNestedElem node)
    {
        defaultCase(node);
    }

    public void caseACompTypeNestedElem(ACompTypeNestedElem node)
    {
        defaultCase(node);
    }

    public void caseAGroupCompTypeNestedElemAux(AGroupCompTypeNestedElemAux node)
    {
        defaultCase(node);
    }

    public void caseAPolicyCompTypeNestedElemAux(APolicyCompTypeNestedElemAux node)
    {
        defaultCase(node);
    }

    public void caseAMetaCompTypeNestedElemAux(AMetaCompTypeNestedElemAux node)
    {
        defaultCase(node);
    }

    public void caseACompInstNestedElem(ACompInstNestedElem node)
    {
        defaultCase(node);
    }

    public void caseAGroupCompInstNestedElemAux(AGroupCompInstNestedElemAux node)
    {
        defaultCase(node);
    }

    public void caseAPolicyCompInstNestedElemAux(APolicyCompInstNestedElemAux node)
    {
        defaultCase(node);
    }

    public void caseAMetaCompInstNestedElemAux(AMetaCompInstNestedElemAux node)
    {
        defaultCase(node);
    }

    /**
     * The Meta methods start here: AMetaType and AConcurrencyMetaType, the body, and three
     * MetaExpression classes.
     */
    public void caseAMetaType(AMetaType node)
    {
        defaultCase(node);
    }

    public void caseAConcurrencyMetaType(AConcurrencyMetaType node)
    {
        defaultCase(node);
    }

    public void caseAMetaBody(AMetaBody node)
    {
        defaultCase(node);
    }

    public void caseAMetaExpression(AMetaExpression node)
    {
        defaultCase(node);
    }

    public void caseAAssignMetaExpression(AAssignMetaExpression node)
    {
        defaultCase(node);
    }

    public void caseANextMetaExpression(ANextMetaExpression node)
    {
        defaultCase(node);
    }

    /**
     * ADefMetaInst, ADefConcMetaInst and AInstantiationMetaInst are the three Meta inst forms, and
     * AMetaBodyConc follows them.
     */
    public void caseADefMetaInst(ADefMetaInst node)
    {
        defaultCase(node);
    }

    public void caseADefConcMetaInst(ADefConcMetaInst node)
    {
        defaultCase(node);
    }

    public void caseAInstantiationMetaInst(AInstantiationMetaInst node)
    {
        defaultCase(node);
    }

    public void caseAMetaBodyConc(AMetaBodyConc node)
    {
        defaultCase(node);
    }

    /**
     * The concurrency expression and activity classes come next. ANextActivity, ASingleActivity
     * and AParenthActivity are alternatives that each need their own override.
     */
    public void caseANextConcurrencyExpression(ANextConcurrencyExpression node)
    {
        defaultCase(node);
    }

    public void caseAConcurrencyExpression(AConcurrencyExpression node)
    {
        defaultCase(node);
    }

    public void caseANextActivity(ANextActivity node)
    {
        defaultCase(node);
    }

    public void caseASingleActivity(ASingleActivity node)
    {
        defaultCase(node);
    }

    public void caseAParenthActivity(AParenthActivity node)
    {
        defaultCase(node);
    }

    public void caseAActivityDecl(AActivityDecl node)
    {
        defaultCase(node);
    }

    public void caseAActivityPrefix(AActivityPrefix node)
    {
        defaultCase(node);
    }

    public void caseANextActivityPrefix(ANextActivityPrefix node)
    {
        defaultCase(node);
    }

    /**
     * AFormalCallDecl and ACompTypeFormalCallDecl are distinct classes. Formal parameters split
     * into AFormalParameters, AFormalParamTail and AFormalParam.
     */
    public void caseAFormalCallDecl(AFormalCallDecl node)
    {
        defaultCase(node);
    }

    public void caseACompTypeFormalCallDecl(ACompTypeFormalCallDecl node)
    {
        defaultCase(node);
    }

    public void caseAFormalParameters(AFormalParameters node)
    {
        defaultCase(node);
    }

    public void caseAFormalParamTail(AFormalParamTail node)
    {
        defaultCase(node);
    }

    public void caseAFormalParam(AFormalParam node)
    {
        defaultCase(node);
    }

    /**
     * A run of TypeDecl classes starts here and ends at ATypeIdentTypeDecl. Each has a separate
     * method, so handling any type declaration at all takes either one override per class or a
     * defaultCase override that checks the class.
     */
    public void caseAIntTypeDecl(AIntTypeDecl node)
    {
        defaultCase(node);
    }

    public void caseARealTypeDecl(ARealTypeDecl node)
    {
        defaultCase(node);
    }

    public void caseAStringTypeDecl(AStringTypeDecl node)
    {
        defaultCase(node);
    }

    public void caseABooleanTypeDecl(ABooleanTypeDecl node)
    {
        defaultCase(node);
    }

    public void caseADomainTypeDecl(ADomainTypeDecl node)
    {
        defaultCase(node);
    }

    public void caseASetTypeDecl(ASetTypeDecl node)
    {
        defaultCase(node);
    }

    public void caseASubjectTypeDecl(ASubjectTypeDecl node)
    {
        defaultCase(node);
    }

    public void caseATargetTypeDecl(ATargetTypeDecl node)
    {
        defaultCase(node);
    }

    public void caseAGranteeTypeDecl(AGranteeTypeDecl node)
    {
        defaultCase(node);
    }

    public void caseAEventTypeDecl(AEventTypeDecl node)
    {
        defaultCase(node);
    }

    public void caseAActionTypeDecl(AActionTypeDecl node)
    {
        defaultCase(node);
    }

    public void caseAConstraintTypeDecl(AConstraintTypeDecl node)
    {
        defaultCase(node);
    }

    /**
     * The AuthPlus, AuthMinus, Oblig, Refrain, DelegPlus and DelegMinus TypeDecl classes are
     * separate from the PolicyType and NegSign classes above that carry similar names.
     */
    public void caseAAuthPlusTypeDecl(AAuthPlusTypeDecl node)
    {
        defaultCase(node);
    }

    public void caseAAuthMinusTypeDecl(AAuthMinusTypeDecl node)
    {
        defaultCase(node);
    }

    public void caseAObligTypeDecl(AObligTypeDecl node)
    {
        defaultCase(node);
    }

    public void caseARefrainTypeDecl(ARefrainTypeDecl node)
    {
        defaultCase(node);
    }

    public void caseADelegPlusTypeDecl(ADelegPlusTypeDecl node)
    {
        defaultCase(node);
    }

    public void caseADelegMinusTypeDecl(ADelegMinusTypeDecl node)
    {
        defaultCase(node);
    }

    public void caseARoleTypeDecl(ARoleTypeDecl node)
    {
        defaultCase(node);
    }

    public void caseARelTypeDecl(ARelTypeDecl node)
    {
        defaultCase(node);
    }

    public void caseAGroupTypeDecl(AGroupTypeDecl node)
    {
        defaultCase(node);
    }

    public void caseAMstructTypeDecl(AMstructTypeDecl node)
    {
        defaultCase(node);
    }

    public void caseAMetaTypeDecl(AMetaTypeDecl node)
    {
        defaultCase(node);
    }

    /**
     * ATypeIdentTypeDecl and ATypeIdent are different classes. Overriding caseATypeIdent does not
     * intercept ATypeIdentTypeDecl.
     */
    public void caseATypeIdentTypeDecl(ATypeIdentTypeDecl node)
    {
        defaultCase(node);
    }

    public void caseATypeIdent(ATypeIdent node)
    {
        defaultCase(node);
    }

    /**
     * AUserDefinedTypeQualifier and AExternTypeQualifier are the qualifier alternatives, followed
     * by ASetType.
     */
    public void caseAUserDefinedTypeQualifier(AUserDefinedTypeQualifier node)
    {
        defaultCase(node);
    }

    public void caseAExternTypeQualifier(AExternTypeQualifier node)
    {
        defaultCase(node);
    }

    public void caseASetType(ASetType node)
    {
        defaultCase(node);
    }

    /**
     * AExtendsType comes first, then three ExtendsClause classes, WithParams, Path and Next, each
     * dispatched on its own.
     */
    public void caseAExtendsType(AExtendsType node)
    {
        defaultCase(node);
    }

    public void caseAWithParamsExtendsClause(AWithParamsExtendsClause node)
    {
        defaultCase(node);
    }

    public void caseAPathExtendsClause(APathExtendsClause node)
    {
        defaultCase(node);
    }

    public void caseANextExtendsClause(ANextExtendsClause node)
    {
        defaultCase(node);
    }

    /**
     * There are two actual-parameter alternatives, Expr and Dse. A subclass that wants to see
     * every argument has to override both, as well as the tail class.
     */
    public void caseAActualCallDecl(AActualCallDecl node)
    {
        defaultCase(node);
    }

    public void caseAActualParameters(AActualParameters node)
    {
        defaultCase(node);
    }

    public void caseAExprActualParam(AExprActualParam node)
    {
        defaultCase(node);
    }

    public void caseADseActualParam(ADseActualParam node)
    {
        defaultCase(node);
    }

    public void caseAActualParamTail(AActualParamTail node)
    {
        defaultCase(node);
    }

    /**
     * There are five BasicCommonElementSpec classes, Constraint, Spec, Constant, ImportOrDomain
     * and the unprefixed one, and they are all separate.
     */
    public void caseAConstraintBasicCommonElementSpec(AConstraintBasicCommonElementSpec node)
    {
        defaultCase(node);
    }

    public void caseASpecBasicCommonElementSpec(ASpecBasicCommonElementSpec node)
    {
        defaultCase(node);
    }

    public void caseAConstantBasicCommonElementSpec(AConstantBasicCommonElementSpec node)
    {
        defaultCase(node);
    }

    public void caseAImportOrDomainBasicCommonElementSpec(AImportOrDomainBasicCommonElementSpec node)
    {
        defaultCase(node);
    }

    public void caseABasicCommonElementSpec(ABasicCommonElementSpec node)
    {
        defaultCase(node);
    }

    public void caseAEventCommonElementSpec(AEventCommonElementSpec node)
    {
        defaultCase(node);
    }

    /**
     * The event methods follow: AEventDef, then the four EventExpr classes Basic, Next, Multiple
     * and NoInter.
     */
    public void caseAEventDef(AEventDef node)
    {
        defaultCase(node);
    }

    public void caseABasicEventExpr(ABasicEventExpr node)
    {
        defaultCase(node);
    }

    public void caseANextEventExpr(ANextEventExpr node)
    {
        defaultCase(node);
    }

    public void caseAMultipleEventExpr(AMultipleEventExpr node)
    {
        defaultCase(node);
    }

    public void caseANoInterEventExpr(ANoInterEventExpr node)
    {
        defaultCase(node);
    }

    /**
     * NextEvent has Op and Time variants. After them come the three EventOp classes, Amper, Bar
     * and Arrow.
     */
    public void caseAOpNextEvent(AOpNextEvent node)
    {
        defaultCase(node);
    }

    public void caseATimeNextEvent(ATimeNextEvent node)
    {
        defaultCase(node);
    }

    public void caseAAmperEventOp(AAmperEventOp node)
    {
        defaultCase(node);
    }

    public void caseABarEventOp(ABarEventOp node)
    {
        defaultCase(node);
    }

    public void caseAArrowEventOp(AArrowEventOp node)
    {
        defaultCase(node);
    }

    /**
     * There are four BasicEvent alternatives, Parenth, Ident, Timer and Expr. Each is a different
     * class with a different method.
     */
    public void caseAParenthBasicEvent(AParenthBasicEvent node)
    {
        defaultCase(node);
    }

    public void caseAIdentBasicEvent(AIdentBasicEvent node)
    {
        defaultCase(node);
    }

    public void caseATimerBasicEvent(ATimerBasicEvent node)
    {
        defaultCase(node);
    }

    public void caseAExprBasicEvent(AExprBasicEvent node)
    {
        defaultCase(node);
    }

    public void caseAEventParams(AEventParams node)
    {
        defaultCase(node);
    }

    /**
     * The constraint classes come next: the definition, its parameters and the spec.
     */
    public void caseAConstraintDef(AConstraintDef node)
    {
        defaultCase(node);
    }

    public void caseAConstraintParams(AConstraintParams node)
    {
        defaultCase(node);
    }

    public void caseAConstraintSpec(AConstraintSpec node)
    {
        defaultCase(node);
    }

    /**
     * AConstantDef is followed by seven ConstantDefAux alternatives: Int, Real, String, Boolean,
     * Set, ExternType and UserType.
     */
    public void caseAConstantDef(AConstantDef node)
    {
        defaultCase(node);
    }

    public void caseAIntConstantDefAux(AIntConstantDefAux node)
    {
        defaultCase(node);
    }

    public void caseARealConstantDefAux(ARealConstantDefAux node)
    {
        defaultCase(node);
    }

    public void caseAStringConstantDefAux(AStringConstantDefAux node)
    {
        defaultCase(node);
    }

    public void caseABooleanConstantDefAux(ABooleanConstantDefAux node)
    {
        defaultCase(node);
    }

    public void caseASetConstantDefAux(ASetConstantDefAux node)
    {
        defaultCase(node);
    }

    public void caseAExternTypeConstantDefAux(AExternTypeConstantDefAux node)
    {
        defaultCase(node);
    }

    public void caseAUserTypeConstantDefAux(AUserTypeConstantDefAux node)
    {
        defaultCase(node);
    }

    /**
     * There are three ConstAssign alternatives, Basic, Set and Type.
     */
    public void caseABasicConstAssign(ABasicConstAssign node)
    {
        defaultCase(node);
    }

    public void caseASetConstAssign(ASetConstAssign node)
    {
        defaultCase(node);
    }

    public void caseATypeConstAssign(ATypeConstAssign node)
    {
        defaultCase(node);
    }

    public void caseAExternalSpec(AExternalSpec node)
    {
        defaultCase(node);
    }

    /**
     * AImportStatement and its two ImportPath forms, Path and Ident, come here.
     */
    public void caseAImportStatement(AImportStatement node)
    {
        defaultCase(node);
    }

    public void caseAPathImportPath(APathImportPath node)
    {
        defaultCase(node);
    }

    public void caseAIdentImportPath(AIdentImportPath node)
    {
        defaultCase(node);
    }

    /**
     * ADomainStatement and three body alternatives follow: VarDecl, Decl and LibAction.
     */
    public void caseADomainStatement(ADomainStatement node)
    {
        defaultCase(node);
    }

    public void caseAVarDeclDomainStatementBody(AVarDeclDomainStatementBody node)
    {
        defaultCase(node);
    }

    public void caseADeclDomainStatementBody(ADeclDomainStatementBody node)
    {
        defaultCase(node);
    }

    public void caseALibActionDomainStatementBody(ALibActionDomainStatementBody node)
    {
        defaultCase(node);
    }

    /**
     * The DomainScopeExpr classes come in two groups. Basic, Composite and Next are one group, and
     * DomainObject, SingleObj, Star, AtSign and Par are the BasicDomainScopeExpr alternatives.
     */
    public void caseABasicDomainScopeExpr(ABasicDomainScopeExpr node)
    {
        defaultCase(node);
    }

    public void caseACompositeDomainScopeExpr(ACompositeDomainScopeExpr node)
    {
        defaultCase(node);
    }

    public void caseANextDomainScopeExpr(ANextDomainScopeExpr node)
    {
        defaultCase(node);
    }

    public void caseADomainObjectBasicDomainScopeExpr(ADomainObjectBasicDomainScopeExpr node)
    {
        defaultCase(node);
    }

    public void caseASingleObjBasicDomainScopeExpr(ASingleObjBasicDomainScopeExpr node)
    {
        defaultCase(node);
    }

    public void caseAStarBasicDomainScopeExpr(AStarBasicDomainScopeExpr node)
    {
        defaultCase(node);
    }

    public void caseAAtSignBasicDomainScopeExpr(AAtSignBasicDomainScopeExpr node)
    {
        defaultCase(node);
    }

    public void caseAParBasicDomainScopeExpr(AParBasicDomainScopeExpr node)
    {
        defaultCase(node);
    }

    /**
     * There are three DomainOp classes, Plus, Minus and Intersect.
     */
    public void caseAPlusDomainOp(APlusDomainOp node)
    {
        defaultCase(node);
    }

    public void caseAMinusDomainOp(AMinusDomainOp node)
    {
        defaultCase(node);
    }

    public void caseAIntersectDomainOp(AIntersectDomainOp node)
    {
        defaultCase(node);
    }

    /**
     * ADomainObject is followed by three NextDomainObject forms, ObjAttr, ActionCall and Arrow,
     * and by the Subject and Target ObjectAttr classes.
     */
    public void caseADomainObject(ADomainObject node)
    {
        defaultCase(node);
    }

    public void caseAObjAttrNextDomainObject(AObjAttrNextDomainObject node)
    {
        defaultCase(node);
    }

    public void caseAActionCallNextDomainObject(AActionCallNextDomainObject node)
    {
        defaultCase(node);
    }

    public void caseAArrowNextDomainObject(AArrowNextDomainObject node)
    {
        defaultCase(node);
    }

    public void caseASubjectObjectAttr(ASubjectObjectAttr node)
    {
        defaultCase(node);
    }

    public void caseATargetObjectAttr(ATargetObjectAttr node)
    {
        defaultCase(node);
    }

    /**
     * IdentOrPath has Ident and Path forms, and AAbsPath and ARelPath follow them. These classes
     * are separate from the TAbsPath and TRelPath token methods at the end.
     */
    public void caseAIdentIdentOrPath(AIdentIdentOrPath node)
    {
        defaultCase(node);
    }

    public void caseAPathIdentOrPath(APathIdentOrPath node)
    {
        defaultCase(node);
    }

    public void caseAAbsPath(AAbsPath node)
    {
        defaultCase(node);
    }

    public void caseARelPath(ARelPath node)
    {
        defaultCase(node);
    }

    /**
     * The expression classes come in pairs, such as ALogicalExpression and ANextLogicalExpression,
     * or AAddExpression and ANextAddExpression. Each member of a pair has its own method, so
     * overriding the plain one leaves the Next one on defaultCase.
     */
    public void caseAExpression(AExpression node)
    {
        defaultCase(node);
    }

    public void caseAIfExpression(AIfExpression node)
    {
        defaultCase(node);
    }

    public void caseALogicalExpression(ALogicalExpression node)
    {
        defaultCase(node);
    }

    public void caseANextLogicalExpression(ANextLogicalExpression node)
    {
        defaultCase(node);
    }

    public void caseARelationalExpression(ARelationalExpression node)
    {
        defaultCase(node);
    }

    public void caseANextRelationalExpression(ANextRelationalExpression node)
    {
        defaultCase(node);
    }

    public void caseAAddExpression(AAddExpression node)
    {
        defaultCase(node);
    }

    public void caseANextAddExpression(ANextAddExpression node)
    {
        defaultCase(node);
    }

    public void caseAMultExpression(AMultExpression node)
    {
        defaultCase(node);
    }

    public void caseANextMultExpression(ANextMultExpression node)
    {
        defaultCase(node);
    }

    /**
     * The unary and postfix classes, including the two NextPostfixExpression forms, ActionCall and
     * Arrow, each forward on their own.
     */
    public void caseAUnaryUnaryExpression(AUnaryUnaryExpression node)
    {
        defaultCase(node);
    }

    public void caseAPostfixUnaryExpression(APostfixUnaryExpression node)
    {
        defaultCase(node);
    }

    public void caseAPostfixExpression(APostfixExpression node)
    {
        defaultCase(node);
    }

    public void caseAActionCallNextPostfixExpression(AActionCallNextPostfixExpression node)
    {
        defaultCase(node);
    }

    public void caseAArrowNextPostfixExpression(AArrowNextPostfixExpression node)
    {
        defaultCase(node);
    }

    /**
     * There are five PrimaryExpression alternatives, LitCol, Literal, Action, Parenth and If. The
     * If form here is a different class from AIfExpression above.
     */
    public void caseALitColPrimaryExpression(ALitColPrimaryExpression node)
    {
        defaultCase(node);
    }

    public void caseALiteralPrimaryExpression(ALiteralPrimaryExpression node)
    {
        defaultCase(node);
    }

    public void caseAActionPrimaryExpression(AActionPrimaryExpression node)
    {
        defaultCase(node);
    }

    public void caseAParenthPrimaryExpression(AParenthPrimaryExpression node)
    {
        defaultCase(node);
    }

    public void caseAIfPrimaryExpression(AIfPrimaryExpression node)
    {
        defaultCase(node);
    }

    public void caseAFeatureCallParameters(AFeatureCallParameters node)
    {
        defaultCase(node);
    }

    /**
     * There are seven literal classes, Path, String, Real, Int, Boolean, Subject and Target. These
     * node classes are separate from the TStringValue, TIntValue and other value tokens below.
     */
    public void caseAPathLiteral(APathLiteral node)
    {
        defaultCase(node);
    }

    public void caseAStringLiteral(AStringLiteral node)
    {
        defaultCase(node);
    }

    public void caseARealLiteral(ARealLiteral node)
    {
        defaultCase(node);
    }

    public void caseAIntLiteral(AIntLiteral node)
    {
        defaultCase(node);
    }

    public void caseABooleanLiteral(ABooleanLiteral node)
    {
        defaultCase(node);
    }

    public void caseASubjectLiteral(ASubjectLiteral node)
    {
        defaultCase(node);
    }

    public void caseATargetLiteral(ATargetLiteral node)
    {
        defaultCase(node);
    }

    /**
     * This covers ASimpleTypeSpecifier, ALiteralCollection, and AExpressionListOrRange with its
     * List and Range tail forms and the list tail.
     */
    public void caseASimpleTypeSpecifier(ASimpleTypeSpecifier node)
    {
        defaultCase(node);
    }

    public void caseALiteralCollection(ALiteralCollection node)
    {
        defaultCase(node);
    }

    public void caseAExpressionListOrRange(AExpressionListOrRange node)
    {
        defaultCase(node);
    }

    public void caseAListExpressionListOrRangeTail(AListExpressionListOrRangeTail node)
    {
        defaultCase(node);
    }

    public void caseARangeExpressionListOrRangeTail(ARangeExpressionListOrRangeTail node)
    {
        defaultCase(node);
    }

    public void caseAExpressionListTail(AExpressionListTail node)
    {
        defaultCase(node);
    }

    /**
     * AFeatureCall and AActionCall each have their own method, separate from their parameter
     * classes and from AQualifiers.
     */
    public void caseAFeatureCall(AFeatureCall node)
    {
        defaultCase(node);
    }

    public void caseAActionCall(AActionCall node)
    {
        defaultCase(node);
    }

    public void caseAActionCallParams(AActionCallParams node)
    {
        defaultCase(node);
    }

    public void caseAQualifiers(AQualifiers node)
    {
        defaultCase(node);
    }

    /**
     * This covers the Standard and Iterate declarators, the declarator tail, the declarator type
     * declaration, and the actual parameter list and its tail.
     */
    public void caseAStandardDeclarator(AStandardDeclarator node)
    {
        defaultCase(node);
    }

    public void caseAIterateDeclarator(AIterateDeclarator node)
    {
        defaultCase(node);
    }

    public void caseADeclaratorTail(ADeclaratorTail node)
    {
        defaultCase(node);
    }

    public void caseADeclaratorTypeDeclaration(ADeclaratorTypeDeclaration node)
    {
        defaultCase(node);
    }

    public void caseAActualParameterList(AActualParameterList node)
    {
        defaultCase(node);
    }

    public void caseAActualParameterListTail(AActualParameterListTail node)
    {
        defaultCase(node);
    }

    /**
     * There are four LogicalOperator classes, And, Or, Xor and Implies, each on its own method.
     */
    public void caseAAndLogicalOperator(AAndLogicalOperator node)
    {
        defaultCase(node);
    }

    public void caseAOrLogicalOperator(AOrLogicalOperator node)
    {
        defaultCase(node);
    }

    public void caseAXorLogicalOperator(AXorLogicalOperator node)
    {
        defaultCase(node);
    }

    public void caseAImpliesLogicalOperator(AImpliesLogicalOperator node)
    {
        defaultCase(node);
    }

    /**
     * There are four CollectionKind classes, Set, Bag, Sequence and Collection.
     */
    public void caseASetCollectionKind(ASetCollectionKind node)
    {
        defaultCase(node);
    }

    public void caseABagCollectionKind(ABagCollectionKind node)
    {
        defaultCase(node);
    }

    public void caseASequenceCollectionKind(ASequenceCollectionKind node)
    {
        defaultCase(node);
    }

    public void caseACollectionCollectionKind(ACollectionCollectionKind node)
    {
        defaultCase(node);
    }

    /**
     * There are six RelationalOperator classes, Equals, NotEq, Gt, Lt, Gteq and Lteq.
     */
    public void caseAEqualsRelationalOperator(AEqualsRelationalOperator node)
    {
        defaultCase(node);
    }

    public void caseANotEqRelationalOperator(ANotEqRelationalOperator node)
    {
        defaultCase(node);
    }

    public void caseAGtRelationalOperator(AGtRelationalOperator node)
    {
        defaultCase(node);
    }

    public void caseALtRelationalOperator(ALtRelationalOperator node)
    {
        defaultCase(node);
    }

    public void caseAGteqRelationalOperator(AGteqRelationalOperator node)
    {
        defaultCase(node);
    }

    public void caseALteqRelationalOperator(ALteqRelationalOperator node)
    {
        defaultCase(node);
    }

    /**
     * These methods cover the add, mult and unary operator classes: Plus and Minus, Mult and Div,
     * then Minus and Not.
     */
    public void caseAPlusAddOperator(APlusAddOperator node)
    {
        defaultCase(node);
    }

    public void caseAMinusAddOperator(AMinusAddOperator node)
    {
        defaultCase(node);
    }

    public void caseAMultMultOperator(AMultMultOperator node)
    {
        defaultCase(node);
    }

    public void caseADivMultOperator(ADivMultOperator node)
    {
        defaultCase(node);
    }

    public void caseAMinusUnaryOperator(AMinusUnaryOperator node)
    {
        defaultCase(node);
    }

    public void caseANotUnaryOperator(ANotUnaryOperator node)
    {
        defaultCase(node);
    }

    /**
     * From here on the parameters are the T token classes and EOF rather than the A classes. They
     * forward to defaultCase in the same way, so a defaultCase override receives tokens as well as
     * A nodes unless these methods are overridden.
     */
    public void caseTAuthPlus(TAuthPlus node)
    {
        defaultCase(node);
    }

    public void caseTAuthMinus(TAuthMinus node)
    {
        defaultCase(node);
    }

    /**
     * The token methods for TBoolean, TInt, TReal and TString are separate from the TypeDecl node
     * methods of similar names.
     */
    public void caseTBoolean(TBoolean node)
    {
        defaultCase(node);
    }

    public void caseTCatch(TCatch node)
    {
        defaultCase(node);
    }

    public void caseTDelegPlus(TDelegPlus node)
    {
        defaultCase(node);
    }

    public void caseTDelegMinus(TDelegMinus node)
    {
        defaultCase(node);
    }

    public void caseTDo(TDo node)
    {
        defaultCase(node);
    }

    public void caseTDomain(TDomain node)
    {
        defaultCase(node);
    }

    public void caseTExtends(TExtends node)
    {
        defaultCase(node);
    }

    public void caseTExtern(TExtern node)
    {
        defaultCase(node);
    }

    public void caseTGrantee(TGrantee node)
    {
        defaultCase(node);
    }

    public void caseTGroup(TGroup node)
    {
        defaultCase(node);
    }

    public void caseTHops(THops node)
    {
        defaultCase(node);
    }

    public void caseTImport(TImport node)
    {
        defaultCase(node);
    }

    public void caseTIn(TIn node)
    {
        defaultCase(node);
    }

    public void caseTInt(TInt node)
    {
        defaultCase(node);
    }

    public void caseTInst(TInst node)
    {
        defaultCase(node);
    }

    public void caseTMeta(TMeta node)
    {
        defaultCase(node);
    }

    public void caseTMstruct(TMstruct node)
    {
        defaultCase(node);
    }

    public void caseTOblig(TOblig node)
    {
        defaultCase(node);
    }

    public void caseTOn(TOn node)
    {
        defaultCase(node);
    }

    public void caseTOut(TOut node)
    {
        defaultCase(node);
    }

    public void caseTReal(TReal node)
    {
        defaultCase(node);
    }

    public void caseTRefrain(TRefrain node)
    {
        defaultCase(node);
    }

    public void caseTRel(TRel node)
    {
        defaultCase(node);
    }

    public void caseTResult(TResult node)
    {
        defaultCase(node);
    }

    public void caseTRole(TRole node)
    {
        defaultCase(node);
    }

    public void caseTSpec(TSpec node)
    {
        defaultCase(node);
    }

    public void caseTString(TString node)
    {
        defaultCase(node);
    }

    public void caseTType(TType node)
    {
        defaultCase(node);
    }

    public void caseTUser(TUser node)
    {
        defaultCase(node);
    }

    public void caseTValid(TValid node)
    {
        defaultCase(node);
    }

    public void caseTWhen(TWhen node)
    {
        defaultCase(node);
    }

    public void caseTRaises(TRaises node)
    {
        defaultCase(node);
    }

    public void caseTConstraint(TConstraint node)
    {
        defaultCase(node);
    }

    public void caseTSubject(TSubject node)
    {
        defaultCase(node);
    }

    public void caseTTarget(TTarget node)
    {
        defaultCase(node);
    }

    public void caseTEvent(TEvent node)
    {
        defaultCase(node);
    }

    public void caseTAction(TAction node)
    {
        defaultCase(node);
    }

    public void caseTIf(TIf node)
    {
        defaultCase(node);
    }

    public void caseTThen(TThen node)
    {
        defaultCase(node);
    }

    public void caseTElse(TElse node)
    {
        defaultCase(node);
    }

    public void caseTEndif(TEndif node)
    {
        defaultCase(node);
    }

    /**
     * The operator tokens TAnd, TOr, TXor, TImplies and TNot have their own methods, apart from
     * the LogicalOperator and UnaryOperator node classes.
     */
    public void caseTAnd(TAnd node)
    {
        defaultCase(node);
    }

    public void caseTOr(TOr node)
    {
        defaultCase(node);
    }

    public void caseTXor(TXor node)
    {
        defaultCase(node);
    }

    public void caseTImplies(TImplies node)
    {
        defaultCase(node);
    }

    public void caseTNot(TNot node)
    {
        defaultCase(node);
    }

    public void caseTSet(TSet node)
    {
        defaultCase(node);
    }

    public void caseTBag(TBag node)
    {
        defaultCase(node);
    }

    public void caseTSequence(TSequence node)
    {
        defaultCase(node);
    }

    public void caseTCollection(TCollection node)
    {
        defaultCase(node);
    }

    public void caseTEquals(TEquals node)
    {
        defaultCase(node);
    }

    public void caseTAtSign(TAtSign node)
    {
        defaultCase(node);
    }

    /**
     * TBlank is handled like any other token class. A defaultCase override that expects only A
     * nodes should check the node's class before casting.
     */
    public void caseTBlank(TBlank node)
    {
        defaultCase(node);
    }

    /**
     * The bracket tokens come in three pairs, Par, Bra and Brk, with a left and right class for
     * each. A subclass that tracks nesting must override both halves of a pair.
     */
    public void caseTLPar(TLPar node)
    {
        defaultCase(node);
    }

    public void caseTRPar(TRPar node)
    {
        defaultCase(node);
    }

    public void caseTLBra(TLBra node)
    {
        defaultCase(node);
    }

    public void caseTRBra(TRBra node)
    {
        defaultCase(node);
    }

    public void caseTLBrk(TLBrk node)
    {
        defaultCase(node);
    }

    public void caseTRBrk(TRBrk node)
    {
        defaultCase(node);
    }

    public void caseTDot(TDot node)
    {
        defaultCase(node);
    }

    public void caseTComma(TComma node)
    {
        defaultCase(node);
    }

    public void caseTSemicolon(TSemicolon node)
    {
        defaultCase(node);
    }

    public void caseTExclMark(TExclMark node)
    {
        defaultCase(node);
    }

    public void caseTArrow(TArrow node)
    {
        defaultCase(node);
    }

    public void caseTBar(TBar node)
    {
        defaultCase(node);
    }

    public void caseTBarBar(TBarBar node)
    {
        defaultCase(node);
    }

    public void caseTAmperAmper(TAmperAmper node)
    {
        defaultCase(node);
    }

    public void caseTCaret(TCaret node)
    {
        defaultCase(node);
    }

    public void caseTNotEq(TNotEq node)
    {
        defaultCase(node);
    }

    public void caseTLt(TLt node)
    {
        defaultCase(node);
    }

    public void caseTLteq(TLteq node)
    {
        defaultCase(node);
    }

    public void caseTGt(TGt node)
    {
        defaultCase(node);
    }

    public void caseTGteq(TGteq node)
    {
        defaultCase(node);
    }

    public void caseTPlus(TPlus node)
    {
        defaultCase(node);
    }

    public void caseTMinus(TMinus node)
    {
        defaultCase(node);
    }

    public void caseTStar(TStar node)
    {
        defaultCase(node);
    }

    public void caseTSlash(TSlash node)
    {
        defaultCase(node);
    }

    public void caseTColon(TColon node)
    {
        defaultCase(node);
    }

    public void caseTDotDot(TDotDot node)
    {
        defaultCase(node);
    }

    /**
     * TComment forwards to defaultCase like every other token, so a subclass that does not
     * override it sees it wherever this method is called.
     */
    public void caseTComment(TComment node)
    {
        defaultCase(node);
    }

    public void caseTSpecSeq(TSpecSeq node)
    {
        defaultCase(node);
    }

    /**
     * The value-bearing tokens TIdent, TAbsPath, TRelPath and the four Value classes come last
     * before EOF.
     */
    public void caseTIdent(TIdent node)
    {
        defaultCase(node);
    }

    public void caseTAbsPath(TAbsPath node)
    {
        defaultCase(node);
    }

    public void caseTRelPath(TRelPath node)
    {
        defaultCase(node);
    }

    public void caseTIntValue(TIntValue node)
    {
        defaultCase(node);
    }

    public void caseTRealValue(TRealValue node)
    {
        defaultCase(node);
    }

    public void caseTStringValue(TStringValue node)
    {
        defaultCase(node);
    }

    public void caseTBooleanValue(TBooleanValue node)
    {
        defaultCase(node);
    }

    /**
     * EOF forwards like the rest, so a defaultCase override that checks node classes must also
     * allow for EOF whenever this method is invoked.
     */
    public void caseEOF(EOF node)
    {
        defaultCase(node);
    }

    /**
     * This empty body is the one point that every case method above feeds into, so overriding it
     * handles all node classes at once. It returns nothing and does not touch in or out. Nothing
     * in this class descends into child nodes, so any traversal has to come from a subclass.
     */
    public void defaultCase(Node node)
    {
    }
}
