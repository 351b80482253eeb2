/*
 * Base class for console actions that carries the id used to find its resource strings and an
 * optional accelerator read from action.<id>.accl. The mouse and action handlers do nothing here,
 * so subclasses override only the ones they need.
 */
package cyreLia.mgmtConsole.gui;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

public abstract class MgmtConsoleAction extends AbstractAction implements MouseListener {

    public static final String ACCELERATOR_KEY = "acceleratorKey";
    public static final String NAME = "Name";

    private String idString;

    public MgmtConsoleAction(String idString, ResourceStringMan stringMan) {
        this.idString = idString;
        // set up the accelerator key of Swing action
        String acctKey = stringMan.getOptionalString("action." +idString+ ".accl");
        // With no accl key no keystroke is stored, and getKeyStroke then returns null.
        if (acctKey != null) {
            putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(acctKey));
        }
    }

    public String getIdString() {
        return idString;
    }

    public KeyStroke getKeyStroke() {
        return (KeyStroke)getValue(ACCELERATOR_KEY);
    }
    
    //MouseListener functions
    public void mouseClicked(MouseEvent evt) {} 
    public void mouseEntered(MouseEvent evt) {}
    public void mouseExited(MouseEvent evt) {}
    public void mousePressed(MouseEvent evt) {}
    public void mouseReleased(MouseEvent evt) {}
    
    public void actionPerformed(ActionEvent evt) {}

}
