/*
 * Entry point that installs an RMI security manager if none is set. It then binds a new
 * PMCServerImpl under //<local host name>/PMCServer, replacing any existing binding.
 */
package quaviLin.ponderMC;

import java.net.InetAddress;
import java.rmi.Naming;
import java.rmi.RMISecurityManager;

public class PMCServerStarter	{

    public PMCServerStarter(){

		if(System.getSecurityManager() == null){
			System.setSecurityManager(new RMISecurityManager());
		}
		
		try{
			System.err.println("Initialising PMCServer: please wait");
			
			String machineName = InetAddress.getLocalHost().getHostName();
		
			String serviceName = "//" + machineName +"/PMCServer";
			Naming.rebind(serviceName, new PMCServerImpl());

			System.err.println("The PMCServer is up and running: "+serviceName);
	  	}
		catch (Exception e){
			e.printStackTrace();
	    	System.out.println("PMCServer error: "+e.getMessage());
		}	
    }

    public static void main(String[] args){

		new PMCServerStarter();
    }
}
