package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;

/** The revoke-access call to the sign-in service; the stand-in answers it as SignOutCall does. */
public final class RevokeAccessCall extends SignOutCall {

    /**
     * Adds nothing to SignOutCall; both are answered the same way.
     */
    public RevokeAccessCall(GoogleApiClient client) {
        super(client);
    }
}
