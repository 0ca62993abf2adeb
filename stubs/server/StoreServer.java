/*
 * Stand-in for the store server, which can't be had here: a small working replacement that serves
 * every path of ApiAppService and ApiAppHomeService that HttpClient calls, in the envelope that
 * HttpResult reads ({"code", "msg", "data"}; 200 success, 401 login expired). Its users, shops,
 * cities, banners, ad and version come from a data file of its own (store-data.json beside this
 * file, or the path given). It keeps logins, SMS codes (printed to its log, as an SMS gateway
 * would deliver them, and sent only to a number whose captcha token was posted first), password
 * resets, nicknames, feedback, closed accounts, real-name submissions and uploaded images in
 * memory while it runs. JDK HTTP server and gson; it listens on 127.0.0.1.
 *
 * Alone: java server.StoreServer [port] [data file]
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class StoreServer {

    public static final Path DEFAULT_DATA = Paths.get("stubs", "server", "store-data.json");

    private final JsonObject data;
    private final HttpServer http;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();

    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    /** token -> mobile */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** mobile -> SMS code */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Set<String> captchaTokens = ConcurrentHashMap.newKeySet();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();

    public StoreServer(int port, Path dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement user : data.getAsJsonArray("users")) {
            users.put(str(user.getAsJsonObject(), "mobile"), user.getAsJsonObject().deepCopy());
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    public StoreServer start() {
        http.start();
        log("store server on " + root());
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** http://127.0.0.1:port/ */
    public String root() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path file = args.length > 1 ? Paths.get(args[1]) : DEFAULT_DATA;
        new StoreServer(port, file).start();
    }

    private static void log(String line) {
        System.out.println("[store-server] " + line);
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
            Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(exchange.getRequestBody());
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(query(new String(body, StandardCharsets.UTF_8)));
            }
            if (path.startsWith("uploads/")) {
                byte[] file = uploads.get(path.substring("uploads/".length()));
                send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file, "image/jpeg");
                return;
            }
            JsonObject answer = route(path, params, exchange, type, body);
            // Addresses in the data file are written against "{root}", this server.
            send(exchange, 200, gson.toJson(answer).replace("{root}", root()).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
        } catch (RuntimeException e) {
            log("error: " + e);
            send(exchange, 200, gson.toJson(fail("500", e.getMessage())).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
        }
    }

    private JsonObject route(String path, Map<String, String> p, HttpExchange exchange, String type, byte[] body) {
        switch (path) {
            case "app/index/startimg":
                return ok(data.get("ad"));
            case "app/index/bannerIndex":
                return ok(data.get("banners"));
            case "app/index/updVersion":
                return ok(data.get("version"));
            case "app/index/city/list":
                return ok(cities());
            case "app/shop/list":
                return ok(shopList(p));
            case "app/shop/hotSearch":
                return ok(hotShops());
            case "app/auth/dingXiangToken":
                return dingXiangToken(p);
            case "app/auth/sendMobileCode":
                return sendCode(p);
            case "app/auth/appLogin":
                return loginByPassword(p);
            case "app/auth/mobileCodeLogin":
                return loginByCode(p);
            case "app/auth/resetPwd":
                return resetPassword(p);
            default:
                break;
        }
        if (path.startsWith("app/shop/detail/")) {
            return shopDetail(path.substring("app/shop/detail/".length()));
        }
        if (path.startsWith("app/product/list/")) {
            return productList(path.substring("app/product/list/".length()));
        }
        // Everything below needs a login.
        JsonObject user = loggedIn(exchange);
        if (user == null) {
            return fail("401", "登录已过期，请重新登录");
        }
        switch (path) {
            case "app/auth/getUserinfoV2":
                return ok(userInfo(user));
            case "app/users/settings/modifyUserinfo":
                return modifyUser(user, p);
            case "app/auth/feedBack":
                return feedback(user, p);
            case "app/auth/cancellationUser":
                user.addProperty("closed", true);
                tokens.values().removeIf(mobile -> mobile.equals(str(user, "mobile")));
                return ok(new JsonArray());
            case "front/login/loginOut":
                tokens.remove(token(exchange));
                return ok(new JsonArray());
            case "app/UserCertify/hasCertify":
                JsonObject certify = new JsonObject();
                certify.addProperty("has_certify", user.has("certified") ? 0 : 1);
                return ok(certify);
            case "app/certification/auth":
                return certify(user, p);
            case "uploadImageNew":
                return upload(type, body);
            case "api/unipay/checkUser":
                return checkUser(p);
            default:
                return fail("404", "未知接口 " + path);
        }
    }

    // ---------------------------------------------------------------- accounts

    private String token(HttpExchange exchange) {
        String info = exchange.getRequestHeaders().getFirst("app-info");
        if (info == null) {
            return null;
        }
        JsonObject appInfo = JsonParser.parseString(info).getAsJsonObject();
        return appInfo.has("token") ? appInfo.get("token").getAsString() : null;
    }

    private JsonObject loggedIn(HttpExchange exchange) {
        String token = token(exchange);
        String mobile = token == null ? null : tokens.get(token);
        return mobile == null ? null : users.get(mobile);
    }

    private JsonObject dingXiangToken(Map<String, String> p) {
        String token = p.get("token");
        if (isEmpty(token)) {
            return fail("500", "验证失败");
        }
        captchaTokens.add(token);
        return ok(new JsonObject());
    }

    private JsonObject sendCode(Map<String, String> p) {
        String mobile = p.get("mobile");
        if (isEmpty(mobile) || !mobile.matches("1[3-9]\\d{9}")) {
            return fail("500", "手机号格式不正确");
        }
        // A captcha token is good for one code.
        if (!captchaTokens.remove(p.getOrDefault("token", ""))) {
            return fail("500", "请先完成安全验证");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile, code);
        log("SMS to " + mobile + ": 验证码 " + code);
        return ok(new JsonObject());
    }

    /** The SMS code of this number, used up by the check. */
    private boolean takeCode(String mobile, String code) {
        return !isEmpty(code) && codes.remove(mobile, code);
    }

    private JsonObject login(JsonObject user) {
        if (user.has("closed")) {
            return fail("500", "该账号已注销");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(user, "mobile"));
        JsonObject login = new JsonObject();
        login.addProperty("mid", str(user, "mid"));
        login.addProperty("token", token);
        login.addProperty("authorization", "Bearer " + token);
        return ok(login);
    }

    private JsonObject loginByPassword(Map<String, String> p) {
        JsonObject user = users.get(p.getOrDefault("mobile", ""));
        if (user == null || !str(user, "password").equals(p.get("password"))) {
            return fail("500", "账号或密码错误");
        }
        return login(user);
    }

    /** A number that has no account yet gets one at its first code login. */
    private JsonObject loginByCode(Map<String, String> p) {
        String mobile = p.getOrDefault("mobile", "");
        if (!takeCode(mobile, p.get("verifyCode"))) {
            return fail("500", "验证码错误");
        }
        JsonObject user = users.computeIfAbsent(mobile, m -> {
            JsonObject created = new JsonObject();
            created.addProperty("mid", String.valueOf(20000 + users.size()));
            created.addProperty("mobile", m);
            created.addProperty("password", "");
            created.addProperty("nickname", "用户" + m.substring(m.length() - 4));
            created.addProperty("user_money", "0");
            return created;
        });
        return login(user);
    }

    private JsonObject resetPassword(Map<String, String> p) {
        String mobile = p.getOrDefault("mobile", "");
        JsonObject user = users.get(mobile);
        if (user == null || user.has("closed")) {
            return fail("500", "账号不存在");
        }
        if (isEmpty(p.get("password"))) {
            return fail("500", "请输入新密码");
        }
        if (!takeCode(mobile, p.get("verifyCode"))) {
            return fail("500", "验证码错误");
        }
        user.addProperty("password", p.get("password"));
        // Sessions of the old password end; the answer carries a new token.
        tokens.values().removeIf(m -> m.equals(mobile));
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, mobile);
        JsonObject reset = new JsonObject();
        reset.addProperty("token", token);
        return ok(reset);
    }

    private JsonObject userInfo(JsonObject user) {
        JsonObject info = new JsonObject();
        info.addProperty("mid", Integer.parseInt(str(user, "mid")));
        info.addProperty("nickname", str(user, "nickname"));
        info.addProperty("mobile", str(user, "mobile"));
        info.addProperty("phone", str(user, "mobile"));
        info.addProperty("header_url", user.has("header_url") ? str(user, "header_url") : "");
        JsonObject money = new JsonObject();
        money.addProperty("user_money", str(user, "user_money"));
        info.add("new_infos", money);
        info.addProperty("moneyTips", user.has("moneyTips") ? str(user, "moneyTips") : "");
        info.addProperty("showMoneyTips", user.has("moneyTips") ? 1 : 0);
        return info;
    }

    private JsonObject modifyUser(JsonObject user, Map<String, String> p) {
        String nickname = p.get("nickname");
        if (isEmpty(nickname)) {
            return fail("500", "昵称不能为空");
        }
        user.addProperty("nickname", nickname);
        return ok(gson.toJsonTree(1));
    }

    private JsonObject feedback(JsonObject user, Map<String, String> p) {
        if (isEmpty(p.get("content"))) {
            return fail("500", "请填写反馈内容");
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("mid", str(user, "mid"));
        entry.addProperty("mobile", p.get("mobile"));
        entry.addProperty("content", p.get("content"));
        synchronized (feedback) {
            feedback.add(entry);
        }
        log("feedback from " + str(user, "mid") + ": " + p.get("content"));
        return ok(new JsonArray());
    }

    private JsonObject certify(JsonObject user, Map<String, String> p) {
        for (String key : new String[]{"name", "cardid", "idcar_front", "idcar_back", "mobile"}) {
            if (isEmpty(p.get(key))) {
                return fail("500", "认证信息不完整");
            }
        }
        if (!takeCode(p.get("mobile"), p.get("verifyCode"))) {
            return fail("500", "验证码错误");
        }
        user.addProperty("certified", p.get("name"));
        user.addProperty("cardid", p.get("cardid"));
        return ok(new JsonArray());
    }

    private JsonObject checkUser(Map<String, String> p) {
        JsonObject user = users.get(p.getOrDefault("phone", ""));
        JsonObject union = user != null && user.has("unionpay") ? user.getAsJsonObject("unionpay").deepCopy() : new JsonObject();
        if (!union.has("unionpay_isShow")) {
            union.addProperty("unionpay_isShow", 0);
        }
        return ok(union);
    }

    /** Keeps the "file" part and answers the address it is served at. */
    private JsonObject upload(String type, byte[] body) {
        if (type == null || !type.startsWith("multipart/form-data")) {
            return fail("500", "没有上传文件");
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0 || !part.substring(0, split).contains("name=\"file\"")) {
                continue;
            }
            byte[] file = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String name = UUID.randomUUID().toString().replace("-", "") + ".jpg";
            uploads.put(name, file);
            JsonObject answer = new JsonObject();
            answer.addProperty("img_url", root() + "uploads/" + name);
            return ok(answer);
        }
        return fail("500", "没有上传文件");
    }

    // ---------------------------------------------------------------- shops

    private List<JsonObject> shops() {
        List<JsonObject> shops = new ArrayList<>();
        for (JsonElement shop : data.getAsJsonArray("shops")) {
            shops.add(shop.getAsJsonObject());
        }
        return shops;
    }

    private JsonObject shopById(String id) {
        for (JsonObject shop : shops()) {
            if (str(shop, "id").equals(id)) {
                return shop;
            }
        }
        return null;
    }

    /** Metres between two points on the earth. */
    static double distance(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * Shops of the type (1 is every type) whose name holds the keywords, nearest to lng/lat first,
     * page by page.
     */
    private JsonObject shopList(Map<String, String> p) {
        double lng = Double.parseDouble(p.getOrDefault("lng", "0"));
        double lat = Double.parseDouble(p.getOrDefault("lat", "0"));
        int page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1")));
        int limit = Math.max(1, Integer.parseInt(p.getOrDefault("limit", "10")));
        int type = Integer.parseInt(p.getOrDefault("type", "1"));
        String keywords = p.getOrDefault("keywords", "");
        List<JsonObject> matched = new ArrayList<>();
        for (JsonObject shop : shops()) {
            boolean typeOk = type == 1 || shop.get("type").getAsInt() == type;
            if (typeOk && str(shop, "c_app_name").contains(keywords)) {
                JsonObject item = shop.deepCopy();
                item.remove("products");
                item.remove("type");
                item.addProperty("distance", String.valueOf(Math.round(distance(lng, lat,
                        Double.parseDouble(str(shop, "lng")), Double.parseDouble(str(shop, "lat"))))));
                JsonArray images = new JsonArray();
                for (JsonElement product : shop.getAsJsonArray("products")) {
                    images.add(str(product.getAsJsonObject(), "image"));
                }
                item.add("product_image", images);
                matched.add(item);
            }
        }
        matched.sort(Comparator.comparingDouble(item -> Double.parseDouble(str(item, "distance"))));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(matched.size(), page * limit); i++) {
            list.add(matched.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("count", matched.size());
        answer.add("list", list);
        answer.add("menu", data.get("menu"));
        return answer;
    }

    private JsonObject shopDetail(String id) {
        JsonObject shop = shopById(id);
        if (shop == null) {
            return fail("500", "店铺不存在");
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("id", shop.get("id").getAsInt());
        detail.addProperty("mch_id", shop.get("mch_id").getAsInt());
        detail.addProperty("name", str(shop, "c_app_name"));
        detail.addProperty("address", str(shop, "address"));
        detail.addProperty("phone", str(shop, "phone"));
        detail.addProperty("logo", str(shop, "c_app_logo"));
        detail.addProperty("store_product_count", shop.getAsJsonArray("products").size());
        return ok(detail);
    }

    /**
     * The products of the shop with this mch_id; for a product id, that product with whether its
     * detail page may be opened (is_review).
     */
    private JsonObject productList(String id) {
        for (JsonObject shop : shops()) {
            if (str(shop, "mch_id").equals(id)) {
                JsonObject answer = new JsonObject();
                answer.addProperty("count", shop.getAsJsonArray("products").size());
                answer.add("list", shop.getAsJsonArray("products"));
                return ok(answer);
            }
            for (JsonElement product : shop.getAsJsonArray("products")) {
                if (str(product.getAsJsonObject(), "id").equals(id)) {
                    JsonObject answer = new JsonObject();
                    JsonArray list = new JsonArray();
                    list.add(product);
                    answer.addProperty("count", 1);
                    answer.add("list", list);
                    answer.add("is_review", product.getAsJsonObject().get("is_review"));
                    return ok(answer);
                }
            }
        }
        return fail("500", "商品不存在");
    }

    private JsonArray hotShops() {
        JsonArray hot = new JsonArray();
        for (JsonElement id : data.getAsJsonArray("hot")) {
            JsonObject shop = shopById(id.getAsString());
            if (shop != null) {
                JsonObject item = new JsonObject();
                item.addProperty("id", shop.get("id").getAsInt());
                item.addProperty("name", str(shop, "c_app_name"));
                item.addProperty("is_new", shop.has("is_new") ? shop.get("is_new").getAsInt() : 0);
                hot.add(item);
            }
        }
        return hot;
    }

    /** Hot cities, and every city grouped under its initial in letter order. */
    private JsonObject cities() {
        JsonArray hot = new JsonArray();
        Map<String, JsonArray> byInitial = new TreeMap<>();
        for (JsonElement element : data.getAsJsonArray("cities")) {
            JsonObject city = element.getAsJsonObject();
            if (city.has("hot") && city.get("hot").getAsBoolean()) {
                hot.add(city);
            }
            byInitial.computeIfAbsent(str(city, "initial"), k -> new JsonArray()).add(city);
        }
        JsonArray now = new JsonArray();
        for (Map.Entry<String, JsonArray> group : byInitial.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("initial", group.getKey());
            item.add("child", group.getValue());
            now.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("hot_list", hot);
        answer.add("now_list", now);
        return answer;
    }

    // ---------------------------------------------------------------- plumbing

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "200");
        answer.addProperty("msg", "success");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject fail(String code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
