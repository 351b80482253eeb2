package org.elvin.je4;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The router on a free port delivers to a subscription only the notifications its expression
 * matches.
 */
public class RouterTest {

	private Router router;

	@Before
	public void start() throws Exception {
		router = new Router(0);
		router.start();
	}

	@After
	public void stop() throws Exception {
		router.close();
	}

	private static Notification notification(String... values) {
		Notification notification = new Notification();
		for (int i = 0; i < values.length; i += 2) {
			notification.put(values[i], values[i + 1]);
		}
		return notification;
	}

	@Test
	public void deliversOnlyMatchingNotifications() throws Exception {
		ElvinURL url = new ElvinURL("elvin://localhost:" + router.getPort());
		Consumer consumer = new Consumer(url);
		BlockingQueue<Object> received = new LinkedBlockingQueue<Object>();
		Subscription both = new Subscription("equals(eventName, \"login\") && equals(parameter1, \"bob\")");
		both.addNotificationListener(n -> received.add(n.get("parameter2")));
		consumer.addSubscription(both);
		Producer producer = new Producer(url);

		producer.notify(notification("eventName", "logout", "parameter1", "bob", "parameter2", "no match"));
		producer.notify(notification("eventName", "login", "parameter1", "ann", "parameter2", "one term of &&"));
		producer.notify(notification("eventName", "login", "parameter2", "missing attribute"));
		producer.notify(notification("parameter1", "bob", "eventName", "login", "parameter2", "match"));
		assertEquals("match", received.poll(5, TimeUnit.SECONDS));

		consumer.removeSubscription(both);
		Subscription one = new Subscription("equals(eventName, \"login\")");
		one.addNotificationListener(n -> received.add(n.get("parameter2")));
		consumer.addSubscription(one);
		producer.notify(notification("eventName", "login", "parameter1", "bob", "parameter2", "after removal"));
		assertEquals("after removal", received.poll(5, TimeUnit.SECONDS));
		assertEquals(null, received.poll(200, TimeUnit.MILLISECONDS));
	}
}
