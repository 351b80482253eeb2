package quaviLin.policyService.gui;

import cyreLia.configuration.ConfigManAction;

/**
 * Base action of the policy service console's menus, known by its id string; its menu item's
 * name is read from "action.<id>.name".
 */
public abstract class PolicyServiceAction extends ConfigManAction {

    public PolicyServiceAction(String idString) {
        super(idString);
    }
}
