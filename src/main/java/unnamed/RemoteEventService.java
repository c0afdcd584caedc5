package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The measurement service in Play services, as its binder interface offers it.
 */
public interface RemoteEventService extends IInterface {
    /**
     * Must match the service's interface token, or the binder calls are refused.
     */
    String DESCRIPTOR = "com.google.android.gms.measurement.internal.IMeasurementService";

    /**
     * Throws RemoteException when the service process is gone.
     */
    void sendDefaultParams(Bundle params, AppDescriptor app) throws RemoteException;
}
