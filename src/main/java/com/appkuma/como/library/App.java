/*
 * Holds the running app's process-wide state as static fields that other classes read and write
 * directly. onCreate runs once per process before any activity: it publishes the application
 * context to AppUtils, records the package name as appId, initializes Firebase, and builds the
 * shared Picasso image loader and NewsHolder. The config, talk, push and cart fields start empty
 * or at their initial values and stay that way until other code assigns them. isReady lets callers
 * check whether onCreate has finished its setup.
 */
package com.appkuma.como.library;

import android.app.Application;
import android.graphics.Typeface;

import com.google.firebase.FirebaseApp;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

import unnamed.AppInfo;
import unnamed.AppUtils;
import unnamed.CategoryRepository;
import unnamed.IconConfig;
import unnamed.NavigationConfig;
import unnamed.NewsConfig;
import unnamed.NewsHolder;
import unnamed.RouteProvider;
import unnamed.TalkFragment;
import unnamed.TalkInfo;
import unnamed.TalkLoader;
import unnamed.ThemeConfig;

/** The application: global state of the running app, filled from the config by MainActivity. */
public class App extends Application {
    /**
     * AppUtils.clearSession writes FB_NoToken under the prefs key "FB_Login" when a member signs
     * out.
     */
    public static final String FB_NoToken = "FB_NoToken";
    public static final String FB_HasToken = "FB_HasToken";

    public static String appId;
    public static String appName;
    public static String clientId;
    public static String clientKey;
    public static JSONObject configSource;
    public static ThemeConfig themeConfig;
    public static NewsConfig newsConfig;
    public static CategoryRepository pageInfo;
    public static NavigationConfig navigation;
    public static RouteProvider functions;
    public static IconConfig icons;
    public static AppInfo moduleConfig;
    public static int adminMode;
    public static Typeface contentTypeface;

    /**
     * AppUtils.cleanup sets these four talk fields back to null together when the main screen is
     * left.
     */
    public static TalkLoader talkLoader;
    public static Object talkSession;
    public static TalkInfo talkInfo;
    public static TalkFragment talkFragment;
    public static String talkTabName;
    public static String talkTitle;
    public static int talkIcon_UniNum = -1;
    public static String pushMessage;
    public static String pushExtra;

    public static int cartCount;
    public static String cartTitle;
    public static String cartPage;

    public static Picasso imageLoader;
    public static NewsHolder newsHolder;

    @Override
    public void onCreate() {
        super.onCreate();
        // The context is assigned before anything else, so AppUtils helpers that read appContext,
        // such as getCameraImageFile, work once onCreate has started.
        AppUtils.appContext = this;
        appId = getPackageName();
        FirebaseApp.initializeApp(this);
        imageLoader = new Picasso.Builder(this).build();
        newsHolder = new NewsHolder();
    }

    /**
     * newsHolder is assigned last in onCreate, so a non-null value means the steps before it have
     * already run.
     */
    public static boolean isReady() {
        return newsHolder != null;
    }
}
