/*
 * Walks the partner and promoter sign-up flows screen by screen, following each started activity
 * and typing into its forms. The newcomer flow selects the first gift, fills in delivery data with
 * the region picker and pays from balance. It then reopens the gift view and the join screen to
 * see that the purchase and promoter status were stored. Other tests cover a balance too small for
 * the pack, the WeChat payment option and marketing partner form validation with its pending
 * state. They also cover sign-in redirection, sharing and the two ID card photos the promoter form
 * asks for. Tests that confirm the region picker call loadRegions first.
 */
package com.alralix.baihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.ui.join.AddressDetailsActivity;
import com.alralix.baihui.ui.join.ApplicationFormActivity;
import com.alralix.baihui.ui.join.GiftInfoActivity;
import com.alralix.baihui.ui.join.GiftInfoViewActivity;
import com.alralix.baihui.ui.join.GiftSelectActivity;
import com.alralix.baihui.ui.join.JoinActivity;
import com.alralix.baihui.ui.join.NationalPromoterActivity;
import com.alralix.baihui.ui.join.NationalPromoterIntroActivity;
import com.alralix.baihui.ui.main.MainActivity;
import com.alralix.baihui.ui.main.shop.PayMethodSelectActivity;
import com.alralix.baihui.ui.sign.SignInActivity;
import com.alralix.baihui.web.WebActivity2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Joining as marketing partner or national promoter, the 399 gift pack and its delivery. */
public class JoinTest extends AppTestCase {

    /** A seeded member who is no partner yet and has 1000 on balance. */
    private static final String NEWCOMER = "13700000007";

    @Test
    public void aNewcomerBuysTheGiftPackAndBecomesAPromoter() {
        loadRegions();
        signIn(NEWCOMER);
        JoinActivity join = launch(JoinActivity.class);
        idle();
        join.findViewById(R.id.national_promoters).performClick();
        NationalPromoterIntroActivity intro = follow(join, NationalPromoterIntroActivity.class);
        idle();
        intro.findViewById(R.id.tv_join).performClick();
        GiftSelectActivity select = follow(intro, GiftSelectActivity.class);
        RecyclerView gifts = select.findViewById(R.id.gift_list);
        waitFor("the gifts", () -> gifts.getAdapter() != null && gifts.getAdapter().getItemCount() == 2);
        assertEquals("龙井茶礼包", text(row(gifts, 0), R.id.text));
        // Tapping the gift's image opens its detail page, and that page's enter button leads to
        // the delivery form.
        row(gifts, 0).findViewById(R.id.image).performClick();
        WebActivity2 detail = follow(select, WebActivity2.class);
        assertEquals("龙井茶礼包", text(detail, R.id.tv_title));
        idle();
        detail.findViewById(R.id.tv_want_enter).performClick();
        GiftInfoActivity info = follow(detail, GiftInfoActivity.class);

        type(info, R.id.et_name, "周小周");
        type(info, R.id.et_contact_number, NEWCOMER);
        type(info, R.id.et_address_detail, "文一路8号");
        idle();
        info.findViewById(R.id.tv_receiver_address).performClick();
        confirmPicker();
        // The form shows province, city and district separated by two spaces. The gift view later
        // shows the same parts joined with no spaces.
        assertEquals("浙江省  杭州市  西湖区", text(info, R.id.tv_receiver_address));
        idle();
        info.findViewById(R.id.btn_pay).performClick();
        // payFromBalance completes the payment screen the pay button started. Afterwards the form
        // opens the main screen with the payment-success toast.
        payFromBalance(info, started(info, PayMethodSelectActivity.class));
        started(info, MainActivity.class);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

        GiftInfoViewActivity view = launch(GiftInfoViewActivity.class);
        waitFor("the gift information", () -> "龙井茶礼包".equals(text(view, R.id.tv_gift_name)));
        assertEquals("周小周", text(view, R.id.tv_name));
        assertEquals("浙江省杭州市西湖区", text(view, R.id.tv_receiver_address));
        // A freshly bought pack has no tracking number yet, so that field shows the
        // awaiting-shipment text.
        assertEquals("待发货", text(view, R.id.tv_tracking_number));
        idle();
        view.findViewById(R.id.rl_detailed_address).performClick();
        AddressDetailsActivity address = follow(view, AddressDetailsActivity.class);
        assertEquals("文一路8号", text(address, R.id.ed_adress_detail));

        // Opening the join screen again after paying checks that this member now counts as a
        // partner and is turned away.
        JoinActivity again = launch(JoinActivity.class);
        idle();
        again.findViewById(R.id.national_promoters).performClick();
        waitForToast("您已是合伙人");
    }

    @Test
    public void theGiftPackIsNotPaidFromAShortBalanceNorByWechat() {
        loadRegions();
        signIn("13800000002");
        // The form is launched directly with the giftType extra, skipping the gift list.
        GiftInfoActivity info = launch(GiftInfoActivity.class, new Intent().putExtra("giftType", "1"));
        type(info, R.id.et_name, "陈店长");
        type(info, R.id.et_contact_number, "13800000002");
        type(info, R.id.et_address_detail, "北山街8号");
        idle();
        info.findViewById(R.id.tv_receiver_address).performClick();
        confirmPicker();
        idle();
        info.findViewById(R.id.btn_pay).performClick();
        payFromBalance(info, started(info, PayMethodSelectActivity.class));
        // A balance too small for the pack ends in the insufficient-balance toast and no next
        // screen.
        waitForToast("余额不足");
        assertNull(nextScreen(info));

        idle();
        info.findViewById(R.id.btn_pay).performClick();
        PayMethodSelectActivity pay = follow(info, PayMethodSelectActivity.class);
        pay.findViewById(R.id.cb_cash_bank).performClick();
        idle();
        pay.findViewById(R.id.btn_next).performClick();
        // Robolectric does not deliver activity results by itself, so the payment screen's result
        // code and intent are handed back to the form by hand.
        shadowOf(info).receiveResult(pay.getIntent(), shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        waitForToast("您还未安装微信客户端");
        assertNull(nextScreen(info));

        GiftInfoViewActivity view = launch(GiftInfoViewActivity.class);
        // With no purchase stored, the gift view shows the empty-data toast and leaves the gift
        // name blank.
        waitForToast("数据为空");
        assertEquals("", text(view, R.id.tv_gift_name));
    }

    @Test
    public void aMarketingPartnerApplicationIsCheckedSubmittedOnceAndPartnersCannotRejoin() {
        signIn(PHONE);
        JoinActivity join = launch(JoinActivity.class);
        idle();
        // PHONE already belongs to a partner, so the promoter entry is refused, while the
        // marketing partner form still opens below.
        join.findViewById(R.id.national_promoters).performClick();
        waitForToast("您已是合伙人");
        idle();
        join.findViewById(R.id.marketing_partner).performClick();
        ApplicationFormActivity form = follow(join, ApplicationFormActivity.class);
        type(form, R.id.et_name, "王小惠");
        type(form, R.id.et_phone, "12345");
        type(form, R.id.et_address, "文三路100号");
        idle();
        form.findViewById(R.id.tv_commit_request).performClick();
        // A five-digit phone fails the check at once, so the toast is there right after the click
        // without any waiting.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_phone, PHONE);
        idle();
        form.findViewById(R.id.tv_commit_request).performClick();
        started(form, MainActivity.class);
        waitForToast("申请已提交，请等待审核");

        idle();
        join.findViewById(R.id.marketing_partner).performClick();
        // A second application while the first is under review gets the pending toast, and no
        // screen opens.
        waitForToast("您的申请正在审核中");
        assertNull(nextScreen(join));
    }

    @Test
    public void joiningWhenSignedOutGoesToSignIn() {
        JoinActivity join = launch(JoinActivity.class);
        idle();
        join.findViewById(R.id.marketing_partner).performClick();
        idle();
        started(join, SignInActivity.class);
    }

    @Test
    public void theGiftPageIsSharedToWechat() {
        GiftSelectActivity select = launch(GiftSelectActivity.class);
        RecyclerView gifts = select.findViewById(R.id.gift_list);
        waitFor("the gifts", () -> gifts.getAdapter() != null && gifts.getAdapter().getItemCount() == 2);
        idle();
        select.findViewById(R.id.rl_right2).performClick();
        // The share dialog's WeChat target ends in the not-installed toast on the test device.
        ShadowDialog.getLatestDialog().findViewById(R.id.weixin).performClick();
        waitForToast("您还未安装微信客户端");
    }

    @Test
    public void thePromoterFormNeedsBothIdCardPhotos() throws Exception {
        loadRegions();
        signIn(NEWCOMER);
        NationalPromoterActivity form = launch(NationalPromoterActivity.class);
        type(form, R.id.tv_name, "周小周");
        type(form, R.id.tv_tel, NEWCOMER);
        type(form, R.id.tv_address_info, "文一路8号");
        type(form, R.id.tv_bank_id, "6222000011114444");
        type(form, R.id.et_bank_of_deposit, "工商银行");
        idle();
        form.findViewById(R.id.rl_address).performClick();
        confirmPicker();
        idle();
        // Each ID card tile starts the image selector, and pickPhoto answers that request and
        // waits for the upload.
        form.findViewById(R.id.rl_idcard_z).performClick();
        pickPhoto(form);
        idle();
        form.findViewById(R.id.btn_next).performClick();
        // With only the front photo uploaded, the form refuses to continue and asks for complete
        // data.
        waitForToast("请完善申请资料");

        idle();
        form.findViewById(R.id.rl_idcard_f).performClick();
        pickPhoto(form);
        idle();
        form.findViewById(R.id.btn_next).performClick();
        follow(form, GiftInfoActivity.class);
    }

    /** The image selector answers with one picture, which the form uploads. */
    private void pickPhoto(NationalPromoterActivity form) throws IOException {
        Intent request = shadowOf(form).getNextStartedActivity();
        // A new name on every call keeps the two photos from overwriting each other in the cache
        // directory.
        File file = new File(form.getCacheDir(), "idcard" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 64 by 40 ARGB bitmap, written as PNG at quality 100, serves as the picked
            // picture.
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The upload count is taken before the result is delivered, so the wait afterwards can
        // tell this upload from earlier ones.
        int before = uploadCount();
        // The reply mimics the selector's: RESULT_OK with the file path as the only entry of the
        // select_result string list.
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(file.getPath()))));
        waitForUpload(before);
    }
}
