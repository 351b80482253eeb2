/*
 * Starts the policy service. main works out a port number from the RMI codebase property. The
 * constructor installs an RMI security manager if none is set, creates the PolicyServiceImpl with
 * its console window, and binds it in the RMI registry under its host and configured server name.
 */
package quaviLin.policyService;

import java.rmi.Naming;
import java.rmi.RMISecurityManager;

public class PolicyServerStarter {

        public PolicyServerStarter( int port) {

            if( System.getSecurityManager() == null) {
                System.setSecurityManager( new RMISecurityManager());
			}

            try {
                System.err.println( "Initialising Policy-Service: please wait");

                PolicyServiceImpl	domservice = new PolicyServiceImpl( "Ponder Policy Service Console");
				Naming.rebind( "//" + domservice.getHost() + "/" +
                             domservice.getServerName(), domservice);

                System.err.println( "The Policy Service is up and running");

            } catch( Exception exc) {
                System.out.println( "Policy Service error: " + exc.getMessage());
                exc.printStackTrace();
			}
        }

        public static void main(String args[]) {
			int port = 1200;
			String portStr;
			String codeBase = System.getProperty( "java.rmi.server.codebase", "1200");
			int max = codeBase.lastIndexOf( ":");
			int lastIndex = codeBase.lastIndexOf( "/");
			portStr = "1200"; // default
			if( lastIndex > max) {
				portStr = codeBase.substring( max + 1, lastIndex);
			} else {
				portStr = codeBase.substring( max + 1);
			}
			
			System.out.println( ">>>" + codeBase);
			System.out.println( ">>>" + portStr);
			
			try {
				// An unparsable port is only reported, and port keeps its starting value of 1200.
				port = (new Integer( portStr)).intValue();
			} catch( NumberFormatException exc) {
				System.out.println( "Error: Invalid Port number: " + portStr);
			}
			new PolicyServerStarter( port);
		}
}
