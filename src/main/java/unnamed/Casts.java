package unnamed;

/** Stand-in for ExoPlayer's Util.castNonNull (ExoPlayer is not served here). */
public final class Casts {

    /** Returns the value unchanged: the caller knows it is not null. */
    public static <T> T castNonNull(T value) {
        // No check and no copy: a null passes through as null.
        return value;
    }
}
