package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** The app config that ReadConfigTask cached, as prefs "config" in the app's prefs file. */
public final class ConfigFactory {

    private ConfigFactory() {
    }

    public static JSONObject create(Context context) throws JSONException {
        // Both a missing config and an unparsable one throw JSONException.
        String config = AppUtils.getPrefs(context).getString("config", null);
        if (config == null) {
            throw new JSONException("No config has been read");
        }
        return new JSONObject(config);
    }
}
