package quaviLin.ponderMC.gui;

import javax.swing.AbstractAction;

/**
 * Base action of the PMC window's menus, known by its id string; its menu item's
 * name is read from "action.<id>.name".
 */
public abstract class PonderMCAction extends AbstractAction {

    private String idString;

    public PonderMCAction(String idString) {
        this.idString = idString;
    }

    public String getIdString() {
        return idString;
    }
}
