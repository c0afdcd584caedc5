package unnamed;

public final class Casts {

    /** Returns the value unchanged: the caller knows it is not null. */
    public static <T> T castNonNull(T value) {
        return value;
    }
}
