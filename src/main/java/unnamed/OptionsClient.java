/*
 * A GmsClient that binds to the Play services credentials service by its start action and binder
 * descriptor. When a connection is requested, the base client asks for the extra args, which carry
 * the AuthCredentialsOptions as a Bundle, or an empty Bundle when none were given.
 * createServiceInterface wraps the returned binder: it uses the in-process object when the
 * descriptor matches one, and otherwise a minimal IInterface that only returns the binder.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

/**
 * Client for the Auth credentials service in Play services; its options go to the service with
 * the connection request.
 */
public final class OptionsClient extends GmsClient<IInterface> {
    public static final String DESCRIPTOR = "com.google.android.gms.auth.api.credentials.internal.ICredentialsService";

    public final Auth.AuthCredentialsOptions options;

    public OptionsClient(Context context, Looper looper, ClientSettings settings, Auth.AuthCredentialsOptions options,
                         GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
        // The looper, settings and both callbacks go to the base client, which reports connection
        // events through them.
        super(context, looper, 68, settings, callbacks, failedListener);
        this.options = options;
    }

    @Override
    protected Bundle getGetServiceRequestExtraArgs() {
        // A null options value still sends an empty Bundle rather than nothing.
        return options == null ? new Bundle() : options.toBundle();
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.auth.api.credentials.service.START";
    }

    @Override
    protected String getServiceDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        // The lambda implements IInterface's single method, asBinder, returning the remote binder.
        return local != null ? local : () -> binder;
    }
}
