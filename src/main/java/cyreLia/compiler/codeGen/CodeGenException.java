package cyreLia.compiler.codeGen;

//an exception class for generation code problems
public class CodeGenException extends RuntimeException {

    //standard exception message
    public static final String STANDARD = "Code Generation Problem";

    //default constructor - uses standard message
    public CodeGenException() {
	// Unchecked, so any method can throw it without declaring it.
	super(STANDARD);
    }

    //our message constructor
    public CodeGenException(String message) {
	super(message);
    }
}
