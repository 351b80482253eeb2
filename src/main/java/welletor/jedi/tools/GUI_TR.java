package welletor.jedi.tools;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextArea;

import welletor.jedi.util.JEDIRecord;

/**
 * This class represents the <I>Graphical User Interface</I> for 
 * <I>Touched RMI</I> agent.
 */

public class GUI_TR extends Applet
{
 private TR refToTR;
 
 private int nRE=0, nSE=0;			//counters of received and sent events
 TextArea taRE,taSE;				//are displayed within two TextArea
 Button startB,stopB,suspendB,resumeB;
 Label reL,seL;

 public GUI_TR(TR refToTR) 
 {
  //sets the CloseFrame
  CloseFrame cf= new CloseFrame("JEDI TR - [RMI AGENT]");

  this.refToTR= refToTR;

  // An Applet's init() is normally called by its container; here a frame hosts it, so init() is
  // called directly before adding it.
  init();
  cf.add("Center",this);

  // Resizing to 379 and then to 380 after show() makes a real size change while the frame is
  // visible, which makes AWT lay out and paint the content again.
  cf.resize(379,400);
  cf.show();
  cf.repaint();
  cf.resize(380,400);
 }

 public void init() 
 {
  //sets the color
  setBackground(Color.lightGray);
  
  //start of Layout construction
  GridBagLayout gridbag = new GridBagLayout();  //bag of layout components
  // One constraints object is shared by all components, so every field is set again for each one;
  // a field left out would carry over from the previous component.
  GridBagConstraints c = new GridBagConstraints(); 
  super.setLayout(gridbag);  //gridbag layout manager
  c.insets= new Insets(2,2,2,2); //distances

  /**************    line 0    ***********/
  //creates the Start Button
  startB= new Button("      Start      ");
  // Before any setColor call, Start is the only red button.
  startB.setForeground(Color.red);

  // The grid has two columns: Start and Stop in column 0, Suspend and Resume in column 1 on rows 0
  // and 1, then labels and text areas spanning both columns on rows 2 to 5.
  c.gridx= 0;  //column position (where the component
               //is located)

  c.gridy= 0; //line position

  c.gridwidth= 1;  //horiz extension (relevant to the
                   //cell who starts)

  c.weightx= 0.0;  //how the component grows with the
                   //window

  c.weighty= 0.0;  //every line has the same weight

  c.fill= GridBagConstraints.HORIZONTAL;  //how the component grows
                                          //inside the cell

  c.anchor= GridBagConstraints.CENTER; //position of the component
                                       //inside the cell
  gridbag.setConstraints(startB, c); //assignes the constraints
  add(startB); //add the component to the layout

  /**************    line 1    ***********/
  //creates the Stop Button
  stopB= new Button("      Stop      ");
  c.gridx= 0;
  c.gridy= 1;
  c.gridwidth= 1;
  c.weightx= 0.0;
  c.weighty= 0.0;
  c.fill= GridBagConstraints.HORIZONTAL; 
  c.anchor= GridBagConstraints.CENTER;
  gridbag.setConstraints(stopB, c); 
  add(stopB);

  /**************    line 0    ***********/
  //creates the Suspend Button
  suspendB= new Button("Suspend");
  c.gridx= 1;  
  c.gridy= 0; 
  c.gridwidth= 1;  
  c.weightx= 0.0;  
  c.weighty= 0.0; 
  c.fill= GridBagConstraints.HORIZONTAL;  
  c.anchor= GridBagConstraints.CENTER;
  gridbag.setConstraints(suspendB, c); 
  add(suspendB); 

  /**************    line 1    ***********/
  //creates the Resume Button
  resumeB= new Button("Resume");
  c.gridx= 1;  
  c.gridy= 1; 
  c.gridwidth= 1;  
  c.weightx= 0.0;  
  c.weighty= 0.0; 
  c.fill= GridBagConstraints.HORIZONTAL;  
  c.anchor= GridBagConstraints.CENTER;
  gridbag.setConstraints(resumeB, c); 
  add(resumeB); 
  /**************    line 2    ***********/
  // Sets the ReceivedEvents label
  reL= new Label("Received events :");
  c.gridx= 0;
  c.gridy= 2;
  c.gridwidth= 2;
  c.weightx= 0.0;
  c.weighty= 0.0;
  c.fill= GridBagConstraints.NONE;
  c.anchor= GridBagConstraints.WEST;

  gridbag.setConstraints(reL, c);
  add(reL);

  /**************    line 3    ***********/
  //creates the TextArea that will show the
  //received events
  taRE= new TextArea(10,40);
  taRE.setEditable(false);
  c.gridx= 0;
  c.gridy= 3; 
  c.gridwidth= 2;
  // Only the two text areas have weight, so they share all extra space equally when the window
  // grows.
  c.weightx= 1.0;
  c.weighty= 1.0;
  c.fill= GridBagConstraints.BOTH;
  c.anchor= GridBagConstraints.CENTER;
  gridbag.setConstraints(taRE, c);
  add(taRE);

  /**************    line 4    ***********/
  // Sets the SentEvents label
  seL= new Label("Sent events :");
  c.gridx= 0;
  c.gridy= 4;
  c.gridwidth= 2;
  c.weightx= 0.0;
  c.weighty= 0.0;
  c.fill= GridBagConstraints.NONE;
  c.anchor= GridBagConstraints.WEST;
  gridbag.setConstraints(seL, c);
  add(seL);

  /**************    line 5    ***********/
  //creates the TextArea that will show the
  //sent events
  taSE= new TextArea(10,40);
  taSE.setEditable(false);
  c.gridx= 0;
  c.gridy= 5; 
  c.gridwidth= 2;
  c.weightx= 1.0;
  c.weighty= 1.0;
  c.fill= GridBagConstraints.BOTH;
  c.anchor= GridBagConstraints.CENTER;
  gridbag.setConstraints(taSE, c);
  add(taSE);

 }  /* init() */

 /**
 * Sets the received events text area of this GUI
 */
 protected void setTextAreaReceivedEvents(String s) 
 {
  //replaces any "records separator" with '|'
  //and any "fields separator" with '#'
  s = s.replace( JEDIRecord.RECORD_SEPARATOR.charAt(0), '|');
  // Each replace swaps only the first character of the separator string; a longer separator would
  // keep its other characters.
  s = s.replace( JEDIRecord.FIELD_SEPARATOR.charAt(0), '#');

  // The pre-increment numbers the lines from 1.
  taRE.appendText( (new Integer(++nRE)+": "+s)+"\n" );
 }

 protected void setTextAreaSendedEvents(String s) 
 {
  //replaces any "records separator" with '|'
  //and any "fields separator" with '#'
  s = s.replace( JEDIRecord.RECORD_SEPARATOR.charAt(0), '|');
  s = s.replace( JEDIRecord.FIELD_SEPARATOR.charAt(0), '#');

  taSE.appendText( (new Integer(++nSE)+": "+s+"\n") );
 }

  /**
   * Codes are 1 start, 2 stop, 3 suspend, 4 resume; any other value leaves the colors unchanged.
   * After stop every button is black.
   */
  protected void setColor(int event_type) {
   // 1 start
   // 2 stop
   // 3 suspend
   // 4 resume

   if (event_type==1){
      startB.setForeground(Color.black);
      stopB.setForeground(Color.red);
      suspendB.setForeground(Color.red);
      resumeB.setForeground(Color.black);
   }
   else if (event_type==2){
      startB.setForeground(Color.black);
      stopB.setForeground(Color.black);
      suspendB.setForeground(Color.black);
	  resumeB.setForeground(Color.black);
   }
   else if (event_type==3){
	  startB.setForeground(Color.black);
      stopB.setForeground(Color.red);
      suspendB.setForeground(Color.black);
	  resumeB.setForeground(Color.red);
   }
   else if (event_type==4){
	  startB.setForeground(Color.black);
      stopB.setForeground(Color.red);
	  suspendB.setForeground(Color.red);
      resumeB.setForeground(Color.black);
   }
  }

 /**
 * Overides the >>handleEvent<< method of its superclass.
 */
 public boolean handleEvent(Event evt) 
 {
  //If a start Button was punched
  if( evt.id== Event.ACTION_EVENT && evt.target== startB ) {
   refToTR.requestToStart();
   return true;             
  }
  //If a stop Button was punched
  else if(evt.id== Event.ACTION_EVENT && evt.target== stopB ) {
   refToTR.requestToStop();
   return true;
  }
  //If suspend Button was punched
  else if(evt.id== Event.ACTION_EVENT && evt.target== suspendB ) {
   refToTR.requestToSuspend();
   return true;
  }
  //If resume Button was punched
  else if(evt.id== Event.ACTION_EVENT && evt.target== resumeB ) {
   refToTR.requestToResume();
   return true;
  }
  
  // Only ACTION_EVENTs from the four buttons are consumed by returning true; everything else goes
  // to the superclass.
  return super.handleEvent(evt);
 }
 
} /* GUI_TR */
