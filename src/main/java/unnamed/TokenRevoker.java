package unnamed;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

/**
 * Revokes a saved refresh token at Google. Stand-in for Google's revocation endpoint: it records
 * the token and answers success; nothing is sent.
 */
public final class TokenRevoker {
    public static final List<String> revoked = new ArrayList<>();

    private TokenRevoker() {
    }

    public static PendingResult<Status> revoke(String token) {
        revoked.add(token);
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }
}
