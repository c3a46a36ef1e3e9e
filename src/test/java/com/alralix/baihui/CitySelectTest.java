/*
 * Drives the city-choosing screens in Robolectric: the hot cities and A-Z list of
 * CitySelectActivity, the search screen, the GPS row with a fix, a timeout or a network fix, the
 * area picker opened from the main screen, and the map screen's choice of map app. Each test
 * launches screens from the intents the previous screen recorded, waits on the main looper for
 * data that arrives later, and hands results back by hand with receiveResult, in the reverse order
 * the screens were opened. The two helpers shown and tap find a row's text and click whatever part
 * of it listens.
 */
package com.alralix.baihui;

import static android.content.Context.LOCATION_SERVICE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alralix.baihui.bean.CityBean;
import com.alralix.baihui.bean.FilterBean;
import com.alralix.baihui.ui.city.CitySelectActivity;
import com.alralix.baihui.ui.location.MapActivity;
import com.alralix.baihui.ui.main.MainActivity;
import com.alralix.baihui.ui.main.index.AreaSelectActivity;
import com.alralix.baihui.ui.main.phone.PhoneListSelectDialog;
import com.alralix.baihui.ui.search.SearchActivity;
import com.alralix.baihui.utils.Utils;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Choosing the city (hot cities, A-Z list, GPS, search), the area filter and the map. */
public class CitySelectTest extends AppTestCase {

    /** The TextView under root that shows text; the clock moves on as the views are searched. */
    private static View shown(View root, String text) {
        // Every view the predicate tests moves the looper clock on by 100 ms, so a deep tree can
        // move it by seconds; a null result means no match yet, which the waitFor calls treat as
        // "not yet".
        return find(root, v -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return v instanceof TextView && text.equals(text(v));
        });
    }

    /**
     * Climbs from the matched text view to the nearest ancestor with a click listener, as row
     * texts often have none themselves; the loop relies on some ancestor having one.
     */
    private static void tap(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    @Test
    public void hotCityPickOpensTheMainScreenInThatCity() {
        CitySelectActivity select = launch(CitySelectActivity.class);
        ViewGroup hot = select.findViewById(R.id.wordWrapView);
        waitFor("the hot cities", () -> hot.getChildCount() == 2);
        tap(shown(hot, "上海市"));
        MainActivity main = follow(select, MainActivity.class);
        assertEquals("上海市", text(main, R.id.tv_city));
        // The main screen stores the chosen city's area filters under this key once they are
        // fetched, so the first entry's id and the second entry's name show which city was loaded.
        waitFor("the city filters", () -> Utils.readObject(main, "city", "category1") != null);
        @SuppressWarnings("unchecked")
        List<FilterBean.ListBean> areas = (List<FilterBean.ListBean>) Utils.readObject(main, "city", "category1");
        assertEquals("310100", areas.get(0).getId());
        assertEquals("黄浦区", areas.get(1).getName());
    }

    @Test
    public void citySearchedFromTheMainScreenBecomesItsCity() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tv_city);
        // The raw next intent is taken here, and each intent is kept so that the results at the
        // end can be matched to the request that opened each screen.
        Intent toSelect = shadowOf(main).getNextStartedActivity();
        CitySelectActivity select = launch(CitySelectActivity.class, toSelect);
        click(select, R.id.tv_search_city);
        Intent toSearch = shadowOf(select).getNextStartedActivity();
        SearchActivity search = launch(SearchActivity.class, toSearch);
        EditText key = search.findViewById(R.id.et_search);
        ListView list = select.findViewById(R.id.id_lv_citys);
        waitFor("the stored cities", () -> list.getAdapter().getCount() == 3);

        click(search, R.id.tv_search);
        // An empty key is turned away with a toast, "广州" finds nothing and shows the empty view,
        // and "北" finds 北京市.
        assertTrue(ShadowToast.showedToast("请输入搜索词"));
        key.setText("广州");
        click(search, R.id.tv_search);
        View empty = search.findViewById(R.id.rl_empty);
        waitFor("no city found", () -> empty.getVisibility() == View.VISIBLE);
        key.setText("北");
        click(search, R.id.tv_search);
        View root = search.findViewById(R.id.rv_city);
        waitFor("the search result", () -> shown(root, "北京市") != null);
        assertEquals(View.GONE, empty.getVisibility());
        tap(shown(root, "北京市"));
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertTrue(search.isFinishing());

        // Results are not passed between screens here, so the search result goes to the select
        // screen first and then the select screen's result goes to main, each sent with the intent
        // that opened that screen.
        shadowOf(select).receiveResult(toSearch, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertTrue(select.isFinishing());
        shadowOf(main).receiveResult(toSelect, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        idle();
        assertEquals("北京市", text(main, R.id.tv_city));
        // The city id is saved after the city text changes and may arrive later, so it is waited
        // for instead of asserted.
        waitFor("the city id", () -> "110100".equals(App.getInstance().getAppComponent().dataManager()
                .getPreferenceHelper().getString("address_id")));
    }

    @Test
    public void listRowAndGpsRowReturnTheirCity() {
        grant(LOCATION);
        Intent fromMain = new Intent().putExtra("isFromMain", true);
        CitySelectActivity select = launch(CitySelectActivity.class, fromMain);
        ListView list = select.findViewById(R.id.id_lv_citys);
        waitFor("the A-Z list", () -> list.getAdapter().getCount() == 3);
        CityBean first = (CityBean) list.getAdapter().getItem(0);
        assertEquals("北京市", first.getName());
        // The row view comes from the adapter because the list has not been laid out and has no
        // child views yet.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals("北京市", ((CityBean) shadowOf(select).getResultIntent().getSerializableExtra("city")).getName());

        CitySelectActivity again = launch(CitySelectActivity.class, fromMain);
        TextView gps = again.findViewById(R.id.tv_city);
        // The fix is simulated after launch so that the screen's pending single update receives
        // it; the Geocoder then runs on a background thread, hence the wait.
        locateInHangzhou();
        waitFor("the GPS city", () -> "杭州市".equals(gps.getText().toString()));
        gps.performClick();
        assertTrue(again.isFinishing());
        assertEquals("杭州市", ((CityBean) shadowOf(again).getResultIntent().getSerializableExtra("city")).getName());
    }

    @Test
    public void withoutAGpsFixTheGpsRowFailsInTimeOrTakesTheNetworkFix() {
        grant(LOCATION);
        CitySelectActivity indoors = launch(CitySelectActivity.class);
        // With no fix, sixty seconds of looper time covers LocationUtils' 60000 ms timeout;
        // whether the failure comes from that timeout or at once, the screen gets a Location with
        // no address and shows 定位失败.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        waitFor("the failed fix", () -> "定位失败".equals(text(indoors, R.id.tv_city)));

        // Once the network provider is enabled, a single update is also requested from it, so a
        // network fix alone is enough to fill the row.
        shadowOf((LocationManager) indoors.getSystemService(LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        CitySelectActivity select = launch(CitySelectActivity.class);
        TextView gps = select.findViewById(R.id.tv_city);
        locateInHangzhou(LocationManager.NETWORK_PROVIDER);
        waitFor("the network city", () -> "杭州市".equals(gps.getText().toString()));
    }

    @Test
    public void areaPickedFromHomeNarrowsTheFeed() {
        grant(LOCATION);
        MainActivity main = launch(MainActivity.class);
        locateInHangzhou();
        // The area screen lists the city filters the main screen stored, so they must be there
        // before it opens.
        waitFor("the city filters", () -> Utils.readObject(main, "city", "category1") != null);
        click(main, R.id.ll_area);
        AreaSelectActivity area = follow(main, AreaSelectActivity.class);
        assertEquals("区域选择", text(area, R.id.tv_title));
        View list = area.findViewById(R.id.rv_list);
        waitFor("the areas", () -> shown(list, "当前城市") != null);
        tap(shown(list, "西湖区"));
        assertTrue(area.isFinishing());
        assertEquals("西湖区", text(main, R.id.tv_all_city));
        // Picking a district saves its id as the area preference that narrows the feed.
        assertEquals("330106", App.getInstance().getAppComponent().dataManager().getPreferenceHelper().getString("area"));
    }

    @Test
    public void mapHandsTheShopOffToAnInstalledMapApp() {
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        baidu.applicationInfo = new ApplicationInfo();
        baidu.applicationInfo.packageName = baidu.packageName;
        // Installing a package under the Baidu map name makes the map screen offer 百度地图 in its
        // choice dialog.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baidu);
        // latlng is passed as longitude,latitude; the expected link swaps it, so
        // "120.1551,30.2741" becomes "latlng:30.2741,120.1551".
        Intent intent = new Intent().putExtra("latlng", "120.1551,30.2741").putExtra("address", "湖畔茶舍");
        MapActivity map = launch(MapActivity.class, intent);
        assertEquals("查看位置", text(map, R.id.tv_title));
        click(map, R.id.tv_action);
        View choice = shown(fragment(map, PhoneListSelectDialog.class).getView(), "百度地图");
        tap(choice);
        Intent nav = shadowOf(map).getNextStartedActivity();
        assertEquals("baidumap://map/direction?destination=latlng:30.2741,120.1551|name:湖畔茶舍&mode=driving",
                nav.getData().toString());
    }
}
