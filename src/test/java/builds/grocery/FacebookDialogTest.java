/*
 * Checks the web dialog that follows the splash. It must load the happiness_URL string, and
 * closing it must start MainActivity and finish the splash. An OAuth redirect must post the
 * signed-in account's id and token to the shop's route. PostRecordingWebView is installed as a
 * shadow so the URL and data of a post can be read from it. Each test resets the test account
 * afterwards so one test's account cannot reach the next.
 */
package builds.grocery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.dralevan.FirstStage.FirstSplashActivity;
import com.dralevan.SecondStage.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import testsupport.Screens;
import testsupport.StandIn;
import unnamed.LoginManager;
import unnamed.StringIds;
import unnamed.ViewIds;
import unnamed.WebViewFacebookLoginTest;
import unnamed.WebViewFacebookLoginTest.PostRecordingWebView;

/** The grocery package: after the splash a web dialog of happiness_URL, with Facebook log-in and a close button. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PostRecordingWebView.class)
public class FacebookDialogTest {
    private FirstSplashActivity splash;

    @After
    public void signOut() {
        LoginManager.setTestAccount(null, null);
    }

    private WebView webDialog() {
        StandIn.server();
        splash = Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
        // The dialog may show only after later work on the looper, so the check waits for it
        // instead of reading it at once.
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        WebView webView = ShadowDialog.getLatestDialog().findViewById(ViewIds.webview_popup);
        assertEquals(splash.getString(StringIds.happiness_URL), webView.getUrl());
        return webView;
    }

    @Test
    public void closingTheWebDialogLeadsToTheMainScreen() {
        webDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Nothing has started before the close button, so the main screen can only come from
        // closing the dialog.
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());
        dialog.findViewById(ViewIds.imageView_close_button).performClick();
        assertFalse(dialog.isShowing());
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void facebookLogInPostsTheAccountToTheShopsRoute() {
        LoginManager.setTestAccount("fb-2002", "fb-token-2");
        WebView webView = webDialog();
        // A true return means the client handled the OAuth address itself rather than letting the
        // web view load it.
        assertTrue(Shadows.shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, WebViewFacebookLoginTest.OAUTH));
        PostRecordingWebView posted = WebViewFacebookLoginTest.shadow(webView);
        assertTrue(Screens.waitFor(() -> posted.postedUrl != null));
        String shop = splash.getString(StringIds.happiness_URL).split("index.php")[0];
        assertEquals(shop + "index.php?route=" + splash.getString(StringIds.happiness_URL_POST), posted.postedUrl);
        // The body is form-encoded from the id and token set for the test account.
        assertEquals("fbId=fb-2002&fbToken=fb-token-2", posted.postedData);
    }

    @Test
    public void withoutAnAccountNothingIsPosted() {
        WebView webView = webDialog();
        assertTrue(Shadows.shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, WebViewFacebookLoginTest.OAUTH));
        // Idling the main looper runs any queued work first, so a null URL means no post was made
        // rather than one not made yet.
        ShadowLooper.idleMainLooper();
        assertNull(WebViewFacebookLoginTest.shadow(webView).postedUrl);
    }
}
