/*
 * Tests the launcher start against the config from the test server. The first test follows the
 * splash to MainActivity and checks the install report sent once per device UUID, the stored
 * config version and the toolbar's colours. It then starts again after an update to show that the
 * config is read again and a kept push token is registered. The second test starts offline, checks
 * the no-network dialog and the cancelled config task, then brings the network back so the splash
 * is recreated. Finally it starts offline again from the cached config.
 */
package com.dralevan.FirstStage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralevan.SecondStage.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import testsupport.Screens;
import testsupport.StandIn;
import unnamed.AppUtils;
import unnamed.DrawableIds;
import unnamed.ReadConfigTask;
import unnamed.StringIds;
import unnamed.ViewIds;

/** Issues 2 and 4: the start from the launcher activity to the main screen, on the stand-in's config. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    private static SharedPreferences prefs() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences(app.getString(StringIds.KEY), Context.MODE_PRIVATE);
    }

    /**
     * Counts the install reports the server got for this app and device, each recorded as the
     * app's package and the UUID joined by a space.
     */
    private static long installsOf(String uuid) {
        return StandIn.server().installs().stream().filter(s -> s.equals("com.dralevan " + uuid)).count();
    }

    @Test
    public void splashReadsConfigOpensMainScreenAndReportsInstallOnce() {
        StandIn.server();
        FirstSplashActivity splash = Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
        ImageView image = splash.findViewById(ViewIds.splashscreen);
        // Before the config arrives, the splash shows the white_splash drawable.
        assertEquals(DrawableIds.white_splash, shadowOf(image.getDrawable()).getCreatedFromResId());

        Intent next = Screens.nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Without an admin login the mode passed on is ReadConfigTask.DEFAULT_MODE.
        assertEquals(ReadConfigTask.DEFAULT_MODE, next.getIntExtra("adminMode", -1));
        assertTrue(splash.isFinishing());
        // the config's "splash":"APP_SPLASH" shows the bundled image
        assertEquals(DrawableIds.splash, shadowOf(image.getDrawable()).getCreatedFromResId());

        String uuid = AppUtils.getDeviceUuid(splash);
        // The install report runs in the background, and the flag it leaves lets the test wait for
        // it before counting.
        assertTrue(Screens.waitFor(() -> prefs().getBoolean("androidInstall", false)));
        assertEquals(1, installsOf(uuid));
        assertEquals("3", prefs().getString("version", null));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertFalse(main.isFinishing());
        TextView title = main.findViewById(ViewIds.toolbar_title);
        assertEquals("Dralevan", title.getText().toString());
        assertEquals(Color.parseColor("#FFFFFF"), title.getCurrentTextColor());
        assertEquals(Color.parseColor("#1565C0"),
                ((ColorDrawable) main.findViewById(ViewIds.toolbar).getBackground()).getColor());

        // a later start, after an app update and with the push token not yet registered: no second
        // install report, the whole config is read again, and the kept token is registered
        prefs().edit().putInt("versionCode", 0).putString("config", "{\"appName\":\"Old\"}")
                .putString("registration_id", "token-1").commit();
        // The stored config named "Old" must be replaced by the server's copy, which the next
        // assertion checks.
        FirstSplashActivity again = Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), Screens.nextStarted(again).getComponent().getClassName());
        assertTrue(prefs().getString("config", "").contains("Dralevan"));
        assertTrue(Screens.waitFor(() -> StandIn.server().registrations().contains("com.dralevan " + uuid + " token-1")));
        assertTrue(Screens.waitFor(() -> prefs().getBoolean("FM_register", false)));
        // Still one report for this UUID, since the androidInstall flag from the first start is
        // kept.
        assertEquals(1, installsOf(uuid));
    }

    @Test
    public void withoutNetworkShowsNoConnectionRetriesOnReturnAndLaterUsesTheCache() {
        StandIn.server();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The online network info is kept so it can be restored later in the test.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityController<FirstSplashActivity> controller = Robolectric.buildActivity(FirstSplashActivity.class).setup();
        FirstSplashActivity splash = controller.get();

        // Offline, the config task ends up cancelled; waiting on isCancelled shows the check has
        // run.
        assertTrue(Screens.waitFor(() -> splash.configTask != null && splash.configTask.isCancelled()));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        List<String> shown = Screens.texts(dialog.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("No network connection"));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Nothing is cached yet, so there is nothing to start from while offline.
        assertNull(prefs().getString("config", null));

        // back in the app with the network on: the splash is made anew and goes on to the main screen
        shadowOf(cm).setActiveNetworkInfo(online);
        // Pausing and resuming stands for the return to the app; idling the looper lets the
        // recreation that follows finish.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isDestroyed());
        FirstSplashActivity recreated = controller.get();
        assertNotNull(recreated.findViewById(ViewIds.splashscreen));
        assertNotNull(Screens.nextStarted(recreated));

        // offline again, a later start goes on from the cached config without the dialog
        shadowOf(cm).setActiveNetworkInfo(null);
        FirstSplashActivity later = Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
        assertNotNull(Screens.nextStarted(later));
        // The same dialog is still the latest one, so the offline start with a cache made no new
        // dialog.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }
}
