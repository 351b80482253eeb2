package iaik.security.ssl;

import java.io.IOException;
import java.io.OutputStream;

/**
 * This class returns a normal socket output stream.
 * Every write is passed directly to the socket stream
 * and flushed immediately.
 */
class SSLSocketOutputStream
  extends OutputStream
{

  /**
   * SSL socket obtaining this SocketOutputStream.
   */
  SSLSocket socket;

  /**
   * Output stream of the socket.
   */
  OutputStream socketOutputStream;

  /**
   * Constructor.
   *
   * @param socket Underlying socket.
   * @exception java.io.IOException
   */
  protected SSLSocketOutputStream(SSLSocket socket) throws IOException {
    this.socket=socket;
    socketOutputStream=socket.getSocketOutputStream();
  }

  /**
   * Sets the output stream to which this stream writes.
   *
   * @param outputStream to use.
   */
  protected void setOutputStream(OutputStream outputStream) {
    this.socketOutputStream=outputStream;
  }

  /**
   * @see OutputStream#write(int)
   */
  public synchronized void write(int b) throws IOException {
    socketOutputStream.write(b);
    socketOutputStream.flush();
    return;
  }

  /**
   * @see OutputStream#write(byte[])
   */
  public synchronized void write(byte[] data) throws IOException {
    write(data, 0, data.length);
    return;
  }

  /**
   * @see OutputStream#write(byte[], int, int)
   */
  public synchronized void write(byte[] data, int offset, int len) throws IOException {
    socketOutputStream.write(data, offset, len);
    socketOutputStream.flush();
    return;
  }

  /**
   * @see java.io.OutputStream#flush
   */
  public synchronized void flush() throws IOException {
    socketOutputStream.flush();
    return;
  }

  /**
   * Closes the underlying SSL socket.
   *
   * @exception IOException if an I/O error occurs.
   */
  public synchronized void close() throws IOException {
    socket.close();
  }

}
