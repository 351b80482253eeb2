package testTargets;

import cyreLia.configuration.ConfigManAction;

/**
 * Base action of the test target window's menus, known by its id string; its menu item's
 * name is read from "action.<id>.name".
 */
public abstract class TargetViewAction extends ConfigManAction {

    public TargetViewAction(String idString) {
        super(idString);
    }
}
