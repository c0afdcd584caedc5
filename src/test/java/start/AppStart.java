package start;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dralevan.FirstStage.FirstSplashActivity;
import com.dralevan.SecondStage.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Screens;
import testsupport.StandIn;
import unnamed.ViewIds;

/**
 * The start command (README): starts the stand-in server, then the app from its launcher activity as a user
 * would, and prints what each screen shows. -Dlogin=… -Dpassword=… fill a manager login form.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        StandIn.server();
        Activity splash = Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
        Screens.print(splash);
        EditText login = splash.findViewById(ViewIds.loginEdit);
        if (login != null && System.getProperty("login") != null) {
            login.setText(System.getProperty("login"));
            ((EditText) splash.findViewById(ViewIds.passwordEdit)).setText(System.getProperty("password", ""));
            splash.findViewById(ViewIds.splashSubmitButton).performClick();
        }
        Intent next = Screens.nextStarted(splash);
        Screens.print(splash);
        if (next == null) {
            return;
        }
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Screens.waitFor(() -> false);
        Screens.print(main);
    }
}
