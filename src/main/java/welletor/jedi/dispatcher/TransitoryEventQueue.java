package welletor.jedi.dispatcher;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

import welletor.jedi.util.JEDIEvent;

/**
 * Class <I><B>TransitoryEventQueue</I></B> represents the queue of 
 * <I><B>JEDIEvent</I></B>s to be delivered to remote event dispatchers,
 * grouped by the ID of the dispatcher they are addressed to.
 */
public class TransitoryEventQueue implements Serializable
{
 private Hashtable table;	//the table
  
 public TransitoryEventQueue() {
  table= new Hashtable();
 }

 /**
  * If the ID is already in the queue, the event is appended to its list,
  * otherwise a new entry is created.
  */
 public synchronized void put(String edID, JEDIEvent je) {
  // Events for one ID keep the order in which they were put.
  if( table.containsKey(edID) ) {
   Vector jeV= (Vector) table.get(edID);
   jeV.addElement(je);
  }
  else {
   Vector jeV= new Vector();
   jeV.addElement(je);
   table.put(edID, jeV);
  }
 }

 public synchronized Vector get(String edID) {
  if( table.containsKey(edID) ) {
   Vector jeV= (Vector) table.get(edID);
   // Removing the entry hands the whole list to the caller exactly once; further calls return null
   // until new events are put.
   table.remove(edID); //a complete removal is performed
   return jeV;
  }
  else return null;
 }
 
}
