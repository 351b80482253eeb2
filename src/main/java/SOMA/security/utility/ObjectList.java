/*
 * Recursive singly linked list where a node with null Obj is the empty list; a fresh list is one
 * such node.
 */
package SOMA.security.utility;

//---------------------------------
//  ESEMPIO: semplice classe lista
//---------------------------------
public class ObjectList{
        Object Obj;
  ObjectList next;

  ObjectList(){
    Obj = null;
    next = null;
  }

  ObjectList( Object Obj ){
    this.Obj = Obj;
    this.next = null;
  }

  ObjectList( Object Obj, ObjectList tail ){
    this.Obj = Obj;
    this.next = tail;
  }

  public void add( Object Obj ){
    if( this.Obj == null ) this.Obj = Obj;
    else if( next == null ) next = new ObjectList( Obj );
    else next.add( Obj );
  }

  /**
   * Keeps descending order by toString: the new item goes before the first element that compares
   * less than or equal, by copying that node's value into a new next node and overwriting it in
   * place, so the head reference stays valid. E.g. adding "c" to b, a gives c, b, a; adding "a" to
   * b appends it.
   */
  public void addOrd( Object Obj ){
    if( this.Obj == null ) this.Obj = Obj;
    else if( this.Obj.toString().compareTo( Obj.toString() ) <= 0 ){
             ObjectList lst = new ObjectList( this.Obj );
             lst.next = this.next;
       this.next = lst;
             this.Obj = Obj;
           }
           else if( next == null ) next = new ObjectList( Obj );
           else next.addOrd( Obj );
  }

  /**
   * Returns a new head when the list is non-empty, so callers must keep the returned list.
   */
  public ObjectList cons( Object Obj ){
    if( this.Obj != null ) return new ObjectList( Obj, this );
    this.Obj = Obj;
    return this;
  }

  /**
   * A zero or negative index gives the head; an index past the end gives null.
   */
  public Object element( long index ){
    if( index <= 0 ) return Obj;
    if( next == null ) return null;
    return next.element( index-1 );
  }

  public boolean empty(){
    return ( Obj == null );
  }

  public ObjectList emptyList(){
    return new ObjectList();
  }

  public Object head(){
    return Obj;
  }

  public boolean inList( Object tmp ){
    if( Obj == null ) return false;
    else{
      if( Obj.equals( tmp ) ) return true;
      else{
        if( next == null ) return false;
        else return next.inList( tmp );
      }
    }
  }

  public int length(){
    if( Obj == null ) return 0;
    if( next == null ) return 1;
    return next.length()+1;
  }

  public void println(){
    if( Obj != null ){
      System.out.println( new StringBuffer().append("<#class name: ObjectList;").append(this).append(";String: ").append( Obj.toString() ).toString() );
      if( next != null ) next.println();
    }
  }

  public ObjectList tail(){
    return next;
  }

  public static Object[] toObjectArray( ObjectList list ){
    Object[] objArray = new Object[list.length()];

    for( int i = 0; i < list.length(); i++ )
      objArray[i] = list.element(i);

    return objArray;
  }
}
