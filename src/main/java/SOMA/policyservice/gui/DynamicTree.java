package SOMA.policyservice.gui;

import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import cyreLia.compiler.codeGen.policyObjects.BasicPolicy;

/** Albero delle politiche, raggruppate per tipo sotto la radice */
public class DynamicTree extends JPanel {
    protected DefaultMutableTreeNode rootNode;
    protected DefaultTreeModel treeModel;
    public JTree tree;

    public DynamicTree(String rootName) {
	super(new GridLayout(1, 0));
	rootNode = new DefaultMutableTreeNode(rootName);
	treeModel = new DefaultTreeModel(rootNode);
	tree = new JTree(treeModel);
	tree.setShowsRootHandles(true);
	add(tree);
    }

    /** toglie tutti i nodi tranne la radice */
    public void clear() {
	rootNode.removeAllChildren();
	treeModel.reload();
    }

    /** aggiunge la politica, mostrata col suo nome, sotto il nodo del suo tipo, creato se manca */
    public void addPolicy(String kind, BasicPolicy policy) {
	DefaultMutableTreeNode kindNode = null;
	for (int i = 0; i < rootNode.getChildCount() && kindNode == null; i++) {
	    DefaultMutableTreeNode n = (DefaultMutableTreeNode) rootNode.getChildAt(i);
	    if (kind.equals(n.getUserObject())) kindNode = n;
	}
	if (kindNode == null) kindNode = addObject(null, kind, true);
	addObject(kindNode, new DefaultMutableTreeNode(policy) { public String toString() { return policy.getName(); } }, true);
    }

    /** aggiunge un nodo sotto il genitore (null: la radice) e, se richiesto, lo rende visibile */
    public DefaultMutableTreeNode addObject(DefaultMutableTreeNode parent, Object child, boolean shouldBeVisible) {
	DefaultMutableTreeNode childNode = (child instanceof DefaultMutableTreeNode)
	    ? (DefaultMutableTreeNode) child : new DefaultMutableTreeNode(child);
	if (parent == null) parent = rootNode;
	treeModel.insertNodeInto(childNode, parent, parent.getChildCount());
	if (shouldBeVisible) tree.scrollPathToVisible(new TreePath(childNode.getPath()));
	return childNode;
    }
}
