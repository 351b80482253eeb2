package quaviLin.eventService.gui;

import cyreLia.configuration.ConfigManAction;

/**
 * Base action for the event service console's menus and tool bar, known by its id string; the
 * "action.&lt;id&gt;.*" resource strings give its name, icon and tool tip.
 */
public abstract class EventConsoleAction extends ConfigManAction {

    public EventConsoleAction(String idString) {
        super(idString);
    }
}
