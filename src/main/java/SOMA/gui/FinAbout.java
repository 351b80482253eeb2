/*
 * Builds an information window with three icon labels, three text labels and an OK button arranged
 * in a GridBagLayout. If a parent JFrame is given, it is disabled for as long as this window
 * exists and re-enabled and raised by distruggiFinestra. The window is its own MouseListener,
 * attached only to labIco1, whose icon is swapped between two images as the pointer enters and
 * leaves. ListClose receives both the OK button's actions and the frame's window events.
 */
package SOMA.gui;

import SOMA.gui.lingua.Lingua;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Questa finestra contiene le informazioni riguardanti SOMA.
 */

public class FinAbout extends Finestra implements MouseListener {
    //
    // DATA
    //
    protected JFrame finGenit;

    protected JLabel lab1;
    protected JLabel lab1B;
    protected JLabel lab2;
    protected JLabel labIco1;
    protected JLabel labIco2;
    protected JLabel labIco3;
    protected JButton botOk;
    protected PanTestoSC testata;

    /**
     * Il costruttore
     */
    public FinAbout() {
        // With no parent, nothing is disabled or restored later.
        this(null);
    }

    /**
     * Il costruttore
     *
     * @param finGenit la finestra padre di questa finestra
     */
    public FinAbout(JFrame finGenit) {
        super(150, 30);
        this.finGenit = finGenit;
        // Disabling the parent here is what distruggiFinestra undoes; the two null checks keep the
        // parentless case consistent.
        if (finGenit != null)
            finGenit.setEnabled(false);
        costruisciFinestra();
    }

    /**
     * Costruisce la finestra
     */
    public void costruisciFinestra() {
        InizioCostruisciFinestra();
        testata = new PanTestoSC();
        lab1 = new JLabel();
        lab1B = new JLabel();
        lab2 = new JLabel();

        labIco1 = new JLabel();
        labIco2 = new JLabel();
        labIco3 = new JLabel();

        // This is the resting image; mouseExited puts it back after mouseEntered replaces it.
        labIco1.setIcon(new ImageIcon(PICTURE_PATH+"Soma.gif"));
        labIco2.setIcon(new ImageIcon(PICTURE_PATH+"Unibo.gif"));
        labIco3.setIcon(new ImageIcon(PICTURE_PATH+"StemmaUnibo.gif"));

	// aggiungi mouselistener alla label
        labIco1.addMouseListener(this);

        botOk = new JButton();

        impostaFrasi();

        // The local variable has the same name as its class; it is the one listener shared by the
        // button and the frame.
        ListClose ListClose = new ListClose(this);

        //Cursori
        botOk.setCursor(cursoreBottone);

        //
        // Inserisco Icone nei bottoni
        //
        botOk.setIcon(new ImageIcon(PICTURE_PATH+"BotOK.gif"));
        botOk.setVerticalTextPosition(AbstractButton.BOTTOM);
        botOk.setHorizontalTextPosition(AbstractButton.CENTER);

        //
        // Listener ai bottoni
        //
        botOk.addActionListener(ListClose);

	//
	// Listener alla finestra
	//
	mioFrame.addWindowListener(ListClose);

        //
        // Crea il grid bag panel
        //
        GridBagLayout 		gb  = new GridBagLayout();
        GridBagConstraints 	c   = new GridBagConstraints();

        //
        // Inserisce i vari componenti nel Grid Bag mediante gli attributi contenuti nel
        // constraint c
        //
        PanCentro.setLayout(gb);
        PanCentro.setBorder(BorderFactory.createEmptyBorder(8, 15, 8, 15));


        // inserisce la testata
        c.gridx = 2;
        c.gridy = 1;
        c.anchor = GridBagConstraints.CENTER;
        gb.setConstraints(testata, c);
        PanCentro.add(testata);


        // spazio
        Component spazio1 = Box.createRigidArea(new Dimension(2,6));
        c.gridx = 2;
        c.gridy = 2;
        gb.setConstraints(spazio1, c);
        PanCentro.add(spazio1);

        // Inserisco l'icona soma
        c.gridx = 1;
        c.gridy = 4;
        c.anchor = GridBagConstraints.WEST;
        // Height 2 makes the icon span rows 4 and 5, beside lab2 and lab1. The reset below keeps
        // later components to one row.
        c.gridheight = 2;
        gb.setConstraints(labIco1, c);
        PanCentro.add(labIco1);
        c.gridheight = 1;

        // spazio
        //
        Component spazio4 = Box.createRigidArea(new Dimension(10, 2));
        // spazio4 and lab2 are both given cell (2,4), so they share it.
        c.gridx = 2;
        c.gridy = 4;
	gb.setConstraints(spazio4, c);
	PanCentro.add(spazio4);


	// The anchor goes back to CENTER so the text labels are centred in column 2.
	c.anchor = GridBagConstraints.CENTER;
	c.gridx = 2;
	c.gridy = 4;
	gb.setConstraints(lab2, c);
	PanCentro.add(lab2);

	c.gridx = 2;
	c.gridy = 5;
	gb.setConstraints(lab1, c);
	PanCentro.add(lab1);

	c.gridx = 2;
	c.gridy = 6;
	gb.setConstraints(lab1B, c);
	PanCentro.add(lab1B);

        //
        // Inserisce spazio
        //
        Component spazio3 = Box.createRigidArea(new Dimension(2,10));
        c.gridx = 2;
        c.gridy = 7;
        gb.setConstraints(spazio3, c);
        PanCentro.add(spazio3);

        //
        // Inserisce i riferimenti alla Unibo
        //
        c.gridx = 1;
        c.gridy = 8;
        // gridwidth is never reset, so labIco2, spazio2 and panSpazio all span columns 1 and 2.
        c.gridwidth = 2;
        gb.setConstraints(labIco2, c);
        PanCentro.add(labIco2);


        // inserisce spazio prima del bottone Ok
        //
        Component spazio2 = Box.createRigidArea(new Dimension(5, 10));
        c.gridx = 1;
        c.gridy = 12;
        gb.setConstraints(spazio2, c);
        PanCentro.add(spazio2);


        // A plain JPanel uses FlowLayout, so labIco3 and botOk sit side by side in one grid cell.
        Container panSpazio=new JPanel();
	panSpazio.add(labIco3);
	panSpazio.add(botOk);

	// inserisce il bottone
        c.gridx = 1;
        c.gridy = 15;
        gb.setConstraints(panSpazio, c);
        PanCentro.add(panSpazio);

	FineCostruisciFinestra();
    }

    /**
    * Crea la barra dei menu
    */
    protected void creaBarraMenu(){
        creaBarraMenuDefault(1);
    }


    /**
    * Distrugge la finestra
    */
    public void distruggiFinestra(){
        super.distruggiFinestra();
        // The parent is restored only if the constructor disabled it.
        if (finGenit != null) {
            finGenit.setEnabled(true);
            finGenit.toFront();
        }
    }

    protected void impostaFrasi() {
        mioFrame.setTitle(Lingua.frase("ABOUT_WIN_TITLE"));
        testata.setText(Lingua.frase("ABOUT_TESTATA"));
        lab2.setText(Lingua.frase("ABOUT_LAB2"));
        lab1.setText(Lingua.frase("ABOUT_LAB1"));
        lab1B.setText(Lingua.frase("ABOUT_LAB1B"));
        botOk.setText(Lingua.frase("ABOUT_BOT_OK"));
	FineImpostaFrasi();
    }

    /**
     * The empty handlers satisfy MouseListener; only entering and leaving the icon do anything.
     */
    public void mouseClicked(MouseEvent evento){
    }

    /**
     * Modifica l'icona se il mouse entra nella label
     */
    public void mouseEntered(MouseEvent evento){
        // A new ImageIcon is built on every entry, and mouseExited does the same for the resting
        // image.
        labIco1.setIcon(new ImageIcon(PICTURE_PATH+"SomaOn.gif"));
    }

    /**
     * Cambia l'icona se il mouse esce dalla label
     */
    public void mouseExited(MouseEvent evento){
        labIco1.setIcon(new ImageIcon(PICTURE_PATH+"Soma.gif"));
    }

    public void mousePressed(MouseEvent evento){
    }

    public void mouseReleased(MouseEvent evento){
    }

} // Class FinAbout
