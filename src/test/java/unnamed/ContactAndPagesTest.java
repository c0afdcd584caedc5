/*
 * Drives MainActivity, started through PagesStart with a prepared config. The first test checks
 * that each contact row starts the intent its function's action calls for. The second checks that
 * the drawer and tab pager adapters pick the fragment class matching each function's action and
 * view. A third test checks that a logout page signs the member out only once it becomes visible
 * to the user. Clicks go straight to the ListView, and the main looper is idled so fragment
 * transactions finish before the checks.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.appkuma.como.library.App;
import com.dralevan.FirstStage.FirstSplashActivity;
import com.dralevan.SecondStage.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Issue 13: the contact page (tab 2 of com.dralevan) and the pages the two pager adapters choose. */
@RunWith(RobolectricTestRunner.class)
public class ContactAndPagesTest {

    /**
     * Builds an entry of the shape the config's functions map holds: action, view and url.
     */
    private static JSONObject function(String action, String view, String url) throws Exception {
        return new JSONObject().put("action", action).put("view", view).put("url", url);
    }

    @Test
    public void contactEntriesOpenByTheirFunctionsAction() throws Exception {
        JSONObject config = PagesStart.config();
        // Appends a fourth contact row, using the facebookClient action, after the three rows the
        // config already lists.
        config.getJSONObject("functions").put("fn_fb", function("facebookClient", "", "https://www.facebook.com/dralevan"));
        config.getJSONObject("pages").getJSONObject("p_contact").getJSONArray("entries")
                .put(new JSONObject().put("title", "Facebook").put("icon", "info").put("function", "fn_fb"));
        MainActivity main = PagesStart.main(config, "en", AppConstants.DEFAULT_MODE);
        ListView rows = PagesStart.page(main, ContactUsFragment.class).listView;

        rows.performItemClick(null, 0, 0); // e-mail
        // The started intent carries the send intent in EXTRA_INTENT, as a chooser intent does, so
        // the mail fields are read from that inner intent.
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"contact@dralevan.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        rows.performItemClick(null, 1, 1); // web page
        // Idling runs the transaction that puts a WebFragment in the container. Its WebView is the
        // second child of the fragment's LinearLayout.
        shadowOf(Looper.getMainLooper()).idle();
        WebFragment full = (WebFragment) main.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        WebView web = (WebView) ((LinearLayout) full.getView()).getChildAt(1);
        assertEquals("http://127.0.0.1:8765/page/about", shadowOf(web).getLastLoadedUrl());

        rows.performItemClick(null, 2, 2); // phone: dials only when some app can
        // With no activity resolving ACTION_DIAL nothing is started. Registering a ResolveInfo for
        // the same tel: intent lets the second click start it.
        assertNull(shadowOf(main).getNextStartedActivity());
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+85221234567"));
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(dial, new ResolveInfo());
        rows.performItemClick(null, 2, 2);
        assertEquals(dial.getData(), shadowOf(main).getNextStartedActivity().getData());

        // checkActivities(true) makes Robolectric throw when a started intent resolves to nothing.
        // The test can therefore pass only if the row ends on the registered VIEW intent for the
        // function's url.
        shadowOf(main.getApplication()).checkActivities(true); // no Facebook app: its page opens in a browser
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/dralevan"));
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(browser, new ResolveInfo());
        rows.performItemClick(null, 3, 3);
        assertEquals(browser.getData(), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void theAdaptersChooseThePageByActionAndViewAndEachOpens() throws Exception {
        // Each item is "action view". Splitting on the space with limit -1 turns "webView " into
        // ["webView", ""]. Without the limit, the trailing empty part would be dropped and item[1]
        // would fail. Indices line up with both expected-class arrays.
        String[] items = {"webView ", "serverRequest newsView", "serverRequest productView", "serverRequest videoView",
                "serverRequest albumView", "appController settingView", "appController locationView", "appController contactUsView",
                "appController myInfoView", "appController qrView", "appController loginAccountView", "openCamera cameraView",
                "serverRequest groupedVideoView", "appController noSuchView", "noSuchAction "};
        Class<?>[] drawerPages = {WebViewFragment.class, NewsListFragment.class, ProductListFragment.class, VideoFragment.class,
                AlbumFragment.class, SettingFragment.class, LocationFragment.class, ContactUsFragment.class, MyInfoFragment.class,
                PlaceholderFragment.class, PlaceholderFragment.class, CameraFragment.class, PlaceholderFragment.class,
                PlaceholderFragment.class, PlaceholderFragment.class};
        // Cloning leaves the drawer array unchanged; the tab adapter differs only at index 9.
        Class<?>[] tabPages = drawerPages.clone();
        tabPages[9] = MemberLoginFragment.class; // qrView before a member login

        // Every navigation item points at p_contact in group 0 and at its own fn_i function, whose
        // url ends in i.
        JSONObject config = PagesStart.config().put("layout", "0");
        JSONArray navigation = new JSONArray();
        for (int i = 0; i < items.length; i++) {
            String[] item = items[i].split(" ", -1);
            config.getJSONObject("functions").put("fn_" + i, function(item[0], item[1], "http://127.0.0.1:8765/page/" + i));
            navigation.put(new JSONObject().put("title", "Page " + i).put("icon", "ic_home").put("function", "fn_" + i)
                    .put("page", "p_contact").put("group", 0));
        }
        config.getJSONObject("navigation").put("items", navigation);
        MainActivity main = PagesStart.main(config, "en", AppConstants.DEFAULT_MODE);

        DrawerPagerAdapter drawer = main.pagerAdapter;
        // Built by hand from the drawer adapter's lists and App's shared fields, so both adapters
        // choose from the same data.
        AppTabPagerAdapter tabs = new AppTabPagerAdapter(main, PagesStart.prefs(), "com.dralevan", main.getSupportFragmentManager(),
                drawer.actionTypes, drawer.viewTypes, drawer.contents, drawer.names, App.themeConfig, App.newsConfig, App.pageInfo,
                App.navigation, App.moduleConfig, App.functions, App.adminMode, App.clientId, App.clientKey);
        for (int i = 0; i < items.length; i++) {
            // Selecting the page and idling lets the pager create and attach it, and
            // instantiateItem then returns that same fragment. Only pages other than placeholders
            // are expected to have built a view.
            main.viewPager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = (Fragment) drawer.instantiateItem(main.viewPager, i);
            assertEquals("drawer page " + i, drawerPages[i], shown.getClass());
            assertEquals("page " + i + " has a view", !(shown instanceof PlaceholderFragment), shown.getView() != null);
            assertEquals("tab page " + i, tabPages[i], tabs.getItem(i).getClass());
        }
        // Overwriting the action at position 0 shows that this action gives MoreFragment in both
        // adapters, whatever the view says.
        drawer.actionTypes.set(0, "More"); // the localized "@bottom_tab_more"
        assertEquals(MoreFragment.class, drawer.getItem(0).getClass());
        assertEquals(MoreFragment.class, tabs.getItem(0).getClass());
    }

    @Test
    public void theRetailLogoutTabSignsTheMemberOutOnlyWhenShown() throws Exception {
        MainActivity main = PagesStart.main("en");
        // commit() writes the login flag synchronously. Clearing earlier started activities leaves
        // the later checks seeing only what the logout page starts.
        PagesStart.prefs().edit().putBoolean("HKShop_Member_login", true).commit();
        shadowOf(main).clearNextStartedActivities();
        // A one-page adapter for another package name, whose only page is the logoutAccountView
        // page.
        DrawerPagerAdapter retail = new DrawerPagerAdapter(main, PagesStart.prefs(), "com.example.retail.shop", main.getSupportFragmentManager(),
                List.of("appController"), List.of("logoutAccountView"), List.of(""), List.of("Logout"), App.themeConfig, App.newsConfig,
                App.pageInfo, App.navigation, App.moduleConfig, App.functions, App.adminMode, App.clientId, App.clientKey);
        Fragment logout = retail.getItem(0);
        logout.setUserVisibleHint(false); // built beside the page shown, as the pager does
        main.getSupportFragmentManager().beginTransaction().add(logout, "logout").commitNow();
        // Adding the fragment while it is not user-visible must leave the flag set and start
        // nothing.
        assertTrue(PagesStart.prefs().getBoolean("HKShop_Member_login", false));
        assertNull(shadowOf(main).getNextStartedActivity());

        logout.setUserVisibleHint(true); // the user is shown it
        // Becoming visible clears the flag and starts FirstSplashActivity.
        assertFalse(PagesStart.prefs().getBoolean("HKShop_Member_login", true));
        assertEquals(FirstSplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
