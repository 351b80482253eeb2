/*
 * Stand-in for org.elvin.je4.Consumer (the Elvin client, not served): holds subscriptions at the
 * router, which delivers the matching notifications to their listeners.
 */
package org.elvin.je4;

import java.io.IOException;
import java.util.Map;

public class Consumer {

	private final Connection connection;
	private int lastId;

	public Consumer(ElvinURL url) throws IOException {
		connection = new Connection(url);
	}

	public synchronized void addSubscription(Subscription subscription) throws IOException {
		int id = ++lastId;
		connection.subscriptions.put(id, subscription);
		try {
			connection.request("subscribe", id, subscription.getExpression());
		} catch (IOException e) {
			connection.subscriptions.remove(id);
			throw e;
		}
	}

	/**
	 * A subscription that was never added is left alone.
	 */
	public synchronized void removeSubscription(Subscription subscription) throws IOException {
		for (Map.Entry<Integer, Subscription> entry : connection.subscriptions.entrySet()) {
			if (entry.getValue() == subscription) {
				connection.subscriptions.remove(entry.getKey());
				connection.request("unsubscribe", entry.getKey());
			}
		}
	}
}
