/*
 * Covers the three favourites tabs: mall products, shops with their goods, and shop products. Each
 * tab is seeded through the data layer before the screen opens. For each tab the test waits for
 * the expected row count, taps rows to check which detail screen starts and with what obj extra,
 * then deletes down to the expected remainder. Product tabs delete through a confirm dialog and
 * end on the empty view, while the shop tab deletes at once and is checked against the server.
 */
package com.alralix.baihui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.goods.GoodsDetailnewActivity;
import com.alralix.baihui.ui.main.shop.GoodDetailActivity;
import com.alralix.baihui.ui.main.shop.ShopDetailActivity;
import com.alralix.baihui.ui.main.shop.goods.GoodDetailPageActivity;
import com.alralix.baihui.ui.me.collection.CollectFragment1;
import com.alralix.baihui.ui.me.collection.CollectFragment2;
import com.alralix.baihui.ui.me.collection.CollectFragment3;
import com.alralix.baihui.ui.me.collection.CollectionActivity2;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The favourites screen: mall products, shops and their goods, shop products; open, delete. */
public class FavouritesTest extends AppTestCase {

    @Test
    public void favouriteProductsOpenAndDeleteAfterConfirming() {
        signIn();
        DataManager data = App.getInstance().getAppComponent().dataManager();
        String session = data.getPreferenceHelper().getString("sessionid");
        // Products 101 and 103 are favourited first, blocking, so the page loads both.
        data.update_collect(session, "101", "collect").blockingFirst();
        data.update_collect(session, "103", "collect").blockingFirst();

        CollectionActivity2 screen = launch(CollectionActivity2.class);
        View page = page(screen, CollectFragment1.class);
        RecyclerView list = page.findViewById(R.id.rv_list);
        waitFor("the favourites", () -> list.getAdapter().getItemCount() == 2);
        assertEquals(List.of("明前西湖龙井 250g", "每日坚果礼盒"), texts(list, R.id.name));

        // The row's parent view carries the click, and the detail screen gets the bare product id
        // "103" in obj.
        row(list, 1).findViewById(R.id.parent).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(GoodsDetailnewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("103", next.getStringExtra("obj"));

        // Delete asks first, and cancelling keeps both rows.
        row(list, 0).findViewById(R.id.delete).performClick();
        dialogView().findViewWithTag("cancel").performClick();
        idle();
        assertEquals(2, list.getAdapter().getItemCount());
        // Each pass deletes the top row after confirming. left counts down 1 then 0 and is copied
        // to n so the lambda can capture it.
        for (int left = 1; left >= 0; left--) {
            row(list, 0).findViewById(R.id.delete).performClick();
            dialogView().findViewWithTag("confirm").performClick();
            int n = left;
            waitFor("the favourite deleted", () -> list.getAdapter().getItemCount() == n);
        }
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_empty).getVisibility());
        // The server's first page of favourites is empty too, so the deletes were not only local.
        assertEquals(0, data.collect_list(session, "1").blockingFirst().getData().size());
    }

    @Test
    public void favouriteShopsAndTheirGoodsOpenTheirPagesAndDelete() {
        signIn();
        DataManager data = App.getInstance().getAppComponent().dataManager();
        String uid = data.getPreferenceHelper().getString("uid");
        // Two favourites are added for the same shop; the list shows one as the shop itself and
        // one as its goods.
        data.addCollect("1", uid, "2").blockingFirst();
        data.addCollect("1", uid, "1").blockingFirst();

        CollectionActivity2 screen = launch(CollectionActivity2.class);
        ((RadioButton) ((ViewGroup) screen.findViewById(R.id.rg_tab)).getChildAt(1)).setChecked(true);
        // Checking the second tab shows the shop page.
        View page = page(screen, CollectFragment2.class);
        RecyclerView list = page.findViewById(R.id.rv_list);
        waitFor("the favourites", () -> list.getAdapter().getItemCount() == 2);
        assertEquals(List.of("湖畔茶舍", "湖畔茶舍"), texts(list, R.id.tv_shop_name));
        // The shop entry hides the description line and the goods entry shows it.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_shop_des).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tv_shop_des).getVisibility());

        // The row's kind decides the screen: row 0 opens the shop screen and row 1 the goods
        // detail.
        row(list, 0).findViewById(R.id.rl_content).performClick();
        assertEquals(ShopDetailActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        row(list, 1).findViewById(R.id.rl_content).performClick();
        assertEquals(GoodDetailActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // This page deletes at once, with no confirm dialog, and toasts delete_success.
        row(list, 0).findViewById(R.id.btn_delete).performClick();
        waitFor("the shop deleted", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
        // One favourite remains on the server after the delete.
        assertEquals(1, data.requestCollection(uid, 1, "", "").blockingFirst().getData().size());
    }

    @Test
    public void favouriteShopProductsOpenTheirPageAndDelete() {
        signIn();
        DataManager data = App.getInstance().getAppComponent().dataManager();
        String session = data.getPreferenceHelper().getString("sessionid");
        data.update_collect(session, "5002", "collect").blockingFirst();

        // The "index" extra 2 opens the third tab directly, without a tab tap.
        CollectionActivity2 screen = launch(CollectionActivity2.class, new Intent().putExtra("index", 2));
        View page = page(screen, CollectFragment3.class);
        RecyclerView list = page.findViewById(R.id.rv_list);
        waitFor("the favourites", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("包厢两小时"), texts(list, R.id.name));

        row(list, 0).findViewById(R.id.parent).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(GoodDetailPageActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen gets "5002_1", not the bare "5002" that was favourited.
        assertEquals("5002_1", next.getStringExtra("obj"));

        row(list, 0).findViewById(R.id.delete).performClick();
        // Confirming removes the only row, leaving the empty view.
        dialogView().findViewWithTag("confirm").performClick();
        waitFor("the favourite deleted", () -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_empty).getVisibility());
    }

    /**
     * The view of the given tab's fragment, where its list and empty view live.
     */
    private static View page(CollectionActivity2 screen, Class<? extends Fragment> type) {
        return fragment(screen, type).getView();
    }
}
