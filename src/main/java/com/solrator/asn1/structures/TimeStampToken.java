/*
 * Parses a signed timestamp token, keeping the token object for re-encoding and signature checks.
 * decode reads the policy, signature algorithm, signer identifier, certificate list, generation
 * time and message imprint from fixed positions in the signed content. verifySignature re-encodes
 * that content, finds the signer's certificate among the embedded ones by issuer and serial
 * number, and checks the signature with its public key.
 */
package com.solrator.asn1.structures;

import iaik.asn1.ASN1;
import iaik.asn1.ASN1Object;
import iaik.asn1.GeneralizedTime;
import iaik.asn1.SEQUENCE;
import iaik.asn1.structures.AlgorithmID;
import iaik.asn1.structures.PolicyInformation;
import iaik.pkcs.pkcs7.IssuerAndSerialNumber;
import iaik.x509.X509Certificate;

import java.security.Signature;

public class TimeStampToken {

  /**
   * The token exactly as passed to decode; toASN1Object returns this object, null before any
   * decode.
   */
  private ASN1Object token;
  private byte[] signature;
  private PolicyInformation policy;
  private ASN1Object content;
  private ASN1Object extraObject;
  private AlgorithmID signatureAlgorithm;
  private IssuerAndSerialNumber certId;
  private X509Certificate[] certificates;
  private GeneralizedTime genTime;
  private MessageImprint messageImprint;

  public TimeStampToken() {
  }

  public TimeStampToken(ASN1Object tsToken) throws iaik.asn1.CodingException {
    decode(tsToken);
  }

  public void decode(ASN1Object tsToken) throws iaik.asn1.CodingException {
    try {

      this.token = tsToken;
      // Component 0 is the signed content; component 1 holds the signature, whose value gives the
      // raw bytes.
      SEQUENCE content = (SEQUENCE) tsToken.getComponentAt(0);
      this.signature = (byte[]) tsToken.getComponentAt(1).getValue();

      // Content positions read: 0 policy, 3 signature algorithm, 4 signer identifier, 5
      // certificates, 6 time, 8 message imprint; positions 1, 2 and 7 are not read.
      this.policy = new PolicyInformation(content.getComponentAt(0));
      this.signatureAlgorithm = new AlgorithmID(content.getComponentAt(3));
      this.genTime = (GeneralizedTime) content.getComponentAt(6);
      this.messageImprint = new MessageImprint(content.getComponentAt(8));

      // We need to construct an SEQUENCE with the issuer and serial number
      // info for use by the the IssuerAndSerialNumber class.
      SEQUENCE issuerAndSerialNumberSequence = new SEQUENCE();
      // The issuer is unwrapped from the tagged first element of component 4, and the serial
      // number is its second element.
      issuerAndSerialNumberSequence.addComponent((ASN1Object) content.getComponentAt(4).getComponentAt(0).getValue());
      issuerAndSerialNumberSequence.addComponent(content.getComponentAt(4).getComponentAt(1));
      this.certId = new IssuerAndSerialNumber(issuerAndSerialNumberSequence);

      ASN1Object certificateSequence = content.getComponentAt(5);
      // One certificate per element, kept in the encoded order.
      certificates = new X509Certificate[certificateSequence.countComponents()];
      for (int i = 0; i < certificateSequence.countComponents(); i++) {
        certificates[i] = new X509Certificate();
        certificates[i].decode(certificateSequence.getComponentAt(i));
      }

    } catch (Exception err) {
      // Any failure becomes a CodingException with the original message; fields assigned before
      // the failure keep their new values.
      throw new iaik.asn1.CodingException(err.getMessage());
    }
  }

  public ASN1Object toASN1Object() {
    return token;
  }

  public boolean verifySignature() {
    try {
      // The bytes checked are a fresh encoding of component 0, so verification holds only if that
      // encoding matches the bytes that were signed.
      byte[] tbs = (new ASN1(token.getComponentAt(0))).toByteArray();
      Signature verifier = (Signature) signatureAlgorithm.getInstance();
      verifier.initVerify(getSigningCertificate().getPublicKey());
      verifier.update(tbs);
            return verifier.verify(signature);
    } catch (Exception err) {
      // Every failure, including no matching signer certificate or no prior decode, yields false
      // instead of an exception.
      return false;
    }
  }

  public byte[] getSignature() {
    return signature;
  }

  public PolicyInformation getPolicy() {
    return policy;
  }

  public AlgorithmID getSignatureAlgorithm() {
    return signatureAlgorithm;
  }

  public IssuerAndSerialNumber getCertId() {
    return certId;
  }

  public X509Certificate[] getCertificates() {
    return certificates;
  }

  public X509Certificate getSigningCertificate() {
    X509Certificate result = null;
    for (int i = 0; i < certificates.length; i++) {
      // Returns the first certificate matching the issuer and serial number, or null if none does.
      if (certId.isIssuerOf(certificates[i])) {
        result = certificates[i];
        break;
      }
    }
    return result;
  }

  public GeneralizedTime getGenTime() {
    return genTime;
  }

  public MessageImprint getMessageImprint() {
    return messageImprint;
  }

}
