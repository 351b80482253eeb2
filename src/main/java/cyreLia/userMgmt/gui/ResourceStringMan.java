package cyreLia.userMgmt.gui;

/**
 * The user management tool's resource strings: an absent optional key gives null, as for the
 * management console.
 */
public class ResourceStringMan extends cyreLia.mgmtConsole.gui.ResourceStringMan {

  public ResourceStringMan(String resourceName) {
    super(resourceName);
  }
}
