// Stand-in for the app-builder server, NOT the real server: a small HTTP server on 127.0.0.1 that
// answers the requests of README's "Server contract" from the data files in stubs/data (one config
// per app id, accounts, news, talk) and from each request, for the start command and the tests.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.imageio.ImageIO;

public class AppBuilderServer {
    /** The base address the data files name; answers carry the address this server is bound to. */
    static final String DATA_BASE = "http://127.0.0.1:8765/";

    private final Map<String, Map<String, Object>> apps = new TreeMap<String, Map<String, Object>>();
    private final List<Object> managers;
    private final List<Object> members;
    private final Map<String, Object> news;
    /** Talk messages per app id and tab ("appId\ntab"), seeded from talk.json. */
    private final Map<String, List<Object>> talk = new ConcurrentHashMap<String, List<Object>>();
    private final List<String> installs = new CopyOnWriteArrayList<String>();
    private final List<String> registrations = new CopyOnWriteArrayList<String>();
    private HttpServer server;
    private boolean verbose;

    private AppBuilderServer(File dataDir) throws IOException {
        File[] configs = new File(dataDir, "apps").listFiles();
        if (configs == null) {
            throw new IOException("No stand-in data in " + dataDir.getAbsolutePath() + " (system property program.stubs.data)");
        }
        for (File file : configs) {
            if (file.getName().endsWith(".json")) {
                apps.put(file.getName().substring(0, file.getName().length() - 5), map(read(file)));
            }
        }
        Map<String, Object> accounts = map(read(new File(dataDir, "accounts.json")));
        managers = list(accounts.get("managers"));
        members = list(accounts.get("members"));
        news = map(read(new File(dataDir, "news.json")));
        Map<String, Object> seeds = map(read(new File(dataDir, "talk.json")));
        for (String appId : seeds.keySet()) {
            for (Map.Entry<String, Object> tab : map(seeds.get(appId)).entrySet()) {
                talk.put(appId + "\n" + tab.getKey(), Collections.synchronizedList(new ArrayList<Object>(list(tab.getValue()))));
            }
        }
    }

    /** Starts a server on 127.0.0.1:port (0: any free port) over the data in program.stubs.data. */
    public static AppBuilderServer start(int port) throws IOException {
        final AppBuilderServer stub = new AppBuilderServer(new File(System.getProperty("program.stubs.data", "stubs/data")));
        stub.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        stub.server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                stub.handle(exchange);
            }
        });
        stub.server.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "stand-in app-builder server");
                thread.setDaemon(true);
                return thread;
            }
        }));
        stub.server.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The install reports taken, in order, each "appId uuid". */
    public List<String> installs() {
        return new ArrayList<String>(installs);
    }

    /** The push registrations taken, in order, each "appId uuid token". */
    public List<String> registrations() {
        return new ArrayList<String>(registrations);
    }

    /** Runs on args[0] or 8765 until killed, printing one line per request. */
    public static void main(String[] args) throws Exception {
        AppBuilderServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        stub.verbose = true;
        System.out.println("Stand-in app-builder server on http://127.0.0.1:" + stub.port() + "/ serving " + stub.apps.keySet());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            boolean post = exchange.getRequestMethod().equalsIgnoreCase("POST");
            Map<String, String> params = new LinkedHashMap<String, String>();
            form(exchange.getRequestURI().getRawQuery(), params);
            if (post) {
                form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            }
            String type;
            byte[] body;
            if (path.equals("/api") || path.equals("/retail/api") || path.equals("/sports/api")) {
                String answer = api(params, post).replace(DATA_BASE, "http://127.0.0.1:" + port() + "/");
                type = answer.startsWith("{") ? "application/json" : "text/plain";
                body = answer.getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/image/")) {
                type = "image/png";
                body = image(path.substring(7));
            } else {
                type = "text/html";
                body = page(path.startsWith("/page/") ? path.substring(6) : path, params).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", type + (type.startsWith("image") ? "" : "; charset=utf-8"));
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
            if (verbose) {
                String shown = type.startsWith("image") ? body.length + " bytes of PNG" : new String(body, StandardCharsets.UTF_8);
                System.out.println(exchange.getRequestMethod() + " " + path + " " + params + " -> "
                        + (shown.length() > 120 ? shown.substring(0, 120) + "…" : shown));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    /** One action of the contract; JSON text, or "1"/"0" for the reports. */
    private String api(Map<String, String> p, boolean post) {
        String action = p.containsKey("action") ? p.get("action") : "";
        String appId = p.get("appId");
        Map<String, Object> app = appId == null ? null : apps.get(appId);
        switch (action) {
            case "androidInstall":
                if (app == null) {
                    return "0";
                }
                installs.add(appId + " " + p.get("uuid"));
                return "1";
            case "androidRegister":
                if (app == null || empty(p.get("token"))) {
                    return "0";
                }
                registrations.add(appId + " " + p.get("uuid") + " " + p.get("token"));
                return "1";
            case "login":
                for (Object o : managers) {
                    Map<String, Object> manager = map(o);
                    if (String.valueOf(manager.get("email")).equalsIgnoreCase(p.get("email")) && manager.get("password").equals(p.get("password"))) {
                        return status1("appId", manager.get("appId"), "token", manager.get("token"));
                    }
                }
                return status0(empty(p.get("email")) || empty(p.get("password")) ? "E-mail and password are needed" : "Wrong e-mail or password");
            case "getConfig":
            case "memberLogin":
            case "getNews":
            case "getTalk":
            case "sendTalk":
                return app == null ? status0("Unknown app") : appAction(action, appId, app, p, post);
            default:
                return status0("Unknown action: " + action);
        }
    }

    private String appAction(String action, String appId, Map<String, Object> app, Map<String, String> p, boolean post) {
        Map<String, Object> config = map(app.get("config"));
        switch (action) {
            case "getConfig": {
                String version = String.valueOf(app.get("version"));
                // the config is left out when the client already has this version
                return version.equals(p.get("version")) ? status1("version", version) : status1("version", version, "config", config);
            }
            case "memberLogin":
                for (Object o : members) {
                    Map<String, Object> member = map(o);
                    if (appId.equals(member.get("appId")) && String.valueOf(member.get("email")).equalsIgnoreCase(p.get("email"))
                            && member.get("password").equals(p.get("password"))) {
                        return status1("vendorId", member.get("vendorId"), "userId", member.get("userId"), "email", member.get("email"));
                    }
                }
                return status0(empty(p.get("email")) || empty(p.get("password")) ? "E-mail and password are needed" : "Wrong e-mail or password");
            case "getNews":
                if (!empty(p.get("clientId")) && !p.get("clientId").equals(config.get("clientId"))
                        || !empty(p.get("clientKey")) && !p.get("clientKey").equals(config.get("clientKey"))) {
                    return status0("Wrong client id or key");
                }
                return Json.write(Collections.singletonMap("news", news(appId, p.get("lang"), String.valueOf(map(config.get("texts")).get("default")))));
            case "sendTalk":
                if (!post) {
                    return status0("sendTalk is a POST");
                }
                if (empty(p.get("message"))) {
                    return status0("Empty message");
                }
                Map<String, Object> message = new LinkedHashMap<String, Object>();
                message.put("from", empty(p.get("userId")) ? "guest" : p.get("userId"));
                message.put("text", p.get("message"));
                message.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                talk(appId, p.get("tab")).add(message);
                // the answer is the same as getTalk's
            default: // getTalk
                List<Object> messages = talk(appId, p.get("tab"));
                synchronized (messages) {
                    return Json.write(Collections.singletonMap("messages", messages));
                }
        }
    }

    /** The app's news in lang (else the app's default language), newest first. */
    private List<Object> news(String appId, String lang, String defaultLang) {
        List<Object> items = new ArrayList<Object>();
        for (Object o : list(news.get(appId))) {
            Map<String, Object> item = map(o);
            Object texts = item.containsKey(lang) ? item.get(lang) : item.get(defaultLang);
            if (texts == null) {
                continue;
            }
            Map<String, Object> out = new LinkedHashMap<String, Object>();
            out.put("id", item.get("id"));
            out.put("title", map(texts).get("title"));
            out.put("date", item.get("date"));
            out.put("summary", map(texts).get("summary"));
            out.put("content", map(texts).get("content"));
            out.put("image", item.get("image"));
            out.put("url", item.get("url"));
            items.add(out);
        }
        Collections.sort(items, new Comparator<Object>() {
            @Override
            public int compare(Object a, Object b) {
                return String.valueOf(map(b).get("date")).compareTo(String.valueOf(map(a).get("date")));
            }
        });
        return items;
    }

    private List<Object> talk(String appId, String tab) {
        String key = appId + "\n" + (tab == null ? "" : tab);
        talk.putIfAbsent(key, Collections.synchronizedList(new ArrayList<Object>()));
        return talk.get(key);
    }

    /** A plain page named by the path, listing the parameters it was sent. */
    private static String page(String name, Map<String, String> params) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(name)).append("</title></head><body><h1>").append(escape(name))
                .append("</h1><p>A page of the stand-in app-builder server.</p><ul>");
        for (Map.Entry<String, String> param : params.entrySet()) {
            html.append("<li>").append(escape(param.getKey())).append(" = ").append(escape(param.getValue())).append("</li>");
        }
        return html.append("</ul></body></html>").toString();
    }

    /** A small solid PNG, its colour taken from the name. */
    private static byte[] image(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = (name.hashCode() & 0x7F7F7F) + 0x404040;
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static String status1(Object... keysAndValues) {
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        answer.put("status", "1");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            answer.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return Json.write(answer);
    }

    private static String status0(String message) {
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        answer.put("status", "0");
        answer.put("message", message);
        return Json.write(answer);
    }

    private static void form(String encoded, Map<String, String> params) throws UnsupportedEncodingException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Object read(File file) throws IOException {
        return Json.parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<String, Object>();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<Object>();
    }
}
