/*
 * Swing window that shows a policy agent's policies as a tree on the left and the selected
 * policy's details on the right. The constructor stores the agent and then builds the window;
 * InitTreePanel fills the tree from the agent's ObEngine table. Selecting a node triggers
 * TreeHandler, which sets currentPol and then fills the detail fields and the status field. The
 * Refresh button empties the tree, rebuilds it from the engine, and blanks every detail field.
 */
package SOMA.policyservice.gui;

import SOMA.agent.PolicyAgent;
import SOMA.gui.Finestra;
import SOMA.gui.lingua.Lingua;
import SOMA.policyservice.ObEngine;
import SOMA.policyservice.TabPolicy;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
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

/**
 * Questa finestra mostra l'elenco delle policy caricate nell'ObEngine, permette di sapere quali policy sono in stato enabled e di effettuare il reload locale ;
 */
public class FinAgentElencoPolitiche extends Finestra

{
    int newNodeSuffix = 0;

    /**
     * Tree of loaded policies, shown on the left; InitTreePanel fills it and the Refresh button
     * clears it.
     */
    DynamicTree treePanel = new DynamicTree("Policies..");
    /**
     * Policy picked in the tree, or null when the picked node holds no BasicPolicy;
     * scriviDettaglioPolicy and verifyStatusPolicy both read it.
     */
    BasicPolicy currentPol = null;


//pannello principale;
    JButton RefreshButton = new JButton();


    JLabel     KindLabel = new JLabel("Kind");
    JLabel     NameLabel = new JLabel("Name");
    JLabel STATUSLabel = new JLabel("STATUS");

    JTextField KindField = new JTextField();
    JTextField NameField = new JTextField();
    /**
     * Filled only by verifyStatusPolicy, after scriviDettaglioPolicy has set it to empty.
     */
    public JTextField STATUSField = new JTextField();



//per le policy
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


    PolicyAgent agent;

    public FinAgentElencoPolitiche(PolicyAgent ag)
        {super(200, 200, ag.getID().toString() + " - Policies Loaded");
        // The agent must be stored before costruisciFinestra runs, because InitTreePanel reads the
        // agent's OE engine while building the window.
        agent=ag;
        costruisciFinestra();
        }

    public void costruisciFinestra() {
        // Construction steps run between InizioCostruisciFinestra and FineCostruisciFinestra from
        // Finestra, which supply mioFrame and PanCentro.
        InizioCostruisciFinestra();
        // Closing this window disposes only its own frame.
        mioFrame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // The listener is registered before the tree is first filled, so every later selection
        // updates the detail panel.
        treePanel.tree.addTreeSelectionListener(new TreeHandler());

        InitTreePanel();


// settaggio dei pulsanti;
        RefreshButton.setCursor (Finestra.cursoreBottone);
        RefreshButton.addActionListener(
          new ActionListener() {
            public void actionPerformed(ActionEvent e)
              {

                         // The old nodes are removed before the rebuild, so that policies are not
                         // listed twice.
                         treePanel.clear();

                         InitTreePanel();

                        //per le policy
                         KindField.setText("");
                         // The fields are blanked because the previous selection may no longer
                         // appear in the rebuilt tree.
                         NameField.setText("");
                         STATUSField.setText("");



                         EventField.setText("");
                         SubjectField.setText("");
                         TargetField.setText("");
                         ActionField.setText("");
                         ConstraintField.setText("");



                      }
            });

        impostaFrasi();

// definizione dei vari pannelli ;

// pannello del pulsante di refresh;
        JPanel SuperiorePanel = new JPanel();
        SuperiorePanel.setBorder(new EmptyBorder(20, 20, 15, 20));
        SuperiorePanel.add(RefreshButton);

// pannello delle informazioni;
//sinistra
        JPanel infoSinPanel = new JPanel();
        infoSinPanel.setPreferredSize ( new Dimension ( 70 , 75 ));
        // Four rows, matching the four components of infoDestPanel, so each label lines up with
        // its field; the empty third row is a spacer.
        infoSinPanel.setLayout(new GridLayout(4,1));
        infoSinPanel.add(KindLabel);
        infoSinPanel.add(NameLabel);
        infoSinPanel.add(new JLabel());
        infoSinPanel.add(STATUSLabel);


//destra
        JPanel infoDestPanel = new JPanel();
        infoDestPanel.setPreferredSize ( new Dimension ( 200 , 75 ));
        infoDestPanel.setLayout(new GridLayout(4,1));
        infoDestPanel.add(KindField);
        infoDestPanel.add(NameField);
        infoDestPanel.add(new JLabel());

        infoDestPanel.add(STATUSField);

// toolBoxInfo;
        JPanel infoPanel = new JPanel();
        infoPanel.setPreferredSize ( new Dimension ( 270 , 85 ));
        infoPanel.setBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white, Color.black));
        infoPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
        infoPanel.add(infoSinPanel);

        infoPanel.add(infoDestPanel);

// pannello delle policy;
// sinistra
        JPanel policySinPanel = new JPanel();
        policySinPanel.setPreferredSize ( new Dimension ( 70 , 100 ));
        // Five rows, one label for each of the five policy fields in policyDestPanel.
        policySinPanel.setLayout(new GridLayout(5,1));
        policySinPanel.add(EventLabel);
        policySinPanel.add(SubjectLabel);
        policySinPanel.add(TargetLabel);
        policySinPanel.add(ActionLabel);
        policySinPanel.add(ConstraintLabel);

// destra
        JPanel policyDestPanel = new JPanel();
        policyDestPanel.setPreferredSize ( new Dimension ( 200, 100 ));
        policyDestPanel.setLayout(new GridLayout(5,1));
        policyDestPanel.add(EventField);
        policyDestPanel.add(SubjectField);
        policyDestPanel.add(TargetField);
        policyDestPanel.add(ActionField);
        policyDestPanel.add(ConstraintField);


//policyPanel;
        JPanel policyPanel = new JPanel();
        policyPanel.setPreferredSize ( new Dimension ( 270 , 90 ));
        policyPanel.setBorder(new EtchedBorder());
        policyPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 20));
        policyPanel.add(policySinPanel);

        policyPanel.add(policyDestPanel);

// informazioni policy;
        JPanel InfoPoilicyPanel = new JPanel();
        InfoPoilicyPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
        InfoPoilicyPanel.setLayout(new BorderLayout());

        InfoPoilicyPanel.add(BorderLayout.NORTH, new JScrollPane(infoPanel));

        InfoPoilicyPanel.add(BorderLayout.CENTER,new JScrollPane(policyPanel));

// pannello centrale;
        JPanel CentralePanel = new JPanel();
        CentralePanel.setBorder(new EmptyBorder(10, 10, 10, 10));
        // One row and two columns: the tree on the left and the details on the right, 15 pixels
        // apart.
        CentralePanel.setLayout(new GridLayout(1,2,15,40));
        CentralePanel.add(new JScrollPane(treePanel));
        CentralePanel.add(new JScrollPane(InfoPoilicyPanel));



// aggiunge i pannelli al pannello principale;
//pannello Centrale
        PanCentro.setLayout(new BorderLayout());
        PanCentro.setPreferredSize(new Dimension(700, 340));
        PanCentro.add(BorderLayout.CENTER,CentralePanel);
        PanCentro.add(BorderLayout.SOUTH,SuperiorePanel);

        FineCostruisciFinestra();
        PanCentro.validate();
    }


    public void impostaFrasi() {

        // The button text comes from the Lingua phrase table, so it follows the chosen language.
        RefreshButton.setText(Lingua.frase("FAEP_REFRESH_BUTTON"));
        FineImpostaFrasi();

        return;
    }

    public void creaBarraMenu(){

        creaBarraMenuDefault(0);
        return;
    }


    private void InitTreePanel()
        {

        // Counts the nodes added for each kind; a kind left at zero gets a placeholder node
        // instead.
        int obligations = 0;
        int authorizations = 0;
        int refrains = 0;

        treePanel.setPreferredSize ( new Dimension ( 80 , 150 ));
        Vector vettPol;

        // compila l'albero delle politiche nell' obEngine;
        vettPol=((ObEngine)agent.OE).readTab();

        for ( int j=0; j<vettPol.size(); j++)

            {
              Obligation currentOb = ((TabPolicy)(vettPol.get(j))).getPolicy();

              // For example, a table with 3 entries adds 3 policy nodes and brings obligations to
              // 3, so the No Obligations placeholder is skipped.
              treePanel.addPolicy("Obligation",currentOb);
              obligations++;
            }

        if(obligations==0)
         {
          // An empty table leaves obligations at 0, so the tree gets a plain text node instead of
          // an empty kind.
          DefaultMutableTreeNode NoObligations = new
                        DefaultMutableTreeNode("No Obligations");
          // A null parent together with true passes through to DynamicTree.addObject.
          treePanel.addObject(null, NoObligations, true);
         }

        if(refrains==0)
         {
          DefaultMutableTreeNode NoRefrains= new
                        DefaultMutableTreeNode("No Refrains");
          treePanel.addObject(null, NoRefrains, true);
         }

         if(authorizations==0)
          {
           DefaultMutableTreeNode NoAuthorizations= new
                        DefaultMutableTreeNode("No Authorizations");
           treePanel.addObject(null, NoAuthorizations, true);
          }

        }


    private void scriviDettaglioPolicy()  {

      // A null selection blanks every field and returns, which clears the panel when a non-policy
      // node is picked.
      if(currentPol==null)
      {
        //per le policy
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

     // Maps the numeric type code to a label; any other code keeps Unknown.
     String TipoPol="Unknown";

     // codici di tipo delle policy Ponder
     if(currentPol.getType()== 1000) TipoPol="Authorization+";
     if(currentPol.getType()== 1002) TipoPol="Obligation";
     if(currentPol.getType()== 1003) TipoPol="Refrain";


     String event="";
     // Event and action exist only on Obligation, so the cast is made only for that kind; every
     // other kind leaves both fields empty.
     if(TipoPol.equals("Obligation"))      event = ((Obligation)currentPol).getEvent().getString();

     String action="";
     if(TipoPol.equals("Obligation"))      action = ((Obligation)currentPol).getActions().getString();


      KindField.setText(TipoPol);
      NameField.setText(currentPol.getName());
      // The status is blanked here and then set by verifyStatusPolicy, which TreeHandler calls
      // right after this method.
      STATUSField.setText("");
      //per le policy

      EventField.setText(event);
      SubjectField.setText(currentPol.getSubject().getString());
      TargetField.setText(currentPol.getTarget().getString());
      ActionField.setText(action);


      // The constraint is optional; without one the field is emptied, so no text remains from the
      // previous selection.
      if(currentPol.getConstraint()!=null)
        ConstraintField.setText(currentPol.getConstraint().getString());

      else
        ConstraintField.setText("");


      return;
  }

    /**
     * Asks the ObEngine about the selected policy by name: a record that is found shows ENABLED
     * when its isEnabled is true and LOADED when it is false, and a missing record shows a
     * warning. Relies on currentPol being set, as TreeHandler ensures.
     */
    public void verifyStatusPolicy()  {

      String TipoPol = null;

     // codici di tipo delle policy Ponder
     if(currentPol.getType()== 1000) TipoPol="Authorization+";
     if(currentPol.getType()== 1002) TipoPol="Obligation";
     if(currentPol.getType()== 1003) TipoPol="Refrain";

      String nomePol = currentPol.getName();

      // Only Obligation policies get a status lookup; for other kinds STATUSField stays as
      // scriviDettaglioPolicy left it.
      if(TipoPol.equals("Obligation"))

        if(((ObEngine)agent.OE).checkPolicy(nomePol)!=null)

          {
            if(((ObEngine)agent.OE).checkPolicy(nomePol).isEnabled())
              STATUSField.setText("ENABLED");
            else
              STATUSField.setText("LOADED");
          }
         else
            {
             STATUSField.setText("Attention: unknown policy !!!");
            }


      return;
  }

    /**
     * Updates the detail panel from the last node of the selected path, whether that node is a
     * policy or a placeholder.
     */
    public class TreeHandler implements TreeSelectionListener {
        public void valueChanged(TreeSelectionEvent event) {
            TreePath path = event.getPath();
            Object userObject = (
                ( DefaultMutableTreeNode ) path.getPathComponent ( path.getPathCount() - 1 ) ).getUserObject();

            // Reset first, so that a non-policy selection leaves currentPol null and the detail
            // fields are cleared.
            currentPol=null;

            if(userObject instanceof BasicPolicy)
                {
                  currentPol= (BasicPolicy)userObject;
                  // The order matters: scriviDettaglioPolicy empties STATUSField, and
                  // verifyStatusPolicy then writes the real status into it.
                  scriviDettaglioPolicy();
                  verifyStatusPolicy();

                }
            else
                { // azzera
                  // currentPol is null here, so this call only blanks the fields.
                  scriviDettaglioPolicy();
                }

        }}

}
