/*
 * Tests back navigation on the main screen. It covers pages pushed over the pager with
 * showFragment, a page opened from the More tab's list into the bottom container, the localized
 * exit dialog when nothing is open, and back with the drawer open, which only closes the drawer.
 * The real TabHost shadows from MainWithConfig give the TabWidget clickable indicators, and
 * TabLayoutTest.page and DrawerLayoutTest.frames are reused.
 */
package com.dralevan.SecondStage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import testsupport.Screens;
import testsupport.StandIn;
import unnamed.MoreFragment;
import unnamed.SettingFragment;
import unnamed.ViewIds;
import unnamed.WebFragment;

/** Issue 10: pages opened over the pager, back navigation and the exit dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MainWithConfig.RealTabHost.class, MainWithConfig.RealTabSpec.class})
public class PageStackTest {

    @Test
    public void aFullPageAndAPageAboveThePagerBackOutWithTheTitlesRestored() {
        StandIn.server();
        MainActivity main = MainWithConfig.start("com.dralevan", "en");
        FragmentManager fm = main.getSupportFragmentManager();
        // Tab 2 is selected first, so once the pushed pages are popped the title must return to
        // that tab's title, Contact us.
        main.tabHost.getTabWidget().getChildAt(2).performClick();
        main.showFragment(true, null, 0);
        main.showFragment(true, WebFragment.newInstance("http://127.0.0.1:8765/page/x", 0xFFFFFFFF, 0xFF1565C0), 0);
        assertTrue(Screens.waitFor(() -> fm.findFragmentById(ViewIds.fragment_container) instanceof WebFragment));
        // Only the WebFragment push leaves a back-stack entry; the earlier call with a null
        // fragment adds none.
        assertEquals(1, fm.getBackStackEntryCount());
        main.onBackPressed();
        assertTrue(Screens.waitFor(() -> fm.getBackStackEntryCount() == 0));
        // After back the container is empty, so the pager is what shows again.
        assertNull(fm.findFragmentById(ViewIds.fragment_container));
        assertEquals("Contact us", main.titleView.getText().toString());

        main.tabHost.getTabWidget().getChildAt(4).performClick();
        ViewGroup more = (ViewGroup) TabLayoutTest.page(main, MoreFragment.class).getView();
        // The More page's list is taken as the last child of the fragment's root, and row 0 is
        // Settings.
        ListView list = (ListView) more.getChildAt(more.getChildCount() - 1);
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(Screens.waitFor(() -> fm.findFragmentById(ViewIds.bottom_fragment_container) instanceof SettingFragment));
        assertEquals("Settings", main.titleView.getText().toString());
        main.onBackPressed();
        assertTrue(Screens.waitFor(() -> fm.findFragmentById(ViewIds.bottom_fragment_container) == null));
        assertEquals("More", main.titleView.getText().toString());
        // Closing the settings page sets talkTabIndex back to -1, and back with a page open must
        // not finish the activity.
        assertEquals(-1, main.talkTabIndex);
        assertFalse(main.isFinishing());
    }

    @Test
    public void backWithNothingOpenAsksTheLocalizedExitQuestionAndYesLeaves() {
        StandIn.server();
        // The zh language makes the exit question appear in its localized form.
        MainActivity main = MainWithConfig.start("com.dralevan", "zh");
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SweetAlertDialog && dialog.isShowing());
        assertEquals("離開 Dralevan？", ((SweetAlertDialog) dialog).getContentText());
        assertFalse(main.isFinishing());

        ((SweetAlertDialog) dialog).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        // Confirming finishes the activity asynchronously, so waitFor polls isFinishing.
        assertTrue(Screens.waitFor(main::isFinishing));
    }

    @Test
    public void backClosesAnOpenDrawerAndNothingElse() {
        StandIn.server();
        MainActivity main = MainWithConfig.start("com.dralevan.drawer", "en");
        main.drawerLayout.openDrawer();
        DrawerLayoutTest.frames(main);
        assertTrue(main.drawerLayout.isDrawerOpen());
        // With the drawer open, back must only close it: no dialog is created and the activity
        // keeps running.
        main.onBackPressed();
        DrawerLayoutTest.frames(main);
        assertFalse(main.drawerLayout.isDrawerOpen());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(main.isFinishing());
    }
}
