package welletor.jedi.dispatcher;

import java.io.Serializable;

/**
* This class is used to store the <EM> molteplicity </EM> of each
* registration of an engine on a profile.
*/
class RegistrationForm implements Serializable
{
 /**
  * Multiplicity: starts at 1 and popOneRegistration never lowers it below 1.
  */
 private int counter;
 private String ID;
 
 /**
  * A classical constructor taking in input the engine <EM> ID </EM> of the
  * engine associated with a profile (an instance of this class is produced
  * by >> welletor.jedi.dispatcher.Register.put() <<
  */
 RegistrationForm(String ID) {
  this.ID = ID;
  counter = 1;		//the molteplicity is 1
 }

 /**
  * Increases the registration molteplicity by one.
  */
 void pushOneRegistration() {
  counter++;
 }

 /**
  * Decreases the registration molteplicity by one.
  */
 boolean popOneRegistration()
 {
  //if the operation is illegal
  //returns false and doesn't
  //decrease the counter
  //else returns true
  if( (counter-1) > 0 ) {
   // Reached only when the counter is at least 2; a false result at 1 tells the caller to drop
   // this form.
   counter--;
   return true;
  }

  return false;
 }

 /**
  * Returns the <EM> ID </EM> of the engine associated to a certain
  * <EM> EventProfile </EM> (using this instance of >>RegistrationForm<<).
  */
 String getID() {
  return ID;
 }

 /**
  * Returns the <EM> molteplicity </EM> of the registration between an engine
  * and a <EM> EventProfile </EM>.
  */
 int getMolteplicity() {
  return counter;
 }

}
