/*
 * Covers shop member cards and service products: buying a card from the balance and following it
 * through member shops, my cards, its services and the purchase log; payments that fail; browsing
 * a shop's goods; and a service order gated by ID card upload and a face check. Payment goes
 * through PayMethodSelectActivity. Either payFromBalance() completes it, or the test launches that
 * screen itself and hands its result back to the caller. pickImage() writes an image, answers the
 * picker and waits for the upload dialog to close.
 */
package com.alralix.baihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.ui.main.shop.PayMethodSelectActivity;
import com.alralix.baihui.ui.main.shop.goods.BuyLogActivity;
import com.alralix.baihui.ui.main.shop.goods.GoodDetailPageActivity;
import com.alralix.baihui.ui.main.shop.goods.HuiYuanXiangMuActivity;
import com.alralix.baihui.ui.main.shop.goods.IdentiCardActivity;
import com.alralix.baihui.ui.main.shop.goods.MemberServiceActivity;
import com.alralix.baihui.ui.main.shop.goods.SelectServeActivity;
import com.alralix.baihui.ui.main.shop.goods.ShangPuHuiYuanShopActivity;
import com.alralix.baihui.ui.main.shop.goods.ShopGoodLsitActivity;
import com.alralix.baihui.ui.main.shop.goods.WoHuiYuanKaActivity;
import com.alralix.baihui.ui.me.purse.PurseRecordActivity;
import com.alralix.baihui.utils.EventCenter;

import face.FaceDetectExpActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Shop member cards, member services and service products. */
public class MembershipTest extends AppTestCase {

    @Before
    public void grantPermissions() {
        // Every test here needs APP_PERMISSIONS granted before its screens launch.
        grant(APP_PERMISSIONS);
    }

    @Test
    public void aCardPaidFromTheBalanceMakesTheUserAMemberWithItsServices() {
        signIn();
        HuiYuanXiangMuActivity projects = launch(HuiYuanXiangMuActivity.class, obj("1"));
        RecyclerView cards = projects.findViewById(R.id.list);
        waitFor("the shop's member cards", () -> cards.getAdapter().getItemCount() == 1);
        // The shop has one card, and its row opens the card's detail.
        row(cards, 0).performClick();
        GoodDetailPageActivity detail = follow(projects, GoodDetailPageActivity.class);
        waitFor("the card's detail", () -> "湖畔茶舍年卡".equals(text(detail, R.id.product_name)));
        detail.findViewById(R.id.buy_now).performClick();
        payFromBalance(detail, started(detail, PayMethodSelectActivity.class));
        waitForToast("支付成功");

        // A paid card makes its shop appear among the member shops, and that shop lists the card,
        // which carries two services.
        ShangPuHuiYuanShopActivity shops = launch(ShangPuHuiYuanShopActivity.class);
        RecyclerView shopList = shops.findViewById(R.id.list);
        waitFor("the member shops", () -> shopList.getAdapter().getItemCount() == 1);
        assertEquals("湖畔茶舍", text(row(shopList, 0), R.id.name));
        row(shopList, 0).performClick();
        WoHuiYuanKaActivity myCards = follow(shops, WoHuiYuanKaActivity.class);
        RecyclerView cardList = myCards.findViewById(R.id.list);
        waitFor("my cards", () -> cardList.getAdapter().getItemCount() == 1);
        assertEquals("湖畔茶舍年卡", text(row(cardList, 0), R.id.name));
        row(cardList, 0).performClick();
        MemberServiceActivity services = follow(myCards, MemberServiceActivity.class);
        RecyclerView serviceList = services.findViewById(R.id.list);
        waitFor("the card's services", () -> serviceList.getAdapter().getItemCount() == 2);

        // The purchase is logged once.
        BuyLogActivity log = launch(BuyLogActivity.class, obj("1"));
        RecyclerView logList = log.findViewById(R.id.list);
        waitFor("the purchase log", () -> logList.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aCardStaysUnpaidWithAWrongPayPasswordOrThroughAlipay() {
        signIn();
        GoodDetailPageActivity detail = launch(GoodDetailPageActivity.class, obj("5001_1"));
        waitFor("the card's detail", () -> "湖畔茶舍年卡".equals(text(detail, R.id.product_name)));
        detail.findViewById(R.id.buy_now).performClick();
        Intent request = started(detail, PayMethodSelectActivity.class);
        // The pay screen is launched directly from the request intent, so the test can drive it
        // and later pass its result back to the detail screen by hand.
        PayMethodSelectActivity pay = launch(PayMethodSelectActivity.class, request);
        pay.findViewById(R.id.btn_next).performClick();
        // A wrong pay password gives a toast and leaves the pay screen open for another try.
        enterPassword(pay, "654321");
        waitForToast("交易密码错误");
        assertFalse(pay.isFinishing());

        pay.findViewById(R.id.cb_cash_alipay).performClick();
        idle();
        pay.findViewById(R.id.btn_next).performClick();
        idle();
        // The pay screen's result code and intent are delivered to the detail screen as the answer
        // to `request`, since the two screens were launched separately.
        shadowOf(detail).receiveResult(request, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        // Either the failure toast or the cancel toast ends this payment path.
        waitFor("the Alipay answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast())
                || "取消支付".equals(ShadowToast.getTextOfLatestToast()));

        PurseRecordActivity records = launch(PurseRecordActivity.class);
        // The tag is the one FragmentPagerAdapter gives the page at position 0 of vp_content, and
        // that page holds the full record list.
        RecyclerView all = records.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_content + ":0").getView().findViewById(R.id.rv_list);
        waitFor("the fund records", () -> all.getAdapter() != null && all.getAdapter().getItemCount() > 0);
        // After the wrong password and the second method, exactly one fund record exists.
        assertEquals(1, all.getAdapter().getItemCount());
    }

    @Test
    public void theShopsGoodsAreListedByCategoryAndFoundBySearch() {
        signIn();
        ShopGoodLsitActivity goods = launch(ShopGoodLsitActivity.class, obj("1"));
        RecyclerView categories = goods.findViewById(R.id.left_list);
        RecyclerView products = goods.findViewById(R.id.right_list);
        // The first category is shown at start with one product, and choosing the second shows
        // two.
        waitFor("the categories", () -> categories.getAdapter().getItemCount() == 2);
        assertEquals(1, products.getAdapter().getItemCount());
        row(categories, 1).performClick();
        assertEquals(2, products.getAdapter().getItemCount());
        ((EditText) goods.findViewById(R.id.et_search)).setText("茶艺");
        idle();
        // The search narrows the list to the one product whose name matches.
        goods.findViewById(R.id.tv_search).performClick();
        waitFor("the search", () -> products.getAdapter().getItemCount() == 1);
        View found = row(products, 0);
        assertEquals("茶艺表演", text(found, R.id.name));
        found.findViewById(R.id.parent).performClick();
        Intent detail = shadowOf(goods).getNextStartedActivity();
        assertEquals(GoodDetailPageActivity.class.getName(), detail.getComponent().getClassName());
        // The product row passes its id to the detail screen as the string extra "obj", the same
        // id the next test opens.
        assertEquals("5003_1", detail.getStringExtra("obj"));
    }

    @Test
    public void aHomeServiceIsOrderedOnlyAfterTheIdCardAndTheFaceCheck() throws Exception {
        signIn();
        GoodDetailPageActivity detail = launch(GoodDetailPageActivity.class, obj("5003_1"));
        waitFor("the service's detail", () -> "茶艺表演".equals(text(detail, R.id.product_name)));
        detail.findViewById(R.id.buy_now).performClick();
        SelectServeActivity serve = follow(detail, SelectServeActivity.class);
        ((CheckBox) serve.findViewById(R.id.cb_yydj_bank)).setChecked(true);
        settle(2000);
        serve.findViewById(R.id.btn_next).performClick();
        IdentiCardActivity card = follow(serve, IdentiCardActivity.class);
        // Next is refused until both ID sides are uploaded, and the front is checked before the
        // back.
        card.findViewById(R.id.btn_next).performClick();
        assertEquals("请上传身份证正面", ShadowToast.getTextOfLatestToast());
        pickImage(card, R.id.image_positive, "front.png");
        idle();
        card.findViewById(R.id.btn_next).performClick();
        assertEquals("请上传身份证反面", ShadowToast.getTextOfLatestToast());
        pickImage(card, R.id.image_opposite, "back.png");
        idle();
        card.findViewById(R.id.btn_next).performClick();
        // The ID step closes itself once the check succeeds, which returns control to the serve
        // screen.
        waitFor("the ID check", card::isFinishing);
        waitForToast("身份证验证成功");
        settle(2000);

        serve.findViewById(R.id.btn_next).performClick();
        // After the ID check, next opens face detection and nothing else, as the null peek
        // confirms.
        Intent face = shadowOf(serve).getNextStartedActivity();
        assertEquals(FaceDetectExpActivity.class.getName(), face.getComponent().getClassName());
        assertNull(shadowOf(serve).peekNextStartedActivity());
        // Posting this EventCenter event on the default EventBus is what lets the serve screen go
        // on, and only after it does the pay method screen start.
        EventBus.getDefault().post(new EventCenter<>("ZmFjZQ==", 319));
        waitFor("the order", () -> shadowOf(serve).peekNextStartedActivity() != null);
        follow(serve, PayMethodSelectActivity.class);
    }

    /** The picker hands back one image the user took, and the upload of it is answered. */
    private void pickImage(IdentiCardActivity card, int side, String name) throws Exception {
        idle();
        card.findViewById(side).performClick();
        Intent pick = shadowOf(card).getNextStartedActivity();
        // The embedded base64 bytes are written as the image file the picker result points to.
        File image = new File(card.getCacheDir(), name);
        Files.write(image.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        ArrayList<String> paths = new ArrayList<>();
        paths.add(image.getPath());
        shadowOf(card).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        idle();
        // The latest dialog after the result is the upload's loading dialog, and its closing marks
        // the upload as answered.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("the upload", () -> !loading.isShowing());
    }
}
