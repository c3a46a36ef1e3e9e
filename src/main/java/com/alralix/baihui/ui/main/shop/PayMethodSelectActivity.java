/*
 * Lets the user pick one of four payment methods through mutually exclusive checkboxes and returns
 * the choice and the caller's order id as the activity result. The "finance" option first needs a
 * transaction password. If the stored flag says none is set, a tip dialog offers the password
 * settings screen. Otherwise a password dialog sends the hashed entry to the injected presenter,
 * and the presenter's success callback finishes the screen. The other options return at once.
 */
package com.alralix.baihui.ui.main.shop;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alralix.baihui.App;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.SMSBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.me.setting.PsdMvpView;
import com.alralix.baihui.ui.me.setting.PsdPresenter;
import com.alralix.baihui.ui.me.setting.PsdSettingActivity;
import com.alralix.baihui.utils.XulUtils;

import javax.inject.Inject;

public class PayMethodSelectActivity extends ParentActivity implements PsdMvpView
{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cb_cash_bank)
    CheckBox cbBanlancePay;
    @BindView(R.id.cb_cash_alipay)
    CheckBox cbCashAlipay;
    @BindView(R.id.cb_bank_card)
    CheckBox cbBankCard;
    @BindView(R.id.cb_finial_bank)
    CheckBox cbFinialbank;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * The default matches the box checked at the end of stepViews, and each listener overwrites
     * it, so it holds the last option checked; unchecking a box by hand leaves the value
     * unchanged.
     */
    private String method = "finance";
    /**
     * Kept as a field so the tip dialog's button listener can dismiss the instance created in
     * initTipDialog.
     */
    private AlertDialog alertDialog;
    @Inject
    PsdPresenter presenter;
    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        // The presenter is injected and attached only here, so checkPayPsd results reach
        // onCheckPsdSuccess or onCheckPsdFail only after this has run with a component.
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.inject(this);
            presenter.attachView(this);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_pay_method;
    }

    @Override
    public void stepViews() {
        tvTitle.setText("选择支付方式");
        // Each listener acts only on becoming checked: it records its method and unchecks the
        // other three, whose listeners then see false and do nothing.
        cbFinialbank.setOnCheckedChangeListener((buttonView,isChecked)->{
            if (isChecked){
                method="finance";
                cbCashAlipay.setChecked(false);
                cbBanlancePay.setChecked(false);
                cbBankCard.setChecked(false);
            }
        });
        cbBanlancePay.setOnCheckedChangeListener((buttonView,isChecked)->{
            if (isChecked){
            method="wechat";
            cbCashAlipay.setChecked(false);
            cbFinialbank.setChecked(false);
            cbBankCard.setChecked(false);
            }
        });
        cbCashAlipay.setOnCheckedChangeListener((buttonView,isChecked)->{
            if (isChecked){
            method="alipay";
                cbBanlancePay.setChecked(false);
                cbFinialbank.setChecked(false);
                cbBankCard.setChecked(false);
            }
        });
        cbBankCard.setOnCheckedChangeListener((compoundButton,isChecked)->{
            if (isChecked){
                method="bankcard";
                cbCashAlipay.setChecked(false);
                cbBanlancePay.setChecked(false);
                cbFinialbank.setChecked(false);
            }
        });
        // Runs after the listeners are set so the finance listener fires, keeping the initial
        // checkbox state and method in agreement.
        cbFinialbank.setChecked(true);
    }

    @Override
    public void doProcess()
    {
        super.doProcess();
    }

    @OnClick({R.id.iv_back,R.id.btn_next})
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_next:
                goEnsure();
                break;
        }
    }

    private void goEnsure()
    {
        // Only "finance" needs a password. A flag of "0", empty or missing shows the tip dialog;
        // any other value, e.g. "1", opens the password dialog.
        if ("finance".equals(method)) {
            String is_did_set_pay_pwd = manager.getPreferenceHelper().getString("is_did_set_pay_pwd");
            if ("0".equals(is_did_set_pay_pwd)||TextUtils.isEmpty(is_did_set_pay_pwd))//没有设置
            {
                initTipDialog();
                return;
            }
            initPsdInputDialog();
        }else setDataAndFinish();
    }

    private void setDataAndFinish()
    {
        Intent intent = new Intent();
        LogUtil.e("cash method .... is method is  > " + method);
        intent.putExtra("method", method);
        intent.putExtra("order_id", getIntent().getStringExtra("order_id"));
        // The caller receives result code -3 with "method" and "order_id". The order id is copied
        // from the launching intent, so it is null when the caller supplied none.
        setResult(-3, intent);
        finish();
    }

    private void initPsdInputDialog()
    {
        InputPsdDialog.newInstance().setMsg("输入交易密码")
                      .setShowNav(true).setListener(new InputPsdDialog.Listener()
        {
            @Override
            public void listen(boolean nav, String psd)
            {
                // The entry is hashed with XulUtils.MD5_32_enC and sent with the stored session
                // id; the outcome arrives later in onCheckPsdSuccess or onCheckPsdFail.
                String sessionid = manager.getPreferenceHelper().getString("sessionid");
                String md5 = XulUtils.MD5_32_enC(psd);
                LogUtil.e("vale");
                presenter.checkPayPsd(sessionid,md5);
            }

            @Override
            public void forgetPsd()
            {
                Intent intent = new Intent();
                intent.putExtra("action_name", "忘记交易密码");
                goActivity(PsdSettingActivity.class, intent);
            }
        })
                      .show(getSupportFragmentManager());
    }

    public void initTipDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("您还没有设置支付密码");
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                alertDialog.dismiss();
            }
        });
        builder.setNegativeButton("去设置", (dialog,which)->{
            String is_did_set_pay_pwd = manager.getPreferenceHelper().getString("is_did_set_pay_pwd");
            // Re-reads the flag and navigates only when it parses to 0, which is a narrower test
            // than the one in goEnsure.
            if (XulUtils.tryParseInt(is_did_set_pay_pwd) == 0)//没有设置，去设置
            {
                Intent intent = new Intent();
                intent.putExtra("action", "set");
                intent.putExtra("action_name", "设置交易密码");
                goActivity(PsdSettingActivity.class, intent);
            }
        });
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Left empty, like the next two, because this screen only calls checkPayPsd on the presenter.
     */
    @Override
    @Deprecated
    public void requestSetPsdSuccess(ExeBean sessionid)
    {

    }

    @Override
    @Deprecated
    public void requestSetPsdFail()
    {

    }

    @Override
    @Deprecated
    public void onSMSCode(SMSBean smsBean)
    {

    }

    @Override
    public void onCheckPsdFail(Throwable e)
    {
        showToast(e.getMessage());
    }

    @Override
    public void onCheckPsdSuccess(ExeBean shopInfoBean,String psd)
    {
        // Stores the psd handed back by the presenter in the static App.psd field before returning
        // the result.
        App.psd =psd;
        setDataAndFinish();
    }
}
