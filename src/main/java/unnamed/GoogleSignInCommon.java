package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.Status;

public final class GoogleSignInCommon {

    public static TaggedLogger log = new TaggedLogger("GoogleSignInCommon");

    public static AsyncResult<Status> signOut(ApiClient client, Context context, boolean forgetAccount) {
        log.write("Signing out");
        // Local sign-in state is cleared before any remote call, so it is gone even if that call
        // fails.
        clearDefaultAccount(context);
        // With forgetAccount, no call is executed and a result is returned directly.
        if (forgetAccount) {
            return AsyncResults.immediate(Status.a, client);
        }
        return client.execute(new SignOutCall(client));
    }

    public static void clearDefaultAccount(Context context) {
        SignInStore.getInstance(context).clear();
        // Every client from getAllClients drops its sign-in, not just the client passed in.
        for (ApiClient apiClient : ApiClient.getAllClients()) {
            apiClient.clearSignIn();
        }
        ApiManagers.reportSignOut();
    }

    public static AsyncResult<Status> revokeAccess(ApiClient client, Context context, boolean forgetAccount) {
        log.write("Revoking access");
        // The saved token is read before local state is cleared and is what gets revoked when
        // forgetAccount is set.
        String token = AccountStorage.getInstance(context).getSavedToken();
        clearDefaultAccount(context);
        if (forgetAccount) {
            return TokenRevoker.revoke(token);
        }
        return client.execute(new RevokeAccessCall(client));
    }
}
