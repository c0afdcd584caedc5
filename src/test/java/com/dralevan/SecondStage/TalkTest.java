package com.dralevan.SecondStage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.appkuma.como.library.App;
import com.dralevan.FirstStage.FirstSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import testsupport.Screens;
import testsupport.StandIn;
import unnamed.StringIds;
import unnamed.TalkFragment;
import unnamed.ViewIds;

/** Issue 14: the talk item of the default config (talk page "@talk" at navigation index 3, tab layout). */
@RunWith(RobolectricTestRunner.class)
public class TalkTest {

    /** The launcher's way to the main screen: splash, config from the stand-in, MainActivity. */
    static ActivityController<MainActivity> start() {
        StandIn.server();
        Intent next = Screens.nextStarted(Robolectric.buildActivity(FirstSplashActivity.class).setup().get());
        assertNotNull("the splash started no activity", next);
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    static MenuItem talkItem(MainActivity main) {
        Toolbar toolbar = main.findViewById(ViewIds.toolbar);
        Screens.waitFor(() -> toolbar.getMenu().findItem(ViewIds.talk) != null);
        return toolbar.getMenu().findItem(ViewIds.talk);
    }

    /** Clicks the talk item until the talk dialog shows (the first click comes before the session is read). */
    static String openTalk(MainActivity main) {
        assertTrue("talk dialog not shown", Screens.waitFor(() -> {
            if (App.talkFragment != null && App.talkFragment.isAdded()) {
                return true;
            }
            ((Toolbar) main.findViewById(ViewIds.toolbar)).getMenu().performIdentifierAction(ViewIds.talk, 0);
            return false;
        }));
        return String.join("\n", Screens.texts(App.talkFragment.getView()));
    }

    @Test
    public void talkEntryShowsTheTalkItem() {
        MainActivity main = start().get();
        MenuItem item = talkItem(main);
        assertTrue(item.isVisible());
        assertNotNull(item.getIcon());
        assertEquals("@talk", App.talkTabName);
        assertEquals("Talk", App.talkTitle);
        assertEquals(3, App.talkIcon_UniNum);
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
        TalkFragment talk = App.talkFragment;
        String message = "Hello " + System.nanoTime();
        talk.input.setText(message);
        talk.sendButton.performClick();
        assertTrue(Screens.waitFor(() -> String.join("\n", Screens.texts(talk.getView())).contains(": " + message)));
        first.pause().stop().destroy();

        // a new main screen reads the session afresh
        String shown = openTalk(start().get());
        assertTrue(shown, shown.contains(": " + message));
    }

    @Test
    public void onTheTalkPageTheItemShowsTheDescription() {
        MainActivity main = start().get();
        Screens.print(main);
        System.out.println("TABS " + main.tabHost.getTabWidget().getChildCount() + " " + main.tabHost.getTabWidget().getTabCount()+" "+main.tabItems);
        main.tabHost.getTabWidget().getChildAt(3).performClick();
        Screens.waitFor(() -> main.viewPager.getCurrentItem() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        ((Toolbar) main.findViewById(ViewIds.toolbar)).getMenu().performIdentifierAction(ViewIds.talk, 0);
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no info dialog", info);
        assertEquals("Send us a message here; we answer within a day.", String.valueOf(shadowOf(info).getMessage()));
    }
}
