package iaik.security.ssl;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.crypto.Cipher;

/**
 * This class implements the SSL (v3.0) input data stream.
 * <p>
 * It buffers the last received message. It also
 * implements methods that read base data types and arrays from that buffer.
 */
class SSLInputStream extends ByteArrayInputStream {

  static final int BUFFER_SIZE = 18432 +5;

  InputStream socketInput;

  SSLSocket socket;

  OutputRecord outputRecord;

  boolean firstRecord = true;

  byte[] v2Message;

  int hashedPos;

  int version;

  Object lock;

  Cipher cipher;

  SSLMac mac;

  /**
   * Creates a new SSLInputStream that reads data from the specified
   * SSL socket.
   *
   * @param socket the socket to read from.
   * @exception IOException if an I/O error occurs.
   */
  protected SSLInputStream(SSLSocket socket) throws IOException {
    super(new byte[BUFFER_SIZE]);
    this.socket = socket;
    socketInput = this.socket.getSocketInputStream();
    outputRecord = this.socket.getOutputRecord();
    lock = new Object();
  }

  protected int readUInt8() throws IOException {
    return read();
  }

  protected int readUInt16() throws IOException {
    return (read() << 8) | read();
  }

  protected int readUInt24() throws IOException {
    return (readUInt16() << 8) | read();
  }

  protected int readUInt32() throws IOException {
    return (readUInt16() << 16) | readUInt16();
  }

  /**
   * This method reads a TLS Opaque8 array from this stream.
   *
   * <p>
   * It reads first the length
   * of the array (coded in one byte) and then reads up to <code>length</code>
   * bytes from this stream.
   *
   * @return the byte array that was read from this stream.
   * @exception IOException if an I/O error occurs.
   */
  protected byte[] readUInt8Array() throws IOException {
    int length = read();
    byte[] b = new byte[length];
    read(b, 0, length);
    return b;
  }

  /**
   * This method reads a TLS Opaque16 array from this stream.
   *
   * <p>
   * It reads first the length
   * of the array (coded in two bytes) and then reads up to <code>length</code>
   * bytes from this stream.
   *
   * @return the byte array that was read from this stream.
   * @exception IOException if an I/O error occurs.
   */
  protected byte[] readUInt16Array() throws IOException {
    int length = readUInt16();
    byte[] b = new byte[length];
    read(b, 0, length);
    return b;
  }

  /**
   * This method reads a TLS Opaque24 array from this stream.
   *
   * <p>
   * It reads first the length
   * of the array (coded in three bytes) and then reads up to <code>length</code>
   * bytes from this stream.
   *
   * @return the byte array that was read from this stream.
   * @exception IOException if an I/O error occurs.
   */
  protected byte[] readUInt24Array() throws IOException {
    int length = readUInt24();
    byte[] b = new byte[length];
    read(b, 0, length);
    return b;
  }

  /**
   * Used to specify the cipher and mac that should be used to decipher
   * ssl messages.
   *
   * @param cipher the cipher.
   * @param mac the mac.
   * @param version the SSL protocol version.
   */
  protected void changeCipherSpec(Cipher cipher, SSLMac mac,
				  int version) {
    this.cipher = cipher;
    this.mac = mac;
    this.version = version;
  }

  /**
   * Updates the provided hashes with the handshake messages that have been
   * received since the last call to this method.
   *
   * @param h1 the first hash.
   * @param h2 the second hash.
   */
  protected void updateHashes(MessageDigest h1, MessageDigest h2) {
    if (v2Message != null) {
      h1.update(v2Message, 2, v2Message.length-2);
      h2.update(v2Message, 2, v2Message.length-2);
      v2Message = null;
      return;
    }

    int count = pos-hashedPos;
    if (count > 0) {
      h1.update(buf, hashedPos, count);
      h2.update(buf, hashedPos, count);
      hashedPos = pos;
    }
  }

  /**
   * Returns true if data is available in the underlying data stream.
   * This method returns immediately.
   *
   * @return If the next SSL message can be received.
   */
  protected synchronized boolean messageAvailable() throws IOException {
    return (socketInput.available() > 0);
  }

  /**
   * This method blocks until the next message is received.
   *
   * @return The type of the received SSL message.
   * @exception IOException if an I/O error occurs. In particular,
   * an <tt>InterruptedIOException</tt> is thrown if the read times out
   * (<tt>SO_TIMEOUT</tt>).
   */
  protected synchronized int readSSLMessage() throws IOException {
    int length;
    int off;
    int l;

    for (int i = 3, offset = 0;i-- > 0;) {
      offset += socketInput.read(buf, offset, (5-offset));

      if (offset == -1) {
	throw new IOException("SSL host closed connection.");
      }

      if (offset >= 5) {
	break;
      } else if (i == 0) {
	throw new IOException("Unable to read header from SSL message: " +
			      offset);
      }
    }

    if (firstRecord) {
      firstRecord = false;
      // alert record
      if (buf[0] == 21) {
	  // try to close the connection
	  try {
	      socket.close();
	  } catch(Exception e) { /* ignore */ }
	  throw new SSLException("No common cipher suites.");
      } else if (buf[0] != 22) {
	if ((((buf[0]&0x80) == 0) || (buf[2] != 1))) {
	  // fatal, unexpected_message
	  outputRecord.sendAlert(2, 10);
	  throw new SSLException("Unknown start of SSL handshake.");
	}

	if (buf[3] != 3 || buf[4] < 0) {
	  outputRecord.sendAlert(2, 10);
	  throw new SSLException("Unsupported SSL v2.0 ClientHello.");
	}

	length = (((buf[0]&0x7F) << 8) | (buf[1]&0xFF)) - 3;
	v2Message = new byte[length + 5];
	System.arraycopy(buf, 0, v2Message, 0, 5);
	for (int r = 0, n; r < length; r += n) {
	  n = socketInput.read(v2Message, 5 + r, length - r);
	  if (n < 0) {
	    throw new IOException("SSL host closed connection.");
	  }
	}
	convertV2ClientHello();
	return 22;
      }
    }

    if (buf[1] != 3 || buf[2] < 0) {
      outputRecord.sendAlert(2, 10);
      throw new SSLException("Unsupported SSL protocol version " + buf[1] +
		    "." + buf[2]);
    }

    count = ((buf[3]&0xFF) << 8) | (buf[4]&0xFF);
    if (count < 0 || (count > (buf.length-5))) {
      // fatal, handshake_failure
      outputRecord.sendAlert(2, 40);
      throw new SSLException("Error in message length.");
    }

    int i;
    l=0;
    for (i=count, off=5;l != -1 && i > 0; i -= l) {
      l = socketInput.read(buf, off, i);
      off += l;
    }

    if (l < 0) {
      socket.close();
      throw new IOException("SSL host closed connection.");
    }

    try {
      if (cipher != null) {
	count = cipher.doFinal(buf, 5, count, buf, 5);
	if (version == 2) {
	  count = removePadding(buf, 5, count);
	}
      }
    } catch (Exception e) {
      throw new SSLException("Unable to decrypt SSL message!");
    }

    if (mac != null) {
      if (count >= 0) {
        count = mac.verify(buf, 5, count);
      }
      if (count < 0) {
        // fatal, bad_record_mac
        outputRecord.sendAlert(2, 20);
        throw new SSLException("Bad Record MAC.");
      }
    }

    count += 5;
    pos = hashedPos = 5;

    return buf[0];
  }

  // the last byte holds the padding length
  private int removePadding(byte buf[], int off, int count) {
    int n = (buf[off+count-1]&0xFF) + 1;
    return count-n;
  }

  /**
   * Used to provide input data to this stream explicitely.
   *
   * @param data the input data.
   */
  protected synchronized void setData(final byte data[]) {
    if (data.length >= this.buf.length) {
      this.buf = data;
    } else {
      System.arraycopy(data, 0, this.buf, 0, data.length);
    }
    pos = 0;
    count =  data.length;
  }

  // rebuilds the received v2.0 ClientHello as a v3 ClientHello record in buf
  private void convertV2ClientHello() throws SSLException {
    if (v2Message.length < 11) {
      throw new SSLException("Invalid v2.0 ClientHello.");
    }
    int csl = ((v2Message[5]&0xFF) << 8) | (v2Message[6]&0xFF);
    int sidl = ((v2Message[7]&0xFF) << 8) | (v2Message[8]&0xFF);
    int cl = ((v2Message[9]&0xFF) << 8) | (v2Message[10]&0xFF);

    if ((csl % 3) != 0 || sidl > 32 || (11 + csl + sidl + cl) > v2Message.length
        || (48 + sidl + (csl / 3) * 2) > buf.length) {
      throw new SSLException("Invalid v2.0 ClientHello.");
    }

    buf[0] = 22;
    // copy version
    buf[1] = buf[3];
    buf[2] = buf[4];

    // client_hello
    buf[5] = 1;
    buf[9] = buf[1];
    buf[10] = buf[2];

    count = 11;

    int coff = 6 + csl + sidl;

    if (cl < 16) {
      socket.debug("v2.0 ClientHello has only " + cl + " challenge bytes!");
    }

    // pad random bytes
    if (cl < 32) {
      for (int i=0; i < 32-cl; i++) {
	buf[count++] = 0;
      }
      System.arraycopy(v2Message, 5+coff, buf, count, cl);
      count += cl;
    } else {
      System.arraycopy(v2Message, 5+coff+(cl-32), buf, count, 32);
      count += 32;
    }

    coff -= sidl;
    buf[count++] = (byte)sidl;
    System.arraycopy(v2Message, 5+coff, buf, count, sidl);
    count += sidl;

    coff -= csl;
    int l = count+2;
    for (int i=0; i < csl; i+=3) {
      if (v2Message[5+coff+i] != 0) {
	continue;
      }
      buf[l++] = v2Message[5+coff+i+1];
      buf[l++] = v2Message[5+coff+i+2];
    }

    l -= count+2;
    buf[count++] = (byte)(l >>> 8);
    buf[count++] = (byte)l;
    count += l;

    // null compression method
    buf[count++] = 1;
    buf[count++] = 0;

    // write handshake message length
    buf[3] = (byte)((count-5) >>> 8);
    buf[4] = (byte)(count-5);
    // write handshake message header
    buf[6] = 0;
    buf[7] = (byte)((count-9) >>> 8);
    buf[8] = (byte)(count-9);
    pos = 5;
  }
}
