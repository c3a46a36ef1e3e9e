/*
 * Checks the distribution centre for the signed-in member: the commission total, the team screen's
 * two level tabs, the commission order list and the invite link. Commission rows are reached
 * through commissionOrders, which opens the list from the centre and waits for an exact row count.
 * One test records two payments by team members before signing in, so the total and the list
 * include new commission. Another signs in as a member with no team and waits for both tabs' empty
 * views. The invite link is fetched over HTTP and compared with the clipboard after copying.
 */
package com.alralix.baihui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.ui.main.MainActivity;
import com.alralix.baihui.ui.me.distribution.CommissionListActivity;
import com.alralix.baihui.ui.me.distribution.DistributionActivity;
import com.alralix.baihui.ui.me.distribution.DistributionSubordinateActivity;
import com.alralix.baihui.ui.me.distribution.FirstLevelFragment;
import com.alralix.baihui.ui.me.invite.InviteActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The distribution centre: commission, the two levels of the team, commission orders, invite. */
public class DistributionTest extends AppTestCase {

    @Test
    public void theDistributionCentreShowsCommissionTeamAndOrders() {
        signIn();
        // The main screen runs under a controller so it can be taken through its lifecycle later.
        // The fifth tab holds the distribution centre row.
        ActivityController<MainActivity> controller = controller(MainActivity.class, new Intent());
        MainActivity main = controller.get();
        ViewGroup tabs = main.findViewById(R.id.tab_bar);
        ((RadioButton) tabs.getChildAt(4)).setChecked(true);
        idle();
        dropStarted(main);
        main.findViewById(R.id.rl_distribution_center).performClick();
        idle();
        DistributionActivity centre = follow(main, DistributionActivity.class);
        // The main screen is paused, stopped and destroyed, so the checks below run with it gone.
        controller.pause().stop().destroy();
        // The seeded total is the sum of the two commission orders below: 3.00 + 8.40 = 11.40.
        assertEquals("11.40", text(centre, R.id.tv_all_commission));

        centre.findViewById(R.id.rl_subordinate).performClick();
        idle();
        DistributionSubordinateActivity team = follow(centre, DistributionSubordinateActivity.class);
        // The team screen holds two FirstLevelFragment tabs, one list per level. Each list is
        // waited for on its own since each fills separately.
        List<RecyclerView> levels = tabLists(team, FirstLevelFragment.class, 2);
        waitFor("the first level", () -> levels.get(0).getAdapter().getItemCount() == 1);
        assertEquals("湖畔茶舍店长", text(row(levels.get(0), 0), R.id.tv_name));
        // The member's phone number is shown masked.
        assertEquals("138****0002", text(row(levels.get(0), 0), R.id.tv_phone));
        waitFor("the second level", () -> levels.get(1).getAdapter().getItemCount() == 1);
        assertEquals("小周", text(row(levels.get(1), 0), R.id.tv_name));

        RecyclerView list = commissionOrders(centre, 2);
        assertEquals("二级会员消费佣金", text(row(list, 0), R.id.tv_name));
        assertEquals("+3.00", text(row(list, 0), R.id.tv_money));
        assertEquals("+8.40", text(row(list, 1), R.id.tv_money));
    }

    @Test
    public void theTeamsPaymentsEarnCommissionOnBothLevels() throws Exception {
        // 湖畔茶舍店长 was invited by the seeded member, 小周 by 湖畔茶舍店长: each pays 90.00 at 西溪小馆
        payAtShop("13800000002", "2", "100");
        payAtShop("13700000007", "2", "100");
        signIn();
        DistributionActivity centre = launch(DistributionActivity.class);
        // The total grows by the two new commissions, 11.40 + 4.50 + 2.70 = 18.60. These match 5%
        // and 3% of the 90.00 each member paid.
        assertEquals("18.60", text(centre, R.id.tv_all_commission));

        // There are four rows: the two new commissions first, above the two seeded ones.
        RecyclerView list = commissionOrders(centre, 4);
        assertEquals("二级会员消费佣金", text(row(list, 0), R.id.tv_name));
        assertEquals("+2.70", text(row(list, 0), R.id.tv_money));
        assertEquals("一级会员消费佣金", text(row(list, 1), R.id.tv_name));
        assertEquals("+4.50", text(row(list, 1), R.id.tv_money));
    }

    @Test
    public void theInviteLinkIsShownAsAQrCodeAndCopied() {
        signIn();
        DistributionActivity centre = launch(DistributionActivity.class);
        idle();
        centre.findViewById(R.id.btn_invite).performClick();
        idle();
        InviteActivity invite = follow(centre, InviteActivity.class);
        TextView link = invite.findViewById(R.id.tv_invite_link);
        // The link text has a label before the URL, so the URL is cut from the first "http". The
        // wait ends once the text contains "/qr/".
        waitFor("the invite link", () -> link.getText().toString().contains("/qr/"));
        String url = link.getText().toString().substring(link.getText().toString().indexOf("http"));
        // The URL is fetched for real, so the server must answer it with status 200.
        assertEquals(200, status(url));

        invite.findViewById(R.id.btn_copy_link).performClick();
        idle();
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts exactly the shown URL into the clipboard's first item.
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aMemberWithoutATeamSeesEmptyLevels() {
        // This member is on no one's first level below them, so both tabs should stay empty.
        signIn("13700000007");
        DistributionSubordinateActivity team = launch(DistributionSubordinateActivity.class);
        List<RecyclerView> levels = tabLists(team, FirstLevelFragment.class, 2);
        // Both tabs must show their empty view, not merely have no rows.
        waitFor("the empty levels", () -> empty(team).size() == 2);
        assertEquals(0, levels.get(0).getAdapter().getItemCount());
        assertEquals(0, levels.get(1).getAdapter().getItemCount());
    }

    /** Opens the centre's commission orders and waits for their rows. */
    private static RecyclerView commissionOrders(DistributionActivity centre, int rows) {
        // The wait ends only at exactly rows items, so an early, partial load does not satisfy it.
        centre.findViewById(R.id.rl_distribution_order).performClick();
        idle();
        RecyclerView list = follow(centre, CommissionListActivity.class).findViewById(R.id.rv_list);
        waitFor("the commission orders", () -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    /** The tabs showing their empty view. */
    private static List<Fragment> empty(DistributionSubordinateActivity team) {
        // Every FirstLevelFragment in the manager must already have its view, since getView is
        // dereferenced.
        List<Fragment> out = new ArrayList<>();
        for (Fragment f : team.getSupportFragmentManager().getFragments()) {
            if (f instanceof FirstLevelFragment && f.getView().findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE) {
                out.add(f);
            }
        }
        return out;
    }

    /**
     * Only the response code is read. Any I/O failure becomes an AssertionError, so the test fails
     * without declaring IOException.
     */
    private static int status(String url) {
        try {
            return ((HttpURLConnection) new URL(url).openConnection()).getResponseCode();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
