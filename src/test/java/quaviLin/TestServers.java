package quaviLin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMISocketFactory;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.elvin.je4.Router;

import quaviLin.domainService.TestDirectory;

/**
 * The servers the policy enforcement tests need, none on a fixed port: the test directory, an RMI
 * registry on a free port and an Elvin router on a free port, which the settings name. The
 * programs reach the registry at the fixed port of their RMI names ("//host/name"); a socket
 * factory turns those connections to the free port, in this JVM and in the programs run in JVMs
 * of their own through main below.
 */
public class TestServers {

	private static volatile int registryPort;
	private static Registry registry;
	private static Router router;
	private static List<String> boundBefore;

	public static void start() throws Exception {
		TestDirectory.start();
		System.setProperty("java.security.policy", new File("src/main/resources/java.policy").getAbsolutePath());
		router = new Router(0);
		router.start();
		setting("eventService.hostName", "localhost:" + router.getPort());
		boundBefore = Arrays.asList(registry().list());
	}

	/**
	 * The registry of this JVM, made on a free port at the first call and kept: RMI keeps its
	 * connections by the port the programs name, so that port always leads to this one.
	 */
	public static synchronized Registry registry() throws Exception {
		if (registry == null) {
			ServerSocket socket = new ServerSocket(0);
			socket.close();
			redirect(socket.getLocalPort());
			registry = LocateRegistry.createRegistry(registryPort);
		}
		return registry;
	}

	public static void stop() throws Exception {
		router.close();
		// what the servers bound goes with them: the registry stays for the JVM
		for (String name : registry.list())
			if (!boundBefore.contains(name))
				registry.unbind(name);
		setting("eventService.hostName", "localhost");
		setting("policyService.hostName", "localhost");
	}

	/**
	 * Sets a key of the settings copy in test-classes, which stands ahead of the shipped one.
	 */
	public static void setting(String key, String value) throws Exception {
		File file = new File(new File(TestServers.class.getProtectionDomain().getCodeSource().getLocation().toURI()),
				"settings/ponderConfig.ini");
		String settings = new String(java.nio.file.Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
		PrintWriter out = new PrintWriter(file, "ISO-8859-1");
		out.print(settings.replaceAll("(?m)^" + key.replace(".", "\\.") + "=.*$", key + "=" + value));
		out.close();
	}

	private static synchronized void redirect(int port) throws IOException {
		if (registryPort == 0 && RMISocketFactory.getSocketFactory() == null) {
			RMISocketFactory.setSocketFactory(new RMISocketFactory() {
				public Socket createSocket(String host, int p) throws IOException {
					return new Socket(host, p == 1099 && registryPort != 0 ? registryPort : p);
				}

				public ServerSocket createServerSocket(int p) throws IOException {
					return new ServerSocket(p);
				}
			});
		}
		registryPort = port;
	}

	/**
	 * Runs a program's main in a JVM of its own, in the folder given, with "." on its class path;
	 * its output goes to out.log there.
	 */
	public static Process run(File dir, String main, String... args) throws IOException {
		Vector command = new Vector();
		command.add(System.getProperty("java.home") + "/bin/java");
		command.add("-Djava.security.policy=" + System.getProperty("java.security.policy"));
		command.add("-Dcom.sun.jndi.ldap.object.trustSerialData=true");
		command.add("-cp");
		command.add("." + File.pathSeparator + System.getProperty("java.class.path"));
		command.add(TestServers.class.getName());
		command.add(String.valueOf(registryPort));
		command.add(main);
		command.addAll(Arrays.asList(args));
		return new ProcessBuilder(command).directory(dir).redirectErrorStream(true)
				.redirectOutput(new File(dir, "out.log")).start();
	}

	public static void main(String[] args) throws Exception {
		redirect(Integer.parseInt(args[0]));
		Class.forName(args[1]).getMethod("main", String[].class).invoke(null,
				(Object) Arrays.copyOfRange(args, 2, args.length));
	}
}
