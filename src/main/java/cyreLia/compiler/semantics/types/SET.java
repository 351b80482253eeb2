/*
 * Set type whose element type stays NIL until setSetType stores a NAME.
 */
package cyreLia.compiler.semantics.types;

public class SET extends Type implements java.io.Serializable{
	private Type setType;
		  
	public SET(){
		setType = new NIL();
	}
	
	public void setSetType(NAME n) {
		setType = n;
	}
	
	public Type getSetType() {
		return setType;
	}
}
