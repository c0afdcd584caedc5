/*
 * Exercises three Play-services-like pieces under Robolectric, each built directly without an
 * activity. The first test covers sign-out and revocation by SignInApiClient against the shared
 * Storage. The second covers the background-transition task of the measurement code, and the third
 * covers UrlFetchTask's delivery of a fetch result. Results are read through fields the pieces
 * expose (TokenRevoker.revoked, service.engagements, service.eventLogger.events). The sign-in test
 * sets the static SignInApiClient.availability and puts it back to UNKNOWN at its end. The fetch
 * helper expects the task to post its answer to the main looper rather than call back on the
 * worker thread.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.tasks.Task;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesPiecesTest {

    @Test
    public void signOutClearsTheStoredAccountAndRevokeAccessRevokes() {
        Context context = RuntimeEnvironment.getApplication();
        Storage storage = Storage.getInstance(context);
        // A default account is stored first, so the null check after sign-out shows that signOut
        // removed it, not that nothing was there.
        storage.saveDefaultGoogleSignInAccount(GoogleSignInAccount.createDefault(), GoogleSignInOptions.DEFAULT_SIGN_IN);
        assertNotNull(storage.getSavedDefaultGoogleSignInAccount());
        SignInApiClient client = new SignInApiClient(context, GoogleSignInOptions.DEFAULT_SIGN_IN);
        // No Play services here: the fallback path answers at once, without the sign-in service.
        SignInApiClient.availability = SignInApiClient.AvailabilityState.FALLBACK_AVAILABLE;
        // revoked is static, so it is emptied here to let the size checks below count only this
        // test's revocations.
        TokenRevoker.revoked.clear();

        Task<Void> signOut = client.signOut();
        assertTrue(signOut.isSuccessful());
        assertNull(storage.getSavedDefaultGoogleSignInAccount());
        // Sign-out alone must not revoke any token; only revokeAccess below adds an entry.
        assertTrue(TokenRevoker.revoked.isEmpty());

        // Called on the same client after sign-out has cleared the stored account; exactly one
        // revocation is still expected.
        assertTrue(client.revokeAccess().isSuccessful());
        assertEquals(1, TokenRevoker.revoked.size());
        // Restores the static availability so other uses of SignInApiClient see UNKNOWN again.
        SignInApiClient.availability = SignInApiClient.AvailabilityState.UNKNOWN;
    }

    /**
     * Builds a fresh MeasurementService with background tracking on and runs one transition at
     * time 50000, with 3000 as the last argument. It checks the effects common to both flag
     * settings, then returns the single logged event for the caller's flag-specific checks.
     */
    private static Bundle runBackgroundTask(boolean engagementOnBackground) {
        MeasurementService service = new MeasurementService();
        service.config.enabled.add(ConfigFlags.TRACK_BACKGROUND);
        if (engagementOnBackground) {
            service.config.enabled.add(ConfigFlags.ENGAGEMENT_ON_BACKGROUND);
        }
        // With the 3000 given to BackgroundEventData below, the caller expects _et = 3000 - 1000 =
        // 2000.
        service.engagementTracker.startedAt = 1000;
        // The current screen supplies the _sn value ("home") the event carries when engagement on
        // background is on.
        service.screenTracker.current = new ScreenParams("home", "MainActivity", 7);
        new BackgroundTransitionTask(new BackgroundEventData(new BackgroundController(service), 50000, 3000)).run();
        assertTrue(service.preferences.inBackground.get());
        // Exactly one engagement record is expected, and its middle value follows the
        // ENGAGEMENT_ON_BACKGROUND flag of this run.
        assertEquals(Collections.singletonList("false " + engagementOnBackground + " 3000"), service.engagements);
        assertEquals(1, service.eventLogger.events.size());
        Bundle event = service.eventLogger.events.get(0);
        assertEquals("_ab", event.getString("name"));
        // The event time is the 50000 given to BackgroundEventData, not the 3000.
        assertEquals(50000, event.getLong("timestamp"));
        return event;
    }

    @Test
    public void backgroundTaskLogsEngagementTimeOnlyWhenTheFlagIsOn() {
        Bundle with = runBackgroundTask(true);
        // 2000 is the 3000 given to the task less the startedAt of 1000.
        assertEquals(2000, with.getLong("_et"));
        assertEquals("home", with.getString("_sn"));
        // Each run builds its own service, so nothing from the first run carries over.
        Bundle without = runBackgroundTask(false);
        assertFalse(without.containsKey("_et"));
        assertFalse(without.containsKey("_sn"));
    }

    /** Runs the fetch off the main thread, then delivers on the main looper; returns {code, error, body, headers}. */
    private static Object[] fetch(URL url, Map<String, String> headers) throws Exception {
        // Collecting into a list rather than a single slot lets the test prove that exactly one
        // answer arrives.
        List<Object[]> delivered = new ArrayList<>();
        // The client's handler is bound to the main looper, which Robolectric only runs when
        // idled, so posted deliveries wait there.
        NetworkClient client = new NetworkClient(new Handler(Looper.getMainLooper()));
        UrlFetchTask task = new UrlFetchTask(client, "config", url, null, headers,
                (tag, code, error, body, responseHeaders) -> delivered.add(new Object[]{code, error, body, responseHeaders}));
        // The task runs on a real thread and is joined, so the fetch itself has finished before
        // the looper is drained.
        Thread worker = new Thread(task);
        worker.start();
        worker.join();
        // Nothing may arrive before the main looper runs, which shows the answer is posted rather
        // than given on the worker thread.
        assertTrue(delivered.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, delivered.size());
        return delivered.get(0);
    }

    @Test
    public void fetchDeliversTheBodyOrTheIoFailure() throws Exception {
        // Port 0 binds any free loopback port, read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config", exchange -> {
            // The body echoes the request's If-None-Match value, so the test sees that the headers
            // map reached the request.
            byte[] body = ("etag " + exchange.getRequestHeaders().getFirst("If-None-Match")).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/config");
            // Sends If-None-Match v1, so the expected body is "etag v1".
            Object[] ok = fetch(url, Collections.singletonMap("If-None-Match", "v1"));
            assertEquals(200, ok[0]);
            assertNull(ok[1]);
            assertArrayEquals("etag v1".getBytes(StandardCharsets.UTF_8), (byte[]) ok[2]);
        } finally {
            // stop(0) closes at once, without waiting for open exchanges.
            server.stop(0);
        }
        // A file URL to a missing path fails without any network; the result must carry code 0, an
        // IOException and no body.
        Object[] failed = fetch(new URL("file:///no/such/config"), null);
        assertEquals(0, failed[0]);
        assertTrue(failed[1] instanceof IOException);
        assertNull(failed[2]);
    }
}
