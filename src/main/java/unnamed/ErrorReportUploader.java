/*
 * Collects saved error reports from the report directory, keeps the valid ones, sorts them and
 * posts up to 1000 in one request. When the response has no error and its success field is true,
 * exactly the posted reports are deleted; otherwise their files stay on disk for a later call.
 * saveReport writes a single report and ignores any failure.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorReportUploader {

    public static final ErrorReportUploader instance = new ErrorReportUploader();

    public static final void sendReportsIfEnabled() {
        if (ReportingConfig.isReportingEnabled()) sendReports();
    }

    public static final File[] listReportFiles() {
        File reportDir = ReportService.getReportDir();
        // A missing report directory yields an empty array, so sendReports then posts an empty
        // list.
        if (reportDir == null) return new File[0];
        File[] listFiles = reportDir.listFiles(ErrorReportFilter.instance);
        // Throws NullPointerException when listFiles returns null, as it does when the path is not
        // a directory or cannot be read.
        Intrinsics.checkNotNullExpressionValue(listFiles, "reportDir.listFiles { di\u2026OR_REPORT_PREFIX)))\n    }");
        return listFiles;
    }

    /**
     * Any exception from building or saving the report is dropped, so callers never see a failure.
     */
    public static final void saveReport(String message) {
        try {
            new ErrorReport(message).save();
        } catch (Exception unused) {
        }
    }

    public static final void sendReports() {
        if (UploadPolicy.shouldSkip()) return;
        File[] files = listReportFiles();
        final ArrayList reports = new ArrayList();
        for (File file : files) {
            ErrorReport report = new ErrorReport(file);
            // Reports that fail isValid stay on disk and are neither sent nor deleted.
            if (report.isValid()) reports.add(report);
        }
        // Sorting comes before the cut, so the reports sent are the first 1000 in ErrorReport's
        // own order.
        CollectionsKt.sortWith(reports, ErrorReportComparator.instance);
        JSONArray reportsJson = new JSONArray();
        int i = 0;
        // at most 1000 reports go into one request
        while (i < reports.size() && i < 1000) {
            reportsJson.put(reports.get(i));
            i++;
        }
        ReportService.post("error_reports", reportsJson, new GraphRequest.Callback() {
            @Override
            public final void onCompleted(GraphResponse response) {
                Intrinsics.checkNotNullParameter(response, "response");
                try {
                    if (response.getError() == null) {
                        JSONObject json = response.getJSONObject();
                        // A response without a success key throws JSONException, which is caught,
                        // so nothing is deleted.
                        if (json != null && json.getBoolean("success")) {
                            // Only the reports that went into this request are deleted.
                            Iterator it = reports.subList(0, reportsJson.length()).iterator();
                            while (it.hasNext()) {
                                ((ErrorReport) it.next()).delete();
                            }
                        }
                    }
                } catch (JSONException unused) {
                }
            }
        });
    }
}
