/*
 * Binder client that sends default event parameters to another process. sendDefaultParams writes
 * the interface token, the bundle and the app id into a Parcel, makes transaction 19 and rethrows
 * any exception the remote side wrote into the reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Calls a measurement service in another process through its binder.
 */
public final class MeasurementServiceProxy implements RemoteEventService {
    /** Transaction code for setting default event parameters. */
    public static final int TRANSACTION_SEND_DEFAULT_PARAMS = 19;

    public final IBinder remote;

    public MeasurementServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void sendDefaultParams(Bundle params, AppDescriptor app) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The receiving stub checks this token first; the write order must match the order it
            // reads.
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeBundle(params);
            data.writeString(app.appId);
            remote.transact(TRANSACTION_SEND_DEFAULT_PARAMS, data, reply, 0);
            // Turns an exception the remote side wrote into the reply into one thrown here.
            reply.readException();
        } finally {
            // Both parcels are recycled in finally, also when transact throws.
            reply.recycle();
            data.recycle();
        }
    }
}
