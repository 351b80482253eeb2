/*
 * Stand-in for org.elvin.je4.Subscription (the Elvin client, not served): a subscription
 * expression and the listeners told of the notifications the router delivers for it.
 */
package org.elvin.je4;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Subscription {

	private final String expression;
	private final List<NotificationListener> listeners = new CopyOnWriteArrayList<NotificationListener>();

	public Subscription(String expression) {
		this.expression = expression;
	}

	public void addNotificationListener(NotificationListener listener) {
		listeners.add(listener);
	}

	String getExpression() {
		return expression;
	}

	void deliver(Notification notification) {
		for (NotificationListener listener : listeners) {
			listener.notificationAction(notification);
		}
	}
}
