package iaik.security.ssl;

import java.io.IOException;

/**
 * This class represents a Finished message.
 */
class Finished extends HandshakeMessage {

  byte[] verifyData;

  /**
   * Constructor.
   *
   * @param verifyData The verify data of the message.
   */
  protected Finished(byte[] verifyData) {
    super(FINISHED);
    this.verifyData=verifyData;
  }

  /**
   * Constructor.
   *
   * @param input from which to build the Finished.
   * @throws IOException on error.
   */
  protected Finished(p input) throws IOException {
    super(FINISHED);
    readFrom(input);
  }

  /****************************************************************************/

  /**
   * @return boolean true if the hashes are equal
   */
  protected boolean verifyHash(byte[] hashes) {
    return Utils.equalsBlock(verifyData, hashes);
  }

  /****************************************************************************/

  /**
   * @see HandshakeMessage#writeTo
   */
  protected void writeTo(RecordOutputStream output) throws IOException {
    output.writeUInt8(HandshakeMessage.FINISHED);
    output.writeUInt24Array(verifyData);
  }

  /**
   * Read finished message from input stream.
   *
   * @param input Input stream.
   * @exception IOException
   */
  protected void readFrom(p input) throws IOException {
    verifyData=input.readUInt24Array();
  }

}
