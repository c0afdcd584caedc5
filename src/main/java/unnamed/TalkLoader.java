package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.appkuma.como.library.App;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Loads a signed-in member's talk history (action getTalk, tab App.talkTabName or "" before the
 * talk page is known) as soon as it is made, and again on update; the history becomes
 * App.talkSession.
 */
public class TalkLoader {
    public final Context context;
    public final String userId;

    /** Loading the history needs only the user id; the other arguments are the caller's own. */
    public TalkLoader(Context context, String clientId, String clientKey, String userId, String email, int widthPx, boolean isDashboard) {
        this.context = context.getApplicationContext();
        this.userId = userId;
        load();
    }

    /** A talk push arrived: reads the history again, which holds the pushed message. */
    public void update(String push) {
        AppUtils.log("TalkLoader push", push);
        load();
    }

    public void load() {
        final String tab = App.talkTabName;
        new AsyncTask<Void, Void, JSONObject>() {
            @Override
            protected JSONObject doInBackground(Void... params) {
                try {
                    return TalkTask.request(context, "getTalk", userId, tab, null);
                } catch (IOException | JSONException e) {
                    AppUtils.log("TalkLoader", e.toString());
                    return null;
                }
            }

            @Override
            protected void onPostExecute(JSONObject history) {
                // The loader may have been dropped (AppUtils.cleanup) while it was reading.
                if (history != null && App.talkLoader == TalkLoader.this) {
                    TalkTask.publish(history);
                }
            }
        }.execute();
    }
}
