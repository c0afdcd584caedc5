package unnamed;

import java.util.Comparator;

public final class ErrorReportComparator<T> implements Comparator<ErrorReport> {

    public static final ErrorReportComparator instance = new ErrorReportComparator();

	@Override
    public final int compare(ErrorReport report, ErrorReport other) {
        NullChecks.checkNotNullValue(other, "o2");
        return report.compareTo(other);
    }

}
