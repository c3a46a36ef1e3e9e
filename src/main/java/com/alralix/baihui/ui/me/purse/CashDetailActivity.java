/*
 * Withdrawal screen that moves the user's balance to a bank card or an Alipay account, chosen by
 * the isBank intent extra. beforeShow injects and attaches the CashPresenter and registers for
 * EventBus. stepViews then reads the phone number and balance from preferences and hides the
 * fields the other mode does not use. Submitting runs local checks in applyCash, then either
 * prompts the user to set a payment password or asks for it. Once the presenter confirms the
 * password through onCheckPsdSuccess, requestDraw reads the form again and sends the withdrawal.
 * onDestroy undoes the attach, the EventBus registration and the countdown timer.
 */
package com.alralix.baihui.ui.me.purse;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alralix.baihui.App;
import com.alralix.baihui.Constant;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.FilterBean;
import com.alralix.baihui.bean.MemberInfo;
import com.alralix.baihui.bean.OrderPayInfoBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.main.shop.InputPsdDialog;
import com.alralix.baihui.ui.me.merchant.CommittedSuccessActivity;
import com.alralix.baihui.ui.me.setting.PsdSettingActivity;
import com.alralix.baihui.utils.DoubleFormatUtil;
import com.alralix.baihui.utils.EventCenter;
import com.alralix.baihui.utils.NetTools;
import com.alralix.baihui.utils.XulUtils;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CashDetailActivity extends ParentActivity implements CashMvpView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_clear_money)
    ImageView ivClearMoney;
    @BindView(R.id.et_money)
    AppCompatEditText etMoney;
    @BindView(R.id.tv_remain)
    TextView tvRemain;
    @BindView(R.id.et_alipay_account)
    AppCompatEditText etAlipayAccount;
    @BindView(R.id.iv_clear_alipay_account)
    ImageView ivClearAlipayAccount;
    @BindView(R.id.ll_alipay_account)
    PercentLinearLayout llAlipayAccount;
    @BindView(R.id.et_person_name)
    AppCompatEditText etPersonName;
    @BindView(R.id.iv_clear_person_name)
    ImageView ivClearPersonName;
    @BindView(R.id.ll_account_name)
    PercentLinearLayout llAccountName;
    @BindView(R.id.et_bank_account)
    AppCompatEditText etBankAccount;
    @BindView(R.id.iv_clear_bank_account)
    ImageView ivClearBankAccount;
    @BindView(R.id.ll_bank_acount)
    PercentLinearLayout llBankAccount;
    @BindView(R.id.et_bank_name)
    AppCompatEditText etBankName;
    @BindView(R.id.iv_clear_bank_name)
    ImageView ivClearBankName;
    @BindView(R.id.ll_bank_name)
    PercentLinearLayout llBankName;

    @BindView(R.id.et_card)
    AppCompatEditText et_card;
    @BindView(R.id.iv_clear_card)
    ImageView iv_clear_card;
    @BindView(R.id.ll_card)
    PercentLinearLayout ll_card;


    @BindView(R.id.btn_apply_commit)
    Button btnApplyCommit;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.cash_tip)
    TextView tvCashTip;

    // 计时器
    @BindView(R.id.tv_code_hint)
    TextView tvCodeHint;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    TextView btnCode;

    @Inject
    CashPresenter presenter;

    /**
     * Fixed from the intent in beforeShow, where true means bank-card mode. It drives the field
     * visibility in stepViews, the checks in applyCash, and the values requestDraw sends.
     */
    private boolean isBank;

    /**
     * Formatted balance string that stays "0.00" until stepViews reads the finance preference.
     * applyCash parses it again as the withdrawal ceiling.
     */
    private String accontMoney = "0.00";

    /**
     * Held so the tip dialog's button listener can dismiss it; it is only assigned after
     * builder.create().
     */
    private AlertDialog alertDialog;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent component = getActivityComponent();
        // With no component, injection and attach are skipped and presenter stays null, while
        // later presenter calls assume it was set.
        if (null != component) {
            component.inject(this);
            presenter.attachView(this);
        }

        // Pairs with unregister in onDestroy; onMessageComein only receives events while
        // registered.
        EventBus.getDefault().register(this);
        isBank = getIntent().getBooleanExtra("isBank", false);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_cash_bank;
    }

    @Override
    public void stepViews() {
        String phone = manager.getPreferenceHelper().getString("mobile");
        tvCodeHint.setText("短信将发送至" + phone + "请注意查收");
        tvTitle.setText("提现");
        if (isBank) {
            tvCashTip.setText("提现到银行卡");
            llAlipayAccount.setVisibility(View.GONE);
            ll_card.setVisibility(View.VISIBLE);
        } else {
            llBankAccount.setVisibility(View.GONE);
            llBankName.setVisibility(View.GONE);
            tvCashTip.setText("提现到支付宝");
            ll_card.setVisibility(View.GONE);
        }

        // Each watcher toggles its own clear icon, hiding it while the field is empty and showing
        // it otherwise.
        etMoney.addTextChangedListener(new MyWatcher(ivClearMoney));
        etAlipayAccount.addTextChangedListener(new MyWatcher(ivClearAlipayAccount));
        etBankAccount.addTextChangedListener(new MyWatcher(ivClearBankAccount));
        etBankName.addTextChangedListener(new MyWatcher(ivClearBankName));
        et_card.addTextChangedListener(new MyWatcher(iv_clear_card));
        etPersonName.addTextChangedListener(new MyWatcher(ivClearPersonName));

        String finance = manager.getPreferenceHelper().getString("finance");
        // doubleFormat2 turns the stored finance string into the two-decimal value that is both
        // displayed and used as the withdrawal ceiling.
        accontMoney = DoubleFormatUtil.doubleFormat2(finance);
        tvRemain.setText("可提现金额: " + accontMoney + "元");
    }

    @OnClick({2131296347, 2131296730, 2131296748, 2131296747, 2131296749, 2131296339, 2131296757, 2131296751})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_code:
                // 获取验证码
                requestCode();
                break;
            case R.id.iv_back:
                finish();
                break;
            // Emptying a field here also hides this icon, because the field's MyWatcher sees a
            // length of 0.
            case R.id.iv_clear_money:
                etMoney.setText("");
                break;
            case R.id.iv_clear_alipay_account:
                etAlipayAccount.setText("");
                break;
            case R.id.iv_clear_person_name:
                etPersonName.setText("");
                break;
            case R.id.iv_clear_bank_account:
                etBankAccount.setText("");
                break;
            case R.id.iv_clear_bank_name:
                etBankName.setText("");
                break;
            case R.id.iv_clear_card:
                et_card.setText("");
                break;
            case R.id.btn_apply_commit:
                applyCash();
                break;
            default:
                break;
        }
    }

    /**
     * Validates in a fixed order and stops at the first problem with a toast: amount present,
     * amount not above the balance, then the fields of the current mode. Nothing is sent from
     * here; it only opens one of the two password dialogs.
     */
    private void applyCash() {
        String money = etMoney.getText().toString();
        if (TextUtils.isEmpty(money)) {
            showToast("请输入提现金额");
            return;
        }
        // Unparsable text becomes 0, so "abc" passes the balance check as 0.0. With a balance of
        // "12.50", an entry of "20" is rejected and "12.5" passes.
        Double numMoney = XulUtils.tryParseDouble(money, 0d);
        if (numMoney > Double.valueOf(accontMoney)) {
            showToast("提现超过当前余额");
            return;
        }
        String bankAccount = etBankAccount.getText().toString();
        String personName = etPersonName.getText().toString();
        String bankName = etBankName.getText().toString();
        String alipayAccount = etAlipayAccount.getText().toString();

        if (isBank) {
            if(TextUtils.isEmpty(bankAccount)){
                showToast("请输入银行账户");
                return;
            }
            if(TextUtils.isEmpty(personName)){
                showToast("开户人");
                return;
            }
            if(TextUtils.isEmpty(bankName)){
                showToast("请输入开户支行");
                return;
            }

            // The ID card number is required only in bank mode.
            if(et_card.getText().toString().length()==0){
                showToast("请输入身份证号");
                return;
            }
        } else {
            if(TextUtils.isEmpty(alipayAccount)){
                showToast("请输入支付宝账户");
                return;
            }
            if(TextUtils.isEmpty(personName)){
                showToast("请输入开户人");
                return;
            }
        }

        // A missing or "0" flag means no payment password has been set yet, so the user gets the
        // set-password prompt instead of password entry.
        String is_did_set_pay_pwd  = manager.getPreferenceHelper().getString("is_did_set_pay_pwd");
        if("0".equals(is_did_set_pay_pwd) || (TextUtils.isEmpty(is_did_set_pay_pwd))) {
           initTipDialog();
        } else {
            initPsdInputDialog();
        }
    }

    /**
     * Builds the no-password prompt, where the positive button closes it and the negative one may
     * open PsdSettingActivity in "set" mode.
     */
    public void initTipDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("您还没有设置支付密码");
         builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
             @Override
             public void onClick(DialogInterface dialog, int which) {
                 alertDialog.dismiss();
             }
         });
        builder.setNegativeButton("去设置", (dialog, which) -> {
            // The flag is read again at click time, and the settings screen opens only when
            // tryParseInt returns 0.
            String is_did_set_pay_pwd  = manager.getPreferenceHelper().getString("is_did_set_pay_pwd");
            if(XulUtils.tryParseInt(is_did_set_pay_pwd) == 0){
                Intent intent =new Intent();
                intent.putExtra("action", "set");
                intent.putExtra("action_name", "设置交易密码");
                goActivity(PsdSettingActivity.class,intent);
            }
        });
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * The entered password is hashed with XulUtils.MD5_32_enC before checkPayPsd. The answer comes
     * back through onCheckPsdSuccess or onCheckPsdFail.
     */
    private void initPsdInputDialog() {

        InputPsdDialog.newInstance().setMsg("输入交易密码")
                .setShowNav(true).setListener(new InputPsdDialog.Listener() {
            @Override
            public void listen(boolean nav, String psd) {
                String sessionid = manager.getPreferenceHelper().getString("sessionid");
                String md5 = XulUtils.MD5_32_enC(psd);
                LogUtil.e("vale");
                presenter.checkPayPsd(sessionid, md5);
            }

            @Override
            public void forgetPsd() {
                // Unlike the tip dialog's path, this intent carries no "action" extra, only the
                // action name.
                Intent intent =new Intent();
                intent.putExtra("action_name","忘记交易密码");
                goActivity(PsdSettingActivity.class,intent);
            }
        }).show(getSupportFragmentManager());
    }

    // ================ 验证码计时器 ========================
    boolean isCounting =  false;
    /**
     * Countdown state for the code button: isCounting blocks new requests while it runs, and count
     * goes from 60 down to 0 and then resets.
     */
    private int count = 60;
    private Timer timer;

    /**
     * Asks the presenter for an SMS code of type "5" for the stored mobile number. The countdown
     * starts only when the network is connected, and while a countdown is running a toast is shown
     * instead.
     */
    private void requestCode() {
        if (isCounting) {
            showToast("请稍后再试");
            return;
        }
        String phone = manager.getPreferenceHelper().getString("mobile");
        boolean networkConnected = NetTools.isNetworkConnected(this);
        LogUtil.i("networkConnected >> " + networkConnected);
        if (networkConnected) {
            presenter.requestCode(phone, "5");
            startTimerCount();
        }else{
            showToast(R.string.network_not_connected);
        }
    }

    /**
     * Ticks once a second after a 1 s delay, each tick on the UI thread. A tick shows count and
     * then decrements it, so the button reads 60秒, 59秒 down to 1秒. On the tick that shows 1秒,
     * count reaches 0, so it is reset to 60, the button text is restored, isCounting is cleared
     * and the timer is cancelled. Timer(true) makes the timer thread a daemon.
     */
    private synchronized void startTimerCount() {
        isCounting =  true;
        timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    btnCode.setText(count-- + "秒");
                    if (count == 0) {
                        count = 60;
                        btnCode.setText(getText(R.string.get_code));
                        isCounting =  false;
                        timer.cancel();
                    }
                });

            }

        }, 1000, 1000);
    }


    @Override
    public void onSMSCode(String data) {

    }

    /**
     * Opens the success screen with the back_to_index action and posts MESSAGE_FINANCE_PAY on
     * EventBus.
     */
    @Override
    public void onCashSuccess(FilterBean smsBean) {
        Intent intent =new Intent();
        intent.putExtra("title","提现成功");
        intent.putExtra("msg","提现成功!");
        intent.putExtra("action","back_to_index");
        goActivity(CommittedSuccessActivity.class,intent);
        EventBus.getDefault().post(new EventCenter("", Constant.MESSAGE_FINANCE_PAY));
    }

    @Override
    @Deprecated
    public void onChargeInfoSuccess(OrderPayInfoBean smsBean,String payment_type) {

    }

    @Override
    public void memberInfoSuccess(MemberInfo.DataBean message) {

    }

    @Override
    public void onCheckPsdSuccess(ExeBean exeBean,String psd) {
        // The psd value the presenter passes back is kept in App.psd, and requestDraw sends it
        // with the withdrawal.
        App.psd= psd;
        requestDraw();

    }

    /**
     * Reads the form again here instead of taking values from applyCash. Type is "2" for bank and
     * "1" for Alipay; in Alipay mode the account comes from the Alipay field and the bank name is
     * sent empty. The amount goes as the parsed Double's string, so "12" becomes "12.0" and "abc"
     * becomes "0.0".
     */
    public void requestDraw () {
        String money = etMoney.getText().toString();
        String bankAccount = etBankAccount.getText().toString();
        String personName = etPersonName.getText().toString();
        String bankName = etBankName.getText().toString();
        String alipayAccount = etAlipayAccount.getText().toString();
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        Double numMoney = XulUtils.tryParseDouble(money, 0d);
        presenter.requestWithDraw(isBank ? "2" : "1", "" + numMoney,
                isBank ? bankAccount : alipayAccount,
                isBank ? bankName : "", personName, "",
                sessionid, et_card.getText().toString(), App.psd);
    }


    @Override
    public void onCheckPsdFail(Throwable e) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageComein(EventCenter center) {
        int resultCode = center.getResultCode();
        if (resultCode == 278) {
            finish();
        }
        // Re-reads the finance preference, updating both the shown balance and the ceiling that
        // applyCash checks against.
        if (resultCode== Constant.MESSAGE_REFRESH_USR) {
            String finance = manager.getPreferenceHelper().getString("finance");
            accontMoney = DoubleFormatUtil.doubleFormat2(finance);
            tvRemain.setText("可提现金额: " + accontMoney + "元");
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes what beforeShow set up, and cancels the timer in case a countdown is still
        // running.
        super.onDestroy();
        presenter.detachView();
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
        }
    }


    /**
     * Shows its clear icon while the watched field has text and hides it when the field is empty;
     * only afterTextChanged does any work.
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
            int length = s.length();
            if (length == 0) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
            }
        }
    }

}
