/*
 * Drives the shopping cart screen against a seeded two-line cart. Each test signs in, adds the
 * lines through the data layer, launches the screen and waits for both rows before clicking.
 * Totals are read from the total label after each click, while quantities and deletions are
 * checked on the server through serverCart, which reads the cart for the same session. The tests
 * cover selection and a quantity change carried into the order screen's JSON extra, the
 * empty-selection toast, select all and the quantity floor, and confirmed deletion down to the
 * empty view.
 */
package com.alralix.baihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.bean.CartListBean;
import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.dialog.ConfirmDialog;
import com.alralix.baihui.ui.goods.OrderConfirmActivity;
import com.alralix.baihui.ui.goods.ShopCartActivity;
import com.google.gson.Gson;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The cart: lines, selection and total, quantity, delete, on to the order. */
public class CartTest extends AppTestCase {

    @Test
    public void selectedLinesGoOnToTheOrder() {
        signInWithCart();
        ShopCartActivity cart = launch(ShopCartActivity.class);
        RecyclerView lines = cart.findViewById(R.id.cart_list);
        waitFor("the cart", () -> lines.getAdapter().getItemCount() == 2);
        assertEquals(List.of("明前西湖龙井 250g", "手工桃酥 500g"), texts(lines, R.id.name));

        // Nothing is selected before this click. Checking only the second line, which holds
        // quantity 2 at 19.90, gives 2 × 19.90 = ￥39.80.
        item(lines, 1, R.id.check).performClick();
        idle();
        assertEquals("￥39.80", text(cart.findViewById(R.id.tvtotalprice)));
        // One more on the selected line raises it to 3, so the total becomes 3 × 19.90 = ￥59.70.
        item(lines, 1, R.id.add).performClick();
        idle();
        assertEquals("￥59.70", text(cart.findViewById(R.id.tvtotalprice)));
        // The new quantity reaches the server asynchronously, so the server cart is polled until
        // its second line reads 3.
        waitFor("the new quantity saved", () -> "3".equals(serverCart().get(1).getNumber()));

        cart.findViewById(R.id.submit_order).performClick();
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        // The order screen gets the chosen lines as a JSON array of CartBean in the "obj" extra.
        // Only the checked line is in it, and it carries the updated quantity.
        CartListBean.CartBean[] chosen = new Gson().fromJson(next.getStringExtra("obj"), CartListBean.CartBean[].class);
        assertEquals(1, chosen.length);
        assertEquals(serverCart().get(1).getProduct_cart_id(), chosen[0].getProduct_cart_id());
        assertEquals("3", chosen[0].getNumber());
    }

    @Test
    public void selectAllCountsEveryLineAndNothingSelectedGoesNowhere() {
        signInWithCart();
        ShopCartActivity cart = launch(ShopCartActivity.class);
        RecyclerView lines = cart.findViewById(R.id.cart_list);
        waitFor("the cart", () -> lines.getAdapter().getItemCount() == 2);

        // With no line selected, submitting only shows a toast and starts no screen.
        cart.findViewById(R.id.submit_order).performClick();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cart).getNextStartedActivity());

        idle();
        cart.findViewById(R.id.checkAll).performClick();
        idle();
        // Select all adds the first line at quantity 1 to the 39.80 of the second, so that line
        // costs 207.80 − 39.80 = 168.00.
        assertEquals("￥207.80", text(cart.findViewById(R.id.tvtotalprice)));
        // The first line holds quantity 1. Minus leaves it at 1 and the total unchanged, so
        // quantity does not go below one.
        item(lines, 0, R.id.minus).performClick();
        idle();
        assertEquals("1", text(item(lines, 0, R.id.num)));
        assertEquals("￥207.80", text(cart.findViewById(R.id.tvtotalprice)));

        idle();
        // A second tap of select all unchecks every line and brings the total to ￥0.00.
        cart.findViewById(R.id.checkAll).performClick();
        idle();
        assertEquals("￥0.00", text(cart.findViewById(R.id.tvtotalprice)));
    }

    @Test
    public void deleteAsksFirstAndTheEmptyCartShows() {
        signInWithCart();
        ShopCartActivity cart = launch(ShopCartActivity.class);
        RecyclerView lines = cart.findViewById(R.id.cart_list);
        waitFor("the cart", () -> lines.getAdapter().getItemCount() == 2);

        item(lines, 0, R.id.delete).performClick();
        ConfirmDialog ask = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否删除?", text(dialogView().findViewWithTag("description")));
        // Cancelling the confirm dialog deletes nothing, which the server's two lines show.
        dialogView().findViewWithTag("cancel").performClick();
        idle();
        assertEquals(2, serverCart().size());

        // Each pass deletes the current first line. left counts down 1 then 0 and is copied to a
        // local so the lambda can capture it.
        for (int i = 0; i < 2; i++) {
            item(lines, 0, R.id.delete).performClick();
            dialogView().findViewWithTag("confirm").performClick();
            int left = 1 - i;
            waitFor("the line deleted", () -> lines.getAdapter().getItemCount() == left);
        }
        assertEquals(0, serverCart().size());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.rl_empty).getVisibility());
    }

    /**
     * Adds two lines to the signed-in session's cart, blocking on each call so they exist before
     * any screen opens. The second line's third value 2 is the quantity the totals above rely on.
     */
    private void signInWithCart() {
        signIn();
        DataManager data = App.getInstance().getAppComponent().dataManager();
        String session = data.getPreferenceHelper().getString("sessionid");
        data.updateCart(session, "101", "1011", "1", "add").blockingFirst();
        data.updateCart(session, "102", "", "2", "add").blockingFirst();
    }

    /**
     * Reads the cart from the data layer for the stored session, blocking, so assertions see what
     * the server holds rather than what the screen shows.
     */
    private static List<CartListBean.CartBean> serverCart() {
        DataManager data = App.getInstance().getAppComponent().dataManager();
        return data.getCartList(data.getPreferenceHelper().getString("sessionid")).blockingFirst().getData().getProduct();
    }
}
