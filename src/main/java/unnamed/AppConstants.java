package unnamed;

/** The modes the main screen runs in: the app itself, or a manager signed in to the app it manages. */
public final class AppConstants {
    /**
     * 0 is also an unset int's value, so unset means the app itself.
     */
    public static final int DEFAULT_MODE = 0, ADMIN_MODE = 1;

    private AppConstants() {
    }
}
