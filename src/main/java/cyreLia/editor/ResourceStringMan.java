package cyreLia.editor;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Reads the strings of a resource bundle: menus, actions, accelerators, icons, help pages and
 * fonts.
 */
public class ResourceStringMan {

	private ResourceBundle resources;

	/**
	 * @param bundleName the bundle's base name, e.g. "resources.cyreLia.mainConsole.properties.console"
	 */
	public ResourceStringMan(String bundleName) {
		resources = ResourceBundle.getBundle(bundleName);
	}

	/**
	 * Returns the string for a key that the bundle must hold.
	 * @throws MissingResourceException if the bundle has no such key
	 */
	public String getString(String key) {
		return resources.getString(key);
	}

	/**
	 * Returns the string for a key that the bundle may hold, or null when it holds none.
	 */
	public String getOptionalString(String key) {
		try {
			return resources.getString(key);
		} catch (MissingResourceException e) {
			return null;
		}
	}
}
