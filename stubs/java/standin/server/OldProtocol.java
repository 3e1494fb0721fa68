/*
 * Stand-in for the app's own server, older protocol (the old screens' date/Url): JSON bodies {"action", "data"} posted
 * to old/login, old/home, old/mine, old/discovery, answered {"status": 1|0, "data": {"info", "res" | "list", ...}};
 * multipart uploads to old/pic_up and old/upload; uploads and HTML pages served back (old/files/, old/page/, old/help/);
 * sessions in login_uid/login_key; JPush messages {type, data} queued for the alias login_uid in StandInServer's push
 * queue; /control/old/... calls standing in for the passenger side, and old/state showing the state. State in memory,
 * seeded from seed.json "old".
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

class OldProtocol {

    /** A refused action: answered status 0 with this info. */
    static class No extends RuntimeException {
        No(String info) {
            super(info);
        }
    }

    static final int PAGE_SIZE = 10;
    static final String[] STATUS = {"未接单", "已接单", "司机已到", "已接到", "已送达", "请求支付"};
    static final String[] SEATS = {"seat_2", "seat_3", "seat_4", "seat_5", "seat_6", "seat_7"};
    static final String[] SETTING = {"start_poi", "start_address", "start_city", "end_poi", "end_address", "end_city", "strat_time", "ticket_price", "seat_count"};
    static final String[] FAST = {"passenger_id", "passenger_name", "passenger_mobile", "from_address", "from_poi", "to_address", "to_poi", "push_key", "push_flag"};
    static final String[] WORKING = {"status", "item_id", "from_address", "to_address", "passenger_person", "book_time", "is_near_window", "passenger_mobile", "from_poi", "passenger_name", "to_poi"};
    static final String[] TRIP = {"item_id", "order_type", "create_time", "is_book", "book_time", "from_address", "to_address", "status", "cancel_status", "money", "pay_status"};

    private final JSONObject seed;
    private final Map<String, JSONObject> drivers = new LinkedHashMap<>();  // by uid
    private final Map<String, JSONObject> orders = new LinkedHashMap<>();   // by item_id
    private final Map<String, String> keys = new HashMap<>();               // uid -> login_key
    private final Map<String, byte[]> files = new HashMap<>();              // uploads by name
    private final List<JSONObject> cash, feedback = new ArrayList<>();
    private final Map<String, String> codes;                                // shared: /control/sms reads them
    private final Map<String, JSONArray> pushes;                            // shared: /control/pushes lists them
    private final Supplier<String> base;
    private final SecureRandom random = new SecureRandom();
    private long nextId;

    OldProtocol(JSONObject seed, long start, Map<String, String> codes, Map<String, JSONArray> pushes, Supplier<String> base) {
        this.seed = seed;
        this.codes = codes;
        this.pushes = pushes;
        this.base = base;
        for (JSONObject d : seed.getJSONArray("drivers").toJavaList(JSONObject.class)) {
            d.fluentPut("password", sha1(d.getString("password"))).fluentPut("online", false).put("departed", false);
            if (d.containsKey("carpooling_setting")) {
                JSONObject set = d.getJSONObject("carpooling_setting");
                set.put("strat_time", String.valueOf(at(start, set.getString("strat_time"))));
                initSeats(d);
            }
            drivers.put(d.getString("uid"), d);
        }
        for (JSONObject o : seed.getJSONArray("orders").toJavaList(JSONObject.class)) {
            o.put("create_time", String.valueOf(at(start, o.getString("create_time"))));
            o.put("book_time", String.valueOf(at(start, o.getString("book_time"))));
            orders.put(o.getString("item_id"), o);
            nextId = Math.max(nextId, Long.parseLong(o.getString("item_id")) + 1);
        }
        cash = seed.getJSONArray("cash").toJavaList(JSONObject.class);
        for (JSONObject c : cash) c.put("create_time", String.valueOf(at(start, c.getString("create_time"))));
        seed.getJSONObject("files").forEach((name, b64) -> files.put(name, Base64.getDecoder().decode((String) b64)));
    }

    // ---------------------------------------------------------------- HTTP

    void handle(HttpExchange ex, String path) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        if ("GET".equals(ex.getRequestMethod())) {
            byte[] page = page(path);
            String type = path.startsWith("files/") ? URLConnection.guessContentTypeFromName(path) : "text/html; charset=utf-8";
            StandInServer.send(ex, page == null ? 404 : 200, type == null ? "application/octet-stream" : type,
                    page == null ? "not found".getBytes(StandardCharsets.UTF_8) : page);
            return;
        }
        String action = path;
        JSONObject data;
        int status = 1;
        try {
            if (path.equals("pic_up") || path.equals("upload")) {
                data = upload(path, multipart(ex.getRequestHeaders().getFirst("Content-Type"), body));
            } else {
                JSONObject request = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
                action = request.getString("action");
                JSONObject d = request.getJSONObject("data");
                data = action(path, action, d == null ? new JSONObject() : d);
            }
            if (!data.containsKey("info")) data.put("info", "成功");
        } catch (No n) {
            status = 0;
            data = new JSONObject().fluentPut("info", n.getMessage());
            if ("pinche_seat_set".equals(action)) data.put("res", n.getMessage());
        } catch (NumberFormatException e) {
            status = 0;
            data = new JSONObject().fluentPut("info", "参数格式错误");
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 0;
            data = new JSONObject().fluentPut("info", "请求格式错误");
        }
        String json = new JSONObject().fluentPut("status", status).fluentPut("data", data).toJSONString();
        System.out.println("[stand-in old] " + path + " " + action + " -> " + json.substring(0, Math.min(json.length(), 160)));
        StandInServer.send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /** Uploaded files, and simple HTML pages for the seed's pages and help items. */
    private byte[] page(String path) {
        if (path.startsWith("files/")) return files.get(path.substring(6));
        JSONObject p = null;
        if (path.startsWith("page/")) p = seed.getJSONObject("pages").getJSONObject(path.substring(5));
        if (path.startsWith("help/")) p = help().filter(h -> h.getString("item_id").equals(path.substring(5))).findFirst().orElse(null);
        if (p == null) return null;
        return ("<html><head><meta charset=\"utf-8\"><title>" + p.getString("title") + "</title></head><body><h3>" + p.getString("title")
                + "</h3><p>" + p.getString("content") + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** multipart/form-data: text fields as String, files as {filename, bytes}. */
    private static Map<String, Object> multipart(String contentType, byte[] body) {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) throw new No("请使用multipart/form-data上传");
        Map<String, Object> parts = new HashMap<>();
        String boundary = "--" + contentType.substring(b + 9).split(";")[0].replace("\"", "");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(part);
            if (sep < 0 || !name.find() || name.start() > sep) continue;
            byte[] content = part.substring(sep + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, sep));
            parts.put(name.group(1), file.find() ? new Object[]{file.group(1), content} : new String(content, StandardCharsets.UTF_8));
        }
        return parts;
    }

    private JSONObject upload(String path, Map<String, Object> parts) {
        JSONObject me = path.equals("upload") ? session(new JSONObject(parts)) : null;
        if (me == null && !digest("MD5", parts.get("data_id") + "" + parts.get("time")).equals(parts.get("hash"))) throw new No("上传凭证无效");
        if (!(parts.get("file") instanceof Object[])) throw new No("请选择要上传的图片");
        Object[] file = (Object[]) parts.get("file");
        String filename = (String) file[0];
        String name = "f" + (files.size() + 1) + (filename.contains(".") ? filename.substring(filename.lastIndexOf('.')) : ".jpg");
        files.put(name, (byte[]) file[1]);
        String url = base.get() + "old/files/" + name;
        if (me == null) return ok("上传成功", new JSONObject().fluentPut("display_url", new JSONObject().fluentPut("url", url)));
        me.put("head_portrait", url);
        return ok("头像已更新", new JSONObject().fluentPut("head_portrait", url));
    }

    // ---------------------------------------------------------------- actions

    private JSONObject action(String url, String action, JSONObject d) {
        if (url.equals("login")) return login(action, d);
        JSONObject me = session(d);
        String uid = me.getString("uid");
        JSONObject o;
        switch (url + "/" + action) {
            case "home/index_info":
                String today = day(sec());
                List<JSONObject> taken = ordersOf(me).filter(x -> !cancelled(x) && status(x) >= 1 && day(x.getLongValue("create_time")).equals(today))
                        .collect(Collectors.toList());
                JSONObject res = new JSONObject().fluentPut("online_seconds", String.valueOf(onlineSeconds(me)))
                        .fluentPut("order_count", String.valueOf(taken.size()))
                        .fluentPut("order_money", sum(taken.stream().filter(x -> status(x) >= 4)))
                        .fluentPut("work_mode", me.getString("work_mode")).fluentPut("work_status", workStatus(me))
                        .fluentPut("order_working_list", ordersOf(me).filter(x -> "1".equals(x.getString("order_type")) && running(x))
                                .map(x -> pick(x, FAST).fluentPut("item_id", x.getString("item_id")).fluentPut("status", x.getString("status")))
                                .collect(Collectors.toList()));
                if (me.containsKey("carpooling_setting")) {
                    List<JSONObject> trip = trip(me);
                    res.put("carpooling_setting", new JSONObject(new LinkedHashMap<>(me.getJSONObject("carpooling_setting")))
                            .fluentPut("seat_left", String.valueOf(freeSeats(me).size()))
                            .fluentPut("passenger_picked", persons(trip.stream().filter(x -> status(x) == 3)))
                            .fluentPut("passenger_unpicked", persons(trip.stream().filter(x -> status(x) == 1))));
                }
                return ok(null, res);
            case "home/mode_info":
                return ok(null, new JSONObject().fluentPut("work_mode", me.getString("work_mode")));
            case "mine/info_get":
                return ok(null, pick(me, "nick_name", "head_portrait", "sex", "car_number", "company", "mobile"));
            case "home/mode_switch":
                if (ordersOf(me).anyMatch(this::running)) throw new No("您有进行中的订单，不能切换模式");
                String mode = s(d, "mode_type");
                if (mode.equals("2")) {
                    JSONObject set = new JSONObject(new LinkedHashMap<>());
                    for (String key : SETTING) set.put(key, s(d, key));
                    int seats = Integer.parseInt(set.getString("seat_count"));
                    if (seats < 1 || seats > 6) throw new No("可搭乘人数应为1-6人");
                    if (new BigDecimal(set.getString("ticket_price")).signum() <= 0) throw new No("请设置正确的票价");
                    Long.parseLong(set.getString("strat_time"));
                    me.put("carpooling_setting", set);
                    initSeats(me);
                } else if (mode.equals("3")) {
                    if (Integer.parseInt(s(d, "seat_count")) < 1) throw new No("请设置正确的准载人数");
                    me.put("charter", new JSONObject().fluentPut("bus_type", s(d, "bus_type")).fluentPut("seat_count", s(d, "seat_count"))
                            .fluentPut("standby_name", d.getString("standby_name")).fluentPut("standby_mobile", d.getString("standby_mobile")));
                } else if (!mode.equals("1")) {
                    throw new No("不支持的模式");
                }
                me.fluentPut("work_mode", mode).put("departed", false);
                return ok("模式已切换", null);
            case "home/go_work":
                if (me.getString("work_mode").equals("2") && !me.containsKey("carpooling_setting")) throw new No("请先设置拼车路线");
                if (me.getString("work_mode").equals("3") && !me.containsKey("charter")) throw new No("请先设置包车车辆");
                if (!me.getBooleanValue("online")) me.fluentPut("online", true).put("go_work_at", System.currentTimeMillis());
                return ok("开始听单", null);
            case "home/go_rest":
                if (ordersOf(me).anyMatch(this::running)) throw new No("您有进行中的订单，不能休息");
                me.fluentPut("online_before", onlineSeconds(me)).put("online", false);
                return ok("已休息", null);
            case "home/order_fight":
                o = orders.get(s(d, "order_id"));
                if (o == null || !"1".equals(o.getString("order_type"))) throw new No("订单不存在");
                if (!me.getBooleanValue("online") || !me.getString("work_mode").equals("1")) throw new No("请先开始听单");
                if (cancelled(o)) throw new No("订单已取消");
                if (!o.getString("driver").isEmpty()) throw new No(o.getString("driver").equals(uid) ? "您已抢到该订单" : "订单已被其他司机抢走");
                if (ordersOf(me).anyMatch(this::running)) throw new No("您有进行中的订单");
                o.fluentPut("driver", uid).fluentPut("status", "1").put("driver_poi", d.getString("poi"));
                me.put("poi", d.getString("poi"));
                return ok("抢单成功", pick(o, FAST).fluentPut("order_id", o.getString("item_id")));
            case "home/poi_report":
                String poi = s(d, "poi");
                o = ordersOf(me).filter(x -> running(x) && x.getString("passenger_id").equals(d.getString("passenger_id"))
                        && x.getString("push_key").equals(d.getString("push_key"))).findFirst().orElseThrow(() -> new No("没有该乘客的进行中订单"));
                o.put("driver_poi", poi);
                me.put("poi", poi);
                return ok("位置已上报", null);
            case "home/order_pick":
                o = state(order(me, d), "确认乘客上车", "1");
                o.fluentPut("status", "3").put("picked_at", System.currentTimeMillis());
                return ok("乘客已上车", null);
            case "home/order_delivery":
                o = order(me, d);
                state(o, "确认送达", "3".equals(o.getString("order_type")) ? new String[]{"1", "3"} : new String[]{"3"});
                fee(o, d.getString("distance"));
                o.put("status", "4");
                return ok("订单已完成", o.getJSONObject("money_data"));
            case "home/order_pay_request":
                o = order(me, d);
                if ("1".equals(o.getString("pay_status"))) throw new No("乘客已支付");
                state(o, "请求支付", "4").put("status", "5");
                return ok("已通知乘客支付", null);
            case "home/order_pay_urged":
                o = order(me, d);
                if ("1".equals(o.getString("pay_status"))) throw new No("乘客已支付");
                state(o, "提醒支付", "5").put("pay_urged", String.valueOf(o.getIntValue("pay_urged") + 1));
                return ok("已再次提醒乘客支付", null);
            case "home/order_working":
                return ok(null, null).fluentPut("list", trip(me).stream().map(x -> pick(x, WORKING)).collect(Collectors.toList()));
            case "home/order_select_deal":
                o = order(me, d);
                if (!"2".equals(o.getString("order_type"))) throw new No("订单不存在");
                state(o, "处理", "0");
                if (s(d, "deal_type").equals("2")) {
                    o.fluentPut("cancel_status", "1").put("cancel_reason", "司机已拒绝");
                    return ok("已拒绝", null);
                }
                if (!s(d, "deal_type").equals("1")) throw new No("处理类型错误");
                if (me.getBooleanValue("departed")) throw new No("已发车，不能再接单");
                List<String> free = freeSeats(me);
                int n = Integer.parseInt(o.getString("passenger_person"));
                if (free.size() < n) throw new No("座位不足，无法接单");
                JSONObject seats = me.getJSONObject("seats");
                for (String seat : free.subList(0, n)) seats.put(seat, "-1");
                o.fluentPut("status", "1").fluentPut("seats", new ArrayList<>(free.subList(0, n)))
                        .put("ticket_price", me.getJSONObject("carpooling_setting").getString("ticket_price"));
                me.put("poi", d.getString("poi"));
                return ok("接单成功", null);
            case "home/order_set_out":
                if (!me.getString("work_mode").equals("2") || !me.getBooleanValue("online")) throw new No("请先开始听单");
                if (me.getBooleanValue("departed")) throw new No("已经发车");
                if (trip(me).stream().noneMatch(x -> status(x) == 3)) throw new No("还没有乘客上车，不能发车");
                for (JSONObject x : trip(me)) {
                    if (status(x) < 3) cancel(x, "司机已发车");
                }
                me.put("departed", true);
                return ok("已发车", null);
            case "home/pinche_seat_get":
                if (!me.containsKey("seats")) throw new No("请先设置拼车路线");
                int offered = Integer.parseInt(me.getJSONObject("carpooling_setting").getString("seat_count"));
                return ok(null, new JSONObject(new LinkedHashMap<>(me.getJSONObject("seats"))).fluentPut("seat_count", offered <= 4 ? "5" : "7"));
            case "home/pinche_seat_set":
                if (!me.containsKey("seats")) throw new No("请先设置拼车路线");
                String chosen = d.getString("seats");
                if (chosen == null || chosen.isEmpty()) throw new No("请选择座位");
                for (String seat : chosen.split(",")) {
                    if (!"0".equals(me.getJSONObject("seats").getString(seat))) throw new No("座位" + seat + "不可选");
                }
                for (String seat : chosen.split(",")) me.getJSONObject("seats").put(seat, "1");
                return ok("座位已设置", null);
            case "home/order_sent_all":
                if (!me.getBooleanValue("departed")) throw new No("尚未发车");
                for (JSONObject x : trip(me)) {
                    if (status(x) != 3) continue;
                    fee(x, null);
                    x.put("status", "4");
                }
                me.put("departed", false);
                initSeats(me);
                return ok("乘客已全部送达", null);
            case "home/order_price":
                o = orders.get(s(d, "order_id"));
                if (o == null || !"3".equals(o.getString("order_type"))) throw new No("订单不存在");
                if (!o.getString("driver").isEmpty()) throw new No("乘客已选定车辆");
                if (!o.getJSONArray("offered").contains(uid)) throw new No("订单不存在");
                BigDecimal price = new BigDecimal(s(d, "bus_price"));
                if (price.signum() <= 0) throw new No("请输入正确的报价");
                state(o, "报价", "0").getJSONObject("quotes").put(uid, money(price));
                return ok("报价已提交，等待乘客选择", null);
            case "mine/order_list":
                return page(ordersOf(me).sorted(Comparator.comparing((JSONObject x) -> x.getLongValue("create_time")).reversed())
                        .map(x -> pick(x, TRIP)), d);
            case "mine/order_detail":
                o = orders.get(s(d, "item_id"));
                if (o == null || !uid.equals(o.getString("driver"))) throw new No("订单不存在");
                res = pick(o, TRIP).fluentPut("pay_urged", o.getString("pay_urged"));
                if (o.containsKey("money_data")) res.put("money_data", o.get("money_data"));
                return ok(null, res);
            case "mine/account_info":
                return ok(null, new JSONObject().fluentPut("money_balance", me.getString("money_balance"))
                        .fluentPut("rule_view_url", base.get() + "old/page/rule"));
            case "mine/cash_list":
                return page(cash.stream().filter(c -> c.getString("uid").equals(uid))
                        .sorted(Comparator.comparing((JSONObject c) -> c.getLongValue("create_time")).reversed()), d);
            case "mine/password_update":
                if (!s(d, "password_old").equals(me.getString("password"))) throw new No("原密码错误");
                me.put("password", s(d, "password_new"));
                return ok("密码已修改", new JSONObject().fluentPut("login_key", newKey(uid)));
            case "mine/info_index":
                return ok(null, new JSONObject().fluentPut("provision_view_url", base.get() + "old/page/provision")
                        .fluentPut("about_view_url", base.get() + "old/page/about"));
            case "mine/valuation_info":
                String city = d.getString("city") == null || d.getString("city").isEmpty() ? me.getString("city") : d.getString("city");
                return ok(null, null).fluentPut("city", city).fluentPut("list", List.of(valuation(city)));
            case "mine/recommend":
                return ok(null, pick(seed.getJSONObject("recommend"), "title", "content", "prize_money")
                        .fluentPut("invite_code", me.getString("invite_code")).fluentPut("picture", base.get() + "old/files/invite.png")
                        .fluentPut("url", base.get() + "old/page/recommend"));
            case "discovery/feedback_add":
                feedback.add(new JSONObject().fluentPut("uid", uid).fluentPut("type", d.getString("type"))
                        .fluentPut("content", s(d, "content")).fluentPut("time", sec()));
                return ok("感谢您的反馈", null);
            case "discovery/contact_info":
                return ok(null, seed.getJSONObject("contact"));
            case "discovery/help_list":
                String cid = s(d, "cid");
                if (!cid.matches("[123]")) throw new No("分类不存在");
                return ok(null, null).fluentPut("list", help().filter(h -> h.getString("cid").equals(cid))
                        .map(h -> pick(h, "item_id", "title").fluentPut("view_url", base.get() + "old/help/" + h.getString("item_id")))
                        .collect(Collectors.toList()));
        }
        throw new No("不支持的操作");
    }

    private JSONObject login(String action, JSONObject d) {
        String mobile = s(d, "mobile");
        JSONObject me = drivers.values().stream().filter(x -> x.getString("mobile").equals(mobile)).findFirst().orElse(null);
        switch (action) {
            case "check_login":
                if (me == null) throw new No("该手机号未注册");
                if (!s(d, "password").equals(me.getString("password"))) throw new No("密码错误");
                if (!me.getBooleanValue("reviewed")) throw new No("账号未审核，请等待审核");
                return ok("登录成功", new JSONObject().fluentPut("login_uid", me.getString("uid")).fluentPut("login_key", newKey(me.getString("uid"))));
            case "sms":
            case "sms_password":
                if (!mobile.matches("1\\d{10}")) throw new No("手机号格式错误");
                if (action.equals("sms") == (me != null)) throw new No(me != null ? "该手机号已注册" : "该手机号未注册");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(mobile, code);
                System.out.println("[stand-in sms] " + mobile + " code " + code);
                return ok("验证码已发送", null);
            case "check_reg":
                if (me != null) throw new No("该手机号已注册");
                String type = s(d, "type");
                if (!type.matches("[13]")) throw new No("请选择注册类型");
                JSONObject driver = pick(d, "mobile", "nick_name", "id_number", "car_model", "car_number", "car_color");
                for (String key : driver.keySet()) s(d, key);
                for (String key : new String[]{"id_pic_front", "id_pic_backend", "id_pic_hand", "car_pic_front", "car_pic_side", "car_pic_backend", "id_car_pic"}) {
                    String url = s(d, key);
                    if (!url.startsWith(base.get() + "old/files/") || !files.containsKey(url.substring(url.lastIndexOf('/') + 1))) {
                        throw new No("请上传证件照片");
                    }
                    driver.put(key, url);
                }
                code(mobile, s(d, "code"));
                String uid = String.valueOf(drivers.keySet().stream().mapToLong(Long::parseLong).max().orElse(500) + 1);
                driver.fluentPut("uid", uid).fluentPut("password", s(d, "password")).fluentPut("reviewed", false)
                        .fluentPut("work_mode", type).fluentPut("sex", "1").fluentPut("head_portrait", "")
                        .fluentPut("company", "").fluentPut("city", seed.getJSONArray("valuation").getJSONObject(0).getString("city"))
                        .fluentPut("money_balance", "0.00").fluentPut("invite_code", "D" + uid).fluentPut("online", false).put("departed", false);
                drivers.put(uid, driver);
                return ok("注册成功，请等待审核", null);
            case "reset_password":
                if (me == null) throw new No("该手机号未注册");
                code(mobile, s(d, "code"));
                me.put("password", sha1(s(d, "password")));
                return ok("密码已重置，请登录", null);
        }
        throw new No("不支持的操作");
    }

    // ---------------------------------------------------------------- control calls (passenger side)

    Object control(String name, Map<String, String> p) {
        JSONObject o;
        switch (name) {
            case "state":
                return new JSONObject().fluentPut("drivers", drivers.values()).fluentPut("orders", orders.values())
                        .fluentPut("feedback", feedback).fluentPut("sessions", keys);
            case "order_new":
                o = newOrder("1", p);
                List<String> fast = drivers.values().stream().filter(x -> x.getBooleanValue("online") && x.getString("work_mode").equals("1")
                        && ordersOf(x).noneMatch(this::running)).map(x -> x.getString("uid")).collect(Collectors.toList());
                if (fast.isEmpty()) throw new StandInServer.Refused(403, "暂无听单的快车司机");
                add(o, fast, "order_new", pick(o, "to_address", "from_address").fluentPut("order_id", o.getString("item_id"))
                        .fluentPut("from_pio", o.getString("from_poi")));
                return o;
            case "order_select":
                o = newOrder("2", p);
                int n = Integer.parseInt(o.getString("passenger_person"));
                JSONObject d = drivers.values().stream().filter(x -> p.getOrDefault("uid", x.getString("uid")).equals(x.getString("uid"))
                                && x.getBooleanValue("online") && x.getString("work_mode").equals("2") && !x.getBooleanValue("departed")
                                && freeSeats(x).size() >= n).findFirst()
                        .orElseThrow(() -> new StandInServer.Refused(403, "暂无可搭乘的拼车司机"));
                o.put("driver", d.getString("uid"));
                if (!p.containsKey("book_time")) o.put("book_time", d.getJSONObject("carpooling_setting").getString("strat_time"));
                add(o, List.of(d.getString("uid")), "order_select", pick(o, "from_address", "to_address", "passenger_person", "book_time", "is_near_window")
                        .fluentPut("order_id", o.getString("item_id")));
                return o;
            case "order_rent_new":
                o = newOrder("3", p);
                int people = Integer.parseInt(o.getString("passenger_person"));
                List<String> buses = drivers.values().stream().filter(x -> x.getBooleanValue("online") && x.getString("work_mode").equals("3")
                                && x.getJSONObject("charter").getIntValue("seat_count") >= people).map(x -> x.getString("uid")).collect(Collectors.toList());
                if (buses.isEmpty()) throw new StandInServer.Refused(403, "暂无可包车的司机");
                add(o, buses, "order_rent_new", pick(o, "to_address", "from_address", "rent_days", "passenger_person", "book_time")
                        .fluentPut("order_id", o.getString("item_id")));
                return o;
        }
        o = orders.get(p.get("order_id"));
        if (o == null) throw new StandInServer.Refused(404, "订单不存在");
        JSONObject data = new JSONObject().fluentPut("order_id", o.getString("item_id"));
        switch (name) {
            case "order_cancel":
                if (cancelled(o) || status(o) >= 3) throw new StandInServer.Refused(403, "订单状态为“" + name(o) + "”，不能取消");
                cancel(o, p.getOrDefault("reason", "乘客取消"));
                List<String> to = o.getString("driver").isEmpty() ? o.getJSONArray("offered").toJavaList(String.class) : List.of(o.getString("driver"));
                for (String uid : to) push(uid, "order_cancel", data);
                return o;
            case "bus_select":
                JSONObject quotes = o.getJSONObject("quotes");
                if (!"3".equals(o.getString("order_type")) || cancelled(o) || status(o) != 0) throw new StandInServer.Refused(403, "订单状态为“" + name(o) + "”，不能选车");
                String uid = p.containsKey("uid") ? p.get("uid")
                        : quotes.keySet().stream().min(Comparator.comparing(quotes::getBigDecimal)).orElseThrow(() -> new StandInServer.Refused(403, "还没有司机报价"));
                if (!quotes.containsKey(uid)) throw new StandInServer.Refused(403, "该司机未报价");
                o.fluentPut("driver", uid).fluentPut("status", "1").fluentPut("money", quotes.getString(uid)).put("picked_at", System.currentTimeMillis());
                push(uid, "bus_select", pick(o, "passenger_name", "book_time", "rent_days", "from_address", "to_address").fluentPut("order_id", o.getString("item_id")));
                return o;
            case "order_pay":
                if ("1".equals(o.getString("pay_status"))) throw new StandInServer.Refused(403, "订单已支付");
                if (cancelled(o) || status(o) < 4) throw new StandInServer.Refused(403, "订单状态为“" + name(o) + "”，不能支付");
                o.put("pay_status", "1");
                JSONObject driver = drivers.get(o.getString("driver"));
                driver.put("money_balance", money(driver.getBigDecimal("money_balance").add(o.getBigDecimal("money"))));
                push(driver.getString("uid"), "order_pay", data.fluentPut("money", o.getString("money")));
                return o;
        }
        throw new StandInServer.Refused(404, "接口不存在");
    }

    private JSONObject newOrder(String type, Map<String, String> p) {
        JSONObject o = new JSONObject(new LinkedHashMap<>());
        JSONObject defaults = seed.getJSONObject("orderDefaults");
        for (String key : defaults.keySet()) o.put(key, p.getOrDefault(key, defaults.getString(key)));
        Integer.parseInt(o.getString("passenger_person"));
        valuation(o.getString("city"));
        byte[] key = new byte[8];
        random.nextBytes(key);
        String id = String.valueOf(nextId++);
        o.fluentPut("item_id", id).fluentPut("order_type", type).fluentPut("driver", "").fluentPut("status", "0")
                .fluentPut("cancel_status", "0").fluentPut("pay_status", "0").fluentPut("pay_urged", "0").fluentPut("money", "0.00")
                .fluentPut("create_time", String.valueOf(sec())).fluentPut("push_key", String.format("%016x", new BigInteger(1, key)))
                .fluentPut("offered", new JSONArray()).put("quotes", new JSONObject());
        if (o.getString("book_time").isEmpty()) o.put("book_time", o.getString("create_time"));
        orders.put(id, o);
        return o;
    }

    private void add(JSONObject o, List<String> uids, String type, JSONObject data) {
        o.getJSONArray("offered").addAll(uids);
        for (String uid : uids) push(uid, type, data);
    }

    private void push(String uid, String type, JSONObject data) {
        JSONObject msg = new JSONObject().fluentPut("alias", uid)
                .fluentPut("message", new JSONObject().fluentPut("type", type).fluentPut("data", data).toJSONString());
        pushes.computeIfAbsent(uid, k -> new JSONArray()).add(msg);
        System.out.println("[stand-in jpush] " + msg);
    }

    // ---------------------------------------------------------------- state helpers

    private JSONObject session(JSONObject d) {
        String uid = d.getString("login_uid"), key = d.getString("login_key");
        if (uid == null || key == null || !key.equals(keys.get(uid))) throw new No("登录已失效，请重新登录");
        return drivers.get(uid);
    }

    private String newKey(String uid) {
        byte[] key = new byte[16];
        random.nextBytes(key);
        keys.put(uid, String.format("%032x", new BigInteger(1, key)));
        return keys.get(uid);
    }

    private void code(String mobile, String code) {
        if (!code.equals(codes.get(mobile))) throw new No("验证码错误");
        codes.remove(mobile);
    }

    private JSONObject order(JSONObject me, JSONObject d) {
        JSONObject o = orders.get(s(d, "order_id"));
        if (o == null || !me.getString("uid").equals(o.getString("driver"))) throw new No("订单不存在");
        return o;
    }

    /** The order when it is not cancelled and in one of the states, else a refusal naming its state. */
    private static JSONObject state(JSONObject o, String what, String... states) {
        if (cancelled(o) || !List.of(states).contains(o.getString("status"))) throw new No("订单状态为“" + name(o) + "”，不能" + what);
        return o;
    }

    private void cancel(JSONObject o, String reason) {
        o.fluentPut("cancel_status", "1").put("cancel_reason", reason);
        JSONObject d = drivers.get(o.getString("driver"));
        if (d != null && o.containsKey("seats")) {
            for (Object seat : o.getJSONArray("seats")) d.getJSONObject("seats").put((String) seat, "0");
        }
    }

    /** Fare of a delivered order from the distance (metres) and the time since pick-up; carpool by ticket, charter by quote. */
    private void fee(JSONObject o, String distance) {
        JSONObject v = valuation(o.getString("city"));
        BigDecimal km = new BigDecimal(distance == null ? "0" : distance).movePointLeft(3).setScale(2, RoundingMode.HALF_UP);
        long minutes = (System.currentTimeMillis() - o.getLongValue("picked_at")) / 60000;
        BigDecimal kmFee = BigDecimal.ZERO, minuteFee = BigDecimal.ZERO, total, extra = o.getBigDecimal("money_extra");
        String formula;
        if ("1".equals(o.getString("order_type"))) {
            kmFee = km.multiply(v.getBigDecimal("money_km"));
            minuteFee = v.getBigDecimal("money_minute").multiply(BigDecimal.valueOf(minutes));
            total = v.getBigDecimal("money_start").add(kmFee).add(minuteFee);
            formula = "起步价" + v.getString("money_start") + "元+里程费" + money(kmFee) + "元+时长费" + money(minuteFee) + "元";
            if (total.compareTo(v.getBigDecimal("money_min")) < 0) {
                total = v.getBigDecimal("money_min");
                formula += "，不足最低消费按" + v.getString("money_min") + "元计";
            }
        } else if ("2".equals(o.getString("order_type"))) {
            total = o.getBigDecimal("ticket_price").multiply(o.getBigDecimal("passenger_person"));
            formula = "票价" + o.getString("ticket_price") + "元×" + o.getString("passenger_person") + "人";
        } else {
            total = o.getBigDecimal("money");
            formula = "包车报价" + o.getString("money") + "元（" + o.getString("rent_days") + "天）";
        }
        o.put("money", money(total.add(extra)));
        o.put("money_data", new JSONObject().fluentPut("fee_min", v.getString("money_min")).fluentPut("travel_kms", km.toPlainString())
                .fluentPut("travel_minutes", String.valueOf(minutes)).fluentPut("meny_kms", money(kmFee))
                .fluentPut("money_minutes", money(minuteFee)).fluentPut("money_calculate_formula", formula)
                .fluentPut("money_final", o.getString("money")).fluentPut("money_extra", money(extra)));
    }

    private JSONObject valuation(String city) {
        return seed.getJSONArray("valuation").toJavaList(JSONObject.class).stream().filter(v -> v.getString("city").equals(city))
                .findFirst().orElseThrow(() -> new No("该城市暂未开通服务"));
    }

    /** Carpool passenger seats: seat_2..seat_7 of a 7-seat car, or seat_2, 5, 6, 7 of a 5-seat one; the offered ones free ("0"). */
    private void initSeats(JSONObject me) {
        int free = Integer.parseInt(me.getJSONObject("carpooling_setting").getString("seat_count"));
        boolean small = free <= 4;
        JSONObject seats = new JSONObject(new LinkedHashMap<>());
        for (String seat : SEATS) {
            boolean exists = !small || !(seat.equals("seat_3") || seat.equals("seat_4"));
            seats.put(seat, exists && free-- > 0 ? "0" : "-1");
        }
        me.put("seats", seats);
    }

    private List<String> freeSeats(JSONObject me) {
        if (!me.containsKey("seats")) return new ArrayList<>();
        JSONObject seats = me.getJSONObject("seats");
        return seats.keySet().stream().filter(k -> "0".equals(seats.getString(k))).collect(Collectors.toList());
    }

    /** The carpool orders of the current trip: requested, accepted or aboard. */
    private List<JSONObject> trip(JSONObject me) {
        return ordersOf(me).filter(x -> "2".equals(x.getString("order_type")) && !cancelled(x) && status(x) <= 3).collect(Collectors.toList());
    }

    private String workStatus(JSONObject me) {
        if (!me.getBooleanValue("online")) return "0";
        if (me.getString("work_mode").equals("1")) return ordersOf(me).anyMatch(this::running) ? "2" : "1";
        return me.getBooleanValue("departed") ? "2" : "1";
    }

    private long onlineSeconds(JSONObject me) {
        long now = me.getBooleanValue("online") ? (System.currentTimeMillis() - me.getLongValue("go_work_at")) / 1000 : 0;
        return me.getLongValue("online_before") + now;
    }

    private Stream<JSONObject> ordersOf(JSONObject me) {
        return orders.values().stream().filter(o -> me.getString("uid").equals(o.getString("driver")));
    }

    private Stream<JSONObject> help() {
        return seed.getJSONArray("help").toJavaList(JSONObject.class).stream();
    }

    private boolean running(JSONObject o) {
        return !cancelled(o) && status(o) >= 1 && status(o) <= 3;
    }

    private static boolean cancelled(JSONObject o) {
        return "1".equals(o.getString("cancel_status"));
    }

    private static int status(JSONObject o) {
        return Integer.parseInt(o.getString("status"));
    }

    private static String name(JSONObject o) {
        return cancelled(o) ? "已取消" : STATUS[status(o)];
    }

    private static String persons(Stream<JSONObject> list) {
        return String.valueOf(list.mapToInt(x -> Integer.parseInt(x.getString("passenger_person"))).sum());
    }

    private static String sum(Stream<JSONObject> list) {
        return money(list.map(x -> x.getBigDecimal("money")).reduce(BigDecimal.ZERO, BigDecimal::add));
    }

    private static JSONObject page(Stream<JSONObject> all, JSONObject d) {
        int page = Integer.parseInt(d.getString("page") == null ? "1" : d.getString("page"));
        if (page < 1) throw new No("页码错误");
        List<JSONObject> list = all.collect(Collectors.toList());
        return ok(null, null).fluentPut("page_cur", page).fluentPut("page_size", (list.size() + PAGE_SIZE - 1) / PAGE_SIZE)
                .fluentPut("list", list.stream().skip((page - 1L) * PAGE_SIZE).limit(PAGE_SIZE).collect(Collectors.toList()));
    }

    private static JSONObject pick(JSONObject from, String... keys) {
        JSONObject o = new JSONObject(new LinkedHashMap<>());
        for (String key : keys) o.put(key, from.getString(key) == null ? "" : from.getString(key));
        return o;
    }

    private static JSONObject ok(String info, JSONObject res) {
        JSONObject data = new JSONObject(new LinkedHashMap<>());
        if (info != null) data.put("info", info);
        if (res != null) data.put("res", res);
        return data;
    }

    private static String s(JSONObject d, String key) {
        String v = d.getString(key);
        if (v == null || v.trim().isEmpty()) throw new No("缺少参数 " + key);
        return v.trim();
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static long sec() {
        return System.currentTimeMillis() / 1000;
    }

    /** A seed time "+N"/"-N" minutes from start, as unix seconds. */
    private static long at(long start, String offset) {
        return (start + Long.parseLong(offset.replace("+", "")) * 60000L) / 1000;
    }

    private static String day(long seconds) {
        return new SimpleDateFormat("yyyyMMdd").format(new Date(seconds * 1000));
    }

    static String sha1(String s) {
        return digest("SHA-1", s);
    }

    private static String digest(String algorithm, String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
