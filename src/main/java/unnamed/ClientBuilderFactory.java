/*
 * Builds the client for an API that takes auth credential options. The Google API framework calls
 * buildClient with connection settings and callbacks. The factory narrows the untyped options to
 * Auth.AuthCredentialsOptions and hands everything to a new OptionsClient.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class ClientBuilderFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
        // The options must be an Auth.AuthCredentialsOptions. Any other type throws ClassCastException
        // before a client is built.
        Auth.AuthCredentialsOptions clientOptions = (Auth.AuthCredentialsOptions) options;
        // Looper, settings and both listeners go to OptionsClient unchanged.
        return new OptionsClient(context, looper, settings, clientOptions, callbacks, failedListener);
    }
}
