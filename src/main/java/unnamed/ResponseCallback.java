package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Receives the outcome of a UrlFetchTask: the HTTP code (0 when none was read), the I/O failure
 * if any, the body and the response headers.
 */
public interface ResponseCallback {
    /**
     * code 0 means no HTTP status was read; error then holds the failure.
     */
    void onResponse(String tag, int code, Exception error, byte[] body, Map<String, List<String>> headers);
}
