// Stand-in for a sign-in service (Facebook-style names), not the real SDK.
package unnamed;

/** A successful log-in: the account's token. */
public class LoginResult {
    /**
     * Holds no granted or denied permissions, unlike the SDK's result.
     */
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
