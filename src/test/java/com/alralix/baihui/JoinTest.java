package com.alralix.baihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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
import com.alralix.baihui.ui.main.shop.InputPsdDialog;
import com.alralix.baihui.ui.main.shop.PayMethodSelectActivity;
import com.alralix.baihui.ui.sign.SignInActivity;
import com.alralix.baihui.web.WebActivity2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 27: joining as marketing partner or national promoter, the 399 gift pack and its delivery. */
public class JoinTest extends AppTestCase {

    /** A seeded member who is no partner yet and has 1000 on balance. */
    private static final String NEWCOMER = "13700000007";

    @Test
    public void aNewcomerBuysTheGiftPackAndBecomesAPromoter() {
        loadRegions();
        signInAs(NEWCOMER);
        JoinActivity join = launch(JoinActivity.class);
        idle();
        join.findViewById(R.id.national_promoters).performClick();
        NationalPromoterIntroActivity intro = await(join, NationalPromoterIntroActivity.class);
        idle();
        intro.findViewById(R.id.tv_join).performClick();
        GiftSelectActivity select = follow(intro, GiftSelectActivity.class);
        RecyclerView gifts = select.findViewById(R.id.gift_list);
        waitFor("the gifts", () -> gifts.getAdapter() != null && gifts.getAdapter().getItemCount() == 2);
        assertEquals("龙井茶礼包", text(row(gifts, 0), R.id.text));
        row(gifts, 0).findViewById(R.id.image).performClick();
        WebActivity2 detail = await(select, WebActivity2.class);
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
        assertEquals("浙江省  杭州市  西湖区", text(info, R.id.tv_receiver_address));
        idle();
        info.findViewById(R.id.btn_pay).performClick();
        payWithBalance(info, "123456");
        awaitStart(info, MainActivity.class);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

        GiftInfoViewActivity view = launch(GiftInfoViewActivity.class);
        waitFor("the gift information", () -> "龙井茶礼包".equals(text(view, R.id.tv_gift_name)));
        assertEquals("周小周", text(view, R.id.tv_name));
        assertEquals("浙江省杭州市西湖区", text(view, R.id.tv_receiver_address));
        assertEquals("待发货", text(view, R.id.tv_tracking_number));
        idle();
        view.findViewById(R.id.rl_detailed_address).performClick();
        AddressDetailsActivity address = follow(view, AddressDetailsActivity.class);
        assertEquals("文一路8号", text(address, R.id.ed_adress_detail));

        JoinActivity again = launch(JoinActivity.class);
        idle();
        again.findViewById(R.id.national_promoters).performClick();
        waitFor("the refusal", () -> "您已是合伙人".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theGiftPackIsNotPaidFromAShortBalanceNorByWechat() {
        loadRegions();
        signInAs("13800000002");
        GiftInfoActivity info = launch(GiftInfoActivity.class, new Intent().putExtra("giftType", "1"));
        type(info, R.id.et_name, "陈店长");
        type(info, R.id.et_contact_number, "13800000002");
        type(info, R.id.et_address_detail, "北山街8号");
        idle();
        info.findViewById(R.id.tv_receiver_address).performClick();
        confirmPicker();
        idle();
        info.findViewById(R.id.btn_pay).performClick();
        payWithBalance(info, "123456");
        waitFor("the refusal", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextScreen(info));

        idle();
        info.findViewById(R.id.btn_pay).performClick();
        PayMethodSelectActivity pay = await(info, PayMethodSelectActivity.class);
        pay.findViewById(R.id.cb_cash_bank).performClick();
        idle();
        pay.findViewById(R.id.btn_next).performClick();
        shadowOf(info).receiveResult(pay.getIntent(), shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        waitFor("the WeChat hand-over", () -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextScreen(info));

        GiftInfoViewActivity view = launch(GiftInfoViewActivity.class);
        waitFor("no gift", () -> "数据为空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(view, R.id.tv_gift_name));
    }

    @Test
    public void aMarketingPartnerApplicationIsCheckedSubmittedOnceAndPartnersCannotRejoin() {
        signInAs(PHONE);
        JoinActivity join = launch(JoinActivity.class);
        idle();
        join.findViewById(R.id.national_promoters).performClick();
        waitFor("the refusal", () -> "您已是合伙人".equals(ShadowToast.getTextOfLatestToast()));
        idle();
        join.findViewById(R.id.marketing_partner).performClick();
        ApplicationFormActivity form = await(join, ApplicationFormActivity.class);
        type(form, R.id.et_name, "王小惠");
        type(form, R.id.et_phone, "12345");
        type(form, R.id.et_address, "文三路100号");
        idle();
        form.findViewById(R.id.tv_commit_request).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_phone, PHONE);
        idle();
        form.findViewById(R.id.tv_commit_request).performClick();
        awaitStart(form, MainActivity.class);
        waitFor("the answer", () -> "申请已提交，请等待审核".equals(ShadowToast.getTextOfLatestToast()));

        idle();
        join.findViewById(R.id.marketing_partner).performClick();
        waitFor("the pending application", () -> "您的申请正在审核中".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextScreen(join));
    }

    @Test
    public void joiningWhenSignedOutGoesToSignIn() {
        JoinActivity join = launch(JoinActivity.class);
        idle();
        join.findViewById(R.id.marketing_partner).performClick();
        idle();
        assertEquals(SignInActivity.class.getName(), nextScreen(join));
    }

    @Test
    public void theGiftPageIsSharedToWechat() {
        GiftSelectActivity select = launch(GiftSelectActivity.class);
        RecyclerView gifts = select.findViewById(R.id.gift_list);
        waitFor("the gifts", () -> gifts.getAdapter() != null && gifts.getAdapter().getItemCount() == 2);
        idle();
        select.findViewById(R.id.rl_right2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.weixin).performClick();
        waitFor("the WeChat hand-over", () -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void thePromoterFormNeedsBothIdCardPhotos() throws Exception {
        loadRegions();
        signInAs(NEWCOMER);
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
        form.findViewById(R.id.rl_idcard_z).performClick();
        pickPhoto(form);
        idle();
        form.findViewById(R.id.btn_next).performClick();
        waitFor("the refusal", () -> "请完善申请资料".equals(ShadowToast.getTextOfLatestToast()));

        idle();
        form.findViewById(R.id.rl_idcard_f).performClick();
        pickPhoto(form);
        idle();
        form.findViewById(R.id.btn_next).performClick();
        await(form, GiftInfoActivity.class);
    }

    /** The region list the pickers read is fetched by the main screen, as when the app starts. */
    private static void loadRegions() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        File regions = new File(RuntimeEnvironment.getApplication().getCacheDir(), "region.txt");
        waitFor("the region list", () -> regions.length() > 0);
        main.pause().stop().destroy();
    }

    private static void signInAs(String phone) {
        SignInActivity signIn = launch(SignInActivity.class);
        type(signIn, R.id.et_account, phone);
        type(signIn, R.id.et_psd, PASSWORD);
        signIn.findViewById(R.id.btn_sign).performClick();
        waitFor("sign-in", () -> phone.equals(App.getInstance().getAppComponent().dataManager()
                .getPreferenceHelper().getString("mobile")) && "true".equals(App.getInstance().getAppComponent()
                .dataManager().getPreferenceHelper().getString("islogin")));
    }

    /** The pay method screen the gift form opens: balance, then the pay password; its answer goes back. */
    private static void payWithBalance(GiftInfoActivity info, String password) {
        PayMethodSelectActivity pay = await(info, PayMethodSelectActivity.class);
        idle();
        pay.findViewById(R.id.btn_next).performClick();
        idle();
        InputPsdDialog dialog = null;
        for (Fragment f : ((FragmentActivity) pay).getSupportFragmentManager().getFragments()) {
            if (f instanceof InputPsdDialog) {
                dialog = (InputPsdDialog) f;
            }
        }
        ((EditText) dialog.getView().findViewById(R.id.et_psd)).setText(password);
        dialog.getView().findViewById(R.id.ll_ensure).performClick();
        waitFor("the pay method", pay::isFinishing);
        shadowOf(info).receiveResult(pay.getIntent(), shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
    }

    /** The image selector answers with one picture, which the form uploads. */
    private void pickPhoto(NationalPromoterActivity form) throws IOException {
        Intent request = shadowOf(form).getNextStartedActivity();
        File file = new File(form.getCacheDir(), "idcard" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        int before = uploadCount();
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(file.getPath()))));
        waitFor("the upload", () -> uploadCount() > before);
        idle();
    }

    /** How many images the server holds: they are stored as /uploads/1.png, 2.png, ... */
    private int uploadCount() {
        int n = 0;
        try {
            while (((HttpURLConnection) new URL(server.url() + "/uploads/" + (n + 1) + ".png").openConnection())
                    .getResponseCode() == 200) {
                n++;
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return n;
    }

    private static void confirmPicker() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), "确定").performClick();
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until activity starts a screen (permission requests passed over), which must be cls; it is launched. */
    private static <T extends Activity> T await(Activity activity, Class<T> cls) {
        return launch(cls, awaitStart(activity, cls));
    }

    /** Waits until activity starts a screen (permission requests passed over), which must be cls. */
    private static Intent awaitStart(Activity activity, Class<?> cls) {
        Intent[] next = new Intent[1];
        waitFor(cls.getSimpleName(), () -> {
            Intent i = shadowOf(activity).getNextStartedActivity();
            if (i != null && i.getComponent() != null) {
                next[0] = i;
            }
            return next[0] != null;
        });
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** The next screen started from activity, passing over permission requests. */
    private static String nextScreen(Activity activity) {
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) {
                return i.getComponent().getClassName();
            }
        }
        return null;
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
