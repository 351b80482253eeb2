/*
 * Applies list edits to a caller-supplied Vector, wrapping each single-index change in the
 * Handle's pre callback before and its post callback after, both given that index. Bulk operations
 * break down into single-element adds and removes, so a Handle only ever sees one index per
 * change.
 */
package cyreLia.analyzer.gui.lib.swing.table;

import java.util.Vector;

public abstract class CellList {
  // ---INNER_CLASSES METHODS---
  public static interface Handle {
    public void preSet(int ix);
    public void postSet(int ix);
    public void preAdd(int ix);
    public void postAdd(int ix);
    public void preRemove(int ix);
    public void postRemove(int ix);
  }
  // INNER_CLASSES METHODS---

  // ---STATIC_METHODS FIELDS---
  protected static Vector _toVector(Object[] a) {
    Vector v = new Vector();
    for (int i = 0; i < a.length; i++) v.add(a[i]);
    return v;
  }

  // STATIC_METHODS FIELDS---

  // ---CONSTRUCTOR METHODS---
  protected CellList() {
  }

  // CONSTRUCTOR METHODS---

  // ---INTERFACE METHODS---
  public static void set(Vector v, Handle h, int ix, Object o) {
    if (ix >= v.size()) return;
    h.preSet(ix);
    v.set(ix,o);
    h.postSet(ix);
  }
  public static void add(Vector v, Handle h, Object[] a) {
    for (int i = 0; i < a.length; i++) add(v,h,a[i]);
  }
  public static void add(Vector v, Handle h, Object o) { // add at last.
    int ix = v.size();
    h.preAdd(ix);
    v.add(o);
    h.postAdd(ix);
  }
  public static void add(Vector v, Handle h, int ix, Object o) {
    // An index at or past the end appends instead, and the callbacks get the real index: with size
    // 3 and ix 7 they report 3.
    if(ix >= v.size()) add(v,h,o);
    else {
      h.preAdd(ix);
      v.add(ix,o);
      h.postAdd(ix);
    }
  }
  public static void remove(Vector v, Handle h) {
    // Removing the snapshot front to back by value reports every removal at index 0.
    remove(v,h,v.toArray());
  }
  public static void remove(Vector v, Handle h, Object[] a) {
    _toVector(a);
    for (int i = 0; i < a.length; i++) remove(v,h,a[i]);
  }
  public static void remove(Vector v, Handle h, Object o) {
    int ix;
    if ((ix = v.indexOf(o)) == -1) return;
    remove(v,h,ix);
  }
  public static void remove(Vector v, Handle h, int ix) {
    if (ix >= v.size()) return;
    h.preRemove(ix);
    v.removeElementAt(ix);
    h.postRemove(ix);
  }
  public static void set(Vector v, Handle h, Object[] a) { // remove + add all.
    remove(v,h,v.toArray());
    add(v,h,a);
  }
  public static void update(Vector v, Handle h, Object[] a) { // like remove + add all, but more conservative.
    Object o;
    boolean b;
    for (int i = 0; i < a.length; i++) {
      o = a[i];
      b = false;
      // This looks ahead for a[i] from index i on. If it is found at j, the j-i elements before it
      // are removed so it stays at i with no callback; otherwise a[i] is inserted at i. Example:
      // [A,B,C] updated to [B,C,D] gives remove(0) then add(2).
      for (int j = i; j < v.size(); j++) {
        if (o.equals(v.elementAt(j))) {
          // each removal shifts the following elements down to index i
          for (int k = i; k < j; k++) remove(v,h,i);
          b = true;
          break;
        }
      }
      if (!b) add(v,h,i,o);
    }
    while (v.size() > a.length) remove(v,h,a.length);
  }
  // INTERFACE METHODS---
}
