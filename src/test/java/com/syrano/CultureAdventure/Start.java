/*
 * Runs the pay flow by hand rather than as a check. Unity messages go to standard output, the
 * order data comes from the transdata system property, and after the restart the thread sleeps ten
 * seconds before the test ends.
 */
package com.syrano.CultureAdventure;

import com.unity3d.player.UnityPlayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		UnityPlayer.currentActivity = Robolectric.setupActivity(PayActivity.class);
		PayActivity.StartPay(System.getProperty("transdata"));
		new Restart().restartApplication();
		Thread.sleep(10000);
	}
}
