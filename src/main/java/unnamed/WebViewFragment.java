/*
 * Hosts a web page inside a fragment and connects it to native features: pull-to-refresh, back
 * navigation, image and camera uploads, a JavaScript bridge, and a Facebook login whose result is
 * posted back to the site. onCreateView builds and configures the WebView and its clients.
 * onActivityCreated, which runs after it, reads the app-wide configuration, builds the page URL
 * from navAction, the stored language and the optional admin token, and loads it. reloadUrl and
 * the login callback repeat the same URL construction. A file request from the page is held in
 * uploadMessageArray until the dialog, openCamera or onActivityResult answers it, and navAction
 * must be set through setNavParams or a restored bundle before onActivityCreated runs.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appkuma.como.library.App;
import com.dralevan.utility.firebase.MyFirebaseMessagingService;
import com.dralevan.utility.firebase.NotificationReceiver;

import java.io.File;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewFragment extends Fragment  implements SwipeRefreshLayout.OnRefreshListener, NavigationListener {
    /**
     * Starts at -1 until setPosition or a restored bundle sets it, and is saved under "mPos".
     */
    public int position;
    public SwipeRefreshLayout swipeRefreshLayout;
    public String webUrl;
    public WebView webView;
    public String appId;
    public ThemeConfig themeProvider;
    public NewsConfig urlBuilder;
    public RouteProvider routeProvider;
    /**
     * Single-URI upload callback, read and cleared only for pickRequestCode results.
     */
    public ValueCallback<Uri> uploadMessage;
    /**
     * The page's pending file callback from onShowFileChooser, kept until one of the answering
     * paths calls it and sets it back to null.
     */
    public ValueCallback<Uri[]> uploadMessageArray;
    /**
     * onActivityResult tells results apart by these four codes, so each must stay distinct.
     */
    public int pickRequestCode = 1;
    public int lollipopRequestCode = 2;
    public int fileChooserRequestCode = 100;
    public int thumbnailRequestCode = 4000;
    public SharedPreferences preferences;
    /**
     * Compared with AppConstants.ADMIN_MODE to decide whether the appId and token query is
     * appended to the page URL.
     */
    public int appAdminMode;
    public String navAction;
    public View rootView;
    public Handler handler;
    public String tag = "WebView";
    /**
     * Set by setUserVisibleHint and checked before toasts, so a page that is not showing stays
     * silent.
     */
    public boolean isVisibleToUser = false;
    /**
     * showFileChooserDialog matches the picked item by these strings: index 0 opens the image
     * chooser and index 1 the camera, so the two labels must differ.
     */
    public String[] fileChooserOptions = {"File Chooser 文件選擇器", "Take Picture 拍照"};
    /**
     * Created anew for each login attempt, and onActivityResult forwards every result to it once
     * it is non-null.
     */
    public CallbackManager callbackManager;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.log(tag, "onResume");
    }

    /**
     * -1 marks the position as not yet set.
     */
    public WebViewFragment() {
        this.position = -1;
    }

    /**
     * These keys must match the ones read back in onActivityCreated. webUrl is not saved because
     * it is rebuilt there.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("mPos", this.position);
        outState.putInt("appadminmode", this.appAdminMode);
        outState.putString("navAction", this.navAction);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.log(tag, "onCreateView");
        // Resize mode makes the keyboard shrink the page instead of covering its input fields.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // This preferences file later supplies the language, "admin_token" and "vendorID" used to
        // build and post URLs.
        preferences = getActivity().getSharedPreferences(getActivity().getString(StringIds.KEY), Activity.MODE_PRIVATE);
        rootView = inflater.inflate(LayoutIds.m_general_webview_with_refresh_no_toolbar, container, false);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(ViewIds.mPullRefreshView);
        // A pull gesture calls onRefresh on this fragment.
        swipeRefreshLayout.setOnRefreshListener(this);
        webView = (WebView) rootView.findViewById(ViewIds.webview);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Scripts can run and can open windows without a user gesture, which the bridge and login
        // pages depend on.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // With the wide viewport off, the page is laid out to the view's width rather than to a
        // viewport meta tag.
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setAllowFileAccess(true);
        // Exposes AndroidBridge to page scripts as the global "Android" object. Only its
        // @JavascriptInterface methods can be called from the page.
        webView.addJavascriptInterface(new AndroidBridge(getActivity()), "Android");
        // Hardware layer on API 21 and up, software layer below that.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        // LOAD_NO_CACHE makes each load go to the network instead of a cached copy.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            // Returning true tells the WebView the app will answer filePathCallback. It must be
            // answered once, by the dialog's cancel, openCamera or onActivityResult.
            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                showFileChooserDialog(filePathCallback);
                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(final WebView view, String url, Bitmap favicon) {
                swipeRefreshLayout.setRefreshing(true);
                AppUtils.log("onPageStarted", url);
            }

            @Override
            public void onPageFinished(final WebView view, String url) {
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                swipeRefreshLayout.setRefreshing(false);
                if(getActivity() != null && isVisibleToUser) Toast.makeText(getActivity(), "Opss!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // WebResourceError's code and description need API 23, so older devices only get
                // the default handling.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                AppUtils.log("onReceivedError",error.getErrorCode() + " - " +error.getDescription().toString());
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                AppUtils.log("onReceivedError", errorResponse.getStatusCode() + " - " + errorResponse.getReasonPhrase() + " - " + errorResponse.getResponseHeaders());
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Default handling runs first, then the failing URL and primary error are logged.
                super.onReceivedSslError(view, handler, error);
                AppUtils.log("onReceivedError",error.getUrl() + " - " + error.getPrimaryError());
            }

            @Override
            public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
                super.onUnhandledKeyEvent(view, event);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean bNew = AppUtils.handleUrl(url, view.getContext(), webView);
                AppUtils.log("shouldOverrideUrlLoading", bNew+"");
                if(url.contains("https://www.facebook.com/") && url.contains("/dialog/oauth")){
                    AppUtils.log("shouldOverrideUrlLoading", "facebookLogin");
                    loginWithFacebook(view);
                    bNew = true;
                }
                if(!bNew) {
                    webView.loadUrl(url);
                }
                AppUtils.log("shouldOverrideUrlLoading", url);
                return bNew;
            }
        });
        // The back step is posted to this handler as a GO_BACK message instead of being done
        // inside the key listener.
        handler = new WebViewHandler(this);
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only a back key-down with history to return to is consumed. Otherwise false lets
                // the activity handle the back key.
                if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_DOWN || !webView.canGoBack()) {
                    return false;
                }
                // Without a handler, the key is still consumed but nothing navigates.
                if (handler == null) {
                    return true;
                }
                handler.sendEmptyMessage(WebViewHandler.GO_BACK);
                return true;
            }
        });
        AppUtils.log("WebViewfragment", "end");
        return rootView;
    }

    /**
     * Starts native login with only the public_profile permission and registers a callback on a
     * fresh CallbackManager. Results reach that callback only because onActivityResult forwards
     * them.
     */
    public void loginWithFacebook(final WebView view){
        try {
            callbackManager = CallbackManager.Factory.create();
            // Set permissions
            LoginManager.getInstance().logInWithReadPermissions(getActivity(), Arrays.asList("public_profile"));
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    // On success, a Graph "me" request is sent with the new access token. Its
                    // completion builds the page URL and posts the user id and token to the site's
                    // login route.
                    GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                        @Override
                        public void onCompleted(JSONObject object, GraphResponse response) {
                            try {
                                final String fbId = response.getJSONObject().getString("id");
                                // Form body for the POST, for example "fbId=123&fbToken=<token>",
                                // built from the response id and the current access token.
                                final String postParams = "fbId=" + fbId + "&fbToken=" + AccessToken.getCurrentAccessToken().getToken();
                                // Same URL build as reloadUrl: route, then localization by
                                // language, then the optional admin query.
                                String baseURL = routeProvider.getRoute(navAction);
                                String webUrl = urlBuilder.localize(AppUtils.getLanguage(preferences), baseURL);
                                if (appAdminMode == AppConstants.ADMIN_MODE) {
                                    webUrl += "?appId=:app_id&token=:app_token";
                                    String admin_token = preferences.getString("admin_token", null);
                                    if (admin_token == null) {
                                        getActivity().finish();
                                    } else {
                                        webUrl = webUrl.replace(":app_id", appId).replace(":app_token", admin_token);
                                        if (webUrl.contains("talkManager"))
                                            MyFirebaseMessagingService.resetNotificationState(getActivity().getApplicationContext());
                                    }
                                }

                                if (webUrl.contains("index.php?route=")) {
                                    String fixedUrl = webUrl.split("index.php\\?route=")[0] + "index.php?route=" + getActivity().getString(StringIds.facebook_URL_POST);
                                    AppUtils.log(tag, "@@@finalUrl: " + fixedUrl.toString());

                                    view.postUrl(fixedUrl, postParams.getBytes());
                                } else {
                                    if (webUrl.endsWith("/"))
                                        webUrl = webUrl + "index.php?route=" + getActivity().getString(StringIds.facebook_URL_POST);
                                    else
                                        webUrl = webUrl + "/index.php?route=" + getActivity().getString(StringIds.facebook_URL_POST);

                                    AppUtils.log(tag, "@@@finalUrl: " + webUrl.toString());

                                    view.postUrl(webUrl, postParams.getBytes());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    Bundle parameters = new Bundle();
                    // Fields the Graph request asks for. Only "id" is read afterwards.
                    parameters.putString("fields", "id,name,email,gender, birthday");
                    request.setParameters(parameters);
                    request.executeAsync();
                }

                @Override
                public void onCancel() {
                    // nothing to do when the login is cancelled
                }

                @Override
                public void onError(FacebookException e) {
                    // Login errors only show a toast, and the page is left as it was.
                    Toast.makeText(getActivity(), "FacebookCallback Error", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    public final void showFileChooserDialog(ValueCallback<Uri[]> filePathCallback) {
        // The callback is stored before the dialog opens, because each later path reads it from
        // this field.
        this.uploadMessageArray = filePathCallback;
        new AppAlertDialog.Builder(getActivity()).setItems(fileChooserOptions, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent;
                if (fileChooserOptions[which].equals(fileChooserOptions[0])) {
                    // Openable images are requested through a system chooser under
                    // lollipopRequestCode, and onActivityResult answers the callback with the
                    // picked URI.
                    intent = new Intent("android.intent.action.GET_CONTENT");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("image/*");
                    Intent chooser = new Intent(Intent.ACTION_CHOOSER);
                    chooser.putExtra(Intent.EXTRA_INTENT, intent);
                    chooser.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                    startActivityForResult(chooser, lollipopRequestCode);
                } else if (fileChooserOptions[which].equals(fileChooserOptions[1])) {
                    openCamera();
                }
                dialog.dismiss();
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                uploadMessageArray.onReceiveValue(new Uri[0]);
                uploadMessageArray = null;
                dialog.dismiss();
            }
        }).show();
    }

    public final void openCamera() {
        // Unless the camera starts, the page's file callback is answered with no file at once, so
        // its file input keeps working.
        final ValueCallback<Uri[]> pending = uploadMessageArray;
        uploadMessageArray = null;
        try {
            String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
            PermissionHelper.requestPermissions(getActivity(), permissions, null, null, new PermissionCallback() {
                @Override
                public void onPermissionGranted() {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                        // The photo is written to AppUtils.getCameraImageFile() through the
                        // FileProvider authority "<package>.provider". onActivityResult rebuilds
                        // the same URI under thumbnailRequestCode.
                        Uri imageUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", AppUtils.getCameraImageFile());
                        AppUtils.log("imageUri", "" + imageUri);
                        intent.putExtra("output", imageUri);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivityForResult(intent, thumbnailRequestCode);
                        // Handing the callback back marks the camera as started, so the check at
                        // the end of openCamera does not answer it empty.
                        uploadMessageArray = pending;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (uploadMessageArray == null && pending != null) pending.onReceiveValue(new Uri[0]);
    }

    /**
     * Sets the route key and mode that every URL build reads. Both are saved in
     * onSaveInstanceState.
     */
    public void setNavParams(String navAction, int appAdminMode) {
        this.navAction = navAction;
        this.appAdminMode = appAdminMode;
    }

    /**
     * Builds the URL as route, then localization with the stored language, then in admin mode
     * "?appId=...&token=..." with both placeholders filled. The local webUrl shadows the field, so
     * onRefresh keeps using the URL built in onActivityCreated.
     */
    public void reloadUrl() {
        String url = this.routeProvider.getRoute(this.navAction);
        String webUrl = this.urlBuilder.localize(AppUtils.getLanguage(preferences), url);

        if (appAdminMode == AppConstants.ADMIN_MODE) {
            webUrl += "?appId=:app_id&token=:app_token";
            String admin_token = preferences.getString("admin_token", null);
            // Without a stored admin token the hosting activity is finished.
            if (admin_token == null) {
                getActivity().finish();
            } else {
                webUrl = webUrl.replace(":app_id", appId).replace(":app_token", admin_token);
                // Opening a talkManager page resets the notification state.
                if (webUrl.contains("talkManager"))
                    MyFirebaseMessagingService.resetNotificationState(getActivity().getApplicationContext());
            }
        }

        AppUtils.log("webURL", webUrl);

        // For this one package name, the page is fetched by POST with appId, vendorId (empty when
        // not stored) and lang. Every other package does a plain load.
        switch (AppUtils.getPackageName(getActivity())) {
            // this build posts the app and vendor ids instead of a plain load
            case "com.appkuma.retailcompany.hkshopcom":
                String vendorID = preferences.getString("vendorID", "");
                if (webUrl != null) {
                    String postData = "appId=" + App.appId + "&vendorId=" + vendorID + "&lang=" + AppUtils.getLanguage(preferences);
                    webView.postUrl(webUrl, postData.getBytes());
                }
                break;
            default:
                webView.loadUrl(webUrl);
                break;
        }
    }

    @Override
    public void goBack() {
        webView.goBack();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppUtils.log("webURL", "onActivityCreated");
        // Restores the values saved in onSaveInstanceState. Without a bundle, the values from
        // setNavParams stay.
        if (savedInstanceState != null) {
            this.position = savedInstanceState.getInt("mPos");
            this.appAdminMode = savedInstanceState.getInt("appadminmode");
            this.navAction = savedInstanceState.getString("navAction");
        }
        // App-wide configuration is read from App's static fields here, so it must be set before
        // this fragment's activity is created.
        appId = App.appId;
        themeProvider = App.themeConfig;
        urlBuilder = App.newsConfig;
        this.routeProvider = App.functions;
        // The spinner takes the theme's "Header" colour.
        this.swipeRefreshLayout.setColorSchemeColors(this.themeProvider.getColor("Header"));
        String url = this.routeProvider.getRoute(this.navAction);
        webUrl = this.urlBuilder.localize(AppUtils.getLanguage(preferences), url);

        AppUtils.log("prepare_webURL", webUrl);

        if (appAdminMode == AppConstants.ADMIN_MODE) {
            webUrl += "?appId=:app_id&token=:app_token";
            String admin_token = preferences.getString("admin_token", null);
            if (admin_token == null) {
                getActivity().finish();
            } else {
                webUrl = webUrl.replace(":app_id", appId).replace(":app_token", admin_token);
                if (webUrl.contains("talkManager")) {
                    // Only when a notification id or count is non-zero are the state reset and all
                    // shown notifications cancelled.
                    if (MyFirebaseMessagingService.notificationId != 0 || NotificationReceiver.notificationCount!= 0) {
                        MyFirebaseMessagingService.resetNotificationState(getActivity().getApplicationContext());
                        MyFirebaseMessagingService.cancelAllNotifications(getActivity());
                    }
                }
            }
        }

        // For this one package, only URLs containing "app_file" are posted with the ids. Other
        // URLs get a plain load.
        switch (AppUtils.getPackageName(getActivity())) {
            // this build posts the app and vendor ids for file pages
            case "com.appkuma.retailcompany.hkshopcom":
                String vendorID = preferences.getString("vendorID", "");
                if (webUrl != null) {
                    if (webUrl.contains("app_file")) {
                        String postData = "appId=" + App.appId + "&vendorId=" + vendorID + "&lang="+ AppUtils.getLanguage(preferences);
                        AppUtils.log("webURL", webUrl);
                        webView.postUrl(webUrl, postData.getBytes());
                    } else {
                        AppUtils.log("webURL", webUrl);
                        webView.loadUrl(webUrl);
                    }
                }
                break;
            default:
                if (webUrl != null) {
                    AppUtils.log("webURL", webUrl);
                    webView.loadUrl(webUrl);
                }
                break;
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        try {
            super.onActivityResult(requestCode, resultCode, intent);

            if (callbackManager != null)
                callbackManager.onActivityResult(requestCode, resultCode, intent);

            Uri result;
            // A photo picked through the bridge is handed to the page by calling its global
            // setFileUri and setFilePath functions. JSONObject.quote turns each value into a
            // quoted JavaScript string, and a missing path arrives as the text "null".
            if (requestCode == fileChooserRequestCode) {
                if (resultCode == Activity.RESULT_OK) {
                    Uri contentURI = intent.getData();
                    webView.loadUrl("javascript:setFileUri(" + JSONObject.quote(contentURI.toString()) + ")");
                    String recordPath = getRealPathFromUri(getActivity(), contentURI);
                    webView.loadUrl("javascript:setFilePath(" + JSONObject.quote(String.valueOf(recordPath)) + ")");
                }
            }
            else if (requestCode == pickRequestCode) {
                if (uploadMessage == null) {
                    return;
                }
                // A cancelled or empty result is passed on as null.
                result = intent == null||resultCode != Activity.RESULT_OK? null: intent.getData();
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            } else if (requestCode == lollipopRequestCode) {
                if (uploadMessageArray == null) {
                    return;
                }
                // The picked URI goes back as a one-element array, or as an empty array when
                // nothing was picked.
                result = (intent == null || resultCode != Activity.RESULT_OK) ? null : intent.getData();
                if (result != null) {
                    uploadMessageArray.onReceiveValue(new Uri[] { result });
                } else {
                    uploadMessageArray.onReceiveValue(new Uri[0]);
                }
                uploadMessageArray = null;
            }  else if (requestCode == thumbnailRequestCode) {
                AppUtils.log("WebView", "REQUEST_GET_THE_THUMBNAIL");
                // On cancel, the page gets an empty array, both callbacks are cleared and the
                // unused camera file is deleted.
                if (resultCode != Activity.RESULT_OK) {
                    uploadMessageArray.onReceiveValue(new Uri[0]);
                    uploadMessage = null;
                    uploadMessageArray = null;
                    File imageFile = AppUtils.getCameraImageFile();
                    if (imageFile.exists()) {
                        imageFile.delete();
                        return;
                    }
                    return;
                }
                Uri imageUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", AppUtils.getCameraImageFile());
                AppUtils.log("imageUri", "" + imageUri);
                // The media scanner broadcast asks for the new photo to be indexed. The page then
                // receives the same FileProvider URI the camera wrote to.
                Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", imageUri);
                getActivity().sendBroadcast(mediaScanIntent);
                uploadMessageArray.onReceiveValue(new Uri[]{imageUri});
                uploadMessageArray = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the file path for a content URI through the MediaStore DATA column. The cursor is
     * always closed in the finally block.
     */
    public final String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri,  proj, null, null, null);
            // With no cursor, path column or row, the page is handed a null path.
            int column_index = cursor == null ? -1 : cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // moveToFirst is false on an empty result, which also yields null.
            return column_index < 0 || !cursor.moveToFirst() ? null : cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void onRefresh() {
        if (AppUtils.isNetworkAvailable(getActivity())) {
            switch (AppUtils.getPackageName(getActivity())) {
                // this build posts the app and vendor ids instead of reloading
                case "com.appkuma.retailcompany.hkshopcom":
                    String vendorID = preferences.getString("vendorID", "");
                    if (webUrl != null) {
                        String postData = "appId=" + App.appId + "&vendorId=" + vendorID;
                        webView.postUrl(webUrl, postData.getBytes());
                    }
                    break;
                default:
                    webView.reload();
                    break;
            }
        } else swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Page scripts call these methods through the "Android" object. The WebView runs them on its
     * own thread rather than the main thread.
     */
    public class AndroidBridge {
        public Context context;

        public AndroidBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public String choosePhoto() {
            AppUtils.log("choosePhoto", "choosePhoto");
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, fileChooserRequestCode);
            return "test";
        }

        @JavascriptInterface
        public void showToast(String toast) {
            // Messages from the page are shown only while this page is visible.
            if(isVisibleToUser) Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppUtils.log(tag, "onDestroyView_Done");
    }
}
