/*
 * Sets up a small PKI and two secure places, then checks that agents are signed, checked against
 * their class bytes and refused when their owner is revoked. startPlaces issues a self-signed CA
 * certificate and, signed by it, a place and an owner certificate, stores each with its key in a
 * PKCS12 file, and starts a CAServer on a free port serving the CA folder. The places get the CA
 * port and the keystore password from system properties, and user.dir is switched to the working
 * folder around each call that needs it. Tests share p1 and the CA folder, so each removes the
 * agents, CRL files and class changes it makes.
 */
package SOMA.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.cert.X509Certificate;
import java.util.concurrent.Callable;

import javax.tools.ToolProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import SOMA.agent.AgentWorker;
import SOMA.agent.mobility.AgentManagerSecurity;
import SOMA.explorer.DirExplorerItem;
import SOMA.naming.AgentID;
import SOMA.naming.AgentIDSigned;
import SOMA.naming.PlaceID;
import SOMA.network.connection.Daemon;
import SOMA.security.infrastructure.CAServer;
import SOMA.security.infrastructure.Infrastructure;
import SOMA.security.infrastructure.ProfileManager;
import SOMA.security.infrastructure.updatePolicy.UpdateCertificate;
import SOMA.security.infrastructure.updatePolicy.UpdateDaemon;
import SOMA.security.infrastructure.updatePolicy.UpdatePolicyTime;

/**
 * The secure places /sec and /sec/p1 as the start builds them, in a working folder with the class
 * stores and the place's profile, and a CA on a free port serving the CA's certificate.
 */
public class SecurityEnvironmentTest {
    static File work, caFolder;
    static CAServer ca;
    static KeyPair caKeys, ownerKeys;
    static X509Certificate caCert, place, owner;
    static SecurityEnvironment dom, p1;
    static ByteArrayOutputStream log = new ByteArrayOutputStream();
    /**
     * Compiled into the agents folder; the public ran field lets a test see through reflection
     * that run was called.
     */
    static final String SIGNED = "public class Signed extends SOMA.agent.Agent { public boolean ran; public void run() { ran = true; } }";

    @BeforeClass
    public static void startPlaces() throws Exception {
        work = Files.createTempDirectory("secure").toFile();
        caFolder = new File(work, "ca");
        for (File dir : new File[] { caFolder, new File(work, "agents"), new File(work, "cache") }) dir.mkdir();
        compile(SIGNED);
        caKeys = Certificates.keys();
        caCert = Certificates.issue(Certificates.CA, caKeys.getPublic(), Certificates.CA, caKeys.getPrivate(), 1);
        // DER bytes of the CA certificate, put in the folder the CAServer serves.
        Files.write(new File(caFolder, "ca.cer").toPath(), caCert.getEncoded());
        KeyPair placeKeys = Certificates.keys();
        place = Certificates.issue(Certificates.PLACE, placeKeys.getPublic(), Certificates.CA, caKeys.getPrivate(), 2);
        // Same password as the soma.profile.password property set below.
        Certificates.keystore(new File(work, "profile.p12"), "Place1pw", placeKeys.getPrivate(), place, caCert);
        ownerKeys = Certificates.keys();
        owner = Certificates.issue(Certificates.OWNER, ownerKeys.getPublic(), Certificates.CA, caKeys.getPrivate(), 3);
        Certificates.keystore(new File(work, "owner.p12"), "Owner1pw", ownerKeys.getPrivate(), owner, caCert);
        // Port 0 lets the system pick a free port, read back later with getPort.
        ca = new CAServer(caFolder, 0);
        ca.start();

        System.setProperty("soma.ca.port", "" + ca.getPort());
        System.setProperty("soma.profile.password", "Place1pw");
        String dir = System.getProperty("user.dir");
        System.setProperty("user.dir", work.getPath());
        PrintStream out = new PrintStream(log, true);
        // Both places are built while user.dir names the working folder, then the old value is put
        // back.
        dom = new SecurityEnvironment(new PlaceID("/sec"), new DirExplorerItem("/sec"), 0, System.in, out, out);
        p1 = new SecurityEnvironment(new PlaceID("/sec/p1"), new DirExplorerItem("/sec/p1"), 0, System.in, out, out);
        System.setProperty("user.dir", dir);
    }

    @AfterClass
    public static void stopPlaces() throws Exception {
        // Each place's update daemon is stopped, then any thread whose name starts with
        // <UpdateDaemon is interrupted.
        for (SecurityEnvironment env : new SecurityEnvironment[] { dom, p1 })
            env.profile.updateDaemon.stop();
        for (Thread t : Thread.getAllStackTraces().keySet())
            if (t.getName().startsWith("<UpdateDaemon")) t.interrupt();
        ca.close();
    }

    static void compile(String source) throws Exception {
        File file = new File(work, "Signed.java");
        Files.write(file.toPath(), source.getBytes());
        // The compiler's run returns 0 on success; the current class path lets the source extend
        // SOMA.agent.Agent.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", new File(work, "agents").getPath(),
            "-cp", System.getProperty("java.class.path"), file.getPath()));
    }

    static void await(Callable<Boolean> condition) throws Exception {
        // Polls every 20 ms and fails after 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(20);
        }
    }

    /** runs an explorer command of p1 with the working folder as the place's */
    static Object execute(String command) {
        // user.dir names the working folder only for the call and is put back in finally, even
        // when the command throws.
        String dir = System.getProperty("user.dir");
        System.setProperty("user.dir", work.getPath());
        try {
            return p1.dir.Execute(command, new PrintStream(log, true));
        } finally {
            System.setProperty("user.dir", dir);
        }
    }

    @Test(timeout = 20000)
    public void theSecurePlaceRunsAnAgentSignedWithItsProfile() throws Exception {
        // Each item name is passed as the message so a missing one is named in the failure.
        for (String item : new String[] { "env", "CA_address", "pns", "threads", "text", "save", "load", "launch", "agentManager" })
            assertNotNull(item, p1.dir.getItem(item));
        assertNotNull(dom.dir.getItem("dns"));
        // The store fills in the background; one certificate means the CA's own has arrived from
        // the server.
        await(() -> p1.profile.infrastructure.getCertificateCRLList().lengthCert() == 1);
        // The CA_address command returns the CA's address, whose onLine flag must report it
        // reachable.
        assertTrue(((Infrastructure.Address) execute("CA_address")).onLine);

        final AgentWorker worker = (AgentWorker) execute("launch Signed");
        // Waits until run has set ran, read by reflection because Signed is not on the test's
        // class path.
        await(() -> worker.agent.getClass().getField("ran").getBoolean(worker.agent));
        // Without an owner profile the agent's ID carries the place's certificate.
        assertEquals(place, ((AgentIDSigned) worker.agent.getID()).x509);
        worker.kill();
    }

    @Test(timeout = 20000)
    public void anAgentWhoseClassChangedAfterSigningIsNotLoaded() throws Exception {
        AgentWorker worker = (AgentWorker) execute("launch -ns Signed");
        AgentID id = worker.agent.getID();
        // The file the save command is expected to write for /sec/p1; it is deleted in the
        // finally.
        File saved = new File("_sec_p1_agents.dat");
        execute("save");
        // Removing the worker lets the load bring the same ID back from the saved file.
        p1.agentManager.agentWorkerStore.removeWorker(id);
        File classFile = new File(work, "agents/Signed.class");
        byte[] signed = Files.readAllBytes(classFile.toPath());
        // Recompiling with a changed body alters the class bytes after the agent was signed.
        compile(SIGNED.replace("ran = true", "ran = false"));
        try {
            p1.agentManager.load(saved.getPath());
            // The changed class must make the load refuse the agent, so no worker appears under
            // its ID.
            assertNull(p1.agentManager.agentWorkerStore.getWorker(id));
            // With the signed bytes back, the same saved file loads the agent again.
            Files.write(classFile.toPath(), signed);
            p1.agentManager.load(saved.getPath());
            assertNotNull(p1.agentManager.agentWorkerStore.getWorker(id));
            p1.agentManager.agentWorkerStore.removeWorker(id);
        } finally {
            // Restores the class and deletes the saved file even on failure, so later tests see
            // the signed Signed.
            Files.write(classFile.toPath(), signed);
            saved.delete();
        }
    }

    @Test(timeout = 20000)
    public void anAgentOfARevokedOwnerIsNotLoaded() throws Exception {
        // A profile for the owner, checked against p1's infrastructure and its store.
        ProfileManager ownerProfile = new ProfileManager(new File(work, "owner.p12").getPath(), "Owner1pw".toCharArray(),
            p1.profile.infrastructure);
        AgentManagerSecurity manager = (AgentManagerSecurity) p1.agentManager;
        String dir = System.getProperty("user.dir");
        System.setProperty("user.dir", work.getPath());
        try {
            // Created with the owner's profile, the ID carries the owner's certificate instead of
            // the place's.
            AgentWorker worker = manager.createAgent("Signed", new String[0], false, true, false, ownerProfile);
            assertEquals(owner, ((AgentIDSigned) worker.agent.getID()).x509);
            manager.agentWorkerStore.removeWorker(worker.agent.getID());
            // A CA-signed CRL revoking the owner, put where the CAServer serves it, then fetched
            // at once instead of waiting for the daemon.
            Files.write(new File(caFolder, "revoked.crl").toPath(), Certificates.crl(Certificates.CA, caKeys.getPrivate(), owner).getEncoded());
            p1.profile.infrastructure.updateCertificateCRLList(p1.profile);
            // The revoked owner's agent is refused with null, while the place's own profile still
            // works.
            assertNull(manager.createAgent("Signed", new String[0], false, true, false, ownerProfile));
            worker = manager.createAgent("Signed", new String[0], false, true, false, p1.profile);
            manager.agentWorkerStore.removeWorker(worker.agent.getID());
        } finally {
            System.setProperty("user.dir", dir);
            // Deleting the CRL and refreshing again leaves p1's store without the revocation for
            // later tests.
            new File(caFolder, "revoked.crl").delete();
            p1.profile.infrastructure.updateCertificateCRLList(p1.profile);
        }
    }

    @Test(timeout = 20000)
    public void theUpdateDaemonsRefreshTheStoreOnTheirTimePolicyUntilStopped() throws Exception {
        // Two separate infrastructures, so each daemon fills its own store.
        Infrastructure pki = new Infrastructure("localhost", ca.getPort()), certsOnly = new Infrastructure("localhost", ca.getPort());
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Time policies of 50 let several refreshes happen within the wait below.
        UpdateDaemon daemon = new UpdateDaemon(p1.profile, new UpdatePolicyTime(50), pki, new PrintStream(out, true));
        UpdateCertificate certificates = new UpdateCertificate(new UpdatePolicyTime(50), certsOnly, new PrintStream(new ByteArrayOutputStream()));
        daemon.start();
        certificates.start();
        // Splitting with limit -1 keeps trailing empty parts, so the length is the count of "t = "
        // plus one; more than 2 means at least two logged refreshes.
        await(() -> out.toString().split("t = ", -1).length > 2 && certsOnly.getCertificateCRLList().lengthCert() == 1);
        daemon.stop();
        certificates.stop();
        assertEquals(Daemon.OFF, daemon.getStatus());
        assertEquals(1, pki.getCertificateCRLList().lengthCert());
        // The first pause lets a refresh in progress end; equal counts across the second show no
        // refresh after stop.
        Thread.sleep(200);
        int updates = out.toString().split("t = ", -1).length;
        Thread.sleep(200);
        assertEquals(updates, out.toString().split("t = ", -1).length);
    }
}
