// Stand-in for the crypto toolkit's iaik.asn1.BIT_STRING: its value is the byte[] of the bits.
package iaik.asn1;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERBitString;

public class BIT_STRING extends ASN1Object {

  private final byte[] value;
  private final int padBits;

  public BIT_STRING(byte[] value) {
    this(value, 0);
  }

  BIT_STRING(byte[] value, int padBits) {
    asnType = ASN.BIT_STRING;
    this.value = value;
    this.padBits = padBits;
  }

  public Object getValue() {
    return value;
  }

  /** the first 32 bits as an int whose bit n is the string's bit n (named bits: 1 << n) */
  public int bits() {
    int result = 0;
    for (int i = 0; i < value.length && i < 4; i++) {
      for (int b = 0; b < 8; b++) {
        if ((value[i] & (0x80 >> b)) != 0) result |= 1 << (i * 8 + b);
      }
    }
    return result;
  }

  ASN1Primitive toPrimitive() {
    return new DERBitString(value, padBits);
  }
}
