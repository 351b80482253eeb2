package cyreLia.editor;

/**
 * An interface to the Editor for its owner 
 * i.e. the application using the editor
 *
 */
public interface EditorOwnerInterface {           

  /**
   * The owner gets notified when a file is opened.
   * @param di the doc that has been opened
   */
  void openedDoc(DocInterface di);

  /**
   * The owner gets notified before a file is about to be closed.
   * @param di the doc that is about to be closed
   */
  void closingDoc(DocInterface di);

  /**
   * The owner gets notified after the last file has been closed.
   */
  void lastFileClosed();
}
