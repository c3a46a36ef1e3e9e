/*
 * Exercises the goods detail screen, opened by product id through open, which waits until the
 * initial stock text is replaced by loaded data. Purchases go through the option dialog returned
 * by dialogView: an option is picked by its view tag, the quantity is adjusted and the choice is
 * confirmed. The test then checks the cart badge, the cart screen or the order confirmation
 * intent. Signed-out clicks must all lead to sign-in. The favourite is checked on the open screen
 * and on a freshly opened one, so the server must keep it. The share dialog and the review filter
 * tabs come last.
 */
package com.alralix.baihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.bean.CartListBean;
import com.alralix.baihui.ui.goods.GoodsDetailnewActivity;
import com.alralix.baihui.ui.goods.OrderConfirmActivity;
import com.alralix.baihui.ui.goods.ShopCartActivity;
import com.alralix.baihui.ui.sign.SignInActivity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Goods detail, SKU choice into the cart or straight to the order, favourite, share, reviews. */
public class GoodsDetailTest extends AppTestCase {

    @Test
    public void aChosenSkuGoesIntoTheCart() {
        signIn();
        GoodsDetailnewActivity detail = open("101");
        // This is the list price before any option is chosen. Choosing the gift-box option below
        // changes the dialog's price to 318.00.
        assertTrue(shows(detail.getWindow().getDecorView(), "￥168.00"));

        detail.findViewById(R.id.add_car).performClick();
        View sku = dialogView();
        sku.findViewWithTag("500g礼盒").performClick();
        assertEquals("￥318.00", text(sku, R.id.tv_sku_price));
        // One tap on add raises the quantity from 1 to 2, which is why the badge and the cart line
        // both read 2.
        sku.findViewById(R.id.add).performClick();
        sku.findViewById(R.id.buy_now).performClick();

        TextView badge = detail.findViewById(R.id.tv_car_num);
        waitFor("the cart badge", () -> badge.getVisibility() == View.VISIBLE && "2".equals(badge.getText().toString()));

        idle();
        detail.findViewById(R.id.rl_go_cart).performClick();
        ShopCartActivity cart = follow(detail, ShopCartActivity.class);
        RecyclerView lines = cart.findViewById(R.id.cart_list);
        waitFor("the cart", () -> lines.getAdapter().getItemCount() == 1);
        View line = lines.findViewHolderForAdapterPosition(0).itemView;
        // The cart line carries the chosen option label, its unit price and the quantity set in
        // the dialog.
        assertEquals(List.of("规格:500g礼盒", "￥318.00", "2"), List.of(text(line, R.id.type), text(line, R.id.price), text(line, R.id.num)));
    }

    @Test
    public void withoutSignInTheButtonsLeadToSignIn() {
        GoodsDetailnewActivity detail = open("101");
        // Each purchase entry point is tried in turn, along with the option chooser (found by its
        // tag) and the favourite button. With nobody signed in, every one of them must start the
        // sign-in screen on its own.
        for (View button : new View[]{detail.findViewById(R.id.add_car), detail.findViewById(R.id.buy_now),
                detail.findViewById(R.id.rl_go_cart), detail.getWindow().getDecorView().findViewWithTag("chooseLayout"),
                detail.findViewById(R.id.soucang)}) {
            button.performClick();
            idle();
            Intent next = shadowOf(detail).getNextStartedActivity();
            assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void buyNowNeedsASkuAndHandsItToTheOrder() {
        signIn();
        GoodsDetailnewActivity detail = open("104");
        detail.findViewById(R.id.buy_now).performClick();
        View sku = dialogView();
        // Confirming with no option chosen shows the choose-an-option toast, and the null check
        // proves that no order screen was started.
        sku.findViewById(R.id.buy_now).performClick();
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());

        sku.findViewWithTag("黑色").performClick();
        sku.findViewById(R.id.buy_now).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        // The order screen gets its lines as a JSON array of cart beans in the obj extra, and only
        // the first element is read. Choosing black on product 104 yields SKU id 1042 with
        // quantity 1.
        CartListBean.CartBean line = new Gson().fromJson(next.getStringExtra("obj"), CartListBean.CartBean[].class)[0];
        assertEquals(List.of("104", "1042", "1"), List.of(line.getProduct_id(), line.getProduct_sku_id(), line.getNumber()));
    }

    @Test
    public void aProductWithoutOptionsIsSoldAsOneSku() {
        signIn();
        // Product 102 has no options, so confirming the dialog without tapping an option is enough
        // to cart one unit.
        GoodsDetailnewActivity detail = open("102");
        detail.findViewById(R.id.add_car).performClick();
        View sku = dialogView();
        sku.findViewById(R.id.buy_now).performClick();
        TextView badge = detail.findViewById(R.id.tv_car_num);
        waitFor("the cart badge", () -> "1".equals(badge.getText().toString()));
    }

    @Test
    public void favouriteTogglesAndIsRemembered() {
        signIn();
        GoodsDetailnewActivity detail = open("103");
        // icon reads the resource id the favourite button's background was created from, so the
        // states are compared by resource, not by pixels.
        assertEquals(R.drawable.collect_collect, icon(detail));
        detail.findViewById(R.id.soucang).performClick();
        assertEquals(R.drawable.collect_collect_select, icon(detail));
        // Reopening the product creates a new screen that loads the favourite state afresh, so a
        // match proves the toggle was saved. It is polled because the save completes
        // asynchronously.
        waitFor("the favourite saved", () -> icon(open("103")) == R.drawable.collect_collect_select);

        idle();
        detail.findViewById(R.id.soucang).performClick();
        assertEquals(R.drawable.collect_collect, icon(detail));
        waitFor("the favourite removed", () -> icon(open("103")) == R.drawable.collect_collect);
    }

    @Test
    public void shareShowsThePosterAndNeedsWeChat() {
        GoodsDetailnewActivity detail = open("101");
        // The share button is clicked again on every poll until a dialog exists, since the dialog
        // depends on share data that arrives after launch.
        waitFor("the share data", () -> {
            detail.findViewById(R.id.iv_right2).performClick();
            return ShadowDialog.getLatestDialog() != null;
        });
        Dialog share = ShadowDialog.getLatestDialog();
        View d = share.getWindow().getDecorView();
        d.findViewById(R.id.haibao).performClick();
        assertEquals(View.VISIBLE, d.findViewById(R.id.img_hb).getVisibility());
        d.findViewById(R.id.sava).performClick();
        waitForToast("保存成功");
        d.findViewById(R.id.weixin).performClick();
        // With no WeChat client on the test device, the WeChat button ends in the not-installed
        // toast.
        waitForToast("您还未安装微信客户端");
    }

    @Test
    public void reviewsFilterByRatingAndPictures() {
        GoodsDetailnewActivity detail = open("101");
        RecyclerView reviews = detail.findViewById(R.id.rvlist);
        waitFor("the reviews", () -> reviews.getAdapter() != null && reviews.getAdapter().getItemCount() == 2);
        int[] tabs = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4};
        // These are the expected comments per tab, in order: the first and fourth tabs show the
        // first review, the second tab shows the other review, and the third tab shows none, which
        // must bring up the empty view.
        List<List<String>> shown = List.of(List.of("茶香浓郁，回购。"), List.of("包装一般。"), List.of(), List.of("茶香浓郁，回购。"));
        for (int i = 0; i < tabs.length; i++) {
            idle();
            detail.findViewById(tabs[i]).performClick();
            List<String> comments = shown.get(i);
            waitFor("the filtered reviews " + comments, () -> comments(reviews).equals(comments));
            // The empty placeholder is visible exactly when that tab's expected list is empty, and
            // hidden otherwise.
            assertEquals(comments.isEmpty() ? View.VISIBLE : View.GONE, detail.findViewById(R.id.rl_empty).getVisibility());
        }
    }

    /**
     * Waits while the page still shows the layout's stock text 库存2356. Once that text is gone, the
     * product's own data has been bound.
     */
    private GoodsDetailnewActivity open(String productId) {
        GoodsDetailnewActivity detail = launch(GoodsDetailnewActivity.class, new Intent().putExtra("obj", productId));
        waitFor("the product", () -> !shows(detail.getWindow().getDecorView(), "库存2356"));
        return detail;
    }

    private static int icon(GoodsDetailnewActivity detail) {
        return shadowOf(detail.findViewById(R.id.soucang).getBackground()).getCreatedFromResId();
    }

    /**
     * Reads the comment text at each adapter position. A position without a bound view holder adds
     * an empty string, so the list always has the adapter's length and an unbound row fails the
     * comparison instead of being skipped.
     */
    private static List<String> comments(RecyclerView reviews) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < reviews.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = reviews.findViewHolderForAdapterPosition(i);
            out.add(row == null ? "" : text(row.itemView, R.id.comment));
        }
        return out;
    }

    /**
     * True when withText finds a view under v carrying exactly this text.
     */
    private static boolean shows(View v, String text) {
        return withText(v, text) != null;
    }
}
