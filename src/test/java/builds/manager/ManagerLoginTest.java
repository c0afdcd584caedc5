/*
 * Drives the admin login form on the splash. A known e-mail and password start MainActivity in
 * admin mode, store the account and the returned admin token, and make the next start fill in the
 * form. A wrong password, an empty field and a missing network each keep the user on the splash,
 * and nothing is stored. The empty field and the missing network also stop any login task from
 * being made. EMAIL and PASSWORD must match an account the test server knows.
 */
package builds.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.dralevan.FirstStage.FirstSplashActivity;
import com.dralevan.SecondStage.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Screens;
import testsupport.StandIn;
import unnamed.AppConstants;
import unnamed.StringIds;
import unnamed.ViewIds;

/** The builder-manager package: the admin login form, LoginTask, and the managed app in admin mode. */
@RunWith(RobolectricTestRunner.class)
public class ManagerLoginTest {
    // stubs/data/accounts.json
    private static final String EMAIL = "manager@dralevan.example";
    private static final String PASSWORD = "manage-2024";

    private FirstSplashActivity start() {
        StandIn.server();
        return Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
    }

    /**
     * Every test submits through here; the click is what starts the checks and, if they pass, the
     * login task.
     */
    private static void submit(FirstSplashActivity splash, String login, String password) {
        ((EditText) splash.findViewById(ViewIds.loginEdit)).setText(login);
        ((EditText) splash.findViewById(ViewIds.passwordEdit)).setText(password);
        splash.findViewById(ViewIds.splashSubmitButton).performClick();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getString(StringIds.KEY), Context.MODE_PRIVATE);
    }

    @Test
    public void knownAccountReachesTheManagedAppInAdminMode() {
        FirstSplashActivity splash = start();
        assertTrue(Screens.texts(splash.getWindow().getDecorView()).contains("[image]"));
        assertTrue(splash.findViewById(ViewIds.splashSubmitButton).isShown());

        submit(splash, EMAIL, PASSWORD);
        Intent next = Screens.nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // -1 as the default makes a missing extra fail the check instead of matching a mode.
        assertEquals(AppConstants.ADMIN_MODE, next.getIntExtra("adminMode", -1));
        assertTrue(splash.isFinishing());
        SharedPreferences prefs = prefs(splash);
        assertEquals(EMAIL, prefs.getString("loginEdit", null));
        assertEquals(PASSWORD, prefs.getString("passwordEdit", null));
        // The admin token is not typed in the form; it is the value the server's login reply hands
        // back and the app stores.
        assertEquals("adm-7f3c9a", prefs.getString("admin_token", null));

        // the managed app's first page is a web page, opened with its app id and the admin token
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The expected text is how Screens.texts shows a web view: its URL in brackets, here on
        // the test server's port with the app id and the same token that was stored.
        String page = "[web http://127.0.0.1:" + StandIn.server().port() + "/page/manager?appId=com.dralevan.managed&token=adm-7f3c9a]";
        assertTrue(Screens.waitFor(() -> Screens.texts(main.getWindow().getDecorView()).contains(page)));

        // the next start fills the form from the stored account
        FirstSplashActivity again = Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
        assertEquals(EMAIL, ((EditText) again.findViewById(ViewIds.loginEdit)).getText().toString());
        assertEquals(PASSWORD, ((EditText) again.findViewById(ViewIds.passwordEdit)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStaysOnTheForm() {
        FirstSplashActivity splash = start();
        submit(splash, EMAIL, "wrong");
        // The toast text is the server's message, so it appears only after the login task returns;
        // waitFor polls until it does.
        assertTrue(Screens.waitFor(() -> "Wrong e-mail or password".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(splash.isFinishing());
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());
        // A failed login stores nothing: neither the token nor the login name.
        assertNull(prefs(splash).getString("admin_token", null));
        assertNull(prefs(splash).getString("loginEdit", null));
    }

    @Test
    public void anEmptyFieldAsksForBoth() {
        FirstSplashActivity splash = start();
        submit(splash, EMAIL, "");
        // The empty-field check runs before any task is made, so the toast is there at once and
        // loginTask stays null.
        assertEquals("Please fill in account name and pw", ShadowToast.getTextOfLatestToast());
        assertNull(splash.loginTask);
    }

    @Test
    public void withoutNetworkTheNoConnectionDialogShows() {
        FirstSplashActivity splash = start();
        ConnectivityManager cm = (ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the app reads as offline, and that check also comes before
        // a login task is made.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        submit(splash, EMAIL, PASSWORD);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No network connection", Shadows.shadowOf(dialog).getTitle().toString());
        assertNull(splash.loginTask);
    }
}
