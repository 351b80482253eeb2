// Part of the stand-in for the crypto toolkit's PKCS#7 classes: a content type that is only read
// back from its encoding and handed on whole (digested, encrypted, signed-and-enveloped data).
package iaik.pkcs.pkcs7;

import iaik.asn1.ASN1Object;
import iaik.asn1.CodingException;
import iaik.asn1.DerCoder;
import iaik.pkcs.PKCSParsingException;

import java.io.InputStream;

abstract class ParsedContent implements PKCS7Content {

  private final ASN1Object content;

  ParsedContent(InputStream in) throws PKCSParsingException {
    try {
      content = DerCoder.decode(in);
    } catch (CodingException e) {
      throw new PKCSParsingException(e.getMessage());
    }
  }

  public ASN1Object toASN1Object() {
    return content;
  }
}
