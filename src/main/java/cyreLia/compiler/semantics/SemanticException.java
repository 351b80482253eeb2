/*
 * Unchecked exception for semantic errors whose message is built from an optional prefix, a source
 * position and detail text.
 */
package cyreLia.compiler.semantics;

public class SemanticException extends RuntimeException {

  private static final String STANDARD = "Semantic error";
  
  public SemanticException() {
    super(STANDARD);
  }
  
  public SemanticException (String msg) { 
    super(STANDARD + ": " + msg) ; 
  }

  /**
   * Joins standard and msg with no separator, so the caller must supply any colon or space.
   */
  public SemanticException (String standard, String msg) { 
    super(standard + msg) ; 
  }

  public SemanticException(TokenPosition pos, String text, String msg) {
    super(text + " at " + pos.toString() + ": " + msg);
  }  

  public SemanticException(TokenPosition pos, String msg) {
    super(STANDARD + " at " + pos.toString() + ": " + msg);
  }  
  
}
