// Stand-in for the crypto toolkit's SHA-1 message digest (iaik.security.md.SHA), handing on to the
// JDK's SHA-1.
package iaik.security.md;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SHA extends MessageDigest {

  private final MessageDigest sha1;

  public SHA() {
    super("SHA-1");
    try {
      sha1 = MessageDigest.getInstance("SHA-1", "SUN");
    } catch (Exception e) {
      throw new IllegalStateException(e.getMessage());
    }
  }

  protected void engineUpdate(byte input) {
    sha1.update(input);
  }

  protected void engineUpdate(byte[] input, int offset, int len) {
    sha1.update(input, offset, len);
  }

  protected byte[] engineDigest() {
    return sha1.digest();
  }

  protected void engineReset() {
    sha1.reset();
  }
}
