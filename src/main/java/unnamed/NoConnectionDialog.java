/*
 * Shows a modal alert with a Settings button, which opens the system wireless settings, and an OK
 * button that only closes the alert.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/** Tells the user there is no network, with a way to the wireless settings. */
public final class NoConnectionDialog {

    /**
     * Never instantiated; only the static show is used.
     */
    private NoConnectionDialog() {
    }

    public static void show(final Activity activity) {
        // A finishing activity gets no dialog, since its window may already be going away.
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("No network connection")
                .setMessage("Please connect to the internet and try again.")
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This starts the settings screen from the given activity; the alert
                        // itself closes on the button press.
                        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                    }
                })
                .setNegativeButton("OK", null)
                .show();
    }
}
