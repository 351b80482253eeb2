/*
 * Builds a Swing window listing the policies from the coordinator's directory, one row each with
 * name, event, subject and domain path, plus command buttons driven by one shared listener. The
 * constructor takes the environment and coordinator from the CoordGui and calls
 * costruisciFinestra, which runs between the base class's start and finish hooks. Refresh destroys
 * the window and rebuilds it, which rereads the directory into a new table model. The modifMostra
 * mode decides whether the put, delete and refresh buttons exist; code in this class that touches
 * them checks that mode first. Selecting a row enables delete, and eseguiAzionePut loads a policy
 * through the ObbEngine on a background thread.
 */
package SOMA.policyservice.gui;

import SOMA.Environment;
import SOMA.gui.Finestra;
import SOMA.gui.OiDialogoi;
import SOMA.gui.PanChePlace;
import SOMA.gui.Pannello;
import SOMA.gui.lingua.Lingua;
import SOMA.naming.PlaceID;
import SOMA.naming.place.PlaceNameService;
import SOMA.policyservice.Coordinator;
import SOMA.policyservice.ObbEngine;
import SOMA.policyservice.Politica_in_Tabella;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

import cyreLia.compiler.codeGen.policyObjects.BasicPolicy;
import cyreLia.compiler.codeGen.policyObjects.Obligation;

public class FinTabCoord extends Finestra {

    public static final int MODIFICABILE = 0;
    public static final int MOSTRA_SOLO = 1;

    protected Environment mioenv;
    protected Coordinator miocoord;
    /**
     * Picks the editable layout or the show-only one; under MOSTRA_SOLO, botPut, botDel and botRef
     * are never created and stay null.
     */
    protected int modifMostra = MODIFICABILE;

	/**
	 * Icons are static, so they are loaded once per class from PICTURE_PATH and shared by every
	 * window.
	 */
	protected static final ImageIcon IMG_ICO_INSERA = new ImageIcon(Finestra.PICTURE_PATH+"CartInserisci.gif");
	protected static final ImageIcon IMG_ICO_CANCA = new ImageIcon(Finestra.PICTURE_PATH+"CartCancella.gif");
	protected static final ImageIcon IMG_ICO_AGGIO = new ImageIcon(Finestra.PICTURE_PATH+"CartAggiorna.gif");
	protected static final ImageIcon IMG_ICO_UPUPUP = new ImageIcon(Finestra.PICTURE_PATH+"CartUpdate.gif");
    protected static final ImageIcon IMG_ICO_CHUDEME = new ImageIcon(Finestra.PICTURE_PATH+"BotKO.gif");
    protected static final ImageIcon IMG_ICO_ZAMPA = new ImageIcon(Finestra.PICTURE_PATH+"Zampina.gif");

    protected PanChePlace panChePlace;
    protected JTable tabella;
    protected TableModel modelloTabella;
    protected Pannello panInfoPlus;

    protected JButton botPut, botDel, botRef, botUpdate, botClose;



    /**
     * Takes env and coord from the source GUI before building, because costruisciFinestra reads
     * both through the table model.
     */
    public FinTabCoord(CoordGui sourceCoordGui) {
        super(50, 30, Lingua.frase("FMP_TITLE"));
        mioenv = sourceCoordGui.env;
        miocoord = sourceCoordGui.coord;
        costruisciFinestra();  // primo giro
    }


    public void costruisciFinestra() {

        // obbligo di chiamarla all' inizio
        super.InizioCostruisciFinestra();

        // preliminari (costruzione strutture dati, bottoni, layout, ...)
        // ===============================================================

        PlaceID placeRiferim = mioenv.placeID;
        // Heads the window with the place of this environment, the same one perChePlace returns.
        panChePlace = new PanChePlace(placeRiferim);
        if (modifMostra == MODIFICABILE) {
            botPut = new JButton();
            botDel = new JButton();
            botRef = new JButton();
            botPut.setCursor(cursoreBottone);
            botDel.setCursor(cursoreBottone);
            botRef.setCursor(cursoreBottone);
            botRef.setEnabled(true);
        }
        botUpdate = new JButton();
        botClose = new JButton();
        botUpdate.setCursor(cursoreBottone);
        botClose.setCursor(cursoreBottone);
        // A new model is made on every build, and its constructor reads the coordinator directory
        // once, so the rows are a snapshot taken at build time.
        modelloTabella = new TabellaPolitiche(this);
        tabella = new JTable(modelloTabella);
        // With single selection, getSelectedRow names the only chosen row, which the delete action
        // and TabellaListener rely on.
        tabella.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tabella.getSelectionModel().addListSelectionListener(new TabellaListener());      
        JScrollPane panTabella = new JScrollPane(tabella);
        tabella.setPreferredScrollableViewportSize(new Dimension(400, 84));
        panTabella.setMinimumSize(new Dimension(50, 30));
        panTabella.updateUI();

        // Reset on every build; the bevelled info block below and the destroy step only act when
        // this panel is non-null.
        panInfoPlus = null;

        // Must come after the buttons and table exist, since impostaFrasi sets text on all of
        // them.
        impostaFrasi();

        // One listener serves every button and the window close; it dispatches on the action
        // command strings set just below.
        ListBottoni listBotti = new ListBottoni(this, this);
        
        if (modifMostra == MODIFICABILE) {
            botPut.addActionListener(listBotti);
            botPut.setActionCommand("put");
            botDel.addActionListener(listBotti);
            botDel.setActionCommand("del");
            botRef.addActionListener(listBotti);
            botRef.setActionCommand("refresh");
        }
        botClose.addActionListener(listBotti);
        botClose.setActionCommand("close");
        botUpdate.addActionListener(listBotti);
        botUpdate.setActionCommand("update");

        if (modifMostra == MODIFICABILE) {
            botPut.setHorizontalAlignment(SwingConstants.LEFT);
            botDel.setHorizontalAlignment(SwingConstants.LEFT);
        
		    botPut.setIcon(IMG_ICO_INSERA);
            botDel.setIcon(IMG_ICO_CANCA);
            botRef.setIcon(IMG_ICO_AGGIO);
         }
		botUpdate.setIcon(IMG_ICO_UPUPUP);
    	botClose.setIcon(IMG_ICO_CHUDEME);
    	botClose.setPressedIcon(IMG_ICO_ZAMPA);
    	
        // Delete stays disabled until TabellaListener sees a selected row.
        if (modifMostra == MODIFICABILE) botDel.setEnabled(false);

        // Closing the frame goes through windowClosing, so it tears down the sub-panels the same
        // way the close button does.
        mioFrame.addWindowListener(listBotti);



        // il pannello principale, al centro del BorderLayout
        // ===================================================
        // al centro: BorderLayout, con
        //  - pannello che chiede place da controllare
        //  - pannello con la tabella delle politiche
        // a sud: pannello con i bottoni (?boccia Super che lo fa a capo)

        // pannello principale, al centro
        PanCentro.setLayout(new BorderLayout());
        PanCentro.setBorder(BorderFactory.createEmptyBorder(10, 5, 8, 5));

        // il panChePlace e' il primo pezzo
        panChePlace.setBorder(BorderFactory.createEmptyBorder(0, 0, 15, 0));
        PanCentro.add(panChePlace, BorderLayout.NORTH);

        // la tabella
        PanCentro.add(panTabella, BorderLayout.CENTER);

        // i bottoni (piu' eventuali info)
        // tutto il resto va in SOUTH ...
        JPanel panInf = new JPanel(new BorderLayout());

        // eventuale info
        if (panInfoPlus != null) {
            panInfoPlus.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createBevelBorder(BevelBorder.RAISED, Color.white, Color.gray),
                BorderFactory.createEmptyBorder(10, 10, 15, 10)));
            panInf.add(panInfoPlus, BorderLayout.NORTH);
            }

        JPanel pCtlBott = new JPanel();
        GridBagLayout gridBLay = new GridBagLayout();
        GridBagConstraints constraints = new GridBagConstraints();
        pCtlBott.setLayout(gridBLay);
        constraints.fill = GridBagConstraints.BOTH;
        // Editable grid: put at (1,1), delete at (1,2), refresh at (2,1), update at (2,2), close
        // at (2,3); show-only puts close at (3,2), beside update.
        if (modifMostra == MODIFICABILE) {
            constraints.gridx = 1;
            constraints.gridy = 1;
            gridBLay.setConstraints(botPut, constraints);
            pCtlBott.add(botPut);
            constraints.gridx = 1;
            constraints.gridy = 2;
            gridBLay.setConstraints(botDel, constraints);
            pCtlBott.add(botDel);
            constraints.gridx = 2;
            constraints.gridy = 1;
            gridBLay.setConstraints(botRef, constraints);
            pCtlBott.add(botRef);
         }
        constraints.gridx = 2;
        constraints.gridy = 2;
        gridBLay.setConstraints(botUpdate, constraints);
        pCtlBott.add(botUpdate);
        if (modifMostra == MODIFICABILE) {
            constraints.gridx = 2;
            constraints.gridy = 3;
         } else {
            constraints.gridx = 3;
            constraints.gridy = 2;
         }
        gridBLay.setConstraints(botClose, constraints);
        pCtlBott.add(botClose);
        pCtlBott.setBorder(BorderFactory.createEmptyBorder(15, 10, 0, 10));
        panInf.add(pCtlBott, BorderLayout.SOUTH);
        panInf.setBorder(BorderFactory.createEmptyBorder(15, 0, 0, 0));
        PanCentro.add(panInf, BorderLayout.SOUTH);

        // lascio la frame "resizable" per il pack ?
        mioFrame.setResizable(true);

        // obbligo di chiamarla alla fine
        super.FineCostruisciFinestra();

    }


    /**
     * Frees the place panel and any info panel before the base class teardown; refresh calls this
     * and then costruisciFinestra, so every field must be rebuildable from scratch.
     */
    public void distruggiFinestra() {
        // Super si occupa di tutto ... e io dico solo che
        // il pannello e' da distruggere tambien
        if (panInfoPlus != null) panInfoPlus.distruggimi();
        panChePlace.distruggimi();
        super.distruggiFinestra();
    }


    // barra menu
    protected void creaBarraMenu() {
        super.creaBarraMenuDefault(1);
    }


    /**
     * Reads every label and tooltip from Lingua by key, skipping the buttons that show-only mode
     * never creates, and ends with the base class hook.
     */
    protected void impostaFrasi() {
        if (modifMostra == MODIFICABILE) {
            botPut.setText(Lingua.frase("FMP_BOT_PUT"));
            botDel.setText(Lingua.frase("FMP_BOT_DEL"));
            botRef.setText(Lingua.frase("FMP_BOT_REFRESH"));
         }
        botUpdate.setText(Lingua.frase("FMP_BOT_UPDATE"));
        botClose.setText(Lingua.frase("FMP_BOT_CLOSE"));
        tabella.setToolTipText(Lingua.frase("FMP_TIP_TABLE"));
        if (modifMostra == MODIFICABILE) {
            botPut.setToolTipText(Lingua.frase("FMP_TIP_PUT"));
            botDel.setToolTipText(Lingua.frase("FMP_TIP_DEL"));
            botRef.setToolTipText(Lingua.frase("FMP_TIP_REF"));
         }
		botUpdate.setToolTipText(Lingua.frase("FMP_TIP_UPDATE"));
		botClose.setToolTipText(Lingua.frase("FMP_TIP_CLOSE"));
        super.FineImpostaFrasi();
    }


    /**
     * Starts the load on its own thread and then shows the putting message; a non-null result from
     * loadPolicy revalidates the table, a null one shows the failure message, so the two messages
     * can appear in either order.
     */
    public void eseguiAzionePut(final Politica_in_Tabella arg_selRu) {
        // mostra messaggio su ERROR o su PUTTING
        Thread th = new Thread("FinTabCoord:Put") {
            public void run() {
                // Casts the migration service's MSOE to ObbEngine, which throws ClassCastException
                // if it holds another type.
                ObbEngine pSer = ((ObbEngine) mioenv.agentManager.migrationservice.MSOE);
                if (pSer.loadPolicy(arg_selRu) != null) tabella.revalidate();
                else OiDialogoi.mostraMessaggio(Lingua.frase("POL_NO_PUTTING"), mioFrame);
            }
        };
        th.start();
        OiDialogoi.mostraMessaggio(Lingua.frase("POL_PUTTING"), mioFrame);
    }


    public PlaceID perChePlace() {
        return mioenv.placeID;
    }




    // modello della tabella: una riga per politica letta dal coordinatore
    protected static class TabellaPolitiche extends AbstractTableModel {
        PlaceNameService mioPNS;
        /**
         * Vector returned by readDirectory at construction; row i of the table is element i.
         */
        Vector migrPol;
        private final FinTabCoord outer;

        protected TabellaPolitiche(FinTabCoord arg_outer) {
            outer = arg_outer;
            mioPNS = outer.mioenv.placeNameService;
            migrPol = outer.miocoord.readDirectory();
        }

        public int getColumnCount() {
            return 4;
        }

        public int getRowCount() {
            return migrPol.size();
        }

        /**
         * Rows outside 0..size-1 yield null; for example row 0, column 3 returns the first
         * policy's domain path. Column 1 casts the policy to Obligation, so a listed policy of any
         * other kind throws there.
         */
        public Object getValueAt(int arg_row, int arg_col) {
            if ((arg_row < 0) || (arg_row >= migrPol.size())) return null;
            BasicPolicy policy = (BasicPolicy) migrPol.get(arg_row);
            switch (arg_col) {
                case 0: 
					return policy.getName().toString();
                case 1:
					return ((Obligation) policy).getEvent().getString();
                case 2:
					return policy.getSubject().getString();
                case 3:
                    return policy.getDomainPath();
            }
            return null;
        }
        
        public String getColumnName(int arg_col) {
            switch (arg_col) {
                case 0:
					return Lingua.frase("MP_POLICY_ID");
                case 1:
					return Lingua.frase("MP_EVENT_ID");
                case 2:
                	return Lingua.frase("MP_SUBJECT");
                case 3:
                    return Lingua.frase("MP_PATH");
            }
            return null;
        }

        /**
         * The class is taken from row 0; with an empty directory getValueAt returns null and the
         * column reports Object.
         */
        public Class getColumnClass(int arg_col) {
            Object valore = getValueAt(0, arg_col);
            return (valore == null) ? Object.class : valore.getClass();
        }

        /**
         * Every cell is read-only.
         */
        public boolean isCellEditable(int arg_row, int arg_col) {
            return false;
        }
    }



    /**
     * Static nested class, so it holds the window explicitly; the only call here passes the same
     * window as both outer and miaFinTabCoord.
     */
    static class ListBottoni extends WindowAdapter implements ActionListener {
        // inner classes generano riferim a classe owner
        final FinTabCoord outer;

        //	 la Finestra che definisce i bottoni di comando
			protected FinTabCoord miaFinTabCoord;
        
		public ListBottoni(FinTabCoord arg_outer, FinTabCoord finestra) {
			outer = arg_outer;
			miaFinTabCoord = finestra;
		}

		/**
		 * Dispatches on the command string; any command not matched, including close, destroys the
		 * window.
		 */
		public void actionPerformed(ActionEvent event) {
			String nomeAzione = event.getActionCommand();
			if (nomeAzione.equals("put")) {
				// nessuna azione

			} else if (nomeAzione.equals("del")) {
					// Takes the policy name in column 0 of the selected row, then starts a thread
					// that revalidates the table and shows the deleting message.
					int rigaSel = outer.tabella.getSelectedRow();
					if (rigaSel < 0) return; // non sara' possibile
					final Object selRu = outer.modelloTabella.getValueAt(rigaSel, 0);
					if (selRu == null) return; // non sara' possibile
					Thread delThread
                            = new Thread("XNS:Del") {
						public void run() {    
							outer.tabella.revalidate();
						}
					};

					delThread.start();
					OiDialogoi.mostraMessaggio(Lingua.frase("FMP_DELETING"),
                        outer.mioFrame);
			} else if (nomeAzione.equals("refresh")) {
					// Destroy first, then rebuild, so the new table model rereads the coordinator
					// directory.
					miaFinTabCoord.distruggiFinestra();
					miaFinTabCoord.costruisciFinestra();
			} else if (nomeAzione.equals("update")) {
					outer.tabella.revalidate(); // per ora semplice
					outer.tabella.clearSelection();
					// Guarded because botDel is null in show-only mode.
					if (outer.modifMostra == MODIFICABILE) outer.botDel.setEnabled(false);
			} else  miaFinTabCoord.distruggiFinestra();
		}

		@Override
        public void windowClosing(WindowEvent event) {
            miaFinTabCoord.distruggiFinestra();
        }
    }



    /**
     * Inner, non-static listener, so it reaches the window's table and buttons through
     * FinTabCoord.this.
     */
    public class TabellaListener implements ListSelectionListener {
        public TabellaListener() {
        }

        public void valueChanged(ListSelectionEvent listselectionevent) {
            int rigaSel = FinTabCoord.this.tabella.getSelectedRow();
            // Delete is enabled exactly while a row is selected; the check skips show-only mode,
            // where botDel does not exist.
            if (modifMostra == MODIFICABILE) FinTabCoord.this.botDel.setEnabled(rigaSel >= 0);
        }
    }

}
