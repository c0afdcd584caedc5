/*
 * Static helpers shared across the app. They cover the server URLs, the prefs file and values
 * stored in it, the device and user ids, bitmap, typeface and colour operations, link handling for
 * WebViews, and signing out. appContext is set by App.onCreate and must be in place before
 * getCameraImageFile is called. Values stored in prefs are written with commit, so they are saved
 * before the method returns.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.webkit.WebView;

import com.appkuma.como.library.App;
import com.dralevan.FirstStage.FirstSplashActivity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.UUID;

/** Helpers shared by the whole app. */
public final class AppUtils {
    /** The app-builder server; the system property "program.server" points it at another host. */
    public static final String SERVER = System.getProperty("program.server", "http://127.0.0.1:8765/");
    /**
     * SERVER and the path are joined with no separator, so SERVER has to end with a slash. These
     * URLs are fixed once when the class loads.
     */
    public static final String API_URL = SERVER + "api";
    public static final String RETAIL_API_URL = SERVER + "retail/api";
    public static final String SPORTS_API_URL = SERVER + "sports/api";

    /**
     * Assigned in App.onCreate. getCameraImageFile relies on it being set.
     */
    public static Context appContext;

    private AppUtils() {
    }

    public static void log(String tag, String msg) {
        // String.valueOf turns a null message into the text "null", so Log.d is never given null.
        Log.d(tag, String.valueOf(msg));
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** The app's preferences file. */
    public static SharedPreferences getPrefs(Context context) {
        // The file name comes from the string resource StringIds.KEY. MODE_PRIVATE keeps the file
        // to this app.
        return context.getSharedPreferences(context.getString(StringIds.KEY), Context.MODE_PRIVATE);
    }

    /** The API the server told the app to use (prefs "apiUrlInUse"), else API_URL. */
    public static String getApiUrl(Context context) {
        // A URL stored by the server under "apiUrlInUse" takes precedence over the built-in
        // API_URL.
        return getPrefs(context).getString("apiUrlInUse", API_URL);
    }

    /** value URL-encoded as UTF-8; null as "". */
    public static String encode(String value) throws UnsupportedEncodingException {
        return value == null ? "" : URLEncoder.encode(value, "UTF-8");
    }

    public static String getLanguage(SharedPreferences prefs) {
        // "first" is the language used when the user has never chosen one.
        return prefs.getString("language", "first");
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getDeviceUuid(Context context) {
        SharedPreferences prefs = getPrefs(context);
        // The id is generated on the first call and saved with commit, so later calls return the
        // same id. If the app's data is cleared, a new id is generated.
        String uuid = prefs.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", uuid).commit();
        }
        return uuid;
    }

    public static String getUserId(Context context) {
        UserSession session = UserSession.getInstance();
        // Uses the signed-in session's user id when there is one, and otherwise falls back to the
        // device UUID.
        return session != null ? session.getUserId() : getDeviceUuid(context);
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string rather than null when the package info cannot be found.
            return "";
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static Bitmap tintBitmap(Bitmap bitmap, int color) {
        // SRC_IN keeps each source pixel's alpha but replaces its colour. A fully opaque pixel
        // becomes exactly the given colour, and a half-transparent edge stays half-transparent in
        // that colour.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    public static Typeface getTypeface(Context context, String name) {
        // A null or empty name gives the default typeface. A missing or unreadable asset makes
        // createFromAsset throw a RuntimeException, which also falls back to the default.
        if (name == null || name.isEmpty()) {
            return Typeface.DEFAULT;
        }
        try {
            return Typeface.createFromAsset(context.getAssets(), name);
        } catch (RuntimeException e) {
            return Typeface.DEFAULT;
        }
    }

    public static Drawable getScaledDrawable(Resources res, int drawableId, float scaleX, float scaleY) {
        return getScaledBitmapDrawable(res, BitmapFactory.decodeResource(res, drawableId), scaleX, scaleY);
    }

    public static Drawable getScaledBitmapDrawable(Resources res, Bitmap bitmap, float scaleX, float scaleY) {
        // Each side is clamped to at least 1 px, because createScaledBitmap rejects a size of 0.
        // For example, a width of 3 at scale 0.1 rounds to 0 and becomes 1.
        int width = Math.max(1, Math.round(bitmap.getWidth() * scaleX));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scaleY));
        return new BitmapDrawable(res, Bitmap.createScaledBitmap(bitmap, width, height, true));
    }

    public static int darkenColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Only the brightness (V) is multiplied by 0.8, and the alpha is kept. For example, V 1.0
        // becomes 0.8 and V 0.5 becomes 0.4.
        hsv[2] *= 0.8f;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }

    /** Forgets the talk state, when the main screen is left. */
    public static void cleanup() {
        App.talkSession = null;
        App.talkInfo = null;
        App.talkFragment = null;
        App.talkLoader = null;
    }

    /** Opens a link that is not a web page in the app that handles it; false lets the WebView load it. */
    public static boolean handleUrl(String url, Context context, WebView webView) {
        // Null, http and https links return false, so the WebView loads them itself.
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            // FLAG_ACTIVITY_NEW_TASK is added because the context may not be an Activity.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            log("handleUrl", "no app for " + url);
        }
        // Returns true even when no app could open the link, so the WebView never tries to load a
        // non-web scheme.
        return true;
    }

    public static File getCameraImageFile() {
        File dir = appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The external directory is null when external storage is unavailable. The code then falls
        // back to a "Pictures" folder in internal storage.
        if (dir == null) {
            dir = new File(appContext.getFilesDir(), "Pictures");
        }
        dir.mkdirs();
        // The file name is always the same, so each new camera photo overwrites the previous one.
        return new File(dir, "camera.jpg");
    }

    /** Signs the member out. */
    public static void clearSession(SharedPreferences.Editor editor) {
        // Both member login flags are cleared and the Facebook token state is reset. commit writes
        // the changes synchronously.
        editor.putBoolean("HKShop_Member_login", false);
        editor.putBoolean("Fb_plus_Member_login", false);
        editor.putString("FB_Login", App.FB_NoToken);
        editor.remove("vendorID");
        editor.commit();
    }

    /** Goes back to the start screen in a new task. */
    public static void startLogin(Activity activity) {
        // NEW_TASK together with CLEAR_TASK removes the whole back stack, so Back cannot return to
        // a signed-in screen.
        activity.startActivity(new Intent(activity, FirstSplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }
}
