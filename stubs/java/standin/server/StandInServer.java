/*
 * Stand-in for the app's own server (the host behind ApiServer.SERVER_URL, not here) and for the fir.im
 * version service. It covers every Driver_* path of api/*.java (form POST, ParamsInterceptor's sign,
 * login_uid/login_token sessions, {ret, msg, data} answers with the beans' PascalCase fields), the driver,
 * route and order states with pushes queued per alias ("d" + uid, extras m_type/m_data as PushParser reads),
 * GET /apps/latest/<appId>?api_token=... with /download/app.apk (its installUrl: a file host on a port of
 * its own, see serveFiles), and /control/... calls standing in for the
 * SMS gateway, the passenger side, the platform's carpool routes and the push channel. State is in
 * memory, seeded from seed.json. The older protocol (/old/..., /control/old/...) is answered by OldProtocol.
 * Loopback only. Run: java standin.server.StandInServer [port=8080] [seed=stubs/data/seed.json]
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class StandInServer {

    public static final String DEFAULT_SEED = "stubs/data/seed.json";
    static final String SIGN_KEY = "secret_key";
    static final int PAGE_SIZE = 10;
    /** Order step path -> {status before, status after, time field stamped, action named in a refusal}. */
    static final Map<String, String[]> STEPS = new HashMap<>();
    static {
        STEPS.put("Driver_Operate/ToPickUp", new String[]{"1", "3", "ToPickUpTime", "去接乘客"});
        STEPS.put("Driver_Operate/VehicleReady", new String[]{"3", "5", "VehicleReadyTime", "到达上车地点"});
        STEPS.put("Driver_Operate/PassengerReady", new String[]{"5", "7", "DepTime", "确认乘客上车"});
        STEPS.put("Driver_Operate/Depart", new String[]{"7", "9", null, "出发"});
        STEPS.put("Driver_Operate/Arrive", new String[]{"9", "11", "DestTime", "确认送达"});
    }

    /** A refused request: ret code and message of the answer. */
    static class Refused extends RuntimeException {
        final int ret;

        Refused(int ret, String msg) {
            super(msg);
            this.ret = ret;
        }
    }

    private final HttpServer http;
    private final ServerSocket files;
    private final JSONObject fare, orderDefaults, version;
    private final Map<String, JSONObject> drivers = new LinkedHashMap<>();  // by DriverId (= login_uid)
    private final Map<Long, JSONObject> routes = new TreeMap<>();
    private final Map<String, JSONObject> orders = new LinkedHashMap<>();   // by OrderId
    private final Map<String, String[]> sessions = new HashMap<>();         // uid -> {token, device_id}
    private final Map<String, String> codes = new HashMap<>();              // mobile -> SMS code
    private final Map<String, JSONArray> pushes = new HashMap<>();          // alias -> queued messages
    private final java.util.Set<String> failing = new java.util.HashSet<>(); // paths whose next call fails
    private final SecureRandom random = new SecureRandom();
    private final OldProtocol old;
    private long nextOrderId;

    private StandInServer(int port, Path seedPath) throws IOException {
        long start = System.currentTimeMillis();
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(seedPath), StandardCharsets.UTF_8));
        fare = seed.getJSONObject("fare");
        orderDefaults = seed.getJSONObject("orderDefaults");
        version = seed.getJSONObject("version");
        for (JSONObject d : seed.getJSONArray("drivers").toJavaList(JSONObject.class)) {
            d.put("TerminalId", "0");
            d.put("TrackId", "0");
            d.put("WorkStatus", 0);
            d.put("ShareAbsenceDays", new JSONArray());
            drivers.put(d.getString("DriverId"), d);
        }
        for (JSONObject r : seed.getJSONArray("routes").toJavaList(JSONObject.class)) {
            r.put("BookDepartTime", (start + minutes(r.getString("BookDepartTime"))) / 1000);
            routes.put(r.getLong("RouteId"), r);
        }
        for (JSONObject o : seed.getJSONArray("orders").toJavaList(JSONObject.class)) {
            for (String key : new ArrayList<>(o.keySet())) {
                if (key.endsWith("Time") && o.getString(key).matches("[+-]\\d+")) {
                    o.put(key, time(start + minutes(o.getString(key))));
                }
            }
            orders.put(o.getString("OrderId"), o);
            nextOrderId = Math.max(nextOrderId, Long.parseLong(o.getString("OrderId")) + 1);
        }
        old = new OldProtocol(seed.getJSONObject("old"), start, codes, pushes, this::baseUrl);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        files = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
        Thread fileHost = new Thread(this::serveFiles, "stand-in files");
        fileHost.setDaemon(true);
        fileHost.start();
    }

    public static StandInServer start(int port) throws IOException {
        return start(port, Paths.get(DEFAULT_SEED));
    }

    public static StandInServer start(int port, Path seed) throws IOException {
        return new StandInServer(port, seed);
    }

    public void stop() {
        http.stop(0);
        try {
            files.close();
        } catch (IOException ignored) {
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL for Retrofit (ends with "/"). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                Paths.get(args.length > 1 ? args[1] : DEFAULT_SEED));
        System.out.println("stand-in server at " + server.baseUrl());
    }

    // ---------------------------------------------------------------- HTTP

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/old/")) {
            old.handle(ex, path.substring(5));
            return;
        }
        Map<String, String> p = params(ex);
        int status = 200;
        Object body;
        try {
            if (path.equals("/download/app.apk")) {
                send(ex, 200, "application/vnd.android.package-archive", apk());
                return;
            } else if (path.startsWith("/apps/latest/")) {
                body = latest(path.substring("/apps/latest/".length()), p);
            } else if (path.startsWith("/control/")) {
                body = envelope(200, "成功", control(path.substring("/control/".length()), p));
            } else {
                String api = path.substring(1);
                if (failing.remove(api)) throw new Refused(503, "服务暂不可用");
                if (!"POST".equals(ex.getRequestMethod())) throw new Refused(405, "请使用POST请求");
                body = envelope(200, successMessage(api), api(api, p));
            }
        } catch (Refused r) {
            body = envelope(r.ret, r.getMessage(), null);
            if (r.ret == 404 && r.getMessage().equals("接口不存在")) status = 404;
        } catch (NumberFormatException e) {
            body = envelope(400, "参数格式错误", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            body = envelope(500, "服务器内部错误", null);
        }
        String json = JSON.toJSONString(body);
        System.out.println("[stand-in] " + ex.getRequestMethod() + " " + path + " -> " + json.substring(0, Math.min(json.length(), 160)));
        send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Query string and form body fields together. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String s : ((query == null ? "" : query) + "&" + body).split("&")) {
            if (s.isEmpty()) continue;
            int eq = s.indexOf('=');
            p.put(URLDecoder.decode(eq < 0 ? s : s.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(s.substring(eq + 1), "UTF-8"));
        }
        return p;
    }

    private static JSONObject envelope(int ret, String msg, Object data) {
        return new JSONObject().fluentPut("ret", ret).fluentPut("msg", msg).fluentPut("data", data);
    }

    private static String successMessage(String api) {
        switch (api) {
            case "Driver_Login/SendCode": return "验证码已发送";
            case "Driver_Login/MobileCode": return "登录成功";
            case "Driver_Operate/CashReceived": return "已确认收到现金";
            case "Driver_Operate/Cancel": return "订单已取消";
            default: return "成功";
        }
    }

    /** ParamsInterceptor's sign: lowercase MD5 of the values in key order followed by the secret. */
    static String sign(Map<String, String> fields) {
        StringBuilder s = new StringBuilder();
        for (String value : new TreeMap<>(fields).values()) s.append(value);
        s.append(SIGN_KEY);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- app protocol

    private Object api(String path, Map<String, String> p) {
        String sign = p.remove("sign");
        if (sign == null || !sign.equals(sign(p))) throw new Refused(400, "签名错误");
        if (path.startsWith("Driver_Login/")) return login(path, p);
        String[] session = sessions.get(p.get("login_uid"));
        if (session == null || !session[0].equals(p.get("login_token"))) throw new Refused(401, "登录已失效，请重新登录");
        JSONObject d = drivers.get(p.get("login_uid"));
        switch (path) {
            case "Driver_Home/Base":
                return home(d);
            case "Driver_Home/TrackBind":
                d.put("TerminalId", String.valueOf(Long.parseLong(need(p, "terminal_id"))));
                d.put("TrackId", String.valueOf(Long.parseLong(need(p, "track_id"))));
                return "";
            case "Driver_Home/GoWork":
                if (d.getIntValue("WorkStatus") == 0) d.fluentPut("WorkStatus", 1).put("GoWorkAt", now());
                return "";
            case "Driver_Home/GoRest":
                d.fluentPut("OnlineBefore", onlineSeconds(d)).put("WorkStatus", 0);
                return "";
            case "Driver_Home/ModeSwitchToShare":
                String days = p.getOrDefault("share_absence_days", "");
                d.fluentPut("WorkMode", 1).put("ShareAbsenceDays", days.isEmpty() ? new JSONArray() : Arrays.asList(days.split("\\|")));
                return "";
            case "Driver_Home/ModeSwitchToExpress":
                d.put("WorkMode", 3);
                return "";
            case "Driver_Position/Driver":
                p.remove("login_token");
                d.put("Position", new JSONObject(new HashMap<String, Object>(p)).fluentPut("ReportTime", time(now())));
                return "";
            case "Driver_Order/ShareRouteOrders":
                return routeState(route(d, p));
            case "Driver_Order/ShareRouteDetail":
                return routeModel(route(d, p));
            case "Driver_Order/Detail":
                return order(d, p);
            case "Driver_Order/OrdersHistory":
                int page = Integer.parseInt(need(p, "page"));
                if (page < 1) throw new Refused(400, "页码错误");
                List<JSONObject> done = ordersOf(d).stream().filter(o -> status(o) >= 11)
                        .sorted(Comparator.comparing((JSONObject o) -> o.getString("OrderTime")).reversed())
                        .skip((page - 1L) * PAGE_SIZE).limit(PAGE_SIZE).collect(Collectors.toList());
                return new JSONObject().fluentPut("list", done);
            case "Driver_Operate/ToPickUpShareRoute":
                JSONObject r = route(d, p);
                if (r.getIntValue("RouteStatus") > 1) throw new Refused(403, "行程状态为“" + routeName(r) + "”，不能开始接客");
                if (routeOrders(r).stream().noneMatch(o -> status(o) < 11)) throw new Refused(403, "行程暂无乘客");
                for (JSONObject o : routeOrders(r)) {
                    if (status(o) == 1) o.fluentPut("OrderStatus", "3").put("ToPickUpTime", time(now()));
                }
                setRouteStatus(r, 2);
                return routeState(r);
            case "Driver_Operate/DepartShareRoute":
                r = route(d, p);
                if (r.getIntValue("RouteStatus") != 2) throw new Refused(403, "行程状态为“" + routeName(r) + "”，不能出发");
                if (routeOrders(r).stream().anyMatch(o -> status(o) < 7)) throw new Refused(403, "还有乘客未上车，不能出发");
                for (JSONObject o : routeOrders(r)) {
                    if (status(o) == 7) o.put("OrderStatus", "9");
                }
                setRouteStatus(r, 3);
                return routeState(r);
            case "Driver_Operate/CashReceived":
                JSONObject o = order(d, p);
                if (status(o) != 11) throw new Refused(403, "订单状态为“" + orderName(o) + "”，不能确认收款");
                if ("1".equals(o.getString("PayStatus"))) throw new Refused(403, "订单已支付");
                o.fluentPut("PayStatus", "1").put("PayTime", time(now()));
                return o.toJSONString();
            case "Driver_Operate/Cancel":
                o = order(d, p);
                cancel(o, need(p, "cancel_reason"));
                return o.toJSONString();
            case "Driver_Mine/BaseInfo":
                return mine(d);
        }
        String[] step = STEPS.get(path);
        if (step == null) throw new Refused(404, "接口不存在");
        JSONObject o = order(d, p);
        if (!step[0].equals(o.getString("OrderStatus"))) throw new Refused(403, "订单状态为“" + orderName(o) + "”，不能" + step[3]);
        if (path.endsWith("PassengerReady")) {
            o.fluentPut("WaitMile", need(p, "wait_mile")).fluentPut("WaitTime", need(p, "wait_time"))
                    .put("SupplementArea", p.get("supplement_area"));
        }
        if (path.endsWith("Arrive")) {
            BigDecimal km = new BigDecimal(need(p, "drive_mile"));
            long seconds = Long.parseLong(need(p, "drive_time"));
            long fen = fare.getLongValue("StartPrice") + km.multiply(fare.getBigDecimal("PerKm")).longValue()
                    + fare.getLongValue("PerMinute") * ((seconds + 59) / 60);
            o.fluentPut("DriveMile", km.toPlainString()).fluentPut("DriveTime", String.valueOf(seconds))
                    .fluentPut("SupplementArea", p.get("supplement_area"))
                    .put("FactPrice", "1".equals(o.getString("OrderType")) ? o.getString("Price") : BigDecimal.valueOf(fen, 2).toPlainString());
        }
        o.put("OrderStatus", step[1]);
        if (step[2] != null) o.put(step[2], time(now()));
        finishRouteIfDone(o);
        return o.toJSONString();
    }

    private Object login(String path, Map<String, String> p) {
        String mobile = need(p, "mobile");
        JSONObject d = drivers.values().stream().filter(x -> mobile.equals(x.getString("Mobile"))).findFirst()
                .orElseThrow(() -> new Refused(403, "该手机号未注册为司机"));
        if (path.equals("Driver_Login/SendCode")) {
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(mobile, code);
            System.out.println("[stand-in sms] " + mobile + " code " + code);
            return "";
        }
        if (!path.equals("Driver_Login/MobileCode")) throw new Refused(404, "接口不存在");
        if (!need(p, "code").equals(codes.get(mobile))) throw new Refused(400, "验证码错误");
        codes.remove(mobile);
        String uid = d.getString("DriverId");
        byte[] token = new byte[16];
        random.nextBytes(token);
        String t = String.format("%032x", new BigInteger(1, token));
        sessions.put(uid, new String[]{t, p.getOrDefault("device_id", "")});
        d.put("Logins", d.getIntValue("Logins") + 1);
        return new JSONObject().fluentPut("login_uid", uid).fluentPut("login_token", t)
                .fluentPut("login_ver", d.getIntValue("Logins")).fluentPut("working_mode", d.getIntValue("WorkMode"));
    }

    private JSONObject home(JSONObject d) {
        String today = time(now()).substring(0, 8);
        List<JSONObject> doneToday = ordersOf(d).stream()
                .filter(o -> status(o) == 11 && o.getString("DestTime").startsWith(today)).collect(Collectors.toList());
        List<JSONObject> shareRoutes = routes.values().stream()
                .filter(r -> r.getString("DriverId").equals(d.getString("DriverId")))
                .filter(r -> r.getIntValue("RouteStatus") < 4 || time(r.getLongValue("BookDepartTime") * 1000).startsWith(today))
                .sorted(Comparator.comparing(r -> r.getLongValue("BookDepartTime")))
                .map(this::routeModel).collect(Collectors.toList());
        return new JSONObject()
                .fluentPut("TerminalId", d.getString("TerminalId")).fluentPut("TrackId", d.getString("TrackId"))
                .fluentPut("OnlineSeconds", onlineSeconds(d)).fluentPut("WorkStatus", d.getIntValue("WorkStatus"))
                .fluentPut("ServerTime", now() / 1000).fluentPut("WorkMode", d.getIntValue("WorkMode"))
                .fluentPut("ServiceScore", d.getIntValue("ServiceScore")).fluentPut("OrderToday", doneToday.size())
                .fluentPut("IncomeToday", doneToday.stream().mapToLong(o -> fen(o.getString("FactPrice"))).sum())
                .fluentPut("Lines", d.get("Lines")).fluentPut("ShareRoutes", shareRoutes)
                .fluentPut("ExpressOrders", ordersOf(d).stream().filter(o -> "3".equals(o.getString("OrderType")) && running(o))
                        .collect(Collectors.toList()))
                .fluentPut("TaxiOrders", new JSONArray()).fluentPut("ShareAbsenceDays", d.get("ShareAbsenceDays"));
    }

    private JSONObject mine(JSONObject d) {
        List<JSONObject> done = ordersOf(d).stream().filter(o -> status(o) == 11).collect(Collectors.toList());
        JSONObject m = new JSONObject();
        for (String key : new String[]{"DriverName", "Brand", "Model", "VehicleNo", "VehicleColor", "ContractCompany", "Seats", "Lines"}) {
            m.put(key, d.get(key));
        }
        return m.fluentPut("OrderFinshed", done.size())
                .fluentPut("IncomeTotal", BigDecimal.valueOf(done.stream().mapToLong(o -> fen(o.getString("FactPrice"))).sum(), 2))
                .fluentPut("JoinDays", ChronoUnit.DAYS.between(LocalDate.parse(d.getString("JoinDate")), LocalDate.now()));
    }

    // ---------------------------------------------------------------- control calls (passenger, SMS, push, checks)

    private Object control(String name, Map<String, String> p) {
        if (name.startsWith("old/")) return old.control(name.substring(4), p);
        switch (name) {
            case "sms":
                String mobile = need(p, "mobile"), code = codes.get(mobile);
                if (code == null) throw new Refused(404, "没有发给该手机号的验证码");
                return new JSONObject().fluentPut("mobile", mobile).fluentPut("code", code)
                        .fluentPut("text", "【司机端】您的登录验证码是" + code + "，请勿告诉他人。");
            case "order/create":
                return createOrder(p);
            case "route/create":
                JSONObject carpool = drivers.get(need(p, "driver_id"));
                if (carpool == null || carpool.getIntValue("WorkMode") != 1) throw new Refused(404, "没有该拼车司机");
                long routeId = routes.keySet().stream().max(Long::compare).orElse(2000L) + 1;
                JSONObject route = new JSONObject().fluentPut("RouteId", routeId).fluentPut("DriverId", carpool.getString("DriverId"))
                        .fluentPut("BookDepartTime", (now() + minutes(p.getOrDefault("depart", "+60"))) / 1000)
                        .fluentPut("From", p.getOrDefault("From", carpool.getJSONObject("Lines").getString("From")))
                        .fluentPut("To", p.getOrDefault("To", carpool.getJSONObject("Lines").getString("To"))).fluentPut("RouteStatus", 0);
                routes.put(routeId, route);
                return route;
            case "order/cancel":
                JSONObject o = orders.get(need(p, "order_id"));
                if (o == null) throw new Refused(404, "订单不存在");
                cancel(o, p.getOrDefault("reason", "乘客取消"));
                push(o.getString("DriverId"), 199, "OrderId", o.getString("OrderId"), "乘客取消了订单");
                return o;
            case "order/pay":
                o = orders.get(need(p, "order_id"));
                if (o == null) throw new Refused(404, "订单不存在");
                if (status(o) != 11) throw new Refused(403, "订单状态为“" + orderName(o) + "”，不能支付");
                if ("1".equals(o.getString("PayStatus"))) throw new Refused(403, "订单已支付");
                o.fluentPut("PayStatus", "1").put("PayTime", time(now()));
                push(o.getString("DriverId"), 301, "OrderId", o.getString("OrderId"), "乘客已支付");
                return o;
            case "signout":
                String uid = need(p, "uid");
                if (sessions.remove(uid) == null) throw new Refused(404, "该司机未登录");
                push(uid, 992, null, null, "账号已退出登录");
                return "";
            case "fail":  // the next call of this path fails, as when the server is down
                failing.add(need(p, "api"));
                return "";
            case "pushes":
                JSONArray list = pushes.getOrDefault(need(p, "alias"), new JSONArray());
                if ("1".equals(p.get("clear"))) pushes.remove(p.get("alias"));
                return list;
            case "version":
                for (String key : new String[]{"version", "versionShort", "changelog"}) {
                    if (p.containsKey(key)) version.put(key, p.get(key));
                }
                return version;
            case "state":
                Map<String, String> tokens = new HashMap<>();
                sessions.forEach((k, v) -> tokens.put(k, v[0]));
                return new JSONObject().fluentPut("drivers", drivers.values()).fluentPut("routes", routes.values())
                        .fluentPut("orders", orders.values()).fluentPut("sessions", tokens).fluentPut("codes", codes)
                        .fluentPut("pushes", pushes).fluentPut("version", version);
        }
        throw new Refused(404, "接口不存在");
    }

    /** A passenger books: type 3 goes to the nearest online express driver, type 1 joins a route with free seats. */
    private JSONObject createOrder(Map<String, String> p) {
        JSONObject o = new JSONObject();
        for (String key : orderDefaults.keySet()) o.put(key, p.getOrDefault(key, orderDefaults.getString(key)));
        int seats = Integer.parseInt(o.getString("PassengerNumbers"));
        String type = p.getOrDefault("type", "3");
        JSONObject d, r = null;
        if (type.equals("1")) {
            r = p.containsKey("route_id") ? routes.get(Long.valueOf(p.get("route_id")))
                    : routes.values().stream().filter(x -> x.getIntValue("RouteStatus") < 3 && freeSeats(x) >= seats).findFirst().orElse(null);
            if (r == null) throw new Refused(404, "没有可加入的行程");
            if (r.getIntValue("RouteStatus") >= 3) throw new Refused(403, "行程状态为“" + routeName(r) + "”，不能加入");
            if (freeSeats(r) < seats) throw new Refused(403, "座位不足");
            d = drivers.get(r.getString("DriverId"));
            o.fluentPut("RouteId", r.getString("RouteId")).put("DepartTime", time(r.getLongValue("BookDepartTime") * 1000));
            if (!p.containsKey("Departure")) o.put("Departure", r.getString("From"));
            if (!p.containsKey("Destination")) o.put("Destination", r.getString("To"));
        } else if (type.equals("3")) {
            long lat = Long.parseLong(o.getString("DepLatitude")), lng = Long.parseLong(o.getString("DepLongitude"));
            d = drivers.values().stream()
                    .filter(x -> x.getIntValue("WorkMode") == 3 && x.getIntValue("WorkStatus") == 1 && ordersOf(x).stream().noneMatch(this::running))
                    .min(Comparator.comparingDouble(x -> distance(x.getJSONObject("Position"), lat, lng)))
                    .orElseThrow(() -> new Refused(403, "暂无可接单的司机"));
            o.fluentPut("RouteId", "0").put("DepartTime", p.getOrDefault("DepartTime", time(now())));
        } else {
            throw new Refused(400, "不支持的订单类型");
        }
        String id = String.valueOf(nextOrderId++);
        o.fluentPut("OrderId", id).fluentPut("OrderType", type).fluentPut("OrderStatus", "1").fluentPut("PayStatus", "0")
                .fluentPut("OrderTime", time(now())).fluentPut("DistributeTime", time(now()))
                .fluentPut("DriverId", d.getString("DriverId")).fluentPut("DriverName", d.getString("DriverName"))
                .fluentPut("DriverPhone", d.getString("Mobile")).put("VehicleNo", d.getString("VehicleNo"));
        orders.put(id, o);
        push(d.getString("DriverId"), 101, "OrderId", id, "您有新的订单");
        if (r != null && r.getIntValue("RouteStatus") == 0) setRouteStatus(r, 1);
        return o;
    }

    // ---------------------------------------------------------------- state helpers

    private void push(String uid, int type, String key, String id, String title) {
        JSONObject data = new JSONObject();
        if (key != null) data.put(key, id);
        JSONObject msg = new JSONObject().fluentPut("alias", "d" + uid).fluentPut("title", title)
                .fluentPut("summary", key == null ? title : title + "（" + id + "）").fluentPut("time", time(now()))
                .fluentPut("extras", new JSONObject().fluentPut("m_type", String.valueOf(type)).fluentPut("m_data", data.toJSONString()));
        pushes.computeIfAbsent("d" + uid, k -> new JSONArray()).add(msg);
        System.out.println("[stand-in push] " + msg);
    }

    private void cancel(JSONObject o, String reason) {
        if (status(o) >= 9) throw new Refused(403, "订单状态为“" + orderName(o) + "”，不能取消");
        o.fluentPut("OrderStatus", "99").fluentPut("CancelReason", reason).put("CancelTime", time(now()));
        finishRouteIfDone(o);
    }

    /** A started route is finished once none of its orders is still running. */
    private void finishRouteIfDone(JSONObject o) {
        JSONObject r = routes.get(Long.parseLong(o.getString("RouteId")));
        if (r != null && r.getIntValue("RouteStatus") >= 2 && r.getIntValue("RouteStatus") < 4
                && routeOrders(r).stream().allMatch(x -> status(x) >= 11)) {
            setRouteStatus(r, 4);
        }
    }

    private void setRouteStatus(JSONObject r, int status) {
        r.put("RouteStatus", status);
        push(r.getString("DriverId"), 200, "RouteId", r.getString("RouteId"), "行程状态：" + routeName(r));
    }

    private JSONObject route(JSONObject d, Map<String, String> p) {
        JSONObject r = routes.get(Long.parseLong(need(p, "route_id")));
        if (r == null || !r.getString("DriverId").equals(d.getString("DriverId"))) throw new Refused(404, "行程不存在");
        return r;
    }

    private JSONObject order(JSONObject d, Map<String, String> p) {
        JSONObject o = orders.get(need(p, "order_id"));
        if (o == null || !o.getString("DriverId").equals(d.getString("DriverId"))) throw new Refused(404, "订单不存在");
        return o;
    }

    private List<JSONObject> ordersOf(JSONObject d) {
        return orders.values().stream().filter(o -> o.getString("DriverId").equals(d.getString("DriverId"))).collect(Collectors.toList());
    }

    private List<JSONObject> routeOrders(JSONObject r) {
        return orders.values().stream().filter(o -> r.getString("RouteId").equals(o.getString("RouteId"))).collect(Collectors.toList());
    }

    private JSONObject routeModel(JSONObject r) {
        int used = routeOrders(r).stream().filter(o -> status(o) != 99).mapToInt(o -> Integer.parseInt(o.getString("PassengerNumbers"))).sum();
        return new JSONObject(new HashMap<>(r)).fluentPut("SeatUsed", used);
    }

    private JSONObject routeState(JSONObject r) {
        return new JSONObject().fluentPut("list", routeOrders(r)).fluentPut("RouteStatus", r.getIntValue("RouteStatus"));
    }

    private int freeSeats(JSONObject r) {
        return drivers.get(r.getString("DriverId")).getIntValue("Seats") - routeModel(r).getIntValue("SeatUsed");
    }

    private long onlineSeconds(JSONObject d) {
        long now = d.getIntValue("WorkStatus") == 1 ? (now() - d.getLongValue("GoWorkAt")) / 1000 : 0;
        return d.getLongValue("OnlineBefore") + now;
    }

    private boolean running(JSONObject o) {
        return status(o) >= 1 && status(o) < 11;
    }

    private static double distance(JSONObject position, long lat, long lng) {
        if (position == null) return Double.MAX_VALUE;
        return Math.hypot(position.getLongValue("poi_latitude") - lat, position.getLongValue("poi_longitude") - lng);
    }

    private static int status(JSONObject o) {
        return Integer.parseInt(o.getString("OrderStatus"));
    }

    private static String orderName(JSONObject o) {
        String[] names = {"已下单", "已派单", "", "接驾中", "", "车已到", "", "已接到", "", "已出发", "", "已完成"};
        int s = status(o);
        return s == 99 ? "已取消" : names[s];
    }

    private static String routeName(JSONObject r) {
        return new String[]{"拼座中", "待出发", "接驾中", "行程中", "已完成", "已关闭"}[r.getIntValue("RouteStatus")];
    }

    private static long fen(String yuan) {
        return yuan == null ? 0 : new BigDecimal(yuan).movePointRight(2).longValue();
    }

    private static String need(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.isEmpty()) throw new Refused(400, "缺少参数 " + key);
        return v;
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static long minutes(String offset) {
        return Long.parseLong(offset.replace("+", "")) * 60000L;
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(ms));
    }

    // ---------------------------------------------------------------- version service (fir.im-like)

    /** The newest build of the app: one app is served here, whatever id and token the builds were given. */
    private JSONObject latest(String appId, Map<String, String> p) {
        if (appId.isEmpty() || p.get("api_token") == null || p.get("api_token").isEmpty()) {
            return new JSONObject().fluentPut("errors", new JSONObject().fluentPut("message", "应用不存在或 api_token 无效"));
        }
        return new JSONObject().fluentPut("name", version.getString("name")).fluentPut("version", version.getString("version"))
                .fluentPut("versionShort", version.getString("versionShort")).fluentPut("changelog", version.getString("changelog"))
                .fluentPut("installUrl", "http://127.0.0.1:" + files.getLocalPort() + "/download/app.apk");
    }

    /**
     * The version service's file host on its own port, as download servers answer: byte ranges (206) and
     * header names as servers write them. HTTP/1.1 is written here because the JDK's server writes
     * "Content-length", which a download client reading "Content-Length" from the header map of the JDK's
     * HttpURLConnection (Aria under Robolectric) does not find.
     */
    private void serveFiles() {
        while (!files.isClosed()) {
            try (Socket s = files.accept()) {
                java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
                String request = String.valueOf(in.readLine()), range = null;
                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    if (line.toLowerCase().startsWith("range: bytes=")) range = line.substring(13).trim();
                }
                byte[] file;
                synchronized (this) {
                    file = request.matches("(GET|HEAD) /download/app\\.apk .*") ? apk() : null;
                }
                String head;
                int from = 0, to = file == null ? -1 : file.length - 1;
                if (file == null) {
                    head = "HTTP/1.1 404 Not Found\r\n";
                } else if (range != null && range.matches("\\d+-\\d*")) {
                    from = Integer.parseInt(range.substring(0, range.indexOf('-')));
                    if (!range.endsWith("-")) to = Math.min(to, Integer.parseInt(range.substring(range.indexOf('-') + 1)));
                    head = "HTTP/1.1 206 Partial Content\r\nContent-Range: bytes " + from + "-" + to + "/" + file.length + "\r\n";
                } else {
                    head = "HTTP/1.1 200 OK\r\n";
                }
                int length = Math.max(0, to - from + 1);
                OutputStream out = s.getOutputStream();
                out.write((head + "Content-Type: application/vnd.android.package-archive\r\nContent-Length: " + length
                        + "\r\nAccept-Ranges: bytes\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                if (length > 0 && request.startsWith("GET")) out.write(file, from, length);
                out.flush();
                System.out.println("[stand-in files] " + request + (range == null ? "" : " range " + range));
            } catch (IOException e) {
                if (!files.isClosed()) e.printStackTrace();
            }
        }
    }

    /**
     * The download body is a short UTF-8 text naming the app and its version, not an Android
     * package, although both hosts send it with the package-archive content type; a real download
     * host sends the uploaded APK file.
     */
    private byte[] apk() {
        return ("stand-in apk " + version.getString("name") + " v" + version.getString("versionShort")
                + " build " + version.getString("version")).getBytes(StandardCharsets.UTF_8);
    }
}
