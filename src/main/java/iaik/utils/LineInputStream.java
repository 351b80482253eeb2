package iaik.utils;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

/**
 * The LineInputStream filter allows to read lines from an input stream.
 */

public class LineInputStream extends FilterInputStream
{

  protected byte[] buffer = new byte[128];


  /**
   * Constructs a LineInputStream.
   *
   * @param in input stream to read the lines from.
   */
  public LineInputStream(InputStream in)
  {
    super(in);
  }


  /**
   * Reads one line into buffer without its terminator and returns its length. An empty line gives
   * 0, and -1 only means the stream ended before any byte.
   */
  private int readLineBytes() throws IOException {
    int pos = 0, b = 0;

    while (true) {
      b = in.read();
      if (b == -1) {
        if (pos > 0)
          return pos;
        return -1;
      }

      // CR, LF and CR LF each end a line.
      if (b == '\r' || b == '\n') {
        break;
      }

      buffer[pos++] = (byte)b;
      if (pos == buffer.length) {
        // The buffer grows by 128 bytes whenever it fills up, and the larger buffer is kept for
        // later lines.
        byte[] tmp = new byte[pos + 128];
        System.arraycopy(buffer, 0, tmp, 0, pos);
        buffer = tmp;
      }
    } // while

    // a CR may be followed by a LF that belongs to the same line end
    if (b == '\r') {
      b = in.read();
      if (b != '\n' && b != -1) {
        // A byte after CR that is not LF is pushed back. in is replaced by a pushback wrapper so
        // later reads see that byte.
        if (!(in instanceof PushbackInputStream)) {
          in = new PushbackInputStream(in);
        }
        ((PushbackInputStream)in).unread(b);
      }
    }

    return pos;
  } // readLineBytes()


  /**
   * Reads the next line.
   *
   * @return the next line of input, or null if end of stream was reached.
   */
  public String readLine() throws IOException {
    int length;

    if ((length = readLineBytes()) == -1) return null;
    // Bytes are decoded with the platform default charset.
    return new String(buffer, 0, length);
  }

}
