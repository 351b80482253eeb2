package quaviLin.ponderMC.refrains;

import java.util.Hashtable;
import java.util.LinkedList;
import java.util.Vector;

import quaviLin.ponderMC.gui.MainWindow;
import quaviLin.ponderMC.policyObjects.RefrainEnforcementObject;

import cyreLia.compiler.codeGen.interfaces.CompositeObligActionI;
import cyreLia.compiler.codeGen.interfaces.ObligActionI;
import cyreLia.compiler.codeGen.interfaces.ObligationI;
import cyreLia.compiler.codeGen.interfaces.SingleObligActionI;

/**
 * Decides, for each action of an obligation, which targets it may still run on given the enabled
 * refrains. Every loaded refrain is in rpt, but only enabled ones are in rat.
 */
public class RefrainFilter
{

    // The table which contains all the loaded Refrains (irrespective of their enable/disable state)
    private RefrainPolicyTable rpt;
    
    // Here is the RefrainActionTable
    private RefrainActionTable rat;
    
    // Reference to the Mainwindow
    private MainWindow mainWin;

    // Constructor
    public RefrainFilter(MainWindow mainWin)
    {

        this.mainWin = mainWin;
        
        rpt  = new RefrainPolicyTable();
        rat  = new RefrainActionTable();
    }

    // -------------------------------------------- PUBLIC

    public RefrainPolicyTable getPolicyTable() {
        return rpt;
    }
    
    /**
     * This is the reference monitor.
     * This is invoked on every obligation/oper-request that 
     * passes through the system. Given the current target and 
     * action then this determines if any refrains exist
     * for them.<p>
     * 
     * Additionally, it determines if there is any valid target
     * for the action, by filtering out those targets for which
     * a refrain exists.<p> 
     * 
     * @param obli The obligation or operation Request
     * @param obligTargets the target set for this obligation
     * @return A hashtable containing, for each (obligation or request) action, the
     * valid target (returned as an EffectiveActionTarget object)
     */
    public synchronized Hashtable checkRefrains(ObligationI obli, Vector obligTargets) {
        // A vector with all the action names to be checked

    	mainWin.setMessage("RefrainFilter: Checking the Refrains");
    	
       
        // Create and fill the vector of action names from the obligation
        LinkedList obligationNames = new LinkedList();
        // Names come in left-to-right order of the composite action tree. A repeated name is
        // checked again and its checkTable entry overwritten.
        LinkedList obligActionNames = buildActionNames(obli.getActions(), obligationNames );
       // For test purposes only - print the values out
        int test_size = obligActionNames.size();
        for (int count = 0; count < test_size; count++) 
        	System.out.println("RefrainFilter: obligActionName: "+(String)obligActionNames.get(count));
        
        
        // Now create the table that returns the in for each action
        Hashtable checkTable = new Hashtable();

            // For each obligation (responsibility) action
            // TBC -------------------------------------------------------
            // Here, first check to see if the whole action is allowed by a stmac
            // ---------------------------------------------------------------
            
            // For each of these, get against the RAT the refrain,
            // and subject target
            // TBC - check against the subjectTargetDo - if null then all allowed
            int listSize = obligActionNames.size();
            // Every public method here is synchronized on this filter and rat is private, so
            // enable and disable cannot change rat's lists while this loop runs.
            for (int list_index = 0; list_index < listSize; list_index++) {
                
                String obligActionName = (String)obligActionNames.get(list_index);

                // Null means no enabled refrain names this action.
                LinkedList refToTarList = rat.get(obligActionName);
                
                // Does the listSize as returned by the RAT get now change if one of them
                // gets enabled first ?? If yes then this will break or go into a loop
                // Make a copy ? or use an iterator ?
                
                mainWin.setMessage("Checking refrains for : "+obligActionName);
                
                if (refToTarList != null) {
                    // Print out the list of refrains to be checked
                    int list2Size = refToTarList.size();
                    for (int n = 0; n < list2Size; n++) {
                        System.out.println("target set expr @ "+n+" = "+((ActionTarget)refToTarList.get(n)).getTarget().getString());                            
                    }
                    
                    // A case-insensitive search for "subject" anywhere in the name marks a
                    // subject action; every other name counts as a target action.
                    if (obligActionName.toLowerCase().indexOf("subject") == -1) {
                        System.out.println("it is a target action");
                        mainWin.setMessage("it is a target action");
                        
                        // Validity stays true even if every target is filtered out, so callers
                        // must also check for an empty target set.
                        EffectiveActionTarget eat = new EffectiveActionTarget(true);
						
                        // Calculate the valid target for this action
                        // First, Calculate the list of obligTargets
                        System.out.println("Calculating obligTargets");
                        mainWin.setMessage("Calculating obligTargets");
                        
                        int oblTarSize = obligTargets.size();
                        for (int aa = 0; aa < oblTarSize; aa++)
                        	System.out.println("obligTargets: "+obligTargets.get(aa));
                                                    
                        // Then, calculate the list of all refrain targets
                        // Inside, this func also check which targets have an active mgmt constraint
                        System.out.println("Calculating refrainTargets");
                        mainWin.setMessage("Calculating refrainTargets");
                        
                        // Union of the targets returned by all refrains on this action, duplicates
                        // kept.
                        Vector refTars = calculateTargets(refToTarList);                    
                        int refTarsSize = refTars.size();
                        
                        for (int aa = 0; aa < refTarsSize; aa++)
                            System.out.println("refrainTargets: "+refTars.get(aa));
                        
                        // TBC efficiency
                        // Calculate (create) now the effective target set
                        // by deleting any refrain-targets from the obligTargets

                        System.out.println("Calculating effectiveTargets");
                        mainWin.setMessage("Calculating effectiveTargets");
                        
                        // Result is obligTargets minus refTars, e.g. obligTargets [a, b, c] and
                        // refTars [b] give [a, c].
                        Vector effTars = calculateEffectiveTargets(obligTargets, refTars);
                        
                        // Fill up the eat and push it on the checkTable
                        eat.setTargetSet(effTars);
                        // We could put false in the eat.valid here - but for now, leave the code in place
                        checkTable.put(obligActionName,eat);
                        
                    } else {
                        // Subject Property Action
                        // Here, consider only the refrains
                        if (checkRefrainsValidity(refToTarList)) {
                        	// If there is at least one ref to a valid Refrain then stop !
                            checkTable.put(obligActionName, new EffectiveActionTarget(false));
                        } else {
                            checkTable.put(obligActionName, new EffectiveActionTarget(true));
                        }
                    }
                }
                else {
                    // This action does not exist in the RefrainActionTable
                    // Hence no target block
                    mainWin.setMessage("All are allowed (no Refrains apply) for : "+obligActionName);
                    // Shares the caller's obligTargets vector, not a copy.
                    checkTable.put(obligActionName, new EffectiveActionTarget(true, obligTargets));
                }
            }        
            // Return the complete table which contains the allocation of targets to actions
            return checkTable;        
    
    }
  
    // -------------------------------------------- PUBLIC Non-Interface Methods
    
    // Load put the new entry in the RPT
    public synchronized void load (String name, RefrainEnforcementObject reo) {
        // Loading only records the refrain in rpt. It takes no effect until enable adds it to rat.
        rpt.put(name, reo);
    }

    // Unload and remove the entry from the RPT
    public synchronized void unload (String name) {
        // Call disable first, since checks look up the refrains listed in rat through rpt by name.
        rpt.remove(name);
    }

    public synchronized void enable (String name) {
        // Put it now
        rpt.get(name).enable();
        // Requires the name to be loaded. Enabling twice adds duplicate rat entries.
        rat.put(rpt.get(name));        
    }

    public synchronized void disable (String name) {
        // Remove it
        rpt.get(name).disable();
        // Removes this refrain's first rat entry for each of its actions.
        rat.remove(rpt.get(name));
    }

    /**
     * Creates the list of action names for the obligation
     * (for the responsibility policy)
     * @param obliAction
     * @param nameList
     * @return The list of action names
     */
    private LinkedList buildActionNames(ObligActionI obliAction, LinkedList nameList) {
        if(!obliAction.getIsComposite())
            {
                String compoundName = ((SingleObligActionI)obliAction).getString();
                // The action name is the text before the first '(', e.g. "print(doc)" gives
                // "print". A name without '(' makes substring throw.
                int indexOfParens = compoundName.indexOf('(');
                String actionName = compoundName.substring(0, indexOfParens);
                nameList.add(actionName);
            }
        else
            {
                // The left subtree's names are added before the right's, all into the same list.
                nameList = buildActionNames(((CompositeObligActionI)obliAction).getLeftAction(), nameList);
                nameList = buildActionNames(((CompositeObligActionI)obliAction).getRightAction(), nameList);
            }
		return nameList;
	}


    /**
     * Checks the validity of the Refrains. Stops at the first refrain
     * whose constraint check returns a non-empty list.
     * @param refrainList
     * @return true if at least one refrain returned a non-empty list
     */
    private boolean checkRefrainsValidity(LinkedList refrainList) {

		boolean result = false;
        
        boolean gotit = false;
        int maxSize = refrainList.size();
        // Stops at the first non-empty result, so later refrains' constraints are not evaluated.
        for (int ref_pos = 0; ref_pos < maxSize && !gotit; ref_pos++){
            ActionTarget reatTuple = (ActionTarget)refrainList.get(ref_pos);
            // Get the refrainObject for the current name
            RefrainEnforcementObject rObj = rpt.get(reatTuple.getRefrainName());

            // Check if there is at least one with a non-empty list
            Vector mcList = rObj.checkConstraints(null);
            // TBC - checking also the propertyList

            if (mcList.size() != 0) {
                gotit = true;
                result = true;
            }
        }
        return result;
    }
    
    /**
     * Calculates the targets on which the given refrains apply
     * @param refrainList
     * @return The list of Refrain targets
     */
    private Vector calculateTargets(LinkedList refrainList) {
        // These are now the final targets
        Vector effectiveTargets = new Vector();

        int maxSize = refrainList.size();
        for (int ref_pos = 0; ref_pos < maxSize; ref_pos++){
            ActionTarget reatTuple = (ActionTarget)refrainList.get(ref_pos);
            
            // Get the refrainObject for the current name
            RefrainEnforcementObject  rObj = rpt.get(reatTuple.getRefrainName());

            // Add to the vector the targets returned by the constraint check
            Vector mcList = rObj.checkConstraints(null);
            // Appends every refrain's results in list order.
            effectiveTargets.addAll(mcList);
        }
        return effectiveTargets;
    }

    /**
     * Calculates the difference between the obligation target
     * and the refrain targets.
     * @param obliTargets
     * @param refrainTargets
     * @return The obligation targets not found among the refrain targets
     */
    private Vector calculateEffectiveTargets(Vector obliTargets, Vector refrainTargets) {
        Vector results = new Vector();
        // Works on a copy of obligTargets, so the caller's vector is left unchanged.
        results.addAll(obliTargets);
        int listSize = obliTargets.size();
        
		System.out.println ("**************************"+listSize);        
                    
        
        for (int index = 0; index < listSize; index++) {

            System.out.println ("***** "+index+" - "+obliTargets.get(index));
            
            Object pt = obliTargets.get(index);
            
            // TBC use concrete target - for equals ??
            if (refrainTargets.contains(pt)) 
                results.remove(pt);
        }
        return results;
    }

	
}
