package unnamed;

import java.util.concurrent.Callable;

public final class FetchTask implements Callable {

  public final MeasurementServiceImpl apiClient;
  public final AppDescriptor fetchRequest;
  public final String namespace;
  public final String versionCode;


  public FetchTask(
      MeasurementServiceImpl apiClient, AppDescriptor fetchRequest, String namespace,
      String versionCode) {
    this.apiClient = apiClient;
    this.fetchRequest = fetchRequest;
    this.namespace = namespace;
    this.versionCode = versionCode;
  }

  @Override
  public final Object call() {
    // prepare must finish before the store is queried. Both run on the thread that calls call.
    MeasurementServiceImpl.getRunner(this.apiClient).prepare();
    return MeasurementServiceImpl.getRunner(this.apiClient)
        .getStore().query(fetchRequest.appId, namespace, versionCode);
  }
}
