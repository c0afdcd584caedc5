// Stand-in for a sign-in service (Facebook-style names), not the real SDK.
package unnamed;

/** The signed-in account's token; the current one is set by a successful log-in. */
public class AccessToken {
    /**
     * Held only in memory here, while the SDK also caches the current token across launches.
     */
    private static AccessToken current;

    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
