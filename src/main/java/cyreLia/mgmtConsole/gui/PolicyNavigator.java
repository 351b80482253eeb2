package cyreLia.mgmtConsole.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Hashtable;

import javax.swing.ImageIcon;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import quaviLin.BasicPolControlObject;
import quaviLin.ControlObject;
import quaviLin.ObligControlObject;
import quaviLin.RefrainControlObject;
import quaviLin.RoleControlObject;

/**
 * Tree of control objects under a root with three branches: obligations, refrains and roles.
 * Selecting a leaf passes its object to the PolicyView.
 */
public class PolicyNavigator implements TreeSelectionListener {
  JTree tree;
  private JScrollPane scrollPane;
  private PolicyView policyViewer;
  private DefaultMutableTreeNode root = null;
  private DefaultMutableTreeNode obligsRoot;
  private DefaultMutableTreeNode refrainsRoot;
  private DefaultMutableTreeNode rolesRoot;
  // the currently selected policy node, removed by removeObject
  private DefaultMutableTreeNode selectedPolNode;
  private DefaultTreeCellRenderer renderer = null;
  private DefaultTreeModel treeModel;
  /**
   * Keys are lowercased names, the same strings used as leaf user objects, so a selected node's
   * text finds its object.
   */
  private Hashtable coHashtable;

  private ControlObject selectedCO;

  public PolicyNavigator(PolicyView pv) {
    policyViewer = pv;

    // create the root node
    root = new DefaultMutableTreeNode("No Policies");
    // create a treemodel having root as root of the tree
    treeModel = new DefaultTreeModel(root);
    // create the tree with this model
    tree = new JTree(treeModel);
    // Single selection, so valueChanged and removeObject deal with one node at a time.
    tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    tree.setShowsRootHandles(false);

    // Labels start with "No ..." and are renamed when the first object of that type is added.
    obligsRoot = new DefaultMutableTreeNode("No Obligations");
    refrainsRoot = new DefaultMutableTreeNode("No Refrains");
    rolesRoot = new DefaultMutableTreeNode("No Roles");
    treeModel.insertNodeInto(obligsRoot, root, root.getChildCount());
    treeModel.insertNodeInto(refrainsRoot, root, root.getChildCount());
    treeModel.insertNodeInto(rolesRoot, root, root.getChildCount());
    tree.scrollPathToVisible(new TreePath(obligsRoot.getPath()));
    tree.scrollPathToVisible(new TreePath(refrainsRoot.getPath()));
    tree.scrollPathToVisible(new TreePath(rolesRoot.getPath()));

    tree.setRootVisible(true);

    // specify symbols to the tree
    renderer = new DefaultTreeCellRenderer();
    renderer.setClosedIcon(new ImageIcon(ClassLoader.getSystemResource("resources/cyreLia/mgmtConsole/images/folderbox.gif")));
    renderer.setLeafIcon(new ImageIcon(ClassLoader.getSystemResource("resources/cyreLia/mgmtConsole/images/oco.gif")));
    tree.setCellRenderer(renderer);

    scrollPane = new JScrollPane(tree);
    tree.addTreeSelectionListener(this);

    tree.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        int selRow = tree.getRowForLocation(e.getX(), e.getY());
        TreePath selPath = tree.getPathForLocation(e.getX(), e.getY());
        // Row -1 is a click outside any node and row 0 is the root; neither reacts to a double
        // click.
        if (selRow != -1) {
          if (selRow != 0) {
            if (e.getClickCount() == 2)
              doubleClick(selRow, selPath);
          }
        }
      }
    });

    // creates a hashtable having as key name of a PCO and as element
    // the PolicyControlObject
    coHashtable = new Hashtable();

    // reset fields
    selectedCO = null;
    selectedPolNode = null;
  } // end constructor

  /**
   * Resets the tree.
   */
  public void clear() {
    // reset the root node
    root.removeAllChildren();
    root.setUserObject("No Policies");
    coHashtable.clear();
    selectedPolNode = null;

    obligsRoot = new DefaultMutableTreeNode("No Obligations");
    refrainsRoot = new DefaultMutableTreeNode("No Refrains");
    rolesRoot = new DefaultMutableTreeNode("No Roles");
    treeModel.insertNodeInto(obligsRoot, root, root.getChildCount());
    treeModel.insertNodeInto(refrainsRoot, root, root.getChildCount());
    treeModel.insertNodeInto(rolesRoot, root, root.getChildCount());
    tree.scrollPathToVisible(new TreePath(obligsRoot.getPath()));
    tree.scrollPathToVisible(new TreePath(refrainsRoot.getPath()));
    tree.scrollPathToVisible(new TreePath(rolesRoot.getPath()));

    tree.updateUI();

  } // end clear

  /**
   * Adds a ControlObject to the tree, under the branch matching its type
   * (obligations, refrains or roles).
   */
  public DefaultMutableTreeNode addObject(ControlObject co, String co_name) {
    System.out.println("PolicyNavigator::addObject: " + co_name);
    // finishes the init of the tree ..
    root.setUserObject("Started Policies");

    // Control objects of any other type go straight under the root.
    DefaultMutableTreeNode nRoot = root;
    if (co instanceof ObligControlObject) {
      obligsRoot.setUserObject("Obligations");
      nRoot = obligsRoot;
    }
    else {
      if (co instanceof RefrainControlObject) {
        refrainsRoot.setUserObject("Refrains");
        nRoot = refrainsRoot;
      }
      else {
        if (co instanceof RoleControlObject) {
          rolesRoot.setUserObject("Roles");
          nRoot = rolesRoot;
        }
      }
    }
    return (addObject(nRoot, co, co_name, true));

  } // end addObject

  private DefaultMutableTreeNode addObject(DefaultMutableTreeNode nParent, ControlObject co, String name, boolean shouldBeVisible) {

    // Names are case-insensitive: "Foo" and "foo" share one node and one table entry.
    String lowcaseName = name.toLowerCase();
    // creates the child object
    DefaultMutableTreeNode child = new DefaultMutableTreeNode(lowcaseName);

    if (nParent == null) {
      nParent = root;
    }

    // For a name already present, no node is inserted but the table entry is replaced by the new
    // object; the returned child is then not part of the tree.
    if (!(coHashtable.containsKey(lowcaseName)))
      // adds this node at the end of the parent's children
      treeModel.insertNodeInto(child, nParent, nParent.getChildCount());

    // make sure the user can see the lovely new node
    if (shouldBeVisible && !(coHashtable.containsKey(lowcaseName)))
      tree.scrollPathToVisible(new TreePath(child.getPath()));

    // insert this object into the (hash)table
    coHashtable.put(lowcaseName, co);

    return child;

  } // end addObject

  public void removeObject(ControlObject co) {
    System.out.println("remove object");
    // Acts only on the node last selected in the tree; when a branch node is selected, or nothing
    // is, nothing happens.
    if (selectedPolNode != null) {
      System.out.println("removing object");
      treeModel.removeNodeFromParent(selectedPolNode);
      tree.updateUI();
      System.out.println(selectedPolNode.toString());
      // The key is the node's text, which is the lowercased name it was added under.
      coHashtable.remove(selectedPolNode.toString());
      selectedPolNode = null;
      // reset fields of policyViewer
      policyViewer.clearFields();
    }
  } // end removeObject

  public JScrollPane getPane() {
    return scrollPane;
  }

  public ControlObject getSelectedCO() {
    return selectedCO;
  }

  final void doubleClick(int selRow, TreePath selPath) {
    int aPathCount = selPath.getPathCount();
    System.out.println("DoublClicked: " + selRow + " - " + selPath.getPathComponent(aPathCount - 1));
  } // end doubleClick

  public void valueChanged(TreeSelectionEvent valueChangedEvent) {
    System.out.println("Selected");
    // A null lead path means the selection was cleared, for example by removing the selected node.
    if (valueChangedEvent.getNewLeadSelectionPath() == null)
      return;
    // first check if we are using a node that has the ControlObject
    // name or one of the branch names
    DefaultMutableTreeNode thisTreeNode;

    thisTreeNode = (DefaultMutableTreeNode) valueChangedEvent.getPath().getLastPathComponent();

    // Branch nodes are children of the root; keeping selectedPolNode null protects them from
    // removeObject.
    if (thisTreeNode == root || thisTreeNode.getParent() == root) {
      // then assign the selectedPolicy as null, so the removeObject
      // method will do nothing
      selectedPolNode = null;
    }
    else
      selectedPolNode = thisTreeNode;

    System.out.println(valueChangedEvent.getPath().getLastPathComponent());

    // the lastPathComponent is a co_name: obtain the ControlObject for this
    // name and pass it to the policyViewer
    String selectedCO_name = new String(valueChangedEvent.getPath().getLastPathComponent().toString());
    selectedCO = (ControlObject) coHashtable.get(selectedCO_name);
    System.out.println("selectedCO: " + selectedCO);
    if (selectedCO != null) {
      if (selectedCO instanceof BasicPolControlObject) {
        policyViewer.selectedBCO((BasicPolControlObject) selectedCO);
      }
      else { // RoleControlObject
        // Anything that is not a BasicPolControlObject is cast to RoleControlObject; any other
        // type would throw ClassCastException.
        policyViewer.selectedRCO((RoleControlObject) selectedCO);
      }
    }
    else
      policyViewer.clearFields();
    return;
  } // end valueChanged

} // end of class PolicyNavigator
