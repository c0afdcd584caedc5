// Stand-in for a sign-in service (Facebook-style names), not the real SDK: a log-in is cancelled
// unless a test's own call set a signed-in account with setTestAccount.
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager instance = new LoginManager();
    private static String testUserId;
    private static String testToken;

    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return instance;
    }

    /** Test hook: the account later log-ins sign in as; a null userId signs out. */
    public static void setTestAccount(String userId, String token) {
        testUserId = userId;
        testToken = token;
        if (userId == null) {
            AccessToken.setCurrentAccessToken(null);
        }
    }

    /**
     * Answers on the main looper, to the callback registered by then (callers register right after
     * this call): the test account, or a cancel.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (testUserId != null && testToken != null) {
                    AccessToken accessToken = new AccessToken(testToken, testUserId);
                    AccessToken.setCurrentAccessToken(accessToken);
                    callback.onSuccess(new LoginResult(accessToken));
                } else {
                    callback.onCancel();
                }
            }
        });
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        // The manager is ignored; the SDK routes log-in results through it, while this stub
        // answers the callback directly.
        this.callback = callback;
    }
}
