package unnamed;

import android.content.SharedPreferences;

/** The member signed in through the member login (prefs HKShop_Member_login, userId, email). */
public class UserSession {
    private final String userId;
    private final String email;

    private UserSession(String userId, String email) {
        this.userId = userId;
        this.email = email;
    }

    /** The signed-in member, or null when nobody is signed in. */
    public static UserSession getInstance() {
        SharedPreferences prefs = AppUtils.getPrefs(AppUtils.appContext);
        if (!prefs.getBoolean("HKShop_Member_login", false)) {
            return null;
        }
        return new UserSession(prefs.getString("userId", ""), prefs.getString("email", ""));
    }

    public String getUserId() {
        return userId;
    }

    public String getEmail() {
        return email;
    }
}
