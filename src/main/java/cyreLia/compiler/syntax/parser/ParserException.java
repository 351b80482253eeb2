package cyreLia.compiler.syntax.parser;

import cyreLia.compiler.syntax.node.Token;

public class ParserException extends Exception {
	
	Token token;
	
	/**
	 * The token is stored as given, with no null check, and returned by getToken().
	 */
	public ParserException(Token token, String reason) {
		
		super(reason);
		this.token = token;
	}
	
	/** @return Returns the token that caused the exception. */
	public Token getToken() {
		
		return(this.token);
	}
}
