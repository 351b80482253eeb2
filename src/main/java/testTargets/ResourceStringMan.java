package testTargets;

/**
 * The test target window's resource strings: an absent optional key gives the empty string,
 * which the menu bar compares without a null check.
 */
public class ResourceStringMan extends cyreLia.configuration.ResourceStringMan {

    public ResourceStringMan(String resourceName) {
        super(resourceName);
    }
}
