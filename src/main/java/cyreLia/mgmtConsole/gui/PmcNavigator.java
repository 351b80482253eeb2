/*
 * Keeps a tree of PMCs for the management view: each PMC node sits under the root and gets two
 * folder children, obligations at index 0 and refrains at index 1, into which policies are placed.
 * Two hashtables map node labels to the PonderMC or policy info behind them, since the tree nodes
 * hold only labels. Tree selection sets selectedPMCnode, selectedPMC and selectedPolicy and
 * forwards them to PmcView. Adding, clearing and listing policies all work on the selected PMC
 * node, so a PMC must be added and selected first.
 */
package cyreLia.mgmtConsole.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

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

import quaviLin.ponderMC.PonderMC;

import cyreLia.utilities.policy.BasicPolicyInfo;
import cyreLia.utilities.policy.ObligInfo;
import cyreLia.utilities.policy.RefrainInfo;

public  class PmcNavigator implements TreeSelectionListener{
    JTree tree;
	private JScrollPane scrollPane;
	private PmcView pmcViewer;

	private DefaultMutableTreeNode root = null;
	private DefaultMutableTreeNode selectedPMCnode;
	private DefaultTreeCellRenderer renderer = null;
	private DefaultTreeModel treeModel ;

	/**
	 * Maps each PMC node label to its PonderMC; filled by addPmcObject and read on selection and
	 * by addObject when checking for a label already in use.
	 */
	private Hashtable pmcHashtable;
	/**
	 * Maps policy node labels of the form pmcName_policyName to their ObligInfo or RefrainInfo,
	 * read on selection and when building policy rows.
	 */
	private Hashtable policyHashtable;

	private PonderMC selectedPMC;
	private BasicPolicyInfo selectedPolicy;

	public PmcNavigator(PmcView pmcViewer) {
		this.pmcViewer = pmcViewer;
		//Create a tree that allows one selection at a time.
		root = new DefaultMutableTreeNode("No PMC");
		treeModel = new DefaultTreeModel(root);
		tree = new JTree(treeModel);
	    	tree.getSelectionModel().setSelectionMode
				(TreeSelectionModel.SINGLE_TREE_SELECTION);

		// Hide the root handles but show the root node itself
		tree.setShowsRootHandles(false);
		// The root stays visible so its label reads No PMC until the first PMC is added and
		// Selected PMCs afterwards.
		tree.setRootVisible(true);

		//Custom icons for the root nodes
		renderer = new DefaultTreeCellRenderer();
        renderer.setClosedIcon(new ImageIcon(ClassLoader.getSystemResource("resources/cyreLia/mgmtConsole/images/folderbox.gif")));
        renderer.setLeafIcon(new ImageIcon(ClassLoader.getSystemResource("resources/cyreLia/mgmtConsole/images/oco.gif")));
		tree.setCellRenderer(renderer);

		//Listen for when the selection changes.
		scrollPane =  new JScrollPane(tree);
	    tree.addTreeSelectionListener(this);
	    tree.addMouseListener(new MouseAdapter() {
	    	public void mouseClicked(MouseEvent e) {
	    		int selRow = tree.getRowForLocation(e.getX(), e.getY());
		    	TreePath selPath = tree.getPathForLocation(e.getX(), e.getY());
		    	// Row 0 is the root, so double clicks on it are ignored, as are clicks outside any
		    	// row (-1).
		    	if(selRow != -1 && selRow!=0) {
		    		if(e.getClickCount() == 2) {
		    			doubleClick(selRow, selPath);
		    		}
		    	}
	    	}
	    });


		pmcHashtable = new Hashtable();
		policyHashtable = new Hashtable();

		selectedPMC = null;
		selectedPMCnode = null;


	}

	/**
	 * Empties the tree and both tables, and resets the selected PMC, node and policy fields.
	 */
	public void clear() {
		selectedPMC = null;
		selectedPMCnode = null;
		selectedPolicy = null;
		// Selection fields are reset together with the tree so no removed node or object stays
		// selected.
		root.removeAllChildren();
		root.setUserObject("No PMC");
		tree.updateUI();
		pmcHashtable = new Hashtable();
		policyHashtable = new Hashtable();
	}

	public void clearObligs() {
		System.out.println("clearObligs");
		if(selectedPMCnode == null) return;
		// Child 0 of a PMC node is the obligation folder inserted by addPmcObject; each of its
		// child labels is a policyHashtable key, so those entries are dropped before the nodes.
		DefaultMutableTreeNode obligParent = (DefaultMutableTreeNode)selectedPMCnode.getChildAt(0);
		Enumeration enumeration = obligParent.children();
		while(enumeration.hasMoreElements()) {
			String key = enumeration.nextElement().toString();
			policyHashtable.remove(key);
		}
		obligParent.removeAllChildren();
		tree.updateUI();
	}

	public void clearRefrains() {
		System.out.println("clearRefrains");
		if(selectedPMCnode == null) return;
		// Same as clearObligs but for child 1, the refrain folder.
		DefaultMutableTreeNode refrainParent = (DefaultMutableTreeNode)selectedPMCnode.getChildAt(1);
		Enumeration enumeration = refrainParent.children();
		while(enumeration.hasMoreElements()) {
			String key = enumeration.nextElement().toString();
			policyHashtable.remove(key);
		}
		refrainParent.removeAllChildren();
		tree.updateUI();
	}

	public DefaultMutableTreeNode addPmcObject(PonderMC pmcObject, String parentString) {
        System.out.println("PmcNavigator::addObject: "+ parentString);
        DefaultMutableTreeNode parentNode = null;
		root.setUserObject("Selected PMCs");
		String key = parentString;

		// The node label is parentString, which is also the pmcHashtable key, so selecting this
		// node later finds this PonderMC.
		parentNode = addObject(root, pmcObject, parentString, true);


	tree.updateUI();
	DefaultMutableTreeNode obligParent = new DefaultMutableTreeNode("No Obligations");
	DefaultMutableTreeNode refrainParent = new DefaultMutableTreeNode("No Refrains");
	// Obligations go in first and refrains second, giving the child indexes 0 and 1 the rest of
	// the class reads; their placeholder labels are renamed when the first policy of each kind
	// arrives.
	treeModel.insertNodeInto(obligParent, parentNode, parentNode.getChildCount());
	treeModel.insertNodeInto(refrainParent, parentNode, parentNode.getChildCount());
	tree.scrollPathToVisible(new TreePath(obligParent.getPath()));
	tree.scrollPathToVisible(new TreePath(refrainParent.getPath()));
	tree.updateUI();
	// An existing key keeps its first PonderMC; a later add under the same label does not replace
	// it.
	if(!pmcHashtable.containsKey(key)) pmcHashtable.put(key,pmcObject);
	return parentNode;
	}

	public DefaultMutableTreeNode addPolicyObject(BasicPolicyInfo policyInfo, String policyName) {
        System.out.println("PmcNavigator::addPolicyObject: "+ policyName);

        DefaultMutableTreeNode parentNode = null;
		String pmcName=null;

		// policies are keyed by the name of the selected PMC
		if(selectedPMC==null) {
		    System.out.println("PmcNavigator::addPolicyObject: Select a PMC first");
		    return null;
		} else {
	    	try {
	    		String pmcId = selectedPMC.getID();
	    	// Keeps only the part after the last slash, so ID a/b/pmc1 gives pmc1; with no slash
	    	// lastIndexOf returns -1 and the whole ID is kept.
	    	pmcName = pmcId.substring(pmcId.lastIndexOf("/")+1);

	        	} catch (RemoteException ex) {
        			ex.printStackTrace();
        			return null;
	        	}

		}
		// PMC pmc1 and policy p1 give key pmc1_p1, used both as node label and as policyHashtable
		// key.
		String key = pmcName + "_" + policyName;
		// Stays the root for a policy that is neither ObligInfo nor RefrainInfo, so such a policy
		// goes directly under the root and is not recorded in policyHashtable.
		DefaultMutableTreeNode oblig = root;



		if (policyInfo instanceof ObligInfo) {
			// Add this to the Selected PMC-not to the root
			if(selectedPMCnode==null) {
			    System.out.println("PmcNavigator::addPolicyObject: Select a PMC first");
			    return null;
			} else {
				// The policy goes under the selected PMC's obligation folder, whose placeholder
				// label is replaced.
				oblig = (DefaultMutableTreeNode)selectedPMCnode.getChildAt(0);
				oblig.setUserObject("Obligations");
				System.out.println(">>key= " + key);
				if(!policyHashtable.containsKey(key)) policyHashtable.put(key, policyInfo);
			}
		}
		else if (policyInfo instanceof RefrainInfo) {
			// Add this to the Selected PMC-not to the root

			if(selectedPMCnode==null) {
			    System.out.println("PmcNavigator::addPolicyObject: Select a PMC first");
			    return null;
			} else {
				// Refrains go under child 1, the refrain folder of the selected PMC.
				oblig = (DefaultMutableTreeNode)selectedPMCnode.getChildAt(1);
				oblig.setUserObject("Refrains");
				if(!policyHashtable.containsKey(key)) policyHashtable.put(key, policyInfo);
			}
		}


		parentNode = addObject(oblig, policyInfo, key, true);


	return parentNode;
	}


    	/**
    	 * The node holds only the label, not the child object; a label already used as a PMC key
    	 * or by a sibling under parent is not inserted, and the new node is returned detached from
    	 * the tree.
    	 */
    	public DefaultMutableTreeNode addObject(DefaultMutableTreeNode parent, Object child, String label, boolean shouldBeVisible) {
        	DefaultMutableTreeNode childNode = new DefaultMutableTreeNode(label);

  	    	// A null parent falls back to the root.
  	    	if (parent == null) {
        			parent = root;

        	}

        	// Add it to the parent node
        	boolean present = pmcHashtable.containsKey(label) || hasChildLabel(parent, label);
        	if(!present) treeModel.insertNodeInto(childNode, parent, parent.getChildCount());
			// Make sure the user can see the new element, unless this is part of a
     		// large set of updates.
        		if (shouldBeVisible && !present) {
           		tree.scrollPathToVisible(new TreePath(childNode.getPath()));
        		}
		return childNode;
    	}

    private boolean hasChildLabel(DefaultMutableTreeNode parent, String label) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            // Compares against each child's toString, which for these nodes is their label.
            if (label.equals(parent.getChildAt(i).toString())) return true;
        }
        return false;
    }

    public JScrollPane getPane() {
	return scrollPane;
    }

	public PonderMC getSelectedPMC() { return selectedPMC; }

    //Reports the double-clicked row and node
	final void doubleClick(int selRow, TreePath selPath) {
	    int position =selPath.getPathCount();
	    Object element = selPath.getPathComponent(position-1);

	    System.out.println("DoubleClicked: "+selRow+" - "+ element);

	}//doubleClick


    public void valueChanged(TreeSelectionEvent e) {
System.out.println("Selected");

			// A null lead path means the selection was cleared; the earlier selection fields are
			// kept.
			if(e.getNewLeadSelectionPath()==null) {

			    return;
			}

			DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode)e.getPath().getLastPathComponent();
			//Check the parent node
			if(selectedNode.getParent()==root) {
			    selectedPMCnode = selectedNode;
			} else {
			    selectedPMCnode = null;
			}

			System.out.println("selectedNode: "+e.getPath().getLastPathComponent());

			String sel = new String(e.getPath().getLastPathComponent().toString());

			// The same label is looked up in both tables: a PMC label finds its PonderMC, a
			// pmcName_policyName label finds its policy, and the table without the label yields
			// null.
			selectedPMC = (PonderMC)pmcHashtable.get(sel);
			selectedPolicy = (BasicPolicyInfo)policyHashtable.get(sel);


			System.out.println("selectedPMC: "+ selectedPMC);
			System.out.println("selectedPolicy: "+ selectedPolicy);

			// The view is told about a PMC only when a PMC node is selected, and about a policy
			// only when the label matched one.
			if(selectedPMCnode!=null) {
			pmcViewer.selectedPMC(selectedPMC);
		}

		if(selectedPolicy!=null) pmcViewer.selectedPolicy(selectedPolicy);

	}

	public Vector getObligsForPmc() {
		Vector pInfo = new Vector();
		// Requires selectedPMCnode to be set; builds one row per obligation child, element 0 being
		// domain/name and element 1 the status.
		DefaultMutableTreeNode oblig = (DefaultMutableTreeNode)selectedPMCnode.getChildAt(0);
		int x = oblig.getChildCount();

		for(int i=0;i<x;i++) {
			ObligInfo policyInfo = (ObligInfo)policyHashtable.get(oblig.getChildAt(i).toString());
			Vector poInfo = new Vector();
			poInfo.add(0,policyInfo.getDomain() + "/" + policyInfo.getName());
			poInfo.add(1,policyInfo.getStatus());
			pInfo.add(i, poInfo);


		}
		return pInfo;
	}

	public Vector getRefrainsForPmc() {
		Vector pInfo = new Vector();

		// Same rows as getObligsForPmc, taken from the refrain folder at child 1.
		DefaultMutableTreeNode oblig = (DefaultMutableTreeNode)selectedPMCnode.getChildAt(1);
		int x = oblig.getChildCount();

		for(int i=0;i<x;i++) {
			RefrainInfo policyInfo = (RefrainInfo)policyHashtable.get(oblig.getChildAt(i).toString());
			Vector poInfo = new Vector();
			poInfo.add(0,policyInfo.getDomain() + "/" + policyInfo.getName());
			poInfo.add(1,policyInfo.getStatus());
			pInfo.add(i, poInfo);

		}
		return pInfo;
	}


}
