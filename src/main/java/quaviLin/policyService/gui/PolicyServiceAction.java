package quaviLin.policyService.gui;

import javax.swing.AbstractAction;

/**
 * Base action of the policy service console's menus, known by its id string; its menu item's
 * name is read from "action.<id>.name".
 */
public abstract class PolicyServiceAction extends AbstractAction {

    private String idString;

    public PolicyServiceAction(String idString) {
        this.idString = idString;
    }

    public String getIdString() {
        return idString;
    }
}
