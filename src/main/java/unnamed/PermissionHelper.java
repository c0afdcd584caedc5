package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runs an action that needs runtime permissions: at once when all are granted, otherwise the
 * permissions are asked for and the user starts the action again afterwards.
 */
public final class PermissionHelper {

    /**
     * The code the activity's onRequestPermissionsResult gets back; it must fit in 16 bits.
     */
    public static final int REQUEST_CODE = 6739;

    private PermissionHelper() {
    }

    /** The callers give no rationale (title, message), so none is shown. */
    public static void requestPermissions(Activity activity, String[] perms, String rationaleTitle,
                                          String rationaleMessage, PermissionCallback callback) {
        for (String perm : perms) {
            // At the first missing permission the whole array is asked for, granted ones included,
            // and the callback is not called.
            if (!isGranted(activity, perm)) {
                ActivityCompat.requestPermissions(activity, perms, REQUEST_CODE);
                return;
            }
        }
        // An empty array counts as all granted.
        callback.onPermissionGranted();
    }

    /** Storage permissions are never granted from API 33 on (scoped storage), so they count as granted there. */
    public static boolean isGranted(Activity activity, String perm) {
        // API 33 is Android 13.
        if (Build.VERSION.SDK_INT >= 33 && (Manifest.permission.READ_EXTERNAL_STORAGE.equals(perm)
                || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(perm))) {
            return true;
        }
        return ContextCompat.checkSelfPermission(activity, perm) == PackageManager.PERMISSION_GRANTED;
    }
}
