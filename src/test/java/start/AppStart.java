package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.dralevan.FirstStage.FirstSplashActivity;
import com.dralevan.SecondStage.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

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
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(splash).getLastRequestedPermission();
        if (asked != null) {
            // the user allows what the app asks for
            System.out.println("   asks for: " + Arrays.toString(asked.requestedPermissions));
            Shadows.shadowOf(splash.getApplication()).grantPermissions(asked.requestedPermissions);
            int[] granted = new int[asked.requestedPermissions.length];
            splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
            Screens.print(splash);
        }
        EditText login = splash.findViewById(ViewIds.loginEdit);
        if (login != null && System.getProperty("login") != null) {
            login.setText(System.getProperty("login"));
            ((EditText) splash.findViewById(ViewIds.passwordEdit)).setText(System.getProperty("password", ""));
            splash.findViewById(ViewIds.splashSubmitButton).performClick();
        }
        Intent next = Screens.nextStarted(splash);
        Screens.print(splash);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (next == null && dialog != null && dialog.isShowing() && dialog.findViewById(ViewIds.imageView_close_button) != null) {
            System.out.println("   closes the dialog");
            dialog.findViewById(ViewIds.imageView_close_button).performClick();
            next = Screens.nextStarted(splash);
        }
        if (next == null || next.getComponent() == null
                || !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            return;
        }
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Screens.waitFor(() -> false);
        Screens.print(main);
    }
}
