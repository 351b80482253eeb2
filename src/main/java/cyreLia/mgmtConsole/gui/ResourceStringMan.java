package cyreLia.mgmtConsole.gui;

/**
 * The console's resource strings. As for the editor, an absent optional key gives null, because
 * the menu bar, tool bar and actions test for null.
 */
public class ResourceStringMan extends cyreLia.editor.ResourceStringMan {

    public ResourceStringMan(String resourceName) {
        super(resourceName);
    }
}
