package cyreLia.editor;

/**
 * DocInterface.java
 *
 * Definition of operations that must be supported by documents
 * (text frames).
 */

public interface DocInterface {
    /**
     * askTosave chooses whether to ask about saving unsaved changes before closing.
     */
    void closeDoc(boolean askTosave);
    void saveDoc();
    void saveAsDoc(String title);
    String getPathname();
    String getFilename();
    boolean docChanged();
    void reloadDoc(String path);
    void docToTop();
}
