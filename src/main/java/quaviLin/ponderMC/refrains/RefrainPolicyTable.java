/*
 * Keeps each refrain enforcement object under the symbol of its name, so put on an existing name
 * replaces the old entry, while get and remove return null for an unknown name.
 */
package quaviLin.ponderMC.refrains;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import quaviLin.ponderMC.Symbol;
import quaviLin.ponderMC.policyObjects.RefrainEnforcementObject;

public class RefrainPolicyTable
{
	// This talbe contains the whole of the RefrainEnforcementObjects
	// for each of the policies
	private Hashtable table;
    
	public RefrainPolicyTable() {
		table = new Hashtable();
	}

	public void put (String name, RefrainEnforcementObject reo) {
		table.put(Symbol.symbol(name), reo);
	}
    
	public RefrainEnforcementObject get (String name) {
		RefrainEnforcementObject reo = (RefrainEnforcementObject)table.get(Symbol.symbol(name));
		return reo;
	}

	public RefrainEnforcementObject remove (String name) {
		return (RefrainEnforcementObject)table.remove(Symbol.symbol(name));
	}
    
    
	/**
	 * Collects getRefrainInfo from every stored object in the table's key enumeration order, not
	 * load order; an empty table yields an empty Vector.
	 */
	public Vector getRefrainsInfo(){
		System.out.println("RefrainPolicyTable::getRefrainsInfo");
		Vector result = new Vector();
		Enumeration keys = table.keys();
		while (keys.hasMoreElements()) {
			Object key = keys.nextElement();
			RefrainEnforcementObject reo = (RefrainEnforcementObject)table.get(key); 
			System.out.println("Key= "+key+" - reo= "+reo);
			result.add(reo.getRefrainInfo());
		}
		return result;
	}
	
	
}
