// Part of the backend stand-in (see BackendServer): the routes of this area of the app.
// Orders (state "orders") and sign-ups (state "applications", joined with "activities"), the
// services for sale ("service_select") bought with a contract number ("contracts"), and the
// customer-service questions ("customer_service"). Payment is a billing stand-in: its pages
// always answer "unpaid", and only markPaid, called by a test, turns an order paid.
package com.lormetra.smallart.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.lormetra.smallart.server.BackendServer.fail;
import static com.lormetra.smallart.server.BackendServer.needUser;
import static com.lormetra.smallart.server.BackendServer.ok;
import static com.lormetra.smallart.server.BackendServer.page;
import static com.lormetra.smallart.server.BackendServer.reversed;
import static com.lormetra.smallart.server.BackendServer.reviewed;
import static com.lormetra.smallart.server.BackendServer.str;
import static com.lormetra.smallart.server.BackendServer.uid;

public final class OrderRoutes {

    static final String PAYING = "Paying";
    static final String SUCCESS = "Success";
    static final String CANCEL = "Cancel";
    /** How long a new order can be paid. */
    static final long PAY_WINDOW = 24L * 3600 * 1000;

    private OrderRoutes() {
    }

    static void add(BackendServer s) {
        s.routes.put("orderList", c -> reviewed(c, () -> page(c, beans(s, orders(s, c.user), c.str("order_state")))));
        s.routes.put("signList", c -> needUser(c, () -> page(c, beans(s, signUps(s, c.user), c.str("order_state")))));
        s.routes.put("orderDetails", c -> needUser(c, () -> {
            JsonObject o = find(s, c.user, c.str("order_number"));
            return o == null ? fail("订单不存在") : ok("成功", bean(s, o));
        }));
        s.routes.put("refund", c -> needUser(c, () -> {
            JsonObject o = find(s, c.user, c.str("order_number"));
            if (o == null) {
                return fail("订单不存在");
            }
            JsonObject b = bean(s, o);
            String state = str(b, "order_state");
            if (!PAYING.equals(state) && !SUCCESS.equals(state)) {
                return fail("该订单不能取消");
            }
            if (expired(b)) {
                return fail("该订单已失效");
            }
            o.addProperty("order_state", CANCEL);
            return ok(PAYING.equals(state) ? "取消成功" : "取消成功，请联系客服退款", null);
        }));

        // ---- buying a service: the list, the contract number, the order, the payment
        s.routes.put("loadServiceSelect", c -> reviewed(c, () -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject service : s.list("service_select")) {
                JsonObject row = service.deepCopy();
                row.addProperty("if_apply", bought(s, c.user, service.get("service_manage_id").getAsInt()));
                out.add(row);
            }
            return page(c, out);
        }));
        s.routes.put("checkOut", c -> reviewed(c, () -> {
            String error = contractError(s, c.user, c.str("contract_no"));
            return error != null ? fail(error) : ok("合同编号正确", null);
        }));
        s.routes.put("createOrder", c -> reviewed(c, () -> {
            String no = c.str("contract_no");
            String error = contractError(s, c.user, no);
            if (error != null) {
                return fail(error);
            }
            JsonObject service = service(s, c.num("relevance_id", -1));
            if (service == null) {
                return fail("服务不存在");
            }
            if (bought(s, c.user, service.get("service_manage_id").getAsInt())) {
                return fail("该服务您已选择购买，请勿重复购买");
            }
            JsonObject o = new JsonObject();
            o.addProperty("order_number", no);
            o.addProperty("user_id", uid(c.user));
            o.addProperty("order_type", c.str("order_type"));
            o.add("relevance_id", service.get("service_manage_id"));
            o.add("order_name", service.get("service_title"));
            o.add("order_content", service.get("service_introduce"));
            o.add("order_cover_url", service.get("service_cover_url"));
            o.add("order_amount", service.get("service_price"));
            o.addProperty("order_state", PAYING);
            o.addProperty("refund_state", true);
            long now = System.currentTimeMillis();
            o.addProperty("end_time", time(now + PAY_WINDOW));
            o.addProperty("add_time", time(now));
            o.addProperty("pay_type", c.str("pay_type"));
            s.arr("orders").add(o);
            return ok("下单成功", new JsonPrimitive(no));
        }));
        s.routes.put("wxPay", c -> {
            JsonObject user = c.user != null ? c.user : userOfToken(s, c.str("token"));
            if (user == null) {
                return BackendServer.env("1001", "登录已失效，请重新登录", null);
            }
            JsonObject o = find(s, user, c.str("order_number"));
            if (o == null) {
                return fail("订单不存在");
            }
            return PAYING.equals(str(bean(s, o), "order_state"))
                    ? ok("成功", new JsonPrimitive("{host}/user/order/wxPayPage?order_number=" + str(o, "order_number")))
                    : fail("该订单无需支付");
        });

        // ---- customer service
        s.routes.put("loadService", c -> page(c, s.list("customer_service")));
    }

    /**
     * The pay pages (HTML, under /user/order/): the order's name, amount and state. The stand-in
     * takes no money, so a page never changes the order: it stays unpaid until markPaid.
     */
    static String payPage(BackendServer s, String name, java.util.Map<String, String> query) {
        if (!name.equals("aliPay") && !name.equals("wxPayPage")) {
            return null;
        }
        JsonObject user = userOfToken(s, query.get("token"));
        JsonObject o = null;
        for (JsonObject each : all(s)) {
            if (str(each, "order_number").equals(query.get("order_number"))
                    && (user == null || uid(each) == uid(user))) {
                o = each;
            }
        }
        String title = name.equals("aliPay") ? "支付宝支付" : "微信支付";
        if (o == null) {
            return "<h1>" + title + "</h1><p>订单不存在</p>";
        }
        JsonObject b = bean(s, o);
        return "<h1>" + title + "</h1><p>订单编号：" + str(b, "order_number") + "</p><p>" + str(b, "order_name")
                + "</p><p>金额：" + str(b, "order_amount") + "</p><p>" + (SUCCESS.equals(str(b, "order_state"))
                ? "已支付" : "未支付（测试环境不收款）") + "</p>";
    }

    /** What the billing side would report after a real payment: the order is paid. Tests only. */
    public static boolean markPaid(BackendServer s, String orderNumber) {
        synchronized (s) {
            for (JsonObject o : all(s)) {
                if (str(o, "order_number").equals(orderNumber)) {
                    o.addProperty("order_state", SUCCESS);
                    return true;
                }
            }
            return false;
        }
    }

    /** The institution's orders, newest first. */
    static List<JsonObject> orders(BackendServer s, JsonObject user) {
        return reversed(s.filter("orders", o -> uid(o) == uid(user)));
    }

    /** The user's sign-ups, newest first. */
    static List<JsonObject> signUps(BackendServer s, JsonObject user) {
        return reversed(s.filter("applications", a -> uid(a) == uid(user)));
    }

    static List<JsonObject> all(BackendServer s) {
        List<JsonObject> out = new ArrayList<>(s.list("orders"));
        out.addAll(s.list("applications"));
        return out;
    }

    /** The user's order or sign-up with this number, or null. */
    static JsonObject find(BackendServer s, JsonObject user, String number) {
        for (JsonObject o : all(s)) {
            if (uid(o) == uid(user) && str(o, "order_number").equals(number)) {
                return o;
            }
        }
        return null;
    }

    static List<JsonObject> beans(BackendServer s, List<JsonObject> list, String state) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            JsonObject b = bean(s, o);
            if (state == null || state.isEmpty() || state.equals(str(b, "order_state"))) {
                out.add(b);
            }
        }
        return out;
    }

    /**
     * An order as OrderBean reads it. A sign-up takes what it lacks from its activity: name,
     * cover, fee and deadline; a sign-up with a fee waits for payment, a free one is done.
     */
    static JsonObject bean(BackendServer s, JsonObject o) {
        JsonObject b = BackendServer.pick(o, "order_number", "order_name", "order_content", "order_cover_url",
                "order_amount", "order_state", "refund_state", "end_time");
        if (o.has("banner_id")) {
            JsonObject a = null;
            for (JsonObject each : s.list("activities")) {
                if (each.get("banner_id").equals(o.get("banner_id"))) {
                    a = each;
                }
            }
            if (a != null) {
                putIfAbsent(b, "order_name", a.get("banner_title"));
                putIfAbsent(b, "order_content", a.get("banner_title"));
                putIfAbsent(b, "order_cover_url", a.get("banner_url"));
                putIfAbsent(b, "order_amount", a.get("banner_price"));
                putIfAbsent(b, "end_time", a.get("end_time"));
            }
            if (!b.has("order_number")) {
                b.addProperty("order_number", "BM" + o.get("banner_id").getAsString() + "-" + uid(o));
            }
            if (!b.has("order_state")) {
                b.addProperty("order_state", b.has("order_amount") && b.get("order_amount").getAsDouble() > 0 ? PAYING : SUCCESS);
            }
            putIfAbsent(b, "refund_state", new JsonPrimitive(true));
        }
        return b;
    }

    static void putIfAbsent(JsonObject o, String key, com.google.gson.JsonElement value) {
        if (!o.has(key) && value != null) {
            o.add(key, value.deepCopy());
        }
    }

    static boolean expired(JsonObject bean) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str(bean, "end_time")).getTime() < System.currentTimeMillis();
        } catch (java.text.ParseException e) {
            return false;
        }
    }

    static JsonObject service(BackendServer s, int id) {
        for (JsonObject service : s.list("service_select")) {
            if (service.get("service_manage_id").getAsInt() == id) {
                return service;
            }
        }
        return null;
    }

    /** The user has an order of this service that is waiting for payment or paid. */
    static boolean bought(BackendServer s, JsonObject user, int serviceId) {
        return !s.filter("orders", o -> uid(o) == uid(user) && o.has("relevance_id")
                && o.get("relevance_id").getAsInt() == serviceId
                && (PAYING.equals(str(o, "order_state")) || SUCCESS.equals(str(o, "order_state")))).isEmpty();
    }

    /** Why this contract number cannot be used by this user, or null when it can. */
    static String contractError(BackendServer s, JsonObject user, String no) {
        if (no == null || no.isEmpty()) {
            return "请输入合同编号";
        }
        if (s.filter("contracts", k -> str(k, "contract_no").equals(no) && uid(k) == uid(user)).isEmpty()) {
            return "合同编号不存在，请核对后重新输入";
        }
        if (!s.filter("orders", o -> str(o, "order_number").equals(no)).isEmpty()) {
            return "该合同编号已下单";
        }
        return null;
    }

    static JsonObject userOfToken(BackendServer s, String token) {
        Integer id = token == null ? null : s.sessions.get(token);
        return id == null ? null : s.userById(id);
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
