// Stand-in for the crypto toolkit's iaik.pkcs.pkcs7.EncryptedData, as its callers use it: read from
// its encoding and kept whole.
package iaik.pkcs.pkcs7;

import iaik.asn1.ObjectID;
import iaik.pkcs.PKCSParsingException;

import java.io.InputStream;

public class EncryptedData extends ParsedContent {

  public EncryptedData(InputStream in) throws PKCSParsingException {
    super(in);
  }

  public ObjectID getContentType() {
    return ObjectID.pkcs7_encryptedData;
  }
}
