/*
 * Describes one table row as an ordered set of columns, each with a name and class from a Descr,
 * whose values are read and written by column index.
 */
package cyreLia.analyzer.gui.lib.swing.table;

public interface TableCell {
  public interface Descr {
    public String getName();
    public Class getClassObj();
  }
  public int getCount();
  public Descr[] getDescrs();
  public String[] getNames();
  public String getName(int ix);
  public Class[] getClasses();
  public Class getClassObj(int ix);
  public Object[] getValues();
  public Object getValue(int ix);
  public void setValues(Object[] o);
  public void setValue(int ix, Object o);
}
