/*
 * Checks MainActivity's tab shell: the Me tab's member figures and badges, tiles that start other
 * screens, and partner tiles whose outcome depends on the member status that background sync
 * writes to prefs. Signed out, the tab shows placeholders and its tiles lead to sign-in. A
 * location fix makes the app cache the city's filter lists through Utils and write a phone list
 * file to the cache dir. tapTile() isolates the intent one click starts, so a test can assert a
 * screen opened or that none did.
 */
package com.alralix.baihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.alralix.baihui.bean.FilterBean;
import com.alralix.baihui.ui.coupon.AgentCouponActivity;
import com.alralix.baihui.ui.goods.ZOrderListActivity2;
import com.alralix.baihui.ui.join.GiftInfoViewActivity;
import com.alralix.baihui.ui.main.MainActivity;
import com.alralix.baihui.ui.me.message.MessageCenterActivity;
import com.alralix.baihui.ui.sign.SignInActivity;
import com.alralix.baihui.utils.TextUtil;
import com.alralix.baihui.utils.Utils;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The main shell's five tabs, its background sync and the Me tab hub. */
public class MeTabTest extends AppTestCase {

    /**
     * Intents started earlier are dropped first, so the result is only what this click started, or
     * null when the click started nothing.
     */
    private static Intent tapTile(MainActivity main, int id) {
        dropStarted(main);
        main.findViewById(id).performClick();
        idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void signedInMeTabShowsTheMemberAndOpensItsTiles() {
        signIn();
        MainActivity main = launch(MainActivity.class);
        ViewGroup tabs = main.findViewById(R.id.tab_bar);
        ((RadioButton) tabs.getChildAt(4)).setChecked(true);
        idle();
        assertEquals(View.GONE, main.findViewById(R.id.top_bar).getVisibility());
        // The balance text appearing marks the member info as loaded, so the other fields are read
        // only after that.
        waitFor("the member info", () -> text(main, R.id.tv_yuer).startsWith("0.00"));
        assertEquals("小惠", text(main, R.id.tv_user_dir));
        // Each figure shares its TextView with its label, split by a newline.
        assertEquals("1000.00\n我的金额(元)", text(main, R.id.tv_purse));
        assertEquals("800\n积分", text(main, R.id.tv_integral));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_icon_num_3_new).getVisibility());
        assertEquals("1", text(main, R.id.tv_icon_num_3_new));
        waitFor("the unread message badge", () -> main.findViewById(R.id.tv_icon_num).getVisibility() == View.VISIBLE);
        assertEquals("1", text(main, R.id.tv_icon_num));

        assertEquals(MessageCenterActivity.class.getName(), tapTile(main, R.id.iv_message).getComponent().getClassName());
    }

    @Test
    public void partnerTilesOpenForAPartner() {
        signIn();
        MainActivity main = launch(MainActivity.class);
        // The partner tiles are tapped only after sync has stored both flags as "1", so the taps
        // don't race that write.
        waitFor("the member status", () -> "1".equals(prefs().getString("applyStatus"))
                && "1".equals(prefs().getString("open_agents_coupon")));
        assertEquals(AgentCouponActivity.class.getName(), tapTile(main, R.id.rl_go_giftbag).getComponent().getClassName());
        assertEquals(GiftInfoViewActivity.class.getName(),
                tapTile(main, R.id.rl_iv_national_promoter).getComponent().getClassName());
        Intent orders = tapTile(main, R.id.daisouhuo);
        assertEquals(ZOrderListActivity2.class.getName(), orders.getComponent().getClassName());
        // The 待收货 tile opens the order list at tab index 3.
        assertEquals(3, orders.getIntExtra("index", -1));
    }

    @Test
    public void partnerTilesStayClosedForAnOrdinaryMember() {
        // A second phone number signs in a member whose flags sync as "-1" and "0".
        signIn("13800000002");
        MainActivity main = launch(MainActivity.class);
        waitFor("the member status", () -> "-1".equals(prefs().getString("applyStatus"))
                && "0".equals(prefs().getString("open_agents_coupon")));
        // A closed tile starts nothing, and the 399 toast is shown instead.
        assertNull(tapTile(main, R.id.rl_go_giftbag));
        assertTrue(ShadowToast.showedToast("您还没有开通399"));
        assertNull(tapTile(main, R.id.rl_iv_national_promoter));
    }

    @Test
    public void signedOutTileTapGoesToSignIn() {
        MainActivity main = launch(MainActivity.class);
        idle();
        assertEquals("您还没有登录", text(main, R.id.tv_user_dir));
        assertEquals("--\n我的金额(元)", text(main, R.id.tv_purse));
        // Any tile tap while signed out, here the purse, opens SignInActivity.
        assertEquals(SignInActivity.class.getName(), tapTile(main, R.id.tv_purse).getComponent().getClassName());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void locationFixLoadsTheCityFiltersAndPhoneList() {
        // Location is granted before launch so the shell can get the Hangzhou fix.
        grant(LOCATION);
        MainActivity main = launch(MainActivity.class);
        locateInHangzhou();
        // The three filter lists are stored separately under "city" as category0, category1 and
        // category2, so all three must exist before any is read.
        waitFor("the city filters", () -> Utils.readObject(main, "city", "category1") != null
                && Utils.readObject(main, "city", "category2") != null
                && Utils.readObject(main, "city", "category0") != null);
        assertEquals("杭州市", text(main, R.id.tv_city));
        List<FilterBean.ListBean> areas = (List<FilterBean.ListBean>) Utils.readObject(main, "city", "category1");
        // The area list starts with the city code 330100, followed by three districts, which makes
        // four entries.
        assertEquals("330100", areas.get(0).getId());
        assertEquals("西湖区", areas.get(1).getName());
        assertEquals(4, areas.size());
        List<FilterBean.ListBean> cates = (List<FilterBean.ListBean>) Utils.readObject(main, "city", "category0");
        assertEquals("全部分类", cates.get(0).getName());
        assertEquals("美食", cates.get(1).getName());

        // The phone list is written as phonelist.json in the cache dir once its fetch returns.
        File phones = new File(main.getCacheDir(), "phonelist.json");
        waitFor("the phone list", phones::exists);
        assertTrue(TextUtil.getContent(phones).contains("057188880001"));
    }
}
