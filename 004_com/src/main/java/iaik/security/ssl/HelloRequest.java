package iaik.security.ssl;

import java.io.IOException;

/**
 * This class represents an HelloRequest message.
 */
class HelloRequest extends HandshakeMessage {

  /**
   * Constructor.
   */
  protected HelloRequest() {
    super(HELLO_REQUEST);
  }

  /**
   * Constructor.
   *
   * @param input Input stream from which to build the HelloRequest.
   */
  protected HelloRequest(p input) throws IOException {
    this();
    readFrom(input);
  }

  /****************************************************************************/

  /**
   * @see HandshakeMessage#writeTo.
   */
  protected void writeTo(RecordOutputStream output) throws IOException {
    output.writeUInt8(HandshakeMessage.HELLO_REQUEST);
    output.writeUInt24(0);
  }

  /**
   * Read hello request from input stream.
   *
   * @param input Input stream.
   * @exception IOException
   */
  protected void readFrom(p input) throws IOException {
    // skip unnecessary 3 bytes length
    input.readUInt24();
  }

}
