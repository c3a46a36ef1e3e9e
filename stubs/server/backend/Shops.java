package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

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
 * Backend stand-in (see BackendServer), local merchants: shop lists and details, their goods and
 * points goods, favourites, buying and paying at a shop (local-service orders with coupon codes,
 * comments, refunds), reservations, shop member cards and services, shop agents (dailiren),
 * received payments and merchant sign-up. Local orders: o_status 0 unpaid, 1 codes to use, 2 to
 * comment, 3 done, 4 cancelled; type 1 goods, 2 points exchange, 3 pay at the shop, 4 partner gift
 * pack, 5 shop agent fee.
 */
class Shops {

    private final Store st;
    private final Wallet wallet;

    Shops(Store st, Wallet wallet) {
        this.st = st;
        this.wallet = wallet;
    }

    void routes(Map<String, BackendServer.Handler> r) {
        r.put("shop/index", this::shopList);
        r.put("index/goods", this::pointGoods);
        r.put("shop/info", this::shopInfo);
        r.put("item/detail", this::itemDetail);
        r.put("shop/addcollect", this::addCollect);
        r.put("shop/collect", this::collections);
        r.put("shop/delcollect", q -> {
            Map<String, Object> u = st.userByUid(q);
            if (u == null) {
                return Store.expired();
            }
            Map<String, Object> c = st.owned("collections", "id", q.p("id"), u);
            return c == null ? fail("收藏不存在") : st.t("collections").remove(c) ? okMsg("已取消收藏") : fail("操作失败");
        });
        r.put("shop/category", this::shopCategories);
        r.put("shopproduct/detail", this::shopProductDetail);
        r.put("shopproduct/create", this::shopProductOrder);
        r.put("shopproduct/buylog", q -> st.withUser(q, u -> ok("data", page(paidShopOrders(u, q.p("shop_id"), null), q.page("page")))));
        r.put("shopservice/shop", this::memberShops);
        r.put("shopservice/lists", q -> {
            Map<String, Object> shop = st.find("shops", "id", q.p("shop_id"));
            return shop == null ? fail("商家不存在") : ok("data", m("banner", m("image_url", s(shop, "member_banner")),
                    "lists", page(products(st.where("shop_products", p -> s(p, "shop_id").equals(q.p("shop_id"))
                            && "card".equals(s(p, "kind")))), q.page("page"))));
        });
        r.put("shopservice/membercart", q -> st.withUser(q, u -> {
            Map<String, Object> shop = st.find("shops", "id", q.p("shop_id"));
            return ok("data", m("banner", m("image_url", s(shop, "member_banner")),
                    "lists", page(paidShopOrders(u, q.p("shop_id"), "card"), q.page("page"))));
        }));
        r.put("shopservice/memberservice", this::memberServices);
        r.put("shop/reserve_time", q -> ok("data", st.textList("reserve_times")));
        r.put("shop/reserve", this::reserve);
        r.put("shop/reserve_list", this::reservations);
        r.put("shop/cancelreserve", q -> st.withUser(q, u -> {
            Map<String, Object> x = st.owned("reservations", "id", q.p("id"), u);
            if (x == null || !"0".equals(s(x, "status"))) {
                return fail("预约不存在或已取消");
            }
            x.put("status", "2");
            return okMsg("预约已取消");
        }));
        r.put("order/getshopinfo", q -> {
            Map<String, Object> shop = st.find("shops", "id", q.p("shop_id"));
            return shop == null ? fail("商家不存在") : ok("name", s(shop, "name"), "discount", s(shop, "discount"));
        });
        r.put("order/submit", this::submit);
        r.put("order/add", this::exchange);
        r.put("order/pay", this::pay);
        r.put("order/give_order_reward", this::reward);
        r.put("index/orderlist", this::orderList);
        r.put("index/orderdetail", q -> st.withUser(q, u -> {
            Map<String, Object> o = st.owned("orders", "id", q.p("order_id"), u);
            return o == null ? fail("订单不存在") : orderInfo(o);
        }));
        r.put("index/cancelorder", q -> st.withUser(q, u -> {
            Map<String, Object> o = st.owned("orders", "id", q.p("order_id"), u);
            if (o == null || !"0".equals(s(o, "o_status"))) {
                return fail("订单当前不能取消");
            }
            o.put("o_status", "4");
            return okMsg("订单已取消");
        }));
        r.put("index/deleteorder", q -> st.withUser(q, u -> {
            Map<String, Object> o = st.owned("orders", "id", q.p("order_id"), u);
            if (o == null || !"3".equals(s(o, "o_status")) && !"4".equals(s(o, "o_status"))) {
                return fail("订单当前不能删除");
            }
            o.put("deleted", "1");
            return okMsg("删除成功");
        }));
        r.put("index/coupon", this::usableCoupons);
        r.put("index/getcoupon", q -> st.withUser(q, u -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : wallet.unused(u)) {
                if ("2".equals(s(c, "type"))) {
                    out.add(m("coupon_id", s(c, "id"), "norm", s(c, "norm"), "amount", whole(s(c, "amount")), "name", s(c, "name")));
                }
            }
            return ok("list", out);
        }));
        r.put("index/ordercoupon", q -> st.withUser(q, u -> {
            Map<String, Object> o = st.owned("orders", "id", q.p("order_id"), u);
            if (o == null) {
                return fail("订单不存在");
            }
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : list(o, "Coupon")) {
                out.add(m("id", s(c, "id"), "order_id", s(o, "id"), "coupon_number", s(c, "coupon_number"), "status", i(c, "status"),
                        "price", s(c, "price")));
            }
            return ok("data", out);
        }));
        r.put("index/applyrefund", this::refundCode);
        r.put("index/ordercomment", this::comment);
        r.put("shop_member/copartner_introduce", q -> ok("data", m("str", s(st.find("shops", "id", q.p("shop_id")), "copartner_intro"))));
        r.put("shop_member/shareholder_introduce", q -> ok("data", m("str",
                s(st.find("shops", "id", q.p("shop_id")), "shareholder_intro"))));
        r.put("shop_member/create_order", this::joinOrder);
        r.put("shop_member/join_list", q -> st.withUser(q, u -> {
            String role = "1".equals(q.p("type")) ? "shareholder" : "copartner";
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> x : page(st.where("shop_members", x -> s(x, "uid").equals(s(u, "uid")) && role.equals(s(x, "role"))),
                    q.page("page"))) {
                Map<String, Object> d = pick(x, "id", "role", "create_time");
                d.put("shop", shopBean(st.find("shops", "id", s(x, "shop_id")), "", ""));
                out.add(d);
            }
            return ok("data", out);
        }));
        r.put("shop_member/recommend_list", q -> st.withUser(q, u -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> x : page(st.where("shop_members", x -> s(x, "shop_id").equals(q.p("shop_id"))
                    && s(x, "parent_mobile").equals(s(u, "mobile"))), q.page("page"))) {
                Map<String, Object> who = st.find("users", "uid", s(x, "uid"));
                out.add(m("nickname", s(who, "nickname"), "avatar", s(who, "avatar"), "memo", "copartner".equals(s(x, "role"))
                        ? "合伙人" : "股东", "amount", s(x, "amount"), "create_time", s(x, "create_time")));
            }
            return ok("data", out);
        }));
        r.put("shop_member/share_list", q -> st.withUser(q, u -> ok("data", page(rows("shop_shares",
                x -> s(x, "uid").equals(s(u, "uid")) && s(x, "shop_id").equals(q.p("shop_id"))), q.page("page")))));
        // type "1" the shop's sales, "2" the member's withdrawals
        r.put("shop_member/sale_list", q -> st.withUser(q, u -> member(u, q.p("shop_id")) == null && !owner(u, q.p("shop_id"))
                ? fail("您不是该门店成员") : ok("data", page("2".equals(q.p("type")) ? rows("records", x -> s(x, "uid").equals(s(u, "uid"))
                && "shop".equals(s(x, "kind")) && "out".equals(s(x, "flow"))) : rows("receipts", x -> s(x, "shop_id").equals(q.p("shop_id"))),
                q.page("page")))));
        r.put("shop_member/finance_list", q -> st.withUser(q, u -> ok("data", m("shop_finance", s(u, "shop_finance"),
                "lists", page(rows("records", x -> s(x, "uid").equals(s(u, "uid")) && "shop".equals(s(x, "kind"))), q.page("page"))))));
        r.put("shop_member/withdraw", this::shopWithdraw);
        r.put("haima/paymessage", q -> st.withUser(q, u -> {
            for (Map<String, Object> x : st.t("receipts")) {
                if (owner(u, s(x, "shop_id")) && !"1".equals(s(x, "announced"))) {
                    x.put("announced", "1");
                    return "1".equals(s(u, "pay_broadcast")) || s(u, "pay_broadcast").isEmpty()
                            ? ok("data", m("amount", s(x, "amount"))) : ok();
                }
            }
            return ok();
        }));
        r.put("haima/paylist", q -> st.withUser(q, u -> ok("data",
                page(rows("receipts", x -> owner(u, s(x, "shop_id"))), q.page("page")))));
        r.put("shop/checkuser", this::checkUser);
        r.put("shop/checkshop", this::checkShop);
        r.put("shop/register", this::register);
        r.put("apply/apply", q -> st.withUser(q, u -> {
            if (!q.has("name") || !q.has("phone") || !q.has("adress")) {
                return fail("请填写完整的商家信息");
            }
            st.insert("merchant_applies", "id", "uid", s(u, "uid"), "name", q.p("name"), "type", q.p("type"),
                    "city", q.p("city"), "adress", q.p("adress"), "phone", q.p("phone"), "status", "0", "create_time", Store.now());
            return okMsg("申请已提交，请等待审核", "url", "{base}/h5/merchant_apply");
        }));
    }

    // ---- shop lists

    static Map<String, Object> shopBean(Map<String, Object> shop, String lat, String lng) {
        Map<String, Object> d = pick(shop, "id", "name", "price", "score", "discount", "address", "tel", "logo");
        d.put("shop_name", s(shop, "name"));
        d.put("juli", Store.distance(lat, lng, shop));
        d.put("longitude", s(shop, "lng") + "," + s(shop, "lat"));
        d.put("type", i(shop, "type"));
        return d;
    }

    /** city is an area or city id, sort "2" nearest, "3" best rated, "4" cheapest per person. */
    private Object shopList(BackendServer.Req q) {
        String type = q.p("type"), city = q.p("city"), cate = q.p("cate"), kw = q.p("keyword"), area = q.p("area");
        List<Map<String, Object>> rows = st.where("shops", sh -> !"0".equals(s(sh, "status"))
                && (type.isEmpty() || "0".equals(type) || type.equals(s(sh, "type")))
                && (city.isEmpty() || city.equals(s(sh, "city_id")) || city.equals(s(sh, "area_id")))
                && (area.isEmpty() || area.equals(s(sh, "area_id")))
                && (cate.isEmpty() || cate.equals(s(sh, "cate")))
                && (!q.has("shop_id") || q.p("shop_id").equals(s(sh, "id")))
                && (kw.isEmpty() || s(sh, "name").contains(kw) || s(sh, "address").contains(kw)));
        sortShops(rows, q.p("sort"), q.p("lat"), q.p("lng"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> sh : page(rows, q.page("page"))) {
            out.add(shopBean(sh, q.p("lat"), q.p("lng")));
        }
        // a keyword that names one product of the mall leads to that product
        List<Map<String, Object>> products = st.where("products", p -> !kw.isEmpty() && s(p, "product_name").contains(kw));
        return ok("data", out, "list", out, "product_id", products.size() == 1 ? i(products.get(0), "product_id") : 0);
    }

    static void sortShops(List<Map<String, Object>> rows, String sort, String lat, String lng) {
        if ("2".equals(sort)) {
            rows.sort(Comparator.comparingDouble(sh -> {
                String d = Store.distance(lat, lng, sh);
                return d.isEmpty() ? Double.MAX_VALUE : Double.parseDouble(d.replace("km", ""));
            }));
        } else if ("3".equals(sort)) {
            rows.sort(Comparator.comparing((Map<String, Object> sh) -> dec(s(sh, "score"))).reversed());
        } else if ("4".equals(sort)) {
            rows.sort(Comparator.comparing(sh -> dec(s(sh, "price"))));
        }
    }

    /** Points goods: type is the shop type, status "2"/"3" sorts by points high/low, catid a shop category. */
    private Object pointGoods(BackendServer.Req q) {
        String type = q.p("type"), city = q.p("city"), kw = q.p("keywords"), cat = q.p("catid");
        List<Map<String, Object>> rows = st.where("items", it -> {
            Map<String, Object> sh = st.find("shops", "id", s(it, "shop_id"));
            return "integral".equals(s(it, "kind"))
                    && (type.isEmpty() || "0".equals(type) || type.equals(s(sh, "type")) || "3".equals(type))
                    && (city.isEmpty() || city.equals(s(sh, "city_id")) || city.equals(s(sh, "area_id")))
                    && (cat.isEmpty() || cat.equals(s(sh, "cate")))
                    && (kw.isEmpty() || s(it, "name").contains(kw));
        });
        if ("2".equals(q.p("status"))) {
            rows.sort(Comparator.comparingInt((Map<String, Object> it) -> i(it, "int_num")).reversed());
        } else if ("3".equals(q.p("status"))) {
            rows.sort(Comparator.comparingInt(it -> i(it, "int_num")));
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> it : page(rows, q.page("page"))) {
            Map<String, Object> sh = st.find("shops", "id", s(it, "shop_id"));
            Map<String, Object> d = shopBean(sh, "", "");
            d.put("id", s(it, "id"));
            d.put("goods_id", s(it, "id"));
            d.put("name", s(it, "name"));
            d.put("shop_name", s(sh, "name"));
            d.put("logo", s(it, "thumb"));
            d.put("score", s(it, "int_num"));
            out.add(d);
        }
        return ok("data", out, "list", out, "product_id", 0);
    }

    private Object shopInfo(BackendServer.Req q) {
        Map<String, Object> shop = st.find("shops", "id", q.p("shop_id"));
        if (shop == null) {
            return fail("商家不存在");
        }
        Map<String, Object> u = st.userByUid(q);
        Map<String, Object> d = pick(shop, "id", "name", "is_scan", "price", "score", "address", "tel", "discount", "pic", "logo");
        d.put("longitude", s(shop, "lng") + "," + s(shop, "lat"));
        d.put("collect", u != null && collection(u, "2", s(shop, "id")) != null ? 1 : 0);
        d.put("bespeak", i(shop, "bespeak"));
        d.put("is_prize", i(shop, "is_prize"));
        Map<String, Object> mem = u == null ? null : member(u, s(shop, "id"));
        d.put("is_shop_member", mem != null ? 1 : 0);
        BigDecimal today = BigDecimal.ZERO, share = BigDecimal.ZERO;
        for (Map<String, Object> x : rows("receipts", x -> s(x, "shop_id").equals(s(shop, "id"))
                && s(x, "create_time").startsWith(Store.now().substring(0, 10)))) {
            today = today.add(dec(s(x, "amount")));
        }
        if (u != null) {
            for (Map<String, Object> x : rows("shop_shares", x -> s(x, "shop_id").equals(s(shop, "id"))
                    && s(x, "uid").equals(s(u, "uid")))) {
                share = share.add(dec(s(x, "amount")));
            }
        }
        d.put("today_amount", money(today));
        d.put("share_amount", money(share));
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> it : st.where("items", it -> s(it, "shop_id").equals(s(shop, "id")) && "item".equals(s(it, "kind")))) {
            items.add(goodBean(it));
        }
        d.put("item", page(items, q.page("page")));
        List<Map<String, Object>> comments = shopComments(s(shop, "id"), null);
        d.put("comment", comments);
        return ok("data", d, "count", String.valueOf(comments.size()));
    }

    private static Map<String, Object> goodBean(Map<String, Object> it) {
        Map<String, Object> g = pick(it, "name", "mprice", "price", "buynum");
        g.put("item_id", s(it, "id"));
        g.put("img", s(it, "thumb"));
        return g;
    }

    private List<Map<String, Object>> shopComments(String shopId, String itemId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : st.where("shop_comments", c -> s(c, "shop_id").equals(shopId)
                && (itemId == null || s(c, "item_id").equals(itemId)))) {
            out.add(0, pick(c, "id", "nickname", "avatar", "content", "star_amount", "images", "create_time"));
            out.get(0).put("comment", s(c, "content"));
        }
        return out;
    }

    private Object itemDetail(BackendServer.Req q) {
        Map<String, Object> it = st.find("items", "id", q.p("item_id"));
        if (it == null) {
            return fail("商品不存在");
        }
        Map<String, Object> u = st.userByUid(q);
        return ok("item", item(it, u), "comment", comment(it), "shop", shopBean(st.find("shops", "id", s(it, "shop_id")), "", ""));
    }

    private Map<String, Object> item(Map<String, Object> it, Map<String, Object> u) {
        Map<String, Object> d = pick(it, "id", "name", "price", "mprice", "intro", "thumb", "tag", "quota_num", "buynum",
                "subname", "explain", "summary", "int_num");
        List<Object> images = new ArrayList<>();
        for (Object p : (List<?>) it.getOrDefault("images", new ArrayList<>())) {
            images.add(m("path", p));
        }
        d.put("images_list", images);
        d.put("collect", u != null && collection(u, "1", s(it, "id")) != null ? "true" : "false");
        return d;
    }

    private Map<String, Object> comment(Map<String, Object> it) {
        List<Map<String, Object>> c = shopComments(s(it, "shop_id"), s(it, "id"));
        return m("count", String.valueOf(c.size()), "list", c);
    }

    // ---- favourites: type "1" a shop's goods, "2" a shop; adding a saved one removes it

    private Map<String, Object> collection(Map<String, Object> u, String type, String fid) {
        for (Map<String, Object> c : st.t("collections")) {
            if (s(c, "uid").equals(s(u, "uid")) && s(c, "type").equals(type) && s(c, "fid").equals(fid)) {
                return c;
            }
        }
        return null;
    }

    private Object addCollect(BackendServer.Req q) {
        Map<String, Object> u = st.userByUid(q);
        if (u == null) {
            return Store.expired();
        }
        String type = q.p("type"), id = q.p("item_id");
        if (("1".equals(type) ? st.find("items", "id", id) : st.find("shops", "id", id)) == null) {
            return fail("收藏对象不存在");
        }
        Map<String, Object> c = collection(u, type, id);
        if (c != null) {
            st.t("collections").remove(c);
            return okMsg("已取消收藏");
        }
        st.insert("collections", "id", "uid", s(u, "uid"), "type", type, "fid", id, "create_time", Store.now());
        return okMsg("收藏成功");
    }

    private Object collections(BackendServer.Req q) {
        Map<String, Object> u = st.userByUid(q);
        if (u == null) {
            return Store.expired();
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : page(st.where("collections", c -> s(c, "uid").equals(s(u, "uid"))), q.page("page"))) {
            Map<String, Object> d = pick(c, "id", "uid", "type", "fid");
            if ("1".equals(s(c, "type"))) {
                Map<String, Object> it = st.find("items", "id", s(c, "fid"));
                Map<String, Object> sh = st.find("shops", "id", s(it, "shop_id"));
                d.putAll(pick(it, "name", "mprice", "price"));
                d.put("path", s(it, "thumb"));
                d.put("shopname", s(sh, "name"));
                d.put("juli", Store.distance(q.p("lat"), q.p("lng"), sh));
            } else {
                Map<String, Object> sh = st.find("shops", "id", s(c, "fid"));
                d.putAll(pick(sh, "name", "price", "score", "address", "discount"));
                d.put("path", s(sh, "logo"));
                d.put("shopname", s(sh, "name"));
                d.put("mprice", s(sh, "price"));
                d.put("juli", Store.distance(q.p("lat"), q.p("lng"), sh));
            }
            out.add(d);
        }
        return ok("data", out);
    }

    // ---- shop products: member cards, services and goods sold in the shop's own list

    private static List<Object> products(List<Map<String, Object>> rows) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : rows) {
            out.add(pick(p, "product_id", "shop_id", "product_name", "product_image", "price", "marker_price",
                    "stock_number", "buy_number", "describe"));
        }
        return out;
    }

    private Object shopCategories(BackendServer.Req q) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : st.where("shop_product_categories", c -> s(c, "shop_id").equals(q.p("shop_id")))) {
            Map<String, Object> d = pick(c, "product_category_id", "name");
            d.put("checked", false);
            d.put("products", products(st.where("shop_products", p -> s(p, "product_category_id").equals(s(c, "product_category_id")))));
            out.add(d);
        }
        return ok("data", out);
    }

    private Object shopProductDetail(BackendServer.Req q) {
        Map<String, Object> p = st.find("shop_products", "product_id", q.p("product_id"));
        if (p == null) {
            return fail("商品不存在");
        }
        Map<String, Object> u = st.user(q);
        Map<String, Object> d = pick(p, "product_id", "product_name", "product_image", "is_refund", "is_order", "describe",
                "is_to_home", "use_describe", "price", "marker_price", "stock_number", "content", "buy_number", "discount");
        d.put("is_collect", u != null && st.where("product_collects", c -> s(c, "uid").equals(s(u, "uid"))
                && s(c, "product_id").equals(s(p, "product_id"))).size() > 0 ? "1" : "0");
        return ok("data", d);
    }

    /** Orders a shop product (paid through ProductOrder/pay); a home service needs the ID and face check. */
    private Object shopProductOrder(BackendServer.Req q) throws Exception {
        return st.withUser(q, u -> {
            Map<String, Object> p = st.find("shop_products", "product_id", q.p("product_id"));
            if (p == null || !s(p, "shop_id").equals(q.p("shop_id"))) {
                return fail("商品不存在");
            }
            if (i(p, "stock_number") < 1) {
                return fail("库存不足");
            }
            if ("1".equals(s(p, "is_to_home")) && !"1".equals(s(u, "face_verified"))) {
                return fail("请先完成实名认证");
            }
            p.put("stock_number", String.valueOf(i(p, "stock_number") - 1));
            Map<String, Object> o = st.insert("product_orders", "product_order_id", "uid", s(u, "uid"), "kind", "shop",
                    "type", "shop", "shop_id", s(p, "shop_id"), "product_order_sn", Store.sn(), "status", "100",
                    "remark", q.p("remark"), "order_total", s(p, "price"), "product_total", s(p, "price"), "shipping_fee", "0.00",
                    "create_time", Store.now());
            Map<String, Object> line = st.insert("order_products", "order_product_id", "product_order_id",
                    s(o, "product_order_id"), "return_status", "0", "number", "1", "sku_option", "");
            line.putAll(pick(p, "product_id", "product_name", "product_image", "price"));
            list(o, "products").add(line);
            return okMsg("订单已提交", "data", m("product_order_id", s(o, "product_order_id")));
        });
    }

    private List<Object> paidShopOrders(Map<String, Object> u, String shopId, String kind) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : st.where("product_orders", o -> s(o, "uid").equals(s(u, "uid")) && "shop".equals(s(o, "kind"))
                && s(o, "shop_id").equals(shopId) && !"100".equals(s(o, "status")) && !"900".equals(s(o, "status")))) {
            Map<String, Object> line = list(o, "products").get(0);
            Map<String, Object> p = st.find("shop_products", "product_id", s(line, "product_id"));
            if (kind != null && !kind.equals(s(p, "kind"))) {
                continue;
            }
            Map<String, Object> d = pick(line, "product_id", "product_name", "product_image", "price");
            d.put("product_order_id", s(o, "product_order_id"));
            d.put("create_time", s(o, "create_time"));
            d.put("nickname", s(u, "nickname"));
            d.put("amount", s(o, "order_total"));
            d.put("memo", s(line, "product_name"));
            out.add(0, d);
        }
        return out;
    }

    private Object memberShops(BackendServer.Req q) throws Exception {
        return st.withUser(q, u -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> sh : st.t("shops")) {
                if (!paidShopOrders(u, s(sh, "id"), "card").isEmpty()) {
                    Map<String, Object> d = shopBean(sh, "", "");
                    d.put("shop_id", s(sh, "id"));
                    out.add(d);
                }
            }
            return ok("data", page(out, q.page("page")));
        });
    }

    /** The services a bought member card includes. */
    private Object memberServices(BackendServer.Req q) throws Exception {
        return st.withUser(q, u -> {
            Map<String, Object> o = st.owned("product_orders", "product_order_id", q.p("product_order_id"), u);
            if (o == null || !"shop".equals(s(o, "kind"))) {
                return fail("会员卡不存在");
            }
            Map<String, Object> card = st.find("shop_products", "product_id", s(list(o, "products").get(0), "product_id"));
            List<Map<String, Object>> services = new ArrayList<>();
            for (Object id : (List<?>) card.getOrDefault("services", new ArrayList<>())) {
                Map<String, Object> p = st.find("shop_products", "product_id", String.valueOf(id));
                if (p != null) {
                    services.add(p);
                }
            }
            return ok("data", page(products(services), q.page("page")));
        });
    }

    // ---- reservations (status 0 booked, 2 cancelled)

    private Object reserve(BackendServer.Req q) {
        Map<String, Object> u = st.userByUid(q);
        if (u == null) {
            return Store.expired();
        }
        Map<String, Object> shop = st.find("shops", "id", q.p("shop_id"));
        if (shop == null || i(shop, "bespeak") != 1) {
            return fail("该商家暂不支持预约");
        }
        // a mobile or a landline number, as the app's form accepts
        if (!q.p("mobile").matches("1[3-9]\\d{9}|(0\\d{2,3}-?)?\\d{7,8}")) {
            return fail("请输入正确的手机号");
        }
        if (!st.textList("reserve_times").contains(q.p("create_time")) && !q.p("create_time").matches("\\d{4}-\\d{2}-\\d{2}.*")) {
            return fail("请选择预约时间");
        }
        if (i(m("n", q.p("num")), "n") < 1) {
            return fail("请输入预约人数");
        }
        st.insert("reservations", "id", "uid", s(u, "uid"), "shop_id", s(shop, "id"), "mobile", q.p("mobile"),
                "create_time", q.p("create_time"), "num", q.p("num"), "status", "0", "add_time", Store.now());
        return okMsg("预约成功");
    }

    private Object reservations(BackendServer.Req q) {
        Map<String, Object> u = st.userByUid(q);
        if (u == null) {
            return Store.expired();
        }
        List<Object> out = new ArrayList<>();
        // a cancelled reservation leaves the list
        for (Map<String, Object> x : page(st.where("reservations", x -> s(x, "uid").equals(s(u, "uid")) && "0".equals(s(x, "status"))),
                q.page("page"))) {
            Map<String, Object> shop = st.find("shops", "id", s(x, "shop_id"));
            Map<String, Object> d = pick(x, "id", "shop_id", "mobile", "create_time", "num", "status");
            d.putAll(pick(shop, "name", "logo", "address", "tel"));
            d.put("shop_name", s(shop, "name"));
            out.add(0, d);
        }
        return ok("data", out);
    }

    // ---- local orders

    private Map<String, Object> newOrder(Map<String, Object> u, String type, Map<String, Object> shop, String name, int quantity,
                                         BigDecimal price, BigDecimal amount) {
        return st.insert("orders", "id", "uid", s(u, "uid"), "type", type, "shop_id", s(shop, "id"), "name", name,
                "total_quantity", String.valueOf(quantity), "total_price", money(price), "total_amount", money(amount.max(BigDecimal.ZERO)),
                "o_status", "0", "order_sn", Store.sn(), "mobile", s(u, "mobile"), "create_time", Store.now());
    }

    /**
     * type "1" buys quantity of a shop's goods (item_id); type "3" pays a bill of total_price at
     * shop_id, less the shop's discount and a shared coupon (share_coupon_user_id) or a 399
     * coupon (agents_coupon_id).
     */
    private Object submit(BackendServer.Req q) throws Exception {
        return st.withUser(q, u -> {
            int n = i(m("n", q.p("total_quantity")), "n");
            if ("1".equals(q.p("type"))) {
                Map<String, Object> it = st.find("items", "id", q.p("item_id"));
                if (it == null || !"item".equals(s(it, "kind"))) {
                    return fail("商品不存在");
                }
                if (n < 1 || i(it, "quota_num") > 0 && n > i(it, "quota_num")) {
                    return fail("购买数量不正确");
                }
                BigDecimal total = dec(s(it, "price")).multiply(new BigDecimal(n)), off = BigDecimal.ZERO;
                Map<String, Object> shop = st.find("shops", "id", s(it, "shop_id"));
                Map<String, Object> coupon = null;
                if (q.has("coupon_id") && !"0".equals(q.p("coupon_id"))) {
                    coupon = wallet.shareCouponFor(u, q.p("coupon_id"), s(shop, "id"), total);
                    if (coupon == null) {
                        return fail("优惠券不可用");
                    }
                    off = dec(s(coupon, "amount"));
                }
                Map<String, Object> o = newOrder(u, "1", shop, s(it, "name"), n, total, total.subtract(off));
                o.put("item_id", s(it, "id"));
                o.put("share_coupon", coupon == null ? "" : s(coupon, "id"));
                return okMsg("订单已提交", "order_id", s(o, "id"));
            }
            if ("3".equals(q.p("type"))) {
                Map<String, Object> shop = st.find("shops", "id", q.p("shop_id"));
                if (shop == null) {
                    return fail("商家不存在");
                }
                BigDecimal bill = dec(q.p("total_price"));
                if (bill.signum() <= 0) {
                    return fail("请输入消费金额");
                }
                BigDecimal amount = bill.multiply(dec(s(shop, "discount"))).divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP);
                Map<String, Object> coupon = null, agent = null;
                String scu = q.p("share_coupon_user_id");
                // the app sends -1 when no shared coupon was chosen
                if (!scu.isEmpty() && !"0".equals(scu) && !"-1".equals(scu)) {
                    coupon = wallet.shareCouponFor(u, scu, s(shop, "id"), bill);
                    if (coupon == null) {
                        return fail("优惠券不可用");
                    }
                    amount = amount.subtract(dec(s(coupon, "amount")));
                }
                if (q.has("agents_coupon_id")) {
                    agent = st.find("agent_coupons", "id", q.p("agents_coupon_id"));
                    if (agent == null || !"2".equals(s(agent, "type")) || !s(agent, "shop_id").equals(s(shop, "id"))
                            || !"1".equals(s(u, "agent_status")) || wallet.agentUsed(u, s(agent, "id"))) {
                        return fail("399优惠券不可用");
                    }
                    amount = amount.subtract(dec(s(agent, "amount")));
                }
                if (amount.signum() <= 0) {
                    return fail("支付金额不正确");
                }
                Map<String, Object> o = newOrder(u, "3", shop, s(shop, "name") + "买单", 1, bill, amount);
                o.put("share_coupon", coupon == null ? "" : s(coupon, "id"));
                o.put("agent_coupon", agent == null ? "" : s(agent, "id"));
                return okMsg("订单已提交", "order_id", s(o, "id"));
            }
            return fail("订单类型不正确");
        });
    }

    /** Points exchange (type "2"): the goods' points times number come off the user's points at once. */
    private Object exchange(BackendServer.Req q) throws Exception {
        return st.withUser(q, u -> {
            Map<String, Object> it = st.find("items", "id", q.p("id"));
            if (it == null || !"integral".equals(s(it, "kind"))) {
                return fail("兑换商品不存在");
            }
            int n = Math.max(1, i(m("n", q.p("number")), "n"));
            int points = i(it, "int_num") * n;
            if (i(u, "score") < points) {
                return fail("积分不足");
            }
            u.put("score", String.valueOf(i(u, "score") - points));
            Map<String, Object> shop = st.find("shops", "id", s(it, "shop_id"));
            Map<String, Object> o = newOrder(u, "2", shop, s(it, "name"), n, BigDecimal.ZERO, BigDecimal.ZERO);
            o.put("item_id", s(it, "id"));
            o.put("points", String.valueOf(points));
            st.record(u, "score", "out", "out", String.valueOf(points), "兑换" + s(it, "name"), s(o, "id"));
            issueCodes(o, n, BigDecimal.ZERO, "");
            return okMsg("兑换成功", "order_id", s(o, "id"));
        });
    }

    private void issueCodes(Map<String, Object> o, int n, BigDecimal price, String method) {
        o.put("o_status", "1");
        o.put("coupon_time", Store.now().substring(0, 10) + " 至 " + java.time.LocalDate.now().plusMonths(3));
        for (int k = 0; k < n; k++) {
            Map<String, Object> c = st.insert("order_codes", "id", "order_id", s(o, "id"), "coupon_number",
                    String.format("%012d", Math.abs(Store.sn().hashCode() * 31L + k) % 1000000000000L), "status", "0",
                    "payment_type", method, "price", money(price));
            list(o, "Coupon").add(c);
        }
    }

    /** Pays a local order; what follows depends on the order type. */
    private Object pay(BackendServer.Req q) throws Exception {
        return st.withUser(q, u -> {
            // the order detail screen pays by order number, the other screens by id
            Map<String, Object> byId = st.owned("orders", "id", q.p("order_id"), u);
            Map<String, Object> o = byId != null ? byId : st.owned("orders", "order_sn", q.p("order_id"), u);
            if (o == null) {
                return fail("订单不存在");
            }
            if (!"0".equals(s(o, "o_status"))) {
                return fail("订单已支付或已关闭");
            }
            BigDecimal amount = dec(s(o, "total_amount"));
            return wallet.pay(u, q.p("payment_type"), q.p("pay_password"), amount, s(o, "name"), s(o, "id"), method -> {
                o.put("payment_id", method);
                o.put("payment_time", Store.now());
                Map<String, Object> c = st.find("share_coupons", "id", s(o, "share_coupon"));
                if (c != null) {
                    c.put("status", "1");
                }
                if (!s(o, "agent_coupon").isEmpty()) {
                    wallet.agentUse(u, s(o, "agent_coupon"));
                }
                switch (s(o, "type")) {
                    case "1":
                        int n = i(o, "total_quantity");
                        issueCodes(o, n, amount.divide(new BigDecimal(n), 2, RoundingMode.HALF_UP), method);
                        break;
                    case "4":
                        u.put("agent_status", "1");
                        Map<String, Object> a = null;
                        for (Map<String, Object> g : st.where("agents", x -> s(x, "uid").equals(s(u, "uid")) && "3".equals(s(x, "role")))) {
                            a = g;
                        }
                        if (a == null) {
                            a = st.insert("agents", "id", "uid", s(u, "uid"), "role", "3", "create_time", Store.now());
                        }
                        a.put("status", "1");
                        a.put("gift", o.get("gift"));
                        a.put("shipping", "待发货");
                        a.put("shipping_code", "");
                        o.put("o_status", "3");
                        break;
                    case "5":
                        st.insert("shop_members", "id", "uid", s(u, "uid"), "shop_id", s(o, "shop_id"), "role", s(o, "role"),
                                "parent_mobile", s(o, "parent_mobile"), "amount", s(o, "total_amount"), "create_time", Store.now());
                        o.put("o_status", "3");
                        break;
                    default:
                        o.put("o_status", "2");
                }
                Map<String, Object> shop = st.find("shops", "id", s(o, "shop_id"));
                if (shop != null && !"4".equals(s(o, "type")) && !"5".equals(s(o, "type"))) {
                    received(u, shop, amount, s(o, "id"));
                }
            });
        });
    }

    /**
     * A payment at a shop: one point per whole yuan for the payer, a receipt (with its voice
     * announcement) for the owner, and each shop member's share.
     */
    private void received(Map<String, Object> payer, Map<String, Object> shop, BigDecimal amount, String orderId) {
        int points = amount.intValue();
        if (points > 0) {
            payer.put("score", String.valueOf(i(payer, "score") + points));
            st.record(payer, "score", "in", "in", String.valueOf(points), "消费赠送积分", orderId);
        }
        st.insert("receipts", "id", "shop_id", s(shop, "id"), "order_id", orderId, "amount", money(amount),
                "memo", s(payer, "nickname") + "买单", "nickname", s(payer, "nickname"), "create_time", Store.now(), "announced", "0");
        for (Map<String, Object> mem : st.where("shop_members", x -> s(x, "shop_id").equals(s(shop, "id")))) {
            Map<String, Object> who = st.find("users", "uid", s(mem, "uid"));
            BigDecimal share = amount.multiply(dec(s(shop, "shareholder".equals(s(mem, "role")) ? "shareholder_rate" : "copartner_rate")))
                    .setScale(2, RoundingMode.DOWN);
            if (who == null || share.signum() <= 0) {
                continue;
            }
            who.put("shop_finance", money(dec(s(who, "shop_finance")).add(share)));
            st.insert("shop_shares", "id", "uid", s(who, "uid"), "shop_id", s(shop, "id"), "order_id", orderId,
                    "amount", money(share), "memo", s(shop, "name") + "分润", "nickname", s(payer, "nickname"), "create_time", Store.now());
            st.record(who, "shop", "", "in", money(share), s(shop, "name") + "分润", orderId);
        }
    }

    /** A bonus to the phone-fee balance, once per paid order (looked up by order number). */
    private Object reward(BackendServer.Req q) throws Exception {
        return st.withUser(q, u -> {
            Map<String, Object> o = st.find("orders", "order_sn", q.p("order_id"));
            if (o == null || !s(o, "uid").equals(s(u, "uid")) || s(o, "payment_time").isEmpty()) {
                return fail("订单不存在或未支付");
            }
            if ("1".equals(s(o, "rewarded"))) {
                return fail("该订单已领取过奖励");
            }
            BigDecimal bonus = dec(s(o, "total_amount")).multiply(new BigDecimal("0.05")).setScale(2, RoundingMode.DOWN);
            o.put("rewarded", "1");
            u.put("mobile_fee", money(dec(s(u, "mobile_fee")).add(bonus)));
            return okMsg("已返还话费" + money(bonus) + "元", "url", "{base}/h5/mobile_fee?uid=" + s(u, "uid"));
        });
    }

    static boolean refunding(Map<String, Object> o) {
        for (Map<String, Object> c : list(o, "Coupon")) {
            if (i(c, "status") == 2 || i(c, "status") == 4) {
                return true;
            }
        }
        return false;
    }

    /** type "0" all, "1" unpaid, "2" codes to use, "3" to comment, "4" with refunds. */
    private Object orderList(BackendServer.Req q) throws Exception {
        return st.withUser(q, u -> {
            String type = q.p("type");
            List<Map<String, Object>> rows = st.where("orders", o -> s(o, "uid").equals(s(u, "uid")) && !"1".equals(s(o, "deleted"))
                    && ("1".equals(type) ? "0".equals(s(o, "o_status")) : "2".equals(type) ? "1".equals(s(o, "o_status"))
                    : "3".equals(type) ? "2".equals(s(o, "o_status")) : !"4".equals(type) || refunding(o)));
            rows.sort(Comparator.comparingInt((Map<String, Object> o) -> i(o, "id")).reversed());
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : page(rows, q.page("page"))) {
                Map<String, Object> d = pick(o, "id", "name", "total_quantity", "o_status", "total_price", "total_amount", "order_sn",
                        "create_time", "shop_id");
                d.put("order_type", s(o, "type"));
                out.add(d);
            }
            return ok("list", out);
        });
    }

    private Map<String, Object> orderInfo(Map<String, Object> o) {
        Map<String, Object> order = pick(o, "order_sn", "total_quantity", "payment_time", "total_amount", "total_price", "item_id",
                "shop_id", "payment_id", "star_amount", "coupon_time", "mobile");
        order.put("order_type", s(o, "type"));
        order.put("o_status", i(o, "o_status"));
        order.put("buy_money", s(o, "total_price"));
        order.put("phone_bills", money(dec(s(o, "total_amount")).multiply(new BigDecimal("0.05")).setScale(2, RoundingMode.DOWN)));
        List<Object> codes = new ArrayList<>();
        for (Map<String, Object> c : list(o, "Coupon")) {
            Map<String, Object> d = pick(c, "id", "coupon_number", "payment_type", "price");
            d.put("status", i(c, "status"));
            codes.add(d);
        }
        order.put("Coupon", codes);
        Map<String, Object> reply = ok("Order", order);
        Map<String, Object> it = st.find("items", "id", s(o, "item_id"));
        Map<String, Object> shop = st.find("shops", "id", s(o, "shop_id"));
        if (it != null) {
            reply.put("item", item(it, null));
            reply.put("comment", comment(it));
        } else {
            // a bill paid at the shop is shown as an item of its own name
            reply.put("item", m("name", s(o, "name"), "price", s(o, "total_price"), "thumb", s(shop, "logo")));
        }
        if (shop != null) {
            reply.put("shop", shopBean(shop, "", ""));
        }
        return reply;
    }

    /** Coupon amounts of the order screens are whole yuan ("5.00" is sent as "5"). */
    private static String whole(String amount) {
        return dec(amount).stripTrailingZeros().toPlainString();
    }

    /** The user's type 2 shared coupons that a purchase of number × goods_id could use. */
    private Object usableCoupons(BackendServer.Req q) throws Exception {
        return st.withUser(q, u -> {
            Map<String, Object> it = st.find("items", "id", q.p("goods_id"));
            if (it == null) {
                return fail("商品不存在");
            }
            BigDecimal total = dec(s(it, "price")).multiply(new BigDecimal(Math.max(1, i(m("n", q.p("number")), "n"))));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : wallet.unused(u)) {
                if (wallet.shareCouponFor(u, s(c, "id"), s(it, "shop_id"), total) != null) {
                    out.add(m("coupon_id", s(c, "id"), "norm", s(c, "norm"), "amount", whole(s(c, "amount")), "name", s(c, "name")));
                }
            }
            return ok("list", out);
        });
    }

    /** Refunds one unused code of a paid order (coupon_id is the code's id) to where it was paid from. */
    private Object refundCode(BackendServer.Req q) throws Exception {
        return st.withUser(q, u -> {
            Map<String, Object> c = st.find("order_codes", "id", q.p("coupon_id"));
            Map<String, Object> o = c == null ? null : st.owned("orders", "id", s(c, "order_id"), u);
            if (o == null) {
                return fail("券码不存在");
            }
            if (i(c, "status") != 0) {
                return fail("该券码不能退款");
            }
            if ("2".equals(s(o, "type"))) {
                return fail("积分兑换不支持退款");
            }
            c.put("status", "4");
            c.put("refund_reason", q.p("content"));
            wallet.refund(u, s(o, "payment_id"), dec(s(c, "price")), "券码退款", s(o, "id"));
            return okMsg("退款成功");
        });
    }

    private Object comment(BackendServer.Req q) throws Exception {
        return st.withUser(q, u -> {
            Map<String, Object> o = st.owned("orders", "id", q.p("order_id"), u);
            if (o == null || !"2".equals(s(o, "o_status")) && !"1".equals(s(o, "o_status"))) {
                return fail("订单当前不能评价");
            }
            if (!q.has("content")) {
                return fail("请填写评价内容");
            }
            int star = Math.max(1, Math.min(5, i(m("n", q.p("star_amount")), "n")));
            List<Object> images = new ArrayList<>();
            for (String id : q.p("pic_ids").split(",")) {
                Map<String, Object> img = st.find("uploads", "id", id.trim());
                if (img != null) {
                    images.add(s(img, "url"));
                }
            }
            st.insert("shop_comments", "id", "shop_id", s(o, "shop_id"), "item_id", q.has("item_id") ? q.p("item_id") : s(o, "item_id"),
                    "uid", s(u, "uid"), "nickname", s(u, "nickname"), "avatar", s(u, "avatar"), "content", q.p("content"),
                    "star_amount", String.valueOf(star), "images", images, "create_time", Store.now());
            o.put("o_status", "3");
            o.put("star_amount", String.valueOf(star));
            return okMsg("评价成功");
        });
    }

    // ---- shop agents: shareholders and partners of a shop

    private Map<String, Object> member(Map<String, Object> u, String shopId) {
        for (Map<String, Object> x : st.t("shop_members")) {
            if (s(x, "uid").equals(s(u, "uid")) && s(x, "shop_id").equals(shopId)) {
                return x;
            }
        }
        return null;
    }

    private boolean owner(Map<String, Object> u, String shopId) {
        return s(st.find("shops", "id", shopId), "owner_uid").equals(s(u, "uid"));
    }

    private List<Map<String, Object>> rows(String table, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : st.where(table, p)) {
            out.add(0, pick(x, "id", "memo", "amount", "create_time", "nickname", "order_id"));
        }
        return out;
    }

    /** type "shareholder" or "copartner"; a partner must name the member who recommended them. */
    private Object joinOrder(BackendServer.Req q) throws Exception {
        return st.withUser(q, u -> {
            Map<String, Object> shop = st.find("shops", "id", q.p("shop_id"));
            String role = q.p("type");
            if (shop == null || !"shareholder".equals(role) && !"copartner".equals(role)) {
                return fail("门店不存在");
            }
            if (member(u, s(shop, "id")) != null) {
                return fail("您已加入该门店");
            }
            if (q.has("parent_mobile")) {
                Map<String, Object> parent = st.find("users", "mobile", q.p("parent_mobile"));
                if (parent == null || member(parent, s(shop, "id")) == null) {
                    return fail("推荐人不是该门店成员");
                }
            } else if ("copartner".equals(role)) {
                return fail("请输入推荐人手机号");
            }
            BigDecimal price = dec(s(shop, role + "_price"));
            Map<String, Object> o = newOrder(u, "5", shop, s(shop, "name") + ("shareholder".equals(role) ? "股东" : "合伙人"), 1, price, price);
            o.put("role", role);
            o.put("parent_mobile", q.p("parent_mobile"));
            return okMsg("订单已提交", "data", m("order_id", s(o, "id")));
        });
    }

    /** Shop earnings go to the balance ("finance") or out by WeChat / Alipay (to be paid by staff). */
    private Object shopWithdraw(BackendServer.Req q) throws Exception {
        return st.withUser(q, u -> {
            BigDecimal amount = dec(q.p("amount"));
            if (amount.signum() <= 0) {
                return fail("请输入提现金额");
            }
            BigDecimal have = dec(s(u, "shop_finance"));
            if (have.compareTo(amount) < 0) {
                return fail("可提现余额不足");
            }
            String how = q.p("withdraw_type");
            if (!"finance".equals(how) && !"wechat".equals(how) && !"alipay".equals(how)) {
                return fail("请选择提现方式");
            }
            u.put("shop_finance", money(have.subtract(amount)));
            st.record(u, "shop", "", "out", money(amount), "分润提现", "");
            if ("finance".equals(how)) {
                u.put("finance", money(dec(s(u, "finance")).add(amount)));
                st.record(u, "finance", "", "in", money(amount), "分润转入余额", "");
            } else {
                st.insert("withdraws", "id", "uid", s(u, "uid"), "type", how, "amount", money(amount), "status", "0",
                        "create_time", Store.now());
            }
            return okMsg("提现成功");
        });
    }

    // ---- merchant sign-up: account check, shop check, then the full registration

    private Object checkUser(BackendServer.Req q) {
        if (!q.p("username").matches("[0-9A-Za-z_]{4,20}")) {
            return fail("账号为4-20位字母、数字或下划线");
        }
        if (st.find("merchants", "username", q.p("username")) != null) {
            return fail("该账号已存在");
        }
        if (!q.p("phone").matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        if (!st.smsOk(q.p("phone"), q.p("code"))) {
            return fail("验证码错误");
        }
        if (q.p("password").length() < 6 || !q.p("password").equals(q.p("repassword"))) {
            return fail(q.p("password").length() < 6 ? "密码至少6位" : "两次密码输入不一致");
        }
        return okMsg("验证通过");
    }

    private static final String[] SHOP_FIELDS = {"shopname", "tel", "price", "type", "city", "area", "longitude", "adress", "cate"};

    private Map<String, Object> checkShop(BackendServer.Req q) {
        for (String k : SHOP_FIELDS) {
            if (!q.has(k)) {
                return fail("请完善商家信息");
            }
        }
        if (!q.p("longitude").matches("-?[\\d.]+,-?[\\d.]+")) {
            return fail("请在地图上选择商家位置");
        }
        if (dec(q.p("price")).signum() <= 0) {
            return fail("请输入人均消费");
        }
        return okMsg("验证通过");
    }

    private Object register(BackendServer.Req q) {
        Map<String, Object> bad = checkShop(q);
        if (i(bad, "code") != 0) {
            return bad;
        }
        if (!q.has("username") || st.find("merchants", "username", q.p("username")) != null) {
            return fail("该账号已存在");
        }
        for (String k : new String[]{"logo", "permit", "card1", "card2", "bank_name", "card_numbers", "account_holder"}) {
            if (!q.has(k)) {
                return fail("请上传完整的资质并填写结算账户");
            }
        }
        Map<String, Object> d = st.insert("merchants", "id", "status", "0", "create_time", Store.now());
        d.putAll(q.params);
        d.remove("password");
        return okMsg("提交成功，请等待审核");
    }
}
