package unnamed;

/**
 * Whether uploads must be skipped: while data processing is restricted nothing is sent.
 */
public final class UploadPolicy {
    public static boolean dataProcessingRestricted;

    private UploadPolicy() {
    }

    public static boolean shouldSkip() {
        return dataProcessingRestricted;
    }
}
