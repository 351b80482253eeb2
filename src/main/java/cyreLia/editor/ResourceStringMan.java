package cyreLia.editor;

/**
 * Reads the strings of a resource bundle: menus, actions, accelerators, icons, help pages and
 * fonts. Unlike the configuration manager's, an optional string that the bundle lacks is null.
 */
public class ResourceStringMan extends cyreLia.configuration.ResourceStringMan {

	/**
	 * @param bundleName the bundle's base name, e.g. "resources.cyreLia.editor.properties.editor"
	 */
	public ResourceStringMan(String bundleName) {
		super(bundleName);
	}

	/**
	 * Returns the string for a key that the bundle may hold, or null when it holds none.
	 */
	public String getOptionalString(String key) {
		return resources.containsKey(key) ? resources.getString(key) : null;
	}
}
