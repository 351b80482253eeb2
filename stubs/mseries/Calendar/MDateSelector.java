/*
 * Stand-in for mseries.Calendar.MDateSelector (the MSeries date widgets, not served): a modal
 * calendar popup. Hands on to the served JCalendar (com.toedter.calendar.JCalendar).
 */
package mseries.Calendar;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import com.toedter.calendar.JCalendar;

public class MDateSelector {

	private Date minimum;
	private Date maximum;
	private int firstDay = Calendar.SUNDAY;
	private Date value;

	public void setMinimum(Date minimum) {
		this.minimum = minimum;
	}

	public void setMaximum(Date maximum) {
		this.maximum = maximum;
	}

	public void setFirstDay(int firstDay) {
		this.firstDay = firstDay;
	}

	/**
	 * Shows the calendar next to the component at the given point and waits until a date is
	 * taken (Ok) or the popup is closed, which keeps the date it was opened with.
	 */
	public void show(Component parent, Point location, Date date) {
		value = date;
		Calendar calendar = Calendar.getInstance();
		calendar.setFirstDayOfWeek(firstDay);
		if (date != null)
			calendar.setTime(date);
		final JCalendar chooser = new JCalendar(calendar);
		chooser.setSelectableDateRange(minimum, maximum);
		final JDialog dialog = new JDialog((Frame) SwingUtilities.getAncestorOfClass(Frame.class, parent), true);
		JButton ok = new JButton("Ok");
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				value = chooser.getDate();
				dialog.dispose();
			}
		});
		JPanel buttons = new JPanel();
		buttons.add(ok);
		dialog.getContentPane().add(chooser, BorderLayout.CENTER);
		dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
		dialog.pack();
		Point onScreen = new Point(location);
		if (parent.getParent() != null)
			SwingUtilities.convertPointToScreen(onScreen, parent.getParent());
		dialog.setLocation(onScreen);
		dialog.setVisible(true);
	}

	public Date getValue() {
		return value;
	}
}
