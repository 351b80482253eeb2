package iaik.utils;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * An input stream wrapper that notifies all registered {@link EOFListener}s
 * that the end of the stream was reached, i.e. the wrapped input stream has
 * returned -1.
 */

public class NotifyEOFInputStream extends FilterInputStream {

  Vector listeners;

  /**
   * Once set, every read returns -1 without touching in, so listeners are notified only once.
   */
  boolean eofReached = false;

  /**
   * Creates a NotifyEOFInputStream.
   *
   * @param in the input stream.
   */

  public NotifyEOFInputStream(InputStream in)
  {
    super(in);
    listeners = new Vector();
  }


  /**
   * Add EOFListener to notify when the eof has reached.
   *
   * @param listener listener to add to the notified listeners.
   */
  public void addEOFListener(EOFListener listener)
  {
    listeners.addElement(listener);
  }


  private void notifyListeners() throws IOException {
    Enumeration e = listeners.elements();
    // Listeners are called in the order added. An exception from one stops the rest and propagates
    // out of read.
    while (e.hasMoreElements()) {
      ((EOFListener)e.nextElement()).notifyEOF();
    }
  }


  public int read() throws IOException
  {
    if (eofReached) {
      return -1;
    }
    int ret = in.read();
    if (ret == -1) {
      eofReached = true;
      notifyListeners();
    }
    return ret;
  }

  public int read(byte[] bytes, int off, int len) throws IOException
  {
    if (eofReached) {
      return -1;
    }
    int ret = in.read(bytes, off, len);
    // A return of 0 does not count as end of stream and notifies no one.
    if (ret == -1) {
      eofReached = true;
      notifyListeners();
    }
    return ret;
  }
}
