/*
 * Builds an options dialog that shows stored Config settings in two three-choice combo boxes, five
 * check boxes and a font-size panel, with buttons to save, restore defaults, close, or delete
 * saved configuration. costruisciFinestra creates the widgets and lets impostaFrasi set the
 * localized text and create the combos. It then has impostaCampiVariabili load the current values
 * and lays everything out in nested GridBagLayouts. One ListBottoni instance receives every
 * button's action command and the window-closing event, and it writes to Config only on 'imposta';
 * the font size is the exception, stored by the panel's own listener at each change. Combo choices
 * are converted between stored ints and localized strings through arrTreVal.
 */
package SOMA.gui;

import SOMA.gui.lingua.Lingua;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class FinOpzioni extends Finestra {
  
  /**
   * Stored values for ChiediCaricaPlace and ChiediApriPlace; each equals the index of its phrase
   * in arrTreVal, which is how impostaComboSu and rendiComboChe translate between numbers and
   * combo entries.
   */
  public static final int OPZIONE_CHIEDI_UT     = 0;
  public static final int OPZIONE_SEMPRE_SI     = 1;
  public static final int OPZIONE_SEMPRE_NO     = 2;
  
  /**
   * The three localized choice texts, filled by impostaFrasi; the same array supplies the items of
   * both combo boxes, and an entry's index is the value stored in Config.
   */
  protected String[] arrTreVal = new String[3];
  
  protected JLabel labSpiega;
  protected JLabel labCaricaPlace, labApriFinPlace,
                   labApriInfo, labEsciUltima, labUsaSC, labUsaFont, labFinDebug,
                   labDelPlace, labDelConfig;
  /**
   * Created in impostaFrasi rather than alongside the other widgets, so they stay null until that
   * call.
   */
  protected JComboBox  outCaricaPlace, outApriFinPlace;
  protected JCheckBox  chkApriInfo, chkEsciUltima, chkUsaSC, chkUsaFont, chkFinDebug;
  protected PanFontDim panFontDim;
  protected JButton    botDelPlace, botDelConfig;
  protected JButton    botOk, botDef, botCan;
  
  public FinOpzioni() {
    super(0, 30);
    costruisciFinestra();
  }
  
  public void costruisciFinestra() {
    InizioCostruisciFinestra();
    
    // FontTxtDim is set up with 11 through defPropVariabile before chePropInt reads it below to
    // give the font panel its starting position.
    Config.defPropVariabile("FontTxtDim", String.valueOf(11) );
    
    labSpiega      = new JLabel();
    labCaricaPlace = new JLabel();
    labApriFinPlace= new JLabel();
    labApriInfo    = new JLabel();
    labEsciUltima  = new JLabel();
    labUsaSC       = new JLabel();
    labUsaFont     = new JLabel();
    labFinDebug    = new JLabel();
    labDelPlace    = new JLabel();
    labDelConfig   = new JLabel();
    
    int posizFont = Config.chePropInt("FontTxtDim");
    panFontDim     = new PanFontDim(posizFont);
    // The size goes to Config at every change rather than on 'imposta', so closing with Annulla
    // keeps it, and the 'default' command, which resets seven other properties, leaves it
    // untouched.
    panFontDim.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent ev) {
        // memorizza la nuova dimensione del font scelta
        Config.modifPropInt("FontTxtDim", panFontDim.getValue());
      }
    });
    
    botOk          = new JButton();
    botDef         = new JButton();
    botCan         = new JButton();
    botDelPlace    = new JButton();
    botDelConfig   = new JButton();
    
    chkApriInfo    = new JCheckBox();
    chkEsciUltima  = new JCheckBox();
    chkUsaSC       = new JCheckBox();
    chkUsaFont     = new JCheckBox();
    chkFinDebug    = new JCheckBox();
    
    // Order matters: impostaFrasi fills arrTreVal and creates the two combo boxes, and
    // impostaCampiVariabili then selects entries in them; swapped, the combos would still be null.
    // Both run after every label, button and check box exists because they set text and state on
    // them.
    impostaFrasi();
    impostaCampiVariabili();
    
    // A single listener serves all five buttons, told apart by the action commands set below, and
    // is also added to the frame as a window listener.
    ListBottoni listBott = new ListBottoni(this);
    botOk.setCursor( cursoreBottone );
    botDef.setCursor(cursoreBottone);
    botCan.setCursor(cursoreBottone);
    botDelPlace.setCursor(cursoreBottone);
    botDelConfig.setCursor(cursoreBottone);
    botOk.setIcon( new ImageIcon(PICTURE_PATH + "OpzMod.gif") );
    botDef.setIcon(new ImageIcon(PICTURE_PATH + "OpzDef.gif"));
    botCan.setIcon(new ImageIcon(PICTURE_PATH + "BotKO.gif") );
    botCan.setPressedIcon(new ImageIcon(PICTURE_PATH+"Zampina.gif") );
    botOk.setActionCommand("imposta");      botOk.addActionListener(listBott);
    botDef.setActionCommand("default");     botDef.addActionListener(listBott);
    botCan.setActionCommand("annulla");     botCan.addActionListener(listBott);
    botDelPlace.setActionCommand("delPlace"); botDelPlace.addActionListener(listBott);
    botDelConfig.setActionCommand("delConfig"); botDelConfig.addActionListener(listBott);
    
    // Without a saved configuration the 'delPlace' button and its label start disabled; the
    // listener disables them the same way after a deletion.
    if ( ! Creatore.esisteConfigSalvata() ) {
      botDelPlace.setEnabled(false);
      labDelPlace.setEnabled(false);
    }
    
    mioFrame.addWindowListener(listBott);
    
    GridBagLayout grBag  = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    
    // PanCentro stacks the explanation, a spacer, the options panel and the button row at grid
    // rows 2, 3, 5 and 8 of one column.
    PanCentro.setLayout(grBag);
    PanCentro.setBorder( BorderFactory.createEmptyBorder(10,15,8,15) );   // margine
    
    // labSpiega
    c.gridx = 1;  c.gridy = 2; c.anchor = GridBagConstraints.WEST;
    grBag.setConstraints(labSpiega, c);
    PanCentro.add(labSpiega);
    
    // spaziatura
    Component rSpaz1 = Box.createRigidArea( new Dimension(5,14) );
    c.gridx = 1;  c.gridy = 3; c.anchor = GridBagConstraints.CENTER;
    grBag.setConstraints(rSpaz1, c);
    PanCentro.add(rSpaz1);
    
    // il pannello con le scelte delle opzioni
    JPanel panOpzioni = new JPanel();
    GridBagLayout grBag0 = new GridBagLayout();
    GridBagConstraints c0 = new GridBagConstraints();
    
    panOpzioni.setLayout(grBag0);
    
    // Each option takes one row of panOpzioni: label in column 1 anchored east, control in column
    // 2 anchored west, so every label sits flush against its control.
    c0.gridx = 1;  c0.gridy = 1; c0.anchor = GridBagConstraints.EAST;
    grBag0.setConstraints(labCaricaPlace, c0);
    panOpzioni.add(labCaricaPlace);
    c0.gridx = 2;                c0.anchor = GridBagConstraints.WEST;
    grBag0.setConstraints(outCaricaPlace, c0);
    panOpzioni.add(outCaricaPlace);
    
    c0.gridx = 1;  c0.gridy = 2; c0.anchor = GridBagConstraints.EAST;
    grBag0.setConstraints(labApriFinPlace, c0);
    panOpzioni.add(labApriFinPlace);
    c0.gridx = 2;                c0.anchor = GridBagConstraints.WEST;
    grBag0.setConstraints(outApriFinPlace, c0);
    panOpzioni.add(outApriFinPlace);
    
    c0.gridx = 1;  c0.gridy = 3; c0.anchor = GridBagConstraints.EAST;
    grBag0.setConstraints(labApriInfo, c0);
    panOpzioni.add(labApriInfo);
    c0.gridx = 2;                c0.anchor = GridBagConstraints.WEST;
    grBag0.setConstraints(chkApriInfo, c0);
    panOpzioni.add(chkApriInfo);
    
    c0.gridx = 1;  c0.gridy = 4; c0.anchor = GridBagConstraints.EAST;
    grBag0.setConstraints(labEsciUltima, c0);
    panOpzioni.add(labEsciUltima);
    c0.gridx = 2;                c0.anchor = GridBagConstraints.WEST;
    grBag0.setConstraints(chkEsciUltima, c0);
    panOpzioni.add(chkEsciUltima);
    
    c0.gridx = 1;  c0.gridy = 5; c0.anchor = GridBagConstraints.EAST;
    grBag0.setConstraints(labUsaSC, c0);
    panOpzioni.add(labUsaSC);
    c0.gridx = 2;                c0.anchor = GridBagConstraints.WEST;
    grBag0.setConstraints(chkUsaSC, c0);
    panOpzioni.add(chkUsaSC);
    
    c0.gridx = 1;  c0.gridy = 6; c0.anchor = GridBagConstraints.EAST;
    grBag0.setConstraints(labUsaFont, c0);
    panOpzioni.add(labUsaFont);
    c0.gridx = 2;                c0.anchor = GridBagConstraints.WEST;
    grBag0.setConstraints(chkUsaFont, c0);
    panOpzioni.add(chkUsaFont);
    
    // The font panel sits in column 3 spanning rows 5 to 7, beside the SC, font and debug rows;
    // its anchor is still WEST from the previous control.
    c0.gridx = 3;  c0.gridy = 5; c0.gridheight = 3; // sono 3 di altezza
    grBag0.setConstraints(panFontDim, c0);
    panOpzioni.add(panFontDim);
    
    // c0 is reused, so gridheight must return to 1 here or the debug row and every row after it
    // would also span three rows.
    c0.gridheight = 1;
    c0.gridx = 1;  c0.gridy = 7; c0.anchor = GridBagConstraints.EAST;
    grBag0.setConstraints(labFinDebug, c0);
    panOpzioni.add(labFinDebug);
    c0.gridx = 2;                c0.anchor = GridBagConstraints.WEST;
    grBag0.setConstraints(chkFinDebug, c0);
    panOpzioni.add(chkFinDebug);
    
    // vuoto di riga 8
    
    c0.gridx = 1; c0.gridy = 10; c0.anchor = GridBagConstraints.EAST;
    grBag0.setConstraints(labDelPlace, c0);
    panOpzioni.add(labDelPlace);
    c0.gridx = 2;                c0.anchor = GridBagConstraints.WEST;
    grBag0.setConstraints(botDelPlace, c0);
    panOpzioni.add(botDelPlace);
    
    // vuoto di riga 11
    
    c0.gridx = 1; c0.gridy = 12; c0.anchor = GridBagConstraints.EAST;
    grBag0.setConstraints(labDelConfig, c0);
    panOpzioni.add(labDelConfig);
    c0.gridx = 2;                c0.anchor = GridBagConstraints.WEST;
    grBag0.setConstraints(botDelConfig, c0);
    panOpzioni.add(botDelConfig);
    
    
    
    // fine panOpzioni
    c.gridx = 1; c.gridy = 5; c.anchor = GridBagConstraints.WEST;
    grBag.setConstraints(panOpzioni, c);
    PanCentro.add(panOpzioni);
    
    // i bottoni OK - Default - Annulla
    JPanel panBottoni = new JPanel();
    GridBagLayout grBag1 = new GridBagLayout();
    GridBagConstraints c1 = new GridBagConstraints();
    
    panBottoni.setLayout(grBag1);
    // Buttons and 20-pixel-wide rigid spacers alternate across columns 1 to 5 of a single row.
    c1.fill = GridBagConstraints.VERTICAL;
    c1.gridx = 1; c1.gridy = 1;
    grBag1.setConstraints(botOk, c1);
    panBottoni.add(botOk);
    Component rSpazioB = Box.createRigidArea( new Dimension(20,4) );
    c1.gridx = 2; c1.gridy = 1;
    grBag1.setConstraints(rSpazioB, c1);
    panBottoni.add(rSpazioB);
    c1.gridx = 3; c1.gridy = 1;
    grBag1.setConstraints(botDef, c1);
    panBottoni.add(botDef);
    Component rSpazioC = Box.createRigidArea( new Dimension(20,4) );
    c1.gridx = 4; c1.gridy = 1;
    grBag1.setConstraints(rSpazioC, c1);
    panBottoni.add(rSpazioC);
    c1.gridx = 5; c1.gridy = 1;
    grBag1.setConstraints(botCan, c1);
    panBottoni.add(botCan);
    
    panBottoni.setBorder( BorderFactory.createEmptyBorder(15,10,0,10) );   // margine
    
    // fine panBottoni
    c.gridx = 1; c.gridy = 8; c.anchor = GridBagConstraints.CENTER;
    grBag.setConstraints(panBottoni, c);
    PanCentro.add(panBottoni);
    
    FineCostruisciFinestra();
    
  } // costruisci
  
  protected void creaBarraMenu() {
    creaBarraMenuDefault(1);
  }
  
  /**
   * Loads every widget except the font panel from Config; it runs at build time and again after
   * 'default' and 'delConfig' so the window shows the reset values. EsciUltima is shown inverted:
   * it is checked when ContinuaDopoUltima is false.
   */
  protected void impostaCampiVariabili() {
    impostaComboSu(outCaricaPlace, Config.chePropInt("ChiediCaricaPlace") );
    impostaComboSu(outApriFinPlace,Config.chePropInt("ChiediApriPlace") );
    chkApriInfo.setSelected( Config.chePropBool("ApriInfoSu") );
    chkEsciUltima.setSelected( ! Config.chePropBool("ContinuaDopoUltima") );
    chkUsaSC.setSelected( Config.chePropBool("UsaTestoSC") );
    chkUsaFont.setSelected( Config.chePropBool("SliderModiFont") );
    chkFinDebug.setSelected( Config.chePropBool("FinestraDiDebug") );
  }
  
  /**
   * Selects the entry whose text is arrTreVal[val]; val must be 0 to 2, e.g. a stored 2 selects
   * the third phrase, and any other value throws ArrayIndexOutOfBoundsException.
   */
  protected void impostaComboSu(JComboBox out, int val) {
    out.setSelectedItem( arrTreVal[val] );
  }
  
  /**
   * Sets every visible text from Lingua phrase keys and also creates the combo boxes, since their
   * items are those phrases; both delete buttons use the same phrase key.
   */
  protected void impostaFrasi() {
    mioFrame.setTitle( Lingua.frase("FOPZ_WINTITLE") );
    
    arrTreVal[0] = Lingua.frase("FOPZ_OPZ_TRE_UNO");
    arrTreVal[1] = Lingua.frase("FOPZ_OPZ_TRE_DUE");
    arrTreVal[2] = Lingua.frase("FOPZ_OPZ_TRE_TRE");
    outCaricaPlace = new JComboBox(arrTreVal);
    outApriFinPlace= new JComboBox(arrTreVal);
    
    labSpiega.     setText( Lingua.frase("FOPZ_SPIEGAZIO") );
    labCaricaPlace.setText( Lingua.frase("FOPZ_CARICA_PLA") );
    labApriFinPlace.setText( Lingua.frase("FOPZ_APRI_FIN") );
    labApriInfo.setText( Lingua.frase("FOPZ_APRI_INFO") );
    labEsciUltima.setText( Lingua.frase("FOPZ_ESCI_ULT") );
    labUsaSC.setText( Lingua.frase("FOPZ_USA_SC") );
    labUsaFont.setText( Lingua.frase("FOPZ_USA_FONT") );
    labFinDebug.setText( Lingua.frase("FOPZ_FIN_DEBUG") );
    labDelPlace.setText( Lingua.frase("FOPZ_DEL_PLACE") );
    labDelConfig.setText( Lingua.frase("FOPZ_DEL_CONFIG") );
    
    botDelPlace.setText( Lingua.frase("FOPZ_BOT_CANC_ORA") );
    botDelConfig.setText( Lingua.frase("FOPZ_BOT_CANC_ORA") );
    botOk.setText( Lingua.frase("FOPZ_BOT_DEFINISCI") );
    botDef.setText( Lingua.frase("FOPZ_BOT_DEFAULT") );
    botCan.setText( Lingua.frase("FOPZ_BOT_CHIUDI") );
    
    // per finire
    FineImpostaFrasi();
  }
  
  /**
   * Reverse of impostaComboSu: scans arrTreVal for the selected text and returns its index, or -1
   * when none matches. Example: with the second phrase selected, n=0 does not match, n becomes 1,
   * matches, and 1 is returned; if two phrases had identical text the lower index would win.
   */
  protected int rendiComboChe(JComboBox combo) {
    String selez = (String) combo.getSelectedItem();
    boolean trovato = false;
    int n = 0;
    while (n<3 && !trovato) {
      if      ( selez.equals( arrTreVal[n] ) ) { trovato = true;  }
      else                                     { n++;             }
    } // while
    if ( trovato ) { return n; } else { return -1; }
  }
  
  /***********************************************************************************************/
  // INNER CLASSES
    
  static class ListBottoni extends WindowAdapter implements ActionListener {
    private final FinOpzioni finOpz;
    ListBottoni(FinOpzioni inFinOpz) {   finOpz = inFinOpz;  }
    
    public void actionPerformed(ActionEvent ev) {
      // Any command other than the four named ones, in practice 'annulla', closes the window
      // without writing to Config.
      String comando = ev.getActionCommand();
      if ( comando.equals("imposta") ) {
        // 'imposta' copies every widget into Config, turning EsciUltima back into
        // ContinuaDopoUltima by negation, then opens or closes the debug window to match the value
        // just stored, and finally closes this window.
        Config.modifPropInt("ChiediCaricaPlace", finOpz.rendiComboChe( finOpz.outCaricaPlace) );
        Config.modifPropInt("ChiediApriPlace", finOpz.rendiComboChe( finOpz.outApriFinPlace) );
        Config.modifPropBool("ApriInfoSu", finOpz.chkApriInfo.isSelected() );
        Config.modifPropBool("ContinuaDopoUltima", ! finOpz.chkEsciUltima.isSelected() );
        Config.modifPropBool("UsaTestoSC", finOpz.chkUsaSC.isSelected() );
        Config.modifPropBool("SliderModiFont", finOpz.chkUsaFont.isSelected() );
        Config.modifPropBool("FinestraDiDebug", finOpz.chkFinDebug.isSelected() );
        
        if ( Config.chePropBool("FinestraDiDebug") ) { Debug.apriFinestra(); }
        else                                         { Debug.chiudiFinestra(); }
        
        finOpz.distruggiFinestra();
        
      } else if ( comando.equals("default") ) {
        // 'default' resets the seven properties this window edits and reloads the widgets; the
        // window stays open.
        Config.resetProp("ChiediCaricaPlace");
        Config.resetProp("ChiediApriPlace");
        Config.resetProp("ApriInfoSu");
        Config.resetProp("ContinuaDopoUltima");
        Config.resetProp("UsaTestoSC");
        Config.resetProp("SliderModiFont");
        Config.resetProp("FinestraDiDebug");
        
        finOpz.impostaCampiVariabili();
        
      } else if ( comando.equals("delPlace") ) {
        Creatore.cancellaConfigPlace();
        // Disabling at once keeps the deletion from being requested again in the same window.
        finOpz.botDelPlace.setEnabled(false);
        finOpz.labDelPlace.setEnabled(false);
      
      } else if ( comando.equals("delConfig") ) {
        // 'delConfig' resets the whole Config, then re-applies language and appearance from the
        // reset values before refreshing the widgets.
        Config.resetConfig();
        Lingua.defLingua( Config.chePropInt("Lingua") );
        Apparenza.defApparenza( Config.cheProp("Apparenza") );
        finOpz.impostaCampiVariabili();
        
      } else {
        // 'annulla'
        finOpz.distruggiFinestra();
      }
    } // action
    
    /**
     * Closing the frame from its title bar behaves like Annulla: nothing is written to Config.
     */
    @Override
    public void windowClosing(WindowEvent ev) {  finOpz.distruggiFinestra();  }
  }  // ascoltatore bottoni
  
  

} // finestra
