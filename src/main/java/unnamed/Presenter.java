package unnamed;

/**
 * Measurement front end: the app's settings, a source of config values, a listener for actions
 * and the last result handed over (ActionRunnable, ResultDelivery, ResultWaiter run against it).
 */
public class Presenter {
    public interface Listener {
        void onAction();
    }

    public interface DataSource {
        /** A config value for the app id. */
        Object fetch(String appId);
    }

    public interface Settings {
        /** The app id. */
        String getId();
    }

    /**
     * Null until a listener is set.
     */
    public Listener listener;
    public DeliveryResult result;
    private final DataSource dataSource;
    private final Settings settings;

    public Presenter(DataSource dataSource, Settings settings) {
        this.dataSource = dataSource;
        this.settings = settings;
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public Settings getSettings() {
        return settings;
    }

    /**
     * Keeps only the last result, replacing any earlier one.
     */
    public void onResult(DeliveryResult result) {
        this.result = result;
    }
}
