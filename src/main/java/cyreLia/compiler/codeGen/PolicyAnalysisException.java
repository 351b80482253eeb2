package cyreLia.compiler.codeGen;

//representation of a policy analyser Exception
public class PolicyAnalysisException extends RuntimeException {

    //standard exception message
    public static final String STANDARD = "Policy Analysis Error";

    //default constructor - uses standard message
    public PolicyAnalysisException() {
	// Unchecked like CodeGenException, so callers of startAnalysis are not forced to catch it.
	super(STANDARD);
    }

    //our message constructor
    public PolicyAnalysisException(String message) {
	super(message);
    }
}
