/*
 * A Swing window authenticates a user through JAAS, then shows the items under a DirExplorerItem
 * root as a tree and runs the selected node's command with parameters the user types in, as that
 * user's Subject. The constructor builds the widgets and keeps the root. run() shows the window,
 * creates the tree model and starts a daemon thread that reads a pipe whose write end becomes the
 * command output stream. Logon builds the tree and attaches the selection listener. Execute and
 * Logout depend on that state.
 */
package SOMA.explorer;

import SOMA.security.auth.RoleSelectionDialog;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;
import java.security.PrivilegedAction;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.ChoiceCallback;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.TextOutputCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.auth.login.AccountExpiredException;
import javax.security.auth.login.CredentialExpiredException;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/** 
 *a minimalist GUI client for SOMA based on Java Swing graphic library.
 *  
 */
public class ExplorerThreadGUI extends javax.swing.JFrame implements Runnable{

    /**
     * Created only in run(), so run() must be called before logon, logout or any tree rebuild,
     * since all of these dereference it.
     */
    private DefaultTreeModel treeModel;
    /**
     * Kept as a field so that logout can remove the same instance that logon added.
     */
    private ExplorerTreeSelectionListener explorerTreeSelectionListener;
    
    // LoginContext used for authentication
    private LoginContext lc;
    // JAAS Subject for SOMA
    private Subject somaUser;
    // JAAS callback handler for authentication
    private SomaUserCallbackHandler somaUserCallbackHandler;
    
    /** JAAS Actions */    
    class TreePrivilegedAction implements PrivilegedAction {
	
	/**
	 * The ExplorerTreeNode constructor calls populate(), which builds child nodes that populate
	 * themselves in turn. Each call therefore rebuilds the whole node tree from the root item's
	 * current contents. reload() then tells the JTree to redraw it.
	 */
	public Object run() {
	    
	    treeModel.setRoot(new ExplorerTreeNode(root));
	    treeModel.reload();
	    return null;
	}
    };

    /** JAAS Actions */    
    class ExecutePrivilegedAction implements PrivilegedAction {
	
	String parameters;
	ExplorerTreeNode node;
	
	public ExecutePrivilegedAction(String parameters, ExplorerTreeNode node) {
	    this.parameters = parameters;
	    this.node = node;
	}
	
	public Object run() {
	    // Command output goes through the output thread to the text area. The tree is rebuilt
	    // afterwards so that changes made by the command show up.
	    node.execute(parameters, output);
	    treeModel.setRoot(new ExplorerTreeNode(root));
	    treeModel.reload();
	    return null;
	}
    };
        
    /**
     *  SOMA LoginContext JAAS callback class
     */
    class SomaUserCallbackHandler implements CallbackHandler{
	
	/**
	 * called whenever a LoginContext request is made.
	 * It calls appropriate actions based on callback's interface type.
	 */
	public void handle(Callback[] callbacks) throws IOException, UnsupportedCallbackException{
	    // Callbacks are handled in array order and each dialog is modal, so prompts appear one at
	    // a time. Throwing on an unknown callback stops the remaining ones and passes the
	    // exception back to LoginContext.login().
	    for (int i =0; i < callbacks.length; i++){
		
		if (callbacks[i] instanceof TextOutputCallback){
		    
		    TextOutputCallback cb = (TextOutputCallback)callbacks[i];
		    switch (cb.getMessageType()){
			case TextOutputCallback.ERROR:
			    JOptionPane.showMessageDialog(ExplorerThreadGUI.this, cb.getMessage(), "Error:", JOptionPane.ERROR_MESSAGE );
			    break;
			case TextOutputCallback.WARNING:
			    JOptionPane.showMessageDialog(ExplorerThreadGUI.this, cb.getMessage(), "Warning:", JOptionPane.WARNING_MESSAGE );
			    System.out.println("WARNING: " + cb.getMessage());
			    break;
			case TextOutputCallback.INFORMATION:
			    JOptionPane.showMessageDialog(ExplorerThreadGUI.this, cb.getMessage(), "Information:", JOptionPane.INFORMATION_MESSAGE );
			    break;
			default:
			    // A message type other than ERROR, WARNING or INFORMATION aborts the whole
			    // handle() call with this IOException.
			    throw new IOException("Unsupported message type: " + cb.getMessageType());
		    }
		} else if (callbacks[i]instanceof NameCallback){
		    NameCallback cb = (NameCallback)callbacks[i];
		    // showInputDialog returns null when the user cancels, and that null is passed to
		    // setName unchanged.
		    cb.setName(JOptionPane.showInputDialog( ExplorerThreadGUI.this, cb.getPrompt(), "SOMA Logon", JOptionPane.QUESTION_MESSAGE ));
		    
		} else if (callbacks[i] instanceof PasswordCallback){
		    PasswordCallback cb = (PasswordCallback)callbacks[i];
		    
		    String password = JOptionPane.showInputDialog( ExplorerThreadGUI.this, cb.getPrompt(), "SOMA Logon",JOptionPane.QUESTION_MESSAGE );
		    // Cancel yields null here. It is mapped to an empty string so that setPassword always
		    // receives an array. For example, cancelling gives a char array of length 0.
		    if (password == null){
			password = "";
		    }
		    
		    // PasswordCallback takes a char array, so the string is copied into one of exactly its
		    // length.
		    int len = password.length();
		    char chars[] = new char[len];
		    password.getChars(0, len, chars, 0);
		    
		    cb.setPassword( chars );
		} else if (callbacks[i] instanceof ChoiceCallback){
		    ChoiceCallback cb = (ChoiceCallback) callbacks[i];
		    
		    RoleSelectionDialog dlg = new RoleSelectionDialog(ExplorerThreadGUI.this, true, cb.getChoices());
		    dlg.show();
		    // The selected indexes are read only after show() returns.
		    cb.setSelectedIndexes(dlg.getindexes());
		} else {
		    // Any other callback type is rejected with UnsupportedCallbackException, which
		    // LoginContext receives.
		    throw new UnsupportedCallbackException(callbacks[i], "Unrecognized Callback");
		}
	    }
	}
    };

    /** Creates a new explorer window */
    public ExplorerThreadGUI(DirExplorerItem root){
	// pack() runs after initComponents() so the frame is sized from the widgets just added. root
	// is only stored here and is not used until the tree is first built.
	initComponents();
	pack();
	
	this.root = root;
    }
    
    private void initComponents() {
        
	setTitle("Soma");
	addWindowListener(new WindowAdapter() {
	    public void windowClosing(final WindowEvent evt) {
		exitForm(evt);
	    }
	});
	
	getContentPane().setLayout(new BorderLayout());
	
	/* menu bar */
	somaMenuBar = new JMenuBar();
	jMenu1 = new JMenu();
	jMenu1.setText("Soma");
	logonSomaMenu = new JMenuItem();
	logonSomaMenu.setText("Logon");
	logonSomaMenu.addActionListener(new ActionListener() {
	    public void actionPerformed(final ActionEvent evt) {
		logonSomaMenuActionPerformed(evt);
	    }
	});
	jMenu1.add(logonSomaMenu);
	logoutSomaMenu = new JMenuItem();
	// Logout starts disabled. Logon and logout each flip both menu items, so only one of the two
	// is enabled at a time.
	logoutSomaMenu.setEnabled(false);
	logoutSomaMenu.setText("Logout");
	logoutSomaMenu.addActionListener(new ActionListener() {
	    public void actionPerformed(final ActionEvent evt) {
		logoutSomaMenuActionPerformed(evt);
	    }
	});
	jMenu1.add(logoutSomaMenu);
	somaMenuBar.add(jMenu1);
	setJMenuBar(somaMenuBar);
	
	
	/* explorer tree (North) */
	explorerScrollPane = new JScrollPane();
	// A JTree built with no arguments shows Swing's sample model until run() installs treeModel.
	explorerTree = new JTree();
	explorerScrollPane.setViewportView(explorerTree);
	getContentPane().add(explorerScrollPane, BorderLayout.NORTH);
	
	/* output Panel(Center)*/
	
	outputScrollPane = new JScrollPane();
	outputTextArea = new JTextArea();
	outputScrollPane.setViewportView(outputTextArea);
	// Under BorderLayout the CENTER component takes all the space left by NORTH and SOUTH, so the
	// output area grows with the window.
	getContentPane().add(outputScrollPane, BorderLayout.CENTER);
	
	/* syntax panel (South) */
	
	syntaxPanel = new JPanel();
	syntaxPanel.setLayout(new BorderLayout());
	
	syntaxLabel = new JLabel();
	syntaxLabel.setText("Description:");
	syntaxPanel.add(syntaxLabel, BorderLayout.CENTER);
	
	executeButton = new JButton();
	executeButton.setText("Execute");
	executeButton.addActionListener(new ActionListener() {
	    public void actionPerformed(final ActionEvent evt) {
		executeButtonActionPerformed(evt);
	    }
	});
	syntaxPanel.add(executeButton, BorderLayout.EAST);
	getContentPane().add(syntaxPanel, BorderLayout.SOUTH);
	
    }
        
    /** 
     * scroll panes (tree and output)
     */
    private JScrollPane explorerScrollPane;
    private JScrollPane outputScrollPane;
    
    /** 
     * panels and components
     */
    private JPanel syntaxPanel;
    private JTree explorerTree;
    private JTextArea outputTextArea;
    private JLabel syntaxLabel;
    private JButton executeButton;
    
    /** 
     * menu 
     */
    private JMenuBar somaMenuBar;
    private JMenu jMenu1;
    private JMenuItem logonSomaMenu;
    private JMenuItem logoutSomaMenu;
        
    /**
     * The item that every tree rebuild wraps in a fresh ExplorerTreeNode.
     */
    private DirExplorerItem root;

    /** the commands' output, read by the output thread into the output area */
    private PrintStream output = System.out;
        
    /**
     * called whenever the tree selection changes.
     */
    class ExplorerTreeSelectionListener implements TreeSelectionListener{
	
	
	/**
	 * Attached only after logon, when the model's nodes are ExplorerTreeNode instances, which is
	 * what lets this cast succeed. The label shows the selected node's key followed by its syntax.
	 */
	public void valueChanged(final TreeSelectionEvent e){
	    ExplorerTreeNode currentLeaf = (ExplorerTreeNode)(e.getPath().getLastPathComponent());
	    syntaxLabel.setText("Description: " + currentLeaf.getKey() + " " + currentLeaf.getSyntax());
	    // Enables Execute for the new selection. Logout disables it again.
	    executeButton.setEnabled(true);
	}
    };
    
    /**
     * reads lines from the given reader, appends them to the output area
     * and scrolls the JScrollPane (outputScrollPane) to the last item.
     */
    static class OutputThread extends Thread{
	
		/**
		 * The read end of the pipe created in run().
		 */
		BufferedReader in;
		private final ExplorerThreadGUI gui;
		
		public OutputThread(ExplorerThreadGUI gui, BufferedReader in){
			super("OutputThread");
			this.gui = gui;
			this.in = in;
		}
		
		/**
		 * Reads until readLine returns null, which happens once the write end is closed. Each line
		 * is handed to the event dispatch thread through invokeLater because Swing components must
		 * be changed there. The queue runs tasks in order, so lines appear in the order they were
		 * written.
		 */
		public void run(){
			
			try{
				
			    while(true){
			    
			    	String line = in.readLine();
			    	// end of stream
			    	if (line == null){
			    		break;
			    	}
					// The anonymous Runnable can only capture a final variable, so the line is
					// copied into one.
					final String text = line;
					SwingUtilities.invokeLater(new Runnable(){
						public void run(){
							gui.outputTextArea.append(text+"\n");	
										
							// Setting the scrollbar to its maximum keeps the newest output in
							// view.
							int lastPos = gui.outputScrollPane.getVerticalScrollBar().getMaximum();
							gui.outputScrollPane.getVerticalScrollBar().setValue(lastPos);
						}
					});
			    }			
			}catch(IOException ioe){
				ioe.printStackTrace();	
			}
		} 	
	
    };
	
    
    /**
     * Returns early when nothing is selected, or when the selection is the plain "/" placeholder
     * root shown before logon and after logout.
     */
    private void executeButtonActionPerformed(final ActionEvent evt) {
	TreePath selectionPath = this.explorerTree.getSelectionPath();
	if (selectionPath == null || !(selectionPath.getLastPathComponent() instanceof ExplorerTreeNode)){
	    return;
	}
	ExplorerTreeNode currentNode = (ExplorerTreeNode)selectionPath.getLastPathComponent();
	// The dialog message shows the node's key and syntax. The title asks for the parameters.
	String syntaxString = JOptionPane.showInputDialog(this, 
							  currentNode.getKey() + " " + 
							  currentNode.getSyntax(),
							  "Enter Parameters for Command:", 
							  JOptionPane.QUESTION_MESSAGE);
	// Cancel returns null and stops here. An empty entry confirmed with OK is "" and still runs.
	// After that the node is executed and the tree reloaded, each inside Subject.doAs with the
	// logged-in subject.
	if (syntaxString == null){
	    return;
	}
	/* Execute the node on this running subject*/
	Subject.doAs(somaUser, new ExecutePrivilegedAction(syntaxString, currentNode));
	    
	/* Reload the tree */
	Subject.doAs(somaUser, new TreePrivilegedAction());
    }
	
    /**
     * If logout throws a LoginException, the trace is printed and the GUI is reset anyway.
     */
    private void logoutSomaMenuActionPerformed(final ActionEvent evt) {
	
	try { 
	    lc.logout();
	} catch (LoginException le1){
	    le1.printStackTrace();
	}
	
	// reset the state of the GUI
	treeModel.setRoot(new DefaultMutableTreeNode("/"));
	treeModel.reload();
	// With the listener removed, the placeholder root never reaches the ExplorerTreeNode cast in
	// valueChanged.
	explorerTree.removeTreeSelectionListener(explorerTreeSelectionListener);
	syntaxLabel.setText("Description:");
	logonSomaMenu.setEnabled(true);
	logoutSomaMenu.setEnabled(false);
	executeButton.setEnabled(false);
	
    }
	
    /**
     * Each logon creates a new Subject and LoginContext. The name "Soma" selects the login modules
     * from the JAAS configuration. If creation fails, the process exits.
     */
    private void logonSomaMenuActionPerformed(final ActionEvent evt) {
	int retry;
	
	/* create the empty subject and the callbackhandler */
	try{
	    somaUser = new Subject();
	    somaUserCallbackHandler = new SomaUserCallbackHandler();
	    
	    lc = new LoginContext("Soma", somaUser, somaUserCallbackHandler);
	} catch (LoginException le){
	    le.printStackTrace();
	    System.exit(-1);
	}
	
	// Only FailedLoginException lets the loop try again. An expired account, expired credentials
	// or any other exception exits with -1, and success breaks out with retry below 3. For
	// example, fail, fail, succeed leaves retry at 2 and the logon proceeds.
	for (retry = 0; retry < 3; retry++) {
	    try {
		// attempt authentication
		lc.login();
		
	        // authentication succeeded!!!
		break;
	    } catch (AccountExpiredException aee) {
		JOptionPane.showMessageDialog(this, "Your account has expired. Please notify your administrator.", "Login Failed", JOptionPane.WARNING_MESSAGE );
		System.exit(-1);
	    } catch (CredentialExpiredException cee) {
		JOptionPane.showMessageDialog(this, "Your credentials have expired.", "Login Failed", JOptionPane.WARNING_MESSAGE );
		System.exit(-1);
	    } catch (FailedLoginException fle) {
		JOptionPane.showMessageDialog(this, "Authentication Failed", "Login Failed", JOptionPane.WARNING_MESSAGE );
	    } catch (Exception e) {
		JOptionPane.showMessageDialog(this, "Unexpected Exception - unable to continue", "Login Failed", JOptionPane.WARNING_MESSAGE );
	        e.printStackTrace();
		System.exit(-1);
	    }
	}
	
	// did they fail three times?
	if (retry == 3) {
	    // retry reaches 3 only if all three attempts threw FailedLoginException.
	    JOptionPane.showMessageDialog(this, "Sorry", "Login Failed", JOptionPane.WARNING_MESSAGE );
		
	    System.exit(-1);
	}
        
	// doAs makes somaUser the Subject of the current access control context, which
	// ExplorerTreeNode.execute reads back with Subject.getSubject.
	Subject.doAs(somaUser, new TreePrivilegedAction());
	
	// A fresh listener is added per logon and removed at logout. Since Logon is disabled while
	// logged in, listeners do not pile up.
	explorerTreeSelectionListener = new ExplorerTreeSelectionListener();
	explorerTree.addTreeSelectionListener(explorerTreeSelectionListener);
	
	logonSomaMenu.setEnabled(false);
	logoutSomaMenu.setEnabled(true);
	
    }
    
    /**
     * Closing the window ends the whole JVM with status 0.
     */
    final void exitForm(final WindowEvent evt) {
	System.exit(0);
    }
    
    public void run(){
	
		
	setSize(600,600);
	show();
	treeModel = new DefaultTreeModel(new DefaultMutableTreeNode("/"));
	explorerTree.setModel(treeModel);
	// Single selection matches executeButtonActionPerformed, which reads only getSelectionPath().
	explorerTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
	
	DefaultTreeCellRenderer renderer =new DefaultTreeCellRenderer();
	explorerTree.setCellRenderer(renderer);
	
	try {
	    PipedOutputStream pipe = new PipedOutputStream();
	    // The PipedInputStream is connected to the pipe, and OutputThread turns it into lines.
	    OutputThread outputThread = new OutputThread(this, new BufferedReader(new InputStreamReader(new PipedInputStream(pipe))));
	    // As a daemon, the reader does not keep the JVM alive on its own.
	    outputThread.setDaemon(true);
	    outputThread.start();
	    // Autoflush is on, so each println reaches the reader straight away. If the pipe setup
	    // throws, output stays System.out.
	    output = new PrintStream(pipe, true);
	} catch (IOException e) {
	    e.printStackTrace();
	}
	
	
    }

    /**
     * JAAS action: executes a node, then reloads the tree
     */
    static class ExecuteAndRefreshAction implements PrivilegedAction{

	/**
	 * Holds the window whose subject and inner action classes run() uses.
	 */
	private final ExplorerThreadGUI gui;
	private final ExplorerTreeNode node;	
	private final String parameters;
	
	ExecuteAndRefreshAction(ExplorerThreadGUI gui, String parameters, 
	ExplorerTreeNode node){
		this.gui = gui;
		this.parameters = parameters;
		this.node = node;	
	}
	
	/**
	 * Runs the node's command, then a tree rebuild, each in its own nested Subject.doAs with the
	 * window's current somaUser. ExecutePrivilegedAction already rebuilds the tree itself, and
	 * TreePrivilegedAction rebuilds it once more.
	 */
	public Object run(){
		
			/* Execute the command */
			Subject.doAs(gui.somaUser, gui. new ExecutePrivilegedAction(parameters, node));
	    
			/* Reload the tree */
			Subject.doAs(gui.somaUser, gui. new TreePrivilegedAction());
			return null;
	}

    }

    /**
     * JAAS action: reloads the tree
     */
    static class RefreshTreeAction implements PrivilegedAction{

	private final ExplorerThreadGUI gui;
	
	RefreshTreeAction(ExplorerThreadGUI gui){
		this.gui = gui;
	}
	
	/**
	 * Rebuilds the tree from the root item inside Subject.doAs with the window's current somaUser.
	 */
	public Object run(){
		
		/* Reload the tree */
		Subject.doAs(gui.somaUser, gui.new TreePrivilegedAction());
		return null;
	}

    }
    
}
