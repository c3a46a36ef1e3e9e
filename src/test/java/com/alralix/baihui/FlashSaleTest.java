/*
 * Drives the flash-sale list and a sale product's detail screen from end to end. Each test signs
 * in, launches the list with extra obj "1" and waits for the adapter to fill. It then taps a row's
 * buy button and follows into the detail screen. There it adds the product through the option
 * dialog and compares the price stored in the server's cart with the price shown. One test covers
 * the running scene and the other the coming scene.
 */
package com.alralix.baihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.goods.SecKillListActivity;
import com.alralix.baihui.ui.goods.SeckillGoodsDetailnewActivity;

import java.util.List;

import org.junit.Test;

/** The flash-sale scenes and their products, a sale product's detail and its sale price. */
public class FlashSaleTest extends AppTestCase {

    @Test
    public void aRunningSaleSellsAtTheSalePrice() {
        signIn();
        SecKillListActivity sale = launch(SecKillListActivity.class, new Intent().putExtra("obj", "1"));
        RecyclerView list = sale.findViewById(R.id.listView);
        // The adapter fills after launch, so the row count is polled rather than read at once. Two
        // rows is the seeded running scene.
        waitFor("the sale", () -> list.getAdapter().getItemCount() == 2);
        assertEquals(List.of("秒杀保温杯", "手工桃酥 500g"), texts(list, R.id.title));
        assertEquals(List.of("￥59.00", "￥19.90"), texts(list, R.id.seckill_price));
        assertEquals(List.of("今日秒杀", "明日10:00"), List.of(text(sale, R.id.title1), text(sale, R.id.title2)));
        assertEquals("距离结束", text(sale, R.id.tv_tag));
        // The countdown moves with the clock, so only its hh:mm:ss shape is checked, never a
        // value.
        assertTrue(text(sale, R.id.tv_time).matches("\\d\\d:\\d\\d:\\d\\d"));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.qianggou).performClick();
        // The detail screen binds its product after it starts, which is why the next step waits on
        // the price instead of asserting it straight away.
        SeckillGoodsDetailnewActivity detail = follow(sale, SeckillGoodsDetailnewActivity.class);
        waitFor("the sale product", () -> text(detail, R.id.price).equals("￥59.00"));
        assertEquals("距结束还剩：", text(detail, R.id.tv_juli));

        detail.findViewById(R.id.add_car).performClick();
        // For a sale product, the dialog's confirm button puts one unit in the cart, and the
        // detail's badge then reads 1.
        dialogView().findViewById(R.id.buy_now).performClick();
        waitFor("the cart badge", () -> text(detail, R.id.tv_car_num).equals("1"));
        assertEquals("59.00", cartPrice());
    }

    @Test
    public void aComingSaleCountsDownAndSellsAtTheUsualPrice() {
        signIn();
        SecKillListActivity sale = launch(SecKillListActivity.class, new Intent().putExtra("obj", "1"));
        RecyclerView list = sale.findViewById(R.id.listView);
        waitFor("the sale", () -> list.getAdapter().getItemCount() == 2);

        // Switches to the second scene. The list is reloaded for it, so the wait is on the count
        // changing from 2 to 1.
        sale.findViewById(R.id.right).performClick();
        waitFor("tomorrow's sale", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("每日坚果礼盒"), texts(list, R.id.title));
        assertEquals("距离开抢", text(sale, R.id.tv_tag));
        assertEquals(View.VISIBLE, sale.findViewById(R.id.view_right).getVisibility());
        assertEquals(View.GONE, sale.findViewById(R.id.view_left).getVisibility());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.qianggou).performClick();
        SeckillGoodsDetailnewActivity detail = follow(sale, SeckillGoodsDetailnewActivity.class);
        waitFor("the coming product", () -> text(detail, R.id.price).equals("￥89.00"));
        assertEquals("距开始还剩：", text(detail, R.id.tv_juli));
        detail.findViewById(R.id.add_car).performClick();
        dialogView().findViewById(R.id.buy_now).performClick();
        waitFor("the cart badge", () -> text(detail, R.id.tv_car_num).equals("1"));
        // The coming product is carted at 89.00, the same price its detail shows.
        assertEquals("89.00", cartPrice());
    }

    /**
     * Reads the cart directly through the app's DataManager with the stored session id, blocking
     * on the first emission. It takes the first product line without a check, so a test must have
     * put exactly the expected item in the cart before calling it.
     */
    private static String cartPrice() {
        DataManager data = App.getInstance().getAppComponent().dataManager();
        return data.getCartList(data.getPreferenceHelper().getString("sessionid")).blockingFirst()
                .getData().getProduct().get(0).getPrice();
    }
}
