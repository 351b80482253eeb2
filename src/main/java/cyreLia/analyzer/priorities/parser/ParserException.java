package cyreLia.analyzer.priorities.parser;

import cyreLia.analyzer.priorities.node.Token;

/**
 * ParserException. This exception gets thrown by the parser
 * when it encounters a token that does not belong in the
 * current context.
 */

public class ParserException extends Exception {

	//Token that induced this error
   Token token;
   
   /**
    * Constructor
    */
   public ParserException(Token token, String message) {
      super(message);
      // Kept so callers can report where parsing failed; it may be null, since the constructor
      // does not check it.
      this.token = token;
   }

   /**
    * Return the token that induced this error.
    */
   public Token getToken() {
      return token;
   }
}
