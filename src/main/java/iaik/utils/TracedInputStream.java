package iaik.utils;

import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The TracedInputStream redirects all its output (from <code>read</code>
 * methods) to an internal buffer.
 * This buffer can later be requested by calling the <code>getTracedData</code>
 * method.
 */
public class TracedInputStream extends FilterInputStream {

  /**
   * A ByteArrayOutputStream to store the traced data.
   */
  ByteArrayOutputStream trace;

  public TracedInputStream(InputStream in) {
    super(in);
    trace = new ByteArrayOutputStream(8192);
  }

  public int read(byte[] b, int off, int len) throws IOException {
    int count = in.read(b, off, len);
    // Only bytes actually returned are recorded; -1 and 0 add nothing.
    if (count > 0) trace.write(b, off, count);
    return count;
  }

  public int read() throws IOException {
    int i = in.read();
    if (i != -1) trace.write(i);
    return i;
  }

  /**
   * Returns the data written so far.
   */
  public byte[] getTracedData() {
    // Returns a copy of everything read so far. The trace is never cleared, so it grows with the
    // stream.
    return trace.toByteArray();
  }

}
