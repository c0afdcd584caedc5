package unnamed;

import java.net.URL;

/**
 * The retry rule of an upload: a request and the response it got.
 */
public final class Combination {

    /** The upload request: where it goes, the batch it carries and the key it is sent with. */
    public static final class HttpRequest {
        public final URL url;
        public final ItemList body;
        public final String apiKey;

        public HttpRequest(URL url, ItemList body, String apiKey) {
            this.url = url;
            this.body = body;
            this.apiKey = apiKey;
        }

        public HttpRequest withUrl(URL newUrl) {
            // Returns a new request with the same body and key; the original is unchanged.
            return new HttpRequest(newUrl, body, apiKey);
        }
    }

    /** The server's answer: its code and, for a redirect, where to go next. */
    public static final class HttpResponse {
        public final int code;
        public final URL redirectUrl;

        public HttpResponse(int code, URL redirectUrl) {
            this.code = code;
            this.redirectUrl = redirectUrl;
        }
    }

    private Combination() {
    }

    /** A response with a redirect gives the same request sent to the redirect URL; otherwise no retry (null). */
    public static Object combine(HttpRequest request, HttpResponse response) {
        // Only redirectUrl decides; the code is not read, so a redirect URL retries whatever the
        // code.
        if (response.redirectUrl != null) {
            return request.withUrl(response.redirectUrl);
        }
        return null;
    }
}
