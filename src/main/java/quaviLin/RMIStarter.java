package quaviLin;

import java.io.IOException;
import java.net.ServerSocket;

import lib.rmi.http.ClassServer;

/**
 * RMIStarter is a utility program that starts the RMI-Registry and the HTTP class-server. 
 * If something is already running on a server's port, that server won't be started. 
 */
public class RMIStarter {

    public RMIStarter(int port, String dir) {

	try {	
	    // Binding and then closing a ServerSocket checks whether the port is free; if the bind
	    // succeeds, nothing is listening there and the registry is started.
	    ServerSocket ss = new ServerSocket(1099);
	    ss.close();
	    								
	    System.out.println("RMI registry is not running on default port: 1099");
	    System.out.println("Starting RMIRegistry 1099...");			        
	    try {
		// The registry gets this program's class path, so that it can take the project's stubs and proxies.
		Runtime.getRuntime().exec(new String[] { "rmiregistry", "-J-Djava.class.path=" + System.getProperty("java.class.path") });			
		System.out.println("RMIRegistry started\n");
	    } catch (IOException e) {
		System.err.println("Could not start RMI registry: "+ e.getMessage());
		// Returning here also skips starting the class server.
		return;
	    }				                
	} catch (IOException ioe) {
	    System.out.println("Port occupied. Assuming RMI registry is running on default port: 1099");
	}
	    
	try {
	    ServerSocket ss = new ServerSocket(port);
	    ss.close();
					
	    System.out.println("Nothing is running on port: " + port);
	    System.out.println("Starting HTTP class-server on: " + port);
	    try {			
		System.out.println("java -cp \"lib/httpServer.jar\" lib.rmi.http.ClassServer -port 1200 -dir \"" + dir + "\" -verbose");
	
		// The class server runs in its own thread, so the constructor returns while it keeps
		// serving.
		Thread t = new ClassServer(port, dir, false, true);
		t.start();
		System.out.println("HTTP-server started\n");	    
	    } catch (IOException e) {
		System.err.println("Could not start HTTP class-server" + "\n"+ e.getMessage());
		return;
	    }			
	} catch(IOException ioe) {
	    System.out.println("Port occupied. Assuming HTTP-server runnning on port: " + port);
	}

    } 
    
    /**
     *  RMIStarter
     * @param args port# dir
     */
    public static void main(String args[]) {

	int port = 1200;
	String dir = "classes/";        	
	String port_s = "1200";

	// With no arguments or more than two, the defaults for port and directory are used.
	if (args.length == 1 ) {
	    port_s = args[0];
	} else if (args.length == 2) {
	    port_s = args[0];
	    dir = args[1];
	} 		

	try {
	    // If the port text does not parse, the message is printed and the default port 1200 is
	    // kept.
	    port = (new Integer(port_s)).intValue();
	} catch (NumberFormatException ne) {
	    System.out.println("Error: Invalid Port number: " + port_s);			    		    	
	}
	
	new RMIStarter(port, dir);
    }
}
