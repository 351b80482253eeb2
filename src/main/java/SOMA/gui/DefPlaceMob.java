/*
 * Shows the form for defining a mobile place and starts its creation. The constructor disables the
 * parent window and builds the layout, and the nested ListBottoni receives the button, panel and
 * window-close events. On a create request, Creatore.invocaPlaceMobile turns the fields into an
 * invocation string on the event thread. The slower Creatore.crea runs on a worker thread. Its
 * outcome returns to the Swing thread through invokeLater, which either opens the place and closes
 * the windows, or shows the error and re-enables this form.
 */
package SOMA.gui;

import SOMA.Environment;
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
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
  Finestra utilizzata per la definizione di un placeMobile

*/

public class DefPlaceMob extends Finestra {
    //
    // Data
    //

    protected Finestra finGenitore;
    /**
     * When false, chkApriFin stays disabled, and a successful creation also destroys the parent
     * window.
     */
    protected boolean advanced;
    /**
     * May be null, as the three-argument constructor passes; it is handed unchanged to PanLocRem.
     */
    protected PlaceID dominioIniziale;
    protected Anagrafe anagrafe;

    //
    // Componenti AWT
    //
    protected JLabel labSpiega;
    protected JLabel labInsReg1;
    protected JLabel labInsReg2;
    protected JButton botCrea;
    protected JButton botCanc;
    protected JCheckBox chkApriFin;
    protected JCheckBox chkSicuro;
    protected PanLocRem panLocRem;
    protected PanNomePorta panNomPor;
    protected PanTestoSC testata;


    //
    // Constructors
    //

    /** Constructor
     * @param finGenitore Finestra che ha attivato questa finestra
     * @param advanced se vero: è attiva la modalità avanzata
     * @param anagrafe l'anagrafe da utilizzare
     */
    public DefPlaceMob(Finestra finGenitore,boolean advanced,Anagrafe anagrafe){
        this(finGenitore,advanced,null,anagrafe);
    }


    /** Constructor
     * @param finGenitore Finestra che ha attivato questa finestra
     * @param advanced se vero: è attiva la modalità avanzata
     * @param dominioIniziale il placeID del placeRegistry iniziale
     * @param anagrafe l'anagrafe da utilizzare
     */
     public DefPlaceMob(Finestra finGenitore,boolean advanced,PlaceID dominioIniziale,Anagrafe anagrafe){

        super(60,0);
	this.finGenitore=finGenitore;
        this.advanced=advanced;
        this.dominioIniziale=dominioIniziale;
        this.anagrafe=anagrafe;
        // finGenitore is dereferenced here, so this constructor needs a non-null parent;
        // distruggiFinestra later re-enables it.
        this.finGenitore.disabilitaFinestra();
        costruisciFinestra();
    }


    //
    // Metodi ridefiniti
    //
    public void abilitaFinestra(){
        super.abilitaFinestra();
        botCrea.setEnabled(true);
        botCanc.setEnabled(true);
        panLocRem.abilitami();
        panNomPor.abilitami();
        // The open-window box is re-enabled only in advanced mode, matching how it is built.
        chkApriFin.setEnabled(advanced);
        chkSicuro.setEnabled(true);
    }

    /**
    * Costruisce la finestra
    */
    public void costruisciFinestra(){
        InizioCostruisciFinestra();
        testata = new PanTestoSC();
        panLocRem = new PanLocRem(1,anagrafe,dominioIniziale);
        panNomPor = new PanNomePorta(1);
	panLocRem.setBorder(BorderFactory.createEmptyBorder(0, 20, 10, 0));

	labSpiega = new JLabel();
	labInsReg1 = new JLabel();
	labInsReg2 = new JLabel();

	botCrea = new JButton();
	botCanc = new JButton();
        botCrea.setCursor(cursoreBottone);
        botCanc.setCursor(cursoreBottone);

        chkApriFin = new JCheckBox();
        // Ticked by default, so in non-advanced mode, where it cannot be changed, a created place
        // always has its window started.
        chkApriFin.setSelected(true);
        if (!advanced) chkApriFin.setEnabled(false);
	chkSicuro = new JCheckBox();
        chkSicuro.setSelected(false);

	// Must run after every label, button and checkbox above exists, since it sets text on each of
	// them.
	impostaFrasi();


        // Both arguments are this window; the listener stores them as mob and mioDefPlaceMob.
        ListBottoni bottoni = new ListBottoni(this,this);


	botCrea.addActionListener(bottoni);
	botCanc.addActionListener(bottoni);
	// Only Cancel gets an explicit command. Any other action, whether from botCrea or from either
	// panel, falls through to the creation path.
	botCanc.setActionCommand("Annulla");



	//
	// Inserisco Icone nei bottoni
	//
	botCrea.setIcon(
            new ImageIcon(PICTURE_PATH+"Inserisci.gif"));
	botCanc.setIcon(
            new ImageIcon(PICTURE_PATH+"BotKO.gif"));
	botCanc.setPressedIcon(
            new ImageIcon(PICTURE_PATH+"Zampina.gif"));


	//
        // listener ai pannelli
	//
        panLocRem.addActionListener(bottoni);
        panNomPor.addActionListener(bottoni);

	//
	// Finestra listener alla finestra
	//
	mioFrame.addWindowListener(bottoni);

	//
	// Costruisce il grid bag panel
	//
	GridBagLayout 		gb =new GridBagLayout();
        GridBagConstraints 	c  =new GridBagConstraints();

        //
        // Inserisce i vari componenti nel Grid Bag mediante gli attributi contenuti nel
	// constraint c
        //
	PanCentro.setLayout(gb);
	PanCentro.setBorder(BorderFactory.createEmptyBorder(8, 25, 4, 25));

	// The gaps in gridy values (1, 2, 5, 6, 9, …) only fix the order, because GridBagLayout gives
	// empty rows no height.
	c.gridx=1;
	c.gridy=1;
	c.anchor=GridBagConstraints.CENTER;
	gb.setConstraints(testata,c);
        PanCentro.add(testata);

        // Spaziatura
	Component spazio1 = Box.createRigidArea(new Dimension(4,4));
	c.gridx=4;
	c.gridy=2;
	gb.setConstraints(spazio1,c);
        PanCentro.add(spazio1);

        // Inserisce le label
	c.gridx=1;
	c.gridy=5;
	c.anchor=GridBagConstraints.WEST;
	gb.setConstraints(labInsReg1,c);
        PanCentro.add(labInsReg1);


	c.gridx=1;
	c.gridy=6;
	gb.setConstraints(labInsReg2,c);
        PanCentro.add(labInsReg2);



	//
	// inserisce elemento
	//
	c.gridx=1;
	c.gridy=9;
	gb.setConstraints(panLocRem,c);
        PanCentro.add(panLocRem);

        // Inserisce label
	c.gridx=1;
	c.gridy=13;
	// c is reused for every component, so this WEST anchor carries over to every later component
	// until 256 changes it.
	c.anchor=GridBagConstraints.WEST;
	gb.setConstraints(labSpiega,c);
        PanCentro.add(labSpiega);

        // Spaziatura
	Component spazio2 = Box.createRigidArea(new Dimension(4,4));
	c.gridx=1;
	// Row 12 sits above labSpiega at row 13 even though it is added later; placement follows
	// gridy, not insertion order.
	c.gridy=12;
	gb.setConstraints(spazio2,c);
        PanCentro.add(spazio2);

        // inserisce il pannello
	c.gridx=1;
	c.gridy=15;
	gb.setConstraints(panNomPor,c);
        PanCentro.add(panNomPor);

        // inserisce CheckButton
	c.gridx=1;
	c.gridy=20;
	gb.setConstraints(chkSicuro,c);
	PanCentro.add(chkSicuro);

        // inserisce CheckButton
	c.gridx=1;
	c.gridy=25;
	gb.setConstraints(chkApriFin,c);
	PanCentro.add(chkApriFin);

	Component spazio4 = Box.createRigidArea(new Dimension(4,6));
	c.gridx=1;
	c.gridy=30;
	gb.setConstraints(spazio4,c);
        PanCentro.add(spazio4);

        // inserisce pulsanti
	c.fill = GridBagConstraints.VERTICAL;
	c.gridx=1;
	c.gridy=33;
	c.anchor=GridBagConstraints.WEST;
	gb.setConstraints(botCrea,c);
	PanCentro.add(botCrea);

	// Both buttons share cell (1,33); the WEST and EAST anchors push them to opposite sides of
	// that cell.
	c.gridx=1;
	c.gridy=33;
	c.anchor=GridBagConstraints.EAST;
	gb.setConstraints(botCanc,c);
        PanCentro.add(botCanc);

        FineCostruisciFinestra();
     }

    /**
     * Crea la barra dei menus
     */
    protected void creaBarraMenu(){
        creaBarraMenuDefault(1);
    }


    /**
    rende disabilitata la finestra
    */
    public void disabilitaFinestra(){
        super.disabilitaFinestra();
        botCrea.setEnabled(false);
        botCanc.setEnabled(false);
        panLocRem.disabilitami();
        panNomPor.disabilitami();
        chkApriFin.setEnabled(false);
        chkSicuro.setEnabled(false);
    }


    /**
     * Distrugge la finestra
     */
    public void distruggiFinestra(){
        // The panels are released before the superclass tears down the frame, and only then is the
        // parent re-enabled and raised.
        panLocRem.distruggimi();
        panNomPor.distruggimi();
	super.distruggiFinestra();
        finGenitore.abilitaFinestra();
        finGenitore.inPrimoPiano();
    }

    /**
     * Each text comes from Lingua by key, so the window follows the current language.
     */
    protected void impostaFrasi(){
        mioFrame.setTitle(Lingua.frase("DPM_WIN_TITLE"));
        testata.setText(Lingua.frase("DPM_TESTATA"));
        labSpiega.setText(Lingua.frase("DPM_INSERT_DATA"));
        labInsReg1.setText(Lingua.frase("DPM_REGISTRATION1"));
        labInsReg2.setText(Lingua.frase("DPM_REGISTRATION2"));
        chkApriFin.setText(Lingua.frase("DPM_OPEN_WIN"));
        chkSicuro.setText(Lingua.frase("DPM_USA_SICUREZZA"));
        botCrea.setText(Lingua.frase("DPM_CREATE"));
        botCanc.setText(Lingua.frase("DPM_CANCEL"));

        chkApriFin.setToolTipText(Lingua.frase("DPM_TIP_CHKAPRIFIN"));
        chkSicuro.setToolTipText(Lingua.frase("DPM_TIP_CHKSECURE"));
	FineImpostaFrasi();
    }

    /**
     * La classe listener ai bottoni
     */
    static class ListBottoni extends WindowAdapter implements ActionListener{
        /**
         * In the only construction shown, mob and mioDefPlaceMob are the same window.
         */
        final DefPlaceMob mob;

        protected DefPlaceMob mioDefPlaceMob;

        public ListBottoni(DefPlaceMob mob, DefPlaceMob mioDefPlaceMob){
            this.mob=mob;
            this.mioDefPlaceMob=mioDefPlaceMob;
        }

        /**
         * Eseguita quando viene premuto un bottone
         */
        public void actionPerformed(ActionEvent e){
            //
            // Controlla se si vuole uscire
            //
            if (e.getActionCommand().equals("Annulla"))
            {
                mioDefPlaceMob.distruggiFinestra();
                return;
            }
            // All inputs are read on the event thread before the worker starts, so the worker
            // never touches Swing components.
            String nomeDominio=mob.panLocRem.cheNomeDom();
            String nome      =mob.panNomPor.cheNome();
            String portaStr  =mob.panNomPor.chePortaStr();
            String indirIP   =mob.panLocRem.cheIndirIP();
            String porta     =mob.panLocRem.chePorta();
            final boolean apriFin         =mob.chkApriFin.isSelected();
            final boolean sicuro          =mob.chkSicuro.isSelected();
            try {
                // A failure here, for example invalid input, jumps to the catch at 382 with the
                // form still enabled and nothing started.
                final String invocazione=Creatore.invocaPlaceMobile(nomeDominio, nome, portaStr, indirIP, porta, sicuro);
                // While creation runs, this form is locked and the parent becomes usable again.
                mioDefPlaceMob.disabilitaFinestra();
                if (mob.finGenitore!=null)mob.finGenitore.abilitaFinestra();
                new Thread("piccoloCreatore"){
                    /**
                     * Crea il place in un thread separato
                     */
                    public void run(){
                        try{
                            final Environment environment=
                                Creatore.crea(invocazione,mob.anagrafe);
                            // The configuration and the future registry are saved only after
                            // Creatore.crea has returned without throwing.
                            Creatore.salvaConfigPlace(invocazione,mob.advanced);
                            AdvConfig.defAnagrafeFutura(mob.anagrafe);
                            // The result is handed back to the Swing thread because windows are
                            // shown and destroyed there.
                            SwingUtilities.invokeLater(new Runnable(){
                                public void run() {
                                    if (apriFin)
                                        try {environment.actionPlace.start();}
                                        catch(Exception errore){
                                            OiDialogoi.mostraErrore(errore);
                                        }
                                    // In non-advanced mode the parent window is closed along with
                                    // this one.
                                    if (!mob.advanced && mob.finGenitore!=null)mob.finGenitore.distruggiFinestra();
                                    mioDefPlaceMob.distruggiFinestra();
                                }
                            });
                        }catch(final Exception errore){
                            SwingUtilities.invokeLater(new Runnable(){
                                public void run() {
                                    // On failure the parent is locked again and this form is
                                    // re-enabled and raised so the user can correct the data.
                                    if (mob.finGenitore!=null)mob.finGenitore.disabilitaFinestra();
                                    OiDialogoi.mostraErrore(errore,mioDefPlaceMob.mioFrame);
                                    mioDefPlaceMob.abilitaFinestra();
                                    mioDefPlaceMob.inPrimoPiano();
                                }
                            });
                        }
                    }
                }.start();
                // The worker is already running when this message appears, so creation proceeds
                // while the message is displayed.
                OiDialogoi.mostraMessaggio(Lingua.frase("DPM_CREATING"),mob.mioFrame);
            } catch(Exception errore){
                OiDialogoi.mostraErrore(errore,mob.mioFrame);
            }
        }

        /**
         * Eseguita quando si chiude la finestra
         */
        public void windowClosing(WindowEvent e){
            // Closing the frame behaves like Cancel.
            mioDefPlaceMob.distruggiFinestra();
        }
    }
}
