package unnamed;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;

public final class ReaderUtils {

    private ReaderUtils() {
    }

    /** Reads every char left in the reader, adding nothing (no newline): an answer "1" reads as "1". */
    public static String readAll(Reader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[4096];
        int count;
        // read gives up to 4096 chars per call and -1 at the end; only the chars read are
        // appended.
        while ((count = reader.read(buffer)) != -1) {
            text.append(buffer, 0, count);
        }
        return text.toString();
    }

    /** The whole answer of a GET of url, read as UTF-8. */
    public static String readUrl(String url) throws IOException {
        // The stream is closed even when reading fails; the text is always decoded as UTF-8,
        // whatever the server declares.
        try (Reader reader = new InputStreamReader(new URL(url).openStream(), "UTF-8")) {
            return readAll(reader);
        }
    }
}
