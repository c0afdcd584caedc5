package unnamed;

/**
 * Receives the session together with the integer identifier of the result.
 */
public interface ResultListener {
    void onResult(Session session, int identifier);
}
