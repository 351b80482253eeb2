package cyreLia.compiler.codeGen.interfaces;

import java.util.LinkedList;

//interface to classes that allow a composite policy to be instantiated
//they have knowloedge of the composite policy they live in
//so a method call can be made to instantiate the composite policy with
//some given parameters
public interface CompositePolicyTypeObjI {

    //do the creation of the composite policy with given parameters
    public void instantiate(LinkedList actualParamsWithValues);

    //get the policy types as names of subtypes
    public TypesListI getBaseTypes();
    /**
     * Both base types and subtypes are returned as names, looked up by position through
     * getTypeNameAt.
     */
    public TypesListI getSubTypes();

    //get the instances
    public CompPolInstancesListI getInstancesList();
}
