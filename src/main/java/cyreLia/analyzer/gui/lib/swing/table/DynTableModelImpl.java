/*
 * Backs a Swing table with a Vector of TableCell rows, whose column names and classes come from
 * descriptors. Every row edit goes through CellList with a new HandleImpl. That handle fires the
 * matching single-row table event and moves or clears the lead row of the shared
 * ListSelectionModel, so the selection stays on the same row. Cell reads and writes go to the
 * row's TableCell by column index. Out-of-range coordinates yield null or are ignored.
 */
package cyreLia.analyzer.gui.lib.swing.table;

import java.util.Vector;

import javax.swing.DefaultListSelectionModel;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

public abstract class DynTableModelImpl extends AbstractTableModel implements DynTableModel {
  // ---INNER_CLASSES METHODS---
  private class HandleImpl implements CellList.Handle {
    // CellList.Handle
    public void preSet(int ix) { }
    public void postSet(int ix) {
      // A replaced row fires an update for that row only.
      fireTableRowsUpdated(ix,ix);
    }
    public void preAdd(int ix) { }
    public void postAdd(int ix) {
      fireTableRowsInserted(ix,ix);
      if (!_selectionModel.isSelectionEmpty()) {
        int lead = _selectionModel.getLeadSelectionIndex();
        // A lead at or below the inserted row shifts down one, so lead 4 with an insert at 2
        // becomes 5. setSelectionInterval narrows any wider selection to that single row.
        if (lead >= ix) _selectionModel.setSelectionInterval(lead+1,lead+1);
      }
    }
    public void preRemove(int ix) {
      if (!_selectionModel.isSelectionEmpty()) {
        int lead = _selectionModel.getLeadSelectionIndex();
        // Removing the lead row itself clears the selection first, so postRemove then finds it
        // empty and shifts nothing.
        if (lead == ix) _selectionModel.clearSelection();
      }
    }
    public void postRemove(int ix) {
      fireTableRowsDeleted(ix,ix);
      if (!_selectionModel.isSelectionEmpty()) {
        int lead = _selectionModel.getLeadSelectionIndex();
        // A lead past the removed row moves up one: lead 5 after removing row 2 becomes 4.
        if (lead > ix) _selectionModel.setSelectionInterval(lead-1,lead-1);
      }
    }
  }
  // INNER_CLASSES METHODS---

  // ---STATIC_METHODS FIELDS---
  private static Vector _toVector(Object[] a) {
    Vector v = new Vector();
    for (int i = 0; i < a.length; i++) v.add(a[i]);
    return v;
  }

  // STATIC_METHODS FIELDS---

  // ---INSTANCE_METHODS FIELDS---
  private String[] _columns;
  private Class[] _classes;
  private ListSelectionModel _selectionModel;
  private Vector _cells;
  // INSTANCE_METHODS FIELDS---

  // ---CONSTRUCTOR METHODS---
  protected DynTableModelImpl(TableCell.Descr[] d, ListSelectionModel s, TableCell[] c) {
    int i;
    _columns = new String[d.length];
    for (i = 0; i < d.length; i++) _columns[i] = d[i].getName();
    _classes = new Class[d.length];
    for (i = 0; i < d.length; i++) _classes[i] = d[i].getClassObj();
    _selectionModel = s;
    _cells = new Vector();
    // This runs after _selectionModel is assigned because postAdd reads it for each initial row.
    CellList.add(_cells,new HandleImpl(),c);
  }

  protected DynTableModelImpl() {
    this(new TableCell.Descr[0],new DefaultListSelectionModel(),new TableCell[0]);
  }

  // CONSTRUCTOR METHODS---

  // ---INTERFACE_METHODS TableModel---
  public int getRowCount() {
    return _cells.size();
  }
  public int getColumnCount() {
    return _columns.length;
  }
  public String getColumnName(int ix) {
    return (isColumnValid(ix))? _columns[ix] : "";
  }
  public Class getColumnClass(int ix) {
    if (!isColumnValid(ix)) return null;
    // setColumns can make _columns longer than _classes, so the extra valid columns fall back to
    // AbstractTableModel's Object.class.
    return (ix < _classes.length)? _classes[ix] : super.getColumnClass(ix);
  }
  public Object getValueAt(int r, int c) {
    if (!isRangeValid(r,c)) return null;
    return ((TableCell)_cells.elementAt(r)).getValue(c);
  }
  public void setValueAt(Object o, int r, int c) {
    if (!isRangeValid(r,c)) return;
    ((TableCell)_cells.elementAt(r)).setValue(c,o);
    // The change is reported only for this one cell, after the TableCell takes the value; invalid
    // coordinates return before any event.
    fireTableCellUpdated(r,c);
  }
  // INTERFACE_METHODS TableModel---

  // ---INTERFACE_METHODS DynTableModel---
  public void setCell(int ix, TableCell c) {
    CellList.set(_cells,new HandleImpl(),ix,c);
  }
  public void addCells(TableCell[] c) {
    CellList.add(_cells,new HandleImpl(),c);
  }
  public void addCell(TableCell c) {
    CellList.add(_cells,new HandleImpl(),c);
  }
  public void addCell(int ix, TableCell c) {
    CellList.add(_cells,new HandleImpl(),ix,c);
  }
  public void removeCells() {
    CellList.remove(_cells,new HandleImpl());
  }
  public void removeCells(TableCell[] c) {
    CellList.remove(_cells,new HandleImpl(),c);
  }
  public void removeCell(TableCell c) {
    CellList.remove(_cells,new HandleImpl(),c);
  }
  public void removeCell(int ix) {
    CellList.remove(_cells,new HandleImpl(),ix);
  }
  public TableCell[] getCells() {
    return (TableCell[])_cells.toArray(new TableCell[0]);
  }
  public TableCell getCell(int ix) {
    // Unlike getValueAt, there is no range check here: an out-of-range ix throws from
    // Vector.elementAt.
    return (TableCell)_cells.elementAt(ix);
  }
  public int indexOf(TableCell c) {
    return _cells.indexOf(c);
  }
  public int indexOf(TableCell c, int ix) {
    return _cells.indexOf(c,ix);
  }
  public void setCells(TableCell[] c) { // remove + add all.
    CellList.set(_cells,new HandleImpl(),c);
  }
  public void updateCells(TableCell[] c) { // like remove + add all, but more conservative.
    CellList.update(_cells,new HandleImpl(),c);
  }
  // INTERFACE_METHODS DynTableModel---

  // ---PROTECTED_METHODS---
  protected void setColumns(String[] s) {
    _columns = s;
  }
  protected void setSelectionModel(ListSelectionModel s) {
    // Each edit builds a new HandleImpl, which reads this field at callback time, so later edits
    // use the new model.
    _selectionModel = s;
  }
  protected boolean isRowValid(int r) {
    return (r >= 0 && r < _cells.size());
  }
  protected boolean isColumnValid(int c) {
    return (c >= 0 && c < _columns.length);
  }
  protected boolean isRangeValid(int r, int c) {
    return (isRowValid(r) && isColumnValid(c));
  }
  // PROTECTED_METHODS
}
