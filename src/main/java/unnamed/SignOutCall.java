package unnamed;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

/**
 * The sign-out call to the sign-in service. Stand-in for that service: it counts the calls and
 * answers success.
 */
public final class SignOutCall extends BaseImplementation.ApiMethodImpl<Status, Api.AnyClient> {
    public static int calls;

    public SignOutCall(GoogleApiClient client) {
        super(Auth.GOOGLE_SIGN_IN_API, client);
    }

    @Override
    protected void doExecute(Api.AnyClient client) {
        calls++;
        setResult(Status.RESULT_SUCCESS);
    }

    @Override
    protected Status createFailedResult(Status status) {
        return status;
    }
}
