/*
 * Maps a connection ID to its SuspConnInfo in a Hashtable, and every method locks the container.
 * putConnection replaces any earlier entry for the ID, getSuspConnInfo returns null for an unknown
 * ID, and showTable prints each entry to standard error.
 */
package welletor.jedi.dispatcher;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
* SuspendedConnections is a container that keeps all informations related to the suspended connections.
*/
class SuspendedConnections implements Serializable 
{
  private Hashtable table;

  /**
  * Constructs an empty table
  */
  SuspendedConnections() {  table= new Hashtable(); }

  /**
  * Constructs a table with the given initial content
  */
  SuspendedConnections(Hashtable table) { this.table= table; }

  synchronized boolean containsID(String ID) { return table.containsKey(ID); }

  synchronized void removeConnection(String ID) { table.remove(ID); }

  synchronized void putConnection(String ID, String edmru, boolean preserveJE) { 
     // Drops any earlier entry first, so each ID keeps only its latest info.
     removeConnection(ID);
     table.put(ID, new SuspConnInfo(edmru, preserveJE)); 
  }

  synchronized SuspConnInfo getSuspConnInfo(String ID) { return (SuspConnInfo) table.get(ID); }

  synchronized void showTable()
  {
    System.err.println("\n*************** SuspendedConnections Table ****************************");
    Enumeration en= table.keys();
    while( en.hasMoreElements() ) {
      String ID=(String) en.nextElement();
      // The lock is held for the whole loop, so each key read here still has an entry when it is
      // looked up.
      System.err.println("**  ID : " + ID + "   EDmoduleRmiURL : " + getSuspConnInfo(ID).getEDmoduleRmiURL() + 
                         "      preserveJE : " + getSuspConnInfo(ID).getPreserveJE());
    }
    System.err.println("***********************************************************************\n");
  }
}
