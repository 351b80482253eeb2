package SOMA.gui;

import SOMA.gui.lingua.Lingua;
import SOMA.naming.PlaceID;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/** Finestra per la visualizzazione dell'elenco dei Place di un Agent. Permette la selezione di un Place e
 *  il conseguente Goto() di worker-agent;<br>
 */
public class FinAgentElencoPlace extends Finestra {

  protected FinGoto1000Listener agente;	// agente che deve effettuare Goto()
  protected boolean conBotGoto;//true per controllo su goto, false solo per osservazione
  protected String fraseTesta;	// frase di intestazione
  protected Vector elencoPlace; // i Place
  protected PlaceID placeHome;	// Place di residenza
  protected PlaceID placeAtt;		// Place attuale di residenza
  protected JTable tabella;
  protected TableModel modelloElencoPlace;
  protected JLabel labTesta;
  protected JButton botGoTo;
  protected JButton botClose;


  /** Costruttore per controllo di goto
   * @param elencoPlace elenco dei Place da visualizzare
   * @param agente agente Worker che contiene il Place attuale e di residenza
   * @param fraseTesta frase visualizzata in alto nella finestra
   * @param placeHome Place di residenza dell'Agent
   * @param placeAtt Place attuale dell'Agent
   */
  public FinAgentElencoPlace(Vector elencoPlace, FinGoto1000Listener agente, String fraseTesta, PlaceID placeHome, PlaceID placeAtt) {
    // Public constructor that shows the Goto button, so `agente` should be non-null for a goto to
    // be carried out.
    this(elencoPlace, agente, fraseTesta, placeHome, placeAtt, true);
  }

  /** Costruttore protetto per controllo di goto
   * @param elencoPlace elenco dei Place da visualizzare
   * @param agente agente Worker che contiene il Place attuale e di residenza
   * @param fraseTesta frase visualizzata in alto nella finestra
   * @param placeHome Place di residenza dell'Agent
   * @param placeAtt Place attuale dell'Agent
   * @param conBotGoto attiva/disattiva il controllo sul bottone Goto
   */
  protected FinAgentElencoPlace(Vector elencoPlace, FinGoto1000Listener agente, String fraseTesta, PlaceID placeHome, PlaceID placeAtt, boolean conBotGoto) {
    super(40,20);
    this.elencoPlace = elencoPlace;
    this.agente = agente;
    this.conBotGoto = conBotGoto;
    this.fraseTesta = fraseTesta;
    this.placeHome = placeHome;
    this.placeAtt = placeAtt;
    // Runs only after every field is assigned, because building the window reads `conBotGoto`,
    // `elencoPlace`, `placeHome` and `placeAtt`.
    costruisciFinestra();
  }

  /** Finestra per la sola osservazione
   * @param elencoPlace elenco dei Place da visualizzare
   * @param fraseTesta frase visualizzata in alto nella finestra
   * @param placeHome Place di residenza dell'Agent
   * @param placeAtt Place attuale dell'Agent
   *
   */
  public FinAgentElencoPlace(Vector elencoPlace, String fraseTesta, PlaceID placeHome, PlaceID placeAtt) {
    // Observation-only mode: `agente` is null and `botGoTo` is never created, so every use of
    // `botGoTo` must stay behind a `conBotGoto` check.
    this(elencoPlace, null, fraseTesta, placeHome, placeAtt, false);
  }



  /**
   * Costruisce specificatamente alcuni componenti della classe
   */
  public void costruisciFinestra() {
    InizioCostruisciFinestra();
    
    // assegna i componenti alle variabili di istanza
    labTesta = new JLabel(fraseTesta);
    // When `conBotGoto` is false, `botGoTo` stays null.
    if (conBotGoto) {
      botGoTo = new JButton();
      botGoTo.setCursor(cursoreBottone);
    }
    botClose = new JButton();
    botClose.setCursor(cursoreBottone);
    
    // crea il modello della tabella
    modelloElencoPlace = new ModelloElencoPlace(this, elencoPlace, placeHome, placeAtt);
    // istanzia una JTable
    tabella = new JTable(modelloElencoPlace); // costruttore con modello

    // Single selection makes `getSelectedRow` name exactly the one Place that a goto will target.
    tabella.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // The selection listener is what enables the Goto button, because the button starts disabled.
    tabella.getSelectionModel().addListSelectionListener(new TabellaListener());
    TableColumnModel modelloColonne = tabella.getColumnModel();
    // Column indices 0, 1 and 2 match the three columns that `ModelloElencoPlace` declares.
    modelloColonne.getColumn(0).setPreferredWidth(50);
    modelloColonne.getColumn(1).setPreferredWidth(40);
    modelloColonne.getColumn(2).setPreferredWidth(160);
    
    JScrollPane scrollTabella = new JScrollPane(tabella);
    // With a minimum of 50x30 the table can shrink well below its preferred 250x100 once the frame
    // is resized.
    tabella.setPreferredScrollableViewportSize(new Dimension(250, 100));
    scrollTabella.setMinimumSize(new Dimension(50, 30));
    scrollTabella.updateUI();
    
    //  crea tool di frame e menu items
    impostaFrasi();

    // crea i Listener per la finestra e i bottoni
    ListBottoni gestBotOK = new ListBottoni(this, this, agente);
    if (conBotGoto) {
      botGoTo.addActionListener(gestBotOK);
      // This string must equal the one that `actionPerformed` tests; any other command is handled
      // as close.
      botGoTo.setActionCommand("goto");
      botGoTo.setIcon(new ImageIcon(PICTURE_PATH + "AgentMigra.gif"));
      // Stays disabled until a row is selected, so a goto never starts with no Place chosen.
      botGoTo.setEnabled(false);
    }
    botClose.addActionListener(gestBotOK);
    botClose.setActionCommand("close");
    botClose.setIcon(new ImageIcon(PICTURE_PATH + "BotKO.gif"));
    botClose.setPressedIcon(new ImageIcon(PICTURE_PATH + "Zampina.gif"));
    // Closing the frame is routed through the same handler as the Close button.
    mioFrame.addWindowListener(gestBotOK);

    // crea i contenitori dei componenti della finestra
    PanCentro.setLayout(new BorderLayout());
    PanCentro.setBorder(BorderFactory.createEmptyBorder(10, 5, 8, 5));

    PanCentro.add(labTesta, BorderLayout.NORTH);
    PanCentro.add(scrollTabella, BorderLayout.CENTER);

    //crea un pannello contenitore
    JPanel pannello = new JPanel();

    // crea la struttura a griglia
    GridBagLayout struttura = new GridBagLayout();
    GridBagConstraints vincoli = new GridBagConstraints();
    pannello.setLayout(struttura);

    // crea la riga 1
    vincoli.fill = GridBagConstraints.VERTICAL;
    // Grid columns 1, 3 and 6 only fix the order; GridBagLayout gives empty columns no width, so
    // the visible gap is the 20-pixel spacer.
    if (conBotGoto) {
      vincoli.gridx = 1;
      vincoli.gridy = 1;
      struttura.setConstraints(botGoTo, vincoli);
      pannello.add(botGoTo);
    }
		// interspazio
    Component intermezzo = Box.createRigidArea(new Dimension(20, 4));
    vincoli.gridx = 3;
    vincoli.gridy = 1;
    struttura.setConstraints(intermezzo, vincoli);
    pannello.add(intermezzo);
    vincoli.gridx = 6;
    vincoli.gridy = 1;
    struttura.setConstraints(botClose, vincoli);
    pannello.add(botClose);
    // definisce le spaziature periferiche tra bottoni e bordo
    pannello.setBorder(BorderFactory.createEmptyBorder(15, 10, 0, 10));

    PanCentro.add(pannello, BorderLayout.SOUTH);
    // rende la finestra ridimensionabile
    mioFrame.setResizable(true);

    FineCostruisciFinestra();
  }



  /**
   * Prepara e affianca al frame principale la barra dei menu di uso generale
   */
  protected void creaBarraMenu() {
    creaBarraMenuDefault(1);
  }


  /**
   * Imposta la struttura frasi della finestra
   */
  protected void impostaFrasi() {
    mioFrame.setTitle(Lingua.frase("FAEP_WIN_TITLE"));

    if (conBotGoto) {
      botGoTo.setText(Lingua.frase("FAEP_BOT_GOTO"));
      botGoTo.setToolTipText(Lingua.frase("FAEP_TIP_GOTO"));
    }
    botClose.setText(Lingua.frase("FAEP_BOT_CLOSE"));
    botClose.setToolTipText(Lingua.frase("FAEP_TIP_CLOSE"));
    tabella.setToolTipText(Lingua.frase("FAEP_TIP_TABLE"));
    FineImpostaFrasi();
  }


  /**
   * Gestisce gli eventi derivati dai bottoni e dalla chiusura della finestra
   */
  static class ListBottoni extends WindowAdapter implements ActionListener {

    private final FinAgentElencoPlace finestra;
    protected FinAgentElencoPlace miaFinAgentElencoPlace;
    protected FinGoto1000Listener mioAgente;

    /**
     * Costruttore della classe di ascolto dei bottoni e della finestra.<br>
     * @param finAgentElencoPlace riferimento alla finestra Elenco Place
     * @param miaFinAgentElencoPlace finestra Elenco Place da chiudere
     * @param mioAgente agente che deve effettuare Goto()
     */
    public ListBottoni(FinAgentElencoPlace finAgentElencoPlace, FinAgentElencoPlace miaFinAgentElencoPlace, FinGoto1000Listener mioAgente) {
      // In `costruisciFinestra` both window references are the same window (`this`, `this`).
      finestra = finAgentElencoPlace;
      this.miaFinAgentElencoPlace = miaFinAgentElencoPlace;
      this.mioAgente = mioAgente;
    }

    /**
     * Gestisce la pressione dei bottoni e le relative azioni.
     * @param evento evento derivato dalla pressione di un bottone
     */
    public void actionPerformed(ActionEvent evento) {
      // determina il comando dell'evento

      if (evento.getActionCommand().equals("goto")) {
        // esegui goto
        if (mioAgente != null) {
          // The button is enabled only while a row is selected, so `riga` is the selected index;
          // column 2 holds that row's PlaceID.
          int riga = miaFinAgentElencoPlace.tabella.getSelectedRow();
          PlaceID placeID = (PlaceID)(finestra.modelloElencoPlace.getValueAt(riga, 2));

          try {
            // The window is destroyed only if the goto returns normally; on an exception the error
            // is shown and the list stays open for another choice.
            finestra.agente.eseguiAzioneGoto(placeID);
            miaFinAgentElencoPlace.distruggiFinestra();
          } catch (Exception e) {
            OiDialogoi.mostraErrore(e, finestra.mioFrame);
          }
        }
      }
      else // close
        miaFinAgentElencoPlace.distruggiFinestra();

    } //end actionPeformed


    /**
     * Gestisce l'evento di WindowClosing per la finestra di dialogo.<br>
     * viene qui codificata la chiusura della finestra
     * @param evento evento di chiusura della finestra
     */
    public void windowClosing(WindowEvent evento) {
      // Closing the frame with the window control behaves like the Close button.
      miaFinAgentElencoPlace.distruggiFinestra();
    }

  } // end ListBottoni

  public class TabellaListener implements ListSelectionListener {
    public void valueChanged(ListSelectionEvent e) {
      // `getSelectedRow` gives -1 when the selection is cleared, which disables the button again.
      int riga = tabella.getSelectedRow();
      // Needed because `botGoTo` is null in observation mode.
      if (conBotGoto)
        botGoTo.setEnabled(riga >= 0);
    }
  }

//TODO verificare se possibile ridurre la visibilita' di classe
//**************************************** classe Modello Tabella Place **************************
  /**
   * Modello con dati della tabella elencoPlace
   */
  public static class ModelloElencoPlace extends AbstractTableModel {

    private final FinAgentElencoPlace finestra;
    protected Vector elencoPlace;
    protected PlaceID placeHome;
    protected PlaceID placeAtt;

    // icone in tabella
    protected ImageIcon iconaHomeOra; // col elencoPlace per indicare Home e Attuale
    protected ImageIcon iconaHome; // col elencoPlace per indicare solo Home
    protected ImageIcon iconaOra; // col elencoPlace per indicare solo Attuale
    protected ImageIcon iconaNull; // col elenco Attuale per indicare nessun dato

    
    /**
     * Costruisce il modello della tabella Elenco Place
     * @param finestra la finestra Elenco Place
     * @param elencoPlace l'elenco dei Place
     * @param placeHome il Place di residenza
     * @param placeAtt il Place attuale
     */
    public ModelloElencoPlace(FinAgentElencoPlace finestra, Vector elencoPlace, PlaceID placeHome, PlaceID placeAtt) {
      this.finestra = finestra;
    // assegna le icone in tabella per colonna elencoPlace
    iconaHomeOra = new ImageIcon(PICTURE_PATH + "ElePlaceHomeOra.gif"); // col elencoPlace per indicare Home e attuale
    iconaHome = new ImageIcon(PICTURE_PATH + "ElePlaceHome.gif"); // col elencoPlace per indicare solo Home
    iconaOra = new ImageIcon(PICTURE_PATH + "ElePlaceOra.gif"); // col elencoPlace per indicare solo attuale
    iconaNull = new ImageIcon(PICTURE_PATH + "ElePlaceNull.gif"); // col elenco per indicare nessun dato

      this.elencoPlace = elencoPlace;
      this.placeHome = placeHome;
      this.placeAtt = placeAtt;
    }

    /**
     * Restituisce il tipo di classe per la colonna indicata
     * @param col la colonna specificata
     * @return la classe della colonna
     */
    public Class getColumnClass(int col) {
      // The class is read from row 0, so JTable renders column 0 as an Integer and column 1 as an
      // ImageIcon.
      return getValueAt(0, col).getClass();
    }

    /**
     * Restituisce il numero di colonne
     * @return il numero di colonne da gestire
     */
    public int getColumnCount() {
      return 3;
    }

    /**
     * Restituisce l'intestazione della colonna
     * @param col l'indice di colonna
     * @return il nome della colonna
     */
    public String getColumnName(int col) {
      // These header indices must stay in line with the cases in `getValueAt`.
      switch (col) {
        case 0:
          return Lingua.frase("FAEP_NUMBER");
        case 1:
          return Lingua.frase("FAEP_TYPE");
        case 2:
          return Lingua.frase("FAEP_PLACEID");
        default:
          return null;
      }
    }

    /**
     * Restituisce il numero di righe della tabella
     * @return il numero di righe
     */
    public int getRowCount() {
      // Rows follow the vector size on every call, so a zero-length list gives an empty table.
      return elencoPlace.size();
    }

    /**
     * Restituisce il valore in una data riga-colonna
     * @param riga la riga
     * @param colonna la colonna
     * @return il valore relativo
     */
    public Object getValueAt(int riga, int colonna) {
      // Rows out of range, including -1 for no selection, give null instead of throwing.
      if (riga < 0 || riga >= elencoPlace.size())
        return null;
      Object valore;
      switch(colonna) {
        case 0: {
          // Zero-based: the first Place is shown as 0.
          valore = new Integer(riga);
          break;
          }
        case 2: {
          // Every element of `elencoPlace` must be a PlaceID, or this cast throws
          // ClassCastException.
          valore = (PlaceID)(elencoPlace.get(riga));
          break;
          }
        case 1: {
          PlaceID attuale = (PlaceID)(elencoPlace.get(riga));
          // The combined case is tested first; otherwise a Place that is both home and current
          // would show only the home icon.
          if (attuale.equals(placeHome) && attuale.equals(placeAtt)) { // è anche Attuale
            valore = iconaHomeOra; // col elencoPlace per indicare Home e attuale
          }
          else if (attuale.equals(placeHome)) { // è anche Home
            valore = iconaHome; // col elencoPlace per indicare solo Home
          }
          else if (attuale.equals(placeAtt)) { // è anche attuale
            valore = iconaOra; // col elencoPlace per indicare solo attuale
          }
          else
            valore = iconaNull;
          break;
          }
        default:
          valore = null;
      }
      return valore;
    }

    /**
     * Consente la modifica della cella di tabella
     * @param riga la riga della cella
     * @param col la colonna della cella
     * @return vero se editabile, falso altrimenti
     */
    public boolean isCellEditable(int riga, int col) {
      // The table is display only; a Place is chosen by selecting a row, not by editing it.
      return false;
    }

  } // end ModelloElencoPlace




} // end FinAgentElencoPlace
