/*
 * Robolectric tests of joining a shop as shareholder or partner, of a shop's sales and profit
 * shares, and of withdrawing the shop balance, each checked through toasts and list contents from
 * the test server. A @Before step grants APP_PERMISSIONS before each test. Screens are launched
 * with obj and a shop id, and the list helper finds the RecyclerView with id list inside a given
 * fragment tab. One test also recreates a screen to check that its tabs still load the same shop.
 */
package com.alralix.baihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.ui.dailiren.CashMethodActivity2;
import com.alralix.baihui.ui.dailiren.FenrunActivity;
import com.alralix.baihui.ui.dailiren.GuHeActivity;
import com.alralix.baihui.ui.dailiren.GudongActivity;
import com.alralix.baihui.ui.dailiren.HehuorenActivity;
import com.alralix.baihui.ui.dailiren.MendianXiaoShouActivity;
import com.alralix.baihui.ui.dailiren.TixianActivity;
import com.alralix.baihui.ui.dailiren.YueActivity;
import com.alralix.baihui.ui.dailiren.fragment.GudongFragment;
import com.alralix.baihui.ui.dailiren.fragment.HehuorenFragment;
import com.alralix.baihui.ui.dailiren.fragment.MendianFragment;
import com.alralix.baihui.ui.main.shop.PayMethodSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Shop shareholders and partners, store sales, profit shares and their withdrawal. */
public class ShopAgentsTest extends AppTestCase {

    @Before
    public void grantPermissions() {
        grant(APP_PERMISSIONS);
    }

    @Test
    public void aShareholderPaysFromTheBalanceAndFindsTheShopAmongHisShares() {
        signIn();
        GudongActivity join = launch(GudongActivity.class, obj("1"));
        join.findViewById(R.id.tv_join).performClick();
        // The join button starts the pay-method screen, and payFromBalance pays from it.
        payFromBalance(join, started(join, PayMethodSelectActivity.class));
        waitForToast("支付成功");

        GuHeActivity mine = launch(GuHeActivity.class);
        RecyclerView shareholder = list(mine, GudongFragment.class);
        RecyclerView partner = list(mine, HehuorenFragment.class);
        // After joining, the shareholder tab lists two shops, the new one in row 1; the partner
        // tab stays empty.
        waitFor("my shops", () -> shareholder.getAdapter().getItemCount() == 2);
        assertEquals("湖畔茶舍", text(row(shareholder, 1), R.id.tv_name));
        assertEquals(0, partner.getAdapter().getItemCount());
    }

    @Test
    public void joiningNeedsAMemberAsReferrerForAPartnerANewShopAndEnoughBalance() {
        signIn();
        HehuorenActivity partner = launch(HehuorenActivity.class, obj("1"));
        partner.findViewById(R.id.tv_join).performClick();
        // This toast is checked right after the click with no waiting, so the empty phone is
        // caught before any request is made.
        assertEquals("请输入推荐人手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) partner.findViewById(R.id.et_phone)).setText("13800000002");
        idle();
        partner.findViewById(R.id.tv_join).performClick();
        // A referrer who isn't a member of this shop is turned down, and no screen is started.
        waitForToast("推荐人不是该门店成员");
        assertNull(shadowOf(partner).getNextStartedActivity());

        GudongActivity again = launch(GudongActivity.class, obj("2"));
        again.findViewById(R.id.tv_join).performClick();
        // Shop 2 is already joined, so joining again is refused.
        waitForToast("您已加入该门店");
        assertNull(shadowOf(again).getNextStartedActivity());

        GudongActivity dear = launch(GudongActivity.class, obj("3"));
        dear.findViewById(R.id.tv_join).performClick();
        payFromBalance(dear, started(dear, PayMethodSelectActivity.class));
        // Shop 3's fee is more than the balance, so payment fails.
        waitForToast("余额不足");
        RecyclerView shareholder = list(launch(GuHeActivity.class), GudongFragment.class);
        waitFor("my shops", () -> shareholder.getAdapter().getItemCount() > 0);
        // Waits for the list to load, then checks it still holds only the one shop it had.
        assertEquals(1, shareholder.getAdapter().getItemCount());
    }

    @Test
    public void aSaleAtTheShopSharesProfitThatCanBeWithdrawnUpToTheShopBalance() throws Exception {
        // A sale of 100 at shop 2 is made before this user signs in.
        payAtShop("13800000002", "2", "100");
        signIn();
        MendianXiaoShouActivity sales = launch(MendianXiaoShouActivity.class, obj("2"));
        RecyclerView saleList = sales.findViewById(R.id.list);
        waitFor("the store's sales", () -> saleList.getAdapter().getItemCount() == 1);
        // Of the 100 paid, the store's sales list shows 90.00.
        assertEquals("+90.00", text(row(saleList, 0), R.id.tv_money));

        FenrunActivity shares = launch(FenrunActivity.class, obj("2"));
        RecyclerView shareList = list(shares, MendianFragment.class);
        waitFor("my shares", () -> shareList.getAdapter().getItemCount() == 1);
        // This user's share of that sale is 4.50.
        assertEquals("+4.50", text(row(shareList, 0), R.id.tv_money));
        // rebuilt by the system (a rotation), the pages keep their shop
        ActivityController<FenrunActivity> rebuilt = controller(FenrunActivity.class, obj("2"));
        // After recreation the tab must load the same single row, so the shop reaches the rebuilt
        // fragments too.
        rebuilt.recreate();
        RecyclerView rebuiltList = list(rebuilt.get(), MendianFragment.class);
        waitFor("my shares again", () -> rebuiltList.getAdapter().getItemCount() == 1);

        YueActivity balance = launch(YueActivity.class);
        // The shop balance equals the single 4.50 share.
        waitFor("the shop balance", () -> "4.50".equals(text(balance, R.id.yue)));
        balance.findViewById(R.id.tixian).performClick();
        CashMethodActivity2 withdraw = follow(balance, CashMethodActivity2.class);
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("10");
        withdraw.findViewById(R.id.btn_next).performClick();
        // 10 is more than the 4.50 balance; after settling, the screen is still open.
        settle(1000);
        assertFalse(withdraw.isFinishing());
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("4.50");
        idle();
        // Withdrawing exactly the balance succeeds and closes the screen.
        withdraw.findViewById(R.id.btn_next).performClick();
        waitForToast("提现成功");
        assertTrue(withdraw.isFinishing());

        // tv_right on the shares screen opens the withdrawal records.
        shares.findViewById(R.id.tv_right).performClick();
        TixianActivity records = follow(shares, TixianActivity.class);
        RecyclerView recordList = records.findViewById(R.id.list);
        waitFor("the withdrawal records", () -> recordList.getAdapter().getItemCount() == 1);
        // The withdrawal is listed as -4.50.
        assertEquals("-4.50", text(row(recordList, 0), R.id.tv_money));
    }

    private static RecyclerView list(FragmentActivity screen, Class<? extends Fragment> tab) {
        // The fragment's view must already be created, or getView gives null.
        return fragment(screen, tab).getView().findViewById(R.id.list);
    }
}
