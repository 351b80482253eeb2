/*
 * Abstract holder of a PlaceID that subclasses derive from a directory SearchResult; setPlaceID
 * stores that result in place. equals, hashCode and toString all go through place, which is null
 * after construction until it is set.
 */
package SOMA.security.utility;

import SOMA.naming.NameException;
import SOMA.naming.PlaceID;

import javax.naming.directory.SearchResult;

public abstract class CreateSOMAName{

  public PlaceID place;


  public CreateSOMAName(){
    place = null;
  }


  public abstract Object clone();

  public boolean equals( Object Obj ){
    if( !( Obj instanceof CreateSOMAName ) ) return false;
    CreateSOMAName cnm = (CreateSOMAName)Obj;
    return place.equals( cnm.place );   // equals PlaceID
  }

  public PlaceID getPlaceID(){
    return place;
  }

  public abstract PlaceID getPlaceID( SearchResult _SR ) throws NameException;

  public int hashCode(){
    return toString().hashCode();
  }

   public void setPlaceID( SearchResult _SR ) throws NameException{
    place = this.getPlaceID( _SR );
  }

 public String toString(){
    return place.toString();
  }

}
