package unnamed;

/**
 * Names of the measurement feature flags the core's Config answers for.
 */
public final class ConfigFlags {
    /** Keep a flag in the preferences while the app is in the background. */
    public static final String TRACK_BACKGROUND = "track_background";
    /** Attach engagement time and the current screen to the background event. */
    public static final String ENGAGEMENT_ON_BACKGROUND = "engagement_on_background";

    /**
     * Holds constants only; the private constructor keeps the class from being instantiated.
     */
    private ConfigFlags() {
    }
}
