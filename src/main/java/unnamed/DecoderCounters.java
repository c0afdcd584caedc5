package unnamed;

/** Stand-in for ExoPlayer's DecoderCounters (ExoPlayer is not served here): counters of a video decoder. */
public final class DecoderCounters {

    /**
     * Empty but synchronized: entering and leaving the lock makes the counters written on one thread
     * visible to the thread that calls this next.
     */
    public synchronized void ensureUpdated() {
    }
}
