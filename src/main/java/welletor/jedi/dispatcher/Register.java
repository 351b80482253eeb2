package welletor.jedi.dispatcher;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import welletor.jedi.util.EventProfile;
import welletor.jedi.util.JEDIEvent;

/**
* Class <EM> Register </EM> provides methods to manage the Register Table.
* Its main feature is to keep track of the associations between an
* Event Profile and the Engine ID who registered it.
*
*/
public class Register implements Serializable
{
 /**
  * <EM> Hashtable </EM> implements the Register Table.
  */
 private Hashtable table;

 /**
  * The default-constructor.
  */
 public Register() {
  table = new Hashtable();
 }

 /**
  * Adds an entry to the Register Table.<BR>
  * The couple <EM> evProf, ID </EM> will be one of the key-component of the
  * entry. <P>
  *
  * If there is already the couple <EM> evProf, ID </EM> in the Registration
  * Table, the method will only increments the molteplicity of that
  * registration, else it will put the new couple <EM> evProf, ID </EM> in the
  * Register Table.
  */
 public synchronized void put(EventProfile evProf , String ID){
  
  // Keys are the profile's toString(), so a profile finds its existing entry only if the string
  // comes out identical; sorting the attributes first makes the order they were added in
  // irrelevant.
  evProf.sortAttributes();  //Sorts the attributes of the Profile in lexicographic order (keys are the names of the attributes)
   
                            //to have an uniform representation of the EventProfile

  if( table.containsKey( evProf.toString() ) ) {
   
   // tmp is the Vector held by the table itself, so adding to it updates the entry without a new
   // put.
   Vector tmp = (Vector)table.get( evProf.toString() );
   
   //Find if we have already a Registration of the form "evProf, ID"
   RegistrationForm regFor = findRegistration( ID , tmp );
                          
   // Each ID appears at most once per bag: registering the same pair again raises its multiplicity
   // instead of adding a second form.
   if(regFor != null)      //found
    regFor.pushOneRegistration();
   else                    //not found
    tmp.addElement( new RegistrationForm(ID) );
  }
  
  else {
   //we have no profiles for this event: put a new hashtable entry
   //with the actual profile and an association cell
   Vector v = new Vector();  //the Bag of the Cells 
   v.addElement( new RegistrationForm(ID) );
   // Every bag stored in the table holds at least one form; remove() deletes the key as soon as
   // its bag empties.
   table.put( evProf.toString() , v );
  }
 }

 /**
  * Looks for the Registration indexed by the argument <EM> ID </EM> between
  * the Registrations contained in the <EM> table </EM>.
  */
 private RegistrationForm findRegistration(String ID , Vector table)
 {
  Enumeration en2 = table.elements();
  
  //looks for a registration with the same ID ...
  //if found returns the registration
  //else if not found returns null
  while( en2.hasMoreElements() ) {
   RegistrationForm regFor = (RegistrationForm)en2.nextElement();
   if( regFor.getID().equals(ID) ) return regFor;
  }

  return null;
 }

 /**
  * The method returns all the registered Engines that will receive a 
  * certain <EM> JEDIEvent </EM>.<BR>  
  * Having passed as argument a <EM> JEDIEvent </EM>, the method will query
  * the Register Table and will create an <EM> Enumeration </EM> made of the
  * <EM> ID </EM>s (<EM> Association Keys </EM>) of all the
  * <EM> Event Engines </EM> registered on some <EM> Profiles </EM> matching
  * the given <EM> JEDIEvent </EM>. A simple example: <P>
  *
  * IF the Register Table is : <BR>
  *
  * <I> Keys </I>		  <I> Elements </I> <P>
  * EP1 >> 			   Engine1 , 1 <BR>
  *					   		   Engine2 , 1 <BR>
  * EP2 >>			   		   Engine3 , 1 <BR>
  *					   		   Engine1 , 1 <BR>
  *
  * the match of a <EM> JEDIEvent </EM> will produce <P>
  *
  *     EP1	  	-->       Engine1,	Engine2 <BR>
  *		EP2  	-->       Engine3,	Engine1 <BR>
  *
  * Engine1, Engine2, Engine3
  *
  * @param anEvent A <EM> JEDIEvent </EM> which will be used as source
  *              of the matching operation.
  * @return	An <EM> Enumeration </EM> of <EM> String
  *			  </EM>objects representing the <EM> IDs </EM> of the <EM>
  *		      Event Engines </EM> which have registered to some
  *             <EM> Profiles </EM> that match the <EM> JEDIEvent </EM>
  *             passed as argument.
  */
 public synchronized Enumeration get
 (
  JEDIEvent anEvent   //the JEDIEvent used as filter
 )
 {
  String ID;
  Enumeration en1, en2;
  // One scratch profile is reused for every key of the table.
  EventProfile evProf = new EventProfile(); //only to call 
                                            //the method eventMatch

  Vector IDs = new Vector();
  en1 = table.keys();
  
  //here we cycle on the Hashtable keys
  //searching for profiles which match
  while( en1.hasMoreElements() ) {
   //I take the key, create a temporary EventProfile
   //and see if the profile Matches the event
   evProf.fromString( (String)en1.nextElement() );
   if( evProf.eventMatch(anEvent) ) {
    
    //get the Vector of cells (the Bag of Registrations)
    Vector tmp = (Vector) table.get( evProf.toString() );
    // tmp comes from get(evProf.toString()), which relies on toString() giving back exactly the
    // key that fromString() read; otherwise get returns null.
    en2 = tmp.elements();
     
    //We look for all the components of the Bag ...
    while( en2.hasMoreElements() ) {

     //... and we add them to the Vector to return
	 RegistrationForm regFor = (RegistrationForm)en2.nextElement();
     ID = regFor.getID();

     //if the component is not already present
	 if( !IDs.contains(ID) ) {
      // An ID registered on several matching profiles is returned once; in the example above
      // Engine1 matches both EP1 and EP2 but appears only once.
      IDs.addElement( ID );
     
     }
    }
   }

  }

  // The enumeration runs over a new Vector, so later table changes do not alter it; its order
  // follows the Hashtable key order, which is unspecified.
  return IDs.elements();
 }  

 /**
  * Deletes one of the registrations <EM> ID --- EventProfile </EM> between all
  * those registered for the same <EM> EventProfile </EM>. <BR>
  * When the last registration for an <EM> EventProfile </EM> is removed,
  * the <EM> EventProfile </EM> itself is removed from the table.
  *
  * @return true if a registration for the given <EM> ID </EM> was found.
  */
 public synchronized boolean remove
 (
  EventProfile evProf,  //The EventProfile to delete
  String ID    //Engine' ID associated to the profile
 )
 {

  // Must sort exactly as put() does, or the key string would differ and no entry would be found.
  evProf.sortAttributes();  //sorts the attributes in lexicographic order
                            //necessary to have an uniform representation
                            //of an EventProfile

  if( table.containsKey(evProf.toString()) ) {
   
   //gets the vector of cells
   Vector tmp = (Vector)table.get(evProf.toString());
   
   //searches the cell called ID
   boolean result = removeRegistration( ID , tmp );
   
   //if the vector is empty ...
   if( tmp.isEmpty() ) {
    //remove the key
    table.remove( evProf.toString() );
   }
 
   // True also when only the multiplicity was lowered and the form stays in the bag.
   return result;
  }

  return false;
 }

 /**
  * Removes one of the registration <EM> ID --- EventProfile </EM> from the
  * <EM> Vector </EM> called <EM> table </EM>.
  */
 private boolean removeRegistration(String ID , Vector table)
 {
  Enumeration en = table.elements();

  //I search the cell indexed by the ID
  //if the cell is found, I delete one
  //element of the "bag", if the bag
  //is empty I remove the cell itself
  while( en.hasMoreElements() ) {
   RegistrationForm regFor = (RegistrationForm)en.nextElement();
   
   if( regFor.getID().equals(ID) ) {
    
	// popOneRegistration never goes below 1, so at multiplicity 1 the form itself is dropped; at 3
	// it just becomes 2.
	if( !regFor.popOneRegistration() ) table.removeElement(regFor);

    // Stopping at the first match is enough because put() keeps one form per ID.
    return true;
   }
  }
  
  return false;
 }

 /**
  * This method deletes one instance of <EM> many different </EM> registrations
  * from the Register Table.
  */
 public void removeMany
 (
  EventProfile[] evProfs,   //list of eventProfiles to delete
  String ID                 //Engine' ID associated to the profiles
 )
 {
  //loops on the list of EventProfiles
  for( int i=0; i<evProfs.length; i++ ) remove( evProfs[i], ID );
 }  

 /**
  * This method deletes all the <EM> profiles </EM> associated to the
  * <EM> ID </EM> passed as argument. <P>
  * 
  * NOTE: as the >> remove << method seen above, this method deletes one
  * instance of every <EM> ID - EventProfile </EM> association, so it must
  * be called as many times as the maximum molteplicity on that <EM>
  * EventProfile </EM>. 
  *
  * @param ID The <EM> ID </EM> of a certain <EM> Event Engine </EM> of
  * 		  which I want to delete all the <EM> EventProfiles </EM> from the
  *           <EM> Register Table </EM> 
  */
 public void removeAll
 (
  String ID  //the ID associated with the EventProfiles to delete
 )
 {
  // Each remove() takes off one instance per profile, so an ID registered three times on a profile
  // needs three removeAll calls to vanish from it.
  EventProfile evProf = new EventProfile();
  Enumeration en1 = table.keys();

  while( en1.hasMoreElements() ) {
   evProf.fromString( (String)en1.nextElement() );
   // Each remove() locks the table on its own, so other threads may act between keys; remove()
   // sorts evProf again before its lookup.
   remove( evProf, ID );
  }
 }

 /**
  * Each element is the live bag of one profile, a Vector of RegistrationForm.
  */
 public synchronized Enumeration elements() {
  return table.elements();
 }

 /**
  * Returns every <EM> EventProfile </EM> registered by the given <EM> ID </EM>,
  * repeated as many times as its molteplicity.
  */
 public synchronized EventProfile[] occurrences(String ID)
 {
  Vector evProfs = new Vector();
  
  Enumeration en1 = table.keys();
  while( en1.hasMoreElements() ) {
   
   Object key = en1.nextElement();
   // key is the stored, already sorted profile string.
   Vector tmp = (Vector)table.get(key);
   
   //if the cell is found, add to the vector
   //the corresponding EventProfile
   if( containsRegistration(ID , tmp) ) {

    RegistrationForm regFor = findRegistration(ID , tmp);
 
    // The key is added once per unit of multiplicity: registered twice, the profile appears twice
    // in the result.
    for(int ctr=0; ctr<regFor.getMolteplicity(); ctr++) {
     evProfs.addElement( key );
    }
   }
  }  

  // Empty array when the ID holds no registration.
  EventProfile[] evPs = new EventProfile[ evProfs.size() ];

  for(int i=0; i<evPs.length; i++) {
   evPs[i] = new EventProfile();
   // Each entry is a new EventProfile rebuilt from its key string.
   evPs[i].fromString( (String)evProfs.elementAt(i) );
  }

  return evPs;
 } 

 private boolean containsRegistration(String ID , Vector table)
 {
  Enumeration en = table.elements();
  
  //Looks for a registration with the same ID ...
  while( en.hasMoreElements() )
   //if found, returns true ...
   if( ((RegistrationForm)en.nextElement()).getID().equals(ID) ) return true;

  //else, returns false
  return false; 
 }

} // EndClass
