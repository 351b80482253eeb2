/*
 * Stand-in for the Elvin router (not served): the clients of org.elvin.je4 connect to it over
 * TCP; it keeps each client's subscriptions and delivers each notification to those whose
 * expression it matches. An expression is equals(<attribute>, "<text>") terms joined by &&; a
 * term holds when the notification has that text under the attribute, so a missing attribute
 * makes it false. Usage: Router [port], 2917 by default; it runs until stopped.
 */
package org.elvin.je4;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Router extends Thread {

	private static final Pattern TERM = Pattern.compile("\\s*equals\\(\\s*(\\w+)\\s*,\\s*\"([^\"]*)\"\\s*\\)\\s*");

	private final ServerSocket server;
	private final List<Client> clients = new CopyOnWriteArrayList<Client>();

	public Router(int port) throws IOException {
		super("Elvin router");
		server = new ServerSocket(port);
	}

	public int getPort() {
		return server.getLocalPort();
	}

	public void run() {
		try {
			while (true) {
				Client client = new Client(server.accept());
				clients.add(client);
				client.start();
			}
		} catch (IOException e) {
			// closed
		}
	}

	public void close() throws IOException {
		server.close();
		for (Client client : clients) {
			client.socket.close();
		}
	}

	/**
	 * The attribute and text of each term of the expression.
	 */
	private static List<String[]> parse(String expression) {
		List<String[]> terms = new ArrayList<String[]>();
		for (String term : expression.split("&&")) {
			Matcher matcher = TERM.matcher(term);
			if (!matcher.matches()) {
				throw new IllegalArgumentException("not an equals term: " + term);
			}
			terms.add(new String[] { matcher.group(1), matcher.group(2) });
		}
		return terms;
	}

	private class Client extends Thread {

		private final Socket socket;
		private final ObjectOutputStream out;
		private final Map<Integer, List<String[]>> subscriptions = new ConcurrentHashMap<Integer, List<String[]>>();

		Client(Socket socket) throws IOException {
			super("Elvin router client");
			this.socket = socket;
			out = new ObjectOutputStream(socket.getOutputStream());
			out.flush();
		}

		public void run() {
			try {
				ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
				while (true) {
					Object[] message = (Object[]) in.readObject();
					String answer = "";
					if (message[0].equals("subscribe")) {
						try {
							subscriptions.put((Integer) message[1], parse((String) message[2]));
						} catch (IllegalArgumentException e) {
							answer = e.getMessage();
						}
					} else if (message[0].equals("unsubscribe")) {
						subscriptions.remove(message[1]);
					} else {
						for (Client client : clients) {
							client.deliver((Notification) message[1]);
						}
					}
					send("answer", answer);
				}
			} catch (Exception e) {
				// the client went away
			} finally {
				clients.remove(this);
				try {
					socket.close();
				} catch (IOException e) {
					// already closed
				}
			}
		}

		private synchronized void send(Object... message) throws IOException {
			out.writeObject(message);
			out.flush();
			out.reset();
		}

		private void deliver(Notification notification) {
			for (Map.Entry<Integer, List<String[]>> subscription : subscriptions.entrySet()) {
				boolean matches = true;
				for (String[] term : subscription.getValue()) {
					matches = matches && term[1].equals(notification.get(term[0]));
				}
				try {
					if (matches) {
						send("deliver", subscription.getKey(), notification);
					}
				} catch (IOException e) {
					// the client went away; its own thread ends it
				}
			}
		}
	}

	public static void main(String[] args) throws IOException {
		Router router = new Router(args.length > 0 ? Integer.parseInt(args[0]) : 2917);
		System.out.println("Elvin router on port " + router.getPort());
		router.start();
	}
}
