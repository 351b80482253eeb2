package cyreLia.compiler.codeGen.policyObjects;

import java.io.Serializable;
import java.util.LinkedList;

import cyreLia.compiler.codeGen.interfaces.PosAuthActionI;
import cyreLia.compiler.codeGen.interfaces.PosAuthActionListI;

/**
 * Implementation of the PosAuthActionListI policy. This Class is used to
 * model a list of action statements of the positive authorisation policy.
 *
 */

public class PosAuthActionList implements PosAuthActionListI, Serializable{
    /**
     * Used to strore a list of action of the positive authorisation policy.
     *
     * @serial
     */
    LinkedList actionList;
    /**
     * Constructor. Create the empty list.
     *
     */
    public PosAuthActionList(){
        // Starting empty means getSize returns 0 and getString returns "" until an action is
        // added.
        actionList = new LinkedList();
    }
    /**
     * Constructor.
     * Creates list of actions  with assigned list of actions.
     *
     * @param list list of actions for the actions list.
     */
    public PosAuthActionList( LinkedList list){
        // Makes a shallow copy, so later adds or removes on the argument do not reach this list. A
        // null argument throws NullPointerException.
        actionList = new LinkedList( list);
    }
    /**
     * Used to add an action in the actions list.
     *
     * @param inAction action statement to be added to the action list.
     */
    public void addAction( PosAuthAction inAction){
        // Every element must be a PosAuthActionI, because getActionAt casts each one. The field is
        // package-visible, so code in the same package could add other types, and those would fail
        // only when read.
        actionList.add( inAction);
    }
    /**
     * Return an action from the actions list.
     *
     * @param index index in the list.
     * @return action at index of the list.
     */
    public PosAuthActionI getActionAt( int index){
        // An index outside 0 to getSize()-1 throws IndexOutOfBoundsException.
        return ((PosAuthActionI) actionList.get( index));
    }
    /**
     * Return the size of the actions list.
     *
     * @return size of the action list.
     */
    public int getSize(){
        return actionList.size();
    }
    /**
     * Return the action list as a string.
     *
     * @see cyreLia.compiler.codeGen.interfaces.PosAuthActionListI#getString()
     *
     * @return actions list as string.
     */
    public String getString(){
        String result = new String();
        int n = actionList.size();
        for ( int i=0; i < n; i++){
            // The first action is written without a separator and the rest are joined with ", ".
            // Actions a, b and c give "a, b, c".
            if ( i == 0)
                result = getActionAt( i).getString();
            else
                result = result + ", " + getActionAt( i).getString();
        }
        return result;
    }
}
