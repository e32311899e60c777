/*
 * Robolectric tests that build PayActivity and check its window setup, its menu, and the messages
 * it sends to Unity. The UnityPlayer stub logs each message under the tag "Unity", and the unity
 * helper reads them back by position. One test drives Restart under a security manager that turns
 * System.exit into a recorded status, then checks the relaunch intent.
 */
package com.syrano.CultureAdventure;

import static org.junit.Assert.*;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.Window;
import android.widget.Button;
import com.unity3d.player.UnityPlayer;
import java.security.Permission;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
	/**
	 * JUnit makes a new instance for each test method, so each test gets a fresh activity that
	 * setupActivity has already created, started and resumed.
	 */
	private final PayActivity activity = Robolectric.setupActivity(PayActivity.class);

	/**
	 * Returns the index-th message logged under "Unity", in the order sent; it throws
	 * IndexOutOfBoundsException when fewer messages exist.
	 */
	private static String unity(int index) {
		return ShadowLog.getLogsForTag("Unity").get(index).msg;
	}

	@Test
	public void opensPayScreen() {
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertEquals("Pay", ((Button) activity.findViewById(R.id.btn_submit_pay)).getText().toString());
	}

	@Test
	public void buttonPaysAndTellsUnity() {
		activity.findViewById(R.id.btn_submit_pay).performClick();
		assertTrue(unity(0).startsWith("Canvas(Clone).PayResult: "));
		// The stub startPay reports "unpaid: " followed by the transdata it was given, so the
		// order fields PayActivity set show up here as JSON.
		assertTrue(unity(1).matches("Canvas\\(Clone\\)\\.PayResultInfo: unpaid: .*\"appid\":\"YOUR_APP_ID\",\"waresid\":6,.*userid001.*"));
		// The stub always passes an empty signvalue, so nothing follows the colon.
		assertEquals("Canvas(Clone).SignValue: ", unity(2));
	}

	@Test
	public void unityStartsPay() {
		PayActivity.StartPay("order42");
		assertEquals("Canvas(Clone).PayResultInfo: unpaid: order42", unity(1));
		assertEquals("Canvas(Clone).PayResult: order42", unity(4));
		assertEquals("Canvas(Clone).PayResult: PayActivity", unity(5));
	}

	@Test
	public void menuHoldsSettings() {
		RoboMenu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle());
		assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
	}

	@Test
	public void unityRestartsApplication() throws Exception {
		// Points the player at the activity under test, so the relaunch intent and finishing state
		// can be read from this activity below.
		UnityPlayer.currentActivity = activity;
		CompletableFuture<Integer> exit = new CompletableFuture<>();
		// checkPermission allows everything, including removing this manager in the finally block.
		// checkExit records the status and throws, so the test JVM keeps running.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission permission) {
			}

			public void checkExit(int status) {
				exit.complete(status);
				throw new SecurityException();
			}
		});
		try {
			new Restart().restartApplication();
			// Waits up to ten seconds, so an exit made later or from another thread is still seen;
			// with no exit it fails with TimeoutException.
			assertEquals(0, (int) exit.get(10, TimeUnit.SECONDS));
		} finally {
			// Restores the default so later tests can exit normally.
			System.setSecurityManager(null);
		}
		Intent launch = Shadows.shadowOf(activity).getNextStartedActivity();
		assertEquals(PayActivity.class.getName(), launch.getComponent().getClassName());
		// Masks out only CLEAR_TOP, so other flags on the intent may also be set.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, launch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
		assertTrue(activity.isFinishing());
	}
}
