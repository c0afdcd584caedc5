/*
 * Tests WebViewFragment, the web page of the com.dralevan main screen. Each test starts
 * MainActivity through PagesStart with a config, a language and a mode, then finds the fragment.
 * Its WebView is checked through Robolectric's shadow: last loaded URL, reload and goBack counts,
 * and chrome client. The tests cover URLs localized from the config texts, admin-mode reloads with
 * the stored admin token, and pull-to-refresh with and without a network. They also cover the back
 * key and the file chooser's answers to the page. Settings go into the same preferences PagesStart
 * writes, before the activity starts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.view.View;
import android.webkit.ValueCallback;

import com.dralevan.SecondStage.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Issue 11: the web tab (WebViewFragment, tab 0 "Home" of com.dralevan). */
@RunWith(RobolectricTestRunner.class)
public class WebViewFragmentTest {
    /**
     * The home address the config's fn_home page loads; the loaded URLs are compared with it.
     */
    private static final String HOME = "http://127.0.0.1:8765/page/home";

    @Test
    public void webTabLoadsTheRouteLocalizedToTheLanguage() throws Exception {
        JSONObject config = PagesStart.config();
        // fn_home's url becomes a text key. With "zh" chosen below, the page must load the zh
        // text's value, not the en one.
        config.getJSONObject("functions").getJSONObject("fn_home").put("url", "@home_url");
        config.getJSONObject("texts").getJSONObject("en").put("@home_url", HOME + "?lang=en");
        config.getJSONObject("texts").getJSONObject("zh").put("@home_url", HOME + "?lang=zh");
        MainActivity main = PagesStart.main(config, "zh", AppConstants.DEFAULT_MODE);
        assertEquals(HOME + "?lang=zh", shadowOf(PagesStart.page(main, WebViewFragment.class).webView).getLastLoadedUrl());
    }

    @Test
    public void adminModeReloadsWithTheAdminTokenAndWithoutOneTheMainScreenCloses() throws Exception {
        // Stored before the start, so the admin-mode page can read it when it builds its URL.
        PagesStart.prefs().edit().putString("admin_token", "tok-9").commit();
        MainActivity main = PagesStart.main(PagesStart.config(), "en", AppConstants.ADMIN_MODE);
        WebViewFragment page = PagesStart.page(main, WebViewFragment.class);
        // Another page is loaded first, so the check below shows that reselecting the tab loaded
        // home again.
        page.webView.loadUrl("http://127.0.0.1:8765/page/other");
        main.changeFragment(0); // the tab chosen again: reloadUrl
        // The admin reload appends appId and the stored token to the home URL.
        assertEquals(HOME + "?appId=com.dralevan&token=tok-9", shadowOf(page.webView).getLastLoadedUrl());

        // Without a stored admin token, starting in admin mode must end the activity.
        PagesStart.prefs().edit().remove("admin_token").commit();
        assertTrue(PagesStart.main(PagesStart.config(), "en", AppConstants.ADMIN_MODE).isFinishing());
    }

    @Test
    public void pullToRefreshReloadsAndWithoutNetworkStopsTheSpinner() throws Exception {
        MainActivity main = PagesStart.main("en");
        WebViewFragment page = PagesStart.page(main, WebViewFragment.class);
        // With a network, one refresh gives exactly one reload.
        page.onRefresh();
        assertEquals(1, shadowOf(page.webView).getReloadInvocations());

        // With no active network, a second refresh must not reload and must turn off the spinner
        // set just before it.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        page.swipeRefreshLayout.setRefreshing(true);
        page.onRefresh();
        assertFalse(page.swipeRefreshLayout.isRefreshing());
        assertEquals(1, shadowOf(page.webView).getReloadInvocations());
    }

    @Test
    public void backKeyGoesBackInTheWebHistoryOnlyWhenThereIsOne() throws Exception {
        WebViewFragment page = PagesStart.page(PagesStart.main("en"), WebViewFragment.class);
        ShadowWebView web = shadowOf(page.webView);
        // the listener View.dispatchKeyEvent calls (Robolectric's WebView does not reach it)
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(page.webView, "mListenerInfo"), "mOnKeyListener");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With no web history yet, the listener returns false, leaving the back key to the
        // activity.
        assertFalse(keys.onKey(page.webView, KeyEvent.KEYCODE_BACK, back));
        web.setCanGoBack(true);
        // With history the key is consumed, but goBack only runs once the main looper is idled, so
        // the count is still 0 right after.
        assertTrue(keys.onKey(page.webView, KeyEvent.KEYCODE_BACK, back));
        assertEquals(0, web.getGoBackInvocations());
        shadowOf(Looper.getMainLooper()).idle(); // WebViewHandler's message
        assertEquals(1, web.getGoBackInvocations());
    }

    @Test
    public void fileChooserHandsBackNoFileOnCancelAndTheChosenFile() throws Exception {
        MainActivity main = PagesStart.main("en");
        WebViewFragment page = PagesStart.page(main, WebViewFragment.class);
        // Each answer the page gives through the callback is kept in order; the three chooser
        // rounds below expect three answers.
        final List<Uri[]> answers = new ArrayList<Uri[]>();
        ValueCallback<Uri[]> callback = new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                answers.add(value);
            }
        };

        // The chrome client must accept the request (true) and show an AppAlertDialog offering two
        // sources.
        assertTrue(shadowOf(page.webView).getWebChromeClient().onShowFileChooser(page.webView, callback, null));
        AppAlertDialog chooser = (AppAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, chooser.getListView().getAdapter().getCount()); // file or camera
        // Cancelling the chooser must answer once with no file, either null or an empty array.
        chooser.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());
        assertEquals("no file", 0, answers.get(0) == null ? 0 : answers.get(0).length);

        shadowOf(page.webView).getWebChromeClient().onShowFileChooser(page.webView, callback, null);
        ((AppAlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Item 0 starts an activity for result whose chooser wraps an ACTION_GET_CONTENT intent.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) started.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        Uri file = Uri.parse("content://media/external/images/media/7");
        // The picked file returns as the result's data; the page must pass exactly that Uri on and
        // set uploadMessageArray back to null.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(2, answers.size());
        assertEquals(List.of(file), List.of(answers.get(1)));
        assertNull(page.uploadMessageArray);

        // the camera without its permission: the page is answered with no file at once
        shadowOf(page.webView).getWebChromeClient().onShowFileChooser(page.webView, callback, null);
        ((AppAlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Item 1 here gives an empty array, not null, with no activity result involved.
        assertEquals(3, answers.size());
        assertEquals(0, answers.get(2).length);
        assertNull(page.uploadMessageArray);
    }
}
