package cyreLia.compiler.codeGen.interfaces;

import cyreLia.compiler.codeGen.intermediateCode.InstantiationObjectI;

/**Iterators will use this interface 
 * to return objects of list of policy type, for example,
 * a list of obliation types.
 */
public interface InstantiationsListI {

	  /**
	   * Positions are read against getSize(), so valid indexes stop one below that size.
	   */
	  public InstantiationObjectI getInstanceAt(int index);
      
      /**returns the size of the list, ie, the number of Types in it*/
      public int getSize();
      
      public void addInstance(InstantiationObjectI inst);
      
      public String getString();
}
