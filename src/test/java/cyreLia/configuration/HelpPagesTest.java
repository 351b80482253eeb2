package cyreLia.configuration;

import static org.junit.Assert.assertNotNull;

import java.util.Enumeration;
import java.util.ResourceBundle;

import org.junit.Test;

/**
 * Every help page and icon that the console's and the configuration manager's bundles name is
 * found on the class path, where the help explorer, about box and intro screen look for it.
 */
public class HelpPagesTest {

	@Test
	public void helpPagesAndIconsAreFound() {
		check("resources.cyreLia.configuration.properties.config");
		check("resources.cyreLia.mainConsole.properties.console");
	}

	private static void check(String bundleName) {
		ResourceBundle bundle = ResourceBundle.getBundle(bundleName);
		for (Enumeration keys = bundle.getKeys(); keys.hasMoreElements();) {
			String key = (String) keys.nextElement();
			if (key.startsWith("system.help.") || key.endsWith("Icon") || key.endsWith(".icon")) {
				String path = bundle.getString(key);
				assertNotNull(bundleName + " " + key + "=" + path, ClassLoader.getSystemResource(path));
			}
		}
	}
}
