package com.ixnotec.tkjj.dr;

import static com.ixnotec.tkjj.dr.StartAndDeviceTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.tencent.android.tpush.service.XGPushService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PushJobsTest
{
	private MainActivity activity;
	private SharedPreferences push;

	@Before
	public void setUp()
	{
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		push = activity.getSharedPreferences("XGPush", Context.MODE_PRIVATE);
	}

	@Test
	public void startPushWithAccessIdAndKeyGivesToken()
	{
		activity.SetPushAccessID(2100000001L);
		activity.SetPushAccessKey("AKEY");
		activity.StartPush();
		assertTrue(logs("GameLog").contains("XGPush register success"));
		assertNotNull(activity.GetPushToken());
		activity.StopPush();
		// A null token shows the stored "token" key was removed; a later registration would then
		// make a new one.
		assertNull(activity.GetPushToken());
	}

	@Test
	public void aliasAndTagsAreBoundAndDropped()
	{
		activity.SetPushAlias("a");
		assertEquals("a", push.getString("alias", null));
		activity.DelectePushAlias("a");
		assertNull(push.getString("alias", null));
		activity.SetPushTags("t");
		activity.SetPushTags("u");
		// changeTag copies the stored set before changing it, so adding t and u and then deleting
		// t leaves exactly {u}; adding a tag twice stores it once.
		activity.DeletePushTags("t");
		assertEquals(Collections.singleton("u"), push.getStringSet("tags", null));
	}

	@Test
	public void deliveredMessageIsLoggedAndNotified()
	{
		Intent message = new Intent(activity, XGPushService.class)
			.putExtra("title", "Event").putExtra("content", "Doors open").putExtra("custom_content", "{\"k\":1}");
		// The service delivers only when the intent has "content" and a notification callback is
		// already set, so this passes only if the activity set one while starting.
		Robolectric.buildService(XGPushService.class, message).create().startCommand(0, 1);
		assertTrue(logs("GameLog").contains("XGPush notifaction: |title:Event |content:Doors open |customContent:{\"k\":1}"));
		// get(0) is the first notification posted in this test's fresh environment.
		Notification posted = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
		assertEquals("Event", posted.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Doors open", posted.extras.getString(Notification.EXTRA_TEXT));
	}
}
