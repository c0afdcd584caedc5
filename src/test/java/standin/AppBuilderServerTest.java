/*
 * Checks that the app-builder server reached through StandIn answers requests it cannot satisfy
 * with failure replies. The get helper builds a query URL on the shared server's port and returns
 * the whole response body as UTF-8. Each assertion then compares that body with the expected
 * reply.
 */
package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.StandIn;

/**
 * Issue 3: the stand-in app-builder server answers what it cannot serve with errors. It runs under Robolectric
 * so that it shares StandIn's one server with the app tests (each class loader would start its own).
 */
@RunWith(RobolectricTestRunner.class)
public class AppBuilderServerTest {

    private static String get(String query) throws IOException {
        URL url = new URL("http://127.0.0.1:" + StandIn.server().port() + "/api?" + query);
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void unknownAppIdAndWrongManagerCredentialsGetErrors() throws IOException {
        // An install for an unknown app id gets the bare reply "0". It must not be recorded in the
        // server's install log, whose entries join the app id and uuid with a space.
        assertEquals("0", get("action=androidInstall&appId=com.example.unknown&uuid=u-test"));
        assertFalse(StandIn.server().installs().contains("com.example.unknown u-test"));
        assertEquals("{\"status\":\"0\",\"message\":\"Unknown app\"}", get("action=getConfig&appId=com.example.unknown&version=0&uuid=u-test"));

        // A wrong password and an unknown e-mail get the same message, so the reply does not show
        // which half was wrong. Only the matching pair returns status 1 with the managed app's id.
        assertEquals("{\"status\":\"0\",\"message\":\"Wrong e-mail or password\"}",
                get("action=login&email=manager%40dralevan.example&password=wrong&uuid=u-test"));
        assertEquals("{\"status\":\"0\",\"message\":\"Wrong e-mail or password\"}",
                get("action=login&email=nobody%40dralevan.example&password=manage-2024&uuid=u-test"));
        assertTrue(get("action=login&email=manager%40dralevan.example&password=manage-2024&uuid=u-test")
                .startsWith("{\"status\":\"1\",\"appId\":\"com.dralevan.managed\""));
    }
}
