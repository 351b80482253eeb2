package iaik.utils;

import java.io.BufferedReader;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * The ReplaceInputStream is a filter to allow to replace strings in a text
 * input stream.
 */

public class ReplaceInputStream extends FilterInputStream {

  /**
   * Indicates whether the last line was read.
   */
  private boolean eof = false;

  /**
   * Array containing the replacements, i.e., elem[0] replaced with elem[1].
   */
  private String[][] replacements;

  /**
   * Buffered reader used to read the input.
   */
  private BufferedReader reader;

  /**
   * Total replacements made over all lines read so far.
   */
  private int replaceCount;

  /**
   * Line separator for the current platform.
   */
  private static String lineSeparator =
    System.getProperty("line.separator", "\n");

  /* one line */
  private byte[] pendingBytes;
  /* number of total bytes for the current line */
  private int remaining;
  /* position for the current line */
  private int position;

  public ReplaceInputStream(InputStream in, String[][] replacements)
  {
    super(in);
    this.replacements = replacements;
    // Input is decoded with the platform default charset and re-encoded the same way in
    // fillBuffer. Original line endings are dropped and replaced by lineSeparator.
    this.reader = new BufferedReader(new InputStreamReader(this.in));
  }


  /**
   * Reads some bytes from the stream.
   */

  public int read(byte b[], int off, int len) throws IOException
  {
    int length = 0;
    do {
      // If the current line covers the rest of the request, copy it and return. Otherwise drain
      // the line and fetch the next, so one call can span several lines.
      if (remaining >= len) {
        /* copy all requested bytes from buffer -> b */
        System.arraycopy(pendingBytes, position, b, off+length, len);
        remaining -= len;
        position += len;
        length += len;
        return length;

      } else {
        if (remaining > 0) {
          /* copy the rest of the buffer to b */
          System.arraycopy(pendingBytes, position, b, off+length, remaining);
          len -= remaining;
          length += remaining;
          remaining = 0;
        }
      }
    } while (fillBuffer() != -1);

    // -1 is returned only when nothing was copied before input ran out.
    if (length == 0)
      return -1;
    return length;
  }


  public int read()  throws IOException
  {
    do {
      if (remaining > 0) {
        remaining--;
        return (pendingBytes[position++] & 0xff);
      }
    } while (fillBuffer() != -1);

    return -1;
  }

  private int fillBuffer() throws IOException
  {
    if (eof) return -1;

    String line = reader.readLine();
    if (line == null) {
      /* EOF */
      eof = true;
      return -1;
    }

    // Pairs are applied in array order to the whole line, so a later pair also sees text inserted
    // by earlier ones.
    for (int i=0; i<replacements.length; i++) {
      int idx0 = 0;

      while ((idx0 = line.indexOf(replacements[i][0], idx0)) != -1) {
        String prefix = line.substring(0, idx0);
        String suffix = line.substring(idx0+replacements[i][0].length());
        line = prefix+replacements[i][1]+suffix;

        // Searching resumes after the inserted text. For example, replacing "a" with "aa" in "a"
        // moves idx0 to 2 and finds no further match.
        idx0 += replacements[i][1].length();
        replaceCount++;
      }
    }

    /* append line separator */
    line = line.concat(lineSeparator);

    // Every line, including a final one without a terminator in the input, ends with
    // lineSeparator.
    pendingBytes = line.getBytes();
    position = 0;
    remaining = pendingBytes.length;
    return remaining;
  }

  public int getReplaceCount() {
    return replaceCount;
  }


  public static void setLineSeparator(String lineSeparator)
  {
    // Static and read on each fillBuffer, so it affects every instance for lines read after the
    // call.
    ReplaceInputStream.lineSeparator = lineSeparator;
  }
}
