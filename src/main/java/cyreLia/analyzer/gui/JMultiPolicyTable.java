/*
 * Shows a Map as a two-column table: the source policy, and beside it the conflicting policies as
 * a scrollable list. setTbl puts each map key and value into one row. A custom Renderer keeps one
 * JList pane per row index and refills it when the row's array changes. The Editor hands back that
 * same pane during editing, so the list can be scrolled and selected. Rows are 70 pixels tall so
 * that several list items fit in each one.
 */
package cyreLia.analyzer.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractCellEditor;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import cyreLia.analyzer.gui.lib.swing.table.DynTableModelImpl;
import cyreLia.analyzer.gui.lib.swing.table.TableCell;
import cyreLia.analyzer.gui.lib.swing.table.TableCellImpl;

/**
 * POL1 | POL2
 * Adapter pattern
 */
public class JMultiPolicyTable extends JPanel {
	public static class Entry {
		Object[] values;

		public Entry( Object[] values) { this.values=values; }
		public Object[] values() { return values; }
		public Object value(int i) { return values[i]; }
		public void value(int i,Object o) { values[i]=o; }
	}
	
	private static class Cell extends TableCellImpl {
		public static final TableCell.Descr[] DESCRS={
			new TableCellImpl.Descr(TBL_LABELS[0],Object.class)
			,new TableCellImpl.Descr(TBL_LABELS[1],Object.class)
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
			  default: return null;
			}
		}

		public void setValues( Object[] values) { this.entry=new Entry(values); }
		/**
		 * Only indexes 0 and 1 are stored, and any other index is ignored.
		 */
		public void setValue(int i,Object value) {
			switch(i) {
			  case 0:
			  case 1:
				this.entry.value(i,value);
				break;
			}
		}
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
	private final static String[] TBL_LABELS={"Source Policy","Conflicting Policies"};

	private Map tbl;
	private JTable view;
	private Model model;

	private static final String TBL_FONT="Times";
	private static final int TBL_FONT_STYLE=Font.PLAIN;
	private static final int TBL_FONT_SIZE=11;
	private static final int ROW_HEIGHT=70;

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
		this.view.setRowHeight(ROW_HEIGHT);

		this.model=new Model(this.view.getSelectionModel());
		this.view.setModel(this.model);
		//align labels to the top of the tall rows
		JLabel renderer=(JLabel)this.view.getDefaultRenderer(Object.class);
		renderer.setVerticalAlignment(SwingConstants.TOP);

		TableColumn column=this.view.getColumnModel().getColumn(1);
		// The renderer and the editor work as a pair: the editor looks up this Renderer to reuse
		// its per-row panes.
		column.setCellRenderer(new Renderer());
		column.setCellEditor(new Editor());

		JScrollPane pane=new JScrollPane(this.view,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		this.setLayout(new BorderLayout());
		this.add(pane);
	}

	public JMultiPolicyTable(Map tbl) {
		this.init();
		this.setTbl(tbl);
	}

	public JTable getTblView() { return this.view; }
	public void setTbl( Map tbl) {
		this.tbl=tbl;
		this.model.setCells(new TableCell[0]);
		for( Iterator i=tbl.entrySet().iterator();i.hasNext();) {
			Map.Entry entry=(Map.Entry)i.next();
			// The value is stored as is. The Renderer lists it only when it is an Object[], and
			// otherwise shows an error label.
			Object[] rel_pol={entry.getKey(),entry.getValue()};
			Object[] values=rel_pol;
			this.model.addCell(new Cell(new Entry(values)));
		}
	}

	/**
	 * lists and panes are parallel lists indexed by row number, so each row keeps its own list
	 * component across repaints.
	 */
	private static class Renderer implements TableCellRenderer {
		private List lists=new ArrayList();
		private List panes=new ArrayList();

		public Renderer() {}

		private Object[] getComps() {
			JList list=new JList();
			DefaultListModel model=new DefaultListModel();
			Container pane=new JPanel(new BorderLayout());

			list.setModel(model);
			pane.add(new JScrollPane(list));

			return new Object[]{list,pane};
		}

		/**
		 * Returns the list pane of the row, refilling its list whenever the row's value changes.
		 */
		public Component getTableCellRendererComponent(JTable table,Object value,boolean selected,boolean hasFocus,int row,int col) {
			if (!(value instanceof Object[]))
				return new JLabel("<uknown type>");

			if (row >= this.lists.size()) {
				// Adds exactly enough entries for index row to exist. For example, with 0 entries
				// and row 2, missing is 2-(0-1)=3, which creates indexes 0, 1 and 2.
				int missing=row-(this.lists.size()-1);
				for(int i=0;i<missing;i++) {
					Object[] comps=this.getComps();
					this.lists.add(comps[0]);
					this.panes.add(comps[1]);
				}
			}
			
			JList list=(JList)this.lists.get(row);
			Container pane=(Container)this.panes.get(row);

			Object[] objs=(Object[])value;
			DefaultListModel model=(DefaultListModel)list.getModel();

				//add elements
			if (!Arrays.equals(objs,model.toArray())) {
			    model.clear();
			    for(int i=0;i<objs.length;i++) model.addElement(objs[i]);
			    return pane;
			}

			return pane;
		}

		/**
		 * These accessors throw if the row has not yet been rendered, because the lists grow only
		 * inside getTableCellRendererComponent.
		 */
		public JList getList(int row) { return (JList)this.lists.get(row); }
		public DefaultListModel getModel(int row) {
		    return (DefaultListModel)(((JList)this.lists.get(row)).getModel());
		}
		public JPanel getPane(int row) { return (JPanel)this.panes.get(row); }
	}

	private static class Editor extends AbstractCellEditor implements TableCellEditor {
		public Editor() {}

		public Component getTableCellEditorComponent(JTable table,Object value,boolean selected,int row,int column) {
			this.value=value;
			TableCellRenderer renderer;
			// When the column uses the Renderer, editing shows that row's existing list pane. Any
			// other renderer falls back to a checkbox editor.
			if (!((renderer=table.getCellRenderer(row,column)) instanceof Renderer))
				//try some other editor
				return new DefaultCellEditor(new JCheckBox())
						.getTableCellEditorComponent(table,value,selected,row,column);
			return ((Renderer)renderer).getPane(row);
		}

		//required abstract
		public Object getCellEditorValue() { return this.value; }

		/**
		 * The value handed in at edit start is returned unchanged on stop, so an edit leaves the
		 * row's array as it was.
		 */
		private Object value;
	}
}
