package iaik.utils;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * An output stream that converts the data written to it to base64 encoded
 * data. The translation is coded as defined in RFC 1521.
 * <p>
 * Note that output written to this stream must be closed by calling the
 * close method.
 */

public class Base64OutputStream extends FilterOutputStream {

  private static final int BUFFER_SIZE = 1024;

  private byte[] singleByte = new byte[1];

  /**
   * After encode returns, the first pending bytes (0 to 2) of buffer are input that did not
   * complete a group of three, and the following slots up to index 2 are zero.
   */
  byte[] buffer = new byte[BUFFER_SIZE];
  int chunkLimit = -1, pending = 0;
  /**
   * Number of characters written on the current output line; a newline is inserted once it reaches
   * 64.
   */
  int lineState = 0;

  /**
   * Base64 alphabet.
   */
  private static byte[] ALPHABET = {
    'A', 'B', 'C', 'D', 'E', 'F', 'G','H', 'I', 'J', 'K', 'L', 'M', 'N',
    'O', 'P','Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z',
    'a', 'b', 'c', 'd', 'e', 'f', 'g','h', 'i', 'j', 'k', 'l', 'm', 'n',
    'o', 'p','q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z',
    '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
    '+', '/', '='
  };


  /**
   * Constructs a Base64OutputStream.
   *
   * @param out an output stream to write the base64 output to.
   */
  public Base64OutputStream(OutputStream out)
  {
    super(out);
  }


  /**
   * Returns the first sextet of the buffered input.
   */
  private final int firstSextet(byte buffer[], int offset) {
    // Example: 'M' (0x4D) gives 0x4C >> 2 = 19, which is 'T'.
    return ((buffer[offset] & 0xfc) >> 2);
  }


  /**
   * Returns the second sextet of the buffered input.
   */
  private final int secondSextet(byte buffer[], int offset) {
    // Low two bits of the first byte followed by the high four bits of the second.
    return ((((int)buffer[offset] & 0x03) << 4) | (((int)buffer[offset + 1] & 0xf0) >>> 4));
  }


  /**
   * Returns the third sextet of the buffered input.
   */
  private final int thirdSextet(byte buffer[], int offset) {
    return (((((int)buffer[offset + 1] & 0x0f) << 2) | (((int)buffer[offset + 2] & 0xc0) >>> 6)));
  }


  /**
   * Returns the fourth sextet of the buffered input.
   */
  private static final int fourthSextet(byte buffer[], int offset) {
    return ((int)buffer[offset + 2] & 0x3f);
  }


  /**
   * Writes the specified byte to this output stream. The general contract
   * for write is that one byte is written to the output stream. The byte
   * to be written is the eight low-order bits of the argument b. The 24
   * high-order bits of b are ignored.
   *
   * @param b	the byte to be written.
   * @exception IOException if an I/O error has occurred.
   */
  public synchronized void write(int b) throws IOException
  {
    singleByte[0] = (byte)b;
    encode(singleByte, 0, 1);
  }


  /**
   * Writes <code>len</code> bytes from the specified byte array
   * starting at offset <code>off</code> to this output stream.
   * The general contract for write(b, off, len) is that some of the
   * bytes in the array b are written to the output stream in order;
   * element b[off] is the first byte written and b[off+len-1] is the
   * last byte written by this operation.
   *
   * @param b the data.
   * @param off the start offset in the data.
   * @param len the number of bytes to write.
   * @exception IOException if an I/O error has occurred.
   */
  public synchronized void write(byte b[], int off, int len) throws IOException
  {
    encode(b, off, len);
  }


  /**
   * Flushes this output stream which forces any of the base64 encoded
   * characters that may still be buffered in the buffer queue are
   * written to the output stream. Buffers must be aligned to unit boundaries
   * for this method to work.
   *
   * @exception IOException if an I/O error has occurred.
   */
  public synchronized void flush() throws IOException
  {
    // insert appropriate encoding bits
    switch (pending)
      {
      case 0:
        break;
      case 1:
        // With one leftover byte, secondSextet reads buffer[1], which encode zeroed, so the unused
        // low bits come out as zero.
        out.write(ALPHABET[firstSextet(buffer, 0)]);
        out.write(ALPHABET[secondSextet(buffer, 0)]);
        out.write('=');
        out.write('=');
        break;
      case 2:
        out.write(ALPHABET[firstSextet(buffer, 0)]);
        out.write(ALPHABET[secondSextet(buffer, 0)]);
        out.write(ALPHABET[thirdSextet(buffer, 0)]);
        out.write('=');
        break;
      }
    // Flushing writes padding, so a later write starts a new group and the padding ends up in the
    // middle of the output.
    pending = 0;
    out.flush();
  }


  /**
   * Encodes len bytes of the specified byte array starting at offset off
   * to base64 and writes it to the output stream.
   *
   * @param b an array of bytes to encode.
   * @param off the start offset in the data.
   * @param len the number of bytes to encode and write.
   */
  void encode(byte b[], int off, int len) throws IOException {

    // Each pass copies as much input as fits behind the leftover bytes, encodes every complete
    // group of three, and keeps the 0 to 2 remaining bytes at the front for the next pass or for
    // flush.
    while (len > 0) {
      // Compute chunk size to be run through the
      // encoding mechanism

      // We are in the same chunk
      chunkLimit = Math.min(BUFFER_SIZE - pending, len);
      // The leftover occupies buffer[0..pending), so new bytes are appended after it. chunkLimit
      // here counts only the new bytes.
      System.arraycopy(b, off, buffer, pending, chunkLimit);

      // Reset offset, length
      len -= chunkLimit;
      off += chunkLimit;

      // Set new pending
      chunkLimit += pending;
      // From here chunkLimit is the total number of valid bytes and pending is reused as the read
      // offset of the next group.
      pending = 0;

      // Process the chunk
      while (pending + 3 <= chunkLimit) {

        // Compute index in encoding table
        int index1 = firstSextet(buffer, pending);
        // Three input bytes always become four characters.
        int index2 = secondSextet(buffer, pending);
        int index3 = thirdSextet(buffer, pending);
        int index4 = fourthSextet(buffer, pending);
        // lineState counts the characters of the current line; a line break
        // is inserted after 64 characters
        switch (lineState) {
        // The line fills up inside this group, so the newline goes between its characters and
        // lineState becomes the count already written on the new line. For example, at 62, two
        // characters complete the line and two start the next, leaving 2.
        case 61:
          out.write(ALPHABET[index1]);
          out.write(ALPHABET[index2]);
          out.write(ALPHABET[index3]);
          out.write('\n');
          out.write(ALPHABET[index4]);
          lineState = 1;
          break;
        case 62:
          out.write(ALPHABET[index1]);
          out.write(ALPHABET[index2]);
          out.write('\n');
          out.write(ALPHABET[index3]);
          out.write(ALPHABET[index4]);
          lineState = 2;
          break;
        case 63:
          out.write(ALPHABET[index1]);
          out.write('\n');
          out.write(ALPHABET[index2]);
          out.write(ALPHABET[index3]);
          out.write(ALPHABET[index4]);
          lineState = 3;
          break;
        case 64:
          // The line is already full, so the newline precedes the whole group.
          out.write('\n');
          out.write(ALPHABET[index1]);
          out.write(ALPHABET[index2]);
          out.write(ALPHABET[index3]);
          out.write(ALPHABET[index4]);
          lineState = 4;
          break;
        default: // 0 - 60
          out.write(ALPHABET[index1]);
          out.write(ALPHABET[index2]);
          out.write(ALPHABET[index3]);
          out.write(ALPHABET[index4]);
          lineState += 4;
        } // switch

        // Increase the pending counter
        pending += 3;
      } // while

      // Adapt pending chunk
      for (int i = 0; i < 3; i++)
        buffer[i] = ((i < (chunkLimit - pending))? buffer[pending + i] : (byte)0);

      // The loop above moved the leftover bytes to the front and zeroed the rest of the first
      // three slots; pending now holds the leftover count.
      pending = chunkLimit - pending;
    } // while
  } // encode()

}
