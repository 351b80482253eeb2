package SOMA.gui;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * TextAreaOutputStream2 is a class to write directly the output
 * stream to a JTextArea.  The target text area is a parameter of the
 * constructor and is held in the public field <code>miaTextArea</code>.
 * The following example redirects <code>System.out</code> to a
 * <code>JTextArea</code>:
 * <pre>
 *     ...
 *     JTextArea textArea = new JTextArea();
 *     textArea.setFont(new Font("Serif", Font.PLAIN, 14));
 *     TextAreaOutputStream2 tSysOut = new TextAreaOutputStream2(textArea);
 *     PrintStream oldOut = System.out;
 *     System.setOut(new PrintStream(tSysOut));
 *     // this line is written to textArea
 *     System.out.println("Write to the text area");
 * </pre>
 */
public class TextAreaOutputStream2 extends OutputStream implements Serializable
{

    /**
     * Read when each queued append runs, so reassigning this field redirects output not yet shown.
     */
    public JTextArea miaTextArea;  // the text area for this output stream


   /**
     * costruisce il TextAreaOutputStream
     *
     * @param textArea la textArea destinaria finale dei caratteri di testo
     */
    public TextAreaOutputStream2(JTextArea textArea)
    { 
    miaTextArea = textArea;
  	}

  /**
   * Appends are posted to the Swing event thread, so write may be called from any thread; text
   * appears later, in the order written.
   */
  protected void StampaSuTextArea(final String s) 	{
    SwingUtilities.invokeLater(new Runnable()	{  public void run()   	{miaTextArea.append(s);}	}    );
  	}







    /**
     * Writes <code>b.length</code> bytes from the specified byte array
     * to this output stream. The general contract for <code>write(b)</code>
     * is that it should have exactly the same effect as the call
     * <code>write(b, 0, b.length)</code>.
     *
     * @param      b   the data.
     * @exception  IOException  if an I/O error occurs.
     * @see        java.io.OutputStream#write(byte[], int, int)
     */
    public void write(byte b[])
    	throws IOException {
    	// Each call is decoded on its own with the platform default charset before appending.
    	ByteArrayOutputStream baos=new ByteArrayOutputStream();
   		baos.write(b);
   		StampaSuTextArea(baos.toString());
   		baos.close();
		}

    /**
     * Writes <code>len</code> bytes from the specified byte array
     * starting at offset <code>off</code> to this output stream.
     * The general contract for <code>write(b, off, len)</code> is that
     * some of the bytes in the array <code>b</code> are written to the
     * output stream in order; element <code>b[off]</code> is the first
     * byte written and <code>b[off+len-1]</code> is the last byte written
     * by this operation.
     *
     * @param      b     the data.
     * @param      off   the start offset in the data.
     * @param      len   the number of bytes to write.
     * @exception  IOException  if an I/O error occurs.
       @see       java.io.OutputStream#write(int)
     */
    public void write(byte b[], int off, int len)
    	throws IOException {  	
    	ByteArrayOutputStream baos=new ByteArrayOutputStream();
   		baos.write(b,off,len);
   		StampaSuTextArea(baos.toString());
   		baos.close();
		}

    /**
     * Writes the specified byte to this output stream. The general
     * contract for <code>write</code> is that one byte is written
     * to the output stream. The byte to be written is the eight
     * low-order bits of the argument <code>b</code>. The 24
     * high-order bits of <code>b</code> are ignored.
     *
     * @param      b   the <code>byte</code>.
     * @exception  IOException  if an I/O error occurs.
     */
    public void write(int b)
    	throws IOException {
    	// Only the low eight bits of b are kept, e.g. 0x141 is written as 0x41.
    	ByteArrayOutputStream baos=new ByteArrayOutputStream();
    	baos.write(b);
    	StampaSuTextArea(baos.toString());
    	baos.close();
			}
}
