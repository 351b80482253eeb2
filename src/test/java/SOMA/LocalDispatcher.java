package SOMA;

import java.nio.file.Files;
import java.rmi.registry.Registry;

import quaviLin.TestServers;
import welletor.jedi.DispatcherTest;
import welletor.jedi.dispatcher.RMIBasedED;

/**
 * The dispatcher of the places' tests, one for the JVM, on free ports, that the places reach at the
 * fixed name they use (in the registry of the test JVM, which the port 1099 leads to).
 */
public class LocalDispatcher {
    static boolean started;

    public static synchronized void start() throws Exception {
        if (started) return;
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        Registry registry = TestServers.registry();
        RMIBasedED ed = new RMIBasedED(null, -1, false, DispatcherTest.freePort(),
            Files.createTempDirectory("dispatcher").toString());
        registry.rebind("EDS6060", ed);
        DispatcherTest.serve(ed);
        started = true;
    }
}
