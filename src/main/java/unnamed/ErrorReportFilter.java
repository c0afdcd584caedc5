/*
 * Accepts only file names made of error_log_, one or more digits and a json ending, such as
 * error_log_42.json.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class ErrorReportFilter implements FilenameFilter {

    public static final ErrorReportFilter instance = new ErrorReportFilter();

	@Override
    public final boolean accept(File dir, String name) {
        Intrinsics.checkNotNullExpressionValue(name, "name");
        // The pattern is rebuilt on every call; error_log_.json is rejected because at least one
        // digit is required.
        String format = String.format("^%s[0-9]+.json$", Arrays.copyOf(new Object[]{"error_log_"}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        return new Regex(format).matches(name);
    }
}
