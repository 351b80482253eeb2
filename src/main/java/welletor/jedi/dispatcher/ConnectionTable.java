package welletor.jedi.dispatcher;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class describes a class which behaves as a mapping between dispatcher
 * ids and connections to the remote clients. It can be considered as a simpler
 * data structure with respect to the more complex disposition table. The
 * connection table is actually a hashtable, with proper methods for managing
 * the specific case of the dispatcher
 */
public class ConnectionTable
    implements Serializable {
  // Hashtable of id/connection pairs
  private Hashtable table;

  /**
   * Constructor method for ConnectionTable. Builds and initializes a new object
   *
   */
  public ConnectionTable() {
    table = new Hashtable();
  }

  /**
   * Constructor method for ConnectionTable using the given hashtable of
   * id/connection pairs
   *
   * @param table : Hashtable backing this connection table
   */
  public ConnectionTable(Hashtable table) {
    this.table = table;
  }

  /**
   * containsID searches in the connectiontable for a connection with the
   * specified id. Keys are also compared through their string form.
   *
   * @param dispec : Identifier of the dispatcher corresponding to the connection searched
   * @return       : true if a connection is mapped to the given identifier, false otherwise
   */
  public synchronized boolean containsID(Object dispec) {
    if (table.containsKey(dispec)) {
      return true;
    }

    Enumeration ids = table.keys();

    while (ids.hasMoreElements()) {
      Object curkey = ids.nextElement();

      if (dispec.toString().equals(curkey.toString())) {
        return true;
      }
    }

    return false;
  }

  /**
   * containsConnection checks if a connection is present within the connecitontable.
   *
   * @param con : Connection searched
   */
  public synchronized boolean containsConnection(Object con) {
    return table.contains(con);
  }

  /**
   * removeConnection removes the connection mapped to the given dispatcher id 
   * from the connection table. No exception is launched when the record to be 
   * deleted is not in the connection table
   *
   * @param dispec : Identifier of the dispatcher record to be deleted
   */
  public synchronized void removeConnection(Object dispec) {
    if (table.containsKey(dispec))
      table.remove(dispec);

    // Also remove keys whose string form matches the given id
    Enumeration ids = table.keys();

    while (ids.hasMoreElements()) {
      Object curkey = ids.nextElement();

      if (dispec.toString().equals(curkey.toString())) {
        table.remove(curkey);
      }
    }
  }

  /**
   * putConnection puts in the ConnectionTable a new mapping between the given
   * dispatcher id and the connection to the dispatcher object. This takes
   * into consideration the possibility that a previous mapping existed
   *
   * @param dispec : Identifier of the connected dispatcher
   * @param con    : Connection to the dispatcher object
   */
  public synchronized void putConnection(Object dispec, Object con) {
    removeConnection(dispec);
    table.put(dispec, con);
  }

  /**
   * getConnection returns the connection mapped to the given dispach id. Keys are
   * also compared through their string form. If no connection is mapped into the
   * connection table to the given dispatcher id, it would return null
   *
   * @param dispec : Identifier of the dispatcher to which the connection is searched
   */
  public synchronized Object getConnection(Object dispec) {
    if (table.containsKey(dispec)) {
      return table.get(dispec);
    }

    Enumeration ids = table.keys();

    while (ids.hasMoreElements()) {
      Object curkey = ids.nextElement();

      if (dispec.toString().equals(curkey.toString())) {
        return table.get(curkey);
      }
    }

    return null;
  }

  /**
   * setOfIDs() returns a enumeration containing the dispatcher ids of all 
   * dispatchers who are mapped into the ConnectionTable
   *
   * @return : The set of all dispatcher ids mapped to connections into table
   */
  public synchronized Enumeration setOfIDs() {
    return table.keys();
  }
}
