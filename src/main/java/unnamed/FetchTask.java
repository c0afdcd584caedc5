package unnamed;

import java.util.concurrent.Callable;

public final class FetchTask implements Callable {

  public final ApiClient apiClient;
  public final DefaultParamsRequest fetchRequest;
  public final String namespace;
  public final String versionCode;


  public FetchTask(
      ApiClient apiClient, DefaultParamsRequest fetchRequest, String namespace,
      String versionCode) {
    this.apiClient = apiClient;
    this.fetchRequest = fetchRequest;
    this.namespace = namespace;
    this.versionCode = versionCode;
  }

  @Override
  public final Object call() {
    // prepare must finish before the store is queried. Both run on the thread that calls call.
    ApiClient.getHost(this.apiClient).prepare();
    return ApiClient.getHost(this.apiClient)
        .getStore().query(fetchRequest.key, namespace, versionCode);
  }
}
