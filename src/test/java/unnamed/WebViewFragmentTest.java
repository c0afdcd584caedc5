package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.ValueCallback;

import com.dralevan.SecondStage.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/** Issue 11: the web tab (WebViewFragment) of the start command's app (com.dralevan, tab 0 "Home"). */
@RunWith(RobolectricTestRunner.class)
public class WebViewFragmentTest {
    private static final String HOME = "http://127.0.0.1:8765/page/home";

    private static WebViewFragment homeTab(MainActivity main) {
        WebViewFragment page = PagesStart.page(main, WebViewFragment.class);
        assertNotNull("the Home tab is a web page", page);
        return page;
    }

    @Test
    public void webTabLoadsTheRouteLocalizedToTheLanguage() throws Exception {
        JSONObject config = PagesStart.config();
        config.getJSONObject("functions").getJSONObject("fn_home").put("url", "@home_url");
        config.getJSONObject("texts").getJSONObject("en").put("@home_url", HOME + "?lang=en");
        config.getJSONObject("texts").getJSONObject("zh").put("@home_url", HOME + "?lang=zh");
        MainActivity main = PagesStart.main(config, "zh", AppConstants.DEFAULT_MODE);
        assertEquals(HOME + "?lang=zh", shadowOf(homeTab(main).webView).getLastLoadedUrl());
    }

    @Test
    public void adminModeAddsTheAdminTokenAndLeavesWithoutOne() throws Exception {
        PagesStart.prefs().edit().putString("admin_token", "tok-9").commit();
        MainActivity main = PagesStart.main(PagesStart.config(), "en", AppConstants.ADMIN_MODE);
        assertEquals(HOME + "?appId=com.dralevan&token=tok-9", shadowOf(homeTab(main).webView).getLastLoadedUrl());

        PagesStart.prefs().edit().remove("admin_token").commit();
        assertTrue(PagesStart.main(PagesStart.config(), "en", AppConstants.ADMIN_MODE).isFinishing());
    }

    @Test
    public void pullToRefreshReloadsSecondTabClickLoadsAgainAndOfflineStopsTheSpinner() throws Exception {
        MainActivity main = PagesStart.main(PagesStart.config(), "en", AppConstants.DEFAULT_MODE);
        WebViewFragment page = homeTab(main);
        ShadowWebView web = shadowOf(page.webView);
        page.onRefresh();
        assertEquals(1, web.getReloadInvocations());

        page.webView.loadUrl("http://127.0.0.1:8765/page/other");
        main.tabHost.getTabWidget().getChildAt(0).performClick();
        assertEquals(HOME, web.getLastLoadedUrl());

        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        page.swipeRefreshLayout.setRefreshing(true);
        page.onRefresh();
        assertFalse(page.swipeRefreshLayout.isRefreshing());
        assertEquals(1, web.getReloadInvocations());
    }

    @Test
    public void backKeyGoesBackInTheWebHistoryOnlyWhenThereIsOne() throws Exception {
        WebViewFragment page = homeTab(PagesStart.main(PagesStart.config(), "en", AppConstants.DEFAULT_MODE));
        ShadowWebView web = shadowOf(page.webView);
        assertFalse(page.webView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        web.setCanGoBack(true);
        assertTrue(page.webView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, web.getGoBackInvocations());
    }

    @Test
    public void fileChooserHandsBackNoFileOnCancelAndTheChosenFile() throws Exception {
        MainActivity main = PagesStart.main(PagesStart.config(), "en", AppConstants.DEFAULT_MODE);
        WebViewFragment page = homeTab(main);
        final List<Uri[]> answers = new ArrayList<Uri[]>();
        ValueCallback<Uri[]> callback = new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                answers.add(value);
            }
        };

        assertTrue(shadowOf(page.webView).getWebChromeClient().onShowFileChooser(page.webView, callback, null));
        AppAlertDialog chooser = (AppAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, chooser.getListView().getAdapter().getCount());
        chooser.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());
        assertEquals("no file", 0, answers.get(0) == null ? 0 : answers.get(0).length);

        page.webView.getWebChromeClient();
        shadowOf(page.webView).getWebChromeClient().onShowFileChooser(page.webView, callback, null);
        chooser = (AppAlertDialog) ShadowDialog.getLatestDialog();
        chooser.getListView().performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        Intent pick = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        Uri file = Uri.parse("content://media/external/images/media/7");
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(2, answers.size());
        assertEquals(1, answers.get(1).length);
        assertEquals(file, answers.get(1)[0]);
        assertNull(page.uploadMessageArray);
    }
}
