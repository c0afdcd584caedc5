/*
 * Builds the app's main screen from a configuration that onCreate loads and copies into static App
 * fields, then lays it out as either a side drawer (layout code "0") or a bottom tab bar (layout
 * code "1") over one CustomViewPager. While building, onCreate fills four parallel lists of
 * action, view, page and title, one entry per page, and hands them to DrawerPagerAdapter or
 * AppTabPagerAdapter. Drawer clicks, tab clicks and swipes all end in viewPager.setCurrentItem,
 * and each path then restyles the title, the tabs and the drawer selection. A talk item found by
 * scanning navigation for "openCamera"/"cameraView" sets App.talkIcon_UniNum, which together with
 * talkTabIndex decides the toolbar icon rebuilt by onCreateOptionsMenu after each
 * invalidateOptionsMenu call. Fragments pushed by showFragment go on the back stack, which
 * onBackPressed and the click handlers unwind, and a local receiver registered between onStart and
 * onStop passes push notifications to the talk code.
 */
package com.dralevan.SecondStage;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.appkuma.como.library.App;
import com.google.android.gms.maps.SupportMapFragment;
import com.dralevan.utility.firebase.MyFirebaseMessagingService;
import com.dralevan.utility.firebase.NotificationReceiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.AppConfig;
import unnamed.AppUtils;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.ColorIds;
import unnamed.ConfigFactory;
import androidx.core.content.ContextCompat;
import unnamed.DetailFragment;
import cn.pedant.SweetAlert.SweetAlertDialog;
import unnamed.DividerItem;
import unnamed.DrawableIds;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import unnamed.HomeFragment;
import unnamed.LayoutIds;
import unnamed.AppTabPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.MenuIds;
import unnamed.NavigationConfig;
import unnamed.NewsListener;
import unnamed.PageTracker;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import unnamed.ReloadListener;
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;
import unnamed.StringIds;
import unnamed.DrawerPagerAdapter;
import unnamed.CameraFragment;
import unnamed.TalkFragment;
import unnamed.TalkInfo;
import unnamed.TalkLoader;
import unnamed.TalkTask;
import unnamed.ThemeConfig;
import unnamed.UserSession;
import unnamed.ViewIds;
import unnamed.WebFragment;
import unnamed.WebViewFragment;

/**
 * The TabContentFactory role gives every tab an empty placeholder, because page content lives in
 * the pager. The swipe-out callbacks from CustomViewPager are no-ops. NewsListener lets pages
 * switch pages or push fragments, and ReloadListener receives talk data in onReload.
 */
public class MainActivity extends AppCompatActivity implements TabHost.TabContentFactory, CustomViewPager.OnSwipeOutListener, NewsListener, ReloadListener {

    public String tag = this.getClass().getSimpleName();
    /**
     * Static, so it outlives this instance and is replaced whenever onCreate runs again. onStart
     * registers it for NotificationReceiver.ACTION_NOTIFICATION, and onStop and onDestroy
     * unregister it.
     */
    public static BroadcastReceiver notificationReceiver;

    /**
     * Read only in onCreate. While it is true the tab scroller gets no touch listener, so the tab
     * strip keeps its normal scrolling.
     */
    public boolean tabClickLocked = true;
    public HorizontalScrollView tabScroll;
    public TabHost tabHost;
    /**
     * Kept in a field because the delayed runnable in scrollTabIntoView reads it when it runs, not
     * when it is posted. A second call within 100 ms overwrites the value, so both pending
     * runnables scroll to the latest target.
     */
    public int scrollTarget;

    /**
     * The most recent talk request. onCreateOptionsMenu starts a new one only when this is null or
     * FINISHED, the notification receiver replaces it without checking, and onDestroy cancels it
     * with interruption.
     */
    public TalkTask talkTask = null;
    /**
     * Holds the TabItems in tab order. It serves only as an indexed store through getItem(i), so
     * tab position i and adapter position i name the same item.
     */
    public ArrayAdapter tabAdapter;
    /**
     * Only one of the two pager adapters is created, pagerAdapter for the drawer layout and
     * listPagerAdapter for the tab layout. Casts of viewPager.getAdapter() elsewhere depend on
     * which layout is active.
     */
    public DrawerPagerAdapter pagerAdapter;
    public AppTabPagerAdapter listPagerAdapter;

    public CustomViewPager viewPager;
    /**
     * These are final String constants so they can serve as case labels in the switches on
     * appConfig.getLayoutCode(). layoutCodeTwo is not final, so it cannot be used that way.
     */
    public final String layoutCodeZero = "0";
    public final String layoutCodeThree = "3";
    public final String layoutCodeOne = "1";
    public String layoutCodeTwo = "2";
    public TextView titleView;

    /**
     * Created at the very end of the toolbar branch of onCreate, with the name "main" and the
     * theme configuration.
     */
    public PageTracker pageTracker;

    /**
     * elapsedRealtime of the last openTalk call that got past the one-second threshold. It starts
     * at 0, so the first call passes once the device has been up for more than a second.
     */
    public long lastClickTime;

    /**
     * Drawer icons for the first package-specific drawer branch in onCreate, indexed by navigation
     * position. The guest list is used before login and the next array after login.
     */
    public int[] drawerIconsBeforeLogin = new int[] {DrawableIds.menu_news, DrawableIds.menu_abouttutor, DrawableIds.menu_aboutrf, DrawableIds.menu_video, DrawableIds.myvideo, DrawableIds.menu_course, DrawableIds.menu_login, DrawableIds.ic_settings_black_48dp};
    public int[] drawerIconsAfterLogin = new int[] {DrawableIds.menu_news, DrawableIds.menu_abouttutor, DrawableIds.menu_aboutrf, DrawableIds.menu_video, DrawableIds.menu_myinfo, DrawableIds.myvideo, DrawableIds.menu_course, DrawableIds.menu_questionnaire, DrawableIds.menu_logout, DrawableIds.ic_settings_black_48dp};
    /**
     * Unselected tab icons for the five-tab package branch. Tab building reads indices 0 to 3, but
     * the restyling loops in applyTabSelection and onPageSelected read index i for every tab,
     * index 4 included.
     */
    public static int[] tabIconsLoggedIn = new int[] {DrawableIds.hkshop_news, DrawableIds.hkshop_ann, DrawableIds.hkshop_qr, DrawableIds.hkshop_tran, DrawableIds.hkshop_more, DrawableIds.hkshop_shop, DrawableIds.hkshop_contact, DrawableIds.hkshop_lang, DrawableIds.hkshop_login};
    public static int[] tabIconsLoggedOut = new int[] {DrawableIds.hkshop_news, DrawableIds.hkshop_ann, DrawableIds.hkshop_shop, DrawableIds.hkshop_contact, DrawableIds.hkshop_more, DrawableIds.hkshop_lang, DrawableIds.hkshop_login};
    /**
     * Selected-state counterparts, indexed the same way, and read only for the tab that matches
     * the selected position.
     */
    public int[] tabIconsSelectedLoggedIn = new int[] {DrawableIds.hkshop_news_sel, DrawableIds.hkshop_ann_sel, DrawableIds.hkshop_qr_sel, DrawableIds.hkshop_tran_sel, DrawableIds.hkshop_more_sel, DrawableIds.hkshop_shop, DrawableIds.hkshop_contact, DrawableIds.hkshop_lang, DrawableIds.hkshop_login};
    public int[] tabIconsSelectedLoggedOut = new int[] {DrawableIds.hkshop_news_sel, DrawableIds.hkshop_ann_sel, DrawableIds.hkshop_shop_sel, DrawableIds.hkshop_contact_sel, DrawableIds.hkshop_more_sel, DrawableIds.hkshop_lang, DrawableIds.hkshop_login};

    /**
     * Private preferences named by StringIds.KEY. They supply screenWidth and screenHeight
     * (defaults 720 and 1280), the login flags and the language passed to localize, and onCreate
     * writes APP_Have_Talk here.
     */
    public SharedPreferences prefs;

    /**
     * Decoded from the talk item's base64 icon and tinted with Header_Font in onCreate.
     * onCreateOptionsMenu shows it scaled by 1.8 in both directions.
     */
    public Bitmap talkIcon;
    /**
     * Null means no talk item was found, and onCreateOptionsMenu then hides the talk menu entry.
     * onCreate resets it before scanning, and the last matching navigation item wins.
     */
    public String talkIconData = null;

    /**
     * Set to this in onCreate. onPageSelected uses it to find the focused view whose keyboard it
     * hides.
     */
    public Activity currentActivity;
    /**
     * Non-null only in the drawer layout, after drawerBuilder.build(). Uses outside the drawer's
     * own listeners check it for null, so the shared restyling code also works in the tab layout.
     */
    public Drawer drawerLayout = null;
    public DrawerBuilder drawerBuilder;
    /**
     * Nothing in this class assigns it. onSaveInstanceState tests it.
     */
    public Object pendingState;
    /**
     * Set to this in onCreate. It is given to AppTabPagerAdapter and used by the drawer click
     * listener, so pages call back into this activity through NewsListener.
     */
    public NewsListener fragmentHost;

    /**
     * Built in onCreate from ConfigFactory and the intent's "adminMode" extra. The App statics are
     * copied from it, and its layout code selects every layout-dependent branch.
     */
    public AppConfig appConfig;

    /**
     * The navigation index whose page is showing, or -1 for none. showFragment and onPageSelected
     * set it (the "more" tab gives -1), back and more-tab clicks reset it, and onCreateOptionsMenu
     * reads it to choose the talk icon and its click action.
     */
    public int talkTabIndex = -1;

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    @Override
    public void changeFragment(int tabIndex) {
        AppUtils.log("changeFragment", String.valueOf(tabIndex));

        viewPager.setCurrentItem(tabIndex, false);
        // Read back rather than reusing tabIndex because ViewPager clamps an out-of-range index.
        // For example, asking for 9 with 5 pages lands on page 4, and the check then applies to
        // page 4.
        int currentItem = viewPager.getCurrentItem();
        // The cast holds only in the tab layout ("1"), where an AppTabPagerAdapter is installed.
        if (((AppTabPagerAdapter) viewPager.getAdapter()).getItem(currentItem) instanceof WebViewFragment) {
            ((WebViewFragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem())).reloadUrl();
        }
    }

    @Override
    public void showFragment(boolean isFullPage, Fragment fragment, int tabIndex) {
        // A null fragment changes nothing, so title, talkTabIndex and menu stay as they were.
        if (fragment == null) {
            return;
        }

        try {
            if (isFullPage) {
                // remove SupportMapFragment with full screen which is still
                // showing
                SupportMapFragment mapFrag = (SupportMapFragment) getSupportFragmentManager().findFragmentById(ViewIds.map);
                if (mapFrag != null) {
                    getSupportFragmentManager().beginTransaction().remove(mapFrag).commitAllowingStateLoss();
                }
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
                transaction.replace(ViewIds.fragment_container, fragment);
                // The entry name is the fragment's simple class name. onBackPressed and both click
                // handlers compare the bottom entry's name with HomeFragment and DetailFragment,
                // so this naming must be kept.
                transaction.addToBackStack(fragment.getClass().getSimpleName());
                transaction.commitAllowingStateLoss();
            } else {
                SupportMapFragment mapFrag = (SupportMapFragment) getSupportFragmentManager().findFragmentById(ViewIds.map);
                if (mapFrag != null) {
                    getSupportFragmentManager().beginTransaction().remove(mapFrag).commitAllowingStateLoss();
                }
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
                transaction.replace(ViewIds.bottom_fragment_container, fragment);
                transaction.addToBackStack(fragment.getClass().getSimpleName());
                // tabIndex must be a valid navigation index, because its title is localized into
                // the toolbar title.
                titleView.setText(App.newsConfig.localize(AppUtils.getLanguage(prefs), App.navigation.getTitle(tabIndex)));
                talkTabIndex = tabIndex;
                // talkTabIndex is set first so that the rebuilt menu picks the talk icon or the
                // info icon for the tab that owns the new fragment.
                invalidateOptionsMenu();
                transaction.commitAllowingStateLoss();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View createTabContent(String tag) {
        return new View(this);
    }

    @Override
    public void onEndSwipeOut() {}

    @Override
    public void onStartSwipeOut() {}

    @TargetApi(13)
    public final void scrollTabIntoView(int oldTabIndex, int newTabIndex) {
        View v = tabHost.getCurrentTabView();

        if (newTabIndex > oldTabIndex) {
            scrollTarget = v.getLeft() + tabHost.getCurrentTabView().getWidth() * 2;
        } else {
            scrollTarget = v.getLeft() - tabHost.getCurrentTabView().getWidth() * 2;
        }

        if (tabScroll != null) {
            // The scroll is posted 100 ms later on the scroller's queue. scrollTarget is read when
            // the runnable runs, and the null check is repeated then.
            tabScroll.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (tabScroll != null) {
                        tabScroll.scrollTo(scrollTarget, 0);
                    }
                }
            }, 100L);
        }
    }

    /**
     * Moves to a tab and restyles the whole strip. instantScroll is passed as ViewPager's
     * smoothScroll argument, so true animates the move. scrollToTop only decides whether the tab
     * strip is scrolled horizontally. tab.index must be a valid tab and pager position, since the
     * loop below compares it with every tab.
     */
    public final void applyTabSelection(TabItem tab, boolean instantScroll, boolean scrollToTop) {
        String sequence = "";
        // Title rule, shared with onBackPressed and onPageSelected. Index 0 shows navigation title
        // 0 for one package and the app name for all others. Index 4 always takes the
        // "@bottom_tab_more" key, and any other index shows its navigation title. The chosen text
        // then passes through localize for the saved language.
        switch (tab.index) {
            case 0:
                switch (AppUtils.getPackageName(this)) {
                    case "com.appkuma.retailcompany.hkshopcom":
                        sequence = App.navigation.getTitle(0);
                        break;
                    default:
                        sequence = appConfig.getAppName();
                        break;
                }
                break;
            default:
                sequence = (tab.index == 4 ? "@bottom_tab_more" : App.navigation.getTitle(tab.index));
                break;
        }
        titleView.setText(App.newsConfig.localize(AppUtils.getLanguage(prefs), sequence));

        // Captured before the pager moves and passed as the "old" index so that scrollTabIntoView
        // can pick a direction. When a tab click already called setCurrentTab, old and new are
        // equal.
        int oldCurrentIndex = tabHost.getCurrentTab();

        // If the page actually changes, this also fires onPageSelected, which repeats the title
        // and tab styling for the same position.
        viewPager.setCurrentItem(tab.index, instantScroll);

        if (scrollToTop)
            scrollTabIntoView(oldCurrentIndex, tab.index);

        invalidateOptionsMenu();

        // Restyles every tab indicator. The selected tab gets the accent text colour and the
        // selected icon, and its drawer item is selected without firing a click. All other tabs
        // get the list colour and the plain icon.
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(ViewIds.title);
            ImageView iv = (ImageView) tabHost.getTabWidget().getChildAt(i).findViewById(ViewIds.icon);

            if (i == tab.index) {
                switch (AppUtils.getPackageName(this)) {
                    case "com.appkuma.retailcompany.hkshopcom":
                        tv.setTextColor(App.themeConfig.getColor("Button_Pri"));

                        // Because && binds tighter than ||, this means the user is logged in when
                        // both the token preference and the first member flag hold, or when the
                        // second member flag holds alone. The same test is repeated in onCreate
                        // and onPageSelected.
                        if (prefs.getString("FB_Login", App.FB_NoToken).equals(App.FB_HasToken) && prefs.getBoolean("Fb_plus_Member_login", false) || (prefs.getBoolean("HKShop_Member_login", false))) {
                            iv.setImageResource(tabIconsSelectedLoggedIn[i]);
                        } else {
                            iv.setImageResource(tabIconsSelectedLoggedOut[i]);
                        }

                        break;
                    default:
                        tv.setTextColor(App.themeConfig.getColor("Font_Navi_Name"));
                        // In the general case the selected tab reuses the TabItem's stored bitmap,
                        // tinted with Font_Navi_Name, so each call tints a fresh copy from the
                        // original.
                        iv.setImageBitmap(AppUtils.tintBitmap(((TabItem) tabAdapter.getItem(i)).icon, Color.parseColor(App.themeConfig.getColorHex("Font_Navi_Name"))));
                        break;
                }

                if (drawerLayout != null) drawerLayout.setSelection(i, false);
            } else {
                // This colour is set first for every unselected tab. The package branch below
                // overrides it with Font_Navi_Name.
                tv.setTextColor(App.themeConfig.getColor("Font_Navi_List"));
                Bitmap icon;
                switch (AppUtils.getPackageName(this)) {
                    case "com.appkuma.retailcompany.hkshopcom":
                        tv.setTextColor(App.themeConfig.getColor("Font_Navi_Name"));
                        if (prefs.getString("FB_Login", App.FB_NoToken).equals(App.FB_HasToken) && prefs.getBoolean("Fb_plus_Member_login", false) || (prefs.getBoolean("HKShop_Member_login", false))) {
                            iv.setImageResource(tabIconsLoggedIn[i]);
                            // continue skips the shared tint at the end of the loop, so logged-in
                            // icons are shown untinted, straight from the resource.
                            continue;
                        } else {
                            // Logged-out icons are decoded from resources again on every restyle
                            // and then tinted with Font_Navi_List below.
                            icon = BitmapFactory.decodeResource(getResources(), tabIconsLoggedOut[i]);
                        }
                        break;
                    default:
                        icon = ((TabItem) tabAdapter.getItem(i)).icon;
                        AppUtils.log("Button Color", App.themeConfig.getColorHex("Font_Navi_List"));
                        break;
                }
                iv.setImageBitmap(AppUtils.tintBitmap(icon, Color.parseColor(App.themeConfig.getColorHex("Font_Navi_List"))));
            }
        }
    }

    /**
     * Inner (non-static) class, so every instance belongs to a MainActivity. index is the pager
     * position, and the key in tabItems is the same number as a string. toString returns title,
     * which is the text ArrayAdapter would display.
     */
    public class TabItem {
        public int index;
        public String title;
        public Bitmap icon;

        public TabItem(int index, String title, Bitmap icon) {
            this.index = index;
            this.title = title;
            this.icon = icon;
        }

        @Override
        public String toString() {
            return title;
        }
    }

    /**
     * A LinkedHashMap keyed by the index as a string, so iteration follows insertion order. The
     * tab-adding loop and the array given to tabAdapter both rely on that order matching the pager
     * positions.
     */
    public HashMap<String, TabItem> tabItems;

    /**
     * Creates App.talkLoader only when UserSession.getInstance() returns a session, passing the
     * user id, email and 48% of the saved screen width. With no session, App.talkLoader keeps
     * whatever value it had. The declared InterruptedException is caught by the general catch in
     * onCreate.
     */
    public void initTalk(boolean isDashboard) throws InterruptedException {

        UserSession userSession;

        userSession = UserSession.getInstance();
        if (userSession != null) {
            AppUtils.log("ReformabitGetTalkHistoryAdapter", "ReformabitGetTalkHistoryAdapter");
            String user_id = userSession.getUserId();
            String mail = userSession.getEmail();
            double screenwidthmulti = .48;
            int screenWidth = prefs.getInt("screenWidth", 720);
            double width = screenWidth * screenwidthmulti;
            // The width is truncated toward zero. With the default 720, 720 × 0.48 = 345.6 gives
            // 345.
            App.talkLoader = new TalkLoader(this, App.clientId, App.clientKey, user_id, mail, (int) width, isDashboard);
        }
    }

    /**
     * Shows the talk dialog once both App.talkSession and App.talkInfo exist, and otherwise only
     * shows a loading toast. When App.talkFragment is null, this call creates it and the next
     * accepted call shows it. onReload normally creates it beforehand. The isAdded check keeps the
     * same dialog from being shown twice.
     */
    public void openTalk() {
        // mis-clicking prevention, using threshold of 1000 ms
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        // The stamp moves only on accepted calls. Taps at 0, 500 and 1000 ms are accepted,
        // rejected and accepted, because 1000 − 0 is not less than 1000.
        lastClickTime = SystemClock.elapsedRealtime();

        if (App.talkSession != null && App.talkInfo != null) {
            if (App.talkFragment == null) {
                App.talkFragment = new TalkFragment();
            } else {
                if (!App.talkFragment.isAdded()) {
                    App.talkFragment.show(getSupportFragmentManager(), "talk");
                }
            }
        } else {
            Toast.makeText(this, "Message Loading...", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen()) {
            drawerLayout.closeDrawer();
        } else {
            FragmentManager fm = getSupportFragmentManager();
            if (fm.getBackStackEntryCount() == 0) {
                AppUtils.log("onBackPressed", "fm.getBackStackEntryCount() == 0");

                SweetAlertDialog exitDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);

                // localize may return null for the key, and the fallback then supplies the text.
                // Either way, the "@APPNAME@" placeholder is replaced with the localized app name.
                String exitMsg = App.newsConfig.localize(AppUtils.getLanguage(prefs), "@leave_app_message");
                if (exitMsg == null)
                    exitMsg = "Exit @APPNAME@?";
                exitMsg = exitMsg.replace("@APPNAME@", App.newsConfig.localize(AppUtils.getLanguage(prefs), appConfig.getAppName()));

                exitDialog.setContentText(exitMsg).setConfirmText("Yes").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        dialog.cancel();
                        AppUtils.cleanup();
                        // Calls the default back handling directly, skipping this override, so
                        // confirming the dialog finishes the activity after AppUtils.cleanup().
                        MainActivity.super.onBackPressed();
                    }
                }).showCancelButton(true).setCancelText("Cancel").show();
            } else {
                AppUtils.log("onBackPressed", "popBackStack");

                // Entry 0 is the oldest entry, not the top one. The test asks whether
                // HomeFragment's simple name contains the entry name. A back stack rooted at a
                // matching entry is left untouched, and that back press has no effect.
                String name = getSupportFragmentManager().getBackStackEntryAt(0).getName();
                AppUtils.log("fmfmfmfm", name);
                if (!HomeFragment.class.getSimpleName().contains(name)) {
                    // popBackStack is asynchronous, so the entry count does not drop during this
                    // loop and one pop is queued per entry. The pop below adds one more request
                    // beyond that. With a DetailFragment at the bottom and more than one entry,
                    // the whole stack is cleared.
                    if (DetailFragment.class.getSimpleName().contains(name) && getSupportFragmentManager().getBackStackEntryCount() > 1) {
                        for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); i++) {
                            getSupportFragmentManager().popBackStack();
                        }
                    }

                    fm.popBackStack();

                    // showFragment set talkTabIndex for the popped fragment's tab. Resetting it
                    // before invalidateOptionsMenu lets the menu return to the page-based talk
                    // icon.
                    talkTabIndex = -1;

                    invalidateOptionsMenu();

                    // Only the tab layout restores the title here, using the same rule as
                    // applyTabSelection for the page the pager still shows.
                    switch (appConfig.getLayoutCode()) {
                        case layoutCodeOne:
                            String sequence = "";
                            if (viewPager.getCurrentItem() == 0) {
                                switch (AppUtils.getPackageName(this)) {
                                    case "com.appkuma.retailcompany.hkshopcom":
                                        sequence = App.navigation.getTitle(0);
                                        break;
                                    default:
                                        sequence = appConfig.getAppName();
                                        break;
                                }
                            } else sequence = (viewPager.getCurrentItem() == 4 ? "@bottom_tab_more" : App.navigation.getTitle(viewPager.getCurrentItem()));
                            titleView.setText(App.newsConfig.localize(AppUtils.getLanguage(prefs), sequence));
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        List<Fragment> frags = getSupportFragmentManager().getFragments();
        for (Fragment frag : frags) {
            frag.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // WebView remote debugging is switched on only for debuggable builds, and only on API
            // 19 or later, where the call exists.
            if (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }

        currentActivity = this;

        // The return value is ignored here. onReload uses the same call as a condition.
        App.isReady();

        fragmentHost = this;

        prefs = this.getSharedPreferences(getString(StringIds.KEY), Context.MODE_PRIVATE);

        try {
            setContentView(LayoutIds.activity_sample);

            // The launching intent must carry extras. getInt returns 0 when "adminMode" is absent,
            // but null extras throw, and the catch below then finishes the activity.
            appConfig = new AppConfig(ConfigFactory.create(this), this, getIntent().getExtras().getInt("adminMode"));

            // Other classes read these statics. They must be set before the talk setup, the drawer
            // or tab building, and the pager adapters below use them.
            App.themeConfig = appConfig.getThemeConfig();
            App.newsConfig = appConfig.getNewsConfig();
            App.pageInfo = appConfig.getPageInfo();
            App.navigation = appConfig.getNavigation();
            App.functions = appConfig.getFunctions();
            App.icons = appConfig.getIcons();
            App.clientId = appConfig.getClientId();
            App.clientKey = appConfig.getClientKey();
            App.appName = appConfig.getAppName();

            App.moduleConfig = appConfig.getModuleConfig();
            App.adminMode = appConfig.getAdminMode();
            App.configSource = appConfig.source;

            App.contentTypeface = AppUtils.getTypeface(this, App.themeConfig.getFont("Content_Font_Family"));

            // Each creation resets the notification state and clears every posted notification.
            MyFirebaseMessagingService.resetNotificationState(this.getApplicationContext());
            MyFirebaseMessagingService.cancelAllNotifications(this);

            // Acts only on NotificationReceiver.ACTION_NOTIFICATION. Two packages ignore it, and a
            // third passes App.pushMessage to App.talkLoader when one exists. Every other package
            // starts a new TalkTask with the push message and extra, but only once App.talkInfo
            // exists, replacing the talkTask field.
            notificationReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    AppUtils.log("Receive notification", "NORMAL");
                    if (NotificationReceiver.ACTION_NOTIFICATION.equals(intent.getAction())) {
                        switch (AppUtils.getPackageName(context)) {
                            case "com.appkuma.appbuilder.manager":
                            case "com.appkuma.demo.appbuilder":
                                break;
                            case "com.appone.mobilebuilder.manager":
                                if (App.talkLoader != null)
                                    App.talkLoader.update(App.pushMessage);
                                break;
                            default:
                                if (App.talkInfo != null) {
                                    talkTask = new TalkTask(MainActivity.this, AppUtils.getUserId(MainActivity.this), App.talkTabName, App.pushMessage, App.pushExtra);
                                    talkTask.execute();
                                }
                                break;
                        }
                    }
                }
            };

            // Only one package sets up the talk loader during creation. It passes false for
            // isDashboard.
            switch (AppUtils.getPackageName(this)) {
                case "com.appkuma.sports.reformabit":
                    initTalk(false);
                    break;
                default:
                    break;
            }

            // Parallel lists. Entry i of each describes pager page i, so every branch below adds
            // exactly one entry to all four lists for each page it creates.
            List<String> tabActions = new ArrayList<String>();
            List<String> tabViews = new ArrayList<String>();
            List<String> tabPages = new ArrayList<String>();
            List<String> tabTitles = new ArrayList<String>();

            if (appConfig != null && appConfig.toolbarEnabled) {
                Toolbar actionBarLayout = (Toolbar) findViewById(ViewIds.toolbar);
                titleView = (TextView) actionBarLayout.findViewById(ViewIds.toolbar_title);

                this.setSupportActionBar(actionBarLayout);

                titleView.setTextColor(App.themeConfig.getColor("Header_Font"));
                titleView.setTypeface(App.contentTypeface);
                // The starting title follows the same rule as tab 0: navigation title 0 for one
                // package and the localized app name for the rest.
                switch (AppUtils.getPackageName(this)) {
                    case "com.appone.mobilebuilder.manager":
                    case "com.appkuma.appbuilder.manager":
                    case "com.appkuma.demo.appbuilder":
                        titleView.setText(App.newsConfig.localize(AppUtils.getLanguage(prefs), appConfig.getAppName()));
                        break;
                    case "com.appkuma.retailcompany.hkshopcom":
                        titleView.setText(App.newsConfig.localize(AppUtils.getLanguage(prefs), App.navigation.getTitle(0)));
                        break;
                    default:
                        titleView.setText(App.newsConfig.localize(AppUtils.getLanguage(prefs), appConfig.getAppName()));
                        break;
                }
                actionBarLayout.setBackgroundColor(App.themeConfig.getColor("Header"));

                // The action bar's own title is hidden, so titleView is the only title shown, and
                // every navigation path updates it.
                getSupportActionBar().setDisplayShowTitleEnabled(false);

                viewPager = (CustomViewPager) findViewById(ViewIds.pager);
                viewPager.setOnSwipeOutListener(this);

                AppUtils.log("App Layout", "" + appConfig.getLayoutCode());

                switch (appConfig.getLayoutCode()) {
                    case layoutCodeZero:
                        AppUtils.log("LEFT_DRAWER_MODE", "Start");
                        // Drawer layout. onDrawerSlide re-selects the item for the current page
                        // without firing a click, so the highlight follows swipes. drawerLayout is
                        // assigned only after build(), which happens before the listener can fire.
                        drawerBuilder = new DrawerBuilder().withActivity(this).withToolbar(actionBarLayout).withTranslucentStatusBar(true).withActionBarDrawerToggleAnimated(true).withDelayOnDrawerClose(150).withSliderBackgroundColor(App.themeConfig.getColor("Navi_Bg")).withOnDrawerListener(new Drawer.OnDrawerListener() {
                            @Override
                            public void onDrawerSlide(View drawerView, float slideOffset) {
                                drawerLayout.setSelection(viewPager.getCurrentItem(), false);
                            }

                            @Override
                            public void onDrawerOpened(View drawerView) {}

                            @Override
                            public void onDrawerClosed(View drawerView) {}
                        });
                        // Header font colour at half opacity, used for the selected item background
                        String tempTextColor = App.themeConfig.getColorHex("Header_Font");
                        // The alpha pair goes right after '#', so "#336699" becomes "#80336699".
                        // getColorHex must return the #RRGGBB form. An eight-digit colour would
                        // produce ten digits, which Color.parseColor rejects with
                        // IllegalArgumentException, and the outer catch then finishes the
                        // activity.
                        StringBuilder tempStrBuild = new StringBuilder(tempTextColor);
                        tempStrBuild.insert(1, "80");
                        int selectedColour = Color.parseColor(tempStrBuild.toString());

                        AppUtils.log("LEFT_DRAWER_MODE", "header");
                        // The header is a non-selectable item showing the localized app name. Only
                        // the default branch follows it with a divider, and the package branch
                        // colours it from a colour resource instead of the theme.
                        switch (AppUtils.getPackageName(this)) {
                            case "com.appkuma.sports.reformabit":
                                drawerBuilder.addDrawerItems(new PrimaryDrawerItem().withSelectable(false).withName(App.newsConfig.localize(AppUtils.getLanguage(prefs), appConfig.getAppName())).withTypeface(App.contentTypeface).withTextColor(ContextCompat.getColor(this, ColorIds.reformabit_title_colour)));
                                break;
                            default:
                                drawerBuilder.addDrawerItems(
                                        new PrimaryDrawerItem().withSelectable(false).withName(App.newsConfig.localize(AppUtils.getLanguage(prefs), appConfig.getAppName())).withTypeface(AppUtils.getTypeface(this, App.themeConfig.getFont("Nav_Font_Family"))).withTextColor(App.themeConfig.getColor("Font_Navi_List"))
                                );
                                drawerBuilder.addDrawerItems(new DividerItem().withColor(App.themeConfig.getColor("Navi_Line")));
                                break;
                        }

                        AppUtils.log("LEFT_DRAWER_MODE", "body");
                        switch (AppUtils.getPackageName(this)) {
                            case "com.appkuma.sports.reformabit":
                                AppUtils.log("sharedPrefs.getString(\"FB_Login\", App.FB_NoToken)", prefs.getString("FB_Login", App.FB_NoToken));
                                AppUtils.log("sharedPrefs.getBoolean(\"Fb_plus_Member_login\", false)", "" + prefs.getBoolean("Fb_plus_Member_login", false));

                                int[] drawerIcons;
                                // The login test decides which navigation item set is active
                                // before the loop reads its length, so drawer items, icons and
                                // pages all come from the same set.
                                if (prefs.getString("FB_Login", App.FB_NoToken).equals(App.FB_HasToken) && prefs.getBoolean("Fb_plus_Member_login", false)) {
                                    AppUtils.log("MainActivity", "AfterLogin");
                                    App.navigation.setMode(NavigationConfig.MODE_LOGGED_IN);
                                    App.navigation.setItems(App.navigation.getLoggedInItems());
                                    drawerIcons = drawerIconsAfterLogin;
                                } else {
                                    AppUtils.log("MainActivity", "BeforeLogin");
                                    App.navigation.setMode(NavigationConfig.MODE_GUEST);
                                    App.navigation.setItems(App.navigation.getGuestItems());
                                    drawerIcons = drawerIconsBeforeLogin;
                                }

                                AppUtils.log("APPNAVIGATION.getlength()", "" + App.navigation.getLength());

                                drawerBuilder.addDrawerItems(new DividerItem().withColor(App.themeConfig.getColor("Navi_Line")));

                                // a new divider starts each group of drawer items
                                int j = 0;

                                for (int i = 0; i < App.navigation.getLength(); ++i) {

                                    if (App.navigation.getGroup(i) == j) {
                                        App.navigation.getIconId(i);
                                        String name = App.navigation.getTitle(i);
                                        String localizedName = App.newsConfig.localize(AppUtils.getLanguage(prefs), name);

                                        AppUtils.log("name_matcted", localizedName);

                                        // drawerIcons is indexed by navigation position.
                                        // drawerIconsBeforeLogin and drawerIconsAfterLogin
                                        // therefore need at least as many entries as the guest or
                                        // logged-in item list (8 and 10 here). A longer navigation
                                        // list throws ArrayIndexOutOfBoundsException.
                                        drawerBuilder.addDrawerItems(new SecondaryDrawerItem().withName(localizedName).withTypeface(App.contentTypeface).withTextColor(App.themeConfig.getColor("Font_Navi_List")).withSelectedTextColor(App.themeConfig.getColor("Header")).withIcon(drawerIcons[i]).withIconColor(ContextCompat.getColor(this, ColorIds.reformabit_title_colour)).withSelectedIconColor(ContextCompat.getColor(this, ColorIds.reformabit_title_colour)).withSelectable(true).withSelectedColor(selectedColour).withIdentifier(i));
                                    } else {
                                        j++;
                                        drawerBuilder.addDrawerItems(new DividerItem().withColor(App.themeConfig.getColor("Navi_Line")));

                                        App.navigation.getIconId(i);
                                        String name = App.navigation.getTitle(i);
                                        String localizedName = App.newsConfig.localize(AppUtils.getLanguage(prefs), name);

                                        AppUtils.log("name_matcted", localizedName);

                                        // withIdentifier(i) makes the drawer identifier equal the
                                        // pager position. The click listener casts it back to a
                                        // page index, and setSelection(i, false) in the restyling
                                        // code relies on the same mapping.
                                        drawerBuilder.addDrawerItems(new SecondaryDrawerItem().withName(localizedName).withTypeface(App.contentTypeface).withTextColor(App.themeConfig.getColor("Font_Navi_List")).withSelectedTextColor(App.themeConfig.getColor("Header")).withIcon(drawerIcons[i]).withIconColor(ContextCompat.getColor(this, ColorIds.reformabit_title_colour)).withSelectedIconColor(ContextCompat.getColor(this, ColorIds.reformabit_title_colour)).withSelectable(true).withSelectedColor(selectedColour).withIdentifier(i));
                                    }

                                    // The page lists are filled after the drawer item, with one
                                    // entry per navigation item, so drawer identifier i, list
                                    // index i and pager page i agree.
                                    String currId = App.navigation.getFunctionId(i);
                                    tabActions.add(App.functions.getAction(currId));
                                    tabViews.add(App.functions.getView(currId));
                                    tabPages.add(App.navigation.getPage(i));
                                    tabTitles.add(App.navigation.getTitle(i));

                                    // Every productView item resets App.cartCount to 0, and the
                                    // last such item decides App.cartTitle and App.cartPage.
                                    // getView must return non-null for every function id here.
                                    if (App.functions.getView(currId).equals("productView")) {
                                        App.cartCount = 0;

                                        // tabTitles and tabPages gain exactly one entry per
                                        // i in this loop, so index i here is the entry just added.
                                        App.cartTitle = tabTitles.get(i);
                                        App.cartPage = tabPages.get(i);
                                    }
                                }
                                break;
                            default:
                                // Navigation without login modes keeps its configured items. With
                                // login modes, the same test as in the package branch, without the
                                // second member flag, picks the logged-in or guest set.
                                if (App.navigation.hasLoginModes) {
                                    if (prefs.getString("FB_Login", App.FB_NoToken).equals(App.FB_HasToken) && prefs.getBoolean("Fb_plus_Member_login", false)) {
                                        AppUtils.log("MainActivity", "AfterLogin");
                                        App.navigation.setMode(NavigationConfig.MODE_LOGGED_IN);
                                        App.navigation.setItems(App.navigation.getLoggedInItems());
                                    } else {
                                        AppUtils.log("MainActivity", "BeforeLogin");
                                        App.navigation.setMode(NavigationConfig.MODE_GUEST);
                                        App.navigation.setItems(App.navigation.getGuestItems());
                                    }
                                }
                                for (int i = 0; i < App.navigation.getLength(); ++i) {
                                    String iconId = App.navigation.getIconId(i);
                                    String name = App.navigation.getTitle(i);
                                    String iconString = App.icons.getIconData(iconId);
                                    // A missing or malformed base64 string throws, which reaches
                                    // the outer catch and finishes the activity. Valid base64 that
                                    // is not an image decodes to null in
                                    // BitmapFactory.decodeByteArray.
                                    byte[] iconByte = Base64.decode(iconString, Base64.DEFAULT);
                                    // selected colours follow the list colour when login modes are in use
                                    String selectedColorKey = App.navigation.hasLoginModes ? "Font_Navi_List" : "Header";

                                    drawerBuilder.addDrawerItems(new SecondaryDrawerItem().withName(App.newsConfig.localize(AppUtils.getLanguage(prefs), name)).withTypeface(App.contentTypeface).withTextColor(App.themeConfig.getColor("Font_Navi_List")).withSelectedTextColor(App.themeConfig.getColor(selectedColorKey)).withIcon(new BitmapDrawable(getResources(), BitmapFactory.decodeByteArray(iconByte, 0, iconByte.length))).withIconColor(App.themeConfig.getColor("Font_Navi_List")).withSelectedIconColor(App.themeConfig.getColor(selectedColorKey)).withSelectable(true).withSelectedColor(selectedColour).withIdentifier(i));

                                    String currId = App.navigation.getFunctionId(i);
                                    tabActions.add(App.functions.getAction(currId));
                                    tabViews.add(App.functions.getView(currId));
                                    tabPages.add(App.navigation.getPage(i));
                                    tabTitles.add(App.navigation.getTitle(i));
                                }
                                break;
                        }

                        AppUtils.log("LEFT_DRAWER_MODE", "onClick");
                        // Identifier 999 opens a full-page web fragment. Any other item clears the
                        // back stack unless its bottom entry matches HomeFragment, in which case
                        // the click does nothing. It then switches to that page, or reloads it
                        // when it is already the current WebViewFragment. Returning false leaves
                        // the drawer's own click handling in place.
                        drawerBuilder.withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                            @Override
                            public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                                if (drawerItem != null) {
                                    if (drawerItem.getIdentifier() == 999L) {
                                        WebFragment webFragment = WebFragment.newInstance("https://www.app-builder.example/hk/", App.themeConfig.getColor("Header_Font"), App.themeConfig.getColor("Header"));
                                        if (fragmentHost != null)
                                            fragmentHost.showFragment(true, webFragment, 0);
                                    } else {
                                        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                                            String name = getSupportFragmentManager().getBackStackEntryAt(0).getName();
                                            AppUtils.log("fmfmfmfm", name);
                                            if (HomeFragment.class.getSimpleName().contains(name)) {
                                                return false;
                                            }
                                            // As in onBackPressed, one asynchronous pop is queued
                                            // per entry while the count stays unchanged during the
                                            // loop.
                                            for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); i++) {
                                                getSupportFragmentManager().popBackStack();
                                            }
                                        }

                                        // The cast holds only in the drawer layout ("0"), where a
                                        // DrawerPagerAdapter is installed.
                                        Fragment nextFragment = ((DrawerPagerAdapter) viewPager.getAdapter()).getItem((int) drawerItem.getIdentifier());
                                        AppUtils.log("nextFragment", nextFragment.getClass().getSimpleName());

                                        // The check compares simple class names, so only the exact
                                        // WebViewFragment class is reloaded, not a subclass.
                                        // changeFragment uses instanceof instead.
                                        if (((int) drawerItem.getIdentifier() == viewPager.getCurrentItem())
                                                && nextFragment.getClass().getSimpleName().equals(WebViewFragment.class.getSimpleName())) {
                                            ((WebViewFragment) viewPager.getAdapter().instantiateItem(viewPager, (int) drawerItem.getIdentifier())).reloadUrl();
                                        } else viewPager.setCurrentItem((int) drawerItem.getIdentifier(), false);
                                    }
                                }

                                return false;
                            }
                        });
                        AppUtils.log("LEFT_DRAWER_MODE", "refine");
                        // Both branches are identical except for the menu drawable.
                        // withSavedInstance restores the drawer's saved state, and item 0 is
                        // selected without firing a click only on a fresh start. The home-as-up
                        // indicator, scaled to 60%, acts as the drawer toggle.
                        switch (AppUtils.getPackageName(this)) {
                            case "com.appkuma.sports.reformabit":
                                drawerBuilder.withSavedInstance(savedInstanceState);
                                drawerLayout = drawerBuilder.build();
                                if (savedInstanceState == null) {
                                    drawerLayout.setSelection(0L, false);
                                }
                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                getSupportActionBar().setHomeAsUpIndicator(AppUtils.getScaledDrawable(getResources(), DrawableIds.menu_icon, .6f, .6f));
                                drawerLayout.getActionBarDrawerToggle().setDrawerIndicatorEnabled(true);
                                break;
                            default:
                                drawerBuilder.withSavedInstance(savedInstanceState);
                                drawerLayout = drawerBuilder.build();
                                if (savedInstanceState == null) {
                                    drawerLayout.setSelection(0L, false);
                                }
                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                getSupportActionBar().setHomeAsUpIndicator(AppUtils.getScaledDrawable(getResources(), DrawableIds.stat_menu, .6f, .6f));
                                drawerLayout.getActionBarDrawerToggle().setDrawerIndicatorEnabled(true);
                                break;
                        }
                        break;
                    case layoutCodeOne:
                        // Tab layout. The map keeps insertion order, which becomes tab order.
                        tabItems = new LinkedHashMap<String, TabItem>();

                        switch (appConfig.getLayoutCode()) {
                            case layoutCodeThree:
                                for (int i = 0; i < App.navigation.getLength(); ++i) {
                                    String iconId = App.navigation.getIconId(i);
                                    String name = App.navigation.getTitle(i);
                                    String iconString = App.icons.getIconData(iconId);
                                    byte[] iconByte = Base64.decode(iconString, Base64.DEFAULT);

                                    tabItems.put(i + "", new TabItem(i, App.newsConfig.localize(AppUtils.getLanguage(prefs), name), BitmapFactory.decodeByteArray(iconByte, 0, iconByte.length)));

                                    String currId = App.navigation.getFunctionId(i);
                                    tabActions.add(App.functions.getAction(currId));
                                    tabViews.add(App.functions.getView(currId));
                                    tabPages.add(App.navigation.getPage(i));
                                    tabTitles.add(App.navigation.getTitle(i));
                                }
                                break;
                            // This login test also accepts the second member flag alone, unlike
                            // the drawer branch, so the same preferences can pick different item
                            // sets in the two layouts.
                            case layoutCodeOne:
                                if (App.navigation.hasLoginModes) {
                                    if (prefs.getString("FB_Login", App.FB_NoToken).equals(App.FB_HasToken) && prefs.getBoolean("Fb_plus_Member_login", false) || (prefs.getBoolean("HKShop_Member_login", false))) {
                                        AppUtils.log("MainActivity", "AfterLogin");
                                        App.navigation.setMode(NavigationConfig.MODE_LOGGED_IN);
                                        App.navigation.setItems(App.navigation.getLoggedInItems());
                                    } else {
                                        AppUtils.log("MainActivity", "BeforeLogin");
                                        App.navigation.setMode(NavigationConfig.MODE_GUEST);
                                        App.navigation.setItems(App.navigation.getGuestItems());
                                    }
                                }

                                switch (AppUtils.getPackageName(this)) {
                                    case "com.appkuma.retailcompany.hkshopcom":
                                        // This package always builds exactly five tabs, and index
                                        // 4 is the fixed "more" tab. The navigation list must have
                                        // at least four items. tabIconsLoggedIn and tabIconsLoggedOut
                                        // are read at indices 0 to 3.
                                        for (int i = 0; i < 5; ++i) {
                                            App.navigation.getIconId(i);
                                            String name = App.navigation.getTitle(i);

                                            // Index 4 is the "more" slot. All four page lists get
                                            // the same localized "@bottom_tab_more" string, so the
                                            // pager adapter sees it as the action, view, page and
                                            // title of page 4.
                                            if (i != 4) {
                                                String currId = App.navigation.getFunctionId(i);
                                                tabActions.add(App.functions.getAction(currId));
                                                tabViews.add(App.functions.getView(currId));
                                                tabPages.add(App.navigation.getPage(i));
                                                tabTitles.add(App.navigation.getTitle(i));
                                                if (prefs.getString("FB_Login", App.FB_NoToken).equals(App.FB_HasToken) && prefs.getBoolean("Fb_plus_Member_login", false) || (prefs.getBoolean("HKShop_Member_login", false))) {
                                                    tabItems.put(i + "", new TabItem(i, App.newsConfig.localize(AppUtils.getLanguage(prefs), name), BitmapFactory.decodeResource(this.getResources(), tabIconsLoggedIn[i])));
                                                } else {
                                                    // Logged-in tab icons are stored as decoded, while
                                                    // logged-out icons are tinted with the list colour
                                                    // when stored.
                                                    tabItems.put(i + "", new TabItem(i, App.newsConfig.localize(AppUtils.getLanguage(prefs), name), AppUtils.tintBitmap(BitmapFactory.decodeResource(this.getResources(), tabIconsLoggedOut[i]), Color.parseColor(App.themeConfig.getColorHex("Font_Navi_List")))));
                                                }
                                            } else {
                                                tabItems.put(i + "", new TabItem(i, App.newsConfig.localize(AppUtils.getLanguage(prefs), "@bottom_tab_more"), BitmapFactory.decodeResource(this.getResources(), DrawableIds.hkshop_more)));
                                                tabActions.add(App.newsConfig.localize(AppUtils.getLanguage(prefs), "@bottom_tab_more"));
                                                tabViews.add(App.newsConfig.localize(AppUtils.getLanguage(prefs), "@bottom_tab_more"));
                                                tabPages.add(App.newsConfig.localize(AppUtils.getLanguage(prefs), "@bottom_tab_more"));
                                                tabTitles.add(App.newsConfig.localize(AppUtils.getLanguage(prefs), "@bottom_tab_more"));
                                            }
                                        }
                                        break;
                                    default:
                                        // with six or more items the fifth tab becomes a "more" tab
                                        Boolean showingMoreTab = false;
                                        int nTabs = App.navigation.getLength();
                                        // Eight items give five tabs: tabs 0 to 3 show items 0 to
                                        // 3 and tab 4 is "more", so items 4 to 7 get no tab or
                                        // page here. Five items give five regular tabs. Item 4's
                                        // icon is still decoded on the "more" slot, so its icon
                                        // data must be valid too.
                                        if (App.navigation.getLength() >= 6) {
                                            nTabs = 5;
                                            showingMoreTab = true;
                                        }

                                        for (int i = 0; i < nTabs; ++i) {
                                            String iconId = App.navigation.getIconId(i);
                                            String name = App.navigation.getTitle(i);
                                            String iconString = App.icons.getIconData(iconId);
                                            byte[] iconByte = Base64.decode(iconString, Base64.DEFAULT);

                                            if (i == 4 && showingMoreTab) {
                                                tabItems.put(i + "", new TabItem(i, App.newsConfig.localize(AppUtils.getLanguage(prefs), "@bottom_tab_more"), BitmapFactory.decodeResource(this.getResources(), DrawableIds.ic_apps_black_48dp)));
                                                tabActions.add(App.newsConfig.localize(AppUtils.getLanguage(prefs), "@bottom_tab_more"));
                                                tabViews.add(App.newsConfig.localize(AppUtils.getLanguage(prefs), "@bottom_tab_more"));
                                                tabPages.add(App.newsConfig.localize(AppUtils.getLanguage(prefs), "@bottom_tab_more"));
                                                tabTitles.add(App.newsConfig.localize(AppUtils.getLanguage(prefs), "@bottom_tab_more"));
                                            } else {
                                                String currId = App.navigation.getFunctionId(i);
                                                tabActions.add(App.functions.getAction(currId));
                                                tabViews.add(App.functions.getView(currId));
                                                tabPages.add(App.navigation.getPage(i));
                                                tabTitles.add(App.navigation.getTitle(i));
                                                tabItems.put(i + "", new TabItem(i, App.newsConfig.localize(AppUtils.getLanguage(prefs), name), BitmapFactory.decodeByteArray(iconByte, 0, iconByte.length)));
                                            }
                                        }
                                        break;
                                }
                                break;
                        }
                        // Built from the map's values in insertion order, so position i holds the
                        // TabItem with index i. Only getItem is used, so the list layout never
                        // matters.
                        tabAdapter = new ArrayAdapter<TabItem>(this, android.R.layout.simple_list_item_1, tabItems.values().toArray(new TabItem[0]));

                        tabScroll = (HorizontalScrollView) findViewById(ViewIds.hscroll_tab_host);

                        tabHost = (TabHost) findViewById(android.R.id.tabhost);
                        tabHost.setVisibility(View.VISIBLE);
                        // setup() must be called before addTab on a TabHost found with
                        // findViewById. Without it, adding tabs fails.
                        tabHost.setup();
                        tabHost.setBackgroundColor(App.themeConfig.getColor("Navi_Bg"));
                        tabHost.getTabWidget().setDividerDrawable(null);

                        // One TabSpec per TabItem, tagged with its key. Each gets an inflated
                        // indicator with its title and icon, and its content comes from
                        // createTabContent.
                        for (String key : tabItems.keySet()) {
                            TabItem tab = tabItems.get(key);
                            TabHost.TabSpec spec = tabHost.newTabSpec(key);

                            View indicator = LayoutInflater.from(this).inflate(LayoutIds.tab_indicator, tabHost, false);
                            TextView title = (TextView) indicator.findViewById(ViewIds.title);
                            title.setText(tab.title);
                            title.setTextColor(App.themeConfig.getColor("Font_Navi_Name"));
                            switch (AppUtils.getPackageName(this)) {
                                case "com.appkuma.retailcompany.hkshopcom":
                                    title.setTextSize(8.0f);
                                    break;
                                default:
                                    title.setTextSize(12.0f);
                                    break;
                            }
                            ImageView icon = (ImageView) indicator.findViewById(ViewIds.icon);
                            icon.setImageBitmap(tab.icon);

                            spec.setIndicator(indicator);
                            spec.setContent(this);

                            tabHost.addTab(spec);
                        }

                        // Each indicator is sized from the saved screen metrics. The height is 9%
                        // of screenHeight, so 1280 × 0.09 = 115.2 gives 115. The width is
                        // screenWidth divided by the tab count, so 720 / 5 = 144. params and
                        // params2 are the same LayoutParams object.
                        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); ++i) {
                            ViewGroup.LayoutParams params = tabHost.getTabWidget().getChildAt(i).getLayoutParams();
                            int screenHeight = prefs.getInt("screenHeight", 1280);
                            double setHeightRatio = 0.09;
                            double setHeight = screenHeight * setHeightRatio;
                            params.height = ((int) setHeight);
                            ViewGroup.LayoutParams params2 = tabHost.getTabWidget().getChildAt(i).getLayoutParams();
                            int screenWidth = prefs.getInt("screenWidth", 720);
                            double setWidthRatio = (1 / (double) tabHost.getTabWidget().getChildCount());
                            double setWidth = screenWidth * setWidthRatio;
                            params2.width = ((int) setWidth);

                            final int index = i;
                            tabHost.getTabWidget().getChildAt(i).setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View arg0) {

                                    // Unless the bottom back-stack entry matches HomeFragment, a
                                    // tab click queues one pop per entry. While the pager sits on
                                    // page 4, the title and talkTabIndex are also reset on every
                                    // pass.
                                    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                                        String name = getSupportFragmentManager().getBackStackEntryAt(0).getName();
                                        AppUtils.log("fmfmfmfm", name);
                                        if (!HomeFragment.class.getSimpleName().contains(name)) {
                                            for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); i++) {
                                                getSupportFragmentManager().popBackStack();

                                                if (viewPager.getCurrentItem() == 4) {
                                                    titleView.setText(App.newsConfig.localize(AppUtils.getLanguage(prefs), "@bottom_tab_more"));
                                                    talkTabIndex = -1;
                                                    invalidateOptionsMenu();
                                                }
                                            }
                                        }
                                    }

                                    // tapping the current tab again reloads its page
                                    if (viewPager.getCurrentItem() == index) {
                                        int currentItem = viewPager.getCurrentItem();
                                        // The same type test and reload as in changeFragment.
                                        // getItem checks the class, and instantiateItem returns
                                        // the page that is actually shown.
                                        if (((AppTabPagerAdapter) viewPager.getAdapter()).getItem(currentItem) instanceof WebViewFragment) {
                                            ((WebViewFragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem())).reloadUrl();
                                        }
                                    } else tabHost.setCurrentTab(index);

                                    // applyTabSelection runs after setCurrentTab, so
                                    // scrollTabIntoView measures the newly current tab, and old
                                    // and new indices are equal. The strip then scrolls to two
                                    // widths left of it: a tab at left 432 and width 144 gives
                                    // 144.
                                    TabItem tab = tabItems.get("" + index);
                                    applyTabSelection(tab, true, true);
                                }
                            });
                        }

                        // The listener returns true for every event, so the scroller never handles
                        // a drag. It only performs a click on ACTION_UP.
                        if (!tabClickLocked) {
                            tabScroll.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View view, MotionEvent event) {
                                    if (event.getAction() == MotionEvent.ACTION_UP) {
                                        view.performClick();
                                    }
                                    return true;
                                }
                            });
                        }
                        // A fresh start selects tab 0. A restore reads "Tab", written by
                        // onSaveInstanceState (getInt gives 0 when it is absent), and it must be a
                        // valid tab position.
                        if (savedInstanceState == null) {
                            applyTabSelection((TabItem) tabAdapter.getItem(0), true, false);
                        } else {
                            applyTabSelection((TabItem) tabAdapter.getItem(savedInstanceState.getInt("Tab")), true, false);
                        }
                        getSupportActionBar().setDisplayShowHomeEnabled(false);
                        break;
                }

                talkIconData = null;

                App.talkIcon_UniNum = -1;

                final int itemSize = App.navigation.getLength();
                SharedPreferences.Editor editor = prefs.edit();
                // The flag is committed as false first and switched to true only if the scan finds
                // a talk item, so each creation rewrites it synchronously.
                editor.putBoolean("APP_Have_Talk", false);
                editor.commit();

                for (int i = 0; i < itemSize; ++i) {
                    String iconId = App.navigation.getIconId(i);
                    String name = App.navigation.getTitle(i);
                    String function = App.navigation.getFunctionId(i);
                    String action = App.functions.getAction(function);
                    String view = App.functions.getView(function);

                    // A talk item needs both the "openCamera" action and the "cameraView" view.
                    // action and view must be non-null for every item, and with several matches
                    // the last one sets the icon, the index and App.talkTitle.
                    if (action.equals("openCamera") && view.equals("cameraView")) {
                        talkIconData = App.icons.getIconData(iconId);
                        App.talkIcon_UniNum = i;
                        byte[] bitmapdata = Base64.decode(talkIconData, Base64.DEFAULT);
                        talkIcon = BitmapFactory.decodeByteArray(bitmapdata, 0, bitmapdata.length);
                        talkIcon = AppUtils.tintBitmap(talkIcon, Color.parseColor(App.themeConfig.getColorHex("Header_Font")));
                        App.talkTitle = App.newsConfig.localize(AppUtils.getLanguage(prefs), name);
                    }
                }

                if (App.talkIcon_UniNum != -1) {
                    // App.talkTabName keeps the raw navigation title, while App.talkTitle holds
                    // the localized one. TalkTask receives the raw title.
                    App.talkTabName = App.navigation.getTitle(App.talkIcon_UniNum);

                    editor = prefs.edit();
                    editor.putBoolean("APP_Have_Talk", true);
                    editor.commit();
                }

                AppUtils.log(tag, "MainViewPagerAdapter");

                // The adapter takes the four page lists built above. In the tab layout an
                // offscreen limit of 4 keeps four pages on each side alive, so with five tabs
                // every tab page stays created.
                switch (appConfig.getLayoutCode()) {
                    case layoutCodeZero:
                        pagerAdapter = new DrawerPagerAdapter(this, prefs, AppUtils.getPackageName(this), getSupportFragmentManager(), tabActions, tabViews, tabPages, tabTitles, App.themeConfig, App.newsConfig, App.pageInfo, App.navigation, App.moduleConfig, App.functions, App.adminMode, appConfig.getClientId(), appConfig.getClientKey());
                        viewPager.setAdapter(pagerAdapter);
                        break;
                    case layoutCodeOne:
                        listPagerAdapter = new AppTabPagerAdapter(fragmentHost, prefs, AppUtils.getPackageName(this), getSupportFragmentManager(), tabActions, tabViews, tabPages, tabTitles, App.themeConfig, App.newsConfig, App.pageInfo, App.navigation, App.moduleConfig, App.functions, App.adminMode, appConfig.getClientId(), appConfig.getClientKey());
                        viewPager.setAdapter(listPagerAdapter);
                        viewPager.setOffscreenPageLimit(4);
                        break;
                }

                // CustomViewPager receives the layout code as well.
                viewPager.setLayout(appConfig.getLayoutCode());

                viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i2) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        String sequence = "";

                        AppUtils.log("position", "" + position);

                        // In the drawer layout only page 0 is special-cased. There is no "more"
                        // page, so every other position shows its navigation title.
                        switch (appConfig.getLayoutCode()) {
                            case layoutCodeZero:
                                switch (position) {
                                    case 0:
                                        switch (AppUtils.getPackageName(MainActivity.this)) {
                                            case "com.appkuma.retailcompany.hkshopcom":
                                                sequence = App.navigation.getTitle(0);
                                                break;
                                            default:
                                                sequence = appConfig.getAppName();
                                                break;
                                        }
                                        break;
                                    default:
                                        sequence = App.navigation.getTitle(position);
                                        break;
                                }
                                titleView.setText(App.newsConfig.localize(AppUtils.getLanguage(MainActivity.this.prefs), sequence));
                                break;
                            case layoutCodeOne:

                                if (tabHost != null) {

                                    if (position == 0) {
                                        switch (AppUtils.getPackageName(MainActivity.this)) {
                                            case "com.appkuma.retailcompany.hkshopcom":
                                                sequence = App.navigation.getTitle(0);
                                                break;
                                            default:
                                                sequence = appConfig.getAppName();
                                                break;
                                        }
                                    } else
                                        sequence = (position == 4 ? "@bottom_tab_more" : App.navigation.getTitle(position));
                                    titleView.setText(App.newsConfig.localize(AppUtils.getLanguage(MainActivity.this.prefs), sequence));

                                    int oldTabCurrentIndex = tabHost.getCurrentTab();
                                    // This listener does not change TabHost's current tab.
                                    // getCurrentTab reports the tab last set through
                                    // setCurrentTab, and that tab is measured for the scroll.
                                    scrollTabIntoView(oldTabCurrentIndex, position);

                                    // The same styling as applyTabSelection, repeated here for
                                    // swipes. One package uses resource icons chosen by the login
                                    // test, and the others tint the stored TabItem bitmaps.
                                    switch (AppUtils.getPackageName(MainActivity.this)) {
                                        case "com.appkuma.retailcompany.hkshopcom":
                                            for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
                                                TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(ViewIds.title);
                                                ImageView iv = (ImageView) tabHost.getTabWidget().getChildAt(i).findViewById(ViewIds.icon);

                                                ThemeConfig theme = App.themeConfig;
                                                if (i == position) {
                                                    tv.setTextColor(theme.getColor("Button_Pri"));
                                                    if (prefs.getString("FB_Login", App.FB_NoToken).equals(App.FB_HasToken) && prefs.getBoolean("Fb_plus_Member_login", false) || (prefs.getBoolean("HKShop_Member_login", false))) {
                                                        iv.setImageResource(tabIconsSelectedLoggedIn[i]);
                                                    } else iv.setImageResource(tabIconsSelectedLoggedOut[i]);

                                                    if (drawerLayout != null) drawerLayout.setSelection(i, false);
                                                } else {
                                                    tv.setTextColor(theme.getColor("Font_Navi_Name"));
                                                    if (prefs.getString("FB_Login", App.FB_NoToken).equals(App.FB_HasToken) && prefs.getBoolean("Fb_plus_Member_login", false) || (prefs.getBoolean("HKShop_Member_login", false))) {
                                                        iv.setImageResource(tabIconsLoggedIn[i]);
                                                    } else {
                                                        Bitmap icon = BitmapFactory.decodeResource(getResources(), tabIconsLoggedOut[i]);
                                                        iv.setImageBitmap(AppUtils.tintBitmap(icon, Color.parseColor(App.themeConfig.getColorHex("Font_Navi_List"))));
                                                    }
                                                }
                                            }
                                            break;
                                        default:
                                            for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
                                                TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(ViewIds.title);
                                                ImageView iv = (ImageView) tabHost.getTabWidget().getChildAt(i).findViewById(ViewIds.icon);

                                                ThemeConfig theme = App.themeConfig;
                                                if (i == position) {
                                                    tv.setTextColor(theme.getColor("Font_Navi_Name"));
                                                    iv.setImageBitmap(AppUtils.tintBitmap(((TabItem) tabAdapter.getItem(i)).icon, Color.parseColor(App.themeConfig.getColorHex("Font_Navi_Name"))));
                                                    if (drawerLayout != null)
                                                        drawerLayout.setSelection(i, false);
                                                } else {
                                                    tv.setTextColor(theme.getColor("Font_Navi_List"));
                                                    iv.setImageBitmap(AppUtils.tintBitmap(((TabItem) tabAdapter.getItem(i)).icon, Color.parseColor(App.themeConfig.getColorHex("Font_Navi_List"))));
                                                }
                                            }
                                    }

                                    // Page 4 is treated as the "more" page in the tab layout and
                                    // owns no talk index. Every other page makes its position the
                                    // talk tab index.
                                    if (position != 4) {
                                        talkTabIndex = position;
                                    } else talkTabIndex = -1;
                                }
                                break;
                        }

                        invalidateOptionsMenu();

                        // Hiding needs both a focused view and its window token. HIDE_NOT_ALWAYS
                        // leaves a keyboard that the user opened explicitly.
                        if (currentActivity != null && currentActivity.getCurrentFocus() != null) {
                            if (currentActivity.getCurrentFocus().getWindowToken() != null) {
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                        }
                    }
                });

                AppUtils.log(tag, "StatusBarColor");
                // On API 21 and later the status bar takes a darkened Header colour. Earlier
                // versions only clear translucency on the builder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    int colour = Color.parseColor(App.themeConfig.getColorHex("Header"));
                    getWindow().setStatusBarColor(AppUtils.darkenColor(colour));
                } else {
                    if (drawerBuilder != null) {
                        drawerBuilder.withTranslucentStatusBar(false);
                    }
                }

                pageTracker = new PageTracker(this, "main", App.themeConfig);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            finish();
        }

        AppUtils.log(tag, "onCreate End");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.main_single_icon, menu);

        AppUtils.log("onCreateOptionsMenu", "onCreateOptionsMenu");

        if (talkIconData == null) {
            menu.findItem(ViewIds.talk).setVisible(false);
        } else {
            // A talk session is fetched in the background while the device is online, no
            // session exists yet and no earlier fetch is still pending or running.
            if (App.talkSession == null) {
                if (AppUtils.isNetworkAvailable(this)) {
                    if (talkTask == null || talkTask.getStatus() == AsyncTask.Status.FINISHED) {
                        talkTask = new TalkTask(this, this, AppUtils.getUserId(this), App.talkTabName);
                        talkTask.execute();
                    }
                }
            }

            menu.findItem(ViewIds.talk).setVisible(true);

            switch (appConfig.getLayoutCode()) {
                case layoutCodeZero:
                    // In the drawer layout, pages other than the talk page show the talk icon. On
                    // the talk page the info icon calls showInfo on that page, which must be a
                    // CameraFragment obtained through DrawerPagerAdapter.getItem.
                    if (App.talkIcon_UniNum == -1 || viewPager.getCurrentItem() != App.talkIcon_UniNum) {
                        menu.findItem(ViewIds.talk).setIcon(AppUtils.getScaledBitmapDrawable(getResources(), talkIcon, 1.8f, 1.8f));
                        menu.findItem(ViewIds.talk).setOnMenuItemClickListener(
                                new MenuItem.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        AppUtils.log("menu talk", "clicked");
                                        openTalk();
                                        return true;
                                    }
                                }
                        );
                    } else {
                        menu.findItem(ViewIds.talk).setIcon(AppUtils.getScaledDrawable(getResources(), DrawableIds.info, .6f, .6f));
                        menu.findItem(ViewIds.talk).setOnMenuItemClickListener(
                                new MenuItem.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        AppUtils.log("menu talk", "clicked");
                                        if (viewPager.getCurrentItem() == App.talkIcon_UniNum) {
                                            ((CameraFragment) ((DrawerPagerAdapter) viewPager.getAdapter()).getItem(viewPager.getCurrentItem())).showInfo(MainActivity.this, App.talkIcon_UniNum);
                                        }
                                        return true;
                                    }
                                }
                        );
                    }
                    break;
                case layoutCodeOne:
                    AppUtils.log("App.talkIcon_UniNum, position", App.talkIcon_UniNum + " " + talkTabIndex);
                    // Worked cases for the tab layout. With the talk item at index 6 of eight
                    // items it sits behind "more". After showFragment(false, …, 6), talkTabIndex
                    // is 6 while the pager shows 4, so the inner branch shows info and its click
                    // opens showInfoDialog. With the talk item at 2 and page 2 shown, the outer
                    // test fails and the last branch asks the CameraFragment at page 2.
                    if (App.talkIcon_UniNum == -1 || viewPager.getCurrentItem() != App.talkIcon_UniNum || viewPager.getCurrentItem() == 4) {
                        if (App.talkIcon_UniNum != -1 && talkTabIndex == App.talkIcon_UniNum && viewPager.getCurrentItem() == 4) {
                            menu.findItem(ViewIds.talk).setIcon(AppUtils.getScaledDrawable(getResources(), DrawableIds.info, .6f, .6f));
                            menu.findItem(ViewIds.talk).setOnMenuItemClickListener(
                                    new MenuItem.OnMenuItemClickListener() {
                                        @Override
                                        public boolean onMenuItemClick(MenuItem item) {
                                            AppUtils.log("menu talk", "clicked");
                                            if (talkTabIndex > 4) {
                                                AppUtils.log("position", "" + talkTabIndex);
                                                AppUtils.log("check", "true");
                                                showInfoDialog(MainActivity.this, App.talkIcon_UniNum);
                                            } else
                                                ((CameraFragment) listPagerAdapter.getItem(talkTabIndex)).showInfo(MainActivity.this, App.talkIcon_UniNum);

                                            return true;
                                        }
                                    }
                            );
                        } else {
                            menu.findItem(ViewIds.talk).setIcon(AppUtils.getScaledBitmapDrawable(getResources(), talkIcon, 1.8f, 1.8f));
                            menu.findItem(ViewIds.talk).setOnMenuItemClickListener(
                                    new MenuItem.OnMenuItemClickListener() {
                                        @Override
                                        public boolean onMenuItemClick(MenuItem item) {
                                            AppUtils.log("menu talk", "clicked");
                                            openTalk();
                                            return true;
                                        }
                                    }
                            );
                        }
                    } else {
                        menu.findItem(ViewIds.talk).setIcon(AppUtils.getScaledDrawable(getResources(), DrawableIds.info, .6f, .6f));
                        menu.findItem(ViewIds.talk).setOnMenuItemClickListener(
                                new MenuItem.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        AppUtils.log("menu talk", "clicked");
                                        if (talkTabIndex > 4) {
                                            AppUtils.log("position", "" + talkTabIndex);
                                            AppUtils.log("check", "true");
                                            showInfoDialog(MainActivity.this, App.talkIcon_UniNum);
                                        } else
                                            ((CameraFragment) listPagerAdapter.getItem(viewPager.getCurrentItem())).showInfo(MainActivity.this, App.talkIcon_UniNum);

                                        return true;
                                    }
                                }
                        );
                    }
                    break;
            }
        }

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.log(tag, "onDestroy");
        AppUtils.cleanup();
        if (notificationReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
        }
        if (talkTask != null) {
            talkTask.cancel(true);
            talkTask = null;
        }
        System.gc();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        if (drawerLayout != null) {
            outState = drawerLayout.saveInstanceState(outState);
        }

        if (pendingState != null) {
            // throw null raises a NullPointerException, so any non-null pendingState stops the
            // save at this point.
            throw null;
        }

        if (tabHost != null) {
            outState.putInt("Tab", tabHost.getCurrentTab());
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The receiver is registered on every start and unregistered on every stop. The static
        // field holds the receiver created by the latest onCreate.
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, new IntentFilter(NotificationReceiver.ACTION_NOTIFICATION));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so notifications reach the receiver only while
        // the activity is started.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
    }

    @Override
    public void onReload(Object result) {
        if (App.isReady() && result != null) {
            AppUtils.log("App.talkIcon_UniNum", App.talkIcon_UniNum + " " + App.navigation.getPage(App.talkIcon_UniNum) + " " + App.pageInfo.getDescription(App.navigation.getPage(App.talkIcon_UniNum)));
            String description = App.newsConfig.localize(AppUtils.getLanguage(prefs), App.pageInfo.getDescription(App.navigation.getPage(App.talkIcon_UniNum)));
            double screenWidth = prefs.getInt("screenWidth", 720);
            App.talkInfo = new TalkInfo(this, App.clientId, App.clientKey, description, (int) (screenWidth * 0.48));
            App.talkFragment = new TalkFragment();
        }
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return super.onRetainCustomNonConfigurationInstance();
    }

    /**
     * Shows a plain AlertDialog titled "Info" with the localized description of the page at the
     * given navigation position. The local prefs comes from the given activity under the same
     * preference name, and it shadows the field.
     */
    public void showInfoDialog(Activity activity, int position) {
        SharedPreferences prefs = activity.getSharedPreferences(activity.getString(StringIds.KEY), 0);

        String description = App.pageInfo.getDescription(App.navigation.getPage(position));
        String message = App.newsConfig.localize(AppUtils.getLanguage(prefs), description);

        new AlertDialog.Builder(activity).setTitle("Info").setMessage(message).show();
    }
}
