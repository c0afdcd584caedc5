package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientBuilderFactory extends ServiceApi.ClientBuilder {
    @Override
    public final ServiceApi.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, ConnectedClient.ConnectionCallbacks callbacks, ConnectedClient.ConnectionFailedListener failedListener) {
        // The options must be a ClientConfig.Options. Any other type throws ClassCastException
        // before a client is built.
        ClientConfig.Options clientOptions = (ClientConfig.Options) options;
        return new OptionsClient(context, looper, settings, clientOptions, callbacks, failedListener);
    }
}
