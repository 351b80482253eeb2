// Stand-in for the crypto toolkit's iaik.utils.EOFListener: told when a stream reaches its end.
package iaik.utils;

import java.io.IOException;

public interface EOFListener {
  void notifyEOF() throws IOException;
}
