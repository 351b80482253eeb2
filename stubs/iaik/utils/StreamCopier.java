// Stand-in for the crypto toolkit's iaik.utils.StreamCopier: copies an input stream to its end.
package iaik.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamCopier {

  private final InputStream in;
  private final OutputStream out;

  public StreamCopier(InputStream in, OutputStream out) {
    this.in = in;
    this.out = out;
  }

  public void copyStream() throws IOException {
    in.transferTo(out);
  }
}
