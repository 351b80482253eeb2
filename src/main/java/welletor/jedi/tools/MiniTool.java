/*
 * Opens a small window whose single button asks an event dispatcher, obtained from
 * RMIBasedED.getDispatcher, to show its status. main picks the host and port, and the constructor
 * looks up the dispatcher before it builds the frame. actionPerformed calls showStatus and looks
 * the dispatcher up again after an IOException.
 */
package welletor.jedi.tools;

import java.awt.Button;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;

import welletor.jedi.dispatcher.EventDispatcher;
import welletor.jedi.dispatcher.RMIBasedED;

public class MiniTool extends WindowAdapter implements ActionListener
{
  EventDispatcher dispatcher;
  Button statusButton;
  String host="localhost";
  int    port=-1;

  public static void main(String[] args)
  {
    MiniTool mt=null;

    // With no arguments the defaults localhost and -1 are used; otherwise exactly four arguments
    // in the order -host h -port 1099 are accepted, giving host h and port 1099.
    if( args.length==0 )
      mt = new MiniTool("localhost", -1);
    else if( (args.length==4) && args[0].equals("-host") && args[2].equals("-port") )
      mt = new MiniTool(args[1], Integer.parseInt(args[3]));
    else {
      System.err.println("USAGE: java welletor.jedi.tools.MiniTool [-host <address> -port <port>]");
      System.exit(-1);
    }
      
  }  

  public MiniTool(String host, int port)
  {
    try {
      this.host= host;
      this.port= port;
      
      dispatcher = RMIBasedED.getDispatcher(this.host, this.port);

      Frame f = new Frame("MiniTool");
      f.addWindowListener(this);
      statusButton= new Button("showStatus");
      statusButton.addActionListener(this);
      f.add("Center",statusButton);
      f.pack();
      f.setSize(150, 90);
      f.setVisible(true);
    } catch (Exception e) {
      e.printStackTrace();
      System.exit(-1);
    }
  } 

  /**
   * Closing the window ends the program with status 1.
   */
  public void windowClosing(WindowEvent event)
  { System.exit(1); }

  public void actionPerformed(ActionEvent event)
  {
    try {
      if( event.getSource().equals(statusButton) )
        dispatcher.showStatus();
    } 
    catch(IOException e) {
      //the connection was lost: looks the dispatcher up again
      try {
        dispatcher = RMIBasedED.getDispatcher(host, port);
      }
      catch (Exception ece) {
        ece.printStackTrace();
      }
    }
    catch (Exception e) {
      // Any other exception from showStatus ends the program.
      e.printStackTrace();
      System.exit(-1);
    }
  }

}
