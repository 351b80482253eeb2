package iaik.security.ssl;

import java.security.KeyPair;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Vector;

import javax.crypto.spec.DHParameterSpec;

/**
 * The SSLServerContext (which extends the SSLClientContext) stores paramters for
 * the server role in the handshake protocol.
 */
public class SSLServerContext extends SSLClientContext implements Cloneable {

  public static final CipherSuite[] rsa = { CipherSuite.SSL_RSA_WITH_CAST5_CBC_SHA,
      CipherSuite.SSL_RSA_WITH_DES_CBC_SHA, CipherSuite.SSL_RSA_WITH_3DES_EDE_CBC_SHA };

  public static final CipherSuite[] rsa_export = { CipherSuite.SSL_RSA_WITH_RC4_MD5,
      CipherSuite.SSL_RSA_WITH_RC4_SHA, CipherSuite.SSL_RSA_WITH_NULL_MD5,
      CipherSuite.SSL_RSA_WITH_NULL_SHA, CipherSuite.SSL_RSA_EXPORT_WITH_RC4_40_MD5,
      CipherSuite.SSL_RSA_EXPORT_WITH_RC2_CBC_40_MD5,
      CipherSuite.SSL_RSA_EXPORT_WITH_DES40_CBC_SHA };

  public static final CipherSuite[] dhe_rsa = { CipherSuite.SSL_DHE_RSA_EXPORT_WITH_DES40_CBC_SHA,
      CipherSuite.SSL_DHE_RSA_WITH_DES_CBC_SHA, CipherSuite.SSL_DHE_RSA_WITH_3DES_EDE_CBC_SHA };

  public static final CipherSuite[] dhe_dss = { CipherSuite.SSL_DHE_DSS_EXPORT_WITH_DES40_CBC_SHA,
      CipherSuite.SSL_DHE_DSS_WITH_DES_CBC_SHA, CipherSuite.SSL_DHE_DSS_WITH_3DES_EDE_CBC_SHA };

  public static final CipherSuite[] dh_rsa = { CipherSuite.SSL_DH_RSA_EXPORT_WITH_DES40_CBC_SHA,
      CipherSuite.SSL_DH_RSA_WITH_DES_CBC_SHA, CipherSuite.SSL_DH_RSA_WITH_3DES_EDE_CBC_SHA };

  public static final CipherSuite[] dh_dss = { CipherSuite.SSL_DH_DSS_EXPORT_WITH_DES40_CBC_SHA,
      CipherSuite.SSL_DH_DSS_WITH_DES_CBC_SHA, CipherSuite.SSL_DH_DSS_WITH_3DES_EDE_CBC_SHA };

  public static final CipherSuite[] anon = { CipherSuite.SSL_DH_anon_EXPORT_WITH_RC4_40_MD5,
      CipherSuite.SSL_DH_anon_WITH_RC4_MD5, CipherSuite.SSL_DH_anon_EXPORT_WITH_DES40_CBC_SHA,
      CipherSuite.SSL_DH_anon_WITH_DES_CBC_SHA, CipherSuite.SSL_DH_anon_WITH_3DES_EDE_CBC_SHA };

  /**
   * certificate chain in SSL order (endentity certificate first)
   */
  X509Certificate[] rsaCertificateChain;

  /**
   * rsa private key used in the handshqke
   */
  PrivateKey rsaPrivateKey;

  /**
   * temporary key pair
   */
  KeyPair rsaTempKeyPair;

  /**
   * certificate chain
   */
  X509Certificate[] dsaCertificateChain;

  /**
   * dsa private key
   */
  PrivateKey dsaPrivateKey;

  /**
   * dh certificate chain
   */
  X509Certificate[] dhCertificateChain;

  /**
   * dh private key
   */
  PrivateKey dhPrivateKey;

  /**
   * dh parameter
   */
  DHParameterSpec dhParameter;

  /**
   * Indicate, whether a client certificate is required.
   */
  boolean requireClientCertificate;

  /**
   * list of certificate types supported by the server
   */
  byte[] certificateTypes;

  /**
   * list of certificate authoritied trusted by the server
   */
  Principal[] certificateAuthorities;

  /**
   * Create a new server context object.
   */
  public SSLServerContext() {
  }

  /**
   * Create a server context object and initialize the SecureRandom.
   * 
   * @param secureRandom
   *          random generator
   */
  public SSLServerContext(SecureRandom secureRandom) {
    super(secureRandom);
  }

  /**
   * Internal method used by updateCipherSuites and this class.
   */
  protected void addCipherSuites(Vector cipherSuitesVector, CipherSuite[] cipherSuiteArray) {
    for (int cnt = 0; cnt < cipherSuiteArray.length; cnt++) {
      cipherSuitesVector.addElement(cipherSuiteArray[cnt]);
    }
  }

  /**
   * Update the list of supported cipher suites depending on the provided
   * certificates and keys.
   */
  public CipherSuite[] updateCipherSuites() {
    Vector cipherSuitesVector = new Vector();

    if (rsaCertificateChain != null && rsaPrivateKey != null) {
      addCipherSuites(cipherSuitesVector, rsa);

      // is a private key for export suites available?
      if (rsaTempKeyPair != null) {
        addCipherSuites(cipherSuitesVector, rsa_export);
      }

      // dhe suites available?
      if (dhParameter != null) {
        addCipherSuites(cipherSuitesVector, dhe_rsa);
      }
    }

    if (dhParameter != null) {
      addCipherSuites(cipherSuitesVector, anon);

      if (dsaCertificateChain != null && dsaPrivateKey != null) {
        addCipherSuites(cipherSuitesVector, dhe_dss);
      }
    }

    // dh certificates
    if (dhCertificateChain != null && dhPrivateKey != null) {
      String keyAlgorithm = dhCertificateChain[0].getSigAlgName();
      int withIndex = keyAlgorithm.toLowerCase().indexOf("with");
      if (withIndex >= 0) {
        keyAlgorithm = keyAlgorithm.substring(withIndex + 4);
      }

      if (keyAlgorithm.toLowerCase().startsWith("rsa")) {
        addCipherSuites(cipherSuitesVector, dh_rsa);
      }

      if (keyAlgorithm.toLowerCase().startsWith("dsa")
          || keyAlgorithm.toLowerCase().startsWith("dss")) {
        addCipherSuites(cipherSuitesVector, dh_dss);
      }
    }

    cipherSuites = new CipherSuite[cipherSuitesVector.size()];
    cipherSuitesVector.copyInto(cipherSuites);

    return cipherSuites;
  }

  /**
   * Set the RSA server certificate (chain) and its private key.
   * 
   * @param certificateChain
   *          the server certifiacte chain containing at least one certificate
   *          (end-entity first).
   * @param privateKey
   *          the private key corresponding to the end-entity certificate.
   */
  public void setRSACertificate(X509Certificate[] certificateChain, PrivateKey privateKey) {
    if (certificateChain != null) {
      rsaCertificateChain = certificateChain;
    }

    if (privateKey != null) {
      rsaPrivateKey = privateKey;
    }
  }

  /**
   * Get the server certificate.
   * 
   * @return The server certificate used by the SSLServerContext
   */
  public SSLCertificate getRSACertificate() {
    return new SSLCertificate(rsaCertificateChain);
  }

  /**
   * Get the private key used by the server context.
   * 
   * @return The private key used by the SSLServerContext
   */
  public PrivateKey getRSAPrivateKey() {
    return rsaPrivateKey;
  }

  /**
   * Get the temporary key pair used by the server context.
   */
  public KeyPair getRSATempKeyPair() {
    return rsaTempKeyPair;
  }

  /**
   * Set the temporary key pair. The temporary keys are only used for session
   * keys generated for a export cipher suites.
   * 
   * @param keyPair
   *          a temporary RSA key pair
   */
  public void setRSATempKeyPair(KeyPair keyPair) {
    this.rsaTempKeyPair = keyPair;
  }

  /**
   * Set the DSA server certificate (chain) and its private key.
   * 
   * @param certificateChain
   *          the server certifiacte chain containing at least one certificate
   *          (end-entity first).
   * @param privateKey
   *          the private key corresponding to the end-entity certificate.
   */
  public void setDSACertificate(X509Certificate[] certificateChain, PrivateKey privateKey) {
    if (certificateChain != null) {
      this.dsaCertificateChain = certificateChain;
    }

    if (privateKey != null) {
      this.dsaPrivateKey = privateKey;
    }
  }

  /**
   * Get the server certificate.
   * 
   * @return The server certificate used by the SSLServerContext
   */
  public SSLCertificate getDSACertificate() {
    return new SSLCertificate(dsaCertificateChain);
  }

  /**
   * Get the private key used by the server context.
   * 
   * @return The private key used by the SSLServerContext
   */
  public PrivateKey getDSAPrivateKey() {
    return dsaPrivateKey;
  }

  /**
   * Set the DH server certificate (chain) and its private key.
   * 
   * @param certificateChain
   *          the server certifiacte chain containing at least one certificate
   *          (end-entity first).
   * @param privateKey
   *          the private key corresponding to the end-entity certificate.
   */
  public void setDHCertificate(X509Certificate[] certificateChain, PrivateKey privateKey) {
    if (certificateChain != null) {
      this.dhCertificateChain = certificateChain;
    }

    if (privateKey != null) {
      this.dhPrivateKey = privateKey;
    }
  }

  /**
   * Get the server certificate.
   * 
   * @return The server certifiacte chain used by the SSLServerContext
   */
  public SSLCertificate getDHCertificate() {
    return new SSLCertificate(dhCertificateChain);
  }

  /**
   * Get the private key used by the server context.
   * 
   * @return The private key used by the SSLServerContext
   */
  public PrivateKey getDHPrivateKey() {
    return dhPrivateKey;
  }

  /**
   * Set the DHParameterSpec that is sent to the client for the "dhe" and
   * "dh...anon" cipher suites.
   * 
   * @param dhParameter
   *          diffie hellman parameter to be send to the clients
   */
  public void setDHParameter(DHParameterSpec dhParameter) {
    this.dhParameter = dhParameter;
  }

  /**
   * Gets the DHParameterSpec that is sent to the client. If null, the
   * dh_anon_... ciphersuites are disabled.
   * 
   * @return Returns the dhParameter.
   */
  public DHParameterSpec getDHParameter() {
    return dhParameter;
  }

  /**
   * Returns if a client certificate is required or not.
   * 
   * @return true, if the client must send an certificate, false otherwise
   */
  public boolean getRequireClientCertificate() {
    return requireClientCertificate;
  }

  /**
   * Set client certificate requirements. Setting both arguments null
   * indicates that it is not required to send a certificate.
   * 
   * @param certificateTypes
   *          an array of certificate types accepted by the server.
   * @param certificateAuthorities
   *          a list of certificate authorities that are trusted by the server.
   */
  public void setRequireClientCertificate(byte[] certificateTypes,
      Principal[] certificateAuthorities) {
    if (certificateTypes == null && certificateAuthorities == null) {
      this.requireClientCertificate = false;
    } else {
      this.requireClientCertificate = true;
      this.certificateTypes = certificateTypes;
      this.certificateAuthorities = certificateAuthorities;
    }
  }

  /**
   * Create a copy of this server context which can be used to initialize a
   * socket.
   */
  @Override
  public Object clone() {

    SSLServerContext clone = new SSLServerContext(secureRandom);

    clone.cipherSuites = cipherSuites;
    clone.protocolVersion = protocolVersion;
    clone.compressionMethods = compressionMethods;
    clone.sessionManager = sessionManager;
    clone.rsaCertificateChain = rsaCertificateChain;
    clone.rsaPrivateKey = rsaPrivateKey;
    clone.rsaTempKeyPair = rsaTempKeyPair;
    clone.dsaCertificateChain = dsaCertificateChain;
    clone.dsaPrivateKey = dsaPrivateKey;
    clone.dhCertificateChain = dhCertificateChain;
    clone.dhPrivateKey = dhPrivateKey;
    clone.dhParameter = dhParameter;

    clone.requireClientCertificate = requireClientCertificate;
    clone.certificateTypes = certificateTypes;
    clone.certificateAuthorities = certificateAuthorities;

    return clone;
  }

  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append(super.toString());

    buffer.append("\nRSA certificate chain: ");

    if (rsaCertificateChain != null) {
      buffer.append("\n");
      for (int cnt = 0; cnt < rsaCertificateChain.length; cnt++) {
        buffer.append("  ").append(rsaCertificateChain[cnt].getSubjectDN()).append("\n");
      }
    } else {
      buffer.append("None\n");
    }

    buffer.append("RSA private key: ");
    if (rsaPrivateKey == null) {
      buffer.append("None\n");
    } else {
      buffer.append(rsaPrivateKey.getAlgorithm()).append("\n");
    }

    buffer.append("temporary rsa key pair: ");
    if (rsaTempKeyPair == null) {
      buffer.append("None\n");
    } else {
      buffer.append(rsaTempKeyPair.getPrivate().getAlgorithm()).append("\n");
    }

    buffer.append("\nDSA certificate chain: ");
    if (dsaCertificateChain != null) {
      buffer.append("\n");
      for (int cnt = 0; cnt < dsaCertificateChain.length; cnt++) {
        buffer.append("  ").append(dsaCertificateChain[cnt].getSubjectDN()).append("\n");
      }
    } else {
      buffer.append("None\n");
    }

    buffer.append("DSA private key: ");
    if (dsaPrivateKey == null) {
      buffer.append("None\n");
    } else {
      buffer.append(dsaPrivateKey.getAlgorithm()).append("\n");
    }

    buffer.append("\nDH certificate chain: ");
    if (dhCertificateChain != null) {
      buffer.append("\n");
      for (int cnt = 0; cnt < dhCertificateChain.length; cnt++) {
        buffer.append("  ").append(dhCertificateChain[cnt].getSubjectDN()).append("\n");
      }
    } else {
      buffer.append("None\n");
    }

    buffer.append("DH private key: ");
    if (dhPrivateKey == null) {
      buffer.append("None\n");
    } else {
      buffer.append(dhPrivateKey.getAlgorithm()).append("\n");
    }

    buffer.append("\nDH parameter: ");
    if (dhParameter == null) {
      buffer.append("None\n");
    } else {
      buffer.append("OK\n");
    }

    buffer.append("\nrequire client certificate: ");
    buffer.append((requireClientCertificate ? "yes" : "No")).append("\n");

    return buffer.toString();
  }

}
