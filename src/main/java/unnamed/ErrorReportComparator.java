/*
 * Orders ErrorReport objects by their own compareTo, with one shared instance for sorting.
 */
package unnamed;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorReportComparator<T> implements Comparator<ErrorReport> {

    public static final ErrorReportComparator instance = new ErrorReportComparator();

	@Override
    public final int compare(ErrorReport report, ErrorReport other) {
        // Throws NullPointerException when the second report is null.
        Intrinsics.checkNotNullExpressionValue(other, "o2");
        return report.compareTo(other);
    }

}
