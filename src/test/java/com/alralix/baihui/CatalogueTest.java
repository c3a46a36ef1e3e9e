/*
 * Walks the browsing paths into the product list: the two-level category tab on the main screen,
 * the search screen with its hot keywords and stored history, and the sort headers of a category's
 * list. Row texts are read through names, which collects only rows that have been laid out. Every
 * check on asynchronous content first waits on those texts. Each path ends by following the
 * started activity into the product list and asserting the products it shows, in order.
 */
package com.alralix.baihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.ui.goods.GoodsListActivity;
import com.alralix.baihui.ui.main.MainActivity;
import com.alralix.baihui.ui.main.category.CategoryFragment;
import com.alralix.baihui.ui.main.category.SearchActivity2;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The two-pane catalogue, product search with hot keywords and history, the sortable list. */
public class CatalogueTest extends AppTestCase {

    @Test
    public void aSubcategoryOpensItsProducts() {
        MainActivity main = launch(MainActivity.class);
        ViewGroup tabs = main.findViewById(R.id.tab_bar);
        ((RadioButton) tabs.getChildAt(2)).setChecked(true);
        // The third tab shows the category fragment. Its left list holds top categories and the
        // right list the subcategories of the selected one.
        RecyclerView left = categories(main).findViewById(R.id.left_list);
        RecyclerView right = categories(main).findViewById(R.id.right_list);
        // names counts only laid-out rows, so this wait ends once both subcategory rows exist.
        waitFor("the categories", () -> names(right, R.id.name).size() == 2);
        assertEquals(List.of("食品生鲜", "家居日用"), names(left, R.id.name));
        assertEquals(List.of("茶叶", "休闲零食"), names(right, R.id.name));
        categories(main).findViewById(R.id.search).performClick();
        assertEquals(SearchActivity2.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Choosing the second top category replaces the right list with its own subcategories.
        row(left, 1).performClick();
        idle();
        assertEquals(List.of("厨房用品", "个护清洁"), names(right, R.id.name));
        // Tapping a subcategory starts the product list for it, which follow then picks up.
        row(right, 0).performClick();

        GoodsListActivity list = follow(main, GoodsListActivity.class);
        RecyclerView goods = list.findViewById(R.id.good_list);
        waitFor("the products", () -> !names(goods, R.id.name).isEmpty());
        assertEquals(List.of("不粘炒锅 32cm", "秒杀保温杯"), names(goods, R.id.name));
    }

    @Test
    public void searchKeepsHistoryAndOffersHotKeywords() {
        SearchActivity2 search = launch(SearchActivity2.class);
        // An empty keyword only shows a toast and starts nothing.
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        TagFlowLayout hot = search.findViewById(R.id.flowlayout);
        // The hot keywords are the flow layout's children. Tapping the second starts a search with
        // "坚果" as the keyword extra.
        waitFor("the hot keywords", () -> hot.getChildCount() == 4);
        hot.getChildAt(1).performClick();
        assertEquals("坚果", shadowOf(search).getNextStartedActivity().getStringExtra("keyword"));

        idle();
        ((EditText) search.findViewById(R.id.et_search)).setText("龙井");
        // A typed keyword opens the product list filtered to it.
        search.findViewById(R.id.tv_search).performClick();
        GoodsListActivity list = follow(search, GoodsListActivity.class);
        RecyclerView goods = list.findViewById(R.id.good_list);
        waitFor("the search result", () -> !names(goods, R.id.name).isEmpty());
        assertEquals(List.of("明前西湖龙井 250g"), names(goods, R.id.name));

        // A fresh search screen shows the history. Only the typed 龙井 is recorded there, not the
        // tapped hot keyword.
        SearchActivity2 again = launch(SearchActivity2.class);
        RecyclerView history = again.findViewById(R.id.rv_list);
        idle();
        assertEquals(List.of("龙井"), names(history, R.id.tv_name));
        row(history, 0).performClick();
        assertEquals("龙井", shadowOf(again).getNextStartedActivity().getStringExtra("keyword"));

        // Clearing empties the shown list. A newly launched screen also loads no rows, so the
        // clearing is stored, not only shown.
        again.findViewById(R.id.tv_clear).performClick();
        idle();
        assertEquals(List.of(), names(history, R.id.tv_name));
        idle();
        RecyclerView cleared = launch(SearchActivity2.class).findViewById(R.id.rv_list);
        idle();
        assertEquals(0, cleared.getAdapter().getItemCount());
    }

    @Test
    public void theListSortsBySalesAndByPriceBothWays() {
        // Category "1" holds the four products the sorts reorder.
        Intent intent = new Intent().putExtra("product_category_id", "1");
        GoodsListActivity list = launch(GoodsListActivity.class, intent);
        RecyclerView goods = list.findViewById(R.id.good_list);
        waitFor("the products", () -> names(goods, R.id.name).size() == 4);

        list.findViewById(R.id.xiaoliang).performClick();
        // Sorting reloads the list, so the test waits for the expected first row before comparing
        // the whole order.
        waitFor("sorted by sales", () -> names(goods, R.id.name).get(0).equals("手工桃酥 500g"));
        assertEquals(List.of("手工桃酥 500g", "明前西湖龙井 250g", "福利大米 5kg", "每日坚果礼盒"), names(goods, R.id.name));

        idle();
        // The first tap on the price header sorts cheapest first.
        list.findViewById(R.id.jiage).performClick();
        waitFor("cheapest first", () -> names(goods, R.id.name).get(0).equals("福利大米 5kg"));
        assertEquals(List.of("福利大米 5kg", "手工桃酥 500g", "每日坚果礼盒", "明前西湖龙井 250g"), names(goods, R.id.name));

        idle();
        // A second tap on the same header reverses the order; the expected list is the ascending
        // one backwards.
        list.findViewById(R.id.jiage).performClick();
        waitFor("dearest first", () -> names(goods, R.id.name).get(0).equals("明前西湖龙井 250g"));
        assertEquals(List.of("明前西湖龙井 250g", "每日坚果礼盒", "手工桃酥 500g", "福利大米 5kg"), names(goods, R.id.name));
    }

    private static View categories(MainActivity main) {
        return fragment(main, CategoryFragment.class).getView();
    }

    /** The texts of the given view in each row the list shows, in order. */
    private static List<String> names(RecyclerView list, int id) {
        // A missing adapter gives an empty list, so waits can call this before the list is set up.
        // Rows without a view holder are skipped, so the result can be shorter than the item
        // count.
        List<String> out = new ArrayList<>();
        if (list.getAdapter() == null) {
            return out;
        }
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                out.add(text(holder.itemView.findViewById(id)));
            }
        }
        return out;
    }
}
