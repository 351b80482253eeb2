/*
 * Maps each name to one shared Symbol instance, so Symbols built from equal strings are the same
 * object and can serve as hashtable keys.
 */
package quaviLin.ponderMC;

import java.util.Dictionary;
import java.util.Hashtable;

public class Symbol
{
    private String name;
    private static Dictionary dict = new Hashtable();

    private Symbol(String n)
    {
	name = n;
    }

    public String toString()
    {
	return name;
    }

    public static Symbol symbol(String name)
    {
	name = name.intern();
	Symbol sym = (Symbol)dict.get(name);
	// The first lookup of a name creates and caches its Symbol, and later lookups return that
	// cached instance.
	if (sym == null){
		sym = new Symbol(name);
	    dict.put(name,sym);
	}
	return sym;
    }
}
