/*
 * Runnable that sends a bundle of default event parameters and an app descriptor to the remote
 * event service. It logs an error and stops if no remote service is available or the call throws
 * RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class ServiceParamsSender implements Runnable {
    public final MeasurementService service;
    public final Bundle params;
    public final AppDescriptor app;

    public ServiceParamsSender(MeasurementService service, Bundle params, AppDescriptor app) {
        this.service = service;
        this.params = params;
        this.app = app;
    }

    @Override
    public final void run() {
        // Looked up when the task runs rather than at construction, so null reflects the
        // connection state at that moment.
        RemoteEventService remoteService = MeasurementService.getRemoteService(this.service);
        if (remoteService == null) {
            this.service.getLogger().getErrorLogger().log("Failed to send default event parameters to service");
            return;
        }
        try {
            remoteService.sendDefaultParams(this.params, this.app);
        } catch (RemoteException e) {
            this.service.getLogger().getErrorLogger().log("Failed to send default event parameters to service", e);
        }
    }
}
