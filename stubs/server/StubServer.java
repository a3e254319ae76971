// Stand-in for the app's servers (api.shopserver.example, api.taojingke.cn, v2.api.haodanku.com,
// cdn.shopapp.example, cdn.template-host.example, h5 pages, images): one local HTTP server answering
// every path the app calls, computed from the request and stubs/server/data.json.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Start with {@code StubServer.start(port)} (0 = a free port); it answers on 127.0.0.1 and returns
 * its base URL, which the app takes from the system property "shop.server". Stop with
 * {@code StubServer.stop()}. From a shell: {@code java server.StubServer [port]}.
 */
public class StubServer {
    private static StubServer running;

    private final HttpServer http;
    private final String base;
    /**
     * The parsed data.json, with its users and their orders, and the code and turn maps below live
     * only in this object's memory. Each start reads data.json again and loses what earlier
     * requests changed.
     */
    private final JSONObject data;
    private final List<JSONObject> goods = new ArrayList<>();
    private final Map<String, String> sentCodes = new HashMap<>();
    private final Map<String, Integer> turns = new HashMap<>();

    public static synchronized String start(int port) throws IOException {
        if (running == null) {
            running = new StubServer(port);
        }
        return running.base;
    }

    /** Starts the server on a free port and points the app at it (system property "shop.server"). */
    public static String startForApp() throws IOException {
        String url = start(0);
        System.setProperty("shop.server", url);
        return url;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        data = JSON.parseObject(readData().replace("${img}", base + "/img"), Feature.OrderedField);
        for (int i = 0; i < data.getJSONArray("goods").size(); i++) {
            goods.add(data.getJSONArray("goods").getJSONObject(i));
        }
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    private static String readData() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("data.json")) {
            if (in != null) {
                return new String(readAll(in), StandardCharsets.UTF_8);
            }
        }
        return new String(Files.readAllBytes(new File("stubs/server/data.json").toPath()), StandardCharsets.UTF_8);
    }

    // ---- transport ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            Map<String, String> p = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), p);
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", image(path));
            } else if (path.startsWith("/app/template/")) {
                Object answer = template(path);
                send(ex, answer == null ? 404 : 200, answer == null ? null : JSON.toJSONString(answer));
            } else if (path.startsWith("/super_classify/")) {
                send(ex, 200, JSON.toJSONString(superClassify()));
            } else if (path.startsWith("/get_keyword_items/")) {
                send(ex, 200, JSON.toJSONString(keywordItems(segments(path))));
            } else if (path.startsWith("/tjk/api/")) {
                Object answer;
                synchronized (this) {
                    answer = api(path.substring("/tjk/api/".length()), p);
                }
                send(ex, answer == null ? 404 : 200, JSON.toJSONString(answer == null ? fail(404, "no such api") : answer));
            } else {
                // Any path not matched above answers 200 with a bare HTML page. Its title comes
                // from data.json's pages, tried with and without a trailing slash, or else is the
                // path itself. So no such path gets a 404.
                send(ex, 200, "text/html; charset=utf-8", page(path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, JSON.toJSONString(fail(500, String.valueOf(e))));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Haodanku paths carry their parameters as /key/value segments. */
    private static Map<String, String> segments(String path) throws IOException {
        String[] parts = path.split("/");
        Map<String, String> p = new HashMap<>();
        for (int i = 2; i + 1 < parts.length; i += 2) {
            p.put(parts[i], URLDecoder.decode(parts[i + 1].replace("+", "%2B"), "UTF-8"));
        }
        return p;
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    // ---- envelopes ----

    /** Backend envelope: code 1 carries data. */
    private static JSONObject ok(Object value) {
        JSONObject o = new JSONObject(true);
        o.put("code", 1);
        o.put("data", value);
        o.put("message", "");
        o.put("msg", "");
        return o;
    }

    private static JSONObject fail(int code, String message) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("data", "");
        o.put("message", message);
        o.put("msg", message);
        return o;
    }

    /** Goods-service envelope: error 0 carries data. */
    private static JSONObject result(int error, String msg, Object value) {
        JSONObject o = new JSONObject(true);
        o.put("error", error);
        o.put("msg", msg);
        o.put("data", value);
        return o;
    }

    // ---- backend and goods APIs ----

    private Object api(String api, Map<String, String> p) {
        int pageNum = num(p, "pageNum", num(p, "pageId", num(p, "min_id", 1)));
        int pageSize = num(p, "pageSize", num(p, "back", 20));
        JSONObject settings = data.getJSONObject("settings");
        if (api.startsWith("v1/shops/list/")) {
            String cid = api.substring("v1/shops/list/".length());
            return ok(map(filter(goods, g -> cid.equals(g.getString("cid"))), this::ware));
        }
        switch (api) {
            // start and main screens
            case "v2/app/hsg/resources/info": {
                JSONObject r = data.getJSONObject("resources").clone();
                r.put("packageName", p.get("packageName"));
                return ok(r);
            }
            case "v2/app/hsg/config":
                return ok(data.getJSONObject("mainButton"));
            case "v2/app/hsg/d/open":
                return ok(settings.getString("adSwitch"));
            case "v2/app/info/open":
                return ok(settings.getString("appInfo"));
            case "v2/app/hsg/screen":
                return ok(settings.getString("screenNotice"));
            case "v2/app/hsg/template/holiday/info":
                return holiday(settings.getJSONObject("holiday"), "1".equals(p.get("onlyStatus")));
            case "v1/activitys/banners":
                return ok(map(data.getJSONArray("banners").toJavaList(JSONObject.class), this::banner));
            // lists
            case "v1/dtk/rank/list":
                return ok(page(ranked(num(p, "ctype", 1)), pageNum, pageSize));
            case "v1/hdk/rank/list": {
                Comparator<JSONObject> order = "3".equals(p.get("stype"))
                        ? Comparator.comparingDouble(g -> -g.getDoubleValue("fcode"))
                        : Comparator.comparingInt(g -> -g.getIntValue("sales"));
                return ok(map(page(sorted(taobao(), order), pageNum, pageSize), this::hdk));
            }
            case "v1/hdk/list":
                return ok(map(page(map(data.getJSONArray("videos").toJavaList(String.class), this::find), pageNum, pageSize), this::video));
            case "v1/dtk/ddq/list":
                return ok(ddq());
            case "v1/ztk/nine/list": {
                String cid = p.getOrDefault("nineCid", "0");
                double max = settings.getDoubleValue("ninePrice") > 0 ? settings.getDoubleValue("ninePrice") : 30;
                return ok(map(page(filter(taobao(), g -> finalPrice(g) <= max
                        && ("0".equals(cid) || cid.equals(g.getString("cid")))), pageNum, pageSize), this::guess));
            }
            case "v1/app/material/list2":
            case "v2/shops/wl/goods":
                return ok(map(page(material(p.containsKey("mid") ? p.get("mid") : p.get("material_id")), pageNum, pageSize), this::materiel));
            case "v2/helps/like2":
                return ok(map(page(like(num(p, "ptype", 0), p.getOrDefault("para", "")), pageNum, pageSize), this::guess));
            case "v2/shops/xp/goods": {
                List<JSONObject> messages = data.getJSONArray("messages").toJavaList(JSONObject.class);
                JSONObject list = new JSONObject(true);
                list.put("list", map(page(messages, pageNum, pageSize), this::message));
                list.put("total", messages.size());
                return ok(list);
            }
            // goods service
            case "v2/helps/search":
                return search(p, pageNum, pageSize);
            case "v2/helps/convert": {
                JSONObject g = find(p.get("sid"));
                if (g == null || isPdd(g)) {
                    return result(1, "该商品不支持转链", null);
                }
                JSONObject r = result(0, "", convert(g));
                r.put("result", g.getDoubleValue("coupon") > 0 ? 1 : 0);
                return r;
            }
            case "v1/dtk/shop/info": {
                JSONObject g = find(p.get("goodid"));
                return g == null || isPdd(g) ? result(1, "商品不存在", null) : result(0, "", dtkDetail(g));
            }
            case "v1/hdk/info": {
                JSONObject g = find(p.get("goodid"));
                return g == null || isPdd(g) ? fail(0, "商品不存在") : ok(hdk(g));
            }
            case "v1/pdd/shops/auth": {
                JSONObject user = userBy("pid", p.get("param"));
                if (user == null) {
                    return fail(2, "用户不存在");
                }
                if (user.getBooleanValue("pddAuth")) {
                    return ok("");
                }
                JSONObject links = new JSONObject(true);
                links.put("mobile_url", "https://h5.shopapp.example/pdd/auth?pid=" + user.getString("pid"));
                links.put("url", "https://h5.shopapp.example/pdd/auth?pid=" + user.getString("pid") + "&pc=1");
                JSONObject r = ok(links);
                r.put("code", 0);
                return r;
            }
            case "v1/pdd/shops/list":
                return result(0, "", map(page(pddSearch(p), pageNum, pageSize), this::pdd));
            case "v1/pdd/shops/shop/info": {
                JSONObject g = find(p.get("gsign"));
                return g == null || !isPdd(g) ? result(1, "商品不存在", null) : result(0, "", pdd(g));
            }
            case "v1/pdd/shops/convert": {
                JSONObject g = find(p.get("gsign"));
                return g == null || !isPdd(g) ? result(1, "商品不存在", null) : result(0, "", pddConvert(g, p.get("param")));
            }
            // user, orders, lucky rotary
            case "v2/helps/sms3": {
                String phone = p.getOrDefault("phone", "");
                if (!phone.matches("1\\d{10}")) {
                    return fail(0, "手机号格式错误");
                }
                JSONObject user = userBy("phone", phone);
                // No message is sent. The code, which is the user's own smsCode or else
                // settings.smsCode from data.json, is only remembered until a login or register
                // with this phone uses it.
                sentCodes.put(phone, user != null ? user.getString("smsCode") : settings.getString("smsCode"));
                return ok("");
            }
            case "v2/app/user/login": {
                String phone = p.getOrDefault("phone", "");
                if (!codeMatches(phone, p.get("code"))) {
                    return fail(0, "验证码错误");
                }
                JSONObject user = userBy("phone", phone);
                return ok(login(user != null ? user : newUser(phone, "")));
            }
            case "v2/app/user/register": {
                String phone = p.getOrDefault("phone", "");
                if (userBy("phone", phone) != null) {
                    return fail(0, "手机号已注册");
                }
                if (!codeMatches(phone, p.get("code"))) {
                    return fail(0, "验证码错误");
                }
                return ok(login(newUser(phone, p.getOrDefault("pwd", ""))));
            }
            case "v2/app/user/info": {
                JSONObject user = userBy("pid", p.get("pid"));
                if (user == null) {
                    return fail(0, "用户不存在");
                }
                return signedIn(user, p) ? ok(userJson(user)) : fail(2, "登录已失效，请重新登录");
            }
            case "v2/app/user/updpwd":
            case "v2/app/user/updwe": {
                JSONObject user = userBy("pid", p.get("pid"));
                if (user == null) {
                    return fail(0, "用户不存在");
                }
                if (!codeMatches(user.getString("phone"), p.get("code"))) {
                    return fail(0, "验证码错误");
                }
                user.put(api.endsWith("updpwd") ? "pwd" : "wechat", api.endsWith("updpwd") ? p.get("pwd") : p.get("wechat"));
                return ok(userJson(user));
            }
            case "v2/app/user/logout": {
                JSONObject user = userBy("pid", p.get("pid"));
                if (user != null) {
                    user.remove("utoken");
                }
                return ok("");
            }
            case "v2/app/user/order/list": {
                JSONObject user = userBy("pid", p.get("pid"));
                if (user == null) {
                    return fail(0, "用户不存在");
                }
                int status = num(p, "dstatus", 0);
                return ok(map(page(filter(user.getJSONArray("orders").toJavaList(JSONObject.class),
                        o -> status == 0 || o.getIntValue("dstatus") == status), pageNum, pageSize), o -> order(o, user)));
            }
            case "v2/app/user/order/rlist": {
                JSONObject user = userBy("pid", p.get("pid"));
                if (user == null) {
                    return fail(0, "用户不存在");
                }
                return ok(map(page(filter(user.getJSONArray("orders").toJavaList(JSONObject.class),
                        o -> o.getIntValue("dstatus") >= 2 && o.getIntValue("dstatus") != 3), pageNum, pageSize), o -> order(o, user)));
            }
            case "v2/app/user/order/dlist":
                for (JSONObject user : users()) {
                    for (JSONObject o : user.getJSONArray("orders").toJavaList(JSONObject.class)) {
                        if (o.getString("oid").equals(p.get("pid"))) {
                            return ok(order(o, user));
                        }
                    }
                }
                return fail(0, "订单不存在");
            case "v2/app/user/order/add": {
                JSONObject user = userBy("pid", p.get("pid"));
                String oid = p.getOrDefault("oid", "");
                if (user == null) {
                    return fail(0, "用户不存在");
                }
                if (!oid.matches("\\d{6,}")) {
                    return fail(0, "订单号格式错误");
                }
                for (JSONObject u : users()) {
                    for (Object o : u.getJSONArray("orders")) {
                        if (oid.equals(((JSONObject) o).getString("oid"))) {
                            return fail(0, "订单已提交");
                        }
                    }
                }
                JSONObject o = new JSONObject(true);
                o.put("oid", oid);
                o.put("goodsId", "");
                o.put("dstatus", 0);
                o.put("dtype", p.get("dtype"));
                o.put("dtime", now("yyyy-MM-dd HH:mm:ss"));
                user.getJSONArray("orders").add(o);
                return ok(order(o, user));
            }
            case "v2/app/user/order/remit": {
                JSONObject user = userBy("pid", p.get("pid"));
                if (user == null) {
                    return fail(0, "用户不存在");
                }
                double amount = 0;
                for (Object item : user.getJSONArray("orders")) {
                    JSONObject o = (JSONObject) item;
                    if (o.getIntValue("dstatus") == 2) {
                        amount += order(o, user).getDoubleValue("rebate");
                        o.put("dstatus", 4);
                    }
                }
                if (amount <= 0) {
                    return fail(0, "暂无可提现金额");
                }
                JSONObject r = new JSONObject(true);
                r.put("amount", round(amount));
                r.put("we", p.get("we"));
                r.put("rid", p.get("rid"));
                return ok(r);
            }
            case "v2/app/act/bag/list":
            case "v2/app/act/bag/turn": {
                JSONObject user = userBy("pid", p.get("pid"));
                if (user == null) {
                    return fail(0, "用户不存在");
                }
                String key = user.getString("pid") + "@" + now("yyyy-MM-dd");
                int used = turns.getOrDefault(key, 0);
                int left = settings.getIntValue("rotaryTimes") - used;
                JSONArray prizes = data.getJSONArray("rotary");
                JSONObject r = new JSONObject(true);
                r.put("uid", user.getString("pid"));
                if (api.endsWith("list")) {
                    r.put("times", left);
                    r.put("prizes", prizes);
                    return ok(r);
                }
                if (left <= 0) {
                    return fail(0, "今日抽奖次数已用完");
                }
                turns.put(key, used + 1);
                int index = Math.floorMod(user.getString("pid").hashCode() + used, prizes.size());
                r.putAll(prizes.getJSONObject(index));
                r.put("index", index);
                r.put("times", left - 1);
                r.put("phone", user.getString("phone"));
                r.put("dtime", now("yyyy-MM-dd HH:mm:ss"));
                return ok(r);
            }
            default:
                return null;
        }
    }

    private JSONObject holiday(JSONObject holiday, boolean onlyStatus) {
        if (onlyStatus) {
            return ok(holiday.getBooleanValue("enabled") ? "1" : "0");
        }
        if (!holiday.getBooleanValue("enabled")) {
            return fail(0, "暂无节日模板");
        }
        JSONObject template = data.getJSONObject("templates").getJSONObject("tj").clone();
        template.put("templateName", holiday.getString("templateName"));
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, holiday.getIntValue("days"));
        JSONObject r = new JSONObject(true);
        r.put("deadline", end.getTimeInMillis());
        r.put("templateData", template.toJSONString());
        return ok(r);
    }

    private JSONObject ddq() {
        JSONArray rounds = new JSONArray();
        Calendar now = Calendar.getInstance();
        int[] hours = {0, 8, 10, 13, 15, 20};
        for (int i = 0; i < hours.length; i++) {
            Calendar at = (Calendar) now.clone();
            at.set(Calendar.HOUR_OF_DAY, hours[i]);
            at.set(Calendar.MINUTE, 0);
            at.set(Calendar.SECOND, 0);
            boolean started = !at.after(now);
            boolean nextStarted = i + 1 < hours.length && now.get(Calendar.HOUR_OF_DAY) >= hours[i + 1];
            JSONObject round = new JSONObject(true);
            round.put("ddqTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(at.getTime()));
            // 0 = over, 1 = on now, 2 = coming
            round.put("status", !started ? 2 : nextStarted ? 0 : 1);
            rounds.add(round);
        }
        JSONObject r = new JSONObject(true);
        r.put("roundsList", rounds);
        r.put("goodsList", map(sorted(taobao(), Comparator.comparingDouble(g -> -g.getDoubleValue("coupon"))).subList(0, 9), this::dtk));
        return r;
    }

    private JSONObject search(Map<String, String> p, int pageNum, int pageSize) {
        String para = p.getOrDefault("para", "").trim();
        // a link or share text naming a goods id answers that goods directly
        for (JSONObject g : taobao()) {
            if ((para.contains("http") || para.contains("￥") || para.matches("\\d+")) && para.contains(g.getString("id"))) {
                JSONObject r = result(0, "", materiel(g));
                r.put("search_type", 2);
                r.put("result", 1);
                return r;
            }
        }
        List<JSONObject> found = filter(taobao(), g -> matches(g, para)
                && (!"1".equals(p.get("hasCoupon")) || g.getDoubleValue("coupon") > 0));
        if (found.isEmpty() && "1".equals(p.get("similar"))) {
            found = sorted(taobao(), Comparator.comparingInt(g -> -g.getIntValue("sales")));
        }
        Comparator<JSONObject> order = sortOrder(p.getOrDefault("sort", ""));
        if (order != null) {
            found = sorted(found, order);
        }
        JSONObject r = result(0, "", null);
        r.remove("data");
        r.put("search_type", 1);
        r.put("total_results", found.size());
        r.put("result_list", map(page(found, pageNum, pageSize), this::materiel));
        return r;
    }

    private static Comparator<JSONObject> sortOrder(String sort) {
        switch (sort) {
            case "tk_rate_des":
                return Comparator.comparingDouble(g -> -g.getDoubleValue("fcode") / g.getDoubleValue("price"));
            case "total_sales_des":
            case "tk_total_sales_des":
                return Comparator.comparingInt(g -> -g.getIntValue("sales"));
            case "total_sales_asc":
            case "tk_total_sales_asc":
                return Comparator.comparingInt(g -> g.getIntValue("sales"));
            case "price_des":
                return Comparator.comparingDouble(g -> -finalPrice(g));
            case "price_asc":
                return Comparator.comparingDouble(StubServer::finalPrice);
            default:
                return null;
        }
    }

    private List<JSONObject> pddSearch(Map<String, String> p) {
        String query = p.getOrDefault("query", "").trim();
        String optId = p.getOrDefault("optid", "0");
        List<JSONObject> found = filter(goods, g -> isPdd(g) && (matches(g, query) || optId.equals(g.getString("optId")))
                && (!"1".equals(p.get("withCoupon")) || g.getDoubleValue("coupon") > 0));
        switch (p.getOrDefault("sorttype", "0")) {
            case "2":
                return sorted(found, Comparator.comparingDouble(g -> -g.getDoubleValue("fcode")));
            case "3":
                return sorted(found, Comparator.comparingDouble(StubServer::finalPrice));
            case "4":
                return sorted(found, Comparator.comparingDouble(g -> -finalPrice(g)));
            case "5":
                return sorted(found, Comparator.comparingInt(g -> g.getIntValue("sales")));
            case "6":
                return sorted(found, Comparator.comparingInt(g -> -g.getIntValue("sales")));
            default:
                return found;
        }
    }

    /** A goods matches a keyword in its title, its category, or when the keyword holds its short name. */
    private boolean matches(JSONObject g, String keyword) {
        if (keyword.isEmpty()) {
            return true;
        }
        String category = category(g.getString("cid")).getString("main_name");
        return g.getString("title").contains(keyword) || category.contains(keyword) || keyword.contains(category)
                || keyword.contains(g.getString("short"));
    }

    /** Rank type 3 (hot picks) ranks by rebate, the others by sales. */
    private List<JSONObject> ranked(int type) {
        Function<JSONObject, Double> key = type == 3 ? g -> g.getDoubleValue("fcode") : g -> g.getDoubleValue("sales");
        List<JSONObject> list = map(sorted(taobao(), Comparator.comparing(key).reversed()), this::materiel);
        for (int i = 0; i < list.size(); i++) {
            list.get(i).put("ranking", i + 1);
        }
        return list;
    }

    private List<JSONObject> material(String id) {
        JSONArray cids = data.getJSONObject("materials").getJSONArray(id);
        return filter(taobao(), g -> cids == null || cids.isEmpty() || cids.contains(g.getString("cid")));
    }

    /** ptype 2: goods like the one named (same category first); otherwise picks for the user named. */
    private List<JSONObject> like(int ptype, String para) {
        List<JSONObject> list = new ArrayList<>(taobao());
        if (ptype == 2) {
            JSONObject g = find(para);
            list.remove(g);
            String cid = g == null ? "" : g.getString("cid");
            return sorted(list, Comparator.comparingInt(o -> cid.equals(o.getString("cid")) ? 0 : 1));
        }
        int shift = list.isEmpty() ? 0 : Math.floorMod(para.hashCode(), list.size());
        List<JSONObject> rotated = new ArrayList<>(list.subList(shift, list.size()));
        rotated.addAll(list.subList(0, shift));
        return rotated;
    }

    // ---- users ----

    private List<JSONObject> users() {
        return data.getJSONArray("users").toJavaList(JSONObject.class);
    }

    private JSONObject userBy(String field, String value) {
        for (Object u : data.getJSONArray("users")) {
            if (value != null && value.equals(((JSONObject) u).getString(field))) {
                return (JSONObject) u;
            }
        }
        return null;
    }

    private boolean codeMatches(String phone, String code) {
        return code != null && !code.isEmpty() && code.equals(sentCodes.get(phone));
    }

    private boolean signedIn(JSONObject user, Map<String, String> p) {
        return user.getString("utoken") != null && user.getString("utoken").equals(p.get("utoken"));
    }

    private JSONObject newUser(String phone, String pwd) {
        JSONObject user = new JSONObject(true);
        user.put("phone", phone);
        user.put("pid", String.valueOf(10001 + data.getJSONArray("users").size()));
        user.put("pwd", pwd);
        user.put("wechat", "");
        user.put("points", 0);
        user.put("pddAuth", false);
        user.put("orders", new JSONArray());
        data.getJSONArray("users").add(user);
        return user;
    }

    private JSONObject login(JSONObject user) {
        user.put("utoken", UUID.randomUUID().toString().replace("-", ""));
        user.put("loginTime", now("yyyy-MM-dd HH:mm:ss"));
        sentCodes.remove(user.getString("phone"));
        return userJson(user);
    }

    private static JSONObject userJson(JSONObject user) {
        JSONObject o = new JSONObject(true);
        o.put("pid", user.getString("pid"));
        o.put("phone", user.getString("phone"));
        o.put("utoken", user.getString("utoken"));
        o.put("loginTime", user.getString("loginTime"));
        o.put("wechat", user.getString("wechat"));
        o.put("zwechat", user.getString("wechat"));
        o.put("points", user.getLongValue("points"));
        return o;
    }

    private JSONObject order(JSONObject o, JSONObject user) {
        JSONObject g = find(o.getString("goodsId"));
        JSONObject r = new JSONObject(true);
        r.put("oid", o.getString("oid"));
        r.put("pid", user.getString("pid"));
        r.put("dstatus", o.getIntValue("dstatus"));
        r.put("dtime", o.getString("dtime"));
        r.put("dtype", o.getString("dtype"));
        r.put("sid", g == null ? "" : g.getString("id"));
        r.put("sname", g == null ? "" : g.getString("title"));
        r.put("sicon", g == null ? "" : pic(g));
        r.put("sprice", g == null ? 0 : finalPrice(g));
        r.put("mtype", g == null ? 0 : mtype(g));
        r.put("rebate", g == null ? 0 : g.getDoubleValue("fcode"));
        return r;
    }

    // ---- haodanku, templates, pages, images ----

    private JSONObject superClassify() {
        JSONArray general = new JSONArray();
        for (Object item : data.getJSONArray("categories")) {
            JSONObject c = (JSONObject) item;
            JSONArray info = new JSONArray();
            JSONArray names = c.getJSONArray("info");
            for (int i = 0; i < names.size(); i++) {
                JSONObject sub = new JSONObject(true);
                sub.put("son_name", names.getString(i));
                sub.put("imgurl", base + "/img/cat/" + c.getString("cid") + "_" + i + ".png");
                info.add(sub);
            }
            JSONObject entry = new JSONObject(true);
            entry.put("cid", c.getString("cid"));
            entry.put("main_name", c.getString("main_name"));
            entry.put("data", JSON.parseArray("[{}]"));
            entry.getJSONArray("data").getJSONObject(0).put("info", info);
            general.add(entry);
        }
        JSONObject r = new JSONObject(true);
        r.put("code", 1);
        r.put("msg", "SUCCESS");
        r.put("general_classify", general);
        return r;
    }

    private JSONObject keywordItems(Map<String, String> p) {
        String keyword = p.getOrDefault("keyword", "");
        String cid = p.get("cid");
        int from = num(p, "min_id", 1);
        List<JSONObject> found = filter(taobao(), g -> matches(g, keyword) && (cid == null || cid.equals(g.getString("cid"))));
        JSONObject r = new JSONObject(true);
        r.put("code", 1);
        r.put("msg", "SUCCESS");
        r.put("min_id", from + 1);
        r.put("data", map(page(found, from, num(p, "back", 20)), this::hdk));
        return r;
    }

    private Object template(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/app/template/btm/")) {
            JSONObject r = new JSONObject(true);
            r.put("template", data.getJSONArray("bottomButtons"));
            return r;
        }
        // net_<templateId>_<versionName>.json
        if (name.startsWith("net_") && name.endsWith(".json") && name.lastIndexOf('_') > 4) {
            return data.getJSONObject("templates").getJSONObject(name.substring(4, name.lastIndexOf('_')));
        }
        return null;
    }

    private String page(String path) {
        String title = data.getJSONObject("pages").getString(path);
        if (title == null) {
            title = data.getJSONObject("pages").getString(path.endsWith("/") ? path.substring(0, path.length() - 1) : path + "/");
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(title == null ? path : title).append("</title></head><body><h1>")
                .append(title == null ? path : title).append("</h1>");
        if (path.startsWith("/webview/ddq")) {
            html.append("<ul>");
            for (Object item : ddq().getJSONArray("goodsList")) {
                JSONObject g = (JSONObject) item;
                html.append("<li>").append(g.getString("title")).append(" ￥").append(g.get("actualPrice")).append("</li>");
            }
            html.append("</ul>");
        }
        return html.append("</body></html>").toString();
    }

    /**
     * Every image path gets the same kind of picture: a plain 120 by 120 PNG in a single colour
     * chosen from the path's hash. It is never a picture of the goods, banner or category the path
     * names.
     */
    private static byte[] image(String path) throws IOException {
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(Math.floorMod(path.hashCode(), 360) / 360f, 0.45f, 0.95f);
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 120; y++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- goods in each API's shape ----

    private JSONObject find(String id) {
        for (JSONObject g : goods) {
            if (g.getString("id").equals(id)) {
                return g;
            }
        }
        return null;
    }

    private JSONObject category(String cid) {
        for (Object c : data.getJSONArray("categories")) {
            if (((JSONObject) c).getString("cid").equals(cid)) {
                return (JSONObject) c;
            }
        }
        return new JSONObject();
    }

    private List<JSONObject> taobao() {
        return filter(goods, g -> !isPdd(g));
    }

    private static boolean isPdd(JSONObject g) {
        return "PDD".equals(g.getString("shop"));
    }

    /** Platform ids: 0 Taobao, 1 Tmall, 2 Pinduoduo. */
    private static int mtype(JSONObject g) {
        return isPdd(g) ? 2 : "TM".equals(g.getString("shop")) ? 1 : 0;
    }

    private static double finalPrice(JSONObject g) {
        return round(g.getDoubleValue("price") - g.getDoubleValue("coupon"));
    }

    private String pic(JSONObject g) {
        return base + "/img/goods/" + g.getString("id") + ".png";
    }

    private List<String> pics(JSONObject g) {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            list.add(base + "/img/goods/" + g.getString("id") + "_" + i + ".png");
        }
        return list;
    }

    private static String couponDay(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    private static long couponSeconds(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis() / 1000;
    }

    private static String itemUrl(JSONObject g) {
        return ("TM".equals(g.getString("shop")) ? "https://detail.tmall.com/item.htm?id=" : "https://item.taobao.com/item.htm?id=") + g.getString("id");
    }

    private static String couponUrl(JSONObject g) {
        return "https://uland.taobao.com/coupon/edetail?itemId=" + g.getString("id");
    }

    /** The app's own goods shape (WareBean); its rebate in fen, as the app reads it. */
    private JSONObject ware(JSONObject g) {
        JSONObject o = new JSONObject(true);
        o.put("sid", g.getString("id"));
        o.put("sname", g.getString("title"));
        o.put("sicon", pic(g));
        o.put("simgs", String.join(",", pics(g)));
        o.put("smallImages", pics(g));
        o.put("sprice", g.getDoubleValue("price"));
        o.put("syprice", g.getDoubleValue("orgPrice"));
        o.put("coupon", g.getDoubleValue("coupon"));
        o.put("ssales", String.valueOf(g.getIntValue("sales")));
        o.put("sales", g.getIntValue("sales"));
        o.put("mtype", mtype(g));
        o.put("fcode", Math.round(g.getDoubleValue("fcode") * 100));
        o.put("shopName", g.getString("shopName"));
        o.put("couponStartTime", couponDay(0));
        o.put("couponEndTime", couponDay(30));
        o.put("cllink", isPdd(g) ? "" : couponUrl(g));
        o.put("sllink", isPdd(g) ? "" : itemUrl(g));
        if (isPdd(g)) {
            o.put("optId", g.getString("optId"));
            o.put("optName", g.getString("optName"));
        }
        return o;
    }

    private JSONObject convert(JSONObject g) {
        JSONObject o = new JSONObject(true);
        o.put("coupon_short_url", "https://s.click.taobao.com/t" + g.getString("id"));
        o.put("coupon_click_url", couponUrl(g));
        o.put("tbk_pwd", "￥TK" + g.getString("id") + "￥");
        o.put("item_url", itemUrl(g));
        return o;
    }

    /** Dataoke shape (detail, rush-buy lists). */
    private JSONObject dtk(JSONObject g) {
        JSONObject o = new JSONObject(true);
        o.put("goodsId", g.getString("id"));
        o.put("title", g.getString("title"));
        o.put("dtitle", g.getString("short"));
        o.put("mainPic", pic(g));
        o.put("imgs", String.join(",", pics(g)));
        o.put("originalPrice", g.getDoubleValue("price"));
        o.put("actualPrice", finalPrice(g));
        o.put("couponPrice", g.getDoubleValue("coupon"));
        o.put("couponConditions", "0");
        o.put("couponLink", couponUrl(g));
        o.put("couponStartTime", couponDay(0));
        o.put("couponEndTime", couponDay(30));
        o.put("monthSales", g.getIntValue("sales"));
        o.put("dailySales", g.getIntValue("sales") / 30);
        o.put("twoHoursSales", g.getIntValue("sales") / 300);
        o.put("fcode", g.getDoubleValue("fcode"));
        o.put("shopType", mtype(g));
        o.put("shopName", g.getString("shopName"));
        return o;
    }

    private JSONObject dtkDetail(JSONObject g) {
        JSONObject o = dtk(g);
        o.put("desc", g.getString("title"));
        o.put("shopLevel", 5);
        o.put("dsrScore", "4.8");
        o.put("serviceScore", "4.9");
        o.put("shipScore", "4.8");
        JSONArray details = new JSONArray();
        for (String pic : pics(g)) {
            JSONObject d = new JSONObject();
            d.put("img", pic.replace("/goods/", "/detail/"));
            details.add(d);
        }
        o.put("detailPics", details);
        return o;
    }

    /** Haodanku shape (rank lists, keyword search, videos). */
    private JSONObject hdk(JSONObject g) {
        JSONObject o = new JSONObject(true);
        o.put("itemid", g.getString("id"));
        o.put("itemtitle", g.getString("title"));
        o.put("itemshorttitle", g.getString("short"));
        o.put("itemdesc", g.getString("title"));
        o.put("itempic", pic(g));
        o.put("itemprice", g.getDoubleValue("price"));
        o.put("itemendprice", finalPrice(g));
        o.put("couponmoney", g.getDoubleValue("coupon"));
        o.put("couponurl", couponUrl(g));
        o.put("couponstarttime", String.valueOf(couponSeconds(0)));
        o.put("couponendtime", String.valueOf(couponSeconds(30)));
        o.put("itemsale", g.getIntValue("sales"));
        o.put("todaysale", g.getIntValue("sales") / 30);
        o.put("shoptype", "TM".equals(g.getString("shop")) ? "B" : "C");
        o.put("shopname", g.getString("shopName"));
        o.put("fqcat", g.getString("cid"));
        o.put("tkmoney", g.getDoubleValue("fcode"));
        o.put("fcode", g.getDoubleValue("fcode"));
        return o;
    }

    private JSONObject video(JSONObject g) {
        JSONObject o = hdk(g);
        o.put("videoid", "v" + g.getString("id"));
        o.put("videourl", base + "/video/" + g.getString("id") + ".mp4");
        return o;
    }

    /** Guess-you-like shape (also the nine-yuan lists); rebate in fen. */
    private JSONObject guess(JSONObject g) {
        JSONObject o = new JSONObject(true);
        o.put("tao_id", g.getString("id"));
        o.put("tao_title", g.getString("title"));
        o.put("pict_url", pic(g));
        o.put("small_images", pics(g));
        o.put("size", g.getDoubleValue("price"));
        o.put("quanhou_jiage", finalPrice(g));
        o.put("coupon_info_money", g.getDoubleValue("coupon"));
        o.put("coupon_start_time", couponDay(0));
        o.put("coupon_end_time", couponDay(30));
        o.put("user_type", mtype(g));
        o.put("volume", g.getIntValue("sales"));
        o.put("shop_title", g.getString("shopName"));
        o.put("fcode", Math.round(g.getDoubleValue("fcode") * 100));
        return o;
    }

    /** Taobao material shape (material lists, search results, rank lists). */
    private JSONObject materiel(JSONObject g) {
        JSONObject o = new JSONObject(true);
        o.put("itemId", g.getString("id"));
        o.put("title", g.getString("title"));
        o.put("pictUrl", pic(g));
        o.put("smallImages", pics(g));
        o.put("zkFinalPrice", String.valueOf(g.getDoubleValue("price")));
        o.put("reservePrice", String.valueOf(g.getDoubleValue("orgPrice")));
        o.put("couponAmount", g.getDoubleValue("coupon"));
        o.put("couponStartTime", couponDay(0));
        o.put("couponEndTime", couponDay(30));
        o.put("couponShareUrl", couponUrl(g));
        o.put("url", itemUrl(g));
        o.put("userType", mtype(g));
        o.put("volume", g.getIntValue("sales"));
        o.put("shopTitle", g.getString("shopName"));
        o.put("categoryId", g.getString("cid"));
        o.put("fcode", g.getDoubleValue("fcode"));
        return o;
    }

    /** Goods push message: the material shape with its text and time. */
    private JSONObject message(JSONObject m) {
        JSONObject g = find(m.getString("goodsId"));
        JSONObject o = materiel(g);
        o.put("numIid", g.getString("id"));
        o.put("text", m.getString("text"));
        int index = data.getJSONArray("messages").indexOf(m);
        o.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - index * 3600_000L)));
        return o;
    }

    /** Pinduoduo shape; money in fen. */
    private JSONObject pdd(JSONObject g) {
        JSONObject o = new JSONObject(true);
        o.put("goods_sign", g.getString("id"));
        o.put("goods_name", g.getString("title"));
        o.put("goods_desc", g.getString("title"));
        o.put("goods_thumbnail_url", pic(g));
        o.put("goods_image_url", pic(g));
        o.put("goods_gallery_urls", pics(g));
        o.put("min_group_price", Math.round(g.getDoubleValue("price") * 100));
        o.put("min_normal_price", Math.round(g.getDoubleValue("orgPrice") * 100));
        o.put("coupon_discount", Math.round(g.getDoubleValue("coupon") * 100));
        o.put("coupon_min_order_amount", Math.round(g.getDoubleValue("price") * 100));
        o.put("coupon_remain_quantity", 5000);
        o.put("coupon_total_quantity", 10000);
        o.put("coupon_start_time", String.valueOf(couponSeconds(0)));
        o.put("coupon_end_time", String.valueOf(couponSeconds(30)));
        o.put("has_coupon", g.getDoubleValue("coupon") > 0);
        o.put("mall_id", "m" + g.getString("id"));
        o.put("mall_name", g.getString("shopName"));
        o.put("sales_tip", g.getIntValue("sales") >= 10000 ? g.getIntValue("sales") / 10000 + "万+" : String.valueOf(g.getIntValue("sales")));
        o.put("opt_id", g.getString("optId"));
        o.put("opt_name", g.getString("optName"));
        o.put("pfcode", Math.round(g.getDoubleValue("fcode") * 100));
        o.put("dfcode", Math.round(g.getDoubleValue("fcode") * 100));
        o.put("desc_txt", "高");
        o.put("serv_txt", "高");
        o.put("lgst_txt", "高");
        o.put("goods_eval_count", g.getIntValue("sales") / 10);
        o.put("service_tags", new JSONArray());
        return o;
    }

    private JSONObject pddConvert(JSONObject g, String pid) {
        String url = "https://mobile.yangkeduo.com/duo_coupon_landing.html?goods_sign=" + g.getString("id") + "&pid=" + pid;
        JSONObject o = new JSONObject(true);
        o.put("goods_sign", g.getString("id"));
        o.put("url", url);
        o.put("short_url", "https://p.pinduoduo.com/" + g.getString("id"));
        o.put("mobile_url", url);
        o.put("mobile_short_url", "https://p.pinduoduo.com/" + g.getString("id"));
        o.put("schema_url", "pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html?goods_sign=" + g.getString("id"));
        return o;
    }

    private JSONObject banner(JSONObject b) {
        JSONObject o = new JSONObject(true);
        o.put("bid", b.getIntValue("bid"));
        o.put("bname", b.getString("bname"));
        o.put("bimg", base + "/img/banner/" + b.getIntValue("bid") + ".png");
        o.put("btype", b.getIntValue("btype"));
        o.put("links", b.getString("links"));
        JSONObject g = find(b.getString("goods"));
        if (g != null) {
            o.put("shops", ware(g).toJSONString());
        }
        return o;
    }

    // ---- helpers ----

    private static int num(Map<String, String> p, String key, int fallback) {
        try {
            return Integer.parseInt(p.get(key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    private static <T> List<T> page(List<T> list, int pageNum, int pageSize) {
        int from = Math.max(0, (Math.max(pageNum, 1) - 1) * Math.max(pageSize, 1));
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + Math.max(pageSize, 1))));
    }

    private static <T> List<T> filter(List<T> list, Predicate<T> keep) {
        return list.stream().filter(keep).collect(Collectors.toList());
    }

    private static <T> List<T> sorted(List<T> list, Comparator<T> order) {
        return list.stream().sorted(order).collect(Collectors.toList());
    }

    private static <T, R> List<R> map(List<T> list, Function<T, R> f) {
        return list.stream().map(f).collect(Collectors.toList());
    }
}
