package unnamed;

/** Called by PermissionHelper when every asked permission is granted. */
public interface PermissionCallback {

    /**
     * Called only when all are granted at the time of asking, never after the permission dialog.
     */
    void onPermissionGranted();
}
