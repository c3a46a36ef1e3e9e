/*
 * Follows money through the shop screens. It covers buying a shop's goods on OrderEnsureActivity
 * with or without a coupon, and paying a bill on ShopOrderActivity or ShopOrder399Activity. It
 * ends on the result page CommittedSuccessActivity. Child screens' results are handed back by
 * hand: the test launches the started intent, lets the child set its result, then passes that code
 * and intent to receiveResult on the parent. Paid tests check the screen totals, the amount on the
 * result page and the balance left from 1000.00, while the Alipay case shows the balance
 * untouched.
 */
package com.alralix.baihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.bean.AgentCouponListBean;
import com.alralix.baihui.ui.main.AgentActivityDialog;
import com.alralix.baihui.ui.main.shop.OrderEnsureActivity;
import com.alralix.baihui.ui.main.shop.PayMethodSelectActivity;
import com.alralix.baihui.ui.main.shop.Shop399DetailActivity;
import com.alralix.baihui.ui.main.shop.ShopDetailActivity;
import com.alralix.baihui.ui.main.shop.ShopOrder399Activity;
import com.alralix.baihui.ui.main.shop.ShopOrderActivity;
import com.alralix.baihui.ui.me.coupon.CouponActivity;
import com.alralix.baihui.ui.me.merchant.CommittedSuccessActivity;
import com.alralix.baihui.web.WebActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Buying a shop's goods with a coupon and paying a bill at a shop (with a 399 coupon too), then the result page. */
public class ShopPayTest extends AppTestCase {

    @Test
    public void aShopGoodBoughtWithACouponIsPaidFromTheBalance() throws Exception {
        signIn();
        OrderEnsureActivity ensure = buyFromShop("1");
        // One of the first goods of shop "1" costs 88.00 before any coupon.
        assertEquals("￥88.00", text(ensure, R.id.price_pay));

        ensure.findViewById(R.id.price_discount).performClick();
        ShadowActivity.IntentForResult pick = nextForResult(ensure, CouponActivity.class);
        CouponActivity coupons = launch(CouponActivity.class, pick.intent);
        RecyclerView list = coupons.findViewById(R.id.rv_list);
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        // The coupon screen's own result code and intent are passed back to the order. 88 minus 5
        // gives the 83.0 shown, and 1000.00 minus 83 leaves 917.00.
        shadowOf(ensure).receiveResult(pick.intent, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("-￥5", text(ensure, R.id.price_discount));
        assertEquals("￥83.0", text(ensure, R.id.price_pay));

        idle();
        ensure.findViewById(R.id.btn_ensure).performClick();
        CommittedSuccessActivity done = payAndOpenResult(ensure);
        assertEquals("支付成功", text(done, R.id.tv_title));
        assertEquals("双人下午茶套餐", text(done, R.id.tv_name));
        assertEquals("83.00", text(done, R.id.tv_total_amount));
        assertEquals("917.00", balance());
    }

    @Test
    public void aBillPaidAtTheShopTakesTheShopDiscount() throws Exception {
        signIn();
        ShopDetailActivity shop = launch(ShopDetailActivity.class, new Intent().putExtra("data", shop("1")));
        waitFor("the shop", () -> text(shop, R.id.tv_shop_name).length() > 0);
        shop.findViewById(R.id.btn_shop_order).performClick();
        // The bill is built through a controller so it can be paused, stopped and destroyed at the
        // end to check its EventBus registration.
        ActivityController<ShopOrderActivity> billScreen = controller(ShopOrderActivity.class, next(shop, ShopOrderActivity.class));
        ShopOrderActivity bill = billScreen.get();
        EditText money = bill.findViewById(R.id.et_money);
        waitFor("the shop's discount", () -> money.isEnabled());
        assertEquals("8.5折", text(bill, R.id.tv_shop_discount));
        // Confirming with no amount typed is refused with 请输入合法金额.
        bill.findViewById(R.id.btn_ensure).performClick();
        idle();
        assertEquals("请输入合法金额", ShadowToast.getTextOfLatestToast());

        money.setText("100");
        // At 8.5折, 85 of every 100 is paid. The result page shows 100.00 as the price and 85.00
        // paid, and the balance drops to 915.00.
        assertEquals("￥85.0", text(bill, R.id.tv_pay));
        bill.findViewById(R.id.btn_ensure).performClick();
        CommittedSuccessActivity done = payAndOpenResult(bill);
        assertEquals("湖畔茶舍买单", text(done, R.id.tv_name));
        assertEquals("85.00", text(done, R.id.tv_total_amount));
        assertEquals("100.00", text(done, R.id.tv_total_price));
        assertEquals("915.00", balance());
        // The result page also shows an AgentActivityDialog; its list, found by the "list" tag,
        // must reach three gift rows.
        RecyclerView gifts = fragment(done, AgentActivityDialog.class).getView().findViewWithTag("list");
        waitFor("the partner gifts", () -> gifts.getAdapter().getItemCount() == 3);

        // The first cash-back claim opens WebActivity and leaves mobile_fee at 4.25 on the member.
        // A second claim for the same order is refused with a toast.
        done.findViewById(R.id.btn_cash_back).performClick();
        next(done, WebActivity.class);
        assertEquals("4.25", member().get("mobile_fee").getAsString());
        idle();
        done.findViewById(R.id.btn_cash_back).performClick();
        waitForToast("该订单已领取过奖励");

        // once closed, the bill no longer hears the pay results of the screens opened after it
        billScreen.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(bill));
    }

    @Test
    public void anOrderPaidWithAlipayStaysUnpaid() throws Exception {
        signIn();
        OrderEnsureActivity ensure = buyFromShop("1");
        ensure.findViewById(R.id.btn_ensure).performClick();
        ShadowActivity.IntentForResult next = nextForResult(ensure, PayMethodSelectActivity.class);
        PayMethodSelectActivity methods = launch(PayMethodSelectActivity.class, next.intent);
        // Choosing cb_cash_alipay and confirming returns a result that the order screen acts on
        // once it is delivered below.
        methods.findViewById(R.id.cb_cash_alipay).performClick();
        methods.findViewById(R.id.btn_next).performClick();
        idle();
        shadowOf(ensure).receiveResult(next.intent, shadowOf(methods).getResultCode(), shadowOf(methods).getResultIntent());
        // The wait ends on the first toast other than the sign-in one, which must then be the
        // failure.
        waitFor("the Alipay answer", () -> !"登录成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        // The newest order of type 1 stays at o_status "0" and the balance stays 1000.00, so the
        // failed payment charged nothing.
        JsonObject order = post("index/orderList", "sessionid", sessionid(), "type", "1", "page", "1")
                .getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("0", order.get("o_status").getAsString());
        assertEquals("1000.00", balance());
    }

    @Test
    public void theCouponCanBeDroppedAndTheQuantityIsCapped() {
        signIn();
        OrderEnsureActivity ensure = buyFromShop("1");
        // Starting from one, four clicks reach five, and 5 × 88 gives 440.0 with no coupon
        // applied.
        for (int i = 1; i < 5; i++) {
            ensure.findViewById(R.id.count_add).performClick();
            idle();
        }
        assertEquals("5", text(ensure, R.id.tv_num));
        assertEquals("￥440.0", text(ensure, R.id.price_pay));
        // A sixth click is refused with a toast naming the limit of five.
        ensure.findViewById(R.id.count_add).performClick();
        idle();
        assertEquals("该商品只能买5个", ShadowToast.getTextOfLatestToast());

        ensure.findViewById(R.id.price_discount).performClick();
        ShadowActivity.IntentForResult pick = nextForResult(ensure, CouponActivity.class);
        CouponActivity coupons = launch(CouponActivity.class, pick.intent);
        // tv_right on the coupon screen returns no coupon, shown as -￥0, and the total stays
        // 440.0.
        coupons.findViewById(R.id.tv_right).performClick();
        shadowOf(ensure).receiveResult(pick.intent, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("-￥0", text(ensure, R.id.price_discount));
        assertEquals("￥440.0", text(ensure, R.id.price_pay));
    }

    @Test
    public void aBillAtAPartnerShopTakesThe399Coupon() throws Exception {
        signIn();
        // The second agent coupon is the one for the partner shop. It is passed to
        // Shop399DetailActivity as a DataBean, with isMoney set.
        JsonObject coupon = post("AgentCoupon/lists", "sessionid", sessionid(), "page", "1").getAsJsonArray("data").get(1)
                .getAsJsonObject();
        assertEquals("西溪小馆买单立减30", coupon.get("show_name").getAsString());
        Shop399DetailActivity shop = launch(Shop399DetailActivity.class, new Intent()
                .putExtra("data", new Gson().fromJson(coupon, AgentCouponListBean.DataBean.class)).putExtra("isMoney", true));
        waitFor("the partner shop", () -> text(shop, R.id.tv_shop_name).length() > 0);
        assertEquals("西溪小馆", text(shop, R.id.tv_shop_name));
        shop.findViewById(R.id.btn_shop_order).performClick();

        ShopOrder399Activity bill = launch(ShopOrder399Activity.class, next(shop, ShopOrder399Activity.class));
        EditText money = bill.findViewById(R.id.et_money);
        waitFor("the shop's discount", () -> money.isEnabled());
        money.setText("100");
        // With the coupon, a 100 bill comes to 60.0. The balance drops from 1000.00 to 940.00, and
        // AgentCoupon/lists then holds two coupons.
        assertEquals("￥60.0", text(bill, R.id.tv_pay));
        bill.findViewById(R.id.btn_ensure).performClick();
        CommittedSuccessActivity done = payAndOpenResult(bill);
        assertEquals("60.00", text(done, R.id.tv_total_amount));
        assertEquals("940.00", balance());
        assertEquals(2, post("AgentCoupon/lists", "sessionid", sessionid(), "page", "1").getAsJsonArray("data").size());
    }

    /** From a shop's goods list, 抢购 on its first goods opens the order screen. */
    private OrderEnsureActivity buyFromShop(String shopId) {
        ShopDetailActivity shop = launch(ShopDetailActivity.class, new Intent().putExtra("data", shop(shopId)));
        RecyclerView goods = shop.findViewById(R.id.rv_list);
        // Row 0 is read only once the goods list has loaded; its rush-buy button starts the
        // OrderEnsureActivity returned here.
        waitFor("the shop's goods", () -> goods.getAdapter().getItemCount() > 0);
        row(goods, 0).findViewById(R.id.btn_rush_buy).performClick();
        return launch(OrderEnsureActivity.class, next(shop, OrderEnsureActivity.class));
    }
}
