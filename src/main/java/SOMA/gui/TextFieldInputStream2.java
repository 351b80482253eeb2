package SOMA.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.swing.JTextField;

/**
 * TextFieldInputStream2 is a class to read directly
 * from a JTextField instad of <code>System.in</code>.  The following example
 * reads a line typed in a JTextField and writes that line to
 * <code>System.out</code>:
 * <pre>
 *     ...
 *     JTextField textField = new JTextField();
 *     TextFieldInputStream2 tSysIn = new TextFieldInputStream2(textField);
 *     InputStream oldIn = System.in;
 *     System.setIn(tSysIn);
 *     // reads a line from the text field
 *     System.out.println("Respond to this question in the text field: ");
 *     BufferedReader br = new BufferedReader(new InputStreamReader(System.in));
 *     String line = br.readLine();
 *     System.setIn(oldIn);
 *     System.out.println("An answer from System.in is: " + line);
 * </pre>
 */
public class TextFieldInputStream2 extends InputStream implements Serializable
{

    private JTextField textField; //field to read from
    private transient ByteArrayInputStream in;
    /**
     * Text typed but not yet moved into in; it starts empty, so the first read blocks until Enter
     * is pressed.
     */
    private String inputBuffer = "";

    /**
     * costruisce il TextFieldInputStream
     * @param textField il textField "sostitutivo" della lettura da System.in
     */
    public TextFieldInputStream2(JTextField textField) {
    this.textField = textField;
 	  in = new ByteArrayInputStream(new byte[0]);

		// imposto l'actionListener che reagira' alla pressione dell'invio nel campo di testo...
    textField.addActionListener(new TextFieldListener());
    }

	// Translate the inputBuffer string to the in stream.
	// Must only be called from synchronized methods.
    private synchronized void PrepareIn() throws InterruptedIOException {
		// With nothing typed the caller waits on this stream's monitor until the listener
		// notifies; callers loop on in.available(), so a wake-up with no data just waits again.
		// An interruption is kept as the thread's interrupt status and ends the caller's read with
		// InterruptedIOException; any other exception from wait is ignored.
		if (inputBuffer.equals(""))	{
  				try { wait(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); } catch (Exception e) {} 			// Wait for user input.
		} else	{
  				// In non ha altro da dare?
  				try    {	in.close();  }
				catch (IOException exception)    { }
  				// Metto il testo nel field "in".
  				in = new ByteArrayInputStream(inputBuffer.getBytes());
  				// The whole buffer becomes the new in, encoded with the platform default charset;
  				// clearing it keeps a line from being delivered twice.
  				inputBuffer = "";	// Reset text from field.
		}
		if (Thread.currentThread().isInterrupted()) throw new InterruptedIOException();
	}

  /**
   * Returns an <b>estimate</b> of the number of bytes that can be read (or
   * skipped over) from this input stream without blocking by the next
   * invocation of a method for this input stream.
   *
   * @return    the number of bytes that can be read from this input stream
   *            without blocking.
   * @exception IOException if an I/O error occurs.
   */
  public int available() throws IOException {
    // Counts only bytes already in in, not text still waiting in inputBuffer, and takes no lock.
    return in.available();
  }

  /**
   * Reads the next byte of data from this
   * input stream. The value byte is returned as an
   * <code>int</code> in the range <code>0</code> to
   * <code>255</code>. This method blocks until input data
   * is available.
   *
   * @return    the next byte of data.
   * @exception IOException  if an I/O error occurs.
   */
  synchronized public int read() throws IOException 		{
    	// Blocks until at least one byte is available, so this never returns -1 for end of stream.
    	while (in.available() == 0)   { PrepareIn();	} 		// Loop in case more input arrives
    	// Wakes any other thread waiting on this monitor.
    	int Out = in.read();  notifyAll();     return(Out);
  	}

  /**
   * Reads some number of bytes from the input
   * stream and stores them into the buffer array.  The number
   * of bytes actually read is returned as an integer.
   * This method blocks until input data is available.
   *
   * @param      b the buffer into which the data is read.
   * @return     the total number of bytes read into the buffer.
   * @exception IOException if an I/O error occurs.
   * @exception NullPointerException If <code>b</code> is <code>null</code>.
   * @see #read(byte[], int, int)
   */
    synchronized public int read(byte b[]) throws IOException 		{
    	// Still blocks first when b has length zero, then returns 0.
    	while (in.available() == 0)   {  PrepareIn();  } 		// Loop in case more input arrives
    	int Out = in.read(b);   notifyAll();   return(Out);
		}

  /**
   * Reads up to <code>len</code> bytes of data from the input stream into
   * an array of bytes.  An attempt is made to read as many as
   * <code>len</code> bytes, but a smaller number may be read,
   * possibly zero. The number of bytes actually read is returned as an
   * integer.
   * <p>
   * This method blocks until input data is available.
   *
   * @param      b     the buffer into which the data is read.
   * @param      off   the start offset of the data.
   * @param      len   the maximum number of bytes read.
   * @return     the total number of bytes read into the buffer.
   * @exception IOException if an I/O error occurs.
   * @exception NullPointerException If <code>b</code> is <code>null</code>.
   * @see #read(byte[])
   */
  synchronized public int read(byte b[], int off, int len) throws IOException 		{
    while (in.available() == 0)  {  PrepareIn(); }	// Loop in case more input arrives

    int Out = in.read(b, off, len);      	notifyAll();
    return(Out);
  	}

	/**
	 * in is transient, so it comes back empty; unread text was moved into inputBuffer by
	 * writeObject.
	 */
	private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException{
	    ois.defaultReadObject();
    	in = new ByteArrayInputStream(new byte[0]); 
	}	

 	// Il testo non ancora letto da "in" viene rimesso in testa a inputBuffer prima della serializzazione.
 	private void writeObject(ObjectOutputStream oos) throws IOException {
    	// Afterwards in is empty, and the live instance goes on reading the same text through
    	// PrepareIn.
    	byte residuo[]=new byte[in.available()];
    	in.read(residuo);
    	inputBuffer=(new String (residuo))+inputBuffer;
    	oos.defaultWriteObject();
  }
	


  class TextFieldListener implements ActionListener,Serializable 	{
      synchronized public void actionPerformed(ActionEvent event) 		{
      	// The method's own lock is on the listener; this block locks the stream, the monitor
      	// readers wait on.
      	synchronized (TextFieldInputStream2.this) {
      		// The line separator lets BufferedReader.readLine see each entry as a full line, e.g.
      		// "ls" becomes "ls" plus the separator.
      		inputBuffer += textField.getText() + System.getProperty("line.separator");
      		TextFieldInputStream2.this.notifyAll();
      		// The field is cleared only after its text was copied, inside the same lock.
      		textField.setText("");
      	}
		  }
  	}


}
