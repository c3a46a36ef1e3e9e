/*
 * Screen for either registering a new account or resetting a password, chosen by the "action"
 * intent extra. The user first enters a phone number and SMS code on one panel, and only after the
 * presenter confirms the code through checkCodeSuccess does a second panel ask for the password
 * twice. Each presenter call is preceded by local input checks and a connectivity check, and
 * results come back through the SignMvpView callbacks. A 60-second countdown on the code button
 * blocks repeated code requests, and the wx_bind extra makes a successful registration go on to
 * call bindWechatPhone.
 */
package com.alralix.baihui.ui.sign;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alralix.baihui.R;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.UserInfo;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.utils.EventCenter;
import com.alralix.baihui.utils.NetTools;
import com.alralix.baihui.utils.PatternUtils;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SignUpActivity extends ParentActivity implements SignMvpView {

    /**
     * Value of the action extra that selects password recovery; any other value, including a
     * missing extra, means registration.
     */
    public static String ACTION_FIND_PSD = "find_psd";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.ll_phone)
    PercentLinearLayout llPhone;
    @BindView(R.id.ll_psd)
    PercentLinearLayout llPsd;
    @BindView(R.id.et_psd)
    EditText etPsd;
    @BindView(R.id.et_ensure_psd)
    EditText etEnsurePsd;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.btn_signup)
    Button btnSignUp;

    @Inject
    SignPresenter presenter;

    private String action;
    @BindView(R.id.et_invite_code)
    EditText et_invite_code;

    /**
     * Seconds left on the code-button countdown; set back to 60 when it reaches zero so the next
     * countdown starts fresh.
     */
    private int count = 60;
    private Timer timer;
    /**
     * True while a countdown runs; requestCode refuses new code requests until the timer task
     * clears it.
     */
    private boolean isCounting = false;
    /**
     * True while the password panel is shown; back navigation uses it to return to the phone panel
     * instead of closing the screen.
     */
    boolean isEnsurePage = false;
    /**
     * When true, onSignUpSuccess binds the phone instead of posting events and finishing.
     */
    private boolean wx_bind;

    @Override
    public int getLayout() {
        return R.layout.activity_signup;
    }

    @Override
    public void stepViews() {
        super.stepViews();
    }

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        // The presenter is injected and attached only when a component is available.
        ActivityComponent component = getActivityComponent();
        if (null != component) {
            component.inject(this);
            presenter.attachView(this);
        }
        // A missing intent leaves action null, which means registration mode, and wx_bind false.
        Intent intent = getIntent();
        if (null != intent) {
            action = intent.getStringExtra("action");
            wx_bind = intent.getBooleanExtra("wx_bind",false);
        }
    }

    @Override
    public void doProcess() {
        // Recovery mode only retitles the screen; registration also shows the tv_action link,
        // which closes the activity when clicked.
        if (ACTION_FIND_PSD.equals(action)) {
            tvTitle.setText("找回密码");
            tvHint.setText("找回密码");
        } else {
            tvTitle.setText("注册");
            tvAction.setText("登录");
            tvAction.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.btn_code, R.id.btn_next, R.id.btn_signup, R.id.iv_back, R.id.tv_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                requestCode();
                break;
            case R.id.btn_next:
                requestNext();
                break;
            case R.id.btn_signup:
                signUp();
                break;
            case R.id.iv_back:
                handleBack();
                break;
            // Unlike iv_back, this link always finishes, even on the password panel.
            case R.id.tv_action:
                finish();
                break;
        }
    }

    private void handleBack() {
        // On the password panel, back returns to the phone panel, whose fields still hold the
        // entered phone and code; otherwise the activity closes.
        if (isEnsurePage) {
            backPhoneInputPage();
            isEnsurePage = false;
        } else {
            finish();
        }
    }

    private void backPhoneInputPage() {
        tvHint.setText(getText(R.string.quick_signup));
        llPhone.setVisibility(View.VISIBLE);
        llPsd.setVisibility(View.GONE);
    }

    /**
     * Checks run in order: both passwords are non-empty and equal, the phone passes as a cell or
     * landline number, the code is non-empty, and the network is connected. The first failure
     * shows a toast and stops. The invite code may be empty.
     */
    private void signUp() {
        String psd = etPsd.getText().toString();
        if (TextUtils.isEmpty(psd)) {
            showToast("请输入密码");
            return;
        }
        String ensurePsd = etEnsurePsd.getText().toString();
        if (TextUtils.isEmpty(ensurePsd)) {
            showToast("请确认密码");
            return;
        }
        if (!psd.equals(ensurePsd)) {
            showToast("两次密码输入不一致");
            return;
        }
        String phone = etPhone.getText().toString();
        if (!PatternUtils.checkCellphone(phone) && !PatternUtils.checkTelephone(phone)) {
            showToast("请输入正确的手机号");
            return;
        }
        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        String invite_code = et_invite_code.getText().toString();

        boolean networkConnected = NetTools.isNetworkConnected(this);
        LogUtil.i("networkConnected >> " + networkConnected);
        if (!networkConnected) {
            showToast(R.string.network_not_connected);
            return;
        }
        // Only registration disables the submit button, and onSignUpSuccess or onSignUpFail enable
        // it again, so a second tap cannot send a duplicate sign-up; recovery leaves the button
        // enabled.
        if (ACTION_FIND_PSD.equals(action)) {
            presenter.findPsd(phone, psd, ensurePsd, code);
        } else {
            btnSignUp.setEnabled(false);
            presenter.signUp(phone, psd, ensurePsd, invite_code, code);
        }
    }

    /**
     * Runs the countdown on a daemon timer thread; each tick is posted to the UI thread because
     * views may only be changed there.
     */
    private synchronized void startTimerCount() {
        isCounting = true;
        timer = new Timer(true);
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    // Shows count and then decrements it: the first tick shows "60秒" and the
                    // sixtieth shows "1秒" and drops count to 0. The button label is then restored,
                    // the flag cleared and the timer cancelled, about 60 seconds after the start.
                    btnCode.setText((count--) + "秒");
                    if (count == 0) {
                        count = 60;
                        btnCode.setText(getText(R.string.get_code));
                        isCounting = false;
                        timer.cancel();
                    }
                });
            }
        };
        // The first tick comes one second after the request, then one every second.
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * Checks the phone and code, then asks the presenter to verify the code; the switch to the
     * password panel happens later, in checkCodeSuccess.
     */
    private void requestNext() {
        String phone = etPhone.getText().toString();
        if (!PatternUtils.checkCellphone(phone) && !PatternUtils.checkTelephone(phone)) {
            showToast("请输入正确的手机号");
            return;
        }
        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        boolean networkConnected = NetTools.isNetworkConnected(this);
        LogUtil.i("networkConnected >> " + networkConnected);
        if (!networkConnected) {
            showToast(R.string.network_not_connected);
            return;
        }
        presenter.checkCode(phone, code);
    }

    /**
     * isEnsurePage is set last, so back handling on this panel returns to the phone panel.
     */
    private void showEnsurePage() {
        tvHint.setText(getText(R.string.ensure_psd));
        llPhone.setVisibility(View.GONE);
        llPsd.setVisibility(View.VISIBLE);
        if (ACTION_FIND_PSD.equals(action)) {
            etPsd.setHint("请设置新密码 (6-16位数字或者字母)");
            etEnsurePsd.setHint("请再次输入以确定密码 ");
            btnSignUp.setText("找回并登录");
        } else {
            etPsd.setHint("请输入密码 (6-16位数字或者字母)");
            etEnsurePsd.setHint("请再次输入以确定密码 ");
            btnSignUp.setText("立即注册");
        }
        isEnsurePage = true;
    }

    /**
     * A running countdown blocks a new request before any input is checked.
     */
    private void requestCode() {
        if (isCounting) {
            showToast("请稍后再试");
            return;
        }
        String phone = etPhone.getText().toString();
        if (!PatternUtils.checkCellphone(phone) && !PatternUtils.checkTelephone(phone)) {
            showToast("请输入正确的手机号");
            return;
        }

        boolean networkConnected = NetTools.isNetworkConnected(this);
        LogUtil.i("networkConnected >> " + networkConnected);
        if (!networkConnected) {
            showToast(R.string.network_not_connected);
            return;
        }
        // The presenter gets a different type argument for recovery than for registration.
        if (ACTION_FIND_PSD.equals(action)) {
            presenter.requestCode(phone, "4");
        } else {
            presenter.requestCode(phone, "1");
        }
        // The countdown starts as soon as the request is sent, before any reply, so a failed
        // request still locks the button for the full 60 seconds.
        startTimerCount();
    }

    @Override
    public void onBackPressed() {
        // On the password panel, the hardware back key acts like iv_back; elsewhere the default
        // behaviour closes the activity.
        if (isEnsurePage) {
            handleBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onSMSCode(String data) {
        LogUtil.e("data is " + data);
        showToast(data);
    }

    @Override
    public void onSignUpSuccess(UserInfo userInfo) {
        btnSignUp.setEnabled(true);
        // Plain registration posts two events and closes. With wx_bind, it instead reads the
        // stored openid and access_token from preferences and binds the phone and code that are
        // still in the hidden phone-panel fields.
        if (!wx_bind) {
            EventBus.getDefault().post(new EventCenter<>("", 278));
            EventBus.getDefault().post(new EventCenter<>("", 279));
            finish();
        } else {
            String openid = manager.getPreferenceHelper().getString("openid");
            String access_token = manager.getPreferenceHelper().getString("access_token");
            String phone = etPhone.getText().toString();
            String code = etCode.getText().toString();
            presenter.bindWechatPhone(phone,code,"2",openid,access_token);
        }
    }

    @Override
    public void onNeedSignUp(UserInfo userInfo, String platform) {

    }

    @Override
    public void onSignInSuccess(UserInfo userInfo, String platform) {
        LogUtil.e("success wx");
        showToast(R.string.sign_in_success);
        // Unlike plain registration, only event 279 is posted before closing.
        EventBus.getDefault().post(new EventCenter<>("", 279));
        finish();
    }

    @Override
    public void onBindSuccess() {
        showToast("一键登录成功");
    }

    @Deprecated
    @Override
    public void onNeedBind(String platform) {
    }

    @Override
    public void findPsdSuccess(UserInfo userInfo) {
        // A successful recovery posts the same single event as a sign-in and then closes.
        EventBus.getDefault().post(new EventCenter<>("", 279));
        finish();
    }

    @Override
    public void checkCodeSuccess(ExeBean exeBean) {
        // The returned bean is not read; success alone moves the user to the password panel.
        showEnsurePage();
    }

    @Override
    public void checkCodeFail(Throwable e) {
        // The error text is shown as a toast, and the user stays on the phone panel to correct the
        // code.
        showToast(e.getMessage());
    }

    @Override
    public void onSignUpFail(String error) {
        // This only enables the submit button again; no message is shown here.
        btnSignUp.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer is null if no code was ever requested. Cancelling it stops a running countdown
        // from posting updates to a destroyed activity's views.
        if (timer != null) {
            timer.cancel();
        }
    }
}
