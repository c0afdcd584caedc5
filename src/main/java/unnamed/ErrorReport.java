package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * One error report: a message and the time (seconds) it was made, kept as
 * {"timestamp":..,"error_message":..} in the report dir's file error_log_<timestamp>.json.
 */
public final class ErrorReport {
    public final String filename;
    public Long timestamp;
    public String errorMessage;

    /** A new report of the message, made now. */
    public ErrorReport(String message) {
        // Seconds, not milliseconds. The file name uses the same value, so two reports made in the
        // same second share a file and the later save replaces the earlier.
        timestamp = System.currentTimeMillis() / 1000;
        errorMessage = message;
        filename = "error_log_" + timestamp + ".json";
    }

    /** A saved report; one that cannot be read is left invalid. */
    public ErrorReport(File file) {
        filename = file.getName();
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            // A missing key leaves that field null, so the report reads as invalid instead of
            // failing.
            timestamp = json.has("timestamp") ? json.getLong("timestamp") : null;
            errorMessage = json.has("error_message") ? json.getString("error_message") : null;
        } catch (IOException | JSONException e) {
            timestamp = null;
            errorMessage = null;
        }
    }

    public boolean isValid() {
        return timestamp != null && errorMessage != null;
    }

    /** Newest first; a report without a time sorts before the other. */
    public int compareTo(ErrorReport other) {
        if (timestamp == null) {
            return -1;
        }
        if (other.timestamp == null) {
            return 1;
        }
        // The operands are reversed so newer comes first: this at 200 and other at 100 gives -1.
        return other.timestamp.compareTo(timestamp);
    }

    /** Writes the report into the report dir; an invalid report is not saved. */
    public void save() throws IOException {
        File dir = ReportService.getReportDir();
        // Without a report dir nothing is written and no error is raised.
        if (!isValid() || dir == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, filename))) {
            out.write(toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    public void delete() {
        File dir = ReportService.getReportDir();
        if (dir != null) {
            // The boolean result is ignored, so a file already gone is not an error.
            new File(dir, filename).delete();
        }
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("timestamp", timestamp);
            json.put("error_message", errorMessage);
        } catch (JSONException e) {
            // If either put fails, the text is an empty object, which reads back as invalid.
            return "{}";
        }
        return json.toString();
    }
}
