/*
 * An AWT applet, also runnable as a standalone window through main, that lets a user open and
 * close a connection to an event dispatcher, move it out and back in, dispatch events, and
 * subscribe or unsubscribe event profiles typed into one text field. Button presses reach
 * handleEvent, which swaps '|' and '#' for the record and field separator characters before
 * parsing the text into a JEDIEvent or EventProfile. While connected, a background thread running
 * run() takes events from the connection and appends them to the text area, reversing that
 * character swap. The connected flag is shared by the UI handler and that thread, and init must
 * run before any button is handled because it creates conn and every widget.
 */
package welletor.jedi.tools;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Event;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.TextField;

import welletor.jedi.ConnectionToED;
import welletor.jedi.RMIConnectionToED;
import welletor.jedi.util.EventProfile;
import welletor.jedi.util.JEDIEvent;
import welletor.jedi.util.JEDIRecord;

/**
 * An RMIShell is an applet interface which allows the programmer 
 * to interact with an Event Dispatcher through an RMI connection.
 */
public class RMIShell extends Applet implements Runnable {
	/**
	 * Host and port are only stored here and handed to RMIConnectionToED in init; main passes
	 * "localhost" and -1 when no arguments are given.
	 */
	private String connectionToHost;
	private int connectionToPort;
    // applet window stuff
    Thread thread;
    TextField  tfEvent;
    Checkbox cbStoreJE;
    TextField  tfHost, tfID, tfPort;
    TextArea   ta;
    Button     connectB, MoveInB, MoveOutB, dispatchB, subscribeB, unsubscribeB;
    Label      presL, hmL, idL, pmL;
    // jedi stuff
    ConnectionToED conn;
    String identifier;
    /**
     * Set true after a successful open or moveIn and false on disconnect or moveOut; run() pulls
     * events only while it is true.
     */
    private boolean connected = false;

		    /**
		     * Creates an RMIShell.
			 * @param serverName the address of the server to connect to
			 * @param portNumber the port where the server is listening to
		     */
		public RMIShell(String serverName, int portNumber) {
			super();
			this.connectionToHost = serverName;
			this.connectionToPort = portNumber;
		}

		public static void main(String[] args) {
			ClosingFrame wnd = new ClosingFrame("JEDI RMIShell");
			RMIShell ges=null;
			// Accepts either no arguments or exactly four in the order -host X -port N, so "-host
			// h -port 1099" gives host "h" and port 1099; a non-numeric port makes parseInt throw.
			if (args.length == 0) 
				ges = new RMIShell("localhost", -1);
			else if ((args.length != 4) || (!args[0].equals("-host")) || (!args[2].equals("-port"))) {
				System.err.println("USAGE: java welletor.jedi.tools.RMIShell [-host <address> -port <port number>]");
				System.exit(-1);
			}
			else 
				ges = new RMIShell(args[1], Integer.parseInt(args[3]));
			// Outside a browser nothing calls the applet life cycle, so init and start are called
			// by hand before the applet is put in the frame.
			ges.init();
			ges.start();

			wnd.add("Center", ges);
			wnd.resize(449, 300);
			wnd.show();
			wnd.repaint();
			// The second resize after show changes the frame size once more while it is visible,
			// which makes AWT lay out its components again.
			wnd.resize(450, 300);
		}

	    /**
	     * Receives events from the connection and appends them to the text area.
	     */
	public void run(){
		// Numbering restarts at 1 for every new reader thread, since a thread is created on each
		// connect or move in.
		int i=0;
		while(true){
			if(connected){
				// Only the first character of each separator is mapped, the inverse of the swap in
				// handleEvent, so a line shown here can be pasted back into the event field.
				String tmp=conn.getEvent().toString();
				tmp = tmp.replace(JEDIRecord.RECORD_SEPARATOR.charAt(0),'|');
				tmp = tmp.replace(JEDIRecord.FIELD_SEPARATOR.charAt(0),'#');
				ta.appendText(++i + ": " + tmp + "\n");
			}
		}
	}

	public void init() {
		// The connection is only built here; it is opened on Connect, which also stores the
		// identifier that open returns.
		conn = new RMIConnectionToED(connectionToHost, connectionToPort);

		setBackground(Color.lightGray);
		GridBagLayout gr = new GridBagLayout();
		GridBagConstraints gc = new GridBagConstraints();
		setLayout(gr);
		// One GridBagConstraints is reused for every widget, so each block below resets every
		// constraint it relies on; the grid has four columns and six rows.
		gc.insets = new Insets(2, 2, 2, 2);

		connectB = new Button("   Connect   ");
		connectB.setBackground(Color.gray);
		connectB.setForeground(Color.black);
		gc.gridx = 0; gc.gridy = 0;
		gc.gridwidth = 2;gc.weightx = 0.0; gc.weighty = 0.0;
		gc.fill = GridBagConstraints.BOTH;
		gc.anchor = GridBagConstraints.CENTER;
		gr.setConstraints(connectB, gc);
		add(connectB);
		
		subscribeB = new Button(" Subscribe ");
		gc.gridx = 2; gc.gridy = 0;
		gc.gridwidth = 1;gc.weightx = 0.0; gc.weighty = 0.0;
		gc.fill = GridBagConstraints.BOTH;
		gc.anchor = GridBagConstraints.NORTHEAST;
		gr.setConstraints(subscribeB, gc);
		add(subscribeB);
		
		unsubscribeB = new Button("Unsubscribe");
		gc.gridx = 3; gc.gridy = 0;
		gc.gridwidth = 1;gc.weightx = 0.0; gc.weighty = 0.0;
		gc.fill = GridBagConstraints.BOTH;
		gc.anchor = GridBagConstraints.NORTHEAST;
		gr.setConstraints(unsubscribeB, gc);
		add(unsubscribeB);
		
		tfEvent = new TextField(30);    
		gc.gridx = 0; gc.gridy = 1;
		gc.gridwidth = 3;gc.weightx = 1.0; gc.weighty = 0.0;
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.anchor = GridBagConstraints.CENTER;
		gr.setConstraints(tfEvent, gc);
		add(tfEvent);
		
		dispatchB = new Button("Dispatch");
		gc.gridx = 3; gc.gridy = 1;
		gc.gridwidth = 1;gc.weightx = 0.0; gc.weighty = 0.0;
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.anchor = GridBagConstraints.NORTHEAST;
		gr.setConstraints(dispatchB, gc);
		add(dispatchB);

		MoveOutB = new Button("MoveOut");
		gc.gridx = 0; gc.gridy = 2;
		gc.gridwidth = 2;gc.weightx = 0.0; gc.weighty = 0.0;
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.anchor = GridBagConstraints.CENTER;
		gr.setConstraints(MoveOutB, gc);
		add(MoveOutB);

		presL = new Label("Store events :");
		gc.gridx = 2; gc.gridy = 2;
		gc.gridwidth = 1;gc.weightx = 0.0; gc.weighty = 0.0;
		gc.fill = GridBagConstraints.NONE;
		gc.anchor = GridBagConstraints.EAST;
		gr.setConstraints(presL, gc);
		add(presL);

		cbStoreJE = new Checkbox("", false);
		gc.gridx = 3; gc.gridy = 2;
		gc.gridwidth = 1;gc.weightx = 1.0; gc.weighty = 0.0;
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.anchor = GridBagConstraints.CENTER;
		gr.setConstraints(cbStoreJE, gc);
		add(cbStoreJE);

		MoveInB = new Button("MoveIn");
		gc.gridx = 0; gc.gridy = 3;
		gc.gridwidth = 2;gc.weightx = 0.0; gc.weighty = 0.0;
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.anchor = GridBagConstraints.CENTER;
		gr.setConstraints(MoveInB, gc);
		add(MoveInB);

		hmL = new Label("Host name :");
		gc.gridx = 2; gc.gridy = 3;
		gc.gridwidth = 1;gc.weightx = 0.0; gc.weighty = 0.0;
		gc.fill = GridBagConstraints.NONE;
		gc.anchor = GridBagConstraints.EAST;
		gr.setConstraints(hmL, gc);
		add(hmL);

		tfHost = new TextField(15);
		gc.gridx = 3; gc.gridy = 3;
		gc.gridwidth = 1;gc.weightx = 1.0; gc.weighty = 0.0;
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.anchor = GridBagConstraints.CENTER;
		gr.setConstraints(tfHost, gc);
		add(tfHost);

		idL = new Label("ID:");    
		gc.gridx = 0; gc.gridy = 4;
		gc.gridwidth = 1;gc.weightx = 0.0; gc.weighty = 0.0;
		gc.fill = GridBagConstraints.NONE;
		gc.anchor = GridBagConstraints.EAST;
		gr.setConstraints(idL, gc);
		add(idL);

		tfID = new TextField(15);    
		gc.gridx = 1; gc.gridy = 4;
		gc.gridwidth = 1;gc.weightx = 1.0; gc.weighty = 0.0;
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.anchor = GridBagConstraints.CENTER;
		gr.setConstraints(tfID, gc);
		add(tfID);

		pmL = new Label("Port number :");    
		gc.gridx = 2; gc.gridy = 4;
		gc.gridwidth = 1;gc.weightx = 0.0; gc.weighty = 0.0;
		gc.fill = GridBagConstraints.NONE;
		gc.anchor = GridBagConstraints.EAST;
		gr.setConstraints(pmL, gc);
		add(pmL);

		tfPort = new TextField(15);    
		gc.gridx = 3; gc.gridy = 4;
		gc.gridwidth = 1;gc.weightx = 1.0; gc.weighty = 0.0;
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.anchor = GridBagConstraints.CENTER;
		gr.setConstraints(tfPort, gc);
		add(tfPort);



		// The only widget with a vertical weight, so the text area receives all extra height and
		// spans all four columns.
		ta = new TextArea(10, 40);
		ta.setEditable(false);
		gc.gridx = 0; gc.gridy = 5;
		gc.gridwidth = 4;
		gc.weightx = 1.0; gc.weighty = 1.0;
		gc.fill = GridBagConstraints.BOTH;
		gc.anchor = GridBagConstraints.CENTER;
		gr.setConstraints(ta, gc);
		add(ta);
	}

	public void start() {
	}

	public void stop() {
	}

	/**
	 * Stops the reader thread, closes the connection and ends the whole process with status 1,
	 * even if close throws.
	 */
	public void destroy() {
		if (thread != null) {
			thread.stop();
			thread = null;
		}
		try{
			conn.close();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		connected = false;
		System.exit(1);
	}


	public boolean handleEvent(Event evt){
		// Enter in the event field or a Dispatch click; empty text is ignored, and when not
		// connected the text is dropped with no message.
		if ((evt.id == Event.ACTION_EVENT) && (evt.target == tfEvent || evt.target == dispatchB)) {
			if (!tfEvent.getText().equals("")) {
				try{
					if (connected) {
						//Create jedievent from string 
						String tmp= tfEvent.getText();
						tmp = tmp.replace('|',JEDIRecord.RECORD_SEPARATOR.charAt(0));
						tmp = tmp.replace('#',JEDIRecord.FIELD_SEPARATOR.charAt(0));
						JEDIEvent e=new JEDIEvent();
						e.fromString(tmp);
						conn.dispatch(e);
					}
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
			return true;
		}
		else if ((evt.id == Event.ACTION_EVENT) && (evt.target == connectB)) {
			// If open throws, the method returns early and leaves the flag, label and thread
			// untouched; the flag is set before the thread starts, so run() sees it at once.
			if (!connected){
				try {
					identifier = conn.open();
				} catch (Exception e) {
					e.printStackTrace();
					return true;
				}
				connected=true;
				connectB.setLabel("Disconnect");
				connectB.setForeground(Color.red);
				thread = new Thread(this);
				thread.start();  
				tfID.setText(identifier);
			}
			else{
				try{
					// The flag is cleared before the thread is stopped and the connection closed,
					// so the button label is reset even when close fails.
					connected=false;
					thread.stop();
					thread = null;
					conn.close();
				}
				catch (Exception e) {
					e.printStackTrace();
				}
				connectB.setLabel("   Connect   ");
				connectB.setForeground(Color.black);
			}
			return true;
		}    
		else if ((evt.id == Event.ACTION_EVENT) && (evt.target == MoveInB)) {
			// Runs only when not connected and an identifier exists, either typed in the ID field
			// or kept from an earlier open; with the field empty and identifier null nothing
			// happens, while a typed "x" replaces the stored identifier.
			if (!((tfID.getText().equals("") && (identifier == null)) || connected)) {
				if (!tfID.getText().equals("")) identifier = tfID.getText();
				// A blank host or port selects the one-argument moveIn; otherwise the port text is
				// parsed, and a non-numeric value throws inside the try and returns early.
				if (tfHost.getText().equals("") || tfPort.getText().equals(""))
					try{
						conn.moveIn(identifier);
					}
					catch (Exception e) {
						e.printStackTrace();
						return true;
					}
				else 
					try{
						conn.moveIn(identifier, tfHost.getText(), (new Integer(tfPort.getText())).intValue());
					}
					catch (Exception e) {
						e.printStackTrace();
						return true;
					}
				connected=true;
				// The resume hook runs only after moveIn succeeded and before the reader thread
				// starts.
				resumeTool();
				connectB.setLabel("Disconnect");
				connectB.setForeground(Color.red);
				thread = new Thread(this);
				thread.start();  
			}
			return true;
			
			}    
		else if ((evt.id == Event.ACTION_EVENT) && (evt.target == MoveOutB)) {
			if (connected){
				// The reader thread is stopped before moveOut, and the state is reset to
				// disconnected even if moveOut throws; identifier is kept so a later MoveIn can
				// reuse it.
				thread.stop();
				thread = null;
				try{
					// The Store events checkbox decides the flag passed to moveOut.
					if (cbStoreJE.getState())
						conn.moveOut(true);
					else
						conn.moveOut(false);
				}
				catch (Exception e) {
					e.printStackTrace();
				}
				connected=false;
				suspendTool();
				connectB.setLabel("   Connect   ");
				connectB.setForeground(Color.black);
			}
			return true;
			
			}    
		else if ((evt.id == Event.ACTION_EVENT) && (evt.target == subscribeB)) {
			// Uses the same character swap as Dispatch but parses the text as an EventProfile;
			// nothing happens unless connected and the field is non-empty.
			if (connected && !tfEvent.getText().equals("")) {
				try{
					//Create event profile from string
					String tmp= tfEvent.getText();
					tmp = tmp.replace('|',JEDIRecord.RECORD_SEPARATOR.charAt(0));
					tmp = tmp.replace('#',JEDIRecord.FIELD_SEPARATOR.charAt(0));
					EventProfile e=new EventProfile();
					e.fromString(tmp);
					conn.subscribe(e);
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
			return true;
		}
		else if ((evt.id == Event.ACTION_EVENT) && (evt.target == unsubscribeB)) {
			// Mirrors subscribe, parsing the same kind of profile text and passing it to
			// unsubscribe.
			if (connected && !tfEvent.getText().equals("")) {
				try{
					//Create event profile from string 
					String tmp= tfEvent.getText();
					tmp = tmp.replace('|',JEDIRecord.RECORD_SEPARATOR.charAt(0));
					tmp = tmp.replace('#',JEDIRecord.FIELD_SEPARATOR.charAt(0));
					EventProfile e=new EventProfile();
					e.fromString(tmp);
					conn.unsubscribe(e);
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
			return true;
		}    
		else
			return super.handleEvent(evt);
	}
	
	/**
	 * Hook method to free unnecessary resources.
	 */
	protected void suspendTool() {}

	/**
	 * Hook method to get necessary resources.
	 */
	protected void resumeTool() {}
}
