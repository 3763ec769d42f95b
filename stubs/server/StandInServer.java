/*
 * Stand-in for the servers the app talks to (the mods API and the favourite apps list), which can't be
 * reached here. It serves, on a free port of this machine, from the data files beside it: the API's
 * posts request (only the posts named in its include parameter, in that order), favorite_apps.json,
 * and the pictures and mod files under files/. "{server}" in the data files becomes this server's
 * address. Tests may set status (the posts answer) or stall (a file sends half, then hangs until cleared).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executors;

public final class StandInServer {
    public static final File DATA = new File("stubs/server");
    public static volatile int status = 200;
    public static volatile boolean stall;
    private static HttpServer http;

    /** Starts the server once and returns its address, e.g. http://127.0.0.1:40123 */
    public static synchronized String start() throws IOException {
        if (http == null) {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            http.setExecutor(Executors.newCachedThreadPool());
            http.createContext("/", StandInServer::handle);
            http.start();
        }
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        if (path.endsWith("/posts")) {
            send(exchange, status, posts(query).getBytes(StandardCharsets.UTF_8));
            return;
        }
        File file = new File(DATA, path);
        if (!file.isFile()) {
            send(exchange, 404, new byte[0]);
        } else if (path.endsWith(".json")) {
            send(exchange, 200, read(file).getBytes(StandardCharsets.UTF_8));
        } else {
            byte[] body = Files.readAllBytes(file.toPath());
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body, 0, stall ? body.length / 2 : body.length);
                out.flush();
                while (stall) Thread.sleep(100);
            } catch (InterruptedException | IOException e) {
                // the client went away
            }
            exchange.close();
        }
    }

    /** The posts of posts.json whose ids the include parameter lists, in its order. */
    private static String posts(String query) throws IOException {
        JsonArray all = JsonParser.parseString(read(new File(DATA, "posts.json"))).getAsJsonArray();
        JsonArray found = new JsonArray();
        String include = query == null ? "" : query.replaceAll(".*include=([^&]*).*", "$1");
        for (String id : include.split(",")) {
            for (JsonElement post : all) {
                if (post.getAsJsonObject().get("id").getAsString().equals(id.trim())) found.add(post);
            }
        }
        return found.toString();
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("{server}", start());
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
