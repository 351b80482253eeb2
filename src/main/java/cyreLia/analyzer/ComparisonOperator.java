/*
 * Comparison operator held as an int code from GT to LE, or -1 for unrecognised text. apply
 * compares two attribute strings. = and <> compare as numbers when both parse as doubles and as
 * strings otherwise. Ordering operators use position in an explicit ordered list when sortedtypes
 * has one for the lower-cased attribute name, and otherwise need numeric values. reverse gives the
 * mirrored operator.
 */
package cyreLia.analyzer;

import java.util.Hashtable;
import java.util.Vector;

public class ComparisonOperator  {
	public int comp;
	public final static int GT=1000;
	public final static int LT=1001;
	public final static int EQ=1002;
	public final static int NE=1003;
	public final static int GE=1004;
	public final static int LE=1005;
	
	/**
	 * Static table shared by all instances, mapping a lower-case attribute name to its values in
	 * ascending order. Here only "colour" is set: green < blue < yellow < red.
	 */
	public static Hashtable sortedtypes;
	
	static {
		//initialize comparison sets
		sortedtypes=new Hashtable();
		Vector colours= new Vector();
		colours.addElement("green");
		colours.addElement("blue");
		colours.addElement("yellow");
		colours.addElement("red");
		sortedtypes.put("colour",colours.clone());
		
	}
	
		
	public ComparisonOperator(int comp) {
		this.comp=comp;
	}
	
	public ComparisonOperator(String comp) {
		int comp_num;
		if (comp.equals(">")) {comp_num=GT;}
		else if (comp.equals("<")) {comp_num=LT;}
		else if (comp.equals("=")) {comp_num=EQ;}
		else if (comp.equals("<>")) {comp_num=NE;}
		else if (comp.equals(">=")) {comp_num=GE;}
		else if (comp.equals("<=")) {comp_num=LE;}
		else comp_num=-1;
		
		this.comp=comp_num;
	}
	
	public boolean apply(String attrname,String s1,String s2) throws MyException {
		String name=attrname.toLowerCase();
		double d1=0,d2=0;
		boolean is_numeric=true;
		try {
			// If either string fails to parse, both are treated as non-numeric.
			d1=Double.parseDouble(s1);
			d2=Double.parseDouble(s2);
		} catch (NumberFormatException e) {is_numeric=false;}
		
		//first do = and <>
		if (comp==EQ||comp==NE) {
			// Numeric equality means "1" = "1.0" is true, while "a" = "A" compares as strings and
			// is false.
			if (is_numeric && comp==EQ) {return d1==d2;} //both are numeric
			else if (is_numeric && comp==NE) {return d1!=d2;} //both are numeric
			else if (!is_numeric && comp==EQ) return s1.equals(s2);
			else return !(s1.equals(s2));
		}
		
		//now do all other comparisons
		if (sortedtypes.containsKey(name)) {
			Vector expl_sorted=(Vector)sortedtypes.get(name);
			// Ranks replace the numbers. For colour, "yellow" > "blue" gives 2 > 1, which is true.
			// A value missing from the list throws.
			d1=expl_sorted.indexOf(s1);
			d2=expl_sorted.indexOf(s2);
			if (d1==-1||d2==-1) throw new MyException("Non-comparable types");
		} else {
			//in the absence of an explicit definition.. assume numeric comparison is valid!
			if (!is_numeric) throw new MyException("Non-comparable types");
			
		}
		
		if (comp==GT) 
			return (d1>d2);
		else if (comp==GE) 
			return (d1>=d2);
		else if (comp==LT) 
			return (d1<d2);
		else if (comp==LE) 
			return (d1<=d2);
		
		
		// Only an unknown operator code reaches here, after the type checks above have passed. It
		// returns string inequality.
		return !(s1.equals(s2));
		
		
	}
	
	public String toString() {
		if (comp==GT) return ">";
		if (comp==GE) return ">=";
		if (comp==LT) return "<";
		if (comp==LE) return "<=";
		if (comp==EQ) return "=";
		if (comp==NE) return "<>";
		return "undefined";
	}
	
	/**
	 * Mirrors direction so that a op b matches b reverse(op) a; for example, >= becomes <=.
	 */
	public ComparisonOperator reverse() {
		int cn;
		
		if (comp==GT) cn=LT;
		else if (comp==GE) cn=LE;
		else if (comp==LT) cn=GT;
		else if (comp==LE) cn=GE;
		else if (comp==EQ) cn=EQ;
		else  cn=NE;
		
		return new ComparisonOperator(cn);
	}
}
