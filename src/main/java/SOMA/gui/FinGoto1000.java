package SOMA.gui;

import SOMA.gui.lingua.Lingua;
import SOMA.naming.PlaceID;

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
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

// Finestra per definire il place di destinazione del Goto. Il place si sceglie
// dal pannello dei place oppure scrivendolo in un campo di testo.
// L' oggetto listener viene invocato per eseguire l' azione di Goto; se non e' null,
// la sua finestra viene disabilitata finche' questa resta aperta.

public class FinGoto1000 extends Finestra {
	
    /**
     * Listener that performs the Goto and owns the window to disable. It may be null, in which
     * case the opener is neither disabled nor enabled again.
     */
    protected FinGoto1000Listener mioGotoListener; 	
    protected ActionPlace actionPlace;				
    protected JRadioButton radioCombo; 				
    protected JRadioButton radioTesto; 					
    protected JLabel labSpiega;    	
    protected PanPlace panPlace;	
    protected JTextField txtPlace;  	
    protected JButton botOK;      	
    protected JButton botKO;      	
    
// Costruttore della finestra   

public FinGoto1000(FinGoto1000Listener piGotoListener, ActionPlace piActionPlace) {
	
  super(80,60);
  
  // Copia i valori dei parametri costruttori nelle corrispondenti variabili di istanza

  mioGotoListener = piGotoListener;
  actionPlace = piActionPlace;
  
  // Se e' stato passato un listener, disabilita la sua finestra
  
  if(mioGotoListener != null)
  	mioGotoListener.disabilitaFinestra();
  	
  // Costruisce effettivamente la finestra
  
  costruisciFinestra();
}

// Costruisce la finestra. I componenti principali vengono disposti in una
// tabella centrale a cui e' assegnato un GridBagLayout.
// Le azioni dei vari componenti sono trattate agganciando a loro dei listener.
// Per i radio button e' presente un gestore unico, dato che non serve discriminare
// gli oggetti prima di processare il click su di essi.

public void costruisciFinestra() {
	
  InizioCostruisciFinestra();

  // Crea i vari componenti

  labSpiega = new JLabel();    
  radioCombo = new JRadioButton();
  radioTesto = new JRadioButton();
  ButtonGroup grupRadio = new ButtonGroup();
  grupRadio.add(radioCombo);
  grupRadio.add(radioTesto);
  panPlace  = new PanPlace(1,actionPlace);
  txtPlace = new JTextField(30);
  botOK = new JButton();
  botKO = new JButton();
  
  // Texts are set only after every component exists, since impostaFrasi writes into all of them.
  impostaFrasi();
  
  // Crea il listener comune ai bottoni, al campo di testo e alla finestra
  
  ListBottoni bottoniListener = new ListBottoni(this);

  // Setta le proprieta' dei bottoni di OK e di KO
  
  botOK.setCursor(cursoreBottone);
  botOK.setIcon(new ImageIcon(PICTURE_PATH + "AgentMigra.gif"));
  botOK.addActionListener(bottoniListener);
  // Only the command "ok" triggers the Goto in ListBottoni; any other command, such as "cancel",
  // just closes the window.
  botOK.setActionCommand("ok");
  
  botKO.setCursor(cursoreBottone);
  botKO.setIcon(new ImageIcon(PICTURE_PATH + "BotKO.gif"));
  botKO.addActionListener(bottoniListener);
  botKO.setActionCommand("cancel");  
  
  // Icona mostrata alla pressione del bottone
  
  botKO.setPressedIcon(new ImageIcon(PICTURE_PATH + "Zampina.gif"));

  // L' Enter sul textfield equivale ad un Ok; lo stesso listener
  // gestisce anche la chiusura della finestra.
  
  txtPlace.setActionCommand("ok");
  // Enter sends the same "ok" command. ListBottoni reads the selected radio, not the component
  // that fired, so Enter and the button behave the same.
  txtPlace.addActionListener(bottoniListener);
  // Closing from the frame also goes through distruggiFinestra, so every way out enables the
  // opener again.
  mioFrame.addWindowListener(bottoniListener);
  
  // Disposizione dei vari componenti in griglia
  
  GridBagLayout  gbl = new GridBagLayout();
  GridBagConstraints gbc = new GridBagConstraints();
  PanCentro.setLayout(gbl);
  PanCentro.setBorder(BorderFactory.createEmptyBorder(10,15,8,15));

  // Prima fila: label introduttiva
  
  gbc.gridx = 1;
  // Row numbers leave gaps (2, 3, 6, 7, 8, 9, 11). GridBagLayout gives empty rows no height, so
  // only their order matters; spacing comes from the spacer and the borders.
  gbc.gridy = 2;
  gbc.anchor = GridBagConstraints.WEST;  
  gbl.setConstraints(labSpiega,gbc);
  PanCentro.add(labSpiega);
  
  // Spaziatore
  
  Component distanziatore = Box.createRigidArea(new Dimension(5,15));
  gbc.gridx = 1;
  gbc.gridy = 3;
  gbc.anchor = GridBagConstraints.CENTER;
  gbl.setConstraints(distanziatore,gbc);
  PanCentro.add(distanziatore);
  
  // Terza fila: radio button combo
  
  gbc.gridx = 1;
  gbc.gridy = 6;
  gbc.anchor = GridBagConstraints.WEST;
  gbl.setConstraints(radioCombo,gbc);
  PanCentro.add(radioCombo);
   
  // Quarta fila: pannello con combo 
  
  panPlace.setBorder(BorderFactory.createEmptyBorder(0,40,6,0));
  gbc.gridx = 1;
  gbc.gridy = 7;
  gbl.setConstraints(panPlace,gbc);
  PanCentro.add(panPlace);
  
  // Quinta fila: radio button testo
  
  gbc.gridx = 1;
  gbc.gridy = 8;
  gbl.setConstraints(radioTesto,gbc);
  PanCentro.add(radioTesto);
  
  // Sesta fila: campo di testo, inserito in un pannello annidato

  JPanel PanTesto = new JPanel();
  PanTesto.add(txtPlace);
  PanTesto.setBorder(BorderFactory.createEmptyBorder(0,40,15,0));
  gbc.gridx = 1;
  gbc.gridy = 9;
  gbl.setConstraints(PanTesto,gbc);
  PanCentro.add(PanTesto);
    
  // Settima fila: bottoni Ok e Cancel, nella stessa cella ai due lati
  
  gbc.fill = GridBagConstraints.VERTICAL; 	 
  gbc.gridx = 1;
  gbc.gridy = 11;
  gbc.anchor = GridBagConstraints.WEST;
  gbl.setConstraints(botOK,gbc);
  PanCentro.add(botOK);
  // botOK and botKO share cell (1,11); the WEST and EAST anchors put them at the two ends of the
  // column. Reusing gbc works because setConstraints stores a copy.
  gbc.anchor = GridBagConstraints.EAST;  
  gbc.gridx = 1;
  gbc.gridy = 11;
  gbl.setConstraints(botKO,gbc);
  PanCentro.add(botKO);
  
  // Crea il listener per i radio button, e aggancialo ai bottoni
  
  ListRadio radioListener = new ListRadio();
  radioCombo.addActionListener(radioListener);
  radioCombo.setActionCommand("combo");
  radioTesto.addActionListener(radioListener);
  radioTesto.setActionCommand("testo");  
  
  // Preseleziona il primo radio button
  
  radioCombo.setSelected(true);
  // setSelected fires no ActionEvent, so the initial enabling of the inputs is applied by calling
  // eseguiAzione directly.
  eseguiAzione(radioCombo.getActionCommand());
  
  FineCostruisciFinestra();
}

protected void creaBarraMenu() {
	
  creaBarraMenuDefault(1);
}

// Chiusura della finestra, usata sia dai bottoni che dalla chiusura del frame

public void distruggiFinestra() {
	
  panPlace.distruggimi();       // Distrugge il pannello dei place
  super.distruggiFinestra();    // Chiude col metodo generico
  
  // Abilita il frame che ha aperto questo e muovilo in primo piano,
  // se e' stato fornito il listener
  
  if(mioGotoListener != null) {
  
    // This mirrors the constructor: the opener disabled there is enabled again only when a
    // listener was given.
    mioGotoListener.abilitaFinestra();
    mioGotoListener.inPrimoPiano();
  }
}

// Configura l' abilitazione dei componenti di input dei place
// in base al radio che e' stato selezionato

protected void eseguiAzione(String pComandoRadio) {

  // Any command other than "combo" selects the text mode.
  if(pComandoRadio.equals("combo")) {
  
    panPlace.abilitami();  	
    txtPlace.setEditable(false);
  
  } else {
  	
    panPlace.disabilitami();
    txtPlace.setEditable(true);
  }
}

// Setta i testi di tutti i componenti

protected void impostaFrasi() {
  
  mioFrame.setTitle(Lingua.frase("FGO_WINTITLE"));
  
  labSpiega.setText(Lingua.frase("FGO_SPIEGAZ"));  
  radioCombo.setText(Lingua.frase("FGO_COMBO"));  
  radioTesto.setText(Lingua.frase("FGO_TESTO"));  
  botOK.setText(Lingua.frase("FGO_BOT_PUT"));    
  botKO.setText(Lingua.frase("FGO_BOT_CANC"));
  
  radioCombo.setToolTipText(Lingua.frase("FGO_TIP_R_COMBO"));
  radioTesto.setToolTipText(Lingua.frase("FGO_TIP_R_TEXT"));
  // The text field shares the tooltip of its radio button.
  txtPlace.setToolTipText(Lingua.frase("FGO_TIP_R_TEXT"));
  botOK.setToolTipText(Lingua.frase("FGO_TIP_OK"));
  botKO.setToolTipText(Lingua.frase("FGO_TIP_CANC"));
  
  FineImpostaFrasi();
}

// ListRadio si occupa degli eventi per tutti i radio button.
// Usa solo il comando dell' evento

class ListRadio implements ActionListener {

  public void actionPerformed(ActionEvent evento) {

   String comando = evento.getActionCommand(); 
   eseguiAzione(comando);
  }
} 

/**
 * One instance serves the OK and Cancel buttons, Enter in the text field and the frame closing. It
 * reaches the window through owner.
 */
static class ListBottoni extends WindowAdapter implements ActionListener {

  private final FinGoto1000 owner;

  ListBottoni(FinGoto1000 fg) {
    owner = fg;
  }

  // Gestisce l' evento di click su uno dei due bottoni di comando
  
  public void actionPerformed(ActionEvent evento) {
	
    String comando=evento.getActionCommand();
	   
    if(comando.equals("ok")) {		// Comando: ok
		
      try {
        PlaceID PIplace;

        // Ottiene l' ID del place di destinazione in base allo strumento
        // scelto per puntarlo. Se i dati non sono validi, segnala l' errore
		 
        if(owner.radioCombo.isSelected()) {
		   	
          // An exception from chePlace reaches the outer catch and leaves the window open.
          PIplace = owner.panPlace.chePlace();
		 	   
        } else {
		 	   	
          String idPlaceStr = owner.txtPlace.getText();
		 	   	
          // Only the exactly empty string is rejected here; a string of blanks goes on to PlaceID.
          if(idPlaceStr.equals(""))
		 	 throw new Exception(Lingua.frase("FGO_ERR_EMPTY_PLACE"));
                    
          try {
        	
            PIplace = new PlaceID(idPlaceStr);
		 			
          } catch(Exception ErrPlaceID) {
		 	   			
	 	// Whatever PlaceID throws is replaced by a single message, and the original cause is not
	 	// shown.
	 	throw new Exception(Lingua.frase("FGO_ERR_WRONG_PLACE"));
          }
        }
		
        // Esegue l' effettivo spostamento Goto. Se tutto va a buon fine, chiude la finestra

        if(owner.mioGotoListener != null)
          owner.mioGotoListener.eseguiAzioneGoto(PIplace);
		
        // The window closes only if the Goto did not throw. Otherwise the error is shown and the
        // window stays open for another attempt.
        owner.distruggiFinestra();
		
      } catch(Exception Errore)	{
		 
        // Mostra l' errore relativo a questa finestra
		 
        OiDialogoi.mostraErrore(Errore,owner.mioFrame);
      }
    } else {
    	
      owner.distruggiFinestra();
    }
  }

  // Listener per gli eventi di chiusura del frame dalla x.

  public void windowClosing(WindowEvent evento) {
  	
    owner.distruggiFinestra();
  }
} 
}
