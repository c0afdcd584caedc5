package unnamed;

import com.google.android.datatransport.runtime.retries.RetryStrategy;

public final class ApplyFunctionHolder implements RetryStrategy {
    public static final ApplyFunctionHolder INSTANCE = new ApplyFunctionHolder();

    public static RetryStrategy getInstance() {
        return INSTANCE;
    }

    @Override
    public Object shouldRetry(Object first, Object second) {
        // Arguments must be Combination.First and then Combination.Second. Any other types throw
        // ClassCastException.
        return Combination.combine((Combination.First) first, (Combination.Second) second);
    }
}
