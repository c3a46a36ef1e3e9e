/*
 * Drives the merchant screens through Robolectric and checks each outcome against the backend
 * reached by post(). It covers the shop lists on the main screen's fragments, the sort and area
 * popups, keyword and category search with its stored history, shop and goods detail, collecting,
 * and exchanging points goods. Each test launches a screen and waits for the asynchronous loads to
 * fill its RecyclerViews before clicking through. Each intent a click starts is caught and
 * launched by hand as the next screen. Results are read both from the views and by querying the
 * backend directly. openMain() and choose() are the shared helpers, and choose() relies on the
 * filter popup being the last one shown.
 */
package com.alralix.baihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.bean.CityBean;
import com.alralix.baihui.bean.GoodBean;
import com.alralix.baihui.ui.goods.GoodsDetailnewActivity;
import com.alralix.baihui.ui.main.MainActivity;
import com.alralix.baihui.ui.main.health.HealthFragment;
import com.alralix.baihui.ui.main.shop.GoodDetailActivity;
import com.alralix.baihui.ui.main.shop.ShopDetailActivity;
import com.alralix.baihui.ui.main.union.BaihuiFragment;
import com.alralix.baihui.ui.me.merchant.CommittedSuccessActivity;
import com.alralix.baihui.ui.search.SearchActivity;
import com.alralix.baihui.ui.sign.SignInActivity;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Local merchants, their lists and filters, shop search, shop and goods detail, favourites. */
public class MerchantsTest extends AppTestCase {

    /**
     * Signing in first matters: the collect click at the end runs for a signed-in user, and
     * afterwards the backend is asked for shop 4 as uid 1.
     */
    @Test
    public void aShopOpenedFromTheListIsCollected() throws Exception {
        signIn();
        MainActivity main = openMain();
        // This fragment's list is read without switching tabs, unlike the union test, which must
        // click tab 3 first; waiting for exactly two rows avoids reading a half-filled adapter.
        RecyclerView shops = fragment(main, HealthFragment.class).getView().findViewById(R.id.rv_list);
        waitFor("the 惠共享 shops", () -> shops.getAdapter().getItemCount() == 2);
        View row = row(shops, 0);
        assertEquals("悦颜美容馆", text(row, R.id.tv_shop_name));
        // The click only records a start intent; next() takes it and launch() builds
        // ShopDetailActivity from it, since Robolectric does not start activities by itself.
        row.findViewById(R.id.rl_shop_item).performClick();

        ShopDetailActivity shop = launch(ShopDetailActivity.class, next(main, ShopDetailActivity.class));
        waitFor("the shop", () -> text(shop, R.id.tv_shop_name).length() > 0);
        assertEquals("悦颜美容馆", text(shop, R.id.tv_shop_name));
        shop.findViewById(R.id.iv_right).performClick();
        // Advances the main looper's clock by 600 ms so delayed main-thread work posted by the
        // collect click runs before the toast is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitForToast("收藏成功");
        // The collect is also checked on the backend, where shop info reports it as the integer 1.
        assertEquals(1, shopInfo("4").get("collect").getAsInt());
    }

    @Test
    public void theUnionListIsSortedAndNarrowedByArea() {
        MainActivity main = openMain();
        ((ViewGroup) main.findViewById(R.id.tab_bar)).getChildAt(3).performClick();
        BaihuiFragment union = fragment(main, BaihuiFragment.class);
        RecyclerView shops = union.getView().findViewById(R.id.rv_list);
        waitFor("the 惠联盟 shops", () -> shops.getAdapter().getItemCount() == 3);

        union.getView().findViewById(R.id.tv_sort).performClick();
        // choose() picks from whichever popup was shown last, so the sort popup must have been
        // opened by the click just before.
        choose("人均最低");
        // The wait is on the first row's name, not the count, because sorting keeps all three rows
        // and only changes their order.
        waitFor("the cheapest first", () -> "西溪小馆".equals(text(row(shops, 0), R.id.tv_shop_name)));
        assertEquals(List.of("西溪小馆", "湖畔茶舍", "钱塘KTV"), texts(shops, R.id.tv_shop_name));

        // Runs pending main-thread work so the sort has settled before the area popup opens and
        // becomes the latest popup for choose().
        idle();
        union.getView().findViewById(R.id.ll_area).performClick();
        choose("滨江区");
        // Only one of the three shops lies in the chosen district, so the count drops from 3 to 1
        // and the area label takes the district's name.
        waitFor("the shops of 滨江区", () -> shops.getAdapter().getItemCount() == 1);
        assertEquals(List.of("钱塘KTV"), texts(shops, R.id.tv_shop_name));
        assertEquals("滨江区", text(union.getView(), R.id.tv_all_city));
    }

    @Test
    public void shopSearchFindsShopsByName() {
        // With show_type "good" the results still come back as shop rows carrying tv_shop_name,
        // which is what the asserts read.
        SearchActivity search = launch(SearchActivity.class,
                new Intent().putExtra("type", "").putExtra("show_type", "good"));
        search.findViewById(R.id.tv_search).performClick();
        idle();
        // A search with an empty box is refused with a toast.
        assertEquals("请输入搜索词", ShadowToast.getTextOfLatestToast());

        EditText key = search.findViewById(R.id.et_search);
        key.setText("咖啡");
        idle();
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView shops = search.findViewById(R.id.rv_list);
        waitFor("the shops found", () -> shops.getAdapter().getItemCount() == 1);
        assertEquals("外滩咖啡", text(row(shops, 0), R.id.tv_shop_name));

        key.setText("火锅");
        idle();
        search.findViewById(R.id.tv_search).performClick();
        // With no match the empty view shows and the adapter is emptied, so the single shop from
        // the previous search does not linger.
        waitFor("no shop", () -> search.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, shops.getAdapter().getItemCount());

        // the searched words are stored (Room) and shown newest first when the screen opens again
        SearchActivity again = launch(SearchActivity.class,
                new Intent().putExtra("type", "").putExtra("show_type", "good"));
        // A fresh SearchActivity reads the stored words back; only two entries show, so the
        // refused empty search was never stored.
        RecyclerView history = again.findViewById(R.id.rv_history);
        waitFor("the history", () -> history.getAdapter().getItemCount() == 2);
        assertEquals(List.of("火锅", "咖啡"), texts(history, R.id.tv_name));
        // Row 1 is the older word, 咖啡, and tapping it repeats that search, giving the same single
        // shop.
        row(history, 1).performClick();
        RecyclerView found = again.findViewById(R.id.rv_list);
        waitFor("the shops found again", () -> found.getAdapter().getItemCount() == 1);

        // Clearing removes every stored word, so the history list drops to zero rows.
        click(again, R.id.tv_clear_history);
        waitFor("an empty history", () -> history.getAdapter().getItemCount() == 0);

        // a keyword that names one product opens its detail page
        ((EditText) again.findViewById(R.id.et_search)).setText("保温杯");
        idle();
        again.findViewById(R.id.tv_search).performClick();
        // Instead of filling the result list, this keyword makes the screen start
        // GoodsDetailnewActivity with product id 107 in the obj extra.
        assertEquals("107", started(again, GoodsDetailnewActivity.class).getStringExtra("obj"));
    }

    @Test
    public void aCategoryOfTheGridListsItsShops() {
        // show_type "cate" with cate 3 lists that category's shops with no typed search; cate_name
        // fills the keyword box and hide_search hides the search button.
        SearchActivity search = launch(SearchActivity.class, new Intent().putExtra("type", "").putExtra("show_type", "cate")
                .putExtra("cate", "3").putExtra("cate_name", "丽人").putExtra("hide_search", true));
        RecyclerView shops = search.findViewById(R.id.rv_list);
        waitFor("the shops of 丽人", () -> shops.getAdapter().getItemCount() == 1);
        assertEquals("悦颜美容馆", text(row(shops, 0), R.id.tv_shop_name));
        assertEquals("丽人", ((EditText) search.findViewById(R.id.et_search)).getText().toString());
        assertEquals(View.GONE, search.findViewById(R.id.tv_search).getVisibility());
    }

    @Test
    public void goodsOfAShopNeedSignInToBuyAndAreCollected() throws Exception {
        // The shop opens straight from a shop("1") bean without signing in, so the later buy
        // attempt runs signed out.
        ShopDetailActivity shop = launch(ShopDetailActivity.class, new Intent().putExtra("data", shop("1")));
        RecyclerView goods = shop.findViewById(R.id.rv_list);
        waitFor("the shop's goods", () -> goods.getAdapter().getItemCount() == 1);
        row(goods, 0).findViewById(R.id.shop_item).performClick();

        GoodDetailActivity good = launch(GoodDetailActivity.class, next(shop, GoodDetailActivity.class));
        waitFor("the goods", () -> text(good, R.id.tv_good_name).length() > 0);
        assertEquals("双人下午茶套餐", text(good, R.id.tv_good_name));
        assertEquals("￥88.00", text(good, R.id.tv_cur_price));
        // Buying while signed out is diverted: the screen this click starts must be
        // SignInActivity.
        good.findViewById(R.id.btn_rush_buy).performClick();
        next(good, SignInActivity.class);

        // Signing in happens behind the still-open detail screen, and that same GoodDetailActivity
        // then collects the goods.
        signIn();
        idle();
        good.findViewById(R.id.iv_right).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitForToast("收藏成功");
        // Item detail reports collect as the string "true", unlike shop info's integer 1, so each
        // is read with its own getter.
        JsonObject item = post("item/detail", "item_id", "1", "uid", "1", "type", "1").getAsJsonObject("item");
        assertEquals("true", item.get("collect").getAsString());
    }

    @Test
    public void pointsGoodsAreExchangedFromTheirDetailWhilePointsLast() throws Exception {
        signIn();
        // isMoney false puts the detail screen in points mode, which fills tv_cur_integral and
        // uses the btn_rush_buy_integral button.
        GoodDetailActivity good = launch(GoodDetailActivity.class, new Intent().putExtra("data", good("4", "龙井茶一壶"))
                .putExtra("isMoney", false));
        waitFor("the goods", () -> text(good, R.id.tv_cur_integral).length() > 0);
        assertEquals("300积分", text(good, R.id.tv_cur_integral));
        good.findViewById(R.id.btn_rush_buy_integral).performClick();
        // This dialog confirms the exchange with its negative button, after which the flow reaches
        // CommittedSuccessActivity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        CommittedSuccessActivity done = launch(CommittedSuccessActivity.class, next(good, CommittedSuccessActivity.class));
        assertEquals("兑换成功", text(done, R.id.tv_title));
        // Worked numbers: after paying 300 points the score reads 500, so the account held 800;
        // the next goods cost 600, more than the 500 left, and are refused with 积分不足.
        assertEquals("500", member().get("score").getAsString());

        GoodDetailActivity dear = launch(GoodDetailActivity.class, new Intent().putExtra("data", good("5", "KTV欢唱1小时"))
                .putExtra("isMoney", false));
        waitFor("the goods", () -> text(dear, R.id.tv_cur_integral).equals("600积分"));
        dear.findViewById(R.id.btn_rush_buy_integral).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitForToast("积分不足");
    }

    /** The main screen as the city picker opens it; a GPS fix in Hangzhou arrives once it shows. */
    private static MainActivity openMain() {
        // Location permission is granted before launch, and the city bean is passed in the "city"
        // extra with id 330100 and name 杭州市.
        grant(LOCATION);
        CityBean city = new CityBean();
        city.id = "330100";
        city.name = "杭州市";
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("city", city));
        // Advancing the looper 100 ms first lets MainActivity finish showing, so the fix from
        // locateInHangzhou() arrives after the screen is up rather than during creation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        locateInHangzhou();
        return main;
    }

    /**
     * Only id and name are set; the detail screen loads the rest itself, which is why tests wait
     * for its fields to fill.
     */
    private static GoodBean good(String id, String name) {
        GoodBean good = new GoodBean();
        good.setItem_id(id);
        good.setName(name);
        return good;
    }

    /** Picks the entry named name in the filter popup that is showing. */
    private static void choose(String name) {
        // The application shadow returns the most recently created popup, so a stale one could
        // come back if the intended popup never opened; the isShowing check catches that.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView options = popup.getContentView().findViewById(R.id.rv_list);
        // Each row's cb_text label is compared with name, and the first exact match is clicked.
        for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
            View option = row(options, i).findViewById(R.id.cb_text);
            if (name.equals(text(option))) {
                option.performClick();
                return;
            }
        }
        // A missing label fails the test instead of silently clicking nothing.
        throw new AssertionError("no option " + name);
    }

    /**
     * Posts shop/info for the given id as uid 1, page 1, and returns its data object, where the
     * collect flag is read.
     */
    private JsonObject shopInfo(String id) throws Exception {
        return post("shop/info", "shop_id", id, "uid", "1", "page", "1").getAsJsonObject("data");
    }
}
