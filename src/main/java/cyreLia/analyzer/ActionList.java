/*
 * Holds a policy's actions in a vector, either empty or filled by Domain_util from an obligation's
 * actions. getAllActions returns the live vector, so edits made through it change this list.
 */
package cyreLia.analyzer;

import java.util.Vector;

import cyreLia.compiler.codeGen.interfaces.ObligActionI;

public class ActionList {
	public Vector alist;
	
	public ActionList() {
		alist=new Vector();
	}
	
	public ActionList(ObligActionI p) { //create a list of actions from the order of the policy
		alist=new Vector();
		Domain_util.create_oblig_actions(p,alist);
	}
	
	public void cleanlist() {
		alist.removeAllElements();
	}
	
	public void addAction(Action a) {
		alist.add(a);
	}
	
	public Vector getAllActions() {
		return alist;
	}
	
	public String toString() {
		return alist.toString();
	}
	
	/**
	 * Lists overlap if either contains "*" or any pair of actions overlaps. For example, [read]
	 * and [write, read] overlap through read. An empty list with no wildcard overlaps nothing.
	 */
	public boolean overlaps(ActionList a) {
		if (getAllActions().contains(new Action("*"))) return true;
		if (a.getAllActions().contains(new Action("*"))) return true;
		
		for (int i=0;i<alist.size();++i) {
			for (int j=0;j<a.alist.size();++j) {
				if (((Action)a.alist.get(j)).overlaps((Action)alist.get(i))) {return true;}
			}
		}
		return false;
	}
}
