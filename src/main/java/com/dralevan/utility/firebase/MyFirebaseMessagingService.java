/*
 * Receives Firebase Cloud Messaging pushes, passes each message's text and data to the rest of the
 * app, and shows a system notification unless the user has turned notifications off in shared
 * preferences. onMessageReceived stores the message in static fields on App and sends a local
 * broadcast under the action NotificationReceiver defines. It then calls sendNotification, which
 * builds a notification that opens the splash activity. A static counter gives each notification
 * its own id and pending-intent request code, and resetNotificationState zeroes it together with
 * the receiver's badge count. Token refreshes go to PushRegistration.
 */
package com.dralevan.utility.firebase;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.appkuma.como.library.App;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.dralevan.FirstStage.FirstSplashActivity;

import unnamed.AppUtils;
import me.leolin.shortcutbadger.ShortcutBadger;
import unnamed.DrawableIds;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.MipmapIds;
import unnamed.PushRegistration;
import androidx.core.app.NotificationCompat;
import com.google.firebase.messaging.RemoteMessage;
import unnamed.StringIds;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static String TAG = "MyFMService";
    /**
     * Next notification id, shared by all instances. It starts at 0, grows by one per shown
     * notification and returns to 0 only through resetNotificationState.
     */
    public static int notificationId;

    public static void subscribeToAdminTopic(String name) {
        // For a name of "shop" the topic is "/topics/shop.admin".
        FirebaseMessaging.getInstance().subscribeToTopic("/topics/"+name+".admin");
    }

    public static void cancelAllNotifications(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    /**
     * Clears the launcher badge and both counters but leaves shown notifications in place;
     * cancelAllNotifications is what removes those.
     */
    public static void resetNotificationState(Context context) {
        ShortcutBadger.removeCount(context);
        notificationId = 0;
        NotificationReceiver.notificationCount = 0;
    }
    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param message the FCM message received.
     */
    public final void sendNotification(RemoteMessage message) {
        Intent intent = new Intent(this, FirstSplashActivity.class);
        // CLEAR_TOP brings an existing splash activity in the task to the front and closes the
        // activities above it, instead of stacking a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the pending intent fire only once; each notification has its own
        // request code, so tapping one leaves the others' intents unused.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setSmallIcon(getNotificationIcon());
        // The large icon is set only on Lollipop and later, the same versions that get the
        // transparent small icon from getNotificationIcon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Bitmap bitmap = BitmapFactory.decodeResource(
                    getResources(),
                    MipmapIds.icon);
            notificationBuilder.setLargeIcon(bitmap);
        }
        // A data-only message has no notification part: it shows its data's "message", untitled.
        RemoteMessage.Notification notification = message.getNotification();
        String body = notification != null ? notification.getBody() : message.getData().get("message");
        // The shown number is the id before the increment, so the first notification after a reset
        // shows 0 and the second shows 1.
        notificationBuilder.setWhen(System.currentTimeMillis())
                .setContentTitle(notification != null ? notification.getTitle() : null)
                .setContentText(body)
                .setTicker(body)
                .setAutoCancel(true)
                .setSound(defaultUri)
                .setContentIntent(pendingIntent)
                .setColor(Color.WHITE)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setNumber(notificationId);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Using the counter as the id keeps earlier notifications on screen, because a repeated id
        // would replace the one already shown.
        notificationManager.notify(notificationId /* ID of notification */, notificationBuilder.build());
        notificationId +=1;

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Log data to Log Cat
        AppUtils.log(TAG,"FCM Message Id: " + remoteMessage.getMessageId());
        AppUtils.log(TAG,"FCM Notification Message: " + remoteMessage.getNotification());
        AppUtils.log(TAG,"FCM Data Message: " + remoteMessage.getData());

        SharedPreferences prefs = getSharedPreferences(getString(StringIds.KEY), Context.MODE_PRIVATE);
        // The main screen's receiver reads the message and its data when the broadcast comes.
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        App.pushMessage = notification != null ? notification.getBody() : remoteMessage.getData().get("message");
        App.pushExtra = new JSONObject(remoteMessage.getData()).toString();
        // The broadcast is sent whether or not the notification preference is on, so in-app
        // listeners still learn of the message when no notification is shown.
        Intent intentNotify = new Intent(NotificationReceiver.ACTION_NOTIFICATION);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intentNotify);
        // A missing preference counts as on, so notifications show until the user turns them off.
        if (prefs.getBoolean("notification", true)) {
            AppUtils.log("notification_on", "true");
            sendNotification(remoteMessage);
        } else {
            AppUtils.log("notification_off", "true");
        }
    }

    @Override
    public void onNewToken(String token) {
        // Each new registration token is handed straight to PushRegistration with the application
        // context.
        PushRegistration.register(getApplicationContext(), token);
    }

    public final int getNotificationIcon() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return DrawableIds.icon_transparent;
        }
        return MipmapIds.icon;
    }
}
