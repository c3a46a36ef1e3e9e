/*
 * Sign-in screen with two modes: account plus password, or phone plus SMS code. Two radio buttons
 * switch between the modes, and a WechatUtil login reports its outcome later as an EventBus event.
 * Input is checked locally and the network is checked before SignPresenter is called, and the
 * presenter answers through the SignMvpView callbacks. A stored "islogin" flag, written on
 * success, makes later launches go straight to MainActivity. The EventBus registration in
 * beforeShow is paired with the unregister in onDestroy, which also stops the code countdown
 * timer.
 */
package com.alralix.baihui.ui.sign;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.alralix.baihui.App;
import com.alralix.baihui.Constant;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.UserInfo;
import com.alralix.baihui.data.prefs.PreferencesHelper;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.city.CitySelectActivity;
import com.alralix.baihui.ui.main.MainActivity;
import com.alralix.baihui.utils.EventCenter;
import com.alralix.baihui.utils.NetTools;
import com.alralix.baihui.utils.PatternUtils;
import com.alralix.baihui.wxapi.WechatUtil;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignInActivity extends ParentActivity implements SignMvpView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.rb_account_psd)
    RadioButton rbAccountPsd;
    @BindView(R.id.rb_code)
    RadioButton rbCode;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_psd)
    EditText etPsd;
    @BindView(R.id.ll_account_psd)
    PercentLinearLayout llAccountPsd;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.ll_code_sign)
    PercentLinearLayout llCodeSign;
    @BindView(R.id.btn_sign)
    Button btnSign;

    @BindView(R.id.look_psd)
    ImageView lookPsd;

    private IWXAPI api;

    @Inject
    SignPresenter presenter;

    /**
     * Chooses which input pair doSign reads; true matches the account-password layout that
     * stepViews makes visible first.
     */
    private boolean isPsdSign = true;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_find_psd)
    TextView tvFindPsd;

    @Override
    public int getLayout() {
        return R.layout.activity_signin;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        llCodeSign.setVisibility(View.GONE);
        llAccountPsd.setVisibility(View.VISIBLE);
        // Each listener unchecks the other button and swaps which layout is visible; the unchecked
        // transition is ignored because b is false then.
        rbAccountPsd.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                llCodeSign.setVisibility(View.GONE);
                llAccountPsd.setVisibility(View.VISIBLE);
                rbCode.setChecked(false);
                isPsdSign = true;
            }
        });
        rbCode.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                llAccountPsd.setVisibility(View.GONE);
                llCodeSign.setVisibility(View.VISIBLE);
                rbAccountPsd.setChecked(false);
                isPsdSign=false;
            }
        });
    }

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        // Posted before register(this), so this activity does not receive this event itself.
        EventBus.getDefault().post(new EventCenter<>("", Constant.MESSAGE_FINANCE_PAY));
        checkPermissions(perms);
        EventBus.getDefault().register(this);
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            // Injection and attaching the view happen only when a component exists; otherwise
            // presenter keeps its prior value.
            activityComponent.inject(this);
            presenter.attachView(this);
        }
        PreferencesHelper preferenceHelper = manager.getPreferenceHelper();
        // Taken from the current grant state; the permission callbacks below can update it once
        // checkPermissions gets an answer.
        hasLocationPerm = hasPermission("android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION");
        String login = preferenceHelper.getString("islogin");
        // onSignInSuccess stores this flag, so a user who already signed in is sent on to
        // MainActivity and this screen closes.
        if ("true".equals(login)) {
            goActivityAndFinish(MainActivity.class);
        }

    }

    @Override
    public void doProcess() {
        tvTitle.setText("登录");
        tvAction.setVisibility(View.VISIBLE);
        tvAction.setText("注册");
    }

    @OnClick({R.id.btn_code, R.id.btn_sign, R.id.wechat_login, R.id.iv_back, R.id.look_psd, R.id.tv_action, R.id.tv_find_psd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.look_psd:
                lookPsd();
                break;
            case R.id.btn_code:
                requestCode();
                break;
            case R.id.btn_sign:
                doSign();
                break;
            case R.id.tv_action://注册
                goActivity(SignUpActivity.class);
                break;
            case R.id.tv_find_psd://找回密码
                findPassword();
                break;
            case R.id.wechat_login:
                wechatLogin();
                break;
        }
    }

    private void findPassword() {
        Intent intent = new Intent();
        intent.putExtra("action", SignUpActivity.ACTION_FIND_PSD);
        goActivity(SignUpActivity.class, intent);
    }

    private void wechatLogin() {
        WechatUtil.getInstance().wxLogin();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgCome(EventCenter center) {
        // Only result code 274 is handled; the message is matched against three strings and any
        // other value is ignored.
        if (center.getResultCode() == 274) {
            String msgResult = (String) center.getMsg();
            switch (msgResult) {
                case "success":
                    wechatSuccess();
                    break;
                case "fail":
                    showToast("登录失败");
                    break;
                case "cancel":
                    showToast("登录取消");
                    break;
            }

        }
    }

    private void wechatSuccess() {
        // Reads the openid and access token kept in preferences under these keys and signs in with
        // platform "2".
        String wx_openid = manager.getPreferenceHelper().getString("openid");
        String access_token = manager.getPreferenceHelper().getString("access_token");
        String platform = "2";
        presenter.signInByWechat(platform, wx_openid, access_token);
    }

    /**
     * Parity picks the next state: even counts reveal the password on the next tap, odd counts
     * mask it again.
     */
    int passwordToggleCount = 0;

    private void lookPsd() {
        if (passwordToggleCount % 2 == 0) {
            // First tap (count 0) shows plain text with the eye_close icon; second tap (count 1)
            // masks it again with eye_open.
            etPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            lookPsd.setImageResource(R.drawable.eye_close);
        } else {
            etPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            lookPsd.setImageResource(R.drawable.eye_open);
        }
        // Puts the cursor back at the end of the text after the transformation changes.
        etPsd.setSelection(etPsd.getText().length());
        passwordToggleCount++;
    }

    private void doSign() {
        if (isPsdSign) {
            String phone = etAccount.getText().toString();
            // Either a cellphone or a telephone pattern is accepted; the empty branch means the
            // number passed and flow continues.
            if (PatternUtils.checkCellphone(phone) || PatternUtils.checkTelephone(phone)) {

            } else {
                showToast("请输入正确的手机号");
                return;
            }
            String psd = etPsd.getText().toString();
            if (TextUtils.isEmpty(psd)) {
                showToast("请输入密码");
                return;
            }
            // Loading is shown only when the request goes out; offline only shows the toast.
            boolean networkConnected = NetTools.isNetworkConnected(this);
            LogUtil.i("networkConnected >> " + networkConnected);
            if (networkConnected) {
                showLoading(true);
                presenter.signInByPsd(phone, psd);
            } else {
                showToast(R.string.network_not_connected);
            }
        } else {
            String phone = etPhone.getText().toString();
            if (PatternUtils.checkCellphone(phone) || PatternUtils.checkTelephone(phone)) {

            } else {
                showToast("请输入正确的手机号");
                return;
            }
            String code = etCode.getText().toString();
            if (TextUtils.isEmpty(code)) {
                showToast("请输入验证码");
                return;
            }
            // Unlike password sign-in, this path shows no loading indicator before calling the
            // presenter.
            boolean networkConnected = NetTools.isNetworkConnected(this);
            LogUtil.i("networkConnected >> " + networkConnected);
            if (networkConnected) {
                presenter.signInByCode(phone, "" + code);
            } else {
                showToast(R.string.network_not_connected);
            }
        }
    }

    /**
     * isCounting blocks new code requests while the countdown runs, count holds the seconds left,
     * and timer is the running countdown that onDestroy cancels.
     */
    boolean isCounting = false;
    private int count = 60;
    private Timer timer;

    private void requestCode() {
        if (isCounting) {
            showToast("请稍后再试");
            return;
        }
        String phone = etPhone.getText().toString();
        if (PatternUtils.checkCellphone(phone) || PatternUtils.checkTelephone(phone)) {

        } else {
            showToast("请输入正确的手机号");
            return;
        }
        boolean networkConnected = NetTools.isNetworkConnected(this);
        LogUtil.i("networkConnected >> " + networkConnected);
        if (networkConnected) {
            // The countdown starts as soon as the request is sent, not when a reply arrives; "3"
            // is passed unchanged to the presenter.
            presenter.requestCode(phone, "3");
            startTimerCount();
        } else {
            showToast(R.string.network_not_connected);
        }

    }

    private synchronized void startTimerCount() {
        isCounting = true;
        // A daemon Timer ticks every second after a one-second delay; each tick posts back to the
        // UI thread because TimerTask runs on the timer's own thread.
        timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    // Post-decrement shows the value before it drops: the first tick shows 60 and
                    // leaves 59, and the tick that brings count to 0 resets it to 60 and restores
                    // the button text in that same tick.
                    btnCode.setText(count-- + "秒");
                    if (count == 0) {
                        count = 60;
                        btnCode.setText(getText(R.string.get_code));
                        isCounting = false;
                        timer.cancel();
                    }
                });
            }
        }, 1000, 1000);
    }


    @Override
    public void onSMSCode(String data) {
        showToast(data);
    }

    @Override
    public void onSignUpSuccess(UserInfo data) {

    }

    @Override
    public void onSignUpFail(String data) {

    }

    @Override
    public void onSignInSuccess(UserInfo data, String platform) {
        showToast(R.string.sign_in_success);
        // Stores the flag that beforeShow reads, then posts result code 279, which recieveMsg
        // answers by finishing any registered instance of this screen.
        App.getInstance().getAppComponent().dataManager().getPreferenceHelper()
                .putString("islogin", "true");
        EventBus.getDefault().post(new EventCenter<String>("", 279));
        finish();
    }

    @Override
    public void onBindSuccess() {

    }

    @Override
    public void onNeedBind(String platform) {
        // BindActivity is started with request code 1; its result is handled in onActivityResult.
        goActivityForResult(BindActivity.class, new Intent(), 1);
    }

    @Override
    public void findPsdSuccess(UserInfo data) {

    }

    @Override
    public void onNeedSignUp(UserInfo data, String platform) {
        goActivity(SignUpActivity.class);
    }

    @Override
    public void checkCodeSuccess(ExeBean exeBean) {

    }

    @Override
    public void checkCodeFail(Throwable e) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code -2 is acted on; the location permission state then picks MainActivity
        // or CitySelectActivity as the next screen, and this one closes.
        if (resultCode == -2) {
            if (hasLocationPerm) {
                goActivityAndFinish(MainActivity.class);
            } else {
                goActivityAndFinish(CitySelectActivity.class);
            }
        }
    }

    private boolean hasLocationPerm = false;

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        // Either location permission in the denied list clears the flag and persists "haslocation"
        // as "false".
        if (perms.contains("android.permission.ACCESS_COARSE_LOCATION")
                || perms.contains("android.permission.ACCESS_FINE_LOCATION")) {
            LogUtil.i("没有定位权限");
            hasLocationPerm = false;
            manager.getPreferenceHelper().putString("haslocation", "false");
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Either location permission in the granted list sets the flag and persists "haslocation"
        // as "true".
        if (perms.contains("android.permission.ACCESS_COARSE_LOCATION")
                || perms.contains("android.permission.ACCESS_FINE_LOCATION")) {
            LogUtil.i("定位权限");
            hasLocationPerm = true;
            manager.getPreferenceHelper().putString("haslocation", "true");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in beforeShow; cancelling the timer stops further countdown
        // updates after the screen is gone.
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recieveMsg(EventCenter msg) {
        LogUtil.e("msg" + msg.getResultCode());
        if (msg.getResultCode() == 279) {
            // The isFinishing check skips a second finish when this activity is already closing,
            // such as after onSignInSuccess.
            if (!isFinishing()) finish();
        }
    }
}
