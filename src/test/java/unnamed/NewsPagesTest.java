/*
 * Starts MainActivity through PagesStart and exercises the news list page against the server
 * StandIn starts, then the grouped video tabs page. The news tests check the list's three items
 * and the detail page, and the status text shown for an empty cached list. They also check that a
 * failed load or a missing network ends the refresh spinner. Screens.waitFor turns the main looper
 * while loads run in the background. The tab test idles the looper once for each page it shows.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.appkuma.como.library.App;
import com.dralevan.SecondStage.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import testsupport.Screens;
import testsupport.StandIn;

/** Issue 12: the news tab (NewsListFragment, tab 1 of com.dralevan) and the grouped video tabs (NewsTabsFragment). */
@RunWith(RobolectricTestRunner.class)
public class NewsPagesTest {

    @Test
    public void newsTabShowsTheStandInsItemsAndChoosingOneShowsItsDetail() throws Exception {
        // Calling server() first ensures the server is listening before the page starts loading.
        StandIn.server();
        MainActivity main = PagesStart.main("zh");
        NewsListFragment news = PagesStart.page(main, NewsListFragment.class);
        assertTrue(Screens.waitFor(() -> news.newsRecyclerView.getChildCount() > 0));
        // The adapter and the shared App.newsHolder both hold the three items the server returned.
        assertEquals(3, news.newsRecyclerView.getAdapter().getItemCount());
        assertEquals(3, App.newsHolder.newsData.getCount());
        View newest = news.newsRecyclerView.getChildAt(0);
        assertTrue(Screens.texts(newest).containsAll(List.of("新診症室", "2024-04-15", "第二間診症室啟用。")));

        newest.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click puts a DetailFragment in the container once the transaction runs. Its body is
        // loaded as HTML data with a base URL into the last child of the page's first view group.
        DetailFragment detail = (DetailFragment) main.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertTrue(Screens.texts(detail.getView()).containsAll(List.of("新診症室", "2024-04-15")));
        ViewGroup page = (ViewGroup) ((ViewGroup) detail.getView()).getChildAt(0);
        WebView content = (WebView) page.getChildAt(page.getChildCount() - 1);
        assertEquals("<p>第二間診症室於四月二十日啟用。</p>", shadowOf(content).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void anEmptyListShowsPreparingContentUntilPullToRefreshLoadsItems() throws Exception {
        StandIn.server();
        // Seeding App.newsHolder with an empty list makes the page use the cache without starting
        // a load, so loadTask stays null.
        App.newsHolder.newsData = new NewsData("{\"news\":[]}");
        NewsListFragment news = PagesStart.page(PagesStart.main("en"), NewsListFragment.class);
        assertNull("the cached list is shown without a fetch", news.loadTask);
        assertEquals(View.VISIBLE, news.statusText.getVisibility());
        assertEquals("Preparing Content... \n資料內容準備中...", news.statusText.getText().toString());
        assertEquals(View.GONE, news.newsRecyclerView.getVisibility());

        // A refresh fetches from the server, then hides the status text and shows the list.
        news.onRefresh();
        assertTrue(Screens.waitFor(() -> news.newsRecyclerView.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, news.statusText.getVisibility());
        assertEquals(3, news.newsRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aFailedLoadOrNoNetworkStopsTheSpinnerAndShowsNothing() throws Exception {
        StandIn.server();
        // With a client key that does not match, the load finishes with a null result, which
        // loadTask.get() shows.
        MainActivity main = PagesStart.main(PagesStart.config().put("clientKey", "not-the-key"), "en", AppConstants.DEFAULT_MODE);
        NewsListFragment news = PagesStart.page(main, NewsListFragment.class);
        assertTrue(Screens.waitFor(() -> news.loadTask.getStatus() == AsyncTask.Status.FINISHED));
        // The spinner is turned on by hand, as a pull would do, so the test can see onRefresh turn
        // it off.
        news.refreshLayout.setRefreshing(true);
        news.onRefresh();
        assertTrue(Screens.waitFor(() -> !news.refreshLayout.isRefreshing()));
        assertNull(news.loadTask.get()); // not App.newsHolder, which an earlier test's late load may fill
        assertEquals(View.GONE, news.newsRecyclerView.getVisibility());
        assertEquals(View.GONE, news.statusText.getVisibility());

        NewsLoadTask last = news.loadTask;
        // With no active network, onRefresh stops the spinner within the same call and starts no
        // new task, so loadTask is still the last one.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        news.refreshLayout.setRefreshing(true);
        news.onRefresh();
        assertFalse(news.refreshLayout.isRefreshing());
        assertSame(last, news.loadTask);
    }

    /** Shows the grouped video page of config page pageId above the pager, as a "more" entry is shown. */
    private static TabLayout groupedTabs(MainActivity main, String pageId) {
        NewsTabsFragment page = new NewsTabsFragment();
        // Position and page id must be set before showFragment adds the page; idling then builds
        // its tab layout.
        page.setPosition(5);
        page.setContent(pageId);
        main.showFragment(false, page, 5);
        shadowOf(Looper.getMainLooper()).idle();
        return page.tabLayout;
    }

    @Test
    public void groupedTabsAreThePagesEntriesTitledInTheLanguageAndScrollPastFive() throws Exception {
        JSONObject config = PagesStart.config();
        JSONArray entries = new JSONArray();
        for (int i = 0; i < 6; i++) {
            entries.put(new JSONObject().put("title", i == 0 ? "@video_intro" : "Part " + i).put("function", "fn_video_intro"));
        }
        // p_many has no names list, so tab titles come from its entries' titles, with @-keys
        // localized.
        config.getJSONObject("pages").put("p_many", new JSONObject().put("entries", entries)); // no "names"
        MainActivity main = PagesStart.main(config, "zh", AppConstants.DEFAULT_MODE);

        TabLayout videos = groupedTabs(main, "p_videos");
        // Two tabs stay in fixed mode, while the six of p_many switch to scrollable.
        assertEquals(2, videos.getTabCount());
        assertEquals("簡介", videos.getTabAt(0).getText());
        assertEquals("訓練", videos.getTabAt(1).getText());
        assertEquals(TabLayout.MODE_FIXED, videos.getTabMode());

        TabLayout many = groupedTabs(main, "p_many");
        assertEquals(6, many.getTabCount());
        assertEquals("簡介", many.getTabAt(0).getText());
        assertEquals("Part 5", many.getTabAt(5).getText());
        assertEquals(TabLayout.MODE_SCROLLABLE, many.getTabMode());
    }
}
