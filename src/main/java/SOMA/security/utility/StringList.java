/*
 * Same recursive list shape as ObjectList but for Strings: a null str marks the empty list, add
 * appends and length counts nodes up to the first null.
 */
package SOMA.security.utility;

public class StringList{
  public String str;
  StringList next;

  public StringList(){
    str = null;
    next = null;
  }

  public StringList( String str ){
    this.str = str;
    next = null;
  }

  public StringList( String str, StringList next ){
    this.str = str;
    this.next = next;
  }

  public void add( String str ){
    if( this.str == null ) this.str = str;
    else if( next == null ) next = new StringList( str );
    else next.add( str );
  }

  /**
   * Descending order by compareTo, inserting before the first element less than or equal: adding
   * "b" to c, a gives c, b, a.
   */
  public void addOrd( String str ){
    if( this.str == null ) this.str = str;
    else if( this.str.compareTo( str ) <= 0 ){
             StringList lst = new StringList( this.str );
             lst.next = this.next;
         this.next = lst;
             this.str = str;
           }
           else if( next == null ) next = new StringList( str );
           else next.addOrd( str );
  }

  /**
   * Non-empty lists get a new head node, which the caller must use; an empty one is filled in
   * place.
   */
  public StringList cons( String stringthis ){
    if( this.str != null ) return new StringList( stringthis, this );
    this.str = stringthis;
    return this;
  }

  public boolean empty(){
    return ( str == null );
  }

  public StringList emptyList(){
    return new StringList();
  }

  public String head(){
    return str;
  }

  public long length(){
    if( str == null ) return 0;
    if( next == null ) return 1;
    return next.length()+1;
  }

  public void println(){
    if( str != null ){
      System.out.println( new StringBuffer().append("<#class name: StringList;").append(this).append(";String: ").append( str ).toString() );
      if( next != null ) next.println();
    }
  }

  public StringList tail(){
    return next;
  }
}
