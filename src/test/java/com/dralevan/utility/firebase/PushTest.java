/*
 * Tests the push path. Messages go straight to MyFirebaseMessagingService.onMessageReceived, and
 * the checks follow the local "MyFMService" broadcast that a listener here records, the
 * notifications in the shadowed notification manager, and NotificationReceiver's static badge
 * count. setUp resets the static counters and registers the listener, and tearDown unregisters it.
 * message and deliver are public, and TalkTest uses them to push into a running main screen.
 */
package com.dralevan.utility.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.appkuma.como.library.App;
import com.dralevan.FirstStage.FirstSplashActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringIds;

/** Issue 15: push messages to the service, the local broadcast, the notifications and the badge count. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final List<Intent> broadcasts = new ArrayList<>();
    /**
     * Set in setUp; its size is the number of notifications now posted.
     */
    private ShadowNotificationManager tray;
    /**
     * Records each intent of the local broadcast, one per delivered message.
     */
    private final BroadcastReceiver listener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            broadcasts.add(intent);
        }
    };

    @Before
    public void setUp() {
        // the counters are static: the main screen resets them when it opens
        MyFirebaseMessagingService.resetNotificationState(app);
        tray = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        LocalBroadcastManager.getInstance(app).registerReceiver(listener, new IntentFilter("MyFMService"));
    }

    @After
    public void tearDown() {
        LocalBroadcastManager.getInstance(app).unregisterReceiver(listener); // the manager outlives the test
    }

    /** A message as FCM hands it over: a notification part (title, body) and data. */
    public static RemoteMessage message(String title, String body) {
        Bundle bundle = new Bundle();
        // The gcm.n keys form the notification part. google.message_id gives each body its own id,
        // and the plain message key is the data the app reads.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", title);
        bundle.putString("gcm.n.body", body);
        bundle.putString("google.message_id", "m-" + body);
        bundle.putString("message", body);
        return new RemoteMessage(bundle);
    }

    public static void deliver(RemoteMessage... messages) {
        // A fresh service is built on each call, and each message goes straight to
        // onMessageReceived. The main looper is then drained so the posted local broadcasts are
        // delivered before the caller checks.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        for (RemoteMessage message : messages) {
            service.onMessageReceived(message);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void twoMessagesShowTwoNotificationsAndTheBroadcast() throws Exception {
        deliver(message("Dralevan", "First news"), message("Dralevan", "Second news"));

        assertEquals(2, tray.size());
        // Notification ids count up from 0, one per message, with a null tag.
        Notification first = tray.getNotification(null, 0);
        Notification second = tray.getNotification(null, 1);
        assertEquals("First news", first.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Dralevan", first.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("First news", String.valueOf(first.tickerText));
        assertEquals("Second news", second.extras.getString(Notification.EXTRA_TEXT));
        assertTrue((first.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // A tap on the notification starts the splash screen.
        Intent tap = shadowOf(first.contentIntent).getSavedIntent();
        assertEquals(FirstSplashActivity.class.getName(), tap.getComponent().getClassName());
        first.contentIntent.send(); // a tap on one leaves the other's tap working
        second.contentIntent.send();

        // One local broadcast goes out per message.
        assertEquals(2, broadcasts.size());
        // the main screen's receiver reads the last message
        assertEquals("Second news", App.pushMessage);
        // pushExtra holds the message data as JSON text.
        assertTrue(App.pushExtra, App.pushExtra.contains("\"message\":\"Second news\""));
    }

    @Test
    public void aDataOnlyMessageShowsItsMessage() {
        Bundle data = new Bundle();
        data.putString("message", "Data only");
        deliver(new RemoteMessage(data));

        // Without a notification part, the notification text comes from the data's message.
        assertEquals("Data only", tray.getNotification(null, 0).extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Data only", App.pushMessage);
    }

    @Test
    public void noNotificationWithNotificationsOff() {
        app.getSharedPreferences(app.getString(StringIds.KEY), 0).edit().putBoolean("notification", false).commit();
        deliver(message("Dralevan", "Quiet"));

        // With notifications off, nothing is posted but the local broadcast still goes out.
        assertEquals(0, tray.size());
        assertEquals(1, broadcasts.size());

        new NotificationReceiver().onReceive(app, new Intent("com.google.android.c2dm.intent.RECEIVE"));
        // The receiver, called directly with the push action, keeps the badge count at 0 while
        // notifications are off.
        assertEquals(0, NotificationReceiver.notificationCount);
    }

    @Test
    public void receiverCountsTheBadgeAndResetClearsIt() {
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE");
        app.sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
        // Each push broadcast, once the looper idles, adds one to the badge count and also
        // produces one local broadcast.
        assertEquals(1, NotificationReceiver.notificationCount);
        app.sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, NotificationReceiver.notificationCount);
        assertEquals(2, broadcasts.size());

        deliver(message("Dralevan", "Hello"));
        assertEquals(1, tray.size());
        MyFirebaseMessagingService.resetNotificationState(app);
        MyFirebaseMessagingService.cancelAllNotifications(app);
        // The reset zeroes the badge count and the cancel empties the tray.
        assertEquals(0, NotificationReceiver.notificationCount);
        assertEquals(0, tray.size());
        // the next notification starts again at id 0
        deliver(message("Dralevan", "Again"));
        assertEquals("Again", tray.getNotification(null, 0).extras.getString(Notification.EXTRA_TEXT));
    }
}
