/*
 * Reads a whole file into memory, either as raw bytes or as text, sizing the buffer from the
 * file's length on disk and filling it one unit per read.
 */
package cyreLia.compiler.codeGen;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;

public class Utils {

    //returns a byte array containing the contents of a file
    public static byte[] readClassFile(String fileName) throws Exception {
	System.out.println("Reading " + fileName + " into a byte array");

	File f = new File(fileName);
	FileInputStream inputStream = null;

	try {
	    inputStream = new FileInputStream(f);
	}
	catch (Exception e) {
	    System.out.println("File could not be Opened");
	    e.printStackTrace();
	    // An open failure is printed to the console and rethrown as a plain Exception with no
	    // message; a read failure is handled the same way.
	    throw new Exception();
	}

	// The array is sized from the file length in bytes, and each read stores one byte in the next
	// slot until read returns -1.
	byte[] byteArray = new byte[(int)f.length()];
	int num;
	int i=0;
	byte[] theByte = new byte[1];

	do {
	    try {

		num = inputStream.read(theByte);
		// The final read returns -1 and stores nothing, so each byte lands exactly once, though i
		// still moves on by one.
		if (num != -1) {
		    byteArray[i] = theByte[0];
		}
		i++;

	    }
	    catch (Exception e) {
		System.out.println("Error Reading byte ");
		e.printStackTrace();
		throw new Exception();
	    }
	}
	while (num!= -1);
	try {
	    inputStream.close();
	}
	catch (Exception e) {
	    System.out.println("Error Closing File");
	    e.printStackTrace();
	}
	return byteArray;
    }
    //returns a string containing the contents of a file
    public static String readFileText(String fileName) {
	 System.out.println("Reading " + fileName + " contents into a string");

	FileReader fileR = null;
	File f = new File(fileName);
	try {
	    fileR = new FileReader(f);
	}
	catch (Exception e) {
	    System.out.println("File Open Exception");
	    e.printStackTrace();
	    // Unlike readClassFile, a failure to open returns null rather than throwing.
	    return null;
	}

	// The length is counted in bytes, which can be more than the number of decoded characters, so
	// only the first i characters become the string.
	char[] charArray = new char[(int)f.length()];
	int num;
	int i=0;
	char[] theChar = new char[1];

	do {
	    try {
		num = fileR.read(theChar);
		if (num != -1) {
		    charArray[i] = theChar[0];
		    i++;
		}

	    }
	    catch (Exception e) {
		System.out.println("Error Reading character");
		e.printStackTrace();
		// A read error ends the loop, and the characters read so far are still returned.
		break;
	    }
	}
	while (num!= -1);
	String str = new String(charArray, 0, i);
	try {
	    fileR.close();
	}
	catch (Exception e) {
	    System.out.println("Error Closing File");
	    e.printStackTrace();
	}
	return str;
    }
}
