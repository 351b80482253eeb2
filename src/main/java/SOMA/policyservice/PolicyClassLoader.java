package SOMA.policyservice;

import SOMA.Environment;
import SOMA.naming.PlaceID;

import java.io.IOException;

/** carica le classi delle politiche compilate (PonderPolicies) di un Place */
public class PolicyClassLoader extends ClassLoader {
    private Environment env;
    private PlaceID placeID;

    public PolicyClassLoader(Environment env, PlaceID placeID) {
	this.env = env;
	this.placeID = placeID;
    }

    protected Class findClass(String className) throws ClassNotFoundException {
	try {
	    byte[] classData = env.agentManager.policyClassManager.loadClassFile(className);
	    return defineClass(className, classData, 0, classData.length);
	} catch (IOException e) {
	    throw new ClassNotFoundException(className + " is not among the policies of " + placeID, e);
	}
    }
}
