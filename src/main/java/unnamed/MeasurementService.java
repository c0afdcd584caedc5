package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the measurement core of Play services: it keeps the state the measurement tasks
 * read and records what they log, so their own logic can be seen. Nothing leaves the process.
 */
public class MeasurementService {
    /** The connected remote service; null while not connected. */
    public RemoteEventService remoteService;
    /** The thread the core works on: the one that made it unless set otherwise. */
    public Thread workerThread = Thread.currentThread();
    public final Logger logger = new Logger();
    public final Config config = new Config();
    public final Preferences preferences = new Preferences();
    public final EngagementTracker engagementTracker = new EngagementTracker();
    public final ScreenTracker screenTracker = new ScreenTracker();
    public final EventLogger eventLogger = new EventLogger();
    /** Engagements recorded, as "foreground withEngagement time". */
    public final List<String> engagements = new ArrayList<>();

    public static RemoteEventService getRemoteService(MeasurementService service) {
        return service.remoteService;
    }

    public Logger getLogger() {
        return logger;
    }

    public Config getConfig() {
        return config;
    }

    public Preferences getPreferences() {
        return preferences;
    }

    public ScreenTracker getScreenTracker() {
        return screenTracker;
    }

    public EventLogger getEventLogger() {
        return eventLogger;
    }

    /**
     * The state here is not synchronized. Any thread other than workerThread is refused.
     */
    public void checkOnWorkerThread() {
        if (Thread.currentThread() != workerThread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    /** Time engaged since the last engagement start; the next engagement starts now. */
    public long getEngagementTime(long now) {
        // Started at 1000 with now at 1500, this gives 500 and moves the start to 1500. A now
        // earlier than the start gives a negative time.
        long engaged = now - engagementTracker.startedAt;
        engagementTracker.startedAt = now;
        return engaged;
    }

    public void recordEngagement(boolean foreground, boolean withEngagement, long now) {
        // Stored as one string, e.g. "true false 1500".
        engagements.add(foreground + " " + withEngagement + " " + now);
    }

    public static final class Logger {
        public final Channel error = new Channel();
        public final Channel debug = new Channel();

        public Channel getErrorLogger() {
            return error;
        }

        public Channel getDebugLogger() {
            return debug;
        }
    }

    /** One log level; keeps its lines. */
    public static final class Channel {
        public final List<String> lines = new ArrayList<>();

        public void log(String message) {
            lines.add(message);
        }

        public void log(String message, Object arg) {
            // log("count", 3) keeps "count: 3".
            lines.add(message + ": " + arg);
        }
    }

    /** Feature flags (ConfigFlags) that are on, and the engagement-tracking switch. */
    public static final class Config {
        public final Set<String> enabled = new HashSet<>();
        public boolean engagementTrackingDisabled;

        public boolean isEnabled(String flag) {
            // Names must match exactly; a flag never added is off.
            return enabled.contains(flag);
        }

        public boolean isEngagementTrackingDisabled() {
            return engagementTrackingDisabled;
        }
    }

    public static final class Preferences {
        /**
         * Atomic, so it can be read and set from threads other than the worker.
         */
        public final AtomicBoolean inBackground = new AtomicBoolean();
    }

    public static final class EngagementTracker {
        /** When the current engagement began. */
        public long startedAt;
        /** When the tracker was last brought up to date. */
        public long updatedAt;

        public void update(long now) {
            // This only stamps the time; the engagement start moves only in getEngagementTime.
            updatedAt = now;
        }
    }

    public static final class ScreenTracker {
        public ScreenParams current;

        /** The screen shown now (null when none); the flag asks for the latest one, which is the only one kept here. */
        public ScreenParams getCurrentScreen(boolean latest) {
            return current;
        }
    }

    /** Logged events, each as a bundle of its params plus "origin", "name" and "timestamp". */
    public static final class EventLogger {
        public final List<Bundle> events = new ArrayList<>();

        public void logEvent(String origin, String name, long timestamp, Bundle params) {
            // The params are copied, so the caller's bundle stays unchanged. origin, name and
            // timestamp replace params with the same keys.
            Bundle event = new Bundle(params);
            event.putString("origin", origin);
            event.putString("name", name);
            event.putLong("timestamp", timestamp);
            events.add(event);
        }
    }
}
