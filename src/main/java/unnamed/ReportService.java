package unnamed;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * Where error reports are kept (<cacheDir>/instrument) and how they are sent: a graph post to
 * "<app id>/instruments" with the reports' JSON text under the given key.
 */
public final class ReportService {

    private ReportService() {
    }

    /** The report dir, made if missing; null without a context or when it cannot be made. */
    public static File getReportDir() {
        Context context = AppUtils.appContext;
        if (context == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "instrument");
        // Null when the dir cannot be made; callers must check before writing.
        return dir.exists() || dir.mkdirs() ? dir : null;
    }

    /** Sends the reports; nothing is sent for an empty array. */
    public static void post(String key, JSONArray reports, GraphRequest.Callback callback) {
        // For an empty array no request is made and the callback is never called.
        if (reports.length() == 0) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            // The reports go as one JSON string under key, not as a nested array.
            params.put(key, reports.toString());
        } catch (JSONException e) {
            // Nothing is sent then, and the callback is not called.
            return;
        }
        String appId = AppUtils.getPackageName(AppUtils.appContext);
        GraphRequest.newPostRequest(null, appId + "/instruments", params, callback).executeAsync();
    }
}
