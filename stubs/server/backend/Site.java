package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.Store.fail;
import static backend.Store.i;
import static backend.Store.list;
import static backend.Store.m;
import static backend.Store.ok;
import static backend.Store.okMsg;
import static backend.Store.page;
import static backend.Store.pick;
import static backend.Store.s;

/**
 * Backend stand-in (see BackendServer), content and places: splash, home feed, videos, cities,
 * regions and list filters, messages, version check, callback numbers, the join / partner /
 * national promoter applications with their gift pack, and the callback-dial server of the phone
 * screens.
 */
class Site {

    private final Store st;
    private final Mall mall;

    Site(Store st, Mall mall) {
        this.st = st;
        this.mall = mall;
    }

    void routes(Map<String, BackendServer.Handler> r) {
        r.put("index/firing", q -> ok("data", m("maxwidth", st.textList("splash_max"), "minwidth", st.textList("splash_min"))));
        r.put("index/index", this::index);
        r.put("index/get_url", q -> ok("url", st.text("urls", "other")));
        r.put("index/addvideovisit", q -> {
            Map<String, Object> v = st.find("videos", "id", q.p("id"));
            if (v == null) {
                return fail("视频不存在");
            }
            v.put("visit_number", String.valueOf(i(v, "visit_number") + 1));
            return ok();
        });
        r.put("index/search_city", q -> {
            List<Object> all = new ArrayList<>(), hot = new ArrayList<>();
            for (Map<String, Object> c : st.t("cities")) {
                all.add(pick(c, "id", "name", "initial"));
                if ("1".equals(s(c, "hot"))) {
                    hot.add(pick(c, "id", "name", "initial"));
                }
            }
            return ok("city", all, "hot_city", hot);
        });
        r.put("index/get_city", q -> {
            Map<String, Object> c = st.find("cities", "id", cityId(q.p("city")));
            return c == null ? fail("暂未开通该城市") : ok("city", pick(c, "id", "name"));
        });
        r.put("shop/get_region", q -> ok("lists", regions()));
        r.put("shop/screen", this::filter);
        r.put("index/messagelist", q -> st.withUser(q, u -> {
            List<Map<String, Object>> rows = st.where("messages", x -> s(x, "uid").equals(s(u, "uid")) || "0".equals(s(x, "uid")));
            rows.sort(Comparator.comparingInt((Map<String, Object> x) -> i(x, "id")).reversed());
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> x : page(rows, q.page("p"))) {
                x.put("read", "1");
                out.add(pick(x, "id", "title", "content", "create_time"));
            }
            return ok("data", out);
        }));
        r.put("index/myiconnumber", q -> st.withUser(q, u -> ok("data", m("number", st.where("messages",
                x -> s(x, "uid").equals(s(u, "uid")) && !"1".equals(s(x, "read"))).size()))));
        r.put("member/version", q -> ok("data", m("android_version", st.text("version", "android_version"),
                "android_url", st.text("version", "android_url"), "msg", st.text("version", "msg"),
                "force", "1".equals(st.text("version", "force")))));
        r.put("member/getcallbackmobile", q -> ok("data", st.textList("callback_mobiles")));
        r.put("agent/joinfont", q -> ok("data", st.text("fonts", "join")));
        r.put("agent/getadfont", q -> ok("data", st.text("fonts", "promoter")));
        r.put("agent/getadfont2", q -> ok("data", st.text("fonts", "partner")));
        r.put("agent/getstatus", q -> {
            Map<String, Object> u = st.user(q);
            return ok("status", u == null ? -1 : i(u, "agent_status"));
        });
        r.put("agent/getstatus_new", q -> st.withUser(q, u -> {
            Map<String, Object> a = agent(u, q.p("role"));
            return a == null ? ok() : fail("1".equals(s(a, "status")) ? "您已是合伙人" : "您的申请正在审核中");
        }));
        r.put("agent/agent_add", this::agentAdd);
        r.put("agent/personal_step1", this::promoterStep1);
        r.put("agent/personal_step2", this::promoterStep2);
        r.put("agent/getagentdetail", q -> st.withUser(q, u -> {
            Map<String, Object> a = agent(u, "3");
            if (a == null || !(a.get("gift") instanceof Map)) {
                return fail("暂无礼包信息");
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> gift = (Map<String, Object>) a.get("gift");
            return ok("gift", gift, "shipping", s(a, "shipping"), "shipping_code", s(a, "shipping_code"));
        }));
        r.put("novicegift/index", q -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> g : st.t("gifts")) {
                out.add(pick(g, "type", "gift_name", "gift_image", "price"));
            }
            return ok("data", out, "share_config", m("url", "{base}/h5/gift", "title", st.text("gift_share", "title"),
                    "describe", st.text("gift_share", "describe"), "image_url", "{base}/img/gift_share.png"));
        });
        r.put("novicegift/getadfont", q -> ok("data", m("banner", "{base}/img/gift_banner.png")));
        r.put("novicegift/detail", q -> {
            Map<String, Object> g = st.find("gifts", "type", q.p("type"));
            return g == null ? fail("礼包不存在") : ok("data", pick(g, "gift_content", "gift_name", "type", "price"));
        });
        r.put("#dial", this::dial);
    }

    // ---- home

    /** The home feed's nearby shops come a few at a time, more with each load-more. */
    private static final int HOME_SHOPS = 3;

    private Object index(BackendServer.Req q) {
        // city is the city's name as the app stores it (or an id), area an area or city id.
        String city = cityId(q.p("city")), area = q.p("area");
        List<Map<String, Object>> shops = st.where("shops", sh -> !"0".equals(s(sh, "status"))
                && (city.isEmpty() || city.equals(s(sh, "city_id")) || city.equals(s(sh, "area_id")))
                && (area.isEmpty() || area.equals(s(sh, "area_id")) || area.equals(s(sh, "city_id"))));
        Shops.sortShops(shops, "2", q.p("lat"), q.p("lng"));
        List<Object> near = new ArrayList<>();
        for (Map<String, Object> sh : page(shops, q.page("page"), HOME_SHOPS)) {
            near.add(Shops.shopBean(sh, q.p("lat"), q.p("lng")));
        }
        List<Object> cates = new ArrayList<>();
        for (Map<String, Object> c : st.t("shop_cates")) {
            cates.add(pick(c, "id", "name", "images_src2x"));
        }
        List<Object> modules = new ArrayList<>();
        for (Map<String, Object> md : st.t("home_modules")) {
            List<Object> products = new ArrayList<>();
            for (Map<String, Object> p : st.where("products", p -> s(p, "home_module_id").equals(s(md, "home_module_id")))) {
                Map<String, Object> d = pick(p, "product_id", "product_name", "product_image");
                d.put("price", Store.money(mall.unitPrice(p, null)));
                products.add(d);
            }
            modules.add(m("home_module_id", s(md, "home_module_id"), "banner", pick(md, "url", "title", "image"), "product", products));
        }
        List<Object> videos = new ArrayList<>();
        for (Map<String, Object> v : st.t("videos")) {
            videos.add(pick(v, "id", "title", "cover", "visit_number", "url"));
        }
        return ok("banner", st.textList("banners"), "notice", st.textList("notices"), "ad", st.textList("ads"),
                "base", st.textList("bases"), "shop", near, "categroy", cates, "video", videos, "module", modules,
                "seckill", mall.scenes());
    }

    /** The id of the city named (or numbered) name: "杭州" and "杭州市" both find 杭州市; else name itself. */
    private String cityId(String name) {
        for (Map<String, Object> c : st.t("cities")) {
            if (!name.isEmpty() && (s(c, "id").equals(name) || s(c, "name").startsWith(name) || name.startsWith(s(c, "name")))) {
                return s(c, "id");
            }
        }
        return name;
    }

    private List<Object> regions() {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : st.t("provinces")) {
            List<Object> cities = new ArrayList<>();
            for (Map<String, Object> c : st.where("cities", c -> s(c, "province_id").equals(s(p, "id")))) {
                List<Object> areas = new ArrayList<>();
                for (Map<String, Object> a : list(c, "districts")) {
                    areas.add(pick(a, "id", "name"));
                }
                cities.add(m("id", s(c, "id"), "name", s(c, "name"), "lv_3", areas));
            }
            out.add(m("id", s(p, "id"), "name", s(p, "name"), "lv_2", cities));
        }
        return out;
    }

    /** type "0" (or none) shop categories, "1" the districts of city id, "2" sort orders. */
    private Object filter(BackendServer.Req q) {
        List<Object> out = new ArrayList<>();
        String type = q.p("type");
        if ("1".equals(type)) {
            Map<String, Object> c = st.find("cities", "id", q.p("id"));
            if (c == null) {
                return fail("暂未开通该城市");
            }
            for (Map<String, Object> a : list(c, "districts")) {
                out.add(pick(a, "id", "name"));
            }
        } else {
            for (Map<String, Object> x : st.t("2".equals(type) ? "sorts" : "shop_cates")) {
                out.add(pick(x, "id", "name"));
            }
        }
        return ok("list", out);
    }

    // ---- join: marketing partner (role 0) and national promoter (role 3) applications

    private Map<String, Object> agent(Map<String, Object> u, String role) {
        for (Map<String, Object> a : st.t("agents")) {
            if (s(a, "uid").equals(s(u, "uid")) && s(a, "role").equals(role)) {
                return a;
            }
        }
        return null;
    }

    private Object agentAdd(BackendServer.Req q) throws Exception {
        return st.withUser(q, u -> {
            if (!q.has("realname") || !q.has("address")) {
                return fail("请填写姓名和地址");
            }
            if (!q.p("phone").matches("1\\d{10}")) {
                return fail("请输入正确的手机号");
            }
            if (agent(u, "0") != null) {
                return fail("您已提交过申请");
            }
            st.insert("agents", "id", "uid", s(u, "uid"), "role", "0", "realname", q.p("realname"), "phone", q.p("phone"),
                    "address", q.p("address"), "status", "0", "create_time", Store.now());
            return okMsg("申请已提交，请等待审核");
        });
    }

    private Object promoterStep1(BackendServer.Req q) throws Exception {
        return st.withUser(q, u -> {
            for (String k : new String[]{"realname", "province", "city", "area", "address", "idcard_z", "idcard_f",
                    "bank_name", "card_numbers", "account_holder"}) {
                if (!q.has(k)) {
                    return fail("请完善申请资料");
                }
            }
            if (!q.p("phone").matches("1\\d{10}")) {
                return fail("请输入正确的手机号");
            }
            Map<String, Object> a = agent(u, "3");
            if (a != null && "1".equals(s(a, "status"))) {
                return fail("您已是合伙人");
            }
            if (a == null) {
                a = st.insert("agents", "id", "uid", s(u, "uid"), "role", "3", "create_time", Store.now());
            }
            a.putAll(q.params);
            a.remove("sessionid");
            a.put("status", "0");
            u.put("agent_status", "0");
            return okMsg("资料已提交");
        });
    }

    /** Chooses the gift pack and its delivery; the answer is the order to pay (type 4), whose payment makes the partner. */
    private Object promoterStep2(BackendServer.Req q) throws Exception {
        return st.withUser(q, u -> {
            Map<String, Object> g = st.find("gifts", "type", q.p("type"));
            if (g == null) {
                return fail("请选择礼包");
            }
            if (!q.has("true_name") || !q.has("address") || !q.p("mob_phone").matches("1\\d{10}")) {
                return fail("请填写收货信息");
            }
            Map<String, Object> o = st.insert("orders", "id", "uid", s(u, "uid"), "type", "4", "shop_id", "",
                    "name", s(g, "gift_name"), "total_quantity", "1", "total_price", s(g, "price"), "total_amount", s(g, "price"),
                    "o_status", "0", "order_sn", Store.sn(), "mobile", s(u, "mobile"), "remark", q.p("remark"),
                    "create_time", Store.now());
            o.put("gift", m("gift", s(g, "gift_name"), "true_name", q.p("true_name"), "area_info",
                    areaName(q.p("pid"), q.p("cid"), q.p("aid")), "mob_phone", q.p("mob_phone"), "address", q.p("address")));
            return okMsg("订单已提交", "order_id", i(o, "id"));
        });
    }

    private String areaName(String pid, String cid, String aid) {
        StringBuilder sb = new StringBuilder(s(st.find("provinces", "id", pid), "name"));
        Map<String, Object> c = st.find("cities", "id", cid);
        sb.append(s(c, "name"));
        if (c != null) {
            for (Map<String, Object> a : list(c, "districts")) {
                if (s(a, "id").equals(aid)) {
                    sb.append(s(a, "name"));
                }
            }
        }
        return sb.toString();
    }

    // ---- callback-dial server: call log, one number's calls, and placing a callback

    private Object dial(BackendServer.Req q) {
        String action = q.p("action"), phone = q.p("phone"), called = q.p("called").replaceAll("[\\s-]", "");
        Map<String, Object> u = st.find("users", "mobile", phone);
        String salt = "SERVERCALL".equals(action) ? "CALL_SIGN_SECRET" : "YOUR_SIGN_SALT";
        if (!Store.md5(phone + salt).equals(q.p("code"))) {
            return m("code", "3", "msg", "签名错误", "data", new ArrayList<>());
        }
        if (u == null) {
            return m("code", "20", "msg", "该号码未开通回拨服务", "data", new ArrayList<>());
        }
        switch (action) {
            case "SERVERCALL":
                if (!called.matches("\\d{5,}")) {
                    return m("code", "4", "msg", "被叫号码不正确");
                }
                int minutes = i(u, "call_minutes");
                if (minutes <= 0) {
                    return m("code", "5", "msg", "通话余额不足，请充值");
                }
                u.put("call_minutes", String.valueOf(minutes - 1));
                st.insert("calls", "id", "uid", s(u, "uid"), "called", called, "create_time", Store.now());
                return m("code", "1", "msg", "呼叫成功");
            case "CALLLOG":
            case "calllog_detail":
                List<Map<String, Object>> rows = st.where("calls", c -> s(c, "uid").equals(s(u, "uid"))
                        && (!"calllog_detail".equals(action) || s(c, "called").equals(called)));
                rows.sort(Comparator.comparingInt((Map<String, Object> c) -> i(c, "id")).reversed());
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> c : page(rows, q.page("p"))) {
                    out.add(m("called", s(c, "called"), "name", s(c, "called"), "create_time", s(c, "create_time")));
                }
                return m("code", "0", "msg", "ok", "data", out);
            default:
                return m("code", "2", "msg", "未知操作");
        }
    }
}
