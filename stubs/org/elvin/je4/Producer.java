/*
 * Stand-in for org.elvin.je4.Producer (the Elvin client, not served): sends notifications to the
 * router; notify returns once the router holds the notification.
 */
package org.elvin.je4;

import java.io.IOException;

public class Producer {

	private final Connection connection;

	public Producer(ElvinURL url) throws IOException {
		connection = new Connection(url);
	}

	public void notify(Notification notification) throws IOException {
		connection.request("notify", notification);
	}

	public void close() {
		connection.close();
	}
}
