/*
 * Signs out of or revokes the Google account. Both paths clear the stored account and call
 * maybeSignOut on every GoogleApiClient, then either finish at once or run a server call through
 * the given client.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.logging.Logger;

public final class GoogleSignInCommon {

    public static Logger log = new Logger("GoogleSignInCommon");

    public static PendingResult<Status> signOut(GoogleApiClient client, Context context, boolean forgetAccount) {
        log.d("Signing out");
        // Local state is cleared before the forgetAccount check, so both paths sign out locally.
        clearDefaultAccount(context);
        if (forgetAccount) {
            // Returns an already-completed success result, and no SignOutCall is executed.
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS, client);
        }
        return client.execute(new SignOutCall(client));
    }

    public static void clearDefaultAccount(Context context) {
        Storage.getInstance(context).clear();
        for (GoogleApiClient apiClient : GoogleApiClient.getAllClients()) {
            apiClient.maybeSignOut();
        }
        GoogleApiManager.reportSignOut();
    }

    public static PendingResult<Status> revokeAccess(GoogleApiClient client, Context context, boolean forgetAccount) {
        log.d("Revoking access");
        // The refresh token is read before clearDefaultAccount wipes storage, because the revoke
        // path needs it.
        String token = Storage.getInstance(context).getSavedRefreshToken();
        clearDefaultAccount(context);
        if (forgetAccount) {
            return TokenRevoker.revoke(token);
        }
        return client.execute(new RevokeAccessCall(client));
    }
}
