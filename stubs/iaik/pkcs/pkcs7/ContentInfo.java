// Stand-in for the crypto toolkit's iaik.pkcs.pkcs7.ContentInfo: a PKCS#7 content with its type,
// read by the type into Data, SignedData, EnvelopedData or one of the contents kept whole.
package iaik.pkcs.pkcs7;

import iaik.asn1.ASN1Object;
import iaik.asn1.CON_SPEC;
import iaik.asn1.ObjectID;
import iaik.asn1.SEQUENCE;
import iaik.pkcs.PKCSException;
import iaik.pkcs.PKCSParsingException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;

public class ContentInfo {

  private final PKCS7Content content;

  public ContentInfo(PKCS7Content content) {
    this.content = content;
  }

  public ContentInfo(InputStream in) throws IOException, PKCSParsingException {
    org.bouncycastle.asn1.cms.ContentInfo parsed;
    try {
      parsed = org.bouncycastle.asn1.cms.ContentInfo.getInstance(BC.parse(in));
    } catch (RuntimeException e) {
      throw new PKCSParsingException("not a ContentInfo: " + e);
    }
    ObjectID type = new ObjectID(parsed.getContentType().getId());
    ASN1Primitive inner = parsed.getContent().toASN1Primitive();
    if (type.equals(ObjectID.pkcs7_data)) {
      content = new Data(ASN1OctetString.getInstance(inner).getOctets());
    } else if (type.equals(ObjectID.pkcs7_signedData)) {
      content = new SignedData(inner);
    } else if (type.equals(ObjectID.pkcs7_envelopedData)) {
      content = new EnvelopedData(inner);
    } else {
      InputStream encoded = new ByteArrayInputStream(inner.getEncoded());
      if (type.equals(ObjectID.pkcs7_digestedData)) content = new DigestedData(encoded);
      else if (type.equals(ObjectID.pkcs7_encryptedData)) content = new EncryptedData(encoded);
      else if (type.equals(ObjectID.pkcs7_signedAndEnvelopedData)) content = new SignedAndEnvelopedData(encoded);
      else throw new PKCSParsingException("unknown content type " + type);
    }
  }

  public PKCS7Content getContent() {
    return content;
  }

  public ObjectID getContentType() {
    return content.getContentType();
  }

  public ASN1Object toASN1Object() throws PKCSException {
    SEQUENCE seq = new SEQUENCE();
    seq.addComponent(content.getContentType());
    seq.addComponent(new CON_SPEC(0, content.toASN1Object()));
    return seq;
  }
}
