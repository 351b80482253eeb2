/*
 * A base row that derives its column count, names and classes from the Descr array given at
 * construction, leaving value storage and access to subclasses. Its nested Descr is a plain
 * name-and-class pair.
 */
package cyreLia.analyzer.gui.lib.swing.table;

public abstract class TableCellImpl implements TableCell {
  // ---INNER_CLASSES---
  public static class Descr implements TableCell.Descr {
    private String _name;
    private Class _class;
    public Descr(String n, Class c) {
      _name = n;
      _class = c;
    }
    public String getName() {
      return _name;
    }
    public Class getClassObj() {
      return _class;
    }
  }
  // INNER_CLASSES---

  // ---INSTANCE_FIELDS_METHODS---
  private TableCell.Descr[] _descrs;
  // INSTANCE_FIELDS_METHODS---

  // ---CONSTRUCTOR_METHODS---
  protected TableCellImpl(TableCell.Descr[] d) {
    // The array is kept by reference and getDescrs returns this same array, so changes to it show
    // up in every derived name and class.
    _descrs = d;
  }
  // CONSTRUCTOR_METHODS---

  // ---TableCell_INTERFACE_METHODS---
  public int getCount() {
    return _descrs.length;
  }
  public TableCell.Descr[] getDescrs() {
    return _descrs;
  }
  public String[] getNames() {
    String[] s = new String[_descrs.length];
    for (int i = 0; i < _descrs.length; i++) s[i] = _descrs[i].getName();
    return s;
  }
  public String getName(int ix) {
    // ix is not range-checked; outside 0 to getCount()-1 the array access throws.
    return _descrs[ix].getName();
  }
  public Class[] getClasses() {
    Class[] c = new Class[_descrs.length];
    for (int i = 0; i < _descrs.length; i++) c[i] = _descrs[i].getClassObj();
    return c;
  }
  public Class getClassObj(int ix) {
    return _descrs[ix].getClassObj();
  }

  // ---ABSTRACT
  public abstract void setValue(int ix, Object o);
  public abstract void setValues(Object[] o);
  public abstract Object getValue(int ix);
  public abstract Object[] getValues();
  // TableCell_INTERFACE_METHODS---
}
