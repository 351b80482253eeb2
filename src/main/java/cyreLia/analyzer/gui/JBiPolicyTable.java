/*
 * Shows a Map as a scrollable three-column table of source policy, relation and target policy.
 * setTbl empties the model and adds one row per map entry. Each row is a Cell wrapping an Entry
 * whose array holds the key and the first two elements of the entry's Object[] value. The Model
 * ties the rows to the JTable's own selection model and makes every cell editable.
 */
package cyreLia.analyzer.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import cyreLia.analyzer.gui.lib.swing.table.DynTableModelImpl;
import cyreLia.analyzer.gui.lib.swing.table.TableCell;
import cyreLia.analyzer.gui.lib.swing.table.TableCellImpl;

/**
 * POL1 | RELATION | POL2
 * Adapter pattern
 */
public class JBiPolicyTable extends JPanel {
	public static class Entry {
		Object[] values;

		public Entry( Object[] values) { this.values=values; }
		public Object[] values() { return values; }
		public Object value(int i) { return values[i]; }
		public void value(int i,Object o) { values[i]=o; }
	}
	
	private static class Cell extends TableCellImpl {
		/**
		 * Column headers come from TBL_LABELS, so the order here fixes what indexes 0, 1 and 2
		 * mean in getValue and setValue.
		 */
		public static final TableCell.Descr[] DESCRS={
			new TableCellImpl.Descr(TBL_LABELS[0],Object.class)
			,new TableCellImpl.Descr(TBL_LABELS[1],Object.class)
			,new TableCellImpl.Descr(TBL_LABELS[2],Object.class)
		};

		private Entry entry;

		public Cell( Entry entry) {
			super(DESCRS);
			this.entry=entry;
		}
		public Object[] getValues() { return entry.values(); }
		public Object getValue(int i) {
			switch(i) {
			  case 0: return entry.value(0);
			  case 1: return entry.value(1);
			  case 2: return entry.value(2);
			  default: return null;
			}
		}

		/**
		 * Replaces the Entry with one that keeps the given array as it is, so later writes through
		 * setValue change that array.
		 */
		public void setValues( Object[] values) { this.entry=new Entry(values); }
		/**
		 * Indexes 0 to 2 write into the current Entry's array, and any other index is ignored.
		 */
		public void setValue(int i,Object value) {
			switch(i) {
			  case 0:
			  case 1:
				this.entry.value(i,value);
				break;
			  case 2:
				this.entry.value(2,value);
			}
		}
		/**
		 * Entry does not override equals, so two Cells are equal only when they wrap the very same
		 * Entry object.
		 */
		public boolean equals(Object o) {
			return o instanceof Cell && entry.equals( ((Cell)o).entry);
		}
    	public int hashCode() { return entry.hashCode(); }
	}

	private static class Model extends DynTableModelImpl {
		public Model(ListSelectionModel lsm) {
			super(Cell.DESCRS,lsm,new TableCell[0]);
		}
		public boolean isCellEditable(int row,int col) { return true; }
	}

	private final static Color PANE_COLOR=Color.white;
	private final static String[] TBL_LABELS={"Source Policy","Relation","Target Policy"};

	private Map tbl;
	private JTable view;
	private Model model;

	private static final String TBL_FONT="Times";
	private static final int TBL_FONT_STYLE=Font.PLAIN;
	private static final int TBL_FONT_SIZE=11;

	/**
	 * Builds the table view.
	 */
	private void init() {
		this.view=new JTable();
		this.view.setBorder(new SoftBevelBorder( BevelBorder.LOWERED));
		this.view.setColumnSelectionAllowed(false);
		this.view.setRowSelectionAllowed(true);
		this.view.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		this.view.setFont(new Font(TBL_FONT,TBL_FONT_STYLE,TBL_FONT_SIZE));

		// The model is given the view's selection model, so the view must already exist at this
		// point.
		this.model=new Model(this.view.getSelectionModel());
		this.view.setModel(this.model);

		//middle column is the relation
		TableColumn column=this.view.getColumnModel().getColumn(1);
		// Capping the relation column at its preferred width leaves the spare width to the two
		// policy columns.
		column.setMaxWidth( column.getPreferredWidth());
		DefaultTableCellRenderer renderer=new DefaultTableCellRenderer();
		renderer.setHorizontalAlignment(SwingConstants.CENTER);
		column.setCellRenderer(renderer);

		JScrollPane pane=new JScrollPane(this.view,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		this.setLayout(new BorderLayout());
		this.add(pane);
	}

	public JBiPolicyTable(Map tbl) {
		// init must run first because setTbl fills the model it creates.
		this.init();
		this.setTbl(tbl);
	}

	public JTable getTblView() { return this.view; }
	public void setTbl( Map tbl) {
		this.tbl=tbl;
		// Clearing first makes each call replace the rows instead of appending to them.
		this.model.setCells(new TableCell[0]);
		for( Iterator i=tbl.entrySet().iterator();i.hasNext();) {
			Map.Entry entry=(Map.Entry)i.next();
			// Each map value must be an Object[] of at least two elements, or this cast or the
			// indexing below throws. For example, "1" -> {"<","b"} becomes the row 1 | < | b. Row
			// order follows the map's iteration order.
			Object[] rel_pol=(Object[])entry.getValue();
			Object[] values={entry.getKey(),rel_pol[0],rel_pol[1]};
			this.model.addCell(new Cell(new Entry(values)));
		}
	}
}
