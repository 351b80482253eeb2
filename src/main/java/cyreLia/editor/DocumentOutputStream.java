package cyreLia.editor;

import java.io.IOException;
import java.io.OutputStream;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * An OutputStream that writes into a Document.
  *
 */
public class DocumentOutputStream extends OutputStream{
	/**
	* Document to stream output to.
   	*/
    private Document doc;
    
    /**
     * AttributeSet for output
     */
    private AttributeSet attributes;
    
    /** Single byte buffer used by write(int) */
    private byte[] one = new byte[1];

    /** Construct a DocumentOutputStream from a Document */
    public DocumentOutputStream (Document doc, AttributeSet att){
    	this.doc = doc;
    	this.attributes = att;
    }
    
    /** Construct a DocumentOutputStream from a Document */
    public DocumentOutputStream (Document doc){
    	this(doc,null);
    }

    /** Write a byte to the end of the document */
    public void write(int b) throws IOException{
       // The shared one-byte buffer lets this delegate to write(byte[],int,int); only the low
       // eight bits of b are kept.
       one[0] = (byte)b;
       write(one,0,1);
    }

    /** Write a byte array to the end of the document */
    public void write(byte[] bytes, int pos, int len) throws IOException{
       try{
           // Each call appends at the current end of the document, decoding the bytes with the
           // platform default charset.
           doc.insertString(doc.getLength(),new String(bytes,pos,len),attributes);
        }
        catch(BadLocationException ble){
            // Only the message of the BadLocationException is carried over into the IOException.
            throw new IOException(ble.getMessage());
        }
    }
}
