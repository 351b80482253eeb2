package cyreLia.editor.utils;

// A number of utility functions
public class Utils {

	// Returns the number of leading spaces and tabs
	public static int getLeadingWhiteSpace(String string) {
		// i is declared outside the loop so the whole length is returned when every character is a
		// space or tab. An empty string gives 0.
		int i=0;
 		for (i=0; i<string.length(); i++) {
			switch(string.charAt(i)) {
				case '\t':
				case ' ':
					break;
				default:
					return i;
			}
		}
		return i;
	}

	// Returns the width of the leading white space, with tabs expanded to tabSize
	public static int getLeadingWhiteSpaceWidth(String string,int tabSize) {
		int width=0;
		for (int i=0; i<string.length(); i++) {
			switch(string.charAt(i)) {
				case '\t':
					// A tab advances to the next multiple of tabSize. With tabSize 4, width 3
					// becomes 4 and width 4 becomes 8. tabSize must be positive here, since % by
					// zero throws ArithmeticException.
					width+=tabSize-width%tabSize;
					break;
				case ' ':
					++width;
					break;
				default:
					return width;
			}
		}
		return width;
	}

	// Creates white space of the appropriate length and type
 	public static String createWhiteSpace(int width,int tabSize) {
		// tabSize 0 means spaces only. A width of zero or less yields an empty string.
		StringBuffer pad=new StringBuffer();
		// If spaces only
		if (tabSize==0)
			while(width-->0) pad.append(' ');
		else {
			// Pad with tabs first
			// Then instert spaces to have an exact width
			int repeat=width/tabSize;
			while (repeat-->0) pad.append('\t');
			// Tabs are assumed to start at a tab stop. For example, width 10 with tabSize 4 gives
			// two tabs and two spaces.
			repeat=width%tabSize;
			while (repeat-->0) pad.append(' ');
		}

		return pad.toString();
	}

} // Class
