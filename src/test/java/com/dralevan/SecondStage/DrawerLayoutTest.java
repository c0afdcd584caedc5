/*
 * Tests the side-drawer main screen under Robolectric by building MainActivity over a drawer
 * config, reading the drawer's entries, and choosing pages both by tapping drawer rows and by
 * paging the ViewPager. The checks keep the pager page, the title text and the drawer selection in
 * step, including across an activity recreate. The choose helper relies on frames to finish each
 * open and close slide before it asserts the drawer state, and PageStackTest reuses frames the
 * same way. A second test checks that choosing an item first pops the fragments pushed over the
 * pager with showFragment.
 */
package com.dralevan.SecondStage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.Nameable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import testsupport.Screens;
import testsupport.StandIn;
import unnamed.DividerItem;
import unnamed.NewsListFragment;
import unnamed.WebFragment;

/** Issue 8: the side drawer (config layout "0", stubs/data/apps/com.dralevan.drawer.json). */
@RunWith(RobolectricTestRunner.class)
public class DrawerLayoutTest {

    /** The drawer's entries: each item's name, "—" for a divider. */
    public static List<String> drawerEntries(MainActivity main) {
        List<String> entries = new ArrayList<>();
        for (IDrawerItem item : main.drawerLayout.getDrawerItems()) {
            // A divider has no name, so it is shown as a dash; every other item is cast to
            // Nameable, so a nameless item that is not a divider would throw ClassCastException.
            entries.add(item instanceof DividerItem ? "—" : ((Nameable) item).getName().getText().toString());
        }
        return entries;
    }

    /** Robolectric draws no frames, so the drawer's slide is stepped here as the frames would step it. */
    static void frames(MainActivity main) {
        // Forty steps of 16 ms move the main looper 640 ms in all, and computeScroll after each
        // step moves the drawer's panel, so a slide longer than that would fail the open or closed
        // asserts.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            main.drawerLayout.getDrawerLayout().computeScroll();
        }
    }

    /** Opens the drawer and taps the row showing name; the drawer closes. */
    static void choose(MainActivity main, String name) {
        main.drawerLayout.openDrawer();
        frames(main);
        // The drawer must be fully open before its rows are searched; this assert catches a slide
        // that did not finish within frames.
        assertTrue(main.drawerLayout.isDrawerOpen());
        RecyclerView rows = main.drawerLayout.getRecyclerView();
        // Only the row views now attached to the RecyclerView are searched, and a row matches if
        // any text inside it equals name. The first match is clicked, and if none matches the
        // error lists every text seen.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Screens.texts(rows.getChildAt(i)).contains(name)) {
                rows.getChildAt(i).performClick();
                frames(main);
                assertFalse(main.drawerLayout.isDrawerOpen());
                return;
            }
        }
        throw new AssertionError(name + " not in " + Screens.texts(rows));
    }

    @Test
    public void drawerListsTheEntriesAndChoosingAnItemOrPagingShowsThePageAndTitleKeptOnRecreate() {
        StandIn.server();
        ActivityController<MainActivity> screen = MainWithConfig.build("com.dralevan.drawer", "en");
        MainActivity main = screen.get();
        // The header name and a divider come first, then one entry per page, so page i is entry
        // i+2: News, at entry 3, is page 1.
        assertEquals(List.of("Dralevan Drawer", "—", "Home", "News", "Contact us", "About"), drawerEntries(main));
        assertEquals(0, main.viewPager.getCurrentItem());
        assertEquals("Dralevan Drawer", main.titleView.getText().toString());
        assertEquals(0xFF256428, main.getWindow().getStatusBarColor()); // Header #2E7D32 darkened

        choose(main, "News");
        assertEquals(1, main.viewPager.getCurrentItem());
        assertTrue(main.pagerAdapter.instantiateItem(main.viewPager, 1) instanceof NewsListFragment);
        assertEquals("News", main.titleView.getText().toString());
        // The drawer selection equals the page index (1), not News's position (3) in the entry
        // list.
        assertEquals(1, main.drawerLayout.getCurrentSelection());

        choose(main, "Home");
        assertEquals("Dralevan Drawer", main.titleView.getText().toString());

        // paging sets the title, and the drawer shows the page selected when it slides open
        main.viewPager.setCurrentItem(2);
        assertEquals("Contact us", main.titleView.getText().toString());
        main.drawerLayout.openDrawer();
        frames(main);
        assertEquals(2, main.drawerLayout.getCurrentSelection());

        // recreate rebuilds the activity from its saved state, and the new instance must restore
        // page 2, its title and the drawer selection.
        MainActivity again = screen.recreate().get();
        assertEquals(2, again.viewPager.getCurrentItem());
        assertEquals("Contact us", again.titleView.getText().toString());
        assertEquals(2, again.drawerLayout.getCurrentSelection());
    }

    @Test
    public void choosingAnItemPopsTheOpenPagesFirst() {
        StandIn.server();
        MainActivity main = MainWithConfig.start("com.dralevan.drawer", "en");
        main.showFragment(true, WebFragment.newInstance("http://127.0.0.1:8765/page/x", 0xFFFFFFFF, 0xFF1565C0), 0);
        // The push commits asynchronously, so waitFor polls until the back stack holds exactly the
        // one entry.
        assertTrue(Screens.waitFor(() -> main.getSupportFragmentManager().getBackStackEntryCount() == 1));

        choose(main, "About");
        // About is page 3, so choosing it must empty the back stack as well as switch the page.
        assertTrue(Screens.waitFor(() -> main.getSupportFragmentManager().getBackStackEntryCount() == 0));
        assertEquals(3, main.viewPager.getCurrentItem());
        assertEquals("About", main.titleView.getText().toString());
    }
}
