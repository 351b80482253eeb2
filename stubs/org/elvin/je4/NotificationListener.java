/*
 * Stand-in for org.elvin.je4.NotificationListener (the Elvin client, not served): told of each
 * notification that matches the subscription it was added to.
 */
package org.elvin.je4;

public interface NotificationListener {

	void notificationAction(Notification notification);
}
