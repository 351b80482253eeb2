/*
 * Abstract base for toolbar actions. It keeps the id used to build "action.<id>.*" resource keys
 * and takes an accelerator KeyStroke from the optional ".accl" key. Its mouse callbacks and
 * actionPerformed do nothing until overridden.
 */
package cyreLia.userMgmt.gui;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

public abstract class UserMgmtToolAction extends AbstractAction implements MouseListener {
  public final static String ACCELERATOR_KEY = "acceleratorKey";
  public final static String NAME = "Name";
  private String idString;

  public UserMgmtToolAction(String id, ResourceStringMan resources)
  {
    this.idString = id;
    String prop = resources.getOptionalString( "action." + idString + ".accl");
    // KeyStroke.getKeyStroke returns null for text it cannot parse, so getKeyStroke can return
    // null even when the key is present.
    if ( prop != null ) this.putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(prop));
  }

  /* Getter methods */
  public String getIdString()
  {
    return idString;
  }

  public KeyStroke getKeyStroke()
  {
    return (KeyStroke)getValue(ACCELERATOR_KEY);
  }

  public void mouseClicked(MouseEvent e) {}
  public void mouseEntered(MouseEvent e) { }
  public void mouseExited(MouseEvent e) { }
  public void mousePressed(MouseEvent e) { }
  public void mouseReleased(MouseEvent e) { }

  /* ACTION performed */
  public void actionPerformed(ActionEvent ae) {}
};
