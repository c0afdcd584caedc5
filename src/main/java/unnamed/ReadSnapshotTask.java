/*
 * A Callable that, when run, has the client's runner prepare and then reads a snapshot for the
 * stored request and app id from the runner's store. The read bytes are returned, and prepare
 * always comes before the read.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ReadSnapshotTask implements Callable<byte[]> {
    public final MeasurementServiceImpl client;
    public final Request request;
    public final String appId;

    public ReadSnapshotTask(MeasurementServiceImpl client, Request request, String appId) {
        this.client = client;
        this.request = request;
        this.appId = appId;
    }

    @Override
    public final byte[] call() {
        MeasurementServiceImpl.getRunner(this.client).prepare();
        return MeasurementServiceImpl.getRunner(this.client).getStore().readSnapshot(this.request, this.appId);
    }
}
