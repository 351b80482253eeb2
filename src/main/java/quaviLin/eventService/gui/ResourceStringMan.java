package quaviLin.eventService.gui;

/**
 * The event service console's resource strings. As for the management console, an absent
 * optional key gives null, because the tool bar tests for null.
 */
public class ResourceStringMan extends cyreLia.editor.ResourceStringMan {

    public ResourceStringMan(String resourceName) {
        super(resourceName);
    }
}
