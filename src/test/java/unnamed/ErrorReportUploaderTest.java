/*
 * Writes JSON error reports into ReportService's report directory and runs ErrorReportUploader
 * over them, checking which files are listed and which remain after sending. GraphRequest's test
 * answer decides whether a post succeeds. The @After hook resets that answer to null so one test's
 * success answer cannot reach the next.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorReportUploaderTest {

    @After
    public void clearPostAnswer() {
        GraphRequest.setTestPostAnswer(null);
    }

    private static File write(String name, String text) throws IOException {
        File file = new File(ReportService.getReportDir(), name);
        try (FileWriter out = new FileWriter(file)) {
            out.write(text);
        }
        return file;
    }

    private static List<String> listed() {
        List<String> names = new ArrayList<>();
        for (File file : ErrorReportUploader.listReportFiles()) {
            names.add(file.getName());
        }
        return names;
    }

    @Test
    public void reportsAreSavedListedSentAndDeletedOnlyOnSuccess() throws Exception {
        ErrorReportUploader.saveReport("boom");
        File old = write("error_log_100.json", "{\"timestamp\":100,\"error_message\":\"old\"}");
        File invalid = write("error_log_5.json", "{}");
        write("notes.txt", "not a report");
        List<String> names = listed();
        // saveReport adds one file, which with the two written reports makes three. A file not
        // named like a report is left out of the list.
        assertEquals(3, names.size());
        assertFalse(names.contains("notes.txt"));

        // Newest first.
        List<ErrorReport> reports = new ArrayList<>(Arrays.asList(new ErrorReport(old), new ErrorReport("new")));
        // The comparator puts the report created now ahead of the one stamped 100.
        reports.sort(ErrorReportComparator.instance);
        assertEquals("new", reports.get(0).errorMessage);

        // The stand-in's post answers with an error: everything is kept.
        ErrorReportUploader.sendReports();
        // Idling the main looper lets the upload's reply be handled before the files are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, listed().size());

        GraphRequest.setTestPostAnswer(new JSONObject().put("success", true));
        ErrorReportUploader.sendReports();
        shadowOf(Looper.getMainLooper()).idle();
        // After a successful post, the sent reports are deleted; the "{}" file stays on disk.
        assertEquals(Arrays.asList("error_log_5.json"), listed());
        assertTrue(invalid.exists());
    }

    @Test
    public void reportsPastTheFirstThousandAreKeptForTheNextUpload() throws Exception {
        // Writes 1001 reports with timestamps 1 to 1001. Only a thousand go in one upload, and the
        // one left over is the file stamped 1.
        for (int i = 1; i <= 1001; i++) {
            write("error_log_" + i + ".json", "{\"timestamp\":" + i + ",\"error_message\":\"e\"}");
        }
        GraphRequest.setTestPostAnswer(new JSONObject().put("success", true));
        ErrorReportUploader.sendReports();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("error_log_1.json"), listed()); // the oldest was not sent
    }
}
