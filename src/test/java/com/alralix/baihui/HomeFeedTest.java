/*
 * Robolectric tests that open the main screen against a test server and drive the home feed: the
 * video list, the banner carousel, the rotating notice, the ads, the mall modules, nearby-shop
 * paging and the flash-sale countdown. The tests check which screen each tap starts and what
 * extras it carries. Every test starts from openHome, which grants location, launches
 * MainActivity, sets the location and waits until the notice switcher shows the feed's first
 * notice. Private helpers pick out what the tests click or read: the banner page in view, a module
 * row's banner image, and the first video's visit count as the server stores it.
 */
package com.alralix.baihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alralix.baihui.bean.SeckillBean;
import com.alralix.baihui.bean.ShopBean;
import com.alralix.baihui.ui.goods.GoodsListActivity;
import com.alralix.baihui.ui.join.JoinActivity;
import com.alralix.baihui.ui.main.MainActivity;
import com.alralix.baihui.ui.main.index.SeckillAdapter;
import com.alralix.baihui.ui.main.index.VideoPlayerActivity;
import com.alralix.baihui.ui.main.shop.ShopDetailActivity;
import com.alralix.baihui.ui.photo.PhotoActivity;
import com.alralix.baihui.ui.sign.SignInActivity;
import com.alralix.baihui.web.WebActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The home feed with its banners, notices, ads, videos and the pages they open. */
public class HomeFeedTest extends AppTestCase {

    @Test
    public void videoFromTheFeedPlaysAndCountsTheVisit() throws Exception {
        MainActivity main = openHome();
        RecyclerView videos = main.findViewById(R.id.videoLists);
        // The feed loads asynchronously after launch, so the test waits until both video rows are
        // laid out before reading row 0.
        waitFor("the videos", () -> videos.getChildCount() == 2);
        View first = videos.getLayoutManager().findViewByPosition(0);
        assertEquals("龙井茶的采摘", text(first, R.id.tv_cate_name));
        // The count before playing; one play should raise it by one, from 120 to 121.
        assertEquals("120", text(first, R.id.visit_number));

        first.performClick();
        // The click on the row starts VideoPlayerActivity, which follow hands back so its views
        // can be read.
        VideoPlayerActivity player = follow(main, VideoPlayerActivity.class);
        assertEquals("龙井茶的采摘", text(player, R.id.tv_title));
        VideoView video = player.findViewById(R.id.video_view);
        // The player is given the row's video as a URI on the test server, here the server base
        // followed by /h5/video1.
        assertEquals(server.url() + "/h5/video1", shadowOf(video).getVideoURIString());

        // Lets pending main-thread work run so the list row shows the raised count.
        idle();
        assertEquals("121", text(videos.getLayoutManager().findViewByPosition(0), R.id.visit_number));
        // The count is also read back from the feed endpoint and polled until it changes, so the
        // visit must reach the server as well as the screen.
        waitFor("the visit on the server", () -> "121".equals(firstVideoVisits()));
    }

    @Test
    public void bannersNoticesAndAdsOpenTheirPages() {
        MainActivity main = openHome();
        // The pager is taken as the first child of the cb_main layout, so this cast depends on
        // that nesting.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.cb_main)).getChildAt(0);
        // Waits for the adapter to be set and to hold the feed's three banners.
        waitFor("the banners", () -> banner.getAdapter() != null && banner.getAdapter().getCount() == 3);

        // Each banner opens a different kind of target: the first JoinActivity, the second a
        // WebActivity with a url extra, the third the photo viewer.
        bannerPage(banner, 0).performClick();
        started(main, JoinActivity.class);

        bannerPage(banner, 1).performClick();
        assertEquals(server.url() + "/h5/banner2", started(main, WebActivity.class).getStringExtra("url"));

        bannerPage(banner, 2).performClick();
        PhotoActivity photos = follow(main, PhotoActivity.class);
        // The viewer opens on the tapped banner's picture, the third of three, so it reads 3/3;
        // turning to item 0 changes it to 1/3.
        assertEquals("3/3", text(photos, R.id.tv_cnt));
        ((ViewPager) photos.findViewById(R.id.vp_content)).setCurrentItem(0);
        assertEquals("1/3", text(photos, R.id.tv_cnt));

        TextSwitcher notice = main.findViewById(R.id.tv_notice);
        // Advancing the main looper by 5 seconds lets the switcher rotate from the first notice to
        // the next one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(shows(notice, "399合伙人火热招募中"));
        notice.performClick();
        // A notice click passes its content to WebActivity rather than a url.
        assertEquals("加入399合伙人，享全城商家专属优惠券。", started(main, WebActivity.class).getStringExtra("content"));

        // The left ad image and the discount image each open a WebActivity with their own url.
        main.findViewById(R.id.iv_image_left).performClick();
        assertEquals(server.url() + "/h5/ad1", started(main, WebActivity.class).getStringExtra("url"));
        main.findViewById(R.id.iv_discount).performClick();
        assertEquals(server.url() + "/h5/base1", started(main, WebActivity.class).getStringExtra("url"));
    }

    @Test
    public void mallModulesOpenTheirGoodsOrTheirPageAfterSignIn() {
        MainActivity main = openHome();
        // The modules list is taken as the first child of mallLayout.
        RecyclerView modules = (RecyclerView) ((ViewGroup) main.findViewById(R.id.mallLayout)).getChildAt(0);
        waitFor("the mall modules", () -> modules.getChildCount() == 2);

        moduleBanner(modules, 0).performClick();
        Intent goods = started(main, GoodsListActivity.class);
        // The first module is a goods module: it opens the goods list with obj set to "1".
        assertEquals("1", goods.getStringExtra("obj"));

        moduleBanner(modules, 1).performClick();
        // The second module needs a signed-in user, so before signIn the same tap starts
        // SignInActivity instead.
        started(main, SignInActivity.class);

        signIn();
        moduleBanner(modules, 1).performClick();
        Intent page = started(main, WebActivity.class);
        assertEquals(server.url() + "/h5/module2", page.getStringExtra("url"));
        // After sign-in the tap opens the module's page, passing both its url and its title.
        assertEquals("居家精选", page.getStringExtra("title"));
    }

    @Test
    public void nearbyShopsComeInPagesAndOpenTheShop() {
        MainActivity main = openHome();
        RecyclerView shops = main.findViewById(R.id.rv_list);
        // The first page holds three shops; tv_load_more fetches the next, which brings the count
        // to five.
        waitFor("the first page of shops", () -> shops.getAdapter().getItemCount() == 3);
        main.findViewById(R.id.tv_load_more).performClick();
        waitFor("the next page", () -> shops.getAdapter().getItemCount() == 5);
        // The order of the names shows the second page is appended after the first, not put in its
        // place.
        assertEquals(List.of("湖畔茶舍", "悦颜美容馆", "西溪小馆", "康泰养生堂", "钱塘KTV"), texts(shops, R.id.tv_shop_name));

        row(shops, 1).findViewById(R.id.iv_more).performClick();
        // The shop of row 1 reaches the detail screen as a serializable ShopBean under the data
        // extra.
        ShopBean shop = (ShopBean) started(main, ShopDetailActivity.class).getSerializableExtra("data");
        assertEquals("悦颜美容馆", shop.getName());
    }

    @Test
    public void aSaleShownAsEndedStopsTheCountdownItsRowRan() {
        MainActivity main = openHome();
        RecyclerView sales = main.findViewById(R.id.seckillList);
        waitFor("the sales", () -> sales.getChildCount() == 2);
        // A time in HH:MM or HH:MM:SS form shows that row 0 is running a countdown.
        assertTrue(text(row(sales, 0), R.id.time).matches("\\d\\d:\\d\\d(:\\d\\d)?"));

        // the feed's next answer, as a refresh hands it on, shows the running sale as ended
        SeckillAdapter adapter = (SeckillAdapter) sales.getAdapter();
        // The copy is shallow, so the bean changed on the next line is the same object the adapter
        // already holds; setList still gets a new list.
        List<SeckillBean> next = new ArrayList<>(adapter.getList());
        next.get(0).setSeckill_status(0);
        adapter.setList(next);
        // Two seconds give a running countdown time to tick; if it were still running it would
        // write a time into the row again, so empty text means it has stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("", text(row(sales, 0), R.id.time));
    }

    private MainActivity openHome() {
        // Location is granted before launch so the home screen can locate the user during startup.
        grant(LOCATION);
        MainActivity main = launch(MainActivity.class);
        locateInHangzhou();
        TextSwitcher notice = main.findViewById(R.id.tv_notice);
        // The first notice appearing marks the feed as loaded, so callers can read the other feed
        // views at once.
        waitFor("the home feed", () -> shows(notice, "新人注册送积分"));
        dropStarted(main);
        return main;
    }

    /**
     * Whether one of the switcher's views holds text. Robolectric's ViewAnimator shadow keeps its
     * own displayed index (robolectric#3319), so getCurrentView can name the other view.
     */
    private static boolean shows(TextSwitcher switcher, String text) {
        for (int i = 0; i < switcher.getChildCount(); i++) {
            if (text.contentEquals(((TextView) switcher.getChildAt(i)).getText())) {
                return true;
            }
        }
        // Also reached when the switcher has no children.
        return false;
    }

    /** The banner's page at position, turned to as a user swipes to it. */
    private static View bannerPage(ViewPager banner, int position) {
        // Jumps without animation, and idle then lays out the chosen page.
        banner.setCurrentItem(position, false);
        idle();
        // The pager keeps neighbouring pages as children too; the one in view is the child whose
        // left edge equals the pager's scroll offset, for example the child at left 720 when
        // scrollX is 720.
        for (int i = 0; i < banner.getChildCount(); i++) {
            View page = banner.getChildAt(i);
            if (page.getLeft() == banner.getScrollX()) {
                return page;
            }
        }
        // Fails the test when no child lines up with the scroll position.
        throw new AssertionError("no banner page " + position);
    }

    private static View moduleBanner(RecyclerView modules, int position) {
        // Rows must already be laid out: findViewByPosition gives null for a row that isn't, and
        // the chained call then throws.
        return modules.getLayoutManager().findViewByPosition(position).findViewById(R.id.banner_image);
    }

    private String firstVideoVisits() {
        // Reads page 1 of the feed straight from the server over HTTP, bypassing the app, and
        // returns video[0].visit_number as text.
        try (InputStreamReader in = new InputStreamReader(
                new URL(server.url() + "/app.php/index/index?page=1").openStream(), StandardCharsets.UTF_8)) {
            JsonObject feed = JsonParser.parseReader(in).getAsJsonObject();
            return feed.getAsJsonArray("video").get(0).getAsJsonObject().get("visit_number").getAsString();
        } catch (Exception e) {
            // Any network or parsing failure is rethrown as an AssertionError.
            throw new AssertionError(e);
        }
    }
}
