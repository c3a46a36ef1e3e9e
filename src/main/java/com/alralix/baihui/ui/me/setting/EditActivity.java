/*
 * Runs one settings edit screen whose mode comes from the "type" extra: "name" and "qiangming"
 * edit a single text field, "phone" runs a two-stage number change with SMS codes, and "psd"
 * changes the password. beforeShow injects the presenter and reads the extras, stepViews shows the
 * matching panel, and clicks go to methods that check input and network before calling the
 * presenter. The presenter answers through the EditMvpView callbacks, which copy saved fields into
 * preferences, post an EventCenter event and close the screen. A daemon Timer drives the resend
 * countdown on the code button; isCounting guards it, and it is reset when the first phone stage
 * passes or the activity is destroyed.
 */
package com.alralix.baihui.ui.me.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alralix.baihui.R;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.MemberInfo;
import com.alralix.baihui.bean.ResponseBean;
import com.alralix.baihui.bean.SMSBean;
import com.alralix.baihui.bean.UploadResult;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.utils.EventCenter;
import com.alralix.baihui.utils.NetTools;
import com.alralix.baihui.utils.PatternUtils;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class EditActivity extends ParentActivity implements EditMvpView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.base_top_bar)
    RelativeLayout baseTopBar;
    @BindView(R.id.et_content)
    AppCompatEditText etContent;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.rl_edit)
    PercentRelativeLayout rlEdit;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.ll_code_change_phone)
    PercentLinearLayout llCodeChangePhone;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.btn_set_phone_next)
    Button btnSetPhoneNext;
    @BindView(R.id.et_old_psd)
    AppCompatEditText etOldPsd;
    @BindView(R.id.et_new_psd)
    AppCompatEditText etNewPsd;
    @BindView(R.id.et_ensure_new_psd)
    AppCompatEditText etEnsureNewPsd;
    @BindView(R.id.iv_clear_old_psd)
    ImageView ivClearOldPsd;
    @BindView(R.id.iv_clear_new_psd)
    ImageView ivClearNewPsd;
    @BindView(R.id.iv_clear_ensure_new_psd)
    ImageView ivClearEnsureNewPsd;
    @BindView(R.id.btn_set_psd)
    Button btnSetPsd;
    @BindView(R.id.ll_psd_edit)
    PercentLinearLayout llPsdEdit;
    /**
     * Mode string from the "type" extra; stepViews and saveWord branch on it, and an unmatched
     * value shows no mode panel changes beyond the title.
     */
    private String type;
    /**
     * Initial text for etContent, from the "value" extra.
     */
    private String value;
    @Inject
    EditPresenter presenter;
    /**
     * Cleared only in phone mode; while true, stepViews fills etContent with value and attaches
     * its clear-icon watcher, so psd mode also gets that watcher on the hidden field.
     */
    boolean showEdit = true;
    /**
     * True while the countdown runs; requestCode refuses new code requests while it is set.
     */
    boolean isCounting = false;
    private Timer timer;
    /**
     * Seconds shown next on the code button; starts at 60 and is reset to 60 when a countdown ends
     * or is cancelled.
     */
    private int count = 60;
    /**
     * False during the first phone stage, which verifies the current number; checkPhoneSuccess
     * sets it, switching btnSetPhoneNext from checkPhone to changePhone.
     */
    private boolean isNewPhone = false;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        // The presenter is attached to this view only when a component exists; the extras are read
        // here so stepViews can branch on them.
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            presenter.attachView(this);
        }
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        value = intent.getStringExtra("value");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_edit;
    }

    @Override
    public void doProcess() {
        super.doProcess();
        // stepViews sets this save action GONE again in phone and psd modes.
        tvAction.setVisibility(View.VISIBLE);
        tvAction.setText("保存");
    }

    @Override
    public void stepViews() {
        tvTitle.setText(getText(R.string.setting));
        if ("name".equals(type)) {
            tvTitle.setText("设置用户名");
            llCodeChangePhone.setVisibility(View.GONE);
            llPsdEdit.setVisibility(View.GONE);
            rlEdit.setVisibility(View.VISIBLE);
        } else if ("qiangming".equals(type)) {
            tvTitle.setText("设置个性签名");
            llCodeChangePhone.setVisibility(View.GONE);
            llPsdEdit.setVisibility(View.GONE);
            rlEdit.setVisibility(View.VISIBLE);
        } else if ("phone".equals(type)) {
            llCodeChangePhone.setVisibility(View.VISIBLE);
            // Pre-fills the stored mobile and locks the field so the first stage verifies the
            // current number; checkPhoneSuccess unlocks it.
            etPhone.setText(manager.getPreferenceHelper().getString("mobile"));
            etPhone.setFocusable(false);
            tvAction.setVisibility(View.GONE);
            rlEdit.setVisibility(View.GONE);
            llPsdEdit.setVisibility(View.GONE);
            showEdit = false;
        } else if ("psd".equals(type)) {
            llCodeChangePhone.setVisibility(View.GONE);
            rlEdit.setVisibility(View.GONE);
            llPsdEdit.setVisibility(View.VISIBLE);
            // Each password field toggles its own clear icon through a separate MyWatcher.
            etOldPsd.addTextChangedListener(new MyWatcher(ivClearOldPsd));
            etNewPsd.addTextChangedListener(new MyWatcher(ivClearNewPsd));
            etEnsureNewPsd.addTextChangedListener(new MyWatcher(ivClearEnsureNewPsd));
            tvAction.setVisibility(View.GONE);
        }
        if (showEdit) {
            // Puts the cursor after the pre-filled text; a null or empty value leaves the field
            // blank.
            if (!TextUtils.isEmpty(value)) {
                etContent.setText(value);
                etContent.setSelection(value.length());
            }
            etContent.addTextChangedListener(new MyWatcher(ivClear));
        }
    }

    /**
     * Refuses while a countdown runs, accepts a number that passes either the cellphone or the
     * telephone pattern, and only with a network connection sends the request with type "5". The
     * countdown starts right after the call, without waiting for the presenter's answer.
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
        boolean net = NetTools.isNetworkConnected(this);
        LogUtil.i("networkConnected >> " + net);
        if (net) {
            presenter.requestCode(phone, "5");
            startTimerCount();
        } else {
            showToast(R.string.network_not_connected);
        }
    }

    /**
     * Ticks every second after a one-second delay, posting each update to the UI thread. The label
     * shows count and then decrements, so the first tick shows "60秒" and leaves 59; on the
     * sixtieth tick "1秒" is set, count reaches 0, and in the same tick the label returns to the
     * get-code text, count goes back to 60, isCounting clears and the timer is cancelled.
     */
    private synchronized void startTimerCount() {
        isCounting = true;
        timer = new java.util.Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    EditActivity.this.btnCode.setText(count-- + "秒");
                    if (count == 0) {
                        count = 60;
                        EditActivity.this.btnCode.setText(getText(R.string.get_code));
                        isCounting = false;
                        timer.cancel();
                    }
                });
            }
        }, 1000, 1000);
    }

    @OnClick({R.id.iv_back, R.id.btn_code, R.id.btn_set_phone_next, R.id.btn_set_psd,
              R.id.tv_action, R.id.iv_clear, R.id.iv_clear_old_psd, R.id.iv_clear_new_psd,
              R.id.iv_clear_ensure_new_psd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_action:
                saveWord();
                break;
            case R.id.btn_set_psd:
                resetPsd();
                break;
            case R.id.btn_set_phone_next:
                // The same button verifies the current number first, then submits the new one once
                // isNewPhone is set.
                if (!isNewPhone)
                    checkPhone();
                else
                    changePhone();
                break;
            case R.id.btn_code:
                requestCode();
                break;
            case R.id.iv_clear:
                etContent.setText("");
                break;
            case R.id.iv_clear_old_psd:
                etOldPsd.setText("");
                break;
            case R.id.iv_clear_new_psd:
                etNewPsd.setText("");
                break;
            case R.id.iv_clear_ensure_new_psd:
                etEnsureNewPsd.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Second phone stage: sends the new number, the typed code and the session id; the code is
     * passed as typed, empty or not. The result arrives in setPhoneSuccess.
     */
    private void changePhone() {
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        String phone = etPhone.getText().toString();
        if (!PatternUtils.checkCellphone(phone) && !PatternUtils.checkTelephone(phone)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        String code = etCode.getText().toString();
        boolean net = NetTools.isNetworkConnected(this);
        LogUtil.i("networkConnected >> " + net);
        if (net) {
            presenter.setNewPhone(phone, sessionid, code);
        } else {
            showToast(R.string.network_not_connected);
        }
    }

    /**
     * First phone stage: verifies the locked current number with the typed code; success arrives
     * in checkPhoneSuccess.
     */
    private void checkPhone() {
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        String phone = etPhone.getText().toString();
        if (!PatternUtils.checkCellphone(phone) && !PatternUtils.checkTelephone(phone)) {
            showToast("请输入正确的手机号");
            return;
        }
        String code = etCode.getText().toString();
        boolean net = NetTools.isNetworkConnected(this);
        LogUtil.i("networkConnected >> " + net);
        if (net) {
            presenter.checkPhone(phone, sessionid, code);
        } else {
            showToast(R.string.network_not_connected);
        }
    }

    /**
     * Sends the old, new and repeated passwords with the stored mobile as one update with finish
     * true; the fields go as typed, and onUpdateMemberInfo keeps the three password keys out of
     * preferences.
     */
    private void resetPsd() {
        String newPsd = etNewPsd.getText().toString();
        String etEnpsd = etEnsureNewPsd.getText().toString();
        String oldPsd = etOldPsd.getText().toString();
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        String mobile = manager.getPreferenceHelper().getString("mobile");
        Map<String, String> map = new HashMap<>();
        map.put("old_password", oldPsd);
        map.put("password", newPsd);
        map.put("repassword", etEnpsd);
        map.put("mobile", mobile);
        presenter.updateMemberInfo(sessionid, map, true);
    }

    /**
     * Maps the mode to a server field, "nickname" for name and "intro" for qiangming; any other
     * mode sends nothing.
     */
    private void saveWord() {
        String word = etContent.getText().toString();
        if ("name".equals(type)) {
            String sessionid = manager.getPreferenceHelper().getString("sessionid");
            Map<String, String> map = new HashMap<>();
            map.put("nickname", word);
            presenter.updateMemberInfo(sessionid, map, true);
        } else if ("qiangming".equals(type)) {
            String sessionid = manager.getPreferenceHelper().getString("sessionid");
            Map<String, String> map = new HashMap<>();
            map.put("intro", word);
            presenter.updateMemberInfo(sessionid, map, true);
        }

    }

    @Override
    public void onSMSCode(SMSBean data) {
    }

    @Override
    @Deprecated
    public void onUploadSuccess(UploadResult uploadResult) {
    }

    @Override
    public void onFail() {
    }

    @Override
    public void memberInfoSuccess(MemberInfo.DataBean data) {
    }

    /**
     * Stores each sent field in preferences under its own key and skips the three password keys,
     * so a name save stores "nickname" and a password change stores only "mobile". It then posts
     * EventCenter code 264 on the default EventBus and closes the screen when finish is true.
     */
    @Override
    public void onUpdateMemberInfo(ExeBean bean, boolean finish, Map<String, String> map) {
        Set<String> nodes = map.keySet();
        Iterator<String> iterator = nodes.iterator();
        while (iterator.hasNext()) {
            String k = iterator.next();
            if ("old_password".equals(k) || "password".equals(k) || "repassword".equals(k)) {
                continue;
            }
            manager.getPreferenceHelper().putString(k, map.get(k));
        }
        EventBus.getDefault().post(new EventCenter(null, 264));
        if (finish) {
            finish();
        }
    }

    @Override
    @Deprecated
    public void logoutSuccess(ExeBean bean) {
    }

    @Override
    public void onBindSuccess() {
    }

    @Override
    public void onUnbindSuccess() {
    }

    /**
     * Runs through the inherited handler and moves to the second stage. It unlocks and clears the
     * phone field for a new number, clears the code, relabels the button, stops and resets the
     * countdown so a new code can be requested at once, and sets isNewPhone.
     */
    @Override
    public void checkPhoneSuccess(final ExeBean bean) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.e("thread" + Thread.currentThread().getName());
                etPhone.setFocusable(true);
                etPhone.setFocusableInTouchMode(true);
                etPhone.setCursorVisible(true);
                etPhone.requestFocus();
                etPhone.setText("");
                etPhone.setHint("请输入新的手机号");
                etCode.setText("");
                btnSetPhoneNext.setText("立即设置");
                if (timer != null) {
                    timer.cancel();
                }
                count = 60;
                btnCode.setText(getText(R.string.get_code));
                isCounting = false;
                isNewPhone = true;
            }
        });
    }

    /**
     * Shows the server message, posts the same 264 event used after member updates, and closes.
     */
    @Override
    public void setPhoneSuccess(ExeBean bean) {
        showToast(bean.getMessage());
        EventBus.getDefault().post(new EventCenter(null, 264));
        finish();
    }

    @Override
    public void setPayBroadcast(ResponseBean bean) {

    }

    /**
     * Shows its clear icon while the watched field has text and hides it when the field is empty;
     * only afterTextChanged acts.
     */
    class MyWatcher implements TextWatcher {
        public ImageView imageView;

        public MyWatcher(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            int len = s.length();
            if (len == 0) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Cancels the countdown so its task stops posting label updates after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }
}
