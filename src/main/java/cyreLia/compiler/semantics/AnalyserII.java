/*
 * Performs a second walk over the syntax tree, using the symbol tables that were already built.
 * Each in- visitor for a policy, type or group declaration enters the table that belongs to that
 * declaration, and the matching out- visitor leaves it. Clauses visited in between fill in the
 * values of entries that already exist. Expressions and events are pushed as values and operators
 * onto a Translator, which evaluates them into ExprValue results. Domain paths are made absolute
 * against currentWorkDomain, which domain statements change while the walk proceeds. Errors are
 * raised by throwing SemanticException, positioned at the first token of the offending node.
 */
package cyreLia.compiler.semantics;

import java.util.Iterator;
import java.util.LinkedList;

import cyreLia.compiler.codeGen.interfaces.SubjectTargetI;
import cyreLia.compiler.codeGen.interfaces.dse.DomainObjectI;
import cyreLia.compiler.codeGen.interfaces.dse.DomainScopeExprI;
import cyreLia.compiler.codeGen.interfaces.expressions.ActualParameterListI;
import cyreLia.compiler.codeGen.interfaces.expressions.ExpressionI;
import cyreLia.compiler.codeGen.policyObjects.CompositeObligAction;
import cyreLia.compiler.codeGen.policyObjects.ConcurrencyOp;
import cyreLia.compiler.codeGen.policyObjects.Exception;
import cyreLia.compiler.codeGen.policyObjects.NegAction;
import cyreLia.compiler.codeGen.policyObjects.NegPolActionList;
import cyreLia.compiler.codeGen.policyObjects.ObligAction;
import cyreLia.compiler.codeGen.policyObjects.PosAuthAction;
import cyreLia.compiler.codeGen.policyObjects.PosAuthActionList;
import cyreLia.compiler.codeGen.policyObjects.SingleObligAction;
import cyreLia.compiler.codeGen.policyObjects.SubjectTarget;
import cyreLia.compiler.codeGen.policyObjects.dse.CompositeDse;
import cyreLia.compiler.codeGen.policyObjects.dse.DomainObjectPath;
import cyreLia.compiler.codeGen.policyObjects.dse.DseOp;
import cyreLia.compiler.codeGen.policyObjects.dse.ParameterIdentDse;
import cyreLia.compiler.codeGen.policyObjects.dse.SingleAtDse;
import cyreLia.compiler.codeGen.policyObjects.dse.SingleDse;
import cyreLia.compiler.codeGen.policyObjects.dse.SingleStarDse;
import cyreLia.compiler.codeGen.policyObjects.events.SingleExpressionEvent;
import cyreLia.compiler.codeGen.policyObjects.events.SingleNamedEvent;
import cyreLia.compiler.codeGen.policyObjects.expressions.ActionCallExpr;
import cyreLia.compiler.codeGen.policyObjects.expressions.ActualParameterList;
import cyreLia.compiler.codeGen.policyObjects.expressions.LiteralExpr;
import cyreLia.compiler.semantics.expressions.CompEventOp;
import cyreLia.compiler.semantics.expressions.DotOp;
import cyreLia.compiler.semantics.expressions.ExprValue;
import cyreLia.compiler.semantics.expressions.ExprValueMARKER;
import cyreLia.compiler.semantics.expressions.LogicOp;
import cyreLia.compiler.semantics.expressions.MethodOp;
import cyreLia.compiler.semantics.expressions.MultiplyOp;
import cyreLia.compiler.semantics.expressions.RelOp;
import cyreLia.compiler.semantics.expressions.StarEventOp;
import cyreLia.compiler.semantics.expressions.TimeEventOp;
import cyreLia.compiler.semantics.expressions.Translator;
import cyreLia.compiler.semantics.expressions.UnaryOp;
import cyreLia.compiler.semantics.objects.FormalParam;
import cyreLia.compiler.semantics.objects.ParameterIdent;
import cyreLia.compiler.semantics.objects.PonderObject;
import cyreLia.compiler.semantics.objects.Role;
import cyreLia.compiler.semantics.types.ACTION;
import cyreLia.compiler.semantics.types.ANY;
import cyreLia.compiler.semantics.types.BOOLEAN;
import cyreLia.compiler.semantics.types.DOMAIN;
import cyreLia.compiler.semantics.types.EVENT;
import cyreLia.compiler.semantics.types.INT;
import cyreLia.compiler.semantics.types.LIBRARY;
import cyreLia.compiler.semantics.types.NAME;
import cyreLia.compiler.semantics.types.REAL;
import cyreLia.compiler.semantics.types.SET;
import cyreLia.compiler.semantics.types.STRING;
import cyreLia.compiler.semantics.types.Type;
import cyreLia.compiler.syntax.analysis.DepthFirstAdapter;
import cyreLia.compiler.syntax.node.*;

/**
 * Semantic analysis (phase II) for the Ponder Compiler. It walks the tree
 * again over the tables that phase I built, evaluates expressions, events and
 * domain scope expressions, and stores the code-generation objects (subject,
 * target, actions, event, constraint, actual parameters, role subject domains)
 * as the values of the entries that phase I defined, where CodeIterator and
 * the intermediate code read them.
 */
public class AnalyserII extends DepthFirstAdapter {

  /**
   * Used only for progress output: the banner printed by the constructor and the message printed
   * for each value that is set.
   */
  private cyreLia.compiler.Compiler compiler;

  /**
   * The outermost table. activeEnv starts here, and getEnvironment returns it.
   */
  private Table env0;

  /**
   * The table of the scope being analysed. enterScope replaces it with the binder's own table, and
   * endScope moves back to its parent. lookupBinder starts its search here.
   */
  private Table activeEnv;

  /**
   * The policy object that owns activeEnv, or null at the top level, where inAFormalParam does
   * nothing.
   */
  private PonderObject activeObject;

  /**
   * Always ends with /: the constructor sets /, and domain statements append one when it is
   * missing. absolutePath relies on this when it concatenates.
   */
  private String currentWorkDomain; // keeps the path currently doing the work

  /**
   * enterScope resets this to 0, so formal parameters count from 0 within each scope, while
   * parameterIdents numbers event and action parameters from 1.
   */
  private int formalParamPos; // position of the next formal parameter

  /**
   * Runtime checks are made by the first pass, so runtimeCheckEnabled is not read here.
   */
  public AnalyserII(cyreLia.compiler.Compiler compiler, Table env0,
      boolean runtimeCheckEnabled) {

    this.compiler = compiler;
    this.env0 = env0;
    activeEnv = env0;
    activeObject = null;
    // Relative paths resolve against the root until the first domain statement is visited.
    currentWorkDomain = "/";

    compiler.compileMessage("\n"
        + "**************** SEMANTIC ANALYSER PHASE II"
        + " *****************\n");
  }

  public Table getEnvironment() {
    return env0;
  }

  /**
   * This pass reports no warnings: it stops at its first error.
   */
  public boolean warningsReported() {
    return false;
  }

  /********************** SCOPES **********************/

  /**
   * Enters the scope that phase I opened for the named object.
   */
  private void enterScope(PIdentOrPath ident) {
    // Only the last path segment is looked up, so an identifier written /a/b/P finds the binder
    // for P in the active table.
    String name = lastName(ident.toString().trim());
    Binder binder = activeEnv.getBinder(Symbol.symbol(name));
    // A binder without a table of its own has no scope to enter, so it is reported in the same way
    // as a missing name.
    if (binder == null || binder.getEnv() == null) {
      throw new SemanticException(position(ident), "Undefined Name: " + name);
    }
    // The entry's value must already be the PonderObject; any other value fails the cast.
    activeObject = (PonderObject) binder.getEntry().getValue();
    activeEnv = binder.getEnv();
    formalParamPos = 0;
  }

  private void endScope() {
    // A Role gets its endRoleScope call while it is still the active object, before activeObject
    // moves up to the parent.
    if (activeObject instanceof Role) {
      ((Role) activeObject).endRoleScope();
    }
    // The table and the object are restored together, so every enter must be paired with exactly
    // one endScope, or the two would point at different scopes.
    activeEnv = activeEnv.getParent();
    activeObject = activeObject.getParent();
  }

  /**
   * Each declaration form enters its scope on the way in and leaves it on the way out, so the
   * clauses visited in between read and write its table.
   */
  public void inADefPosAuthInst(ADefPosAuthInst node) { enterScope(node.getIdentOrPath()); }
  public void outADefPosAuthInst(ADefPosAuthInst node) { endScope(); }
  public void inAPosAuthType(APosAuthType node) { enterScope(formalName(node.getFormalCallDecl())); }
  public void outAPosAuthType(APosAuthType node) { endScope(); }

  public void inADefNegPolInst(ADefNegPolInst node) { enterScope(node.getIdentOrPath()); }
  public void outADefNegPolInst(ADefNegPolInst node) { endScope(); }
  public void inANegPolType(ANegPolType node) { enterScope(formalName(node.getFormalCallDecl())); }
  public void outANegPolType(ANegPolType node) { endScope(); }

  public void inADefObligInst(ADefObligInst node) { enterScope(node.getIdentOrPath()); }
  public void outADefObligInst(ADefObligInst node) { endScope(); }
  public void inAObligType(AObligType node) { enterScope(formalName(node.getFormalCallDecl())); }
  public void outAObligType(AObligType node) { endScope(); }

  /**
   * Delegation types are entered through the identifier of their delegation call declaration.
   */
  public void inAPosDelegType(APosDelegType node) {
    enterScope(((ADelegFormalCallDecl) node.getDelegFormalCallDecl()).getIdentOrPath());
  }
  public void outAPosDelegType(APosDelegType node) { endScope(); }
  public void inANegDelegType(ANegDelegType node) {
    enterScope(((ADelegFormalCallDecl) node.getDelegFormalCallDecl()).getIdentOrPath());
  }
  public void outANegDelegType(ANegDelegType node) { endScope(); }
  /**
   * Delegation instances are entered by their Id1 identifier.
   */
  public void inAPosDelegInstDef(APosDelegInstDef node) { enterScope(node.getId1()); }
  public void outAPosDelegInstDef(APosDelegInstDef node) { endScope(); }
  public void inANegDelegInstDef(ANegDelegInstDef node) { enterScope(node.getId1()); }
  public void outANegDelegInstDef(ANegDelegInstDef node) { endScope(); }

  public void inADefGroupInst(ADefGroupInst node) { enterScope(node.getIdentOrPath()); }
  public void outADefGroupInst(ADefGroupInst node) { endScope(); }
  public void inAGroupType(AGroupType node) { enterScope(compName(node.getCompTypeFormalCallDecl())); }
  public void outAGroupType(AGroupType node) { endScope(); }

  public void inADefRoleInst(ADefRoleInst node) { enterScope(node.getIdentOrPath()); }
  public void outADefRoleInst(ADefRoleInst node) {
    // The role's subject domain is the one named after '@'
    ((Role) activeObject).setSubjectDomain(subjectDomain(node.getSubjectDomain()));
    // endScope must come after setSubjectDomain, because activeObject is the role only until
    // endScope runs.
    endScope();
  }
  public void inARoleType(ARoleType node) { enterScope(compName(node.getCompTypeFormalCallDecl())); }
  public void outARoleType(ARoleType node) { endScope(); }

  public void inADefRelInst(ADefRelInst node) { enterScope(node.getIdentOrPath()); }
  public void outADefRelInst(ADefRelInst node) { endScope(); }
  public void inARelType(ARelType node) { enterScope(compName(node.getCompTypeFormalCallDecl())); }
  public void outARelType(ARelType node) { endScope(); }

  public void inADefMstructInst(ADefMstructInst node) { enterScope(node.getIdentOrPath()); }
  public void outADefMstructInst(ADefMstructInst node) { endScope(); }
  public void inAMstructType(AMstructType node) { enterScope(compName(node.getCompTypeFormalCallDecl())); }
  public void outAMstructType(AMstructType node) { endScope(); }

  public void inADefMetaInst(ADefMetaInst node) { enterScope(node.getIdentOrPath()); }
  public void outADefMetaInst(ADefMetaInst node) { endScope(); }
  public void inAMetaType(AMetaType node) { enterScope(formalName(node.getFormalCallDecl())); }
  public void outAMetaType(AMetaType node) { endScope(); }

  /**
   * Unwraps the abstract node to its single concrete form; any other form fails the cast.
   */
  private PIdentOrPath formalName(PFormalCallDecl decl) {
    return ((AFormalCallDecl) decl).getIdentOrPath();
  }

  /**
   * A composite type wraps an ordinary formal call declaration, and that declaration supplies the
   * name.
   */
  private PIdentOrPath compName(PCompTypeFormalCallDecl decl) {
    return formalName(((ACompTypeFormalCallDecl) decl).getFormalCallDecl());
  }

  /********************** DOMAINS **********************/

  public void inADeclDomainStatementBody(ADeclDomainStatementBody node) {
    // An absolute path replaces the working domain; a relative path is appended to it. For
    // example, from /a/ the path b gives /a/b, and then /a/b/ once the separator is added; the
    // path /c gives /c/.
    String domain = node.getPath().toString().trim();
    if (domain.indexOf("/") == 0) {
      currentWorkDomain = domain;
    } else {
      currentWorkDomain = currentWorkDomain.concat(domain);
    }
    // Keeps the trailing separator so that the next relative path appended yields a proper path.
    if (currentWorkDomain.lastIndexOf("/") != currentWorkDomain.length() - 1) {
      currentWorkDomain = currentWorkDomain.concat("/");
    }
  }

  public void inAVarDeclDomainStatementBody(AVarDeclDomainStatementBody node) {
    // Binds a domain variable to the absolute form of its path, resolved against the working
    // domain at this point in the walk.
    setValue(node.getIdent(), absolutePath(node.getPath().toString().trim()));
  }

  /********************** FORMAL PARAMETERS **********************/

  /**
   * A formal parameter stands for the actual parameter at its position; a
   * subject or target parameter is the policy's subject or target.
   */
  public void inAFormalParam(AFormalParam node) {
    // Outside any scope there is no policy object, so no parameter is numbered or bound.
    if (activeObject == null) {
      return;
    }
    // The position is taken before the increment, so the first formal parameter is 0 and the next
    // is 1.
    ParameterIdent ident = new ParameterIdent(ParameterIdent.PARAM_IDENT_POLICY_TYPE,
        formalParamPos++, activeObject.getName());
    // A plain parameter keeps the bare ParameterIdent. A subject or target parameter is wrapped as
    // a SubjectTarget whose domain scope expression is that parameter.
    Object value = ident;
    if (node.getTypeDecl() instanceof ASubjectTypeDecl) {
      value = new SubjectTarget(new ParameterIdentDse(ident), true);
      // The parameter also becomes the scope's subject, which the subject literal and
      // isSubjectName then read.
      setValue("subject", value);
    } else if (node.getTypeDecl() instanceof ATargetTypeDecl) {
      value = new SubjectTarget(new ParameterIdentDse(ident), false);
      setValue("target", value);
    }
    // The parameter's own name receives the same object, so later uses of the name resolve to it.
    setValue(node.getIdent(), value);
  }

  /********************** SUBJECT, TARGET, CONSTRAINT **********************/

  public void inASubjectPolicyElementsAux(ASubjectPolicyElementsAux node) {
    subjectTarget("subject", node.getSubjTarget(), true);
  }

  public void inATargetPolicyElementsAux(ATargetPolicyElementsAux node) {
    subjectTarget("target", node.getSubjTarget(), false);
  }

  /**
   * Stores the domain scope expression under the subject or target entry and, when the clause
   * names it, under that name as well. Both entries then refer to one SubjectTarget instance.
   */
  private void subjectTarget(String attribute, PSubjTarget subjTarget, boolean isSubject) {
    ADseSubjTarget dse = (ADseSubjTarget) subjTarget;
    SubjectTarget value = new SubjectTarget(dse(dse.getDomainScopeExpr()), isSubject);
    setValue(attribute, value);
    if (dse.getSubjTargetName() != null) {
      setValue(((ASubjTargetName) dse.getSubjTargetName()).getIdent(), value);
    }
  }

  public void inAConstraintPolicyElementsAux(AConstraintPolicyElementsAux node) {
    PExpression expression = ((AConstraintSpec) node.getConstraintSpec()).getExpression();
    // The constraint expression is evaluated to one value and converted to an expression object (a
    // LiteralExpr when it is a constant). It is stored with the position of the expression's first
    // token.
    setValue("constraint", Utils.createConstraint(toExpression(evaluate(expression)),
        position(expression)));
  }

  /********************** ACTIONS **********************/

  public void inAActionPosAuthTypeBody(AActionPosAuthTypeBody node) {
    PosAuthActionList list = new PosAuthActionList();
    // The all form is recorded as a single action named *.
    if (node.getPosAuthActions() instanceof AAllPosAuthActions) {
      list.addAction(new PosAuthAction("*"));
    } else {
      APosAuthActions actions = (APosAuthActions) node.getPosAuthActions();
      // The first action comes from its own child and the rest from the tail list, which keeps the
      // source order.
      list.addAction(new PosAuthAction(authAction(actions.getPosAuthActionDecl())));
      for (Iterator i = actions.getPosAuthActionTail().iterator(); i.hasNext();) {
        list.addAction(new PosAuthAction(authAction(
            ((APosAuthActionTail) i.next()).getPosAuthActionDecl())));
      }
    }
    setValue("action", list);
  }

  private String authAction(PPosAuthActionDecl decl) {
    return authAction(((APosAuthActionDecl) decl).getAuthAction());
  }

  /**
   * The name of a permitted or forbidden action; its parameters stand for
   * the action's arguments.
   */
  private String authAction(PAuthAction authAction) {
    AAuthAction action = (AAuthAction) authAction;
    String name = action.getIdent().getText();
    // Declared parameter names are bound in the current scope to ParameterIdents numbered from 1,
    // with the action name as their context.
    if (action.getAuthParametersDecl() != null) {
      parameterIdents(((AAuthParametersDecl) action.getAuthParametersDecl()).getIdentList(),
          ParameterIdent.PARAM_IDENT_AUTH_ACTION, name);
    }
    return name;
  }

  public void inAActionNegTypeBody(AActionNegTypeBody node) {
    NegPolActionList list = new NegPolActionList();
    // Same shape as the positive list: * for the all form, otherwise the first action followed by
    // the tail in source order.
    if (node.getNegPolActions() instanceof AAllNegPolActions) {
      list.addAction(new NegAction("*"));
    } else {
      ANegPolActions actions = (ANegPolActions) node.getNegPolActions();
      list.addAction(new NegAction(authAction(actions.getAuthAction())));
      for (Iterator i = actions.getNegPolActionTail().iterator(); i.hasNext();) {
        list.addAction(new NegAction(authAction(((ANegPolActionTail) i.next()).getAuthAction())));
      }
    }
    setValue("action", list);
  }

  public void inAActionObligTypeBodyAux(AActionObligTypeBodyAux node) {
    setValue("action", obligActions(node.getObligActions()));
  }

  /**
   * Builds a right-nested tree. A chain x op1 y op2 z becomes Composite(x, op1, Composite(y, op2,
   * z)), so operators group to the right whatever their kind.
   */
  private ObligAction obligActions(PObligActions node) {
    AObligActions actions = (AObligActions) node;
    ObligAction left;
    // A parenthesised group is analysed recursively and becomes a single operand.
    if (actions.getBasicObligAction() instanceof AParenthBasicObligAction) {
      left = obligActions(((AParenthBasicObligAction) actions.getBasicObligAction()).getObligActions());
    } else {
      left = singleObligAction(((ASingleBasicObligAction) actions.getBasicObligAction()).getObligActionDecl());
    }
    // Without a following operator, the single action or group is returned unwrapped.
    if (actions.getNextObligAction() == null) {
      return left;
    }
    ANextObligAction next = (ANextObligAction) actions.getNextObligAction();
    CompositeObligAction composite = new CompositeObligAction();
    composite.setLeftAction(left);
    // The operator is kept as its trimmed source text.
    composite.setConcurrencyOp(new ConcurrencyOp(next.getConcurrencyOp().toString().trim()));
    composite.setRightAction(obligActions(next.getObligActions()));
    return composite;
  }

  /**
   * An action without prefix, or called on the name of the subject or on the
   * parameter named in its subject clause, is the subject's (1000); one
   * called on another object is the target's (1001).
   */
  private SingleObligAction singleObligAction(PObligActionDecl node) {
    AObligActionDecl decl = (AObligActionDecl) node;
    AObligActionName name = (AObligActionName) decl.getObligActionName();
    SingleObligAction action = new SingleObligAction(name.getIdent().getText());
    // Without setType the action keeps the type its constructor gives it. Only a prefix that does
    // not name the subject switches it to 1001.
    if (name.getObjectPrefix() != null && !isSubjectName(name.getObjectPrefix())) {
      action.setType(1001);
    }
    // A call without parentheses gets an empty parameter list, because actualParamNodes returns an
    // empty list for null.
    action.setParameters(actualParameters(decl.getActualParameters()));
    return action;
  }

  private boolean isSubjectName(PObjectPrefix prefix) {
    // Only a path prefix can name the subject; any other prefix form counts as the target.
    if (!(prefix instanceof APathObjectPrefix)) {
      return false;
    }
    // The whole prefix text is looked up, searching the active table and then its parents.
    Entry entry = lookup(((APathObjectPrefix) prefix).getIdentOrPath().toString().trim());
    Entry subject = lookup("subject");
    // A plain parameter counts as the subject only when the subject clause was given as exactly
    // that parameter. This is decided by identity of the ParameterIdent objects, which basicDse
    // shares.
    if (entry != null && entry.getValue() instanceof ParameterIdent && subject != null
        && subject.getValue() instanceof SubjectTargetI) {
      // a set parameter named in the subject clause
      Object dse = ((SubjectTargetI) subject.getValue()).getDomainScopeExpression();
      return dse instanceof ParameterIdentDse
          && ((ParameterIdentDse) dse).getParameterIdent() == entry.getValue();
    }
    // Otherwise the name must hold a SubjectTarget marked as subject, as set by a named subject
    // clause or by a subject-typed formal parameter.
    return entry != null && entry.getValue() instanceof SubjectTargetI
        && ((SubjectTargetI) entry.getValue()).isSubject();
  }

  public void inAExceptionObligTypeBodyAux(AExceptionObligTypeBodyAux node) {
    AExceptionSpec spec = (AExceptionSpec) node.getExceptionSpec();
    // The exception handler is recorded as an action call, carrying its evaluated actual
    // parameters.
    setValue("exception", new Exception(new ActionCallExpr(spec.getIdent().getText(),
        actualParameters(spec.getActualParameters()))));
  }

  /**
   * The actual parameters of a call, each evaluated to an expression.
   */
  private ActualParameterListI actualParameters(PActualParameters node) {
    ActualParameterListI list = new ActualParameterList();
    for (Iterator i = actualParamNodes(node).iterator(); i.hasNext();) {
      ExprValue value = actualParam((PActualParam) i.next());
      // Each value is converted to an expression object and stored with its type; a constant
      // becomes a LiteralExpr.
      list.addParameter(toExpression(value), value.getType());
    }
    return list;
  }

  /**
   * The parameters of a call in their order; none when the call has none.
   */
  private LinkedList actualParamNodes(PActualParameters node) {
    LinkedList all = new LinkedList();
    if (node != null) {
      AActualParameters params = (AActualParameters) node;
      // The first parameter is added, then the tail, so list positions match the source order and
      // the positions of the formal parameters.
      all.add(params.getActualParam());
      for (Iterator i = params.getActualParamTail().iterator(); i.hasNext();) {
        all.add(((AActualParamTail) i.next()).getActualParam());
      }
    }
    return all;
  }

  private ExprValue actualParam(PActualParam param) {
    // A domain scope expression argument becomes a SET-typed SubjectTarget marked as target.
    // instantiation may later set the flag to subject.
    if (param instanceof ADseActualParam) {
      return new ExprValue(new SubjectTarget(dse(((ADseActualParam) param).getDomainScopeExpr()), false),
          new SET());
    }
    return evaluate(((AExprActualParam) param).getExpression());
  }

  /********************** EVENTS **********************/

  public void inAEventSpec(AEventSpec node) {
    // Only the value of the evaluated event is stored; its type is dropped.
    setValue("event", event(node.getEventExpr()).getValue());
  }

  public void inAEventDef(AEventDef node) {
    // A named event definition stores its value under its name, and pushBasicEvent substitutes
    // that value wherever the name is used.
    setValue(node.getIdent(), event(node.getEventExpr()).getValue());
  }

  /**
   * Each event is evaluated in a Translator of its own. Nested and parenthesised events recurse
   * into fresh translators and enter the outer one as finished values.
   */
  private ExprValue event(PEventExpr node) {
    Translator translator = new Translator();
    // The event level is opened once here. pushEvent pushes the whole chain into this translator
    // without opening further levels.
    translator.newExpression();
    pushEvent(translator, node);
    translator.evaluate();
    return translator.endEvaluation();
  }

  private void pushEvent(Translator translator, PEventExpr node) {
    if (node instanceof ABasicEventExpr) {
      pushBasicEvent(translator, ((ABasicEventExpr) node).getBasicEvent());
    } else if (node instanceof ANextEventExpr) {
      ANextEventExpr expr = (ANextEventExpr) node;
      pushBasicEvent(translator, expr.getBasicEvent());
      if (expr.getNextEvent() instanceof AOpNextEvent) {
        AOpNextEvent next = (AOpNextEvent) expr.getNextEvent();
        String op = next.getEventOp().toString().trim();
        // The operator text -> maps to 3000, | maps to 3001, and any other text maps to 3002.
        int opcode = op.equals("->") ? 3000 : (op.equals("|") ? 3001 : 3002);
        translator.newOperator(new CompEventOp(op, opcode, position(next)));
        // The rest of the chain goes into the same translator, so the whole chain is evaluated by
        // the single evaluate call in event.
        pushEvent(translator, next.getEventExpr());
      } else {
        ATimeNextEvent next = (ATimeNextEvent) expr.getNextEvent();
        // A time suffix pushes + (700) and then the integer amount, after the basic event that was
        // already pushed.
        translator.newOperator(new TimeEventOp("+", 700, new TokenPosition(next.getPlus())));
        // new Integer throws NumberFormatException when the text is outside the int range.
        translator.newValue(new ExprValue(new Integer(next.getIntValue().getText()), new INT()));
      }
    } else if (node instanceof AMultipleEventExpr) {
      AMultipleEventExpr expr = (AMultipleEventExpr) node;
      // The count is pushed before the * operator (701) and the repeated event after it, which
      // keeps the infix order.
      translator.newValue(new ExprValue(new Integer(expr.getIntValue().getText()), new INT()));
      translator.newOperator(new StarEventOp("*", 701, new TokenPosition(expr.getStar())));
      pushEvent(translator, expr.getEventExpr());
    } else {
      // Each of the three parts is evaluated on its own. e1 and e2 are pushed back to back, then
      // one ! operator (3005), then e3.
      ANoInterEventExpr expr = (ANoInterEventExpr) node;
      translator.newValue(event(expr.getE1()));
      translator.newValue(event(expr.getE2()));
      translator.newOperator(new CompEventOp("!", 3005, new TokenPosition(expr.getExclMark())));
      translator.newValue(event(expr.getE3()));
    }
  }

  private void pushBasicEvent(Translator translator, PBasicEvent node) {
    if (node instanceof AParenthBasicEvent) {
      // A parenthesised event is finished in its own translator first, so it acts as one operand.
      translator.newValue(event(((AParenthBasicEvent) node).getEventExpr()));
    } else if (node instanceof AIdentBasicEvent) {
      AIdentBasicEvent basic = (AIdentBasicEvent) node;
      String name = basic.getIdent().getText();
      // Declared parameter names are bound before the lookup, numbered from 1 with the event name
      // as their context.
      if (basic.getAuthParametersDecl() != null) {
        parameterIdents(((AAuthParametersDecl) basic.getAuthParametersDecl()).getIdentList(),
            ParameterIdent.PARAM_IDENT_EVENT, name);
      }
      // A named event defined with 'event' stands for its definition
      Entry entry = lookup(name);
      // The entry needs a non-null value. An event entry that has no value yet falls back to a
      // plain named event.
      if (entry != null && entry.getType() instanceof EVENT && entry.getValue() != null) {
        translator.newValue(new ExprValue(entry.getValue(), new EVENT()));
      } else {
        translator.newValue(new ExprValue(new SingleNamedEvent(name), new EVENT()));
      }
    } else if (node instanceof ATimerBasicEvent) {
      ATimerBasicEvent timer = (ATimerBasicEvent) node;
      // A timer event is a library method call, resolved through pushLibraryCall in the same way
      // as Library.method(...) inside expressions.
      pushLibraryCall(translator, timer.getIdent(), (AActionCall) timer.getActionCall());
    } else {
      // Any other form is an expression event: the expression's value is wrapped as a
      // SingleExpressionEvent.
      PExpression expression = ((AExprBasicEvent) node).getExpression();
      translator.newValue(new ExprValue(new SingleExpressionEvent(toExpression(evaluate(expression))),
          new EVENT()));
    }
  }

  /**
   * The identifiers stand for the parameters of an event or action.
   */
  private void parameterIdents(PIdentList node, int kind, String contextName) {
    // An absent list binds nothing.
    if (node == null) {
      return;
    }
    AIdentList list = (AIdentList) node;
    // Positions count from 1. For example, (a, b) binds a to position 1 and b to position 2, both
    // with the event or action name as their context.
    int position = 1;
    setValue(list.getIdent(), new ParameterIdent(kind, position++, contextName));
    for (Iterator i = list.getIdentListTail().iterator(); i.hasNext();) {
      setValue(((AIdentListTail) i.next()).getIdent(), new ParameterIdent(kind, position++, contextName));
    }
  }

  /********************** CONSTANTS **********************/

  public void inABasicConstAssign(ABasicConstAssign node) {
    Entry entry = activeEnv.get(Symbol.symbol(node.getIdent().getText()));
    // Only the evaluated value is stored, not its type, and no progress message is printed, unlike
    // setValue.
    ExprValue value = evaluate(node.getExpression());
    entry.setValue(value.getValue());
  }

  public void inASetConstAssign(ASetConstAssign node) {
    // A set constant holds a SubjectTarget marked as target, so basicDse can return its domain
    // scope expression wherever the constant is used.
    setValue(node.getIdent(), new SubjectTarget(dse(node.getDomainScopeExpr()), false));
  }

  /********************** INSTANTIATIONS **********************/

  public void inAInstantiation(AInstantiation node) {
    instantiation(node.getIdentOrPath(), (AActualCallDecl) node.getActualCallDecl());
  }

  public void inARoleInstantiation(ARoleInstantiation node) {
    ValueEntry entry = instantiation(node.getIdentOrPath(), (AActualCallDecl) node.getActualCallDecl());
    // A role instantiation also records its absolute subject domain on the new entry.
    entry.setSubjectDomain(subjectDomain(node.getSubjectDomain()));
  }

  /**
   * Names the instantiated type and records the actual parameters.
   */
  private ValueEntry instantiation(PIdentOrPath ident, AActualCallDecl call) {
    // The instance entry is found by the last segment of its name in the active table.
    String name = lastName(ident.toString().trim());
    ValueEntry entry = (ValueEntry) activeEnv.get(Symbol.symbol(name));
    String typeText = call.getIdentOrPath().toString().trim();
    String typeName = lastName(typeText);
    String typeDomain;
    Entry typeEntry = lookup(typeName);
    // The type's domain is chosen in order: an explicit path, then the location of a type entry
    // holding a PonderObject, else the instance's own location. For example, under /a/ the text
    // x/T becomes /a/x/T, which gives the domain /a/x.
    if (typeText.indexOf("/") != -1) {
      String typePath = absolutePath(typeText);
      typeDomain = typePath.substring(0, typePath.lastIndexOf("/"));
    } else if (typeEntry instanceof TypeEntry && typeEntry.getValue() instanceof PonderObject) {
      typeDomain = ((PonderObject) typeEntry.getValue()).getLocation();
    } else {
      typeDomain = entry.getLocation();
    }
    ((NAME) entry.getType()).setName(Symbol.symbol(typeName), typeDomain);
    // For a type present in the table, the number of actual parameters must equal the number of
    // formal parameters. Other types skip this check.
    if (typeEntry instanceof TypeEntry
        && ((TypeEntry) typeEntry).getFormalParams().size() != actualParamNodes(call.getActualParameters()).size()) {
      throw new SemanticException(position(call.getIdentOrPath()),
          "Wrong number of parameters for: " + typeName);
    }
    // The parameter nodes are kept alongside the evaluated list, so that a type error can point at
    // the parameter's own source position.
    LinkedList nodes = actualParamNodes(call.getActualParameters());
    ActualParameterListI params = actualParameters(call.getActualParameters());
    for (int i = 0; i < params.getSize(); i++) {
      ExpressionI expr = params.getParameterAt(i);
      Object value = expr;
      Type type = params.getTypeAt(i);
      // A literal is stored as its raw value rather than as an expression object.
      if (expr instanceof LiteralExpr) {
        value = ((LiteralExpr) expr).getValue();
      }
      // The type's constructor takes a boolean
      if (type instanceof BOOLEAN && value instanceof Integer) {
        // Booleans are carried as the Integers 1 or 0 during evaluation. For example, the literal
        // true gives 1, which becomes Boolean.TRUE here.
        value = Boolean.valueOf(((Integer) value).intValue() != 0);
      }
      // A subject, target or set parameter is given a domain scope expression; a
      // type read from the directory takes a domain only as such a parameter
      FormalParam formal = null;
      boolean isSubject = false;
      // Formal details are known only when the type is in the table. Otherwise every parameter
      // counts as non-subject and is not type checked.
      if (typeEntry instanceof TypeEntry) {
        formal = ((TypeEntry) typeEntry).getFormalParamAt(i);
        isSubject = formal.getAttributeType() == FormalParam.SUBJECT_PARAMETER;
        checkParamType(formal, type, (Node) nodes.get(i));
      }
      // A domain path string becomes a SET-typed SubjectTarget over a single-path expression when
      // the formal is a set, or is unknown. For example, /a/b for a subject formal gives a subject
      // SubjectTarget over /a/b.
      if (value instanceof String && type instanceof DOMAIN
          && (formal == null || formal.getType() instanceof SET)) {
        value = new SubjectTarget(new SingleDse(new DomainObjectPath((String) value)), isSubject);
        type = new SET();
      } else if (value instanceof SubjectTarget) {
        ((SubjectTarget) value).setIsSubject(isSubject);
      }
      // Parameters are appended in position order, so each matches its formal by index.
      entry.insertActualParam(value, type);
    }
    return entry;
  }

  /**
   * An actual parameter for a formal of a basic or set type has that type,
   * as the type's constructor takes it: an int also stands for a real, a
   * domain for a set, and a name whose type is not known for any.
   */
  private void checkParamType(FormalParam formal, Type actual, Node node) {
    Type expected = formal.getType();
    actual = actual.actual();
    // The check passes for a formal outside the five listed kinds, for an ANY actual, for an exact
    // class match, and for the two widenings. For example, an INT actual for a REAL formal passes,
    // while a STRING actual for an INT formal throws.
    if (!(expected instanceof INT || expected instanceof REAL || expected instanceof STRING
        || expected instanceof BOOLEAN || expected instanceof SET) || actual instanceof ANY
        || actual.getClass() == expected.getClass()
        || (actual instanceof INT && expected instanceof REAL)
        || (actual instanceof DOMAIN && expected instanceof SET)) {
      return;
    }
    throw new SemanticException(position(node), "Incompatible Types for: " + formal.getName());
  }

  private SubjectTargetI subjectDomain(PSubjectDomain node) {
    // The path is made absolute against the working domain and wrapped as a subject SubjectTarget
    // over a single-path expression.
    String path = absolutePath(((ASubjectDomain) node).getIdentOrPath().toString().trim());
    return new SubjectTarget(new SingleDse(new DomainObjectPath(path)), true);
  }

  /********************** DOMAIN SCOPE EXPRESSIONS **********************/

  private DomainScopeExprI dse(PDomainScopeExpr node) {
    // A chain of domain operators nests to the right: A op1 B op2 C becomes Composite(op1, A,
    // Composite(op2, B, C)), in the same way as obligation actions.
    if (node instanceof ABasicDomainScopeExpr) {
      return basicDse(((ABasicDomainScopeExpr) node).getBasicDomainScopeExpr());
    }
    ACompositeDomainScopeExpr composite = (ACompositeDomainScopeExpr) node;
    ANextDomainScopeExpr next = (ANextDomainScopeExpr) composite.getNextDomainScopeExpr();
    return new CompositeDse(new DseOp(next.getDomainOp().toString().trim()),
        basicDse(composite.getBasicDomainScopeExpr()), dse(next.getDomainScopeExpr()));
  }

  private DomainScopeExprI basicDse(PBasicDomainScopeExpr node) {
    if (node instanceof AParBasicDomainScopeExpr) {
      return dse(((AParBasicDomainScopeExpr) node).getDomainScopeExpr());
    } else if (node instanceof AStarBasicDomainScopeExpr) {
      AStarBasicDomainScopeExpr star = (AStarBasicDomainScopeExpr) node;
      // The number after the star is parsed from its token text; Integer.parseInt throws
      // NumberFormatException for text outside the int range.
      return new SingleStarDse(domainObject(star.getDomainObject()),
          Integer.parseInt(star.getIntValue().getText()));
    } else if (node instanceof AAtSignBasicDomainScopeExpr) {
      AAtSignBasicDomainScopeExpr at = (AAtSignBasicDomainScopeExpr) node;
      return new SingleAtDse(domainObject(at.getDomainObject()),
          Integer.parseInt(at.getIntValue().getText()));
    } else if (node instanceof ASingleObjBasicDomainScopeExpr) {
      return new SingleDse(domainObject(((ASingleObjBasicDomainScopeExpr) node).getDomainObject()));
    }
    PDomainObject object = ((ADomainObjectBasicDomainScopeExpr) node).getDomainObject();
    // A set constant or a set parameter stands for its own expression
    Entry entry = lookup(((ADomainObject) object).getIdentOrPath().toString().trim());
    // Substitution applies only to a bare name with no further segments. A SubjectTarget yields
    // its stored expression, and a plain parameter yields a ParameterIdentDse over the same ident,
    // which isSubjectName compares by identity.
    if (entry != null && ((ADomainObject) object).getNextDomainObject().size() == 0) {
      if (entry.getValue() instanceof SubjectTargetI) {
        return ((SubjectTargetI) entry.getValue()).getDomainScopeExpression();
      }
      if (entry.getValue() instanceof ParameterIdent) {
        return new ParameterIdentDse((ParameterIdent) entry.getValue());
      }
    }
    // Any other name is taken as a domain path.
    return new SingleDse(domainObject(object));
  }

  private DomainObjectI domainObject(PDomainObject node) {
    ADomainObject object = (ADomainObject) node;
    // Only a bare identifier or path is accepted; any further segments raise a SemanticException.
    if (object.getNextDomainObject().size() != 0) {
      throw new SemanticException(position(object), "Only domain paths are supported in: "
          + object.toString().trim());
    }
    String name = object.getIdentOrPath().toString().trim();
    Entry entry = lookup(name);
    // A domain variable holding a string stands for its stored absolute path. Anything else
    // resolves against the working domain, so x under /a/ gives /a/x.
    if (entry != null && entry.getType() instanceof DOMAIN && entry.getValue() instanceof String) {
      return new DomainObjectPath((String) entry.getValue());
    }
    return new DomainObjectPath(absolutePath(name));
  }

  /********************** EXPRESSIONS **********************/

  /**
   * Evaluates an expression through the Translator and the operator classes.
   */
  private ExprValue evaluate(PExpression node) {
    Translator translator = new Translator();
    // pushExpression opens and evaluates the outermost level; endEvaluation then yields the result
    // as an ExprValue.
    pushExpression(translator, node);
    return translator.endEvaluation();
  }

  private void pushExpression(Translator translator, PExpression node) {
    // Every call, including one for a parenthesised sub-expression, brackets its values and
    // operators between newExpression and evaluate in the shared translator.
    translator.newExpression();
    ALogicalExpression logical = (ALogicalExpression) ((AExpression) node).getLogicalExpression();
    pushRelational(translator, logical.getRelationalExpression());
    for (Iterator i = logical.getNextLogicalExpression().iterator(); i.hasNext();) {
      ANextLogicalExpression next = (ANextLogicalExpression) i.next();
      PLogicalOperator op = next.getLogicalOperator();
      // AND is the default code 400; OR is 401, XOR is 402 and IMPLIES is 403. For example, a or b
      // pushes a, then LogicOp 401, then b.
      int code = 400;
      if (op instanceof AOrLogicalOperator) {
        code = 401;
      } else if (op instanceof AXorLogicalOperator) {
        code = 402;
      } else if (op instanceof AImpliesLogicalOperator) {
        code = 403;
      }
      // The operator is pushed between its operands, so the translator receives them in infix
      // order.
      translator.newOperator(new LogicOp(op.toString().trim(), code, position(op)));
      pushRelational(translator, next.getRelationalExpression());
    }
    translator.evaluate();
  }

  private void pushRelational(Translator translator, PRelationalExpression node) {
    ARelationalExpression relational = (ARelationalExpression) node;
    pushAdd(translator, relational.getAddExpression());
    // There is at most one relational operator per level. For example, a < b pushes a, then RelOp
    // 302, then b.
    if (relational.getNextRelationalExpression() != null) {
      ANextRelationalExpression next = (ANextRelationalExpression) relational.getNextRelationalExpression();
      PRelationalOperator op = next.getRelationalOperator();
      // Equality is the default code 300; the other operators map to 301 through 305 as tested
      // below.
      int code = 300;
      if (op instanceof ANotEqRelationalOperator) {
        code = 301;
      } else if (op instanceof ALtRelationalOperator) {
        code = 302;
      } else if (op instanceof ALteqRelationalOperator) {
        code = 303;
      } else if (op instanceof AGtRelationalOperator) {
        code = 304;
      } else if (op instanceof AGteqRelationalOperator) {
        code = 305;
      }
      translator.newOperator(new RelOp(op.toString().trim(), code, position(op)));
      pushAdd(translator, next.getAddExpression());
    }
  }

  private void pushAdd(Translator translator, PAddExpression node) {
    AAddExpression add = (AAddExpression) node;
    // Any additive operator is rejected, reported at the first one, so only the multiplicative
    // level is evaluated.
    if (add.getNextAddExpression().size() != 0) {
      PAddOperator op = ((ANextAddExpression) add.getNextAddExpression().getFirst()).getAddOperator();
      throw new SemanticException(position(op), "Operator not supported: " + op.toString().trim());
    }
    pushMult(translator, add.getMultExpression());
  }

  private void pushMult(Translator translator, PMultExpression node) {
    AMultExpression mult = (AMultExpression) node;
    pushUnary(translator, mult.getUnaryExpression());
    for (Iterator i = mult.getNextMultExpression().iterator(); i.hasNext();) {
      ANextMultExpression next = (ANextMultExpression) i.next();
      PMultOperator op = next.getMultOperator();
      // Division is 201 and multiplication is 200. For example, a * b / c pushes a, 200, b, 201, c
      // in that order.
      int code = (op instanceof ADivMultOperator) ? 201 : 200;
      translator.newOperator(new MultiplyOp(op.toString().trim(), code, position(op)));
      pushUnary(translator, next.getUnaryExpression());
    }
  }

  private void pushUnary(Translator translator, PUnaryExpression node) {
    if (node instanceof AUnaryUnaryExpression) {
      AUnaryUnaryExpression unary = (AUnaryUnaryExpression) node;
      PUnaryOperator op = unary.getUnaryOperator();
      // NOT is 500 and any other unary operator is 101. The operator is pushed before its operand,
      // as a prefix.
      int code = (op instanceof ANotUnaryOperator) ? 500 : 101;
      translator.newOperator(new UnaryOp(op.toString().trim(), code, position(op)));
      pushPostfix(translator, unary.getPostfixExpression());
    } else {
      pushPostfix(translator, ((APostfixUnaryExpression) node).getPostfixExpression());
    }
  }

  private void pushPostfix(Translator translator, PPostfixExpression node) {
    APostfixExpression postfix = (APostfixExpression) node;
    // The list is copied so that the library call can be removed from the front without changing
    // the tree's own list.
    LinkedList nexts = new LinkedList(postfix.getNextPostfixExpression());
    PPrimaryExpression primary = postfix.getPrimaryExpression();
    // Library.method(...): a library call evaluated at compile time
    if (primary instanceof AActionPrimaryExpression && nexts.size() != 0
        && nexts.getFirst() instanceof AActionCallNextPostfixExpression) {
      AActionCall call = (AActionCall) ((AActionPrimaryExpression) primary).getActionCall();
      Entry entry = lookup(call.getIdent().getText());
      // Only a bare name without parentheses that resolves to a LIBRARY entry starts a library
      // call. For example, L.m(x), with L a library, consumes the first postfix element and pushes
      // one method call in place of the name L.
      if (call.getActionCallParams() == null && entry != null && entry.getType() instanceof LIBRARY) {
        AActionCallNextPostfixExpression next = (AActionCallNextPostfixExpression) nexts.removeFirst();
        pushLibraryCall(translator, call.getIdent(), (AActionCall) next.getActionCall());
        // The library name is not pushed as a value of its own.
        primary = null;
      }
    }
    if (primary != null) {
      pushPrimary(translator, primary);
    }
    for (Iterator i = nexts.iterator(); i.hasNext();) {
      PNextPostfixExpression next = (PNextPostfixExpression) i.next();
      // Only .member suffixes are supported; any other postfix form throws.
      if (!(next instanceof AActionCallNextPostfixExpression)) {
        throw new SemanticException(position(next), "Operator not supported: "
            + next.toString().trim());
      }
      AActionCall call = (AActionCall) ((AActionCallNextPostfixExpression) next).getActionCall();
      // An attribute name is pushed as a STRING value, and a method call pushes its marker,
      // arguments and MethodOp. DotOp follows in both cases, so a.b pushes a, then b, then DotOp.
      if (call.getActionCallParams() == null) {
        // object.attribute
        translator.newValue(new ExprValue(call.getIdent().getText(), new STRING()));
      } else {
        // An object method is not known here, so it gets id -1, result type ANY, no parameter
        // types and an empty library name.
        pushMethodCall(translator, call, -1, new ANY(), null, "");
      }
      translator.newOperator(new DotOp(new TokenPosition(
          ((AActionCallNextPostfixExpression) next).getDot())));
    }
  }

  private void pushPrimary(Translator translator, PPrimaryExpression node) {
    if (node instanceof AParenthPrimaryExpression) {
      pushExpression(translator, ((AParenthPrimaryExpression) node).getExpression());
    } else if (node instanceof ALiteralPrimaryExpression) {
      translator.newValue(literal(((ALiteralPrimaryExpression) node).getLiteral()));
    } else if (node instanceof AActionPrimaryExpression) {
      AActionCall call = (AActionCall) ((AActionPrimaryExpression) node).getActionCall();
      // A call with parentheses is a method call; without them, the identifier is a name evaluated
      // through the symbol table.
      if (call.getActionCallParams() != null) {
        pushMethodCall(translator, call, -1, new ANY(), null, "");
      } else {
        translator.newValue(name(call.getIdent()));
      }
    } else {
      // Any other primary form is rejected.
      throw new SemanticException(position(node), "Expression not supported: "
          + node.toString().trim());
    }
  }

  /**
   * A name in an expression stands for its value: a constant's value, a
   * parameter, or the policy object or set it names.
   */
  private ExprValue name(TIdent ident) {
    String name = ident.getText();
    Entry entry = lookup(name);
    // An unknown name throws at the identifier's own token.
    if (entry == null) {
      throw new SemanticException(new TokenPosition(ident), "Undefined Name: " + name);
    }
    Object value = entry.getValue();
    // An entry without a value yields the name itself as its value, still with the entry's type.
    if (value == null) {
      value = name;
    }
    return new ExprValue(value, entry.getType());
  }

  private ExprValue literal(PLiteral node) {
    if (node instanceof AIntLiteral) {
      // Numeric literals are parsed from their token text; new Integer throws
      // NumberFormatException for text outside the int range.
      return new ExprValue(new Integer(((AIntLiteral) node).getIntValue().getText()), new INT());
    } else if (node instanceof ARealLiteral) {
      return new ExprValue(new Double(((ARealLiteral) node).getRealValue().getText()), new REAL());
    } else if (node instanceof AStringLiteral) {
      String text = ((AStringLiteral) node).getStringValue().getText();
      // The first and last characters, the quotes, are stripped, so the text "abc" with its quotes
      // gives abc.
      return new ExprValue(text.substring(1, text.length() - 1), new STRING());
    } else if (node instanceof ABooleanLiteral) {
      String text = ((ABooleanLiteral) node).getBooleanValue().getText();
      // Booleans become 1 or 0 with type BOOLEAN. Any text other than true, ignoring case, gives
      // 0.
      return new ExprValue(new Integer(text.equalsIgnoreCase("true") ? 1 : 0), new BOOLEAN());
    } else if (node instanceof APathLiteral) {
      // A path literal is a DOMAIN value that holds the absolute path.
      return new ExprValue(absolutePath(((APathLiteral) node).getPath().toString().trim()), new DOMAIN());
    } else if (node instanceof ASubjectLiteral) {
      // The subject and target literals stand for the current scope's subject or target value,
      // typed as SET.
      return attribute("subject", ((ASubjectLiteral) node).getSubject());
    }
    return attribute("target", ((ATargetLiteral) node).getTarget());
  }

  private ExprValue attribute(String name, Token token) {
    Entry entry = lookup(name);
    // The entry must exist and already have a value, so using subject before any subject clause or
    // subject formal has been visited throws Undefined Name.
    if (entry == null || entry.getValue() == null) {
      throw new SemanticException(new TokenPosition(token), "Undefined Name: " + name);
    }
    return new ExprValue(entry.getValue(), new SET());
  }

  /**
   * A method of a library (Timer, Time, domain): evaluated by the Library.
   */
  private void pushLibraryCall(Translator translator, TIdent library, AActionCall call) {
    // The library is found by name through all enclosing scopes. An entry that is not a LIBRARY is
    // reported in the same way as a missing library.
    Binder binder = lookupBinder(library.getText());
    if (binder == null || !(binder.getEntry().getType() instanceof LIBRARY)) {
      throw new SemanticException(new TokenPosition(library), "Undefined Library: " + library.getText());
    }
    // The method is looked up in the library binder's own table.
    Entry method = binder.getEnv().get(Symbol.symbol(call.getIdent().getText()));
    if (method == null) {
      throw new SemanticException(new TokenPosition(call.getIdent()), "Undefined Name: "
          + library.getText() + "." + call.getIdent().getText());
    }
    // The method entry's type must be ACTION. Its method id, result type, parameter types and
    // library name are passed on to the MethodOp.
    ACTION action = (ACTION) method.getType();
    pushMethodCall(translator, call, action.getMethodId(), action.actual(), action.getParamTypes(),
        action.getLibraryName());
  }

  private void pushMethodCall(Translator translator, AActionCall call, int methodId, Type type,
      LinkedList paramTypes, String libraryName) {
    // The marker goes first, then each evaluated argument, then the MethodOp with the argument
    // count. For example, f(1, 2) pushes the marker, 1, 2, and a MethodOp with count 2.
    translator.newValue(new ExprValueMARKER());
    PActualParameters params = null;
    // Without parentheses, params stays null, which actualParamNodes treats as no parameters.
    if (call.getActionCallParams() != null) {
      params = ((AActionCallParams) call.getActionCallParams()).getActualParameters();
    }
    LinkedList nodes = actualParamNodes(params);
    for (Iterator i = nodes.iterator(); i.hasNext();) {
      translator.newValue(actualParam((PActualParam) i.next()));
    }
    translator.newOperator(new MethodOp(call.getIdent().getText(), new TokenPosition(call.getIdent()),
        methodId, nodes.size(), type, paramTypes, libraryName));
  }

  private ExpressionI toExpression(ExprValue value) {
    // Values already built as expression objects pass through unchanged. Any other value, such as
    // an Integer or a path string, becomes a LiteralExpr with its type.
    if (value.getValue() instanceof ExpressionI) {
      return (ExpressionI) value.getValue();
    }
    return new LiteralExpr(value.getValue(), value.getType());
  }

  /********************** SYMBOL TABLE HANDLING METHODS **********************/

  /**
   * Finds the binder of a name in the current scope and all its parents.
   */
  private Binder lookupBinder(String name) {
    // The first binder found wins, so an inner definition hides an outer one with the same name.
    Table table = activeEnv;
    while (table != null) {
      Binder binder = table.getBinder(Symbol.symbol(name));
      if (binder != null) {
        return binder;
      }
      table = table.getParent();
    }
    return null;
  }

  private Entry lookup(String name) {
    Binder binder = lookupBinder(name);
    return (binder == null) ? null : binder.getEntry();
  }

  private void setValue(TIdent ident, Object value) {
    setValue(ident.getText(), value);
  }

  /**
   * Sets the value of a name that phase I defined in the current scope.
   */
  private void setValue(String name, Object value) {
    // The entry is read with activeEnv.get. When that returns null, nothing is set and no message
    // is printed.
    Entry entry = activeEnv.get(Symbol.symbol(name));
    if (entry != null) {
      // Each assignment is echoed through the compiler's message output, using the value's string
      // form.
      compiler.compileMessage("Setting Name: " + name + " = " + value);
      entry.setValue(value);
    }
  }

  private String absolutePath(String path) {
    // Absolute paths are returned unchanged. Otherwise a leading ./ is dropped and the rest is
    // appended to the working domain, so under /a/ both ./b and b give /a/b.
    if (path.indexOf("/") == 0) {
      return path;
    }
    if (path.startsWith("./")) {
      path = path.substring(2);
    }
    return currentWorkDomain.concat(path);
  }

  private static String lastName(String path) {
    // Returns the text after the last /, or the whole string when there is none, since lastIndexOf
    // then gives -1. For example, /a/b/P gives P.
    return path.substring(path.lastIndexOf("/") + 1);
  }

  /**
   * The position of the first token under the node.
   */
  private static TokenPosition position(Node node) {
    // A one-element array lets the anonymous visitor store its result. Only the first token
    // reached in depth-first order is kept.
    final Token[] first = new Token[1];
    node.apply(new DepthFirstAdapter() {
      public void defaultCase(Node n) {
        if (first[0] == null && n instanceof Token) {
          first[0] = (Token) n;
        }
      }
    });
    // A node that contains no tokens gets the default position.
    return (first[0] == null) ? new TokenPosition() : new TokenPosition(first[0]);
  }
}
