/*
 * Screen for setting a transaction password after the user confirms an SMS code sent to the mobile
 * number stored in preferences. beforeShow injects the presenter, attaches this view and reads the
 * title, and stepViews shows the title and the target number. Clicks go to requestCode or setPsd.
 * requestCode asks the presenter for a code and starts a 60-second countdown on the code button.
 * setPsd checks the inputs and sends mobile, session id, code and the transformed password to the
 * presenter, which answers through the PsdMvpView callbacks; only the set-password ones react.
 */
package com.alralix.baihui.ui.me.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alralix.baihui.Constant;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.SMSBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.utils.EventCenter;
import com.alralix.baihui.utils.NetTools;
import com.alralix.baihui.utils.XulUtils;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PsdSettingActivity extends ParentActivity implements PsdMvpView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.tv_send_phone)
    TextView tvSendPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.et_new_psd)
    AppCompatEditText etNewPsd;
    @BindView(R.id.ll_psd_edit)
    PercentLinearLayout llPsdEdit;
    @BindView(R.id.iv_clear_new_psd)
    ImageView ivClearNewPsd;
    @BindView(R.id.et_ensure_new_psd)
    AppCompatEditText etEnsureNewPsd;
    @BindView(R.id.btn_ensure)
    Button btnEnsure;
    @Inject
    PsdPresenter presenter;

    private String action_name;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        // The presenter is injected and attached only when a component is available, and the later
        // clicks depend on that having happened.
        final ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.inject(this);
            presenter.attachView(this);
        }
        // PsdSettingSelectActivity supplies one of three titles here; without the extra this is
        // null and the title stays blank.
        action_name = getIntent().getStringExtra("action_name");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_psd_setting;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        tvTitle.setText(action_name);
        // This reads the same "mobile" preference that requestCode and setPsd send, so the number
        // shown is the number the code goes to.
        tvSendPhone.setText("短信将发送至: " + manager.getPreferenceHelper().getString("mobile"));
    }

    @Override
    public void doProcess() {
        super.doProcess();
    }


    @OnClick({R.id.iv_back, R.id.btn_code, R.id.btn_ensure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_code:
                requestCode();
                break;
            case R.id.btn_ensure:
                setPsd();
                break;
        }
    }

    private void setPsd() {
        // Checks run in order: code, password, confirmation, then match. The first failure shows a
        // toast and returns before any request is made.
        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast("验证码不能为空");
            return;
        }
        String psd = etNewPsd.getText().toString();
        if (TextUtils.isEmpty(psd)) {
            showToast("密码不能为空");
            return;
        }
        String ensur_psd = etEnsureNewPsd.getText().toString();
        if (TextUtils.isEmpty(ensur_psd)) {
            showToast("确认密码");
            return;
        }
        if (!psd.equals(ensur_psd)) {
            showToast("两次密码不一致");
            return;
        }
        String mobile = manager.getPreferenceHelper().getString("mobile");
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        // Only the XulUtils.MD5_32_enC result of the password goes to the presenter, never the
        // typed text.
        String enc = XulUtils.MD5_32_enC(psd);
        presenter.requestSetPsd(mobile, sessionid, code,enc);
    }

    /**
     * Blocks a second code request while the countdown runs. startTimerCount sets it, and the tick
     * that brings count to 0 clears it.
     */
    boolean isCounting = false;
    private int count = 60;
    /**
     * This is a daemon timer. startTimerCount replaces it with a new one each time, because a
     * cancelled java.util.Timer cannot schedule again.
     */
    private Timer timer = new Timer(true);

    private void requestCode() {
        if (isCounting) {
            showToast("请稍后再试");
            return;
        }
        String mobile = manager.getPreferenceHelper().getString("mobile");
        boolean networkConnected = NetTools.isNetworkConnected(this);
        LogUtil.i("networkConnected >> " + networkConnected);
        if (networkConnected){
            // The countdown starts as soon as the request is issued rather than on its reply,
            // because onSMSCode does nothing.
            presenter.requestCode(mobile, "5");
            startTimerCount();
        }else {
            showToast(R.string.network_not_connected);
        }
    }

    private synchronized void startTimerCount() {
        timer = new Timer(true);
        isCounting = true;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    // Ticks run on the UI thread, so count and the button are touched only there.
                    // For example, the first tick after one second shows "60秒" and leaves count at
                    // 59. The sixtieth tick shows "1秒" and drops count to 0, then resets it to 60,
                    // restores the label and cancels the timer.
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
    public void onSMSCode(SMSBean smsBean) {
    }

    @Override
    public void onCheckPsdSuccess(ExeBean shopInfoBean, String psd) {
    }

    @Override
    public void onCheckPsdFail(Throwable e) {
    }

    @Override
    public void requestSetPsdSuccess(ExeBean exeBean) {
        showToast("设置成功!");
        // Posts a MESSAGE_FINANCE_PAY event on the default EventBus so subscribers elsewhere can
        // react before this screen closes.
        EventBus.getDefault().post(new EventCenter<>("", Constant.MESSAGE_FINANCE_PAY));
        finish();
    }

    @Override
    public void requestSetPsdFail() {
        showToast("设置失败!");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any pending ticks that would otherwise update btnCode after the
        // activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }
}
