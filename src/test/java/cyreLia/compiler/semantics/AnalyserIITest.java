/*
 * Runs the two semantic passes over small policy sources and checks what the second pass leaves
 * for code generation, or which SemanticException it raises. Every test goes through analyse,
 * which parses a string and applies AnalyserI to the tree. It then builds AnalyserII from the
 * first pass's environment, applies it, and wraps AnalyserII's environment in a CodeIterator, so
 * the two passes must run in that order. The helper oblig wraps a body into a one-obligation
 * domain, and assertError expects an exact error message. Around each test the debug file in the
 * working directory is noted, and it is removed only if it did not exist before.
 */
package cyreLia.compiler.semantics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.PushbackReader;
import java.io.StringReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import cyreLia.compiler.Compiler;
import cyreLia.compiler.codeGen.interfaces.constraints.ConstraintI;
import cyreLia.compiler.codeGen.interfaces.events.EventI;
import cyreLia.compiler.codeGen.interfaces.events.SingleTimerEventI;
import cyreLia.compiler.codeGen.intermediateCode.CodeIterator;
import cyreLia.compiler.codeGen.intermediateCode.InstantiationObjectI;
import cyreLia.compiler.codeGen.intermediateCode.ObligationICode;
import cyreLia.compiler.codeGen.intermediateCode.RoleICode;
import cyreLia.compiler.codeGen.policyObjects.ObligAction;
import cyreLia.compiler.codeGen.policyObjects.SubjectTarget;
import cyreLia.compiler.semantics.objects.ActualParam;
import cyreLia.compiler.syntax.lexer.Lexer;
import cyreLia.compiler.syntax.node.Start;
import cyreLia.compiler.syntax.parser.Parser;

/**
 * The second semantic pass: what it builds for code generation, read back
 * through the CodeIterator, and the errors it reports.
 */
public class AnalyserIITest {

    // The first pass writes its debug file into the working directory
    private final File debugFile = new File("compilerDebug.txt");
    /**
     * Whether compilerDebug.txt was already there before the test, so removeDebugFile deletes only
     * a file that this run created.
     */
    private boolean debugFileExisted;

    @Before
    public void noteDebugFile() {
        debugFileExisted = debugFile.exists();
    }

    @After
    public void removeDebugFile() {
        // Clears the debug output held by Utils between tests, before the file may be deleted.
        Utils.setDebugToNull();
        if (!debugFileExisted) {
            debugFile.delete();
        }
    }

    /**
     * Parses the text and runs both passes in order, since the second pass is built from the
     * environment the first pass filled. The CodeIterator reads the second pass's environment, and
     * a SemanticException from either pass propagates to the caller.
     */
    private CodeIterator analyse(String policies) throws Exception {
        Compiler compiler = new Compiler();
        // The PushbackReader lets the lexer unread up to 4096 characters of the in-memory source.
        Start ast = new Parser(new Lexer(new PushbackReader(new StringReader(policies), 4096))).parse();
        AnalyserI sem = new AnalyserI(compiler, false);
        ast.apply(sem);
        AnalyserII sem2 = new AnalyserII(compiler, sem.getEnvironment(), false);
        ast.apply(sem2);
        return new CodeIterator(sem2.getEnvironment());
    }

    private ObligationICode oblig(String body) throws Exception {
        // Wraps body in domain /d with one obligation whose subject is /s and target is /t, and
        // returns the first obligation the iterator yields. For example, "on e; do x();" becomes
        // "domain /d; inst oblig o { subject /s; target /t; on e; do x(); }".
        return analyse("domain /d; inst oblig o { subject /s; target /t; " + body + " }").getNextOblig();
    }

    /**
     * Passes only when analysing the text throws SemanticException with exactly this message. No
     * error fails the test, and any other exception type propagates out of it.
     */
    private void assertError(String policies, String message) throws Exception {
        try {
            analyse(policies);
            fail("no error for: " + policies);
        } catch (SemanticException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void eventsAreComposedByTheirOperators() throws Exception {
        EventI event = oblig("on a -> (b | c) && d; do x();").getEvent();
        assertEquals(EventI.COMPOSITE_EVENT, event.getType());
        // The bracketing shows that && binds tighter than ->. So "a -> (b | c) && d" has a on the
        // left and "(b | c) && d" on the right.
        assertEquals("(a -> ((b | c) && d))", event.getString());
        // Arithmetic and sequence events keep their source text and get no added brackets.
        assertEquals("3 * a + 5", oblig("on 3 * a + 5; do x();").getEvent().getString());
        assertEquals("{a; b} ! c", oblig("on {a; b} ! c; do x();").getEvent().getString());
    }

    @Test
    public void divisionsGroupFromTheLeft() throws Exception {
        CodeIterator it = analyse("domain /d; inst group g { real q = 8 / 4 / 2; "
                + "inst oblig o { subject /s; on e; do x(q); } }");
        // 8 / 4 / 2 folds as (8 / 4) / 2 = 1.0, not 8 / (4 / 2) = 4.0, and q is real, so it prints
        // as 1.0. The obligation sits inside group g, so it is reached through the composite
        // policy's own iterator.
        assertEquals("subject.x(1.0)", it.getNextCompositePolicy().getIterator().getNextOblig().getActions().getString());
    }

    @Test
    public void timerEventsAreEvaluatedByTheTimerLibrary() throws Exception {
        EventI event = oblig("on Timer.at(\"1200\"); do x();").getEvent();
        // The method name and the argument count come from the Timer call, which here has the
        // single argument "1200".
        assertEquals("at", ((SingleTimerEventI) event).getMethodName());
        assertEquals(1, ((SingleTimerEventI) event).getParameters().getSize());
    }

    @Test
    public void namedEventDefinitionsStandForTheirExpression() throws Exception {
        CodeIterator it = analyse("domain /d; inst group g { event late = deadline + 60; "
                + "inst oblig o { subject /s; on late; do x(); } }");
        ObligationICode o = it.getNextCompositePolicy().getIterator().getNextOblig();
        // The use of late is replaced by the text of its defining expression.
        assertEquals("deadline + 60", o.getEvent().getString());
    }

    @Test
    public void obligationActionsFollowTheirConcurrencyOperators() throws Exception {
        ObligAction action = (ObligAction) oblig("on e; do t.a(1) -> (b() || c(\"s\"));").getActions();
        assertTrue(action.getIsComposite());
        // Calls are renamed by their receiver: t.a becomes target.a, and b and c, which have no
        // receiver, go to subject. The string argument is shown without its quotes.
        assertEquals("(target.a(1)->(subject.b()||subject.c(s)))", action.getString());
    }

    @Test
    public void actionsCalledOnTheSubjectAreTheSubjects() throws Exception {
        // With named declarations s = /s and t = /t, calls on s and t map to subject and target.
        ObligAction action = (ObligAction) analyse("domain /d; inst oblig o { subject s = /s; "
                + "target t = /t; on e; do t.a() -> s.b(); }").getNextOblig().getActions();
        assertEquals("(target.a()->subject.b())", action.getString());
        // In a type, a formal parameter declared as subject makes calls on it subject calls.
        action = (ObligAction) analyse("domain /d; type oblig T(subject p) { target /t; on e; "
                + "do p.b(); }").getNextOblig().getActions();
        assertEquals("subject.b()", action.getString());
        // With set parameters, the role comes from the subject or target clause that names each
        // one, even when the on clause comes first.
        action = (ObligAction) analyse("domain /d; type oblig W3(set s, set t) { on night(); subject s; "
                + "target t; do t.check() -> s.sign(); }").getNextOblig().getActions();
        assertEquals("(target.check()->subject.sign())", action.getString());
    }

    @Test
    public void constraintsAreClassifiedByWhatTheyDependOn() throws Exception {
        // A Time library call in the when clause gives a time constraint.
        ConstraintI time = oblig("on e; do x(); when Time.between(\"0900\", \"1700\");").getConstraint();
        assertEquals(ConstraintI.TIME_CONSTRAINT, time.getType());
        // A condition on the event parameter n gives an event constraint, and joining both kinds
        // with and gives a composite constraint.
        ConstraintI onEvent = oblig("on e(n); do x(); when n > 3;").getConstraint();
        assertEquals(ConstraintI.EVENT_CONSTRAINT, onEvent.getType());
        ConstraintI both = oblig("on e(n); do x(); when n > 3 and Time.between(\"0900\", \"1700\");").getConstraint();
        assertEquals(ConstraintI.COMPOSITE_CONSTRAINT, both.getType());
    }

    @Test
    public void constantsAreFoldedIntoExpressions() throws Exception {
        // max = 2 * 3 is folded to 6, so -max becomes -6 in the action. The condition max >= 6
        // depends on neither time nor an event, which makes it a system constraint.
        CodeIterator it = analyse("domain /d; inst group g { int max = 2 * 3; "
                + "inst oblig o { subject /s; on e; do x(-max); when max >= 6; } }");
        ObligationICode o = it.getNextCompositePolicy().getIterator().getNextOblig();
        assertEquals("subject.x(-6)", o.getActions().getString());
        assertEquals(ConstraintI.SYSTEM_CONSTRAINT, o.getConstraint().getType());
    }

    @Test
    public void domainScopeExpressionsAreBuiltFromTheirOperators() throws Exception {
        CodeIterator it = analyse("domain /d; inst auth+ p { subject (/a + b) - /c; "
                + "target @2 /t ^ *1 /u; action m; }");
        SubjectTarget subject = (SubjectTarget) it.getNextPosAuth().getSubject();
        // The relative name b is resolved against domain /d, and + and - group from the left:
        // ((/a+/d/b)-/c).
        assertEquals("((/a+/d/b)-/c)", subject.getDomainScopeExpression().getString());
    }

    @Test
    public void instantiationsNameTheirTypeAndKeepTheirParameters() throws Exception {
        // The three actual parameters match T's subject, int and boolean formals, and both names
        // are qualified by domain /d in the string.
        CodeIterator it = analyse("domain /d; type auth+ T(subject s, int n, boolean b) { target /t; action m; } "
                + "inst auth+ i = T(/staff, 7, true);");
        InstantiationObjectI inst = it.getNextPosAuthInst();
        assertEquals("instantiation: /d/i from: /d/T", inst.getString());
        assertEquals(3, inst.getActualParameters().size());
        // The subject argument's value is a SubjectTarget flagged as a subject, while the int and
        // boolean arguments become boxed Java values.
        SubjectTarget subject = (SubjectTarget) ((ActualParam) inst.getActualParameters().get(0)).getValue();
        assertEquals("/staff", subject.getString());
        assertTrue(subject.isSubject());
        assertEquals(new Integer(7), ((ActualParam) inst.getActualParameters().get(1)).getValue());
        assertEquals(Boolean.TRUE, ((ActualParam) inst.getActualParameters().get(2)).getValue());
    }

    @Test
    public void instantiationsOfATypeNotInTheFileGiveDomainsAsSets() throws Exception {
        // T comes only from an import, yet the domain argument still becomes a SubjectTarget and
        // false becomes a Boolean.
        InstantiationObjectI inst = analyse("domain /d; import /lib/T; inst auth+ i = T(/staff, false);")
                .getNextPosAuthInst();
        assertEquals("/staff", ((SubjectTarget) ((ActualParam) inst.getActualParameters().get(0)).getValue()).getString());
        assertEquals(Boolean.FALSE, ((ActualParam) inst.getActualParameters().get(1)).getValue());
    }

    @Test
    public void instantiationsOfATypeGivenByPathRecordItsDomain() throws Exception {
        // A type named by a path keeps that path as its source, instead of being placed under /d
        // as an unqualified name is.
        assertEquals("instantiation: /d/i from: /T",
                analyse("domain /d; import /T; inst auth+ i = /T(/staff);").getNextPosAuthInst().getString());
        assertEquals("instantiation: /d/i from: /lib/T",
                analyse("domain /d; import /lib/T; inst auth+ i = /lib/T(/staff);").getNextPosAuthInst().getString());
    }

    @Test
    public void rolesGetTheirSubjectDomain() throws Exception {
        // One role is defined inline with @ /staff, and another is instantiated from type R with @
        // /students. The role list may hold other roles, so r is searched for by name.
        CodeIterator it = analyse("domain /d; inst role r { inst auth+ p { target /t; action m; } } @ /staff "
                + "type role R() { inst refrain q { target /t; action m; } } "
                + "inst role i = R() @ /students;");
        RoleICode role = it.getNextRole();
        // Skips any other roles until the role named r is reached.
        while (!role.getName().equals("r")) {
            role = it.getNextRole();
        }
        assertEquals("/staff", role.getSubjectDomain().getString());
        // The inline authorisation names no subject, so it takes the role's subject domain.
        assertEquals("/staff", role.getIterator().getNextPosAuth().getSubject().getString());
        // The iterator is reset after the role search before the role instantiations are read from
        // it.
        it.reset();
        assertEquals("/students", it.getNextRoleInst().getSubjectDomain().getString());
    }

    @Test
    public void undefinedNamesAreErrorsWithTheirLine() throws Exception {
        assertError("domain /d;\ninst auth+ p { subject /s; target /t; action m;\n when x > 1; }",
                "Semantic error at line: 3: Undefined Name: x");
    }

    @Test
    public void wrongLibraryArgumentsAreErrors() throws Exception {
        // Library calls are checked against their signatures. Time.between is given numbers where
        // strings are expected, and Timer.at is given no arguments.
        assertError("domain /d; inst oblig o { subject /s; on e; do x(); when Time.between(1, 2); }",
                "Semantic error at line: 1: Invalid argument for: Time.between");
        assertError("domain /d; inst oblig o { subject /s; on Timer.at(); do x(); }",
                "Semantic error at line: 1: Wrong number of arguments for: Timer.at");
    }

    @Test
    public void incompatibleOperandsAreErrors() throws Exception {
        // The and operator joins a string with an integer, which the type check rejects.
        assertError("domain /d; inst oblig o { subject /s; on e; do x(); when \"a\" and 1; }",
                "Semantic error at line: 1: Incompatible Types for: and");
    }

    @Test
    public void instantiationsMustGiveEveryParameter() throws Exception {
        assertError("domain /d; type auth+ T(subject s) { target /t; action m; }\ninst auth+ i = T();",
                "Semantic error at line: 2: Wrong number of parameters for: T");
    }

    @Test
    public void instantiationsMustGiveParametersOfTheirType() throws Exception {
        // The message names the formal parameter whose value has the wrong type: a string for int
        // n, then an integer for target t.
        assertError("domain /d; type auth+ T(subject s, int n) { target /t; action m; }\ninst auth+ i = T(/staff, \"7\");",
                "Semantic error at line: 2: Incompatible Types for: n");
        assertError("domain /d; type auth+ T(subject s, target t) { action m; }\ninst auth+ i = T(/staff, 7);",
                "Semantic error at line: 2: Incompatible Types for: t");
    }

    @Test
    public void unsupportedOperatorsAreErrors() throws Exception {
        // A + between two integer literals in an action argument is rejected, rather than folded
        // as the constants above are.
        assertError("domain /d; inst oblig o { subject /s; on e; do x(1 + 2); }",
                "Semantic error at line: 1: Operator not supported: +");
    }
}
