/*
 * Collects a cardholder's name, card number, ID number and reserved phone number, checks that each
 * is filled, and asks BankPresenter to add the card. When the add succeeds, the activity opens an
 * SMS-code dialog, and the code entered there goes back through the presenter as a confirmation. A
 * successful confirmation shows a toast and finishes the activity with RESULT_OK. Every presenter
 * call here depends on beforeShow having injected and attached the presenter first.
 */
package com.alralix.baihui.ui.me.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alralix.baihui.R;
import com.alralix.baihui.bean.BankBean;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.main.shop.InputPsdDialog;
import com.zhy.android.percent.support.PercentLinearLayout;

import javax.inject.Inject;

public class BankDetailActivity extends ParentActivity implements BankMvpView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.et_person_name)
    AppCompatEditText etPersonName;
    @BindView(R.id.et_bank_account)
    AppCompatEditText etBankAccount;
    @BindView(R.id.et_bank_name)
    AppCompatEditText etBankName;
    @BindView(R.id.et_card_type)
    AppCompatEditText etCardType;
    @BindView(R.id.et_id_num)
    AppCompatEditText etIdNum;
    @BindView(R.id.et_phone_num)
    AppCompatEditText etPhoneNum;
    @BindView(R.id.btn_apply_commit)
    Button btnApplyCommit;

    @BindView(R.id.ll_person_name)
    PercentLinearLayout llPersonName;
    @BindView(R.id.ll_bank_account)
    PercentLinearLayout llBankAccount;
    @BindView(R.id.ll_bank_name)
    PercentLinearLayout llBankName;
    @BindView(R.id.ll_card_type)
    PercentLinearLayout llCardType;
    @BindView(R.id.ll_id_num)
    PercentLinearLayout llIdNum;
    @BindView(R.id.ll_phone_num)
    PercentLinearLayout llPhoneNum;

    @Inject
    BankPresenter presenter;
    private int page = 1;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            presenter.attachView(this);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_cash_card_detail;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        tvTitle.setText("添加银行卡");
    }

    @Override
    public void doProcess() {
        super.doProcess();
    }

    public void requestBankListSuccess(BankBean bankBean) {

    }


    private void showEmpty() {
    }

    public void requestBankListFail() {

    }

    public void requestBankUnbindSuccess(ExeBean ex) {

    }

    public void requestBankUnbindFail() {

    }

    /**
     * The sys value from the add response is carried into the SMS-code dialog, which later sends
     * it with the typed code in requestCardEnsure. The dialog is shown on the UI thread because it
     * is attached through the fragment manager.
     */
    public void requestBankAddSuccess(BankBean bankBean) {
        BankBean.InfoBean info = bankBean.getInfo();
        runOnUiThread(() -> initPsdCODEDialog(info.sys));
    }

    /**
     * The dialog is set up for plain (non-password) input with a prompt for the SMS verification
     * code. In listen, the session id is read from preferences and passed with the typed code and
     * sys.
     */
    private void initPsdCODEDialog(String sys) {
        InputPsdDialog.newInstance().setMsg("请输入短信验证码").setShowNav(true).setIsPsd(false).setListener(new InputPsdDialog.Listener() {

            @Override
            public void listen(boolean nav, String psd) {
                String sessionid = manager.getPreferenceHelper().getString("sessionid");
                presenter.requestCardEnsure(sessionid, psd, sys);
            }

            // The forgot-password link opens PsdSettingActivity with action_name set to the
            // forgot-transaction-password label.
            @Override
            public void forgetPsd() {
                Intent intent = new Intent();
                intent.putExtra("action_name", "忘记交易密码");
                goActivity(PsdSettingActivity.class, intent);
            }
        }).show(getSupportFragmentManager());
    }

    /**
     * Concatenating with "" turns a null message into the text "null", so showToast always gets a
     * non-null string.
     */
    public void requestBankAddFail(Throwable e) {
        showToast("" + e.getMessage());
    }

    /**
     * RESULT_OK is what BankListActivity's onActivityResult checks before it reloads its card
     * list.
     */
    public void requestBankEnsureSuccess(ExeBean bankBean) {
        showToast("绑定成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    public void requestBankEnsureFail(Throwable e) {

    }


    /**
     * Only the back icon and the commit button have cases. Clicks on the row layouts match no case
     * and do nothing.
     */
    @OnClick({R.id.iv_back, R.id.ll_person_name, R.id.ll_bank_account, R.id.ll_id_num, R.id.ll_bank_name,
            R.id.ll_card_type, R.id.ll_phone_num, R.id.btn_apply_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_apply_commit:
                check();
                break;
        }
    }

    /**
     * Fields are checked in order: name, account, ID number, phone. The first empty one shows its
     * own toast and stops, so nothing is sent. For example, a filled name with an empty card
     * number shows the card-number prompt. The bank name and card type fields are never read.
     */
    private void check() {
        String name = etPersonName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast("请填写持卡人姓名");
            return;
        }
        String account = etBankAccount.getText().toString();
        if (TextUtils.isEmpty(account)) {
            showToast("请填写卡号");
            return;
        }
        String idNum = etIdNum.getText().toString();
        if (TextUtils.isEmpty(idNum)) {
            showToast("请填写身份证号码");
            return;
        }
        String phone = etPhoneNum.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入银行卡预留手机号");
            return;
        }

        // 绑定
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        // Arguments follow requestAddBank's order (sessionid, account, bankName, name, idNum,
        // phone), with an empty string as bankName.
        presenter.requestAddBank(sessionid, account, "", name, idNum, phone);

    }
}
