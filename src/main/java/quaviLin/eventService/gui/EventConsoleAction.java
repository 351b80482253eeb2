package quaviLin.eventService.gui;

import javax.swing.AbstractAction;

/**
 * Base action for the event service console's menus and tool bar, known by its id string; the
 * "action.&lt;id&gt;.*" resource strings give its name, icon and tool tip.
 */
public abstract class EventConsoleAction extends AbstractAction {

    private String idString;

    public EventConsoleAction(String idString) {
        this.idString = idString;
    }

    public String getIdString() {
        return idString;
    }
}
