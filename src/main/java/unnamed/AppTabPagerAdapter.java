package unnamed;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.appkuma.como.library.App;

import java.util.List;

/**
 * Builds one fragment per tab from the parallel lists actions, viewNames, extras and urls. Index i
 * of each list describes tab i.
 */
public class AppTabPagerAdapter extends FragmentStatePagerAdapter {
    public NewsListener listener;
    public SharedPreferences preferences;
    public String appId;
    public FragmentManager fragmentManager;
    public List<String> actions;
    public List<String> viewNames;
    public List<String> extras;
    public List<String> urls;

    public ThemeConfig session;
    public NewsConfig newsConfig;
    public CategoryRepository categoryRepository;
    public NavigationConfig contactProvider;
    public AppInfo appInfo;
    public RouteProvider routeProvider;
    /**
     * This is one adapter-wide value passed to WebViewFragment.setNavParams. It is not the per-tab
     * index.
     */
    public int position;

    public String baseUrl;
    public String basePath;

    public MoreFragment moreFragment;
    public AppTabPagerAdapter(NewsListener listener, SharedPreferences preferences, String appId, FragmentManager fm, List<String> actions, List<String> viewNames, List<String> extras, List<String> urls, ThemeConfig session, NewsConfig newsConfig, CategoryRepository categoryRepository, NavigationConfig contactProvider, AppInfo appInfo, RouteProvider routeProvider,  int position, String baseUrl, String basePath) {
        super(fm);
        this.listener = listener;
        this.preferences = preferences;
        this.appId = appId;
        this.fragmentManager = fm;
        this.actions = actions;
        this.viewNames = viewNames;
        this.extras = extras;
        this.urls = urls;

        this.session = session;
        this.newsConfig = newsConfig;
        this.categoryRepository = categoryRepository;
        this.contactProvider = contactProvider;
        this.appInfo = appInfo;
        this.routeProvider = routeProvider;
        this.position = position;
        this.baseUrl = baseUrl;
        this.basePath = basePath;

    }

    @Override
    public int getCount() {
        // The count comes from actions alone. viewNames, extras and urls need at least as many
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
     * Returns null when the action and viewName pair matches no case. A null action, viewName or
     * appId throws NullPointerException in the string switches.
     */
    public Fragment createFragment(int index) {
        Fragment fragment = null;
        String action = actions.get(index);
        String viewName = viewNames.get(index);
        String extra = extras.get(index);
        String url = urls.get(index);

        // The "more" tab is recognised by comparing the action with the localized
        // "@bottom_tab_more" text for the current language. An action holding the same text in
        // another language is not matched.
        String tab_more = App.newsConfig.localize(AppUtils.getLanguage(preferences), "@bottom_tab_more");

        if (action.equals(tab_more)) {
            // moreFragment keeps only the most recently created "more" tab.
            moreFragment = MoreFragment.newInstance(App.newsConfig.localize(AppUtils.getLanguage(preferences), "@bottom_tab_more"));
            moreFragment.setListener(listener);
            fragment = moreFragment;
        } else {
            // The three listed app ids fall through to default, so they behave like any unlisted
            // id. Only reformabit takes the second branch.
            switch (this.appId) {
                case "com.appkuma.demo.appbuilder":
                case "com.appkuma.appbuilder.manager":
                case "com.appone.mobilebuilder.manager":
                default:
                    // Only webView, serverRequest, appController and openCamera produce a
                    // fragment; any other action yields null.
                    switch (action) {
                        case "webView":
                            fragment = new WebViewFragment();
                            ((WebViewFragment)fragment).setPosition(index);
                            ((WebViewFragment)fragment).setNavParams(contactProvider.getFunctionId(index), position);
                            break;
                        case "serverRequest":

                            switch (viewName) {
                                case "newsView":
                                    fragment = new NewsListFragment();
                                    ((NewsListFragment)fragment).setPositionAndTitle(index, url);
                                    break;
                                case "videoView":
                                    fragment = new VideoFragment();
                                    ((VideoFragment)fragment).setPosition(index);
                                    // The video path is this tab's href resolved through
                                    // routeProvider.
                                    String href = contactProvider.getFunctionId(index);
                                    String mp4Path = routeProvider.getRoute(href);
                                    ((VideoFragment)fragment).setVideoParams(mp4Path, session, url, baseUrl, basePath);
                                    break;
                                case "albumView":
                                    fragment = new AlbumFragment();
                                    ((AlbumFragment) fragment).setAlbumParams(index, session, newsConfig, baseUrl, basePath, url);
                                    break;

                                case "productView":
                                    // Here productView builds ProductListFragment with only the index.
                                    // The reformabit branch gives it url
                                    // and extra instead.
                                    fragment = new ProductListFragment();
                                    ((ProductListFragment) fragment).setPosition(index);
                                    break;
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
                                case "qrView":
                                    // The preference is read when the fragment is created. If it
                                    // is missing or false, the login fragment is shown instead of
                                    // the QR code.
                                    if (preferences.getBoolean("HKShop_Member_login", false)) {
                                        AppUtils.log("qrView", "ready");
                                        fragment = new QrCodeFragment();
                                    } else {
                                        fragment = new MemberLoginFragment();
                                        ((MemberLoginFragment) fragment).setPosition(index);
                                    }
                                    break;
                                // In this branch only the hkshopcom app id gets a fragment; any
                                // other id leaves it null.
                                case "loginAccountView":
                                    switch(this.appId) {
                                        case "com.appkuma.retailcompany.hkshopcom":
                                            fragment = new MemberLoginFragment();
                                            ((MemberLoginFragment) fragment).setPosition(index);
                                            break;
                                    }

                                    break;
                                case "logoutAccountView":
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
                                    ((LocationFragment) fragment).setName(url);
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

                // Differs from default in productView, the extra video views, the grouped account
                // views and staffListView; this branch has no qrView.
                case "com.appkuma.sports.reformabit":
                    switch (action) {
                        case "webView":
                            fragment = new WebViewFragment();
                            ((WebViewFragment)fragment).setPosition(index);
                            ((WebViewFragment)fragment).setNavParams(contactProvider.getFunctionId(index), position);
                            break;
                        case "serverRequest":

                            switch (viewName) {
                                case "newsView":
                                    fragment = new NewsListFragment();
                                    ((NewsListFragment)fragment).setPositionAndTitle(index, url);
                                    break;
                                case "videoView":
                                    fragment = new VideoFragment();
                                    ((VideoFragment)fragment).setPosition(index);
                                    String href = contactProvider.getFunctionId(index);
                                    String mp4Path = routeProvider.getRoute(href);
                                    ((VideoFragment)fragment).setVideoParams(mp4Path, session, url, baseUrl, basePath);
                                    break;
                                case "albumView":
                                    fragment = new AlbumFragment();
                                    ((AlbumFragment) fragment).setAlbumParams(index, session, newsConfig, baseUrl, basePath, url);
                                    break;

                                case "productView":
                                    // The position is fixed at 0, not the tab index. url and extra
                                    // come from this tab.
                                    fragment = new ProductListFragment();
                                    ((ProductListFragment) fragment).setPosition(0);
                                    ((ProductListFragment) fragment).setName(url);
                                    ((ProductListFragment) fragment).setContent(extra);
                                    break;
                                case "myVideoView":
                                    fragment = new MyVideoFragment();
                                    break;
                                case "groupedVideoView":
                                    fragment = new NewsTabsFragment();
                                    ((NewsTabsFragment) fragment).setPosition(index);
                                    ((NewsTabsFragment) fragment).setContent(contactProvider.getPage(index));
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
                                case "staffListView":
                                    fragment = new StaffListFragment();
                                    ((StaffListFragment) fragment).setPosition(0);
                                    ((StaffListFragment) fragment).setName(url);
                                    ((StaffListFragment) fragment).setContent(extra);
                                    break;
                                case "locationView":
                                    fragment = new LocationFragment();
                                    ((LocationFragment) fragment).setPosition(index);
                                    ((LocationFragment) fragment).setName(url);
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


        // Null when nothing matched; callers must handle it.
        return fragment;
    }
}
