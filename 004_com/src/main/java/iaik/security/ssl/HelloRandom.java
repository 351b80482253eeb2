/*
 * Holds the 32-byte random value of a hello message. It is either freshly generated with the
 * current time in its first four bytes, or read from a handshake stream, and it is written back
 * out unchanged.
 */
package iaik.security.ssl;

import java.io.IOException;
import java.util.Random;

class HelloRandom {

  byte[] randomBytes;

  HelloRandom(Random random) {
    long milliCount = System.currentTimeMillis();
    long secondCount = milliCount / 1000;

    int gmtUnixTime;
    // Seconds at or past Integer.MAX_VALUE are clamped so the int cast cannot wrap to a negative
    // value.
    if (secondCount < Integer.MAX_VALUE) {
      gmtUnixTime = (int) secondCount;
    } else {
      gmtUnixTime = Integer.MAX_VALUE;
    }

    randomBytes = new byte[32];
    random.nextBytes(randomBytes);

    // Overwrites the first four random bytes with the seconds in big-endian order, e.g. 0x5F5E1000
    // gives bytes 5F 5E 10 00.
    randomBytes[0] = (byte) (gmtUnixTime >> 24);
    randomBytes[1] = (byte) (gmtUnixTime >> 16);
    randomBytes[2] = (byte) (gmtUnixTime >> 8);
    randomBytes[3] = (byte) gmtUnixTime;
  }

  HelloRandom(HandshakeInputStream in) throws IOException {
    randomBytes = new byte[32];
    in.read(randomBytes);
  }

  protected byte[] getBytes() {
    return randomBytes;
  }

  protected void writeTo(HandshakeOutputStream out) throws IOException {
    out.write(randomBytes);
  }
}
