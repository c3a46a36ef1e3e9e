/*
 * Drives the settings screens end to end under Robolectric against the test backend. Each test
 * signs in, then launches or follows into an activity and types and clicks by view id. It then
 * checks both the screen and the server-side record through post, member or prefs. The private
 * helpers wait rather than assert: toast polls for a toast text, and smsCode polls the backend
 * until it holds a code for a phone. Wrong inputs are tried before right ones on the same screen,
 * so each test also proves the screen stays open after a refusal and accepts the corrected fields
 * without being relaunched.
 */
package com.alralix.baihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alralix.baihui.ui.main.MainActivity;
import com.alralix.baihui.ui.main.phone.PhoneDialog;
import com.alralix.baihui.ui.main.shop.InputPsdDialog;
import com.alralix.baihui.ui.me.setting.AboutUsActivity;
import com.alralix.baihui.ui.me.setting.BankDetailActivity;
import com.alralix.baihui.ui.me.setting.BankListActivity;
import com.alralix.baihui.ui.me.setting.ConcatDialog;
import com.alralix.baihui.ui.me.setting.EditActivity;
import com.alralix.baihui.ui.me.setting.PsdSettingActivity;
import com.alralix.baihui.ui.me.setting.PsdSettingSelectActivity;
import com.alralix.baihui.ui.me.setting.SettingActivity;
import com.alralix.baihui.ui.widget.wheelview.widget.WheelView;
import com.alralix.baihui.web.WebActivity;
import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings, profile, login and pay passwords, phone, bank cards, about, sign-out. */
public class SettingsTest extends AppTestCase {

    /**
     * ShadowToast.showedToast matches any toast shown during the test, not only the latest one, so
     * a toast shown later does not hide the one being waited for.
     */
    private static void toast(String expected) {
        waitFor("toast " + expected, () -> ShadowToast.showedToast(expected));
    }

    /**
     * The signum 1 keeps the BigInteger non-negative even when the first digest byte is 0x80 or
     * higher. The %032x format puts back the leading zeros that BigInteger drops, so a digest
     * starting with byte 0x0f still gives 32 lowercase hex characters beginning with 0f.
     */
    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }

    /**
     * The code is read twice: the first read only ends the wait, and the second returns the code
     * now stored for that exact phone number.
     */
    private static String smsCode(String phone) {
        waitFor("an SMS code", () -> backend.BackendServer.lastSmsCode(phone) != null);
        return backend.BackendServer.lastSmsCode(phone);
    }

    @Test
    public void nicknameEditedInSettingsIsSaved() throws Exception {
        signIn();
        SettingActivity setting = launch(SettingActivity.class);
        // Before editing, tv_phone shows the nickname and tv_change_phone shows the phone number;
        // the screen is checked by these ids as they are.
        assertEquals("小惠", text(setting, R.id.tv_phone));
        assertEquals(PHONE, text(setting, R.id.tv_change_phone));
        assertEquals("女", text(setting, R.id.tv_sex));
        click(setting, R.id.rl_person_name);
        EditActivity edit = follow(setting, EditActivity.class);
        assertEquals("小惠", text(edit, R.id.et_content));

        // An empty nickname must be refused with a toast while EditActivity stays open, so the
        // corrected value can be typed into the same instance.
        type(edit, R.id.et_content, "");
        click(edit, R.id.tv_action);
        toast("昵称不能为空");
        assertFalse(edit.isFinishing());
        type(edit, R.id.et_content, "惠惠");
        click(edit, R.id.tv_action);
        // Saving finishes EditActivity. The new nickname must then be in the member record and
        // also in the settings screen, which was never relaunched.
        waitFor("the save", edit::isFinishing);
        assertEquals("惠惠", member().get("nickname").getAsString());
        assertEquals("惠惠", text(setting, R.id.tv_phone));
    }

    @Test
    public void genderPickedOnTheWheelIsSaved() throws Exception {
        signIn();
        SettingActivity setting = launch(SettingActivity.class);
        click(setting, R.id.rl_sex);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        WheelView wheel = pop.getContentView().findViewById(R.id.wheel_view);
        // The wheel opens on item 2, the current gender shown as 女. Choosing item 1 and confirming
        // must show 男 and store sex as "1" on the server.
        assertEquals(2, wheel.getCurrentItem());
        wheel.setCurrentItem(1);
        pop.getContentView().findViewById(R.id.ensure).performClick();
        toast("更新成功");
        assertEquals("男", text(setting, R.id.tv_sex));
        assertEquals("1", member().get("sex").getAsString());
    }

    @Test
    public void cacheIsClearedOnlyAfterConfirming() throws Exception {
        signIn();
        // A 4096-byte file in the cache directory makes the size shown in tv_cache non-zero before
        // any clearing.
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        SettingActivity setting = launch(SettingActivity.class);
        assertNotEquals("0K", text(setting, R.id.tv_cache));
        click(setting, R.id.rl_clear_cache);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // In this dialog the positive button leaves the file in place, as the next assertion
        // checks. The negative button is the one the test expects to delete it and reset tv_cache
        // to 0K.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(junk.exists());
        click(setting, R.id.rl_clear_cache);
        ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(junk.exists());
        assertEquals("0K", text(setting, R.id.tv_cache));
    }

    @Test
    public void loginPasswordChangeNeedsTheOldPasswordAndTheSameRepeat() throws Exception {
        signIn();
        EditActivity edit = launch(EditActivity.class, new Intent().putExtra("type", "psd"));
        // A wrong old password with two matching new passwords must be stopped at the old-password
        // check.
        type(edit, R.id.et_old_psd, "111111");
        type(edit, R.id.et_new_psd, "abc12345");
        type(edit, R.id.et_ensure_new_psd, "abc12345");
        click(edit, R.id.btn_set_psd);
        toast("原密码错误");
        // With the old password now right, a repeat that differs by one character must be refused
        // next. The same screen then accepts the corrected repeat.
        type(edit, R.id.et_old_psd, PASSWORD);
        type(edit, R.id.et_ensure_new_psd, "abc12346");
        click(edit, R.id.btn_set_psd);
        toast("两次密码输入不一致");
        type(edit, R.id.et_ensure_new_psd, "abc12345");
        click(edit, R.id.btn_set_psd);
        waitFor("the change", edit::isFinishing);
        // Signing in through member/loginByPwd with the new password and getting code 0 shows the
        // change reached the server, not just the screen.
        assertEquals(0, post("member/loginByPwd", "mobile", PHONE, "password", "abc12345").get("code").getAsInt());
    }

    @Test
    public void phoneChangeChecksTheOldPhoneThenTheNewOne() throws Exception {
        signIn();
        EditActivity edit = launch(EditActivity.class, new Intent().putExtra("type", "phone"));
        assertEquals(PHONE, text(edit, R.id.et_phone));
        // The wrong code typed first is chosen to differ from the real one whatever it is:
        // "111111" if the real code is "000000", else "000000". The rejection is therefore
        // certain.
        click(edit, R.id.btn_code);
        String code = smsCode(PHONE);
        type(edit, R.id.et_code, "000000".equals(code) ? "111111" : "000000");
        click(edit, R.id.btn_set_phone_next);
        toast("验证码错误");
        type(edit, R.id.et_code, code);
        click(edit, R.id.btn_set_phone_next);
        // Passing the first step relabels btn_set_phone_next to 立即设置 on the same activity, which
        // marks the switch to entering the new phone.
        waitFor("the new phone step", () -> "立即设置".equals(text(edit, R.id.btn_set_phone_next)));

        String newPhone = "13900000009";
        type(edit, R.id.et_phone, newPhone);
        // This code is fetched for the new number, so smsCode waits for an entry keyed by that
        // phone rather than reusing the first code.
        click(edit, R.id.btn_code);
        type(edit, R.id.et_code, smsCode(newPhone));
        click(edit, R.id.btn_set_phone_next);
        waitFor("the change", edit::isFinishing);
        // The success toast is checked once the screen has finished. The member record must then
        // carry the new mobile.
        assertTrue(ShadowToast.showedToast("手机号已更换"));
        assertEquals(newPhone, member().get("mobile").getAsString());
    }

    @Test
    public void payPasswordIsChangedWithTheSmsCode() throws Exception {
        signIn();
        PsdSettingSelectActivity select = launch(PsdSettingSelectActivity.class);
        click(select, R.id.rl_change_psd);
        PsdSettingActivity psd = follow(select, PsdSettingActivity.class);
        assertEquals("修改交易密码", text(psd, R.id.tv_title));
        // The title and the target phone line confirm that the change-password path was taken from
        // PsdSettingSelectActivity.
        assertEquals("短信将发送至: " + PHONE, text(psd, R.id.tv_send_phone));
        click(psd, R.id.btn_code);
        String code = smsCode(PHONE);
        type(psd, R.id.et_code, code);
        type(psd, R.id.et_new_psd, "654321");
        // Mismatched new passwords must be refused with 两次密码不一致 even though the real SMS code is
        // already typed.
        type(psd, R.id.et_ensure_new_psd, "654320");
        click(psd, R.id.btn_ensure);
        assertTrue(ShadowToast.showedToast("两次密码不一致"));
        type(psd, R.id.et_ensure_new_psd, "654321");
        // A wrong code with matching passwords must fail with 设置失败! and keep the screen open. The
        // real code typed afterwards still succeeds, so the failed attempt does not use it up.
        type(psd, R.id.et_code, "000000".equals(code) ? "111111" : "000000");
        click(psd, R.id.btn_ensure);
        toast("设置失败!");
        assertFalse(psd.isFinishing());
        type(psd, R.id.et_code, code);
        click(psd, R.id.btn_ensure);
        waitFor("the new pay password", psd::isFinishing);
        assertTrue(ShadowToast.showedToast("设置成功!"));
        String sid = sessionid();
        // checkPayPwd takes the MD5 hex of the password. Code 0 for 654321 and 1 for the old
        // PASSWORD show the pay password really changed on the server.
        assertEquals(0, post("member/checkPayPwd", "sessionid", sid, "password", md5("654321")).get("code").getAsInt());
        assertEquals(1, post("member/checkPayPwd", "sessionid", sid, "password", md5(PASSWORD)).get("code").getAsInt());
    }

    @Test
    public void bankCardIsBoundWithTheSmsCodeAndUnbound() throws Exception {
        signIn();
        BankListActivity list = launch(BankListActivity.class);
        // rows is looked up once and read again after the list reloads, so the check relies on the
        // same RecyclerView instance being refilled.
        ViewGroup rows = list.findViewById(R.id.rv_list);
        click(list, R.id.rl_bank_add);
        // The add button's started intent is kept so the detail screen's result can later be
        // delivered to the list against that same request.
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        BankDetailActivity detail = launch(BankDetailActivity.class, toDetail);

        // With every field empty, the holder name is checked first. After the other fields are
        // filled, the 4-digit card number must fail the card-number check.
        click(detail, R.id.btn_apply_commit);
        assertTrue(ShadowToast.showedToast("请填写持卡人姓名"));
        type(detail, R.id.et_person_name, "王小惠");
        type(detail, R.id.et_bank_account, "6222");
        type(detail, R.id.et_id_num, "330106199001011234");
        type(detail, R.id.et_phone_num, PHONE);
        click(detail, R.id.btn_apply_commit);
        toast("请输入正确的银行卡号");
        type(detail, R.id.et_bank_account, "6222020200001234567");
        click(detail, R.id.btn_apply_commit);
        // A valid form opens an InputPsdDialog on the detail screen. enterPassword is used to type
        // the SMS code sent to the phone into it.
        waitFor("the SMS code dialog", () -> fragment(detail, InputPsdDialog.class) != null);
        enterPassword(detail, smsCode(PHONE));
        idle();
        waitFor("the bound card", detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // Bind/bindlist reports info.type "2" after binding; after the unbind below it reports
        // "0".
        assertEquals("2", post("Bind/bindlist", "sessionid", sessionid())
                .getAsJsonObject("info").get("type").getAsString());

        // The list reloads only when RESULT_OK is delivered to it. The loop idles the main looper
        // 100 ms at a time because the row appears only after that reload answers.
        shadowOf(list).receiveResult(toDetail, Activity.RESULT_OK, null);
        waitFor("the card row", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return rows.getChildCount() == 1;
        });
        assertEquals("工商银行", text(rows.getChildAt(0), R.id.tv_bank_name));
        // Tapping the card row opens a PhoneDialog, and its ll_ensure confirms the unbind.
        rows.getChildAt(0).performClick();
        idle();
        PhoneDialog confirm = fragment(list, PhoneDialog.class);
        confirm.getView().findViewById(R.id.ll_ensure).performClick();
        idle();
        toast("解绑成功");
        waitFor("the empty list", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return rows.getChildCount() == 0;
        });
        assertEquals("0", post("Bind/bindlist", "sessionid", sessionid())
                .getAsJsonObject("info").get("type").getAsString());
    }

    @Test
    public void aboutUsChecksTheVersionAndOffersTheServicePhone() {
        signIn();
        SettingActivity setting = launch(SettingActivity.class);
        click(setting, R.id.rl_about_us);
        AboutUsActivity about = follow(setting, AboutUsActivity.class);
        // Against the test backend, rl_update finds no newer version, so the screen only shows a
        // toast.
        click(about, R.id.rl_update);
        toast("已是最新版本");

        click(about, R.id.agreement);
        // The agreement entry opens WebActivity with a url extra ending in the agreement path.
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/home/index/agreement"));

        click(about, R.id.rl_concat_us);
        ConcatDialog concat = fragment(about, ConcatDialog.class);
        assertNotNull(concat);
        // Confirming ConcatDialog starts an ACTION_DIAL intent with a tel: URI. This opens the
        // dialer rather than placing a call.
        concat.getView().findViewById(R.id.ll_ensure).performClick();
        idle();
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getData().toString());
    }

    @Test
    public void payVoiceSwitchIsSavedAfterTheServerAgrees() {
        signIn();
        SettingActivity setting = launch(SettingActivity.class);
        // Each click flips the pay voice switch. prefs must change to "0" and then back to "1",
        // and each step is awaited because it is saved only after the server answers.
        click(setting, R.id.img_voice);
        waitFor("the voice setting", () -> "0".equals(prefs().getStrings("voice")));
        click(setting, R.id.img_voice);
        waitFor("the voice setting", () -> "1".equals(prefs().getStrings("voice")));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedAvatarIsUploadedAndBecomesTheProfileImage() throws Exception {
        // Native graphics mode is needed so Bitmap.compress writes a real PNG for the upload to
        // read.
        loadNativeGraphics();
        signIn();
        SettingActivity setting = launch(SettingActivity.class);
        click(setting, R.id.iv_use_ava);
        Intent pick = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File image = new File(setting.getCacheDir(), "avatar.png");
        // An 8x8 red PNG in the cache directory is returned as the picker's result under
        // ImageSelector.SELECT_RESULT, as an image selector would return it.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(image.getAbsolutePath());
        shadowOf(setting).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths));
        toast("更新成功");
        // The id saved under avatar_id names the uploaded file. The member's avatar must be the
        // server's uploads path for that id with a .png suffix.
        String id = prefs().getString("avatar_id");
        assertEquals(server.url() + "/uploads/" + id + ".png", member().get("avatar").getAsString());
        // the stored avatar stays the image's address, not the id sent with the profile update
        assertEquals(server.url() + "/uploads/" + id + ".png", prefs().getString("avatar"));
    }

    @Test
    public void signOutEndsTheSessionAndTheMeTabShowsSignedOut() throws Exception {
        signIn();
        String sid = sessionid();
        // MainActivity is launched first so its me tab is alive when sign-out happens and can be
        // checked for the signed-out text.
        MainActivity main = launch(MainActivity.class);
        SettingActivity setting = launch(SettingActivity.class);
        click(setting, R.id.btn_sign_out);
        waitFor("the sign-out", setting::isFinishing);
        assertEquals("false", prefs().getString("islogin"));
        assertEquals("", prefs().getString("sessionid"));
        assertEquals("您还没有登录", text(main, R.id.tv_user_dir));
        // The session id saved before sign-out must now get code 100 from member/getMemberInfo.
        // This shows the server ended the session, not only the app's prefs.
        assertEquals(100, post("member/getMemberInfo", "sessionid", sid).get("code").getAsInt());
    }
}
