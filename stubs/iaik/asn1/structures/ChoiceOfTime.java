// Stand-in for the crypto toolkit's iaik.asn1.structures.ChoiceOfTime: the time it is made,
// encoded as UTCTime up to 2049 and as GeneralizedTime after (RFC 5280).
package iaik.asn1.structures;

import iaik.asn1.ASN1Object;
import iaik.asn1.DerCoder;
import iaik.asn1.CodingException;

import java.io.IOException;
import java.util.Date;

import org.bouncycastle.asn1.x509.Time;

public class ChoiceOfTime {

  private final Date date;

  public ChoiceOfTime() {
    date = new Date();
  }

  public ASN1Object toASN1Object() {
    try {
      return DerCoder.decode(new Time(date).getEncoded());
    } catch (IOException | CodingException e) {
      throw new IllegalStateException(e.getMessage());
    }
  }
}
