// Part of the stand-in for the crypto toolkit's PKCS#7 classes: moves ASN.1 between the toolkit's
// tree and BouncyCastle's CMS structures, which encode and parse the PKCS#7 containers.
package iaik.pkcs.pkcs7;

import iaik.asn1.ASN1Object;
import iaik.asn1.CodingException;
import iaik.asn1.DerCoder;
import iaik.pkcs.PKCSParsingException;

import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Primitive;

final class BC {

  private BC() {
  }

  static ASN1Primitive bc(ASN1Object object) {
    try {
      return ASN1Primitive.fromByteArray(DerCoder.encode(object));
    } catch (IOException e) {
      throw new IllegalStateException(e.getMessage());
    }
  }

  static ASN1Object tree(ASN1Encodable object) {
    try {
      return DerCoder.decode(object.toASN1Primitive().getEncoded(ASN1Encoding.DER));
    } catch (IOException | CodingException e) {
      throw new IllegalStateException(e.getMessage());
    }
  }

  static ASN1Primitive parse(InputStream in) throws IOException, PKCSParsingException {
    try {
      return ASN1Primitive.fromByteArray(in.readAllBytes());
    } catch (IOException | RuntimeException e) {
      throw new PKCSParsingException("not a DER structure: " + e.getMessage());
    }
  }
}
