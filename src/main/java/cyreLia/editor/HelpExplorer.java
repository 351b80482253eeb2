/*
 * A small help browser window that shows HTML pages in a read-only editor pane inside a scroll
 * pane. The constructor builds and sizes the frame and asks the owning TextFrame where to place
 * it. display records the given URL as the start page, loads it and then makes the window visible.
 * The nested pane listens to its own hyperlink events, so clicked links are followed inside the
 * same window.
 */
package cyreLia.editor;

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

/** A simple HTML based help browser */

public class HelpExplorer extends JFrame{
    private JScrollPane jsp;
    private JEditorPane jep;
    private URL startPage;
    
    HelpExplorer(URL start, String iconPath, TextFrame owner){
    	super("PonderEditor Help...");
	    startPage = start;
	    // The icon is looked up through the system class loader, so iconPath is a classpath
	    // resource path.
	    setIconImage(getToolkit().getImage(ClassLoader.getSystemResource(iconPath)));
	    jep = new HTMLPane(this);
	    jsp = new JScrollPane(jep);
	    jep.setEditable(false);
	    jsp.setPreferredSize(new Dimension(550, 400));
	    getContentPane().add(jsp,BorderLayout.CENTER);
	    pack();
	    // Placement is left to the owner, which is given the frame's preferred size.
	    setLocation(owner.getPlace(getPreferredSize()));
    }

    private void showHelpInfo(String helpFile){
    	String slashEtc = "file:" + System.getProperty("user.dir") +
                System.getProperty("file.separator");
    	try {
    		jep.setPage(slashEtc+helpFile);
    	} catch (Exception uhe) {
    		System.err.println(uhe);
        }
    }

    private void showHelpInfo(URL helpFileURL){
		try {
			jep.setPage(helpFileURL);
		} catch (Exception uhe) {
			System.err.println(uhe);
			// A failed load is printed and also reported in a dialog titled with the frame's
			// title.
			JOptionPane.showMessageDialog(this, "Help page could not be loaded: " + uhe,
					getTitle(), JOptionPane.ERROR_MESSAGE);
        }
    }
    
    void display(URL url){
    	startPage = url;
		showHelpInfo(startPage);
		setVisible(true);
    }
    
    private static class HTMLPane extends JEditorPane implements HyperlinkListener{
    	private final HelpExplorer owner;

    	HTMLPane(HelpExplorer jep){
    		super();
    		owner = jep;
	        addHyperlinkListener(this);
	    }

    	public void hyperlinkUpdate(HyperlinkEvent linkEvent){
	        if (linkEvent.getEventType() == HyperlinkEvent.EventType.ACTIVATED){
	            // A link aimed at a frame in a frameset is handled by the HTML document, which
	            // updates only that frame instead of replacing the whole page.
	            if (linkEvent instanceof HTMLFrameHyperlinkEvent) {
	                HTMLFrameHyperlinkEvent  evt = (HTMLFrameHyperlinkEvent)linkEvent;
	                HTMLDocument doc = (HTMLDocument)getDocument();
	                doc.processHTMLFrameHyperlinkEvent(evt);
	            } else {
	                try
	                {
	                    setPage(linkEvent.getURL());
	                }catch (Throwable t){
	                    t.printStackTrace();
	                }
	            }
	        }
	    }
    }
}
