package iaik.security.ssl;

import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;

import javax.crypto.Cipher;

/**
 * This class writes SSL records to the socket.
 *
 */
class RecordOutputStream
  extends OutputStream
{

  /****************************************************************************/

  /* Stream buffer */
  protected byte[] buf;

  /* Position within buffer */
  protected int count;

  /* Position up to which the buffer content has been hashed */
  protected int hashedCount;

  /* Maximum record content size */
  final static int BUFFER_SIZE=16*1024;

  /* Socket output stream */
  OutputStream socketOutputStream;

  /* Cipher for encryption protocol messages */
  Cipher cipher;

  /* Cipher mode */
  int cipherMode;

  /* MAC for protocol messages */
  s mac;

  /* SSL Socket */
  SSLSocket socket;

  /* Lock object */
  Object lock;

  /* Protocol version */
  z version;

  /****************************************************************************/

  protected RecordOutputStream(SSLSocket sslSocket) throws IOException {
    buf=new byte[18*1024];
    reset();
    socketOutputStream=sslSocket.getSocketOutputStream();
    socket=sslSocket;
    version=new z();
    lock=new Object();
  }

  /****************************************************************************/

  /**
   * Writes the specified byte to this output stream.
   *
   * @param b Data byte to send.
   * @exception IOException
   */
  public synchronized void write(int b) throws IOException {
    if (BUFFER_SIZE-count<1) {
      sendMessage(SSLRecord.APPLICATION_DATA);
    }
    buf[count++]=(byte)b;
  }

  /**
   * Writes <code>b.length</code> bytes from the specified byte array to this output stream.
   *
   * @param data Data bytes to send.
   * @exception IOException
   */
  public void write(byte[] data) throws IOException {
    write(data, 0, data.length);
  }

  /**
   * Writes <code>len</code> bytes from the specified byte array to
   * this output stream starting at offset <code>off</code>.
   *
   * @param data Data bytes to send.
   * @param off Start position in the given byte array.
   * @param len Number of bytes to send.
   * @exception IOException
   */
  public synchronized void write(byte[] data, int off, int len) throws IOException {
    int send;
    do {
      send=Math.min(BUFFER_SIZE, len);
      // send pending data first if the chunk does not fit into one record
      if (count+send>BUFFER_SIZE+5) {
        sendMessage(SSLRecord.APPLICATION_DATA);
      }
      System.arraycopy(data, off, buf, count, send);
      count+=send;
      len-=send;
      off+=send;
      if (count>BUFFER_SIZE) {
        sendMessage(SSLRecord.APPLICATION_DATA);
      }
    } while(len>0);
  }

  /****************************************************************************/

  /**
   * Reset this output stream. The
   * output stream contains no data to send.
   */
  protected synchronized void reset() {
    count=5;
    hashedCount=5;
  }

  /****************************************************************************/

  /**
   * Writes <code>i</code> as unsigned 8 bit value to this output stream.
   *
   * @param i to send.
   * @postcondition count+1
   * @exception IOException
   */
  protected void writeUInt8(int i) throws IOException {
    write(i);
  }

  /**
   * Writes <code>i</code> as unsigned 16 bit value to this output stream.
   *
   * @param i to send.
   * @postcondition count+2
   * @exception IOException
   */
  protected void writeUInt16(int i) throws IOException {
    write((byte)(i>>8));
    write((byte)i);
  }

  /**
   * Writes <code>i</code> as unsigned 24 bit value to this outout stream.
   *
   * @param i to send.
   * @postcondition count+3
   * @exception IOException
   */
  protected void writeUInt24(int i) throws IOException {
    write((byte)(i>>16));
    write((byte)(i>>8));
    write((byte)i);
  }

  /**
   * Writes <code>i</code> as unsigned 32 bit value to this output stream.
   *
   * @param i to send.
   * @postcondition count+4
   * @exception IOException
   */
  protected void writeUInt32(int i) throws IOException {
    write((byte)(i>>24));
    write((byte)(i>>16));
    write((byte)(i>>8));
    write((byte)i);
  }

  /**
   * Writes byte array which is less than 256 bytes to stream.
   *
   * @param array array to write.
   * @postcondition count+array.length
   * @exception IOException
   */
  protected void writeUInt8Array(byte[] array) throws IOException {
    if ((array==null)||(array.length==0)) {
      writeUInt8(0);
    } else {
      writeUInt8(array.length);
      write(array, 0, array.length);
    }
  }

  /**
   * Writes byte array which is less than 65536 bytes to stream.
   *
   * @param array to write.
   * @postcondition count+array.length+2
   * @exception IOException
   */
  protected void writeUInt16Array(byte[] array) throws IOException {
    if ((array==null)||(array.length==0)) {
      writeUInt16(0);
    } else {
      writeUInt16(array.length);
      write(array, 0, array.length);
    }
  }

  /**
   * Writes byte array which is less than 16777216 bytes to stream.
   *
   * @param array array to write.
   * @postcondition count+array.length+3
   * @exception IOException
   */
  protected void writeUInt24Array(byte[] array) throws IOException {
    if ((array==null)||(array.length==0)) {
      writeUInt24(0);
    } else {
      writeUInt24(array.length);
      write(array, 0, array.length);
    }
  }

  /****************************************************************************/

  /**
   * Notification about change cipher spec. Cipher and mac are
   * specified.
   *
   * @param cipher The cipher to use.
   * @param mac The mac to use.
   * @param cipherMode The cipher mode.
   */
  protected void changeCipherSpec(Cipher cipher, s mac, int cipherMode) {
    this.cipher=cipher;
    this.mac=mac;
    this.cipherMode=cipherMode;
  }

  /**
   * Update the handshake message digests with the content written
   * since the last update. Nothing is hashed if no new content
   * has been written.
   *
   * @param sha MessageDigest SHA.
   * @param md5 MessageDigest MD5.
   */
  protected void updateHashes(MessageDigest sha, MessageDigest md5) {
    int size=count-hashedCount;
    if (size>0) {
      sha.update(buf, hashedCount, size);
      md5.update(buf, hashedCount, size);
      hashedCount=count;
    }
  }

  /******************************************************************************/

  /**
   * Send error message to socket.
   * @param aa AlertLevel raised.
   * @param ad AlertDescription error description.
   */
  protected void sendAlert(int aa, int ad) throws IOException {
    kb alert=new kb(aa, ad);
    count=5; // remove dirty data from buffer
    alert.writeTo(this);
    sendMessage(SSLRecord.ALERT);
    socket.close(false);
  }

  protected void sendMessage(int contentType) throws IOException {

    try {

      int length;

      buf[0]=(byte)contentType;

      length=count-5;
      if (length<=0) {
        // nothing to send
        return;
      }

      // Calculate mac
      if (mac!=null) {
        length=mac.add(buf, SSLRecord.HEADER_LENGTH, length);
      }

      try {
        if (cipher!=null) {
          if (cipherMode==2) { // add padding
            length+=addPadding(buf, SSLRecord.HEADER_LENGTH, length);
          }
          length=cipher.doFinal(buf, SSLRecord.HEADER_LENGTH, length, buf, SSLRecord.HEADER_LENGTH);
        }
      } catch (Exception e) {
        throw new SSLException("Unable to encrypt SSL message!");
      }

      // Set record header
      buf[1]=(byte)version.getMajor();
      buf[2]=(byte)version.getMinor();
      buf[3]=(byte)(length>>8);
      buf[4]=(byte)length;

      socketOutputStream.write(buf, 0, length+SSLRecord.HEADER_LENGTH);
      socketOutputStream.flush();

      reset();

    } catch (IOException ioe) {
      // Close socket
      reset();
      socket.close(false);
      throw ioe;
    }

  }

  /****************************************************************************/

  /**
   * Add SSL padding to the byte array. Returns the number padding bytes
   * added.
   *
   * @param data The content to encrypt, and already have the mac added.
   * @param offset Offset within data to add the padding.
   * @param dataLength Length of data to add padding.
   * @return Number of padding bytes added.
   */
  private int addPadding(byte[] data, int offset, int dataLength) {
    int paddingLength=paddingLength(dataLength)-1;
    for (int i=0; i<paddingLength; i++) {
      data[offset+dataLength+i]=0;
    }
    data[offset+dataLength+paddingLength]=(byte)(paddingLength);
    return paddingLength+1;
  }

  /**
   * Calculate SSL padding length.
   *
   * @param dataLength Length of data to add padding.
   */
  private int paddingLength(int dataLength) {
    int numPadding=8-(dataLength%8);
    if (numPadding==0) {
      numPadding=8;
    }
    return numPadding;
  }

  /****************************************************************************/

  public synchronized void flush() throws IOException {
    sendMessage(SSLRecord.APPLICATION_DATA);
  }

}
