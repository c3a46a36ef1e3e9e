/*
 * Walks merchant sign-up through three screens: the account with an SMS code, the shop details
 * with pickers and address, and the business info with four photo uploads before submit.
 * BackendServer.lastSmsCode supplies the code the test server sent, so the tests can type the real
 * code or one certain to be wrong. Each screen passes what it collected to the next as intent
 * extras, which the test checks at the hand-off. Submitting the same username a second time is
 * refused.
 */
package com.alralix.baihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Spinner;

import backend.BackendServer;

import com.alralix.baihui.ui.location.MapActivity;
import com.alralix.baihui.ui.main.MainActivity;
import com.alralix.baihui.ui.me.merchant.MerchantSettleActivityV2;
import com.alralix.baihui.ui.me.merchant.NewMerchantActivity;
import com.alralix.baihui.ui.me.merchant.PerfectBusinessInfoActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Merchant sign-up: account with SMS code, shop details, licence photos, submit. */
public class MerchantSignUpTest extends AppTestCase {

    /**
     * Every account step uses this one phone number, so lastSmsCode always reads the code sent to
     * it.
     */
    private static final String MERCHANT_PHONE = "13900000009";

    @Test
    public void aNewMerchantSignsUpWithShopDetailsAndPhotos() throws Exception {
        // Regions and the Hangzhou fix are loaded before launch, since the location picker and the
        // map link depend on them.
        loadRegions();
        locateInHangzhou();
        MerchantSettleActivityV2 account = launch(MerchantSettleActivityV2.class);
        fillAccount(account, "hupan_cafe", "abc123", "abc123");
        ((View) account.findViewById(R.id.check_box)).performClick();
        idle();
        account.findViewById(R.id.tv_next).performClick();
        NewMerchantActivity shop = follow(account, NewMerchantActivity.class);

        type(shop, R.id.et_shop_name, "湖畔咖啡");
        type(shop, R.id.business_phone, "0571-87000009");
        type(shop, R.id.consumption_person, "45");
        ((Spinner) shop.findViewById(R.id.sp_type)).setSelection(1);
        idle();
        // The category picker can only open once cateList has been filled, and it is filled
        // asynchronously after a type is chosen, so the private field is polled by reflection.
        waitFor("the shop categories", () -> !((List<?>) ReflectionHelpers.getField(shop, "cateList")).isEmpty());
        shop.findViewById(R.id.ll_shop_cate).performClick();
        confirmPicker();
        assertEquals("美食", text(shop, R.id.tv_shop_cate));
        idle();
        shop.findViewById(R.id.ll_location).performClick();
        confirmPicker();
        // The picked region is handed on as area "330106".
        assertEquals("浙江省  杭州市  西湖区", text(shop, R.id.tv_location));
        type(shop, R.id.tv_address_detail, "北山街9号");
        idle();
        shop.findViewById(R.id.tv_opening_hours_start).performClick();
        confirmPicker();
        idle();
        shop.findViewById(R.id.tv_opening_hours_end).performClick();
        confirmPicker();
        idle();
        shop.findViewById(R.id.ll_to_map).performClick();
        Intent map = shadowOf(shop).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // The map gets the located position as longitude, then latitude.
        assertEquals("120.1551,30.2741", map.getStringExtra("latlng"));
        idle();
        shop.findViewById(R.id.tv_next).performClick();
        PerfectBusinessInfoActivity info = follow(shop, PerfectBusinessInfoActivity.class);
        assertEquals("hupan_cafe", info.getIntent().getStringExtra("username"));
        assertEquals("2", info.getIntent().getStringExtra("type"));
        assertEquals("330106", info.getIntent().getStringExtra("area"));

        // The four photos are uploaded one after another, each waiting for its own upload to
        // finish.
        for (int photo : new int[]{R.id.iv_shop_logo, R.id.iv_business_license, R.id.iv_idcard_z, R.id.iv_idcard_f}) {
            upload(info, photo);
        }
        type(info, R.id.et_count, "8.8");
        type(info, R.id.et_bank_name, "工商银行西湖支行");
        type(info, R.id.et_back_account, "6222000011113333");
        type(info, R.id.et_open_person, "陈店长");
        idle();
        info.findViewById(R.id.next_step).performClick();
        // A successful submit returns to MainActivity and shows the review toast.
        started(info, MainActivity.class);
        waitForToast("提交成功，请等待审核");

        MerchantSettleActivityV2 again = launch(MerchantSettleActivityV2.class);
        fillAccount(again, "hupan_cafe", "abc123", "abc123");
        again.findViewById(R.id.tv_next).performClick();
        waitForToast("该账号已存在");
    }

    @Test
    public void theAccountStepNeedsTheSmsCodeMatchingPasswordsAndTheAgreement() {
        MerchantSettleActivityV2 account = launch(MerchantSettleActivityV2.class);
        fillAccount(account, "hupan_cafe", "abc123", "abc123");
        String code = BackendServer.lastSmsCode(MERCHANT_PHONE);
        // The code typed is certain to differ from the one sent: 111111 when the real code is
        // 000000, and 000000 otherwise.
        type(account, R.id.et_auth_code, code.equals("000000") ? "111111" : "000000");
        account.findViewById(R.id.tv_next).performClick();
        waitForToast("验证码错误");

        // Each error is fixed in turn, so the toasts show the order of the checks: code, then
        // matching passwords, then the agreement.
        type(account, R.id.et_auth_code, code);
        type(account, R.id.et_psd_again, "abc124");
        idle();
        account.findViewById(R.id.tv_next).performClick();
        waitForToast("两次密码输入不一致");

        type(account, R.id.et_psd_again, "abc123");
        idle();
        account.findViewById(R.id.tv_next).performClick();
        waitForToast("请勾选协议同意");
        assertNull(nextScreen(account));
    }

    @Test
    public void anAddressThatFindsNoPositionIsNotAccepted() {
        loadRegions();
        // The shop step is launched with the extras the account step would pass.
        NewMerchantActivity shop = launch(NewMerchantActivity.class, new Intent()
                .putExtra("username", "hupan_cafe").putExtra("phone", MERCHANT_PHONE).putExtra("password", "abc123"));
        type(shop, R.id.et_shop_name, "湖畔咖啡");
        type(shop, R.id.business_phone, "0571-87000009");
        type(shop, R.id.consumption_person, "45");
        shop.findViewById(R.id.ll_location).performClick();
        confirmPicker();
        type(shop, R.id.tv_address_detail, "北山街9号");
        // No location fix is set up here, and typing the address gives 没有检测到结果, after which next
        // is refused for an incomplete address.
        waitForToast("没有检测到结果");
        idle();
        shop.findViewById(R.id.tv_next).performClick();
        idle();
        assertEquals("请补全地址", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(shop));
    }

    private static void fillAccount(MerchantSettleActivityV2 account, String user, String psd, String again) {
        type(account, R.id.et_user, user);
        type(account, R.id.et_phone, MERCHANT_PHONE);
        idle();
        // Toasts are cleared so that waitForToast matches this click's toast and not the same text
        // from an earlier call.
        ShadowToast.reset();
        account.findViewById(R.id.tv_verification_code).performClick();
        waitForToast("验证码已发送");
        type(account, R.id.et_auth_code, BackendServer.lastSmsCode(MERCHANT_PHONE));
        type(account, R.id.et_psd, psd);
        type(account, R.id.et_psd_again, again);
        idle();
    }

    /** Picks a photo for the view: the picker's answer is a compressed image file, which is uploaded. */
    private void upload(PerfectBusinessInfoActivity info, int viewId) throws Exception {
        idle();
        // PictureSelector opens nothing within 800 ms (wall clock) of its last opening.
        Thread.sleep(900);
        info.findViewById(viewId).performClick();
        Intent request = shadowOf(info).getNextStartedActivity();
        File file = new File(info.getCacheDir(), "photo" + viewId + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Path and compress path are set to the same file, so the screen gets the image whichever
        // path it reads.
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        // The upload count is taken before the result is delivered, so waitForUpload can wait
        // until it moves past this value.
        int before = uploadCount();
        shadowOf(info).receiveResult(request, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        waitForUpload(before);
    }
}
