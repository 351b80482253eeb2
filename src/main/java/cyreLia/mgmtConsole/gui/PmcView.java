package cyreLia.mgmtConsole.gui;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.rmi.RemoteException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import quaviLin.ponderMC.PonderMC;

import cyreLia.utilities.policy.BasicPolicyInfo;
import cyreLia.utilities.policy.ObligInfo;
import cyreLia.utilities.policy.RefrainInfo;

/**
 * The view of the managed sub-domain.
 * <br> 
 */
public class PmcView extends JPanel implements ComponentListener {
  /**
   * Owning window; receives the remote-failure message and the menu switch when this view is
   * shown.
   */
  private MainWindow mainWindow;

  private PmcNavigator pmcNavigator;

  private JPanel mainViewer;
  private JPanel pmcViewP; // the PMC view panel
  private JPanel policyViewP; // the policy view panel
  private JSplitPane splitPane;

  /**
   * Row data for the obligations table, one two-element row Vector per policy; setObligs replaces
   * it with a new Vector rather than clearing it.
   */
  private Vector obligsV;
  private Vector refrainsV;

  /**
   * Header text doubles as the column identifier: every getColumn("domain/name") call depends on
   * entry 0 staying exactly "domain/name", or JTable.getColumn throws IllegalArgumentException.
   */
  private Vector columnNames; // names for the two columns

  private JTable obligsTable;
  private JTable refrainsTable;
  private PolTableModel obligsTModel;
  private PolTableModel refrainsTModel;

  // pmcPanel data
  private JTextField pmcName;
  private JTextField statusField;

  // data in policyViewP
  private JTextField typeField;
  private JTextField nameField;
  private JTextField domainField;
  private JTextField subjectField;
  private JTextField targetField;
  private JTextField actionField;
  private JTextField constraintField;
  private JTextField eventField;

  private PonderMC selectedPmc;
  private BasicPolicyInfo selectedPolicy;

  /** 
   *
   * Constructs the PMC view.
   *
   * @param mw the main window
   */	public PmcView(MainWindow mw) {
    super(new BorderLayout());
    this.mainWindow = mw;

    obligsV = new Vector();
    refrainsV = new Vector();

    // create the column names for the two table views
    columnNames = new Vector(2);
    // Index order matches the rows built in setObligs and setRefrains: 0 is "domain/name", 1 is
    // status.
    columnNames.add(0, "domain/name");
    columnNames.add(1, "status");

    pmcNavigator = new PmcNavigator(this);
    mainViewer = new JPanel(new BorderLayout());
    // add a lowered bevel on the border
    CompoundBorder cb = new CompoundBorder(new EmptyBorder(10, 10, 10, 10), new SoftBevelBorder(SoftBevelBorder.LOWERED));
    mainViewer.setBorder(cb);

    // build the right pane for each type of view:
    // the default PonderMC view (buildPmcViewPanel)
    // and policy view (buildPolicyViewPanel) 
    pmcViewP = buildPmcViewPanel();
    policyViewP = buildPolicyViewPanel();

    // mainViewer always holds exactly one child, either pmcViewP or policyViewP; the swaps in
    // selectedPMC and selectedPolicy rely on that child being at index 0.
    mainViewer.add("North", pmcViewP);

    // add the navigator to the left pane, and the mainViewer panel.
    JScrollPane pane = new JScrollPane(mainViewer);
    splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, pmcNavigator.getPane(), pane);
    splitPane.setOneTouchExpandable(false);
    // Divider starts 200 pixels from the left, giving that width to the navigator.
    splitPane.setDividerLocation(200);

    this.add(splitPane, BorderLayout.CENTER);

    // add a componentListener so that we are notified when we are selected
    // and can then update the toolbar menu
    addComponentListener(this);
  } // end Constructor

  /**
   * retrieves the pmc navigator.
   */
  public PmcNavigator getPmcNavigator() {
    return this.pmcNavigator;
  }

  /**
   *  Build the panel for the PMC view
   */
  private JPanel buildPmcViewPanel() {
    JPanel pmcViewPanel = new JPanel(new BorderLayout());
    pmcViewPanel.setBorder(new TitledBorder(new EmptyBorder(3, 7, 7, 7), "Ponder Management Component Information"));

    // we now have three panels: the top one for the ponder mgmt component
    // name, and two others to display the obligs and refrains.

    // the pmcPanel 
    JPanel pmcPanel = new JPanel();

    JLabel pmcParam = new JLabel("PMC ");

    pmcName = new JTextField(25);
    pmcName.setEditable(false);

    // pmcPanel keeps JPanel's default FlowLayout, so these placement names are ignored and the
    // label and field appear in the order they are added.
    pmcPanel.add(BorderLayout.WEST, pmcParam);
    pmcPanel.add(BorderLayout.EAST, pmcName);

    pmcPanel.setBorder(new CompoundBorder(new EmptyBorder(3, 7, 7, 7), new EtchedBorder()));

    // add the pmcPanel 
    pmcViewPanel.add(BorderLayout.NORTH, pmcPanel);

    // now make the table for obligations
    // by setting the layout of the panel to BorderLayout we enable the table 
    // within to be resized in concert with the panel
    JPanel obligsPane = buildObligsPanel();
    // With no constraint, BorderLayout puts this in CENTER, so the obligations table takes the
    // spare height while refrains keep their preferred height at SOUTH.
    pmcViewPanel.add(obligsPane);

    JPanel refrainsTPane = buildRefrainsPanel();
    pmcViewPanel.add(BorderLayout.SOUTH, refrainsTPane);

    return pmcViewPanel;
  } // end buildPmcViewPanel

  /**
   * Build panel for obligations
   */
  private JPanel buildObligsPanel() {
    JPanel obligsTPane = new JPanel(new BorderLayout());
    CompoundBorder temp = new CompoundBorder(new TitledBorder(new EmptyBorder(3, 7, 7, 7), "Obligations"), new EtchedBorder());
    obligsTPane.setBorder(temp);

    obligsTModel = new PolTableModel(this, obligsV, columnNames);
    obligsTable = new JTable(obligsTModel);
    JScrollPane oScrollPane = new JScrollPane(obligsTable);

    // A short 85-pixel viewport lets both tables fit in the panel, each scrolling its own rows.
    obligsTable.setPreferredScrollableViewportSize(new Dimension(150, 85));
    obligsTable.getColumn("domain/name").setPreferredWidth(200);

    obligsTPane.add(oScrollPane);
    return obligsTPane;
  } // end buildObligsPanel

  /**
   * Build refrains panel
   */
  private JPanel buildRefrainsPanel() {
    JPanel refrainsTPane = new JPanel(new BorderLayout());
    CompoundBorder temp = new CompoundBorder(new TitledBorder(new EmptyBorder(3, 7, 7, 7), "Refrains"), new EtchedBorder());
    refrainsTPane.setBorder(temp);

    refrainsTModel = new PolTableModel(this, refrainsV, columnNames);
    refrainsTable = new JTable(refrainsTModel);

    JScrollPane rScrollPane = new JScrollPane(refrainsTable);

    refrainsTable.setPreferredScrollableViewportSize(new Dimension(150, 85));
    refrainsTable.getColumn("domain/name").setPreferredWidth(200);

    refrainsTPane.add(rScrollPane);
    return refrainsTPane;
  } // end buildRefrainsPanel

  /**
   * Builds a pane to display the policy information.
   */
  private JPanel buildPolicyViewPanel() {
    JPanel polViPPanel = new JPanel(new BorderLayout());
    CompoundBorder temp = new CompoundBorder(new TitledBorder(new EmptyBorder(3, 7, 7, 7), "Policy Object Information"),
        new EtchedBorder());
    polViPPanel.setBorder(temp);

    // the polID displays the information that identifies the policy
    // - name, domain and type. They are shown in fields
    JPanel polIdPane = new JPanel();

    JPanel polFieldsPane = new JPanel();
    // Labels here and fields in polLabelsPane form two single-column grids paired by row, so both
    // must be added in the same order.
    polFieldsPane.setLayout(new GridLayout(0, 1));
    polFieldsPane.add(new JLabel("Type      "));
    polFieldsPane.add(new JLabel("Name      "));
    polFieldsPane.add(new JLabel("Domain    "));

    typeField = new JTextField(25);
    typeField.setEditable(false);
    nameField = new JTextField(25);
    nameField.setEditable(false);
    domainField = new JTextField(25);
    domainField.setEditable(false);

    JPanel polLabelsPane = new JPanel();
    polLabelsPane.setLayout(new GridLayout(0, 1));
    polLabelsPane.add(typeField);
    polLabelsPane.add(nameField);
    polLabelsPane.add(domainField);

    JPanel temppolIdPane = new JPanel(new BorderLayout());
    temppolIdPane.setBorder(BorderFactory.createEmptyBorder(7, 7, 7, 7));
    temppolIdPane.add(BorderLayout.WEST, polFieldsPane);
    temppolIdPane.add(BorderLayout.CENTER, polLabelsPane);

    polIdPane.setLayout(new BorderLayout());
    CompoundBorder softCb = new CompoundBorder(new EmptyBorder(10, 10, 10, 10), new SoftBevelBorder(SoftBevelBorder.RAISED));
    polIdPane.setBorder(softCb);
    polIdPane.add(temppolIdPane);

    // the polDetailsPane shows the attributes of the policy object:
    //  subject, action, target, constraint and event(ifitexists)
    JPanel polDetailsPane = new JPanel();
    JPanel polDetFieldsPane = new JPanel();
    // Paired row by row with polDetLabelsPane; keep the label and field add orders identical.
    polDetFieldsPane.setLayout(new GridLayout(0, 1));
    polDetFieldsPane.add(new JLabel("Subject      "));
    polDetFieldsPane.add(new JLabel("Target       "));
    polDetFieldsPane.add(new JLabel("Action(s)    "));
    polDetFieldsPane.add(new JLabel("Event        "));
    polDetFieldsPane.add(new JLabel("Constraint   "));

    subjectField = new JTextField(25);
    subjectField.setEditable(false);
    targetField = new JTextField(25);
    targetField.setEditable(false);
    actionField = new JTextField(25);
    actionField.setEditable(false);
    eventField = new JTextField(25);
    eventField.setEditable(false);
    constraintField = new JTextField(25);
    constraintField.setEditable(false);

    JPanel polDetLabelsPane = new JPanel();
    polDetLabelsPane.setLayout(new GridLayout(0, 1));
    polDetLabelsPane.add(subjectField);
    polDetLabelsPane.add(targetField);
    polDetLabelsPane.add(actionField);
    polDetLabelsPane.add(eventField);
    polDetLabelsPane.add(constraintField);

    polDetailsPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    polDetailsPane.setLayout(new BorderLayout());
    polDetailsPane.add(BorderLayout.WEST, polDetFieldsPane);
    polDetailsPane.add(BorderLayout.CENTER, polDetLabelsPane);

    // statusPane has a field to display the status information
    JPanel statusPane = new JPanel();
    statusPane.add(new JLabel("Status      "));
    statusField = new JTextField(25);
    statusField.setEditable(false);
    statusPane.add(statusField);

    CompoundBorder statusCb = new CompoundBorder(new EmptyBorder(10, 10, 10, 10), new SoftBevelBorder(SoftBevelBorder.RAISED));
    statusPane.setBorder(softCb);

    // finally add all these panels
    JPanel temppolViPPanel = new JPanel(new BorderLayout());
    temppolViPPanel.setBorder(BorderFactory.createEmptyBorder(7, 7, 7, 7));

    temppolViPPanel.add(BorderLayout.NORTH, polIdPane);
    temppolViPPanel.add(BorderLayout.SOUTH, polDetailsPane);

    polViPPanel.add(BorderLayout.NORTH, temppolViPPanel);
    polViPPanel.add(BorderLayout.SOUTH, statusPane);

    return polViPPanel;
  } // end buildPolicyViewPanel

  /**
   *
   * Adds a Ponder Mgmt Component to the navigator.
   *
   * @param pmc a Ponder Mgmt Component
   * @param mcn its name
   */	public void addPMC(PonderMC pmc, String mcn) {
    pmcNavigator.addPmcObject(pmc, mcn);
  }

  /**
   * A null pmc clears the selection but leaves the current panel and table contents on screen.
   */
  public void selectedPMC(PonderMC pmc) {
    System.out.println("PmcView::selectedPMC: " + pmc);
    selectedPmc = pmc;
    if (selectedPmc != null) {
      // we may come from the policy view, so put the pmc view back in place
      mainViewer.remove(0);
      mainViewer.add("North", pmcViewP);
      mainViewer.doLayout();
      // Repaints at once with the swapped panel instead of waiting for a queued repaint.
      update(getGraphics());

      try {
        String ponderMC_id = pmc.getID();
        pmcName.setText(ponderMC_id);
        pmcName.repaint();
        // Rows come from the navigator, not from the pmc; all lookups run before any table is
        // replaced, so a RemoteException leaves both tables showing their previous rows.
        Vector obligs = pmcNavigator.getObligsForPmc();
        Vector refrains = pmcNavigator.getRefrainsForPmc();
        // setDataVector rebuilds the table columns and drops their widths, so the width is set
        // again after every call.
        obligsTModel.setDataVector(obligs, columnNames);
        obligsTable.getColumn("domain/name").setPreferredWidth(200);

        refrainsTModel.setDataVector(refrains, columnNames);
        refrainsTable.getColumn("domain/name").setPreferredWidth(200);

      }
      catch (RemoteException re) {
        re.printStackTrace();
        // The failure is reported on the main window and not rethrown.
        mainWindow.setMessage("Failed to connect to PMC");
      }
    }
  }

  public PonderMC getSelectedPMC() {
    return selectedPmc;
  }

  /**
   * policy must be non-null. Any policy that is not an ObligInfo is shown as a Refrain with an
   * empty event.
   */
  public void selectedPolicy(BasicPolicyInfo policy) {

    System.out.println("PmcView::selectedPolicy: " + policy);
    this.selectedPolicy = policy;

    mainViewer.remove(0);
    mainViewer.add("North", policyViewP);
    mainViewer.doLayout();
    update(getGraphics());
    // Lays out the newly attached panel before its fields are filled in.
    policyViewP.validate();

    nameField.setText(policy.getName());
    nameField.repaint();

    domainField.setText(policy.getDomain());
    domainField.repaint();

    statusField.setText(policy.getStatus());
    statusField.repaint();

    subjectField.setText(policy.getSubject());
    subjectField.repaint();

    targetField.setText(policy.getTarget());
    targetField.repaint();

    actionField.setText(policy.getActions());
    actionField.repaint();

    constraintField.setText(policy.getConstraint());
    constraintField.repaint();

    if (policy instanceof ObligInfo) {
      eventField.setText(((ObligInfo) policy).getEvent());
      typeField.setText("Obligation");
    }
    else {
      eventField.setText("");
      typeField.setText("Refrain");
    }
    eventField.repaint();
    typeField.repaint();

  }

  /**
   * Every element must be an ObligInfo, or the cast throws ClassCastException. The navigator's
   * obligations are cleared first and rebuilt with the table rows, so both show the same set.
   */
  public void setObligs(Vector obligs) {

    System.out.println("PmcView::setObligs:for: " + selectedPmc);
    pmcNavigator.clearObligs();

    obligsV = new Vector();
    Vector row = new Vector();
    BasicPolicyInfo pi = null;

    for (int i = 0; i < obligs.size(); i++) {
      pi = (ObligInfo) obligs.get(i);
      row = new Vector();

      // one table row per policy: domain/name and status
      row.add(0, pi.getDomain() + "/" + pi.getName());
      row.add(1, pi.getStatus());
      // i always equals the current size, so this appends the row.
      obligsV.add(i, row);

      pmcNavigator.addPolicyObject(pi, pi.getDomain() + "/" + pi.getName());
    } // end for
    // refresh the table with the new rows
    obligsTModel.setDataVector(obligsV, columnNames);
    obligsTable.getColumn("domain/name").setPreferredWidth(200);
  }

  /**
   * Every element must be a RefrainInfo, or the cast throws ClassCastException; works the same way
   * as setObligs for the refrains table.
   */
  public void setRefrains(Vector refrains) {

    System.out.println("PmcView::setRefrains:for= " + selectedPmc);
    pmcNavigator.clearRefrains(); // remove all those currently being displayed

    refrainsV = new Vector();
    Vector row = new Vector();
    BasicPolicyInfo pi = null;

    for (int i = 0; i < refrains.size(); i++) {
      pi = (RefrainInfo) refrains.get(i);
      row = new Vector();

      // one table row per policy: domain/name and status
      row.add(0, pi.getDomain() + "/" + pi.getName());
      row.add(1, pi.getStatus());
      refrainsV.add(i, row);

      pmcNavigator.addPolicyObject(pi, pi.getDomain() + "/" + pi.getName());
    } // end for

    // refresh the table with the new rows
    refrainsTModel.setDataVector(refrainsV, columnNames);
    refrainsTable.getColumn("domain/name").setPreferredWidth(200);
  }

  public void componentShown(ComponentEvent ev) {
    System.out.println("PmcView Activated");
    // Switches the main window's menus whenever this panel becomes visible.
    mainWindow.setMgmtComponentViewMenus();
  }

  public void componentHidden(ComponentEvent ev) {
  }

  public void componentResized(ComponentEvent ev) {
  }

  public void componentMoved(ComponentEvent ev) {
  }

  /**
   * This class is used to specify the table model. 
   *
   * It makes all cells non-editable.
   */
  private static class PolTableModel extends DefaultTableModel {
    private final PmcView adaptee;

    public PolTableModel(PmcView adaptee) {
      super();
      this.adaptee = adaptee;
    }

    public PolTableModel(PmcView adaptee, Vector row, Vector cols) {
      super(row, cols);
      this.adaptee = adaptee;
    }

    /**
     * Blocks edits through the JTable only; setDataVector can still replace the contents.
     */
    public boolean isCellEditable(int row, int column) {
      return false;
    }
  } // end private PolTableModel

} // end pmcView class
