package unnamed;

import com.google.android.datatransport.runtime.TransportContext;

/**
 * Receives the session together with the integer identifier of the result.
 */
public interface ResultListener {
    void onResult(TransportContext session, int identifier);
}
