package quaviLin.domainService.gui;

import cyreLia.configuration.ConfigManAction;

/**
 * Base action of the domain service window's menus: its id string indexes the ActionsBuilder's
 * dictionary and names the menu item in the bundle.
 */
public abstract class DomainServiceAction extends ConfigManAction {

	public DomainServiceAction(String idString) {
		super(idString);
	}
}
