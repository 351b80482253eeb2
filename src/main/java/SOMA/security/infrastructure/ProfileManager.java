package SOMA.security.infrastructure;

import SOMA.security.infrastructure.updatePolicy.UpdateDaemon;
import SOMA.security.infrastructure.updatePolicy.UpdatePolicyCRL;

import java.io.File;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.Iterator;

/**
 * The profile of a place: its private key and certificate and the certificate of its CA, read from
 * a keystore, and the infrastructure that keeps its store of certificates and CRLs up to date.
 */
public class ProfileManager {
  public PrivateKey key;
  public X509Certificate certificate;
  public X509Certificate caCertificate;
  public Infrastructure infrastructure;
  /** refreshes the store from the CA whenever its CRLs have expired */
  public UpdateDaemon updateDaemon;

  /**
   * The place's profile: the keystore named by the setting soma.profile (profile.p12 in the working
   * folder by default), opened with soma.profile.password, and the CA at its default address.
   */
  public ProfileManager() throws Exception {
    this(System.getProperty("soma.profile", System.getProperty("user.dir") + File.separator + "profile.p12"),
        System.getProperty("soma.profile.password", "").toCharArray(), new Infrastructure());
    updateDaemon = new UpdateDaemon(this, new UpdatePolicyCRL(infrastructure), infrastructure, System.out);
    updateDaemon.start();
  }

  /** the key entry gives the key, the certificate and, at the chain's end, the CA's certificate */
  public ProfileManager(String keystore, char[] password, Infrastructure infrastructure) throws Exception {
    this.infrastructure = infrastructure;
    KeyStore ks = KeyStore.getInstance(new File(keystore), password);
    for (Iterator it = Collections.list(ks.aliases()).iterator(); it.hasNext();) {
      String alias = (String) it.next();
      if (ks.isKeyEntry(alias)) {
        key = (PrivateKey) ks.getKey(alias, password);
        Certificate[] chain = ks.getCertificateChain(alias);
        certificate = (X509Certificate) chain[0];
        if (chain.length > 1) caCertificate = (X509Certificate) chain[chain.length - 1];
      } else if (caCertificate == null) caCertificate = (X509Certificate) ks.getCertificate(alias);
    }
    if (key == null || caCertificate == null) throw new Exception("No key and CA certificate in " + keystore);
  }

  public byte[] sign(byte[] data) throws Exception {
    Signature signature = Signature.getInstance("SHA256with" + key.getAlgorithm());
    signature.initSign(key);
    signature.update(data);
    return signature.sign();
  }

  /**
   * True when the signer's certificate was issued by this profile's CA, is valid, is not revoked
   * in the store, and the signature of the data verifies with it.
   */
  public boolean verify(X509Certificate signer, byte[] signed, byte[] data) {
    try {
      signer.verify(caCertificate.getPublicKey());
      signer.checkValidity();
      if (infrastructure.getCertificateCRLList().certInCRL(new iaik.x509.X509Certificate(signer.getEncoded()))) return false;
      Signature signature = Signature.getInstance("SHA256with" + signer.getPublicKey().getAlgorithm());
      signature.initVerify(signer.getPublicKey());
      signature.update(data);
      return signature.verify(signed);
    } catch (Exception e) {
      return false;
    }
  }

  public String toString() {
    return "[Profile " + certificate.getSubjectDN() + ", CA " + caCertificate.getSubjectDN() + "]";
  }
}
