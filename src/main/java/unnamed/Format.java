package unnamed;

/** Stand-in for ExoPlayer's Format (not served here): a media stream format, passed on as it is. */
public final class Format {
}
