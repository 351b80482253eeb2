/*
 * Loads the compiled policy classes of a place: findClass defines them from the bytes its
 * policyClassManager reads, and cheElencoPolitiche lists the names in the repository directory.
 */
package SOMA.policyservice;

import SOMA.Environment;
import SOMA.naming.PlaceID;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

/** carica le classi delle politiche compilate (PonderPolicies) di un Place */
public class PolicyClassLoader extends ClassLoader {
    private Environment env;
    private PlaceID placeID;

    public PolicyClassLoader(Environment env) {
	// Without a place, the environment's own place labels the errors.
	this(env, env.placeID);
    }

    public PolicyClassLoader(Environment env, PlaceID placeID) {
	this.env = env;
	this.placeID = placeID;
    }

    /** i nomi delle classi delle politiche compilate nel deposito del place */
    public Vector cheElencoPolitiche() {
	Vector list = new Vector();
	String[] files = new File(env.agentManager.policyClassManager.getClassPathDirectory()).list();
	// File.list returns null for a missing or unreadable directory, so the list then stays empty.
	if (files != null)
	    for (int i = 0; i < files.length; i++)
		if (files[i].endsWith(".class") && files[i].indexOf('$') < 0)
		    list.add(files[i].substring(0, files[i].length() - 6));
	return list;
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
