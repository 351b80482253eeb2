/*
 * Keeps one scope's definitions as a map from Symbol to Binder, with a link to an enclosing Table
 * and an optional compiler used to log each definition. put refuses a name already present in this
 * table, stores the previously defined symbol in the new Binder and moves top to the new name. get
 * and getBinder look only in this table and never consult the parent. print walks the entries and
 * recurses into any nested Table that a Binder carries.
 */
package cyreLia.compiler.semantics;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;

import cyreLia.compiler.semantics.types.NAME;
import cyreLia.compiler.semantics.types.SET;
import cyreLia.compiler.semantics.types.Type;

public class Table {
    private Dictionary<Symbol, Binder> dict;
    /**
     * Last symbol defined here, handed to each new Binder so that definitions form a chain; null
     * until the first put.
     */
    private Symbol top;
    private Table parentEnv = null;
    private cyreLia.compiler.Compiler compiler;

    public Table() {
        dict = new Hashtable<Symbol, Binder>();
        compiler = null;
    }

    public Table(Table tb) {
        parentEnv = tb;
        dict = new Hashtable<Symbol, Binder>();
        compiler = null;
    }

    public Table(Table e, cyreLia.compiler.Compiler c) {
        parentEnv = e;
        dict = new Hashtable<Symbol, Binder>();
        compiler = c;
    }

    public void setCompiler(cyreLia.compiler.Compiler c) {
        compiler = c;
    }

    /**
     * Returns null both when s is not defined here and when it is bound to a null entry; enclosing
     * scopes are not searched.
     */
    public Entry get(Symbol s) {
        Binder b = (Binder) dict.get(s);
        if (b != null)
            return b.getEntry();
        else {
            return null;
        }
    }

    /**
     * The duplicate check comes before any change, so a rejected name leaves dict and top
     * untouched, although the definition message is still logged first.
     */
    public Binder put(Symbol s, Entry e, Table t) {
        if (compiler != null)
            compiler.compileMessage("Defining Name: " + s);
        if (dict.get(s) != null)
            throw new SemanticException("Duplicate definition for: " + s);
        Binder b = new Binder(e, top, t);
        dict.put(s, b);
        top = s;
        return b;
    }

    /**
     * Same as the three-argument put, but the duplicate error carries the source position in its
     * message.
     */
    public Binder put(Symbol s, Entry e, Table t, TokenPosition pos) {
        if (compiler != null)
            compiler.compileMessage("Defining Name: " + s);
        if (dict.get(s) != null)
            throw new SemanticException(pos, "Duplicate definition for: " + s);
        Binder b = new Binder(e, top, t);
        dict.put(s, b);
        top = s;
        return b;
    }

    public Binder getBinder(Symbol s) {
        Binder b = (Binder) dict.get(s);
        if (b != null)
            return b;
        else
        {
            return null;
        }
    }

    public void setParent (Table t)
    {
        parentEnv = t;
    }

    public Table getParent() {
        return parentEnv;
    }

    /**
     * Follows Hashtable key order, so print output does not follow definition order.
     */
    public Enumeration keys() {
        return dict.keys();
    }

    /**
     * Writes through Utils debug printing, so nothing appears unless a debug stream has been set.
     */
    public void print() {
        Entry e;
        Enumeration k = keys();
        while (k.hasMoreElements()) {
            Symbol j = (Symbol) k.nextElement();
            e = get(j);
            if (e != null) {
                Utils.debugPrint(j + "-" + e.getValue() + " : " + e.getType());
                if (e instanceof ValueEntry)
                    Utils.debugPrintln (" - actual Params: " +
                        ((ValueEntry)e).getActualParams());
                // NAME types also show their resolved type, name and domain; SET types show their
                // element type's name only when that element type is a NAME.
                if (e.getType() instanceof NAME) {
                    Utils.debugPrintln("- Actual TYpe:" + e.getType().actual() + " ");
                    Utils.debugPrintln ("(" +((NAME)e.getType()).getName()+ " @" +
                        ((NAME)e.getType()).getDomain() + ")");
                } else {
                    if (e.getType() instanceof SET) {
                        Type temp = ((SET)e.getType()).getSetType();
                        if (temp instanceof NAME) {
                            Utils.debugPrintln("<" + ((NAME)temp).getName()+ ">");
                        } else {
                            Utils.debugPrintln(" ");
                        }
                    } else {
                        Utils.debugPrintln(" ");
                    }
                }
            }
            else {
                // The entry is null here, so this prints the name followed by "null".
                Utils.debugPrintln(j + "-" + get(j) + " ");
            }

            try {
               // isInstance returns false for a null env, so binders without a nested table are
               // skipped; otherwise the nested table is printed between "->" and "<-" markers.
               if (Class.forName("cyreLia.compiler.semantics.Table").isInstance(getBinder(j).getEnv())) {
                Utils.debugPrintln("->");
                getBinder(j).getEnv().print();
                Utils.debugPrintln("<-");
               }
           } catch (ClassNotFoundException clnef) {
               Utils.debugPrintln("Class not found");
               return;
           }
        }
    }
}
