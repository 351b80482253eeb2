/*
 * Holds a millisecond duration and formats it compactly, omitting leading zero units; for example,
 * 3723000 prints 1h02m03s, 65000 prints 1m05s and 4000 prints 4s.
 */
package res;

public class Time
{
	protected long msec;
	
	public Time(long msecs) {
		msec = msecs;
	}
	
	public void add(Time t) {
		msec += t.msec;
	}
	
	public void sub(Time t) {
		msec -= t.msec;
	}
	
	public String toString() {
		String s = "";
		// zero becomes true once a larger unit is printed, which switches later units to the
		// letter-prefixed, two-digit form; leftover milliseconds are dropped.
		boolean zero = false;
		long h = msec/3600000;
		if ( h > 0 ) { 
			zero = true;
			s += h; 
		}
		long minutes = msec/60000 % 60;
		if ( zero ) { 
			if ( minutes < 10 ) {
				s += "h0"+minutes; 
			}
			else {
				s += "h"+minutes; 
			}
		}
		else { 
			if ( minutes > 0 ) { 
				zero = true;
				s += minutes; 
			} 
		}
		long seconds = msec/1000 % 60;
		if ( zero ) { 
			if ( seconds < 10 ) {
				s += "m0"+seconds; 
			}
			else {
				s += "m"+seconds; 
			}
		}
		else {
			s += seconds; 
		}
		s += "s";
		return s;
	}
}
