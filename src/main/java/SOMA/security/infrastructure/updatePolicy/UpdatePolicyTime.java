/*
 * Fixed-interval policy: update() stays true, so the daemon refreshes every pass and waits
 * SleepTime ms between passes.
 */
package SOMA.security.infrastructure.updatePolicy;

public class UpdatePolicyTime extends UpdatePolicy{

  public UpdatePolicyTime( long time ){
    super( new String("Update Policy Time") );
    SleepTime = time;
  }

  public UpdatePolicyTime( String str, long time ){
    super( str );
    SleepTime = time;
  }

  /**
   * Each setter replaces the whole interval; e.g. setTime(1, 30, 0) gives 3600000 + 1800000 =
   * 5400000 ms.
   */
  public void setTime( long hour, long minute, long second ){
    SleepTime = hour*60*60*1000 + minute*60*1000 + second*1000; // hour, minute and second to millisecond
  }

  public void setTimeHour( long hour ){
    SleepTime = hour*60*60*1000;
  }

  public void setTimeMinute( long minute ){
    SleepTime = minute*60*1000;
  }
}
