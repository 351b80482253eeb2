/*
 * Maps obligation policy names to their enforcement objects, keyed by Symbol.symbol(name) rather
 * than the raw string. Because of that, put, get and remove must all convert the name the same
 * way.
 */
package quaviLin.ponderMC;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import quaviLin.ponderMC.policyObjects.ObligEnforcementObject;

public class ObligPolicyTable{

    private Hashtable table;

    public ObligPolicyTable(){
		table = new Hashtable();
    }

    public void put(String name, ObligEnforcementObject oeo){
		table.put(Symbol.symbol(name), oeo);
		System.out.println("Added Oblig Policy: "+name+" to OPT");
    }

    public ObligEnforcementObject get(String name){
		return (ObligEnforcementObject) table.get(Symbol.symbol(name));
    }

    public ObligEnforcementObject remove(String name){
		return (ObligEnforcementObject) table.remove(Symbol.symbol(name));
    }

    /**
     * Collects getObligInfo() from every stored object in the table's enumeration order, which is
     * unspecified; an empty table yields an empty Vector.
     */
    public Vector getObligsInfo(){	
		System.out.println("ObligPolicyTable::getObligsInfo");
		Vector obligs = new Vector();
		
		Enumeration keys = table.keys();
		while (keys.hasMoreElements()) {
			Object key = keys.nextElement();
			ObligEnforcementObject oeo = (ObligEnforcementObject)table.get(key);	
	
			System.out.println("Key= "+key+" - oeo= "+oeo);
		
			obligs.add(oeo.getObligInfo());
		}	
	
		return obligs;
    }

}
