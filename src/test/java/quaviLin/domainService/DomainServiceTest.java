/*
 * Brings up, in order, the test servers, the compiled domainService.p policies, the policy service
 * in this JVM, a PMC named reader1, and then the domain service, each program in its own folder.
 * It then starts one obligation and one role for all the tests to share. The service reacts to
 * directory changes on its own, so the tests poll with obligations, awaitCopy and awaitPolicy
 * instead of asserting at once. Every process and folder made here is recorded, and quit ends and
 * removes them only after checking that the service exited cleanly.
 */
package quaviLin.domainService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Frame;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.TreeSet;
import java.util.Vector;

import javax.naming.NameNotFoundException;
import javax.naming.directory.Attribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;

import org.apache.directory.api.util.FileUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import quaviLin.ControlObject;
import quaviLin.TestServers;
import quaviLin.UserProfileObject;
import quaviLin.Utils;
import quaviLin.policyService.LocalPolicyService;
import quaviLin.policyService.PolicyServerStarter;
import quaviLin.ponderMC.PonderMC;

import cyreLia.utilities.policy.ObligInfo;
import cyreLia.utilities.testData.Reference;

/**
 * The domain service (DomainServerStarter) run in a JVM of its own, with the policy service, an
 * obligation and a role of domainService.p started on a PMC in /Staff/Readers, and PMCs in JVMs
 * and folders of their own (needs a display). Quitting it at the end must leave no copy of the
 * tree.
 */
public class DomainServiceTest {

	/**
	 * Every process started through run; quit destroys each one and waits for it to end.
	 */
	private static Vector processes = new Vector();
	/**
	 * Temporary folders made by folder(); quit deletes them after the processes that write into
	 * them have ended.
	 */
	private static Vector folders = new Vector();
	private static Process service;
	/**
	 * The service's output up to the moment its name was bound, read once in start.
	 */
	private static String startLog;
	private static DirContext ctx;
	/**
	 * Client for the domain service, used by awaitPolicy and by the reference test.
	 */
	private static LocalDomainService domains = new LocalDomainService();
	private static LocalPolicyService policyService;

	/**
	 * A new folder for each program keeps each out.log and its working files apart.
	 */
	private static File folder() throws Exception {
		File dir = Files.createTempDirectory("domainService").toFile();
		folders.add(dir);
		return dir;
	}

	/** Runs a program in the folder, and waits until its name is bound. */
	private static Process run(File dir, String bound, String main, String... args) throws Exception {
		Process process = TestServers.run(dir, main, args);
		processes.add(process);
		// Arrays.toString joins all bound names so one contains check covers them. Polling every
		// 200 ms, the test fails if the process dies or after 300 rounds, about 60 s.
		for (int i = 0; !Arrays.toString(Naming.list("//localhost/")).contains("/" + bound); i++) {
			assertTrue(bound + " ended or was not bound", process.isAlive() && i < 300);
			Thread.sleep(200);
		}
		return process;
	}

	@BeforeClass
	public static void start() throws Exception {
		TestServers.start();
		File dir = folder();
		InputStream in = ClassLoader.getSystemResourceAsStream("directory/domainService.p");
		// Copied into the folder because PonderC is run there and given the bare file name; it
		// must exit with 0.
		Files.copy(in, new File(dir, "domainService.p").toPath());
		in.close();
		assertEquals(0, TestServers.run(dir, "PonderC", "domainService.p", "-O", "-S").waitFor());

		// The policy service runs inside this JVM, so its frames are disposed in quit.
		new PolicyServerStarter(0);
		// The PMC reader1 is bound before the domain service is started.
		run(folder(), "reader1", "quaviLin.ponderMC.PonderMCimpl", "reader1", "/Staff/Readers");
		dir = folder();
		service = run(dir, "DomainService", "quaviLin.domainService.DomainServerStarter");
		// Read right after binding, so the test for exceptions sees only the service's start-up
		// output.
		startLog = new String(Files.readAllBytes(new File(dir, "out.log").toPath()));
		ctx = Utils.getInitDirContext();
		policyService = new LocalPolicyService();
		// The obligation and role are loaded and enabled once, before any test; the obligation
		// names the tests expect include watchReaders.
		ControlObject oblig = policyService.startPolicy("watchReaders", "/Private/Policies/Obligs");
		oblig.load();
		oblig.enable();
		ControlObject role = policyService.startRole("Reviewer", "/Private/Comp/Roles");
		role.load();
		role.enable();
	}

	@AfterClass
	public static void quit() throws Exception {
		try {
			((DomainServiceRI) Naming.lookup("//localhost/DomainService")).quit();
		} catch (RemoteException e) {
			// it exits before it answers
		}
		// Passing means the service exited with 0 and the lookup then threw NameNotFoundException.
		// A lookup that succeeds reaches fail.
		try {
			assertEquals(0, service.waitFor());
			ctx.lookup("cn=University_COPY");
			fail("quit left the copy of the tree");
		} catch (NameNotFoundException e) {
		} finally {
			// Runs even when the checks above fail, so no PMC process or temporary folder outlives
			// the class.
			for (int i = 0; i < processes.size(); i++) {
				((Process) processes.get(i)).destroy();
				((Process) processes.get(i)).waitFor();
			}
			for (Frame frame : Frame.getFrames())
				if (frame.getTitle().startsWith("Ponder Policy Service"))
					frame.dispose();
			TestServers.stop();
			for (int i = 0; i < folders.size(); i++)
				FileUtils.deleteDirectory((File) folders.get(i));
		}
	}

	/** The PMC's obligations, by name, once they are as expected or after twenty seconds. */
	private static String obligations(String pmc, String expected) throws Exception {
		String list = "";
		// Polls up to 100 times, 200 ms apart, about 20 s, with no sleep before the first read.
		// The TreeSet sorts the entries, so {watchReaders:Enabled, review:Enabled} gives
		// "review:Enabled watchReaders:Enabled" in any order. The last list is returned so a
		// mismatch shows it.
		for (int i = 0; i < 100 && !list.equals(expected); i++) {
			if (i > 0)
				Thread.sleep(200);
			Vector obligs = ((PonderMC) Naming.lookup("//localhost/" + pmc)).getObligsInfo();
			TreeSet names = new TreeSet();
			for (int j = 0; j < obligs.size(); j++)
				names.add(((ObligInfo) obligs.get(j)).getName() + ":" + ((ObligInfo) obligs.get(j)).getStatus());
			list = String.join(" ", names);
		}
		return list;
	}

	@Test
	public void theTreeIsCopiedAndEveryListenerRegistered() throws Exception {
		// The copy of the HoD reference still points at the original tree, not at a _COPY name.
		assertEquals("cn=HoD,cn=Staff,cn=University", ctx.getAttributes("cn=HoD,cn=Professors,cn=Staff,cn=University_COPY")
			.get("actualObjectReference").get());
		assertFalse(startLog, startLog.contains("Exception"));
	}

	@Test
	public void aPmcStartedInADomainGetsItsPoliciesEnabled() throws Exception {
		// Started after the domain service, so reader2's entry arrives while the service is
		// already listening.
		run(folder(), "reader2", "quaviLin.ponderMC.PonderMCimpl", "reader2", "/Staff/Readers");
		assertEquals("review:Enabled watchReaders:Enabled", obligations("reader2", "review:Enabled watchReaders:Enabled"));
		// the service copies the PMC's entry last: a quit before it would leave that copy behind
		awaitCopy("cn=reader2,cn=Readers,cn=Staff,cn=University");
	}

	@Test
	public void aUsersPmcHoldsTheRolesPoliciesWhileTheRoleIsActive() throws Exception {
		String urd = "/Private/URD/carol";
		policyService.createNewUser(urd, "carol", "");
		run(folder(), "carolPmc", "quaviLin.ponderMC.PonderMCimpl", "carolPmc", urd);
		// Each call returns the updated profile, which is passed on to the next call; deactivation
		// must empty the PMC's obligations.
		UserProfileObject user = policyService.assignUserToDomain(urd, "carolPmc", "/Staff/Lecturers", null);
		user = policyService.assignRoleForUser(urd, "/Private/Comp/Roles/Reviewer", "/Staff/Lecturers", user);
		user = policyService.activateRoleForUser(urd, "/Private/Comp/Roles/Reviewer", user);
		assertEquals("review:Enabled watchReaders:Enabled", obligations("carolPmc", "review:Enabled watchReaders:Enabled"));
		policyService.deactivateRoleForUser(urd, "/Private/Comp/Roles/Reviewer", user);
		assertEquals("", obligations("carolPmc", ""));
	}

	@Test
	public void aChangeToAPmcEntryReachesItsCopy() throws Exception {
		String pmc = "cn=reader1,cn=Readers,cn=Staff,cn=University";
		// Waits for the copy first, so the change made next is what the test watches being passed
		// on.
		awaitCopy(pmc);
		ctx.modifyAttributes(pmc, DirContext.REPLACE_ATTRIBUTE, new BasicAttributes("description", "moved to shelf 4"));
		Attribute copied = null;
		// Polls up to 100 times, 100 ms apart, about 10 s; copied stays null while the copy has no
		// description.
		for (int i = 0; i < 100 && (copied == null || !copied.contains("moved to shelf 4")); i++) {
			Thread.sleep(100);
			copied = ctx.getAttributes(pmc + "_COPY").get("description");
		}
		assertEquals("moved to shelf 4", copied == null ? null : copied.get());
	}

	/** Waits until the service has copied the entry, the last thing it does on an entry's arrival. */
	private static void awaitCopy(String dn) throws Exception {
		// Gives up quietly after about 10 s; the caller's later steps then fail instead.
		for (int i = 0; i < 100; i++) {
			try {
				ctx.getAttributes(dn + "_COPY");
				return;
			} catch (NameNotFoundException e) {
				Thread.sleep(100);
			}
		}
	}

	private static void awaitPolicy(String domain, String policy, boolean applied) throws Exception {
		// Polls about 10 s for the policy's presence to match applied, then asserts it once.
		for (int i = 0; i < 100 && domains.getAppliedPolicies(domain).contains(policy) != applied; i++) {
			Thread.sleep(100);
		}
		assertEquals(applied, domains.getAppliedPolicies(domain).contains(policy));
	}

	@Test
	public void aReferencedDomainTakesOnTheParentsPoliciesUntilTheReferenceGoes() throws Exception {
		String policy = "cn=P,cn=Students,cn=University";
		// The policy is put on Students, and the reference Printing under Students points at
		// Printers, so Printers must take on the policy. Removing the reference must take it off
		// again.
		domains.addPolicyForDomain("cn=Students,cn=University", policy);
		new Reference("Printing", ctx, "cn=Students,cn=University", "cn=Printers,cn=System,cn=University");
		awaitPolicy("cn=Printers,cn=System,cn=University", policy, true);
		// the service copies the reference after applying the policies, and its removal reads the copy
		awaitCopy("cn=Printing,cn=Students,cn=University");
		ctx.destroySubcontext("cn=Printing,cn=Students,cn=University");
		awaitPolicy("cn=Printers,cn=System,cn=University", policy, false);
		domains.removePolicyForDomain("cn=Students,cn=University", policy);
	}
}
