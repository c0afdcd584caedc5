/*
 * Turns per-tab configuration into pager pages. getCount sizes the pager from actions, and getItem
 * asks createFragment for the fragment at a position, putting an empty PlaceholderFragment in its
 * place when nothing matches. createFragment reads entry i of each parallel list and first checks
 * whether the action equals the localized more-tab label. Otherwise it branches on appId, then on
 * action and viewName, to pick and configure a fragment. Every appId but one shares the default
 * mapping, while that one id has its own mapping with extra views. Shared config objects and
 * client credentials are handed to the fragments that need them, and the last MoreFragment built
 * is kept in a public field.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.appkuma.como.library.App;

import java.util.List;

/**
 * Builds one fragment per tab from the parallel lists actions, viewNames, pages and titles. Index i
 * of each list describes tab i.
 */
public class AppTabPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Set on each MoreFragment that createFragment builds; no other fragment receives it.
     */
    public NewsListener listener;
    /**
     * Read for the language that localizes the more-tab label and for the boolean flag that
     * decides the qrView page.
     */
    public SharedPreferences preferences;
    /**
     * Selects which mapping createFragment uses, and is matched again inside the account-view
     * cases.
     */
    public String appId;
    public FragmentManager fragmentManager;
    /**
     * Action per tab, such as webView, serverRequest, appController or openCamera, or the
     * localized more label; its size is the page count.
     */
    public List<String> actions;
    /**
     * View name per tab, consulted only under serverRequest, appController and openCamera.
     */
    public List<String> viewNames;
    /**
     * Page content per tab; only the second appId branch reads it, for productView and
     * staffListView.
     */
    public List<String> pages;
    public List<String> titles;

    public ThemeConfig themeConfig;
    public NewsConfig newsConfig;
    public CategoryRepository categoryRepository;
    public NavigationConfig navigation;
    public AppInfo appInfo;
    /**
     * Resolves a video tab's function id to the path handed to VideoFragment.
     */
    public RouteProvider routeProvider;
    /** The admin mode, passed to each WebViewFragment.setNavParams. */
    public int adminMode;

    /**
     * clientId and clientKey go unchanged to VideoFragment and AlbumFragment.
     */
    public String clientId;
    public String clientKey;

    /**
     * Holds the most recent MoreFragment created; each more-tab call replaces it, and it stays
     * null until one is built.
     */
    public MoreFragment moreFragment;
    /**
     * Only stores the arguments; the lists are kept as the references passed in, so they must stay
     * index-aligned for as long as the adapter is used.
     */
    public AppTabPagerAdapter(NewsListener listener, SharedPreferences preferences, String appId, FragmentManager fm, List<String> actions, List<String> viewNames, List<String> pages, List<String> titles, ThemeConfig themeConfig, NewsConfig newsConfig, CategoryRepository categoryRepository, NavigationConfig navigation, AppInfo appInfo, RouteProvider routeProvider,  int adminMode, String clientId, String clientKey) {
        super(fm);
        this.listener = listener;
        this.preferences = preferences;
        this.appId = appId;
        this.fragmentManager = fm;
        this.actions = actions;
        this.viewNames = viewNames;
        this.pages = pages;
        this.titles = titles;

        this.themeConfig = themeConfig;
        this.newsConfig = newsConfig;
        this.categoryRepository = categoryRepository;
        this.navigation = navigation;
        this.appInfo = appInfo;
        this.routeProvider = routeProvider;
        this.adminMode = adminMode;
        this.clientId = clientId;
        this.clientKey = clientKey;

    }

    @Override
    public int getCount() {
        // The count comes from actions alone. viewNames, pages and titles need at least as many
        // entries, or createFragment throws IndexOutOfBoundsException.
        return actions.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on every call; none are cached here. The pager cannot hold a
        // null page, so a position with none gets an empty one.
        Fragment fragment = createFragment(position);
        return fragment != null ? fragment : new PlaceholderFragment();
    }

    /**
     * Returns the configured fragment for tab index, or null when no case matches the tab's action
     * and view name. getItem turns that null into a PlaceholderFragment, but a direct caller sees
     * the null.
     */
    public Fragment createFragment(int index) {
        Fragment fragment = null;
        // All four lists are read up front, so index must be valid in each of them even when the
        // chosen fragment uses none of these values.
        String action = actions.get(index);
        String viewName = viewNames.get(index);
        String page = pages.get(index);
        String title = titles.get(index);

        // The label comes from the static App.newsConfig rather than this adapter's newsConfig
        // field, in the language stored in preferences.
        String tab_more = App.newsConfig.localize(AppUtils.getLanguage(preferences), "@bottom_tab_more");

        // This test runs before the appId switch, so a tab whose action equals the label becomes
        // the more page under every appId.
        if (action.equals(tab_more)) {
            moreFragment = MoreFragment.newInstance(App.newsConfig.localize(AppUtils.getLanguage(preferences), "@bottom_tab_more"));
            moreFragment.setListener(listener);
            fragment = moreFragment;
        } else {
            // Java matches a case label wherever it sits, so the case listed after default still
            // gets its own mapping; every other id, listed or not, lands in the shared block
            // below.
            switch (this.appId) {
                case "com.appkuma.demo.appbuilder":
                case "com.appkuma.appbuilder.manager":
                case "com.appone.mobilebuilder.manager":
                default:
                    // An action not listed here leaves fragment null, and getItem then shows an
                    // empty page.
                    switch (action) {
                        case "webView":
                            fragment = new WebViewFragment();
                            ((WebViewFragment)fragment).setPosition(index);
                            ((WebViewFragment)fragment).setNavParams(navigation.getFunctionId(index), adminMode);
                            break;
                        case "serverRequest":

                            switch (viewName) {
                                case "newsView":
                                    fragment = new NewsListFragment();
                                    ((NewsListFragment)fragment).setPositionAndTitle(index, title);
                                    break;
                                case "videoView":
                                    fragment = new VideoFragment();
                                    ((VideoFragment)fragment).setPosition(index);
                                    // The tab's function id is resolved to a video path through
                                    // routeProvider, then passed on with the theme, title and
                                    // client credentials.
                                    String href = navigation.getFunctionId(index);
                                    String mp4Path = routeProvider.getRoute(href);
                                    ((VideoFragment)fragment).setVideoParams(mp4Path, themeConfig, title, clientId, clientKey);
                                    break;
                                case "albumView":
                                    fragment = new AlbumFragment();
                                    ((AlbumFragment) fragment).setAlbumParams(index, themeConfig, newsConfig, clientId, clientKey, title);
                                    break;

                                case "productView":
                                    // Here productView builds ProductListFragment with only the index.
                                    // The reformabit branch gives it title
                                    // and page instead.
                                    fragment = new ProductListFragment();
                                    ((ProductListFragment) fragment).setPosition(index);
                                    break;
                            }
                            break;
                        // appController tabs pick an in-app screen by viewName; an unknown name
                        // leaves fragment null.
                        case "appController":
                            switch (viewName) {
                                case "myInfoView":
                                    fragment = new MyInfoFragment();
                                    break;
                                case "settingView":
                                    fragment = new SettingFragment();
                                    ((SettingFragment) fragment).setPosition(index);
                                    break;
                                case "qrView":
                                    // The flag is read from preferences on each call, with false
                                    // as the default: true gives the QR page, false gives a login
                                    // page at this index.
                                    if (preferences.getBoolean("HKShop_Member_login", false)) {
                                        AppUtils.log("qrView", "ready");
                                        fragment = new QrCodeFragment();
                                    } else {
                                        fragment = new MemberLoginFragment();
                                        ((MemberLoginFragment) fragment).setPosition(index);
                                    }
                                    break;
                                case "loginAccountView":
                                    // Only the single appId listed below gets a login page here;
                                    // for any other id fragment stays null and getItem shows an
                                    // empty page.
                                    switch(this.appId) {
                                        case "com.appkuma.retailcompany.hkshopcom":
                                            fragment = new MemberLoginFragment();
                                            ((MemberLoginFragment) fragment).setPosition(index);
                                            break;
                                    }

                                    break;
                                case "logoutAccountView":
                                    // The log call runs for every appId, before the id check
                                    // below.
                                    AppUtils.log("realAppId", appId);
                                    switch(this.appId) {
                                        case "com.appkuma.retailcompany.hkshopcom":
                                            fragment = new MemberLoginFragment();
                                            ((MemberLoginFragment) fragment).setPosition(index);
                                            break;
                                    }
                                    break;
                                case "contactUsView":
                                    fragment = new ContactUsFragment();
                                    ((ContactUsFragment) fragment).setPosition(index);
                                    break;
                                case "locationView":
                                    fragment = new LocationFragment();
                                    ((LocationFragment) fragment).setPosition(index);
                                    ((LocationFragment) fragment).setName(title);
                                    break;

                            }
                            break;
                        case "openCamera":
                            switch (viewName) {
                                case "cameraView":
                                    fragment = new CameraFragment();
                                    ((CameraFragment) fragment).setPosition(index);
                                    break;
                            }
                            break;
                    }
                    // Leaves the appId switch, so the default mapping never runs into the next
                    // branch.
                    break;

                // Repeats the default mapping for webView, newsView, videoView, albumView,
                // myInfoView, settingView, contactUsView, locationView and cameraView. It differs
                // in productView and the account views, adds myVideoView, groupedVideoView and
                // staffListView, and has no qrView case, so a qrView tab here gets an empty page.
                case "com.appkuma.sports.reformabit":
                    switch (action) {
                        case "webView":
                            fragment = new WebViewFragment();
                            ((WebViewFragment)fragment).setPosition(index);
                            ((WebViewFragment)fragment).setNavParams(navigation.getFunctionId(index), adminMode);
                            break;
                        case "serverRequest":

                            switch (viewName) {
                                case "newsView":
                                    fragment = new NewsListFragment();
                                    ((NewsListFragment)fragment).setPositionAndTitle(index, title);
                                    break;
                                case "videoView":
                                    fragment = new VideoFragment();
                                    ((VideoFragment)fragment).setPosition(index);
                                    String href = navigation.getFunctionId(index);
                                    String mp4Path = routeProvider.getRoute(href);
                                    ((VideoFragment)fragment).setVideoParams(mp4Path, themeConfig, title, clientId, clientKey);
                                    break;
                                case "albumView":
                                    fragment = new AlbumFragment();
                                    ((AlbumFragment) fragment).setAlbumParams(index, themeConfig, newsConfig, clientId, clientKey, title);
                                    break;

                                case "productView":
                                    // The position is fixed at 0, not the tab index. title and page
                                    // come from this tab.
                                    fragment = new ProductListFragment();
                                    ((ProductListFragment) fragment).setPosition(0);
                                    ((ProductListFragment) fragment).setName(title);
                                    ((ProductListFragment) fragment).setContent(page);
                                    break;
                                // Built with no position or other setter call.
                                case "myVideoView":
                                    fragment = new MyVideoFragment();
                                    break;
                                // Content comes from navigation.getPage(index), not from the pages
                                // list that productView and staffListView read.
                                case "groupedVideoView":
                                    fragment = new NewsTabsFragment();
                                    ((NewsTabsFragment) fragment).setPosition(index);
                                    ((NewsTabsFragment) fragment).setContent(navigation.getPage(index));
                            }
                            break;
                        case "appController":
                            switch (viewName) {
                                case "myInfoView":
                                    fragment = new MyInfoFragment();
                                    break;
                                case "settingView":
                                    fragment = new SettingFragment();
                                    ((SettingFragment) fragment).setPosition(index);
                                    break;
                                case "contactUsView":
                                    fragment = new ContactUsFragment();
                                    ((ContactUsFragment) fragment).setPosition(index);
                                    break;
                                // All three account views share one mapping: MemberLoginFragment
                                // for hkshopcom, PlaceholderFragment for every other id.
                                case "loginAccountView":
                                case "registerAccountView":
                                case "logoutAccountView":
                                    switch(this.appId) {
                                        case "com.appkuma.retailcompany.hkshopcom":
                                            fragment = new MemberLoginFragment();
                                            ((MemberLoginFragment) fragment).setPosition(index);
                                            break;
                                        default:
                                            fragment = new PlaceholderFragment();
                                    }

                                    break;
                                // As with productView in this branch, the position is fixed at 0,
                                // and title and page come from this tab.
                                case "staffListView":
                                    fragment = new StaffListFragment();
                                    ((StaffListFragment) fragment).setPosition(0);
                                    ((StaffListFragment) fragment).setName(title);
                                    ((StaffListFragment) fragment).setContent(page);
                                    break;
                                case "locationView":
                                    fragment = new LocationFragment();
                                    ((LocationFragment) fragment).setPosition(index);
                                    ((LocationFragment) fragment).setName(title);
                                    break;

                            }
                            break;
                        case "openCamera":
                            switch (viewName) {
                                case "cameraView":
                                    fragment = new CameraFragment();
                                    ((CameraFragment) fragment).setPosition(index);
                                    break;
                            }
                            break;
                    }
                    break;
            }

        }


        // Null here means no case matched, and the caller decides what to show.
        return fragment;
    }
}
