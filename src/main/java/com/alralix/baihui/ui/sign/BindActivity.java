/*
 * Screen that binds a phone number to an existing third-party login. The user requests an SMS code
 * and enters it, and the injected SignPresenter then submits the phone, the code and the stored
 * openid and access_token. Results come back through the SignMvpView callbacks. Sign-in success
 * marks the user logged in and closes with result -2, while an unregistered number leads to
 * SignUpActivity. A Timer-driven 60-second countdown on the code button blocks repeated code
 * requests, and onDestroy cancels it.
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
import com.alralix.baihui.utils.NetTools;
import com.alralix.baihui.utils.PatternUtils;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class BindActivity extends ParentActivity implements SignMvpView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.btn_set_phone)
    Button btnSetPhone;

    @Inject
    SignPresenter presenter;

    /**
     * True while the countdown runs; set in startTimerCount and cleared on the UI thread when
     * count reaches 0.
     */
    boolean isCounting = false;
    /**
     * Seconds left on the countdown; reset to 60 when it ends so the next run starts from the full
     * value.
     */
    private int count = 60;
    private Timer timer;

    @Override
    public int getLayout() {
        return R.layout.activity_bind;
    }

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent component = getActivityComponent();

        // Injection and attaching the view happen only when a component exists; the click handlers
        // use presenter afterwards.
        if(component!=null){
            component.inject(this);
            presenter.attachView(this);
        }

    }

    @Override
    public void stepViews() {
        super.stepViews();
        tvTitle.setText("绑定手机号");
    }

    @Override
    public void doProcess() {
        super.doProcess();
    }
    /**
     * Guards in order: an active countdown, a number matching neither the cellphone nor the
     * telephone pattern, and no network; only when all pass is the code requested and the
     * countdown started.
     */
    private void requestCode(){
        if(isCounting){
            showToast("请稍后再试");
            return;
        }
        String phone = etPhone.getText().toString();

        if(!PatternUtils.checkCellphone(phone)&&!PatternUtils.checkTelephone(phone)){
            showToast("请输入正确的手机号");
            return;
        }
        boolean isWifiConnect = NetTools.isNetworkConnected(this);
        LogUtil.i("networkConnected >> " + isWifiConnect);
        if (isWifiConnect) {
            presenter.requestCode(phone,"2");
            // The countdown starts as soon as the request is sent, whatever the reply; the reply
            // text is shown later by onSMSCode.
            startTimerCount();
        } else {
            showToast(R.string.network_not_connected);
        }
    }
    private synchronized void startTimerCount() {
        isCounting = true;
        // Daemon timer with the first tick after 1000 ms and then every 1000 ms; tick bodies go
        // through runOnUiThread because they change views.
        timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    // The label shows count before decrementing, so ticks show 60, 59 and on down
                    // to 1; on the tick that shows 1, count becomes 0, the label is replaced at
                    // once by the get-code text, count resets to 60 and the timer is cancelled.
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

    @OnClick({R.id.btn_code, R.id.btn_set_phone,R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_code:
                requestCode();
                break;
            case R.id.btn_set_phone:
                check();
                break;
        }
    }
    /**
     * Applies the same phone rule as requestCode plus a non-empty code; whether the code is
     * correct is left to the presenter call.
     */
    private void check(){
        String phone = etPhone.getText().toString();
        if(!PatternUtils.checkCellphone(phone)&&!PatternUtils.checkTelephone(phone)){
            showToast("请输入正确的手机号");
            return;
        }
        String code  = etCode.getText().toString();
        if(TextUtils.isEmpty(code)){
            showToast("请输入验证码");
            return;
        }
        boolean isWifiConnect = NetTools.isNetworkConnected(this);
        LogUtil.i("networkConnected >> " + isWifiConnect);
        if (isWifiConnect) {
            // The credentials come from the preference store rather than the intent, so they have
            // to be saved under these keys before this screen submits.
            String openid = manager.getPreferenceHelper().getString("openid");
            String access_token = manager.getPreferenceHelper().getString("access_token");
            presenter.bindWechatPhone(phone,code,"2",openid,access_token);
        } else {
            showToast(R.string.network_not_connected);
        }
    }


    @Override
    public void onSMSCode(String data) {
        LogUtil.e("data is "+data);
        showToast(data);
    }

    @Override
    public void onBindSuccess(){

    }



    @Override
    @Deprecated
    public void onSignUpSuccess(UserInfo result) {

    }

    @Override
    public void onSignUpFail(String error) {

    }

    /**
     * Binding ended in a login: the islogin flag is stored as the string "true", and result code
     * -2 reaches the calling activity before this screen closes.
     */
    @Override
    public void onSignInSuccess(UserInfo result,String platform) {
        manager.getPreferenceHelper().putString("islogin","true");
        setResult(-2);
        finish();
    }

    @Override
    @Deprecated
    public void onNeedBind(String openId) {

    }

    /**
     * Number not registered: passes the extra wx_bind=true to SignUpActivity with request code 0,
     * then finishes this screen.
     */
    @Override
    public void onNeedSignUp(UserInfo result, String platform) {
        showToast("手机号没有注册，将跳转到注册页面");
        Intent intentBack = new Intent();
        intentBack.putExtra("wx_bind",true);
        goActivityForResult(SignUpActivity.class, intentBack,0);
        finish();
    }



    @Override
    public void findPsdSuccess(UserInfo result) {

    }

    @Override
    public void checkCodeSuccess(ExeBean result) {

    }

    @Override
    public void checkCodeFail(Throwable e) {

    }

    /**
     * Cancelling stops further ticks, which would otherwise keep updating btnCode after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }

    }
}
