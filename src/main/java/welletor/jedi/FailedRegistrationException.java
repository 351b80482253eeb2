package welletor.jedi;

/**
 * This class describes an exception launched when a reactive object cannot register a
 * subscription with the event dispatcher.
 */
public class FailedRegistrationException
    extends Exception {
  public FailedRegistrationException(String message, Throwable cause) {
    super(message, cause);
  }
}
