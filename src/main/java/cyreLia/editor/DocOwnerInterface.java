package cyreLia.editor;

/**
 * DocOwnerInterface.java
 *
 * Definition of operations that must be supported by objects which
 * are able to own documents (text frames).
 */

public interface DocOwnerInterface {
    /**
     * Callback after a document has been saved under its current path.
     */
    public void savedDoc(DocInterface dm);
    /**
     * Callback after saving under a new path, which is passed along.
     */
    public void savedAsDoc(DocInterface dm, String path);
}
