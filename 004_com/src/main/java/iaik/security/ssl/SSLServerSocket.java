package iaik.security.ssl;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * The SSLServerSocket provides servers with the ability to accept client
 * connections and enables configuration of SSL parameters.
 */
public class SSLServerSocket extends ServerSocket {

  private SSLServerContext serverContext;

  /**
   * Create a server socket on a port with a default server context.
   * 
   * @param port
   *          the port number, or 0 to use any free port.
   * @exception IOException
   *              IO error when opening the socket.
   */
  public SSLServerSocket(int port) throws IOException {
    this(port, 50, (InetAddress) null, null);
  }

  /**
   * Create a server socket on a port with the specified server context.
   * 
   * @param port
   *          the port number, or 0 to use any free port.
   * @param serverContext
   *          the context to be used
   * @exception IOException
   *              IO error when opening the socket.
   */
  public SSLServerSocket(int port, SSLServerContext serverContext) throws IOException {
    this(port, 50, (InetAddress) null, serverContext);
  }

  /**
   * Create a server sucket on a port with a specified connection backlog.
   * 
   * @param port
   *          the port number, or 0 to use any free port.
   * @param backlog
   *          the connection backlog.
   * @exception IOException
   *              IO error when opening the socket.
   */
  public SSLServerSocket(int port, int backlog) throws IOException {
    this(port, backlog, (InetAddress) null, null);
  }

  /**
   * Create a server socket on a port with a specified connection backlog and a
   * specified server context.
   * 
   * @param port
   *          the port number, or 0 to use any free port.
   * @param backlog
   *          the maximum length of the queye.
   * @param serverContext
   *          the context to be used.
   * @exception IOException
   *              IO error when opening the socket.
   */
  public SSLServerSocket(int port, int backlog, SSLServerContext serverContext) throws IOException {
    this(port, backlog, (InetAddress) null, serverContext);
  }

  /**
   * Create a server socket on a port with a specified connection backlog and
   * network interface.
   * 
   * @param port
   *          the port number, or 0 to use any free port.
   * @param backlog
   *          the connection backlog.
   * @param inetAddress
   *          the local address to bind.
   * @exception IOException
   *              IO error when opening the socket.
   */
  public SSLServerSocket(int port, int backlog, InetAddress inetAddress) throws IOException {
    this(port, backlog, inetAddress, null);
  }

  /**
   * Create an server socket on a port with a specified server context, a
   * connection backlog and a network interface.
   * 
   * @param port
   *          the port number, or 0 to use any free port.
   * @param backlog
   *          the connection backlog.
   * @param inetAddress
   *          the local address to bind.
   * @param serverContext
   *          the context to be used.
   * @exception IOException
   *              IO error when opening the socket.
   */
  public SSLServerSocket(int port, int backlog, InetAddress inetAddress,
      SSLServerContext serverContext) throws IOException {
    super(port, backlog, inetAddress);

    if (serverContext == null) {
      this.serverContext = new SSLServerContext();
    } else {
      this.serverContext = serverContext;
    }
  }

  public Socket accept() throws IOException {
    SSLSocket s = new SSLSocket();
    implAccept(s);

    s.init((SSLServerContext) serverContext.clone(), true);

    return s;
  }
  
}
