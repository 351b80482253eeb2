package cyreLia.mgmtConsole.gui;

/**
 * The console's resource strings. Unlike the configuration manager's, an absent optional key
 * gives null, because the menu bar, tool bar and actions test for null.
 */
public class ResourceStringMan extends cyreLia.configuration.ResourceStringMan {

    public ResourceStringMan(String resourceName) {
        super(resourceName);
    }

    public String getOptionalString(String key) {
        return resources.containsKey(key) ? resources.getString(key) : null;
    }
}
