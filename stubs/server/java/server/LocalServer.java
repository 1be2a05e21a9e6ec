// Local stand-in for the app's API servers: the HTTP plumbing (start/stop, request parsing, routing by path).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One server on 127.0.0.1 answers for all of the app's hosts. A request path may start with the
 * app's host name as a prefix ("/ads.example/json/advert/version.advertjson"); the prefix only
 * names the host and routing uses the rest, so "https://HOST/x" maps to baseUrl() + "HOST/x".
 * Paths whose first segment is a bucket of the seed go to the OSS object store (path style).
 */
public final class LocalServer {

    static final Gson GSON = new Gson();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Api api;
    private final Oss oss;
    private final Civic civic = new Civic();
    private final Media media = new Media();
    private final MediaDetail mediaDetail = new MediaDetail();
    private final Portal portal = new Portal();
    private final Community community = new Community();

    private LocalServer(HttpServer http, ExecutorService pool, JsonObject seed) {
        this.http = http;
        this.pool = pool;
        this.api = new Api(seed, "http://127.0.0.1:" + http.getAddress().getPort() + "/");
        this.oss = new Oss(seed.getAsJsonObject("oss"));
    }

    public static LocalServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // Seed text names this server as {base}, so the links it hands out point back here.
        String text = new String(Files.readAllBytes(seedPath()), StandardCharsets.UTF_8)
                .replace("{base}", "http://127.0.0.1:" + http.getAddress().getPort() + "/");
        ExecutorService pool = Executors.newFixedThreadPool(4);
        LocalServer server = new LocalServer(http, pool, JsonParser.parseString(text).getAsJsonObject());
        http.createContext("/", server::handle);
        http.setExecutor(pool);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The SMS code last sent to a phone and not yet used (what the phone would have received). */
    public String sentCode(String phone) {
        return api.sentCode(phone);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        oss.clear();
    }

    public static void main(String[] args) throws IOException {
        LocalServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Local API server on " + server.baseUrl());
    }

    /** The seed file: system property server.seed, else stubs/server/seed.json under the working directory. */
    static Path seedPath() {
        String prop = System.getProperty("server.seed");
        return prop != null ? Paths.get(prop) : Paths.get("stubs", "server", "seed.json");
    }

    private void handle(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req req = Req.read(ex);
            res = oss.handle(req);
            res = res != null ? res : civic.handle(req);
            res = res != null ? res : media.handle(req);
            res = res != null ? res : mediaDetail.handle(req);
            res = res != null ? res : portal.handle(req);
            res = res != null ? res : community.handle(req);
            if (res == null) {
                res = api.handle(req);
            }
            if (res == null) {
                System.out.println("[server] no such path: " + req.method + " /" + req.path);
                res = Res.json(404, Api.fail(404, "no such path: " + req.path));
            }
        } catch (RuntimeException e) {
            res = Res.json(500, Api.fail(500, String.valueOf(e)));
        }
        res.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.getResponseHeaders().set("Content-Type", res.type);
        boolean noBody = "HEAD".equals(ex.getRequestMethod()) || res.body.length == 0;
        ex.sendResponseHeaders(res.code, noBody ? -1 : res.body.length);
        if (!noBody) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(res.body);
            }
        }
        ex.close();
    }

    /** A parsed request: path without the host prefix, query + form/JSON body parameters, raw body. */
    static final class Req {
        String method;
        String path;
        String[] segments;
        String query;
        Map<String, String> params = new LinkedHashMap<>();
        HttpExchange ex;
        byte[] body;
        /** The files of a multipart form, in the order sent. */
        List<Part> files = new ArrayList<>();

        static Req read(HttpExchange ex) throws IOException {
            Req r = new Req();
            r.ex = ex;
            r.method = ex.getRequestMethod();
            r.body = ex.getRequestBody().readAllBytes();
            // Repeated slashes fold into one, as a web server does ("sign/activity//7/..." names "sign/activity/7/...").
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            // The first segment is a host prefix when it looks like a host name and more follows.
            String[] parts = path.replaceAll("^/+", "").split("/", 2);
            if (parts.length == 2 && parts[0].contains(".") && !parts[1].isEmpty()) {
                path = parts[1];
            }
            r.path = path.replaceAll("^/+", "");
            r.segments = r.path.split("/");
            r.query = ex.getRequestURI().getRawQuery();
            parseForm(r.query, r.params);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (!r.method.equals("POST")) {
                return r;
            }
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(r.body, StandardCharsets.UTF_8), r.params);
            } else if (type.startsWith("multipart/form-data")) {
                r.parseMultipart(type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", ""));
            } else if (type.startsWith("application/json") && r.body.length > 0) {
                JsonElement json = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    json.getAsJsonObject().entrySet().forEach(e -> r.params.put(e.getKey(),
                            e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
                    // A params object the app posts as its body (@Body BaseParam) carries its fields in "map".
                    JsonElement fields = json.getAsJsonObject().get("map");
                    if (fields != null && fields.isJsonObject()) {
                        fields.getAsJsonObject().entrySet().forEach(e -> r.params.putIfAbsent(e.getKey(),
                                e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
                    }
                }
            }
            return r;
        }

        /** The parts of a multipart form: text fields into params, files (with a file name) into files. */
        private void parseMultipart(String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + Pattern.quote(boundary))) {
                int end = part.indexOf("\r\n\r\n");
                if (end < 0) {
                    continue;
                }
                String head = part.substring(0, end);
                String content = part.substring(end + 4, Math.max(end + 4, part.length() - 2));
                Matcher name = Pattern.compile("(?<![a-z])name=\"([^\"]*)\"").matcher(head);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (!name.find()) {
                    continue;
                }
                if (file.find()) {
                    files.add(new Part(file.group(1), content.getBytes(StandardCharsets.ISO_8859_1)));
                } else {
                    params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        private static void parseForm(String text, Map<String, String> into) {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    into.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                } else if (!pair.isEmpty()) {
                    into.put(decode(pair), "");
                }
            }
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** The first non-empty parameter among the names given (the app names the same value differently). */
        String param(String... names) {
            for (String n : names) {
                String v = params.get(n);
                if (v != null && !v.isEmpty()) {
                    return v;
                }
            }
            return null;
        }

        int intParam(int def, String... names) {
            String v = param(names);
            try {
                return v == null ? def : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** One file of a multipart form: its file name and bytes. */
    static final class Part {
        final String fileName;
        final byte[] bytes;

        Part(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    /** A response: HTTP code, content type, body, extra headers. */
    static final class Res {
        int code;
        String type;
        byte[] body;
        Map<String, String> headers = new LinkedHashMap<>();

        Res(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        static Res json(int code, JsonElement json) {
            return new Res(code, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }

        static Res text(int code, String type, String text) {
            return new Res(code, type, text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
