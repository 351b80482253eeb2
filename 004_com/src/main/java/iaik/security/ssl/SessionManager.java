package iaik.security.ssl;

/**
 * The SessionManager interface is used by the SSL package to cache sessions.
 */
public interface SessionManager {

  /**
   * Save a given session in the session cache. This can then resumed using the
   * getSession method with the corresponding session ID.
   */
  public abstract void cacheSession(SSLSocket socket, Session session);

  /**
   * Return a cached session.
   */
  public abstract Session getSession(SSLSocket socket, SessionID sessionId);

}
