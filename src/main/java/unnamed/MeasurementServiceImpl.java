package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the measurement service's core in Play services: it records what it is asked and
 * answers from rows a caller put in its store.
 */
public final class MeasurementServiceImpl {
    public final Runner runner = new Runner();

    public static Runner getRunner(MeasurementServiceImpl service) {
        return service.runner;
    }

    public static final class Runner {
        public final Store store = new Store();
        public int prepared;

        /** Gets the core ready for a call; counted so a caller can see it ran. */
        public void prepare() {
            prepared++;
        }

        public Store getStore() {
            return store;
        }
    }

    /** The local store: every question is recorded; answers are the rows kept under the same key. */
    public static final class Store {
        public final List<String> asked = new ArrayList<>();
        public final Map<String, Object> rows = new HashMap<>();

        /**
         * Keys are the appId alone, or appId/origin/name such as "a/app/purchase". A key with no
         * row gives null.
         */
        public Object query(String appId) {
            return answer(appId);
        }

        public Object query(String appId, String origin, String name) {
            return answer(appId + "/" + origin + "/" + name);
        }

        public byte[] readSnapshot(Request request, String appId) {
            // The request is not part of the key. A non-byte-array row under snapshot/<appId>
            // throws ClassCastException.
            return (byte[]) answer("snapshot/" + appId);
        }

        private Object answer(String key) {
            // Recorded before the lookup, so misses appear in asked too.
            asked.add(key);
            return rows.get(key);
        }
    }
}
