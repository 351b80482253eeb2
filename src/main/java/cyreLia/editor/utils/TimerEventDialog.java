/*
 * Builds a modal dialog that writes a call to one of the Timer functions and inserts it as text
 * into the editor's TextFrame. The constructor builds the function chooser and all six parameter
 * panels up front. Picking a function in the combo swaps the matching panel into the shared
 * parameter panel and repacks the dialog. Combo listeners copy the period and day-of-week choices
 * into string fields, while text and date fields are read only when Ok is pressed. actionPerformed
 * then builds the call string, hands it to the text frame and disposes the dialog, and each date
 * field's arrow button opens a month calendar that writes the picked date back into that field.
 */
package cyreLia.editor.utils;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Locale;

import javax.swing.AbstractButton;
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

/**
 * Serves as its own listener for the Ok and Cancel buttons, which share one actionPerformed that
 * branches on the button text. It also listens to its own window events, and of those only closing
 * does anything.
 */
public class TimerEventDialog extends JDialog implements 
WindowListener, ActionListener {

    /**
     * Holds each button only while it is being set up, so after the constructor it refers to the
     * Cancel button.
     */
    private JButton button;

    /** The resources */
    private ResourceStringMan strMan;

    /** The TextFrame */
    private TextFrame textFrame;

    /** The Function */
    private JComboBox functionField;
    /**
     * Name of the function picked in the combo; it starts empty and decides which branch builds
     * the call when Ok is pressed.
     */
    private String functionName;

    /**
     * Date fields for the at, everyDate, everyDay and everyDateAt panels, in that order; each has
     * its own calendar popup and is read with getText when Ok is pressed.
     */
    private MDateField dateField1;
    private MDateField dateField2;
    private MDateField dateField3;
    private MDateField dateField4;

    /**
     * Time fields for the at, everyAt and everyDateAt panels; their text goes into the call
     * exactly as typed.
     */
    private JTextField timeField1;
    private JTextField timeField2;
    private JTextField timeField3;

    /**
     * Duration for every and everyAt; the every call inserts it unquoted, the everyAt call inside
     * quotes.
     */
    private JTextField durationField1;
    private JTextField durationField2;

    /**
     * Both are reassigned while the panels are built, so after construction they refer to the
     * everyAt period combo and the everyDateAt day combo. The chosen values are read through the
     * string fields below, not through these references.
     */
    private JComboBox periodField;
    private JComboBox dayOfWeekField;

    /**
     * These hold the last choice made in each period and day-of-week combo. Each starts with the
     * first item its combo shows, until that combo fires an action event.
     */
    private String periodValue1 = "msec";
    private String periodValue2 = "msec";
    private String dayOfWeekValue1 = "";
    private String dayOfWeekValue2 = "";

    /**
     * Outer panel: the function row sits at its north, and the parameter panel joins at its center
     * only once a function is chosen.
     */
    private JPanel mainPanel;

    private JPanel functionP;
    /**
     * Shared parameter panel: child zero is the Parameters heading, and child one is whichever
     * function panel is shown at the moment.
     */
    private JPanel paramsP;

    /**
     * One prebuilt panel per Timer function, swapped into paramsP by the function combo.
     */
    private JPanel atP;
    private JPanel everyP;
    private JPanel everyAtP;
    private JPanel everyDayP;
    private JPanel everyDateP;
    private JPanel everyDateAtP;

    public TimerEventDialog(TextFrame tFrame, ResourceStringMan strMan) {
        // Modal on the text frame, so input to the frame is blocked while the dialog is open.
        super(tFrame, "Timer Event...", true);

        // Initialization
        textFrame = tFrame;
        this.strMan = strMan;
        functionName = new String();
        mainPanel = new JPanel(new BorderLayout()); // Defining the main panel
        CompoundBorder mainPanel_border = new CompoundBorder(new EmptyBorder(7, 7, 7, 7), new SoftBevelBorder(SoftBevelBorder.RAISED)); // New border for the main window
        mainPanel.setBorder(mainPanel_border);
        getContentPane().add("North", mainPanel);

        // The function panel
        functionP = buildFunctionPanel();
        // Only the function row goes in now; paramsP, built next, is attached later by the
        // function combo's listener, so the first pack sizes the dialog without it.
        mainPanel.add("North", functionP);

        // The parameters panel
        paramsP = buildParamsPanel();

        // The Ok and Cancel buttons
        Container buttonsP = new JPanel();
        // Both buttons share this dialog's actionPerformed, which tells them apart by their label
        // text, so renaming a button means changing the matching check there as well.
        button = new JButton("Ok");
        button.addActionListener(this);
        buttonsP.add(button);
        button = new JButton("Cancel");
        button.addActionListener(this);
        buttonsP.add(button);
        getContentPane().add("South", buttonsP);

        // Some setting for the Dialog Window
        setResizable(false);     // The main Dialog Window should not be resizable
        // pack must run before getSize so that the location is worked out from the laid-out size.
        pack();                        // Setting up the internal layout
        setLocation(tFrame.getPlace(getSize()));  // Positioning the dialog
        addWindowListener(this);

    } //  Constructor end

   

    // Constructing the function panel
    public JPanel buildFunctionPanel() {
        // Creating the panel
        JPanel functionPanel = new JPanel(new BorderLayout());
        CompoundBorder thinBorder = new CompoundBorder(new EmptyBorder(3, 3, 3, 3), new EtchedBorder());

        // Adding icon
        JPanel iconPanel = new JPanel(new BorderLayout());
        iconPanel.setBorder(new EmptyBorder(0, 15, 0, 0));
        // A missing icon resource surfaces as a NullPointerException here; catching it prints a
        // message and leaves the panel without the icon.
        try {
            iconPanel.add(new JLabel(new ImageIcon(ClassLoader.getSystemResource(strMan.getString("DialogTimerEvent.icon")))));
        } catch (NullPointerException e) {
            System.out.println("Icon not found");
        }
        JPanel buttonsPanel = new JPanel(new BorderLayout());
        buttonsPanel.add(BorderLayout.WEST, iconPanel);
        buttonsPanel.setBorder(thinBorder);

        // Creting the function choice panel
        JPanel choicePanel = new JPanel(new BorderLayout());
        choicePanel.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));

        // Adding function label
        JLabel fLabel = new JLabel(" Function   ");

        // Creating the functions combo box
        String functionsList[] = {"", "at", "every", "everyDate", "everyDay", "everyAt", "everyDateAt"};
        // The empty first entry is the starting selection and matches the empty functionName.
        // Choosing it later removes the current parameter panel and adds none.
        functionField = new JComboBox(functionsList);
        functionField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                JComboBox cb = (JComboBox) event.getSource();
                functionName = (String) cb.getSelectedItem();
                // Re-adding paramsP on every event keeps a single copy, since Swing first removes
                // a component from its current parent; the first pick is what makes the panel
                // appear.
                mainPanel.add("Center", paramsP);
                // Drops the function panel at index one. On the first pick that is the default
                // everyDateAt panel, and when no panel is there the index error is swallowed.
                try {
                    paramsP.remove(1);
                } catch (Exception e) {
                }
                if (functionName.equals("at")) {
                    paramsP.add("Center", atP);
                } else if (functionName.equals("every")) {
                    paramsP.add("Center", everyP);
                } else if (functionName.equals("everyDate")) {
                    paramsP.add("Center", everyDateP);
                } else if (functionName.equals("everyDay")) {
                    paramsP.add("Center", everyDayP);
                } else if (functionName.equals("everyAt")) {
                    paramsP.add("Center", everyAtP);
                } else if (functionName.equals("everyDateAt")) {
                    paramsP.add("Center", everyDateAtP);
                }
                paramsP.doLayout();
                mainPanel.doLayout();

                // pack resizes the dialog to fit the panel just shown, since the user cannot
                // resize it; validate and the forced update then redraw it at once.
                pack();
                validate();
                update(getGraphics());
            }
        });
        functionField.setToolTipText("The Timer library Function");
        choicePanel.add(BorderLayout.WEST, fLabel);
        choicePanel.add(BorderLayout.EAST, functionField);
        buttonsPanel.add(BorderLayout.EAST, choicePanel);
        functionPanel.add(BorderLayout.NORTH, buttonsPanel);

        return functionPanel;
    }

    // Constructing the parameters panel
    public JPanel buildParamsPanel() {
        // Defining possible choices
        String periodUnits[] = {"msec", "sec", "min", "hour", "day", "week", "year"};
        String daysOfWeek[] = {"", "mon", "tue", "wed", "thu", "fri", "sat", "sun"};

        // The main parameters panel
        JPanel pPanel = new JPanel(new BorderLayout());

        // An additional panel to the top
        JPanel fieldsPanel = new JPanel(new BorderLayout());
        CompoundBorder thinBorder = new CompoundBorder(new EmptyBorder(3, 3, 3, 3), new EtchedBorder());

        fieldsPanel.add(new JLabel("Parameters"), BorderLayout.NORTH);
        fieldsPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
        pPanel.add(fieldsPanel, BorderLayout.NORTH);

        pPanel.setBorder(thinBorder);

        // Date format to use
        DateFormat dFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.US);

        // Constructing "at" layout
        atP = new JPanel(); // Defining at panel
        // Adding labels
        Container labelsP = new JPanel();
        // Each function panel pairs a one-column grid of labels at its center with a one-column
        // grid of fields on its east, so labels and fields line up by the order they are added.
        labelsP.setLayout(new GridLayout(0, 1));
        JLabel timeLabel = new JLabel("time   ");
        JLabel dateLabel = new JLabel("date   ");
        labelsP.add(timeLabel);
        labelsP.add(dateLabel);
        // Adding text fields
        timeField1 = new JTextField(10);
        // Left blank, this date makes actionPerformed build the one-argument at call.
        dateField1 = new MDateField(10);
        try {
            // Both strings are parsed with the US short date pattern. If the first
            // parse fails, neither bound is set, and the stack trace is only printed.
            dateField1.setMinimum(dFormat.parse("1/1/1970"));
            dateField1.setMaximum(dFormat.parse("1/1/2030"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dateField1.setToolTipText("This parameter can be ommitted");
        // The arrow button opens the calendar popup tied to this field through DatePopupListener.
        AbstractButton b = new BasicArrowButton(BasicArrowButton.SOUTH);
        b.addActionListener(new DatePopupListener(dateField1));
        Container datePanel = new JPanel(new BorderLayout());
        datePanel.add("West", dateField1);
        datePanel.add("East", b);
        Container fieldsP = new JPanel();
        fieldsP.setLayout(new GridLayout(0, 1));
        fieldsP.add(timeField1);
        fieldsP.add(datePanel);
        // Everything togeter
        atP.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        atP.setLayout(new BorderLayout());
        atP.add(labelsP, BorderLayout.CENTER);
        atP.add(fieldsP, BorderLayout.EAST);

        // Constructing the "every" layout
        everyP = new JPanel(); // Defining every panel
        // Adding labels
        labelsP = new JPanel();
        labelsP.setLayout(new GridLayout(0, 1));
        JLabel durationLabel = new JLabel("duration   ");
        JLabel periodLabel = new JLabel("period   ");
        labelsP.add(durationLabel);
        labelsP.add(periodLabel);
        // Adding text fields
        durationField1 = new JTextField(10);
        // Its listener copies the selection into periodValue1, which is what the every call reads.
        periodField = new JComboBox(periodUnits);
        periodField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                JComboBox cb = (JComboBox) event.getSource();
                periodValue1 = (String) cb.getSelectedItem();
            }
        });
        fieldsP = new JPanel();
        fieldsP.setLayout(new GridLayout(0, 1));
        fieldsP.add(durationField1);
        fieldsP.add(periodField);
        // Everything togeter
        everyP.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        everyP.setLayout(new BorderLayout());
        everyP.add(labelsP, BorderLayout.CENTER);
        everyP.add(fieldsP, BorderLayout.EAST);

        // Constructing the "everyDate" layout
        everyDateP = new JPanel(); // Defining everyDate panel
        // Adding labels
        labelsP = new JPanel();
        labelsP.setLayout(new GridLayout(0, 1));
        JLabel date2Label = new JLabel("date   ");
        labelsP.add(date2Label);
        // Adding text fields
        dateField2 = new MDateField(10);
        try {
            dateField2.setMinimum(dFormat.parse("1/1/1970"));
            dateField2.setMaximum(dFormat.parse("1/1/2030"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        b = new BasicArrowButton(BasicArrowButton.SOUTH);
        b.addActionListener(new DatePopupListener(dateField2));
        datePanel = new JPanel(new BorderLayout());
        datePanel.add("West", dateField2);
        datePanel.add("East", b);
        fieldsP = new JPanel();
        fieldsP.setLayout(new GridLayout(0, 1));
        fieldsP.add(datePanel);
        // Everything togeter
        everyDateP.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        everyDateP.setLayout(new BorderLayout());
        everyDateP.add(labelsP, BorderLayout.CENTER);
        everyDateP.add(fieldsP, BorderLayout.EAST);

        // Constructing the "everyDay" layout
        everyDayP = new JPanel(); // Defining everyDay panel
        // Adding labels
        labelsP = new JPanel();
        labelsP.setLayout(new GridLayout(0, 1));
        JLabel dayOfWeekLabel = new JLabel("day of week   ");
        date2Label = new JLabel("date   ");
        labelsP.add(dayOfWeekLabel);
        labelsP.add(date2Label);
        // Adding text fields
        dayOfWeekField = new JComboBox(daysOfWeek);
        // Writes dayOfWeekValue1, which everyDay always puts in the call, even when it is empty.
        dayOfWeekField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                JComboBox cb = (JComboBox) event.getSource();
                dayOfWeekValue1 = (String) cb.getSelectedItem();
            }
        });
        // Optional: a blank date gives the one-argument everyDay call.
        dateField3 = new MDateField(10);
        try {
            dateField3.setMinimum(dFormat.parse("1/1/1970"));
            dateField3.setMaximum(dFormat.parse("1/1/2030"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dateField3.setToolTipText("This parameter can be ommitted");
        b = new BasicArrowButton(BasicArrowButton.SOUTH);
        b.addActionListener(new DatePopupListener(dateField3));
        datePanel = new JPanel(new BorderLayout());
        datePanel.add("West", dateField3);
        datePanel.add("East", b);
        fieldsP = new JPanel();
        fieldsP.setLayout(new GridLayout(0, 1));
        fieldsP.add(dayOfWeekField);
        fieldsP.add(datePanel);
        // Everything togeter
        everyDayP.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        everyDayP.setLayout(new BorderLayout());
        everyDayP.add(labelsP, BorderLayout.CENTER);
        everyDayP.add(fieldsP, BorderLayout.EAST);

        // Constructing the "everyAt" layout
        everyAtP = new JPanel(); // Defining everyAt panel
        // Adding labels
        labelsP = new JPanel();
        labelsP.setLayout(new GridLayout(0, 1));
        durationLabel = new JLabel("duration   ");
        periodLabel = new JLabel("period   ");
        JLabel time2Label = new JLabel("time   ");
        labelsP.add(durationLabel);
        labelsP.add(periodLabel);
        labelsP.add(time2Label);
        // Adding text fields
        durationField2 = new JTextField(10);
        // A second period combo replaces the reference in periodField; its own listener keeps the
        // everyAt choice apart in periodValue2.
        periodField = new JComboBox(periodUnits);
        periodField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                JComboBox cb = (JComboBox) event.getSource();
                periodValue2 = (String) cb.getSelectedItem();
            }
        });
        timeField2 = new JTextField(10);
        fieldsP = new JPanel();
        fieldsP.setLayout(new GridLayout(0, 1));
        fieldsP.add(durationField2);
        fieldsP.add(periodField);
        fieldsP.add(timeField2);
        // Everything togeter
        everyAtP.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        everyAtP.setLayout(new BorderLayout());
        everyAtP.add(labelsP, BorderLayout.CENTER);
        everyAtP.add(fieldsP, BorderLayout.EAST);

        // Constructing the "everyDateAt" layout
        everyDateAtP = new JPanel(); // Defining everyDateAt panel
        // Adding labels
        labelsP = new JPanel();
        labelsP.setLayout(new GridLayout(0, 1));
        dayOfWeekLabel = new JLabel("day of week   ");
        date2Label = new JLabel("date   ");
        JLabel time3Label = new JLabel("time   ");
        labelsP.add(dayOfWeekLabel);
        labelsP.add(date2Label);
        labelsP.add(time3Label);
        // Adding text fields
        dayOfWeekField = new JComboBox(daysOfWeek);
        dayOfWeekField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                JComboBox cb = (JComboBox) event.getSource();
                dayOfWeekValue2 = (String) cb.getSelectedItem();
            }
        });
        // An empty dayOfWeekValue2 gives the two-argument everyDateAt call.
        dayOfWeekField.setToolTipText("This parameter can be ommitted");
        dateField4 = new MDateField(9);
        try {
            dateField4.setMinimum(dFormat.parse("1/1/1970"));
            dateField4.setMaximum(dFormat.parse("1/1/2030"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        b = new BasicArrowButton(BasicArrowButton.SOUTH);
        b.addActionListener(new DatePopupListener(dateField4));
        datePanel = new JPanel(new BorderLayout());
        datePanel.add("West", dateField4);
        datePanel.add("East", b);
        timeField3 = new JTextField(10);
        fieldsP = new JPanel();
        fieldsP.setLayout(new GridLayout(0, 1));
        fieldsP.add(dayOfWeekField);
        fieldsP.add(datePanel);
        fieldsP.add(timeField3);
        // Everything togeter
        everyDateAtP.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        everyDateAtP.setLayout(new BorderLayout());
        everyDateAtP.add(labelsP, BorderLayout.CENTER);
        everyDateAtP.add(fieldsP, BorderLayout.EAST);

        // everyDateAtP starts at the south of pPanel, while chosen panels go to its center. Being
        // child one, it is the panel removed on the first function pick.
        pPanel.add(BorderLayout.SOUTH, everyDateAtP);	// Set this panel by default

        return pPanel;
    }

    // Handling button events
    public void actionPerformed(ActionEvent event) {
        // Each string starts empty; if no function has been chosen, no branch below matches and
        // code is still the empty string when it is inserted.
        String code = new String();
        String date = new String();
        String time = new String();
        String duration = new String();

        // The action command defaults to the button's label, so it is either Ok or Cancel.
        String txt = event.getActionCommand();

        // Handle the situation when the Cancel button pressed
        if (txt.equals("Cancel")) {
            // After disposing, the Ok test below fails, so nothing is inserted.
            dispose();
        }
        // Handle the situation when the Ok button pressed
        if (txt.equals("Ok")) {
            // Constructing code for Timer function "at"
            if (functionName.equals("at")) {
                // Example: a blank date and time 10:30 give Timer.at("10:30"); a date d makes it
                // Timer.at("d", "10:30").
                date = dateField1.getText();
                time = timeField1.getText();
                if (date.equals("")) {
                    code = "Timer.at(\"" + time + "\")";
                } else {
                    code = "Timer.at(\"" + date + "\", " + "\"" + time + "\")";
                }
            } // Constructing code for Timer function "every"
            else if (functionName.equals("every")) {
                duration = durationField1.getText();
                // The duration goes in unquoted: duration 5 with period sec gives Timer.every(5,
                // "sec").
                code = "Timer.every(" + duration + ", " + "\"" + periodValue1 + "\")";
            } // Constructing code for Timer function "everyDate"
            else if (functionName.equals("everyDate")) {
                date = dateField2.getText();
                code = "Timer.everyDate(\"" + date + "\")";
            } // Constructing code for Timer function "everyDay"
            else if (functionName.equals("everyDay")) {
                // The weekday is always passed: mon with a blank date gives Timer.everyDay("mon"),
                // and a date d adds a second quoted argument.
                date = dateField3.getText();
                if (date.equals("")) {
                    code = "Timer.everyDay(\"" + dayOfWeekValue1 + "\")";
                } else {
                    code = "Timer.everyDay(\"" + dayOfWeekValue1 + "\", " + "\"" + date + "\")";
                }
            } // Constructing code for Timer function "everyAt"
            else if (functionName.equals("everyAt")) {
                duration = durationField2.getText();
                time = timeField2.getText();
                // Every argument is quoted here: duration 5, period min and time 8:00 give
                // Timer.everyAt("5", "min", "8:00").
                code = "Timer.everyAt(\"" + duration + "\", " + "\"" + periodValue2 + "\", " + "\"" + time + "\")";
            } // Constructing code for Timer function "everyDateAt"
            else if (functionName.equals("everyDateAt")) {
                date = dateField4.getText();
                time = timeField3.getText();
                // A blank weekday drops the first argument, so date d and time t give
                // Timer.everyDateAt("d", "t"); with weekday fri the call gets three arguments.
                if (dayOfWeekValue2.equals("")) {
                    code = "Timer.everyDateAt(\"" + date + "\", " + "\"" + time + "\")";
                } else {
                    code = "Timer.everyDateAt(\"" + dayOfWeekValue2 + "\", " + "\"" + date + "\", " + "\"" + time + "\")";
                }

            }

            // The call is echoed to standard output, then inserted into the text frame before the
            // dialog closes.
            System.out.println(code);

            // Inserting code to the text frame
            textFrame.insertText(code);
            // Closing dialog window
            dispose();
        }
    } // actionPerformed

    // Event processing methods for the dialog window
    public void windowDeiconified(WindowEvent se) {
    }

    public void windowIconified(WindowEvent se) {
    }

    public void windowActivated(WindowEvent se) {
    }

    public void windowDeactivated(WindowEvent se) {
    }

    public void windowOpened(WindowEvent se) {
    }

    public void windowClosed(WindowEvent se) {
    }

    public void windowClosing(WindowEvent se) {
        // Closing from the window frame disposes the dialog without inserting anything, the same
        // as Cancel.
        dispose();
    }

    /**
     * An inner class that pops a month-view calendar when the activation
     * button is clicked.
     */
    class DatePopupListener implements ActionListener {

        /**
         * The date field this listener serves; it is set once in the constructor and never
         * replaced.
         */
        private MDateField dateField;

        public DatePopupListener(MDateField dFeld) {
            this.dateField = dFeld;
            if (this.dateField == null) {
                System.out.println("NULL");
            }
        }

        public void actionPerformed(ActionEvent evt) {
            Object obj = null;


            {
                // A new selector is built on each click, so no calendar state carries over from
                // one popup to the next.
                MDateSelector calendar = new MDateSelector();

                // Limits are taken from the date field
                calendar.setMinimum(dateField.getMinimum());
                calendar.setMaximum(dateField.getMaximum());
                // Weeks in the popup start on Monday.
                calendar.setFirstDay(Calendar.MONDAY);

                // The calendar pops up at the position of the date field
                Point fieldPos = dateField.getBounds().getLocation();
                try {
                    // The field's current value seeds the calendar, and the selector's value is
                    // then written back to the field; a failure in either call is printed and not
                    // rethrown.
                    calendar.show(dateField, fieldPos, dateField.getValue(null));
                    dateField.setValue(calendar.getValue());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                obj = null;

            }


        }
    }
} // Class end
