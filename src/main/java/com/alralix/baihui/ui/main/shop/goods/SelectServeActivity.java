/*
 * Lets the user choose in-store or at-home service for a product, checks their identity, creates
 * the order and pays for it. The screen first asks the presenter for the session's auth status,
 * and the next button then opens face capture or ID-card entry to match. Those screens report back
 * through EventBus messages, which trigger a fresh status check or the face verification call.
 * When face verification succeeds, the order is created and the pay method picker opens for a
 * result. The chosen channel's pay info request then leads to WeChat, Alipay, finance or bank-card
 * handling, whose outcomes return through onMessage.
 */
package com.alralix.baihui.ui.main.shop.goods;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.alralix.baihui.App;
import com.alralix.baihui.Constant;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.AuthBean;
import com.alralix.baihui.bean.AuthFaceBean;
import com.alralix.baihui.bean.BuyLogBean;
import com.alralix.baihui.bean.CategotyBean2;
import com.alralix.baihui.bean.CollectBean;
import com.alralix.baihui.bean.CreateOrderBean2;
import com.alralix.baihui.bean.DetailBean;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.ListBean2;
import com.alralix.baihui.bean.MemberCardBean;
import com.alralix.baihui.bean.MemberProjBean;
import com.alralix.baihui.bean.MemberServiceBean;
import com.alralix.baihui.bean.OrderPayInfoBean;
import com.alralix.baihui.bean.PayMethod;
import com.alralix.baihui.bean.ResponseBean;
import com.alralix.baihui.bean.ShopBean2;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.main.shop.InputPsdDialog;
import com.alralix.baihui.ui.main.shop.PayMethodSelectActivity;
import com.alralix.baihui.ui.me.setting.BankListActivity;
import com.alralix.baihui.ui.me.setting.PsdSettingActivity;
import com.alralix.baihui.utils.EventCenter;
import com.alralix.baihui.utils.LogUtils;
import com.alralix.baihui.utils.UIHelper;
import com.alralix.baihui.wxapi.WechatUtil;

import face.FaceDetectExpActivity;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectServeActivity extends ParentActivity implements NewMvpView {

    /**
     * Set by the activity component injection in beforeShow and attached to this view there. It
     * answers through the NewMvpView callbacks below.
     */
    @Inject
    NewPresenter presenter;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.cb_ddfw_bank)
    CheckBox cb_ddfw_bank;
    @BindView(R.id.cb_yydj_bank)
    CheckBox cb_yydj_bank;
    @BindView(R.id.remark)
    EditText remark;

    /**
     * The service method sent when the order is created. It follows the two checkboxes and starts
     * as to_shop.
     */
    private String method = "to_shop";

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent activityComponent = getActivityComponent();
        if (null != activityComponent) {
            // Injection has to run before attachView, because injection is what sets presenter.
            activityComponent.inject(this);
            presenter.attachView(this);
        }
        // Registered here and unregistered in onDestroy, so onMessage receives payment and
        // verification events for the whole life of the screen.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        if (intent != null) {
            // The extra holds the product and shop ids joined by an underscore: "12_34" gives
            // product_id "12" and shop_id "34". The whole string is also passed on to the
            // verification screens.
            value = (String) intent.getSerializableExtra("obj");
            product_id = value.split("_")[0];
            shop_id = value.split("_")[1];

        }
        // manager is set through member injection, so this read relies on injection having already
        // run.
        sessionid = manager.getPreferenceHelper().getString("sessionid");

    }

    /**
     * value is the raw intent extra and sessionid the stored session id. Both are reused in later
     * presenter calls and navigation.
     */
    String value, sessionid, product_id, shop_id;

    @Override
    public int getLayout() {
        return R.layout.activity_select_serve;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        tv_title.setText("选择服务方式");

        // The two boxes act as a radio pair: checking one sets method and unchecks the other.
        // Tapping the checked box to clear it leaves method unchanged, so both boxes can be clear
        // while method keeps the last choice.
        cb_ddfw_bank.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                method = "to_shop";
                cb_yydj_bank.setChecked(false);
            }
        });

        cb_yydj_bank.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                method = "to_home";
                cb_ddfw_bank.setChecked(false);
            }
        });

        // This runs after both listeners are set, so the in-store listener fires, sets method and
        // clears the other box.
        cb_ddfw_bank.setChecked(true);
    }

    @Override
    public void doProcess() {
        // Starts the flow. The answer arrives in AuthBean and sets is_auth, which decides what the
        // next button does.
        presenter.is_auth(sessionid);

    }

    @OnClick({R.id.iv_back, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_next:
                // is_auth is null until AuthBean succeeds, so a tap before then does nothing. For
                // "1", face capture needs the camera; if permission is missing it is requested
                // with code 100 and the tap returns before navigating.
                if ("1".equals(is_auth)) {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
                        return;
                    }
                    UIHelper.toActivityCommon(context, FaceDetectExpActivity.class,value);
                }
                if ("0".equals(is_auth)) {
                    // For "0", the ID-card screen opens, and its success comes back as event 312
                    // in onMessage.
                    UIHelper.toActivityCommon(context, IdentiCardActivity.class,value);
                }
                break;
        }
    }

    private String is_auth;

    /**
     * Copied from a successful auth reply; they are empty strings until then.
     */
    private String card_positive = "";
    private String card_opposite = "";

    @Override
    public void AuthBean(AuthBean smsBean) {
        // Only a zero code updates is_auth. Otherwise the server message is shown and the earlier
        // value stays.
        if (smsBean.getCode() == 0) {
            is_auth = smsBean.getData().getIs_auth();
            card_positive = smsBean.getData().getCard_positive();
            card_opposite = smsBean.getData().getCard_opposite();

            if (is_auth.equals("0")) {
                btn_next.setText("下一步");
            }
            if (is_auth.equals("1")) {
                btn_next.setText("下一步");
            }

        } else {
            UIHelper.ToastMessage(context, "" + smsBean.getMessage());
        }

    }

    @Override
    public void AuthFaceBean(AuthFaceBean smsBean) {
        // Reached after presenter.auth is called from the face capture event. The order is created
        // only when the reply confirms is_auth as "1", using the current remark text and the
        // selected method.
        if (smsBean.getCode() == 0) {
            if (smsBean.getData().getIs_auth().equals("1")) {
                presenter.create(product_id, sessionid, shop_id, remark.getText().toString(), method);
            } else {
                UIHelper.ToastMessage(context, smsBean.getMessage() + "");

            }
        } else {
            UIHelper.ToastMessage(context, smsBean.getMessage() + "");
        }
    }

    @Override
    public void getMembers(MemberProjBean memberProjBean) {

    }

    @Override
    public void getMemberCards(MemberCardBean memberCardBean) {

    }

    @Override
    public void getBuyLogs(BuyLogBean bean) {

    }

    @Override
    public void getgetMemberService(MemberServiceBean bean) {

    }

    @Override
    public void getCategotyBean2(CategotyBean2 bean) {

    }

    @Override
    public void getListBean2(ListBean2 bean) {

    }

    @Override
    public void getShopBean2(ShopBean2 bean) {

    }

    @Override
    public void onDataFail(Throwable e) {

    }


    @Override
    public void getDetailBean(DetailBean bean) {

    }

    @Override
    public void getCreateOrderBean2(CreateOrderBean2 bean) {
        // The order id from the reply goes to the pay method picker, opened with request code 1.
        // The user's choice comes back through onActivityResult.
        if (bean != null) {
            Intent intent = new Intent();
            intent.putExtra("order_id", bean.getData().getProduct_order_id());
            goActivityForResult(PayMethodSelectActivity.class,intent,1);

        }
    }

    @Override
    public void onDataSuccess(CollectBean smsBean) {

    }

    @Override
    public void getResponseBean(ResponseBean bean) {

    }

    @Override
    public void onDeleteCollect(ResponseBean bean, String product_collect_id) {


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call and attachView in beforeShow.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
    }

    @Override
    public void onBankBind() {
        goActivity(BankListActivity.class);
    }

    /**
     * Handles bank-card payment. It shows the input dialog set to non-password entry and sends the
     * entered text, together with the order's data string, to presenter.requestBankPay. The forget
     * link opens the password settings screen with an action name extra.
     */
    private void doBankCardPay(OrderPayInfoBean smsBean) {
        final String data_str = smsBean.getData_str();
        InputPsdDialog.newInstance()
                .setMsg("请输入短信验证码")
                .setShowNav(true)
                .setIsPsd(false)
                .setListener(new InputPsdDialog.Listener() {
                    @Override
                    public void listen(boolean isClickOk, String result) {
                        presenter.requestBankPay(data_str, result);
                    }

                    @Override
                    public void forgetPsd() {
                        Intent intent = new Intent();
                        intent.putExtra("action_name", "忘记交易密码");
                        goActivity(PsdSettingActivity.class, intent);
                    }
                })
                .show(getSupportFragmentManager());
    }

    @Override
    public void onBankPaySuccess(ExeBean shopOrder) {
    }

    @Override
    public void onBankPayFail(Throwable e) {
    }

    /**
     * Finance payment needs no client-side step once the request succeeds. This only reports
     * success and posts a finance-pay event.
     */
    private void doFinance() {
        showToast("支付成功");
        EventBus.getDefault().post(new EventCenter<>("", Constant.MESSAGE_FINANCE_PAY));
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on its own thread. Its
     * resultStatus is posted as an event and handled in onMessage on the main thread.
     */
    private void doAlipay(final OrderPayInfoBean smsBean) {
        Thread payThread = new Thread(() -> {
            PayTask alipay = new PayTask(SelectServeActivity.this);
            Map<String, String> result = alipay.payV2(smsBean.getData_str(), true);
            LogUtil.e("map" + result.toString());
            EventBus.getDefault().post(new EventCenter<>(result.get("resultStatus"), Constant.MESSAGE_ALIPAY_PAY));
        });
        payThread.start();
    }


    /**
     * data_str is a list of key=value pairs joined by '&'. For example, "appid=a&sign=s" becomes
     * {appid=a, sign=s}, and the named fields are passed to WechatUtil along with the fixed string
     * "Sign=WXPay".
     */
    private void doWechatPay(OrderPayInfoBean smsBean) {
        String data_str = smsBean.getData_str();
        LogUtil.e("data_str" + data_str);
        String[] split = data_str.split("&");
        HashMap<String, String> hashMap = new HashMap<>();
        for (int i = 0; i < split.length; i++) {
            String s = split[i];
            String[] split1 = s.split("=");
            hashMap.put(split1[0], split1[1]);
        }
        WechatUtil.getInstance().wxPay(hashMap.get("appid"), hashMap.get("partnerid"), hashMap.get("prepayid"), "Sign=WXPay", hashMap.get("noncestr"), hashMap.get("timestamp"), hashMap.get("sign"));
    }


    @Override
    public void onOrderPayInfoSuccess(OrderPayInfoBean smsBean, String payment_type) {

        // payment_type matches the channel requested in requestOrderPayInfo, and any other value
        // is ignored.
        switch (payment_type) {
            case "wechat":
                doWechatPay(smsBean);
                break;
            case "alipay":
                doAlipay(smsBean);
                break;
            case "finance":
                doFinance();
                break;
            case "bankcard":
                doBankCardPay(smsBean);
                break;
        }
    }

    /**
     * Runs on the main thread, so the Alipay result posted from a background thread can update the
     * UI here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventCenter eventCenter) {
        int code = eventCenter.getResultCode();
        LogUtil.e("onMessage come in");
        // For WeChat the message is a status word. Only success closes the screen; cancel and fail
        // just show a toast.
        if (code == Constant.MESSAGE_WECHAT_PAY) {
            String status = (String) eventCenter.getMsg();
            LogUtil.e("success state " + status);
            switch (status) {
                case "cancel":
                    showToast("取消支付");
                    break;
                case "fail":
                    showToast("支付失败");
                    break;
                case "success":
                    LogUtils.e("支付成功======", "微信");
                    showToast("支付成功");
                    finish();
                    break;
            }
        }
        if (code == Constant.MESSAGE_ALIPAY_PAY) {
            String status = (String) eventCenter.getMsg();
            // An Alipay resultStatus of "9000" counts as success and closes the screen, and "6001"
            // counts as a cancel. Anything else, including null, counts as a failure.
            if (("9000").equals(status)) {
                LogUtils.e("支付成功======", "支付宝");
                showToast("支付成功");
                finish();
            } else if (("6001").equals(status)) {
                showToast("取消支付");
            } else {
                showToast("支付失败");
            }
        }

        if (code==278){
            finish();
        }

        // After the ID card is verified, the auth status is fetched again so that AuthBean updates
        // is_auth before the next tap.
        if (code == 312) {
            LogUtils.e("身份证认证通过=======", "哈哈哈哈");
            UIHelper.ToastMessage(context, "身份证验证成功");
            presenter.is_auth(sessionid);

        }
        // face capture result arrives as a base64 string
        if (code == 319) {
            String message = (String) eventCenter.getMsg();
            LogUtils.e("base64------", "" + message);

            // The capture is sent with two empty fields. The reply arrives in AuthFaceBean, which
            // creates the order on success.
            presenter.auth(sessionid,"", "", message);


        }
    }

    /**
     * wechat holds the chosen payment type. Only finance passes App.psd as the last argument, and
     * an unknown type sends no request. The session id is read from preferences again here instead
     * of using the field.
     */
    private void requestOrderPayInfo(String wechat, String order_id) {
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        switch (wechat) {
            case "wechat":
                presenter.requestNewOrderPay(sessionid, order_id, "wechat","");
                break;
            case "alipay":
                presenter.requestNewOrderPay(sessionid, order_id, "alipay","");
                break;
            case "finance":
                presenter.requestNewOrderPay(sessionid, order_id, "finance",App.psd);
                break;
            case "bankcard":
                presenter.requestNewOrderPay(sessionid, order_id, "bankcard","");
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result code set by the pay method picker
        if (resultCode == -3) {
            // The picker returns the chosen method and the order id as extras. The method is
            // wrapped in PayMethod, and its payMethod field selects which request is made.
            String method = data.getStringExtra("method");
            String order_id = data.getStringExtra("order_id");
            LogUtil.e("order_id >> " + order_id);
            PayMethod payMethod = new PayMethod(method, order_id);
            requestOrderPayInfo(payMethod.payMethod, order_id);
        }
    }
}
