package welletor.jedi.dispatcher;

/**
 * This class describes an exception returned by the dispatching table if an
 * expected Id was not found
 */
public class IDNotFoundException
    extends Exception {
  /**
   * Constructor method
   */
  public IDNotFoundException() {
    super();
  }
}
