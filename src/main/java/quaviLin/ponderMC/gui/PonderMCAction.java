package quaviLin.ponderMC.gui;

import cyreLia.configuration.ConfigManAction;

/**
 * Base action of the PMC window's menus, known by its id string; its menu item's
 * name is read from "action.<id>.name".
 */
public abstract class PonderMCAction extends ConfigManAction {

    public PonderMCAction(String idString) {
        super(idString);
    }
}
