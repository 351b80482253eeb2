// Stand-in for the crypto toolkit's iaik.asn1.GeneralizedTime: its value is the time text
// (YYYYMMDDHHMMSSZ).
package iaik.asn1;

import java.text.ParseException;
import java.util.Date;

import org.bouncycastle.asn1.ASN1GeneralizedTime;
import org.bouncycastle.asn1.ASN1Primitive;

public class GeneralizedTime extends ASN1Object {

  private final String value;

  public GeneralizedTime(String value) {
    asnType = ASN.GeneralizedTime;
    this.value = value;
  }

  public Object getValue() {
    return value;
  }

  public Date getDate() throws ParseException {
    return new ASN1GeneralizedTime(value).getDate();
  }

  ASN1Primitive toPrimitive() {
    return new ASN1GeneralizedTime(value);
  }
}
