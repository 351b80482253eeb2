package SOMA.gui;

import SOMA.gui.lingua.Lingua;
import SOMA.naming.AgentID;

import java.awt.Component;
import java.awt.Container;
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

/** Finestra per la visualizzazione delle informazioni di un Agente.<br>
 * AgentID e HomePlace.
 */
public class FinAgentInfo extends Finestra {

	protected AgentID agentID;
	protected JLabel labAgentID;
	protected JLabel labHome;
	protected JTextField txtAgentID;
	protected JTextField txtHome;
	protected JButton botChiudi;
	
	
	/** Costruttore di Finestra
	 * @param agentID l'AgentID dell'Agent di cui visualizzare le informazioni
	 */
	public FinAgentInfo(AgentID agentID) {
		super(250, 120);
		this.agentID = agentID;
		// Called after `agentID` is stored, because building the window reads it.
		costruisciFinestra();
	}
	
	
	/**
	 * Costruisce specificatamente alcuni componenti della classe
	 */
	public void costruisciFinestra() {
		InizioCostruisciFinestra();

		// assegna i componenti alle variabili di istanza
		labAgentID = new JLabel();
		labHome = new JLabel();
		txtAgentID =  new JTextField(24);
		// Disabled fields show the values but do not accept input.
		txtAgentID.setEnabled(false);
		txtHome =  new JTextField(20);
		txtHome.setEnabled(false);
		botChiudi = new JButton();

		// `agentID` must be non-null here, or this throws NullPointerException.
		txtAgentID.setText(agentID.toString());
		txtHome.setText(agentID.getHome().toString());
		
		//  crea tool di frame e menu items
		impostaFrasi();

		// crea i Listener per la finestra e il bottone
		ListClose listBot = new ListClose(this);
		botChiudi.setCursor(cursoreBottone);
		botChiudi.setIcon(new ImageIcon(PICTURE_PATH + "BotOK.gif"));
		botChiudi.addActionListener(listBot);
		// The same listener object handles both the button and the window events.
		mioFrame.addWindowListener(listBot);

		// crea i contenitori dei componenti della finestra
	  GridBagLayout struttura = new GridBagLayout();
		GridBagConstraints vincoli = new GridBagConstraints();

		PanCentro.setLayout(struttura);
		PanCentro.setBorder(BorderFactory.createEmptyBorder(10, 15, 8, 15));
		
		{ // sottopannello PanelA
		// crea un pannello contenitore
		Container PanelA = new JPanel();

		// crea la struttura a griglia
	  GridBagLayout strutturaA = new GridBagLayout();
		GridBagConstraints vincoliA = new GridBagConstraints();
		PanelA.setLayout(strutturaA);

		// crea la riga 1
	  vincoliA.anchor = GridBagConstraints.EAST;
		vincoliA.gridx = 1;
		vincoliA.gridy = 1;
		strutturaA.setConstraints(labAgentID, vincoliA);
		PanelA.add(labAgentID);
		// `vincoliA` is reused for every cell, so the anchor is reset each time: labels sit
		// right-aligned and fields left-aligned.
		vincoliA.anchor = GridBagConstraints.WEST;
		vincoliA.gridx = 2;
		vincoliA.gridy = 1;
		strutturaA.setConstraints(txtAgentID, vincoliA);
		PanelA.add(txtAgentID);
		// interspazio
		Component intermezzo = Box.createRigidArea(new Dimension(5, 10));
		vincoliA.gridx = 2;
		// This spacer fills row 2 and puts 10 pixels between the AgentID row and the Home row.
		vincoliA.gridy = 2;
		strutturaA.setConstraints(intermezzo, vincoliA);
		PanelA.add(intermezzo);

		// crea la riga 3 (riga 2 = interspazio)
	  vincoliA.anchor = GridBagConstraints.EAST;
		vincoliA.gridx = 1;
		vincoliA.gridy = 3;
		strutturaA.setConstraints(labHome, vincoliA);
		PanelA.add(labHome);
		vincoliA.anchor = GridBagConstraints.WEST;
		vincoliA.gridx = 2;
		vincoliA.gridy = 3;
		strutturaA.setConstraints(txtHome, vincoliA);
		PanelA.add(txtHome);
		// inserisce il sotto-pannello nel pannello centrale
		vincoli.gridx = 1;
		// GridBagLayout gives empty rows no height, so rows 2, 8 and 9 only fix the order; the
		// 20-pixel spacer makes the gap before the button.
		vincoli.gridy = 2;
		vincoli.anchor = GridBagConstraints.WEST;
		struttura.setConstraints(PanelA, vincoli);
		PanCentro.add(PanelA);
		} // end sottopannello PanelA

		// interspazio
		Component intermezzo2 = Box.createRigidArea(new Dimension(5, 20));
		vincoli.gridx = 1;
		vincoli.gridy = 8;
		// Resets the WEST anchor left over from placing PanelA; `botChiudi` reuses these
		// constraints and so is centred too.
		vincoli.anchor = GridBagConstraints.CENTER;
		struttura.setConstraints(intermezzo2, vincoli);
		PanCentro.add(intermezzo2);
		
		vincoli.gridx = 1;
		vincoli.gridy = 9;
		struttura.setConstraints(botChiudi, vincoli);
		PanCentro.add(botChiudi);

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

		mioFrame.setTitle(Lingua.frase("FAGINF_WINTITLE"));
		labAgentID.setText(Lingua.frase("FAGINF_AGENT_ID"));
		labHome.setText(Lingua.frase("FAGINF_HOME"));
		botChiudi.setText(Lingua.frase("FAGINF_BOT_CHIUDI"));
		FineImpostaFrasi();
	}	


}
