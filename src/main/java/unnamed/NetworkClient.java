package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Opens the HTTP connections of UrlFetchTask and posts its results to the scheduler's thread.
 */
public class NetworkClient {
    private final Handler scheduler;

    public NetworkClient(Handler scheduler) {
        this.scheduler = scheduler;
    }

    public Handler getScheduler() {
        return scheduler;
    }

    /** Network work must not block the scheduler's thread, where results are delivered. */
    public void prepare() {
        // Looper comparison: a background thread without a looper has none and passes.
        if (Looper.myLooper() == scheduler.getLooper()) {
            throw new IllegalStateException("Network request on the scheduler thread");
        }
    }

    /** A connection with timeouts, no cache and no redirects followed. */
    public HttpURLConnection openConnection(URL url) throws IOException {
        URLConnection connection = url.openConnection();
        // A non-HTTP URL such as file: gives another connection type and is refused.
        if (!(connection instanceof HttpURLConnection)) {
            throw new IOException("Failed to obtain HTTP connection");
        }
        HttpURLConnection conn = (HttpURLConnection) connection;
        // setDefaultUseCaches changes the default for every later URLConnection, not only this
        // one.
        conn.setDefaultUseCaches(false);
        // The connect waits up to 60 s, and each read up to 61 s.
        conn.setConnectTimeout(60000);
        conn.setReadTimeout(61000);
        // A 3xx answer comes back as it is, without being followed.
        conn.setInstanceFollowRedirects(false);
        conn.setDoInput(true);
        return conn;
    }

    /** The whole response body. */
    public static byte[] readResponseBody(NetworkClient client, HttpURLConnection conn) throws IOException {
        // On an HTTP error status getInputStream throws IOException, so error bodies are not read.
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            // Copies 1 KB at a time until read returns -1. The whole body is held in memory.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
