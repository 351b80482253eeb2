package cyreLia.editor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

/**
 * Superclass of Editor actions
 *
 */
public abstract class EditorAction extends AbstractAction{
  private static final String ACCELERATOR_KEY = "acceleratorKey";
  private String idString;

  /**
   * Construct an Editor Action
   */
  protected EditorAction(String idString, ResourceStringMan rsm) {
    this.idString = idString;
    // The lookup key is built from the id, so the id "save" reads "action.save.accl"; no entry
    // means no accelerator.
    String acc = rsm.getOptionalString("action."+idString+".accl");
    if(acc!=null){
      putValue(ACCELERATOR_KEY,KeyStroke.getKeyStroke(acc));
    }
  }

  /**
   * Get the identification string name of the action.
   */
  public String getIdString() {
		return idString;
  }

  /**
   * Get the key stroke that activates this action - if any
   */
  public KeyStroke getKeyStroke() {
		// Returns null when no accelerator string was found.
		return (KeyStroke)getValue(ACCELERATOR_KEY);
  }

  /**
   * Method to perform the action
   * @param e - the action event
   */
  public abstract void actionPerformed(ActionEvent e);
}
