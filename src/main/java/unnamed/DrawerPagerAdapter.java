/*
 * Supplies a ViewPager with tab screens. Each position is described by four parallel lists (action
 * type, view type, content, name), and getItem turns a position into a fragment. createFragment
 * first catches the localized "more" tab. It then sorts appId into a group and picks a fragment
 * through nested switches on action type and view type, configuring it from the adapter's shared
 * settings. getItem replaces any unmatched result with an empty PlaceholderFragment. The hosting
 * activity must also implement NewsListener. LogoutFragment is the retail logout tab, which signs
 * out once it is both visible and resumed.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.appkuma.como.library.App;

import java.util.List;

public class DrawerPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The host activity. The same object is also kept in host, cast to NewsListener.
     */
    public Activity activity;
    /**
     * The listener given to the more tab. It is set only by the constructor's cast of the
     * activity.
     */
    public NewsListener host;
    /**
     * Read for the current UI language each time createFragment localizes the more-tab label.
     */
    public SharedPreferences prefs;

    /**
     * Picks the fragment group in createFragment. Group 1 also compares it again inside its login
     * and logout cases.
     */
    public String appId;

    public FragmentManager fragmentManager;

    /**
     * Parallel per-position lists: index i of each describes tab i. actionTypes alone sets the tab
     * count, so the other three must be at least as long, or createFragment throws
     * IndexOutOfBoundsException.
     */
    public List<String> actionTypes;
    public List<String> viewTypes;
    public List<String> contents;
    public List<String> names;

    /**
     * Passed to every video and album tab.
     */
    public ThemeConfig themeConfig;
    /**
     * Passed to album tabs only. The more-tab label is localized through App.newsConfig, not
     * through this field.
     */
    public NewsConfig newsConfig;
    public CategoryRepository categoryRepository;
    /**
     * Looked up by page position for video routes, web function ids and grouped video pages.
     */
    public NavigationConfig navigation;
    public AppInfo appInfo;
    /**
     * Maps a navigation function id to the route given to video tabs.
     */
    public RouteProvider routeProvider;

    /**
     * Forwarded unchanged to every web tab in every group.
     */
    public int adminMode;

    /**
     * clientId and clientKey are forwarded together to video and album tabs.
     */
    public String clientId;
    public String clientKey;

    /**
     * The more tab built most recently. It is overwritten each time createFragment builds that
     * tab.
     */
    public MoreFragment moreFragment;

    public DrawerPagerAdapter(Activity activity, SharedPreferences prefs, String appId, FragmentManager fm, List<String> actionTypes, List<String> viewTypes, List<String> contents, List<String> names,
                            ThemeConfig themeConfig, NewsConfig newsConfig, CategoryRepository categoryRepository, NavigationConfig navigation,
                            AppInfo appInfo, RouteProvider routeProvider,
                            int adminMode,
                            String clientId, String clientKey) {
        // The state pager adapter saves and restores page fragment state through this manager.
        super(fm);

        this.activity = activity;
        // If the activity does not implement NewsListener, this cast throws ClassCastException
        // during construction, not later when the more tab is built.
        this.host = (NewsListener) activity;
        this.prefs = prefs;

        this.appId = appId;

        this.fragmentManager = fm;

        this.actionTypes = actionTypes;
        this.viewTypes = viewTypes;
        this.contents = contents;
        this.names = names;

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

    /**
     * Only actionTypes is measured. An empty list gives a pager with no pages, and createFragment
     * is never called.
     */
    @Override
    public int getCount() {
        return actionTypes.size();
    }

    /**
     * The pager calls this when it needs a fragment for a position it has no live or saved
     * fragment for.
     */
    @Override
    public Fragment getItem(int position) {
        AppUtils.log("position", position + "");

        // The pager cannot hold a null page, so a position with none gets an empty one.
        Fragment fragment = createFragment(position);
        return fragment != null ? fragment : new PlaceholderFragment();
    }

    /**
     * Returns null whenever no branch matches the action type, view type and app id, so callers
     * must be ready for a null fragment.
     */
    public Fragment createFragment(int position) {
        // Stays null unless a branch below assigns it. Any switch with no matching case leaves it
        // null through to the final return.
        Fragment fragment = null;

        // All four lists are read at the same index, so each needs an entry at this position.
        String action_type = actionTypes.get(position);
        String view_type = viewTypes.get(position);
        String content = contents.get(position);
        String name = names.get(position);

        AppUtils.log("action_type", action_type);
        AppUtils.log("view_type", view_type);
        AppUtils.log("content", content);
        AppUtils.log("name", name);

        // bottom tab "more"
        if( action_type.equals(App.newsConfig.localize(AppUtils.getLanguage(prefs), "@bottom_tab_more")) ) {

            // The label is localized again with the language read now, so a language change
            // between calls is picked up. The same text is used for the match above and passed to
            // newInstance. This check runs before the app id switch, so the more tab is built the
            // same way for every app id.
            moreFragment = MoreFragment.newInstance(App.newsConfig.localize(AppUtils.getLanguage(prefs), "@bottom_tab_more"));

            // The more tab reports to the hosting activity through host, the NewsListener cast
            // made in the constructor.
            moreFragment.setListener(this.host);

            // Returns early. The view type, content and name at this position play no part for the
            // more tab.
            return moreFragment;
        }

        // each known app id gets its own set of tab screens
        int appIdSwitch = -1;

        // A switch on a String throws NullPointerException if appId is null. An id not listed here
        // maps to -1, and -1 shares the last block with id 4.
        switch (this.appId) {
            case "com.example.sports.club":
                appIdSwitch = 0;
                break;

            case "com.example.retail.shop":
                appIdSwitch = 1;
                break;

            case "com.example.demo.builder":
                appIdSwitch = 2;
                break;

            case "com.example.builder.manager":
                appIdSwitch = 3;
                break;

            case "com.sample.mobile.manager":
                appIdSwitch = 4;
                break;

            default:
                appIdSwitch = -1;
                break;
        }

        // Example: appId in group 1, action "appController", view "registerAccountView". Group 1
        // has no such case, so fragment stays null and getItem substitutes a PlaceholderFragment.
        switch (appIdSwitch) {

            case 0:

                // Group 0 is the only group with groupedVideoView, myVideoView and staffListView
                // cases.
                switch (action_type) {
                    case "serverRequest":
                        switch (view_type) {
                            case "newsView":
                                NewsListFragment newsFragment = new NewsListFragment();
                                fragment = newsFragment;
                                newsFragment.setPositionAndTitle(position, name);
                                break;

                            case "productView":
                                ProductListFragment productFragment = new ProductListFragment();
                                fragment = productFragment;
                                // This group's product tab gets position 0 plus the page's name
                                // and content, not its own position, unlike the product tabs in
                                // the other groups.
                                productFragment.setPosition(0);
                                productFragment.setName(name);
                                productFragment.setContent(content);
                                break;

                            case "videoView":
                                VideoFragment videoFragment = new VideoFragment();
                                fragment = videoFragment;
                                videoFragment.setPosition(position);
                                // The stored URL for this position is fetched from navigation, then
                                // passed through routeProvider before the video holder gets it.
                                videoFragment.setVideoParams(routeProvider.getRoute(navigation.getFunctionId(position)), themeConfig, name, clientId, clientKey);
                                break;

                            case "groupedVideoView":
                                NewsTabsFragment groupedFragment = new NewsTabsFragment();
                                fragment = groupedFragment;
                                groupedFragment.setPosition(position);
                                // Grouped video tabs take their data from navigation by position
                                // instead of a URL.
                                groupedFragment.setContent(navigation.getPage(position));
                                break;

                            case "albumView":
                                AlbumFragment albumFragment = new AlbumFragment();
                                fragment = albumFragment;
                                // Albums receive newsConfig together with the shared themeConfig and
                                // the client id and key.
                                albumFragment.setAlbumParams(position, themeConfig, newsConfig, clientId, clientKey, name);
                                break;

                            case "myVideoView":
                                // MyVideoFragment is created with no position, name or content.
                                fragment = new MyVideoFragment();
                                break;

                        }
                        break;

                    case "webView":
                        WebViewFragment webFragment = new WebViewFragment();
                        fragment = webFragment;
                        webFragment.setPosition(position);
                        // The web tab gets the adapter-wide adminMode, not the page position, as
                        // its second argument.
                        webFragment.setNavParams(navigation.getFunctionId(position), adminMode);
                        break;

                    case "appController":
                        switch (view_type) {

                            // These account views have no screen in this group, so each gets an
                            // empty fragment.
                            case "loginAccountView":
                            case "registerAccountView":
                            case "logoutAccountView":
                                fragment = new PlaceholderFragment();
                                break;

                            case "staffListView":
                                // The staff list is configured the same way as the product grid:
                                // position 0, name and content.
                                StaffListFragment staffFragment = new StaffListFragment();
                                fragment = staffFragment;
                                staffFragment.setPosition(0);
                                staffFragment.setName(name);
                                staffFragment.setContent(content);
                                break;

                            // The settingView, locationView, contactUsView and myInfoView cases
                            // are set up the same way in every group.
                            case "settingView":
                                SettingFragment settingFragment = new SettingFragment();
                                fragment = settingFragment;
                                settingFragment.setPosition(position);
                                break;

                            case "locationView":
                                LocationFragment locationFragment = new LocationFragment();
                                fragment = locationFragment;
                                locationFragment.setPosition(position);
                                locationFragment.setName(name);
                                break;

                            case "contactUsView":
                                ContactUsFragment contactFragment = new ContactUsFragment();
                                fragment = contactFragment;
                                contactFragment.setPosition(position);
                                break;

                            case "myInfoView":
                                fragment = new MyInfoFragment();
                                break;
                        }
                        break;
                    // cameraView is the only view type handled under openCamera. Any other view
                    // type leaves fragment null.
                    case "openCamera":
                        switch (view_type) {
                            case "cameraView":
                                CameraFragment cameraFragment = new CameraFragment();
                                fragment = cameraFragment;
                                cameraFragment.setPosition(position);
                                break;

                        }
                        break;

                }
                break;

            // This group uses ProductListFragment by position in place of the product grid. It has no
            // grouped video or my-video view.
            case 1:

                // Unlike the other groups, this one has no registerAccountView case. That view
                // yields null here and becomes a placeholder in getItem.
                switch (action_type) {
                    case "serverRequest":
                        switch (view_type) {
                            case "newsView":
                                NewsListFragment newsFragment = new NewsListFragment();
                                fragment = newsFragment;
                                newsFragment.setPositionAndTitle(position, name);
                                break;

                            case "productView":
                                ProductListFragment productFragment = new ProductListFragment();
                                fragment = productFragment;
                                productFragment.setPosition(position);
                                break;

                            case "videoView":
                                VideoFragment videoFragment = new VideoFragment();
                                fragment = videoFragment;
                                videoFragment.setPosition(position);
                                videoFragment.setVideoParams(routeProvider.getRoute(navigation.getFunctionId(position)), themeConfig, name, clientId, clientKey);
                                break;

                            case "albumView":
                                AlbumFragment albumFragment = new AlbumFragment();
                                fragment = albumFragment;
                                albumFragment.setAlbumParams(position, themeConfig, newsConfig, clientId, clientKey, name);
                                break;

                        }
                        break;

                    case "webView":
                        WebViewFragment webFragment = new WebViewFragment();
                        fragment = webFragment;
                        webFragment.setPosition(position);
                        webFragment.setNavParams(navigation.getFunctionId(position), adminMode);
                        break;

                    case "appController":
                        switch (view_type) {
                            case "loginAccountView":
                                // The id is logged before the second app id check below.
                                AppUtils.log("realAppId", appId);

                                // A second check on the app id inside the group. Only the retail
                                // id gets a MemberLoginFragment, and any other id gets a placeholder.
                                switch (appId) {

                                    case "com.example.retail.shop":
                                        MemberLoginFragment loginFragment = new MemberLoginFragment();
                                        fragment = loginFragment;
                                        // The member login tab is given only its position.
                                        loginFragment.setPosition(position);
                                        break;

                                    default:
                                        fragment = new PlaceholderFragment();
                                        break;
                                }
                                break;

                            // The qrView case appears only in this group.
                            case "qrView":
                                AppUtils.log("qrView", "ready");
                                // QrCodeFragment is created with no position, name or content.
                                fragment = new QrCodeFragment();
                                break;

                            case "logoutAccountView":
                                AppUtils.log("realAppId", appId);

                                switch (appId) {

                                    case "com.example.retail.shop":
                                        // logout: for the retail id, this tab clears the stored
                                        // session and opens the login screen once it is shown,
                                        // not when the pager builds it beside another tab.
                                        fragment = new LogoutFragment();
                                        break;

                                    default:
                                        fragment = new PlaceholderFragment();
                                        break;
                                }
                                break;

                            case "settingView":
                                SettingFragment settingFragment = new SettingFragment();
                                fragment = settingFragment;
                                settingFragment.setPosition(position);
                                break;

                            case "locationView":
                                LocationFragment locationFragment = new LocationFragment();
                                fragment = locationFragment;
                                locationFragment.setPosition(position);
                                locationFragment.setName(name);
                                break;

                            case "contactUsView":
                                ContactUsFragment contactFragment = new ContactUsFragment();
                                fragment = contactFragment;
                                contactFragment.setPosition(position);
                                break;

                            case "myInfoView":
                                fragment = new MyInfoFragment();
                                break;
                        }
                        break;
                    case "openCamera":
                        switch (view_type) {
                            case "cameraView":
                                CameraFragment cameraFragment = new CameraFragment();
                                fragment = cameraFragment;
                                cameraFragment.setPosition(position);
                                break;

                        }
                        break;

                }
                break;

            // Ids 2 and 3 share this block. It and the block below handle the same action and view
            // types in the same way.
            case 2:
            case 3:
                switch (action_type) {
                    case "serverRequest":
                        switch (view_type) {
                            case "newsView":
                                NewsListFragment newsFragment = new NewsListFragment();
                                fragment = newsFragment;
                                newsFragment.setPositionAndTitle(position, name);
                                break;

                            case "productView":
                                ProductListFragment productFragment = new ProductListFragment();
                                fragment = productFragment;
                                // Here, and in the last block, the product tab is given only its
                                // page position, not its name or content.
                                productFragment.setPosition(position);
                                break;

                            case "videoView":
                                VideoFragment videoFragment = new VideoFragment();
                                fragment = videoFragment;
                                videoFragment.setPosition(position);
                                videoFragment.setVideoParams(routeProvider.getRoute(navigation.getFunctionId(position)), themeConfig, name, clientId, clientKey);
                                break;

                            case "albumView":
                                AlbumFragment albumFragment = new AlbumFragment();
                                fragment = albumFragment;
                                albumFragment.setAlbumParams(position, themeConfig, newsConfig, clientId, clientKey, name);
                                break;

                        }
                        break;

                    case "webView":
                        WebViewFragment webFragment = new WebViewFragment();
                        fragment = webFragment;
                        webFragment.setPosition(position);
                        webFragment.setNavParams(navigation.getFunctionId(position), adminMode);
                        break;

                    case "appController":
                        switch (view_type) {
                            // All three account views get an empty fragment in this block.
                            case "loginAccountView":
                            case "registerAccountView":
                            case "logoutAccountView":
                                fragment = new PlaceholderFragment();
                                break;

                            case "settingView":
                                SettingFragment settingFragment = new SettingFragment();
                                fragment = settingFragment;
                                settingFragment.setPosition(position);
                                break;

                            case "locationView":
                                LocationFragment locationFragment = new LocationFragment();
                                fragment = locationFragment;
                                locationFragment.setPosition(position);
                                locationFragment.setName(name);
                                break;
                            case "contactUsView":
                                ContactUsFragment contactFragment = new ContactUsFragment();
                                fragment = contactFragment;
                                contactFragment.setPosition(position);
                                break;

                            case "myInfoView":
                                fragment = new MyInfoFragment();
                                break;
                        }
                        break;
                    case "openCamera":
                        switch (view_type) {
                            case "cameraView":
                                CameraFragment cameraFragment = new CameraFragment();
                                fragment = cameraFragment;
                                cameraFragment.setPosition(position);
                                break;
                        }
                        break;

                }
                break;

            // Id 4, and every id the first switch did not recognize (mapped to -1), land here
            // through the default label.
            case 4:
            default:
                switch (action_type) {
                    case "serverRequest":
                        switch (view_type) {
                            case "newsView":
                                NewsListFragment newsFragment = new NewsListFragment();
                                fragment = newsFragment;
                                newsFragment.setPositionAndTitle(position, name);
                                break;

                            case "productView":
                                ProductListFragment productFragment = new ProductListFragment();
                                fragment = productFragment;
                                productFragment.setPosition(position);
                                break;

                            case "videoView":
                                VideoFragment videoFragment = new VideoFragment();
                                fragment = videoFragment;
                                videoFragment.setPosition(position);
                                videoFragment.setVideoParams(routeProvider.getRoute(navigation.getFunctionId(position)), themeConfig, name, clientId, clientKey);
                                break;

                            case "albumView":
                                AlbumFragment albumFragment = new AlbumFragment();
                                fragment = albumFragment;
                                albumFragment.setAlbumParams(position, themeConfig, newsConfig, clientId, clientKey, name);
                                break;

                        }
                        break;

                    case "webView":
                        WebViewFragment webFragment = new WebViewFragment();
                        fragment = webFragment;
                        webFragment.setPosition(position);
                        webFragment.setNavParams(navigation.getFunctionId(position), adminMode);
                        break;

                    case "appController":
                        switch (view_type) {
                            case "loginAccountView":
                            case "registerAccountView":
                            case "logoutAccountView":
                                fragment = new PlaceholderFragment();
                                break;

                            case "settingView":
                                SettingFragment settingFragment = new SettingFragment();
                                fragment = settingFragment;
                                settingFragment.setPosition(position);
                                break;

                            case "locationView":
                                LocationFragment locationFragment = new LocationFragment();
                                fragment = locationFragment;
                                locationFragment.setPosition(position);
                                locationFragment.setName(name);
                                break;

                            case "contactUsView":
                                ContactUsFragment contactFragment = new ContactUsFragment();
                                fragment = contactFragment;
                                contactFragment.setPosition(position);
                                break;

                            case "myInfoView":
                                fragment = new MyInfoFragment();
                                break;
                        }
                        break;
                    case "openCamera":
                        switch (view_type) {
                            case "cameraView":
                                CameraFragment cameraFragment = new CameraFragment();
                                fragment = cameraFragment;
                                cameraFragment.setPosition(position);
                                break;
                        }
                        break;
                }
                break;
        }

        // May be null when nothing above matched.
        return fragment;
    }

    /** The retail logout tab: it signs the member out when the user is shown it. */
    public static class LogoutFragment extends PlaceholderFragment {

        /**
         * Covers the order where the tab becomes visible after it has already resumed. isResumed
         * keeps a hint that arrives before resume from signing out early.
         */
        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            if (isVisibleToUser && isResumed()) logout();
        }

        @Override
        public void onResume() {
            super.onResume();
            // Covers the other order: the fragment resumes while already marked visible. This
            // includes resuming again later while this tab is still the visible one.
            if (getUserVisibleHint()) logout();
        }

        void logout() {
            // The session is cleared through an editor on the activity's preferences, and only
            // then is the login screen started. Both callers run only while the fragment is
            // resumed, when getActivity() has a host.
            AppUtils.clearSession(AppUtils.getPrefs(getActivity()).edit());
            AppUtils.startLogin(getActivity());
        }
    }

}
