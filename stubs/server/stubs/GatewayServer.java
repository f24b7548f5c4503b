// Stand-in for the payment gateway (a billing service, not rebuilt): issues payment keys, serves a
// payment page that redirects back to the app unpaid, and reports transactions. A transaction is
// paid only when a test calls markPaid(); nothing else in this server pays anything.
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GatewayServer {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final List<String> FIELDS = List.of("amount", "merchant_reference", "payment_type",
            "notify_url", "error_url", "success_url", "pending_url", "cancel_url");
    private static final Pattern PART_NAME = Pattern.compile("(?i)content-disposition:[^\\r\\n]*?\\bname=\"([^\"]*)\"");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Txn> byId = new HashMap<>();
    private final Map<String, Txn> byKey = new HashMap<>();
    private int nextId = 1;
    private HttpServer server;
    private ExecutorService pool;

    private static final class Txn {
        int id;
        Map<String, String> fields;
        String key, gatewayReference, created;
        boolean paid;
    }

    private record Reply(int code, Object json, String location) {}

    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        pool = Executors.newCachedThreadPool();
        server.setExecutor(pool);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    public String baseUrl() { return root() + "/api/v1/"; }

    private String root() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    /** Test hook: the payer completed the payment. Unknown ids throw IllegalArgumentException. */
    public synchronized void markPaid(String transactionId) {
        Txn t = byId.get(transactionId);
        if (t == null) throw new IllegalArgumentException("Unknown gateway transaction " + transactionId);
        t.paid = true;
    }

    public synchronized boolean isPaid(String transactionId) {
        Txn t = byId.get(transactionId);
        return t != null && t.paid;
    }

    public synchronized String amountOf(String transactionId) {
        Txn t = byId.get(transactionId);
        return t == null ? null : t.fields.get("amount");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            Reply r;
            try {
                synchronized (this) { r = route(ex, body); }
            } catch (RuntimeException e) {
                r = new Reply(500, Map.of("message", "Internal error: " + e.getMessage()), null);
            }
            if (r.location() != null) ex.getResponseHeaders().set("Location", r.location());
            byte[] out = r.json() == null ? new byte[0] : gson.toJson(r.json()).getBytes(StandardCharsets.UTF_8);
            if (out.length > 0) ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(r.code(), out.length == 0 ? -1 : out.length);
            if (out.length > 0) ex.getResponseBody().write(out);
        } finally {
            ex.close();
        }
    }

    private Reply route(HttpExchange ex, byte[] body) {
        String path = ex.getRequestURI().getRawPath();
        String method = ex.getRequestMethod();
        if (path.equals("/api/v1/payment-key")) {
            return method.equals("POST") ? paymentKey(ex, body) : error(405, "Method not allowed");
        }
        if (path.startsWith("/api/v1/gateway-transaction/")) {
            if (!method.equals("GET")) return error(405, "Method not allowed");
            return transaction(decode(path.substring("/api/v1/gateway-transaction/".length())));
        }
        if (path.startsWith("/pay/")) {
            if (!method.equals("GET")) return error(405, "Method not allowed");
            return payPage(decode(path.substring("/pay/".length())));
        }
        return error(404, "Not found");
    }

    private Reply paymentKey(HttpExchange ex, byte[] body) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Basic ") || auth.substring(6).trim().isEmpty()) {
            return error(401, "Missing or empty Basic authorization key");
        }
        Map<String, String> form = parseMultipart(ex.getRequestHeaders().getFirst("Content-Type"), body);
        if (form == null) return error(400, "Expected a multipart/form-data body");
        for (String f : List.of("amount", "merchant_reference", "success_url")) {
            if (form.getOrDefault(f, "").isBlank()) return error(422, "Missing field " + f);
        }
        try {
            if (new BigDecimal(form.get("amount").trim()).signum() <= 0) return error(422, "Amount must be positive");
        } catch (NumberFormatException e) {
            return error(422, "Amount must be a number");
        }
        Txn t = new Txn();
        t.id = nextId++;
        t.fields = new LinkedHashMap<>();
        for (String f : FIELDS) t.fields.put(f, form.getOrDefault(f, "").trim());
        t.key = randomHex(16);
        t.gatewayReference = "GW" + randomHex(6).toUpperCase();
        t.created = LocalDateTime.now().format(DATE);
        byId.put(String.valueOf(t.id), t);
        byKey.put(t.key, t);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("key", t.key);
        r.put("url", root() + "/pay/" + t.key);
        r.put("origin", root());
        return new Reply(200, r, null);
    }

    private Reply payPage(String key) {
        Txn t = byKey.get(key);
        if (t == null) return error(404, "Unknown payment key");
        String success = t.fields.get("success_url");
        String query = "success=" + (t.paid ? 1 : 0) + "&status=" + status(t)
                + "&merchant_reference=" + enc(t.fields.get("merchant_reference"))
                + "&gateway_reference=" + enc(t.gatewayReference) + "&transaction_id=" + t.id
                + "&organisation_id=1&reason=" + enc(reason(t));
        return new Reply(302, null, success + (success.contains("?") ? "&" : "?") + query);
    }

    private Reply transaction(String id) {
        Txn t = byId.get(id);
        if (t == null) return error(404, "Unknown transaction");
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", t.id);
        r.put("amount", t.fields.get("amount"));
        r.put("currency", "ZAR");
        r.put("displayAmount", "R " + new BigDecimal(t.fields.get("amount")).setScale(2, RoundingMode.HALF_UP));
        r.put("merchant_reference", t.fields.get("merchant_reference"));
        r.put("payment_key", t.key);
        r.put("gateway", "stand-in");
        r.put("gateway_reference", t.gatewayReference);
        r.put("status", status(t));
        r.put("successful", t.paid ? 1 : 0);
        r.put("reason", reason(t));
        r.put("created", t.created);
        r.put("refunded", 0);
        r.put("refunded_amount", "0");
        r.put("is_demo_transaction", 1);
        r.put("service", "payment");
        return new Reply(200, r, null);
    }

    private static String status(Txn t) { return t.paid ? "paid" : "pending"; }

    private static String reason(Txn t) { return t.paid ? "" : "Payment not completed"; }

    /** Parts of a multipart/form-data body by name, or null when the body is not such a body. */
    private static Map<String, String> parseMultipart(String contentType, byte[] body) {
        if (contentType == null || !contentType.toLowerCase().startsWith("multipart/form-data")) return null;
        Matcher m = Pattern.compile("(?i)boundary=(\"([^\"]+)\"|[^;\\s]+)").matcher(contentType);
        if (!m.find()) return null;
        String delim = "--" + (m.group(2) != null ? m.group(2) : m.group(1));
        String s = new String(body, StandardCharsets.ISO_8859_1); // one char per byte keeps offsets exact
        Map<String, String> parts = new HashMap<>();
        int pos = s.indexOf(delim);
        if (pos < 0) return null;
        while (true) {
            pos += delim.length();
            if (s.startsWith("--", pos)) return parts; // closing delimiter
            int headersEnd = s.indexOf("\r\n\r\n", pos);
            if (headersEnd < 0) return null;
            int next = s.indexOf("\r\n" + delim, headersEnd + 4);
            if (next < 0) return null;
            Matcher name = PART_NAME.matcher(s.substring(pos, headersEnd));
            if (name.find()) {
                byte[] raw = s.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
                parts.put(name.group(1), new String(raw, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static Reply error(int code, String message) { return new Reply(code, Map.of("message", message), null); }

    /** Query-value encoding with spaces as %20, which every query parser reads back as a space. */
    private static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20"); }

    private static String decode(String s) { return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8); }
}
