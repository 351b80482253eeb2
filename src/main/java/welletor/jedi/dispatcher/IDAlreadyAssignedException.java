package welletor.jedi.dispatcher;

/**
 * This class describes an exception returned by the dispatching table when a
 * subscriber ID to be added is already there.
 */
public class IDAlreadyAssignedException
    extends Exception {
  /**
   * Constructor method for this exception
   */
  public IDAlreadyAssignedException() {
    super();
  }
}
