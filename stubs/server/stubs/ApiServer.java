// Stand-in for the app's API server (not rebuilt): users, OTPs, clients, solar and wifi plans,
// wallet and orders, all in memory. Wallet top-ups are credited only for transactions the
// GatewayServer reports as paid, once each, for the amount the gateway recorded. OTPs go to the
// phone, not into replies (tests read them with otpFor); register and updatePassword check them.
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiServer {
    private static final String PREFIX = "/app_api/api/";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final double SOLAR_MONTHLY_LIMIT = 1000;
    private static final int PAGE_SIZE = 10;

    private final GatewayServer gateway;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer server;
    private ExecutorService pool;

    // State, guarded by "this".
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, Integer> registerOtps = new HashMap<>(), forgotOtps = new HashMap<>(), lastOtps = new HashMap<>();
    private final List<Area> areas = new ArrayList<>();
    private final List<Client> clients = new ArrayList<>();
    private final List<Plan> solarPlans = new ArrayList<>(), wifiPlans = new ArrayList<>();
    private final List<Entry> wallet = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final Set<String> creditedTransactions = new HashSet<>();
    private int nextUserId = 1, nextClientId = 1, nextEntryId = 1, nextOrderId = 1;

    private static final class User {
        int id;
        String name, phone, password, area, created, updated;
        double balance;
    }
    private record Area(int id, String name, String created) {}
    private record Client(int id, String name, String phone, String meterNumber, String address, String created) {}
    private record Plan(int id, String name, double amount, String validity, String description, String megabytes, String created) {}
    private record Entry(int id, int userId, double amount, String amountType, String rechargeType, String status, String transactionNo, String created) {}
    private record Order(int id, int userId, String type, Plan plan, Client client, double amount, String code, LocalDateTime created) {}
    private interface Handler { Map<String, Object> handle(User user, JsonObject body, Map<String, String> query); }
    private record Route(String method, boolean open, Handler handler) {}
    private record Reply(int code, Map<String, Object> json) {}

    public ApiServer(GatewayServer gateway) {
        this.gateway = gateway;
        String now = now();
        for (String a : List.of("Soweto", "Alexandra", "Khayelitsha", "Mamelodi")) areas.add(new Area(areas.size() + 1, a, now));
        clients.add(new Client(nextClientId++, "Thabo Nkosi", "27821234567", "LBF-100231", "12 Vilakazi St, Soweto", now));
        clients.add(new Client(nextClientId++, "Naledi Dlamini", "27837654321", "LBF-100482", "4 Selborne St, Alexandra", now));
        clients.add(new Client(nextClientId++, "Sipho Mokoena", "27845550199", "LBF-200917", "88 Lansdowne Rd, Khayelitsha", now));
        solarPlans.add(new Plan(1, "Basic Solar", 150, "30 Days", "Lights and phone charging", "", now));
        solarPlans.add(new Plan(2, "Standard Solar", 300, "30 Days", "Lights, TV and fridge", "", now));
        solarPlans.add(new Plan(3, "Premium Solar", 600, "30 Days", "Whole home including a geyser", "", now));
        wifiPlans.add(new Plan(1, "Daily 500 MB", 12.5, "1 Day", "500 MB for one day", "500", now));
        wifiPlans.add(new Plan(2, "Weekly 5 GB", 60, "7 Days", "5 GB for seven days", "5120", now));
        wifiPlans.add(new Plan(3, "Monthly 20 GB", 199, "30 Days", "20 GB for thirty days", "20480", now));

        routes.put("login", new Route("POST", true, (u, b, q) -> login(b)));
        routes.put("registerOtp", new Route("POST", true, (u, b, q) -> registerOtp(b)));
        routes.put("forgotPasswordOtp", new Route("POST", true, (u, b, q) -> forgotPasswordOtp(b)));
        routes.put("register", new Route("POST", true, (u, b, q) -> register(b)));
        routes.put("area_list", new Route("GET", true, (u, b, q) -> areaList()));
        routes.put("updatePassword", new Route("POST", true, (u, b, q) -> updatePassword(b)));
        routes.put("addClient", new Route("POST", false, (u, b, q) -> addClient(b)));
        routes.put("solar_panel_list", new Route("GET", false, (u, b, q) -> planList(u, solarPlans, "Solar plans")));
        routes.put("search_meter_number", new Route("POST", false, (u, b, q) -> searchMeter(b)));
        routes.put("solar_recharge", new Route("POST", false, this::solarRecharge));
        routes.put("transaction_list", new Route("GET", false, this::transactionList));
        routes.put("my_wallet", new Route("GET", false, this::myWallet));
        routes.put("transaction", new Route("POST", false, this::creditTopUp));
        routes.put("wifi_plan_list", new Route("GET", false, (u, b, q) -> planList(u, wifiPlans, "Wifi plans")));
        routes.put("wifi_recharge", new Route("POST", false, this::wifiRecharge));
    }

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

    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX; }

    /** Test hook: the last registration or forgot-password OTP sent to this phone, or null. */
    public synchronized String otpFor(String phone) {
        Integer otp = lastOtps.get(phone == null ? "" : phone.trim());
        return otp == null ? null : String.valueOf(otp);
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Reply r;
            try {
                synchronized (this) { r = route(ex, body); }
            } catch (RuntimeException e) {
                r = new Reply(500, refusal("Internal error: " + e.getMessage()));
            }
            byte[] out = gson.toJson(r.json()).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(r.code(), out.length);
            ex.getResponseBody().write(out);
        } finally {
            ex.close();
        }
    }

    private Reply route(HttpExchange ex, String rawBody) {
        String path = ex.getRequestURI().getRawPath();
        Route route = path.startsWith(PREFIX) ? routes.get(path.substring(PREFIX.length())) : null;
        if (route == null) return new Reply(404, refusal("Not found"));
        if (!route.method().equals(ex.getRequestMethod())) return new Reply(405, refusal("Method not allowed"));
        User user = null;
        if (!route.open()) {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            user = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7).trim()) : null;
            if (user == null) return new Reply(401, refusal("Unauthenticated"));
        }
        JsonObject body = new JsonObject();
        if (route.method().equals("POST")) {
            try {
                JsonElement e = JsonParser.parseString(rawBody);
                if (!e.isJsonObject()) return new Reply(400, refusal("Bad request"));
                body = e.getAsJsonObject();
            } catch (JsonParseException e) {
                return new Reply(400, refusal("Bad request"));
            }
        }
        return new Reply(200, route.handler().handle(user, body, query(ex.getRequestURI().getRawQuery())));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            q.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    // ---- accounts ----

    private Map<String, Object> login(JsonObject b) {
        User u = userByPhone(str(b, "phone").trim());
        if (u == null || !u.password.equals(str(b, "password"))) return refusal("Invalid phone number or password");
        return session(u, "Login successful");
    }

    private Map<String, Object> registerOtp(JsonObject b) {
        String phone = str(b, "phone_number").trim();
        if (phone.isEmpty()) return refusal("Please enter a phone number");
        if (userByPhone(phone) != null) return refusal("This phone number is already registered");
        return sendOtp(phone, registerOtps);
    }

    private Map<String, Object> forgotPasswordOtp(JsonObject b) {
        String phone = str(b, "phone_number").trim();
        if (userByPhone(phone) == null) return refusal("No account found for this phone number");
        return sendOtp(phone, forgotOtps);
    }

    private Map<String, Object> sendOtp(String phone, Map<String, Integer> kind) {
        int otp = 1000 + random.nextInt(9000);
        kind.put(phone, otp);
        lastOtps.put(phone, otp);
        return ok("OTP sent");
    }

    private Map<String, Object> register(JsonObject b) {
        String name = str(b, "name").trim(), phone = str(b, "phone").trim(), password = str(b, "password");
        String area = str(b, "area").trim();
        if (userByPhone(phone) != null) return refusal("This phone number is already registered");
        if (!registerOtps.containsKey(phone)) return refusal("Please request an OTP for this phone number first");
        if (!String.valueOf(registerOtps.get(phone)).equals(str(b, "otp").trim())) return refusal("Invalid OTP");
        if (areas.stream().noneMatch(a -> a.name().equals(area))) return refusal("Please select a valid area");
        if (name.isEmpty() || password.isEmpty()) return refusal("Name and password are required");
        registerOtps.remove(phone);
        User u = new User();
        u.id = nextUserId++;
        u.name = name;
        u.phone = phone;
        u.password = password;
        u.area = area;
        u.created = u.updated = now();
        users.add(u);
        return session(u, "Registration successful");
    }

    private Map<String, Object> session(User u, String message) {
        String token = hex(20);
        tokens.put(token, u);
        Map<String, Object> user = map("id", u.id, "name", u.name, "email", "", "phone", u.phone,
                "created_at", u.created, "updated_at", u.updated, "email_verified_at", "");
        return ok(message, "token", token, "token_recharge", hex(16), "user", user);
    }

    private Map<String, Object> areaList() {
        List<Object> data = new ArrayList<>();
        for (Area a : areas) data.add(map("id", a.id(), "name", a.name(), "created_date", a.created()));
        return ok("Area list", "data", data);
    }

    private Map<String, Object> updatePassword(JsonObject b) {
        String phone = str(b, "phone_number").trim(), password = str(b, "password");
        User u = userByPhone(phone);
        if (u == null) return refusal("No account found for this phone number");
        if (!forgotOtps.containsKey(phone)) return refusal("Please request an OTP for this phone number first");
        if (!String.valueOf(forgotOtps.get(phone)).equals(str(b, "otp").trim())) return refusal("Invalid OTP");
        if (password.isEmpty()) return refusal("Please enter a new password");
        forgotOtps.remove(phone);
        u.password = password;
        u.updated = now();
        return ok("Password updated");
    }

    // ---- clients and plans ----

    private Map<String, Object> addClient(JsonObject b) {
        String name = str(b, "clientname").trim(), number = str(b, "clientnumber").trim();
        String meter = str(b, "meternumber").trim(), address = str(b, "address").trim();
        if (name.isEmpty() || meter.isEmpty()) return refusal("Client name and meter number are required");
        if (!number.matches("\\d{1,15}")) return refusal("Client number must contain digits only (at most 15)");
        if (clients.stream().anyMatch(c -> c.meterNumber().equalsIgnoreCase(meter))) return refusal("This meter number is already registered");
        Client c = new Client(nextClientId++, name, number, meter, address, now());
        clients.add(c);
        return ok("Client added successfully", "client_id", String.valueOf(c.id()));
    }

    private Map<String, Object> planList(User u, List<Plan> plans, String message) {
        List<Object> data = new ArrayList<>();
        for (Plan p : plans) {
            data.add(map("id", p.id(), "name", p.name(), "amount", money(p.amount()), "validity", p.validity(),
                    "description", p.description(), "created_date", p.created()));
        }
        return ok(message, "wallet_blanace", u.balance, "max_recharge_limit", money(SOLAR_MONTHLY_LIMIT), "data", data);
    }

    private Map<String, Object> searchMeter(JsonObject b) {
        String text = str(b, "meternumber").trim().toLowerCase();
        List<Object> data = new ArrayList<>();
        for (Client c : clients) {
            if (!text.isEmpty() && c.meterNumber().toLowerCase().contains(text)) {
                data.add(map("id", c.id(), "name", c.name(), "meter_number", c.meterNumber(), "address", c.address(),
                        "phone", Long.parseLong(c.phone()), "created_date", c.created()));
            }
        }
        if (data.isEmpty()) return with(refusal("No client found for this meter number"), "data", data);
        return ok("Clients found", "data", data);
    }

    // ---- money ----

    private Map<String, Object> solarRecharge(User u, JsonObject b, Map<String, String> q) {
        Plan plan = byId(solarPlans, num(b, "solar_plan_id"));
        if (plan == null) return refusal("Unknown solar plan");
        Double clientId = num(b, "client_id");
        Client client = clients.stream().filter(c -> clientId != null && c.id() == clientId).findFirst().orElse(null);
        if (client == null) return refusal("Unknown client");
        Double amount = num(b, "amount");
        if (amount == null || Math.abs(amount - plan.amount()) > 0.001) return refusal("Amount does not match the plan price of " + money(plan.amount()));
        if (plan.amount() > u.balance + 1e-9) return refusal("Insufficient wallet balance");
        YearMonth month = YearMonth.now();
        double spent = orders.stream().filter(o -> o.userId() == u.id && o.type().equals("solar")
                && YearMonth.from(o.created()).equals(month)).mapToDouble(Order::amount).sum();
        if (spent + plan.amount() > SOLAR_MONTHLY_LIMIT + 1e-9) {
            return refusal("Monthly solar recharge limit of " + money(SOLAR_MONTHLY_LIMIT) + " exceeded (already used " + money(spent) + ")");
        }
        Order o = order(u, "solar", plan, client, "");
        return ok("Solar recharge successful", "solar_recharge_id", o.id());
    }

    private Map<String, Object> wifiRecharge(User u, JsonObject b, Map<String, String> q) {
        Plan plan = byId(wifiPlans, num(b, "wifi_plan_id"));
        if (plan == null) return with(refusal("Unknown wifi plan"), "code", "");
        if (plan.amount() > u.balance + 1e-9) return with(refusal("Insufficient wallet balance"), "code", "");
        StringBuilder code = new StringBuilder().append(1 + random.nextInt(9));
        for (int i = 0; i < 9; i++) code.append(random.nextInt(10));
        order(u, "wifi", plan, null, code.toString());
        return ok("Wifi plan purchased", "code", code.toString());
    }

    /** Debits the plan price and records the order with its wallet entry. */
    private Order order(User u, String type, Plan plan, Client client, String code) {
        Order o = new Order(nextOrderId++, u.id, type, plan, client, plan.amount(), code, LocalDateTime.now());
        orders.add(o);
        u.balance = round(u.balance - plan.amount());
        String txn = (type.equals("solar") ? "SOL" : "WIFI") + o.id();
        wallet.add(new Entry(nextEntryId++, u.id, plan.amount(), "debit", type, "success", txn, o.created().format(DATE)));
        return o;
    }

    private Map<String, Object> creditTopUp(User u, JsonObject b, Map<String, String> q) {
        String txn = str(b, "transaction_number").trim();
        if (txn.isEmpty() || !gateway.isPaid(txn)) return refusal("Payment not completed");
        if (creditedTransactions.contains(txn)) return refusal("Transaction already credited");
        double amount;
        try {
            amount = Double.parseDouble(gateway.amountOf(txn));
        } catch (RuntimeException e) {
            return refusal("Payment amount could not be read");
        }
        creditedTransactions.add(txn);
        u.balance = round(u.balance + amount);
        String type = str(b, "recharge_type").trim();
        Entry e = new Entry(nextEntryId++, u.id, amount, "credit", type.isEmpty() ? "Recharge" : type, "success", txn, now());
        wallet.add(e);
        return ok("Wallet recharged successfully", "transaction_id", e.id());
    }

    private Map<String, Object> transactionList(User u, JsonObject b, Map<String, String> q) {
        List<Object> rows = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.userId() != u.id) continue;
            Client c = o.client();
            rows.add(map("id", o.id(), "fk_client_id", c == null ? 0 : c.id(), "amount", money(o.amount()),
                    "created_date", o.created().format(DATE), "name", o.plan().name(), "phone", u.phone,
                    "meter_number", c == null ? "" : c.meterNumber(), "address", c == null ? "" : c.address(),
                    "order_type", o.type(), "validity", o.plan().validity(), "megabytes", o.plan().megabytes(),
                    "code", o.code(), "transaction_type", "debit", "client_name", c == null ? "" : c.name(),
                    "client_phone", c == null ? "" : c.phone(), "client_address", c == null ? "" : c.address()));
        }
        return page(u, q, rows, "Transaction list");
    }

    private Map<String, Object> myWallet(User u, JsonObject b, Map<String, String> q) {
        List<Object> rows = new ArrayList<>();
        for (int i = wallet.size() - 1; i >= 0; i--) {
            Entry e = wallet.get(i);
            if (e.userId() != u.id) continue;
            rows.add(map("id", e.id(), "fk_user_id", e.userId(), "amount", money(e.amount()), "amount_type", e.amountType(),
                    "recharge_type", e.rechargeType(), "status", e.status(), "transaction_no", e.transactionNo(),
                    "created_date", e.created()));
        }
        return page(u, q, rows, "Wallet history");
    }

    /** One page of newest-first rows; a missing page parameter means page 1. */
    private Map<String, Object> page(User u, Map<String, String> q, List<Object> rows, String message) {
        int total = Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int n;
        try {
            n = Integer.parseInt(q.getOrDefault("page[number]", "1").trim());
        } catch (NumberFormatException e) {
            n = 0;
        }
        boolean valid = n >= 1 && n <= total;
        Map<String, Object> r = valid ? ok(message) : refusal("Page " + q.getOrDefault("page[number]", "") + " does not exist (pages 1 to " + total + ")");
        List<Object> data = valid ? rows.subList((n - 1) * PAGE_SIZE, Math.min(rows.size(), n * PAGE_SIZE)) : List.of();
        return with(r, "current_page", n, "total_page", total, "wallet_balance", u.balance, "data", data);
    }

    // ---- helpers ----

    private User userByPhone(String phone) {
        return users.stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    private static Plan byId(List<Plan> plans, Double id) {
        return plans.stream().filter(p -> id != null && p.id() == id).findFirst().orElse(null);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static Double num(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** "50", "12.5": no needless decimals. */
    private static String money(double d) {
        return BigDecimal.valueOf(round(d)).stripTrailingZeros().toPlainString();
    }

    private static double round(double d) { return Math.round(d * 100) / 100.0; }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String now() { return LocalDateTime.now().format(DATE); }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> with(Map<String, Object> m, Object... kv) {
        m.putAll(map(kv));
        return m;
    }

    private static Map<String, Object> ok(String message, Object... kv) {
        return with(map("status", true, "message", message), kv);
    }

    private static Map<String, Object> refusal(String message) { return map("status", false, "message", message); }
}
