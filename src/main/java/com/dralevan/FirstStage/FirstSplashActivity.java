/*
 * Runs the app's launch sequence. onCreate may first ask for camera permission, then startupFlow
 * saves the screen size, reports the install once in the background, seeds or reloads settings in
 * the shared preferences, and picks either a login form (showLoginScreen) or an animated splash
 * that starts a ReadConfigTask (showSplashScreen). Most choices branch on the running package
 * name, so one class serves several app builds. showSplash, as a SplashListener callback, plays
 * configured splash images through the image target classes, and each path ends in
 * showFacebookDialog. That method either shows a web page in a dialog that hands Facebook OAuth
 * links to loginWithFacebook, or calls the listener's onFinished at once. Background tasks and the
 * dialog are kept in fields so the back, resume and destroy handlers can cancel, dismiss or
 * recreate.
 */
package com.dralevan.FirstStage;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appkuma.como.library.App;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;

import info.hoang8f.widget.FButton;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ReaderUtils;
import unnamed.FacebookCallback;
import unnamed.FacebookException;
import unnamed.SplashListener;
import unnamed.LoginTask;
import androidx.core.content.ContextCompat;
import unnamed.LoginManager;
import unnamed.GraphRequest;
import unnamed.LoginResult;
import cn.pedant.SweetAlert.SweetAlertDialog;
import unnamed.GraphResponse;
import unnamed.ColorIds;
import unnamed.DrawableIds;
import unnamed.ViewIds;
import unnamed.ReadConfigTask;
import unnamed.LayoutIds;
import unnamed.AccessToken;
import androidx.core.app.ActivityCompat;
import unnamed.ViewClickListener;
import unnamed.MipmapIds;
import unnamed.StringIds;
import unnamed.StyleIds;
import unnamed.NoConnectionDialog;
import unnamed.CallbackManager;
import unnamed.PushRegistration;
import unnamed.AppUtils;

public class FirstSplashActivity extends Activity implements SplashListener {
    /**
     * Created by loginWithFacebook. While it is non-null, onActivityResult forwards every result
     * to it, which is how a login result reaches the callback registered on it.
     */
    public CallbackManager callbackManager;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Web dialog shown by showFacebookDialog for one package only. It is kept so the close button
     * and onDestroy can dismiss it.
     */
    public Dialog webDialog;
    /**
     * Shared editor. startupFlow and onCreate's permission path reassign it, and the background
     * install-report thread also writes through it.
     */
    public SharedPreferences.Editor prefsEditor;
    /**
     * Preferences file named by StringIds.KEY, opened in onCreate before startupFlow runs. It
     * holds the screen size, first-run flags, API URLs and saved login fields that are read
     * elsewhere in this class.
     */
    public SharedPreferences prefs;
    /**
     * Login request started by the submit button on the login form; onDestroy cancels and clears
     * it.
     */
    public LoginTask loginTask;
    /**
     * Started by showSplashScreen after its delay. cancelConfigTask cancels it and sets it to
     * null, and onResume recreates the activity if it finds a cancelled task still stored here.
     */
    public ReadConfigTask configTask;
    public EditText loginEdit;
    public EditText passwordEdit;
    /**
     * Set only by showSplashScreen. showSplash and the image target classes use it, through
     * getSplashImage, as the view that fades between images, so they need showSplashScreen to have
     * set the layout first.
     */
    public ImageView splashImage;

    /**
     * Request codes: 999 ties the camera permission request to onRequestPermissionsResult, and 888
     * ties the app settings screen to onActivityResult, which recreates the activity.
     */
    public final int PERMISSION_REQUEST_CAMERA = 999;
    public final int ACTIVITY_REQUEST_SETTINGS = 888;

    public String TAG = this.getClass().getSimpleName();

    /**
     * Static accessor the target and runnable classes use to reach the splash view of the activity
     * they were built with.
     */
    public static ImageView getSplashImage(FirstSplashActivity activity) {
        return activity.splashImage;
    }

    /**
     * Chooses a splash sequence from the two values. With both set, firstImage is shown first,
     * then LoginImageTarget loads splash after it, and showFacebookDialog follows. With only
     * splash set and not equal to APP_SPLASH, splash goes into a SplashImageTarget, which then
     * calls showFacebookDialog. With splash equal to APP_SPLASH and no firstImage, the bundled
     * splash drawable fades in and the dialog step follows. With splash null, that happens only if
     * a drawable named splash exists; otherwise the dialog step runs at once.
     */
    @Override
    public void showSplash(SplashListener listener, String splash, String firstImage) {
        if (splash != null && firstImage != null) {
            LoginImageTarget target = new LoginImageTarget(this, listener, splash);
            // Picasso holds targets only weakly, so the target is kept in the view's tag to stay
            // reachable until its callback fires.
            splashImage.setTag(target);
            // Images larger than the screen are scaled down to screen size and centre-cropped;
            // onlyScaleDown leaves smaller images unenlarged.
            App.imageLoader.load(firstImage).noFade().resize(AppUtils.getScreenWidth(this),
                    AppUtils.getScreenHeight(this)).centerCrop().onlyScaleDown().into(target);
        } else if (splash == null || !splash.equals("APP_SPLASH")) {
            if (splash != null) {
                SplashImageTarget target = new SplashImageTarget(this, listener);
                splashImage.setTag(target);
                App.imageLoader.load(splash).noFade().resize(AppUtils.getScreenWidth(this),
                        AppUtils.getScreenHeight(this)).centerCrop().onlyScaleDown().into(target);
            } else if (this.getResources().getIdentifier("splash", "drawable", this.getPackageName()) != 0) {
                // Reached only when getIdentifier returned a non-zero id, meaning a drawable named
                // splash exists.
                splashImage.setImageResource(DrawableIds.splash);
                ObjectAnimator objectAnim = ObjectAnimator.ofFloat(splashImage, View.ALPHA, 0.0f, 1.0f);
                objectAnim.setDuration(500);
                objectAnim.start();

                // The dialog step waits 1000 ms, so the 500 ms fade-in finishes and the image
                // stays fully visible for another half second.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showFacebookDialog(listener);
                    }
                }, 1000);
            } else {
                // No splash image to show, so the dialog step runs immediately.
                showFacebookDialog(listener);
            }
        } else {
            // APP_SPLASH without firstImage uses the same 500 ms fade-in and 1000 ms delay as the
            // bundled-drawable case.
            splashImage.setImageResource(DrawableIds.splash);
            ObjectAnimator objectAnim = ObjectAnimator.ofFloat(splashImage, View.ALPHA, 0.0f, 1.0f);
            objectAnim.setDuration(500);
            objectAnim.start();

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showFacebookDialog(listener);
                }
            }, 1000);
        }
    }


    /**
     * Final step of every splash path. For one package it shows a large web dialog. For all other
     * packages it calls listener.onFinished straight away. In the dialog case, onFinished is
     * reached only from the close button.
     */
    public void showFacebookDialog(final SplashListener listener) {
        AppUtils.log("ReadConfigTaskActivity", "ReadConfigTaskActivity");
        switch (AppUtils.getPackageName(this)) {

            case "com.appkuma.grocerystore.happinessmarthk.v1":

                webDialog = new Dialog(this, StyleIds.Theme_Dialog);
                webDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                webDialog.setContentView(LayoutIds.webview_with_close_button);

                // Neither outside touches nor back close the dialog, so the close button is the
                // only way to reach listener.onFinished.
                webDialog.setCanceledOnTouchOutside(false);
                webDialog.setCancelable(false);
                if (null != webDialog.getWindow()) {
                    // Width is 95% of the screen width, and height keeps a 9:15.2 ratio to that
                    // width. On a 1080 px wide screen this gives 1026 x 1732 (1026 x 15.2 / 9 =
                    // 1732.8, truncated). Screen height is not consulted.
                    webDialog.getWindow().setLayout((int) (AppUtils.getScreenWidth(FirstSplashActivity.this) * 0.95), (int) (AppUtils.getScreenWidth(FirstSplashActivity.this) * 0.95 * 15.2 / 9));
                }

                // Showing a dialog on a finishing activity fails for lack of a valid window, so
                // both the dialog and the web view set-up are skipped in that case.
                if (!isFinishing()) {
                    webDialog.show();

                    WebView webView = (WebView) webDialog.findViewById(ViewIds.webview_popup);
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            AppUtils.log("onPageStarted", url);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            AppUtils.log("shouldOverrideUrlLoading", url);
                            // A Facebook OAuth dialog URL is not loaded in the page. It is
                            // replaced by the native login in loginWithFacebook, and returning
                            // true tells the WebView the load was handled.
                            if (url.contains("https://www.facebook.com/") && url.contains("/dialog/oauth")) {
                                loginWithFacebook(listener, view);
                                return true;
                            }
                            // Any other URL loads inside the WebView itself.
                            return false;
                        }
                    });
                    webView.setWebChromeClient(new WebChromeClient());

                    webView.getSettings().setDomStorageEnabled(true);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    webView.getSettings().setSupportMultipleWindows(true);
                    webView.getSettings().setLoadWithOverviewMode(false);
                    webView.getSettings().setUseWideViewPort(false);
                    webView.getSettings().setPluginState(WebSettings.PluginState.ON);
                    webView.setVerticalScrollBarEnabled(true);
                    webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
                    webView.setScrollbarFadingEnabled(true);
                    // Uses a hardware layer on API 21 and later and a software layer on older
                    // versions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    } else {
                        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    }
                    webView.getSettings().setPluginState(WebSettings.PluginState.ON);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    // happiness_URL is also the base from which loginWithFacebook builds its POST
                    // URL.
                    webView.loadUrl(getString(StringIds.happiness_URL));


                    final ImageView closeBtn = (ImageView) webDialog.findViewById(ViewIds.imageView_close_button);
                    // SRC_IN keeps the icon's shape and replaces its colour with dark gray.
                    closeBtn.setColorFilter(ContextCompat.getColor(this, ColorIds.gray_dark), android.graphics.PorterDuff.Mode.SRC_IN);
                    final Activity activity = this;
                    closeBtn.setOnClickListener(new ViewClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            if (activity == null) {
                                return;
                            }
                            // The dialog is dismissed before the listener is notified, so the next
                            // step starts with the dialog gone.
                            if (webDialog != null) {
                                webDialog.dismiss();
                            }
                            if (listener != null) {
                                listener.onFinished();
                            }
                        }
                    });


                }
                break;
            // Packages without the web dialog finish the splash step at once; a null listener
            // means nothing follows.
            default:
                if (listener != null) {
                    listener.onFinished();
                }
        }
    }

    /**
     * Does nothing, so any step that reports back with this activity as its listener ends here.
     */
    @Override
    public void onFinished() {

    }

    /**
     * Cancels the config task, if any, and drops the reference. Repeat calls then do nothing, and
     * onResume does not treat the task as cancelled.
     */
    public final void cancelConfigTask() {
        if (configTask != null) {
            configTask.cancel(true);
            configTask = null;
        }
    }

    /**
     * Passes every result to callbackManager while it exists, so the login started in
     * loginWithFacebook can report back. A return from the app settings screen recreates the
     * activity so startupFlow checks the camera permission again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (callbackManager != null)
            callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ACTIVITY_REQUEST_SETTINGS) {
            recreate();
        }

    }

    @Override
    public void onBackPressed() {
        // The config task is stopped before the activity leaves; System.gc only requests a
        // collection.
        cancelConfigTask();
        super.onBackPressed();
        System.gc();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When this activity is not the root of its task, as when launched into a task that
        // already has activities, it finishes at once and runs none of the startup.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        // Shows a short toast whenever the API URL contains the digit 9.
        if (AppUtils.API_URL.contains("9"))
            Toast.makeText(this, "API9 Testing", Toast.LENGTH_SHORT).show();

        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Must be opened before startupFlow or the permission callback runs, because both read
        // prefs.
        prefs = getSharedPreferences(getString(StringIds.KEY), Context.MODE_PRIVATE);

        switch (AppUtils.getPackageName(this)) {
            case "com.appkuma.retailcompany.hkshopcom":
                switch (AppUtils.getPackageName(this)) {
                    case "com.appkuma.retailcompany.hkshopcom":
                        // On the first launch of the RETAIL_API_URL package without camera
                        // permission, this asks for it, clears HKfirstTimeOperation so the request
                        // happens only once, and returns; onRequestPermissionsResult continues
                        // from there. Later launches go to startupFlow, which handles a missing
                        // permission itself.
                        if (prefs.getBoolean("HKfirstTimeOperation", true) && ContextCompat.checkSelfPermission(FirstSplashActivity.this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(this,
                                    new String[]{android.Manifest.permission.CAMERA},
                                    PERMISSION_REQUEST_CAMERA);
                            prefsEditor = prefs.edit();
                            prefsEditor.putBoolean("HKfirstTimeOperation", false);
                            prefsEditor.commit();
                            return;
                        }
                        break;
                }
                break;

        }
        // All other packages, and the cases with permission granted or already asked for, continue
        // here.
        startupFlow();

    }


    @Override
    public void onDestroy() {
        // Dismissing the dialog here keeps it from outliving the activity's window, and both
        // background tasks are cancelled and cleared.
        if (webDialog != null) {
            webDialog.dismiss();
        }
        cancelConfigTask();
        if (loginTask != null) {
            loginTask.cancel(true);
            loginTask = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only the camera request code is handled. If granted, startupFlow runs. If denied or
        // dismissed (the result arrays are then empty), a toast is shown and the activity is
        // recreated, so startupFlow runs again and decides between the settings prompt and a new
        // request.
        switch (requestCode) {
            case PERMISSION_REQUEST_CAMERA:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)  {
                    startupFlow();
                } else {
                    Toast.makeText(this, "Please switch on Camera Permission to use QR Code Scanner", Toast.LENGTH_SHORT).show();
                    recreate();
                }
                break;
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // Recreates the activity only when a cancelled task is still stored. cancelConfigTask
        // clears the field, so cancellations made through it never trigger this.
        if (configTask != null && configTask.isCancelled()) {
            recreate();
        }
    }

    /**
     * Starts a native Facebook login asking only for public_profile and registers a callback on a
     * fresh callbackManager, which onActivityResult feeds. On success it asks the Graph me
     * endpoint for id, name, email, gender and birthday, then POSTs the id and current access
     * token to the given web view. Cancel and error do nothing, leaving the web dialog as it was.
     */
    public void loginWithFacebook(final SplashListener listener, final WebView webView) {
        try {
            callbackManager = CallbackManager.Factory.create();
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile"));
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    GraphRequest request = GraphRequest.newMeRequest(
                            loginResult.getAccessToken(),
                            new GraphRequest.GraphJSONObjectCallback() {
                                @Override
                                public void onCompleted(JSONObject object, GraphResponse response) {
                                    try {

                                        // The body is the raw form string
                                        // fbId=<id>&fbToken=<token>, for example
                                        // fbId=123&fbToken=abc.
                                        String content = "fbId=" + response.getJSONObject().getString("id") + "&fbToken=" + AccessToken.getCurrentAccessToken().getToken();
                                        // Keeps everything in happiness_URL before the first
                                        // index.php?route= and appends that marker plus the
                                        // happiness_URL_POST route. For X/index.php?route=a with
                                        // POST route b, the result is X/index.php?route=b. If the
                                        // marker is absent, split returns the whole string and the
                                        // marker and route are appended to it.
                                        String url = getString(StringIds.happiness_URL).split("index.php\\?route=")[0] + "index.php?route=" + getString(StringIds.happiness_URL_POST);

                                        webView.postUrl(url, content.getBytes());

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                    Bundle parameters = new Bundle();
                    // Fields asked of the me request; only id is used afterwards.
                    parameters.putString("fields", "id,name,email,gender, birthday");
                    request.setParameters(parameters);
                    request.executeAsync();
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onError(FacebookException exception) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Runs after onCreate, either directly or once camera permission is granted. The order
     * matters. The screen size is saved first because showLoginScreen sizes its views from it.
     * Preferences are seeded or refreshed before apiUrl is chosen, and only then is the screen
     * picked.
     */
    public final void startupFlow() {
        prefsEditor = prefs.edit();
        Display display = getWindowManager().getDefaultDisplay();
        final Point size = new Point();
        display.getSize(size);
        // Stored in pixels. showLoginScreen falls back to 720 x 1280 when these keys are missing.
        prefsEditor.putInt("screenWidth", size.x);
        prefsEditor.putInt("screenHeight", size.y);
        prefsEditor.commit();

        // Set in both branches below: from the package defaults on first run, or from apiUrlInUse
        // later.
        String apiUrl = "";
        // report the installation once, except for the builder manager apps
        switch (AppUtils.getPackageName(this)) {
            case "com.appone.mobilebuilder.manager":
            case "com.appkuma.appbuilder.manager":
            case "com.appkuma.demo.appbuilder":
                break;

            default:
                // The install is reported until the server once answers exactly 1. Any other
                // answer, or an I/O error, leaves androidInstall false, so the next start tries
                // again.
                if (!prefs.getBoolean("androidInstall", false)) {

                    // The request runs on its own thread because Android forbids network access on
                    // the main thread. startupFlow carries on without waiting for it.
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.log(TAG, "androidInstall");
                            String api_url = "";

                            // Same package-to-API mapping as the first-run branch below.
                            switch (AppUtils.getPackageName(FirstSplashActivity.this)) {
                                case "com.appkuma.retailcompany.hkshopcom":
                                    api_url = AppUtils.RETAIL_API_URL;
                                    break;
                                case "com.appkuma.sports.reformabit":
                                    api_url = AppUtils.SPORTS_API_URL;
                                    break;
                                default:
                                    api_url = AppUtils.API_URL;
                                    break;
                            }


                            // Fills the two placeholders literally. For package p and device id d,
                            // the query becomes ?action=androidInstall&appId=p&uuid=d.
                            final String url = (api_url + "?action=androidInstall&appId=:app_id&uuid=:device_uuid").replace(":device_uuid", AppUtils.getDeviceUuid(FirstSplashActivity.this)).replace(":app_id", AppUtils.getPackageName(FirstSplashActivity.this));
                            AppUtils.log("androidInstall", url);
                            InputStream jsonInputStream = null;
                            try {
                                URL jsonURL = new URL(url);
                                jsonInputStream = jsonURL.openStream();
                                BufferedReader rd = new BufferedReader(new InputStreamReader(jsonInputStream, Charset.forName("UTF-8")));
                                String jsonText = ReaderUtils.readAll(rd);
                                AppUtils.log("jsonText", "jsonText");
                                // Only a body exactly equal to 1 counts as done.
                                if ("1".equals(jsonText)) {
                                    AppUtils.log(TAG, "androidInstall_done");
                                    prefsEditor.putBoolean("androidInstall", true);
                                    prefsEditor.commit();
                                } else {
                                    AppUtils.log(TAG, "androidInstall_NOT done");
                                    prefsEditor.putBoolean("androidInstall", false);
                                    prefsEditor.commit();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                prefsEditor.putBoolean("androidInstall", false);
                                prefsEditor.commit();
                                // Network failures also log a SELECT_CONTENT analytics event with
                                // Status false and the request URL.
                                Bundle bundle = new Bundle();
                                bundle.putString("Action", "androidInstall");
                                bundle.putString("Content", url);
                                bundle.putBoolean("Status", false);
                                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                            } finally {
                                // The stream is closed whether or not the read succeeded; a
                                // failure to close is ignored.
                                try {
                                    if (jsonInputStream != null) jsonInputStream.close();
                                } catch (IOException ignored) {
                                }
                            }
                        }
                    });
                    thread.start();

                }
                break;
        }
        // Stays 0 if the package lookup fails, and the later-run branch treats 0 as a reason to
        // reset version.
        int versionCode = 0;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        // The first run seeds defaults: notifications on, language set to first, version set to 0,
        // the package's API URL under both apiUrl and apiUrlInUse, the current versionCode,
        // FB_Login set to App.FB_NoToken, and two flags set to false.
        if (prefs.getBoolean("firstTimeOperation", true)) {
            AppUtils.log(TAG, "firstTimeOperation");

            prefsEditor.putBoolean("firstTimeOperation", false);
            prefsEditor.putBoolean("notification", true);
            prefsEditor.putString("language", "first");


            prefsEditor.putString("version", "0");
            switch (AppUtils.getPackageName(this)) {
                case "com.appkuma.retailcompany.hkshopcom":
                    prefsEditor.putString("apiUrl", AppUtils.RETAIL_API_URL);
                    prefsEditor.putString("apiUrlInUse", AppUtils.RETAIL_API_URL);
                    apiUrl = AppUtils.RETAIL_API_URL;
                    break;

                case "com.appkuma.sports.reformabit":
                    prefsEditor.putString("apiUrl", AppUtils.SPORTS_API_URL);
                    prefsEditor.putString("apiUrlInUse", AppUtils.SPORTS_API_URL);
                    apiUrl = AppUtils.SPORTS_API_URL;
                    break;
                default:
                    prefsEditor.putString("apiUrl", AppUtils.API_URL);
                    prefsEditor.putString("apiUrlInUse", AppUtils.API_URL);
                    apiUrl = AppUtils.API_URL;
                    break;
            }
            // Saves the installed versionCode as the baseline for the update check in the
            // later-run branch.
            prefsEditor.putInt("versionCode", versionCode);

            prefsEditor.putString("FB_Login", App.FB_NoToken);
            prefsEditor.putBoolean("Fb_plus_Member_login", false);
            prefsEditor.putBoolean("APP_Have_Talk", false);

            prefsEditor.commit();
        } else {
            AppUtils.log(TAG, "AfterFirstTimeOperation");
            // An upgrade or a failed lookup resets version to 0. A stored code of 12 with 13
            // installed triggers it; equal codes do not.
            if (prefs.getInt("versionCode", 0) < versionCode || versionCode == 0) {
                prefsEditor.putString("version", "0");
                prefsEditor.commit();
            }
            // Push registration is retried on each start until FM_register is true. A stored
            // registration_id is preferred over the current Firebase instance token.
            if (!prefs.getBoolean("FM_register", false)) {
                String refreshedToken = prefs.getString("registration_id", null);
                if (refreshedToken != null) {
                    PushRegistration.register(getApplication(), refreshedToken);
                } else {
                    PushRegistration.register(getApplication(), FirebaseInstanceId.getInstance().getToken());
                }
            }

            // Later runs use the stored apiUrlInUse, falling back to the package's built-in URL
            // when the key is missing.
            switch (AppUtils.getPackageName(this)) {
                case "com.appkuma.retailcompany.hkshopcom":
                    apiUrl = prefs.getString("apiUrlInUse", AppUtils.RETAIL_API_URL);
                    break;

                case "com.appkuma.sports.reformabit":
                    apiUrl = prefs.getString("apiUrlInUse", AppUtils.SPORTS_API_URL);
                    break;
                default:
                    apiUrl = prefs.getString("apiUrlInUse", AppUtils.API_URL);
                    break;
            }

        }
        // The three manager packages get the login form, always against API_URL rather than the
        // stored apiUrl. The RETAIL_API_URL package must hold camera permission before its splash.
        // All other packages go straight to the splash.
        switch (AppUtils.getPackageName(this)) {
            case "com.appkuma.appbuilder.manager":
            case "com.appkuma.demo.appbuilder":
            case "com.appone.mobilebuilder.manager":
                showLoginScreen(AppUtils.API_URL);
                break;
            case "com.appkuma.retailcompany.hkshopcom":

                switch (AppUtils.getPackageName(this)) {
                    case "com.appkuma.retailcompany.hkshopcom":
                        // Without camera permission the splash is not shown. When the system would
                        // show no rationale (never asked, or denied with do-not-ask-again), a
                        // warning dialog offers the app's settings page. Otherwise the permission
                        // is requested again, and onRequestPermissionsResult continues.
                        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA)) {
                                AppUtils.log("no permission", "true");
                                AppUtils.log("no permission", "show explanation");
                                new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                                        .setTitleText("Warning")
                                        .setContentText("Please switch on Camera Permission to use QR Code Scanner")
                                        .setCancelText("No")
                                        .setConfirmText("Yes")
                                        .showCancelButton(true)
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                sDialog.cancel();
                                                Intent i = new Intent(
                                                        android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                i.setData(Uri.fromParts("package",
                                                        FirstSplashActivity.this.getPackageName(), null));
                                                // Coming back from settings reaches
                                                // onActivityResult, which recreates the activity to
                                                // check again.
                                                startActivityForResult(i, ACTIVITY_REQUEST_SETTINGS);
                                            }
                                        })
                                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                sDialog.cancel();
                                                // Declining restarts the activity, which runs
                                                // startupFlow again and so repeats this check.
                                                recreate();
                                            }
                                        }).show();
                            } else {
                                ActivityCompat.requestPermissions(this,
                                        new String[]{android.Manifest.permission.CAMERA},
                                        PERMISSION_REQUEST_CAMERA);
                            }
                            // Stops here; the splash starts only after a later pass finds the
                            // permission granted.
                            return;
                        }
                }
                // permission already granted: continue with the splash screen

            default:
                showSplashScreen(apiUrl);
                break;
        }

    }

    /**
     * Shows the splash layout with the white_splash image fading in over 500 ms. After 1000 ms it
     * starts a ReadConfigTask for the package in DEFAULT_MODE, passing this activity in two
     * arguments. This method is what sets splashImage, which showSplash and the image targets rely
     * on.
     */
    public final void showSplashScreen(final String apiUrl) {
        setContentView(LayoutIds.splashscreen);
        splashImage = (ImageView) findViewById(ViewIds.splashscreen);

        splashImage.setImageResource(DrawableIds.white_splash);

        ObjectAnimator objectAnim = ObjectAnimator.ofFloat(splashImage, View.ALPHA, 0.0f, 1.0f);
        objectAnim.setDuration(500);
        objectAnim.start();

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A splash left or destroyed within the delay reads no config.
                if (isFinishing() || isDestroyed()) return;
                // Stored so that the back, resume and destroy handlers can find and cancel it.
                configTask = new ReadConfigTask(FirstSplashActivity.this, apiUrl, AppUtils.getPackageName(FirstSplashActivity.this), FirstSplashActivity.this, ReadConfigTask.DEFAULT_MODE);
                configTask.execute(new Void[]{null, null});
            }
        }, 1000);
    }


    /**
     * Builds the login form used by the manager packages. It sizes views from the stored screen
     * size and prefills saved credentials, and submitting starts a LoginTask against apiUrl.
     */
    public final void showLoginScreen(final String apiUrl) {

        // Keeps the soft keyboard hidden when the form first appears.
        getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(LayoutIds.loginsplashscreen);// set it before using findViewById


        //hide keyboard when touch somewhere else
        RelativeLayout relativeLayout = ((RelativeLayout) findViewById(ViewIds.RelativeLayout1));
        relativeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the background hides the keyboard. Returning false leaves the event
                // unconsumed, so other handling still runs.
                InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            }
        });
        ImageView logo = ((ImageView) findViewById(ViewIds.splashscreen));
        ViewGroup.MarginLayoutParams logoMargin = (ViewGroup.MarginLayoutParams) logo.getLayoutParams();
        // The logo's top margin is 18% of screen height and its height is 30% of screen width.
        // With the 720 x 1280 defaults that is 230 px (230.4 truncated) and 216 px.
        logoMargin.topMargin = (int) (0.18 * prefs.getInt("screenHeight", 1280));
        logoMargin.height = (int) (0.3 * prefs.getInt("screenWidth", 720));
        logo.requestLayout();

        // The two named cases share default here and in the switches below, so only the third
        // manager package gets a different logo, caption, hint and button colour.
        switch (AppUtils.getPackageName(this)) {
            case "com.appkuma.appbuilder.manager":
            case "com.appkuma.demo.appbuilder":
            default:
                logo.setImageResource(DrawableIds.login);
                break;
            case "com.appone.mobilebuilder.manager":
                logo.setImageResource(MipmapIds.icon);
                break;
        }

        // text at splashscreen
        TextView splashscreen_text = (TextView) findViewById(ViewIds.textViewsplash);
        switch (AppUtils.getPackageName(this)) {
            case "com.appkuma.appbuilder.manager":
            case "com.appkuma.demo.appbuilder":
            default:
                splashscreen_text.setText("");
                break;
            case "com.appone.mobilebuilder.manager":
                splashscreen_text.setText("Nimbus Console");
                break;
        }
        loginEdit = (EditText) findViewById(ViewIds.loginEdit);

        switch (AppUtils.getPackageName(this)) {
            case "com.appkuma.appbuilder.manager":
            case "com.appkuma.demo.appbuilder":
            default:
                loginEdit.setHint("e.g. login@cobalt.example");
                break;
            case "com.appone.mobilebuilder.manager":
                loginEdit.setHint("e.g. login@nimbus.example");
                break;
        }
        passwordEdit = (EditText) findViewById(ViewIds.passwordEdit);
        // Saved values are copied into the fields only when present; missing keys leave the fields
        // empty.
        if (prefs.getString("loginEdit", null) != null) {
            loginEdit.setText(prefs.getString("loginEdit", null));
        }
        if (prefs.getString("passwordEdit", null) != null) {
            passwordEdit.setText(prefs.getString("passwordEdit", null));
        }

        FButton button = (FButton) findViewById(ViewIds.splashSubmitButton);
        // The button is 3.5% of screen height by 16% of screen width. With the defaults that is 44
        // x 115 px (44.8 and 115.2 truncated).
        button.setHeight((int) (prefs.getInt("screenHeight", 1280) * 0.035));
        button.setWidth((int) (prefs.getInt("screenWidth", 720) * 0.16));
        button.setTextColor(Color.WHITE);
        switch (AppUtils.getPackageName(this)) {
            case "com.appone.mobilebuilder.manager":
                button.setButtonColor(Color.parseColor("#457E9E"));
                break;
            case "com.appkuma.appbuilder.manager":
            case "com.appkuma.demo.appbuilder":
            default:
                button.setButtonColor(Color.parseColor("#fde017"));
                break;

        }
        button.setShadowEnabled(true);
        button.setShadowHeight(2);
        button.setCornerRadius(12);
        button.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (AppUtils.isNetworkAvailable(FirstSplashActivity.this)) {
                    // matches("") is true only for an empty string, so input made only of spaces
                    // counts as filled in.
                    if (loginEdit.getText().toString().matches("") || passwordEdit.getText().toString().matches("")) {
                        Toast.makeText(FirstSplashActivity.this, "Please fill in account name and pw", Toast.LENGTH_SHORT).show();
                    } else {
                        // Each valid tap starts a new LoginTask and overwrites loginTask, so
                        // onDestroy cancels only the latest one.
                        loginTask = new LoginTask(FirstSplashActivity.this, loginEdit.getText().toString(), passwordEdit.getText().toString(), apiUrl);
                        loginTask.execute(new Void[]{null, null});
                    }
                } else {
                    // When offline, a tap shows the no-connection dialog instead of checking the
                    // fields.
                    NoConnectionDialog.show(FirstSplashActivity.this);
                }
            }
        });
        ViewGroup.MarginLayoutParams buttonMargin = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
        // The bottom margin is 10% of screen height, which is 128 px with the 1280 default.
        buttonMargin.bottomMargin = (int) (0.1 * prefs.getInt("screenHeight", 1280));
        button.requestLayout();
    }

}
