package com.solrator.util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

/**
 * The link to the time-stamp service: a request is sent as its length (4 bytes) and its bytes over
 * a TCP connection to the service's host and port, and the answer is read back the same way.
 */
public class EntrustManagerTransport {

	private final String host;
	private final int port;
	private Socket socket;

	public EntrustManagerTransport(String host, int port)
	{
		this.host = host;
		this.port = port;
	}

	/**
	 * The IP address this side calls from, as its bytes.
	 */
	public byte[] getAddress() throws IOException
	{
		return InetAddress.getByName(host).isLoopbackAddress()
			? InetAddress.getLoopbackAddress().getAddress()
			: InetAddress.getLocalHost().getAddress();
	}

	public synchronized void dataReady(byte[] request) throws IOException
	{
		if (socket != null)
		{
			socket.close();
		}
		socket = new Socket(host, port);
		try
		{
			DataOutputStream out = new DataOutputStream(socket.getOutputStream());
			out.writeInt(request.length);
			out.write(request);
			out.flush();
		}
		catch (IOException | RuntimeException e)
		{
			socket.close();
			throw e;
		}
	}

	public synchronized byte[] readData() throws IOException
	{
		try
		{
			DataInputStream in = new DataInputStream(socket.getInputStream());
			byte[] answer = new byte[in.readInt()];
			in.readFully(answer);
			return answer;
		}
		finally
		{
			socket.close();
		}
	}
}
