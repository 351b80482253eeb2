package cyreLia.compiler.codeGen.interfaces;

import cyreLia.compiler.codeGen.interfaces.expressions.ActualParameterListI;

//represents list: a list of [NAME] -> [NAME] ( [PARAMETERS] ), -> [NAME] ( [PARAMETERS] ), ... ; 
//Remember that in the grammar it is a linked list.
public interface CompPolInstancesListI {

    /**
     * Each getter describes one instance entry of that list.
     */
    public String getName();            //the name on the right
    public String getTypeName();        //may be null. comes from second NAME
    public ActualParameterListI getParameters();  //may be null
}
