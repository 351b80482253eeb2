/*
 * Shows the current date and time in a frame and publishes them as Elvin notifications every delay
 * seconds. main parses the delay, then init must run before start, because init sets the delay,
 * label, formatters and producer that run and paint use. start launches one ticker thread that may
 * first wait for the next whole minute, then calls paint in a loop until stop clears clockThread.
 * Each paint spawns a short-lived thread that updates the label and sends four notifications.
 */
package quaviLin.eventService.producers;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.JLabel;

import org.elvin.je4.ElvinURL;
import org.elvin.je4.Notification;
import org.elvin.je4.Producer;

import cyreLia.configuration.PropertiesManager;

public class Clock  extends javax.swing.JFrame implements Runnable {

	/**
	 * Identifies the live ticker thread; run keeps looping only while this still refers to it, and
	 * stop ends the loop by setting it to null.
	 */
	private Thread clockThread = null;
	JLabel label;
	private int delay;
	Calendar calendar;
	
	SimpleDateFormat dateFormatter;
	SimpleDateFormat dateFormatter2;
	SimpleDateFormat dateFormatter3;
	SimpleDateFormat dateFormatter4;
	DateFormat timeFormatter;
	
	Producer producer;

	public void init(int msgDelay) 
	{
		delay = msgDelay;
		label = new JLabel("Date: dd:mm:yyyy - Time: 00:00:00");
		getContentPane().setLayout(new BorderLayout());
        getContentPane().add(label, BorderLayout.CENTER);
		pack();
		
		//Close the application by closing the application window
		addWindowListener(
                      new WindowAdapter() 
                      {
                          public void windowClosing(WindowEvent evt) 
                          {			
                              System.exit(0);
                          }
                      }
         );
         
      dateFormatter = new SimpleDateFormat( "dd:MM:yyyy" );
      // '*' is not a pattern letter, so it is copied literally: for day 05 of month 03 these give
      // 05:03:*, then 05:*: followed by the year, then 05:*:*.
      dateFormatter2 = new SimpleDateFormat( "dd:MM:*" );
      dateFormatter3 = new SimpleDateFormat( "dd:*:yyyy" );
      dateFormatter4 = new SimpleDateFormat( "dd:*:*" );
      timeFormatter = new SimpleDateFormat( "HH:mm:ss");      
		
      PropertiesManager p = new PropertiesManager();
	  p.getProperties();
	  String hostN = p.getProperty("eventService.hostName");
		
	  try 
	  {
	  	 producer = new Producer(new ElvinURL("elvin://" + hostN));
	  }
	  catch (IOException e) 
	  {
		 e.printStackTrace();		  
		 System.exit(1);
	  }
	}
	 
	
	public void start() 
	{
    	// A second call while the ticker exists does nothing, so only one ticker thread runs at a
    	// time.
    	if (clockThread == null) 
		{
        	clockThread = new Thread(this, "Clock");
            clockThread.start();
        }
    }
  
   
   public void run() 
   {		
	 Thread currentThread = Thread.currentThread();
	
     if (delay >= 60) //Delay of a minute or more: align to the start of a minute
     {
	    boolean done = false;	  
	    
	    while (!done) 
	    {
		   calendar = Calendar.getInstance();  //Set the time	      	   
		   int second = calendar.get( Calendar.SECOND );  
		  		
	       if (second == 0) //Send notification at start of new minute	       
       	   {     
       	   	 System.out.println("Start");
        	 break;
           }
	       try
           {
	     	  Thread.sleep(1000); //Check every second
           }
	       catch (InterruptedException e)
           {
           	  
           }
       }	
     }
     
     //Send notification at request time
	 delay = delay * 1000; //Convert seconds to milliseconds
	 	 	 		
	 // delay now holds milliseconds; for a delay of 120 the loop first waits for second 0, then
	 // sends every 120000 ms. stop takes effect only after the current sleep ends, because it does
	 // not interrupt the thread.
	 while (clockThread == currentThread) 
     {
    	paint();

    	try 
		{
        	Thread.sleep(delay);
        }
		catch (InterruptedException e) { }
     }
  }	
   
	
	public void paint() 
	{	 			
		// Sending happens on a new thread per tick so a slow notify does not hold up the ticker;
		// ticks can therefore overlap.
		new Thread() 
		{
			public void run()
			{	
				String timeNow;
				String dateNow;
				Notification message;
	        	
				try
				{	
					Calendar calendar = Calendar.getInstance();
	        	
					Date currentTime_1 = calendar.getTime();							
					String dateNow2, dateNow3, dateNow4;
					// SimpleDateFormat is not thread-safe, and overlapping tick threads share
					// these formatters, so all formatting is serialised on one lock.
					synchronized (dateFormatter)
					{
					timeNow = timeFormatter.format( currentTime_1 );
					dateNow = dateFormatter.format( currentTime_1 );
					
					dateNow2 = dateFormatter2.format( currentTime_1 );
					dateNow3 = dateFormatter3.format( currentTime_1 );
					dateNow4 = dateFormatter4.format( currentTime_1 );
					}
					
	   		 	  	label.setText("Date: " + dateNow + " - Time: " + timeNow);
				   
	        	  	message = new Notification();	   		 	     	   	        
					message.put("time", timeNow);
					message.put("date", dateNow);	       
					producer.notify(message);
								
					System.out.println("sent event: " + message);

					// The same time is sent three more times, each time with one of the wildcard
					// date forms.
					message = new Notification();	   		 	     	   	        
					message.put("time", timeNow);
					message.put("date", dateNow2);	       
					producer.notify(message);
					
					message = new Notification();	   		 	     	   	        
					message.put("time", timeNow);
					message.put("date", dateNow3);	       
					producer.notify(message);
					
					message = new Notification();	   		 	     	   	        
					message.put("time", timeNow);
					message.put("date", dateNow4);	       
					producer.notify(message);
				}		        
				catch (Exception e2)
				{
					// A failure stops the remaining sends for this tick only; the ticker keeps
					// running.
					System.out.println("Error Sending Notification");
					e2.printStackTrace();
				}
			}	
		}.start();
   	
  	}
        
  	public void stop() 
  	{
  		clockThread = null;
  	}

  
   public static void main(String args[])
   {
   		// Exactly one argument, the interval in seconds, is required; a non-integer prints the
   		// stack trace and returns without opening the frame.
   		if (args.length != 1)
		{
			System.out.println("Enter Number of seconds to send notification");
			return;
		}
		
		int msgDelay = 0;
			
   		String delayStr = args[0];
		try
		{
			Integer x1 = new Integer(delayStr);
			msgDelay = x1.intValue();
		}
		catch (NumberFormatException e) 
		{
			e.printStackTrace();
			return;
		}	
		
		java.awt.Frame f = new Clock();
		f.setVisible(true); 
		((Clock)f).init(msgDelay);
		((Clock)f).start();        
	}	
}
