/*
 * Runs a manager login request off the main thread and acts on the answer back on it.
 * doInBackground builds the login URL from the form values and the device uuid and parses the
 * reply as JSON, giving null on any read or parse error. onPostExecute then shows a no-connection
 * dialog, a toast with the server's message, or, on success, saves the account and token,
 * subscribes to the admin topic and starts a ReadConfigTask in admin mode. The activity must
 * implement SplashListener, or the cast there throws.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dralevan.FirstStage.FirstSplashActivity;
import com.dralevan.utility.firebase.MyFirebaseMessagingService;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Signs a manager in (action login). On success it keeps the account for the form and the admin
 * token for the pages, subscribes to the managed app's admin pushes and reads that app's config in
 * admin mode; on failure it shows the server's message and the form stays.
 */
public class LoginTask extends AsyncTask<Void, Void, JSONObject> {
    private static final String TAG = "LoginTask";

    public final Activity activity;
    public final String login;
    public final String password;
    public final String apiUrl;

    public LoginTask(Activity activity, String login, String password, String apiUrl) {
        this.activity = activity;
        this.login = login;
        this.password = password;
        this.apiUrl = apiUrl;
    }

    @Override
    protected JSONObject doInBackground(Void... params) {
        try {
            // Each value is URL-encoded so characters such as & or + in the password cannot split
            // or change the query.
            String url = apiUrl + "?action=login&email=" + AppUtils.encode(login)
                    + "&password=" + AppUtils.encode(password)
                    + "&uuid=" + AppUtils.encode(AppUtils.getDeviceUuid(activity));
            return new JSONObject(ReaderUtils.readUrl(url));
        } catch (IOException | JSONException e) {
            AppUtils.log(TAG, "login failed: " + e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(JSONObject answer) {
        // An activity that is going away gets no dialog, toast or config task.
        if (activity.isFinishing()) {
            return;
        }
        if (answer == null) {
            NoConnectionDialog.show(activity);
            return;
        }
        // Only status "1" counts as success; a missing status reads as "" and fails.
        if (!"1".equals(answer.optString("status"))) {
            Toast.makeText(activity, answer.optString("message", "Login failed"), Toast.LENGTH_LONG).show();
            return;
        }
        String appId = answer.optString("appId");
        // commit writes synchronously, so the token is stored before the config task starts.
        AppUtils.getPrefs(activity).edit()
                .putString("loginEdit", login)
                .putString("passwordEdit", password)
                .putString("admin_token", answer.optString("token"))
                .commit();
        MyFirebaseMessagingService.subscribeToAdminTopic(appId);

        ReadConfigTask configTask = new ReadConfigTask(activity, apiUrl, appId, (SplashListener) activity, AppConstants.ADMIN_MODE);
        // The task is kept on FirstSplashActivity so that activity can reach the running config
        // read.
        if (activity instanceof FirstSplashActivity) {
            ((FirstSplashActivity) activity).configTask = configTask;
        }
        configTask.execute();
    }
}
