/*
 * Stand-in for the CA behind SOMA.security.infrastructure.Infrastructure (a server in no folder):
 * on each connection it sends the certificates (.cer, .crt, .pem files) and CRLs (.crl files) of its
 * folder, read again each time, as one PKCS#7 bundle (BouncyCastle's CMS classes), and closes it.
 * Start: CAServer <folder> [port], at the CA's port of CAConst by default.
 */
package SOMA.security.infrastructure;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bouncycastle.cert.jcajce.JcaCRLStore;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.CMSAbsentContent;
import org.bouncycastle.cms.CMSSignedDataGenerator;

public class CAServer extends Thread implements CAConst {
  final File folder;
  final ServerSocket server;

  public CAServer(File folder, int port) throws IOException {
    super("[CA " + folder + "]");
    this.folder = folder;
    server = new ServerSocket(port);
  }

  public int getPort() {
    return server.getLocalPort();
  }

  public void run() {
    while (!server.isClosed()) {
      try (Socket s = server.accept()) {
        s.getOutputStream().write(bundle());
      } catch (IOException closedOrProbed) {
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public void close() throws IOException {
    server.close();
  }

  byte[] bundle() throws Exception {
    CertificateFactory factory = CertificateFactory.getInstance("X.509");
    List certs = new ArrayList(), crls = new ArrayList();
    File[] files = folder.listFiles();
    Arrays.sort(files);
    for (int i = 0; i < files.length; i++) {
      String name = files[i].getName();
      try (InputStream in = new FileInputStream(files[i])) {
        if (name.endsWith(".crl")) crls.addAll(factory.generateCRLs(in));
        else if (name.endsWith(".cer") || name.endsWith(".crt") || name.endsWith(".pem"))
          certs.addAll(factory.generateCertificates(in));
      }
    }
    CMSSignedDataGenerator bundle = new CMSSignedDataGenerator();
    bundle.addCertificates(new JcaCertStore(certs));
    bundle.addCRLs(new JcaCRLStore(crls));
    return bundle.generate(new CMSAbsentContent()).getEncoded();
  }

  public static void main(String[] args) throws Exception {
    new CAServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_CA_PORT).start();
  }
}
