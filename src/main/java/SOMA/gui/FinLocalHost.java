package SOMA.gui;

import SOMA.gui.lingua.Lingua;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.net.InetAddress;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
Finestra per la visualizzazione dei dati della macchina locale.
*/

public class FinLocalHost extends Finestra {
	
  protected JLabel labIndir;    	// label ind. IP
  protected JLabel labNome;	// label nome
  protected JTextField txtIndir;	// Indirizzo IP
  protected JTextField txtNome;	// Nome della macchina
  protected JButton botChiudi;  	// bottone per chiudere
  protected InetAddress indirizzoIP; 	// Indirizzo IP locale
  /**
   * When true, indirizzoIP is never read, so it may be null.
   */
  protected boolean erroreUnknown; 	// true se c' e' errore IP
  
  // Costruttore della finestra.
  // Se erroreUnknown e' true, al posto dei dati va messa la scritta unknown.

  public FinLocalHost(InetAddress indirizzoIP, boolean erroreUnknown) {
  	
    super(220, 120);
    this.indirizzoIP = indirizzoIP;
    this.erroreUnknown = erroreUnknown;
    costruisciFinestra();
  }

  /*
  Costruisce la finestra. I componenti principali vengono disposti in una
  tabella centrale a cui e' assegnato un GridBagLayout.
  Le azioni dei vari componenti sono trattate agganciando a loro dei listener.
  */
  
  public void costruisciFinestra() {
  	
    InizioCostruisciFinestra();

    // Crea i vari componenti.
    
    labIndir = new JLabel();
    labNome = new JLabel();
    txtIndir = new JTextField(20);
    // Disabled fields only display the data; the user cannot edit them.
    txtIndir.setEnabled(false);
    txtNome = new JTextField(20);
    txtNome.setEnabled(false);
    botChiudi = new JButton();
    
    // I componenti contenenti dati variabili vengono riempiti subito;
    // le frasi fisse vengono settate da impostaFrasi.
    
    if(erroreUnknown == false) {
    	
      // getHostName may perform a reverse name lookup, so building the window can wait on the
      // network.
      txtIndir.setText(indirizzoIP.getHostAddress());
      txtNome.setText(indirizzoIP.getHostName());
    }
    
    impostaFrasi();
    
    // Listener di chiusura per il bottone e per la finestra
    
    ListClose closeListener = new ListClose(this);
    botChiudi.setCursor(cursoreBottone);
    botChiudi.setIcon(new ImageIcon(PICTURE_PATH + "BotOK.gif"));
    botChiudi.addActionListener(closeListener);
    
    // The same listener closes the window from the button and from the frame.
    mioFrame.addWindowListener(closeListener);

    // Disposizione dei vari componenti in griglia. L' etichetta e'
    // accanto al componente di interazione.
    
    GridBagLayout  gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    PanCentro.setLayout(gbl);
    PanCentro.setBorder(BorderFactory.createEmptyBorder(10,15,8,15));

    // Prima fila: indirizzo IP
    
    gbc.gridx = 1;
    gbc.gridy = 2;
    // Labels sit right-aligned in column 1 and fields left-aligned in column 2, so each label
    // meets its field.
    gbc.anchor = GridBagConstraints.EAST;
    gbl.setConstraints(labIndir,gbc);
    PanCentro.add(labIndir);
    gbc.gridx = 2;
    gbc.gridy = 2;
    gbc.anchor = GridBagConstraints.WEST;
    gbl.setConstraints(txtIndir,gbc);
    PanCentro.add(txtIndir);
  
    Component distanziatore = Box.createRigidArea(new Dimension(5,15));
    gbc.gridx = 1;
    gbc.gridy = 4;
    gbc.anchor = GridBagConstraints.CENTER;
    gbl.setConstraints(distanziatore,gbc);
    PanCentro.add(distanziatore);
  
    // Terza fila: nome
    
    gbc.gridx = 1;
    gbc.gridy = 6;
    gbc.anchor = GridBagConstraints.EAST;
    gbl.setConstraints(labNome,gbc);
    PanCentro.add(labNome);
    gbc.gridx = 2;
    gbc.gridy = 6;
    gbc.anchor = GridBagConstraints.WEST;
    gbl.setConstraints(txtNome,gbc);
    PanCentro.add(txtNome);
    
    distanziatore = Box.createRigidArea(new Dimension(5,20));
    gbc.gridx = 1;
    gbc.gridy = 8;
    gbc.anchor = GridBagConstraints.CENTER;
    gbl.setConstraints(distanziatore,gbc);
    PanCentro.add(distanziatore);
  
    // Quinta fila: bottone chiudi
    
    gbc.gridx = 2;
    // The button goes in column 2, under the fields; rows 4 and 8 hold only spacers.
    gbc.gridy = 9;
    gbc.anchor = GridBagConstraints.WEST;
    gbl.setConstraints(botChiudi,gbc);
    PanCentro.add(botChiudi);
  
    FineCostruisciFinestra();
  }

  protected void creaBarraMenu() {
  	
    creaBarraMenuDefault(1);
  }

  /**
  Metodo che setta i testi di tutti i componenti.
  */
  
  protected void impostaFrasi() {
  	
    mioFrame.setTitle(Lingua.frase("FHST_WINTITLE"));
    labIndir.setText(Lingua.frase("FHST_ADDRESS"));
    labNome.setText(Lingua.frase("FHST_NAME"));
    // The unknown text is a phrase from Lingua, so it is written here with the other texts rather
    // than where the real data is filled in.
    if(erroreUnknown == true) {
      String sconosciuto = Lingua.frase("FHST_UNKNOWN");
      txtIndir.setText(sconosciuto);
      txtNome.setText(sconosciuto);
    }
    botChiudi.setText(Lingua.frase("FHST_BOT_CHIUDI"));
    FineImpostaFrasi();
  }
}
