/*
 * Lets the user top up their account balance. The typed amount and one of three mutually exclusive
 * payment checkboxes become a charge request sent through CashPresenter, and the order data that
 * comes back is handed to the WeChat or Alipay SDK. Payment outcomes arrive later as EventCenter
 * messages on the EventBus, which this screen joins in beforeShow and leaves in onDestroy; a
 * success opens a result screen. The balance line is filled from the member-info request made in
 * doProcess, and it is re-read from the stored "finance" preference when a refresh-user event
 * arrives.
 */
package com.alralix.baihui.ui.me.purse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.alralix.baihui.Constant;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.FilterBean;
import com.alralix.baihui.bean.MemberInfo;
import com.alralix.baihui.bean.OrderPayInfoBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.me.merchant.CommittedSuccessActivity;
import com.alralix.baihui.utils.DoubleFormatUtil;
import com.alralix.baihui.utils.EventCenter;
import com.alralix.baihui.utils.XulUtils;
import com.alralix.baihui.wxapi.WechatUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargeActivity extends ParentActivity implements CashMvpView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    @BindView(R.id.cb_wechat)
    CheckBox cbWechat;
    @BindView(R.id.cb_alipay)
    CheckBox cbAlipay;
    @BindView(R.id.cb_bank)
    CheckBox cbBank;

    @Inject
    CashPresenter presenter;


    @BindView(R.id.tv_remain)
    TextView tvRemain;
    @BindView(R.id.et_charge_num)
    AppCompatEditText etChargeNum;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent activityComponent = getActivityComponent();
        // presenter is only set and attached when a component is available, and both doProcess and
        // doCharge call into it.
        if (activityComponent != null) {
            activityComponent.inject(this);
            presenter.attachView(this);
        }
        // Registration pairs with the unregister in onDestroy. onMessage then receives the Alipay
        // status posted from doAlipay's worker thread and WeChat results tagged
        // MESSAGE_WECHAT_PAY.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_charge;
    }

    @Override
    public void stepViews() {
        tvTitle.setText("充值");
        // The three listeners keep the boxes exclusive: checking one stores its code in
        // chargeMethod (1 WeChat, 2 bank, 3 Alipay) and unchecks the other two. Unchecking does
        // nothing, so chargeMethod keeps its last value even if every box ends up clear.
        cbWechat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                chargeMethod = 1;
                cbBank.setChecked(false);
                cbAlipay.setChecked(false);
            }
        });
        cbBank.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                chargeMethod = 2;
                cbWechat.setChecked(false);
                cbAlipay.setChecked(false);
            }
        });
        cbAlipay.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                chargeMethod = 3;
                cbWechat.setChecked(false);
                cbBank.setChecked(false);
            }
        });
        // Checking WeChat fires its listener, so the screen opens with WeChat selected and
        // chargeMethod at 1, matching the field default.
        cbWechat.setChecked(true);
    }

    /**
     * Payment method code read by doCharge; it is written by the checkbox listeners in stepViews.
     */
    public int chargeMethod = 1;

    @Override
    public void doProcess() {
        super.doProcess();
        // The session id from preferences identifies the user for this request, and the reply
        // lands in memberInfoSuccess.
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        presenter.requestMemberInfo(sessionid);
    }

    @OnClick({R.id.iv_back, R.id.btn_charge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_charge:
                doCharge();
                break;
        }
    }

    private void doCharge() {
        String charge_num = etChargeNum.getText().toString();
        double intChargeNum = XulUtils.tryParseDouble(charge_num, 0);
        // Any value at or below 0 stops the charge with a toast, including the 0 fallback passed
        // to tryParseDouble.
        if (intChargeNum <= 0) {
            showToast("请输入合法金额");
            return;
        }
        // Maps chargeMethod to the payment_type sent to the server; any value other than 1 or 2 is
        // sent as alipay.
        String payment_type = "";
        if (chargeMethod == 1) {
            payment_type = "wechat";
        } else if (chargeMethod == 2) {
            payment_type = "bank";
        } else {
            payment_type = "alipay";
        }
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        // The amount is sent as the double's string form, so typing 50 sends "50.0".
        presenter.requestCharge(sessionid, intChargeNum + "", payment_type);
    }

    @Override
    @Deprecated
    public void onSMSCode(String data) {

    }

    @Override
    @Deprecated
    public void onCashSuccess(FilterBean smsBean) {

    }

    @Override
    public void onChargeInfoSuccess(OrderPayInfoBean smsBean, String payment_type) {
        // The payment_type decides which SDK receives the order's data_str.
        switch (payment_type) {
            case "wechat":
                doWechatPay(smsBean);
                break;
            case "alipay":
                doAlipay(smsBean);
                break;
        }
    }

    private void doAlipay(OrderPayInfoBean smsBean) {
        // payV2 runs on a new thread rather than the main thread. Its resultStatus is posted on
        // the EventBus, and onMessage, subscribed on the main thread, reads it there.
        new Thread(() -> {
            PayTask alipay = new PayTask(ChargeActivity.this);
            Map<String, String> stringStringMap = alipay.payV2(smsBean.getData_str(), true);
            LogUtil.e("map" + stringStringMap.toString());
            EventBus.getDefault().post(new EventCenter<>(stringStringMap.get("resultStatus"), Constant.MESSAGE_ALIPAY_PAY));
        }).start();
    }


    private void doWechatPay(OrderPayInfoBean smsBean) {
        String data_str = smsBean.getData_str();
        LogUtil.e("data_str" + data_str);
        // data_str is a string of key=value pairs joined by &, and each pair is split on = into
        // the map. For example, "appid=a&prepayid=b" gives appid a and prepayid b.
        String[] split = data_str.split("&");
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < split.length; i++) {
            String[] split1 = split[i].split("=");
            map.put(split1[0], split1[1]);
        }
        // Only appid, partnerid, prepayid, noncestr, timestamp and sign are read from the map; the
        // package argument is the fixed "Sign=WXPay". The outcome comes back later as a
        // MESSAGE_WECHAT_PAY event.
        WechatUtil.getInstance().wxPay(map.get("appid"), map.get("partnerid"),
                map.get("prepayid"), "Sign=WXPay", map.get("noncestr"),
                map.get("timestamp"), map.get("sign"));

    }

    @Override
    public void onCheckPsdSuccess(ExeBean exeBean, String psd) {

    }

    @Override
    public void onCheckPsdFail(Throwable e) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventCenter eventCenter) {
        // Each block below tests resultCode on its own, and a code that matches none of them is
        // ignored.
        int resultCode = eventCenter.getResultCode();
        LogUtil.e("onMessage come in");
        if (resultCode == Constant.MESSAGE_WECHAT_PAY) {
            String msg = (String) eventCenter.getMsg();
            LogUtil.e("success state " + msg);
            // A WeChat result carries a status string: success opens the result screen, fail and
            // cancel only show a toast, and any other string does nothing.
            switch (msg) {
                case "success":
                    paySuccess();
                    break;
                case "fail":
                    showToast("支付失败");
                    break;
                case "cancel":
                    showToast("取消支付");
                    break;
            }
        }
        if (resultCode == Constant.MESSAGE_ALIPAY_PAY) {
            String msg = (String) eventCenter.getMsg();
            // Alipay status "9000" is treated as success and "6001" as a user cancel. Every other
            // status, null included, shows the failure toast.
            if ("9000".equals(msg)) {
                showToast("支付成功");
                paySuccess();
            } else if ("6001".equals(msg)) {
                showToast("取消支付");
            } else {
                showToast("支付失败");
            }
        }
        // Code 278 closes this screen. PurseActivity finishes on the same code, so one such event
        // closes both screens.
        if (resultCode == 278) {
            finish();
        }

        if (resultCode == Constant.MESSAGE_REFRESH_USR) {
            // On a refresh-user event the balance is read from the stored "finance" preference,
            // not from a server reply, and formatted by doubleFormat2.
            String finance = manager.getPreferenceHelper().getString("finance");
            tvRemain.setText("当前账户可用余额: " + DoubleFormatUtil.doubleFormat2(finance) + "元");
        }

    }


    private void paySuccess() {
        // The extras set the title, message and action that CommittedSuccessActivity shows.
        Intent intent = new Intent();
        intent.putExtra("title", "充值成功");
        intent.putExtra("msg", "充值成功!");
        intent.putExtra("action", "back_to_index");
        goActivity(CommittedSuccessActivity.class, intent);
    }

    @Override
    public void memberInfoSuccess(MemberInfo.DataBean msg) {
        // The first balance shown comes from the member-info reply to the request made in
        // doProcess.
        tvRemain.setText("当前账户可用余额: " + DoubleFormatUtil.doubleFormat2(msg.getFinance()) + "元");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the presenter and unregistering from EventBus keep late replies and payment
        // events from reaching a destroyed screen.
        presenter.detachView();
        EventBus.getDefault().unregister(this);
    }
}
