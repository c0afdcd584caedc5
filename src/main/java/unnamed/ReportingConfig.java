package unnamed;

/**
 * Whether the app reports its errors (on unless turned off).
 */
public final class ReportingConfig {
    /**
     * Public and mutable, so any code can turn reporting off at run time.
     */
    public static boolean reportingEnabled = true;

    private ReportingConfig() {
    }

    public static boolean isReportingEnabled() {
        return reportingEnabled;
    }
}
