package quaviLin.domainService.gui;

/**
 * The domain service window's resource strings: an absent optional key gives the empty string,
 * because its MenuBar compares the value without a null check.
 */
public class ResourceStringMan extends cyreLia.configuration.ResourceStringMan {

	public ResourceStringMan(String resourceName) {
		super(resourceName);
	}
}
