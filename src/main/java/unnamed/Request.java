package unnamed;

/**
 * A measurement event handed to the service (ReadSnapshotTask).
 */
public final class Request {
}
