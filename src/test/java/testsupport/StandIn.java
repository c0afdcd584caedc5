package testsupport;

import java.io.IOException;
import java.net.URI;

import standin.AppBuilderServer;

/** Starts the stand-in app-builder server once, on the port the app's setting (program.server) names. */
public final class StandIn {
    private static AppBuilderServer server;

    private StandIn() {
    }

    /**
     * Synchronized so that tests running in parallel still start only one server.
     */
    public static synchronized AppBuilderServer server() {
        if (server == null) {
            try {
                // Only the port of program.server is used. The first call starts the server and
                // later calls reuse it.
                server = AppBuilderServer.start(URI.create(System.getProperty("program.server")).getPort());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }
}
