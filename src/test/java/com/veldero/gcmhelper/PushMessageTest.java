/*
 * Robolectric tests that follow a push message from an ordered broadcast to the notification it
 * posts. The receiver must start GCMIntentService with the message extra unchanged; the test then
 * runs that service's handler on the started intent and reads notification id 1.
 */
package com.veldero.gcmhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A GCM message broadcast to the app, through the receiver and the service, to a notification. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private Notification handle(Intent message) {
		Robolectric.buildIntentService(GCMIntentService.class, message).handleIntent();
		// Always reads id 1, so a null result means nothing was posted under that id.
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
	}

	@Test
	public void messageBecomesNotification() {
		// The text travels Base64-encoded, so the service must decode it before it becomes the
		// notification body.
		Intent received = new Intent("com.google.android.c2dm.intent.RECEIVE")
				.addCategory("com.veldero.ddungpangcn")
				.putExtra("message", Base64.encodeToString("Your hearts are full".getBytes(), Base64.DEFAULT));
		app.sendOrderedBroadcast(received, null);
		// Broadcast delivery runs on the main looper, so it is idled before the started service is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(GCMIntentService.class.getName(), started.getComponent().getClassName());
		assertEquals(received.getStringExtra("message"), started.getStringExtra("message"));

		Notification notification = handle(started);
		assertEquals("DDung", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Your hearts are full", notification.extras.getString(Notification.EXTRA_TEXT));
		assertNotEquals(0, notification.getSmallIcon().getResId());
		assertEquals(GCMActivity.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void deletedMessagesPostNothing() {
		// getMessageType returns a message_type extra as given, so this intent takes the
		// deleted-messages path, which must post nothing.
		assertNull(handle(new Intent().putExtra("message_type", "deleted_messages")));
	}
}
