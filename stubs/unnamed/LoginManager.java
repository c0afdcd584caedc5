// Stand-in for a sign-in service (Facebook-style names), not the real SDK: a log-in is cancelled
// unless a test's own call set a signed-in account with setTestAccount.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.Collection;

public class LoginManager {
    /** The request code a log-in's result comes back under. */
    public static final int REQUEST_CODE = 64206;

    private static final LoginManager instance = new LoginManager();
    private static String testUserId;
    private static String testUserName;
    private static String testToken;

    private CallbackManager callbackManager;

    public static LoginManager getInstance() {
        return instance;
    }

    /** Test hook: the account later log-ins sign in as; a null userId signs out. */
    public static void setTestAccount(String userId, String token) {
        setTestAccount(userId, userId, token);
    }

    /** Test hook, with the name the profile request answers. */
    public static void setTestAccount(String userId, String userName, String token) {
        testUserId = userId;
        testUserName = userName;
        testToken = token;
        if (userId == null) {
            AccessToken.setCurrentAccessToken(null);
        }
    }

    /**
     * Posts the result to the main looper, where it reaches the CallbackManager registered by then
     * (callers register right after this call): the test account, or a cancel.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final Intent data = new Intent();
        final int resultCode;
        if (testUserId != null && testToken != null) {
            data.putExtra("userId", testUserId).putExtra("userName", testUserName).putExtra("token", testToken);
            resultCode = Activity.RESULT_OK;
        } else {
            resultCode = Activity.RESULT_CANCELED;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callbackManager != null) {
                    callbackManager.onActivityResult(REQUEST_CODE, resultCode, data);
                }
            }
        });
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        this.callbackManager = callbackManager;
        ((CallbackManager.Impl) callbackManager).registerCallback(REQUEST_CODE, new CallbackManager.Callback() {
            @Override
            public boolean onActivityResult(int resultCode, Intent data) {
                String token = data == null ? null : data.getStringExtra("token");
                if (resultCode == Activity.RESULT_OK && token != null) {
                    AccessToken accessToken = new AccessToken(token, data.getStringExtra("userId"), data.getStringExtra("userName"));
                    AccessToken.setCurrentAccessToken(accessToken);
                    callback.onSuccess(new LoginResult(accessToken));
                } else {
                    callback.onCancel();
                }
                return true;
            }
        });
    }
}
