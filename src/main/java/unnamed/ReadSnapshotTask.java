package unnamed;

import java.util.concurrent.Callable;

public final class ReadSnapshotTask implements Callable<byte[]> {
    public final ApiClient client;
    public final Request request;
    public final String key;

    public ReadSnapshotTask(ApiClient client, Request request, String key) {
        this.client = client;
        this.request = request;
        this.key = key;
    }

    @Override
    public final byte[] call() {
        // The readiness step runs before the store is fetched. The service is looked up again for
        // the read itself.
        ApiClient.getService(this.client).ensureReady();
        return ApiClient.getService(this.client).getStore().readSnapshot(this.request, this.key);
    }
}
