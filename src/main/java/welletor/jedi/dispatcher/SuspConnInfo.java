/*
 * Holds the details kept for one suspended connection: an EDmoduleRmiURL string and a preserveJE
 * flag, set through the constructor or the setters.
 */
package welletor.jedi.dispatcher;

import java.io.Serializable;

class SuspConnInfo implements Serializable 
{
 private String EDmoduleRmiURL;
 private boolean preserveJE;

 /**
  * Leaves the URL null and the flag false.
  */
 SuspConnInfo() { 
  EDmoduleRmiURL= null;
  preserveJE= false;
 }
 
 SuspConnInfo(String edmru, boolean preserveJE) { 
  EDmoduleRmiURL= edmru;
  this.preserveJE= preserveJE;
 }

 String getEDmoduleRmiURL() { return EDmoduleRmiURL; } 

 boolean getPreserveJE() { return preserveJE; } 

 void setEDmoduleRmiURL(String edmru) { EDmoduleRmiURL= edmru; } 

 void setPreserveJE(boolean preserveJE) { this.preserveJE= preserveJE; }

}
