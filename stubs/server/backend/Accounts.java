package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Store.fail;
import static backend.Store.i;
import static backend.Store.m;
import static backend.Store.ok;
import static backend.Store.okMsg;
import static backend.Store.pick;
import static backend.Store.s;

/**
 * Backend stand-in (see BackendServer), members: sign-up and sign-in (password, SMS code, WeChat),
 * sessions, SMS codes, profile, pay password, real-name check, addresses and image uploads.
 */
class Accounts {

    private final Store st;

    Accounts(Store st) {
        this.st = st;
    }

    void routes(Map<String, BackendServer.Handler> r) {
        r.put("member/sendsms", this::sendSms);
        r.put("member/checksmscode", q -> st.smsOk(q.p("mobile"), q.p("code")) ? ok() : fail("验证码错误"));
        r.put("member/register", this::register);
        r.put("member/loginbypwd", this::loginByPwd);
        r.put("member/loginbycode", this::loginByCode);
        r.put("member/recoverpwd", this::recoverPwd);
        r.put("member/login", this::loginByWechat);
        r.put("member/wechatbindphone", this::wechatBindPhone);
        r.put("member/bindweixin", this::bindWeixin);
        // A plain stand-in of WeChat's own OAuth sign-in service: the openid and token are made from the code.
        r.put("sns/oauth2/access_token", q -> !q.has("code") ? m("errcode", 40029, "errmsg", "invalid code")
                : m("access_token", "token-" + q.p("code"), "openid", "wx-" + q.p("code"), "expires_in", 7200));
        r.put("member/unbindweixin", q -> withUser(q, u -> {
            u.put("openid", "");
            u.put("weixin_nickname", "");
            return ok();
        }));
        r.put("member/checkbymobile", q -> withUser(q, u -> !q.p("mobile").equals(s(u, "mobile")) ? fail("手机号不一致")
                : st.smsOk(q.p("mobile"), q.p("code")) ? ok() : fail("验证码错误")));
        r.put("member/bindmobile", this::bindMobile);
        r.put("member/checkpaypwd", q -> withUser(q, u -> s(u, "pay_password").isEmpty() ? fail("请先设置交易密码")
                : s(u, "pay_password").equalsIgnoreCase(q.p("password")) ? okMsg("验证成功") : fail("交易密码错误")));
        r.put("member/updatepaypwd", this::updatePayPwd);
        r.put("member/getmemberinfo", q -> withUser(q, u -> ok("data", memberInfo(u))));
        r.put("member/updatememberinfo", this::updateMemberInfo);
        r.put("member/logout", q -> {
            st.sessions.remove(q.p("sessionid"));
            return okMsg("已退出登录");
        });
        r.put("member/auth", this::auth);
        r.put("member/is_auth", q -> withUser(q, u -> ok("data", m("is_auth", s(u, "card_positive").isEmpty() ? "0" : "1",
                "card_positive", s(u, "card_positive"), "card_opposite", s(u, "card_opposite")))));
        r.put("member/setpaybroadcast", q -> withUser(q, u -> {
            u.put("pay_broadcast", "1".equals(q.p("pay_broadcast")) ? "1" : "0");
            return ok();
        }));
        r.put("member/longitude", q -> withUser(q, u -> {
            for (String k : new String[]{"lng", "lat", "province", "city", "district"}) {
                u.put(k, q.p(k));
            }
            return ok();
        }));
        r.put("member/rebindcode", q -> st.find("shops", "id", q.p("shop_id")) == null ? fail("商家不存在") : ok());
        r.put("member/uploadimages", this::upload);
        r.put("memberaddress/index", q -> withUser(q, u -> ok("data", addresses(u))));
        r.put("memberaddress/getaddressdefault", this::defaultAddress);
        r.put("memberaddress/add", q -> withUser(q, u -> saveAddress(q, u, null)));
        r.put("memberaddress/edit", q -> withUser(q, u -> saveAddress(q, u, address(u, q.p("id")))));
        r.put("memberaddress/setdefault", q -> withUser(q, u -> {
            Map<String, Object> a = address(u, q.p("id"));
            if (a == null) {
                return fail("地址不存在");
            }
            setDefault(u, a, "1".equals(q.p("is_default")));
            return ok();
        }));
        r.put("memberaddress/del", q -> withUser(q, u -> {
            Map<String, Object> a = address(u, q.p("id"));
            return a == null ? fail("地址不存在") : st.t("addresses").remove(a) ? okMsg("删除成功") : fail("删除失败");
        }));
    }

    private Object withUser(BackendServer.Req q, Store.UserCall call) throws Exception {
        return st.withUser(q, call);
    }

    // ---- sign-up and sign-in

    /** code is the purpose: 1 sign-up, 2 binding, 3 sign-in, 4 password recovery, 5 signed-in actions. */
    private Object sendSms(BackendServer.Req q) {
        String mobile = q.p("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        boolean known = st.find("users", "mobile", mobile) != null;
        String type = q.p("code");
        if ("1".equals(type) && known) {
            return fail("该手机号已注册");
        }
        if (("3".equals(type) || "4".equals(type)) && !known) {
            return fail("该手机号未注册");
        }
        st.sendSms(mobile);
        return okMsg("验证码已发送", "data", "");
    }

    private Object register(BackendServer.Req q) {
        String mobile = q.p("mobile");
        Object bad = checkNewPassword(q);
        if (bad != null) {
            return bad;
        }
        if (st.find("users", "mobile", mobile) != null) {
            return fail("该手机号已注册");
        }
        if (!st.smsOk(mobile, q.p("code"))) {
            return fail("验证码错误");
        }
        Map<String, Object> parent = null;
        if (q.has("invite_code")) {
            parent = st.find("users", "mobile", q.p("invite_code"));
            if (parent == null) {
                parent = st.find("users", "uid", q.p("invite_code"));
            }
            if (parent == null) {
                return fail("邀请码不存在");
            }
        }
        Map<String, Object> u = st.insert("users", "uid", "mobile", mobile, "password", q.p("password"),
                "pay_password", "", "nickname", mobile.substring(0, 3) + "****" + mobile.substring(7),
                "avatar", "{base}/img/avatar_default.png", "sex", "0", "intro", "", "finance", "0.00",
                "shop_finance", "0.00", "score", "0", "brokerage", "0.00", "mobile_fee", "0.00",
                "shopping_gold", "0.00", "openid", "", "weixin_nickname", "", "agent_status", "-1",
                "is_first_login", "1", "parent", parent == null ? "" : s(parent, "uid"), "create_time", Store.now());
        st.message(u, "注册成功", "欢迎加入，祝您购物愉快。");
        return userInfo(u, "注册成功");
    }

    private Object loginByPwd(BackendServer.Req q) {
        Map<String, Object> u = st.find("users", "mobile", q.p("mobile"));
        if (u == null || !s(u, "password").equals(q.p("password")) || q.p("password").isEmpty()) {
            return fail("手机号或密码错误");
        }
        return userInfo(u, "登录成功");
    }

    private Object loginByCode(BackendServer.Req q) {
        String mobile = q.p("mobile");
        Map<String, Object> u = st.find("users", "mobile", mobile);
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (!st.smsOk(mobile, q.p("code"))) {
            return fail("验证码错误");
        }
        return userInfo(u, "登录成功");
    }

    private Object recoverPwd(BackendServer.Req q) {
        String mobile = q.p("mobile");
        Map<String, Object> u = st.find("users", "mobile", mobile);
        if (u == null) {
            return fail("该手机号未注册");
        }
        Object bad = checkNewPassword(q);
        if (bad != null) {
            return bad;
        }
        if (!st.smsOk(mobile, q.p("code"))) {
            return fail("验证码错误");
        }
        u.put("password", q.p("password"));
        return userInfo(u, "密码已重置");
    }

    private static Object checkNewPassword(BackendServer.Req q) {
        String p = q.p("password");
        if (!p.matches("[0-9A-Za-z]{6,16}")) {
            return fail("密码为6-16位数字或者字母");
        }
        return p.equals(q.p("repassword")) ? null : fail("两次密码输入不一致");
    }

    /** code 2 asks the app to bind a phone to this WeChat account first. */
    private Object loginByWechat(BackendServer.Req q) {
        if (!q.has("openid")) {
            return fail("授权失败");
        }
        Map<String, Object> u = st.find("users", "openid", q.p("openid"));
        return u == null ? fail(2, "请绑定手机号") : userInfo(u, "登录成功");
    }

    /** code 11 tells the app the phone has no account yet, so it goes on to sign-up. */
    private Object wechatBindPhone(BackendServer.Req q) {
        String mobile = q.p("mobile");
        if (!st.smsOk(mobile, q.p("code"))) {
            return fail("验证码错误");
        }
        Map<String, Object> u = st.find("users", "mobile", mobile);
        if (u == null) {
            return fail(11, "该手机号未注册，请先注册");
        }
        if (!q.has("openid") || st.find("users", "openid", q.p("openid")) != null) {
            return fail("该微信已绑定其他账号");
        }
        u.put("openid", q.p("openid"));
        u.put("weixin_nickname", "微信用户");
        return userInfo(u, "绑定成功");
    }

    private Object bindWeixin(BackendServer.Req q) throws Exception {
        return withUser(q, u -> {
            if (!q.has("openid")) {
                return fail("授权失败");
            }
            Map<String, Object> other = st.find("users", "openid", q.p("openid"));
            if (other != null && other != u) {
                return fail("该微信已绑定其他账号");
            }
            u.put("openid", q.p("openid"));
            u.put("weixin_nickname", "微信用户");
            return okMsg("绑定成功");
        });
    }

    private Object bindMobile(BackendServer.Req q) throws Exception {
        return withUser(q, u -> {
            String mobile = q.p("mobile");
            if (!mobile.matches("1\\d{10}")) {
                return fail("请输入正确的手机号");
            }
            if (st.find("users", "mobile", mobile) != null) {
                return fail("该手机号已被使用");
            }
            if (!st.smsOk(mobile, q.p("code"))) {
                return fail("验证码错误");
            }
            u.put("mobile", mobile);
            return okMsg("手机号已更换");
        });
    }

    /** Sets or changes the pay password; the SMS code goes to the account's own phone. */
    private Object updatePayPwd(BackendServer.Req q) throws Exception {
        return withUser(q, u -> {
            String mobile = s(u, "mobile");
            if (!st.smsOk(mobile, q.p("code"))) {
                return fail("验证码错误");
            }
            if (!q.has("password")) {
                return fail("密码不能为空");
            }
            u.put("pay_password", q.p("password"));
            return okMsg("交易密码设置成功");
        });
    }

    private Object updateMemberInfo(BackendServer.Req q) throws Exception {
        return withUser(q, u -> {
            if (q.params.containsKey("password")) {
                if (!s(u, "password").equals(q.p("old_password"))) {
                    return fail("原密码错误");
                }
                Object bad = checkNewPassword(q);
                if (bad != null) {
                    return bad;
                }
                u.put("password", q.p("password"));
            }
            if (q.params.containsKey("nickname")) {
                if (!q.has("nickname")) {
                    return fail("昵称不能为空");
                }
                u.put("nickname", q.p("nickname"));
            }
            if (q.params.containsKey("intro")) {
                u.put("intro", q.p("intro"));
            }
            if (q.params.containsKey("sex")) {
                u.put("sex", q.p("sex"));
            }
            if (q.params.containsKey("avatar")) {
                Map<String, Object> img = st.find("uploads", "id", q.p("avatar"));
                if (img == null) {
                    return fail("图片不存在");
                }
                u.put("avatar", s(img, "url"));
            }
            return okMsg("修改成功");
        });
    }

    /** ID card images first (is_auth becomes "1"), then the face image is checked against them. */
    private Object auth(BackendServer.Req q) throws Exception {
        return withUser(q, u -> {
            if (q.has("card_positive") || q.has("card_opposite")) {
                if (!q.has("card_positive") || !q.has("card_opposite")) {
                    return fail("请上传身份证正反面");
                }
                u.put("card_positive", q.p("card_positive"));
                u.put("card_opposite", q.p("card_opposite"));
                return okMsg("身份证认证通过", "data", m("is_auth", "1"));
            }
            if (s(u, "card_positive").isEmpty()) {
                return okMsg("请先上传身份证", "data", m("is_auth", "0"));
            }
            if (!q.has("face_img")) {
                return okMsg("人脸识别失败", "data", m("is_auth", "0"));
            }
            u.put("face_verified", "1");
            return okMsg("认证成功", "data", m("is_auth", "1"));
        });
    }

    /** Stores every uploaded file part and answers their ids and URLs in part order. */
    private Object upload(BackendServer.Req q) {
        if (q.files.isEmpty()) {
            return fail("请选择图片");
        }
        List<Object> images = new ArrayList<>();
        for (byte[] data : q.files) {
            String id = st.nextId("uploads", "id");
            String path = "/uploads/" + id + ".png";
            st.uploads.put(path, data);
            Map<String, Object> img = m("id", id, "url", "{base}" + path);
            st.t("uploads").add(img);
            images.add(img);
        }
        return okMsg("上传成功", "images", images);
    }

    // ---- member records

    private Map<String, Object> userInfo(Map<String, Object> u, String message) {
        String sid = st.login(u);
        Map<String, Object> data = profile(u);
        data.put("sessionid", sid);
        data.put("is_first_login", s(u, "is_first_login"));
        Map<String, Object> reply = okMsg(message, "data", data);
        if ("1".equals(s(u, "is_first_login"))) {
            reply.put("activity", m("url", st.text("activity", "url"), "images", st.textList("activity_images")));
            u.put("is_first_login", "0");
        }
        return reply;
    }

    private Map<String, Object> profile(Map<String, Object> u) {
        Map<String, Object> d = pick(u, "uid", "mobile", "nickname", "avatar", "score", "sex", "finance", "intro",
                "weixin_nickname", "brokerage", "mobile_fee", "shopping_gold");
        d.put("tips", st.text("member", "tips"));
        d.put("status", "1");
        d.put("is_bind_wechat", s(u, "openid").isEmpty() ? "0" : "1");
        d.put("is_pwd", s(u, "password").isEmpty() ? "0" : "1");
        d.put("is_did_set_pay_pwd", s(u, "pay_password").isEmpty() ? "0" : "1");
        d.put("mobile_fee_url", "{base}/h5/mobile_fee?uid=" + s(u, "uid"));
        d.put("shopping_gold_url", "{base}/h5/shopping_gold?uid=" + s(u, "uid"));
        d.put("shop_coupons", String.valueOf(st.where("share_coupons", c -> s(c, "uid").equals(s(u, "uid"))
                && "0".equals(s(c, "status"))).size()));
        return d;
    }

    private Map<String, Object> memberInfo(Map<String, Object> u) {
        Map<String, Object> d = profile(u);
        String uid = s(u, "uid");
        d.put("shop_finance", s(u, "shop_finance"));
        d.put("activitie_url", st.text("activity", "url"));
        d.put("taoquan_url", "{base}/h5/taoquan");
        String agent = s(u, "agent_status");
        d.put("role_type", "1".equals(agent) ? "1" : "0");
        d.put("role_name", "1".equals(agent) ? "银钻合伙人" : "普通会员");
        d.put("role_icon_new", "1".equals(agent) ? "{base}/img/role_partner.png" : "");
        d.put("open_agents_coupon", "1".equals(agent) ? "1" : "0");
        List<Map<String, Object>> orders = st.where("orders", o -> uid.equals(s(o, "uid")) && !"1".equals(s(o, "deleted")));
        d.put("order", m("wait_paid_number", count(orders, "o_status", "0"), "wait_use_number", count(orders, "o_status", "1"),
                "wait_comment_number", count(orders, "o_status", "2"),
                "return_number", String.valueOf(orders.stream().filter(Shops::refunding).count())));
        List<Map<String, Object>> po = st.where("product_orders", o -> uid.equals(s(o, "uid")));
        d.put("product_order", m("wait_paid_number", count(po, "status", "100"), "wait_shipping_number", count(po, "status", "200"),
                "wait_receiving_number", count(po, "status", "300"), "wait_comment_number", count(po, "status", "400"),
                "return_number", String.valueOf(st.where("returns", x -> uid.equals(s(x, "uid")) && i(x, "status") < 300).size())));
        return d;
    }

    private static String count(List<Map<String, Object>> rows, String key, String value) {
        return String.valueOf(rows.stream().filter(r -> value.equals(s(r, key))).count());
    }

    // ---- addresses

    private List<Object> addresses(Map<String, Object> u) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : st.where("addresses", a -> s(a, "uid").equals(s(u, "uid")))) {
            out.add(pick(a, "id", "true_name", "mob_phone", "area_info", "address", "is_default", "pid", "cid", "aid"));
        }
        return out;
    }

    private Map<String, Object> address(Map<String, Object> u, String id) {
        return st.owned("addresses", "id", id, u);
    }

    private Object defaultAddress(BackendServer.Req q) throws Exception {
        return withUser(q, u -> {
            List<Map<String, Object>> all = st.where("addresses", a -> s(a, "uid").equals(s(u, "uid")));
            Map<String, Object> d = all.stream().filter(a -> "1".equals(s(a, "is_default"))).findFirst()
                    .orElse(all.isEmpty() ? null : all.get(0));
            return d == null ? okMsg("暂无收货地址") : ok("data", pick(d, "id", "true_name", "mob_phone", "area_info", "address"));
        });
    }

    private Object saveAddress(BackendServer.Req q, Map<String, Object> u, Map<String, Object> a) {
        if (q.has("id") && a == null) {
            return fail("地址不存在");
        }
        if (!q.has("true_name")) {
            return fail("请填写收货人");
        }
        if (!q.p("mob_phone").matches("1\\d{10}")) {
            return fail("请填写正确的手机号");
        }
        if (!q.has("area_info") || !q.has("address")) {
            return fail("请填写收货地址");
        }
        if (a == null) {
            a = st.insert("addresses", "id", "uid", s(u, "uid"));
        }
        for (String k : new String[]{"true_name", "mob_phone", "pid", "cid", "aid", "area_info", "address"}) {
            a.put(k, q.p(k));
        }
        boolean first = st.where("addresses", x -> s(x, "uid").equals(s(u, "uid"))).size() == 1;
        setDefault(u, a, first || "1".equals(q.p("is_default")));
        return okMsg("保存成功");
    }

    private void setDefault(Map<String, Object> u, Map<String, Object> a, boolean on) {
        if (on) {
            for (Map<String, Object> x : st.where("addresses", x -> s(x, "uid").equals(s(u, "uid")))) {
                x.put("is_default", "0");
            }
        }
        a.put("is_default", on ? "1" : "0");
    }
}
