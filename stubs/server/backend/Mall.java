/*
 * Handlers for the mall's routes, put into the server's table by routes(), read and change the
 * shared Store's rows and answer with Store's ok and fail replies. Prices come from unitPrice,
 * which gives the flash-sale price only while the product's daily scene is on sale (sceneTimes
 * status 2), so list, cart and order prices follow the clock. Orders carry status codes 100 to 500
 * and 900, which STATUS_TEXT pairs with their texts. create takes stock and removes the cart lines
 * used, pay goes through Wallet and raises sell counts, cancel puts the stock back, and receipt
 * and comment move the order on. A return on a paid but unshipped order (200) is refunded through
 * Wallet at once, while one on status 300 stays in progress. Most handlers run inside st.withUser
 * and check each row's uid against the user it gives.
 */
package backend;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Store.dec;
import static backend.Store.fail;
import static backend.Store.i;
import static backend.Store.list;
import static backend.Store.m;
import static backend.Store.money;
import static backend.Store.ok;
import static backend.Store.okMsg;
import static backend.Store.page;
import static backend.Store.pick;
import static backend.Store.s;

/**
 * Backend stand-in (see BackendServer), the mall: categories, products, search, flash sales,
 * favourites, cart, mall orders (create, pay, cancel, receive, comment, logistics), after-sale
 * returns and the welfare zone.
 */
class Mall {

    private static final String[] STATUS_TEXT = {"100", "待付款", "请尽快完成支付", "200", "待发货", "商家正在备货",
            "300", "待收货", "商品已发出，请注意查收", "400", "待评价", "交易成功，快去评价吧", "500", "已完成", "交易完成",
            "900", "已取消", "订单已取消"};

    private final Store st;
    private final Wallet wallet;

    Mall(Store st, Wallet wallet) {
        this.st = st;
        this.wallet = wallet;
    }

    void routes(Map<String, BackendServer.Handler> r) {
        r.put("productcategory/index", q -> ok("data", categories()));
        r.put("product/hotkeyword", q -> ok("data", st.textList("hotkeywords")));
        r.put("product/lists", this::productList);
        r.put("product/detail", this::detail);
        r.put("product/commentlist", this::comments);
        r.put("product/collect_list", q -> collects(q, "mall"));
        r.put("shopproduct/collect_list", q -> collects(q, "shop"));
        r.put("product/update_collect", this::updateCollect);
        r.put("product/delete_collect", q -> st.withUser(q, u -> {
            Map<String, Object> c = st.find("product_collects", "product_collect_id", q.p("product_collect_id"));
            return c == null || !s(c, "uid").equals(s(u, "uid")) ? fail("收藏不存在")
                    : st.t("product_collects").remove(c) ? okMsg("已取消收藏") : fail("操作失败");
        }));
        r.put("product/shareconfig", this::shareConfig);
        r.put("product/passworddecode", this::passwordDecode);
        r.put("product/cart_list", q -> st.withUser(q, u -> ok("data", m("product", cart(u)))));
        r.put("product/cart_numebr", q -> st.withUser(q, u -> ok("data", m("number",
                String.valueOf(st.where("cart", c -> s(c, "uid").equals(s(u, "uid"))).stream().mapToInt(c -> i(c, "number")).sum())))));
        r.put("product/update_cart", this::updateCart);
        r.put("product/cart_delete", q -> st.withUser(q, u -> {
            Map<String, Object> c = st.find("cart", "product_cart_id", q.p("product_cart_id"));
            return c == null || !s(c, "uid").equals(s(u, "uid")) ? fail("购物车商品不存在")
                    : st.t("cart").remove(c) ? okMsg("删除成功") : fail("删除失败");
        }));
        r.put("product_order/page", q -> st.withUser(q, u -> {
            Object lines = lines(q, u);
            @SuppressWarnings("unchecked")
            Object reply = lines instanceof List ? ok("data", totals((List<Map<String, Object>>) lines)) : lines;
            return reply;
        }));
        r.put("product_order/create", this::create);
        r.put("product_order/lists", this::orderList);
        r.put("product_order/cancel", q -> st.withUser(q, u -> cancel(order(u, q.p("product_order_id")))));
        r.put("product_order/receivegoods", q -> st.withUser(q, u -> {
            Map<String, Object> o = order(u, q.p("product_order_id"));
            if (o == null || !"300".equals(s(o, "status"))) {
                return fail("订单当前不能确认收货");
            }
            o.put("status", "400");
            return okMsg("已确认收货");
        }));
        r.put("product_order/getlogisticsinfo", this::logistics);
        r.put("productorder/pay", this::pay);
        r.put("productorder/comment", this::comment);
        r.put("productreturn/getselectoption", q -> ok("return_type", st.textList("return_types"),
                "return_reason", st.textList("return_reasons")));
        r.put("productreturn/apply", this::applyReturn);
        r.put("productreturn/lists", this::returnList);
        r.put("productreturn/detail", this::returnDetail);
        r.put("productseckill/lists", this::seckill);
        r.put("welfare/lists", q -> ok("data", page(welfare(), q.page("page"))));
        r.put("welfare/pickedupshop", this::pickupShops);
    }

    // ---- catalogue

    private List<Object> categories() {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : st.where("product_categories", c -> "0".equals(s(c, "parent_id")))) {
            List<Object> child = new ArrayList<>();
            for (Map<String, Object> k : st.where("product_categories", k -> s(k, "parent_id").equals(s(c, "product_category_id")))) {
                child.add(pick(k, "product_category_id", "name", "image"));
            }
            Map<String, Object> d = pick(c, "product_category_id", "name", "image");
            d.put("checked", false);
            d.put("child", child);
            out.add(d);
        }
        return out;
    }

    Map<String, Object> product(String id) {
        return st.find("products", "product_id", id);
    }

    /** product/lists serves both the mall list (getGoodsList) and a shop's products (lists). */
    private Object productList(BackendServer.Req q) {
        boolean shop = q.has("shop_id");
        String cat = q.p("product_category_id"), kw = q.p("keyword"), module = q.p("home_module_id");
        List<Map<String, Object>> rows = st.where(shop ? "shop_products" : "products", p ->
                (!shop || s(p, "shop_id").equals(q.p("shop_id")))
                        && (cat.isEmpty() || inCategory(p, cat))
                        && (kw.isEmpty() || s(p, "product_name").contains(kw))
                        && (module.isEmpty() || s(p, "home_module_id").equals(module)));
        if ("2".equals(q.p("sort"))) {
            rows.sort(Comparator.comparingInt((Map<String, Object> p) -> i(p, "sell_number")).reversed());
        } else if ("3".equals(q.p("sort"))) {
            Comparator<Map<String, Object>> c = Comparator.comparing(p -> dec(s(p, "price")));
            rows.sort("2".equals(q.p("sort_type")) ? c.reversed() : c);
        }
        if (q.has("page")) {
            rows = page(rows, q.page("page"));
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : rows) {
            Map<String, Object> d = pick(p, "product_id", "product_name", "product_image", "price", "marker_price",
                    "stock_number", "sell_number");
            d.put("price", money(unitPrice(p, null)));
            out.add(d);
        }
        return ok("data", out);
    }

    private boolean inCategory(Map<String, Object> p, String cat) {
        String c = s(p, "product_category_id");
        Map<String, Object> k = st.find("product_categories", "product_category_id", c);
        return c.equals(cat) || k != null && s(k, "parent_id").equals(cat);
    }

    private Object detail(BackendServer.Req q) {
        Map<String, Object> p = product(q.p("product_id"));
        if (p == null) {
            return fail("商品不存在");
        }
        Map<String, Object> u = st.user(q);
        Map<String, Object> d = pick(p, "product_id", "product_name", "product_image", "content", "stock_number",
                "marker_price", "sell_number", "shipping_fee", "area_info", "images");
        d.put("price", money(unitPrice(p, null)));
        List<Object> options = new ArrayList<>();
        for (Map<String, Object> o : list(p, "options")) {
            Map<String, Object> x = pick(o, "product_sku_id", "stock_number");
            x.put("price", money(unitPrice(p, o)));
            x.put("sku_option", o.get("sku"));
            options.add(x);
        }
        // A product without options is sold as one default SKU: no id, no attributes.
        if (options.isEmpty()) {
            options.add(m("product_sku_id", "", "stock_number", s(p, "stock_number"),
                    "price", money(unitPrice(p, null)), "sku_option", new ArrayList<>()));
        }
        d.put("product_option", options);
        d.put("is_collect", u != null && collect(u, s(p, "product_id")) != null ? 1 : 0);
        Map<String, Object> scene = sceneOf(s(p, "product_id"));
        if (scene != null) {
            d.putAll(sceneTimes(scene));
        }
        return ok("data", d);
    }

    private Object comments(BackendServer.Req q) {
        String type = q.p("type");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : st.where("comments", c -> s(c, "product_id").equals(q.p("product_id")))) {
            int score = i(c, "score");
            if ("goods".equals(type) && score < 4 || "middle".equals(type) && score != 3 || "bad".equals(type) && score > 2
                    || "image".equals(type) && list(c, "images").isEmpty()) {
                continue;
            }
            out.add(0, pick(c, "avatar", "nickname", "create_time", "sku_option", "comment", "images"));
        }
        return ok("data", out);
    }

    // ---- favourites (mall products, and shop products under shopProduct/collect_list)

    private Map<String, Object> collect(Map<String, Object> u, String productId) {
        for (Map<String, Object> c : st.t("product_collects")) {
            if (s(c, "uid").equals(s(u, "uid")) && s(c, "product_id").equals(productId)) {
                return c;
            }
        }
        return null;
    }

    private Object collects(BackendServer.Req q, String kind) throws Exception {
        return st.withUser(q, u -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : page(st.where("product_collects", c -> s(c, "uid").equals(s(u, "uid"))
                    && kind.equals(s(c, "kind"))), q.page("page"))) {
                Map<String, Object> p = st.find("mall".equals(kind) ? "products" : "shop_products", "product_id", s(c, "product_id"));
                Map<String, Object> d = pick(p, "product_id", "shop_id", "product_image", "price", "product_name");
                d.put("product_collect_id", s(c, "product_collect_id"));
                out.add(d);
            }
            return ok("data", out);
        });
    }

    /** type "collect" adds the product to the favourites, "cancel" removes it. */
    private Object updateCollect(BackendServer.Req q) throws Exception {
        return st.withUser(q, u -> {
            String id = q.p("product_id");
            String kind = product(id) != null ? "mall" : st.find("shop_products", "product_id", id) != null ? "shop" : null;
            if (kind == null) {
                return fail("商品不存在");
            }
            Map<String, Object> c = collect(u, id);
            if ("cancel".equals(q.p("type"))) {
                if (c != null) {
                    st.t("product_collects").remove(c);
                }
                return okMsg("已取消收藏");
            }
            if (c == null) {
                st.insert("product_collects", "product_collect_id", "uid", s(u, "uid"), "product_id", id, "kind", kind);
            }
            return okMsg("收藏成功");
        });
    }

    private Object shareConfig(BackendServer.Req q) {
        Map<String, Object> p = product(q.p("product_id"));
        if (p == null) {
            return fail("商品不存在");
        }
        String title = s(p, "product_name");
        return ok("data", m("poster", s(p, "product_image"), "image_url", s(p, "product_image"), "title", title,
                "skip_url", "{base}/h5/product?product_id=" + s(p, "product_id"),
                "describe", "复制这段描述￥" + token(p) + "￥打开APP查看【" + title + "】"));
    }

    private static String token(Map<String, Object> p) {
        return Store.md5("share" + s(p, "product_id")).substring(0, 10);
    }

    /** Reads the token between the two "￥" of a shared description back to its product. */
    private Object passwordDecode(BackendServer.Req q) {
        Matcher mt = Pattern.compile("￥([^￥]+)￥").matcher(q.p("password"));
        if (mt.find()) {
            for (Map<String, Object> p : st.t("products")) {
                if (token(p).equals(mt.group(1))) {
                    return ok("data", m("product_id", s(p, "product_id")));
                }
            }
        }
        return fail("口令无效或已过期");
    }

    // ---- flash sale

    /** Scenes repeat daily ("day" 0 today, 1 tomorrow); status 0 ended, 1 not started, 2 on sale. */
    private Map<String, Object> sceneTimes(Map<String, Object> scene) {
        LocalDate day = LocalDate.now().plusDays(i(scene, "day"));
        LocalDateTime start = LocalDateTime.of(day, LocalTime.parse(s(scene, "start")));
        LocalDateTime end = LocalDateTime.of(day, LocalTime.parse(s(scene, "end")));
        LocalDateTime now = LocalDateTime.now();
        int status = now.isBefore(start) ? 1 : now.isBefore(end) ? 2 : 0;
        return m("seckill_status", status,
                "seckill_start_time", start.atZone(ZoneId.systemDefault()).toEpochSecond(),
                "seckill_end_time", end.atZone(ZoneId.systemDefault()).toEpochSecond(),
                "diff_seckill_start_time", Math.max(0, ChronoUnit.SECONDS.between(now, start)),
                "diff_seckill_end_time", Math.max(0, ChronoUnit.SECONDS.between(now, end)));
    }

    private Map<String, Object> sceneOf(String productId) {
        for (Map<String, Object> sc : st.t("seckill_scenes")) {
            for (Map<String, Object> x : list(sc, "products")) {
                if (s(x, "product_id").equals(productId)) {
                    return sc;
                }
            }
        }
        return null;
    }

    /** The sale price while the product's flash sale runs, else the SKU's or the product's price. */
    BigDecimal unitPrice(Map<String, Object> p, Map<String, Object> sku) {
        Map<String, Object> scene = sceneOf(s(p, "product_id"));
        if (scene != null && (int) sceneTimes(scene).get("seckill_status") == 2) {
            for (Map<String, Object> x : list(scene, "products")) {
                if (s(x, "product_id").equals(s(p, "product_id"))) {
                    return dec(s(x, "seckill_price"));
                }
            }
        }
        return dec(s(sku != null ? sku : p, "price"));
    }

    List<Object> scenes() {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> sc : st.t("seckill_scenes")) {
            Map<String, Object> d = pick(sc, "seckill_scene_id", "scene_name", "start", "end");
            d.put("start_time", s(sc, "start"));
            d.put("end_time", s(sc, "end"));
            d.putAll(sceneTimes(sc));
            d.put("product", sceneProducts(sc));
            out.add(d);
        }
        return out;
    }

    private List<Object> sceneProducts(Map<String, Object> sc) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> x : list(sc, "products")) {
            Map<String, Object> p = product(s(x, "product_id"));
            Map<String, Object> d = pick(p, "product_id", "product_name", "product_image", "price", "stock_number", "sell_number");
            d.put("seckill_price", s(x, "seckill_price"));
            d.put("seckill_scene_id", s(sc, "seckill_scene_id"));
            d.put("rest_number", s(p, "stock_number"));
            out.add(d);
        }
        return out;
    }

    private Object seckill(BackendServer.Req q) {
        List<Map<String, Object>> all = st.t("seckill_scenes");
        Map<String, Object> sc = q.has("seckill_scene_id") ? st.find("seckill_scenes", "seckill_scene_id", q.p("seckill_scene_id"))
                : all.isEmpty() ? null : all.get(0);
        if (sc == null) {
            return fail("秒杀场次不存在");
        }
        List<Object> scenes = new ArrayList<>();
        for (Map<String, Object> x : all) {
            scenes.add(pick(x, "seckill_scene_id", "scene_name"));
        }
        Map<String, Object> d = sceneTimes(sc);
        d.put("product", sceneProducts(sc));
        d.put("scenes", scenes);
        return ok("data", d);
    }

    // ---- cart

    private List<Object> cart(Map<String, Object> u) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : st.where("cart", c -> s(c, "uid").equals(s(u, "uid")))) {
            Map<String, Object> p = product(s(c, "product_id"));
            Map<String, Object> sku = sku(p, s(c, "product_sku_id"));
            Map<String, Object> d = pick(c, "product_cart_id", "product_id", "product_sku_id", "number");
            d.put("product_name", s(p, "product_name"));
            d.put("product_image", s(p, "product_image"));
            d.put("price", money(unitPrice(p, sku)));
            d.put("sku_option", skuText(sku));
            d.put("select", false);
            out.add(d);
        }
        return out;
    }

    private static Map<String, Object> sku(Map<String, Object> p, String skuId) {
        if (p != null) {
            for (Map<String, Object> o : list(p, "options")) {
                if (s(o, "product_sku_id").equals(skuId)) {
                    return o;
                }
            }
        }
        return null;
    }

    private static String skuText(Map<String, Object> sku) {
        StringBuilder sb = new StringBuilder();
        if (sku != null) {
            for (Map<String, Object> a : list(sku, "sku")) {
                sb.append(sb.length() == 0 ? "" : " ").append(s(a, "attr_name")).append(":").append(s(a, "attr_value_name"));
            }
        }
        return sb.toString();
    }

    /** type "add" adds number to the line (or makes one), "edit" sets the line's number. */
    private Object updateCart(BackendServer.Req q) throws Exception {
        return st.withUser(q, u -> {
            Map<String, Object> p = product(q.p("product_id"));
            if (p == null) {
                return fail("商品不存在");
            }
            Map<String, Object> sku = sku(p, q.p("product_sku_id"));
            if (sku == null && !list(p, "options").isEmpty()) {
                return fail("请选择商品规格");
            }
            int n = Store.i(m("n", q.p("number")), "n");
            if (n < 1) {
                return fail("数量不能小于1");
            }
            Map<String, Object> line = null;
            for (Map<String, Object> c : st.t("cart")) {
                if (s(c, "uid").equals(s(u, "uid")) && s(c, "product_id").equals(q.p("product_id"))
                        && s(c, "product_sku_id").equals(q.p("product_sku_id"))) {
                    line = c;
                }
            }
            int total = "edit".equals(q.p("type")) || line == null ? n : n + i(line, "number");
            if (total > i(sku != null ? sku : p, "stock_number")) {
                return fail("库存不足");
            }
            if (line == null) {
                line = st.insert("cart", "product_cart_id", "uid", s(u, "uid"), "product_id", q.p("product_id"),
                        "product_sku_id", q.p("product_sku_id"));
            }
            line.put("number", String.valueOf(total));
            return okMsg("add".equals(q.p("type")) ? "已加入购物车" : "修改成功");
        });
    }

    // ---- mall orders

    /**
     * The lines an order page or order is built from: the chosen cart lines (submit_type "cart"),
     * or one product, SKU and number ("product", "welfare"). A reply map when they are not valid.
     */
    private Object lines(BackendServer.Req q, Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<>();
        if ("cart".equals(q.p("submit_type"))) {
            for (String id : q.p("cart_id").split(",")) {
                Map<String, Object> c = st.find("cart", "product_cart_id", id.trim());
                if (c == null || !s(c, "uid").equals(s(u, "uid"))) {
                    return fail("购物车商品不存在");
                }
                out.add(m("product_id", s(c, "product_id"), "product_sku_id", s(c, "product_sku_id"),
                        "number", s(c, "number"), "product_cart_id", id.trim()));
            }
        } else {
            // The welfare confirm page asks without a number: welfare goods go one at a time.
            out.add(m("product_id", q.p("product_id"), "product_sku_id", q.p("product_sku_id"),
                    "number", q.has("number") ? q.p("number") : "1"));
        }
        for (Map<String, Object> l : out) {
            Map<String, Object> p = product(s(l, "product_id"));
            if (p == null) {
                return fail("商品不存在");
            }
            Map<String, Object> sku = sku(p, s(l, "product_sku_id"));
            if (sku == null && !list(p, "options").isEmpty()) {
                return fail("请选择商品规格");
            }
            int n = i(l, "number");
            if (n < 1) {
                return fail("数量不能小于1");
            }
            if (n > i(sku != null ? sku : p, "stock_number")) {
                return fail("【" + s(p, "product_name") + "】库存不足");
            }
            l.put("product_name", s(p, "product_name"));
            l.put("product_image", s(p, "product_image"));
            l.put("sku_option", skuText(sku));
            l.put("price", money(unitPrice(p, sku)));
            l.put("shipping_fee", s(p, "shipping_fee"));
            l.put("is_real_info", s(p, "is_real_info"));
        }
        return out;
    }

    /** Totals: the products, plus the highest shipping fee among them. */
    private static Map<String, Object> totals(List<Map<String, Object>> lines) {
        BigDecimal total = BigDecimal.ZERO, ship = BigDecimal.ZERO;
        boolean real = false;
        List<Object> products = new ArrayList<>();
        for (Map<String, Object> l : lines) {
            total = total.add(dec(s(l, "price")).multiply(new BigDecimal(i(l, "number"))));
            ship = ship.max(dec(s(l, "shipping_fee")));
            real |= "1".equals(s(l, "is_real_info"));
            products.add(pick(l, "product_name", "price", "number", "product_image", "sku_option"));
        }
        return m("product_total", money(total), "shipping_fee", money(ship), "order_total", money(total.add(ship)),
                "is_real_info", real ? "1" : "0", "product", products);
    }

    private Object create(BackendServer.Req q) throws Exception {
        return st.withUser(q, u -> {
            Object got = lines(q, u);
            if (!(got instanceof List)) {
                return got;
            }
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> lines = (List<Map<String, Object>>) got;
            Map<String, Object> totals = totals(lines);
            boolean welfare = "welfare".equals(q.p("submit_type"));
            boolean pickup = welfare && q.has("ziti_id") && !"0".equals(q.p("ziti_id"));
            Map<String, Object> addr = st.owned("addresses", "id", q.p("address_id"), u);
            if (!pickup && addr == null) {
                return fail("请选择收货地址");
            }
            if (pickup && st.find("shops", "id", q.p("ziti_id")) == null) {
                return fail("请选择自提门店");
            }
            if ("1".equals(s(totals, "is_real_info")) && (!q.has("real_name") || !q.p("id_card").matches("\\d{17}[\\dXx]"))) {
                return fail("请填写真实姓名和身份证号");
            }
            Map<String, Object> o = st.insert("product_orders", "product_order_id", "uid", s(u, "uid"), "kind", "mall",
                    "type", welfare ? (pickup ? "welfare_ziti" : "welfare_send") : "common",
                    "product_order_sn", Store.sn(), "status", "100", "remark", q.p("remark"),
                    "real_name", q.p("real_name"), "id_card", q.p("id_card"), "ziti_id", pickup ? q.p("ziti_id") : "",
                    "create_time", Store.now());
            o.putAll(pick(totals, "product_total", "shipping_fee", "order_total"));
            if (addr != null) {
                o.putAll(pick(addr, "true_name", "mob_phone", "area_info", "address"));
            } else {
                o.putAll(pick(st.find("shops", "id", q.p("ziti_id")), "address"));
                o.put("area_info", "门店自提");
                o.put("true_name", s(u, "nickname"));
                o.put("mob_phone", s(u, "mobile"));
            }
            List<Map<String, Object>> products = list(o, "products");
            for (Map<String, Object> l : lines) {
                Map<String, Object> p = product(s(l, "product_id"));
                Map<String, Object> sku = sku(p, s(l, "product_sku_id"));
                stock(p, sku, -i(l, "number"));
                Map<String, Object> line = st.insert("order_products", "order_product_id",
                        "product_order_id", s(o, "product_order_id"), "return_status", "0");
                line.putAll(pick(l, "product_id", "product_sku_id", "product_name", "product_image", "sku_option", "price", "number"));
                products.add(line);
                if (l.containsKey("product_cart_id")) {
                    st.t("cart").remove(st.find("cart", "product_cart_id", s(l, "product_cart_id")));
                }
            }
            return okMsg("订单已提交", "data", m("product_order_id", s(o, "product_order_id")));
        });
    }

    private static void stock(Map<String, Object> p, Map<String, Object> sku, int delta) {
        p.put("stock_number", String.valueOf(i(p, "stock_number") + delta));
        if (sku != null) {
            sku.put("stock_number", String.valueOf(i(sku, "stock_number") + delta));
        }
    }

    Map<String, Object> order(Map<String, Object> u, String id) {
        return st.owned("product_orders", "product_order_id", id, u);
    }

    private Object orderList(BackendServer.Req q) throws Exception {
        return st.withUser(q, u -> {
            String status = q.p("status"), type = q.has("type") ? q.p("type") : "common";
            List<Map<String, Object>> rows = st.where("product_orders", o -> s(o, "uid").equals(s(u, "uid"))
                    && s(o, "type").equals(type) && (status.isEmpty() || "0".equals(status) || s(o, "status").equals(status)));
            rows.sort(Comparator.comparingInt((Map<String, Object> o) -> i(o, "product_order_id")).reversed());
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : page(rows, q.page("page"))) {
                out.add(zorder(o));
            }
            return ok("data", out);
        });
    }

    private static Map<String, Object> zorder(Map<String, Object> o) {
        Map<String, Object> d = pick(o, "product_order_id", "product_order_sn", "status", "order_total", "product_total",
                "shipping_fee", "true_name", "mob_phone", "area_info", "address", "create_time", "remark");
        int at = Arrays.asList(STATUS_TEXT).indexOf(s(o, "status"));
        d.put("text_status", at < 0 ? "" : STATUS_TEXT[at + 1]);
        d.put("text_status_describe", at < 0 ? "" : STATUS_TEXT[at + 2]);
        List<Object> products = new ArrayList<>();
        int n = 0;
        for (Map<String, Object> l : list(o, "products")) {
            products.add(pick(l, "order_product_id", "product_name", "product_image", "sku_option", "price", "number", "return_status"));
            n += i(l, "number");
        }
        d.put("product_number", String.valueOf(n));
        d.put("product", products);
        return d;
    }

    private Object cancel(Map<String, Object> o) {
        if (o == null || !"100".equals(s(o, "status"))) {
            return fail("订单当前不能取消");
        }
        for (Map<String, Object> l : list(o, "products")) {
            Map<String, Object> p = product(s(l, "product_id"));
            if (p != null) {
                stock(p, sku(p, s(l, "product_sku_id")), i(l, "number"));
            }
        }
        o.put("status", "900");
        return okMsg("订单已取消");
    }

    private Object logistics(BackendServer.Req q) throws Exception {
        return st.withUser(q, u -> {
            Map<String, Object> o = order(u, q.p("product_order_id"));
            if (o == null) {
                return fail("订单不存在");
            }
            Object lg = o.get("logistics");
            if (!(lg instanceof Map)) {
                return ok("data", m("logistics", m("logistics_bill_no", "", "logistics_company_name", "",
                        "logistics_status", "200".equals(s(o, "status")) ? "商家备货中" : "暂无物流信息",
                        "logistics_images", list(o, "products").isEmpty() ? "" : s(list(o, "products").get(0), "product_image")),
                        "lists", new ArrayList<>()));
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> l = (Map<String, Object>) lg;
            return ok("data", m("logistics", pick(l, "logistics_bill_no", "logistics_company_name", "logistics_status",
                    "logistics_images"), "lists", list(l, "lists")));
        });
    }

    /** Pays a mall order, or a shop product order made by ShopProduct/create (same id space). */
    private Object pay(BackendServer.Req q) throws Exception {
        return st.withUser(q, u -> {
            Map<String, Object> o = order(u, q.p("product_order_id"));
            if (o == null) {
                return fail("订单不存在");
            }
            if (!"100".equals(s(o, "status"))) {
                return fail("订单已支付或已关闭");
            }
            return wallet.pay(u, q.p("payment_type"), q.p("pay_password"), dec(s(o, "order_total")),
                    "购物消费", s(o, "product_order_id"), method -> {
                        o.put("status", "200");
                        o.put("payment_type", method);
                        o.put("pay_time", Store.now());
                        for (Map<String, Object> l : list(o, "products")) {
                            Map<String, Object> p = product(s(l, "product_id"));
                            if (p == null) {
                                p = st.find("shop_products", "product_id", s(l, "product_id"));
                            }
                            if (p != null) {
                                p.put("sell_number", String.valueOf(i(p, "sell_number") + i(l, "number")));
                            }
                        }
                    });
        });
    }

    private Object comment(BackendServer.Req q) throws Exception {
        return st.withUser(q, u -> {
            Map<String, Object> o = order(u, q.p("product_order_id"));
            if (o == null || !"400".equals(s(o, "status"))) {
                return fail("订单当前不能评价");
            }
            if (!q.has("comment")) {
                return fail("请填写评价内容");
            }
            int score = Math.max(1, Math.min(5, i(m("n", q.p("score")), "n")));
            List<String> images = new ArrayList<>();
            for (String img : q.p("images").split(",")) {
                if (!img.trim().isEmpty()) {
                    images.add(img.trim());
                }
            }
            for (Map<String, Object> l : list(o, "products")) {
                st.insert("comments", "id", "product_id", s(l, "product_id"), "uid", s(u, "uid"),
                        "avatar", s(u, "avatar"), "nickname", s(u, "nickname"), "create_time", Store.now(),
                        "sku_option", s(l, "sku_option"), "comment", q.p("comment"), "score", String.valueOf(score),
                        "images", images);
            }
            o.put("status", "500");
            return okMsg("评价成功");
        });
    }

    // ---- after-sale returns (100 in progress, 200 refunded, 300 refused)

    private Object applyReturn(BackendServer.Req q) throws Exception {
        return st.withUser(q, u -> {
            Map<String, Object> line = st.find("order_products", "order_product_id", q.p("order_product_id"));
            Map<String, Object> o = line == null ? null : order(u, s(line, "product_order_id"));
            if (o == null) {
                return fail("订单商品不存在");
            }
            if (!"200".equals(s(o, "status")) && !"300".equals(s(o, "status"))) {
                return fail("该订单当前不能申请售后");
            }
            if (!"0".equals(s(line, "return_status"))) {
                return fail("该商品已申请过售后");
            }
            if (!q.has("return_type") || !q.has("return_reason")) {
                return fail("请选择售后类型和原因");
            }
            BigDecimal amount = dec(s(line, "price")).multiply(new BigDecimal(i(line, "number")));
            Map<String, Object> ret = st.insert("returns", "product_order_return_id", "uid", s(u, "uid"),
                    "order_product_id", s(line, "order_product_id"), "product_order_id", s(o, "product_order_id"),
                    "return_sn", Store.sn(), "return_type", q.p("return_type"), "return_reason", q.p("return_reason"),
                    "return_remark", q.p("return_remark"), "return_amount", money(amount), "create_time", Store.now(),
                    "images", new ArrayList<>(Arrays.asList(q.has("images") ? q.p("images").split(",") : new String[0])),
                    "status", "100");
            // Goods not shipped yet are refunded at once; after shipping the merchant has to check them.
            if ("200".equals(s(o, "status"))) {
                wallet.refund(u, s(o, "payment_type"), amount, "售后退款", s(o, "product_order_id"));
                ret.put("status", "200");
            }
            line.put("return_status", s(ret, "status"));
            return okMsg("售后申请已提交", "data", m("product_order_return_id", s(ret, "product_order_return_id"),
                    "product_sku_id", s(line, "product_sku_id"), "order_product_id", s(line, "order_product_id"),
                    "product_order_id", s(o, "product_order_id"), "status", i(ret, "status"), "text_status", returnText(ret)));
        });
    }

    private static String returnText(Map<String, Object> ret) {
        switch (s(ret, "status")) {
            case "200":
                return "退款成功";
            case "300":
                return "退款失败";
            default:
                return "退款中";
        }
    }

    private Object returnList(BackendServer.Req q) throws Exception {
        return st.withUser(q, u -> {
            List<Map<String, Object>> rows = st.where("returns", x -> s(x, "uid").equals(s(u, "uid")));
            rows.sort(Comparator.comparingInt((Map<String, Object> x) -> i(x, "product_order_return_id")).reversed());
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> x : page(rows, q.page("page"))) {
                Map<String, Object> o = st.find("product_orders", "product_order_id", s(x, "product_order_id"));
                Map<String, Object> line = st.find("order_products", "order_product_id", s(x, "order_product_id"));
                Map<String, Object> d = pick(x, "product_order_return_id", "create_time", "return_amount");
                d.put("product_order_sn", s(o, "product_order_sn"));
                d.put("order_total", s(o, "order_total"));
                d.put("text_status", returnText(x));
                d.put("product", new ArrayList<>(Arrays.asList(pick(line, "order_product_id", "product_name",
                        "product_image", "sku_option", "price", "number"))));
                out.add(d);
            }
            return ok("data", out);
        });
    }

    private Object returnDetail(BackendServer.Req q) throws Exception {
        return st.withUser(q, u -> {
            Map<String, Object> x = st.find("returns", "product_order_return_id", q.p("product_order_return_id"));
            if (x == null || !s(x, "uid").equals(s(u, "uid"))) {
                return fail("售后单不存在");
            }
            Map<String, Object> o = st.find("product_orders", "product_order_id", s(x, "product_order_id"));
            Map<String, Object> d = pick(x, "images", "return_amount", "return_type", "return_reason", "create_time",
                    "return_sn", "return_remark");
            d.putAll(pick(st.find("order_products", "order_product_id", s(x, "order_product_id")),
                    "product_image", "product_name", "sku_option", "price", "number"));
            d.put("product_order_sn", s(o, "product_order_sn"));
            d.put("text_status", returnText(x));
            d.put("text_status_describe", "200".equals(s(x, "status")) ? "退款已原路退回" : "等待商家处理");
            return ok("data", d);
        });
    }

    // ---- welfare zone

    private List<Map<String, Object>> welfare() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : st.where("products", p -> "1".equals(s(p, "welfare")))) {
            out.add(pick(p, "product_id", "shop_id", "product_name", "product_image", "price", "marker_price", "sell_number"));
        }
        return out;
    }

    /** Shops where a welfare product can be picked up (the app sends the shop id as "page"). */
    private Object pickupShops(BackendServer.Req q) {
        Map<String, Object> p = product(q.p("product_id"));
        if (p == null) {
            return fail("商品不存在");
        }
        List<Object> out = new ArrayList<>();
        for (Object id : (List<?>) p.getOrDefault("pickup_shops", new ArrayList<>())) {
            Map<String, Object> shop = st.find("shops", "id", String.valueOf(id));
            if (shop != null) {
                Map<String, Object> d = pick(shop, "id", "name", "address", "tel", "logo");
                d.put("checked", false);
                out.add(d);
            }
        }
        return ok("data", out);
    }
}
