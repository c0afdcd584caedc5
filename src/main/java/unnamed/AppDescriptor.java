package unnamed;

/**
 * The app a measurement request is about.
 */
public final class AppDescriptor {
    /** The app's package name. */
    public final String appId;

    public AppDescriptor(String appId) {
        // appId is final, set once here and never changed.
        this.appId = appId;
    }
}
