package cyreLia.analyzer.gui.lib.swing.table;

import javax.swing.table.TableModel;

/**
 * A TableModel whose rows are TableCell objects. Rows can be set, added or removed by index or by
 * value.
 */
public interface DynTableModel extends TableModel {
  public void setCell(int ix, TableCell c);
  public void addCells(TableCell[] c);
  public void addCell(TableCell c);
  public void addCell(int ix, TableCell c);
  public void removeCells();
  public void removeCells(TableCell[] c);
  public void removeCell(TableCell c);
  public void removeCell(int ix);
  public TableCell[] getCells();
  public TableCell getCell(int ix); // more efficient than getCells();
  public int indexOf(TableCell c);
  /**
   * Searches by equals, starting at index ix.
   */
  public int indexOf(TableCell c, int ix);
  public void setCells(TableCell[] c); // set or removes/adds cells to exactly match (in index) c.
  public void updateCells(TableCell[] c); // like setCells(TableCell[] c), but conservative of existing TableCells
}
