/*
 * Shows a read-only window describing one PlaceID: its text form and its domain ID in two disabled
 * text fields, with a label whose wording depends on whether the ID is a domain. The constructor
 * stores the ID before building, because costruisciFinestra and impostaFrasi both read it; a
 * ListClose listener is attached to the single button and to the frame.
 */
package SOMA.gui;

import SOMA.gui.lingua.Lingua;
import SOMA.naming.PlaceID;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class FinPlaceInfo extends Finestra {
  
  /**
   * Must be non-null: its toString, getDomainID and isDomain are called while the window is built.
   */
  protected PlaceID placeID;     // il suo PlaceID
  protected JLabel  labPlaceID, labChiSono;
  protected JTextField txtPlaceID, txtChiSono;
  protected JButton botChiudi;
  
  
  public FinPlaceInfo(PlaceID ID) {
    super(200,100);
    placeID = ID;
    costruisciFinestra();
  }
  
  public void costruisciFinestra() {
    InizioCostruisciFinestra();
    
    // i campi
    labPlaceID  = new JLabel();
    labChiSono  = new JLabel();
    // Disabled fields display the values without letting them be edited.
    txtPlaceID  = new JTextField(20);  txtPlaceID.setEnabled(false);
    txtChiSono  = new JTextField(20);  txtChiSono.setEnabled(false);
    botChiudi   = new JButton();
    // Filled before impostaFrasi, which sets only the title, labels and button text.
    txtPlaceID.setText( placeID.toString() );
    txtChiSono.setText( placeID.getDomainID().toString() );
    
    impostaFrasi();
    
    // i bottoni
    ListClose listBott = new ListClose(this);
    botChiudi.setCursor(cursoreBottone);
    botChiudi.setIcon( new ImageIcon(PICTURE_PATH + "BotOK.gif") );
    botChiudi.addActionListener(listBott);
    mioFrame.addWindowListener(listBott);
    
    GridBagLayout grBag  = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    
    PanCentro.setLayout(grBag);
    PanCentro.setBorder( BorderFactory.createEmptyBorder(10,15,8,15) );   // margine
    
    // pannello con i dati del Place
    JPanel panInfo = new JPanel();
    GridBagLayout grBag0 = new GridBagLayout();
    GridBagConstraints c0 = new GridBagConstraints();
    panInfo.setLayout(grBag0);
    
    // Two rows of label (anchored east) and field (anchored west), with a 10-pixel-high rigid area
    // in row 2 between them.
    c0.anchor = GridBagConstraints.EAST;
    c0.gridx = 1; c0.gridy = 1;
    grBag0.setConstraints(labPlaceID, c0);
    panInfo.add(labPlaceID);
    c0.anchor = GridBagConstraints.WEST;
    c0.gridx = 2; c0.gridy = 1;
    grBag0.setConstraints(txtPlaceID, c0);
    panInfo.add(txtPlaceID); 
    
    Component rSpaz = Box.createRigidArea( new Dimension(5,10) );
    c0.gridx = 2; c0.gridy = 2;
    grBag0.setConstraints(rSpaz, c0);
    panInfo.add(rSpaz); 
    
    c0.anchor = GridBagConstraints.EAST;
    c0.gridx = 1; c0.gridy = 3;
    grBag0.setConstraints(labChiSono, c0);
    panInfo.add(labChiSono);
    c0.anchor = GridBagConstraints.WEST;
    c0.gridx = 2; c0.gridy = 3;
    grBag0.setConstraints(txtChiSono, c0);
    panInfo.add(txtChiSono); 
    
    // fine panInfo
    c.gridx = 1; c.gridy = 2; c.anchor = GridBagConstraints.WEST;
    grBag.setConstraints(panInfo, c);
    PanCentro.add(panInfo);
    
    // A 20-pixel-high spacer and the centered close button follow the info panel in rows 8 and 9.
    Component rSpaz2 = Box.createRigidArea( new Dimension(5,20) );
    c.gridx = 1; c.gridy = 8; c.anchor = GridBagConstraints.CENTER;
    grBag.setConstraints(rSpaz2, c);
    PanCentro.add(rSpaz2);
    
    // il bottone 'Chiudi'
    c.gridx = 1; c.gridy = 9;
    grBag.setConstraints(botChiudi, c);
    PanCentro.add(botChiudi);
    
    FineCostruisciFinestra();
    
  } // costruisci() 
  
  protected void creaBarraMenu() {
    creaBarraMenuDefault(1);
  }

  protected void impostaFrasi() {
    mioFrame.setTitle( Lingua.frase("FINF_WINTITLE") );
    
    labPlaceID.setText( Lingua.frase("FINF_PLACE_ID") );
    // A domain ID gets the FINF_I_AM_DEFAULT wording and any other ID the place wording, so the
    // second field reads as either a domain or a place description.
    if ( placeID.isDomain() ) { labChiSono.setText( Lingua.frase("FINF_I_AM_DEFAULT") ); }
    else                      { labChiSono.setText( Lingua.frase("FINF_I_AM_A_PLACE") ); }
    botChiudi.setText( Lingua.frase("FINF_BOT_CHIUDI") );
    
    // per finire
    FineImpostaFrasi();
  }
  
} // finestra
