package unnamed;

import com.google.android.datatransport.runtime.retries.RetryStrategy;

public final class ApplyFunctionHolder implements RetryStrategy {
    public static final ApplyFunctionHolder INSTANCE = new ApplyFunctionHolder();

    public static RetryStrategy getInstance() {
        return INSTANCE;
    }

    @Override
    public Object shouldRetry(Object request, Object response) {
        // Arguments must be Combination.HttpRequest and then Combination.HttpResponse. Any other types throw
        // ClassCastException.
        return Combination.combine((Combination.HttpRequest) request, (Combination.HttpResponse) response);
    }
}
