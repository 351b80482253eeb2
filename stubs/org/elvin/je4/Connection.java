/*
 * Stand-in for the Elvin client's link to a router (org.elvin.je4, not served): one socket to
 * org.elvin.je4.Router. Each request waits for the router's answer; the notifications it delivers
 * for this client's subscriptions go to their listeners on a thread apart from the socket's
 * reader, so a listener may itself subscribe.
 */
package org.elvin.je4;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

class Connection {

	final Map<Integer, Subscription> subscriptions = new ConcurrentHashMap<Integer, Subscription>();
	private final ObjectOutputStream out;
	private final BlockingQueue<String> answers = new LinkedBlockingQueue<String>();
	private final ExecutorService listeners = Executors.newSingleThreadExecutor(task -> {
		Thread thread = new Thread(task, "Elvin listeners");
		thread.setDaemon(true);
		return thread;
	});
	private final Socket socket;
	private volatile boolean closed;

	Connection(ElvinURL url) throws IOException {
		socket = new Socket(url.getHost(), url.getPort());
		out = new ObjectOutputStream(socket.getOutputStream());
		out.flush();
		ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
		Thread reader = new Thread(() -> read(in), "Elvin reader");
		reader.setDaemon(true);
		reader.start();
	}

	private void read(ObjectInputStream in) {
		try {
			while (true) {
				Object[] message = (Object[]) in.readObject();
				if (message[0].equals("deliver")) {
					Subscription subscription = subscriptions.get(message[1]);
					if (subscription != null) {
						listeners.execute(() -> subscription.deliver((Notification) message[2]));
					}
				} else {
					answers.add((String) message[1]);
				}
			}
		} catch (Exception e) {
			closed = true;
			answers.add("connection to the router closed");
		}
	}

	/**
	 * Sends a request and waits for the router's answer: "" when done, else what went wrong.
	 */
	synchronized void request(Object... message) throws IOException {
		if (closed) {
			throw new IOException("connection to the router closed");
		}
		out.writeObject(message);
		out.flush();
		out.reset();
		try {
			String answer = answers.take();
			if (!answer.isEmpty()) {
				throw new IOException(answer);
			}
		} catch (InterruptedException e) {
			throw new IOException(e);
		}
	}

	void close() {
		closed = true;
		try {
			socket.close();
		} catch (IOException e) {
			// already closed
		}
	}
}
