package iaik.utils;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The LineOutputStream filter allows to write lines to an output stream.
 */

public class LineOutputStream extends FilterOutputStream
{

  /**
   * Lines always end with CR LF, whatever the platform separator is.
   */
  private static final byte[] LINE_END = { '\r', '\n' };

  /**
   * Constructs a LineOutputStream.
   *
   * @param out an output stream to write the lines to.
   */
  public LineOutputStream(OutputStream out)
  {
    super(out);
  }


  /**
   * Prints a line, but without line separator.
   *
   * @param line line of input.
   */
  public void print(String line) throws IOException {
    // Encodes with the platform default charset and adds no line end.
    out.write(line.getBytes());
  }


  /**
   * Prints a line, including the line separator.
   *
   * @param line line of input.
   */
  public void println(String line) throws IOException {
    out.write(line.getBytes());
    out.write(LINE_END);
  }


  /**
   * Prints the line separator.
   *
   */
  public void println() throws IOException {
    out.write(LINE_END);
  }

}
