package com.solrator.x509;

import iaik.asn1.ObjectID;
import iaik.asn1.structures.Name;
import iaik.x509.V3Extension;
import iaik.x509.X509Certificate;

import java.io.IOException;
import java.math.BigInteger;
import java.security.PublicKey;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *  The state of one validation that the checks (testlets) read and write,
 *  and the registry of the checks by the OID of the extension they test.
 *  Creating a context loads the testlets, which register themselves.
 *  The "previous" values describe the certificate that issued the one under
 *  test; setPreviousCertificate takes them from it. Trace lines are logged
 *  at FINE and warnings at WARNING to the logger "com.solrator.x509".
 */
public class X509Context {

  /** the texts of revocation reports */
  public static final ResourceBundle bundle =
    ResourceBundle.getBundle("com.solrator.x509.X509StringBundle");

  private static final String[] testlets = {
    "TestAuthorityKeyIdentifier", "TestCertificatePolicies", "TestCrlDistributionPoints",
    "TestCrlNumber", "TestEntrustVersInfo", "TestHoldInstructionCode", "TestInvalidityDate",
    "TestIssuerAltName", "TestIssuingDistributionPoint", "TestKeyAttributes", "TestKeyUsage",
    "TestNameConstraints", "TestNetscapeCertType", "TestOldAuthorityKeyIdentifier",
    "TestOldCrlDistributionPoints", "TestOldIssuingDistributionPoint", "TestPolicyConstraints",
    "TestPolicyMappings", "TestPrivateKeyUsagePeriod", "TestSubjectAltName",
    "TestSubjectKeyIdentifier" };

  private static final X509TestFactory factory = new X509TestFactory();
  private static final Logger log = Logger.getLogger("com.solrator.x509");

  // validation settings
  private boolean crlsRequired = true;
  private boolean caFlag;
  private int crlAllowance;
  private boolean relaxedMode;
  private boolean trustedRoot;

  // policy and name state
  private int requireExplicitPolicy = -1;
  private int inhibitPolicyMapping = -1;
  private Vector policyOIDs = new Vector();
  private Vector policyMappings = new Vector();
  private Vector permittedSubtrees = new Vector();
  private Vector excludedSubtrees = new Vector();

  // the certificate under test, and the one that issued it
  private int currentKeyUsage;
  private byte[] currentKeyIdentifier;
  private Name previousSubjectName;
  private BigInteger previousSerialNumber;
  private PublicKey previousPublicKey;
  private int previousKeyUsage;
  private byte[] previousKeyIdentifier;

  // revocation state
  private Name distributionPoint;
  private int distReasonCodes;
  private int seenReasonCodes;
  private int listReasonCodes = -1;
  private boolean deltaCrlFlag;

  public X509Context() {
    for (int i = 0; i < testlets.length; i++) {
      try {
        Class.forName("com.solrator.x509.testlets." + testlets[i]);
      } catch (ClassNotFoundException ex) {
        throw new NoClassDefFoundError(ex.getMessage());
      }
    }
  }

  //////////////////////////////////////////////////////////////////////////////
  //
  //  Registry of the checks
  //

  public static void setTestlet(ObjectID oid, Class testletClass) {
    factory.register(testletClass, oid, X509Testlet.class);
  }

  /** the check registered for the extension, or null where there is none */
  public static X509Testlet getTestlet(ObjectID oid) {
    try {
      return (X509Testlet) factory.create(X509Testlet.class, oid, true);
    } catch (InstantiationException ex) {
      return null;
    }
  }

  public static Enumeration listTestlets() {
    Enumeration keys = factory.keys(X509Testlet.class);
    return keys != null ? keys : new Vector().elements();
  }

  //////////////////////////////////////////////////////////////////////////////
  //
  //  Output
  //

  public void trace(String text) {
    log.fine(text);
  }

  public void warning(String text) {
    log.log(Level.WARNING, text);
  }

  //////////////////////////////////////////////////////////////////////////////
  //
  //  The issuing certificate
  //

  /**
   *  Makes the issuer the previous certificate: the checks of its extensions
   *  set its key usage and key identifier, then its subject, serial number,
   *  public key, key usage and key identifier become the previous values.
   */
  public void setPreviousCertificate(X509Certificate issuer)
    throws IOException, X509Exception {
    currentKeyUsage = 0;
    currentKeyIdentifier = null;
    for (Enumeration e = issuer.listExtensions(); e.hasMoreElements(); ) {
      V3Extension ext = (V3Extension) e.nextElement();
      X509Testlet testlet = getTestlet(ext.getObjectID());
      if (testlet != null) {
        testlet.initialize(this, issuer, ext);
      }
    }
    previousSubjectName = X509CertTester.getSubject(issuer);
    previousSerialNumber = issuer.getSerialNumber();
    previousPublicKey = issuer.getPublicKey();
    previousKeyUsage = currentKeyUsage;
    previousKeyIdentifier = currentKeyIdentifier;
  }

  //////////////////////////////////////////////////////////////////////////////
  //
  //  State
  //

  public boolean getCrlsRequired() { return crlsRequired; }
  public boolean getCAFlag() { return caFlag; }
  /** true while the certificate under test is a CA's, one that issues the next of its path */
  public void setCAFlag(boolean flag) { caFlag = flag; }
  /** hours a CRL may be past its nextUpdate; -1 accepts any */
  public int getCrlAllowance() { return crlAllowance; }
  public boolean getRelaxedMode() { return relaxedMode; }
  public boolean isTrustedRoot() { return trustedRoot; }

  public int getRequireExplicitPolicy() { return requireExplicitPolicy; }
  public void setRequireExplicitPolicy(int value) { requireExplicitPolicy = value; }
  public int getInhibitPolicyMapping() { return inhibitPolicyMapping; }
  public void setInhibitPolicyMapping(int value) { inhibitPolicyMapping = value; }
  public Vector getPolicyOIDs() { return policyOIDs; }
  public void setPolicyOIDs(Vector oids) { policyOIDs = oids; }
  public Vector getPolicyMappings() { return policyMappings; }
  public Vector getPermittedSubtrees() { return permittedSubtrees; }
  public void setPermittedSubtrees(Vector subtrees) { permittedSubtrees = subtrees; }
  public Vector getExcludedSubtrees() { return excludedSubtrees; }
  public void setExcludedSubtrees(Vector subtrees) { excludedSubtrees = subtrees; }

  public int getCurrentKeyUsage() { return currentKeyUsage; }
  public void setCurrentKeyUsage(int usage) { currentKeyUsage = usage; }
  public byte[] getCurrentKeyIdentifier() { return currentKeyIdentifier; }
  public void setCurrentKeyIdentifier(byte[] id) { currentKeyIdentifier = id; }
  public Name getPreviousSubjectName() { return previousSubjectName; }
  public BigInteger getPreviousSerialNumber() { return previousSerialNumber; }
  public PublicKey getPreviousPublicKey() { return previousPublicKey; }
  public int getPreviousKeyUsage() { return previousKeyUsage; }
  public byte[] getPreviousKeyIdentifier() { return previousKeyIdentifier; }

  public Name getDistributionPoint() { return distributionPoint; }
  public void setDistributionPoint(Name name) { distributionPoint = name; }
  public int getDistReasonCodes() { return distReasonCodes; }
  public void setDistReasonCodes(int codes) { distReasonCodes = codes; }
  public int getSeenReasonCodes() { return seenReasonCodes; }
  public void setSeenReasonCodes(int codes) { seenReasonCodes = codes; }
  public void addSeenReasonCodes(int codes) { seenReasonCodes |= codes; }
  /** the reasons the CRL under test covers: all (-1) unless an extension narrows them */
  public int getListReasonCodes() { return listReasonCodes; }
  public void setListReasonCodes(int codes) { listReasonCodes = codes; }
  public boolean getDeltaCrlFlag() { return deltaCrlFlag; }
  public void setDeltaCrlFlag(boolean flag) { deltaCrlFlag = flag; }

}
