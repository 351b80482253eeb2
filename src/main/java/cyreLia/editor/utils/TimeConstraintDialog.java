/*
 * Builds a modal dialog that composes a call to the Time library as text and inserts it into the
 * owning TextFrame. A combo box picks the function. Its listener swaps the matching parameter form
 * (between, after, before or duration) into the dialog, or drops the parameter area for functions
 * with no arguments. On Ok, actionPerformed reads the shared field members for the selected
 * function, formats a quoted call string and passes it to the frame's insertText. Arrow buttons
 * beside each date field open a calendar popup through DatePopupListener, which writes the picked
 * date back into its field.
 */
package cyreLia.editor.utils;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.plaf.basic.BasicArrowButton;

import mseries.Calendar.MDateSelector;

import cyreLia.editor.ResourceStringMan;
import cyreLia.editor.TextFrame;

public class TimeConstraintDialog extends JDialog implements WindowListener, ActionListener {
  /**
   * Reused for both buttons, so after construction it refers to the Cancel button; the buttons are
   * told apart by their action command text.
   */
  private JButton button;
  private ResourceStringMan strMan;
  private TextFrame textFrame;
  private JComboBox functionField;
  /**
   * Current combo selection, written by the combo listener and read by actionPerformed; it starts
   * as an empty string so the equals checks work before any selection.
   */
  private String functionName;
  private MDateField dateField1;
  private MDateField dateField2;
  private MDateField dateField3;
  private MDateField dateField4;
  private JTextField timeField1;
  private JTextField timeField2;
  private JTextField timeField3;
  private JTextField timeField4;
  private JTextField durationField;
  private JComboBox periodField;
  
  /**
   * Dialog's outer panel; buildParamsPanel declares a local of the same name, so inside that
   * method the name means the parameter panel instead.
   */
  private JPanel mainPanel;
  private JPanel functionP;
  private JPanel paramsP;
  private JPanel betweenP;
  private JPanel afterP;
  private JPanel beforeP;
  private JPanel durationP;
  

  
  
	/**
	 * Building functionP before paramsP is fine because the combo listener that uses paramsP only
	 * runs on user selection, after construction.
	 */
	public TimeConstraintDialog(TextFrame textFrame, ResourceStringMan strMan) {
	    super(textFrame, "Time Constraint Function...", true);
	    this.textFrame = textFrame;
	    this.strMan = strMan;
	    
	    functionName = new String();
	      
	    mainPanel = new JPanel(new BorderLayout());
	    CompoundBorder compound = new CompoundBorder(new EmptyBorder(7, 7, 7, 7), new SoftBevelBorder(SoftBevelBorder.RAISED));
	    mainPanel.setBorder(compound);
	    getContentPane().add("North", mainPanel);
	    
	    functionP = buildFunctionPanel();
	    mainPanel.add("North", functionP);
	    
	    // Built here but not shown until a function with parameters is chosen in the combo box.
	    paramsP = buildParamsPanel();
		    
  	    JPanel JP = new JPanel();
	    button = new JButton("Ok");
	    button.addActionListener(this);
	    JP.add(button);
	    button = new JButton("Cancel");
	    button.addActionListener(this);
	    JP.add(button);
	    getContentPane().add("South", JP);
	    
	    setResizable(false);
	    pack();
	    // Placed after pack so getSize reports the packed size the frame uses to position the
	    // dialog.
	    setLocation(textFrame.getPlace(getSize()));
	    addWindowListener(this);
  	}
  	
  	
  	
  	// Creates the panel for selecting timer library functions
    public JPanel buildFunctionPanel() {
	  JPanel panel = new JPanel(new BorderLayout());
	  CompoundBorder border = new CompoundBorder(new EmptyBorder(3, 3, 3, 3), new EtchedBorder());
	
	  JPanel p1 = new JPanel(new BorderLayout());
	  p1.setBorder(new EmptyBorder(0,15,0,0));
		
	  try {
	  	// A missing resource shows up as a NullPointerException (null key or URL), caught so the
	  	// panel is still built without the icon.
	  	p1.add(new JLabel(new ImageIcon(ClassLoader.getSystemResource(strMan.getString("DialogTimerEvent.icon")))));
	  } catch (NullPointerException npe) {
		System.out.println("Icon not found");
	  }
	  
	  JPanel p2 = new JPanel(new BorderLayout());
	  p2.add("West",p1);		
 	  p2.setBorder(border);
	
	  JPanel p3 = new JPanel(new BorderLayout());
	  p3.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));	
	
	  JLabel label = new JLabel(" Function   ");
		
	  // These strings are matched literally in the combo listener and in actionPerformed, so
	  // renaming an item means changing all three places.
	  String [] comboBoxItems = {"","between","after","before","duration","date","day of week","month","time"};
	
	  functionField = new JComboBox(comboBoxItems);
	  functionField.addActionListener(new ActionListener() { 
	    public void actionPerformed(ActionEvent e) { 
         	   JComboBox cb = (JComboBox)e.getSource(); 
        	   functionName = (String)cb.getSelectedItem();
                   // Re-adding paramsP on every change puts it back after an earlier selection
                   // removed it.
                   mainPanel.add (paramsP,"Center");
                   if (functionName.equals("between")) {
              	   	// paramsP always holds two children, the "Parameters" header at index 0 and
              	   	// the current form at index 1, so removing index 1 drops the previous form
              	   	// before the new one goes in.
              	   	paramsP.remove(1);
              	   	paramsP.add(betweenP,  "Center");
                   } else if (functionName.equals("after")) {
                   	paramsP.remove(1);
           	   	paramsP.add(afterP, "Center");
                   } else if (functionName.equals("before")){
                   	paramsP.remove(1);
           	   	paramsP.add(beforeP,  "Center");
                   } else if (functionName.equals("duration")){
                   	paramsP.remove(1);
           	   	paramsP.add(durationP,  "Center");
                   } else {
                   	// Empty, date, day of week, month and time take no parameters, so the whole
                   	// parameter area is hidden.
                   	mainPanel.remove(paramsP);
                   }
                   paramsP.doLayout();
                   mainPanel.doLayout();
                   // Resizes the dialog to the newly shown form; update forces an immediate
                   // repaint instead of waiting for the next paint cycle.
                   pack();
                   validate();
                   update(getGraphics());     
	    	}
	  });
	  functionField.setToolTipText("The Timer library Function");
	
	  p3.add(label, "West");
	  p3.add(functionField, "East");
	  p2.add("East",p3);
	  panel.add("North", p2);

	  return panel;
  }
  
  
  
  public JPanel buildParamsPanel () {
  	
  	// Units offered for duration; the chosen one is emitted as the quoted second argument of
  	// Time.duration.
  	String [] items = {"msec", "sec","min","hour","day","week","year"};
  	
  	JPanel mainPanel = new JPanel (new BorderLayout());
    JPanel labelPanel = new JPanel (new BorderLayout());
    CompoundBorder border = new CompoundBorder(new EmptyBorder(3, 3, 3, 3), new EtchedBorder());
    labelPanel.add (new JLabel("Parameters"), "North");
    labelPanel.setBorder(new EmptyBorder(5,5,5,5));
    mainPanel.add(labelPanel, "North");
    mainPanel.setBorder(border);
  	
  	
  	// US short date format, which reads the "1/1/1970" bounds below in any locale
  	DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, Locale.US);
  	
  	String title1 = "start time   ";
  	String title2 = "start date   ";
  	String title3 = "end time   ";
  	String title4 = "end date   ";
  	
  	// GridLayout(0,1) gives one column of as many rows as added, so the label column at Center and
  	// the field column at East line up row by row: start time, start date, end time, end date.
  	betweenP = new JPanel();
  	JPanel p1 = new JPanel();
  	p1.setLayout (new GridLayout(0,1));
  	
  	JLabel label ;
  	label = new JLabel(title1);
  	p1.add(label);
  	label = new JLabel(title2);
  	p1.add(label);
  	label = new JLabel(title3);
  	p1.add(label);
  	label = new JLabel(title4);
  	p1.add(label);
  	
  	timeField1 = new JTextField(10);
  	timeField2 = new JTextField(10);
  	
  	dateField1 = new MDateField(10);
  	dateField2 = new MDateField(10);
  	
  	try {
  			// A parse failure only prints a stack trace and leaves the bounds unset.
  			dateField1.setMinimum(df.parse("1/1/1970"));
  			dateField1.setMaximum(df.parse("1/1/2030"));
  		
  			dateField2.setMinimum(df.parse("1/1/1970"));
  			dateField2.setMaximum(df.parse("1/1/2030"));
  	} catch (ParseException pe) {
  		pe.printStackTrace();
  	}
  	
  	dateField1.setToolTipText("This parameter can be ommitted");
  	dateField2.setToolTipText("This parameter can be ommitted");
  	
  	// Each arrow opens a calendar popup bound to the date field beside it.
  	BasicArrowButton arrow1 = new BasicArrowButton(BasicArrowButton.SOUTH);
  	arrow1.addActionListener(new DatePopupListener(dateField1));
  	
  	BasicArrowButton arrow2 = new BasicArrowButton(BasicArrowButton.SOUTH);
  	arrow2.addActionListener(new DatePopupListener(dateField2));
  	
  	JPanel spanel1 = new JPanel(new BorderLayout());
  	spanel1.add("West", dateField1);
  	spanel1.add("East", arrow1);
  	
  	JPanel spanel2 = new JPanel(new BorderLayout());
  	spanel2.add("West", dateField2);
  	spanel2.add("East", arrow2);
  	
  	JPanel p2 = new JPanel();
  	p2.setLayout (new GridLayout(0,1));
  	p2.add(timeField1);
  	p2.add(spanel1);
  	p2.add(timeField2);
  	p2.add(spanel2);
  	
  	betweenP.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
  	betweenP.setLayout(new BorderLayout());
  	betweenP.add(p1, "Center");
  	betweenP.add(p2, "East");
  	
  	
  	// Same label/field layout with one time and one date; dateField3 and timeField3 feed
  	// Time.after.
  	afterP = new JPanel();
  	JPanel p3 = new JPanel();
  	p3.setLayout (new GridLayout(0,1));
  	
  	label = new JLabel ("time   ");
  	p3.add(label);
  	label = new JLabel ("date   ");
  	p3.add(label);
  	
  	timeField3 = new JTextField(10);
  	dateField3 = new MDateField(10);
  	
  	try {
  			dateField3.setMinimum(df.parse("1/1/1970"));
  			dateField3.setMaximum(df.parse("1/1/2030"));
  	} catch (ParseException pe) {
  		pe.printStackTrace();
  	}
  	
  	dateField3.setToolTipText("This parameter can be ommitted");
  	
  	BasicArrowButton arrow3 = new BasicArrowButton(BasicArrowButton.SOUTH);
  	arrow3.addActionListener(new DatePopupListener(dateField3));
  	
  	JPanel spanel3 = new JPanel(new BorderLayout());
  	spanel3.add("West", dateField3);
  	spanel3.add("East", arrow3);
  	
  	JPanel p4 = new JPanel();
  	p4.setLayout (new GridLayout(0,1));
  	p4.add(timeField3);
  	p4.add(spanel3);
  	
  	afterP.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
  	afterP.setLayout(new BorderLayout());
  	afterP.add(p3, "Center");
  	afterP.add(p4, "East");
  	
  	
  	// Mirrors afterP but with dateField4 and timeField4, which feed Time.before.
  	beforeP = new JPanel();
  	JPanel p5 = new JPanel();
  	p5.setLayout (new GridLayout(0,1));
  	
  	label = new JLabel ("time   ");
  	p5.add(label);
  	label = new JLabel ("date   ");
  	p5.add(label);
  	
  	timeField4 = new JTextField(10);
  	dateField4 = new MDateField(10);
  	
  	try {
  			dateField4.setMinimum(df.parse("1/1/1970"));
  			dateField4.setMaximum(df.parse("1/1/2030"));
  	} catch (ParseException pe) {
  		pe.printStackTrace();
  	}
  	
  	dateField4.setToolTipText("This parameter can be ommitted");
  	
  	BasicArrowButton arrow4 = new BasicArrowButton(BasicArrowButton.SOUTH);
  	arrow4.addActionListener(new DatePopupListener(dateField4));
  	
  	JPanel spanel4 = new JPanel(new BorderLayout());
  	spanel4.add("West", dateField4);
  	spanel4.add("East", arrow4);
  	
  	JPanel p6 = new JPanel();
  	p6.setLayout (new GridLayout(0,1));
  	p6.add(timeField4);
  	p6.add(spanel4);
  	
  	beforeP.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
  	beforeP.setLayout(new BorderLayout());
  	beforeP.add(p5, "Center");
  	beforeP.add(p6, "East");
  	
  	// Duration text and a unit chosen from items; no date fields, so no popup.
  	durationP = new JPanel();
  	JPanel p7 = new JPanel();
  	p7.setLayout (new GridLayout(0,1));
  	
  	label = new JLabel ("duration   ");
  	p7.add(label);
  	label = new JLabel ("period   ");
  	p7.add(label);
  	
  	durationField = new JTextField(10);
  	periodField = new JComboBox(items);
  	
  	JPanel p8 = new JPanel();
  	p8.setLayout (new GridLayout(0,1));
  	p8.add(durationField);
  	p8.add(periodField);
  	
  	durationP.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
  	durationP.setLayout(new BorderLayout());
  	durationP.add(p7, "Center");
  	durationP.add(p8, "East");
  	
  	// Starts as the second child so that index 1 already exists when the combo listener first
  	// calls remove(1).
  	mainPanel.add("South",durationP);
  	
  	return mainPanel;
  }

  
  // The buttons listener
  public void actionPerformed(ActionEvent event){
    // Each starts empty, so a function that sets none of them leaves name as "".
    String time = new String();
    String name = new String();
    String date = new String();
    String duration = new String();
    
    String text = event.getActionCommand();
    
    // Cancel closes without inserting anything.
    if (text.equals("Cancel"))
      dispose();
      
    if (text.equals("Ok")) {
 
      
	// Dates are optional. If either date is blank, both dates are dropped and only the two times
	// are used.
	if (functionName.equals("between")) {
	  date = dateField1.getText();
	  time =  timeField1.getText();
	  String date2 = dateField2.getText();
	  String time2 = timeField2.getText();

	  // start date blank, times 10:00 and 12:00 give Time.between("10:00", "12:00"); with dates
	  // 1/2/05 and 1/3/05 the four-argument form is Time.between("1/2/05", "10:00", "1/3/05",
	  // "12:00").
	  if (date.equals("") || date2.equals("")) {
	    name = new StringBuffer().append("Time.between(\"").append(time).append("\", ").append("\"").append(time2).append("\")").toString();
	  }  else 
		 name = new StringBuffer().append("Time.between(\"").append(date).append("\", ").append("\"").append(time).append("\", ").append("\"").append(date2).append("\", ").append("\"").append(time2).append("\")").toString();
	} else if (functionName.equals("after")) {
	  date = dateField3.getText();
	  time = timeField3.getText();
	  // Blank date gives Time.after("9:00"); date 1/2/05 gives Time.after("1/2/05", "9:00"). The
	  // before branch follows the same pattern.
	  if (date.equals(""))
		name = new StringBuffer().append("Time.after(\"").append(time).append("\")").toString();
	  else 
		name = new StringBuffer().append("Time.after(\"").append(date).append("\", ").append("\"").append(time).append("\")").toString();
	} else if (functionName.equals("before")) {
	  date = dateField4.getText();
	  time = timeField4.getText();
	  if (date.equals(""))
		name = new StringBuffer().append("Time.before(\"").append(time).append("\")").toString();
	  else 
		name = new StringBuffer().append("Time.before(\"").append(date).append("\", ").append("\"").append(time).append("\")").toString();
	} else if (functionName.equals("duration")) {
	  // The duration is written unquoted and the unit quoted: 5 and min give Time.duration(5,
	  // "min").
	  duration = durationField.getText();
	  name = new StringBuffer().append("Time.duration(").append(duration).append(", ").append("\"").append(periodField.getSelectedItem()).append("\")").toString();
	} else if (functionName.equals("date")) {
	  // Functions without parameters produce a fixed call with empty parentheses.
	  name = "Time.date()";
	} else if (functionName.equals("month")) {
	  name = "Time.month()";
	} else if (functionName.equals("day of week")) {
	  name = "Time.dayOfWeek()";
	} else if (functionName.equals("time")) {
	  name = "Time.time()";
	}
      
	// Echoes the generated call to standard output.
	System.out.println(name);
      
	// With no function selected, name is still "" and that empty string is what gets inserted.
	textFrame.insertText(name);
	dispose();
    }
      
  }

  public void windowDeiconified(WindowEvent windowevent)
  {
  }

  public void windowIconified(WindowEvent windowevent)
  {
  }

  public void windowActivated(WindowEvent windowevent)
  {
  }

  public void windowDeactivated(WindowEvent windowevent)
  {
  }

  public void windowOpened(WindowEvent windowevent)
  {
  }

  public void windowClosed(WindowEvent windowevent)
  {
  }
    
  /**
   * Closing the window disposes the dialog the same way Cancel does, inserting nothing.
   */
  public void windowClosing(WindowEvent windowevent)
  {
    dispose();
  }
  
  /**
   * Opens a calendar popup for one date field and copies the chosen date back into it.
   */
  class DatePopupListener implements ActionListener {
  	private MDateField dateField;
  	
  	public DatePopupListener (MDateField field) {
  		dateField = field;
  		// Only logs a null field; the reference is kept as given.
  		if (dateField == null) System.out.println("NULL");
  	}
   	public void actionPerformed (ActionEvent event) {
   		// A fresh selector per click, given the field's minimum and maximum so the popup offers
   		// the same date range, with weeks starting on Monday.
   		MDateSelector popup = new MDateSelector();
   		popup.setMinimum(dateField.getMinimum());
   		popup.setMaximum(dateField.getMaximum());
   		popup.setFirstDay(java.util.Calendar.MONDAY);
   		
   		Point loc = (dateField.getBounds()).getLocation();
  		
  		try {
   			// The field's current value is the popup's starting date. If showing or reading the
   			// popup throws, the trace is printed and the field keeps its old value.
   			popup.show(dateField, loc, dateField.getValue(null));
  			dateField.setValue(popup.getValue());
  		} catch (Exception e) {
  			e.printStackTrace();
  		}
  		
  		popup = null;
  	}
  	  	
  }
  
}
