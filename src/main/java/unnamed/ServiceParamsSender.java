package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Sends default event parameters to the remote measurement service when run.
 */
public final class ServiceParamsSender implements Runnable {
    public final MeasurementService callback;
    public final Bundle params;
    public final AppDescriptor eventData;

    public ServiceParamsSender(MeasurementService measurementService, Bundle bundle, AppDescriptor defaultParamsRequest) {
        this.callback = measurementService;
        this.params = bundle;
        this.eventData = defaultParamsRequest;
    }

    @Override
    public final void run() {
        RemoteEventService remoteService = MeasurementService.getRemoteService(this.callback);
        // With no connected service the parameters are logged as failed and dropped, not retried.
        if (remoteService == null) {
            this.callback.getLogger().getErrorLogger().log("Failed to send default event parameters to service");
            return;
        }
        try {
            remoteService.sendDefaultParams(this.params, this.eventData);
        } catch (RemoteException e) {
            this.callback.getLogger().getErrorLogger().log("Failed to send default event parameters to service", e);
        }
    }
}
