package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.Store.dec;
import static backend.Store.fail;
import static backend.Store.i;
import static backend.Store.m;
import static backend.Store.money;
import static backend.Store.ok;
import static backend.Store.okMsg;
import static backend.Store.page;
import static backend.Store.pick;
import static backend.Store.s;

/**
 * Backend stand-in (see BackendServer), money and vouchers: payments (balance with the pay
 * password; WeChat, Alipay and bank card stay unpaid), top-up, withdrawal, balance and points
 * records, bank cards, shared coupons, 399 agent coupons and their QR codes, and the distribution
 * (invite, juniors, commission) lists.
 */
class Wallet {

    interface Paid {
        void paid(String method);
    }

    private final Store st;
    /** Bank card payments waiting for their SMS code, by the data_str handed to the app. */
    private final Map<String, Map<String, Object>> bankPays = new HashMap<>();
    /** Card bindings waiting for their SMS code, by "sys". */
    private final Map<String, Map<String, Object>> bindings = new HashMap<>();

    Wallet(Store st) {
        this.st = st;
    }

    void routes(Map<String, BackendServer.Handler> r) {
        r.put("recharge/recharge", this::recharge);
        r.put("member/applywithdraw", this::withdraw);
        r.put("index/transaction", q -> st.withUser(q, u -> {
            String flow = "2".equals(q.p("type")) ? "in" : "3".equals(q.p("type")) ? "out" : "";
            return ok("list", records(u, "finance", flow, q.page("page")));
        }));
        r.put("index/my_score", q -> st.withUser(q, u -> ok("list", records(u, "score", "", q.page("page")))));
        r.put("index/change_score", q -> st.withUser(q, u -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : page(st.where("orders", o -> s(o, "uid").equals(s(u, "uid")) && "2".equals(s(o, "type"))),
                    q.page("page"))) {
                out.add(0, m("order_id", s(o, "id"), "memo", s(o, "name"), "create_time", s(o, "create_time"),
                        "transaction_time", s(o, "create_time"), "type", "out", "flow", "out", "amount", s(o, "points")));
            }
            return ok("list", out);
        }));
        r.put("bind/bind", this::bindCard);
        r.put("bind/confirmbind", this::confirmCard);
        r.put("bind/bindlist", q -> st.withUser(q, u -> {
            Map<String, Object> card = st.find("bank_cards", "uid", s(u, "uid"));
            Map<String, Object> info = card == null ? m("type", "0")
                    : pick(card, "card", "bank", "bankname", "sys", "uid", "phone", "name");
            if (card != null) {
                info.put("type", "2");
            }
            return ok("info", info, "list", new ArrayList<>());
        }));
        r.put("bind/out_bind", q -> st.withUser(q, u -> {
            Map<String, Object> card = st.find("bank_cards", "uid", s(u, "uid"));
            return card == null ? fail("未绑定银行卡") : st.t("bank_cards").remove(card) ? okMsg("解绑成功") : fail("解绑失败");
        }));
        r.put("order/pays", this::bankPay);
        r.put("sharecoupon/type", q -> ok("data", m("type", st.textList("coupon_types"), "cate", cates())));
        r.put("sharecoupon/index", this::shareCoupons);
        r.put("sharecoupon/number", q -> st.withUser(q, u -> ok("data", m("number", String.valueOf(unused(u).size())))));
        r.put("sharecoupon/iscoupon", q -> st.withUser(q, u -> ok("data", m("status", unused(u).isEmpty() ? 0 : 1))));
        r.put("sharecoupon/erweima", q -> st.withUser(q, u -> {
            Map<String, Object> c = st.owned("share_coupons", "id", q.p("id"), u);
            return c == null ? fail("优惠券不存在") : !"0".equals(s(c, "status")) ? fail("优惠券已使用")
                    : ok("url", qr("ShareCoupon:" + s(c, "id")));
        }));
        r.put("sharecoupon/usecoupon", this::useShareCoupon);
        r.put("agentcoupon/lists", this::agentCoupons);
        r.put("agentcoupon/agentsgift", q -> st.withUser(q, u -> ok("data", agentList(u, st.t("agent_coupons"), q.p("lat"), q.p("lng")))));
        r.put("agentcoupon/detail", this::agentCouponDetail);
        r.put("agentcoupon/usecoupon", this::useAgentCoupon);
        // info is both the invite link shown and the QR picture the app loads from it.
        r.put("index/qrcode", q -> st.withUser(q, u -> ok("info", qr(q.base + "/h5/invite?code=" + s(u, "mobile")),
                "share_url", "{base}/h5/invite?code=" + s(u, "mobile"))));
        r.put("index/junior", this::juniors);
        r.put("index/commision_list", q -> st.withUser(q, u -> {
            List<Object> out = new ArrayList<>();
            for (Object x : records(u, "brokerage", "", q.page("page"))) {
                out.add(x);
            }
            return ok("list", out);
        }));
        r.put("index/commision", q -> st.withUser(q, u -> ok("list", s(u, "brokerage"))));
    }

    // ---- payments

    /**
     * Pays amount for the user. "finance" takes it from the balance when the pay password is right
     * and the balance covers it, then runs paid. WeChat and Alipay answer the parameters their SDKs
     * need and the order stays unpaid; "bankcard" needs a bound card (code 2 otherwise) and goes on
     * with an SMS code through Order/pays.
     */
    Object pay(Map<String, Object> u, String method, String payPassword, BigDecimal amount, String memo, String orderId,
               Paid paid) {
        String token = Store.sn();
        switch (method) {
            case "finance":
                if (s(u, "pay_password").isEmpty()) {
                    return fail("请先设置交易密码");
                }
                if (!s(u, "pay_password").equalsIgnoreCase(payPassword)) {
                    return fail("交易密码错误");
                }
                BigDecimal balance = dec(s(u, "finance"));
                if (balance.compareTo(amount) < 0) {
                    return fail("余额不足");
                }
                u.put("finance", money(balance.subtract(amount)));
                st.record(u, "finance", "", "out", money(amount), memo, orderId);
                paid.paid(method);
                commission(u, amount, orderId);
                return okMsg("支付成功", "data_str", "");
            case "wechat":
                return ok("data_str", "appid=wx0000000000000000&partnerid=1000000000&prepayid=wx" + token
                        + "&noncestr=" + Store.md5(token).substring(0, 16) + "&timestamp=" + System.currentTimeMillis() / 1000
                        + "&sign=" + Store.md5(token + orderId).toUpperCase());
            case "alipay":
                return ok("data_str", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&out_trade_no="
                        + token + "&total_amount=" + money(amount) + "&subject=" + memo + "&sign=" + Store.md5(token));
            case "bankcard":
                Map<String, Object> card = st.find("bank_cards", "uid", s(u, "uid"));
                if (card == null) {
                    return fail(2, "请先绑定银行卡");
                }
                bankPays.put(token, m("uid", s(u, "uid"), "phone", s(card, "phone"), "amount", money(amount)));
                st.sendSms(s(card, "phone"));
                return okMsg("验证码已发送至银行预留手机", "data_str", token);
            default:
                return fail("请选择支付方式");
        }
    }

    /** A bank card debit is a payment stand-in: the SMS code is checked, the order stays unpaid. */
    private Object bankPay(BackendServer.Req q) {
        Map<String, Object> p = bankPays.get(q.p("uniquecode"));
        if (p == null) {
            return fail("支付信息已失效");
        }
        if (!st.smsOk(s(p, "phone"), q.p("code"))) {
            return fail("验证码错误");
        }
        bankPays.remove(q.p("uniquecode"));
        return fail("银行卡扣款未完成，请使用其他支付方式");
    }

    /** Money paid from the balance goes back to it. */
    void refund(Map<String, Object> u, String method, BigDecimal amount, String memo, String orderId) {
        if ("finance".equals(method)) {
            u.put("finance", money(dec(s(u, "finance")).add(amount)));
            st.record(u, "finance", "", "in", money(amount), memo, orderId);
        }
    }

    private Object recharge(BackendServer.Req q) throws Exception {
        return st.withUser(q, u -> {
            BigDecimal amount = dec(q.p("amount"));
            if (amount.signum() <= 0) {
                return fail("请输入充值金额");
            }
            if (!"wechat".equals(q.p("payment_type")) && !"alipay".equals(q.p("payment_type"))) {
                return fail("请选择支付方式");
            }
            return pay(u, q.p("payment_type"), "", amount, "余额充值", "", method -> {
            });
        });
    }

    private Object withdraw(BackendServer.Req q) throws Exception {
        return st.withUser(q, u -> {
            BigDecimal amount = dec(q.p("amount"));
            if (amount.signum() <= 0) {
                return fail("请输入提现金额");
            }
            if (!q.has("account") || !q.has("name")) {
                return fail("请填写收款账户和姓名");
            }
            if ("2".equals(q.p("type")) && !q.has("bankname")) {
                return fail("请填写开户银行");
            }
            if (s(u, "pay_password").isEmpty()) {
                return fail("请先设置交易密码");
            }
            if (!s(u, "pay_password").equalsIgnoreCase(q.p("pay_password"))) {
                return fail("交易密码错误");
            }
            BigDecimal balance = dec(s(u, "finance"));
            if (balance.compareTo(amount) < 0) {
                return fail("余额不足");
            }
            u.put("finance", money(balance.subtract(amount)));
            Map<String, Object> w = st.insert("withdraws", "id", "uid", s(u, "uid"), "type", q.p("type"),
                    "amount", money(amount), "account", q.p("account"), "bankname", q.p("bankname"), "name", q.p("name"),
                    "status", "0", "create_time", Store.now());
            st.record(u, "finance", "", "out", money(amount), "提现申请", s(w, "id"));
            return okMsg("提现申请已提交", "list", new ArrayList<>());
        });
    }

    private List<Object> records(Map<String, Object> u, String kind, String flow, int page) {
        List<Map<String, Object>> rows = st.where("records", x -> s(x, "uid").equals(s(u, "uid")) && kind.equals(s(x, "kind"))
                && (flow.isEmpty() || flow.equals(s(x, "flow"))));
        rows.sort(Comparator.comparingInt((Map<String, Object> x) -> i(x, "id")).reversed());
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> x : page(rows, page)) {
            Map<String, Object> d = pick(x, "order_id", "memo", "create_time", "transaction_time", "flow", "amount");
            // Points rows carry the sign in "type"; balance rows leave it empty and use "flow".
            d.put("type", "finance".equals(kind) ? "" : s(x, "flow"));
            out.add(d);
        }
        return out;
    }

    // ---- bank cards

    private Object bindCard(BackendServer.Req q) throws Exception {
        return st.withUser(q, u -> {
            String card = q.p("number").replace(" ", "");
            if (!card.matches("\\d{16,19}")) {
                return fail("请输入正确的银行卡号");
            }
            if (!q.has("name")) {
                return fail("请输入持卡人姓名");
            }
            if (!q.p("idNumber").matches("\\d{17}[\\dXx]")) {
                return fail("请输入正确的身份证号");
            }
            if (!q.p("phoneNumber").matches("1\\d{10}")) {
                return fail("请输入银行预留手机号");
            }
            String bankname = "银联卡", bank = "UNIONPAY";
            for (Object b : st.textList("bank_bins")) {
                Map<?, ?> bin = (Map<?, ?>) b;
                if (card.startsWith(String.valueOf(bin.get("prefix")))) {
                    bankname = String.valueOf(bin.get("bankname"));
                    bank = String.valueOf(bin.get("bank"));
                }
            }
            String sys = Store.sn();
            Map<String, Object> info = m("card", card, "bank", bank, "bankname", bankname, "sys", sys, "uid", s(u, "uid"),
                    "phone", q.p("phoneNumber"), "name", q.p("name"), "type", "1");
            bindings.put(sys, info);
            st.sendSms(q.p("phoneNumber"));
            return okMsg("验证码已发送至银行预留手机", "info", info, "list", new ArrayList<>());
        });
    }

    private Object confirmCard(BackendServer.Req q) throws Exception {
        return st.withUser(q, u -> {
            Map<String, Object> info = bindings.get(q.p("sys"));
            if (info == null || !s(info, "uid").equals(s(u, "uid"))) {
                return fail("绑卡信息已失效");
            }
            if (!st.smsOk(s(info, "phone"), q.p("code"))) {
                return fail("验证码错误");
            }
            bindings.remove(q.p("sys"));
            st.t("bank_cards").removeIf(c -> s(c, "uid").equals(s(u, "uid")));
            Map<String, Object> card = pick(info, "card", "bank", "bankname", "sys", "uid", "phone", "name");
            st.t("bank_cards").add(card);
            return okMsg("绑定成功", "info", card, "list", new ArrayList<>());
        });
    }

    // ---- shared coupons (type 1: shown as a QR code at the shop, type 2: money off when paying at a shop)

    private List<Object> cates() {
        List<Object> out = new ArrayList<>();
        out.add(m("id", "0", "name", "全部分类"));
        for (Map<String, Object> c : st.t("shop_cates")) {
            out.add(pick(c, "id", "name"));
        }
        return out;
    }

    List<Map<String, Object>> unused(Map<String, Object> u) {
        return st.where("share_coupons", c -> s(c, "uid").equals(s(u, "uid")) && "0".equals(s(c, "status"))
                && s(c, "expire_time").compareTo(Store.now().substring(0, 10)) >= 0);
    }

    private Object shareCoupons(BackendServer.Req q) throws Exception {
        return st.withUser(q, u -> {
            String type = q.p("type"), cate = q.p("cate");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : unused(u)) {
                if (("0".equals(type) || type.isEmpty() || type.equals(s(c, "type")))
                        && ("0".equals(cate) || cate.isEmpty() || cate.equals(s(c, "cate")))) {
                    rows.add(c);
                }
            }
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : page(rows, q.page("page"))) {
                Map<String, Object> d = pick(c, "shop_id", "cate", "start_time", "expire_time", "holidays_name", "name",
                        "coupon_sn", "amount", "show_name", "norm", "platform");
                d.put("id", i(c, "id"));
                d.put("type", i(c, "type"));
                Map<String, Object> k = st.find("shop_cates", "id", s(c, "cate"));
                d.put("cate_name", k == null ? "通用" : s(k, "name"));
                out.add(d);
            }
            return ok("data", out);
        });
    }

    /** Scanned by a merchant: the coupon must be unused and usable at one of the merchant's shops. */
    private Object useShareCoupon(BackendServer.Req q) throws Exception {
        return st.withUser(q, merchant -> {
            Map<String, Object> c = st.find("share_coupons", "id", q.p("id"));
            if (c == null) {
                return fail("优惠券不存在");
            }
            if (!"0".equals(s(c, "status"))) {
                return okMsg("该优惠券已使用");
            }
            if (s(c, "expire_time").compareTo(Store.now().substring(0, 10)) < 0) {
                return okMsg("该优惠券已过期");
            }
            if (!mayRedeem(merchant, s(c, "shop_id"))) {
                return okMsg("您不是该优惠券的核销商家");
            }
            c.put("status", "1");
            c.put("use_time", Store.now());
            return okMsg("核销成功：" + s(c, "name"));
        });
    }

    private boolean mayRedeem(Map<String, Object> merchant, String shopId) {
        return !st.where("shops", sh -> s(sh, "owner_uid").equals(s(merchant, "uid"))
                && ("0".equals(shopId) || s(sh, "id").equals(shopId))).isEmpty();
    }

    /** The voucher a payment at a shop may use: unused, type 2, for this shop or any shop, within its threshold. */
    Map<String, Object> shareCouponFor(Map<String, Object> u, String id, String shopId, BigDecimal total) {
        Map<String, Object> c = st.owned("share_coupons", "id", id, u);
        if (c == null || !unused(u).contains(c) || !"2".equals(s(c, "type"))
                || !("0".equals(s(c, "shop_id")) || s(c, "shop_id").equals(shopId)) || dec(s(c, "norm")).compareTo(total) > 0) {
            return null;
        }
        return c;
    }

    // ---- 399 agent coupons (a catalogue; each partner may use each coupon once)

    private boolean partner(Map<String, Object> u) {
        return "1".equals(s(u, "agent_status"));
    }

    boolean agentUsed(Map<String, Object> u, String couponId) {
        return !st.where("agent_coupon_uses", x -> s(x, "uid").equals(s(u, "uid")) && s(x, "coupon_id").equals(couponId)).isEmpty();
    }

    void agentUse(Map<String, Object> u, String couponId) {
        st.insert("agent_coupon_uses", "id", "uid", s(u, "uid"), "coupon_id", couponId, "create_time", Store.now());
    }

    private List<Object> agentList(Map<String, Object> u, List<Map<String, Object>> rows, String lat, String lng) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : rows) {
            if (agentUsed(u, s(c, "id"))) {
                continue;
            }
            Map<String, Object> shop = st.find("shops", "id", s(c, "shop_id"));
            Map<String, Object> d = pick(c, "id", "type", "show_name", "image_url", "expire_time", "amount", "remark", "shop_id");
            d.put("address", s(shop, "address"));
            d.put("juli", Store.distance(lat, lng, shop));
            out.add(d);
        }
        return out;
    }

    /** market is an area id, by a sort id ("2" nearest first), keyword part of the name. */
    private Object agentCoupons(BackendServer.Req q) throws Exception {
        return st.withUser(q, u -> {
            String market = q.p("market"), kw = q.p("keyword");
            List<Map<String, Object>> rows = st.where("agent_coupons", c -> {
                Map<String, Object> shop = st.find("shops", "id", s(c, "shop_id"));
                return (market.isEmpty() || market.equals(s(shop, "area_id")) || market.equals(s(shop, "city_id")))
                        && (kw.isEmpty() || s(c, "show_name").contains(kw) || s(shop, "name").contains(kw));
            });
            if ("2".equals(q.p("by"))) {
                rows.sort(Comparator.comparingDouble(c -> km(q.p("lat"), q.p("lng"), st.find("shops", "id", s(c, "shop_id")))));
            }
            return ok("data", agentList(u, page(rows, q.page("page")), q.p("lat"), q.p("lng")));
        });
    }

    private static double km(String lat, String lng, Map<String, Object> shop) {
        String d = Store.distance(lat, lng, shop);
        return d.isEmpty() ? Double.MAX_VALUE : Double.parseDouble(d.replace("km", ""));
    }

    /** Serves both AgentCouponDetailBean (content) and CouponBeanzzz (dates, QR url). */
    private Object agentCouponDetail(BackendServer.Req q) throws Exception {
        return st.withUser(q, u -> {
            Map<String, Object> c = st.find("agent_coupons", "id", q.p("id"));
            if (c == null) {
                return fail("优惠券不存在");
            }
            Map<String, Object> d = pick(c, "content", "start_time", "expire_time", "is_holidays");
            d.put("url", partner(u) && !agentUsed(u, s(c, "id")) ? qr("AgentsCoupon:" + s(c, "id") + "-" + s(u, "uid")) : "");
            return ok("data", d);
        });
    }

    /** Scanned by a merchant; the scanned id is "couponId-uid". */
    private Object useAgentCoupon(BackendServer.Req q) throws Exception {
        return st.withUser(q, merchant -> {
            String[] ids = q.p("id").split("-");
            Map<String, Object> c = st.find("agent_coupons", "id", ids[0]);
            Map<String, Object> owner = ids.length > 1 ? st.find("users", "uid", ids[1]) : null;
            if (c == null || owner == null) {
                return okMsg("优惠券不存在");
            }
            if (!partner(owner)) {
                return okMsg("该用户还不是399合伙人");
            }
            if (agentUsed(owner, s(c, "id"))) {
                return okMsg("该优惠券已使用");
            }
            if (!mayRedeem(merchant, s(c, "shop_id"))) {
                return okMsg("您不是该优惠券的核销商家");
            }
            agentUse(owner, s(c, "id"));
            return okMsg("核销成功：" + s(c, "show_name"));
        });
    }

    static String qr(String text) {
        try {
            return "{base}/qr/" + URLEncoder.encode(text, "UTF-8") + ".png";
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- distribution

    /**
     * A member's payment earns their inviter 5% and the inviter's inviter 3% as brokerage, the
     * rates of the seed's rows (8.40 of a 168.00 order, 3.00 of a 100.00 one).
     */
    private void commission(Map<String, Object> payer, BigDecimal amount, String orderId) {
        String[] rates = {"0.05", "0.03"};
        String[] memos = {"一级会员消费佣金", "二级会员消费佣金"};
        Map<String, Object> who = payer;
        for (int level = 0; level < 2 && (who = st.find("users", "uid", s(who, "parent"))) != null; level++) {
            BigDecimal c = amount.multiply(new BigDecimal(rates[level])).setScale(2, RoundingMode.DOWN);
            if (c.signum() > 0) {
                who.put("brokerage", money(dec(s(who, "brokerage")).add(c)));
                st.record(who, "brokerage", "", "in", money(c), memos[level], orderId);
            }
        }
    }

    /** type "1": members this user invited, "2": the ones they invited in turn. */
    private Object juniors(BackendServer.Req q) throws Exception {
        return st.withUser(q, u -> {
            List<Map<String, Object>> first = st.where("users", x -> s(x, "parent").equals(s(u, "uid")));
            List<Map<String, Object>> rows = first;
            if ("2".equals(q.p("type"))) {
                rows = st.where("users", x -> first.stream().anyMatch(f -> s(f, "uid").equals(s(x, "parent"))));
            }
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> x : page(rows, q.page("page"))) {
                Map<String, Object> d = pick(x, "uid", "nickname", "avatar", "create_time");
                d.put("mobile", s(x, "mobile").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                out.add(d);
            }
            return ok("list", out);
        });
    }

    static byte[] qrPng(String text) throws Exception {
        com.google.zxing.common.BitMatrix bm = new com.google.zxing.qrcode.QRCodeWriter()
                .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
        return BackendServer.png(bm.getWidth(), bm.getHeight(), (x, y) -> bm.get(x, y) ? 0 : 0xffffff);
    }
}
