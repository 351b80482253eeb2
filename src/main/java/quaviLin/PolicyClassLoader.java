/*
 * Loads one policy class from an in-memory byte array. setValues records the name and the byte
 * range, findClass defines the class only for that name, and loadClass sends every other name to
 * the parent chain. setValues must be called before loading the policy class.
 */
package quaviLin;

/** 
 * PolicyClassLoader defines and loads a policy class from the
 * bytecode given through setValues.
 */

public class PolicyClassLoader extends ClassLoader {

    private String name;
    private byte[] bytes;
    private int off;
    private int len;
    
    public PolicyClassLoader() {
	super();
    }

    public PolicyClassLoader(ClassLoader parent) {
	super(parent);
    }
    
    /**
     * Defines directly from its own arguments and ignores anything stored by setValues.
     */
    public Class definePolicyClass(String className, byte[] byteCode, int off, int length) {	
	return super.defineClass(className, byteCode, off, length);
    }

    public void setValues(String name, byte[] bytes, int off, int len) {
	System.out.println("PolicyClassLoader::setValues for : " + name);
	this.name = name;
	this.bytes = bytes;
	this.off = off;
	this.len = len;
    }
    
    /**
     * Defines the class from the bytes stored by setValues, for the stored name only; any other
     * name is not found here.
     */
    protected Class findClass(String name) throws ClassNotFoundException {

	System.out.println("PolicyClassLoader:findClass: " + name);
	Class clazz = null;

	// Before setValues runs, both name and bytes are null, so every lookup ends in
	// ClassNotFoundException.
	if (bytes == null || !name.equals(this.name))
	    throw new ClassNotFoundException(name);
	// Defining the same name twice in one loader throws LinkageError, so each loader can produce
	// the policy class once.
	clazz = defineClass(name, bytes, off, len);
	return clazz;
    }

    public Class loadClass(String name) throws ClassNotFoundException {

	// This override skips the usual findLoadedClass check for the stored name, so each call
	// reaches findClass.
	if (name.equals(this.name)) {
	    System.out.println("PolicyClassLoader::loadClass - PolicyClass: " + name);
	    Class clazz = null;

	    try {
		clazz = findClass(name);
	    } catch (ClassNotFoundException e) {
		System.out.println("PolicyClassLoader failed loading class");
		e.printStackTrace();
		throw e;
	    }		
	    return clazz;
	}
	
	Class clazz = null;
	try {
	    clazz = super.loadClass(name);
	    System.out.println("loadClass " + name);
	} catch (ClassNotFoundException e) {
	    System.out.println("PolicyClassLoader failed loading class");
	    e.printStackTrace();
	    throw e;
	}
	return clazz;	
    }   
}
