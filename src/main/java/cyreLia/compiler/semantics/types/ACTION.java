/*
 * Holds a name, a returned type, a parameter count and parameter types, an id and a library name.
 * The one-argument constructor fills placeholders (id -1, empty library, ANY return, -1
 * parameters, null type list), and setReturnedType can replace the return type later. actual()
 * resolves through the returned type, not to the ACTION itself.
 */
package cyreLia.compiler.semantics.types;

import java.util.LinkedList;

public class ACTION extends Type implements java.io.Serializable{
	private String name;
	private Type returnedType;
	private int noOfParameters;
	private LinkedList paramTypes;
	private int methodId;
	private String libraryName;

	public ACTION(String name) {
		methodId = -1;
		libraryName = "";

		this.name = name;
		this.returnedType= new ANY();
		this.noOfParameters= -1;
		this.paramTypes = null;
	}

	public ACTION(String name, int id, Type returnedType, int noOfParameters,
							LinkedList paramTypes, String libraryName) {
		this.methodId = id;
		this.name = name;
		this.returnedType= returnedType;
		this.noOfParameters= noOfParameters;
		this.paramTypes = paramTypes;
		this.libraryName = libraryName;
	}

		public String getName() {
			return name;
		}

		public int getMethodId() {
			return methodId;
		}

		public String getLibraryName() {
		
			return libraryName;
		}

		public Type actual() {
			return returnedType.actual();
		}
		
		public void setReturnedType(Type type) {
			returnedType = type;
		}
		
		public int getParametersNo() {
			return noOfParameters;}

		public LinkedList getParamTypes() {
			return paramTypes;
		}
}
