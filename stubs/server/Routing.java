/*
 * Part of the stand-in server: routes every http(s) request the app makes through java.net.URL to
 * StandInServer on this machine, keeping the request's path and query. Installed once per JVM.
 */
package server;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public final class Routing {
    private static boolean installed;

    public static synchronized void install() throws IOException {
        System.setProperty("standin.server", StandInServer.start());
        if (installed || System.getProperty("standin.routing") != null) return;
        // A URL made before the factory keeps the JDK's own http handler for the routed requests.
        URL direct = new URL("http://127.0.0.1/");
        URL.setURLStreamHandlerFactory(protocol -> !protocol.startsWith("http") ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                return new URL(direct, System.getProperty("standin.server") + url.getFile()).openConnection();
            }
        });
        installed = true;
        System.setProperty("standin.routing", "on");
    }
}
