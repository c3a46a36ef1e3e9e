package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stand-in for the app's backend: the server behind AppModule.baseUrl (the NodeosApi endpoints the
 * app calls, under /app.php/), the direct OkHttp uploads (member/uploadImages), the callback-dial
 * server (requests carrying "action=") and the images and pages the data points at. JDK
 * HttpServer on 127.0.0.1, in-memory state loaded from backend/seed.json on the class path.
 */
public class BackendServer {

    /** Last SMS code sent to each phone, readable by tests. */
    static final Map<String, String> SMS = new ConcurrentHashMap<>();

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    interface Handler {
        Object handle(Req q) throws Exception;
    }

    private final HttpServer server;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    final Store store;
    private final Map<String, Handler> routes = new HashMap<>();

    public BackendServer() {
        this(0);
    }

    public BackendServer(int port) {
        store = new Store();
        // a new server has sent no codes: those of an earlier one would be read as its own
        SMS.clear();
        Wallet wallet = new Wallet(store);
        Mall mall = new Mall(store, wallet);
        new Accounts(store).routes(routes);
        mall.routes(routes);
        wallet.routes(routes);
        new Shops(store, wallet).routes(routes);
        new Site(store, mall).routes(routes);
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        server.start();
    }

    public static BackendServer start(int port) {
        return new BackendServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static String lastSmsCode(String phone) {
        return SMS.get(phone);
    }

    public static void main(String[] args) {
        BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        System.out.println("backend " + s.url());
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req q = new Req(ex);
            String path = q.path;
            if (path.startsWith("/img/")) {
                int c = path.hashCode();
                send(ex, 200, "image/png", png(48, 48, (x, y) -> c & 0xffffff));
            } else if (path.startsWith("/qr/")) {
                send(ex, 200, "image/png", Wallet.qrPng(path.substring(4, path.length() - 4)));
            } else if (path.startsWith("/uploads/")) {
                byte[] b = store.uploads.get(path);
                send(ex, b == null ? 404 : 200, "image/png", b == null ? new byte[0] : b);
            } else if (path.startsWith("/h5/") || path.startsWith("/home/")) {
                send(ex, 200, "text/html; charset=utf-8", page(path).getBytes(StandardCharsets.UTF_8));
            } else {
                // The callback-dial server is told apart by its "action" query field.
                String key = q.has("action") ? "#dial" : path.replaceFirst("^/(app\\.php/)?", "").toLowerCase(Locale.ROOT);
                Handler h = routes.get(key);
                Object out;
                synchronized (store) {
                    out = h == null ? Store.fail(404, "接口不存在") : h.handle(q);
                }
                send(ex, h == null ? 404 : 200, "application/json; charset=utf-8", json(q, out));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    GSON.toJson(Store.fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** "{base}" in any stored string becomes the address the client reached this server at. */
    private static byte[] json(Req q, Object o) {
        return GSON.toJson(o).replace("{base}", q.base).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private String page(String path) {
        String title = store.text("page_titles", path).isEmpty() ? path : store.text("page_titles", path);
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + path + "</p></body></html>";
    }

    interface Pixel {
        int rgb(int x, int y);
    }

    /** An RGB PNG; images under /img/ are one colour picked from the path, so each one differs. */
    static byte[] png(int w, int h, Pixel px) throws IOException {
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                int c = px.rgb(x, y);
                raw[i++] = (byte) (c >> 16);
                raw[i++] = (byte) (c >> 8);
                raw[i++] = (byte) c;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) {
            z.write(buf, 0, d.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", new byte[]{0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(int4(data.length));
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(int4((int) crc.getValue()));
    }

    private static byte[] int4(int v) {
        return new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }

    /** One request: path, the query and body fields merged, and any uploaded files. */
    static class Req {
        final String path;
        final String base;
        final Map<String, String> params = new LinkedHashMap<>();
        final List<byte[]> files = new ArrayList<>();

        Req(HttpExchange ex) throws IOException {
            path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
            form(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type == null || body.length == 0) {
                return;
            }
            if (type.startsWith("application/x-www-form-urlencoded")) {
                form(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/")) {
                multipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            }
        }

        /** A field's value; the app sends absent values as "" or as the text "null". */
        String p(String name) {
            String v = params.get(name);
            return v == null || "null".equals(v.trim()) ? "" : v.trim();
        }

        boolean has(String name) {
            return !p(name).isEmpty();
        }

        int page(String name) {
            try {
                return Math.max(1, Integer.parseInt(p(name)));
            } catch (NumberFormatException e) {
                return 1;
            }
        }

        private void form(String s) {
            if (s == null || s.isEmpty()) {
                return;
            }
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    params.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
                }
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }

        private void multipart(byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, delim, 0);
            while (at >= 0) {
                int start = at + delim.length + 2;
                int next = indexOf(body, delim, start);
                if (next < 0 || start >= body.length) {
                    break;
                }
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                String name = head.replaceFirst("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=")) {
                    files.add(data);
                } else {
                    params.put(name, new String(data, StandardCharsets.UTF_8));
                }
                at = next;
            }
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) {
                    if (a[i + j] != b[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
