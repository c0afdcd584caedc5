/*
 * Runs the app as a user would, from the launcher activity into MainActivity, printing each screen
 * through Screens.print. It grants any permission asked for and fills the manager login form when
 * the login property is set. If a web dialog with a close button stands in the way, it closes it,
 * and it stops unless MainActivity comes next. In MainActivity it opens the first news item and
 * goes back. Then it picks a drawer item, or, when there is no drawer and there are five tabs, the
 * first entry under the fifth tab.
 */
package com.dralevan.SecondStage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.EditText;

import com.dralevan.FirstStage.FirstSplashActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testsupport.Screens;
import testsupport.StandIn;
import unnamed.MoreFragment;
import unnamed.ViewIds;

/**
 * The start command (README): starts the stand-in server, then the app from its launcher activity as a user
 * would, and prints what each screen shows. -Dlogin=… -Dpassword=… fill a manager login form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MainWithConfig.RealTabHost.class, MainWithConfig.RealTabSpec.class})
public class AppStart {

    @Test
    public void start() {
        StandIn.server();
        Activity splash = Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
        Screens.print(splash);
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(splash).getLastRequestedPermission();
        if (asked != null) {
            // the user allows what the app asks for
            System.out.println("   asks for: " + Arrays.toString(asked.requestedPermissions));
            // Taking the prompt out of the queue keeps Screens.nextStarted from returning it
            // later.
            Shadows.shadowOf(splash).getNextStartedActivity(); // the system's permission prompt
            Shadows.shadowOf(splash.getApplication()).grantPermissions(asked.requestedPermissions);
            // A new int array is all zeros, and 0 is PERMISSION_GRANTED, so every asked permission
            // is reported as granted.
            int[] granted = new int[asked.requestedPermissions.length];
            splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
            Screens.print(splash);
        }
        EditText login = splash.findViewById(ViewIds.loginEdit);
        // The form exists only in builds that show it; without the property the start goes on
        // untouched.
        if (login != null && System.getProperty("login") != null) {
            login.setText(System.getProperty("login"));
            ((EditText) splash.findViewById(ViewIds.passwordEdit)).setText(System.getProperty("password", ""));
            splash.findViewById(ViewIds.splashSubmitButton).performClick();
        }
        Intent next = Screens.nextStarted(splash);
        Screens.print(splash);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog is closed only when nothing has started yet and it is showing with a close
        // button.
        if (next == null && dialog != null && dialog.isShowing() && dialog.findViewById(ViewIds.imageView_close_button) != null) {
            System.out.println("   closes the dialog");
            dialog.findViewById(ViewIds.imageView_close_button).performClick();
            next = Screens.nextStarted(splash);
        }
        // Any other next screen, or none, ends the run here.
        if (next == null || next.getComponent() == null
                || !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            return;
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // A condition that never holds makes waitFor use its whole wait, letting pending work run
        // before the screen is printed.
        Screens.waitFor(() -> false);
        Screens.print(main);
        RecyclerView news = main.findViewById(ViewIds.newsRecycleView);
        if (news != null && news.getChildCount() > 0) {
            // the user taps the first news item, reads it and goes back
            news.getChildAt(0).performClick();
            Screens.waitFor(() -> main.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) != null);
            System.out.println("   news item: " + Screens.texts(main.findViewById(ViewIds.fragment_container)));
            main.onBackPressed();
            Screens.waitFor(() -> main.getSupportFragmentManager().getBackStackEntryCount() == 0);
        }
        if (main.drawerLayout != null) {
            // the user opens the drawer and chooses its second item
            main.drawerLayout.openDrawer();
            DrawerLayoutTest.frames(main);
            System.out.println("   drawer: " + Screens.texts(main.drawerLayout.getRecyclerView()));
            List<String> items = new ArrayList<>(DrawerLayoutTest.drawerEntries(main));
            // Dividers are removed so the index counts real entries only.
            items.removeIf("—"::equals);
            DrawerLayoutTest.choose(main, items.get(2)); // after the app's name and the first item
            Screens.print(main);
        } else if (main.tabHost.getTabWidget().getChildCount() == 5) {
            // the user taps the fifth tab, "more", and chooses its first entry
            main.tabHost.getTabWidget().getChildAt(4).performClick();
            Screens.print(main);
            ViewGroup more = (ViewGroup) TabLayoutTest.page(main, MoreFragment.class).getView();
            // The list is taken as the last child of the more page's root view.
            ListView list = (ListView) more.getChildAt(more.getChildCount() - 1);
            list.performItemClick(list.getChildAt(0), 0, 0);
            Screens.waitFor(() -> main.getSupportFragmentManager().findFragmentById(ViewIds.bottom_fragment_container) != null);
            Screens.print(main);
        }
    }
}
