package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;

/** Keeps the push token and reports it to the server (action androidRegister) until the server has it. */
public final class PushRegistration {
    private static final String TAG = "PushRegistration";

    private PushRegistration() {
    }

    public static void register(Context context, final String token) {
        if (token == null) {
            return;
        }
        final SharedPreferences prefs = context.getSharedPreferences(context.getString(StringIds.KEY), Context.MODE_PRIVATE);
        prefs.edit().putString("registration_id", token).commit();
        final String apiUrl = prefs.getString("apiUrlInUse", AppUtils.API_URL);
        final String appId = AppUtils.getPackageName(context);
        final String uuid = AppUtils.getDeviceUuid(context);

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String url = apiUrl + "?action=androidRegister&appId=" + URLEncoder.encode(appId, "UTF-8")
                            + "&uuid=" + URLEncoder.encode(uuid, "UTF-8") + "&token=" + URLEncoder.encode(token, "UTF-8");
                    String answer;
                    try (InputStream in = new URL(url).openStream()) {
                        answer = ReaderUtils.readAll(new BufferedReader(new InputStreamReader(in, Charset.forName("UTF-8"))));
                    }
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
