/*
 * Action named by its trimmed text. Equality and hashCode both use that text, so equal actions act
 * as the same hash key. Two actions overlap if they are equal, if either is the wildcard "*", or
 * if the shared static overlaps table lists the other action under this one.
 */
package cyreLia.analyzer;

import java.util.Hashtable;
import java.util.Vector;

public class Action  { 
	private String description;
	private static Hashtable overlaps=new Hashtable();
	
	public Action(String description) { 
		this.description=description.trim();	
	}
	
	
	public boolean equals(Object o) {
		if (o instanceof Action) return equals((Action)o);
		return false;
	}
	public boolean equals(Action a) {
		return description.equals(a.description);
	}
	
	public int hashCode() {
		return description.hashCode();
	}
	
	
	public String toString() {
		return description;
	}
	
	public boolean overlaps(Action a) {
		if (this.equals(a)) {return true;} //tautology..
		if (description.equals("*")) return true;
		if (a.description.equals("*")) return true;
				
		// The table is looked up by this action only. Without an entry here, equality and the
		// wildcard alone decide.
		if (!overlaps.containsKey(this)) return false;
		
		Vector v=(Vector)overlaps.get(this);
		return v.contains(a);
	}
	
	
	
	
}
