package quaviLin.eventService.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

public class EventsNavigator
{
 /**
  * Define the top of the file hierarchy of the navigator.
  */
  public File rootDir = null;

 /**
  * The elected current directory.
  */
  public File curFile = null;

 /**
  * Temp holder for files.
  */
  public File[] allFiles = null;

 /**
  * Tree component displaying the hierarchy.
  */
  public JTree tree;
 
 /**
  * Scrolling pane component.
  */
  private JScrollPane scrollPane;

 /**
  * The main window that this was created from.
  */
  private MainWindow mainBrowser;

  private DefaultMutableTreeNode root = null;

  private DefaultMutableTreeNode node = null;

  private DefaultTreeCellRenderer renderer = null;

 /**
  * Constructor: Container for the tree display.
  * @param mc Reference to the window that created it.
  */
  public EventsNavigator(MainWindow mc)
  {
    mainBrowser = mc;

    // clear() restores this label.
    root = new DefaultMutableTreeNode("No Events");
    tree = new JTree(root);
    tree.setRootVisible(true);

    renderer = new DefaultTreeCellRenderer();
    // ImageIcon(String) reads a file path, so this image is found relative to the working
    // directory.
    renderer.setLeafIcon(new ImageIcon("quaviLin/eventService/gui/images/folderbox.gif"));
    tree.setCellRenderer(renderer);

    scrollPane = new JScrollPane(tree);

	// Mouse listener for double-clicks on rows below the root.
    tree.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e)
      {
        // getRowForLocation returns -1 when the click misses every row.
        int selRow = tree.getRowForLocation(e.getX(), e.getY());
	  	TreePath selPath = tree.getPathForLocation(e.getX(), e.getY());

	      if (selRow != -1)
	      {
	        // Row 0 is the visible root, and clicks on it are ignored.
	        if (selRow == 0)
	          return;

	        // Only double-clicks are passed on, with both the row index and the path.
	        if (e.getClickCount() == 2) //Double click
          doubleClick(selRow, selPath);
	      }
      }
    });
  }

 /**
  * Set the root of the tree to the given directory.
  * @param filePackage The root directory.
  */
  public void setRoot(File filePackage)
  {
    // A null directory is ignored and the current tree is kept.
    if (filePackage == null)
      return;
 
    rootDir = filePackage;
    // Old children are removed, and the root shows only the directory's name, not its full path.
    root.removeAllChildren();
    root.setUserObject(filePackage.getName());
    // updateUI redraws the tree so the renamed root and the removed children show.
    tree.updateUI();
 
  }
 
 
 
 /**
  * Clears the tree.
  */
  public void clear()
  {
    // Resets the files and the root label to the state set up by the constructor.
    curFile = null;
    rootDir = null;
    root.removeAllChildren();
    root.setUserObject("No Events");
    tree.updateUI();
  }

 /**
  * Called when the mouse button is double-clicked.
  * @param i The row of the double-click.
  * @param selPath Path of the selected node within the tree.
  */
  final void doubleClick(int i, TreePath selPath)
  {
  }

 /**
  * Returns the scrollPane object.
  * @return JScrollPane object containing the tree structure.
  */
  public JScrollPane getPane()
  {
    return scrollPane;
  }
}
