package cyreLia.editor.utils;

import java.awt.event.MouseListener;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JTextField;

import mseries.ui.MDateFormat;

/**
 * This is an extension of the JTextField that knows how to format Date objects.  It has a method
 * setValue(Date) that accepts a Date instance.  This will be formatted according to the current
 * format for this field, which is dd:MM:yyyy by default.  The current format can be set using
 * setDateFormatter(MDateFormat).
 */

public class MDateField extends JTextField
{
	/**
	 * A SimpleDateFormat that also satisfies MDateFormat, so it can serve as the field's default
	 * formatter. It keeps a reference to the owning field.
	 */
	static class ASimpleDateFormat extends SimpleDateFormat implements MDateFormat
	{
		public ASimpleDateFormat(MDateField df)
		{
			super();
			this.df = df;
		}
		private final MDateField df;
		public ASimpleDateFormat(MDateField df, String pattern)
		{
			super(pattern);
			this.df = df;
		}
		public ASimpleDateFormat(MDateField df, String pattern, DateFormatSymbols formatData)
		{
			super(pattern, formatData);
			this.df = df;
		}
		public ASimpleDateFormat(MDateField df, String pattern, Locale locale)
		{
			super(pattern, locale);
			this.df = df;
		}
	}

	DateFormat ddf;
	Date date;
	/**
	 * Null means no bound. This class only stores the limits; getValue and setValue do not check
	 * them.
	 */
	Date minDate = null, maxDate = null;

	Locale locale;

	/**
	 * The default pattern is a two-digit day and month and a four-digit year, separated by colons.
	 */
	public MDateFormat df = new ASimpleDateFormat(this, "dd:MM:yyyy");

	ResourceBundle rb;
	MouseListener mouseListener;

	private boolean hasPopup = false;


	/**
	 * Constructs a JTextField that knows how to format Date objects.
	 * @param columns the number of columns to use to calculate the preferred width
	 */
	public MDateField(int columns)
	{
		super(columns);
	}

	public MDateField()
	{
	}

	public void setDateFormatter(MDateFormat df){
		this.df = df;
	}

	public void setMinimum(Date min){
		this.minDate = min;
	}

	public void setMaximum(Date max){
		this.maxDate = max;
	}

	public Date getMinimum(){
		return minDate;
	}

	public Date getMaximum(){
		return maxDate;
	}

	public Date getValue() throws ParseException {
		// The parsed date is also cached in date. Text that fails to parse throws before the
		// assignment, so date keeps its earlier value.
		date = df.parse(getText());
		return date;
	}

	public Date getValue(Date r){
		try{
			return getValue();
		}
		catch(ParseException ex){
			// Unparsable text, such as an empty field, returns the caller's fallback r.
			return r;
		}

	}

	public void setValue(Date d){
		// A null date clears the field.
		setText(d == null ? "" : df.format(d));
	}
}
