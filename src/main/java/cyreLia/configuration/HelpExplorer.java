/*
 * Shows HTML help pages in a scrollable, read-only editor pane inside a frame. The constructor
 * only builds and places the window. display loads the given URL and then makes the frame visible,
 * and the nested HTMLPane handles link clicks by navigating within the same pane.
 */
package cyreLia.configuration;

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

/**
 * invokes a viewer for .html pages which can be accessed via URLs
 *
 * is quite flexible, home page can either be specified by a URL
 * object (most likely obtained through ClassLoader.getResource())
 * or a string. The latter will be interpreted relative to the
 * current working directory (system property "user.dir")
 */

public class HelpExplorer extends JFrame 
{
	private JScrollPane jsp;
	private JEditorPane jep;
	
	/**
	 * Replaced on each display call.
	 */
	private URL startPage;
	
	HelpExplorer (URL   startPage,
							 String iconPath,
					 JFrame owner)
	{
		super ("Configuration Manager Help...");
		this.startPage = startPage;
		
		// The icon is resolved by the system class loader, so iconPath is a classpath resource
		// path.
		setIconImage(getToolkit().getImage(ClassLoader.getSystemResource(iconPath)));
		
		jep = new HTMLPane (this);
		jsp = new JScrollPane(jep);
	
		// Read-only, because JEditorPane fires hyperlink events only when it is not editable.
		jep.setEditable(false);
		jsp.setPreferredSize(new Dimension(600, 400));
		getContentPane().add(jsp, BorderLayout.CENTER);
		pack();
		Dimension size = getPreferredSize ();
		setLocation (100, 100);
	}


	private void showHelpInfo (String url)
	{
		// Builds a file URL from the working directory, the platform separator and the relative
		// path; for example, "help/index.html" under /home/app gives
		// "file:/home/app/help/index.html".
		String fullUrl = new StringBuffer ("file:").
			append (System.getProperty ("user.dir")).
			append (System.getProperty ("file.separator")).
			append (url).
			toString ();

		try
		{
			jep.setPage(fullUrl);
		}
		catch (Exception	se) 
		{ 
			System.err.println(se); 
		}
	} 
	
	private void showHelpInfo (URL url)
	{
		try 
		{
			jep.setPage(url);
		}
		catch (Exception	se) 
		{ 
			System.err.println(se); 
			// A load failure is printed to standard error and also reported in a dialog that
			// carries the frame's title.
			JOptionPane.showMessageDialog(this, "Help page could not be loaded: " + se,
					getTitle(), JOptionPane.ERROR_MESSAGE);
		}
	} 
	

	void display(URL startPage)
	{
		this.startPage = startPage;
		showHelpInfo (this.startPage);
		setVisible(true);
	}


	
	private static class HTMLPane extends JEditorPane
	 																						implements HyperlinkListener 
	{
		private final HelpExplorer helpExplorer;
		
		HTMLPane (HelpExplorer helpExplorer)
		{
			this.helpExplorer = helpExplorer;
			addHyperlinkListener (this);
		}
		
		public void hyperlinkUpdate (HyperlinkEvent event)
		{
			// Only clicks act; hover enter and exit events are ignored.
			if(event.getEventType() ==	HyperlinkEvent.EventType.ACTIVATED)	 
			{	
				if (event instanceof HTMLFrameHyperlinkEvent) 
				{	
					HTMLFrameHyperlinkEvent frameEv = (HTMLFrameHyperlinkEvent) event;
					// Frame links are handed to the document, so only the targeted frame is
					// replaced rather than the whole page.
					HTMLDocument doc = (HTMLDocument) getDocument();
					doc.processHTMLFrameHyperlinkEvent (frameEv);
				} 
				else 
				{
					try
					{
						setPage (event.getURL ());
					}
					catch (Throwable t) 
					{
						t.printStackTrace ();
					}
				}
			}
		}
	}
}
