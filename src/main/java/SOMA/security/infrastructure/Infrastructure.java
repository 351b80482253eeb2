package SOMA.security.infrastructure;

import iaik.pkcs.PKCSParsingException;
import iaik.x509.X509CRL;
import iaik.x509.X509Certificate;

import java.io.IOException;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.util.Vector;

/**
 * The link to the CA and the store of certificates and CRLs it keeps: each update reads the
 * PKCS#7 bundle of certificates and CRLs that the CA sends on a connection.
 */
public class Infrastructure implements CAConst {

  /** where the CA is; onLine tells whether it answered the last time it was reached */
  public static class Address {
    public final String host;
    public final int port;
    public boolean onLine;

    Address(String host, int port) {
      this.host = host;
      this.port = port;
    }

    public String toString() {
      return host + ":" + port + (onLine ? " (on line)" : " (off line)");
    }
  }

  Address address;
  CertificateCRLList certificateCRLList = new CertificateCRLList();

  /** the CA at the settings soma.ca.host and soma.ca.port, by default this machine's at its port */
  public Infrastructure() throws IOException, PKCSParsingException {
    this(System.getProperty("soma.ca.host", "localhost"), Integer.getInteger("soma.ca.port", DEFAULT_CA_PORT).intValue());
  }

  public Infrastructure(String host, int port) throws IOException, PKCSParsingException {
    setInfrastructureAddress(host, port);
  }

  /** points at the CA and tries to reach it */
  public void setInfrastructureAddress(String host, int port) {
    address = new Address(host, port);
    try {
      new Socket(host, port).close();
      address.onLine = true;
    } catch (IOException e) {
    }
  }

  public Address getInfrastructureAddress() {
    return address;
  }

  public CertificateCRLList getCertificateCRLList() {
    return certificateCRLList;
  }

  CertificateCRLList fetch() throws IOException, PKCSParsingException {
    Address ca = address;
    try (Socket s = new Socket(ca.host, ca.port)) {
      ca.onLine = true;
      return new CertificateCRLList(s.getInputStream());
    } catch (IOException e) {
      ca.onLine = false;
      throw e;
    }
  }

  /** takes the CA's certificates into the store */
  public void updateCertList() throws IOException, PKCSParsingException {
    certificateCRLList.setCertificateList(fetch().getCertificateList());
  }

  /** the store becomes the CA's certificates and CRLs that the profile's CA signed */
  public void updateCertificateCRLList(ProfileManager profile) throws IOException, PKCSParsingException {
    CertificateCRLList all = fetch();
    PublicKey ca = profile.caCertificate.getPublicKey();
    Vector certs = new Vector(), crls = new Vector();
    for (int i = 0; i < all.getCertificateList().length; i++)
      try {
        all.getCertificateList()[i].verify(ca);
        certs.add(all.getCertificateList()[i]);
      } catch (GeneralSecurityException notByTheCA) {
      }
    for (int i = 0; i < all.getCRLList().length; i++)
      try {
        all.getCRLList()[i].verify(ca);
        crls.add(all.getCRLList()[i]);
      } catch (GeneralSecurityException notByTheCA) {
      }
    certificateCRLList = new CertificateCRLList((X509Certificate[]) certs.toArray(new X509Certificate[0]),
        (X509CRL[]) crls.toArray(new X509CRL[0]));
  }

  public String toString() {
    return "[Infrastructure CA " + address + "]";
  }
}
