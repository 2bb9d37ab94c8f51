package com.ixnotec.tkjj.dr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.tencent.android.tpush.service.XGPushService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class StartAndDeviceTest
{
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void setUp()
	{
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	/**
	 * Joins every message logged under the tag, each followed by "\n". It gives "" when there are
	 * none, so callers can match with contains, startsWith, endsWith or exact equality.
	 */
	static String logs(String tag)
	{
		StringBuilder text = new StringBuilder();
		for(ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
		{
			text.append(item.msg).append('\n');
		}
		return text.toString();
	}

	@Test
	public void startRunsTheApplicationPushAndSdk()
	{
		assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
		assertTrue(logs("GameLog").contains("XGPush register fail"));
		// getNextStartedService returns the earliest started service not yet taken; it must be
		// XGPushService.
		assertEquals(XGPushService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
		// The three setup steps must reach Sdk in this order, before any other QuickSDK line.
		assertTrue(logs("QuickSDK").startsWith("onCreate\nonStart\nonResume\n"));
	}

	@Test
	public void deviceIdsAreWhatThePhoneReports()
	{
		TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setDeviceId("356938035643809");
		shadowOf(telephony).setSubscriberId("460001234567890");
		assertEquals("356938035643809", activity.GetIMEI());
		assertEquals("460001234567890", activity.GetIMSI());
	}

	@Test
	public void freeSpaceIsAvailableBlocksTimesBlockSize()
	{
		// Arguments are total, free and available blocks. The size uses the 250 available blocks,
		// not the 300 free ones, times the shadow's 4096-byte block: 250 × 4096 = 1,024,000.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 300, 250);
		assertEquals(250L * 4096, activity.GetAvailableInternalMemorySize());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2000, 800, 700);
		assertTrue(activity.IsExternalStorageAvailable());
		// 700 available blocks × 4096 = 2,867,200 bytes.
		assertEquals(700L * 4096, activity.GetAvailableExternalMemorySize());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		// With the state unmounted, the answer is 0 even though stats are still registered for the
		// external directory.
		assertEquals(0, activity.GetAvailableExternalMemorySize());
	}

	@Test
	public void lifecycleReachesSdkAndPush()
	{
		// Clears the lines logged during setup, so the exact strings below hold only this test's
		// calls.
		ShadowLog.clear();
		// restart makes the controller run onRestart, onStart and onResume, which is why those
		// three follow onStop in the expected log.
		controller.pause().stop().restart().resume();
		activity.onNewIntent(new Intent());
		activity.onActivityResult(7, 1, null);
		controller.pause().stop().destroy();
		assertEquals("onPause\nonStop\nonRestart\nonStart\nonResume\nonNewIntent\nonActivityResult 7 1\nonPause\nonStop\nonDestroy\n", logs("QuickSDK"));
		// Only start and stop reach XG push: the first stop, then restart's start, then the final
		// stop; setup's "started" line was cleared above.
		assertEquals("MainActivity stopped\nMainActivity started\nMainActivity stopped\n", logs("XGPush"));
	}
}
