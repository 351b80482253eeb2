/*
 * Holds what one defined name is bound to: its Entry, the symbol defined just before it in the
 * same Table, and optionally a nested Table for that name's own scope.
 */
package cyreLia.compiler.semantics;

public class Binder {
    private Entry entry;

    private Symbol prevtop; // Chain of Symbols
    private Table env; // Saved environment.

    public Binder(Entry e, Symbol p, Table t) {
        entry = e;
        prevtop = p;
        env = t;
    }

    /**
     * Leaves env null, so Table.print skips the nested-table dump for this binder.
     */
    public Binder(Entry e, Symbol p) {
        entry = e;
        prevtop = p;
        env = null;
    }

    public Entry getEntry() {
        return entry;
    }

    public void setEntry(Entry entry) {
        this.entry = entry;
    }

    public Table getEnv() {
        return env;
    }

    public void setEnv(Table env) {
        this.env = env;
    }
}
