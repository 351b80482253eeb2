package SOMA.explorer;

import java.io.PrintStream;
import java.security.AccessControlContext;
import java.security.AccessController;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import javax.security.auth.Subject;
import javax.swing.tree.TreeNode;

/**
 * a node of the explorer tree.
 */
public class ExplorerTreeNode implements TreeNode, Enumeration {
    
    
    /**
     * creates a node under the given parent and populates it
     */
    public ExplorerTreeNode (TreeNode par, String k, ExplorerItem it){
	// par must be an ExplorerTreeNode or null. Any other TreeNode fails this cast.
	this.parent = (ExplorerTreeNode)par;
	this.key = k;
	this.item = it;
	
	// Population is eager and recursive, so building a node builds its whole subtree.
	populate();
    }
    
    /**
     * creates and populates the root node for the given item.
     * @param item the root item. Usually a DirExplorerItem.
     */
    public ExplorerTreeNode (ExplorerItem item){
	// The root has no parent and the key "/".
	this(null, "/", item);
    }
    
    /**
     * fill the children field of this node with one node
     * for each visible key of the item.
     */
    public void populate(){
	ExplorerItem it = null;
	String k = null;
	int num_items;
	
	// Only a DirExplorerItem has children. Any other item leaves sons empty.
	if (!getAllowsChildren()){
	    return;
	}
	
	num_items = ((DirExplorerItem)item).getItemNumber();
	
	for (int i= 0; i< num_items; i++){
	    k = (String)((DirExplorerItem)item).getKey(i);
	    it = ((DirExplorerItem)item).getItem(i);
	    // Navigation keys such as "cd" and ".." are kept out of the tree.
	    if (isGUIKey(k)){
		sons.add(new ExplorerTreeNode(this, k,it));
	    }
	    
	}
	
    }
    
    /**
     * returns the key associated to this particular item, null if it is empty.
     * @return the key string.
     */
    public String getKey(){
	return key;
    }
    
    /**
     * returns the syntax string associated to this particular item, null if it is empty.
     * @return the syntax string.
     */
    public String getSyntax(){
	return item.getSyntax();
    }
    
    
    // private per ExplorerItem
    private ExplorerTreeNode parent;
    private String key;
    private ExplorerItem item;
    private ArrayList sons = new ArrayList();
    
    // private useful
    private Iterator iter;
    
    /**
     * implements TreeNode interface
     */
    public TreeNode getChildAt(int i){
	return (TreeNode)sons.get(i);
    }
    
    public int getChildCount(){
	return sons.size();
    }
    
    public TreeNode getParent(){
	return parent;	
    }
    
    public int getIndex(TreeNode o){
	return sons.indexOf(o);
    }
    
    public boolean getAllowsChildren(){
	return item instanceof DirExplorerItem;
    }
    
    public boolean isLeaf(){
	// A directory with no visible children is shown as a leaf.
	return sons.isEmpty();
    }
    
    public Enumeration children(){
	// The node hands out its own iterator as the enumeration, so calling children() again restarts
	// any enumeration still in progress.
	iter = sons.iterator();
	return this;
    }
    
    /**
     * implements enumeration interface 
     */
    
    public boolean hasMoreElements(){
	return iter.hasNext();
    }
    
    public Object nextElement(){
	return iter.next();
    }
    
    private boolean isGUIKey(String k){
	boolean bIsGUIKey = false;
	bIsGUIKey =  bIsGUIKey || k.equals("/");
	bIsGUIKey =  bIsGUIKey || k.equals("cd");
	bIsGUIKey =  bIsGUIKey || k.equals("exit");
	bIsGUIKey =  bIsGUIKey || k.equals("..");
	bIsGUIKey =  bIsGUIKey || k.equals("end");
	
	return !bIsGUIKey;
    }
    
    /**
     * executes the entire <key>|<params> combination
     * or if the node has no fathers only the params
     */
    public void execute(String params, PrintStream out){
	
	/* 
	 * print current subject principals. 
	 * debug
	 */
	AccessControlContext context = AccessController.getContext();
	// Returns the subject only inside Subject.doAs, and every caller in this explorer runs it
	// there.
	Subject currentUser = Subject.getSubject(context);
	
	System.out.println("Principals :" + currentUser.getPrincipals());
	
	// A child node runs through its parent directory as "key params". For example, key "ls" with
	// params "-l" becomes "ls -l". The root node passes only the params to its own directory.
	if (parent!=null){
	    ((DirExplorerItem)parent.item).Execute(key+" "+params, out);
	}else{
	    ((DirExplorerItem)item).Execute(params, out);		
	}
	
    }
    
    public String toString(){
	return key;
    }
}
