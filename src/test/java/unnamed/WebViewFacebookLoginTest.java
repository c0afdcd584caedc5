package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.dralevan.FirstStage.FirstSplashActivity;
import com.dralevan.SecondStage.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;

import testsupport.Screens;
import testsupport.StandIn;

/** A Facebook OAuth link in a web page of the main screen signs in and posts fbId/fbToken into the page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebViewFacebookLoginTest.PostRecordingWebView.class)
public class WebViewFacebookLoginTest {
    /**
     * Both tests expect the page's client to take over this URL, so shouldOverrideUrlLoading
     * returns true.
     */
    public static final String OAUTH = "https://www.facebook.com/v2.8/dialog/oauth?client_id=1&redirect_uri=x";

    /** Robolectric's WebView, which also keeps what postUrl was given. */
    @Implements(WebView.class)
    public static class PostRecordingWebView extends ShadowWebView {
        public String postedUrl;
        public String postedData;

        /**
         * Replaces WebView.postUrl so nothing is loaded; each call overwrites the kept URL and the
         * body, read as UTF-8.
         */
        @Implementation
        protected void postUrl(String url, byte[] postData) {
            postedUrl = url;
            postedData = new String(postData, StandardCharsets.UTF_8);
        }
    }

    public static PostRecordingWebView shadow(WebView webView) {
        return Shadow.extract(webView);
    }

    @After
    public void signOut() {
        LoginManager.setTestAccount(null, null);
    }

    /** The home page (com.dralevan config: fn_home, a web page) of a started app. */
    private WebView homePage() {
        StandIn.server();
        FirstSplashActivity splash = Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
        // The intent the splash started, used to build MainActivity as a real start would.
        Intent next = Screens.nextStarted(splash);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        WebViewFragment[] page = new WebViewFragment[1];
        // Polls until some WebViewFragment has a non-null webView; when there are several, the
        // last one found is kept.
        assertTrue(Screens.waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof WebViewFragment && ((WebViewFragment) f).webView != null) {
                    page[0] = (WebViewFragment) f;
                }
            }
            return page[0] != null;
        }));
        return page[0].webView;
    }

    @Test
    public void signedInAccountIsPostedToThePagesFacebookRoute() {
        // The account is set before the app starts, so it is present when the page handles the
        // OAuth link.
        LoginManager.setTestAccount("fb-1001", "fb-token-1");
        WebView webView = homePage();
        String home = "http://127.0.0.1:" + StandIn.server().port() + "/page/home";
        assertEquals(home, webView.getUrl());

        // Calls the client directly, as following the link would; true means the web view does not
        // load the OAuth URL itself.
        assertTrue(Shadows.shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, OAUTH));
        // The post may come after the call returns, so the test waits for it.
        assertTrue(Screens.waitFor(() -> shadow(webView).postedUrl != null));
        // The post goes to the page's own URL with /index.php?route= and the facebook_URL_POST
        // string appended.
        assertEquals(home + "/index.php?route=" + webView.getContext().getString(StringIds.facebook_URL_POST), shadow(webView).postedUrl);
        assertEquals("fbId=fb-1001&fbToken=fb-token-1", shadow(webView).postedData);
    }

    @Test
    public void withoutAnAccountNothingIsPosted() {
        WebView webView = homePage();
        assertTrue(Shadows.shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, OAUTH));
        // Runs pending main-looper work, so a post scheduled by the override would already have
        // happened before the null check.
        ShadowLooper.idleMainLooper();
        assertNull(shadow(webView).postedUrl);
    }
}
