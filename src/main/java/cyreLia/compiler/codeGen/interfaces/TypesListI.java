package cyreLia.compiler.codeGen.interfaces;

/**Iterators will use this interface 
 * to return objects of PolicyType type.
 */
public interface TypesListI {

	  /**return a type at the specified index in the list of types*/
	  public String getTypeNameAt(int index);
      
      /**returns the size of the list, ie, the number of Types in it*/
      public int getSize();
      
      /**
       * Adds a type name, which getTypeNameAt then returns by position.
       */
      public void addType(String type);
      
      public String getString();
}
