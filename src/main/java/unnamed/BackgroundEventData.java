package unnamed;

/**
 * What BackgroundTransitionTask needs: the controller, the event time and the engagement clock.
 */
public final class BackgroundEventData {
    public final BackgroundController controller;
    /** Wall-clock time of the event. */
    public final long timestamp;
    /** Elapsed-time clock reading the engagement is measured with. */
    public final long elapsedRealtime;

    public BackgroundEventData(BackgroundController controller, long timestamp, long elapsedRealtime) {
        // Durations come from elapsedRealtime, not timestamp, because the wall clock can be set
        // back or forward.
        this.controller = controller;
        this.timestamp = timestamp;
        this.elapsedRealtime = elapsedRealtime;
    }
}
