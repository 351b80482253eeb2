/*
 * Runs the PonderC command-line programs in child JVMs that share the test's class path, each
 * working in a fresh temporary folder, and checks their combined output and the files left there.
 * The generated classes are loaded through a class loader over that folder, instantiated, and
 * checked against the policy interface. The cases cover the Java generator, no generator,
 * parse-only mode, a semantic error, and generators named by class.
 */
package cyreLia.compiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import cyreLia.compiler.codeGen.interfaces.BasicPolicyI;
import cyreLia.compiler.codeGen.policyObjects.SubjectTarget;

/**
 * The two PonderC programs, run as users run them: each in its own JVM whose
 * working directory is a temporary folder, where the generated files go.
 */
public class PonderCTest {

    /**
     * The paths are absolute because the child process runs in the temporary folder, where
     * relative paths would not resolve.
     */
    private static final String POLICIES = new File("src/test/resources/cyreLia/compiler/campus.p").getAbsolutePath();
    private static final String UNDEFINED = new File("src/test/resources/cyreLia/compiler/undefined.p").getAbsolutePath();

    /**
     * These are the classes the campus source must yield, each written as its own .java and .class
     * file.
     */
    private static final String[] GENERATED = { "alarm", "quiet", "enter", "noEnter", "Access" };

    @Rule
    public TemporaryFolder work = new TemporaryFolder();

    private String run(String mainClass, String... args) throws Exception {
        List<String> command = new ArrayList<String>(Arrays.asList(
                System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), mainClass));
        command.addAll(Arrays.asList(args));
        // Standard error is merged into the captured output, so error messages reach the asserts
        // and the unread stream cannot stall the child.
        Process process = new ProcessBuilder(command).directory(work.getRoot()).redirectErrorStream(true).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = process.getInputStream();
        byte[] buffer = new byte[8192];
        // All output is read until end of stream before waitFor, so the child never blocks on a
        // full pipe.
        for (int n; (n = in.read(buffer)) > 0;) {
            out.write(buffer, 0, n);
        }
        process.waitFor();
        return out.toString();
    }

    private void assertGeneratedClassesLoad() throws Exception {
        // The test's own loader is the parent, so the generated classes share the test's
        // BasicPolicyI and SubjectTarget, and the isAssignableFrom checks and the cast hold.
        URLClassLoader loader = new URLClassLoader(new URL[] { work.getRoot().toURI().toURL() },
                getClass().getClassLoader());
        for (String name : GENERATED) {
            assertTrue(name + ".java", new File(work.getRoot(), name + ".java").exists());
            assertTrue(name + ".class", new File(work.getRoot(), name + ".class").exists());
            assertTrue(BasicPolicyI.class.isAssignableFrom(loader.loadClass(name)));
        }
        // alarm is built with its no-argument constructor, and its subject and target domains come
        // from campus.p.
        BasicPolicyI alarm = (BasicPolicyI) loader.loadClass("alarm").getDeclaredConstructor().newInstance();
        assertEquals("/guards", alarm.getSubject().getString());
        assertEquals("/rooms", alarm.getTarget().getString());
        assertEquals(1002, alarm.getType());
        // a type's constructor takes the instance name and its formal parameters
        assertEquals(Arrays.asList(String.class, SubjectTarget.class, SubjectTarget.class, int.class),
                Arrays.asList(loader.loadClass("Access").getConstructors()[0].getParameterTypes()));
        loader.close();
    }

    @Test
    public void defaultPackagePonderCCompilesEveryPolicyToLoadableClasses() throws Exception {
        String out = run("PonderC", POLICIES);
        assertTrue(out, out.contains("Semantic Analyser: No Errors Found"));
        assertTrue(out, out.contains("Compiling done"));
        assertGeneratedClassesLoad();
    }

    @Test
    public void ponderCWithJavaGeneratorCompilesEveryPolicy() throws Exception {
        // -J selects the Java generator, whose output must load just like the default-package
        // program's.
        String out = run("cyreLia.compiler.PonderC", POLICIES, "-J");
        assertTrue(out, out.contains("Compiling done"));
        assertGeneratedClassesLoad();
    }

    @Test
    public void ponderCWithoutGeneratorStopsAfterChecking() throws Exception {
        String out = run("cyreLia.compiler.PonderC", POLICIES);
        assertTrue(out, out.contains("Semantic Analyser: No Errors Found"));
        assertTrue(out, out.contains("No Code Generator Set"));
        // Without a generator, the run ends after checking and writes no file.
        assertFalse(new File(work.getRoot(), "alarm.java").exists());
    }

    @Test
    public void parseOnlyRunsNoSemanticPass() throws Exception {
        // -P stops after parsing, so the undefined name in undefined.p goes unreported and no
        // semantic line appears.
        String out = run("cyreLia.compiler.PonderC", UNDEFINED, "-P");
        assertTrue(out, out.contains("Parsing done"));
        assertFalse(out, out.contains("Semantic"));
    }

    @Test
    public void semanticErrorIsReportedWithItsLine() throws Exception {
        String out = run("PonderC", UNDEFINED);
        assertTrue(out, out.contains("error: Semantic error at line: 7: Undefined Name: level"));
        // Once the semantic error is reported, broken.java is not written.
        assertFalse(new File(work.getRoot(), "broken.java").exists());
    }

    @Test
    public void codeGeneratorIsLoadedByName() throws Exception {
        // -CG names a generator class that is loaded at run time; its own printed lines show that
        // it received the compiled policies.
        String out = run("PonderC", POLICIES, "-CG", "cyreLia.codeGen.javaCodeGen.AccessControlCodeGenerator");
        assertTrue(out, out.contains("Added CodeGenerator: cyreLia.codeGen.javaCodeGen.AccessControlCodeGenerator"));
        assertTrue(out, out.contains("AccessControlCodeGenerator Received CodeIterator"));
        assertTrue(out, out.contains("Negative Authorisation policy Found: noEnter"));
        assertTrue(out, out.contains("CompositePolicy Found."));
    }

    @Test
    public void unknownCodeGeneratorEndsWithUsage() throws Exception {
        // An unknown generator class ends the run with the usage text.
        String out = run("PonderC", POLICIES, "-CG", "no.such.Generator");
        assertTrue(out, out.contains("Could not find the given CodeGenerator Class"));
        assertTrue(out, out.contains("Usage:"));
    }
}
