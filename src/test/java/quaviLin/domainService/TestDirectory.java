package quaviLin.domainService;

import java.io.File;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import cyreLia.utilities.testData.CreateUniversityDS;

/**
 * Starts the directory once for the tests' JVM on a free loopback port, with the University
 * tree built by CreateUniversityDS. The settings are pointed at that port by a copy of the
 * shipped settings file in test-classes, which stands ahead of classes on the class path.
 */
public class TestDirectory {

	private static boolean started;

	public static synchronized void start() throws Exception {
		if (started) {
			return;
		}
		int port = freePort();

		InputStream in = ClassLoader.getSystemResourceAsStream("settings/ponderConfig.ini");
		String settings = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
		in.close();
		File testClasses = new File(TestDirectory.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		File file = new File(testClasses, "settings/ponderConfig.ini");
		file.getParentFile().mkdirs();
		PrintWriter out = new PrintWriter(file, "ISO-8859-1");
		out.print(settings.replaceAll("domainService.LDAP.port=\\d+", "domainService.LDAP.port=" + port));
		out.close();

		new LdapServerStarter("localhost", port, "o=ponder", "secret");
		CreateUniversityDS.main(new String[0]);
		started = true;
	}

	/** A port of this machine that nothing listens on. */
	static int freePort() throws Exception {
		ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		int port = socket.getLocalPort();
		socket.close();
		return port;
	}
}
