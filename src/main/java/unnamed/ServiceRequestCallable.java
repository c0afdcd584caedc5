/*
 * Callable that prepares the service's runner, then queries its store by the request's appId and
 * returns the result.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ServiceRequestCallable implements Callable {

    public final AppDescriptor request;
    public final MeasurementServiceImpl service;

    public ServiceRequestCallable(MeasurementServiceImpl service, AppDescriptor request) {
        this.service = service;
        this.request = request;
    }

    @Override
    public final Object call() {
        // prepare runs before each query, and both calls fetch the runner anew.
        MeasurementServiceImpl.getRunner(this.service).prepare();
        return MeasurementServiceImpl.getRunner(this.service).getStore().query(this.request.appId);
    }
}
