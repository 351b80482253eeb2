/*
 * Wraps an SSL session identifier that is empty, 32 random bytes, or read from a handshake stream,
 * and writes it back in the same form. equals compares contents byte by byte and hashCode sums the
 * bytes, so equal IDs hash alike and can key a session cache.
 */
package iaik.security.ssl;

import java.io.IOException;
import java.util.Random;

public class SessionID {

  byte[] sessionId;

  SessionID() {
    sessionId = new byte[0];
  }

  SessionID(Random random) {
    sessionId = new byte[32];
    random.nextBytes(sessionId);
  }

  SessionID(HandshakeInputStream in) throws IOException {
    sessionId = in.readUInt8Array();
  }

  void write(HandshakeOutputStream out) throws IOException {
    out.writeUInt8Array(sessionId);
  }

  byte[] getBytes() {
    return (byte[]) sessionId.clone();
  }

  int length() {
    return sessionId.length;
  }

  boolean isEmpty() {
    return (sessionId == null || sessionId.length == 0);
  }

  public int hashCode() {
    int ret = 0;
    for (int cnt = 0; cnt < sessionId.length; cnt++) {
      // Sums signed byte values, e.g. bytes 1 and -1 give 0; equal contents always yield equal
      // sums.
      ret += sessionId[cnt];
    }
    return ret;
  }

  public boolean equals(Object sid) {
    if (!(sid instanceof SessionID)) {
      return false;
    }

    byte[] array = ((SessionID) sid).getBytes();

    if (array.length != sessionId.length) {
      return false;
    }

    for (int cnt = 0; cnt < sessionId.length; cnt++) {
      if (array[cnt] != sessionId[cnt]) {
        return false;
      }
    }

    return true;
  }

}
