/*
 * Stand-in for lib.rmi.http.ClassServer (an HTTP class server for RMI code bases, not served):
 * a thread that serves the files under a folder, class files above all, over HTTP on a port, by
 * the JDK's HTTP server. The third argument is not used here; with verbose each request is
 * printed.
 */
package lib.rmi.http;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import com.sun.net.httpserver.HttpServer;

public class ClassServer extends Thread {

	private final HttpServer server;

	public ClassServer(int port, String dir, boolean unused, boolean verbose) throws IOException {
		File root = new File(dir).getCanonicalFile();
		server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/", exchange -> {
			File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
			boolean found = file.isFile() && file.getPath().startsWith(root.getPath() + File.separator);
			if (verbose) {
				System.out.println("ClassServer: " + exchange.getRequestURI() + (found ? "" : " not found"));
			}
			byte[] bytes = found ? Files.readAllBytes(file.toPath()) : new byte[0];
			exchange.getResponseHeaders().set("Content-Type", "application/java");
			exchange.sendResponseHeaders(found ? 200 : 404, found ? bytes.length : -1);
			OutputStream out = exchange.getResponseBody();
			out.write(bytes);
			out.close();
		});
	}

	public void run() {
		server.start();
	}
}
