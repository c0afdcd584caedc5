/*
 * Checks the retry rule that follows a redirect, and value equality of events.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.google.android.datatransport.Priority;

import java.net.URL;

import org.junit.Test;

public class DatatransportPiecesTest {

    @Test
    public void aRedirectResendsTheRequestToTheNewUrl() throws Exception {
        Combination.HttpRequest request = new Combination.HttpRequest(new URL("http://127.0.0.1/log"), null, "key");
        URL moved = new URL("http://127.0.0.1/moved");
        // A 302 with a new location yields a request to that URL that keeps the API key. A 200
        // yields null, meaning no retry.
        Combination.HttpRequest retry = (Combination.HttpRequest) ApplyFunctionHolder.getInstance()
                .shouldRetry(request, new Combination.HttpResponse(302, moved));
        assertEquals(moved, retry.url);
        assertEquals("key", retry.apiKey);
        assertNull(ApplyFunctionHolder.getInstance().shouldRetry(request, new Combination.HttpResponse(200, null)));
    }

    @Test
    public void eventsAreEqualByCodePayloadAndPriority() {
        // ofVeryLow builds a value equal to an Event with a null code and VERY_LOW priority, hash
        // included. A different priority or code breaks equality.
        PrioritizedValue<String> low = PrioritizedValue.ofVeryLow("tap");
        Event<String> same = new Event<>(null, "tap", Priority.VERY_LOW);
        assertEquals(same, low);
        assertEquals(same.hashCode(), low.hashCode());
        assertNotEquals(low, PrioritizedValue.ofHighest("tap"));
        assertNotEquals(low, new Event<>(1, "tap", Priority.VERY_LOW));
    }
}
