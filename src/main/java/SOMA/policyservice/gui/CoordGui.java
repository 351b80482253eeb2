package SOMA.policyservice.gui;

import SOMA.Environment;
import SOMA.policyservice.Coordinator;
import SOMA.policyservice.ObligationControlObject;

import java.awt.BorderLayout;

import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;

import cyreLia.compiler.codeGen.policyObjects.Obligation;

/** finestra del coordinatore: le obbligazioni con il loro stato e i messaggi del coordinatore */
public class CoordGui extends JFrame {
    /** i messaggi del coordinatore */
    public JTextArea output = new JTextArea(10, 50);
    /** un oggetto di controllo per riga */
    DefaultListModel politiche = new DefaultListModel();
    /** il place del dominio e il suo coordinatore */
    public Environment env;
    public Coordinator coord;

    public CoordGui(Environment env) {
	super("Coordinator " + env.placeID);
	this.env = env;
	coord = env.Coord;
	setDefaultCloseOperation(HIDE_ON_CLOSE);
	output.setEditable(false);
	getContentPane().add(new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(new JList(politiche)),
		new JScrollPane(output)), BorderLayout.CENTER);
	pack();
    }

    public void addOCO(ObligationControlObject oco) {
	politiche.addElement(oco);
    }

    /** toglie la riga della politica della stessa classe */
    public void remOCO(Obligation policy) {
	for (int i = 0; i < politiche.size(); i++)
	    if (((ObligationControlObject) politiche.get(i)).getPolicy().getClass().getName().equals(policy.getClass().getName())) {
		politiche.remove(i);
		return;
	    }
    }
}
