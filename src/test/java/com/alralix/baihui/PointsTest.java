/*
 * Robolectric tests of the points screens: the balance on IntegralActivity, the exchange areas in
 * UnionIntegralActivity, and the record lists in IntegralRecordActivity. A test opens a screen,
 * waits for the adapter count or text to settle, then clicks through. Most exchanges go through
 * confirmExchange, which accepts the confirmation dialog. The balance starts at 800 for the
 * signed-in user. The first exchange leaves 500, and the second test shows a 900-point item is
 * refused without changing it.
 */
package com.alralix.baihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.bean.OrderListBean;
import com.alralix.baihui.ui.main.union.UnionIntegralActivity;
import com.alralix.baihui.ui.me.integral.IntegralActivity;
import com.alralix.baihui.ui.me.integral.IntegralRecordActivity;
import com.alralix.baihui.ui.me.merchant.CommittedSuccessActivity;
import com.alralix.baihui.ui.me.order.OrderDetailActivity;
import com.alralix.baihui.ui.sign.SignInActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The points balance, the exchange areas and the point and exchange records. */
public class PointsTest extends AppTestCase {

    @Test
    public void exchangingGoodsInTheUnionAreaSpendsPoints() {
        signIn();
        IntegralActivity points = launch(IntegralActivity.class);
        // 800 is the starting balance the other assertions in this file build on.
        waitFor("the balance", () -> "800".equals(text(points, R.id.tv_integral)));
        points.findViewById(R.id.rl_union_area).performClick();
        UnionIntegralActivity area = follow(points, UnionIntegralActivity.class);
        RecyclerView list = area.findViewById(R.id.rv_list);
        waitFor("the union goods", () -> list.getAdapter().getItemCount() == 2);
        View tea = row(list, 0);
        assertEquals("龙井茶一壶", text(tea, R.id.tv_name));
        assertEquals("300积分", text(tea, R.id.tv_score));

        tea.findViewById(R.id.btn_exchange).performClick();
        // The exchange button only opens the confirmation dialog; confirmExchange must accept it
        // before anything is submitted.
        confirmExchange();
        CommittedSuccessActivity done = follow(area, CommittedSuccessActivity.class);
        assertEquals("兑换成功", text(done, R.id.tv_msg));
        done.findViewById(R.id.tv_extension).performClick();
        IntegralRecordActivity exchanges = follow(done, IntegralRecordActivity.class);
        RecyclerView records = exchanges.findViewById(R.id.rv_list);
        waitFor("the exchange records", () -> records.getAdapter().getItemCount() == 1);
        assertEquals("龙井茶一壶", text(row(records, 0), R.id.tv_name));
        assertEquals("-300", text(row(records, 0), R.id.tv_num));
        row(records, 0).findViewById(R.id.item_view).performClick();
        Intent order = shadowOf(exchanges).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // The id given to the success screen under "data" must match the id of the order the
        // record row opens, so both screens point at the same exchange.
        assertEquals(done.getIntent().getSerializableExtra("data"),
                ((OrderListBean.ListBean) order.getSerializableExtra("data")).getId());

        IntegralActivity after = launch(IntegralActivity.class);
        // 800 minus the 300-point tea gives 500.
        waitFor("the new balance", () -> "500".equals(text(after, R.id.tv_integral)));
        after.findViewById(R.id.tv_integral_record).performClick();
        IntegralRecordActivity history = follow(after, IntegralRecordActivity.class);
        RecyclerView rows = history.findViewById(R.id.rv_list);
        waitFor("the point records", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals("-300", text(row(rows, 0), R.id.tv_num));
        // The point records list the newest first: the -300 exchange, then the +800 that made up
        // the starting balance.
        assertEquals("+800", text(row(rows, 1), R.id.tv_num));
    }

    @Test
    public void goodsDearerThanTheBalanceAreNotExchanged() {
        signIn();
        UnionIntegralActivity area = launch(UnionIntegralActivity.class,
                new Intent().putExtra("shop_type", "2").putExtra("type", "2"));
        RecyclerView list = area.findViewById(R.id.rv_list);
        waitFor("the sharing goods", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("900积分", text(row(list, 0), R.id.tv_score));
        row(list, 0).findViewById(R.id.btn_exchange).performClick();
        confirmExchange();
        // 900 exceeds the 800 balance, so the exchange ends in a toast.
        waitForToast("积分不足");
        // No new screen may start, which shows the refusal happens before any success page.
        assertNull(nextScreen(area));

        IntegralActivity points = launch(IntegralActivity.class);
        // The failed exchange left the balance at 800.
        waitFor("the balance", () -> "800".equals(text(points, R.id.tv_integral)));
    }

    @Test
    public void sortingByPointsAlternatesHighAndLow() {
        UnionIntegralActivity area = launch(UnionIntegralActivity.class,
                new Intent().putExtra("shop_type", "1").putExtra("type", "1"));
        RecyclerView list = area.findViewById(R.id.rv_list);
        waitFor("the union goods", () -> list.getAdapter().getItemCount() == 2);
        area.findViewById(R.id.ll_integral_value).performClick();
        // The first click sorts by points from high to low, so the 600-point item comes first.
        waitFor("high to low", () -> "600积分".equals(text(row(list, 0), R.id.tv_score)));
        // idle lets the first sort finish before the second click, which toggles the order.
        idle();
        area.findViewById(R.id.ll_integral_value).performClick();
        waitFor("low to high", () -> "300积分".equals(text(row(list, 0), R.id.tv_score)));
    }

    @Test
    public void exchangingWhenSignedOutGoesToSignIn() {
        // The user is not signed in, so the exchange is sent to sign-in instead.
        UnionIntegralActivity area = launch(UnionIntegralActivity.class,
                new Intent().putExtra("shop_type", "1").putExtra("type", "1"));
        RecyclerView list = area.findViewById(R.id.rv_list);
        waitFor("the union goods", () -> list.getAdapter().getItemCount() == 2);
        row(list, 0).findViewById(R.id.btn_exchange).performClick();
        started(area, SignInActivity.class);
    }

    /**
     * Accepts the most recent alert dialog after checking its question. The confirming action of
     * this dialog is bound to BUTTON_NEGATIVE, which is why that button is clicked.
     */
    private static void confirmExchange() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要兑换该商品？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    }
}
