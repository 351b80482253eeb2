package cyreLia.compiler.codeGen.policyObjects;

import java.io.Serializable;
import java.util.LinkedList;

import cyreLia.compiler.codeGen.interfaces.PosAuthActionI;
import cyreLia.compiler.codeGen.interfaces.PosAuthActionListI;

/**
 * PosAuthActionList contains a list of objects of the PosAuthAction class. In reality, the action list is used to
 * contain further information than just the name(s) of positive actions (e.g. filters for parameters), but this is of
 * no interest in this class. Note that there is no action type as actions are only specified on the target.
 *
 */
public class PosAuthActionList implements PosAuthActionListI, Serializable
{
  // actions (objects of the PosAuthAction class)
  LinkedList actionList;

  /**
   * Constructor used to create an empty list.
   */
  public PosAuthActionList()
  {
    actionList = new LinkedList();
  }

  /**
   * Constructor used to create an action list from an existing LinkedList.
   * 
   */
  public PosAuthActionList(LinkedList list)
  {
    // This is a shallow copy, so later changes to the caller's list are not seen here.
    actionList = new LinkedList(list);
  }

  /**
   * Add an action to the list.
   * 
   */
  public void addAction(PosAuthAction action)
  {
    this.actionList.add(action);
  }

  /**
   * Get a particular action in the list based on the position in the list.
   * 
   */
  public PosAuthActionI getActionAt(int pos)
  {
    // Each element must implement PosAuthActionI, or this cast throws ClassCastException. pos must
    // satisfy 0 <= pos < getSize().
    return (PosAuthActionI) this.actionList.get(pos);
  }

  public int getSize()
  {
    return this.actionList.size();
  }

  /**
   * Gets a string containing all the actions in the list, in the same format requested/typed by the original user. No
   * newlines are contained in the string.
   * 
   * @return the string containing the actions.
   */
  public String getString()
  {
    // An empty list yields "". Entries are joined with ", ", for example "print(), *".
    String str = new String();
    int size = this.actionList.size();
    for (int i = 0; i < size; i++)
    {
      if (i == 0)
      {
        str = this.getActionAt(i).getString();
      }
      else
      {
        str = str + ", " + this.getActionAt(i).getString();
      }
    }

    return str;
  }
}
