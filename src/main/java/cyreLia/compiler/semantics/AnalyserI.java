package cyreLia.compiler.semantics;

import cyreLia.compiler.semantics.objects.AuthMinus;
import cyreLia.compiler.semantics.objects.AuthPlus;
import cyreLia.compiler.semantics.objects.BasicPolicy;
import cyreLia.compiler.semantics.objects.CompositePolicy;
import cyreLia.compiler.semantics.objects.Delegation;
import cyreLia.compiler.semantics.objects.Group;
import cyreLia.compiler.semantics.objects.MStruct;
import cyreLia.compiler.semantics.objects.MetaPolicy;
import cyreLia.compiler.semantics.objects.Obligation;
import cyreLia.compiler.semantics.objects.PonderObject;
import cyreLia.compiler.semantics.objects.Refrain;
import cyreLia.compiler.semantics.objects.Relationship;
import cyreLia.compiler.semantics.objects.Role;
import cyreLia.compiler.semantics.objects.RuntimeObject;
import cyreLia.compiler.semantics.types.ACTION;
import cyreLia.compiler.semantics.types.ANY;
import cyreLia.compiler.semantics.types.AUTH_MINUS;
import cyreLia.compiler.semantics.types.AUTH_PLUS;
import cyreLia.compiler.semantics.types.BOOLEAN;
import cyreLia.compiler.semantics.types.CHAR;
import cyreLia.compiler.semantics.types.CONSTRAINT;
import cyreLia.compiler.semantics.types.DELEG_MINUS;
import cyreLia.compiler.semantics.types.DELEG_PLUS;
import cyreLia.compiler.semantics.types.DOMAIN;
import cyreLia.compiler.semantics.types.EVENT;
import cyreLia.compiler.semantics.types.GROUP;
import cyreLia.compiler.semantics.types.IDL;
import cyreLia.compiler.semantics.types.INT;
import cyreLia.compiler.semantics.types.LIBRARY;
import cyreLia.compiler.semantics.types.META;
import cyreLia.compiler.semantics.types.MSTRUCT;
import cyreLia.compiler.semantics.types.NAME;
import cyreLia.compiler.semantics.types.NIL;
import cyreLia.compiler.semantics.types.OBLIG;
import cyreLia.compiler.semantics.types.REAL;
import cyreLia.compiler.semantics.types.REFRAIN;
import cyreLia.compiler.semantics.types.REL;
import cyreLia.compiler.semantics.types.ROLE;
import cyreLia.compiler.semantics.types.SET;
import cyreLia.compiler.semantics.types.STRING;
import cyreLia.compiler.semantics.types.Type;
import cyreLia.compiler.syntax.analysis.DepthFirstAdapter;
import cyreLia.compiler.syntax.node.AAbsPath;
import cyreLia.compiler.syntax.node.AAccessRightsDelegTypeBody;
import cyreLia.compiler.syntax.node.AActionNegTypeBody;
import cyreLia.compiler.syntax.node.AActionObligTypeBodyAux;
import cyreLia.compiler.syntax.node.AActionPosAuthTypeBody;
import cyreLia.compiler.syntax.node.AActionTypeDecl;
import cyreLia.compiler.syntax.node.AAssignMetaExpression;
import cyreLia.compiler.syntax.node.AAuthMinusNegSign;
import cyreLia.compiler.syntax.node.AAuthMinusTypeDecl;
import cyreLia.compiler.syntax.node.AAuthPlusTypeDecl;
import cyreLia.compiler.syntax.node.ABasicConstAssign;
import cyreLia.compiler.syntax.node.ABooleanConstantDefAux;
import cyreLia.compiler.syntax.node.ABooleanTypeDecl;
import cyreLia.compiler.syntax.node.AConstraintDef;
import cyreLia.compiler.syntax.node.AConstraintPolicyElementsAux;
import cyreLia.compiler.syntax.node.ADeclDomainStatementBody;
import cyreLia.compiler.syntax.node.ADefGroupInst;
import cyreLia.compiler.syntax.node.ADefMetaInst;
import cyreLia.compiler.syntax.node.ADefMstructInst;
import cyreLia.compiler.syntax.node.ADefNegPolInst;
import cyreLia.compiler.syntax.node.ADefObligInst;
import cyreLia.compiler.syntax.node.ADefPosAuthInst;
import cyreLia.compiler.syntax.node.ADefRelInst;
import cyreLia.compiler.syntax.node.ADefRoleInst;
import cyreLia.compiler.syntax.node.ADelegFormalCallDecl;
import cyreLia.compiler.syntax.node.ADelegMinusTypeDecl;
import cyreLia.compiler.syntax.node.ADelegPlusTypeDecl;
import cyreLia.compiler.syntax.node.ADomainTypeDecl;
import cyreLia.compiler.syntax.node.AEventDef;
import cyreLia.compiler.syntax.node.AEventSpec;
import cyreLia.compiler.syntax.node.AEventTypeDecl;
import cyreLia.compiler.syntax.node.AExceptionObligTypeBodyAux;
import cyreLia.compiler.syntax.node.AExternalSpec;
import cyreLia.compiler.syntax.node.AFormalParam;
import cyreLia.compiler.syntax.node.AGranteeDelegTypeBody;
import cyreLia.compiler.syntax.node.AGranteeTypeDecl;
import cyreLia.compiler.syntax.node.AGroupInstDeclaration;
import cyreLia.compiler.syntax.node.AGroupType;
import cyreLia.compiler.syntax.node.AGroupTypeDecl;
import cyreLia.compiler.syntax.node.AGroupTypeDefinition;
import cyreLia.compiler.syntax.node.AIdentIdentOrPath;
import cyreLia.compiler.syntax.node.AIdentImportPath;
import cyreLia.compiler.syntax.node.AIdentList;
import cyreLia.compiler.syntax.node.AIdentListTail;
import cyreLia.compiler.syntax.node.AInstantiationGroupInst;
import cyreLia.compiler.syntax.node.AInstantiationMetaInst;
import cyreLia.compiler.syntax.node.AInstantiationMstructInst;
import cyreLia.compiler.syntax.node.AInstantiationNegPolInst;
import cyreLia.compiler.syntax.node.AInstantiationObligInst;
import cyreLia.compiler.syntax.node.AInstantiationPosAuthInst;
import cyreLia.compiler.syntax.node.AInstantiationRelInst;
import cyreLia.compiler.syntax.node.AInstantiationRoleInst;
import cyreLia.compiler.syntax.node.AIntConstantDefAux;
import cyreLia.compiler.syntax.node.AIntTypeDecl;
import cyreLia.compiler.syntax.node.AMetaPolInstDeclaration;
import cyreLia.compiler.syntax.node.AMetaType;
import cyreLia.compiler.syntax.node.AMetaTypeDecl;
import cyreLia.compiler.syntax.node.AMetaTypeDefinition;
import cyreLia.compiler.syntax.node.AMstructInstDeclaration;
import cyreLia.compiler.syntax.node.AMstructType;
import cyreLia.compiler.syntax.node.AMstructTypeDecl;
import cyreLia.compiler.syntax.node.AMstructTypeDefinition;
import cyreLia.compiler.syntax.node.ANegDelegInstDef;
import cyreLia.compiler.syntax.node.ANegDelegInstantiation;
import cyreLia.compiler.syntax.node.ANegDelegType;
import cyreLia.compiler.syntax.node.ANegPolType;
import cyreLia.compiler.syntax.node.AObligType;
import cyreLia.compiler.syntax.node.AObligTypeDecl;
import cyreLia.compiler.syntax.node.APathImportPath;
import cyreLia.compiler.syntax.node.APolicyInstDeclaration;
import cyreLia.compiler.syntax.node.APolicyTypeDefinition;
import cyreLia.compiler.syntax.node.APosAuthType;
import cyreLia.compiler.syntax.node.APosDelegInstDef;
import cyreLia.compiler.syntax.node.APosDelegInstantiation;
import cyreLia.compiler.syntax.node.APosDelegType;
import cyreLia.compiler.syntax.node.ARealConstantDefAux;
import cyreLia.compiler.syntax.node.ARealTypeDecl;
import cyreLia.compiler.syntax.node.ARefrainNegSign;
import cyreLia.compiler.syntax.node.ARefrainTypeDecl;
import cyreLia.compiler.syntax.node.ARelInstDeclaration;
import cyreLia.compiler.syntax.node.ARelPath;
import cyreLia.compiler.syntax.node.ARelType;
import cyreLia.compiler.syntax.node.ARelTypeDecl;
import cyreLia.compiler.syntax.node.ARelTypeDefinition;
import cyreLia.compiler.syntax.node.ARoleInstDeclaration;
import cyreLia.compiler.syntax.node.ARoleType;
import cyreLia.compiler.syntax.node.ARoleTypeDecl;
import cyreLia.compiler.syntax.node.ARoleTypeDefinition;
import cyreLia.compiler.syntax.node.ASetConstAssign;
import cyreLia.compiler.syntax.node.ASetConstantDefAux;
import cyreLia.compiler.syntax.node.ASetType;
import cyreLia.compiler.syntax.node.ASetTypeDecl;
import cyreLia.compiler.syntax.node.AStringConstantDefAux;
import cyreLia.compiler.syntax.node.AStringTypeDecl;
import cyreLia.compiler.syntax.node.ASubjTargetName;
import cyreLia.compiler.syntax.node.ASubjectPolicyElementsAux;
import cyreLia.compiler.syntax.node.ASubjectTypeDecl;
import cyreLia.compiler.syntax.node.ATargetPolicyElementsAux;
import cyreLia.compiler.syntax.node.ATargetTypeDecl;
import cyreLia.compiler.syntax.node.ATypeConstAssign;
import cyreLia.compiler.syntax.node.ATypeIdent;
import cyreLia.compiler.syntax.node.ATypeIdentTypeDecl;
import cyreLia.compiler.syntax.node.AUserTypeConstantDefAux;
import cyreLia.compiler.syntax.node.AVarDeclDomainStatementBody;
import cyreLia.compiler.syntax.node.Node;
import cyreLia.compiler.syntax.node.Token;

/**
 * Semantic analysis (phase I) for the Ponder Compiler
 * 
 */

public class AnalyserI extends DepthFirstAdapter {

  private cyreLia.compiler.Compiler compiler;

  private Table env0;

  private Table libEnv; // Defines LIBRARIES (Timers, Time, etc)

  private Table activeEnv;

  private PonderObject activeObject;

  private Type type;

  private SET lastSetType;

  private String lastNameDefined;

  private String lastTypeName; // stores the last Type's NAME encountered

  private String lastTypeNamePath; // stores the path of last Type's NAME

  // encountered

  private String compPolPath; // to handle paths within

  // composite policies

  private String currentWorkDomain; // keeps the path currently doing the work

  private Object curRuntimeObject; // Stores the last IDL object retrieved from
  // the runtime IDL repository

  private int polType; // Used to distinguish Auth-/Refrain/Deleg

  private String sourceText; // Text used to indicate the source

  // for an object

  private boolean nameDefExpected; // Indicates that a name definition is expected

  private boolean newScope; // Indicates that we are in a NEW scope

  private boolean isType; // Indicates that we are processing a TYPE

  private boolean isRole; // Indicates that we are processing a ROLE

  private boolean typeDecl; // Indicates that we are processing a TYPE NAME

  private boolean storeFormalParam; // Indicates that we are processing a

  // formal parameter to an OBJECT

  private boolean isUserType; // Indicates that we are processing a USER
  // TYPE DECLARATION

  private boolean runtimeCheckEnabled; // Indicates if the compiler should

  // perform checks against the runtime

  private boolean warningsReported; // Indicates if any warnings were reported

  // during compilation

  /**
   * Creates a semantic error-checking visitor class for the compiler.
   * 
   * @param compiler
   *                the compiler that called this analyser.
   */

  public AnalyserI(cyreLia.compiler.Compiler compiler, boolean runtimeCheckEnabled) {

    this.compiler = compiler;
    this.runtimeCheckEnabled = runtimeCheckEnabled;

    activeObject = null;
    env0 = new Table();
    activeEnv = env0;
    type = new NIL();
    lastSetType = null;
    nameDefExpected = false;
    newScope = false;
    isType = false;
    typeDecl = false;
    isRole = false;
    // Formal parameters are recorded by default. This is off only between in/outAEventDef and
    // in/outAConstraintDef.
    storeFormalParam = true;
    isUserType = false;
    warningsReported = false;
    // The default 2000 makes inNegPolicy build an AuthMinus unless a refrain sign sets 2001 first.
    polType = 2000;
    lastNameDefined = "";
    // The working domain starts at the root and always ends with "/".
    currentWorkDomain = "/"; // puts at tree's root
    compPolPath = "";
    curRuntimeObject = null;
    lastTypeName = "";
    lastTypeNamePath = "";

    Utils.setDebugFilename("compilerDebug.txt");

    // This runs last because it needs compiler and env0 set above.
    libraryObjects(); // Creates the initial LIBRARY objects

  }

  /**
   * Sets up the Initial Ponder LibraryObjects. These are: true, false, TRUE,
   * FALSE, the types int, double, char, string and boolean, and the libraries
   * Timer (at, every, etc), Time (after, before, etc) and domain (get,
   * getDomain)
   * 
   */
  public void libraryObjects() {

    int arity;

    compiler.compileMessage("\n"
        + "**************** SEMANTIC ANALYSER PHASE I"
        + " *****************\n");
    compiler.compileMessage("**** Defining Standard Objects and Library"
        + " Objects");

    // The compiler is set on env0 before its first put.
    env0.setCompiler(compiler);

    // Define true and false
    env0.put(Symbol.symbol("true"), new ValueEntry(
        new Integer(1), new BOOLEAN()), null);

    env0.put(Symbol.symbol("false"), new ValueEntry(
        new Integer(0), new BOOLEAN()), null);

    // Define TRUE and FALSE
    env0.put(Symbol.symbol("TRUE"), new ValueEntry(
        new Integer(1), new BOOLEAN()), null);

    env0.put(Symbol.symbol("FALSE"), new ValueEntry(
        new Integer(0), new BOOLEAN()), null);

    // Define Type INT
    env0.put(Symbol.symbol("int"), new TypeEntry(
        new Object(), new INT()), null);

    // Define Type REAL
    env0.put(Symbol.symbol("double"), new TypeEntry(
        new Object(), new REAL()), null);

    // Define Type CHAR
    env0.put(Symbol.symbol("char"), new TypeEntry(
        new Object(), new CHAR()), null);

    // Define Type STRING
    env0.put(Symbol.symbol("string"), new TypeEntry(
        new Object(), new STRING()), null);

    // Define Type BOOLEAN
    env0.put(Symbol.symbol("boolean"), new TypeEntry(
        new Object(), new BOOLEAN()), null);

    // Define Library of LIBRARIES
    libEnv = new Table();
    // libEnv becomes the root of the scope chain, so library names such as Timer, Time and domain
    // resolve from any scope. libEnv itself has no parent.
    env0.setParent(libEnv); // Make libEnv parent of env0...
    // so all lib objects are accessible

    // Create the Library: TIMER
    Table timerTable = new Table(libEnv, compiler);

    // The arity is the argument count recorded with each library action. Timer actions are typed
    // as EVENT, while Time and domain actions are ANY.
    arity = 2;
    timerTable.put(Symbol.symbol("at"), new ValueEntry(
        new Object(), new ACTION("timer.at", 100, new EVENT(),
            arity, null, "Timer")), null);

    arity = 2;
    timerTable.put(Symbol.symbol("every"), new ValueEntry(
        new Object(), new ACTION("timer.every", 101, new EVENT(),
            arity, null, "Timer")), null);

    arity = 1;
    timerTable.put(Symbol.symbol("everyDate"),
        new ValueEntry(new Object(), new ACTION("timer.everyDate",
            102, new EVENT(), arity, null, "Timer")), null);

    arity = 2;
    timerTable.put(Symbol.symbol("everyDay"),
        new ValueEntry(new Object(), new ACTION("timer.everyDay",
            103, new EVENT(), arity, null, "Timer")), null);

    arity = 3;
    timerTable.put(Symbol.symbol("everyAt"),
        new ValueEntry(new Object(), new ACTION("timer.everyAt",
            104, new EVENT(), arity, null, "Timer")), null);

    arity = 2;
    timerTable.put(Symbol.symbol("everyDateAt"),
        new ValueEntry(new Object(),
            new ACTION("timer.everyDateAt", 105, new EVENT(), arity, null,
                "Timer")), null);

    arity = 3;
    timerTable.put(Symbol.symbol("everyDayAt"),
        new ValueEntry(new Object(),
            new ACTION("timer.everyDayAt", 106, new EVENT(), arity, null,
                "Timer")), null);

    // Each library is a LIBRARY value in libEnv whose members live in its own child table.
    libEnv.put(Symbol.symbol("Timer"), new ValueEntry(
        new Object(), new LIBRARY()), timerTable);

    // Create the Library: TIME
    Table timeTable = new Table(libEnv, compiler);

    arity = 2;
    timeTable.put(Symbol.symbol("after"),
        new ValueEntry(new Object(), new ACTION("Time.after",
            200, new ANY(), arity, null, "Time")), null);

    arity = 2;
    timeTable.put(Symbol.symbol("before"),
        new ValueEntry(new Object(), new ACTION("Time.before",
            201, new ANY(), arity, null, "Time")), null);

    arity = 4;
    timeTable.put(Symbol.symbol("between"),
        new ValueEntry(new Object(), new ACTION(
            "Time.between", 202, new ANY(), arity, null, "Time")), null);

    arity = 0;
    timeTable.put(Symbol.symbol("date"),
        new ValueEntry(new Object(), new ACTION("Time.date",
            203, new ANY(), arity, null, "Time")), null);

    arity = 0;
    timeTable.put(Symbol.symbol("dayOfWeek"), new ValueEntry(
        new Object(), new ACTION("Time.dayOfWeek", 204,
            new ANY(), arity, null, "Time")), null);

    arity = 2;
    timeTable.put(Symbol.symbol("duration"),
        new ValueEntry(new Object(), new ACTION(
            "Time.duration", 205, new ANY(), arity, null, "Time")), null);

    arity = 0;
    timeTable.put(Symbol.symbol("month"),
        new ValueEntry(new Object(), new ACTION("Time.month",
            206, new ANY(), arity, null, "Time")), null);

    arity = 0;
    timeTable.put(Symbol.symbol("time"),
        new ValueEntry(new Object(), new ACTION("Time.time",
            207, new ANY(), arity, null, "Time")), null);

    libEnv.put(Symbol.symbol("Time"), new ValueEntry(
        new Object(), new LIBRARY()), timeTable);

    // Create the Library: DOMAIN
    Table domainTable = new Table(libEnv, compiler);

    arity = 1;
    domainTable.put(Symbol.symbol("get"), new ValueEntry(
        new Object(), new ACTION("domain.get", 300,
            new ANY(), arity, null, "Domain")), null);

    arity = 1;
    domainTable.put(Symbol.symbol("getDomain"), new ValueEntry(
        new Object(), new ACTION("domain.getDomain", 301,
            new ANY(), arity, null, "Domain")), null);

    libEnv.put(Symbol.symbol("domain"), new ValueEntry(
        new Object(), new LIBRARY()), domainTable);

    compiler.compileMessage("**** Done Defining Standard Objects and"
        + " Library Objects");

  }

  /**
   * Returns the read environment for later use
   * 
   */
  public Table getEnvironment() {

    // This returns the outermost user table. The libraries stay reachable through it as its
    // parent.
    return env0;

  }

  /**
   * Returns a Boolean if warnings were reported during the time of the check
   * 
   */
  public boolean warningsReported() {

    return warningsReported;

  }

  /**
   * Processes a NEW SCOPE. For this, it extends the current scope by one level.
   * 
   */
  private void newScope() {

    // Push a new environment to signify the enter of the NEWSCOPE
    activeEnv = new Table(activeEnv);
    // Indicate that next thing to be found is a name to be defined in the
    // new scope
    nameDefExpected = true;
    newScope = true;

  }

  /**
   * Processes the end of the current scope (usually where we leave a block {}).
   * 
   */
  private void endScope() {

    // compPolPath is cleared before the object is popped, so names after the composite policy use
    // their own domains again.
    if (activeObject instanceof CompositePolicy) {
      compPolPath = "";
    }

    // This must pair with an earlier newScope(). activeObject must be non-null here, or the calls
    // below throw NullPointerException.
    activeEnv = activeEnv.getParent();

    // Store the textual source of the Object
    activeObject.setSourceText(sourceText);

    // pop the scope level
    activeObject = activeObject.getParent();

  }

  public void getSourceForInst(Node node) {

    String s = "inst ";

    // Store the textual source of the Object
    sourceText = node.toString();

    // Preceeds sourceText with "inst " and formats it nicely
    sourceText = s.concat(sourceText);
    sourceText = Utils.formatSourceText(sourceText);

  }

  public void getSourceForType(Node node) {

    String s = "type ";

    // Store the textual source of the Object
    sourceText = node.toString();

    // Preceeds sourceText with "type " and formats it nicely
    sourceText = s.concat(sourceText);
    sourceText = Utils.formatSourceText(sourceText);

  }

  /********************** VISITOR METHODS DEFINITION **********************/

  // Policy Instantiation and Type Definition

  /* POLICY Instantiation */

  public void inAPolicyInstDeclaration(APolicyInstDeclaration node) {
    getSourceForInst(node);
  }

  public void inAPolicyTypeDefinition(APolicyTypeDefinition node) {
    getSourceForType(node);
  }

  // Group Instantiation and Type Definition

  public void inAGroupInstDeclaration(AGroupInstDeclaration node) {
    getSourceForInst(node);
  }

  public void inAGroupTypeDefinition(AGroupTypeDefinition node) {
    getSourceForType(node);
  }

  // Role Instantiation and Type Definition

  public void inARoleInstDeclaration(ARoleInstDeclaration node) {
    getSourceForInst(node);
  }

  public void inARoleTypeDefinition(ARoleTypeDefinition node) {
    getSourceForType(node);
  }

  // Relationship Instantiation and Type Definition

  public void inARelInstDeclaration(ARelInstDeclaration node) {
    getSourceForInst(node);
  }

  public void inARelTypeDefinition(ARelTypeDefinition node) {
    getSourceForType(node);
  }

  // Management Structure Instantiation and Type Definition

  public void inAMstructInstDeclaration(AMstructInstDeclaration node) {
    getSourceForInst(node);
  }

  public void inAMstructTypeDefinition(AMstructTypeDefinition node) {
    getSourceForType(node);
  }

  // Meta-Policy Instantiation and Type Definition

  public void inAMetaPolInstDeclaration(AMetaPolInstDeclaration node) {
    getSourceForInst(node);
  }

  public void inAMetaTypeDefinition(AMetaTypeDefinition node) {
    getSourceForType(node);
  }

  // createAuthPlusPolicy signature
  public void inAuthPlusPolicy(TokenPosition position) {

    newScope(); // Extends the current scope
    activeObject = new AuthPlus(activeEnv, activeObject, position);
    type = new AUTH_PLUS();

  }

  // processAuthPlusPolicy signature
  public void outAuthPlusPolicy(Token tEnd) {

    // Inside a role, the policy gets an implicit SET subject before its completeness check. It is
    // flagged with subject(false).
    if (isRole) {
      type = new SET();
      defineName("subject", tEnd, "");
      ((BasicPolicy) activeObject).subject(false);
    }

    ((AuthPlus) activeObject).checkCompleteness();
    endScope(); // Ends the current working scope

  }

  // Adapter relative methods:

  // createAuthPlusInstance signature
  public void inADefPosAuthInst(ADefPosAuthInst node) {

    isType = false;
    inAuthPlusPolicy(new TokenPosition(node.getAuthPlus()));

  }

  // processAuthPlusInstance signature
  public void outADefPosAuthInst(ADefPosAuthInst node) {

    outAuthPlusPolicy(node.getAuthPlus());

  }

  // createAuthPlusType signature
  public void inAPosAuthType(APosAuthType node) {

    isType = true;
    inAuthPlusPolicy(new TokenPosition(node.getAuthPlus()));

  }

  // processAuthPlusType signature
  public void outAPosAuthType(APosAuthType node) {

    outAuthPlusPolicy(node.getAuthPlus());

  }

  public void inAInstantiationPosAuthInst(
      AInstantiationPosAuthInst node) {

    // An instantiation defines its name in the current table, using defineName rather than
    // defineScopeName. Its NAME type is bound to AUTH_PLUS.
    newScope = false;
    nameDefExpected = true;
    type = new NAME();
    ((NAME) type).bind(new AUTH_PLUS()); // Types of substructure
    // must be defined in the
    // interface IDL

  }

  public void inAActionPosAuthTypeBody(AActionPosAuthTypeBody node) {

    type = new ACTION("");
    defineName("action", node.getAction(), "");
    ((AuthPlus) activeObject).action(); // indicates that a first
    // "action" has now been
    // defined

  }

  public void inAIdentList(AIdentList node) {

    // Identifier-list entries default to ANY. They are skipped while storeFormalParam is false,
    // that is, inside event and constraint definitions.
    if (storeFormalParam) {
      type = new ANY();
      defineName(node.getIdent().toString().trim(), node.getIdent(), "");
    }
  }

  public void inAIdentListTail(AIdentListTail node) {

    if (storeFormalParam) {
      type = new ANY();
      defineName(node.getIdent().toString().trim(), node.getIdent(), "");
    }
  }

  // createNegPolicy signature
  public void inNegPolicy() {

    newScope(); // Extends the current scope
    if (polType == 2001) {
      activeObject = new Refrain(activeEnv, activeObject, null);
    } else {
      activeObject = new AuthMinus(activeEnv, activeObject, null);
    }

  }

  public void inADefNegPolInst(ADefNegPolInst node) {

    isType = false;

  }

  public void inANegPolType(ANegPolType node) {

    isType = true;

  }

  // processNegPolicy signature
  public void outNegPolicy(Token tEnd) {

    if (isRole) {
      type = new SET();
      defineName("subject", tEnd, "");
      ((BasicPolicy) activeObject).subject(false);
    }

    if (polType == 2001) {
      ((Refrain) activeObject).checkCompleteness();
    } else {
      ((AuthMinus) activeObject).checkCompleteness();
    }

    endScope(); // Ends the current working scope

  }

  // Adapter relative methods:

  // processNegPolicy signature
  public void outADefNegPolInst(ADefNegPolInst node) {

    // The left bracket token supplies the end position.
    outNegPolicy(node.getLBra());

  }

  public void inAActionNegTypeBody(AActionNegTypeBody node) {

    defineName("action", node.getAction(), "");
    ((BasicPolicy) activeObject).action();

  }

  public void outANegPolType(ANegPolType node) {

    outNegPolicy(node.getLBra());

  }

  public void inAInstantiationNegPolInst(
      AInstantiationNegPolInst node) {

    newScope = false;
    nameDefExpected = true;

  }

  public void inAAuthMinusNegSign(AAuthMinusNegSign node) {

    // The same sign node appears in an instantiation and in a definition. Only
    // inAInstantiationNegPolInst leaves newScope false with nameDefExpected true. In every other
    // case a new AuthMinus policy object is created.
    if ((!newScope) && (nameDefExpected)) {
      type = new NAME();
      ((NAME) type).bind(new AUTH_MINUS()); // Types of substructure
      // must be defined in the
      // interface IDL
    } else {
      type = new AUTH_MINUS(); // sets the type of the Policy object
      // polType must be set before inNegPolicy(), which reads it to choose between Refrain (2001)
      // and AuthMinus (any other value).
      polType = 2000;
      inNegPolicy(); // creates the object being defined
      // inNegPolicy() passes a null position, so the position is attached here, once the object
      // exists.
      activeObject.setPosition(new TokenPosition(node.getAuthMinus()));
    }

  }

  public void inARefrainNegSign(ARefrainNegSign node) {

    if ((!newScope) && (nameDefExpected)) {
      type = new NAME();
      ((NAME) type).bind(new REFRAIN()); // Types of substructure
      // must be defined in the
      // interface IDL
    } else {
      type = new REFRAIN(); // sets the type of the Policy object
      polType = 2001;
      inNegPolicy(); // creates the object being defined
      activeObject.setPosition(new TokenPosition(node.getRefrain()));
    }

  }

  // createObligPolicy signature
  public void inObligPolicy(TokenPosition position) {

    newScope(); // Extends the current scope
    activeObject = new Obligation(activeEnv, activeObject, position);
    type = new OBLIG();

  }

  // processObligPolicy signature
  public void outObligPolicy(Token tEnd) {

    if (isRole) {
      type = new SET();
      defineName("subject", tEnd, "");
      ((BasicPolicy) activeObject).subject(false);
    }

    ((Obligation) activeObject).checkCompleteness();
    endScope(); // Ends the current working scope

  }

  // Adapter relative methods:

  // createObligInstance signature
  public void inADefObligInst(ADefObligInst node) {

    isType = false;
    inObligPolicy(new TokenPosition(node.getOblig()));

  }

  // processObligInstance signature
  public void outADefObligInst(ADefObligInst node) {

    outObligPolicy(node.getOblig());

  }

  // inAObligType signature
  public void inAObligType(AObligType node) {

    isType = true;
    inObligPolicy(new TokenPosition(node.getOblig()));

  }

  // outAObligType signature
  public void outAObligType(AObligType node) {

    outObligPolicy(node.getOblig());

  }

  public void inAActionObligTypeBodyAux(AActionObligTypeBodyAux node) {

    defineName("action", node.getDo(), "");
    ((Obligation) activeObject).action();

  }

  public void inAEventSpec(AEventSpec node) {

    defineName("event", node.getOn(), "");
    ((Obligation) activeObject).event();

  }

  public void inAExceptionObligTypeBodyAux(
      AExceptionObligTypeBodyAux node) {

    defineName("exception", node.getCatch(), "");

  }

  public void inAInstantiationObligInst(
      AInstantiationObligInst node) {

    newScope = false;
    nameDefExpected = true;
    type = new NAME();
    ((NAME) type).bind(new OBLIG()); // Obligation events must be defined
    // in the interface IDL

  }

  // createDelegPolicy signature
  public void inDelegPolicy(int delegType, TokenPosition position) {

    newScope(); // Extends the current scope
    activeObject = new Delegation(activeEnv, activeObject, position,
        delegType);
    polType = 2002;

  }

  // Adapter relative methods:

  public void inANegDelegType(ANegDelegType node) {

    isType = true;
    type = new DELEG_MINUS();
    inDelegPolicy(1000, new TokenPosition(node.getDelegMinus()));

  }

  public void inAPosDelegType(APosDelegType node) {

    isType = true;
    type = new DELEG_PLUS();
    inDelegPolicy(1001, new TokenPosition(node.getDelegPlus()));

  }

  // createNegDelegInstance signature
  public void inANegDelegInstDef(ANegDelegInstDef node) {

    isType = false;
    type = new DELEG_MINUS();
    inDelegPolicy(1000, new TokenPosition(node.getDelegMinus()));

  }

  // createPosDelegInstance signature
  public void inAPosDelegInstDef(APosDelegInstDef node) {

    isType = false;
    type = new DELEG_PLUS();
    inDelegPolicy(1001, new TokenPosition(node.getDelegPlus()));

  }

  // processDelegPolicy signature
  public void outDelegPolicy(Token tEnd) {

    // Delegations without an explicit subject or target get an empty SET for each. This happens
    // before checkCompleteness(), so the check sees them.
    if (((BasicPolicy) activeObject).hasSubject() == false) {
      type = new SET();
      defineName("subject", tEnd, "");
      ((BasicPolicy) activeObject).subject(false);
    }

    if (((BasicPolicy) activeObject).hasTarget() == false) {
      type = new SET();
      defineName("target", tEnd, "");
      ((BasicPolicy) activeObject).target();
    }

    ((Delegation) activeObject).checkCompleteness();
    endScope(); // Ends the current working scope

  }

  // Adapter relative methods:

  // processPosDelegType signature
  public void outAPosDelegType(APosDelegType node) {

    this.outDelegPolicy(node.getDelegPlus());

  }

  public void outANegDelegType(ANegDelegType node) {

    this.outDelegPolicy(node.getDelegMinus());

  }

  // processPosDelegInstance signature
  public void outAPosDelegInstDef(APosDelegInstDef node) {

    this.outDelegPolicy(node.getDelegPlus());

  }

  public void outANegDelegInstDef(ANegDelegInstDef node) {

    this.outDelegPolicy(node.getDelegMinus());

  }

  public void inAGranteeDelegTypeBody(AGranteeDelegTypeBody node) {

    type = new SET();
    lastSetType = (SET) type;
    defineName("grantee", node.getGrantee(), "");

    ((Delegation) activeObject).grantee();

  }

  public void inAAccessRightsDelegTypeBody(
      AAccessRightsDelegTypeBody node) {

    defineName("action", node.getAction(), "");

  }

  public void inAPosDelegInstantiation(
      APosDelegInstantiation node) {

    newScope = false;
    nameDefExpected = true;
    type = new NAME();
    ((NAME) type).bind(new DELEG_PLUS());

  }

  public void inANegDelegInstantiation(
      ANegDelegInstantiation node) {

    newScope = false;
    nameDefExpected = true;
    type = new NAME();
    ((NAME) type).bind(new DELEG_MINUS());

  }

  // inADelegFormalCallDecl signature
  public void inADelegFormalCallDecl(ADelegFormalCallDecl node) {

    Type callbackType = type;

    if (node.getTypeIdent() != null) {
      type = new NAME();
    } else {
      type = new AUTH_PLUS();
    }

    // The formal is defined as NAME when it carries a type identifier, and as AUTH_PLUS otherwise.
    // The previous type is then restored, and nameDefExpected is re-armed, so the following
    // identifier is defined with the original type.
    defineName(node.getIdent().toString().trim(), node.getIdent(), "");

    type = callbackType;
    nameDefExpected = true;

  }

  public void inASubjectPolicyElementsAux(
      ASubjectPolicyElementsAux node) {

    type = new SET();
    lastSetType = (SET) type; // to ease TYPE rule retrieval of the right SET
    defineName("subject", node.getSubject(), "");
    ((BasicPolicy) activeObject).subject(isRole);

  }

  public void inATargetPolicyElementsAux(
      ATargetPolicyElementsAux node) {

    type = new SET();
    lastSetType = (SET) type; // to ease TYPE rule retrieval of the right SET
    defineName("target", node.getTarget(), "");
    ((BasicPolicy) activeObject).target();

  }

  public void inASubjTargetName(ASubjTargetName node) {

    defineName(node.getIdent().toString().trim(), node.getIdent(), "");

  }

  public void inAConstraintPolicyElementsAux(
      AConstraintPolicyElementsAux node) {

    defineName("constraint", node.getWhen(), "");

  }

  // Group type productions

  // createGroup signature
  public void inGroup(TokenPosition position) {

    newScope(); // Extends the current scope
    activeObject = new Group(activeEnv, activeObject, position);
    type = new GROUP();

  }

  // processGroup signature
  public void outGroup() {

    endScope(); // Ends the current working scope

  }

  // Adapter relative methods:

  public void inADefGroupInst(ADefGroupInst node) {

    isType = false;
    inGroup(new TokenPosition(node.getGroup()));

  }

  public void outADefGroupInst(ADefGroupInst node) {

    outGroup();

  }

  public void inAGroupType(AGroupType node) {

    isType = true;
    inGroup(new TokenPosition(node.getGroup()));

  }

  public void outAGroupType(AGroupType node) {

    outGroup();

  }

  public void inAInstantiationGroupInst(
      AInstantiationGroupInst node) {

    newScope = false;
    nameDefExpected = true;
    type = new NAME();
    ((NAME) type).bind(new GROUP());

  }

  // Role type productions

  //createRole signature
  public void inRole(TokenPosition position) {

    newScope(); // Extends the current scope
    activeObject = new Role(activeEnv, activeObject, position);
    isRole = true;
    type = new ROLE();

  }

  // processRole signature
  public void outRole(Token tEnd) {

    // The role's own subject is defined before endScope(), because endScope pops the table it must
    // go into. isRole is cleared only after that.
    type = new SET();
    defineName("subject", tEnd, "");
    endScope(); // sequences the scope handling
    isRole = false;

  }

  // Adapter relative methods:

  public void inADefRoleInst(ADefRoleInst node) {

    isType = false;
    inRole(new TokenPosition(node.getRole()));

  }

  public void outADefRoleInst(ADefRoleInst node) {

    outRole(node.getRole());

  }

  public void inARoleType(ARoleType node) {

    isType = true;
    inRole(new TokenPosition(node.getRole()));

  }

  public void outARoleType(ARoleType node) {

    outRole(node.getRole());

  }

  public void inAInstantiationRoleInst(AInstantiationRoleInst node) {

    newScope = false;
    nameDefExpected = true;
    type = new NAME();
    ((NAME) type).bind(new ROLE());

  }

  //createRelationship signature
  public void inRelationship(TokenPosition position) {

    newScope(); // Extends the current scope
    activeObject = new Relationship(activeEnv, activeObject, position);
    type = new REL();

  }

  // processRelationship signature
  public void outRelationship() {

    endScope(); // sequences the scope handling

  }

  // Adapter relative methods:

  public void inADefRelInst(ADefRelInst node) {

    isType = false;
    inRelationship(new TokenPosition(node.getRel()));

  }

  public void outADefRelInst(ADefRelInst node) {

    outRelationship();

  }

  public void inARelType(ARelType node) {

    isType = true;
    inRelationship(new TokenPosition(node.getRel()));

  }

  public void outARelType(ARelType node) {

    outRelationship();

  }

  public void inAInstantiationRelInst(AInstantiationRelInst node) {

    newScope = false;
    nameDefExpected = true;
    type = new NAME();
    ((NAME) type).bind(new REL());

  }

  //createMStruct signature
  public void inMStruct(TokenPosition position) {

    newScope(); // Extends the current scope
    activeObject = new MStruct(activeEnv, activeObject, position);
    type = new MSTRUCT();

  }

  // processMStruct signature
  public void outMStruct() {

    endScope(); // sequences the scope handling

  }

  // Adapter relative methods:

  public void inADefMstructInst(ADefMstructInst node) {

    isType = false;
    inMStruct(new TokenPosition(node.getMstruct()));

  }

  public void outADefMstructInst(ADefMstructInst node) {

    outMStruct();

  }

  public void inAMstructType(AMstructType node) {

    isType = true;
    inMStruct(new TokenPosition(node.getMstruct()));

  }

  public void outAMstructType(AMstructType node) {

    outMStruct();

  }

  public void inAInstantiationMstructInst(
      AInstantiationMstructInst node) {

    newScope = false;
    nameDefExpected = true;
    type = new NAME();
    ((NAME) type).bind(new MSTRUCT());

  }

  //createMetaPolicy signature
  public void inMetaPolicy(TokenPosition position) {

    newScope(); // Extends the current scope
    activeObject = new MetaPolicy(activeEnv, activeObject, position);
    type = new META();

  }

  // processMetaPolicy signature
  public void outMetaPolicy() {

    endScope(); // sequences the scope handling

  }

  // Adapter relative methods:

  public void inADefMetaInst(ADefMetaInst node) {

    isType = false;
    inMetaPolicy(new TokenPosition(node.getMeta()));

  }

  public void outADefMetaInst(ADefMetaInst node) {

    outMetaPolicy();

  }

  public void inAMetaType(AMetaType node) {

    isType = true;
    inMetaPolicy(new TokenPosition(node.getMeta()));

  }

  public void outAMetaType(AMetaType node) {

    outMetaPolicy();

  }

  public void inAAssignMetaExpression(AAssignMetaExpression node) {

    type = new CONSTRAINT();
    // The definition's position is taken from the left bracket token.
    defineName(node.getIdent().toString().trim(), node.getLBrk(), "");

  }

  public void inAInstantiationMetaInst(
      AInstantiationMetaInst node) {

    newScope = false;
    nameDefExpected = true;
    type = new NAME();
    ((NAME) type).bind(new META());

  }

  public void inAEventDef(AEventDef node) {

    type = new EVENT();
    // storeFormalParam is cleared so the identifier lists inside the event are not treated as
    // formal parameters. outAEventDef restores it.
    storeFormalParam = false;
    defineName(node.getIdent().toString().trim(), node.getIdent(), "");

  }

  public void outAEventDef(AEventDef node) {

    storeFormalParam = true;

  }

  public void inAConstraintDef(AConstraintDef node) {

    type = new CONSTRAINT();
    defineName(node.getIdent().toString().trim(), node.getIdent(), "");
    // defineName does not read storeFormalParam, so clearing it after the definition still
    // suppresses the parameters that follow.
    storeFormalParam = false;

  }

  public void outAConstraintDef(AConstraintDef node) {

    storeFormalParam = true;

  }

  public void inABasicConstAssign(ABasicConstAssign node) {

    defineName(node.getIdent().toString().trim(), node.getIdent(), "");

  }

  public void inAIntConstantDefAux(AIntConstantDefAux node) {

    type = new INT();

  }

  public void inARealConstantDefAux(ARealConstantDefAux node) {

    type = new REAL();

  }

  public void inAStringConstantDefAux(AStringConstantDefAux node) {

    type = new STRING();

  }

  public void inABooleanConstantDefAux(ABooleanConstantDefAux node) {

    type = new BOOLEAN();

  }

  public void inASetConstantDefAux(ASetConstantDefAux node) {

    type = new SET();
    lastSetType = (SET) type; // sets the type as a SET

  }

  public void inASetConstAssign(ASetConstAssign node) {

    type = new SET();
    lastSetType = (SET) type; // sets the type as a SET
    // The identifier is read from a clone of the node, not from the node itself.
    defineName(((ASetConstAssign) node.clone()).getIdent()
        .toString().trim(), ((ASetConstAssign) node.clone())
        .getIdent(), "");

  }

  public void inATypeConstAssign(ATypeConstAssign node) {

    // typeDecl is set so that identifiers visited while this flag is on record lastTypeName and
    // lastTypeNamePath.
    typeDecl = true;
    type = new NAME();

    defineName(((ATypeConstAssign) node.clone()).getIdent()
        .toString().trim(), ((ATypeConstAssign) node.clone())
        .getIdent(), "");

    assignTypeToName(lastTypeName, lastTypeNamePath, node.getIdent());

  }

  public void inAUserTypeConstantDefAux(AUserTypeConstantDefAux node) {

    isUserType = true;

  }

  public void outAUserTypeConstantDefAux(AUserTypeConstantDefAux node) {

    isUserType = false;

  }

  public void inAExternalSpec(AExternalSpec node) {

    type = new ANY();
    defineName(node.getIdent().toString().trim(), node.getIdent(), "");

  }

  public void inAVarDeclDomainStatementBody(
      AVarDeclDomainStatementBody node) {

    type = new DOMAIN();
    defineName(node.getIdent().toString().trim(), node.getIdent(), "");

  }

  public void inADeclDomainStatementBody(ADeclDomainStatementBody node) {

    String domain;

    domain = node.getPath().toString().trim();

    // A domain starting with "/" replaces the working domain. Anything else is appended to it. For
    // example, "/a/b" gives "/a/b/", while "c" after "/a/b/" gives "/a/b/c/".
    if (domain.indexOf("/") == 0) {
      currentWorkDomain = domain; // bases on the domain
    } else {
      currentWorkDomain = currentWorkDomain.concat(domain); // bases on the
      // relative path
    }

    // This keeps the invariant that currentWorkDomain always ends with "/". inAPathImportPath and
    // inARelPath concatenate relative paths straight onto it.
    if (currentWorkDomain.lastIndexOf("/") != currentWorkDomain.length() - 1) {
      currentWorkDomain = currentWorkDomain.concat("/"); // ends without
      // "/", so
      // appends
      // "/"
    }

  }

  public void inAFormalParam(AFormalParam node) {

    type = new ANY();
    defineName(node.getIdent().toString().trim(), node.getIdent(), "");

    // stores the builtin types also (those that has no TYPE_DECL)
    if (((AFormalParam) node.clone()).getTypeDecl() == null) {
      if (storeFormalParam) {
        ((TypeEntry) (activeEnv.getParent().get(Symbol
            .symbol(activeObject.getName())))).insertFormalParam(
            lastNameDefined, new ANY());
      }
    }

  }

  public void inASubjectTypeDecl(ASubjectTypeDecl node) {

    if (activeObject instanceof BasicPolicy) {

      // temp must be fetched before defineName("subject") below. That call creates a new entry but
      // leaves lastNameDefined unchanged, so temp and the formal parameter still refer to the
      // user's variable.
      Entry temp = activeEnv.get(Symbol.symbol(lastNameDefined));

      type = new SET();
      lastSetType = (SET) type; // to ease TYPE rule retrieval of the right SET
      temp.setType(lastSetType);
      defineName("subject", node.getSubject(), "");

      ((BasicPolicy) activeObject).subject(isRole);

      // The third argument differs per attribute: 100 for subject, 200 for target and 300 for
      // grantee.
      if (storeFormalParam) {
        ((TypeEntry) (activeEnv.getParent().get(Symbol
            .symbol(activeObject.getName())))).insertFormalParam(
            lastNameDefined, lastSetType, 100);
      }
    } else {
      TokenPosition position = new TokenPosition(node.getSubject());
      throw new SemanticException(position, "subject attribute is only "
          + "valid in Basic Policies");
    }

  }

  public void inATargetTypeDecl(ATargetTypeDecl node) {

    if (activeObject instanceof BasicPolicy) {

      Entry temp = activeEnv.get(Symbol.symbol(lastNameDefined));

      type = new SET();
      lastSetType = (SET) type; // to ease TYPE rule retrieval of the right SET
      temp.setType(lastSetType);
      defineName("target", node.getTarget(), "");

      ((BasicPolicy) activeObject).target();

      if (storeFormalParam) {
        ((TypeEntry) (activeEnv.getParent().get(Symbol
            .symbol(activeObject.getName())))).insertFormalParam(
            lastNameDefined, lastSetType, 200);
      }
    } else {
      TokenPosition position = new TokenPosition(node.getTarget());
      throw new SemanticException(position, "target attribute is only "
          + "valid in Basic Policies");
    }

  }

  public void inAGranteeTypeDecl(AGranteeTypeDecl node) {

    if (activeObject instanceof Delegation) {

      Entry temp = activeEnv.get(Symbol.symbol(lastNameDefined));

      type = new SET();
      lastSetType = (SET) type; // to ease TYPE rule retrieval of the right SET
      temp.setType(lastSetType);
      defineName("grantee", node.getGrantee(), "");

      ((Delegation) activeObject).grantee();

      if (storeFormalParam) {
        ((TypeEntry) (activeEnv.getParent().get(Symbol
            .symbol(activeObject.getName())))).insertFormalParam(
            lastNameDefined, lastSetType, 300);
      }
    } else {
      TokenPosition position = new TokenPosition(node.getGrantee());
      throw new SemanticException(position,
          "grantee attribute is only valid in " + "Delegation Policies");
    }

  }

  public void inAIntTypeDecl(AIntTypeDecl node) {

    Entry temp = activeEnv.get(Symbol.symbol(lastNameDefined));
    temp.setType(new INT()); // sets the type as INT
    if (storeFormalParam) {
      ((TypeEntry) (activeEnv.getParent().get(Symbol
          .symbol(activeObject.getName())))).insertFormalParam(
          lastNameDefined, new INT());
    }

  }

  public void inARealTypeDecl(ARealTypeDecl node) {

    Entry temp = activeEnv.get(Symbol.symbol(lastNameDefined));
    temp.setType(new REAL()); // sets the type as REAL
    if (storeFormalParam) {
      ((TypeEntry) (activeEnv.getParent().get(Symbol
          .symbol(activeObject.getName())))).insertFormalParam(
          lastNameDefined, new REAL());
    }

  }

  public void inAStringTypeDecl(AStringTypeDecl node) {

    Entry temp = activeEnv.get(Symbol.symbol(lastNameDefined));
    temp.setType(new STRING()); // sets the type as STRING
    if (storeFormalParam) {
      ((TypeEntry) (activeEnv.getParent().get(Symbol
          .symbol(activeObject.getName())))).insertFormalParam(
          lastNameDefined, new STRING());
    }

  }

  public void inABooleanTypeDecl(ABooleanTypeDecl node) {

    Entry temp = activeEnv.get(Symbol.symbol(lastNameDefined));
    temp.setType(new BOOLEAN()); // sets the type as BOOLEAN
    if (storeFormalParam) {
      ((TypeEntry) (activeEnv.getParent().get(Symbol
          .symbol(activeObject.getName())))).insertFormalParam(
          lastNameDefined, new BOOLEAN());
    }

  }

  public void inADomainTypeDecl(ADomainTypeDecl node) {

    Entry temp = activeEnv.get(Symbol.symbol(lastNameDefined));
    temp.setType(new DOMAIN()); // sets the type as DOMAIN
    if (storeFormalParam) {
      ((TypeEntry) (activeEnv.getParent().get(Symbol
          .symbol(activeObject.getName())))).insertFormalParam(
          lastNameDefined, new DOMAIN());
    }

  }

  public void inAEventTypeDecl(AEventTypeDecl node) {

    Entry temp = activeEnv.get(Symbol.symbol(lastNameDefined));
    temp.setType(new EVENT()); // sets the type as EVENT
    if (storeFormalParam) {
      ((TypeEntry) (activeEnv.getParent().get(Symbol
          .symbol(activeObject.getName())))).insertFormalParam(
          lastNameDefined, new EVENT());
    }

  }

  public void inAActionTypeDecl(AActionTypeDecl node) {

    Entry temp = activeEnv.get(Symbol.symbol(lastNameDefined));
    temp.setType(new ACTION("")); // sets the type as ACTION
    if (storeFormalParam) {
      ((TypeEntry) (activeEnv.getParent().get(Symbol
          .symbol(activeObject.getName())))).insertFormalParam(
          lastNameDefined, new ACTION(""));
    }

  }

  public void inAAuthPlusTypeDecl(AAuthPlusTypeDecl node) {

    Entry temp = activeEnv.get(Symbol.symbol(lastNameDefined));
    temp.setType(new AUTH_PLUS()); // sets the type as AUTH_PLUS
    if (storeFormalParam) {
      ((TypeEntry) (activeEnv.getParent().get(Symbol
          .symbol(activeObject.getName())))).insertFormalParam(
          lastNameDefined, new AUTH_PLUS());
    }

  }

  public void inAAuthMinusTypeDecl(AAuthMinusTypeDecl node) {

    Entry temp = activeEnv.get(Symbol.symbol(lastNameDefined));
    temp.setType(new AUTH_MINUS()); // sets the type as AUTH_MINUS
    if (storeFormalParam) {
      ((TypeEntry) (activeEnv.getParent().get(Symbol
          .symbol(activeObject.getName())))).insertFormalParam(
          lastNameDefined, new AUTH_MINUS());
    }

  }

  public void inAObligTypeDecl(AObligTypeDecl node) {

    Entry temp = activeEnv.get(Symbol.symbol(lastNameDefined));
    temp.setType(new OBLIG()); // sets the type as OBLIG
    if (storeFormalParam) {
      ((TypeEntry) (activeEnv.getParent().get(Symbol
          .symbol(activeObject.getName())))).insertFormalParam(
          lastNameDefined, new OBLIG());
    }

  }

  public void inARefrainTypeDecl(ARefrainTypeDecl node) {

    Entry temp = activeEnv.get(Symbol.symbol(lastNameDefined));
    temp.setType(new REFRAIN()); // sets the type as REFRAIN
    if (storeFormalParam) {
      ((TypeEntry) (activeEnv.getParent().get(Symbol
          .symbol(activeObject.getName())))).insertFormalParam(
          lastNameDefined, new REFRAIN());
    }

  }

  public void inADelegPlusTypeDecl(ADelegPlusTypeDecl node) {

    Entry temp = activeEnv.get(Symbol.symbol(lastNameDefined));
    temp.setType(new DELEG_PLUS()); // sets the type as DELEG_PLUS
    if (storeFormalParam) {
      ((TypeEntry) (activeEnv.getParent().get(Symbol
          .symbol(activeObject.getName())))).insertFormalParam(
          lastNameDefined, new DELEG_PLUS());
    }

  }

  public void inADelegMinusTypeDecl(ADelegMinusTypeDecl node) {

    Entry temp = activeEnv.get(Symbol.symbol(lastNameDefined));
    temp.setType(new DELEG_MINUS()); // sets the type as DELEG_MINUS
    if (storeFormalParam) {
      ((TypeEntry) (activeEnv.getParent().get(Symbol
          .symbol(activeObject.getName())))).insertFormalParam(
          lastNameDefined, new DELEG_MINUS());
    }

  }

  public void inARoleTypeDecl(ARoleTypeDecl node) {

    Entry temp = activeEnv.get(Symbol.symbol(lastNameDefined));
    temp.setType(new ROLE()); // sets the type as ROLE
    if (storeFormalParam) {
      ((TypeEntry) (activeEnv.getParent().get(Symbol
          .symbol(activeObject.getName())))).insertFormalParam(
          lastNameDefined, new ROLE());
    }

  }

  public void inARelTypeDecl(ARelTypeDecl node) {

    Entry temp = activeEnv.get(Symbol.symbol(lastNameDefined));
    temp.setType(new REL()); // sets the type as REL
    if (storeFormalParam) {
      ((TypeEntry) (activeEnv.getParent().get(Symbol
          .symbol(activeObject.getName())))).insertFormalParam(
          lastNameDefined, new REL());
    }

  }

  public void inAGroupTypeDecl(AGroupTypeDecl node) {

    Entry temp = activeEnv.get(Symbol.symbol(lastNameDefined));
    temp.setType(new GROUP()); // sets the type as GROUP
    if (storeFormalParam) {
      ((TypeEntry) (activeEnv.getParent().get(Symbol
          .symbol(activeObject.getName())))).insertFormalParam(
          lastNameDefined, new GROUP());
    }

  }

  public void inAMstructTypeDecl(AMstructTypeDecl node) {

    Entry temp = activeEnv.get(Symbol.symbol(lastNameDefined));
    temp.setType(new MSTRUCT()); // sets the type as MSTRUCT
    if (storeFormalParam) {
      ((TypeEntry) (activeEnv.getParent().get(Symbol
          .symbol(activeObject.getName())))).insertFormalParam(
          lastNameDefined, new MSTRUCT());
    }

  }

  public void inAMetaTypeDecl(AMetaTypeDecl node) {

    Entry temp = activeEnv.get(Symbol.symbol(lastNameDefined));
    temp.setType(new META()); // sets the type as META
    if (storeFormalParam) {
      ((TypeEntry) (activeEnv.getParent().get(Symbol
          .symbol(activeObject.getName())))).insertFormalParam(
          lastNameDefined, new META());
    }

  }

  public void inASetTypeDecl(ASetTypeDecl node) {

    Entry temp = activeEnv.get(Symbol.symbol(lastNameDefined));
    type = new SET();
    lastSetType = (SET) type; // to ease TYPE rule retrieval of the right SET
    temp.setType(lastSetType);
    if (storeFormalParam) {
      ((TypeEntry) (activeEnv.getParent().get(Symbol
          .symbol(activeObject.getName())))).insertFormalParam(
          lastNameDefined, lastSetType);
    }

  }

  public void inATypeIdentTypeDecl(ATypeIdentTypeDecl node) {

    Entry temp = activeEnv.get(Symbol.symbol(lastNameDefined));
    NAME newName = new NAME();
    temp.setType(newName);
    if (storeFormalParam) {
      ((TypeEntry) (activeEnv.getParent().get(Symbol
          .symbol(activeObject.getName())))).insertFormalParam(
          lastNameDefined, newName);
    }

  }

  public void inATypeIdent(ATypeIdent node) {

    typeDecl = true; // indicates that a TYPE DECLARATION is being done

  }

  public void outATypeIdent(ATypeIdent node) {

    typeDecl = false; // indicates that the TYPE DECLARATION is finished

  }

  public void inASetType(ASetType node) {

    Symbol ide = Symbol
        .symbol(((ASetType) node.clone()).getIdent().toString().trim());

    // This binds the element type of the most recent SET to an IDL-bound NAME. lastSetType must
    // have been set by an earlier SET handler, or this throws NullPointerException.
    NAME namedType = new NAME(ide, "");
    namedType.bind(new IDL());
    lastSetType.setSetType(namedType);

  }

  public void inAPathImportPath(APathImportPath node) {

    String path = node.getPath().toString().trim();

    if (path.indexOf("/") == 0) {
      importDefinitions(path, node.getSemicolon());
    } else {
      // currentWorkDomain ends with "/", so for example "a/b" under "/x/" imports "/x/a/b".
      importDefinitions(currentWorkDomain.concat(path), node.getSemicolon());
    }

  }

  public void inAIdentImportPath(AIdentImportPath node) {

  }

  public void inAIdentIdentOrPath(AIdentIdentOrPath node) {

    String name;
    // The working domain is copied so that the compPolPath override below stays local to this
    // call.
    String workDomain = currentWorkDomain; // makes sure the domain we are

    // working on isn't changed by
    // this routine

    name = node.toString().trim();

    if (!(compPolPath.equals(""))) {
      workDomain = compPolPath;
    }

    // Right after newScope() the identifier names the new object. Otherwise it is an ordinary
    // definition in the current table.
    if (nameDefExpected) {
      if (newScope) {
        defineScopeName(name, node.getIdent(), workDomain);
      } else {
        defineName(name, node.getIdent(), workDomain);
      }
    }

    // A bare identifier has no path, so any earlier lastTypeNamePath is cleared.
    if (typeDecl) {
      lastTypeName = name;
      lastTypeNamePath = "";
    }

  }

  public void inAAbsPath(AAbsPath node) {

    String pathName;
    String name;
    String workDomain;
    int lastPos;

    pathName = node.toString().trim();
    // For example, "/a/b/x" gives name "x" and workDomain "/a/b". "/x" gives an empty workDomain.
    lastPos = pathName.lastIndexOf("/");
    name = pathName.substring((lastPos + 1));
    workDomain = pathName.substring(0, lastPos);

    // Inside a composite policy, its path overrides the domain written in the reference.
    if (!(compPolPath.equals(""))) {
      workDomain = compPolPath;
    }

    if (nameDefExpected) {
      if (newScope) {
        defineScopeName(name, node.getAbsPath(), workDomain);
      } else {
        defineName(name, node.getAbsPath(), workDomain);
      }
    }

    if (typeDecl) {
      lastTypeName = name;
      lastTypeNamePath = workDomain;
    }

  }

  public void inARelPath(ARelPath node) {

    String pathName;
    String name;
    String workDomain;
    int lastPos;

    pathName = node.toString().trim();
    lastPos = pathName.lastIndexOf("/");
    name = pathName.substring((lastPos + 1));

    // A leading '.' is dropped before the directory part is appended to currentWorkDomain. For
    // example, "x/y" under "/a/" gives name "y" and domain "/a/x". A path with no '/' gives
    // lastPos -1, and substring(0, -1) then throws StringIndexOutOfBoundsException.
    if (pathName.charAt(0) == '.') {
      workDomain = currentWorkDomain.concat(pathName.substring(1, lastPos));
    } else {
      workDomain = currentWorkDomain.concat(pathName.substring(0, lastPos));
    }

    if (!(compPolPath.equals(""))) {
      workDomain = compPolPath;
    }

    if (nameDefExpected) {
      if (newScope) {
        defineScopeName(name, node.getRelPath(), workDomain);
      } else {
        defineName(name, node.getRelPath(), workDomain);
      }
    }

    if (typeDecl) {
      lastTypeName = name;
      lastTypeNamePath = workDomain;
    }

  }

  /********************** SYMBOL TABLE HANDLING METHODS **********************/

  /**
   * Binds the type named lastTypeName (found in lastTypeNamePath) to the last
   * name defined.
   * 
   * @param lastTypeName
   *                Name of the type to be assigned to the var
   * @param lastTypeNamePath
   *                Domain of the type
   * @param node
   *                Token of the type be assigned to the var
   */
  public void assignTypeToName(String lastTypeName, String lastTypeNamePath,
      Token node) {

    // The entry of lastNameDefined must already hold a NAME type, as inATypeConstAssign arranges.
    // Otherwise the casts below throw ClassCastException. The lookup passes an empty domain, so
    // only the scope chain is searched.
    TokenPosition position = new TokenPosition(node);

    // retrieve name's entry in the symbol table
    Entry entry = activeEnv.get(Symbol.symbol(lastNameDefined));

    // retrieve the lastTypeName's type from the Interface Definitions
    Type newType = getTypeOf(lastTypeName, "", node);

    // bind the NAME variable to the type found
    ((NAME) entry.getType()).bind(newType);
    ((NAME) entry.getType()).setName(Symbol.symbol(lastTypeName),
        lastTypeNamePath);

  }

  public void defineScopeName(String name, Token node, String workDomain) {

    Utils.debugPrintln("Defining Scope Name: " + name + " @" + workDomain
        + "- Type:" + type.getClass());
    compiler.compileMessage("Defining Scope Name: " + name + " @" + workDomain
        + "- Type:" + type.getClass());

    TokenPosition position;
    Entry entry;

    position = new TokenPosition(node); // generates a TokenPosition from the
    // passed Node

    // creates the NEW scope for the defined name
    if (isType) {
      // A type definition gets a TypeEntry and an instance gets a ValueEntry. getTypeOf later
      // rejects any name whose entry is not a TypeEntry. The entry holds activeObject, and the
      // object's own table is passed alongside it below.
      entry = new TypeEntry(activeObject, type);
    } else {
      entry = new ValueEntry(activeObject, type);
    }

    // Store the new scope defined by "name"
    activeEnv.getParent().put(Symbol.symbol(name), entry, activeEnv,
        position);

    // sets the name and the work domain of an active object
    // (Policy/Group/Role/etc)
    activeObject.setName(name);
    activeObject.setLocation(workDomain);
    activeObject.setIsType(isType);

    // For a composite policy, names declared inside it are located under its location + "/" +
    // name. For example, workDomain "/a/" and name "p" give "/a/p". endScope clears this again.
    if (activeObject instanceof CompositePolicy) {
      compPolPath = activeObject.getLocation() + "/" + name;
    }

    // These flags are reset so the next identifier is treated as an ordinary name. isType is reset
    // too, so every in* handler that opens a scope must set isType again before calling newScope.
    newScope = false;
    nameDefExpected = false;
    isType = false;

  }

  public void defineName(String name, Token node, String workDomain) {

    Utils.debugPrintln("Define Name: " + name + " @" + workDomain + " ("
        + type.toString() + ")");
    compiler.compileMessage("Define Name: " + name + " @" + workDomain + " ("
        + type.toString() + ")");

    TokenPosition position;
    ValueEntry entry;

    position = new TokenPosition(node); // generates a TokenPosition from the

    // passed Node

    // creates the entry for the defined name
    entry = new ValueEntry(null, type);
    entry.setLocation(workDomain);
    entry.setSourceText(sourceText); // adds the text source to the ValueEntry
    // A plain name gets no inner table, unlike defineScopeName.
    activeEnv.put(Symbol.symbol(name), entry, null, position);

    nameDefExpected = false;

    // Only non-special names are used for assignments
    if ((Symbol.symbol(name) != Symbol.symbol("subject"))
        && (Symbol.symbol(name) != Symbol.symbol("target"))
        && (Symbol.symbol(name) != Symbol.symbol("grantee"))
        && (Symbol.symbol(name) != Symbol.symbol("action"))
        && (Symbol.symbol(name) != Symbol.symbol("constraint"))
        && (Symbol.symbol(name) != Symbol.symbol("exception"))) {
      lastNameDefined = name;
    }

  }

  /**
   * Imports the Definitions in the given path, according to the specified
   * domain
   * 
   */
  public void importDefinitions(String defPath, Token node) {

    TokenPosition position;
    int lastPos;
    String name;
    String domain;

    position = new TokenPosition(node); // generates a TokenPosition from the
    // passed Node

    lastPos = defPath.lastIndexOf("/");
    // For example, "/a/b/c" gives name "c" and domain "/a/b". "/c" leaves domain "" and is mapped
    // to "/" below. A path ending in "/" leaves name empty and is rejected.
    name = defPath.substring((lastPos + 1));
    domain = defPath.substring(0, lastPos);

    if (domain.equals("")) {
      domain = "/";
    }

    if (name.equals("")) {
      throw new SemanticException(position, "The Import path must "
          + "specify what to import");
    }

    // With runtime checks on, every import ends compilation. Imports only proceed in offline mode.
    if (runtimeCheckEnabled) {
      throw new SemanticException(position, "Warning", "Runtime Checks not "
          + "implemented in current version. Terminating Compilation");
    } else {

      // The name "-" stands for import-all. Offline, nothing can be listed, so only a warning is
      // given and nothing is defined.
      if (name.equals("-")) { // Import ALL...
        compiler.compileMessage("Importing ALL from : " + domain);
        compiler.warningMessage("Runtime check is disabled. Could not perform"
            + " the Import All from: " + domain);
      } else {
        compiler.compileMessage("Importing: " + name + ", from: " + domain);
        compiler.warningMessage("Runtime check is disabled. Could not Import: "
            + name + ", from: " + domain);
        // The imported name is defined as ANY so that later references to it resolve in the
        // current scope.
        type = new ANY();
        defineName(name, node, "");
      }
    }

  }

  /**
   * Returns the type of the given name. Search for the name on the given domain
   * (if not empty)
   * 
   */
  public Type getTypeOf(String name, String workDomain, Token node) {

    Utils.debugPrintln("Finding name: " + name + " in domain: " + workDomain
        + " - (to get its type)");

    TokenPosition position;
    Entry temp;
    Table tempTable;
    Type returnType;

    position = new TokenPosition(node); // generates a TokenPosition from the

    // passed Node

    temp = null;
    boolean found = false;
    returnType = new NIL();

    // An empty domain means a lexical search: activeEnv, then each parent, up to env0 and finally
    // libEnv. The first match wins. A match that is not a TypeEntry is an error rather than a
    // reason to continue the search.
    if (workDomain.equalsIgnoreCase("")) {

      // Search for the name on the current environment, and ALL its parents
      // namespace till it is found or the various namespaces finish
      tempTable = activeEnv;

      while ((tempTable != null) && (!found)) {

        temp = (tempTable.get(Symbol.symbol(name)));

        if (temp != null) {
          // name found
          found = true;
          returnType = temp.getType();
          if (!(temp instanceof TypeEntry)) {
            throw new SemanticException(position, name
                + " is not a type");
          }
        } else {
          // not found in current environment, so search on next level
          tempTable = tempTable.getParent();
        }
      }

    } else {

      // With a domain given, the result comes only from runtimeCheckName. Offline this is always
      // true, with a warning. Online it throws.
      found = runtimeCheckName(name, currentWorkDomain.concat(workDomain),
          position);

      if (isUserType) {
        returnType = new ANY();
      } else {
        returnType = new IDL();
      }

    }

    // An unknown type name is tolerated offline. It becomes ANY inside a user type constant and
    // IDL otherwise. It is an error only when runtime checks are enabled.
    if (!found) {

      Utils.debugPrintln("Name not found - Assuming it is a type-name "
          + "outside this spec");

      if (isUserType) {
        returnType = new ANY();
      } else {
        returnType = new IDL();
      }

      if (runtimeCheckEnabled) {
        throw new SemanticException(position, "Undefined Name: " + name);
      }

    }

    return returnType;

  }

  /**
   * Checks in the Runtime if the given name is a correct name for the given
   * domain. Returns true/false to syntax correctness
   * 
   */

  public boolean runtimeCheckName(String name, String workDomain,
      TokenPosition position) {

    Utils.debugPrintln("Runtime System must be checked for: " + name
        + " (in path: " + workDomain + ")");

    int loadedDomainsCount = 0;

    if (!runtimeCheckEnabled) {

      Utils.debugPrintln("Not checking -- Offline Compile is being performed");
      compiler.warningMessage("Runtime check is disabled. Could not check the"
          + " reference to: " + name + " in path: " + workDomain + " at "
          + position.toString());
      warningsReported = true;
      // Offline, every reference counts as resolved. warningsReported records that at least one
      // was not actually checked. This is the only place that sets that flag.
      return true;

    } else {

      Utils.debugPrintln("Checking Runtime System to resolve reference to: "
          + name);

      curRuntimeObject = new RuntimeObject(name);

      throw new SemanticException(position, "Warning", "Runtime Checks not "
          + "implemented in current version. Terminating Compilation");

    }

  }

}
