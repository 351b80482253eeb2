/*
 * Answers whether one fixed moment lies after, before or between given times of day and calendar
 * dates, for policy time constraints. The moment is read from a GregorianCalendar built in the
 * constructor, so every call on one instance compares against that same instant. Times are parsed
 * as "h:m:s" and dates as "d:m:y", where a "*" date field takes the captured day, month or year.
 * Each after and before compares field by field from the most significant down, and the between
 * overloads join one after and one before with a logical and.
 */
package quaviLin.ponderMC.policyObjects.constraints;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TimeConstraintEval
{
  /**
   * Holds the instant of construction in the default time zone and is never updated, so a
   * long-lived instance keeps answering for that moment.
   */
  private GregorianCalendar calendar;
  
  public TimeConstraintEval()
  {
    calendar = new GregorianCalendar();
  }

  /**
   * Strict comparison of hour, then minute, then second, so an equal time gives false. With the
   * captured time 14:05:10, "14:05:09" returns true through the seconds branch and "14:05:10"
   * returns false.
   */
  public boolean after(String time)
  {
    boolean result = false;
    int[] paramTime = convertTime(time);
    
    int nowHour = calendar.get(Calendar.HOUR_OF_DAY);
    int nowMinute = calendar.get(Calendar.MINUTE);
    int nowSecond = calendar.get(Calendar.SECOND);
    
    System.out.println("Time Now is: " + nowHour + ":" + nowMinute + ":" + nowSecond);
    System.out.println("Param Time is: " + paramTime[0] + 
                        ":" +paramTime[1]+ ":"+paramTime[2]);
    
    if(nowHour > paramTime[0])
      result = true;
    else if(nowHour == paramTime[0] && nowMinute > paramTime[1])
      result = true;
    else if((nowHour == paramTime[0]) && (nowMinute == paramTime[1]) && (nowSecond > paramTime[2]))
      result = true;
    
      
    return result;
  }

  /**
   * The date decides first: an earlier captured date returns false, a later one returns true, and
   * only on the same day does the time comparison run. A date of "*:*:*" resolves to the captured
   * day, so the result then equals after(time).
   */
  public boolean after(String date, String time)
  {
    boolean result = false;
    int[] paramTime = convertTime(time);
    int[] paramDate = convertDate(date);
    
    int nowHour = calendar.get(Calendar.HOUR_OF_DAY);
    int nowMinute = calendar.get(Calendar.MINUTE);
    int nowSecond = calendar.get(Calendar.SECOND);
    int nowDOM = calendar.get(Calendar.DAY_OF_MONTH);
    // Calendar.MONTH counts from zero, so one is added to match the 1 to 12 months that
    // convertDate yields.
    int nowMonth = calendar.get(Calendar.MONTH)+1;
    int nowYear = calendar.get(Calendar.YEAR);
    
    System.out.println("Time Now is: " + nowHour + ":" + nowMinute + ":" + nowSecond);
    System.out.println("Param Time is: " + paramTime[0] + 
                        ":" +paramTime[1]+ ":"+paramTime[2]);
    System.out.println("Date Now is: " + nowDOM + ":" + nowMonth + ":" + nowYear);
    System.out.println("Param Date is: " + paramDate[0] + 
                        ":" +paramDate[1]+ ":"+paramDate[2]);
    
    if(nowYear < paramDate[2])
      return false;
    else if((nowYear == paramDate[2]) && (nowMonth < paramDate[1]))
      return false;
    else if((nowYear == paramDate[2]) && (nowMonth == paramDate[1]) && (nowDOM < paramDate[0]))
      return false;
    
    // Past the three checks above the captured date is not earlier, so any differing field means
    // it is later.
    if((nowYear != paramDate[2]) || (nowMonth != paramDate[1]) || (nowDOM != paramDate[0]))
      return true;
    
    if(nowHour > paramTime[0])
      return true;
    else if(nowHour == paramTime[0] && nowMinute > paramTime[1])
      return true;
    else if((nowHour == paramTime[0]) && (nowMinute == paramTime[1]) && (nowSecond > paramTime[2]))
      return true;
    
    return result;
  }

  /**
   * Mirror of after(time) with each comparison reversed; an equal time also gives false, so a
   * moment is never both before and after the same time.
   */
  public boolean before(String time)
  {
    boolean result = false;
    int[] paramTime = convertTime(time);
    
    int nowHour = calendar.get(Calendar.HOUR_OF_DAY);
    int nowMinute = calendar.get(Calendar.MINUTE);
    int nowSecond = calendar.get(Calendar.SECOND);
    
    System.out.println("Time Now is: " + nowHour + ":" + nowMinute + ":" + nowSecond);
    System.out.println("Param Time is: " + paramTime[0] + 
                        ":" +paramTime[1]+ ":"+paramTime[2]);
    
    if(nowHour < paramTime[0])
      result = true;
    else if(nowHour == paramTime[0] && nowMinute < paramTime[1])
      result = true;
    else if((nowHour == paramTime[0]) && (nowMinute == paramTime[1]) && (nowSecond < paramTime[2]))
      result = true;
    
      
    return result;
  }

  /**
   * Mirror of after(date, time): a later captured date returns false, an earlier one returns true,
   * and the time is compared only on the same day.
   */
  public boolean before(String date, String time)
  {
    boolean result = false;
    int[] paramTime = convertTime(time);
    int[] paramDate = convertDate(date);
    
    int nowHour = calendar.get(Calendar.HOUR_OF_DAY);
    int nowMinute = calendar.get(Calendar.MINUTE);
    int nowSecond = calendar.get(Calendar.SECOND);
    int nowDOM = calendar.get(Calendar.DAY_OF_MONTH);
    int nowMonth = calendar.get(Calendar.MONTH)+1;
    int nowYear = calendar.get(Calendar.YEAR);
    
    System.out.println("Time Now is: " + nowHour + ":" + nowMinute + ":" + nowSecond);
    System.out.println("Param Time is: " + paramTime[0] + 
                        ":" +paramTime[1]+ ":"+paramTime[2]);
    System.out.println("Date Now is: " + nowDOM + ":" + nowMonth + ":" + nowYear);
    System.out.println("Param Date is: " + paramDate[0] + 
                        ":" +paramDate[1]+ ":"+paramDate[2]);
    
    if(nowYear > paramDate[2])
      return false;
    else if((nowYear == paramDate[2]) && (nowMonth > paramDate[1]))
      return false;
    else if((nowYear == paramDate[2]) && (nowMonth == paramDate[1]) && (nowDOM > paramDate[0]))
      return false;
    
    if((nowYear != paramDate[2]) || (nowMonth != paramDate[1]) || (nowDOM != paramDate[0]))
      return true;
    
    if(nowHour < paramTime[0])
      return true;
    else if(nowHour == paramTime[0] && nowMinute < paramTime[1])
      return true;
    else if((nowHour == paramTime[0]) && (nowMinute == paramTime[1]) && (nowSecond < paramTime[2]))
      return true;
    return result;
  }

  /**
   * Both bounds are exclusive. A range that wraps past midnight, such as "22:00:00" to "02:00:00",
   * needs the same time of day to be later than 22:00:00 and earlier than 02:00:00, so it yields
   * false.
   */
  public boolean between(String startTime,String endTime)
  {
    return (after(startTime) && before(endTime));
  }

  public boolean between(String startDate, String startTime, String endDate, String endTime)
  {
    return (after(startDate,startTime) && before(endDate,endTime));
  }

  // Parses "hh:mm:ss" into {hour, minute, second}
  private int[] convertTime(String time)
  {
    int[] converted = new int[3];
    // Fields are split at the first and last ':', so the text needs two colons; with one or none
    // the substring calls throw StringIndexOutOfBoundsException.
    int firstDot = time.indexOf(':');
    int secondDot = time.lastIndexOf(':');
    int hour,minute,second;
    
    // Each field goes through Integer parsing, so a field such as "*" throws NumberFormatException
    // here; values are not range-checked, so "25:61:00" is accepted.
    hour = new Integer(time.substring(0,firstDot)).intValue();
    minute = new Integer(time.substring(firstDot+1,secondDot)).intValue();
    second = new Integer(time.substring(secondDot+1)).intValue();
    converted[0] = hour;
    converted[1] = minute;
    converted[2] = second;
    
    return converted;
  }

  // Parses "dd:mm:yyyy" into {day, month, year}; "*" means the current value
  private int[] convertDate(String date)
  {
    int[] converted = new int[3];
    int firstDash = date.indexOf(':');
    int secondDash = date.lastIndexOf(':');
    String day,month,year;
    day = date.substring(0,firstDash);
    month = date.substring(firstDash+1,secondDash);
    year = date.substring(secondDash+1);
    
    // These come from the captured calendar, so "*:6:*" becomes the captured day, month 6 and the
    // captured year.
    int curDOM = calendar.get(Calendar.DAY_OF_MONTH);
    int curMonth = calendar.get(Calendar.MONTH)+1;
    int curYear = calendar.get(Calendar.YEAR);
    
    int dom,monthInt,yearInt;
    
    if(day.equals("*"))
      dom = curDOM;
    else
      dom = new Integer(day).intValue();
    
    if(month.equals("*"))
      monthInt = curMonth;
    else
      monthInt = new Integer(month).intValue();
    
    if(year.equals("*"))
      yearInt = curYear;
    else
      yearInt = new Integer(year).intValue();

    converted[0] = dom;
    converted[1] = monthInt;
    converted[2] = yearInt;
    
    return converted;
  }

}
