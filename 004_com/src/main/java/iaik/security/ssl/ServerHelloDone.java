package iaik.security.ssl;

import java.io.IOException;

/**
 * This class implements the SSL ServerHelloDone handshake message.
 */
class ServerHelloDone extends HandshakeMessage {

  /**
   * Creates a new instance of a ServerHelloDone message.
   */
  protected ServerHelloDone() {
    // server_hello_done
    super(14);
  }

  /**
   * Reads the message body from the input stream.
   *
   * @param in the input stream.
   * @exception IOException if an I/O error occurs.
   */
  protected ServerHelloDone(SSLInputStream in) throws IOException {
    this();
    readFrom(in);
  }

  /**
   * This method writes the server done handshake message to the
   * output record.
   *
   * @param out the output record.
   * @exception IOException if an I/O error occurs.
   */
  protected void writeTo(OutputRecord out) throws IOException {
    out.writeUInt8(14);
    out.writeUInt24(0);
  }

  /**
   * This method is used to read the server done handshake message
   * from an SSL input stream.
   *
   * @param in the SSL input stream.
   * @exception IOException if an I/O error occurs.
   */
  protected void readFrom(SSLInputStream in) throws IOException {
    in.readUInt24();
  }
}
