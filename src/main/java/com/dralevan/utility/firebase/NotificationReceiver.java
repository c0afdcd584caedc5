/*
 * Counts incoming notifications for the launcher badge. On each broadcast, if the notification
 * preference is on or unset, it relays a local broadcast under ACTION_NOTIFICATION and adds one to
 * a static count that MyFirebaseMessagingService.resetNotificationState zeroes. It then writes
 * that count to the badge.
 */
package com.dralevan.utility.firebase;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import unnamed.AppUtils;
import me.leolin.shortcutbadger.ShortcutBadger;
import android.content.BroadcastReceiver;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.StringIds;

public class NotificationReceiver extends BroadcastReceiver {
    public static int notificationCount = 0;
    public static String ACTION_NOTIFICATION = "MyFMService";
    public boolean receiverRegistered = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        AppUtils.log(NotificationReceiver.class.getSimpleName(), "receiving");
        SharedPreferences sharedPref = context.getSharedPreferences(context.getString(StringIds.KEY), Context.MODE_PRIVATE);
        if (sharedPref.getBoolean("notification", true)) {
            AppUtils.log("notification_on", "true");
            Intent intentNotify = new Intent(ACTION_NOTIFICATION);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intentNotify);
            notificationCount+=1;
            // Removing before applying replaces the badge, so after three receipts since a reset
            // it shows 3.
            ShortcutBadger.removeCount(context);
            ShortcutBadger.applyCount(context, notificationCount);

        } else {
            AppUtils.log("notification_off", "true");
        }
    }

}
