/*
 * Client for a bound Play services measurement service: it names the start action and descriptor,
 * requires the current Play services version and wraps the returned binder as a
 * RemoteEventService.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.internal.BaseGmsClient;

public final class MeasurementServiceConnector extends BaseGmsClient {

    public MeasurementServiceConnector(Context context, Looper looper, BaseGmsClient.BaseConnectionCallbacks connectedListener, BaseGmsClient.BaseOnConnectionFailedListener failedListener) {
        super(context, looper, 93, connectedListener, failedListener, null);
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder gives a null interface.
        if (iBinder == null) {
            return null;
        }
        // A binder from the same process returns its local implementation directly, while a remote
        // one is wrapped in MeasurementServiceProxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface(RemoteEventService.DESCRIPTOR);
        if (queryLocalInterface instanceof RemoteEventService) {
            return (RemoteEventService) queryLocalInterface;
        }
        return new MeasurementServiceProxy(iBinder);
    }

    @Override
    public final int getMinApkVersion() {
        return GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    }

    @Override
    public final String getServiceDescriptor() {
        return RemoteEventService.DESCRIPTOR;
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.measurement.START";
    }
}
