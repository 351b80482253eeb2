/*
 * Builds the Place Resource Manager frame, which reads and changes the state of the environment's
 * place resource manager. The frame has three panels: the top one starts or stops its monitoring
 * manager, the centre one opens a separate monitor window for each button, and the bottom one
 * switches consumption control on or off. Each panel keeps a reference to the owning frame and
 * reaches the shared manager through owner.env.placeResourceManager. The radio buttons take their
 * starting selection from the manager when the frame is built. After that, the radio buttons push
 * changes to the manager; a later change made elsewhere does not update them.
 */
package SOMA.resourceManagement.windows;

import SOMA.Environment;
import SOMA.gui.Debug;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

/*
 * Gif utilizzati in PRMWindow.java (cartella SOMA/gui/picture/):
 *
 *   ProfRec.gif
 *   PropMaxi.gif
 *   ThreadVariMaxi.gif
 *   CAAdCon.gif
 *   Esclamativo.gif
 *   Persone.gif
 *
 */

public class PRMWindow extends JFrame implements WindowListener {
    protected Panel1 pan1;
    protected Panel2 pan2;
    protected Panel3 pan3;
    protected Container cont;
    protected Environment env;
    /**
     * Relative path such as SOMA/gui/picture/ on Unix, so ImageIcon resolves the gif names against
     * the working directory of the process.
     */
    public static final String PICTURE_PATH=
        "SOMA"+File.separator+"gui"+File.separator+"picture"+File.separator;

    public PRMWindow(Environment env) {
		super("Place Resource Manager");		// Titolo
		this.env=env;
		// Places the frame at x=230, y=200 and sizes it 550 by 400 pixels.
		setBounds(230,200,550,400);						// Dimensioni finestra

		// Aggiungo elementi nel container
		cont = getContentPane();						// Ottengo container
		pan1 = new Panel1(this);
		cont.add(pan1, BorderLayout.NORTH);
		pan2 = new Panel2(this);
		// Five rows and one column with 8-pixel gaps, so each of Panel2's five buttons gets its
		// own full-width row, in the order they are added.
		pan2.setLayout(new GridLayout(5,1,8,8));
		cont.add(pan2, BorderLayout.CENTER);
		// The on/off radio buttons start from the manager's current control status, read once
		// here.
		pan3 = new Panel3(this,env.placeResourceManager.getCtrlStatus());
		cont.add(pan3, BorderLayout.SOUTH);

		// Made visible only after all three panels are in the content pane, so the first layout
		// already includes them.
		setVisible(true);								// Metodo ereditato

}


static class MyPanel extends JPanel implements ActionListener {
    JButton agenti,soglie,host,rete,allarmi;
    private final PRMWindow owner;

    public MyPanel(PRMWindow prmwindow) {
        owner = prmwindow;
        agenti = new JButton("Consumi agenti");
        soglie = new JButton("Soglie di consumo");
        host = new JButton("Stato dell'host");
        rete = new JButton("Stato della rete");
        allarmi = new JButton("Stato degli allarmi");
        add(agenti);
        add(soglie);
        add(host);
        add(rete);
        add(allarmi);
        agenti.addActionListener(this);
        soglie.addActionListener(this);
        host.addActionListener(this);
        rete.addActionListener(this);
        allarmi.addActionListener(this);
    }

    /**
     * Opens AgentConsWin with the whole Environment, and opens Monitor1P or Monitor1N for the host
     * and network buttons; each click makes a new window.
     */
    public void actionPerformed(ActionEvent e) {
        Object obj=e.getSource();
        if (obj==agenti) new AgentConsWin(owner.env);
        if (obj==soglie);
        if (obj==host) new Monitor1P();
        if (obj==rete) new Monitor1N();
        if (obj==allarmi);
    }
}


/**
 * Same layout and behaviour as Panel3: a label with the ProfRec icon and an On/Off pair whose
 * first selection comes from flag.
 */
static class ControlPanel extends JPanel {
    JLabel label;
    JRadioButton on, off;
    RadioButtonHandler handler;
    ButtonGroup ctrlGroup;
    private final PRMWindow owner;

    public ControlPanel(PRMWindow prmwindow, boolean flag) {
        owner = prmwindow;
        label = new JLabel("Consumption control and alarm handling:  ",new ImageIcon(prmwindow.PICTURE_PATH+"ProfRec.gif"),SwingConstants.LEFT);
        add(label);
        on = new JRadioButton("On",flag);
        add(on);
        off = new JRadioButton("Off",!flag);
        add(off);
        handler = new RadioButtonHandler();
        on.addItemListener(handler);
        off.addItemListener(handler);
        ctrlGroup = new ButtonGroup();
        ctrlGroup.add(on);
        ctrlGroup.add(off);
    }


    private class RadioButtonHandler implements ItemListener {
        public void itemStateChanged(ItemEvent e) {
            // With a ButtonGroup, one click fires two events: the old button's deselection first,
            // then the new one's selection. Clicking On while Off is selected therefore calls
            // setCtrlStatus(false) and then setCtrlStatus(true), so the last call matches the new
            // button.
            if ( e.getSource() == on )
                owner.env.placeResourceManager.setCtrlStatus(true);
            else
                owner.env.placeResourceManager.setCtrlStatus(false);
        }

    }

}


public void windowOpened(WindowEvent e) {}

/**
 * Disposes the frame when it receives a closing event; the other WindowListener callbacks ignore
 * their events.
 */
public void windowClosing(WindowEvent e) {
    dispose();
}

public void windowClosed(WindowEvent e) {}

public void windowIconified(WindowEvent e) {}

public void windowDeiconified(WindowEvent e) {}

public void windowActivated(WindowEvent e) {}

public void windowDeactivated(WindowEvent e) {}


/**
 * Top panel: a Start/Stop radio pair that drives the monitoring manager directly.
 */
private static class Panel1 extends JPanel {
    JLabel label1;
    JRadioButton start, stop;
    RadioButtonHandler handler;
    ButtonGroup monGroup;
    private final PRMWindow owner;

    public Panel1(PRMWindow prmwindow) {
        owner = prmwindow;
        label1 = new JLabel("MONITORING (Available for one place per host configuration only):  ");
        add(label1);
        // Start is preselected when the status's string form is "ON", and Stop when it is "OFF";
        // any other status leaves both unselected. Because the listeners are attached afterwards,
        // these initial selections call neither start() nor stop().
        start = new JRadioButton("Start",prmwindow.env.placeResourceManager.monitoringManager.getStatus().toString().equals("ON"));
        add(start);
        stop = new JRadioButton("Stop",prmwindow.env.placeResourceManager.monitoringManager.getStatus().toString().equals("OFF"));
        add(stop);
        handler = new RadioButtonHandler();
        start.addItemListener(handler);
        stop.addItemListener(handler);
        monGroup = new ButtonGroup();
        monGroup.add(start);
        monGroup.add(stop);
    }

    private class RadioButtonHandler implements ItemListener {
        public void itemStateChanged(ItemEvent e) {
            // Only selection events act: selecting start calls start(); selecting stop calls stop().
            if ( e.getStateChange() != ItemEvent.SELECTED )
                return;
            // start() and stop() may throw; the exception is only logged through Debug, and the
            // radio button stays selected even if the call failed.
            if ( e.getSource() == start )
				try {
					owner.env.placeResourceManager.monitoringManager.start();
				}
				catch(Exception ex){
					Debug.outln(ex.toString());
				}
			else
			    try {
					owner.env.placeResourceManager.monitoringManager.stop();
				}
				catch(Exception ex){
					Debug.outln(ex.toString());
				}
        }
    }

}


/**
 * Five icon buttons. Each click creates a new window for the place resource manager, even if one
 * of that kind is already open.
 */
static class ButtonPanel extends JPanel implements ActionListener {
    JButton agenti,soglie,proc,rete,allarmi;
    private final PRMWindow owner;
    public ButtonPanel(PRMWindow p) {
        super();
		owner=p;
        agenti = new JButton("  Agent Consumptions"
							,new ImageIcon(owner.PICTURE_PATH+"Persone.gif"));
        soglie = new JButton("  Consumption Thresholds"
							,new ImageIcon(owner.PICTURE_PATH+"PropMaxi.gif"));
        proc = new JButton("  Process Monitor"
							,new ImageIcon(owner.PICTURE_PATH+"ThreadVariMaxi.gif"));
        rete = new JButton("  Network Monitor"
							,new ImageIcon(owner.PICTURE_PATH+"CAAdCon.gif"));
        allarmi = new JButton("  Alarm Number"
							,new ImageIcon(owner.PICTURE_PATH+"Esclamativo.gif"));
        add(agenti);
        add(soglie);
        add(proc);
        add(rete);
        add(allarmi);
        agenti.addActionListener(this);
        soglie.addActionListener(this);
        proc.addActionListener(this);
        rete.addActionListener(this);
        allarmi.addActionListener(this);
    }

    public void actionPerformed(ActionEvent e) {
        Object obj=e.getSource();
        if (obj==agenti) new AgentConsWin(owner.env.placeResourceManager);
        if (obj==soglie) new ThresholdWin(owner.env.placeResourceManager);
        if (obj==proc)   new ProcessWin(owner.env.placeResourceManager);
        if (obj==rete)   new NetworkWin(owner.env.placeResourceManager);
		if (obj==allarmi) new AlarmWin(owner.env.placeResourceManager);
	}
}


/**
 * Centre panel, laid out by the frame as a 5x1 grid. Its buttons open the agent, process, network,
 * threshold and alarm windows, each bound to the place resource manager.
 */
private static class Panel2 extends JPanel implements ActionListener {
    JButton agenti,soglie,proc,rete,allarmi;
    private final PRMWindow owner;

    public Panel2(PRMWindow prmwindow) {
        owner=prmwindow;
		agenti = new JButton("  Agent Monitor"
							,new ImageIcon(owner.PICTURE_PATH+"Persone.gif"));
    	proc = new JButton("  Process Monitor"
							,new ImageIcon(owner.PICTURE_PATH+"ThreadVariMaxi.gif"));
        rete = new JButton("  Network Monitor"
							,new ImageIcon(owner.PICTURE_PATH+"CAAdCon.gif"));
        soglie = new JButton("  Consumption Thresholds"
							,new ImageIcon(owner.PICTURE_PATH+"PropMaxi.gif"));
        allarmi = new JButton("  Alarm Number"
							,new ImageIcon(owner.PICTURE_PATH+"Esclamativo.gif"));
        // The order of these add calls sets the grid's top-to-bottom order, which differs from the
        // order the buttons are created in.
        add(agenti);
        add(proc);
        add(rete);
        add(soglie);
        add(allarmi);
        agenti.addActionListener(this);
        proc.addActionListener(this);
        rete.addActionListener(this);
        soglie.addActionListener(this);
        allarmi.addActionListener(this);
    }

    /**
     * One new window per click. The source is compared by identity, so only these five buttons
     * trigger anything.
     */
    public void actionPerformed(ActionEvent e) {
        Object obj=e.getSource();
        if (obj==agenti) new AgentWin(owner.env.placeResourceManager);
        if (obj==soglie) new ThresholdWin(owner.env.placeResourceManager);
        if (obj==proc) new ProcessWin(owner.env.placeResourceManager);
        if (obj==rete) new NetworkWin(owner.env.placeResourceManager);
		if (obj==allarmi) new AlarmWin(owner.env.placeResourceManager);
	}

    private class RadioButtonHandler implements ItemListener {
        public void itemStateChanged(ItemEvent e) {
            if ( e.getSource() == null )
                owner.env.placeResourceManager.setCtrlStatus(true);
            else
                owner.env.placeResourceManager.setCtrlStatus(false);
        }

    }

}


/**
 * Bottom panel: the consumption-control On/Off pair, with its first selection given by the flag
 * the frame read from the manager.
 */
private static class Panel3 extends JPanel {
    JLabel label;
    JRadioButton on, off;
    RadioButtonHandler handler;
    ButtonGroup ctrlGroup;
    private final PRMWindow owner;

    public Panel3(PRMWindow prmwindow, boolean flag) {
        owner=prmwindow;
        label = new JLabel("Consumption control and alarm handling:  ",new ImageIcon(owner.PICTURE_PATH+"ProfRec.gif"),SwingConstants.LEFT);
        add(label);
        on = new JRadioButton("On",flag);
        add(on);
        off = new JRadioButton("Off",!flag);
        add(off);
        handler = new RadioButtonHandler();
        on.addItemListener(handler);
        off.addItemListener(handler);
        ctrlGroup = new ButtonGroup();
        ctrlGroup.add(on);
        ctrlGroup.add(off);
    }

    private class RadioButtonHandler implements ItemListener {
        public void itemStateChanged(ItemEvent e) {
            // Same two-event sequence as in ControlPanel. Going from On to Off calls
            // setCtrlStatus(true) for On's deselection and then setCtrlStatus(false) for Off's
            // selection, so the state ends as Off.
            if ( e.getSource() == on )
                owner.env.placeResourceManager.setCtrlStatus(true);
            else
                owner.env.placeResourceManager.setCtrlStatus(false);
        }

    }

}


}
