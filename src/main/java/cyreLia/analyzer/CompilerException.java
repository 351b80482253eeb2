/*
 * Unchecked exception whose message is also stored in the public errormsg field.
 */
package cyreLia.analyzer;

public class CompilerException extends RuntimeException {
	
	public String errormsg;
	
	public CompilerException(String s) {
		super(s);
		errormsg=s;
	}
}
