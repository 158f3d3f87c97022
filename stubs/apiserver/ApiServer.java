/*
 * STAND-IN: the app's real API server is not available here. This is a small replacement written
 * for running and testing the app on this machine. It answers the calls NetWorks makes
 * (POST api/<call> with form fields), keeps users, tokens, SMS codes, oil cards, orders and
 * coupons in memory, and takes its content from server-data.json (also a stand-in).
 *
 * Run from the project root:  java -cp <gson jar> stubs/apiserver/ApiServer.java [port]
 * (port 8090 by default, loopback only). Tests use ApiServer.start(0) and getPort().
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class ApiServer {

    /** One API call: computes the reply's fields from the request and the state. */
    private interface Call {
        JsonObject answer(Req r);
    }

    /** A refused request: the reply carries this code and msg. */
    private static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final class User {
        String phone, password, invite, inviter;
    }

    private static final class Sms {
        String code, type;
        long expires;
    }

    private static final class Card {
        String id, owner, name, cardNo, oilType;
    }

    private static final class Coupon {
        String id, owner, name, usedBy;
        int redType;
        BigDecimal money, minAmount;
        long expires;
    }

    private static final class Order {
        String id, orderNo, owner, cardId, name, cardNo, goodsName;
        BigDecimal total, preferential, pay, monthly;
        int months;
        long placed;
    }

    private static final long MINUTE = 60_000L;
    /** redType of the coupons that package orders take (the only orders that take coupons). */
    private static final int PACKAGE_COUPON = 2;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject data;
    private final HttpServer http;
    private final Map<String, Call> calls = new HashMap<>();
    private final Random random = new SecureRandom();

    private final Map<String, User> users = new LinkedHashMap<>();   // by phone
    private final Map<String, String> tokens = new HashMap<>();      // token -> phone
    private final Map<String, Sms> smsCodes = new HashMap<>();       // phone -> last code sent
    private final Map<String, String> verified = new HashMap<>();    // phone -> type of the code it passed
    private final List<Card> cards = new ArrayList<>();
    private final List<Coupon> coupons = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private int nextId = 1;

    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("API stand-in on http://127.0.0.1:" + server.getPort() + "/ (data: " + dataPath() + ")");
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private static String dataPath() {
        return System.getProperty("artifact.server.data", "stubs/apiserver/server-data.json");
    }

    private ApiServer(int port) throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(dataPath())), StandardCharsets.UTF_8)).getAsJsonObject();
        registerCalls();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    // ------------------------------------------------------------------ the calls

    private void registerCalls() {
        // ---- account
        calls.put("checkPhone", r -> {
            if (users.containsKey(r.phone())) {
                throw new Refusal(402, "该手机号已注册");
            }
            return msg("该手机号未注册");
        });
        calls.put("getRegisterCode", r -> {
            String phone = r.phone(), type = r.p("type");
            if (!type.equals("1") && !type.equals("2")) {
                throw new Refusal(400, "验证码类型有误");
            }
            if (type.equals("1") && users.containsKey(phone)) {
                throw new Refusal(402, "该手机号已注册");
            }
            if (type.equals("2") && !users.containsKey(phone)) {
                throw new Refusal(404, "该手机号未注册");
            }
            Sms sms = new Sms();
            sms.code = String.format("%06d", random.nextInt(1_000_000));
            sms.type = type;
            sms.expires = System.currentTimeMillis() + data.get("smsCodeMinutes").getAsInt() * MINUTE;
            smsCodes.put(phone, sms);
            System.out.println("[sms] " + phone + " code " + sms.code + " (type " + type + ")");
            return msg("验证码已发送");
        });
        calls.put("checkPhoneCode", r -> {
            String phone = r.phone();
            Sms sms = smsCodes.get(phone);
            if (sms == null || sms.expires < System.currentTimeMillis()) {
                throw new Refusal(405, "验证码已失效，请重新获取");
            }
            if (!sms.code.equals(r.p("userCode"))) {
                throw new Refusal(405, "验证码错误");
            }
            // The code stays valid until it is used up: the app checks it again before each try.
            verified.put(phone, sms.type);
            return msg("验证通过");
        });
        calls.put("getRegister", r -> {
            String phone = r.phone();
            if (users.containsKey(phone)) {
                throw new Refusal(402, "该手机号已注册");
            }
            if (!"1".equals(verified.get(phone))) {
                throw new Refusal(403, "请先验证短信验证码");
            }
            String password = r.password();
            User inviter = null;
            if (!r.p("inviterId").isEmpty()) {
                for (User u : users.values()) {
                    if (u.invite.equalsIgnoreCase(r.p("inviterId")) || u.phone.equals(r.p("inviterId"))) {
                        inviter = u;
                    }
                }
                if (inviter == null) {
                    throw new Refusal(403, "邀请码不存在");
                }
            }
            verified.remove(phone);
            smsCodes.remove(phone);
            User user = new User();
            user.phone = phone;
            user.password = password;
            user.invite = newInvite();
            user.inviter = inviter == null ? null : inviter.phone;
            users.put(phone, user);
            for (JsonElement e : data.getAsJsonArray("newUserCoupons")) {
                JsonObject t = e.getAsJsonObject();
                Coupon c = new Coupon();
                c.id = newId();
                c.owner = phone;
                c.name = t.get("name").getAsString();
                c.redType = t.get("redType").getAsInt();
                c.money = t.get("money").getAsBigDecimal();
                c.minAmount = t.get("minAmount").getAsBigDecimal();
                c.expires = System.currentTimeMillis() + t.get("validDays").getAsLong() * 24 * 60 * MINUTE;
                coupons.add(c);
            }
            return login(user, "注册成功");
        });
        calls.put("getLogin", r -> {
            User user = users.get(r.phone());
            if (user == null) {
                throw new Refusal(404, "该手机号未注册");
            }
            if (!user.password.equals(r.form.get("password"))) {
                throw new Refusal(401, "密码错误");
            }
            return login(user, "登录成功");
        });
        calls.put("getSetLoginPwd", r -> {
            User user = users.get(r.phone());
            if (user == null) {
                throw new Refusal(404, "该手机号未注册");
            }
            if (!"2".equals(verified.get(user.phone))) {
                throw new Refusal(403, "请先验证短信验证码");
            }
            user.password = r.password();
            verified.remove(user.phone);
            smsCodes.remove(user.phone);
            return msg("密码已修改");
        });

        // ---- content
        calls.put("getWelcomeOpenImg", r -> {
            JsonObject o = new JsonObject();
            o.add("jysqAd", pick(data.getAsJsonObject("openingAd"), "title", "url", "openImg"));
            o.add("mapLogo", data.get("mapLogo"));
            return o;
        });
        calls.put("getHomeBanner", r -> list("list", items("banners",
                "bannerImg", "title", "url", "shareTitle", "shareSonTitle", "shareUrl", "shareImg")));
        calls.put("getHomeLoop", r -> {
            List<JsonObject> notices = items("notices", "id", "title");
            JsonObject o = new JsonObject();
            if (!notices.isEmpty()) {
                o.add("jysqNotice", notices.get(0));
            }
            o.add("jysqNoticeList", array(notices.subList(Math.min(1, notices.size()), notices.size())));
            JsonArray ticker = new JsonArray();
            for (int i = orders.size() - 1; i >= 0 && ticker.size() < 5; i--) {
                Order order = orders.get(i);
                JsonObject row = new JsonObject();
                row.addProperty("userPhone", order.owner.substring(0, 3) + "****" + order.owner.substring(7));
                row.addProperty("goodsId", order.goodsName);
                ticker.add(row);
            }
            ticker.addAll(data.getAsJsonArray("rechargeTicker"));
            o.add("list", ticker);
            return o;
        });
        calls.put("getHomeNewCardView", r -> list("jysqButtons", items("menuButtons", "title", "img", "url", "versioncontrol")));
        calls.put("getHomeMallList", r -> list("list", items("mallGoods", "id", "goodsName", "prices", "money", "img", "viewpic")));
        calls.put("getHomeNewRecharge", r -> {
            JsonObject o = new JsonObject();
            o.add("list1", array(goods("1")));
            o.add("list2", array(goods("2")));
            return o;
        });
        calls.put("getRechargeList", r -> {
            List<JsonObject> list = goods(r.p("type"));
            if (list.isEmpty()) {
                throw new Refusal(404, "没有这类套餐");
            }
            return list("list1", list);
        });
        calls.put("getOilPlanTime", r -> {
            int months = r.number("cycel", 1, 120);
            int monthly = r.number("stagesAmt", 100, 100_000);
            JsonArray plan = new JsonArray();
            for (long time : arrivals(System.currentTimeMillis(), months)) {
                JsonObject row = new JsonObject();
                row.addProperty("time", format(time, "yyyy-MM-dd"));
                row.addProperty("money", String.valueOf(monthly));
                plan.add(row);
            }
            JsonObject o = new JsonObject();
            o.add("list", plan);
            return o;
        });
        calls.put("getAllNews", r -> list("list", r.page(items("news", "title", "content", "createDateStr", "ico"))));
        calls.put("getNoticeList2", r -> {
            List<JsonObject> list = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (JsonObject n : items("notices", "id", "title", "content", "startTime", "endTime")) {
                long start = parseTime(n.get("startTime").getAsString());
                long end = parseTime(n.get("endTime").getAsString());
                int status = now < start ? 0 : now <= end ? 1 : 2;
                n.addProperty("startTimeStr", n.get("startTime").getAsString().substring(0, 10));
                n.addProperty("endTimeStr", n.get("endTime").getAsString().substring(0, 10));
                n.addProperty("status", String.valueOf(status));
                n.addProperty("statusStr", new String[]{"未开始", "进行中", "已结束"}[status]);
                n.addProperty("delFlag", "0");
                n.addProperty("isNewRecord", false);
                list.add(n);
            }
            return list("noticeList", r.page(list));
        });
        calls.put("getActivitiesList", r -> list("list", r.page(items("activities", "title", "url", "shareTitle",
                "shareSonTitle", "shareUrl", "shareImg", "wondefulImg", "startTime", "overSign"))));
        calls.put("getTodayOilPrice", r -> {
            String province = r.p("province").isEmpty() ? data.get("defaultProvince").getAsString() : r.p("province");
            JsonObject found = null;
            JsonArray names = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("oilPrices")) {
                names.add(e.getAsJsonObject().get("province"));
                if (e.getAsJsonObject().get("province").getAsString().equals(province)) {
                    found = pick(e.getAsJsonObject(), "province", "time", "price98", "price95", "price92", "price0");
                }
            }
            if (found == null) {
                throw new Refusal(404, "暂无" + province + "的油价");
            }
            found.add("provinces", names);
            return found;
        });
        calls.put("getAppVersion", r -> {
            JsonObject o = new JsonObject();
            o.add("app", pick(data.getAsJsonObject("app"), "version", "minVersion", "updateSign", "url", "msg"));
            return o;
        });

        // ---- the user's own data (token required)
        calls.put("getMine", r -> {
            User user = r.user();
            JsonArray list = new JsonArray();
            for (Card c : cards) {
                if (c.owner.equals(user.phone)) {
                    list.add(cardJson(c));
                }
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.addProperty("countRedPackage", usableCoupons(user, -1, null).size());
            return o;
        });
        calls.put("getMineInfo", r -> {
            User user = r.user();
            BigDecimal rate = data.get("inviteRebate").getAsBigDecimal();
            BigDecimal balance = BigDecimal.ZERO;
            JsonArray shareOrders = new JsonArray();
            for (Order order : orders) {
                User buyer = users.get(order.owner);
                if (user.phone.equals(buyer.inviter)) {
                    BigDecimal rebate = order.pay.multiply(rate).setScale(2, RoundingMode.HALF_UP);
                    balance = balance.add(rebate);
                    JsonObject row = new JsonObject();
                    row.addProperty("uderphone", buyer.phone);
                    row.addProperty("addbalance", rebate.floatValue());
                    shareOrders.add(row);
                }
            }
            JsonObject jysqUser = new JsonObject();
            jysqUser.addProperty("qrcode", "{base}img/qrcode-" + user.invite + ".png");
            jysqUser.addProperty("accountBalance", balance.setScale(2, RoundingMode.HALF_UP).toPlainString());
            JsonObject o = new JsonObject();
            o.add("jysqUser", jysqUser);
            o.addProperty("shareReg", "{base}page/invite?code=" + user.invite);
            o.add("jysqShareOrderList", shareOrders);
            return o;
        });
        calls.put("getNewMessage", r -> {
            r.user();
            return msg("暂无新消息");
        });
        calls.put("addOilCard", r -> {
            User user = r.user();
            String name = r.p("name"), cardNo = r.p("cardNo"), type = r.p("oilType");
            if (name.isEmpty()) {
                throw new Refusal(400, "请输入持卡人姓名");
            }
            if (!type.equals("1") && !type.equals("2")) {
                throw new Refusal(400, "油卡类型有误");
            }
            if (!cardNo.matches(type.equals("1") ? "\\d{16}" : "\\d{19}")) {
                throw new Refusal(400, type.equals("1") ? "中石油油卡卡号为16位数字" : "中石化油卡卡号为19位数字");
            }
            for (Card c : cards) {
                if (c.owner.equals(user.phone) && c.cardNo.equals(cardNo)) {
                    throw new Refusal(409, "该油卡已添加");
                }
            }
            Card card = new Card();
            card.id = newId();
            card.owner = user.phone;
            card.name = name;
            card.cardNo = cardNo;
            card.oilType = type;
            cards.add(card);
            return msg("添加成功");
        });
        calls.put("deleteOilCard", r -> {
            cards.remove(r.card(r.user(), r.p("cardId")));
            return msg("删除成功");
        });
        calls.put("getCouponsList", r -> {
            JsonArray list = new JsonArray();
            for (Coupon c : usableCoupons(r.user(), -1, null)) {
                list.add(couponJson(c));
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return o;
        });
        calls.put("getUseCoupons", r -> {
            User user = r.user();
            BigDecimal amount = r.amount("minAmount");
            int redType = r.p("redType").isEmpty() ? -1 : r.number("redType", 0, 99);
            JsonArray list = new JsonArray();
            for (Coupon c : usableCoupons(user, redType, amount)) {
                list.add(couponJson(c));
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return o;
        });
        calls.put("getRecharge", r -> {
            User user = r.user();
            if (!r.p("isCustom").equals("0")) {
                throw new Refusal(400, "不支持自定义金额");
            }
            JsonObject g = r.goods("1");
            BigDecimal val = g.get("val").getAsBigDecimal(), prices = g.get("prices").getAsBigDecimal();
            BigDecimal special = g.get("discountMoney").getAsBigDecimal();
            BigDecimal pay = special.signum() > 0 && special.compareTo(prices) <= 0 ? special : prices;
            return placeOrder(r, user, g, val, 1, val.subtract(pay), pay, null);
        });
        calls.put("getRechargePackage", r -> {
            User user = r.user();
            JsonObject g = r.goods("2");
            int months = g.get("cycle").getAsInt();
            int monthly = r.number("stagesAmt", 100, 100_000);
            BigDecimal total = BigDecimal.valueOf((long) monthly * months);
            BigDecimal discounted = total.multiply(g.get("discount").getAsBigDecimal())
                    .divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP);
            Coupon coupon = null;
            if (!r.p("redpackageId").isEmpty()) {
                for (Coupon c : usableCoupons(user, PACKAGE_COUPON, total)) {
                    if (c.id.equals(r.p("redpackageId"))) {
                        coupon = c;
                    }
                }
                if (coupon == null) {
                    throw new Refusal(400, "该优惠券不可用");
                }
            }
            BigDecimal pay = coupon == null ? discounted : discounted.subtract(coupon.money).max(BigDecimal.ZERO);
            return placeOrder(r, user, g, BigDecimal.valueOf(monthly), months, total.subtract(pay), pay, coupon);
        });
        calls.put("getOrderList", r -> {
            User user = r.user();
            Card card = r.p("cardId").isEmpty() ? null : r.card(user, r.p("cardId"));
            int status = r.p("status").isEmpty() ? -1 : r.number("status", -1, 1);
            List<JsonObject> list = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) {
                Order order = orders.get(i);
                JsonObject row = orderJson(order);
                if (order.owner.equals(user.phone) && (card == null || card.id.equals(order.cardId))
                        && (status == -1 || status == row.get("status").getAsInt())) {
                    list.add(row);
                }
            }
            return list("list", r.page(list));
        });
    }

    // ------------------------------------------------------------------ state helpers

    private JsonObject login(User user, String msg) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, user.phone);
        JsonObject o = msg(msg);
        o.addProperty("token", token);
        o.addProperty("phone", user.phone);
        return o;
    }

    private String newId() {
        return String.valueOf(nextId++);
    }

    private String newInvite() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                sb.append(chars.charAt(random.nextInt(chars.length())));
            }
            boolean taken = false;
            for (User u : users.values()) {
                taken |= u.invite.equals(sb.toString());
            }
            if (!taken) {
                return sb.toString();
            }
        }
    }

    /** The user's unused, unexpired coupons; redType -1 = any type, amount null = any order amount. */
    private List<Coupon> usableCoupons(User user, int redType, BigDecimal amount) {
        List<Coupon> list = new ArrayList<>();
        for (Coupon c : coupons) {
            if (c.owner.equals(user.phone) && c.usedBy == null && c.expires > System.currentTimeMillis()
                    && (redType == -1 || c.redType == redType) && (amount == null || c.minAmount.compareTo(amount) <= 0)) {
                list.add(c);
            }
        }
        return list;
    }

    private JsonObject placeOrder(Req r, User user, JsonObject g, BigDecimal monthly, int months,
                                  BigDecimal preferential, BigDecimal pay, Coupon coupon) {
        Order order = new Order();
        if (!r.p("cardId").isEmpty()) {
            Card card = r.card(user, r.p("cardId"));
            order.cardId = card.id;
            order.name = card.name;
            order.cardNo = card.cardNo;
        } else if (!r.p("cardNo").isEmpty()) {
            throw new Refusal(400, "请选择已添加的油卡");
        }
        order.id = newId();
        order.placed = System.currentTimeMillis();
        order.orderNo = format(order.placed, "yyyyMMddHHmmss") + String.format("%04d", Integer.parseInt(order.id) % 10000);
        order.owner = user.phone;
        order.goodsName = g.get("goodsName").getAsString();
        order.monthly = monthly;
        order.months = months;
        order.total = monthly.multiply(BigDecimal.valueOf(months));
        order.preferential = preferential;
        order.pay = pay;
        if (coupon != null) {
            coupon.usedBy = order.orderNo;
        }
        orders.add(order);
        JsonObject o = msg("下单成功");
        o.addProperty("orderNo", order.orderNo);
        return o;
    }

    /** Arrival times of a plan: the first after rechargeArrivalMinutes, then one each month. */
    private long[] arrivals(long placed, int months) {
        long[] times = new long[months];
        Calendar cal = Calendar.getInstance();
        for (int i = 0; i < months; i++) {
            cal.setTimeInMillis(placed + data.get("rechargeArrivalMinutes").getAsLong() * MINUTE);
            cal.add(Calendar.MONTH, i);
            times[i] = cal.getTimeInMillis();
        }
        return times;
    }

    private JsonObject orderJson(Order order) {
        int arrived = 0;
        for (long time : arrivals(order.placed, order.months)) {
            arrived += time <= System.currentTimeMillis() ? 1 : 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", order.orderNo);
        o.addProperty("name", order.name == null ? "" : order.name);
        o.addProperty("oliCardNo", order.cardNo == null ? "" : order.cardNo);
        o.addProperty("goodsName", order.goodsName);
        o.addProperty("totalMoney", money(order.total));
        o.addProperty("preferentialMoney", money(order.preferential));
        o.addProperty("payMoney", money(order.pay));
        o.addProperty("placeTime", format(order.placed, "yyyy-MM-dd HH:mm:ss"));
        o.addProperty("payTime", ""); // nothing is paid: the app has no payment step
        o.addProperty("status", arrived == order.months ? 1 : 0);
        o.addProperty("oilStatus", "已到账" + arrived + "/" + order.months + "期，每期" + money(order.monthly) + "元");
        o.addProperty("payWay", "");
        return o;
    }

    private static JsonObject cardJson(Card c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("name", c.name);
        o.addProperty("oliCardNo", c.cardNo);
        o.addProperty("oilType", c.oilType);
        return o;
    }

    private static JsonObject couponJson(Coupon c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("name", c.name);
        o.addProperty("amount", money(c.money));
        o.addProperty("minAmount", money(c.minAmount));
        o.addProperty("endTime", format(c.expires, "yyyy-MM-dd"));
        return o;
    }

    // ------------------------------------------------------------------ content helpers

    /** Copies of the data file's list `key`, each with only the given fields. */
    private List<JsonObject> items(String key, String... fields) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) {
            list.add(pick(e.getAsJsonObject(), fields));
        }
        return list;
    }

    /** Recharge goods of one goodsType ("1" plain amounts, "2" set meals), shaped like HomeModel.HomeRecharge. */
    private List<JsonObject> goods(String type) {
        List<JsonObject> list = new ArrayList<>();
        for (String key : new String[]{"rechargeGoods", "packages"}) {
            for (JsonObject g : items(key, "id", "goodsName", "discount", "activityDiscount", "cycle", "val", "prices",
                    "discountMoney", "goodsType", "label", "img", "goodsurl", "versioncontrol", "adviceMoney1", "isFree", "postage")) {
                if (g.get("goodsType").getAsString().equals(type)) {
                    list.add(g);
                }
            }
        }
        return list;
    }

    private static JsonObject pick(JsonObject src, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            if (src.has(f)) {
                o.add(f, src.get(f).deepCopy());
            }
        }
        return o;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) {
            a.add(o);
        }
        return a;
    }

    private static JsonObject list(String field, List<JsonObject> items) {
        JsonObject o = new JsonObject();
        o.add(field, array(items));
        return o;
    }

    private static JsonObject msg(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("msg", msg);
        return o;
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    private static long parseTime(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException("bad time in server data: " + text, e);
        }
    }

    // ------------------------------------------------------------------ one request

    private final class Req {
        final Map<String, String> form;

        Req(Map<String, String> form) {
            this.form = form;
        }

        String p(String name) {
            String v = form.get(name);
            return v == null ? "" : v.trim();
        }

        String phone() {
            if (!p("phone").matches("1\\d{10}")) {
                throw new Refusal(400, "请输入正确的手机号码");
            }
            return p("phone");
        }

        String password() {
            String pwd = form.get("password") == null ? "" : form.get("password");
            if (pwd.length() < 8 || pwd.length() > 16) {
                throw new Refusal(401, "密码必须在8-16位之间");
            }
            return pwd;
        }

        int number(String name, int min, int max) {
            try {
                int v = Integer.parseInt(p(name));
                if (v >= min && v <= max) {
                    return v;
                }
            } catch (NumberFormatException ignored) {
            }
            throw new Refusal(400, "参数" + name + "有误，应为" + min + "到" + max + "之间的整数");
        }

        BigDecimal amount(String name) {
            try {
                return new BigDecimal(p(name));
            } catch (NumberFormatException e) {
                throw new Refusal(400, "参数" + name + "有误");
            }
        }

        /** The user of the request's token, or a refusal. */
        User user() {
            String phone = tokens.get(p("token"));
            if (phone == null) {
                throw new Refusal(401, "登录已失效，请重新登录");
            }
            return users.get(phone);
        }

        Card card(User user, String id) {
            for (Card c : cards) {
                if (c.id.equals(id) && c.owner.equals(user.phone)) {
                    return c;
                }
            }
            throw new Refusal(404, "油卡不存在");
        }

        JsonObject goods(String type) {
            for (JsonObject g : ApiServer.this.goods(type)) {
                if (g.get("id").getAsString().equals(p("goodsId"))) {
                    return g;
                }
            }
            throw new Refusal(404, "商品不存在");
        }

        /** One page of the list: currPage counts from 1; an empty currPage means the whole list. */
        List<JsonObject> page(List<JsonObject> all) {
            if (p("currPage").isEmpty()) {
                return all;
            }
            int size = data.get("pageSize").getAsInt();
            int from = (number("currPage", 1, Integer.MAX_VALUE / size) - 1) * size;
            return from >= all.size() ? Collections.<JsonObject>emptyList() : all.subList(from, Math.min(all.size(), from + size));
        }
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> form = parseForm(ex.getRequestURI().getRawQuery());
            form.putAll(parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null ? "127.0.0.1:" + getPort() : host) + "/";
            if (path.startsWith("/api/")) {
                api(ex, path.substring(5), form, base);
            } else if (path.startsWith("/page/")) {
                page(ex, path.substring(6), form, base);
            } else if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", png(path));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String name, Map<String, String> form, String base) throws IOException {
        Call call = calls.get(name);
        JsonObject out = new JsonObject();
        if (call == null) {
            out.addProperty("code", 404);
            out.addProperty("msg", "没有这个接口: " + name);
        } else {
            synchronized (this) {
                try {
                    JsonObject reply = call.answer(new Req(form));
                    out.addProperty("code", 200);
                    out.addProperty("msg", "成功");
                    for (Map.Entry<String, JsonElement> e : reply.entrySet()) {
                        out.add(e.getKey(), e.getValue());
                    }
                } catch (Refusal refusal) {
                    out.addProperty("code", refusal.code);
                    out.addProperty("msg", refusal.getMessage());
                }
            }
        }
        System.out.println("[api] " + name + " -> " + out.get("code") + " " + out.get("msg").getAsString());
        byte[] body = gson.toJson(out).replace("{base}", base).getBytes(StandardCharsets.UTF_8);
        send(ex, call == null ? 404 : 200, "application/json; charset=utf-8", body);
    }

    private void page(HttpExchange ex, String name, Map<String, String> query, String base) throws IOException {
        JsonObject found = null;
        String listKey = name.equals("notice") ? "notices" : name.equals("news") ? "news" : name.equals("activity") ? "activities" : null;
        if (listKey != null) {
            for (JsonElement e : data.getAsJsonArray(listKey)) {
                if (e.getAsJsonObject().get("id").getAsString().equals(query.get("id"))) {
                    found = e.getAsJsonObject();
                }
            }
        } else if (data.getAsJsonObject("pages").has(name)) {
            found = data.getAsJsonObject("pages").getAsJsonObject(name);
        }
        String title = found == null ? "页面不存在" : found.get("title").getAsString();
        String content = found == null ? "<p>没有这个页面。</p>" : found.get("content").getAsString();
        if (name.equals("invite") && query.get("code") != null) {
            content += "<p>邀请码：" + query.get("code").replaceAll("[^A-Za-z0-9]", "") + "</p>";
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + content + "</body></html>";
        send(ex, found == null ? 404 : 200, "text/html; charset=utf-8", html.replace("{base}", base).getBytes(StandardCharsets.UTF_8));
    }

    /** A small solid PNG whose colour follows from its name. */
    private static byte[] png(String name) throws IOException {
        int w = 64, h = 32, hash = name.hashCode();
        byte[] pixel = {(byte) (64 + (hash & 0x7f)), (byte) (64 + (hash >> 8 & 0x7f)), (byte) (64 + (hash >> 16 & 0x7f))};
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(pixel);
            }
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(zipped)) {
            z.write(raw.toByteArray());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", zipped.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(body);
        out.write(ByteBuffer.allocate(4).putInt(body.length).array());
        out.write(typeBytes);
        out.write(body);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static Map<String, String> parseForm(String text) throws IOException {
        Map<String, String> form = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
