/*
 * Checks the directory that TestDirectory starts: searches over the University tree,
 * persistent-search listeners, the administrator's password, a second server started on the port
 * in use, and a reference that loops back to its own domain. Every test works through one
 * DirContext that startDirectory binds once as the directory manager, and count searches with it.
 * Domains added here, such as Visitors and Guests, stay in the shared tree, so tests that count
 * entries use bases they do not touch.
 */
package quaviLin.domainService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.Hashtable;
import java.util.concurrent.TimeUnit;

import javax.naming.AuthenticationException;
import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.event.EventDirContext;
import javax.naming.event.NamespaceChangeListener;
import javax.naming.event.NamingEvent;
import javax.naming.event.NamingExceptionEvent;

import org.junit.BeforeClass;
import org.junit.Test;

import quaviLin.Utils;

import cyreLia.configuration.PropertiesManager;
import cyreLia.utilities.testData.Domain;
import cyreLia.utilities.testData.Reference;

public class DirectoryTest {

	/**
	 * Bound once in startDirectory and shared by all the tests and by count.
	 */
	private static DirContext ctx;

	@BeforeClass
	public static void startDirectory() throws Exception {
		// Runs only once per JVM, and before the settings are read, because it rewrites the
		// test-classes settings so that domainService.LDAP.port names the free port.
		TestDirectory.start();
		PropertiesManager settings = new PropertiesManager();
		ctx = new InitialDirContext(env(settings.getProperty("domainService.LDAP.port"),
			settings.getProperty("domainService.LDAP.dirManCredentials")));
	}

	/** Binding as the directory manager of the settings, at the port, with the password. */
	private static Hashtable env(Object port, String password) {
		// Each call builds a new environment, so the principal always comes from the settings and
		// only the port and password differ between callers.
		Hashtable env = new Hashtable();
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
		// Names used with the context are relative to o=ponder, so "cn=University" stands for
		// "cn=University,o=ponder".
		env.put(Context.PROVIDER_URL, "ldap://localhost:" + port + "/o=ponder");
		env.put(Context.SECURITY_AUTHENTICATION, "simple");
		env.put(Context.SECURITY_PRINCIPAL, new PropertiesManager().getProperty("domainService.LDAP.dirManName"));
		env.put(Context.SECURITY_CREDENTIALS, password);
		return env;
	}

	/**
	 * Counts every entry at or below base that matches the filter by walking the whole
	 * enumeration. Subtree scope includes the base itself, so a search based at a single new
	 * domain with the domainObject filter gives 1.
	 */
	private static int count(String base, String filter) throws Exception {
		SearchControls controls = new SearchControls();
		controls.setSearchScope(SearchControls.SUBTREE_SCOPE);
		NamingEnumeration results = ctx.search(base, filter, controls);
		int n = 0;
		while (results.hasMore()) {
			results.next();
			n++;
		}
		return n;
	}

	@Test
	public void universityTreeIsSearchable() throws Exception {
		// the System tree: 18 domains and the ColorOnFifth reference
		assertEquals(18, count("cn=System,cn=University", "(objectclass=domainObject)"));
		assertEquals(1, count("cn=System,cn=University", "(objectclass=objectReference)"));
		Attributes hod = ctx.getAttributes("cn=HoD,cn=Professors,cn=Staff,cn=University");
		// The HoD entry under Professors is a reference, and its attribute names the real HoD
		// entry under Staff.
		assertEquals("cn=HoD,cn=Staff,cn=University", hod.get("actualObjectReference").get());
	}

	@Test
	public void listenersHearNewDomains() throws Exception {
		// the domain service's listeners rest on the persistent-search control
		final StringBuffer added = new StringBuffer();
		// Looking up the empty name returns the context's own root as a new context, which the
		// JNDI LDAP provider makes an EventDirContext.
		EventDirContext events = (EventDirContext) ctx.lookup("");
		SearchControls controls = new SearchControls();
		controls.setSearchScope(SearchControls.SUBTREE_SCOPE);
		// The listener is registered with subtree scope, so any domain added below Students raises
		// objectAdded on the provider's event thread.
		events.addNamingListener("cn=Students,cn=University", "(objectclass=domainobject)", controls, new NamespaceChangeListener() {
			public void objectAdded(NamingEvent e) {
				// The listener thread and the waiting test thread share added as their monitor.
				synchronized (added) {
					added.append(e.getNewBinding().getName());
					added.notify();
				}
			}
			public void objectRemoved(NamingEvent e) {}
			public void objectRenamed(NamingEvent e) {}
			public void namingExceptionThrown(NamingExceptionEvent e) {}
		});
		// Gives the persistent search time to reach the server. Without the pause, the domain
		// could be added before the search is registered, and no event would come.
		Thread.sleep(200);
		// The lock is held from creation until wait releases it, so the listener's notify cannot
		// happen before the wait. If no event arrives within 5 s, added stays empty and the
		// assertion fails with that empty text.
		synchronized (added) {
			new Domain("Visitors", ctx, "cn=Students,cn=University", null);
			added.wait(5000);
		}
		events.close();
		assertTrue(added.toString(), added.toString().startsWith("cn=Visitors"));
	}

	@Test
	public void theAdministratorBindsWithThePasswordItIsGiven() throws Exception {
		// Starts a separate server on an unused loopback port, leaving the shared one alone.
		int port = TestDirectory.freePort();
		new LdapServerStarter("localhost", port, "o=ponder", "changed");
		new InitialDirContext(env(port, "changed")).close();
		try {
			// The shared server's password "secret" must be refused by this server with
			// AuthenticationException, so a successful bind fails the test.
			new InitialDirContext(env(port, "secret"));
			fail("the default password still binds");
		} catch (AuthenticationException e) {
		}
	}

	@Test
	public void aSecondServerOnTheSamePortEndsAndLeavesTheFirstOne() throws Exception {
		// the settings on the class path name the running server's port
		Process second = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
			System.getProperty("java.class.path"), LdapServerStarter.class.getName())
			.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		// The second server gets up to 60 s to give up. destroyForcibly then ends it if it has
		// hung, and the waitFor after it makes exitValue readable.
		boolean ended = second.waitFor(60, TimeUnit.SECONDS);
		second.destroyForcibly().waitFor();
		assertTrue("the second server did not end", ended);
		assertFalse(second.exitValue() == 0);
		String port = new PropertiesManager().getProperty("domainService.LDAP.port");
		// The running server keeps its working folder in the temp directory under a name that
		// holds its port. The folder must still contain partitions after the second server has
		// exited.
		File[] working = new File(System.getProperty("java.io.tmpdir")).listFiles(
			(dir, name) -> name.startsWith("server-work-ponder-" + port + "-"));
		assertTrue(working.length > 0 && new File(working[0], "partitions").isDirectory());
		// The first server must still accept writes; count on the new base gives 1 because it
		// counts the Guests entry itself.
		new Domain("Guests", ctx, "cn=University", null);
		assertEquals(1, count("cn=Guests,cn=University", "(objectclass=domainObject)"));
	}

	/**
	 * The timeout turns endless reference following into a failure instead of a hang.
	 */
	@Test(timeout = 30000)
	public void aReferenceBackToItsOwnDomainIsFollowedOnce() throws Exception {
		new Domain("Loop", ctx, "cn=University", null);
		new Reference("Back", ctx, "cn=Loop,cn=University", "cn=Loop,cn=University");
		try {
			assertTrue(Utils.getDomains("cn=Loop,cn=University").contains("cn=Loop,cn=University"));
		} finally {
			// The reference is removed before its domain, because an LDAP entry that still has
			// children cannot be destroyed.
			ctx.destroySubcontext("cn=Back,cn=Loop,cn=University");
			ctx.destroySubcontext("cn=Loop,cn=University");
		}
	}
}
