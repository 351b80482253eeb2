package welletor.jedi;

/**
 * This class describes an exception launched when an operation on the connection to the event
 * dispatcher fails.
 */
public class EDConnectionException
    extends Exception {
  public EDConnectionException(String message) {
    super(message);
  }

  public EDConnectionException(String message, Throwable cause) {
    super(message, cause);
  }
}
