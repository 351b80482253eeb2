package iaik.utils;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Input stream that converts base64 encoded input to binary.
 */

public class Base64InputStream extends FilterInputStream {

  byte[] singleByte = new byte[1];

  byte[] quartet = new byte[4];

  /**
   * quartetPos counts the decoded bytes already handed out from the current quartet, and
   * decodedCount is how many it yields (1 to 3). Both start at 0, so the first read fetches a
   * quartet.
   */
  int quartetPos;
  int decodedCount;

  boolean eof = false;

  /**
   * Constructs a Base64InputStream.
   *
   * @param in input stream to decode.
   */
  public Base64InputStream(InputStream in)
  {
    super(in);
  }

  /**
   * Reads the next byte of data from this input stream. The value byte is
   * returned as an <code>int</code> in the range <code>0</code>
   * to <code>255</code>. If no byte is available because the end of the
   * stream has been reached, the value <code>-1</code> is returned.
   * <p>
   * If the next byte of input stream is not a valid Base64 character or the
   * input stream has not a valid length then a Base64Exception is thrown.
   *
   * @return     the next byte of data, or <code>-1</code> if the end of the
   *             stream is reached.
   * @exception  IOException  if an I/O error occurs.
   * @exception  Base64Exception
   *             if the next byte of input stream is not a valid Base64
   *             character or the input stream has not a valid length.
   */
  public int read() throws IOException, Base64Exception
  {
    if (read(singleByte, 0, 1) < 0) return -1;
    return ((int)singleByte[0] & 0xff);
  }


  public int read(byte b[], int off, int len) throws IOException, Base64Exception {
    int i = 0, n;

    if (eof) return -1;
    int pos = 0;

    while (true) {
      if (quartetPos >= decodedCount) {
        quartetPos = 0;

        // CR and LF (value -2) are skipped without advancing pos, so line breaks may fall anywhere
        // inside a quartet.
        while (pos < 4) {
          if ((n = in.read()) < 0) {
            // End of input inside a quartet is a length error. At a quartet boundary it ends the
            // stream and returns the bytes copied so far, or -1 if there are none.
            if (pos != 0)
              throw new Base64Exception("Invalid length.");
            eof = true;
            return ((i == 0)? -1 : i);
          }

          n = base64Value(n);
          if (n >= 0)
            quartet[pos++] = (byte)n;
          else if (n == -1)
            throw new Base64Exception("Invalid character!");

        }

        // '=' is stored as 65, so padding in the third position leaves one byte and padding in the
        // fourth leaves two. For example, "QQ==" yields one byte.
        if (quartet[2] == 65) decodedCount = 1;
        else if (quartet[3] == 65) decodedCount = 2;
        else decodedCount = 3;

        pos = 0;
      }
      // decodeOctet numbers bytes from 1, hence the pre-increment.
      b[off + i++] = (byte)decodeOctet(quartet, ++quartetPos);
      if (i >= len) return len;
    } // while
  } // read()


  /**
   * Decode the specified octet of the base64 encoded data.
   *
   * @param quartet base64 encoded octets (quartet).
   * @param octet octet to decode.
   * @return the specified decoded octet.
   */
  private final int decodeOctet(byte quartet[], int octet) {
    switch (octet) {
    case 1:
      // Example: "TWFu" gives T=19 and W=22, so (19<<2)|(22>>>4) = 77, which is 'M'.
      return ((((int)quartet[0] & 0x3f) << 2) | (((int)quartet[1] & 0x30) >>> 4));
    case 2:
      return ((((int)quartet[1] & 0x0f) << 4) | (((int)quartet[2] & 0x3c) >>> 2));
    case 3:
      return ((((int)quartet[2] & 0x03) << 6) | ((int)quartet[3] & 0x3f));
    }
    return 0;
  }


  /**
   * Returns the value of a character in base64 (RFC 1521) encoding.
   * -1 is returned if the specified character is not a valid base64
   * character.
   *
   * @return -1, if the specified character is not a valid base64 character.
   */
  private final int base64Value(int c) {
    if (c >= 'A' && c <= 'Z') return c - 'A';
    else if (c >= 'a' && c <= 'z') return c - 'a' + 26;
    else if (c >= '0' && c <= '9') return c - '0' + 52;
    switch (c) {
    case '+':
      return 62;
    case '/':
      return 63;
    case '=':
      return 65; // Return a value > 63 to mark read() the '=' (which has not enough octets).
    // Line breaks return -2 so read skips them, while any other character outside the alphabet
    // returns -1 and fails.
    case '\r':
    case '\n':
      return -2;
    default:
      return -1;
    }
  }
}
