package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import com.appkuma.como.library.App;
import com.dralevan.SecondStage.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Reads the app's config from the server (action getConfig), caches it for ConfigFactory (prefs
 * "config" and "version"), then shows the splash (default mode) and opens MainActivity with the
 * mode as extra "adminMode". It is the splash's listener: the splash calls onFinished() at its end.
 */
public class ReadConfigTask extends AsyncTask<Void, Void, JSONObject> implements SplashListener {
    public static final int DEFAULT_MODE = AppConstants.DEFAULT_MODE;
    private static final String TAG = "ReadConfigTask";

    public final Activity activity;
    public final String apiUrl;
    public final String appId;
    public final SplashListener listener;
    public final int mode;
    private final SharedPreferences prefs;
    /** The server's message when it refused the request. */
    private String message;
    /**
     * Set by the first onFinished, so MainActivity is started only once even if the splash ends
     * twice.
     */
    private boolean finished;

    public ReadConfigTask(Activity activity, String apiUrl, String appId, SplashListener listener, int mode) {
        this.activity = activity;
        this.apiUrl = apiUrl;
        this.appId = appId;
        this.listener = listener;
        this.mode = mode;
        this.prefs = AppUtils.getPrefs(activity);
    }

    /** The cached config text, if there is one for this app id. */
    private String cachedConfig() {
        // A cached config counts only when it was stored for this same app id.
        if (!appId.equals(prefs.getString("configAppId", null))) {
            return null;
        }
        return prefs.getString("config", null);
    }

    @Override
    protected void onPreExecute() {
        // Offline with no usable cache there is nothing to start from; offline with a cache the
        // task goes on and uses it.
        if (!AppUtils.isNetworkAvailable(activity)
                && ("0".equals(prefs.getString("version", "0")) || cachedConfig() == null)) {
            NoConnectionDialog.show(activity);
            // A task cancelled here runs neither doInBackground nor onPostExecute.
            cancel(true);
        }
    }

    @Override
    protected JSONObject doInBackground(Void... params) {
        // Without a usable cache the request is sent as version "0", the same as having none.
        String version = cachedConfig() == null ? "0" : prefs.getString("version", "0");
        try {
            String url = apiUrl + "?action=getConfig&appId=" + AppUtils.encode(appId)
                    + "&version=" + AppUtils.encode(version)
                    + "&uuid=" + AppUtils.encode(AppUtils.getDeviceUuid(activity));
            AppUtils.log(TAG, url);
            JSONObject answer = new JSONObject(ReaderUtils.readUrl(url));
            // A refusal returns null at once, even when a cache exists, so its message is shown.
            if (!"1".equals(answer.optString("status"))) {
                message = answer.optString("message", "The app could not be loaded");
                return null;
            }
            SharedPreferences.Editor editor = prefs.edit();
            JSONObject config = answer.optJSONObject("config");
            // Config, app id and version are written together, so the version always belongs to
            // the stored config; an answer without config keeps the cache.
            if (config != null) {
                editor.putString("config", config.toString());
                editor.putString("configAppId", appId);
                editor.putString("version", answer.optString("version", "0"));
            }
            if (answer.has("apiUrl")) {
                // The API url is stored even when the answer brings no config.
                editor.putString("apiUrlInUse", answer.getString("apiUrl"));
            }
            // commit, not apply: the cache is read back just below and must already hold the new
            // values.
            editor.commit();
        } catch (IOException | JSONException e) {
            // no answer: start from the cached config, if there is one
            AppUtils.log(TAG, "getConfig failed: " + e);
        }
        try {
            // After success or failure alike, the result is always what the cache holds.
            String config = cachedConfig();
            return config == null ? null : new JSONObject(config);
        } catch (JSONException e) {
            AppUtils.log(TAG, "cached config unreadable: " + e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(JSONObject config) {
        // Set before the null check, so it holds even when loading fails.
        App.appId = appId;
        if (config == null) {
            if (message != null) {
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            } else {
                NoConnectionDialog.show(activity);
            }
            // a cancelled task makes FirstSplashActivity.onResume start again
            cancel(true);
            return;
        }
        if (mode == DEFAULT_MODE) {
            // In the default mode MainActivity starts only when the splash calls onFinished.
            listener.showSplash(this, optString(config, "splash"), optString(config, "firstImage"));
        } else {
            // the login screen has no splash image to show
            onFinished();
        }
    }

    /**
     * Null for a missing field and for JSON null; other values come as text.
     */
    private static String optString(JSONObject object, String name) {
        return object.isNull(name) ? null : object.optString(name);
    }

    @Override
    public void showSplash(SplashListener listener, String splashImage, String firstImage) {
        // the task is the splash's listener, not its screen
    }

    @Override
    public void onFinished() {
        // isCancelled() is true after the failure path above, so a late call does not open
        // MainActivity.
        if (finished || isCancelled() || activity.isFinishing()) {
            return;
        }
        finished = true;
        activity.startActivity(new Intent(activity, MainActivity.class).putExtra("adminMode", mode));
        // Finishing here keeps Back from returning to the splash.
        activity.finish();
    }
}
