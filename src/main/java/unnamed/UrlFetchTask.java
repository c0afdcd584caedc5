/*
 * Runnable that makes one HTTP request and posts the result to a callback through the client's
 * scheduler. run() first calls the client's prepare(). It then opens the connection through the
 * client, adds any headers, reads the status code, response headers and body, disconnects, and
 * delivers the result. Every path through run(), whether success, IOException or another
 * throwable, disconnects an opened connection and calls deliver exactly once. The constructor
 * requires a non-empty tag, a URL and a callback, while a null header map is skipped.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import com.google.android.gms.common.internal.Preconditions;

public final class UrlFetchTask implements Runnable {

  public final URL url;
  public final NetworkClient client;
  public final ResponseCallback callback;
  public final byte[] body;
  public final String tag;
  public final Map<String, String> headers;

  public UrlFetchTask(NetworkClient client, String tag, URL url, byte[] body, Map headers, ResponseCallback callback) {
    this.client = client;
    Preconditions.checkNotEmpty(tag);
    Preconditions.checkNotNull(url);
    Preconditions.checkNotNull(callback);
    this.url = url;
    this.body = body;
    this.callback = callback;
    this.tag = tag;
    this.headers = headers;
  }

  @Override
  public final void run() {
    this.client.prepare();
    HttpURLConnection conn = null;
    // If the failure comes before these are read, the callback gets a status of 0 and null
    // headers.
    int responseCode = 0;
    Map<String, List<String>> responseHeaders = null;
    byte[] responseBytes;

    try {
      conn = this.client.openConnection(this.url);
      if (this.headers != null) {
        for (Map.Entry<String, String> header : this.headers.entrySet()) conn.addRequestProperty(header.getKey(), header.getValue());
      }
      responseCode = conn.getResponseCode();
      responseHeaders = conn.getHeaderFields();
      responseBytes = NetworkClient.readResponseBody(this.client, conn);
    } catch (IOException e) {
      if (conn != null) {
        conn.disconnect();
      }
      this.deliver(responseCode, e, null, responseHeaders);
      return;
    } catch (Throwable t) {
      if (conn != null) {
        conn.disconnect();
      }
      this.deliver(responseCode, null, null, responseHeaders);
      throw t;
    }

    // On success the body has already been read, so the connection can be closed before
    // delivering.
    conn.disconnect();
    this.deliver(responseCode, null, responseBytes, responseHeaders);
  }

  public final void deliver(int statusCode, Exception e, byte[] responseBytes, Map<String, List<String>> headers) {
    // The lambda captures the values at call time, and the callback runs wherever the scheduler
    // executes posted tasks.
    Runnable deliverer = () -> {
      this.callback.onResponse(this.tag, statusCode, e, responseBytes, headers);
    };
    this.client.getScheduler().post(deliverer);
  }
}
