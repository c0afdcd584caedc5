// Stand-in for a sign-in service (Facebook-style names), not the real SDK.
package unnamed;

/** The outcome of a log-in: onSuccess, onCancel or onError. */
public interface FacebookCallback<T> {
    void onSuccess(T result);

    void onCancel();

    void onError(FacebookException error);
}
