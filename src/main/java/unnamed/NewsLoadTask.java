package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Reads one news list from the app-builder API ({@code action=getNews}) and hands it, or null on
 * any error, to the callback and then to {@code from}.
 */
public class NewsLoadTask extends AsyncTask<Void, Void, NewsData> {

    public final String apiUrl;
    public final String appId;
    public final SwipeRefreshLayout refreshLayout;
    public final String clientId;
    public final String clientKey;
    public final String title;
    public final String languageCode;
    public final String appVersion;
    public final ReloadListener callback;
    public final ReloadListener from;

    /** page, theme, texts and the image sizes are the caller's display inputs; the request needs none of them. */
    public NewsLoadTask(Context context, NewsPage page, SwipeRefreshLayout refreshLayout, String clientId,
                        String clientKey, ThemeConfig themeConfig, NewsConfig newsConfig, String title,
                        String languageCode, int imageHeight, int screenWidth, String appVersion,
                        ReloadListener callback, ReloadListener from) {
        this.apiUrl = context.getSharedPreferences(context.getString(StringIds.KEY), Context.MODE_PRIVATE)
                .getString("apiUrlInUse", AppUtils.API_URL);
        this.appId = AppUtils.getPackageName(context);
        this.refreshLayout = refreshLayout;
        this.clientId = clientId;
        this.clientKey = clientKey;
        this.title = title;
        this.languageCode = languageCode;
        this.appVersion = appVersion;
        this.callback = callback;
        this.from = from;
    }

    @Override
    protected NewsData doInBackground(Void... voids) {
        HttpURLConnection conn = null;
        try {
            String url = apiUrl + "?action=getNews&appId=" + encode(appId) + "&clientId=" + encode(clientId)
                    + "&clientKey=" + encode(clientKey) + "&lang=" + encode(languageCode)
                    + "&version=" + encode(appVersion) + "&title=" + encode(title);
            AppUtils.log("getNews", url);
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            return new NewsData(body.toString("UTF-8"));
        } catch (Exception e) {
            AppUtils.log("getNews", "failed: " + e);
            return null;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    @Override
    protected void onPostExecute(NewsData data) {
        if (refreshLayout != null) refreshLayout.setRefreshing(false);
        callback.onReload(data);
        if (from != null) from.onReload(data);
    }

    private static String encode(String value) throws java.io.UnsupportedEncodingException {
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }
}
