/*
 * Saves a push token to prefs at once, then on a new background thread sends it with the app id
 * and device uuid to the server. It sets FM_register to true only when the answer is exactly "1".
 * Each call starts its own thread, and a failed or refused send only logs and leaves the flag as
 * it was.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;

/** Keeps the push token and reports it to the server (action androidRegister) until the server has it. */
public final class PushRegistration {
    private static final String TAG = "PushRegistration";

    private PushRegistration() {
    }

    public static void register(Context context, final String token) {
        // A null token returns before anything is saved or sent.
        if (token == null) {
            return;
        }
        final SharedPreferences prefs = AppUtils.getPrefs(context);
        // The token is saved before the send, so it is kept even when the request fails.
        prefs.edit().putString("registration_id", token).commit();
        final String apiUrl = AppUtils.getApiUrl(context);
        final String appId = AppUtils.getPackageName(context);
        // The prefs, URL, app id and uuid are all read on the caller's thread, so the worker
        // captures only final locals.
        final String uuid = AppUtils.getDeviceUuid(context);

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String url = apiUrl + "?action=androidRegister&appId=" + AppUtils.encode(appId)
                            + "&uuid=" + AppUtils.encode(uuid) + "&token=" + AppUtils.encode(token);
                    String answer = ReaderUtils.readUrl(url);
                    // ReaderUtils adds no newline, so a bare "1" answer compares equal.
                    if ("1".equals(answer)) {
                        prefs.edit().putBoolean("FM_register", true).commit();
                    } else {
                        AppUtils.log(TAG, "androidRegister refused: " + answer);
                    }
                } catch (IOException e) {
                    AppUtils.log(TAG, "androidRegister failed: " + e);
                }
            }
        });
        thread.start();
    }
}
