/*
 * Callback receiving a result holder and its result data together.
 */
package unnamed;

public interface ResultCallback {
  void onResult(ResultHolder resultHolder, ResultData resultData);
}
