package welletor.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads an init property file from the user's home directory, creating a
 * default one just in case none is found
 */
public class InitFile {
	/**
	 * initValues holds key, value pairs in turn. An odd length throws at the last key, and the
	 * catch below then leaves the system properties unchanged.
	 */
	public static void read(String fileName, String[] initValues) {
		try {
			// Map the init prop file
			Properties initProps = new Properties(System.getProperties());
			String home = System.getProperties().getProperty("user.home");
			String fnm = home + File.separator + fileName;
			File fIP = new File(fnm);
			if (!fIP.exists()) {
				System.err.println("Error: unable to find initialization file " + fileName + " in " + home
						+ "\nTrying to create the default one!");
				try {
					create(fileName, initValues);
				} catch (Exception ex) {
					System.err.println("Error: unable to create initialization file " + fileName + " in " + home
							+ "\nGoing on without one!");
				}
				// In any case we fill the properties with the defaults
				for (int i = 0; i < initValues.length; i += 2) {
					initProps.put(initValues[i], initValues[i + 1]);
				}
			} else {
				InputStream pI = new FileInputStream(fnm);
				try {
					initProps.load(pI);
				} finally {
					pI.close();
				}
			}
			// Replaces the system properties, while the originals stay reachable as defaults of
			// initProps, so getProperty still finds keys the file lacks. This line is skipped if
			// any step above throws.
			System.setProperties(initProps);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Creating init file (properties file) with defaults, allowing text editing
	 */
	private static void create(String initFileName, String[] defaults) throws IOException {
		// Creating the default
		String hmd = System.getProperties().getProperty("user.home");
		String ifn = hmd + File.separator + initFileName;
		FileWriter iff = new FileWriter(ifn);
		boolean written = false;
		try {
		iff.write("##################################################################\n");
		iff.write("# " + initFileName + " init file\n");
		iff.write("# Change the values of program specific properties as needed.\n");
		iff.write("# Remember to use double backslash in Windoze when entering a path\n");
		// Each doubled backslash here writes two to the file, which load reads back as one.
		iff.write("# As an example, write c:\\\\temp instead of c:\\temp\n");
		iff.write("##################################################################\n");
		for (int i = 0; i < defaults.length; i += 2) {
			iff.write(defaults[i] + "=" + defaults[i + 1] + "\n");
		}
		iff.flush();
		written = true;
		} finally {
			iff.close();
			// A partial file would be read as complete at the next start.
			if (!written) new File(ifn).delete();
		}
	}
}
