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

/**
 * Questa finestra serve a vedere la posizione degli agenti
 *
 */
public class PosizioneAgenti extends Finestra
{
	/**
	 * Modello di tabella per la visualizzazione della posizione degli agenti.
	 */
	public static class TabellaAgenti extends AbstractTableModel{

		/**
		 * Keeps the owning window so every call reads its current position store; the model holds
		 * no copy of the data.
		 */
		public TabellaAgenti(PosizioneAgenti PA){outer=PA;}
		public Class getColumnClass(int c) 		{
				// The column class is taken from the value in row 0 of that column, or Object when there is none.
				Object v = getValueAt(0, c);
				return v == null ? Object.class : v.getClass();
			}
		public int getColumnCount() { return 2;}
		public String getColumnName(int column) {
			switch (column) {
				case 0:	return Lingua.frase("PA_AG_AGEID");
				case 1:	return Lingua.frase("PA_AG_PLACE");
			}
			return null;
		}
		/**
		 * Asked of the store on every call, so the row count follows agents as they are added or
		 * removed.
		 */
		public int getRowCount() { return outer.mioAgentPositionStore.cheElencoAgenti().length; }
		public Object getValueAt(int row, int column) {
				// The list is fetched again here and may differ from the one getRowCount saw, so a
				// row past its end yields null instead of an index error.
				AgentID[] vetAge = outer.mioAgentPositionStore.cheElencoAgenti();
				if (row < 0 || row >= vetAge.length) return null;
				switch (column) {
					case 0:  return vetAge[row];
					// Place column: the position the store holds for this agent ID.
					case 1:  return outer.mioAgentPositionStore.get(vetAge[row]);
				}
				return null;
		}
		public boolean isCellEditable(int row, int column)	{ return false; }
		private PosizioneAgenti outer;
	}




	protected final static ImageIcon IMG_ICO_UPDATE = new ImageIcon(Finestra.PICTURE_PATH + "AgentUpdate.gif");
	protected final static ImageIcon IMG_ICO_CANC = new ImageIcon(Finestra.PICTURE_PATH+"BotKO.gif");
	protected final static ImageIcon IMG_ICO_ZAMPA = new ImageIcon(Finestra.PICTURE_PATH+"Zampina.gif");


  /** Environment della finestra. */
	protected Environment env;
  /** Archivio delle posizioni degli agenti. */
	protected AgentPositionStore mioAgentPositionStore;

  /** pannello informativo. */
  protected PanChePlace panChePlace;

// Componenti della finestra.
  protected JLabel labAgente;
  protected JTable tabella;
	protected TableModel modelloTabella;
  protected JScrollPane tabellaScroll;
  protected JButton botUpdate;
  protected JButton botClose;



//__________________________________________________________________________ CLASSE














//                                                                          COSTRUTTORE
	/**
	 * Crea la finestra della posizione degli agenti, associata ad un Environment.
	 */
	public PosizioneAgenti(Environment env)
	{super(70, 40);		// larghezza e altezza relative.
		this.env = env;
		mioAgentPositionStore=env.agentManager.agentPositionStore;
		// Must follow the store assignment: the table model built here reads mioAgentPositionStore
		// as soon as the JTable queries it.
		costruisciFinestra();
	}















// COSTRUZIONE FINESTRE SWING
  // -------------------------------------------------------------------------------------------------------------------------
	/**
	 * Costruisce la finestra.
	 *
	 */
	public void costruisciFinestra()
	{
    // Paired with FineCostruisciFinestra at the end; all components are created and placed between
    // the two calls.
    InizioCostruisciFinestra();

    PlaceID luogo=env.placeID;
		panChePlace = new PanChePlace(luogo);
    
   //___________________________________________  Costruzione GUI della finestra ----------------------------------- {
    // Componenti della finestra.
    labAgente=new JLabel();
    botUpdate = new JButton();
    botClose = new JButton();
    botUpdate.setCursor(cursoreBottone);
    botClose.setCursor(cursoreBottone);

		modelloTabella=new TabellaAgenti(this);
		tabella = new JTable(modelloTabella);
		// Only one agent row can be selected at a time.
		tabella.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		tabellaScroll=new JScrollPane(tabella);
		// Preferred viewport of 400x84 pixels; the small scroll pane minimum lets the table shrink
		// when the window is resized.
		tabella.setPreferredScrollableViewportSize(new Dimension(400, 84));
		tabellaScroll.setMinimumSize(new Dimension(50,30));
		tabellaScroll.updateUI();


    // Needs labAgente, both buttons and tabella to exist already, since it sets their texts and
    // tool tips.
    impostaFrasi();

    // Azioni selezionabili dai componenti della finestra.
    ListClose listClose = new ListClose(this);
    // The same listener also receives the frame's window events below, so the button and the frame
    // close go through one handler.
    botClose.addActionListener(listClose);

    // Immagini dei componenti della finestra.
    botUpdate.setIcon(IMG_ICO_UPDATE);
    botClose.setIcon(IMG_ICO_CANC);
    botClose.setPressedIcon(IMG_ICO_ZAMPA);

    // Completamento della gestione della finestra.
    mioFrame.addWindowListener(listClose);   // chiusura della finestra

		botUpdate.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent evt) {
					// The button copies no data: it clears the selection and tells the table its data changed,
					// while rows come from the store whenever the table asks the model.
					tabella.clearSelection();
					((AbstractTableModel) modelloTabella).fireTableDataChanged();
					tabella.revalidate();
				}
		});


	  // Declared outside the block so it can be added to PanCentro after the block's layout
	  // helpers go out of scope.
	  JPanel northPan;
		{
	  GridBagLayout lay;
      GridBagConstraints con;

      // -----------------------------------------------------------------------------------> gestione del NORTH
			northPan=new JPanel();
	    lay = new GridBagLayout();
	    con = new GridBagConstraints();
	    northPan.setLayout(lay);
	    con.gridx = 1;
	    con.gridy = 1;
	    con.anchor = GridBagConstraints.CENTER;
	    lay.setConstraints(panChePlace, con);
	    northPan.add(panChePlace);
	    // A 4x6 pixel spacer between the place panel and the label.
	    Component rigidArea5 = Box.createRigidArea(new Dimension(4 , 6));
	    con.gridx = 1;
	    con.gridy = 2;
	    con.anchor = GridBagConstraints.CENTER;
	    lay.setConstraints(rigidArea5, con);
	    northPan.add(rigidArea5);
	    con.gridx = 1;
	    con.gridy = 3;
	    con.anchor = GridBagConstraints.WEST;
	    lay.setConstraints(labAgente, con);
	    northPan.add(labAgente);
		 	northPan.setBorder(BorderFactory.createEmptyBorder(0, 0, 4, 0));
	 	}


		// ------------------------------------------------------------------------------------------ gestione del CENTRO
		PanCentro.setLayout(new BorderLayout());
		PanCentro.setBorder(BorderFactory.createEmptyBorder(10, 5, 6, 5)); // lascio spazio alla finestra attorno


	  PanCentro.add(northPan, "North");
	  PanCentro.add(tabellaScroll, "Center");


      // ----------------------------------------------------------------------------------> gestione del SOUTH
	  {
	  JPanel Pan;
	  GridBagLayout lay;
      GridBagConstraints con;

      // Pannello con i pulsanti della finestra.
			Pan=new JPanel();
      lay = new GridBagLayout();
      con = new GridBagConstraints();
      Pan.setLayout(lay);
      // Pulsanti di aggiornamento e di chiusura.
      con.fill = GridBagConstraints.VERTICAL;
      // Buttons stretch vertically to share the row height; update sits west, close east, after a
      // 20 pixel gap.
      con.anchor = GridBagConstraints.WEST;
      // 1 riga.
      con.gridx = 1;
      con.gridy = 1;
      lay.setConstraints(botUpdate, con);
      Pan.add(botUpdate);
      Component rigidArea4 = Box.createRigidArea(new Dimension(20, 4));
      con.gridx = 2;
      con.gridy = 1;
      lay.setConstraints(rigidArea4, con);
      Pan.add(rigidArea4);
      con.anchor = GridBagConstraints.EAST;
      con.gridx = 3;
      con.gridy = 1;
      lay.setConstraints(botClose, con);
      Pan.add(botClose);
      // -> completamento pannello.
      Pan.setBorder(BorderFactory.createEmptyBorder(15,10,0,10));
	  PanCentro.add(Pan, "South");
	  }


    mioFrame.setResizable(true);

    FineCostruisciFinestra();
 }


 


  /**
   * Crea la Barra di Menu per la finestra.
   */
  protected void creaBarraMenu()
  {
		creaBarraMenuDefault(1);
  }
  
  

  
  /**
   * Distrugge la finestra.
   */
  public void distruggiFinestra()
  {
  	// The place panel is released before the superclass tears down the window.
  	panChePlace.distruggimi();
  	super.distruggiFinestra();
  }






  /**
   * Svolge le operazioni specifiche per impostare i testi nella finestra.
   */
   protected void impostaFrasi()
   {
    // Titolo ed etichetta della finestra.
    mioFrame.setTitle(Lingua.frase("PA_WIN_TITLE"));
    labAgente.setText(Lingua.frase("PA_ECCO_AGENTI"));
    // Testi dei pulsanti
    botUpdate.setText(Lingua.frase("PA_BOT_UPDATE"));
    botClose.setText(Lingua.frase("PA_BOT_CLOSE"));
    // Tool tip dei componenti.
  	tabella.setToolTipText(Lingua.frase("PA_TIP_TABLE"));
    botUpdate.setToolTipText(Lingua.frase("PA_TIP_UPDATE"));
    botClose.setToolTipText(Lingua.frase("PA_TIP_CLOSE"));

	 	// Called last, after every text in this window has been set.
	 	FineImpostaFrasi();
		}





}
