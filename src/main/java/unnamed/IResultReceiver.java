/*
 * A Binder interface that carries a result code and an optional Bundle between processes. Stub is
 * the receiving side: it registers under the descriptor and decodes transaction 1 in onTransact.
 * Proxy is the sending side, returned by asInterface for a binder from another process, and it
 * encodes the same call as a one-way transaction. Callers get an IResultReceiver from asInterface
 * and call onReceiveResult without needing to know which side they hold.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
    void onReceiveResult(int resultCode, Bundle resultData) throws RemoteException;

    public static abstract class Stub extends Binder implements IResultReceiver {

        public static class Proxy implements IResultReceiver {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            // writes the same layout that Stub.onTransact reads back
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) throws RemoteException {
                // The parcel holds the interface token, the result code, and then a 1 or 0
                // presence flag. The bundle follows only when the flag is 1.
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.v4.os.IResultReceiver");
                    data.writeInt(resultCode);
                    if (resultData != null) {
                        data.writeInt(1);
                        resultData.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // One-way, with a null reply parcel. The call returns without waiting for the
                    // receiver, and no result or remote exception comes back to the sender.
                    this.remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }

        public Stub() {
            attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

        public static IResultReceiver asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A binder living in this process yields the Stub object itself, so calls skip
            // parceling. Otherwise a Proxy wraps the binder.
            IInterface localInterface = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            if (localInterface != null && (localInterface instanceof IResultReceiver)) {
                return (IResultReceiver) localInterface;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only code 1 is decoded here. An interface query is answered with the descriptor, and
            // any other code goes to Binder's default handling.
            if (code != 1) {
                if (code == IBinder.INTERFACE_TRANSACTION) {
                    reply.writeString("android.support.v4.os.IResultReceiver");
                    return true;
                }
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface("android.support.v4.os.IResultReceiver");
            // Reads in the order the proxy writes: the code, then the flag. A zero flag yields a
            // null Bundle.
            onReceiveResult(data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
            return true;
        }
    }
}
