package cyreLia.configuration;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Reads the strings of a resource bundle, such as menu names, actions,
 * icon and help page paths and fonts.
 **/
public class ResourceStringMan {

	protected ResourceBundle resources;

	/**
	 * A bundle that cannot be found throws MissingResourceException.
	 */
	public ResourceStringMan(String resourceName) {
		resources = ResourceBundle.getBundle(resourceName);
	}

	/**
	 * Returns null, and logs the key, when the key is absent.
	 */
	public String getString(String key) {
		try {
			return resources.getString(key);
		} catch (MissingResourceException e) {
			System.out.println("Missing resource string: " + key);
			return null;
		}
	}

	/**
	 * An absent key gives the empty string, because MenuBar compares the value without a null
	 * check.
	 */
	public String getOptionalString(String key) {
		return resources.containsKey(key) ? resources.getString(key) : "";
	}
}
