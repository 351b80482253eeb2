package welletor.jedi.dispatcher;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.Hashtable;

import welletor.jedi.util.JEDIEvent;
import welletor.jedi.util.JEDIInputStream;
import welletor.jedi.util.JEDIOutputStream;

/**
 * This class describes the stores used by the dispatchers to save their
 * information for the case of move out. The same store should be used to save
 * also filter data structures. Filter management is, therefore, not the task of
 * this class, but only of the dispatchers.
 * Some limitations are applied to the size of the files. If more newer events
 * arrive, they are discarded.
 */

public class JEDIStore
    implements Serializable {

  private Hashtable table;                     // Table linking jedi file infos to IDs

  private String rootDir;                      // Reference to the root directory in which

  // files are saved

  /**
   * Constructor method for the store. Creates an empty table in which the keys
   * are the identifiers and the associated values are file infos.
   *
   * @param rootDir   : Root directory used by the store for file organization
   */
  public JEDIStore(String rootDir) {
    this.rootDir = rootDir;
    table = new Hashtable();
  }

  /**
   * This method prepares a new file for the connection/dispatcher specified.
   * If a file info for the identifier already existed, it is replaced.
   *
   * @param id     : Identifier for which the file caching has to be prepared
   * @param maxDim : Maximum size of the file associated to this connection/dispatcher
   */
  public synchronized void prepare(String id, long maxDim) throws IOException {
    File f = new File(rootDir, "JEDIFile_" + id);

    if (getJEFInfo(id) != null) {
      try {
        getJEFInfo(id).getJOS().close();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    JEDIOutputStream jos = new JEDIOutputStream(new FileOutputStream(f));

    table.remove(id);                             // Remove any previous info
    table.put(id, new JEFInfo(f, 0, maxDim, jos)); // Put new info record
  }

  /**
   * This method appends to the corresponding JEDIFile relative to the
   * given identifier the provided JEDIEvent
   *
   * @param id  : Identifier of the client/dispatcher for which an event has to be saved
   * @param je  : JEDIEvent to be saved to file
   */
  public synchronized void putJE(String id, JEDIEvent je) {
    JEDIOutputStream jos = getJEFInfo(id).getJOS();
    long maxDim = getJEFInfo(id).getMaxDim();

    // Test if more space is available
    if (maxDim != -1 &&
        getJEFInfo(id).getFile().length() >= maxDim) {
      System.err.println(
          "Maximum file length reached!!! Event: " + je + " discarded");
      return;                                     // No more space on file, event discarded
    }

    // Else append the event on this file
    try {
      jos.write(je);
      jos.flush();
      getJEFInfo(id).setCounter(getJEFInfo(id).getCounter() + 1);
    } catch (Exception e) {
      e.printStackTrace();
      System.err.println(
          "The event " + je + " has been discarded due to an exception! " +
          "No more events will be saved into this file.");
      getJEFInfo(id).setMaxDim(getJEFInfo(id).getFile().length());
    }
  }

  /**
   * This method retrieves from file all the events for the connection/dispatcher
   * specified. They are supposed to have been stored in chronological order.
   *
   * @param id   : Identifier for which the events have to be retrieved
   */
  public synchronized JEDIEvent[] getJEs(String id) {
    JEDIEvent jes[] = new JEDIEvent[getJEFInfo(id).getCounter()];
    JEDIEvent je = null;
    JEDIInputStream jis = null;

    try {
      jis = new JEDIInputStream(new FileInputStream(getJEFInfo(id).getFile()));

      // Fill the array
      for (int i = 0; i < jes.length; i++) {
        jes[i] = new JEDIEvent();
        jis.read(jes[i]);
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (jis != null) {
        try {
          jis.close();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }

    return jes;
  }

  /**
   * Deletes the file associated to the connection specified, together with all
   * related infos
   *
   * @param id    : Identifier of the client for which the file has to be removed
   */
  public synchronized void remove(String id) {
    try {
      getJEFInfo(id).getJOS().close();
    } catch (Exception e) {
      e.printStackTrace();
    }

    getJEFInfo(id).getFile().delete();
    table.remove(id);
  }

  /**
   * This method returns the JEFInfo associated to the connection/dispatcher
   * specified
   *
   * @param id   : Identifier for which a file info has to be retrieved
   */
  private JEFInfo getJEFInfo(String id) {
    return (JEFInfo) table.get(id);
  }
}
