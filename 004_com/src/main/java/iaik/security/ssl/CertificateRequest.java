package iaik.security.ssl;

import iaik.security.ssl.provider.SecurityProvider;

import java.io.IOException;
import java.security.Principal;
import java.util.Vector;

/**
 * This class represents an CertificateRequest message.
 */
class CertificateRequest extends HandshakeMessage {

  byte[] certificateTypes;

  Principal[] certificateAuthorities;

  SecurityProvider securityProvider=SSLContext.getSecurityProvider();

  /**
   * Constructor.
   *
   * @param certificateTypes Supported certificate types (see SSLSocket constants).
   * @param certificateAuthorities Issuers of certificates.
   */
  protected CertificateRequest(byte[] certificateTypes, Principal[] certificateAuthorities) {
    super(CERTIFICATE_REQUEST);
    this.certificateTypes=certificateTypes;
    this.certificateAuthorities=certificateAuthorities;
  }

  /**
   * Constructor.
   *
   * @param input Input stream from which to build the CertificateRequest.
   */
  protected CertificateRequest(p input) throws IOException {
    super(CERTIFICATE_REQUEST);
    readFrom(input);
  }

  /**
   * return the supported certificate types (see SSLSocket constants).
   */
  protected byte[] getCertificateTypes() {
    return certificateTypes;
  }

  /**
   * Return the issuers of certificates.
   */
  protected Principal[] getCertificateAuthorities() {
    return certificateAuthorities;
  }

  /* Write CertificateRequest to OutputStream.

  struct {
    ClientCertificateType
    certificate_types<1..2^8-1>;
    DistinguishedName certificate_authorities<3..2^16-1>;
  } CertificateRequest;
  */

  /**
   * @see HandshakeMessage#writeTo
   */
  protected void writeTo(RecordOutputStream output) throws IOException {
    output.writeUInt8(HandshakeMessage.CERTIFICATE_REQUEST);

    int length=certificateAuthorities.length;
    byte[][] dnSeq=new byte[length][];
    int dnLength=0;
    for (int i=0; i<length; i++) {
      dnSeq[i]=securityProvider.getEncodedPrincipal(certificateAuthorities[i]);
      dnLength+=dnSeq[i].length;
      dnLength+=(2);
    }
    output.writeUInt24(2+dnLength+(1+certificateTypes.length));

    output.writeUInt8Array(certificateTypes);

    output.writeUInt16(dnLength); // total length of the distinguished name list
    for (int i=0; i<length; i++) {
      output.writeUInt16Array(dnSeq[i]);
    }

  }

  /**
   * Read certificate request message from input stream.
   *
   * @param input Input stream.
   * @exception IOException
   */
  protected void readFrom(p input) throws IOException {
    // skip the 3 bytes length information
    input.readUInt24();

    certificateTypes=input.readUInt8Array();

    int length=0;
    Vector principalList=new Vector();
    int nameLength=input.readUInt16();

    while (length<nameLength) {
      byte[] certAuth=input.readUInt16Array();
      length+=certAuth.length;
      length+=(2);
      principalList.addElement(securityProvider.getPrincipal(certAuth));
    }

    certificateAuthorities=new Principal[principalList.size()];
    principalList.copyInto(certificateAuthorities);

  }

}
