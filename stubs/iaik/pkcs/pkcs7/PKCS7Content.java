// Stand-in for the crypto toolkit's iaik.pkcs.pkcs7.PKCS7Content: the content of a ContentInfo.
package iaik.pkcs.pkcs7;

import iaik.asn1.ASN1Object;
import iaik.asn1.ObjectID;
import iaik.pkcs.PKCSException;

public interface PKCS7Content {
  ObjectID getContentType();

  ASN1Object toASN1Object() throws PKCSException;
}
