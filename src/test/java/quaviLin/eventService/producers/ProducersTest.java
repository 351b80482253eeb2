package quaviLin.eventService.producers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static cyreLia.configuration.ConfigManagerTest.find;

import java.awt.Component;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.elvin.je4.Consumer;
import org.elvin.je4.ElvinURL;
import org.elvin.je4.Notification;
import org.elvin.je4.Router;
import org.elvin.je4.Subscription;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import quaviLin.domainService.TestDirectory;

/**
 * The event producers publish through the Elvin router that the settings name (a router on a
 * free port here), as a subscriber sees it (needs a display).
 */
public class ProducersTest {

	private Router router;
	private final BlockingQueue<Notification> received = new LinkedBlockingQueue<Notification>();

	@Before
	public void start() throws Exception {
		router = new Router(0);
		router.start();
		TestDirectory.setting("eventService.hostName", "localhost:" + router.getPort());
	}

	@After
	public void stop() throws Exception {
		router.close();
	}

	private void subscribe(String expression) throws Exception {
		Subscription subscription = new Subscription(expression);
		subscription.addNotificationListener(n -> received.add(n));
		new Consumer(new ElvinURL("elvin://localhost:" + router.getPort())).addSubscription(subscription);
	}

	@Test
	public void clockPublishesTheTimeWithTheDateAndItsWildcardForms() throws Exception {
		Date today = new Date();
		subscribe("equals(date, \"" + new SimpleDateFormat("dd:MM:yyyy").format(today) + "\")");
		subscribe("equals(date, \"" + new SimpleDateFormat("dd:*:*").format(today) + "\")");
		Clock clock = new Clock();
		clock.init(5);
		clock.start();
		try {
			Notification tick = received.poll(5, TimeUnit.SECONDS);
			Notification wildcard = received.poll(5, TimeUnit.SECONDS);
			assertTrue(tick.getString("time").matches("\\d\\d:\\d\\d:\\d\\d"));
			assertEquals(tick.get("time"), wildcard.get("time"));
			assertEquals("Date: " + tick.get("date") + " - Time: " + tick.get("time"), clock.label.getText());
		} finally {
			clock.stop();
			clock.dispose();
		}
	}

	@Test
	public void loginDialogOkPublishesLoginFailureWithTheUserName() throws Exception {
		subscribe("equals(eventName, \"loginFailure\")");
		final LoginDialog dialog = new LoginDialog();
		try {
			((JTextField) find(dialog.getContentPane(), JTextField.class).get(0)).setText("bob");
			SwingUtilities.invokeAndWait(() -> {
				for (Component button : find(dialog.getContentPane(), JButton.class))
					if (((JButton) button).getText().equals("Ok"))
						((JButton) button).doClick();
			});
			assertEquals("bob", received.poll(5, TimeUnit.SECONDS).get("parameter1"));
		} finally {
			dialog.dispose();
		}
	}
}
