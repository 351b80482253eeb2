/*
 * Shows HTML help pages in a read-only, scrollable editor pane and follows clicked links inside
 * the same pane. The constructor builds and sizes the window but loads no page. display stores the
 * given page, loads it, then shows the window. The nested pane handles link activations: links
 * inside HTML frames go to the HTML document, other links are loaded with setPage, and load
 * failures are printed rather than thrown.
 */
package cyreLia.mainConsole;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;

/**************************************************************************/

	public class HelpExplorer extends JFrame
{
	private JScrollPane jsp;
	private JEditorPane jep;
	/**
	 * Set by the constructor and replaced on every display call, which is the only place it is
	 * loaded from.
	 */
	private URL startPage;

	/**************************************************************************/

	private static class HTMLPane extends JEditorPane implements HyperlinkListener
	{

		private final HelpExplorer explorer;

		/**************************************************************************/
	
		HTMLPane(HelpExplorer explorer) {
			this.explorer = explorer;
			// set up hyperlink handler
			addHyperlinkListener(this);
		}

		/**************************************************************************/
	
		// hyperlink listener interface methods
		public void hyperlinkUpdate(HyperlinkEvent e) {
			// only listen for hyperlink activations
			if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
				// Frame links are routed to the document so that only the target frame changes,
				// not the whole pane.
				if (e instanceof HTMLFrameHyperlinkEvent) {
					HTMLFrameHyperlinkEvent he = (HTMLFrameHyperlinkEvent)e;
					((HTMLDocument)getDocument()).processHTMLFrameHyperlinkEvent(he);
				} else {
					try {
						setPage(e.getURL());
					} catch (Throwable t) {
						// A failed link load leaves the current page showing, and no dialog is
						// raised here, unlike showHelpInfo(URL).
						t.printStackTrace();
					}
				}
			}
		}

		/**************************************************************************/
	
	}

	/**************************************************************************/

	HelpExplorer(URL file, String icon, JFrame firstFrame)
	{
		super("Ponder Management Toolkit Help...");
		startPage = file;
		setIconImage(getToolkit().getImage(ClassLoader.getSystemResource(icon)));
		
		jep = new HTMLPane(this);
		jsp = new JScrollPane(jep);
		jep.setEditable(false);
		
		// pack() sizes the frame from this preferred size, giving 600 by 400 plus the frame
		// decorations.
		jsp.setPreferredSize(new Dimension(600, 400));	
		getContentPane().add( jsp, BorderLayout.CENTER );

		pack();
		getPreferredSize();
		setLocation(100,100);
	}

	/**************************************************************************/

	private void showHelpInfo(String doc) {
		String fileSeparator = System.getProperty("file.separator");
		String currentWorkingDir = System.getProperty("user.dir");
		// For doc "help.html" and working directory "/opt/app" this gives
		// "file:/opt/app/help.html".
		String helpFile = "file:"+currentWorkingDir+fileSeparator+doc;
		try {
			jep.setPage(helpFile);
		} catch (Exception e) {
			System.err.println(e);
		}
	}

	/**************************************************************************/

	private void showHelpInfo(URL file) {
		try {
			jep.setPage(file);
		} catch (Exception e) {
			System.err.println(e);
			JOptionPane.showMessageDialog(this, "Help page could not be loaded: " + e,
					getTitle(), JOptionPane.ERROR_MESSAGE);
		}
	}

	/**************************************************************************/
	
	void display( URL file )
	{
		startPage = file;
		// The window is shown even if loading fails, after the error dialog is closed.
		showHelpInfo(startPage);
		setVisible( true );
	}

	/**************************************************************************/

}
/**************************************************************************/
/**************************************************************************/
