package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runs an action that needs runtime permissions: at once when all are granted, otherwise the
 * permissions are asked for and the user starts the action again afterwards.
 */
public final class PermissionHelper {

    public static final int REQUEST_CODE = 6739;

    private PermissionHelper() {
    }

    public static void requestPermissions(final Activity activity, final String[] perms, String rationaleTitle,
                                          String rationaleMessage, PermissionCallback callback) {
        boolean allGranted = true;
        boolean showRationale = false;
        for (String perm : perms) {
            if (!isGranted(activity, perm)) {
                allGranted = false;
                showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
            }
        }
        if (allGranted) {
            callback.onPermissionGranted();
        } else if (showRationale && rationaleMessage != null) {
            // Tell why first; the request follows the OK.
            new AlertDialog.Builder(activity).setTitle(rationaleTitle).setMessage(rationaleMessage)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(activity, perms, REQUEST_CODE);
                        }
                    }).show();
        } else {
            ActivityCompat.requestPermissions(activity, perms, REQUEST_CODE);
        }
    }

    /** Storage permissions are never granted from API 33 on (scoped storage), so they count as granted there. */
    public static boolean isGranted(Activity activity, String perm) {
        if (Build.VERSION.SDK_INT >= 33 && (Manifest.permission.READ_EXTERNAL_STORAGE.equals(perm)
                || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(perm))) {
            return true;
        }
        return ContextCompat.checkSelfPermission(activity, perm) == PackageManager.PERMISSION_GRANTED;
    }
}
