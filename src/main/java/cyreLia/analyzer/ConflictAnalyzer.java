/*
 * Finds and reports conflicts among a vector of Conflictable policies. find_conflicts tests each
 * unordered pair once and records each hit both ways in the conflicts table, which maps a policy
 * to the vector of policies it conflicts with. The show methods print to the given stream.
 * has_binary_conflicts and has_unary_conflicts are set only as side effects, so they mean
 * something only after find_conflicts or show_unary_conflicts has run.
 */
package cyreLia.analyzer;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class ConflictAnalyzer {

	public Vector Conflictables;
	public Hashtable conflicts=new Hashtable();
	private PrintStream outputStream;
	public boolean has_binary_conflicts=false,has_unary_conflicts=false;
	
	public ConflictAnalyzer(Vector  v, PrintStream outputStream) {
		this.outputStream=outputStream;
		 Conflictables=v;
	}
	
	
	public Hashtable get_conflicts() {
		return conflicts;
	}
	
	//builds conflict table
	public void find_conflicts() throws MyException {
		
		// j starts at i+1, so with three policies the tested pairs are (0,1), (0,2) and (1,2). A
		// vector of fewer than two entries runs no pairs.
		for (int i=0;i<Conflictables.size()-1;++i) {
			Conflictable p1=(Conflictable)Conflictables.get(i);
			Vector v;
			if (!conflicts.containsKey(p1)) {
				v=new Vector();
			} else {
				// p1 may already have a vector from being p2 in an earlier pass, and that same
				// vector is extended here.
				v=(Vector)conflicts.get(p1);
			}
			for (int j=i+1;j<Conflictables.size();++j) {
				Conflictable p2=(Conflictable)Conflictables.get(j);
				if (p1.conflicts(p2)) {
					has_binary_conflicts=true;
					v.addElement(p2);
					//now update p2
					if (!conflicts.containsKey(p2)) {
						Vector v1=new Vector();
						v1.addElement(p1);
						conflicts.put(p2,v1);
					} else {
						Vector v1=(Vector)conflicts.get(p2);
						v1.addElement(p1);
						conflicts.put(p2,v1);
					}
				}
			}
			// Policies with no conflicts never become keys. Because equality uses names,
			// same-named policies share one entry.
			if (v.size()>0) conflicts.put(p1,v);

		}
						
	}
	
	public void show_binary_conflicts() {
		outputStream.println("Binary Conflicts");
		// Hashtable key order is unspecified, so the printed order need not follow the input
		// order.
		Enumeration e=conflicts.keys();
		while (e.hasMoreElements()) {
			Conflictable p1=(Conflictable)e.nextElement();
			outputStream.println(p1+"   Conflicts with");
			Vector v=(Vector)conflicts.get(p1);
			for (int i=0;i<v.size();++i) {
				outputStream.println(">>"+v.get(i));
			}
			outputStream.println("---------------------------------");
		}
		
		outputStream.flush();
	}
	
	public void show_source() {
		for (int i=0;i<Conflictables.size();++i) {
			outputStream.println(i+":"+Conflictables.get(i).toString());
	
		}
		outputStream.flush();
	}
	
	public void show_unary_conflicts() throws Exception {
		outputStream.println("Internal (unary) conflicts");
		
		for (int i=0;i<Conflictables.size();++i) {
			Conflictable p=(Conflictable)Conflictables.get(i);			
			FlagandDesc f=p.isinconsistent();
			if (f.getFlag()) {
				has_unary_conflicts=true;
				// The index is the position in Conflictables, matching the numbers printed by
				// show_source.
				outputStream.println(""+i+":"+f.getDesc());
				
			}
			
		}
		outputStream.flush();
	}
}
