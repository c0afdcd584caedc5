package unnamed;

/**
 * What BackgroundTransitionTask needs: the controller, the event time and the engagement clock.
 */
public final class BackgroundEventData {
    public final BackgroundController controller;
    /** Wall-clock time of the event. */
    public final long timestamp;
    /** Elapsed-time clock reading the engagement is measured with. */
    public final long sessionId;

    public BackgroundEventData(BackgroundController controller, long timestamp, long sessionId) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.sessionId = sessionId;
    }
}
