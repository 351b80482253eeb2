package cyreLia.compiler.semantics.libraryObjects;

import cyreLia.compiler.codeGen.interfaces.expressions.ActualParameterListI;
import cyreLia.compiler.semantics.TokenPosition;

/**
 * The Library class implements the base functionality for the
 * library object. The objects represent the methods of the
 * various libraries used within the Ponder language.
 *
 */
public class Library
{
	/** The various ID codes for the timer methods */
	public final static int TIMER_AT = 100;
	/**
	 * Codes are grouped by library: 1xx for timer, 2xx for time, 3xx for domain. Each sub-library
	 * switches only on its own constants. A new method needs a constant here and a case in the
	 * matching sub-library's switch.
	 */
	public final static int TIMER_EVERY = 101;
	public final static int TIMER_EVERYDATE = 102;
	public final static int TIMER_EVERYDAY = 103;
	public final static int TIMER_EVERYAT = 104;
	public final static int TIMER_EVERYDATEAT = 105;
	public final static int TIMER_EVERYDAYAT = 106;

	/** The various ID codes for the time methods */
	public final static int TIME_AFTER = 200;
	public final static int TIME_BEFORE = 201;
	public final static int TIME_BETWEEN = 202;
	public final static int TIME_DATE = 203;
	public final static int TIME_DAYOFWEEK = 204;
	public final static int TIME_DURATION = 205;
	public final static int TIME_MONTH = 206;
	public final static int TIME_TIME = 207;

	/** The various ID codes for the domain methods */
	public final static int DOMAIN_GET = 300;
	public final static int DOMAIN_GETDOMAIN = 301;

	private TimeLibrary timeLibrary;
	private TimerLibrary timerLibrary;
	private DomainLibrary domainLibrary;

	/**
	 * Construct a new Library object. Initialise all the various 
	 * library sub-components.
	 */
	public Library()
	{
		// One instance of each sub-library is made here and reused for every call through this
		// object.
		timeLibrary = new TimeLibrary();
		timerLibrary = new TimerLibrary();
		domainLibrary = new DomainLibrary();
	}//default constructor

     /**
 	 * Evaluate a method call on the library object. Identify the 
 	 * library to call, and pass the method to the relevant
 	 * library object for processing.
 	 * @param method the id code for the method to be evaluated
 	 * @param library the name of the library containing the method
 	 * @param args the parameter list for the method
 	 * @param pos the exact position of the library call for error
 	 *            reporting
 	 * @return Object any event object to return for the method that 
 	 *                is being called.
 	 */
	public Object evaluate(int method, String library, ActualParameterListI args, TokenPosition pos)
	{
		// Library names are matched exactly and case-sensitively. An unknown name returns null
		// with no error, and a null name throws NullPointerException from equals.
		Object ret = null;

      // Check which library is to be processed
      if (library.equals("Time"))
      {
         ret = timeLibrary.evaluate(method, args, pos);
      }//if
      else if (library.equals("Timer"))
      {
         ret = timerLibrary.evaluate(method, args, pos);
      }//else if
      else if (library.equals("Domain"))
      {
         ret = domainLibrary.evaluate(method, args, pos);
      }//else if

      // Return any event objects representing the library methods called
      return ret;

	}//evaluate

}//Library
