/*
 * Stand-in for mseries.ui.MDateFormat (the MSeries date widgets, not served): a date format
 * that turns a Date into text and back, as java.text.DateFormat does.
 */
package mseries.ui;

import java.text.ParseException;
import java.util.Date;

public interface MDateFormat {

	String format(Date date);

	Date parse(String text) throws ParseException;
}
