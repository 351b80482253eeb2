/*
 * Interns names so that each distinct string maps to exactly one Symbol held in a shared static
 * dictionary; Symbols can then be compared and hashed by identity.
 */
package cyreLia.compiler.semantics;

import java.util.Dictionary;
import java.util.Hashtable;

public class Symbol {
    private String name;
    private static Dictionary<String, Symbol> dict =
        new Hashtable<String, Symbol>();

    private Symbol(String n) {
        name = n;
    }   

    public String toString() {
        return name;
    }

    /**
     * Interning first means equal strings reach the same key; a null s throws NullPointerException
     * at intern.
     */
    public static Symbol symbol(String s)
    {
        String u = s.intern();
        Symbol w = (Symbol) dict.get(u);
        if (w == null) {
            w = new Symbol(u);
            dict.put(u, w);
        }
        return w;
    }
}
