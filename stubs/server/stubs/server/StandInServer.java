// Stands in for the app's backend: the REST server under /app/v1 that AppApiHelper calls (accounts,
// SMS codes, tokens, the transit card with its keys and authorization, balances, orders, records,
// notices, version, feeds, file upload), the payment-notify route the payment-provider stand-ins call,
// and the HeBao plugin routes IPOSHelper points at. In memory, on 127.0.0.1. Test-side code only.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {
    static final String PREFIX = "/app/v1";

    private final HttpServer http;
    private final Backend backend;
    private final Map<String, Res> failures = new HashMap<>();

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        backend = new Backend(baseUrlFor(http.getAddress().getPort()));
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts the stand-in on a free loopback port. */
    public static StandInServer start() {
        return start(0);
    }

    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not start on port " + port, e);
        }
    }

    /** {@code http://127.0.0.1:<port>/app/v1}, the value for the system property epay.base_url. */
    public String baseUrl() {
        return baseUrlFor(http.getAddress().getPort());
    }

    private static String baseUrlFor(int port) {
        return "http://127.0.0.1:" + port + PREFIX;
    }

    // ------------------------------------------------------------------ hooks for tests

    /** The last SMS code issued for this phone and code type (0 login, 1 register, 2 password), or null. */
    public String lastSmsCode(String phone, int codeType) {
        synchronized (backend) { return backend.lastSmsCode(phone, codeType); }
    }

    /** Adds an account; {@code pwd} is the password as the client sends it (its MD5 hex). */
    public void addAccount(String phone, String pwd) {
        synchronized (backend) { backend.addAccount(phone, pwd); }
    }

    /** What /version answers next. */
    public void setVersion(String clientVersion, int isInstall, String downloadUrl, String updateLog) {
        synchronized (backend) { backend.setVersion(clientVersion, isInstall, downloadUrl, updateLog); }
    }

    /** Freezes the opened card of the account (card state 2). */
    public void freezeCard(String phone) {
        synchronized (backend) { backend.freezeCard(phone); }
    }

    /** The opened card's 16-digit number, or null. */
    public String cardNo(String phone) {
        synchronized (backend) { return backend.cardNo(phone); }
    }

    /** Wallet balance (fen) and month-ticket periods of the account's card. */
    public void setBalances(String phone, int walletFen, int monthPeriods) {
        synchronized (backend) { backend.setBalances(phone, walletFen, monthPeriods); }
    }

    /** Open-card price (fen); 0 + 0 makes opening free (the card opens on order creation). */
    public void setOpenCardFee(int fee, int deposit) {
        synchronized (backend) { backend.setOpenCardFee(fee, deposit); }
    }

    /** State of an order (-1 cancelled, 0 unpaid, 1 paid), or null if there is none. */
    public Integer orderState(int orderId) {
        synchronized (backend) { return backend.orderState(orderId); }
    }

    /** Id of the newest order of the account, or -1. */
    public int lastOrderId(String phone) {
        synchronized (backend) { return backend.lastOrderId(phone); }
    }

    /** Replaces the notices (also the system messages) with {@code count} generated ones. */
    public void seedNotices(int count) {
        synchronized (backend) { backend.seedNotices(count); }
    }

    /** Adds {@code count} past orders of the given type (0 open card, 1 recharge) and state. */
    public void seedOrders(String phone, int count, int type, int state) {
        synchronized (backend) { backend.seedOrders(phone, count, type, state); }
    }

    public void seedRechargeRecords(String phone, int count) {
        synchronized (backend) { backend.seedRecords(phone, count, false); }
    }

    public void seedConsumeRecords(String phone, int count) {
        synchronized (backend) { backend.seedRecords(phone, count, true); }
    }

    /** Opens the account's card as a paid open-card order does; returns the card's number. */
    public String openCard(String phone) {
        synchronized (backend) { return backend.openCard(phone); }
    }

    /** Trade number of the order's latest pay attempt (creation or pay-again), or null if none was made. */
    public String payTradeNo(int orderId) {
        synchronized (backend) { return backend.payTradeNo(orderId); }
    }

    /** Adds {@code count} more cards to the account's card list. */
    public void seedCards(String phone, int count) {
        synchronized (backend) { backend.seedCards(phone, count); }
    }

    /** false makes the card routes answer err_code 1003 (SMS service not bound) until an SMS-code login. */
    public void setSmsBound(String phone, boolean bound) {
        synchronized (backend) { backend.setSmsBound(phone, bound); }
    }

    /** Certification status: 0 none, 1 auditing, 3 audited, 4 rejected. */
    public void setCertStatus(String phone, int status) {
        synchronized (backend) { backend.setCertStatus(phone, status); }
    }

    /** Sets the certification the stand-in holds: ID type (0..7), ID number and status (as setCertStatus). */
    public void setCertification(String phone, int idType, String number, int status) {
        synchronized (backend) { backend.setCertification(phone, idType, number, status); }
    }

    /** The certification as recorded: {name, id type, number, front picture, back picture, status}. */
    public String[] certification(String phone) {
        synchronized (backend) { return backend.certification(phone); }
    }

    /** HeBao plugin check: EXISTNEW ("0" none, "1" optional, "2" forced) and the plugin download URL (null: none). */
    public void setIposUpdate(String existNew, String newVerUrl) {
        synchronized (backend) { backend.setIposUpdate(existNew, newVerUrl); }
    }

    /** The next request to {@code path} (after /app/v1) gets this HTTP status and plain-text body instead of its route. */
    public void failNext(String path, int status, String body) {
        synchronized (failures) { failures.put(PREFIX + path, Res.text(status, "text/plain; charset=utf-8", body)); }
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req req = Req.read(ex);
            Res failure;
            synchronized (failures) { failure = failures.remove(ex.getRequestURI().getRawPath()); }
            if (failure != null) {
                res = failure;
            } else if (req == null) {
                res = Res.text(404, "text/plain; charset=utf-8", "not found");
            } else {
                synchronized (backend) {
                    res = backend.handle(req);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            res = Res.text(500, "text/plain; charset=utf-8", String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", res.contentType);
        ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(res.body);
        }
    }

    /** One request: method, path segments after /app/v1, query, headers, body. */
    static final class Req {
        String method;
        List<String> seg = new ArrayList<>();
        Map<String, String> query = new HashMap<>();
        Map<String, String> form = new HashMap<>();
        JsonObject json;
        byte[] body;
        String contentType;
        HttpExchange ex;

        static Req read(HttpExchange ex) throws IOException {
            String path = ex.getRequestURI().getRawPath();
            if (!path.startsWith(PREFIX + "/")) return null;
            Req r = new Req();
            r.ex = ex;
            r.method = ex.getRequestMethod().toUpperCase();
            for (String s : path.substring(PREFIX.length() + 1).split("/")) {
                if (!s.isEmpty()) r.seg.add(URLDecoder.decode(s, "UTF-8"));
            }
            parseForm(ex.getRequestURI().getRawQuery(), r.query);
            r.body = readAll(ex.getRequestBody());
            r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            String ct = r.contentType == null ? "" : r.contentType.toLowerCase();
            String text = new String(r.body, StandardCharsets.UTF_8).trim();
            if (ct.contains("application/x-www-form-urlencoded")) {
                parseForm(text, r.form);
            } else if (ct.contains("json") || text.startsWith("{")) {
                try {
                    JsonElement e = JsonParser.parseString(text);
                    if (e.isJsonObject()) r.json = e.getAsJsonObject();
                } catch (RuntimeException ignored) {
                    // not JSON: routes that need a body report it missing
                }
            }
            return r;
        }

        String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? null : v.trim();
        }

        /** A parameter from the query, the form body or the JSON body (in that order), or null. */
        String p(String name) {
            if (query.containsKey(name)) return query.get(name);
            if (form.containsKey(name)) return form.get(name);
            if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
                JsonElement e = json.get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }

        boolean is(String m, String... pattern) {
            if (!method.equals(m) || seg.size() != pattern.length) return false;
            for (int i = 0; i < pattern.length; i++) {
                if (!pattern[i].equals("*") && !pattern[i].equals(seg.get(i))) return false;
            }
            return true;
        }

        String s(int i) {
            return seg.get(i);
        }

        private static void parseForm(String raw, Map<String, String> into) throws IOException {
            if (raw == null || raw.isEmpty()) return;
            for (String kv : raw.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                String k = i < 0 ? kv : kv.substring(0, i);
                String v = i < 0 ? "" : kv.substring(i + 1);
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) o.write(buf, 0, n);
            return o.toByteArray();
        }

        /** Multipart parts: name -> {filename, bytes}. */
        Map<String, Object[]> multipart() {
            Map<String, Object[]> parts = new HashMap<>();
            if (contentType == null || !contentType.toLowerCase().startsWith("multipart/")) return parts;
            String boundary = null;
            for (String p : contentType.split(";")) {
                p = p.trim();
                if (p.toLowerCase().startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
            }
            if (boundary == null) return parts;
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int next = indexOf(body, delim, headEnd + 4);
                if (next < 0) break;
                byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                String name = attr(head, "name");
                if (name != null) parts.put(name, new Object[]{attr(head, "filename"), content});
                pos = next;
            }
            return parts;
        }

        private static String attr(String head, String key) {
            for (String line : head.split("\r\n")) {
                if (!line.toLowerCase().startsWith("content-disposition")) continue;
                for (String p : line.split(";")) {
                    p = p.trim();
                    if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
                }
            }
            return null;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    static final class Res {
        final int status;
        final String contentType;
        final byte[] body;

        Res(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Res text(int status, String contentType, String body) {
            return new Res(status, contentType, body.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Runs the stand-in alone: {@code java -cp <test classpath> stubs.server.StandInServer [port]}. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer s = start(port);
        System.out.println("Stand-in server for the app's backend running at " + s.baseUrl());
        System.out.println("Start the app with -Depay.base_url=" + s.baseUrl() + " ; SMS codes are printed here.");
        Thread.currentThread().join();
    }
}
