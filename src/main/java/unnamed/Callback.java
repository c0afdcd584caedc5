/*
 * Callback receiving either a result with two strings or a cancellation.
 */
package unnamed;

public interface Callback {

  void onResult(Callback result, String first, String second);

  void onCancelled();
}
