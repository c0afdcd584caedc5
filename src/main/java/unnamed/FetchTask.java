/*
 * Callable that reads stored records for one app id, origin and name. call() first asks the
 * service's runner to prepare, then returns whatever the runner store's query produces for those
 * three values.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class FetchTask implements Callable {

  public final MeasurementServiceImpl apiClient;
  public final AppDescriptor fetchRequest;
  public final String origin;
  public final String name;


  public FetchTask(
      MeasurementServiceImpl apiClient, AppDescriptor fetchRequest, String origin,
      String name) {
    this.apiClient = apiClient;
    this.fetchRequest = fetchRequest;
    this.origin = origin;
    this.name = name;
  }

  @Override
  public final Object call() {
    MeasurementServiceImpl.getRunner(this.apiClient).prepare();
    return MeasurementServiceImpl.getRunner(this.apiClient)
        .getStore().query(fetchRequest.appId, origin, name);
  }
}
