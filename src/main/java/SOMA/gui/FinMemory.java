package SOMA.gui;

import SOMA.gui.lingua.Lingua;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
Finestra che da' informazioni all' utente sullo stato della memoria:
totale, usata e libera.
*/

public class FinMemory extends Finestra {
	
  protected JLabel labTotale;   	// label memoria totale
  protected JLabel labUsata;		// label memoria usata
  protected JLabel labLibera;   	// label memoria libera
  protected JLabel labMeno;		// segno meno
  protected JLabel labUguale;		// segno uguale
  protected JLabel labUnita;		// label unita' di misura
  protected JTextField txtTotale;  	// memoria totale
  protected JTextField txtUsata;	// memoria usata
  protected JTextField txtLibera;  	// memoria libera
  protected JButton botChiudi;  	// bottone per chiudere
  protected long memTotale; 		// dati sulla memoria
  protected long memLibera; 		// ---------------------
  protected long memUsata; 		// ---------------------
  
  /**
  Costruttore della finestra.
  */

  public FinMemory(long memTotale, long memLibera, long memUsata) {
  	
    super(220, 120);
    // Parameter order is totale, libera, usata, while the window shows totale, usata, libera. The
    // values are shown as given and are not checked against each other.
    this.memTotale = memTotale;
    this.memLibera = memLibera;
    this.memUsata = memUsata;
    costruisciFinestra();
  }

  /*
  Costruisce la finestra. I componenti principali vengono disposti in una
  tabella centrale a cui e' assegnato un GridBagLayout.
  Le azioni dei vari componenti sono trattate agganciando a loro dei listener.
  */
  
  public void costruisciFinestra() {
  	
    InizioCostruisciFinestra();

    // Crea i vari componenti
    
    labTotale = new JLabel();
    labUsata = new JLabel();
    labLibera = new JLabel();
    labMeno = new JLabel();
    labUguale = new JLabel();
    labUnita = new JLabel();
    
    txtTotale = new JTextField(10);
    txtTotale.setEnabled(false);    
    // Right alignment lines the digits up in column 2, like a written subtraction.
    txtTotale.setHorizontalAlignment(JTextField.RIGHT);    
    txtUsata = new JTextField(10);
    txtUsata.setEnabled(false);    
    txtUsata.setHorizontalAlignment(JTextField.RIGHT);
    txtLibera = new JTextField(10);
    txtLibera.setEnabled(false);    
    txtLibera.setHorizontalAlignment(JTextField.RIGHT);

    botChiudi = new JButton();
    
    // I componenti contenenti dati variabili vengono riempiti subito;
    // le frasi fisse vengono settate da impostaFrasi.
    
    txtTotale.setText(String.valueOf(memTotale));
    txtUsata.setText(String.valueOf(memUsata));
    txtLibera.setText(String.valueOf(memLibera));
    impostaFrasi();
    
    // Listener di chiusura per il bottone e per la finestra
    
    ListClose closeListener = new ListClose(this);
    botChiudi.setCursor(cursoreBottone);
    botChiudi.setIcon(new ImageIcon(PICTURE_PATH + "BotOK.gif"));
    botChiudi.addActionListener(closeListener);
    
    // The same listener closes the window from the button and from the frame.
    mioFrame.addWindowListener(closeListener);

    // Disposizione dei vari componenti in griglia
    
    GridBagLayout  gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    PanCentro.setLayout(gbl);
    PanCentro.setBorder(BorderFactory.createEmptyBorder(10,20,8,20));

    // Prima fila: memoria totale
    
    gbc.gridx = 1;
    gbc.gridy = 2;
    gbc.anchor = GridBagConstraints.EAST;
    gbl.setConstraints(labTotale,gbc);
    PanCentro.add(labTotale);
    gbc.gridx = 2;
    gbc.gridy = 2;
    // Fields are anchored EAST like the labels; all three are 10 columns wide, so their right
    // edges stay aligned.
    gbc.anchor = GridBagConstraints.EAST;
    gbl.setConstraints(txtTotale,gbc);
    PanCentro.add(txtTotale);
    gbc.gridx = 3;
    gbc.gridy = 2;
    gbc.anchor = GridBagConstraints.WEST;
    // The three rows read as totale minus usata equals libera: labMeno follows the total,
    // labUguale the used value and labUnita the free value.
    gbl.setConstraints(labMeno,gbc);
    PanCentro.add(labMeno);
  
    Component distanziatore = Box.createRigidArea(new Dimension(5,15));
    gbc.gridx = 1;
    gbc.gridy = 4;
    gbc.anchor = GridBagConstraints.CENTER;
    gbl.setConstraints(distanziatore,gbc);
    PanCentro.add(distanziatore);
  
    // Seconda fila: memoria usata
    
    gbc.gridx = 1;
    gbc.gridy = 6;
    gbc.anchor = GridBagConstraints.EAST;
    gbl.setConstraints(labUsata,gbc);
    PanCentro.add(labUsata);
    gbc.gridx = 2;
    gbc.gridy = 6;
    gbc.anchor = GridBagConstraints.EAST;
    gbl.setConstraints(txtUsata,gbc);
    PanCentro.add(txtUsata);
    gbc.gridx = 3;
    gbc.gridy = 6;
    gbc.anchor = GridBagConstraints.WEST;
    gbl.setConstraints(labUguale,gbc);
    PanCentro.add(labUguale);
    
    // Riga spaziatrice
    
    distanziatore = Box.createRigidArea(new Dimension(5,15));
    gbc.gridx = 1;
    gbc.gridy = 8;
    gbc.anchor = GridBagConstraints.CENTER;
    gbl.setConstraints(distanziatore,gbc);
    PanCentro.add(distanziatore);
  
    // Terza fila: memoria libera
    
    gbc.gridx = 1;
    gbc.gridy = 10;
    gbc.anchor = GridBagConstraints.EAST;
    gbl.setConstraints(labLibera,gbc);
    PanCentro.add(labLibera);
    gbc.gridx = 2;
    gbc.gridy = 10;
    gbc.anchor = GridBagConstraints.EAST;
    gbl.setConstraints(txtLibera,gbc);
    PanCentro.add(txtLibera);
    gbc.gridx = 3;
    gbc.gridy = 10;
    gbc.anchor = GridBagConstraints.WEST;
    gbl.setConstraints(labUnita,gbc);
    PanCentro.add(labUnita);
        
    distanziatore = Box.createRigidArea(new Dimension(5,20));
    // Unlike the other spacers this one sits in column 2. Rows holding only a rigid area give
    // fixed vertical gaps of 15 and 20 pixels.
    gbc.gridx = 2;
    gbc.gridy = 12;
    gbc.anchor = GridBagConstraints.CENTER;
    gbl.setConstraints(distanziatore,gbc);
    PanCentro.add(distanziatore);
  
    // Quarta fila: bottone chiudi
    
    gbc.gridx = 2;
    gbc.gridy = 13;
    gbc.anchor = GridBagConstraints.CENTER;
    // The button is centered under the column of numbers.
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
  	
    mioFrame.setTitle(Lingua.frase("FMEM_WINTITLE"));
    labTotale.setText(Lingua.frase("FMEM_TOTAL"));
    labUsata.setText(Lingua.frase("FMEM_USED"));
    labLibera.setText(Lingua.frase("FMEM_FREE"));
    labMeno.setText(Lingua.frase("FMEM_SUB"));
    labUguale.setText(Lingua.frase("FMEM_EQU"));
    labUnita.setText(Lingua.frase("FMEM_UNIT"));
    botChiudi.setText(Lingua.frase("FMEM_BOT_OK"));
    FineImpostaFrasi();
  }
}
