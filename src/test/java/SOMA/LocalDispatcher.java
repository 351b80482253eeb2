package SOMA;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMISocketFactory;

import welletor.jedi.DispatcherTest;
import welletor.jedi.dispatcher.RMIBasedED;

/**
 * The dispatcher of the places' tests, one for the JVM, on free ports, that the places reach at the
 * fixed name they use (the registry port 1099 is mapped to a free one for this JVM).
 */
public class LocalDispatcher {
    static boolean started;

    public static synchronized void start() throws Exception {
        if (started) return;
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        final int registryPort = DispatcherTest.freePort();
        RMISocketFactory.setSocketFactory(new RMISocketFactory() {
            public Socket createSocket(String host, int port) throws IOException {
                return new Socket(host, port == 1099 ? registryPort : port);
            }

            public ServerSocket createServerSocket(int port) throws IOException {
                return new ServerSocket(port);
            }
        });
        Registry registry = LocateRegistry.createRegistry(registryPort);
        RMIBasedED ed = new RMIBasedED(null, -1, false, DispatcherTest.freePort(),
            Files.createTempDirectory("dispatcher").toString());
        registry.rebind("EDS6060", ed);
        DispatcherTest.serve(ed);
        started = true;
    }
}
