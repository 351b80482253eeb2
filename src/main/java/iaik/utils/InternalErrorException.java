package iaik.utils;

/**
 * Thrown to indicate that an internal error occurs. This exception
 * is only thrown if a problem occurs in the internal logic of this
 * library.
 *
 */
public class InternalErrorException
  extends RuntimeException {

  /**
   * the cause of this exception.
   */
  Exception cause;


  /**
   * Constructs an InternalErrorException with no detail message.
   */
  public InternalErrorException()
  {
    super();
    // Every constructor prints the stack trace at construction time, even if the exception is
    // later caught.
    printStackTrace();
  }


  /**
   * Constructs an InternalErrorException with an embedded
   * exception.
   */
  public InternalErrorException(Exception cause) {
    super();
    // The cause is kept only in this field and is not passed to the superclass, so getCause() does
    // not return it; use getException.
    this.cause = cause;
    printStackTrace();
  }


  /**
   * Constructs an InternalErrorException with a detail message.
   *
   * @param msg the detail message.
   */
  public InternalErrorException(String msg)
  {
    super(msg);
    printStackTrace();
  }


  /**
   * Constructs an InternalErrorException with a detail message
   * and possibly an embedded exception.
   *
   * @param msg the detail message.
   * @param cause exception that was the cause of
   * this exception.
   */
  public InternalErrorException(String msg, Exception cause)
  {
    super(msg);
    this.cause = cause;
    printStackTrace();
  }


  /**
   * Returns the cause for this exception as embedded exception.
   *
   * @return the cause for this exception as embedded exception.
   */
  public Exception getException()
  {
    // Null when constructed without a cause.
    return cause;
  }

}
