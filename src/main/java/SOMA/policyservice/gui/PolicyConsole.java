/*
 * Builds a Swing window that lists the place's policies in a tree and lets the user load, unload,
 * enable, disable and query the selected one. InitTreePanel loads each policy class named by a
 * PolicyClassLoader, stores an instance in a Directoryldap, then reads the directory back to fill
 * the tree grouped by policy type. Selecting a node sets currentPol and clears currentPolStatus,
 * and the details are shown on the right. For an Obligation, the action buttons and the query
 * button send a command to the place's domain, block on semaforo for up to ten seconds, then show
 * currentPolStatus, which must be set before semaforo is signalled. setButtonEnabled then turns on
 * only the buttons that match that status.
 */
package SOMA.policyservice.gui;

import SOMA.Environment;
import SOMA.gui.Finestra;
import SOMA.gui.lingua.Lingua;
import SOMA.ldap.Directoryldap;
import SOMA.ldap.ldapError;
import SOMA.ldap.ldapInterfaceI;
import SOMA.naming.AgentID;
import SOMA.naming.NameException;
import SOMA.policyservice.PolicyClassLoader;
import SOMA.policyservice.PolicyCommand;
import SOMA.policyservice.StatusRequestCommand;
import SOMA.utility.WaitAndTimeout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import cyreLia.compiler.codeGen.policyObjects.BasicPolicy;
import cyreLia.compiler.codeGen.policyObjects.Obligation;

/**************************************************************************************************
 * Class PolicyConsole: user interface for policy management
 *
 * @see            Directoryldap
 *
 ***************************************************************************************************/
public class PolicyConsole extends Finestra {

    int newNodeSuffix = 0;
    /**
     * Replaced by a fresh Directoryldap on each InitTreePanel call; the tree is filled from what
     * this object returns, not directly from the loaded class list.
     */
    ldapInterfaceI dictionary;

    // signalled when the reply to a policy command arrives
    public WaitAndTimeout semaforo;
    /**
     * Node user objects are either BasicPolicy instances or plain String placeholders; TreeHandler
     * tells them apart with instanceof to decide whether a policy is selected.
     */
    DynamicTree treePanel = new DynamicTree("Policies..");
    /**
     * Null when the selected node is not a policy; the Load, Unload, Enable and Disable handlers
     * return early on null, and TreeHandler enables Query only when this is non-null.
     */
    BasicPolicy currentPol = null;
    /**
     * Read after each wait and by setButtonEnabled, which recognises only DORMANT, LOADED and
     * ENABLED. TreeHandler resets it to null on every selection, so a status left over from one
     * policy never enables buttons for another.
     */
    public String currentPolStatus = null;

    // Componenti grafiche
    JButton LoadButton = new JButton();
    JButton UnloadButton = new JButton();
    JButton EnableButton = new JButton();
    JButton DisableButton = new JButton();
    JButton QueryButton = new JButton();
    JButton RefreshButton = new JButton();

    JLabel KindLabel = new JLabel("Kind");
    JLabel NameLabel = new JLabel("Name");
    JLabel STATUSLabel = new JLabel("STATUS");
    JTextField KindField = new JTextField();
    JTextField NameField = new JTextField();
    public JTextField STATUSField = new JTextField();

    JLabel EventLabel = new JLabel("Event");
    JLabel SubjectLabel = new JLabel("Subject");
    JLabel TargetLabel = new JLabel("Target");
    JLabel ActionLabel = new JLabel("Action");
    JLabel ConstraintLabel = new JLabel("Constraint");
    JTextField EventField = new JTextField();
    JTextField SubjectField = new JTextField();
    JTextField TargetField = new JTextField();
    JTextField ActionField = new JTextField();
    JTextField ConstraintField = new JTextField();

    /** The Place Environment */
    Environment env;

    /**
     * Creates the console for the given place environment
     */
    public PolicyConsole(Environment env) {
        // The base window is set up first; the console then registers itself in env.policyConsole
        // and only after that builds its contents.
        super(200, 200, "POEMA - Policy Management Console");
        this.env = env;
        env.policyConsole = this;
        costruisciFinestra();
    }

    /**
     * costruisciFinestra(): makes the window
     */
    public void costruisciFinestra() {

        super.InizioCostruisciFinestra();
        // Closing the console disposes its frame.
        mioFrame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // The selection listener is attached before InitTreePanel adds any nodes.
        treePanel.tree.addTreeSelectionListener(new TreeHandler());
        InitTreePanel();

        LoadButton.setCursor(cursoreBottone);
        LoadButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (currentPol == null)
                    return;
                // Commands are sent only for Obligation policies; for any other kind nothing is
                // sent and the handler only recomputes the buttons from the current status.
                if (currentPol instanceof Obligation) {
                    // creo il comando relativo alla politica
                    String policyName = currentPol.getClass().getName();

                    STATUSField.setText("Loading...");
                    // A new WaitAndTimeout per command, 10000 ms = 10 s, made before the command is sent so
                    // that the reply always finds it.
                    semaforo = new WaitAndTimeout(10000);
                    // The command is addressed to this place's domain and carries the place ID,
                    // the policy's class name and the verb; the Unload, Enable and Disable
                    // handlers below repeat this sequence with only the verb and progress text
                    // changed.
                    env.networkManager.sendCommand(
                            env.placeID.getDomainID(),
                            new PolicyCommand(env.placeID, policyName, "load"));
                    // Blocks this handler until semaforo is signalled or the 10 s timeout passes.
                    semaforo.Wait();
                    // status 2: no reply before the timeout
                    if (semaforo.getStatus() == 2) {
                        STATUSField.setText("Unknown");
                        JOptionPane.showMessageDialog(mioFrame, "Coordinator Unreachable", "Security Error", JOptionPane.ERROR_MESSAGE);
                    } else {
                        // On a reply, shows whatever currentPolStatus holds; for example, if it is
                        // LOADED, the setButtonEnabled call below enables Unload and Enable.
                        STATUSField.setText(currentPolStatus);
                    }
                }
                // Runs on both outcomes and also for non-Obligation policies; after a timeout
                // currentPolStatus is unchanged, so the buttons follow the last known status.
                setButtonEnabled();
            }
        });

        UnloadButton.setCursor(cursoreBottone);
        UnloadButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (currentPol == null)
                    return;
                if (currentPol instanceof Obligation) {
                    // creo il comando relativo alla politica
                    String policyName = currentPol.getClass().getName();

                    STATUSField.setText("Unloading...");
                    semaforo = new WaitAndTimeout(10000);
                    env.networkManager.sendCommand(
                            env.placeID.getDomainID(),
                            new PolicyCommand(env.placeID, policyName, "unload"));
                    semaforo.Wait();
                    if (semaforo.getStatus() == 2) {
                        STATUSField.setText("Unknown");
                        JOptionPane.showMessageDialog(mioFrame, "Coordinator Unreachable", "Security Error", JOptionPane.ERROR_MESSAGE);
                    } else {
                        STATUSField.setText(currentPolStatus);
                    }
                }
                setButtonEnabled();
            }
        });

        EnableButton.setCursor(cursoreBottone);
        // Same send-and-wait sequence as Load, with the verb enable.
        EnableButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (currentPol == null)
                    return;
                if (currentPol instanceof Obligation) {
                    String policyName = currentPol.getClass().getName();

                    STATUSField.setText("Enabling...");
                    semaforo = new WaitAndTimeout(10000);
                    env.networkManager.sendCommand(
                            env.placeID.getDomainID(),
                            new PolicyCommand(env.placeID, policyName, "enable"));
                    semaforo.Wait();
                    if (semaforo.getStatus() == 2) {
                        STATUSField.setText("Unknown");
                        JOptionPane.showMessageDialog(mioFrame, "Coordinator Unreachable", "Security Error", JOptionPane.ERROR_MESSAGE);
                    } else {
                        STATUSField.setText(currentPolStatus);
                    }
                }
                setButtonEnabled();
            }
        });

        DisableButton.setCursor(cursoreBottone);
        DisableButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (currentPol == null)
                    return;
                if (currentPol instanceof Obligation) {
                    String policyName = currentPol.getClass().getName();

                    STATUSField.setText("Disabling...");
                    semaforo = new WaitAndTimeout(10000);
                    env.networkManager.sendCommand(
                            env.placeID.getDomainID(),
                            new PolicyCommand(env.placeID, policyName, "disable"));
                    semaforo.Wait();
                    if (semaforo.getStatus() == 2) {
                        STATUSField.setText("Unknown");
                        JOptionPane.showMessageDialog(mioFrame, "Coordinator Unreachable", "Security Error", JOptionPane.ERROR_MESSAGE);
                    } else {
                        STATUSField.setText(currentPolStatus);
                    }
                }
                setButtonEnabled();
            }
        });

        QueryButton.setCursor(cursoreBottone);
        // The query runs through VerifyStatusListener, which calls verifyStatusPolicy and then
        // setButtonEnabled.
        QueryButton.addActionListener(new VerifyStatusListener(this));

        RefreshButton.setCursor(cursoreBottone);
        RefreshButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The tree is rebuilt by InitTreePanel, which creates a new PolicyClassLoader and
                // Directoryldap each time; all detail fields are then emptied.
                treePanel.clear();
                InitTreePanel();
                KindField.setText("");
                NameField.setText("");
                STATUSField.setText("");
                EventField.setText("");
                SubjectField.setText("");
                TargetField.setText("");
                ActionField.setText("");
                ConstraintField.setText("");
            }
        });

        // Three groups: the four state-changing buttons, the query button, and the refresh button.
        JPanel bottoniPan = new JPanel();
        bottoniPan.setBorder(new EmptyBorder(20, 20, 15, 20));
        JPanel bottoniPanMain = new JPanel();
        bottoniPanMain.add(LoadButton);
        bottoniPanMain.add(UnloadButton);
        bottoniPanMain.add(EnableButton);
        bottoniPanMain.add(DisableButton);
        JPanel bottoniPanQ = new JPanel();
        bottoniPanQ.add(QueryButton);
        JPanel bottoniPanA = new JPanel();
        bottoniPanA.add(RefreshButton);
        bottoniPan.add(bottoniPanMain);
        bottoniPan.add(bottoniPanQ);
        bottoniPan.add(bottoniPanA);

        // Every button except Refresh starts disabled; disableButton never touches Refresh, so it
        // stays usable at all times.
        disableButton();

        JPanel controlloPolicyPanLabel = new JPanel();
        controlloPolicyPanLabel.setPreferredSize(new Dimension(70, 75));
        // The empty label in the third row is matched by an empty label in the third row of the
        // field grid, so Kind, Name and STATUS each line up with their field.
        controlloPolicyPanLabel.setLayout(new GridLayout(4, 1));
        controlloPolicyPanLabel.add(KindLabel);
        controlloPolicyPanLabel.add(NameLabel);
        controlloPolicyPanLabel.add(new JLabel());
        controlloPolicyPanLabel.add(STATUSLabel);

        JPanel controlloPolicyPanField = new JPanel();
        controlloPolicyPanField.setPreferredSize(new Dimension(200, 75));
        controlloPolicyPanField.setLayout(new GridLayout(4, 1));
        controlloPolicyPanField.add(KindField);
        controlloPolicyPanField.add(NameField);
        controlloPolicyPanField.add(new JLabel());
        controlloPolicyPanField.add(STATUSField);

        JPanel controlloPolicyPan = new JPanel();
        controlloPolicyPan.setPreferredSize(new Dimension(270, 85));
        controlloPolicyPan.setBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, Color.black));
        controlloPolicyPan.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
        controlloPolicyPan.add(controlloPolicyPanLabel);
        controlloPolicyPan.add(controlloPolicyPanField);

        JPanel controlloEventPanLabel = new JPanel();
        controlloEventPanLabel.setPreferredSize(new Dimension(70, 100));
        // Labels and fields go into two five-row grids in the same order; reordering one column
        // without the other would put labels beside the wrong fields.
        controlloEventPanLabel.setLayout(new GridLayout(5, 1));
        controlloEventPanLabel.add(EventLabel);
        controlloEventPanLabel.add(SubjectLabel);
        controlloEventPanLabel.add(TargetLabel);
        controlloEventPanLabel.add(ActionLabel);
        controlloEventPanLabel.add(ConstraintLabel);

        JPanel controlloEventPanField = new JPanel();
        controlloEventPanField.setPreferredSize(new Dimension(200, 100));
        controlloEventPanField.setLayout(new GridLayout(5, 1));
        controlloEventPanField.add(EventField);
        controlloEventPanField.add(SubjectField);
        controlloEventPanField.add(TargetField);
        controlloEventPanField.add(ActionField);
        controlloEventPanField.add(ConstraintField);

        JPanel controlloEventPan = new JPanel();
        controlloEventPan.setPreferredSize(new Dimension(270, 90));
        controlloEventPan.setBorder(new EtchedBorder());
        controlloEventPan.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 20));
        controlloEventPan.add(controlloEventPanLabel);
        controlloEventPan.add(controlloEventPanField);

        JPanel leftPan = new JPanel();
        leftPan.setBorder(new EmptyBorder(5, 5, 5, 5));
        leftPan.setLayout(new BorderLayout());
        leftPan.add("North", new JScrollPane(controlloPolicyPan));
        leftPan.add("Center", new JScrollPane(controlloEventPan));

        JPanel centroPan = new JPanel();
        centroPan.setBorder(new EmptyBorder(10, 10, 10, 10));
        // One row, two columns with a 15 px horizontal gap: the tree fills the first column and
        // leftPan, the detail panels, fills the second.
        centroPan.setLayout(new GridLayout(1, 2, 15, 40));
        centroPan.add(new JScrollPane(treePanel));
        centroPan.add(new JScrollPane(leftPan));

        PanCentro.setLayout(new BorderLayout());
        PanCentro.setPreferredSize(new Dimension(700, 340));
        PanCentro.add("Center", centroPan);
        PanCentro.add("South", bottoniPan);

        impostaFrasi();
        super.FineCostruisciFinestra();
        PanCentro.validate();
    }

    public void impostaFrasi() {
        // Only the button captions come from Lingua.frase by key; the label texts are fixed
        // strings given where the fields are declared.
        LoadButton.setText(Lingua.frase("FCPC_LOAD_BUTTON"));
        UnloadButton.setText(Lingua.frase("FCPC_UNLOAD_BUTTON"));
        EnableButton.setText(Lingua.frase("FCPC_ENABLE_BUTTON"));
        DisableButton.setText(Lingua.frase("FCPC_DISABLE_BUTTON"));
        QueryButton.setText(Lingua.frase("FCPC_QUERY_BUTTON"));
        RefreshButton.setText(Lingua.frase("FCPC_REFRESH_BUTTON"));
        super.FineImpostaFrasi();
    }

    public void creaBarraMenu() {
        creaBarraMenuDefault(0);
    }

    //Method for populating the tree with policy objects in the PolicyLoader
    private void InitTreePanel() {

        // One counter per known type; policies of any other type go under UnknownPolicy and are
        // counted by none of them.
        int cntO = 0;
        int cntA = 0;
        int cntR = 0;

        treePanel.setPreferredSize(new Dimension(80, 150));

        try {
            // A new loader and dictionary are made on every call. The loader both lists the policy
            // class names and loads them, so it is cast back to PolicyClassLoader to reach
            // cheElencoPolitiche.
            ClassLoader pol_loader = new PolicyClassLoader(env);
            dictionary = new Directoryldap();

            //populate the local policy dictionary
            Vector list = ((PolicyClassLoader) pol_loader).cheElencoPolitiche();
            for (Enumeration e = list.elements(); e.hasMoreElements();) {
                String s = (String) e.nextElement();
                Class x;
                try {
                    // A missing class shows a dialog and moves on to the next name; the remaining
                    // names are still loaded.
                    x = pol_loader.loadClass(s);
                } catch (ClassNotFoundException ce) {
                    JOptionPane.showMessageDialog(mioFrame, "Class not found ", "Error", JOptionPane.ERROR_MESSAGE);
                    continue;
                }
                // Each policy is created through its no-argument constructor. An
                // InstantiationException or IllegalAccessException from any class ends the whole
                // loop in the outer catches, so later names are skipped, but the tree is still
                // built from what the dictionary already holds.
                BasicPolicy pol = (BasicPolicy) x.newInstance();
                try {
                    // An ldap error only prints a message and the loop goes on; that policy may
                    // then be absent from the tree.
                    dictionary.addPolicy(pol);
                } catch (ldapError l) {
                    System.out.println("Errore ldap linea 100 file PolicyConsole.java");
                }

            }
        } catch (InstantiationException e) {
            JOptionPane.showMessageDialog(mioFrame, "Impossible to create a policy object", "Error", JOptionPane.ERROR_MESSAGE);
        } catch (IllegalAccessException i) {
            JOptionPane.showMessageDialog(mioFrame, "Illegal access exception creating a policy object", "Error", JOptionPane.ERROR_MESSAGE);
        } catch (SecurityException se) {
            JOptionPane.showMessageDialog(mioFrame, "file not readeable", "Security Error", JOptionPane.ERROR_MESSAGE);
        }

        //populate the policy tree
        Vector policyList = ((Directoryldap) dictionary).readDirectory();
        // The tree is built from readDirectory, not from the class name list.
        for (int i = 0; i < policyList.size(); i++) {
            BasicPolicy p = (BasicPolicy) policyList.elementAt(i);
            // policy types: 1002 obligation, 1000 authorisation, 1003 refrain
            if (p.getType() == 1002) {
                treePanel.addPolicy("Obligation", p);
                cntO++;
            } else if (p.getType() == 1000) {
                treePanel.addPolicy("Authorization", p);
                cntA++;
            } else if (p.getType() == 1003) {
                treePanel.addPolicy("Refrain", p);
                cntR++;
            } else {
                treePanel.addPolicy("UnknownPolicy", p);
            }

        }

        // Each type with no policies gets a String placeholder added with a null parent; for
        // example, with two obligations only, No Refrains and No Authorizations are added.
        // Selecting a placeholder clears the details in TreeHandler.
        if (cntO == 0) {
            DefaultMutableTreeNode cO = new DefaultMutableTreeNode("No Obligations");
            treePanel.addObject(null, cO, true);
        }
        if (cntR == 0) {
            DefaultMutableTreeNode cR = new DefaultMutableTreeNode("No Refrains");
            treePanel.addObject(null, cR, true);
        }
        if (cntA == 0) {
            DefaultMutableTreeNode cA = new DefaultMutableTreeNode("No Authorizations");
            treePanel.addObject(null, cA, true);
        }
    }

    private void scriviDettaglioPolicy() {

        // No selected policy: every detail field is cleared and nothing else is read.
        if (currentPol == null) {
            KindField.setText("");
            NameField.setText("");
            STATUSField.setText("");
            EventField.setText("");
            SubjectField.setText("");
            TargetField.setText("");
            ActionField.setText("");
            ConstraintField.setText("");
            return;
        }

        // Any type other than the three handled here is shown as Unknown.
        String kind = "Unknown";
        if (currentPol.getType() == 1000)
            kind = "Authorization+";
        if (currentPol.getType() == 1002)
            kind = "Obligation";
        if (currentPol.getType() == 1003)
            kind = "Refrain";
        // Event and action are read only for Obligation, since they need the cast to Obligation;
        // other kinds show empty fields.
        String event = "";
        if (kind.equals("Obligation"))
            event = ((Obligation) currentPol).getEvent().getString();
        String action = "";
        if (kind.equals("Obligation"))
            action = ((Obligation) currentPol).getActions().getString();

        KindField.setText(kind);
        NameField.setText(currentPol.getName());
        // Status is cleared on every new selection, since it is only known after a query or
        // command reply.
        STATUSField.setText("");
        EventField.setText(event);
        SubjectField.setText(currentPol.getSubject().getString());
        TargetField.setText(currentPol.getTarget().getString());
        ActionField.setText(action);
        // Constraint is optional and null shows an empty field; subject and target are read with
        // no null check.
        if (currentPol.getConstraint() != null)
            ConstraintField.setText(currentPol.getConstraint().getString());
        else
            ConstraintField.setText("");

    }


    public void verifyStatusPolicy() {
        // Requires a non-null currentPol; TreeHandler enables the Query button only after a policy
        // is selected.
        String className = currentPol.getClass().getName();
        String target = null;
        try {
            // The policy's subject must parse as an AgentID, and its string form becomes the
            // target of the status request. A NameException shows a dialog and returns before any
            // command or wait, leaving STATUSField unchanged.
            target = (new AgentID(currentPol.getSubject().getString())).toString();
        } catch (NameException ne) {
            JOptionPane.showMessageDialog(mioFrame, "Agent unknown!", "Security Error", JOptionPane.ERROR_MESSAGE);
            return;
        }

        // As in the action handlers, the WaitAndTimeout is created before the command is sent,
        // with the same 10 s limit.
        semaforo = new WaitAndTimeout(10000);
        if (className != null && target != null) {
            STATUSField.setText("Querying... Please Wait");
            env.networkManager.sendCommand(
                    env.placeID.getDomainID(),
                    new StatusRequestCommand(env.placeID, target, className));
        }
        semaforo.Wait();
        if (semaforo.getStatus() == 2) {
            STATUSField.setText("Unknown");
            JOptionPane.showMessageDialog(mioFrame, "Coordinator Unreachable", "Security Error", JOptionPane.ERROR_MESSAGE);
        } else {
            STATUSField.setText(currentPolStatus);
        }
    }

    /**
     * Maps the last status to the legal next steps: DORMANT enables Load, LOADED enables Unload
     * and Enable, ENABLED enables Disable. Query is always enabled here.
     */
    public void setButtonEnabled() {
        disableButton();
        this.QueryButton.setEnabled(true);
        // A null or unrecognised status leaves only Query enabled.
        if (currentPolStatus != null) {
            if (currentPolStatus.equals("DORMANT")) {
                this.LoadButton.setEnabled(true);
            } else if (currentPolStatus.equals("ENABLED")) {
                this.DisableButton.setEnabled(true);
            } else if (currentPolStatus.equals("LOADED")) {
                this.UnloadButton.setEnabled(true);
                this.EnableButton.setEnabled(true);
            }
        }
    }

    /**
     * Keeps currentPol in step with the tree selection and resets the details and buttons on each
     * change.
     */
    public class TreeHandler implements TreeSelectionListener {

        public void valueChanged(TreeSelectionEvent e) {

            TreePath currentSelection = e.getPath();
            // The last component of the selection path is the selected node itself.
            DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode) currentSelection.getPathComponent(currentSelection.getPathCount() - 1);
            Object o = currentNode.getUserObject();
            // Both are cleared before the check, so neither keeps a value from the previous
            // selection.
            currentPol = null;
            currentPolStatus = null;
            if (o instanceof BasicPolicy) {
                currentPol = (BasicPolicy) o;
                scriviDettaglioPolicy();  //screen the policy details
                // With a new policy selected, only Query is enabled until a status is known.
                disableButton();
                QueryButton.setEnabled(true);
            } else {
                // With currentPol null, scriviDettaglioPolicy clears every detail field; this
                // covers group nodes and the String placeholders.
                scriviDettaglioPolicy();  //reset the details screen
                disableButton();
                currentPol = null;
            }
        }
    }

    /**
     * Covers the four action buttons and Query but not Refresh.
     */
    public void disableButton() {
        this.LoadButton.setEnabled(false);
        this.UnloadButton.setEnabled(false);
        this.EnableButton.setEnabled(false);
        this.DisableButton.setEnabled(false);
        this.QueryButton.setEnabled(false);
    }
}
