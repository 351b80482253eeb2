// Stand-in for the crypto toolkit's iaik.pkcs.pkcs7.EncryptedContentInfo: the type of an
// enveloped content, its content-encryption algorithm and the encrypted bytes.
package iaik.pkcs.pkcs7;

import iaik.asn1.ObjectID;
import iaik.asn1.structures.AlgorithmID;

public class EncryptedContentInfo {

  private final ObjectID contentType;
  final AlgorithmID algorithm;
  final byte[] encryptedContent;

  EncryptedContentInfo(ObjectID contentType, AlgorithmID algorithm, byte[] encryptedContent) {
    this.contentType = contentType;
    this.algorithm = algorithm;
    this.encryptedContent = encryptedContent;
  }

  public ObjectID getContentType() {
    return contentType;
  }
}
