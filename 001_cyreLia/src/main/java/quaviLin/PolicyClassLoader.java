package quaviLin;

/**
 * PolicyClassLoader.java
 *
 * This class is used to allow bytes to be loaded into the Java Virtual Machine
 * via its class loader.
 *
*/

public class PolicyClassLoader extends ClassLoader {
	/**
	 * These are set by setValues and read by findClass, which defines these same bytes under
	 * the stored name only.
	 */
	private String name;
	private byte[] bytes;
	private int off;
	private int len;

	public PolicyClassLoader(){}

	/**
	 *
	 * This constructor creates a new PolicyClassLoader with the standard
	 * Java ClassLoader, or any other classloaders from its super class
	 *
	*/

	public PolicyClassLoader(ClassLoader parent){
		super(parent);
	}

	/**
	 *
	 * This method allows users of the PolicyClassLoader to load bytes into the
	 * JVM that have not been loaded in a ".class" format
	 *
	*/

	public Class definePolicyClass(String name, byte[] b, int off, int len){
		return super.defineClass(name,b,off,len);
	}

	/**
	 *
	 * This method stores the byte array that findClass later defines as a
	 * class for names the JVM has not previously loaded.
	 *
	*/
	public void setValues(String name, byte b[], int offset, int length){

		this.name = name;
		this.bytes = b;
		this.off = offset;
		this.len = length;

	}

	/**
	 *
	 * This method is the key method used by the JVM to load classes that are not
	 * already in the JVM.
	*/
	protected Class findClass(String name) throws ClassNotFoundException{

		Class c = null;
		// This is reached only from loadClass for names the parent cannot supply; only the name
		// stored by setValues can be defined here.
		if (bytes == null || !name.equals(this.name))
			throw new ClassNotFoundException(name);
		return defineClass(name, bytes, off, len);



	}


}// PolicyClassLoader
