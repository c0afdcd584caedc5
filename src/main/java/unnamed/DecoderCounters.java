package unnamed;

/** Counters of a video decoder, handed between the renderer thread and the listener's thread. */
public final class DecoderCounters {

    /**
     * Empty but synchronized: entering and leaving the lock makes the counters written on one thread
     * visible to the thread that calls this next.
     */
    public synchronized void ensureUpdated() {
    }
}
