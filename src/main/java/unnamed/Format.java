package unnamed;

/** The format of a media stream, passed to VideoEventListener.onInputFormatChanged as it is. */
public final class Format {
}
