/*
 * Records each text edit in a shared UndoManager and then updates the undo and redo actions to
 * match what the manager can do. Any edit that leaves something to undo also marks the document as
 * modified.
 */
package cyreLia.editor;

import javax.swing.AbstractAction;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.undo.UndoManager;

/**
 * An UndoableEditListener.
 */
public class PonderUndoableEditListener implements UndoableEditListener {
    
    private UndoManager undo;
    private ActionDictionary actionDict;
    private DocumentManager docMan;
    
    public PonderUndoableEditListener(UndoManager undo, ActionDictionary actionDict, DocumentManager docMan) {
        this.undo = undo;
        this.actionDict = actionDict;
        this.docMan = docMan;
    }
    
    // Remember the edit and update the undo/redo actions
    public void undoableEditHappened(UndoableEditEvent e) {
        undo.addEdit(e.getEdit());
        AbstractAction undoAction = actionDict.getAction("undo");
        AbstractAction redoAction = actionDict.getAction("redo");
        
        if (undo.canUndo()) {
            // AbstractAction fires a property change only when the enabled value actually changes.
            // Turning the action off and back on forces listeners to be notified even when it was
            // already enabled.
            undoAction.setEnabled(false);
            undoAction.setEnabled(true);
            
            //mark the document as modified
            docMan.setDirtyFlag(true);
        } else
            undoAction.setEnabled(false);
        
        // A newly added edit normally drops any pending redos, so this usually disables redo.
        if (undo.canRedo())
            redoAction.setEnabled(true);
        else
            redoAction.setEnabled(false);
    }
}
