/*
 * Tests the bottom tab layout. Helpers read the tab titles and their current colors from the
 * TabWidget indicators and find pager pages through the fragment manager. The checks cover tab
 * size from the stored screen size, selection by click or paging, and the title text and tint,
 * which must survive a recreate. The More tab lists the remaining entries, and a choice from it
 * opens above the pager. The real TabHost shadows let the TabWidget hold real indicator children.
 */
package com.dralevan.SecondStage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import testsupport.Screens;
import testsupport.StandIn;
import unnamed.ContactUsFragment;
import unnamed.MoreFragment;
import unnamed.LocationFragment;
import unnamed.StringIds;
import unnamed.ViewIds;

/** Issue 9: the bottom tabs (config layout "1", seven entries in stubs/data/apps/com.dralevan.json). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MainWithConfig.RealTabHost.class, MainWithConfig.RealTabSpec.class})
public class TabLayoutTest {

    static List<String> tabTitles(MainActivity main) {
        List<String> titles = new ArrayList<>();
        TabWidget tabs = main.tabHost.getTabWidget();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Each indicator holds a TextView with id title, and the tabs are read in widget
            // order.
            titles.add(((TextView) tabs.getChildAt(i).findViewById(ViewIds.title)).getText().toString());
        }
        return titles;
    }

    static int titleColour(MainActivity main, int tab) {
        // getCurrentTextColor returns the color now applied, so it shows whether the tab has the
        // selected or the unselected tint.
        return ((TextView) main.tabHost.getTabWidget().getChildAt(tab).findViewById(ViewIds.title)).getCurrentTextColor();
    }

    static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        // Returns the first fragment of the type among those the activity's fragment manager holds
        // directly; child fragments are not searched.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void fiveTabsSizedToTheScreenAndATabClickOrPagingShowsThePageTitleAndTintKeptOnRecreate() {
        StandIn.server();
        // Screen size goes into the prefs before the activity is built because the tabs are sized
        // from it: 1000 px across five tabs gives each tab the 200 px width asserted below.
        RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().getString(StringIds.KEY), 0)
                .edit().putInt("screenWidth", 1000).putInt("screenHeight", 2000).commit();
        ActivityController<MainActivity> screen = MainWithConfig.build("com.dralevan", "zh");
        MainActivity main = screen.get();

        // Four page tabs plus More cover the seven config entries; the other three are listed
        // inside More, as the second test shows.
        assertEquals(List.of("主頁", "最新消息", "聯絡我們", "對話", "更多"), tabTitles(main));
        View tab = main.tabHost.getTabWidget().getChildAt(2);
        assertEquals(200, tab.getLayoutParams().width);
        assertEquals(180, tab.getLayoutParams().height);
        // Before any tab is clicked, the title is the app name rather than the first tab's title.
        assertEquals("Dralevan", main.titleView.getText().toString());

        tab.performClick();
        assertEquals(2, main.viewPager.getCurrentItem());
        assertEquals(2, main.tabHost.getCurrentTab());
        assertTrue(main.listPagerAdapter.instantiateItem(main.viewPager, 2) instanceof ContactUsFragment);
        assertEquals("聯絡我們", main.titleView.getText().toString());
        // The selected tab's title is tinted #1565C0 and the unselected ones #616161.
        assertEquals(Color.parseColor("#1565C0"), titleColour(main, 2));
        assertEquals(Color.parseColor("#616161"), titleColour(main, 0));

        // Paging without a click must move the tab selection, the title and the tint as well.
        main.viewPager.setCurrentItem(1);
        assertEquals("最新消息", main.titleView.getText().toString());
        assertEquals(Color.parseColor("#1565C0"), titleColour(main, 1));
        assertEquals(Color.parseColor("#616161"), titleColour(main, 2));
        // talkTabIndex follows the entry shown: 1 here, and 6 later when Location opens from More.
        assertEquals(1, main.talkTabIndex);

        // The recreated activity must keep page 1, its title and its tint.
        MainActivity again = screen.recreate().get();
        assertEquals(1, again.viewPager.getCurrentItem());
        assertEquals("最新消息", again.titleView.getText().toString());
        assertEquals(Color.parseColor("#1565C0"), titleColour(again, 1));
    }

    @Test
    public void moreTabListsTheRestAChoiceOpensAboveThePagerAndTappingMoreAgainClosesIt() {
        StandIn.server();
        MainActivity main = MainWithConfig.start("com.dralevan", "en");
        main.tabHost.getTabWidget().getChildAt(4).performClick();
        assertEquals("More", main.titleView.getText().toString());

        ViewGroup more = (ViewGroup) page(main, MoreFragment.class).getView();
        // After the More heading, the list holds three rows, Settings, Videos and Location, each
        // after an [image] entry.
        assertEquals(List.of("More", "[image]", "Settings", "[image]", "Videos", "[image]", "Location"), Screens.texts(more));
        ListView list = (ListView) more.getChildAt(more.getChildCount() - 1);
        // Row 2 is Location, which opens in the bottom container while the pager stays on More,
        // item 4.
        list.performItemClick(list.getChildAt(2), 2, 2);
        FragmentManager fm = main.getSupportFragmentManager();
        assertTrue(Screens.waitFor(() -> fm.findFragmentById(ViewIds.bottom_fragment_container) instanceof LocationFragment));
        assertEquals("Location", main.titleView.getText().toString());
        assertEquals(6, main.talkTabIndex);
        assertEquals(4, main.viewPager.getCurrentItem());

        // Clicking the already selected More tab again pops the opened page, emptying the back
        // stack.
        main.tabHost.getTabWidget().getChildAt(4).performClick();
        assertTrue(Screens.waitFor(() -> fm.getBackStackEntryCount() == 0));
        assertEquals("More", main.titleView.getText().toString());
    }
}
