package quaviLin.domainService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

import javax.naming.NameNotFoundException;
import javax.naming.directory.DirContext;

import org.apache.directory.api.util.FileUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import quaviLin.Utils;

import cyreLia.utilities.testData.Reference;

/**
 * Runs the domain service (DomainServerStarter) in a JVM of its own on the test directory, bound
 * in a registry at a free port, and watches what it does in the directory (needs a display).
 * Quitting it at the end must leave no copy of the tree.
 */
public class DomainServiceTest {

	private static Registry registry;
	private static File dir;
	private static Process service;
	private static DomainServiceRI domainService;
	private static DirContext ctx;
	private static String startLog;
	private static LocalDomainService domains = new LocalDomainService();

	@BeforeClass
	public static void start() throws Exception {
		TestDirectory.start();
		ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		int port = socket.getLocalPort();
		socket.close();
		registry = LocateRegistry.createRegistry(port);

		// the service's settings: the test directory's, with the service bound in the registry
		dir = Files.createTempDirectory("domainService").toFile();
		new File(dir, "settings").mkdir();
		InputStream in = ClassLoader.getSystemResourceAsStream("settings/ponderConfig.ini");
		String settings = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
		in.close();
		Files.write(new File(dir, "settings/ponderConfig.ini").toPath(), settings
			.replace("domainService.hostName=localhost", "domainService.hostName=localhost:" + port)
			.getBytes(StandardCharsets.ISO_8859_1));
		service = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
			"-Djava.security.policy=" + ClassLoader.getSystemResource("java.policy").getPath(),
			"-Djava.rmi.server.hostname=localhost", "-Dcom.sun.jndi.ldap.object.trustSerialData=true",
			"-cp", dir + File.pathSeparator + System.getProperty("java.class.path"),
			"quaviLin.domainService.DomainServerStarter")
			.redirectErrorStream(true).redirectOutput(new File(dir, "service.log")).start();
		for (int i = 0; domainService == null; i++) {
			try {
				domainService = (DomainServiceRI) registry.lookup("DomainService");
			} catch (NotBoundException e) {
				assertTrue("the domain service ended or was not bound", service.isAlive() && i < 600);
				Thread.sleep(100);
			}
		}
		startLog = new String(Files.readAllBytes(new File(dir, "service.log").toPath()));
		ctx = Utils.getInitDirContext();
	}

	@AfterClass
	public static void quit() throws Exception {
		try {
			domainService.quit();
		} catch (RemoteException e) {
			// it exits before it answers
		}
		try {
			assertEquals(0, service.waitFor());
			ctx.lookup("cn=University_COPY");
			fail("quit left the copy of the tree");
		} catch (NameNotFoundException e) {
		} finally {
			service.destroy();
			UnicastRemoteObject.unexportObject(registry, true);
			FileUtils.deleteDirectory(dir);
		}
	}

	@Test
	public void theTreeIsCopiedAndEveryListenerRegistered() throws Exception {
		assertEquals("cn=HoD,cn=Staff,cn=University", ctx.getAttributes("cn=HoD,cn=Professors,cn=Staff,cn=University_COPY")
			.get("actualObjectReference").get());
		assertFalse(startLog, startLog.contains("Exception"));
	}

	private static void awaitPolicy(String domain, String policy, boolean applied) throws Exception {
		for (int i = 0; i < 100 && domains.getAppliedPolicies(domain).contains(policy) != applied; i++) {
			Thread.sleep(100);
		}
		assertEquals(applied, domains.getAppliedPolicies(domain).contains(policy));
	}

	@Test
	public void aReferencedDomainTakesOnTheParentsPoliciesUntilTheReferenceGoes() throws Exception {
		String policy = "cn=P,cn=Students,cn=University";
		domains.addPolicyForDomain("cn=Students,cn=University", policy);
		new Reference("Printing", ctx, "cn=Students,cn=University", "cn=Printers,cn=System,cn=University");
		awaitPolicy("cn=Printers,cn=System,cn=University", policy, true);
		ctx.destroySubcontext("cn=Printing,cn=Students,cn=University");
		awaitPolicy("cn=Printers,cn=System,cn=University", policy, false);
		domains.removePolicyForDomain("cn=Students,cn=University", policy);
	}
}
