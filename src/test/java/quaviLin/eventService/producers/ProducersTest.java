/*
 * Reuses the enforcement servers, the printer1 target and the enforcer PMC from
 * PolicyEnforcementTest, adding the policies compiled from producers.p. Each test starts one
 * obligation, drives a producer, and reads the target's messages through targetShows.
 */
package quaviLin.eventService.producers;

import static org.junit.Assert.assertTrue;
import static cyreLia.configuration.ConfigManagerTest.find;
import static quaviLin.policyService.PolicyEnforcementTest.start;
import static quaviLin.policyService.PolicyEnforcementTest.targetShows;

import java.awt.Component;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import quaviLin.policyService.PolicyEnforcementTest;
import quaviLin.policyService.PolicyStoreTest;

/**
 * The event producers fire obligations that a PMC enforces on a test target, through the Elvin
 * router that the settings name (the servers of PolicyEnforcementTest; needs a display).
 */
public class ProducersTest {

	@BeforeClass
	public static void startServers() throws Exception {
		PolicyEnforcementTest.startServers();
		PolicyStoreTest.compile("PonderC", "producers.p");
	}

	@AfterClass
	public static void stopServers() throws Exception {
		PolicyEnforcementTest.stopServers();
	}

	@Test
	public void clockTickFiresTimerAtObligation() throws Exception {
		start("atNoon", "/Private/Policies/Obligs");
		// the clock's own time zone puts it a moment past noon, so its first tick is 12:00:00
		TimeZone zone = TimeZone.getDefault();
		// Java's % keeps the sign, so offset lies between -day and day. At 13:00:00.000 UTC it
		// gives 43,200,300 − 46,800,000 = −3,599,700, so local time is 12:00:00.300. A value below
		// −12 h has a day added, keeping the zone offset within ±12 h.
		long day = 24 * 3600 * 1000, offset = (12 * 3600 * 1000 + 300 - System.currentTimeMillis() % day) % day;
		TimeZone.setDefault(new SimpleTimeZone((int) (offset < -day / 2 ? offset + day : offset), "clock"));
		// The clock is built and initialised while the shifted zone is the default; the saved zone
		// is restored before the clock starts.
		Clock clock = new Clock();
		clock.init(1);
		TimeZone.setDefault(zone);
		clock.start();
		try {
			assertTrue(targetShows("noon").contains("Send mail msg: noon clock to: ops"));
		} finally {
			clock.stop();
			clock.dispose();
		}
	}

	@Test
	public void loginDialogOkFiresLoginFailureObligationWithTheUserName() throws Exception {
		start("lockOutOnFailure", "/Private/Policies/Obligs");
		final LoginDialog dialog = new LoginDialog();
		try {
			((JTextField) find(dialog.getContentPane(), JTextField.class).get(0)).setText("carol");
			SwingUtilities.invokeAndWait(() -> {
				for (Component button : find(dialog.getContentPane(), JButton.class))
					if (((JButton) button).getText().equals("Ok"))
						((JButton) button).doClick();
			});
			assertTrue(targetShows("carol").contains("Disable user with id: carol"));
		} finally {
			dialog.dispose();
		}
	}
}
