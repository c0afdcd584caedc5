package unnamed;

import java.util.concurrent.Callable;

public final class ReadSnapshotTask implements Callable<byte[]> {
    public final MeasurementServiceImpl client;
    public final Request request;
    public final String key;

    public ReadSnapshotTask(MeasurementServiceImpl client, Request request, String key) {
        this.client = client;
        this.request = request;
        this.key = key;
    }

    @Override
    public final byte[] call() {
        // The readiness step runs before the store is fetched. The service is looked up again for
        // the read itself.
        MeasurementServiceImpl.getRunner(this.client).prepare();
        return MeasurementServiceImpl.getRunner(this.client).getStore().readSnapshot(this.request, this.key);
    }
}
