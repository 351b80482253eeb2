package testTargets;

import javax.swing.AbstractAction;

/**
 * Base action of the test target window's menus, known by its id string; its menu item's
 * name is read from "action.<id>.name".
 */
public abstract class TargetViewAction extends AbstractAction {

    private String idString;

    public TargetViewAction(String idString) {
        this.idString = idString;
    }

    public String getIdString() {
        return idString;
    }
}
