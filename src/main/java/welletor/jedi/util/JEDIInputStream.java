package welletor.jedi.util;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.NoSuchElementException;

/**
 * Reads the lines written by a JEDIOutputStream.
 */
public class JEDIInputStream extends FilterInputStream {

  public JEDIInputStream(InputStream is) {
    super(new BufferedInputStream(is));
  }

  /**
   * Reads a service message. A content in record form becomes an EventProfile for the
   * subscription messages and a JEDIEvent otherwise; any other content is the parameter.
   * A line without a title leaves the message cleared, its name null.
   */
  public synchronized void read(ServiceMessage msg) throws IOException {
    String[] s;
    msg.clear();
    try {
      s = JEDIRecord.receive(in);
    } catch (NoSuchElementException e) {
      return;                                     // a line without a title: the name stays null
    }
    msg.setName(s[0]);
    if (s[1] == null || !s[1].startsWith(JEDIRecord.RECORD_SEPARATOR))
      msg.setParameter(s[1]);
    else if (s[0].endsWith("Subscription")) {
      EventProfile ep = new EventProfile();
      ep.fromString(s[1]);
      msg.setEventProfile(ep);
    } else {
      JEDIEvent je = new JEDIEvent();
      je.fromString(s[1]);
      msg.setJEDIEvent(je);
    }
  }

  /**
   * Reads an event written by JEDIOutputStream.write(JEDIEvent).
   */
  public synchronized void read(JEDIEvent je) throws IOException {
    je.fromString(JEDIRecord.receive(in)[1]);
  }
}
