package quaviLin.domainService;

import java.rmi.Naming;
import java.rmi.RMISecurityManager;

/**
 * The Domain Server Console controller
 *
 * Starts the Domain Service
 */
public class DomainServerStarter {
    
	public DomainServerStarter(){

		if (System.getSecurityManager() == null) {
			System.setSecurityManager(new RMISecurityManager());
		}

		try {  
	    	System.err.println("Initialising Domain-Service: please wait");
	    	/* Names for the Domain Service and the host on which it is being run are fetched from the
	    	 * properties file. */
	    	DomainServiceImpl ds = new DomainServiceImpl("Ponder Domain Service Console");
	    	Naming.rebind("//"+ds.getHost()+"/"+ds.getServerName(),ds);
	    	System.err.println("The Domain Service is up and running");
		}catch (Exception e) {
	    	System.out.println("Domain Service error: " + e.getMessage());
	    	e.printStackTrace();
		}
	}
    
	public static void main(String[] args){
		new DomainServerStarter();
	}
}
