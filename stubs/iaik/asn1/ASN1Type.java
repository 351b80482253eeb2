// Stand-in for the crypto toolkit's iaik.asn1.ASN1Type: a structure that turns into an ASN.1 object.
package iaik.asn1;

public interface ASN1Type {
  ASN1Object toASN1Object() throws CodingException;
}
