/*
 * Checks the shared-coupon list and where each kind of coupon leads. A shop coupon goes through
 * its one shop to a QR code screen. A general coupon goes through the shop list to a bill, where
 * it comes off the total. The type popup filters the list. Every test starts from openCoupons,
 * which waits for the 全部 header and all three coupons, so rows 0 to 2 are the same coupons each
 * time.
 */
package com.alralix.baihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.ui.coupon.QrCodeActivity;
import com.alralix.baihui.ui.coupon.ShareCouponActivity;
import com.alralix.baihui.ui.coupon.ShopListActivity;
import com.alralix.baihui.ui.main.shop.ShopDetailActivity;
import com.alralix.baihui.ui.main.shop.ShopOrderActivity;
import com.alralix.baihui.ui.me.merchant.CommittedSuccessActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My shared coupons by type, the shops that take them, a coupon's QR code, a coupon taken off a bill. */
public class SharedCouponTest extends AppTestCase {

    @Test
    public void aShopCouponShowsItsQrCodeAtItsShop() {
        signIn();
        ShareCouponActivity coupons = openCoupons();
        RecyclerView list = coupons.findViewById(R.id.rv_list);
        assertEquals("到店立减10元", text(row(list, 0), R.id.coupon_value));
        // Row 0 is the shop coupon; tapping it must lead to a shop list with just the one shop
        // that accepts it.
        row(list, 0).findViewById(R.id.ll_coupon_item).performClick();

        // Robolectric does not start activities by itself, so the intent the coupon list started
        // is read with next and launched by hand.
        ShopListActivity shops = launch(ShopListActivity.class, next(coupons, ShopListActivity.class));
        RecyclerView shopList = shops.findViewById(R.id.rv_list);
        waitFor("the coupon's shop", () -> shopList.getAdapter().getItemCount() == 1);
        assertEquals("湖畔茶舍", text(row(shopList, 0), R.id.tv_shop_name));
        row(shopList, 0).findViewById(R.id.rl_shop_item).performClick();

        QrCodeActivity qr = launch(QrCodeActivity.class, next(shops, QrCodeActivity.class));
        assertEquals("券码：SC000001", text(qr, R.id.tv_coupon_code));
        assertEquals("湖畔茶舍到店券", text(qr, R.id.tv_title));
        ImageView code = qr.findViewById(R.id.iv_qr_code);
        // Any drawable on iv_qr_code counts; the image content is not checked.
        waitFor("the QR code", () -> code.getDrawable() != null);
    }

    @Test
    public void aGeneralCouponComesOffABillAboveItsThreshold() throws Exception {
        signIn();
        ShareCouponActivity coupons = openCoupons();
        RecyclerView list = coupons.findViewById(R.id.rv_list);
        // Row 1 is the general ¥5.00 coupon, so its shop list must hold more than one shop.
        assertEquals("¥5.00", text(row(list, 1), R.id.coupon_value));
        row(list, 1).findViewById(R.id.ll_coupon_item).performClick();

        ShopListActivity shops = launch(ShopListActivity.class, next(coupons, ShopListActivity.class));
        RecyclerView shopList = shops.findViewById(R.id.rv_list);
        waitFor("the shops", () -> shopList.getAdapter().getItemCount() > 1);
        row(shopList, 0).findViewById(R.id.rl_shop_item).performClick();
        ShopDetailActivity shop = launch(ShopDetailActivity.class, next(shops, ShopDetailActivity.class));
        waitFor("the shop", () -> text(shop, R.id.tv_shop_name).equals("湖畔茶舍"));
        shop.findViewById(R.id.btn_shop_order).performClick();

        ShopOrderActivity bill = launch(ShopOrderActivity.class, next(shop, ShopOrderActivity.class));
        // The coupon chosen on the list is already applied when the bill opens, as a 5.00
        // deduction before any amount is typed.
        assertEquals("-￥ 5.00", text(bill, R.id.tv_share_discount));
        EditText money = bill.findViewById(R.id.et_money);
        // The test treats et_money becoming enabled as the sign that the shop's discount has
        // loaded before amounts are typed.
        waitFor("the shop's discount", () -> money.isEnabled());
        // 40 is below the coupon's threshold, so confirming is refused with 优惠券不可用.
        money.setText("40");
        bill.findViewById(R.id.btn_ensure).performClick();
        waitForToast("优惠券不可用");

        money.setText("100");
        // For 100, the shop discount makes 85 and the coupon takes 5 more, so 80.0 is due. The
        // balance drops from 1000.00 to 920.00.
        assertEquals("￥80.0", text(bill, R.id.tv_pay));
        idle();
        bill.findViewById(R.id.btn_ensure).performClick();
        CommittedSuccessActivity done = payAndOpenResult(bill);
        assertEquals("80.00", text(done, R.id.tv_total_amount));
        assertEquals("920.00", balance());

        // the coupon went with that bill: a second one on the same screen takes only the shop discount
        money.setText("100");
        // 85.0 is 100 at the shop discount with no coupon, and 920 minus 85 leaves the 835.00
        // checked below.
        assertEquals("￥85.0", text(bill, R.id.tv_pay));
        bill.findViewById(R.id.btn_ensure).performClick();
        assertEquals("85.00", text(payAndOpenResult(bill), R.id.tv_total_amount));
        assertEquals("835.00", balance());
        // Listing every type and category then returns two coupons: the one used is gone from the
        // three openCoupons saw.
        assertEquals(2, post("ShareCoupon/index", "sessionid", sessionid(), "type", "0", "cate", "0", "page", "1")
                .getAsJsonArray("data").size());
    }

    @Test
    public void couponsAreFilteredByType() {
        signIn();
        ShareCouponActivity coupons = openCoupons();
        RecyclerView list = coupons.findViewById(R.id.rv_list);
        coupons.findViewById(R.id.tv_shop_name).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView types = popup.getContentView().findViewById(R.id.rv_list);
        // Row 2 of the type popup is 买单券. Choosing it must narrow the list to two coupons and put
        // that type name in the header.
        assertEquals("买单券", text(row(types, 2), R.id.cb_text));
        row(types, 2).findViewById(R.id.cb_text).performClick();
        waitFor("the 买单券", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("买单券", text(coupons, R.id.tv_shop_name));
        assertEquals("¥20.00", text(row(list, 1), R.id.coupon_value));
    }

    /** 共享优惠券 with all three of the user's coupons listed. */
    private static ShareCouponActivity openCoupons() {
        ShareCouponActivity coupons = launch(ShareCouponActivity.class);
        waitFor("the coupon types", () -> text(coupons, R.id.tv_shop_name).equals("全部"));
        // The header is filled before the coupons, so the looper is advanced 20 ms and then the
        // row count is awaited on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        RecyclerView list = coupons.findViewById(R.id.rv_list);
        waitFor("the coupons", () -> list.getAdapter().getItemCount() == 3);
        return coupons;
    }
}
