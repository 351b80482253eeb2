package cyreLia.compiler.codeGen.policyObjects;

import java.io.Serializable;
import java.util.LinkedList;

import cyreLia.compiler.codeGen.interfaces.NegActionI;
import cyreLia.compiler.codeGen.interfaces.NegPolActionListI;

/**
 * NegPolActionList contains a list of objects of the NegAction class. In reality, the action list is used to contain
 * further information than just the names of negative actions (e.g. parameters for obligations), but this is of no
 * interest in this class.
 *
 */
public class NegPolActionList implements NegPolActionListI, Serializable
{
  /**
   * The list is raw. Every element must implement NegActionI, or getActionAt throws
   * ClassCastException.
   */
  LinkedList actionList;

  /**
   * Constructor to create an empty action list that is later on filled.
   */
  public NegPolActionList()
  {
    actionList = new LinkedList();
  }

  /**
   * Constructor to create the list directly from a LinkedList of negative action objects.
   * 
   * @param list a LinkedList containing objects of the NegAction class.
   */
  public NegPolActionList(LinkedList list)
  {
    // This is a shallow copy. Adding or removing entries in the caller's list later does not
    // change this list, but the action objects are shared.
    actionList = new LinkedList(list);
  }

  /**
   * Add an action to the list.
   * 
   * @param action the NegAction based object to add.
   */
  public void addAction(NegAction action)
  {
    this.actionList.add(action);
  }

  /**
   * Get a particular action in the list based on the position in the list.
   * 
   * @param pos the position in the list to use.
   * @return the action at the given position in the list.
   */
  public NegActionI getActionAt(int pos)
  {
    // Throws IndexOutOfBoundsException unless 0 <= pos < getSize().
    return (NegActionI) this.actionList.get(pos);
  }

  public int getSize()
  {
    return this.actionList.size();
  }

  /**
   * Gets a string containing all the actions in the list, in the same format requested/typed by the original user.
   * No newlines are contained in the string.
   * 
   * @return the string containing the actions.
   */
  public String getString()
  {
    // An empty list yields "". For example, actions "target.a" and "subject.b" give "target.a,
    // subject.b".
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
