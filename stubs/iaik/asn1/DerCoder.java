// Stand-in for the crypto toolkit's iaik.asn1.DerCoder: DER encoding and parsing of ASN.1 trees,
// handed on to BouncyCastle's ASN.1 parser and encoder.
package iaik.asn1;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1Boolean;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1GeneralizedTime;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.BERTags;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.ASN1BitString;

public class DerCoder {

  public static byte[] encode(ASN1Object object) {
    try {
      return object.toPrimitive().getEncoded(ASN1Encoding.DER);
    } catch (IOException e) {
      throw new IllegalStateException(e.getMessage());
    }
  }

  public static void encodeTo(ASN1Object object, OutputStream out) throws IOException {
    out.write(encode(object));
  }

  public static ASN1Object decode(byte[] encoding) throws CodingException {
    try (ASN1InputStream in = new ASN1InputStream(encoding)) {
      return decode(in);
    } catch (IOException e) {
      throw new CodingException(e.getMessage());
    }
  }

  public static ASN1Object decode(InputStream stream) throws CodingException {
    try {
      return decode(new ASN1InputStream(stream));
    } catch (IOException e) {
      throw new CodingException(e.getMessage());
    }
  }

  private static ASN1Object decode(ASN1InputStream in) throws IOException, CodingException {
    ASN1Primitive p = in.readObject();
    if (p == null) throw new CodingException("no ASN.1 object");
    return fromPrimitive(p);
  }

  static ASN1Object fromPrimitive(ASN1Primitive p) {
    if (p instanceof ASN1Sequence) return fill(new SEQUENCE(), ((ASN1Sequence) p).getObjects());
    if (p instanceof ASN1Set) return fill(new SET(), ((ASN1Set) p).getObjects());
    if (p instanceof ASN1TaggedObject) {
      ASN1TaggedObject t = (ASN1TaggedObject) p;
      if (t.getTagClass() == BERTags.CONTEXT_SPECIFIC) {
        // one element reads as explicit; several, or primitive contents, as implicit
        return new CON_SPEC(t.getTagNo(), fromPrimitive(t.getBaseObject().toASN1Primitive()),
            !t.isExplicit());
      }
    }
    if (p instanceof ASN1Integer) return new INTEGER(((ASN1Integer) p).getValue());
    if (p instanceof ASN1ObjectIdentifier) return new ObjectID(((ASN1ObjectIdentifier) p).getId());
    if (p instanceof ASN1OctetString) return new OCTET_STRING(((ASN1OctetString) p).getOctets());
    if (p instanceof ASN1BitString) {
      ASN1BitString b = (ASN1BitString) p;
      return new BIT_STRING(b.getBytes(), b.getPadBits());
    }
    if (p instanceof ASN1Boolean) return new BOOLEAN(((ASN1Boolean) p).isTrue());
    if (p instanceof ASN1GeneralizedTime) {
      return new GeneralizedTime(((ASN1GeneralizedTime) p).getTimeString());
    }
    return new OtherType(p);
  }

  private static ASN1Object fill(ConstructedType node, Enumeration elements) {
    while (elements.hasMoreElements()) {
      node.addComponent(fromPrimitive(((org.bouncycastle.asn1.ASN1Encodable) elements.nextElement()).toASN1Primitive()));
    }
    return node;
  }
}
