/*
 * Robolectric tests that drive the sign-in, sign-up, password-recovery and WeChat binding screens
 * by typing into fields, clicking buttons and then checking toasts, stored preferences or whether
 * the screen finished. Requests go to BackendServer, and sendCode reads back the SMS code it
 * recorded so a test can type the real code. Session data stored through prefs() persists across
 * screens, so tests that need to start signed out set "islogin" to "false" first. Where a server
 * reply is needed, the tests wait for a toast or for the activity to finish instead of asserting
 * at once.
 */
package com.alralix.baihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import backend.BackendServer;

import com.alralix.baihui.ui.main.MainActivity;
import com.alralix.baihui.ui.sign.BindActivity;
import com.alralix.baihui.ui.sign.SignInActivity;
import com.alralix.baihui.ui.sign.SignUpActivity;
import com.alralix.baihui.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign in by password or SMS code, register, recover the password, bind a phone to WeChat. */
public class SignInTest extends AppTestCase {

    /**
     * A phone the tests treat as unregistered: code sign-in rejects it, while sign-up and binding
     * accept it.
     */
    private static final String NEW_PHONE = "13900000009";

    @Test
    public void signInWithPasswordStoresTheSession() {
        SignInActivity signIn = launch(SignInActivity.class);
        type(signIn, R.id.et_account, PHONE);
        type(signIn, R.id.et_psd, PASSWORD);
        signIn.findViewById(R.id.btn_sign).performClick();
        // The screen finishing marks a successful sign-in, so the stored session is only read
        // after it.
        waitFor("sign-in", signIn::isFinishing);
        // The sign-in flag is stored as the string "true", not a boolean.
        assertEquals("true", prefs().getString("islogin"));
        assertEquals(PHONE, prefs().getString("mobile"));
        assertFalse(prefs().getString("sessionid").isEmpty());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void badPhoneOrPasswordKeepsTheUserSignedOut() {
        SignInActivity signIn = launch(SignInActivity.class);
        // A five-digit number fails the local phone check, so the toast is asserted at once
        // without waiting.
        type(signIn, R.id.et_account, "12345");
        type(signIn, R.id.et_psd, PASSWORD);
        click(signIn, R.id.btn_sign);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type(signIn, R.id.et_account, PHONE);
        type(signIn, R.id.et_psd, "");
        click(signIn, R.id.btn_sign);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        // A well-formed but wrong password reaches the server, so the test waits for its error
        // toast.
        type(signIn, R.id.et_psd, "654321");
        click(signIn, R.id.btn_sign);
        waitForToast("手机号或密码错误");
        assertFalse(signIn.isFinishing());
        assertFalse("true".equals(prefs().getString("islogin")));

        // With no active network the screen reports no connection, and the latest dialog from the
        // earlier attempts must not be left showing.
        shadowOf((ConnectivityManager) signIn.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        type(signIn, R.id.et_psd, PASSWORD);
        click(signIn, R.id.btn_sign);
        assertEquals(signIn.getString(R.string.network_not_connected), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void signInWithSmsCode() {
        SignInActivity signIn = launch(SignInActivity.class);
        // Switching to the code option reveals the SMS-code form.
        signIn.findViewById(R.id.rb_code).performClick();
        assertEquals(View.VISIBLE, signIn.findViewById(R.id.ll_code_sign).getVisibility());

        type(signIn, R.id.et_phone, NEW_PHONE);
        click(signIn, R.id.btn_code);
        waitForToast("该手机号未注册");

        // A fresh screen is launched before requesting a code for the registered phone.
        signIn = launch(SignInActivity.class);
        signIn.findViewById(R.id.rb_code).performClick();
        String code = sendCode(signIn, PHONE);
        type(signIn, R.id.et_code, wrong(code));
        click(signIn, R.id.btn_sign);
        waitForToast("验证码错误");
        assertFalse(signIn.isFinishing());

        type(signIn, R.id.et_code, code);
        click(signIn, R.id.btn_sign);
        // signIn is reassigned above, so the lambda needs an effectively final copy.
        SignInActivity screen = signIn;
        waitFor("sign-in", screen::isFinishing);
        assertEquals(PHONE, prefs().getString("mobile"));
    }

    @Test
    public void registerChecksCodeAndPasswordsThenSignsTheNewUserIn() {
        SignUpActivity signUp = launch(SignUpActivity.class);
        type(signUp, R.id.et_phone, PHONE);
        click(signUp, R.id.btn_code);
        waitForToast("该手机号已注册");

        signUp = launch(SignUpActivity.class);
        type(signUp, R.id.et_code, sendCode(signUp, NEW_PHONE));
        click(signUp, R.id.btn_next);
        // Same reason as in the code sign-in test: signUp was reassigned, so the lambda captures a
        // final copy.
        SignUpActivity page = signUp;
        waitFor("the password page", () -> page.findViewById(R.id.ll_psd).getVisibility() == View.VISIBLE);

        type(signUp, R.id.et_psd, "abc123");
        type(signUp, R.id.et_ensure_psd, "abc124");
        click(signUp, R.id.btn_signup);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());

        type(signUp, R.id.et_ensure_psd, "abc123");
        // The invite code is a phone number; this one is unknown, and the button must stay enabled
        // afterwards so the user can retry.
        type(signUp, R.id.et_invite_code, "13899999999");
        click(signUp, R.id.btn_signup);
        waitForToast("邀请码不存在");
        assertTrue(signUp.findViewById(R.id.btn_signup).isEnabled());

        // The registered test phone is accepted as an invite code.
        type(signUp, R.id.et_invite_code, PHONE);
        click(signUp, R.id.btn_signup);
        waitFor("sign-up", page::isFinishing);
        assertEquals(NEW_PHONE, prefs().getString("mobile"));
        assertEquals("true", prefs().getString("islogin"));
    }

    @Test
    public void recoveredPasswordReplacesTheOldOne() {
        SignInActivity signIn = launch(SignInActivity.class);
        click(signIn, R.id.tv_find_psd);
        // Recovery opens SignUpActivity from the sign-in screen and reuses its code and password
        // pages.
        SignUpActivity find = follow(signIn, SignUpActivity.class);
        type(find, R.id.et_code, sendCode(find, PHONE));
        click(find, R.id.btn_next);
        waitFor("the password page", () -> find.findViewById(R.id.ll_psd).getVisibility() == View.VISIBLE);
        type(find, R.id.et_psd, "newpass1");
        type(find, R.id.et_ensure_psd, "newpass1");
        click(find, R.id.btn_signup);
        waitFor("recovery", find::isFinishing);
        // Resets the sign-in flag so the next check starts signed out.
        prefs().putString("islogin", "false");

        SignInActivity again = launch(SignInActivity.class);
        type(again, R.id.et_account, PHONE);
        // The old password must now be rejected.
        type(again, R.id.et_psd, PASSWORD);
        click(again, R.id.btn_sign);
        waitForToast("手机号或密码错误");
        type(again, R.id.et_psd, "newpass1");
        click(again, R.id.btn_sign);
        waitFor("sign-in", again::isFinishing);
    }

    @Test
    public void wechatAccountIsBoundToAPhoneThenSignsInDirectly() {
        SignInActivity signIn = launch(SignInActivity.class);
        // A cancelled WeChat answer only shows a toast; an answer with a code for an unbound
        // account opens the binding screen.
        wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        waitForToast("登录取消");
        wechatAnswers(BaseResp.ErrCode.ERR_OK, "code-1");
        BindActivity bind = follow(signIn, BindActivity.class);

        type(bind, R.id.et_code, sendCode(bind, PHONE));
        click(bind, R.id.btn_set_phone);
        waitFor("binding", bind::isFinishing);
        // The binding screen finishes with result code -2, and the same code is fed back to the
        // sign-in screen below.
        assertEquals(-2, shadowOf(bind).getResultCode());
        assertEquals("true", prefs().getString("islogin"));

        shadowOf(signIn).receiveResult(new Intent(signIn, BindActivity.class), -2, null);
        Intent next = shadowOf(signIn).getNextStartedActivity();
        // After binding, the next screen is either a class ending in CitySelectActivity or
        // MainActivity.
        assertTrue(next.getComponent().getClassName().endsWith("CitySelectActivity")
                || next.getComponent().getClassName().equals(MainActivity.class.getName()));

        prefs().putString("islogin", "false");
        SignInActivity again = launch(SignInActivity.class);
        // The same WeChat code now signs in directly, with no binding step.
        wechatAnswers(BaseResp.ErrCode.ERR_OK, "code-1");
        waitFor("sign-in", again::isFinishing);
        assertEquals(PHONE, prefs().getString("mobile"));
    }

    @Test
    public void wechatBindOfAnUnknownPhoneGoesOnToSignUp() {
        // Stores an openid as a WeChat sign-in would, so the binding screen can be launched on its
        // own.
        prefs().putString("openid", "wx-open-2");
        BindActivity bind = launch(BindActivity.class);
        String code = sendCode(bind, NEW_PHONE);
        type(bind, R.id.et_code, wrong(code));
        click(bind, R.id.btn_set_phone);
        waitForToast("验证码错误");

        type(bind, R.id.et_code, code);
        click(bind, R.id.btn_set_phone);
        waitFor("sign-up", bind::isFinishing);
        Intent next = shadowOf(bind).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), next.getComponent().getClassName());
        // The sign-up screen is told, through the wx_bind extra, that it continues a WeChat
        // binding.
        assertTrue(next.getBooleanExtra("wx_bind", false));
    }

    /** The WeChat app's answer to the sign-in request, handed to the app's callback screen as the SDK delivers it. */
    private static void wechatAnswers(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        // Calls onResp directly on the launched callback screen, skipping the real WeChat app.
        launch(WXEntryActivity.class).onResp(resp);
    }

    /** Asks for an SMS code to phone on the screen's form and answers the code the server sent. */
    private static String sendCode(Activity a, String phone) {
        type(a, R.id.et_phone, phone);
        // Clears earlier toasts so the wait below cannot match an old "sent" message.
        ShadowToast.reset();
        click(a, R.id.btn_code);
        waitForToast("验证码已发送");
        // The correct code comes from the test backend, not from the screen.
        return BackendServer.lastSmsCode(phone);
    }

    private static String wrong(String code) {
        // Returns a code that always differs from the real one: "000000" gives "111111", and any
        // other code gives "000000".
        return "000000".equals(code) ? "111111" : "000000";
    }
}
