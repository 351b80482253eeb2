package welletor.jedi.util;

import java.io.BufferedOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes service messages and events as lines of the JEDI protocol
 * ("!title!content!" and a line feed, see JEDIRecord.send).
 */
public class JEDIOutputStream extends FilterOutputStream {

  public JEDIOutputStream(OutputStream os) {
    super(new BufferedOutputStream(os));
  }

  /**
   * Writes a service message: its name, then its parameter or its JEDI record, if any.
   */
  public synchronized void write(ServiceMessage msg) throws IOException {
    if (msg.getParameter() != null)
      JEDIRecord.send(msg.getName(), msg.getParameter(), out);
    else if (msg.getJEDIRecord() != null)
      JEDIRecord.send(msg.getName(), msg.getJEDIRecord().toString(), out);
    else
      JEDIRecord.send(msg.getName(), out);
  }

  /**
   * Writes an event, as a message named "JEDIEvent".
   */
  public synchronized void write(JEDIEvent je) throws IOException {
    JEDIRecord.send("JEDIEvent", je, out);
  }
}
