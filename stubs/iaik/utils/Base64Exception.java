// Stand-in for the crypto toolkit's iaik.utils.Base64Exception: input that isn't Base64.
package iaik.utils;

import java.io.IOException;

public class Base64Exception extends IOException {
  public Base64Exception(String message) {
    super(message);
  }
}
