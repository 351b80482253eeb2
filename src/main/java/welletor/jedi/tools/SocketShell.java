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
import welletor.jedi.SocketConnectionToED;
import welletor.jedi.util.EventProfile;
import welletor.jedi.util.JEDIEvent;
import welletor.jedi.util.JEDIRecord;

/**
 * This class implement an object shell (an applet) that let the user interact with an Event Dispatcher
 * (run locally or remotely with respect to the Event Dispatcher thanks to the use of sockets)
 * executing operations such as: connect, disconnect, moveIn, moveOut, dispatch, subscribe,
 * unsubscribe. Essentially, it is a tool that lets you interact with the Event Dispatcher (and with
 * its reactive objects) without having to write one code line. It is useful for debugging, test and monitoring.
 * While connected to an Event Dispatcher this tool logs a brief description of all the received events.
 * Basically, this class uses the java Socket through the SocketConnectionToED class to connect with one (locally
 * or remotely) Event Dispatcher.
 * @see SocketConnectionToED
 * @see ConnectionToED
 */

public class SocketShell extends Applet implements Runnable {

    // vars
    private String connectionToHost;
    private int connectionToPort;
    Thread thread;
    TextField tfEvent;
    Checkbox cbStoreJE;
    TextField tfHost;
    TextField tfID;
    TextField tfPort;
    TextArea ta;
    Button connectB, MoveInB, MoveOutB, dispatchB, subscribeB, unsubscribeB;
    Label presL, hmL, idL, pmL;

    // the Event Dispatcher local object
    ConnectionToED connR;
    String id;

    // connected ?
    private boolean isConnected = false;

    public SocketShell(String host, int port) {
        connectionToHost = host;
        connectionToPort = port;
    }

    public static void main(String args[]) {

        // create a frame
        ClosingFrame f = new ClosingFrame("JEDI SocketShell");
        SocketShell a = null;
        // With no arguments the connection targets "localhost" with port -1. Otherwise exactly
        // "-host <address> -port <port>" in that order is accepted, and any other form prints the
        // usage and exits.
        if (args.length == 0)
            a = new SocketShell("localhost",-1);
        else if (args.length == 4 &&
                 args[0].equals("-host") &&
                 args[2].equals("-port")) {
            a = new SocketShell(args[1], Integer.parseInt(args[3]));
        } else {
            System.err.println(
                "USAGE: java welletor.jedi.tools.SocketShell [-host <address> -port <port number>]"
            );
            System.exit(-1);
        }

        // init and start are called by hand because the applet runs inside a frame here, not a
        // browser.
        a.init();
        a.start();

        f.add("Center", a);

        // calculate mimimum size before resize
        f.resize(449, 300);
        // show the frame
        f.show();
        f.repaint();
        // resize again and repaints
        f.resize(450, 300);

    }

    // logs every event received while connected
    public void run() {
        // The counter is local to run(), so numbering restarts at 1 with every new logging thread.
        int numE = 0;
        while( true ) {
            if( isConnected ) {
                try {
                    // Any exception while reading or logging an event ends the whole program with
                    // status -1.
                    String se = connR.getEvent().toString();
                    // Each separator character is shown as '|' (record) or '#' (field), the same
                    // notation typed into the event field. handleEvent applies the reverse
                    // mapping, so a logged event can be pasted back and dispatched as it is. Only
                    // the first character of each separator is mapped.
                    se = se.replace(JEDIRecord.RECORD_SEPARATOR.charAt(0),'|');
                    se = se.replace(JEDIRecord.FIELD_SEPARATOR.charAt(0),'#');
                    ta.appendText(++numE+": "+se+"\n");
                } catch( Exception e ) { e.printStackTrace(); System.exit(-1); }
            }
        }
    }

    public void init() {

        // create the Event Dispatcher local object once
        connR = new SocketConnectionToED(connectionToHost, connectionToPort);

        setBackground(Color.lightGray);

        GridBagLayout gridbag = new GridBagLayout();
        // One constraints object is reused for every component. Each block sets gridx, gridy,
        // gridwidth, weights, fill and anchor again, because values carry over to the next
        // component.
        GridBagConstraints c = new GridBagConstraints();

        setLayout(gridbag);
        c.insets=new Insets(2,2,2,2);

        // Connect button
        connectB = new Button("   Connect   ");
        connectB.setBackground(Color.gray);
        connectB.setForeground(Color.black);
        c.gridx=0; c.gridy=0; c.gridwidth=2;
        c.weightx=0.0; c.weighty=0.0; c.fill = GridBagConstraints.BOTH;
        c.anchor = GridBagConstraints.CENTER;
        gridbag.setConstraints(connectB, c);
        add(connectB);

        // Subscribe Button
        subscribeB = new Button(" Subscribe ");
        c.gridx=2; c.gridy=0; c.gridwidth=1;
        c.weightx=0.0; c.weighty=0.0; c.fill = GridBagConstraints.BOTH;
        c.anchor = GridBagConstraints.NORTHEAST;
        gridbag.setConstraints(subscribeB, c);
        add(subscribeB);

        // Unsubscribe Button
        unsubscribeB = new Button("Unsubscribe");
        c.gridx=3; c.gridy=0; c.gridwidth=1;
        c.weightx=0.0; c.weighty=0.0; c.fill = GridBagConstraints.BOTH;
        c.anchor = GridBagConstraints.NORTHEAST;
        gridbag.setConstraints(unsubscribeB, c);
        add(unsubscribeB);

        // The Event TextField
        tfEvent = new TextField(30);
        c.gridx=0; c.gridy=1; c.gridwidth=3;
        c.weightx=1.0; c.weighty=0.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.CENTER;
        gridbag.setConstraints(tfEvent,  c);
        add(tfEvent);

        dispatchB = new Button("Dispatch");
        c.gridx=3; c.gridy=1; c.gridwidth=1;
        c.weightx=0.0; c.weighty=0.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.NORTHEAST;
        gridbag.setConstraints(dispatchB, c);
        add(dispatchB);

        // Process out Button
        MoveOutB = new Button("MoveOut");
        c.gridx=0; c.gridy=2; c.gridwidth=2;
        c.weightx=0.0; c.weighty=0.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.CENTER;
        gridbag.setConstraints(MoveOutB, c);
        add(MoveOutB);

        // 'Store events' Label
        presL = new Label("Store events :");
        c.gridx=2; c.gridy=2; c.gridwidth=1;
        c.weightx=0.0; c.weighty=0.0;
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.EAST;
        gridbag.setConstraints(presL, c);
        add(presL);

        // 'Persistence ?' checkBox
        cbStoreJE = new Checkbox("",false);
        c.gridx=3; c.gridy=2; c.gridwidth=1;
        c.weightx=1.0; c.weighty=0.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.CENTER;
        gridbag.setConstraints(cbStoreJE, c);
        add(cbStoreJE);

        // Process in .. Button
        MoveInB = new Button("MoveIn");
        c.gridx=0; c.gridy=3; c.gridwidth=2;
        c.weightx=0.0; c.weighty=0.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.CENTER;
        gridbag.setConstraints(MoveInB, c);
        add(MoveInB);

        // 'Host name' Label
        hmL = new Label("Host name :");
        c.gridx=2; c.gridy=3; c.gridwidth=1;
        c.weightx=0.0; c.weighty=0.0;
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.EAST;
        gridbag.setConstraints(hmL, c);
        add(hmL);

        // Host Name TextField
        tfHost = new TextField(15);
        c.gridx=3; c.gridy=3; c.gridwidth=1;
        c.weightx=1.0; c.weighty=0.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.CENTER;
        gridbag.setConstraints(tfHost, c);
        add(tfHost);

        // 'Your id' Label
        idL = new Label("ID:");
        c.gridx=0; c.gridy=4; c.gridwidth=1;
        c.weightx=0.0; c.weighty=0.0;
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.EAST;
        gridbag.setConstraints(idL, c);
        add(idL);

        // 'Your id' TextField
        tfID = new TextField(15);
        c.gridx=1; c.gridy=4; c.gridwidth=1;
        c.weightx=1.0; c.weighty=0.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.CENTER;
        gridbag.setConstraints(tfID, c);
        add(tfID);

        // 'Port number' Label
        pmL = new Label("Port number :");
        c.gridx=2; c.gridy=4; c.gridwidth=1;
        c.weightx=0.0; c.weighty=0.0;
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.EAST;
        gridbag.setConstraints(pmL, c);
        add(pmL);

        // Port Number TextField
        tfPort = new TextField(15);
        c.gridx=3; c.gridy=4; c.gridwidth=1;
        c.weightx=1.0; c.weighty=0.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.CENTER;
        gridbag.setConstraints(tfPort, c);
        add(tfPort);

        // The Received events TextArea
        ta=new TextArea(10,40);
        ta.setEditable(false);
        // The event log spans all four columns in the last row. It is the only component with
        // weighty 1.0, so it takes all extra vertical space.
        c.gridx=0; c.gridy=5; c.gridwidth=4;
        c.weightx=1.0; c.weighty=1.0; c.fill = GridBagConstraints.BOTH;
        c.anchor = GridBagConstraints.CENTER;
        gridbag.setConstraints(ta,  c);
        add(ta);
    }

    public void start() {
    }

    public void stop() {
    }

    /**
     * Stops the logging thread, closes the connection and then ends the JVM with status 1.
     */
    public void destroy() {
        if(thread != null) { thread.stop(); thread = null;}

        try {
            connR.close();
        } catch( Exception e ) { e.printStackTrace(); }

        isConnected = false;

        System.exit(1);
    }

    /**
     * Every action from the controls below returns true. Any other event goes to the superclass.
     */
    public boolean handleEvent(Event evt) {
        // Pressing Enter in the event field sends an ACTION_EVENT from that field, so it acts like
        // the Dispatch button.
        if( (evt.id == Event.ACTION_EVENT) &&
            ((evt.target == tfEvent) || (evt.target== dispatchB) ) ) {

            // Empty text, or text entered while not connected, is ignored. The event is still
            // consumed.
            if( !tfEvent.getText().equals("") ) {
                try {
                    if( isConnected ) {
                        // dispatch an event whose event string is exactly the text read in the event TextField
                        String s2 = tfEvent.getText();
                        // Reverse of the mapping in run(): '|' becomes the record separator and
                        // '#' the field separator before parsing. For example, "|a#b|" is parsed
                        // as record separator, a, field separator, b, record separator.
                        s2 = s2.replace('|', JEDIRecord.RECORD_SEPARATOR.charAt(0));
                        s2 = s2.replace('#',JEDIRecord.FIELD_SEPARATOR.charAt(0));
                        JEDIEvent e2Dispatch = new JEDIEvent();
                        e2Dispatch.fromString(s2);
                        connR.dispatch(e2Dispatch);
                    }
                } catch( Exception e ) { e.printStackTrace(); }
            }
            return true;
        } else if ( (evt.id == Event.ACTION_EVENT) &&
                    (evt.target == connectB) ) {
            if( !isConnected ) {
                // connect
                try {
                    id = connR.open();
                } catch( Exception e ) { e.printStackTrace(); return true; }
                isConnected = true;
                connectB.setLabel("Disconnect");
                connectB.setForeground(Color.red);
                // Each connect starts a fresh logging thread. Disconnect and moveOut stop the
                // previous one and drop the reference.
                thread = new Thread(this);
                thread.start();
            } else {
                // disconnect
                try {
                    // The flag is cleared before close so the logging loop stops calling getEvent.
                    isConnected = false;
                    thread.stop(); thread = null;
                    connR.close();
                } catch( Exception e ) { e.printStackTrace(); }
                connectB.setLabel("   Connect   ");
                connectB.setForeground(Color.black);
            }
            return true;
        } else if ( (evt.id == Event.ACTION_EVENT) &&
                    (evt.target == MoveInB) ) {

            // MoveIn needs an id, either typed in or kept from an earlier open() or moveIn. It
            // does nothing while connected.
            if( ( tfID.getText().equals("") && id == null ) || isConnected ) return true;
            // moveIn
            if( !tfID.getText().equals("") ) id = tfID.getText();
            // move R
            if( tfHost.getText().equals("") || tfPort.getText().equals("") ) {
                try {
                    connR.moveIn(id);
                } catch( Exception e ) { e.printStackTrace(); return true; }
            } else {
                try {
                    connR.moveIn(id, tfHost.getText(),
                                 new Integer(tfPort.getText()).intValue());
                } catch( Exception e ) { e.printStackTrace(); return true; }
            }

            // Only reached when moveIn did not throw, because both catch blocks return first.
            isConnected = true;
            // The resumeTool hook runs after moveIn succeeds and before logging restarts.
            // suspendTool runs after moveOut.
            resumeTool();
            connectB.setLabel("Disconnect");
            connectB.setForeground(Color.red);
            thread = new Thread(this);
            thread.start();
            return true;
        } else if ( (evt.id == Event.ACTION_EVENT) &&
                    (evt.target == MoveOutB) ) {
            // moveOut
            if( isConnected ) {
                // The logging thread is stopped before moveOut, so run() is no longer calling
                // getEvent on the connection while it moves out.
                thread.stop();
                thread = null;
                try {
                    // The "Store events" checkbox is passed to moveOut as its boolean flag.
                    if( cbStoreJE.getState() == true )
                        connR.moveOut(true);
                    else
                        connR.moveOut(false);
                } catch( Exception e ) { e.printStackTrace(); }
                isConnected = false;
                suspendTool();
                connectB.setLabel("   Connect   ");
                connectB.setForeground(Color.black);
            }
            return true;
        } else if ( (evt.id == Event.ACTION_EVENT ) &&
                    (evt.target == subscribeB) ) {

            if( isConnected ) {
                if( !tfEvent.getText().equals("") ) {
                    try {
                        String s3 = tfEvent.getText();
                        s3 = s3.replace('|', JEDIRecord.RECORD_SEPARATOR.charAt(0));
                        s3 = s3.replace('#',JEDIRecord.FIELD_SEPARATOR.charAt(0));
                        // Subscribe and unsubscribe read the same field and use the same mapping,
                        // but parse it as an EventProfile instead of a JEDIEvent.
                        EventProfile evP3 = new EventProfile();
                        evP3.fromString(s3);
                        connR.subscribe(evP3);
                    } catch( Exception e ) { e.printStackTrace(); }
                }
            }
            return true;

        } else if ( (evt.id == Event.ACTION_EVENT) &&
                    (evt.target == unsubscribeB) ) {
            if( isConnected ) {
                if( !tfEvent.getText().equals("") ) {
                    try {
                        String s4 = tfEvent.getText();
                        s4 = s4.replace('|', JEDIRecord.RECORD_SEPARATOR.charAt(0));
                        s4 = s4.replace('#',JEDIRecord.FIELD_SEPARATOR.charAt(0));
                        EventProfile evP4 = new EventProfile();
                        evP4.fromString(s4);
                        connR.unsubscribe(evP4);
                    } catch( Exception e ) { e.printStackTrace(); }
                }
            }
            return true;
        } else return super.handleEvent(evt);
    }

    /**
     * This method does nothing, it is only a point in which
     * a derived class can put code to be executed when this tool
     * process Out from the Event Dispatcher.
     */
    protected void suspendTool() {
    }

    /**
     * This method does nothing, it is only a point in which
     * a derived class can put code to be executed when this tool
     * process In in the Event Dispatcher took before.
     */
    protected void resumeTool() {
    }
}
