/*
 * Records a start and stop wall-clock time in milliseconds and reports them, with the elapsed
 * delay, as text. Start must come before Stop, and toString picks its form by which of the two
 * times is still zero.
 */
package SOMA.utility;

import java.io.Serializable;
import java.util.Date;

public class Chronometer implements Serializable
{
    public  String Description;
    public  long   StartTime = 0;
    public  long   StopTime  = 0;

    public Chronometer()
    {
        this("Chronometer");
    }

    public Chronometer( String Description )
    {
        this.Description = Description;
    }

    public Chronometer( String Description, Chronometer Template )
    {
        this.Description = Description;
        this.StartTime = Template.StartTime;
        this.StopTime  = Template.StopTime;
    }

    public void Start()
    {
        StartTime = System.currentTimeMillis();
        // Resetting StopTime to 0 makes toString report the run as still open until Stop is called
        // again.
        StopTime  = 0 ;
    }

    public void Stop()
    {
        StopTime = System.currentTimeMillis();
    }

    public String toString()
    {
        // A StartTime of 0 means Start was never called; for example, Start at 1000 and Stop at
        // 1250 prints Delay: 250 ms.
        if ( StartTime == 0 )
            return Description + "[ uninitialized ]";
        else if ( (StartTime!=0) && (StopTime==0) )
            return Description + "[Start: " +  new Date(StartTime).toString() + " = " + StartTime + "]";
        else
            return Description + "[Start: " +  new Date(StartTime).toString() + " = " + StartTime + ",  Stop: " + StopTime + " Delay: " + (StopTime-StartTime) + " ms]";
    }

}
