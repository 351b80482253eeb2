package cyreLia.compiler.codeGen.interfaces;

import java.util.LinkedList;

/**this interface defines methods to get information about Composite policy
 * types.  */

public interface CompositePolicyTypeI{
    
    /**returns the name of the type*/
    public String getName();    


    /**returns the type of the type. For example: POL_TYPE, ROLE_TYPE,
     * etcs.  
      */
    public  int getType();
    

    /**
     * Takes the actual parameters of an instance_of declaration as an untyped list, so entries
     * come back as Object.
     */
    public void instantiate(LinkedList actualParams);
    
    /**retuns a list of base types, ie, objects extended on
       */
    public TypesListI getBaseTypes();
    
    /**retuns a list of sub types, ie, objects extending this type
       */
    public TypesListI getSubTypes();
    
    /**
     * Records the name of a type that extends this one, so that getSubTypes can report it.
     */
    public void addSubType(String subClass);
    /**returns a list of all the instances of that complex policy. Instances are
     * defined through the keyword instance_of  
     */
    public InstantiationsListI getInstancesList();
}
