package com.dralevan.SecondStage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.appkuma.como.library.App;
import com.dralevan.FirstStage.FirstSplashActivity;
import com.dralevan.utility.firebase.PushTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import testsupport.Screens;
import testsupport.StandIn;
import unnamed.AppUtils;
import unnamed.PlaceholderFragment;
import unnamed.StringIds;
import unnamed.TalkTask;
import unnamed.ViewIds;

/** Issue 14: the talk item of the default config (talk page "@talk" at navigation index 3, tab layout). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MainWithConfig.RealTabHost.class, MainWithConfig.RealTabSpec.class})
public class TalkTest {

    @Before
    public void noTalkYet() {
        AppUtils.cleanup(); // App's statics outlive a test's app; the app clears them like this on exit
    }

    /** The start command's way to the main screen: splash, config from the stand-in, MainActivity. */
    static ActivityController<MainActivity> start() {
        // MainActivity is built from the Intent the splash started, so it gets the same extras as
        // on the real start path.
        return Robolectric.buildActivity(MainActivity.class, splash()).setup();
    }

    static Intent splash() {
        StandIn.server();
        // Screens.nextStarted gives the Intent the splash started; a null means the splash did not
        // move on.
        Intent next = Screens.nextStarted(Robolectric.buildActivity(FirstSplashActivity.class).setup().get());
        assertNotNull("the splash started no activity", next);
        return next;
    }

    static void clickTalk(MainActivity main) {
        ((Toolbar) main.findViewById(ViewIds.toolbar)).getMenu().performIdentifierAction(ViewIds.talk, 0);
        // Idling the main looper runs what the item's handler posted, such as the dialog's commit,
        // before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String talkShown() {
        // Needs App.talkFragment to be set and to have a view; its texts are joined with newlines.
        return String.join("\n", Screens.texts(App.talkFragment.getView()));
    }

    /** Clicks the talk item until the talk dialog shows (the first click comes before the session is read). */
    static String openTalk(MainActivity main) {
        // Each poll returns true once the dialog fragment is added and otherwise clicks again.
        // Clicks therefore repeat until the session read lets the dialog open, or waitFor gives
        // up.
        assertTrue("talk dialog not shown", Screens.waitFor(() -> {
            if (App.talkFragment != null && App.talkFragment.isAdded()) {
                return true;
            }
            clickTalk(main);
            return false;
        }));
        return talkShown();
    }

    @Test
    public void talkEntryShowsTheTalkItem() {
        MainActivity main = start().get();
        MenuItem item = ((Toolbar) main.findViewById(ViewIds.toolbar)).getMenu().findItem(ViewIds.talk);
        assertTrue(item.isVisible());
        assertNotNull(item.getIcon());
        // These come from the config: the talk page name, its title, and talkIcon_UniNum, which
        // equals the talk page's navigation index, 3.
        assertEquals("@talk", App.talkTabName);
        assertEquals("Talk", App.talkTitle);
        assertEquals(3, App.talkIcon_UniNum);
        // Loading the config also stores the APP_Have_Talk flag in the prefs.
        assertTrue(main.getSharedPreferences(main.getString(StringIds.KEY), 0).getBoolean("APP_Have_Talk", false));
    }

    @Test
    public void openingTalkListsTheStandInsMessages() {
        MainActivity main = start().get();
        String shown = openTalk(main);
        assertTrue(shown, shown.contains("Send us a message here; we answer within a day."));
        assertTrue(shown, shown.contains("Dralevan: Welcome! Ask us anything here."));
    }

    @Test
    public void sentMessageAppearsInTheNextRead() {
        ActivityController<MainActivity> first = start();
        openTalk(first.get());
        String message = "Hello " + System.nanoTime();
        App.talkFragment.input.setText(message);
        App.talkFragment.sendButton.performClick();
        // Messages show as sender, a colon, then the text, so the sent text is matched after ": ".
        assertTrue(Screens.waitFor(() -> talkShown().contains(": " + message)));
        first.pause().stop().destroy();
        // Destroying the main screen leaves App.talkSession null.
        assertNull(App.talkSession);

        // a new main screen reads the session afresh
        String shown = openTalk(start().get());
        assertTrue(shown, shown.contains(": " + message));
    }

    @Test
    public void onTheTalkPageTheItemShowsTheDescription() {
        MainActivity main = start().get();
        // Tab 3 is the talk page. The waitFor result is not checked, since the idle and the click
        // that follow test the outcome.
        main.tabHost.getTabWidget().getChildAt(3).performClick();
        Screens.waitFor(() -> main.viewPager.getCurrentItem() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        clickTalk(main);
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no info dialog", info);
        // On the talk page the item opens an AlertDialog with the description instead of the talk
        // dialog.
        assertEquals("Send us a message here; we answer within a day.", String.valueOf(shadowOf(info).getMessage()));

        // back from a page opened above the talk page: the item still shows the description
        main.showFragment(false, new PlaceholderFragment(), 3);
        shadowOf(Looper.getMainLooper()).idle();
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        clickTalk(main);
        assertNotSame(info, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aMenuRebuiltWhileTheSessionIsReadKeepsThatRead() {
        MainActivity main = start().get();
        App.talkSession = null;
        main.talkTask = new TalkTask(main, main, AppUtils.getUserId(main), App.talkTabName);
        TalkTask reading = main.talkTask;
        // The session is cleared and a read is started by hand; its result stays undelivered
        // because the main looper is not idled.
        reading.execute(); // its result comes on the main looper, which does not run here
        Menu menu = ((Toolbar) main.findViewById(ViewIds.toolbar)).getMenu();
        menu.clear();
        main.onCreateOptionsMenu(menu);
        // Rebuilding the options menu during that read must keep the same task rather than start
        // another.
        assertSame(reading, main.talkTask);
    }

    @Test
    public void theAppLeftAndReturnedToHearsEachPushOnce() {
        ActivityController<MainActivity> main = start();
        // After a full pause, stop, start and resume cycle, the static notificationReceiver must
        // be registered exactly once; mReceivers, the manager's private map, is read by
        // reflection.
        main.pause().stop().start().resume();
        Map<BroadcastReceiver, List<?>> receivers = ReflectionHelpers.getField(LocalBroadcastManager.getInstance(main.get()), "mReceivers");
        assertEquals(1, receivers.get(MainActivity.notificationReceiver).size());
    }

    @Test
    public void pushRereadsTheOpenTalk() throws Exception {
        MainActivity main = start().get();
        openTalk(main);
        String reply = "Reply " + System.nanoTime();
        // The message is sent as the other side, so only a reread after the push can show it.
        TalkTask.request(main, "sendTalk", "Dralevan", "@talk", reply); // the other side answers

        PushTest.deliver(PushTest.message("Talk", reply));
        // The push text lands in main.talkTask.pushMessage, and the open talk is then read again.
        assertEquals(reply, main.talkTask.pushMessage);
        assertTrue(Screens.waitFor(() -> talkShown().contains("Dralevan: " + reply)));
    }

    @Test
    public void talkWaitsForItsSessionAndIgnoresAClickWithinASecond() {
        Intent next = splash();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(connectivity);
        // The active network is set to null before MainActivity is built, so the session read
        // cannot happen; the saved info is restored later.
        network.setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        clickTalk(main);
        // A click before the session exists only shows a loading toast and leaves talkSession
        // null.
        assertEquals("Message Loading...", ShadowToast.getTextOfLatestToast());
        assertNull(App.talkSession);

        // back online, the next menu (a tab change) reads the session
        network.setActiveNetworkInfo(online);
        // The tab change rebuilds the menu, and with the network back the session is read.
        main.tabHost.getTabWidget().getChildAt(1).performClick();
        assertTrue(Screens.waitFor(() -> App.talkInfo != null));
        // Moving the clock one second puts the next click outside the ignore window.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        clickTalk(main);
        assertTrue(App.talkFragment.isAdded());
        App.talkFragment.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        clickTalk(main);
        // The click right after the dismiss falls within a second and is ignored, and after
        // another second a click opens the dialog again.
        assertFalse(App.talkFragment.isAdded());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        clickTalk(main);
        assertTrue(App.talkFragment.isAdded());
    }
}
