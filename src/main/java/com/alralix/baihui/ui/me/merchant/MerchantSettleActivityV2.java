/*
 * Drives the first sign-up step for a merchant. The screen collects username, phone, SMS code and
 * the password twice, then asks the presenter to send a code or to check the fields. On a
 * successful check it opens NewMerchantActivity with the username, phone and password. The
 * presenter is injected and attached in beforeShow, but only when an ActivityComponent is
 * available; the code button and the next button depend on that. Username and phone are loaded
 * from shared preferences in initView and saved back in onPause, so a half-filled form survives
 * leaving the screen.
 */
package com.alralix.baihui.ui.me.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alralix.baihui.R;
import com.alralix.baihui.StringConstant;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.utils.SharedPreferenceUtils;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class MerchantSettleActivityV2 extends ParentActivity implements MerchantSettleMvpViewV2 {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_second_bg)
    ImageView ivSecondBg;
    @BindView(R.id.et_user)
    EditText etUser;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;
    @BindView(R.id.et_psd)
    EditText etPsd;
    @BindView(R.id.psd_eye)
    ImageView psdEye;
    @BindView(R.id.et_psd_again)
    EditText etPsdAgain;
    @BindView(R.id.psd_again_eye)
    ImageView psdAgainEye;
    @BindView(R.id.check_box)
    CheckBox checkBox;
    @BindView(R.id.tv_agreement_content)
    TextView tvAgreementContent;
    @BindView(R.id.tv_next)
    TextView tvNext;


    @Inject
    MerchantSettlePresenterV2 presenter;
    /**
     * A single flag governs both password fields, so tapping either eye icon switches both fields
     * and both icons together.
     */
    private boolean isEyeOpen;
    /**
     * These hold the values copied from the inputs during validation; onSuccess later reads
     * username, phone and password from them rather than from the views.
     */
    private String username;
    private String phone;
    private String code;
    private String password;
    private String repassword;
    /**
     * Seconds left in the resend countdown. It is reset to 60 when it reaches zero, and it is
     * changed only inside runOnUiThread, so all ticks run on the main thread.
     */
    private int count=60;
    private Timer timer;
    /**
     * Blocks new code requests while a countdown runs; it is set in startTimerCount and cleared
     * when count reaches zero.
     */
    private boolean isCounting=false;


    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        // With no component, injection and attachView are skipped and presenter stays null.
        ActivityComponent component=getActivityComponent();
        if (component!=null){
            component.inject(this);
            presenter.attachView(this);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_merchant_settle_v2;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        initView();
    }

    private void initView() {
        // The empty default gives a blank field on the first visit; later values come from
        // onPause.
        username= SharedPreferenceUtils.getString(this, StringConstant.TEMP_USERNAME,"");
        etUser.setText(username);
        phone= SharedPreferenceUtils.getString(this,StringConstant.TEMP_USER_PHONE,"");
        etPhone.setText(phone);
        // Only the agreement title is wrapped in the red font tag, so Html.fromHtml colours it and
        // leaves the consent prefix plain.
        String content=String.format("我已同意，<font color=\"#E60012\">%s","《商家入驻合作协议》");
        tvAgreementContent.setText(Html.fromHtml(content));
    }

    @OnClick({R.id.tv_verification_code, R.id.psd_eye, R.id.psd_again_eye, R.id.iv_back, R.id.tv_next, R.id.check_box, R.id.tv_agreement_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.psd_again_eye:
            case R.id.psd_eye:
                // Showing swaps in HideReturnsTransformationMethod so the text is visible; hiding
                // restores PasswordTransformationMethod.
                if (isEyeOpen){
                    isEyeOpen=false;
                    psdEye.setImageResource(R.drawable.psd_hide);
                    psdAgainEye.setImageResource(R.drawable.psd_hide);
                    etPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPsdAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }else {
                    isEyeOpen=true;
                    psdEye.setImageResource(R.drawable.psd_show);
                    psdAgainEye.setImageResource(R.drawable.psd_show);
                    etPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPsdAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.tv_verification_code:
                // Taps during a running countdown are ignored, so no second request or timer is
                // started until the label resets.
                if (isCounting)return;
                if (TextUtils.isEmpty(etPhone.getText().toString())){
                    showToast("请输入手机号");
                    return;
                }
                phone=etPhone.getText().toString();
                // The type argument is passed through unchanged, and the countdown starts at once
                // without waiting for the reply.
                presenter.requestCode(phone,"2");
                startTimerCount();
                break;
            case R.id.tv_agreement_content:
                // Tapping the agreement text only logs the checkbox state; acceptance is enforced
                // in onSuccess.
                LogUtil.e(checkBox.isChecked()+"");
                break;
            case R.id.tv_next:
                check();
                break;
        }
    }

    /**
     * Checks the fields in form order and stops at the first empty one with a toast. It stores
     * each value as it passes, and the two passwords are both handed to checkUser without being
     * compared here.
     */
    private void check() {
        if (TextUtils.isEmpty(etUser.getText().toString())){
            showToast("请输入用户名");
            return;
        }
        username=etUser.getText().toString();
        if (TextUtils.isEmpty(etPhone.getText().toString())){
            showToast("请输入手机号");
            return;
        }
        phone=etPhone.getText().toString();
        if (TextUtils.isEmpty(etAuthCode.getText().toString())){
            showToast("请输入验证码");
            return;
        }
        code=etAuthCode.getText().toString();
        if (TextUtils.isEmpty(etPsd.getText().toString())){
            showToast("请输入密码");
            return;
        }
        password=etPsd.getText().toString();
        if (TextUtils.isEmpty(etPsdAgain.getText().toString())){
            showToast("请再次输入密码");
            return;
        }
        repassword=etPsdAgain.getText().toString();
        presenter.checkUser(username,phone,code,password,repassword);
    }

    /**
     * Uses a daemon Timer, so it does not keep the process alive. The first tick fires after 1000
     * ms and then every 1000 ms, and each tick hops to the UI thread before touching count or the
     * label.
     */
    private synchronized void startTimerCount() {
        isCounting=true;
        timer=new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(()-> {
                    // Post-decrement shows the old value: the first tick shows "60秒" and leaves
                    // 59, and the sixtieth shows "1秒" and leaves 0. That triggers the reset of
                    // label, count, flag and timer, so the countdown lasts sixty seconds.
                    tvVerificationCode.setText(count-- +"秒");
                    if (count==0){
                        count=60;
                        tvVerificationCode.setText("验证码");
                        isCounting=false;
                        timer.cancel();
                    }
                });
            }
        },1000,1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks from posting label updates after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onSuccess(ExeBean bean) {
        // The agreement checkbox is only checked after the server has accepted the fields; if it
        // is unchecked, the user stays here with a toast.
        if (!checkBox.isChecked()){
            showToast("请勾选协议同意");
            return;
        }
        Intent intent=new Intent();
        intent.putExtra("username",username);
        intent.putExtra("phone",phone);
        intent.putExtra("password",password);
        goActivity(NewMerchantActivity.class,intent);
    }

    @Override
    public void onSMSCode(String sms) {
        // runOnUiThread makes the toast show on the main thread whichever thread delivers the
        // message.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(sms);
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only non-empty values are saved, so clearing a field keeps the previously stored value,
        // and initView restores it next time.
        if (!TextUtils.isEmpty(etUser.getText().toString())){
            SharedPreferenceUtils.putString(this,StringConstant.TEMP_USERNAME, etUser.getText().toString());
        }
        if (!TextUtils.isEmpty(etPhone.getText().toString())){
            SharedPreferenceUtils.putString(this,StringConstant.TEMP_USER_PHONE,etPhone.getText().toString());
        }
    }
}
