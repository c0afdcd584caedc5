package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.appkuma.como.library.App;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads the talk session of a user and tab from the server (action getTalk) in the background.
 * The session becomes App.talkSession; the listener gets it through onReload, and an open talk
 * dialog shows it.
 */
public class TalkTask extends AsyncTask<Void, Void, JSONObject> {
    public final Context context;
    public final ReloadListener listener;
    public final String userId;
    public final String tabName;
    public final String pushMessage;
    public final String pushExtra;

    /** A talk push arrived: re-reads the session so that an open talk dialog shows the new message. */
    public TalkTask(Activity activity, String userId, String tabName, String pushMessage, String pushExtra) {
        this.context = activity.getApplicationContext();
        this.listener = null;
        this.userId = userId;
        this.tabName = tabName;
        this.pushMessage = pushMessage;
        this.pushExtra = pushExtra;
    }

    public TalkTask(Activity activity, ReloadListener listener, String userId, String tabName) {
        this.context = activity.getApplicationContext();
        this.listener = listener;
        this.userId = userId;
        this.tabName = tabName;
        this.pushMessage = null;
        this.pushExtra = null;
    }

    @Override
    protected JSONObject doInBackground(Void... params) {
        if (pushMessage != null || pushExtra != null) {
            AppUtils.log("TalkTask push", pushMessage + " " + pushExtra);
        }
        try {
            return request(context, "getTalk", userId, tabName, null);
        } catch (IOException | JSONException e) {
            AppUtils.log("TalkTask", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(JSONObject session) {
        if (session != null) {
            publish(session);
        }
        if (listener != null) {
            listener.onReload(session);
        }
    }

    /** Makes session the current talk session and shows it in the talk dialog if that is open. */
    public static void publish(JSONObject session) {
        App.talkSession = session;
        if (App.talkFragment != null && App.talkFragment.isAdded()) {
            App.talkFragment.showSession();
        }
    }

    /**
     * One talk request to the API in use (prefs "apiUrlInUse"): a GET with appId, userId and tab,
     * or, when message is given, a POST of those and the message as a form. The answer is
     * {"messages":[{"from","text","time"}]}.
     */
    public static JSONObject request(Context context, String action, String userId, String tab, String message) throws IOException, JSONException {
        String params = "appId=" + AppUtils.encode(AppUtils.getPackageName(context)) + "&userId=" + AppUtils.encode(userId) + "&tab=" + AppUtils.encode(tab);
        String url = AppUtils.getApiUrl(context) + "?action=" + action;
        if (message == null) {
            return new JSONObject(ReaderUtils.readUrl(url + "&" + params));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = conn.getOutputStream()) {
            out.write((params + "&message=" + AppUtils.encode(message)).getBytes("UTF-8"));
        }
        try (Reader in = new InputStreamReader(conn.getInputStream(), "UTF-8")) {
            return new JSONObject(ReaderUtils.readAll(in));
        }
    }
}
