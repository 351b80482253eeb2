// Stand-in for the crypto toolkit's iaik.pkcs.pkcs7.Data: PKCS#7 data content, an OCTET STRING.
package iaik.pkcs.pkcs7;

import iaik.asn1.ASN1Object;
import iaik.asn1.OCTET_STRING;
import iaik.asn1.ObjectID;

public class Data implements PKCS7Content {

  private final byte[] data;

  public Data(byte[] data) {
    this.data = data;
  }

  public byte[] getData() {
    return data;
  }

  public ObjectID getContentType() {
    return ObjectID.pkcs7_data;
  }

  public ASN1Object toASN1Object() {
    return new OCTET_STRING(data);
  }
}
