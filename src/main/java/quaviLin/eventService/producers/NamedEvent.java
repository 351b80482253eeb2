/*
 * Sends one Elvin notification from the command line: the first argument becomes eventName and the
 * rest are read in triples of attribute name, type and value.
 */
package quaviLin.eventService.producers;

import org.elvin.je4.ElvinURL;
import org.elvin.je4.Notification;
import org.elvin.je4.Producer;

import cyreLia.configuration.PropertiesManager;

public class NamedEvent {
	public static void main(String[] args) throws Exception 
	{	
		String eventName;
		
		if (args.length < 1)
		{
			System.out.println("Enter name of Event to produce");
			return;
		}
		
		eventName = args[0];	
		  
		PropertiesManager p = new PropertiesManager();
		p.getProperties();
        
		String hostN = p.getProperty("eventService.hostName");
        
		// A connection failure here propagates out of main, as declared by throws Exception.
		Producer producer  = new Producer(new ElvinURL("elvin://" + hostN));
        
		Notification message = new Notification();
		
		message.put("eventName", new String(eventName));
		
		try 
		{
			// For args alarm level int 3 this adds level as Integer 3. A type other than string,
			// int, double or long is skipped. An incomplete triple or an unparsable number ends
			// the program without sending.
			for (int i = 1; i < args.length; i = i + 3) 
			{
				String parameterPair = args[i];		
				String parameterType = args[i + 1];
				String parameterValue = args[i + 2];

				if (parameterType.equalsIgnoreCase("string"))
					message.put(parameterPair, new String(parameterValue));
				else if (parameterType.equalsIgnoreCase("int"))
					message.put(parameterPair, new Integer(parameterValue));
				else if (parameterType.equalsIgnoreCase("double"))
					message.put(parameterPair, new Double(parameterValue));
				else if (parameterType.equalsIgnoreCase("long"))
					message.put(parameterPair, new Long(parameterValue));
			}
		} 
		catch (Exception e)
		{
			e.printStackTrace();
			return;
		}

		producer.notify(message);
				
		System.out.println("Sent event: " + message);		

		System.exit(0);
   }
}
