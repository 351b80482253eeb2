/*
 * Checks what the policy compiler stores in the test directory, by running it as two child JVMs
 * and reading the results back. compileAndStore starts the directory, compiles both resource files
 * and only then creates the LocalPolicyService, so every test reads finished entries. The tests
 * then check several things: policy names listed under /Private through Utils, a domain attribute,
 * a policy's source and the class behind its compiled object, a type instance that shares its
 * type's class bytes, and a store into a missing domain. The second compile needs the type stored
 * by the first, so the order of the two calls matters.
 */
package quaviLin.policyService;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Vector;

import javax.naming.NameNotFoundException;

import org.apache.directory.api.util.FileUtils;
import org.junit.BeforeClass;
import org.junit.Test;

import quaviLin.PolicyClassLoader;
import quaviLin.Utils;
import quaviLin.domainService.TestDirectory;

import cyreLia.compiler.codeGen.interfaces.BasicPolicyI;
import cyreLia.compiler.codeGen.interfaces.CompositeObligActionI;
import cyreLia.compiler.codeGen.interfaces.ObligationI;
import cyreLia.compiler.codeGen.interfaces.SingleObligActionI;

/**
 * Compiles policy files with -O -S in a working directory of their own, each in a JVM of its
 * own, and reads the stored policies back from the directory.
 */
public class PolicyStoreTest {

	/**
	 * Shared by all tests and built after both compiles, so every read it makes sees the stored
	 * policies.
	 */
	private static LocalPolicyService policyService;

	@BeforeClass
	public static void compileAndStore() throws Exception {
		// The directory must be up before either compile, since each compile stores its policies
		// there.
		TestDirectory.start();
		compile("PonderC", "store.p");
		// the type's class is not in this working directory: it comes from the directory
		compile("cyreLia.compiler.PonderC", "instance.p", "-J");
		policyService = new LocalPolicyService();
	}

	/**
	 * Copies the named resource into a fresh temporary directory and runs program on it in a child
	 * JVM. The arguments are the file, the extra options, then -O -S. It waits, asserts exit code
	 * 0 and deletes the directory. A failing compile throws before the delete, so the directory
	 * keeps its compile.log.
	 */
	public static void compile(String program, String file, String... options) throws Exception {
		File dir = Files.createTempDirectory("ponder").toFile();
		// A missing resource gives null here, and the copy below then fails with an exception
		// rather than compiling nothing.
		InputStream in = ClassLoader.getSystemResourceAsStream("directory/" + file);
		Files.copy(in, new File(dir, file).toPath(), StandardCopyOption.REPLACE_EXISTING);
		in.close();
		Vector command = new Vector();
		command.add(System.getProperty("java.home") + "/bin/java");
		// Lets the JNDI LDAP provider in the child rebuild serialized Java objects read from
		// directory entries.
		command.add("-Dcom.sun.jndi.ldap.object.trustSerialData=true");
		command.add("-cp");
		// The child gets this JVM's class path, so both the unqualified PonderC and
		// cyreLia.compiler.PonderC resolve.
		command.add(System.getProperty("java.class.path"));
		command.add(program);
		command.add(file);
		// Extra options such as -J go after the file name and before -O -S.
		for (int i = 0; i < options.length; i++) {
			command.add(options[i]);
		}
		command.add("-O");
		command.add("-S");
		// The output goes to a file because nothing here reads the child's pipe, and a full pipe
		// could block the child before it exits.
		Process compiler = new ProcessBuilder(command).directory(dir)
			.redirectErrorStream(true).redirectOutput(new File(dir, "compile.log")).start();
		assertEquals(0, compiler.waitFor());
		FileUtils.deleteDirectory(dir);
	}

	@Test
	public void compiledPoliciesStandUnderTheirDomains() throws Exception {
		// Each element is an Object[] whose first item is the policy name.
		Vector policies = Utils.getPoliciesFromDomain("/Private");
		String names = "";
		for (int i = 0; i < policies.size(); i++) {
			names += " " + ((Object[]) policies.get(i))[0];
		}
		// The collected names are the failure message, so a missing policy shows what was found
		// instead.
		assertTrue(names, names.contains("loginFailure") && names.contains("noGossip")
			&& names.contains("readRecords") && names.contains("markWork") && names.contains("readMore"));
		// Reads the first value of the ponderPolicyType attribute on the Tutor role's entry.
		assertEquals("role", new Utils().getAttributes("/Private/Comp/Roles/Tutor").get("ponderPolicyType").get());
	}

	@Test
	public void retrievePolicyReturnsSourceAndClass() throws Exception {
		String source = policyService.retrievePolicy("loginFailure", "/Private/Policies/Obligs");
		assertTrue(source, source.contains("loginFailure") && source.contains("failedLogin"));
		BasicPolicyI policy = policyService.getPolicyEntry("loginFailure", "/Private/Policies/Obligs").getPolicyObject();
		assertEquals("loginFailure", policy.getClass().getName());
		assertTrue(policy.getClass().getClassLoader() instanceof PolicyClassLoader);
		// t.disable(userid) -> s.log(userid): the target's action, then the subject's
		CompositeObligActionI actions = (CompositeObligActionI) ((ObligationI) policy).getActions();
		assertEquals(1001, ((SingleObligActionI) actions.getLeftAction()).getType());
		assertEquals(1000, ((SingleObligActionI) actions.getRightAction()).getType());
		// an instance of a type: its constructor takes the actual parameters
		policy = policyService.getPolicyEntry("readRecords", "/Private/Policies/Auths").getPolicyObject();
		// The object's class is named after the type, not the instance; the instance's actual
		// parameters give the subject /System/Admins.
		assertEquals("RecordAccess", policy.getClass().getName());
		assertEquals("/System/Admins", policy.getSubject().getString());
	}

	@Test
	public void instanceTakesItsTypeClassFromTheDirectory() throws Exception {
		PolicyEntry type = policyService.getPolicyEntry("RecordAccess", "/Private/Policies/Auths");
		PolicyEntry instance = policyService.getPolicyEntry("readMore", "/Private/Policies/Auths");
		assertTrue(type.getIsType());
		// Equal byte arrays show that the instance entry holds the type's compiled class rather
		// than a class of its own.
		assertArrayEquals(type.getJavaBytes(), instance.getJavaBytes());
		assertEquals("/Staff", instance.getPolicyObject().getSubject().getString());
		// A fresh loader given the instance's bytes defines RecordAccess itself: loadClass answers
		// with a class whose loader is this one.
		PolicyClassLoader loader = new PolicyClassLoader();
		loader.setValues("RecordAccess", instance.getJavaBytes(), 0, instance.getJavaBytes().length);
		assertEquals(loader, loader.loadClass("RecordAccess").getClassLoader());
	}

	@Test(expected = NameNotFoundException.class)
	public void storingInADomainThatDoesNotExistFails() throws Exception {
		// No /Nowhere domain exists, so the store fails with the JNDI NameNotFoundException.
		policyService.storePolicy(new PolicyEntryType("lost", "/Nowhere", 1002), "lost", "/Nowhere");
	}
}
