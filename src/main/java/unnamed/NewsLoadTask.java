/*
 * Builds a getNews GET URL from the app's API address and package name plus the list's client,
 * language, version and title. It reads and parses the answer into NewsData off the main thread.
 * onPostExecute, back on the main thread, stops the pull-to-refresh spinner, then passes the
 * result to callback and, if set, to from, in that order. Any exception during the request or
 * parse becomes a null result, so both receivers must accept null.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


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
        // The API URL and package name are read here on the caller's thread, so doInBackground
        // needs no Context.
        this.apiUrl = AppUtils.getApiUrl(context);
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
        try {
            // Every query value goes through AppUtils.encode, so spaces or "&" in a title cannot
            // split the query.
            String url = apiUrl + "?action=getNews&appId=" + AppUtils.encode(appId) + "&clientId=" + AppUtils.encode(clientId)
                    + "&clientKey=" + AppUtils.encode(clientKey) + "&lang=" + AppUtils.encode(languageCode)
                    + "&version=" + AppUtils.encode(appVersion) + "&title=" + AppUtils.encode(title);
            AppUtils.log("getNews", url);
            return new NewsData(ReaderUtils.readUrl(url));
        } catch (Exception e) {
            AppUtils.log("getNews", "failed: " + e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(NewsData data) {
        // The refresh layout may be null for a load not started by a pull, hence the guard.
        if (refreshLayout != null) refreshLayout.setRefreshing(false);
        // callback is called without a check and must be set; from is optional.
        callback.onReload(data);
        if (from != null) from.onReload(data);
    }
}
