/*
 * Robolectric tests of the coupon screens, for a 399 partner account (the default sign-in) and for
 * 13800000002, which is not a partner. Each screen is reached by a click in the previous one, and
 * the started screen is launched from the intent that next returns, so the test follows a user's
 * path. The member info that MainActivity fetches sets open_agents_coupon in preferences, 1 for a
 * partner and 0 otherwise, and the Me tab acts on that flag.
 */
package com.alralix.baihui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.ui.coupon.AgentCouponActivity;
import com.alralix.baihui.ui.coupon.AgentCouponDetailActivity;
import com.alralix.baihui.ui.coupon.QrCode399Activity;
import com.alralix.baihui.ui.join.NationalPromoterIntroActivity;
import com.alralix.baihui.ui.main.MainActivity;
import com.alralix.baihui.ui.main.mine.MeFragment;
import com.alralix.baihui.ui.main.shop.Shop399DetailActivity;
import com.alralix.baihui.ui.main.shop.ShopDetailActivity;
import com.alralix.baihui.ui.main.shop.ShopOrder399Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The 399 partner's coupons, a coupon's QR code and detail, the partner shop; non-partners are invited. */
public class AgentCouponTest extends AppTestCase {

    @Test
    public void aPartnerShowsTheQrCodeOfACoupon() {
        signIn();
        MainActivity main = launch(MainActivity.class);
        // The entry in Me depends on this flag, so the test waits until the member info has stored
        // it.
        waitFor("the member info", () -> "1".equals(prefs().getString("open_agents_coupon")));
        ((ViewGroup) main.findViewById(R.id.tab_bar)).getChildAt(4).performClick();
        idle();
        // The fifth tab is Me, and its gift-bag row opens the coupons.
        fragment(main, MeFragment.class).getView().findViewById(R.id.rl_go_giftbag).performClick();

        AgentCouponActivity coupons = launch(AgentCouponActivity.class, next(main, AgentCouponActivity.class));
        RecyclerView list = coupons.findViewById(R.id.rv_list);
        // The account has three coupons, and rows are found by their view tags.
        waitFor("the coupons", () -> list.getAdapter().getItemCount() == 3);
        View row = row(list, 0);
        assertEquals("湖畔茶舍免费茶饮", text(row.findViewWithTag("name")));
        // The "use" view on the first coupon opens that coupon's QR code page.
        row.findViewWithTag("use").performClick();

        QrCode399Activity qr = launch(QrCode399Activity.class, next(coupons, QrCode399Activity.class));
        TextView valid = qr.findViewById(R.id.tv_valid_date);
        waitFor("the coupon", () -> valid.length() > 0);
        // The validity line is 有效期 followed by the start and end dates joined with "-".
        assertEquals("有效期 2020-01-01-2099-12-31", valid.getText().toString());
        assertEquals("周末，法定节假日可用", text(qr, R.id.tv_describe));
        ImageView code = qr.findViewById(R.id.iv_qr_code);
        // The QR image is set only after the coupon loads, so the test waits for a drawable.
        waitFor("the QR code", () -> code.getDrawable() != null);
    }

    @Test
    public void aBillCouponLeadsThroughItsDetailToThePartnerShop() {
        signIn();
        AgentCouponActivity coupons = launch(AgentCouponActivity.class);
        RecyclerView list = coupons.findViewById(R.id.rv_list);
        waitFor("the coupons", () -> list.getAdapter().getItemCount() == 3);
        // Tapping the second coupon's body opens its detail rather than its QR code.
        row(list, 1).findViewWithTag("layout").performClick();

        AgentCouponDetailActivity detail = launch(AgentCouponDetailActivity.class, next(coupons, AgentCouponDetailActivity.class));
        assertEquals("西溪小馆买单立减30", text(detail, R.id.tv_title));
        View use = detail.findViewById(R.id.use);
        // The "use" view gets its click listener only after the content loads, so the wait is on
        // that listener.
        waitFor("the coupon's content", use::hasOnClickListeners);
        use.performClick();

        Shop399DetailActivity shop = launch(Shop399DetailActivity.class, next(detail, Shop399DetailActivity.class));
        waitFor("the partner shop", () -> ((TextView) shop.findViewById(R.id.tv_shop_name)).length() > 0);
        assertEquals("西溪小馆", text(shop, R.id.tv_shop_name));
        // The partner shop hides phone booking and offers only ordering.
        assertEquals(View.GONE, shop.findViewById(R.id.btn_phone_appointment).getVisibility());
        shop.findViewById(R.id.btn_shop_order).performClick();
        ShopOrder399Activity bill = launch(ShopOrder399Activity.class, next(shop, ShopOrder399Activity.class));
        // The bill screen applies the coupon's 30 off.
        assertEquals("-￥ 30.00", text(bill, R.id.tv_share_discount));
    }

    @Test
    public void aNonPartnerIsInvitedToJoin() {
        signIn("13800000002");
        MainActivity main = launch(MainActivity.class);
        waitFor("the member info", () -> "0".equals(prefs().getString("open_agents_coupon")));
        ((ViewGroup) main.findViewById(R.id.tab_bar)).getChildAt(4).performClick();
        idle();
        // For a non-partner, the gift-bag row shows a toast instead of opening the list.
        fragment(main, MeFragment.class).getView().findViewById(R.id.rl_go_giftbag).performClick();
        idle();
        assertEquals("您还没有开通399", ShadowToast.getTextOfLatestToast());

        // The coupon list is still reachable from a shop's hyfl entry.
        ShopDetailActivity shop = launch(ShopDetailActivity.class, new Intent().putExtra("data", shop("1")));
        shop.findViewById(R.id.hyfl).performClick();
        AgentCouponActivity coupons = launch(AgentCouponActivity.class, next(shop, AgentCouponActivity.class));
        RecyclerView list = coupons.findViewById(R.id.rv_list);
        waitFor("the coupons", () -> list.getAdapter().getItemCount() == 3);
        row(list, 0).findViewWithTag("use").performClick();
        // Using a coupon asks the user to join, and confirming opens the partner introduction.
        confirmDialog("您还不是399合伙人，是否要加入399合伙人?");
        next(coupons, NationalPromoterIntroActivity.class);
    }
}
