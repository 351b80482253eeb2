/*
 * Shows a resizable window that lists every agent in the local agent position store, each with the
 * place recorded for it. The constructor takes the store from the environment's agent manager and
 * then builds the window: a place panel and a label on top, a read-only two-column table in the
 * middle, and update and close buttons below. The nested table model keeps no copy of the data and
 * asks the store on every call, so pressing update only has to notify the table. One close
 * listener serves both the button and the frame, and distruggiFinestra releases the place panel
 * before the base cleanup.
 */
package SOMA.gui;

import SOMA.Environment;
import SOMA.agent.mobility.AgentPositionStore;
import SOMA.gui.lingua.Lingua;
import SOMA.naming.AgentID;
import SOMA.naming.PlaceID;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class PosizioneAgenti extends Finestra {
	protected Environment env;
	protected AgentPositionStore mioAgentPositionStore;
	
	protected PanChePlace panChePlace;
	protected JLabel labAgente;
	protected TableModel modelloTabella;
	protected JTable tabella;
	protected JScrollPane tabellaScroll;
	protected JButton botUpdate;
	protected JButton botClose;
	
	protected static final ImageIcon IMG_ICO_UPDATE = new ImageIcon(Finestra.PICTURE_PATH+"AgentUpdate.gif");
	protected static final ImageIcon IMG_ICO_CANC = new ImageIcon(Finestra.PICTURE_PATH+"BotKO.gif");
	protected static final ImageIcon IMG_ICO_ZAMPA = new ImageIcon(Finestra.PICTURE_PATH+"Zampina.gif");
	
	public PosizioneAgenti(Environment env) {
		super(70,40);
		
		this.env = env;
		// The store is read once here and kept. The table model reaches it through this window, so
		// it must be set before costruisciFinestra builds the table.
		this.mioAgentPositionStore = this.env.agentManager.agentPositionStore;
		costruisciFinestra();
	}
	
	public void costruisciFinestra() {
		InizioCostruisciFinestra();
		
		PlaceID mioPlaceID = this.env.placeID;
		panChePlace = new PanChePlace(mioPlaceID);
		
		labAgente = new JLabel();
		botUpdate = new JButton();
		botClose = new JButton();
		
		botUpdate.setCursor(cursoreBottone);
		botClose.setCursor(cursoreBottone);
		
		// The model gets this window, not the store itself, and reads mioAgentPositionStore
		// through it on every query.
		modelloTabella = new TabellaAgenti(this);
		tabella = new JTable(modelloTabella);
		tabella.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		tabellaScroll = new JScrollPane(tabella);
		// The preferred viewport is 400 by 84 pixels, and the scroll pane can shrink to 50 by 30
		// when the frame is resized.
		tabella.setPreferredScrollableViewportSize(new Dimension(400, 84));
		tabellaScroll.setMinimumSize(new Dimension(50,30));
		tabellaScroll.updateUI();
		
		
		// Runs only after the label, buttons and table exist, because it sets their texts and
		// tooltips.
		impostaFrasi();
		
		ListClose lc = new ListClose(this);
		
		botClose.addActionListener(lc);
		
		botUpdate.setIcon(IMG_ICO_UPDATE);
		botClose.setIcon(IMG_ICO_CANC);
		botClose.setPressedIcon(IMG_ICO_ZAMPA);
		
		// The listener added to the close button also handles the frame's own window events, so
		// both ways of closing take the same path.
		mioFrame.addWindowListener(lc);
		
	    // questo "listener" aggiorna la tabella degli agenti
		botUpdate.addActionListener(new ActionListener()
	    {
		    public void actionPerformed(ActionEvent e)
		    {
		    	// The model holds no snapshot, so announcing a data change is enough to show the
		    	// current store. The selection is cleared first because a row index may now point
		    	// at a different agent.
		    	tabella.clearSelection();
		    	((AbstractTableModel) modelloTabella).fireTableDataChanged();
		    }
	    });
	    
	    
	    // Adesso si passa alla geometria del JFrame
		
		PanCentro.setLayout(new BorderLayout());
		
		PanCentro.setBorder(BorderFactory.createEmptyBorder(10,5,6,5));
		
		JPanel panMNord = new JPanel();
		GridBagLayout gbLayMNord = new GridBagLayout();
		GridBagConstraints gbConsMNord = new GridBagConstraints();
		
		panMNord.setLayout(gbLayMNord);
		
		// The north panel is a single grid column: the place panel in row 1, a 4 by 6 spacer in
		// row 2, and the label in row 3, anchored west.
		gbConsMNord.gridx = 1;
		gbConsMNord.gridy = 1;
		gbConsMNord.anchor = GridBagConstraints.CENTER;
		gbLayMNord.setConstraints(panChePlace,gbConsMNord);
		panMNord.add(panChePlace);
		
		Component compVuotoTranquillo = Box.createRigidArea(new Dimension(4,6));
		gbConsMNord.gridx = 1;
		gbConsMNord.gridy = 2;
		gbConsMNord.anchor = GridBagConstraints.CENTER;
		gbLayMNord.setConstraints(compVuotoTranquillo,gbConsMNord);
		panMNord.add(compVuotoTranquillo);
		
		gbConsMNord.gridx = 1;
		gbConsMNord.gridy = 3;
		gbConsMNord.anchor = GridBagConstraints.WEST;
		gbLayMNord.setConstraints(labAgente,gbConsMNord);
		panMNord.add(labAgente);
		
		panMNord.setBorder(BorderFactory.createEmptyBorder(0,0,4,0));
		
		PanCentro.add(panMNord, BorderLayout.NORTH);
		
		PanCentro.add(tabellaScroll, BorderLayout.CENTER);
		
		JPanel panSud = new JPanel();
		GridBagLayout gbLaySud = new GridBagLayout();
		GridBagConstraints gbConsSud = new GridBagConstraints();
		
		panSud.setLayout(gbLaySud);
		// The south row puts update at column 1, a 20 pixel spacer at column 2 and close at column
		// 3. The anchor changes to EAST only before close is placed.
		gbConsSud.fill = GridBagConstraints.VERTICAL;
		gbConsSud.anchor = GridBagConstraints.WEST;
		gbConsSud.gridx = 1;
		gbConsSud.gridy = 1;
		gbLaySud.setConstraints(botUpdate,gbConsSud);
		panSud.add(botUpdate);
		
		Component compVuotoTranquillo2 = Box.createRigidArea(new Dimension(20,4));
		gbConsSud.gridx = 2;
		gbConsSud.gridy = 1;
		gbLaySud.setConstraints(compVuotoTranquillo2,gbConsSud);
		panSud.add(compVuotoTranquillo2);
		
		gbConsSud.anchor = GridBagConstraints.EAST;
		gbConsSud.gridx = 3;
		gbConsSud.gridy = 1;
		gbLaySud.setConstraints(botClose,gbConsSud);
		panSud.add(botClose);
		
		panSud.setBorder(BorderFactory.createEmptyBorder(15,10,0,10));
		
		PanCentro.add(panSud,BorderLayout.SOUTH);
		
		mioFrame.setResizable(true);
		
		// Called last, after every component has been added to PanCentro.
		FineCostruisciFinestra();
	}
	
	protected void creaBarraMenu() {
		creaBarraMenuDefault(1);
	}
	
	public void distruggiFinestra() {
		// The place panel is released before the base class tears down the frame.
		panChePlace.distruggimi();
		super.distruggiFinestra();
	}
	
	protected void impostaFrasi() {
		mioFrame.setTitle(Lingua.frase("PA_WIN_TITLE"));
		
		labAgente.setText(Lingua.frase("PA_ECCO_AGENTI"));
		botUpdate.setText(Lingua.frase("PA_BOT_UPDATE"));
		botClose.setText(Lingua.frase("PA_BOT_CLOSE"));
		
		tabella.setToolTipText(Lingua.frase("PA_TIP_TABLE"));
		botUpdate.setToolTipText(Lingua.frase("PA_TIP_UPDATE"));
		botClose.setToolTipText(Lingua.frase("PA_TIP_CLOSE"));
		
		FineImpostaFrasi();
	}
	
	public static class TabellaAgenti extends AbstractTableModel {
		private final PosizioneAgenti posizioneAgenti;
		
		public TabellaAgenti(PosizioneAgenti myPosizioneAgenti) {
			posizioneAgenti = myPosizioneAgenti;
		}
		
		/**
		 * The column type comes from the object in row 0 of that column, or Object when there is none.
		 */
		public Class getColumnClass(int columnIndex) {
			// The column class is looked up on each call. With an empty store, row 0 gives null,
			// so Object.class is returned until an agent appears.
			Object valore = getValueAt(0,columnIndex);
			return((valore == null) ? Object.class : valore.getClass());
		}
		
		public int getColumnCount() { return(2); }
		
		public String getColumnName(int columnIndex) {
			switch(columnIndex) {
				case 0:
					return(Lingua.frase("PA_AG_AGEID"));
				case 1:
					return(Lingua.frase("PA_AG_PLACE"));
				default:
					return(null);
			}
		}
		
		/**
		 * Each call fetches the whole agent array just to take its length.
		 */
		public int getRowCount() { return(posizioneAgenti.mioAgentPositionStore.cheElencoAgenti().length); }
		
		public Object getValueAt(int rowIndex, int columnIndex) {
			// The array is fetched again here, so it may differ in length from the last
			// getRowCount. With 3 agents, row 3 or row -1 returns null instead of throwing.
			AgentID[] elencoAgenti = posizioneAgenti.mioAgentPositionStore.cheElencoAgenti();
			AgentID mioAgentIDscelto;
			if ((rowIndex >= 0)&&(rowIndex < elencoAgenti.length)) mioAgentIDscelto = elencoAgenti[rowIndex];
				else return(null);
			
			switch(columnIndex) {
				case 0:
					return(mioAgentIDscelto);
				case 1:
					// The place comes from a fresh lookup of the chosen agent in the store.
					return(posizioneAgenti.mioAgentPositionStore.get(mioAgentIDscelto));
				default:
					return(null);
			}
		}
		
		/**
		 * Every cell is read-only, so the table never writes back to the store.
		 */
		public boolean isCellEditable(int rowIndex, int columnIndex) { return(false); }
	}
}
