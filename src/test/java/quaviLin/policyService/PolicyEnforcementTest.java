/*
 * Starts the servers once for all the tests: the test servers, policies compiled from enforce.p,
 * the policy service in this JVM, the printer1 target, and the enforcer PMC in its own JVM. Each
 * test starts policies into that PMC, sends events through NamedEvent in separate JVMs, and reads
 * printer1's message browser. Policies and messages build up across tests, so each test looks for
 * its own parameter value, such as bob, dave or fred. ProducersTest reuses startServers,
 * stopServers, start and targetShows.
 */
package quaviLin.policyService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static cyreLia.configuration.ConfigManagerTest.find;

import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.rmi.Naming;
import java.util.Arrays;
import java.util.Vector;

import org.apache.directory.api.util.FileUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import quaviLin.ControlObject;
import quaviLin.ControlObjectException;
import quaviLin.TestServers;
import quaviLin.ponderMC.PonderMC;
import quaviLin.ponderMC.policyObjects.constraints.TimeConstraintEval;

import testTargets.MsgBrowser;
import testTargets.Starter;

import cyreLia.utilities.policy.ObligInfo;

/**
 * Policies compiled with -O -S, started through the policy service as the management console
 * starts them, enforced by a PMC running in a JVM and folder of its own on a test target's
 * methods, for events sent with NamedEvent (needs a display).
 */
public class PolicyEnforcementTest {

	private static final String PMC = "/System/Admins/SecAdmins/enforcer";

	private static File pmcDir;
	private static Process pmcProcess;
	private static LocalPolicyService policyService;

	@BeforeClass
	public static void startServers() throws Exception {
		TestServers.start();
		PolicyStoreTest.compile("PonderC", "enforce.p");
		// Port 0 is passed to the policy service, whose frames stopServers later disposes.
		new PolicyServerStarter(0);
		// The target printer1 in /Employees/Admin starts with the status "idle", which the
		// constraint test compares with the PMC's id.
		new Starter("printer1", "/Employees/Admin", "idle");
		pmcDir = Files.createTempDirectory("pmc").toFile();
		pmcProcess = TestServers.run(pmcDir, "quaviLin.ponderMC.PonderMCimpl", "enforcer", "/System/Admins/SecAdmins");
		// Waits up to about 20 s for the PMC to be bound; no assertion follows.
		for (int i = 0; i < 100 && !Arrays.toString(Naming.list("//localhost/")).contains("/enforcer"); i++)
			Thread.sleep(200);
		policyService = new LocalPolicyService();
	}

	@AfterClass
	public static void stopServers() throws Exception {
		// Waits for the PMC process to end before the registry names are unbound in
		// TestServers.stop.
		pmcProcess.destroy();
		pmcProcess.waitFor();
		for (Frame frame : Frame.getFrames())
			if (frame.getTitle().startsWith("printer1") || frame.getTitle().startsWith("Ponder Policy Service"))
				frame.dispose();
		TestServers.stop();
		FileUtils.deleteDirectory(pmcDir);
	}

	/**
	 * Starting, loading and enabling happen in this order; the refusals tested below show that
	 * loading twice, or unloading an enabled policy, is refused.
	 */
	public static ControlObject start(String name, String domain) throws Exception {
		ControlObject co = policyService.startPolicy(name, domain);
		co.load();
		co.enable();
		return co;
	}

	/**
	 * Returns "" when the load or unload succeeds, or else the refusal's message.
	 */
	private static String refusal(ControlObject co, boolean load) throws Exception {
		try {
			if (load)
				co.load();
			else
				co.unload();
			return "";
		} catch (ControlObjectException e) {
			return e.getMessage();
		}
	}

	private static void send(String... event) throws Exception {
		File dir = Files.createTempDirectory("event").toFile();
		// Each event comes from a new JVM that must exit with 0; its temporary folder is deleted
		// afterwards.
		assertEquals(0, TestServers.run(dir, "quaviLin.eventService.producers.NamedEvent", event).waitFor());
		FileUtils.deleteDirectory(dir);
	}

	/** The target's messages once one holds the text, or after ten seconds. */
	public static String targetShows(String text) throws Exception {
		String messages = "";
		// Sleeps before each read, up to 50 times 200 ms, about 10 s. It returns the last text
		// read, so a failing assertion shows it.
		for (int i = 0; i < 50 && !messages.contains(text); i++) {
			Thread.sleep(200);
			for (Frame frame : Frame.getFrames())
				if (frame.getTitle().startsWith("printer1"))
					messages = ((MsgBrowser) find(frame, MsgBrowser.class).get(0)).getText();
		}
		return messages;
	}

	private static String obligations() throws Exception {
		String list = "";
		// One read with no polling; each entry adds " name:status", giving for example "
		// lockOut:Enabled".
		Vector obligs = ((PonderMC) Naming.lookup("//localhost/enforcer")).getObligsInfo();
		for (int i = 0; i < obligs.size(); i++)
			list += " " + ((ObligInfo) obligs.get(i)).getName() + ":" + ((ObligInfo) obligs.get(i)).getStatus();
		return list;
	}

	@Test
	public void anEnabledObligationActsOnItsTargetWithTheEventsParameter() throws Exception {
		ControlObject co = start("lockOut", "/Private/Policies/Obligs");
		assertTrue(obligations(), obligations().contains("lockOut:Enabled"));
		// The policy is already loaded and enabled here, so both calls must be refused with these
		// messages.
		assertEquals("Policy is already Loaded!", refusal(co, true));
		assertEquals("Policy is Enabled cannot unload from the pmcs!", refusal(co, false));

		send("badLogin", "parameter1", "string", "bob");
		assertTrue(targetShows("bob"), targetShows("bob").contains("Disable user with id: bob"));

		co.disable();
		co.unload();
		assertEquals(1000, co.getStatus());
		assertFalse(obligations(), obligations().contains("lockOut"));

		policyService.stopPolicy("/Private/Policies/Obligs/lockOut");
		assertFalse(Arrays.toString(Naming.list("//localhost/")).contains("lockout"));
	}

	@Test
	public void aRefrainBlocksTheActionItNamesAndACompositeEventFiresInOrder() throws Exception {
		start("noReset", "/Private/Policies/Refrains");
		start("resetOnAlarm", "/Private/Policies/Obligs");
		start("paperThenPower", "/Private/Policies/Obligs");

		// the second action of the sequence runs after the refused first one
		send("alarm");
		assertTrue(targetShows("Print a Test page").contains("Print a Test page"));
		assertFalse(targetShows("Print a Test page").contains("Reset Printer"));

		// no policy registers for this name; powerOn before paperIn does not fire
		send("paperOut", "parameter1", "string", "zed");
		send("powerOn");
		send("paperIn", "parameter1", "string", "dave");
		send("powerOn");
		String messages = targetShows("dave");
		assertTrue(messages, messages.contains("Disable user with id: dave"));
		assertFalse(messages, messages.contains("zed"));
	}

	@Test
	public void twoMethodResultsInAConstraintAreComparedByTheirText() throws Exception {
		start("statusIsId", "/Private/Policies/Obligs");
		start("statusIsNotId", "/Private/Policies/Obligs");

		// the target's status "idle" is not the PMC's id: = does not fire, <> does
		send("statusCheck", "parameter1", "string", "erin");
		send("statusRecheck", "parameter1", "string", "fred");
		assertTrue(targetShows("fred").contains("Disable user with id: fred"));
		assertFalse(targetShows("fred"), targetShows("fred").contains("erin"));
	}

	@Test
	public void aConcurrentActionWhoseFinishedBranchSucceededSkipsItsFallback() throws Exception {
		start("eitherThenFallback", "/Private/Policies/Obligs");

		// the log dialog stays open, so that branch is still running when the other one ends
		send("quickOrSlow");
		String messages = targetShows("after");
		assertTrue(messages, messages.contains("Disable user with id: quick"));
		assertFalse(messages, messages.contains("fallback"));
	}

	@Test
	public void aStartedRolePutsItsObligationsIntoTheSubjectsPmc() throws Exception {
		ControlObject role = policyService.startRole("Operator", "/Private/Comp/Roles");
		// Loading and enabling the role must put its obligation nightly into the enforcer PMC
		// before the shutdown event is sent.
		role.load();
		role.enable();
		assertTrue(obligations(), obligations().contains("nightly:Enabled"));

		send("shutdown");
		assertTrue(targetShows("nightly").contains("Send mail msg: nightly report to: ops"));
	}

	@Test
	public void aDateAndTimeBoundIsComparedDateFirst() {
		// A bound whose date is long past counts as passed even at 23:59:59. One far ahead counts
		// as not reached even at 00:00:00, because the date decides before the time.
		TimeConstraintEval eval = new TimeConstraintEval();
		assertTrue(eval.after("01:01:2000", "23:59:59"));
		assertTrue(eval.before("01:01:2999", "00:00:00"));
	}
}
