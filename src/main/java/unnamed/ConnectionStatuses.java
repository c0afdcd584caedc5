/*
 * Holds shared constants: an empty pending-result array and an INTERNAL_ERROR status saying the
 * Google Play services connection was lost.
 */
package unnamed;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ConnectionStatuses {
    public static final BasePendingResult<?>[] emptyPendingResults = new BasePendingResult[0];
    public static final Status connectionLostStatus = new Status(CommonStatusCodes.INTERNAL_ERROR, "The connection to Google Play services was lost");
}
