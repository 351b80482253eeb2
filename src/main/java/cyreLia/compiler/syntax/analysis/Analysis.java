/*
 * Declares the callbacks that a pass over the parsed syntax tree must supply: one case method for
 * each concrete node class, one for each token class, one for the end-of-input marker, and get/set
 * methods for an input value and an output value tied to any node. Each case method takes exactly
 * one concrete class, so an implementation chooses behaviour per syntax form through Java
 * overloads instead of instanceof chains. The interface holds no state of its own. Where the in
 * and out values live, and in what order the cases fire, is up to the implementing class and to
 * whatever drives the walk.
 */
package cyreLia.compiler.syntax.analysis;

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
import cyreLia.compiler.syntax.node.Switch;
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
 * Extends Switch and declares 440 abstract methods: four in/out accessors and 436 case callbacks.
 * None has a body, so every concrete class that implements Analysis directly must define all of
 * them. Adding a node or token class to this list stops each such class from compiling until it
 * supplies the new case.
 */
public interface Analysis extends Switch
{
    /**
     * Reads the input slot of a node. The value comes back as Object, so the caller must cast it
     * to whatever type the writing pass stored. The interface fixes no default for a node whose
     * slot was never set.
     */
    Object getIn(Node node);
    /**
     * Attaches an input value to a node. Any Object is accepted, so the writer and the reader only
     * agree on type when the reader casts. For example, storing an Integer here and later
     * evaluating (String) getIn(node) compiles, but throws ClassCastException at the read, not at
     * this call.
     */
    void setIn(Node node, Object in);
    /**
     * Reads the output slot, which is declared apart from the input slot so that a pass can
     * address two values per node. Like getIn, it returns Object and leaves both the cast and the
     * meaning of an unset slot to the caller and the implementing class.
     */
    Object getOut(Node node);
    /**
     * Takes a single Object per node. A pass that wants several results for one node has to
     * combine them into one object, such as a list or a small holder class, before storing it
     * here.
     */
    void setOut(Node node, Object out);

    /**
     * Handles the tree root. Start and EOF are the only parameter types in this interface without
     * the A or T prefix. Every other callback takes either a node class beginning with A or a
     * token class beginning with T.
     */
    void caseStart(Start node);
    /**
     * No overload accepts plain Node, and Java picks the overload from the static type at compile
     * time. Code holding a variable typed only as Node therefore cannot call any of these case
     * methods until it has reached the concrete class some other way.
     */
    void caseAPonderSpecification(APonderSpecification node);
    void caseAImportOrDomainSpecification(AImportOrDomainSpecification node);
    void caseATypeOrInstanceSpecification(ATypeOrInstanceSpecification node);
    /**
     * AImportImportOrDomain and ADomainImportOrDomain share a suffix but get separate callbacks,
     * and so do the two TypeOrInstance classes after them. A pass that treats both members of a
     * pair alike has to forward each case to one shared helper.
     */
    void caseAImportImportOrDomain(AImportImportOrDomain node);
    void caseADomainImportOrDomain(ADomainImportOrDomain node);
    void caseATypeSectionTypeOrInstance(ATypeSectionTypeOrInstance node);
    void caseAInstanceSectionTypeOrInstance(AInstanceSectionTypeOrInstance node);
    /**
     * There are six definition callbacks, for Policy, Group, Role, Rel, Mstruct and Meta. They are
     * mirrored by six InstDeclaration callbacks a little further down, with MetaPol in the Meta
     * position. When a construct is added to one list, check the other so it is not handled at
     * type level and ignored at instance level.
     */
    void caseAPolicyTypeDefinition(APolicyTypeDefinition node);
    void caseAGroupTypeDefinition(AGroupTypeDefinition node);
    void caseARoleTypeDefinition(ARoleTypeDefinition node);
    void caseARelTypeDefinition(ARelTypeDefinition node);
    void caseAMstructTypeDefinition(AMstructTypeDefinition node);
    void caseAMetaTypeDefinition(AMetaTypeDefinition node);
    /**
     * Policy types come in four kinds: AuthPlus, Oblig, Neg and Deleg. The same four names recur
     * in the PolicyInst callbacks just after the instance declarations, so logic keyed on the
     * policy kind needs an entry in both sets.
     */
    void caseAAuthPlusPolicyType(AAuthPlusPolicyType node);
    void caseAObligPolicyType(AObligPolicyType node);
    void caseANegPolicyType(ANegPolicyType node);
    void caseADelegPolicyType(ADelegPolicyType node);
    /**
     * These are the instance-side counterparts of the six definition callbacks above, each taking
     * its own InstDeclaration class.
     */
    void caseAPolicyInstDeclaration(APolicyInstDeclaration node);
    void caseAGroupInstDeclaration(AGroupInstDeclaration node);
    void caseARoleInstDeclaration(ARoleInstDeclaration node);
    void caseARelInstDeclaration(ARelInstDeclaration node);
    void caseAMstructInstDeclaration(AMstructInstDeclaration node);
    void caseAMetaPolInstDeclaration(AMetaPolInstDeclaration node);
    /**
     * These four PolicyInst callbacks pair one-for-one with the four PolicyType callbacks, using
     * the same AuthPlus, Oblig, Neg and Deleg names.
     */
    void caseAAuthPlusPolicyInst(AAuthPlusPolicyInst node);
    void caseAObligPolicyInst(AObligPolicyInst node);
    void caseANegPolicyInst(ANegPolicyInst node);
    void caseADelegPolicyInst(ADelegPolicyInst node);
    /**
     * AInstantiation stands alone. Many blocks below instead carry a Def…Inst class and an
     * Instantiation…Inst class. PosAuth, NegPol, Oblig, Deleg, Group, Role, Rel and Mstruct have
     * one of each, while Meta has three: Def, DefConc and Instantiation.
     */
    void caseAInstantiation(AInstantiation node);
    /**
     * The PosAuth block runs from the type through its two instance forms, the Common and Action
     * bodies, and a plain and an All action list with a Tail. It ends with the declaration,
     * action, prefix and parameter nodes.
     */
    void caseAPosAuthType(APosAuthType node);
    void caseADefPosAuthInst(ADefPosAuthInst node);
    void caseAInstantiationPosAuthInst(AInstantiationPosAuthInst node);
    void caseACommonPosAuthTypeBody(ACommonPosAuthTypeBody node);
    void caseAActionPosAuthTypeBody(AActionPosAuthTypeBody node);
    void caseAPosAuthActions(APosAuthActions node);
    /**
     * AAllPosAuthActions and APosAuthActions are distinct classes. Code that reads listed actions
     * in the plain-list callback gets no call for the All form unless it is written here as well.
     */
    void caseAAllPosAuthActions(AAllPosAuthActions node);
    /**
     * Head and Tail classes have separate callbacks, so collecting code placed in only one of them
     * sees only nodes of that class.
     */
    void caseAPosAuthActionTail(APosAuthActionTail node);
    void caseAPosAuthActionDecl(APosAuthActionDecl node);
    void caseAAuthAction(AAuthAction node);
    void caseAAuthActionPrefix(AAuthActionPrefix node);
    void caseAAuthParametersDecl(AAuthParametersDecl node);
    /**
     * The identifier list follows the same head-and-Tail split as the action lists, with
     * AIdentList and AIdentListTail each getting a callback.
     */
    void caseAIdentList(AIdentList node);
    void caseAIdentListTail(AIdentListTail node);
    /**
     * Covers the filter, its condition and three body forms: In, Out and Result. Each body form
     * has its own callback, so behaviour that depends on the form is chosen by overload and needs
     * no flag read from the node.
     */
    void caseAFilter(AFilter node);
    void caseAFilterCondition(AFilterCondition node);
    void caseAInFilterBody(AInFilterBody node);
    void caseAOutFilterBody(AOutFilterBody node);
    void caseAResultFilterBody(AResultFilterBody node);
    /**
     * The NegPol block mirrors PosAuth: the type, two instance forms, Common and Action bodies,
     * and a plain and an All action list with a Tail.
     */
    void caseANegPolType(ANegPolType node);
    void caseADefNegPolInst(ADefNegPolInst node);
    void caseAInstantiationNegPolInst(AInstantiationNegPolInst node);
    void caseACommonNegTypeBody(ACommonNegTypeBody node);
    void caseAActionNegTypeBody(AActionNegTypeBody node);
    void caseANegPolActions(ANegPolActions node);
    void caseAAllNegPolActions(AAllNegPolActions node);
    void caseANegPolActionTail(ANegPolActionTail node);
    /**
     * The sign has two node alternatives, AuthMinus and Refrain. Their callbacks are separate from
     * the TAuthMinus and TRefrain token callbacks further down, so a pass can react to the sign
     * either at this node level or at the token level.
     */
    void caseAAuthMinusNegSign(AAuthMinusNegSign node);
    void caseARefrainNegSign(ARefrainNegSign node);
    /**
     * The Oblig block starts with the type and its Def and Instantiation instance forms, followed
     * by two body classes that differ from the Common bodies of the other blocks.
     */
    void caseAObligType(AObligType node);
    void caseADefObligInst(ADefObligInst node);
    void caseAInstantiationObligInst(AInstantiationObligInst node);
    void caseAPolElememtsObligTypeBody(APolElememtsObligTypeBody node);
    void caseACommonObligTypeBody(ACommonObligTypeBody node);
    void caseAObligTypeBody(AObligTypeBody node);
    /**
     * The obligation body uses three Aux alternatives, Event, Action and Exception, each with its
     * own callback.
     */
    void caseAEventObligTypeBodyAux(AEventObligTypeBodyAux node);
    void caseAActionObligTypeBodyAux(AActionObligTypeBodyAux node);
    void caseAExceptionObligTypeBodyAux(AExceptionObligTypeBodyAux node);
    /**
     * Obligation actions are spread over a list node, a Next node and two basic forms, single and
     * parenthesized. Because the parenthesized form is its own class, grouping arrives at a pass
     * as a separate callback rather than as a flag.
     */
    void caseAObligActions(AObligActions node);
    void caseANextObligAction(ANextObligAction node);
    void caseASingleBasicObligAction(ASingleBasicObligAction node);
    void caseAParenthBasicObligAction(AParenthBasicObligAction node);
    /**
     * The action declaration and name are followed by two object-prefix forms, APathObjectPrefix
     * and AObjectPrefix. Code that reads a prefix must cover both.
     */
    void caseAObligActionDecl(AObligActionDecl node);
    void caseAObligActionName(AObligActionName node);
    void caseAPathObjectPrefix(APathObjectPrefix node);
    void caseAObjectPrefix(AObjectPrefix node);
    /**
     * There are four concurrency operator callbacks: Seq, Or, Parallel and And. Or and And also
     * appear as AOrLogicalOperator and AAndLogicalOperator and as the TOr and TAnd tokens. These
     * are six separate classes, so changing how one is processed does not carry over to the
     * others.
     */
    void caseASeqConcurrencyOp(ASeqConcurrencyOp node);
    void caseAOrConcurrencyOp(AOrConcurrencyOp node);
    void caseAParallelConcurrencyOp(AParallelConcurrencyOp node);
    void caseAAndConcurrencyOp(AAndConcurrencyOp node);
    /**
     * AEventSpec and AExceptionSpec are separate from the Event and Exception Aux alternatives
     * above. Each of the four classes has its own callback.
     */
    void caseAEventSpec(AEventSpec node);
    void caseAExceptionSpec(AExceptionSpec node);
    /**
     * Deleg types split into positive and negative classes. Both share the formal-call declaration
     * that follows.
     */
    void caseAPosDelegType(APosDelegType node);
    void caseANegDelegType(ANegDelegType node);
    void caseADelegFormalCallDecl(ADelegFormalCallDecl node);
    /**
     * Deleg instances split twice: Def versus Instantiation, and Pos versus Neg under each. That
     * gives the four classes APosDelegInstDef, ANegDelegInstDef, APosDelegInstantiation and
     * ANegDelegInstantiation beneath the two general Deleg instance forms.
     */
    void caseADefDelegInst(ADefDelegInst node);
    void caseAInstantiationDelegInst(AInstantiationDelegInst node);
    void caseAPosDelegInstDef(APosDelegInstDef node);
    void caseANegDelegInstDef(ANegDelegInstDef node);
    void caseAPosDelegInstantiation(APosDelegInstantiation node);
    void caseANegDelegInstantiation(ANegDelegInstantiation node);
    /**
     * The actual-call declaration and its parameter node for Deleg are distinct from the general
     * AActualCallDecl and AActualParameters declared later. Neither family's callback is reached
     * through the other's.
     */
    void caseADelegActualCallDecl(ADelegActualCallDecl node);
    void caseADelegActualParams(ADelegActualParams node);
    /**
     * There are three Deleg body alternatives, Common, Grantee and AccessRights. They are followed
     * by a plus-body with its own Valid and Hops alternatives, then the access-rights node.
     */
    void caseACommonDelegTypeBody(ACommonDelegTypeBody node);
    void caseAGranteeDelegTypeBody(AGranteeDelegTypeBody node);
    void caseAAccessRightsDelegTypeBody(AAccessRightsDelegTypeBody node);
    void caseADelegPlusTypeBody(ADelegPlusTypeBody node);
    void caseAValidDelegPlusTypeBody(AValidDelegPlusTypeBody node);
    void caseAHopsDelegPlusTypeBody(AHopsDelegPlusTypeBody node);
    void caseADelegAccessRights(ADelegAccessRights node);
    /**
     * Hops take either an identifier or an integer value, and each form has its own callback. A
     * pass can therefore treat a named value and a literal number differently without inspecting
     * the node.
     */
    void caseAIdentDelegHops(AIdentDelegHops node);
    void caseAIntValueDelegHops(AIntValueDelegHops node);
    /**
     * The policy-elements node, its Common element form and three Aux alternatives: Subject,
     * Target and Constraint.
     */
    void caseAPolicyElements(APolicyElements node);
    void caseACommonElemPolicyElements(ACommonElemPolicyElements node);
    void caseASubjectPolicyElementsAux(ASubjectPolicyElementsAux node);
    void caseATargetPolicyElementsAux(ATargetPolicyElementsAux node);
    void caseAConstraintPolicyElementsAux(AConstraintPolicyElementsAux node);
    /**
     * A subject/target can be given in two forms, ADseSubjTarget or ASubjTargetName.
     * ADseActualParam, further down, is a different class with its own callback.
     */
    void caseADseSubjTarget(ADseSubjTarget node);
    void caseASubjTargetName(ASubjTargetName node);
    /**
     * The Group block has a type, Def and Instantiation instance forms, and Common and Nesting
     * bodies. The Common/Nesting split recurs in the Role, Rel and Mstruct blocks.
     */
    void caseAGroupType(AGroupType node);
    void caseADefGroupInst(ADefGroupInst node);
    void caseAInstantiationGroupInst(AInstantiationGroupInst node);
    void caseACommonGroupBody(ACommonGroupBody node);
    void caseANestingGroupBody(ANestingGroupBody node);
    /**
     * The Role block has the same shape as Group, plus ARoleInstantiation and ASubjectDomain,
     * which have no counterpart in the neighbouring blocks.
     */
    void caseARoleType(ARoleType node);
    void caseADefRoleInst(ADefRoleInst node);
    void caseAInstantiationRoleInst(AInstantiationRoleInst node);
    void caseACommonRoleBody(ACommonRoleBody node);
    void caseANestingRoleBody(ANestingRoleBody node);
    void caseARoleInstantiation(ARoleInstantiation node);
    void caseASubjectDomain(ASubjectDomain node);
    /**
     * The Rel block adds nested elements split into type-level and instance-level classes. Each
     * level offers a Common and a Role alternative.
     */
    void caseARelType(ARelType node);
    void caseADefRelInst(ADefRelInst node);
    void caseAInstantiationRelInst(AInstantiationRelInst node);
    void caseACommonRelBody(ACommonRelBody node);
    void caseANestingRelBody(ANestingRelBody node);
    void caseATypeRelNestedElem(ATypeRelNestedElem node);
    void caseAInstRelNestedElem(AInstRelNestedElem node);
    void caseACommonRelTypeNestedElem(ACommonRelTypeNestedElem node);
    void caseARoleRelTypeNestedElem(ARoleRelTypeNestedElem node);
    void caseACommonRelInstNestedElem(ACommonRelInstNestedElem node);
    void caseARoleRelInstNestedElem(ARoleRelInstNestedElem node);
    /**
     * The Mstruct nested elements also split by type and instance level. Both levels have the same
     * four alternatives, Common, Role, Rel and Mstruct, so each change to one level usually has a
     * twin at the other.
     */
    void caseAMstructType(AMstructType node);
    void caseADefMstructInst(ADefMstructInst node);
    void caseAInstantiationMstructInst(AInstantiationMstructInst node);
    void caseACommonMstructBody(ACommonMstructBody node);
    void caseANestingMstructBody(ANestingMstructBody node);
    void caseATypeMstructNestedElem(ATypeMstructNestedElem node);
    void caseAInstMstructNestedElem(AInstMstructNestedElem node);
    void caseACommonMstructTypeNestedElem(ACommonMstructTypeNestedElem node);
    void caseARoleMstructTypeNestedElem(ARoleMstructTypeNestedElem node);
    void caseARelMstructTypeNestedElem(ARelMstructTypeNestedElem node);
    void caseAMstructMstructTypeNestedElem(AMstructMstructTypeNestedElem node);
    void caseACommonMstructInstNestedElem(ACommonMstructInstNestedElem node);
    void caseARoleMstructInstNestedElem(ARoleMstructInstNestedElem node);
    void caseARelMstructInstNestedElem(ARelMstructInstNestedElem node);
    void caseAMstructMstructInstNestedElem(AMstructMstructInstNestedElem node);
    /**
     * ACompPolBody is followed by nested elements at type and instance level. Each level has
     * Group, Policy and Meta Aux alternatives, giving six Aux callbacks in matching pairs.
     */
    void caseACompPolBody(ACompPolBody node);
    void caseATypeCompNestedElem(ATypeCompNestedElem node);
    void caseAInstCompNestedElem(AInstCompNestedElem node);
    void caseACompTypeNestedElem(ACompTypeNestedElem node);
    void caseAGroupCompTypeNestedElemAux(AGroupCompTypeNestedElemAux node);
    void caseAPolicyCompTypeNestedElemAux(APolicyCompTypeNestedElemAux node);
    void caseAMetaCompTypeNestedElemAux(AMetaCompTypeNestedElemAux node);
    void caseACompInstNestedElem(ACompInstNestedElem node);
    void caseAGroupCompInstNestedElemAux(AGroupCompInstNestedElemAux node);
    void caseAPolicyCompInstNestedElemAux(APolicyCompInstNestedElemAux node);
    void caseAMetaCompInstNestedElemAux(AMetaCompInstNestedElemAux node);
    /**
     * The Meta block covers the plain type, a concurrency-flavoured type, the body and its
     * expressions. Assignment and Next expressions each have a dedicated callback.
     */
    void caseAMetaType(AMetaType node);
    void caseAConcurrencyMetaType(AConcurrencyMetaType node);
    void caseAMetaBody(AMetaBody node);
    void caseAMetaExpression(AMetaExpression node);
    void caseAAssignMetaExpression(AAssignMetaExpression node);
    void caseANextMetaExpression(ANextMetaExpression node);
    /**
     * These are the three Meta instance forms. ADefConcMetaInst is the only Def variant across all
     * the blocks that carries an extra qualifier in its name.
     */
    void caseADefMetaInst(ADefMetaInst node);
    void caseADefConcMetaInst(ADefConcMetaInst node);
    void caseAInstantiationMetaInst(AInstantiationMetaInst node);
    /**
     * The concurrency body and expression nodes lead into activities, which come in Next, Single
     * and Parenth forms. They are followed by the activity declaration and a prefix with its own
     * Next continuation.
     */
    void caseAMetaBodyConc(AMetaBodyConc node);
    void caseANextConcurrencyExpression(ANextConcurrencyExpression node);
    void caseAConcurrencyExpression(AConcurrencyExpression node);
    void caseANextActivity(ANextActivity node);
    void caseASingleActivity(ASingleActivity node);
    void caseAParenthActivity(AParenthActivity node);
    void caseAActivityDecl(AActivityDecl node);
    void caseAActivityPrefix(AActivityPrefix node);
    void caseANextActivityPrefix(ANextActivityPrefix node);
    /**
     * Formal calls come in a plain and a comp-type form, with AFormalParameters, a Tail and the
     * single AFormalParam. A pass building a parameter list has to visit all three to see every
     * parameter class.
     */
    void caseAFormalCallDecl(AFormalCallDecl node);
    void caseACompTypeFormalCallDecl(ACompTypeFormalCallDecl node);
    void caseAFormalParameters(AFormalParameters node);
    void caseAFormalParamTail(AFormalParamTail node);
    void caseAFormalParam(AFormalParam node);
    /**
     * There are twenty-four TypeDecl alternatives, starting with Int, Real, String and Boolean and
     * ending with ATypeIdentTypeDecl. All but that last one share a name with a token class below,
     * such as AIntTypeDecl and TInt, yet the node and the token are reached through different
     * callbacks.
     */
    void caseAIntTypeDecl(AIntTypeDecl node);
    void caseARealTypeDecl(ARealTypeDecl node);
    void caseAStringTypeDecl(AStringTypeDecl node);
    void caseABooleanTypeDecl(ABooleanTypeDecl node);
    void caseADomainTypeDecl(ADomainTypeDecl node);
    void caseASetTypeDecl(ASetTypeDecl node);
    void caseASubjectTypeDecl(ASubjectTypeDecl node);
    void caseATargetTypeDecl(ATargetTypeDecl node);
    void caseAGranteeTypeDecl(AGranteeTypeDecl node);
    void caseAEventTypeDecl(AEventTypeDecl node);
    void caseAActionTypeDecl(AActionTypeDecl node);
    void caseAConstraintTypeDecl(AConstraintTypeDecl node);
    void caseAAuthPlusTypeDecl(AAuthPlusTypeDecl node);
    void caseAAuthMinusTypeDecl(AAuthMinusTypeDecl node);
    void caseAObligTypeDecl(AObligTypeDecl node);
    void caseARefrainTypeDecl(ARefrainTypeDecl node);
    void caseADelegPlusTypeDecl(ADelegPlusTypeDecl node);
    void caseADelegMinusTypeDecl(ADelegMinusTypeDecl node);
    void caseARoleTypeDecl(ARoleTypeDecl node);
    void caseARelTypeDecl(ARelTypeDecl node);
    void caseAGroupTypeDecl(AGroupTypeDecl node);
    void caseAMstructTypeDecl(AMstructTypeDecl node);
    void caseAMetaTypeDecl(AMetaTypeDecl node);
    void caseATypeIdentTypeDecl(ATypeIdentTypeDecl node);
    /**
     * Covers the type identifier, its two qualifier forms (UserDefined and Extern), the set type
     * and the extends type. These are followed by three extends-clause alternatives: WithParams,
     * Path and Next.
     */
    void caseATypeIdent(ATypeIdent node);
    void caseAUserDefinedTypeQualifier(AUserDefinedTypeQualifier node);
    void caseAExternTypeQualifier(AExternTypeQualifier node);
    void caseASetType(ASetType node);
    void caseAExtendsType(AExtendsType node);
    void caseAWithParamsExtendsClause(AWithParamsExtendsClause node);
    void caseAPathExtendsClause(APathExtendsClause node);
    void caseANextExtendsClause(ANextExtendsClause node);
    /**
     * Actual calls carry parameters that are either an expression or a Dse form, continued by
     * AActualParamTail. A visitor gathering arguments must cover both parameter forms and the
     * tail.
     */
    void caseAActualCallDecl(AActualCallDecl node);
    void caseAActualParameters(AActualParameters node);
    void caseAExprActualParam(AExprActualParam node);
    void caseADseActualParam(ADseActualParam node);
    void caseAActualParamTail(AActualParamTail node);
    /**
     * Four classes end in BasicCommonElementSpec, and two more, ABasicCommonElementSpec and
     * AEventCommonElementSpec, end in CommonElementSpec. All six have separate callbacks despite
     * the shared suffix.
     */
    void caseAConstraintBasicCommonElementSpec(AConstraintBasicCommonElementSpec node);
    void caseASpecBasicCommonElementSpec(ASpecBasicCommonElementSpec node);
    void caseAConstantBasicCommonElementSpec(AConstantBasicCommonElementSpec node);
    void caseAImportOrDomainBasicCommonElementSpec(AImportOrDomainBasicCommonElementSpec node);
    void caseABasicCommonElementSpec(ABasicCommonElementSpec node);
    void caseAEventCommonElementSpec(AEventCommonElementSpec node);
    /**
     * An event definition heads four event-expression alternatives: Basic, Next, Multiple and
     * NoInter. The Next step is further split into an operator form and a time form.
     */
    void caseAEventDef(AEventDef node);
    void caseABasicEventExpr(ABasicEventExpr node);
    void caseANextEventExpr(ANextEventExpr node);
    void caseAMultipleEventExpr(AMultipleEventExpr node);
    void caseANoInterEventExpr(ANoInterEventExpr node);
    void caseAOpNextEvent(AOpNextEvent node);
    void caseATimeNextEvent(ATimeNextEvent node);
    /**
     * Event operators are Amper, Bar and Arrow. Arrow also names AArrowNextDomainObject and
     * AArrowNextPostfixExpression, and the token TArrow is separate again, so an arrow can reach a
     * pass through four different callbacks depending on context.
     */
    void caseAAmperEventOp(AAmperEventOp node);
    void caseABarEventOp(ABarEventOp node);
    void caseAArrowEventOp(AArrowEventOp node);
    /**
     * There are four basic-event forms, Parenth, Ident, Timer and Expr, plus the event parameter
     * node.
     */
    void caseAParenthBasicEvent(AParenthBasicEvent node);
    void caseAIdentBasicEvent(AIdentBasicEvent node);
    void caseATimerBasicEvent(ATimerBasicEvent node);
    void caseAExprBasicEvent(AExprBasicEvent node);
    void caseAEventParams(AEventParams node);
    /**
     * The constraint definition, its parameters and its spec each get a callback.
     */
    void caseAConstraintDef(AConstraintDef node);
    void caseAConstraintParams(AConstraintParams node);
    void caseAConstraintSpec(AConstraintSpec node);
    /**
     * A constant definition chooses one of seven Aux forms: Int, Real, String, Boolean, Set,
     * ExternType and UserType. The three assignment forms after them are Basic, Set and Type.
     */
    void caseAConstantDef(AConstantDef node);
    void caseAIntConstantDefAux(AIntConstantDefAux node);
    void caseARealConstantDefAux(ARealConstantDefAux node);
    void caseAStringConstantDefAux(AStringConstantDefAux node);
    void caseABooleanConstantDefAux(ABooleanConstantDefAux node);
    void caseASetConstantDefAux(ASetConstantDefAux node);
    void caseAExternTypeConstantDefAux(AExternTypeConstantDefAux node);
    void caseAUserTypeConstantDefAux(AUserTypeConstantDefAux node);
    void caseABasicConstAssign(ABasicConstAssign node);
    void caseASetConstAssign(ASetConstAssign node);
    void caseATypeConstAssign(ATypeConstAssign node);
    /**
     * AExternalSpec and the import statement precede two import-path forms, APathImportPath and
     * AIdentImportPath. These are distinct from the APathIdentOrPath and AIdentIdentOrPath pair
     * used for domain objects.
     */
    void caseAExternalSpec(AExternalSpec node);
    void caseAImportStatement(AImportStatement node);
    void caseAPathImportPath(APathImportPath node);
    void caseAIdentImportPath(AIdentImportPath node);
    /**
     * A domain statement has three body alternatives: VarDecl, Decl and LibAction.
     */
    void caseADomainStatement(ADomainStatement node);
    void caseAVarDeclDomainStatementBody(AVarDeclDomainStatementBody node);
    void caseADeclDomainStatementBody(ADeclDomainStatementBody node);
    void caseALibActionDomainStatementBody(ALibActionDomainStatementBody node);
    /**
     * Domain-scope expressions come as Basic, Composite or Next.
     */
    void caseABasicDomainScopeExpr(ABasicDomainScopeExpr node);
    void caseACompositeDomainScopeExpr(ACompositeDomainScopeExpr node);
    void caseANextDomainScopeExpr(ANextDomainScopeExpr node);
    /**
     * There are five basic scope forms: DomainObject, SingleObj, Star, AtSign and Par. The Star
     * and AtSign forms are node-level cases separate from the TStar and TAtSign tokens.
     */
    void caseADomainObjectBasicDomainScopeExpr(ADomainObjectBasicDomainScopeExpr node);
    void caseASingleObjBasicDomainScopeExpr(ASingleObjBasicDomainScopeExpr node);
    void caseAStarBasicDomainScopeExpr(AStarBasicDomainScopeExpr node);
    void caseAAtSignBasicDomainScopeExpr(AAtSignBasicDomainScopeExpr node);
    void caseAParBasicDomainScopeExpr(AParBasicDomainScopeExpr node);
    /**
     * Domain operators are Plus, Minus and Intersect. A minus sign can reach a pass through four
     * callbacks in total: AMinusDomainOp, AMinusAddOperator, AMinusUnaryOperator and the TMinus
     * token. Handling one does not handle the others.
     */
    void caseAPlusDomainOp(APlusDomainOp node);
    void caseAMinusDomainOp(AMinusDomainOp node);
    void caseAIntersectDomainOp(AIntersectDomainOp node);
    /**
     * A domain object continues through three Next forms: ObjAttr, ActionCall and Arrow.
     */
    void caseADomainObject(ADomainObject node);
    void caseAObjAttrNextDomainObject(AObjAttrNextDomainObject node);
    void caseAActionCallNextDomainObject(AActionCallNextDomainObject node);
    void caseAArrowNextDomainObject(AArrowNextDomainObject node);
    /**
     * Object attributes for subject and target are separate from ASubjectLiteral and
     * ATargetLiteral further down and from the TSubject and TTarget tokens.
     */
    void caseASubjectObjectAttr(ASubjectObjectAttr node);
    void caseATargetObjectAttr(ATargetObjectAttr node);
    /**
     * An identifier-or-path node has two forms, and the path nodes AAbsPath and ARelPath sit
     * alongside the TAbsPath and TRelPath token callbacks.
     */
    void caseAIdentIdentOrPath(AIdentIdentOrPath node);
    void caseAPathIdentOrPath(APathIdentOrPath node);
    void caseAAbsPath(AAbsPath node);
    void caseARelPath(ARelPath node);
    /**
     * Expressions form a layered set: AExpression and AIfExpression, then Logical, Relational, Add
     * and Mult, each paired with a Next class. Operators for each layer have their own callbacks
     * near the end of the node list: four logical, six relational, two add, two mult and two
     * unary.
     */
    void caseAExpression(AExpression node);
    void caseAIfExpression(AIfExpression node);
    void caseALogicalExpression(ALogicalExpression node);
    void caseANextLogicalExpression(ANextLogicalExpression node);
    void caseARelationalExpression(ARelationalExpression node);
    void caseANextRelationalExpression(ANextRelationalExpression node);
    void caseAAddExpression(AAddExpression node);
    void caseANextAddExpression(ANextAddExpression node);
    void caseAMultExpression(AMultExpression node);
    void caseANextMultExpression(ANextMultExpression node);
    /**
     * Unary expressions are either an operator applied to a node or a postfix expression. The
     * postfix node then continues through ActionCall and Arrow Next forms.
     */
    void caseAUnaryUnaryExpression(AUnaryUnaryExpression node);
    void caseAPostfixUnaryExpression(APostfixUnaryExpression node);
    void caseAPostfixExpression(APostfixExpression node);
    void caseAActionCallNextPostfixExpression(AActionCallNextPostfixExpression node);
    void caseAArrowNextPostfixExpression(AArrowNextPostfixExpression node);
    /**
     * There are five primary-expression forms. AIfPrimaryExpression and AIfExpression are distinct
     * classes, so conditional handling written for one does not fire for the other.
     */
    void caseALitColPrimaryExpression(ALitColPrimaryExpression node);
    void caseALiteralPrimaryExpression(ALiteralPrimaryExpression node);
    void caseAActionPrimaryExpression(AActionPrimaryExpression node);
    void caseAParenthPrimaryExpression(AParenthPrimaryExpression node);
    void caseAIfPrimaryExpression(AIfPrimaryExpression node);
    /**
     * Feature-call parameters are declared here, apart from AFeatureCall, which appears a few
     * lines later.
     */
    void caseAFeatureCallParameters(AFeatureCallParameters node);
    /**
     * There are seven literal forms: Path, String, Real, Int, Boolean, Subject and Target. The
     * value tokens TStringValue, TRealValue, TIntValue and TBooleanValue have callbacks of their
     * own at the end of the token list.
     */
    void caseAPathLiteral(APathLiteral node);
    void caseAStringLiteral(AStringLiteral node);
    void caseARealLiteral(ARealLiteral node);
    void caseAIntLiteral(AIntLiteral node);
    void caseABooleanLiteral(ABooleanLiteral node);
    void caseASubjectLiteral(ASubjectLiteral node);
    void caseATargetLiteral(ATargetLiteral node);
    /**
     * A literal collection can hold a list-or-range node, whose tail is either a List or a Range
     * alternative. AExpressionListTail continues the list form.
     */
    void caseASimpleTypeSpecifier(ASimpleTypeSpecifier node);
    void caseALiteralCollection(ALiteralCollection node);
    void caseAExpressionListOrRange(AExpressionListOrRange node);
    void caseAListExpressionListOrRangeTail(AListExpressionListOrRangeTail node);
    void caseARangeExpressionListOrRangeTail(ARangeExpressionListOrRangeTail node);
    void caseAExpressionListTail(AExpressionListTail node);
    /**
     * Feature calls, action calls with their parameters, and qualifiers come next. AActionCall is
     * separate from AActionCallNextDomainObject and AActionCallNextPostfixExpression.
     */
    void caseAFeatureCall(AFeatureCall node);
    void caseAActionCall(AActionCall node);
    void caseAActionCallParams(AActionCallParams node);
    void caseAQualifiers(AQualifiers node);
    /**
     * There are two declarator forms, Standard and Iterate, with a tail and a type declaration.
     */
    void caseAStandardDeclarator(AStandardDeclarator node);
    void caseAIterateDeclarator(AIterateDeclarator node);
    void caseADeclaratorTail(ADeclaratorTail node);
    void caseADeclaratorTypeDeclaration(ADeclaratorTypeDeclaration node);
    /**
     * AActualParameterList and its Tail form a family apart from AActualParameters and
     * AActualParamTail declared earlier. The two families share no callback.
     */
    void caseAActualParameterList(AActualParameterList node);
    void caseAActualParameterListTail(AActualParameterListTail node);
    /**
     * There are four logical operator nodes: And, Or, Xor and Implies. Each has a same-named token
     * callback (TAnd, TOr, TXor, TImplies) that is reached separately.
     */
    void caseAAndLogicalOperator(AAndLogicalOperator node);
    void caseAOrLogicalOperator(AOrLogicalOperator node);
    void caseAXorLogicalOperator(AXorLogicalOperator node);
    void caseAImpliesLogicalOperator(AImpliesLogicalOperator node);
    /**
     * There are four collection kinds: Set, Bag, Sequence and Collection. ASetCollectionKind is
     * one of five Set-prefixed node classes, alongside ASetType, ASetTypeDecl, ASetConstantDefAux
     * and ASetConstAssign, each with its own callback.
     */
    void caseASetCollectionKind(ASetCollectionKind node);
    void caseABagCollectionKind(ABagCollectionKind node);
    void caseASequenceCollectionKind(ASequenceCollectionKind node);
    void caseACollectionCollectionKind(ACollectionCollectionKind node);
    /**
     * There are six relational operators. AEqualsRelationalOperator and the TEquals token are
     * reached through different callbacks.
     */
    void caseAEqualsRelationalOperator(AEqualsRelationalOperator node);
    void caseANotEqRelationalOperator(ANotEqRelationalOperator node);
    void caseAGtRelationalOperator(AGtRelationalOperator node);
    void caseALtRelationalOperator(ALtRelationalOperator node);
    void caseAGteqRelationalOperator(AGteqRelationalOperator node);
    void caseALteqRelationalOperator(ALteqRelationalOperator node);
    /**
     * Arithmetic operators come as two additive and two multiplicative nodes. Multiplication and
     * division are separate from the TStar and TSlash token callbacks.
     */
    void caseAPlusAddOperator(APlusAddOperator node);
    void caseAMinusAddOperator(AMinusAddOperator node);
    void caseAMultMultOperator(AMultMultOperator node);
    void caseADivMultOperator(ADivMultOperator node);
    /**
     * There are two unary operators, Minus and Not, which sit beside the TMinus and TNot tokens.
     */
    void caseAMinusUnaryOperator(AMinusUnaryOperator node);
    void caseANotUnaryOperator(ANotUnaryOperator node);

    /**
     * One callback per token class follows, 90 in all before the end marker. Word-named tokens
     * come first, then punctuation and operator symbols, then TComment, TSpecSeq, TIdent, the path
     * tokens and the value tokens.
     */
    void caseTAuthPlus(TAuthPlus node);
    void caseTAuthMinus(TAuthMinus node);
    void caseTBoolean(TBoolean node);
    void caseTCatch(TCatch node);
    void caseTDelegPlus(TDelegPlus node);
    void caseTDelegMinus(TDelegMinus node);
    void caseTDo(TDo node);
    void caseTDomain(TDomain node);
    void caseTExtends(TExtends node);
    void caseTExtern(TExtern node);
    void caseTGrantee(TGrantee node);
    void caseTGroup(TGroup node);
    void caseTHops(THops node);
    void caseTImport(TImport node);
    void caseTIn(TIn node);
    void caseTInt(TInt node);
    void caseTInst(TInst node);
    void caseTMeta(TMeta node);
    void caseTMstruct(TMstruct node);
    void caseTOblig(TOblig node);
    void caseTOn(TOn node);
    void caseTOut(TOut node);
    void caseTReal(TReal node);
    void caseTRefrain(TRefrain node);
    void caseTRel(TRel node);
    void caseTResult(TResult node);
    void caseTRole(TRole node);
    void caseTSpec(TSpec node);
    void caseTString(TString node);
    void caseTType(TType node);
    void caseTUser(TUser node);
    void caseTValid(TValid node);
    void caseTWhen(TWhen node);
    void caseTRaises(TRaises node);
    void caseTConstraint(TConstraint node);
    void caseTSubject(TSubject node);
    void caseTTarget(TTarget node);
    void caseTEvent(TEvent node);
    void caseTAction(TAction node);
    void caseTIf(TIf node);
    void caseTThen(TThen node);
    void caseTElse(TElse node);
    void caseTEndif(TEndif node);
    void caseTAnd(TAnd node);
    void caseTOr(TOr node);
    void caseTXor(TXor node);
    void caseTImplies(TImplies node);
    void caseTNot(TNot node);
    void caseTSet(TSet node);
    void caseTBag(TBag node);
    void caseTSequence(TSequence node);
    void caseTCollection(TCollection node);
    void caseTEquals(TEquals node);
    void caseTAtSign(TAtSign node);
    /**
     * TBlank and TComment have callbacks like any other token. Whether such tokens ever reach a
     * pass is not settled by this interface.
     */
    void caseTBlank(TBlank node);
    /**
     * Bracket tokens come in three matched pairs, Par, Bra and Brk, each side with its own
     * callback. Code that tracks nesting has to handle both sides of a pair.
     */
    void caseTLPar(TLPar node);
    void caseTRPar(TRPar node);
    void caseTLBra(TLBra node);
    void caseTRBra(TRBra node);
    void caseTLBrk(TLBrk node);
    void caseTRBrk(TRBrk node);
    void caseTDot(TDot node);
    void caseTComma(TComma node);
    void caseTSemicolon(TSemicolon node);
    void caseTExclMark(TExclMark node);
    /**
     * TArrow, TBar, TBarBar and TAmperAmper are token-level. The node-level event operators
     * AArrowEventOp, ABarEventOp and AAmperEventOp are reached through different callbacks.
     */
    void caseTArrow(TArrow node);
    void caseTBar(TBar node);
    void caseTBarBar(TBarBar node);
    void caseTAmperAmper(TAmperAmper node);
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
    void caseTColon(TColon node);
    /**
     * TDotDot is a token separate from TDot. Range syntax therefore reaches a pass through this
     * callback and not through caseTDot.
     */
    void caseTDotDot(TDotDot node);
    void caseTComment(TComment node);
    void caseTSpecSeq(TSpecSeq node);
    /**
     * Identifier, path and value tokens come last. These carry the literal text that a pass reads
     * when it needs a name or a value.
     */
    void caseTIdent(TIdent node);
    void caseTAbsPath(TAbsPath node);
    void caseTRelPath(TRelPath node);
    void caseTIntValue(TIntValue node);
    void caseTRealValue(TRealValue node);
    void caseTStringValue(TStringValue node);
    void caseTBooleanValue(TBooleanValue node);
    /**
     * The end-of-input marker is its own class, apart from every token above, so end-of-input
     * handling goes in this callback rather than in any caseT method.
     */
    void caseEOF(EOF node);
}
