/*
 * Runs PolicyPriorityAnalyzer end to end. A test directory is started and given member objects,
 * and the example policies plus a type are compiled and stored in a policy domain of their own.
 * Each test then analyses that domain with priority rules and reads the rows of the results
 * windows the analysis opens. Setup order matters: the objects are placed and the domain created
 * before compile stores into it. Each test's windows are disposed afterwards so that rows sees
 * only the current ones. Parse errors are checked through PriorityParser directly, and one test
 * follows a directory reference.
 */
package cyreLia.analyzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.swing.JTable;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import cyreLia.analyzer.gui.ResultsWindow;
import cyreLia.codeGen.javaCodeGen.JavaCodeGenerator;
import cyreLia.compiler.Compiler;
import quaviLin.domainService.TestDirectory;

/**
 * The analyzer over the directory with the University tree: examples/conflicts.p with a policy
 * type added, stored as PonderC -O -S stores it in a policy domain of the test's own (the other
 * tests store in Auths), ranked by priority files. Needs a display.
 */
public class PolicyPriorityAnalyzerTest {

	/**
	 * This policy type is appended to the example's source and is compiled and stored with it,
	 * which is why NoAccess is among the generated files.
	 */
	public static final String TYPE = "\ntype auth- NoAccess(subject s) {\n  target /System/Data/StudentRec;\n  action read;\n}\n";
	private static final String EXAMPLE = "/Private/Policies/Auths";
	private static final String OWN = "/Private/Policies/Analysed";
	private static final String PHD = OWN + "/phdRead";
	private static final String NO = OWN + "/studentsNoRead";
	/**
	 * These are the classes that compiling this source writes to the working directory; they are
	 * deleted after the class runs.
	 */
	private static final String[] GENERATED = {"phdRead", "studentsNoRead", "studentsWrite", "NoAccess"};
	/**
	 * The flag is set once the objects exist, so later calls, from this class or from others,
	 * return at once instead of creating the entries again.
	 */
	private static boolean placed;

	/**
	 * The directory, with an object in /Students/PhD and one in /System/Data/StudentRec: the
	 * analyzer compares the members of domains, not the domains.
	 */
	public static synchronized void placeObjects() throws Exception {
		if (placed)
			return;
		TestDirectory.start();
		for (String dn : new String[] {"cn=bob,cn=PhD,cn=Students", "cn=records,cn=StudentRec,cn=Data,cn=System"}) {
			// The attribute ids are case-insensitive, and each object gets its four object classes
			// as one multi-valued attribute.
			Attributes attrs = new BasicAttributes(true);
			Attribute classes = new BasicAttribute("objectClass");
			for (String c : new String[] {"top", "device", "ldapObject", "managedObject"})
				classes.add(c);
			attrs.put(classes);
			// The names are relative to the domain root, so the objects land in /Students/PhD and
			// /System/Data/StudentRec.
			Domain_util.ctx.createSubcontext(dn + "," + Domain_util.root, attrs);
		}
		placed = true;
	}

	private static String example(String file) throws Exception {
		// The example stores its policies in Auths. Rewriting that path in the source and in the
		// priority file moves both to this test's own domain.
		return Files.readString(Path.of("examples", file)).replace(EXAMPLE, OWN);
	}

	/** The example's policies with a type, stored in the directory. */
	@BeforeClass
	public static void store() throws Exception {
		placeObjects();
		// The Analysed domain is created under Policies before the compile, so the stored policies
		// go into it.
		new cyreLia.utilities.testData.Domain("Analysed", Domain_util.ctx, "cn=Policies,cn=Private," + Domain_util.root, null);
		Compiler compiler = new Compiler(new PrintStream(OutputStream.nullOutputStream()));
		compiler.addCodeGenerator(new JavaCodeGenerator(), 0);
		// Online mode with the code store enabled makes compile write each policy into the
		// directory under OWN.
		compiler.setOfflineMode(false);
		compiler.setCodeStoreEnabled(true);
		compiler.compile(new ByteArrayInputStream((example("conflicts.p") + TYPE).getBytes()));
	}

	@AfterClass
	public static void deleteGenerated() {
		for (String name : GENERATED) {
			new File(name + ".java").delete();
			new File(name + ".class").delete();
		}
		new File("compilerDebug.txt").delete();
	}

	@After
	public void closeWindows() {
		closeResults();
	}

	public static void closeResults() {
		for (Frame f : Frame.getFrames())
			if (f instanceof ResultsWindow)
				f.dispose();
	}

	/** The rows of the shown results window with this title, cells joined by "|", sorted. */
	public static List<String> rows(String title) {
		// Only displayable windows count, because disposed frames can still be listed by
		// Frame.getFrames. If no window matches, null is returned and the caller's assert fails.
		for (Frame f : Frame.getFrames())
			if (f instanceof ResultsWindow && f.isDisplayable() && f.getTitle().equals(title)) {
				JTable table = table(f);
				List<String> rows = new ArrayList<>();
				for (int r = 0; r < table.getRowCount(); r++) {
					List<String> cells = new ArrayList<>();
					for (int c = 0; c < table.getColumnCount(); c++) {
						Object v = table.getValueAt(r, c);
						// Array cells, such as a policy's list of conflicting policies, print as
						// [a, b]; other cells are trimmed.
						cells.add(v instanceof Object[] ? Arrays.toString((Object[]) v) : v.toString().trim());
					}
					rows.add(String.join("|", cells));
				}
				// Sorting makes the comparison independent of the order the table shows its rows
				// in.
				Collections.sort(rows);
				return rows;
			}
		return null;
	}

	private static JTable table(Container c) {
		for (Component child : c.getComponents()) {
			// This searches the nested containers depth-first and returns the first JTable it
			// finds.
			JTable t = child instanceof JTable ? (JTable) child : child instanceof Container ? table((Container) child) : null;
			if (t != null)
				return t;
		}
		return null;
	}

	private static void analyse(String rules) throws Exception {
		new PolicyPriorityAnalyzer(new PrintStream(OutputStream.nullOutputStream()))
			.startAnalysis(OWN, true, new ByteArrayInputStream(rules.getBytes()));
	}

	@Test
	public void storedPoliciesAreRankedByTheExamplePriorityFile() throws Exception {
		analyse(example("priority.txt"));
		// Each policy conflicts with the other, and the example's priority file makes phdRead
		// override studentsNoRead.
		assertEquals(List.of(PHD + "|[" + NO + "]", NO + "|[" + PHD + "]"), rows("Conflict Evaluation"));
		assertEquals(List.of(PHD + "|overrides|" + NO, NO + "|is overriden by|" + PHD), rows("Priority Evaluation"));
	}

	@Test
	public void rulesForBothOrNeitherLeaveThePriorityUndeterminedOrUndefined() throws Exception {
		// getType is read from the stored policy, policyIsType from its directory entry
		analyse("set A = " + OWN + ";\nA -> forall(p, q | p.getType > 0 implies p.overrides(q));");
		// Both stored policies satisfy the condition, so each would override the other, and the
		// analyzer reports the priority as undetermined in both directions.
		assertEquals(List.of(PHD + "|has undetermined prioriy against|" + NO, NO + "|has undetermined prioriy against|" + PHD),
			rows("Priority Evaluation"));
		// The first window is closed so that rows reads the second analysis, whose window has the
		// same title.
		closeResults();
		analyse("set A = " + OWN + ";\nA -> forall(p, q | p.policyIsType = \"true\" implies p.overrides(q));");
		// Neither policy satisfies this condition, so the rule orders neither and the priority is
		// undefined.
		assertEquals(List.of(PHD + "|undefined|" + NO, NO + "|undefined|" + PHD), rows("Priority Evaluation"));
	}

	private static void assertRefused(String message, String rules) {
		try {
			// builtpriorities must throw MyException; reaching fail means the rules were accepted.
			new PriorityParser(new PrintStream(OutputStream.nullOutputStream())).builtpriorities(new ByteArrayInputStream(rules.getBytes()));
			fail(rules);
		} catch (MyException e) {
			assertEquals(message, e.getMessage());
		}
	}

	@Test
	public void undefinedSetsSyntaxErrorsAndOverlappingRegionsAreReported() {
		String rule = "forall(p, q | p.moreSpecific(q) implies p.overrides(q)";
		// The rule uses B, but only A is defined.
		assertRefused("Syntax Error - Unmatched DSE B in priority rule no1", "set A = " + OWN + ";\nB -> " + rule + ");");
		assertRefused("[2,60] expecting: ')'", "set A = " + OWN + ";\nA -> " + rule + ";");
		// /Private/Policies contains Analysed, so the two sets overlap.
		assertRefused("Syntax Error - Regions A and B overlap", "set A = /Private/Policies;\nset B = " + OWN + ";");
	}

	@Test
	public void referencesAreFollowedToTheObjectTheyName() throws Exception {
		// CreateUniversityDS's HoD reference under Professors names the HoD domain below o=ponder
		AbstractManagedObject target = Domain_util.follow_ref(
			new ReferenceManagedObject("cn=HoD,cn=Professors,cn=Staff," + Domain_util.root, "objecttype"), "objecttype");
		assertTrue(target instanceof DomainManagedObject);
		assertEquals("cn=HoD,cn=Staff," + Domain_util.root, target.description);
	}
}
