package quaviLin.ponderMC.refrains;

import java.util.Hashtable;
import java.util.LinkedList;

import quaviLin.ponderMC.Symbol;
import quaviLin.ponderMC.policyObjects.RefrainEnforcementObject;

import cyreLia.compiler.codeGen.interfaces.NegPolActionListI;
import cyreLia.compiler.codeGen.interfaces.SubjectTargetI;

/* A different layout of the RPT
 
    Refrains
    Action     Refrain  Subject Target
    addSubject  r1       (..) OR (..)        
    removeSubjectFromOblig r2 ..
    removeSubjectFromOblig r3 ..
    removeSubject  r1 ..
    addPol   r5 ..
 
    action;refrain1,subjectTarget1;refrain2,subjectTarget2, etc
    
*/
public class RefrainActionTable
{
    // This is the table of LinkedLists of ActionTargets, keyed by action
    private Hashtable table;
    
    /**
     * Keys are Symbol.symbol(action name). Each value is a LinkedList of ActionTarget in the order
     * the refrains were enabled.
     */
    public RefrainActionTable(){
        table = new Hashtable();
    }
    
    /**
     * Stores the ref target list against each action found in
     * the refrain, rat[action] = refrain+[subjectTarget]
     * @param reo
     */
    public void put (RefrainEnforcementObject reo){
        // Add it to the RefrainActionTable
        NegPolActionListI actions = reo.getActions();
        SubjectTargetI subjectTarget = reo.getTarget();

        // For each action add it to the next empty slot
        int size = actions.getSize();
        // A refrain with several actions adds one entry per action, all with the same name and
        // target. Putting the same refrain twice adds duplicate entries.
        for (int i = 0; i < size; i++) {
            String act = actions.getActionAt(i).getString();
			LinkedList aList = (LinkedList)table.get(Symbol.symbol(act));;
			if (aList == null) {				
				aList = new LinkedList();
				aList.add( new ActionTarget(reo.getName(),subjectTarget));
				table.put(Symbol.symbol(act), aList);
			} else { 
				aList.add( new ActionTarget(reo.getName(),subjectTarget));
				table.put(Symbol.symbol(act), aList);
			}
        }
    }

    /**
     * Gets the list of refrains+subject target tuples for a particular
     * action
     * @param actionName
     * @return The list of <refrain name, subject target>
     */
    public LinkedList get (String actionName){
        // Returns null, not an empty list, when no enabled refrain names the action. RefrainFilter
        // relies on that null.
        LinkedList refLi = (LinkedList)table.get(Symbol.symbol(actionName));
        return refLi;
    }

    
    // Remove the refrain's entries from the lists of all its actions
    public void remove (RefrainEnforcementObject reo) {
        // Remove it to the RefrainActionTable
        NegPolActionListI actions = reo.getActions();
        SubjectTargetI subjectTarget = reo.getTarget();
        // For each action remove it
        int size = actions.getSize();
        for (int i = 0; i < size; i++) {
            String action = actions.getActionAt(i).getString();
            LinkedList policyList = (LinkedList)table.get(Symbol.symbol(action));;
            // Precondition: reo was put earlier. For an action with no list, policyList is null.
            int listSize = policyList.size();
            // Now go down the list and search for the right action/reToTar tuple
            // which contains this name and remove the right one
            int jj = 0;
            boolean gotit = false;
            int indexToRemove = -1;
            // Only the first entry carrying the refrain's name is removed, so a refrain put twice
            // leaves one entry per action.
            while ((jj < listSize) && !gotit) {
                ActionTarget reat = (ActionTarget)policyList.get(jj);
                if (reat.getRefrainName().equals(reo.getName())) {
                    gotit = true;
                    indexToRemove = jj;;
                }
                jj++;
            }
            if (indexToRemove > -1) {
                System.out.println("Found Action to remove at index: "+indexToRemove);
                policyList.remove(indexToRemove);
            }
            // If there are no more triples - then remove the action from the table
            if (policyList.size() == 0) {
                System.out.println("Completely removing action: "+action);
                table.remove(Symbol.symbol(action));
            }
            
        }
        System.out.println("RefrainActionTable::removed actions for refrain object from RAT");
	}
}
