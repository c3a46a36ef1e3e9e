/*
 * Shows an introduction page for the shop id passed in the "obj" extra and lets the user create a
 * "shareholder" order for it, then pays for that order. beforeShow injects both presenters and
 * attaches this activity to them, and doProcess asks DooPresenter for the introduction, which
 * comes back in getCopartnerIntroduce and is shown in the WebView. Tapping join creates the order;
 * a successful reply opens PayMethodSelectActivity, and the chosen method goes to
 * OrderPresenter.requestOrderPay. The pay-info reply in onOrderPayInfoSuccess is dispatched by
 * payment type to WeChat, Alipay, bank-card or finance handling.
 */
package com.alralix.baihui.ui.dailiren;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.smtt.sdk.WebView;
import com.alralix.baihui.App;
import com.alralix.baihui.Constant;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.CopartnerBean;
import com.alralix.baihui.bean.CouponBean;
import com.alralix.baihui.bean.CreateOrderBean;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.IntegralOrderBean;
import com.alralix.baihui.bean.JoinBean;
import com.alralix.baihui.bean.OrderEnsureBean;
import com.alralix.baihui.bean.OrderInfoBean;
import com.alralix.baihui.bean.OrderListBean;
import com.alralix.baihui.bean.OrderPayInfoBean;
import com.alralix.baihui.bean.RecommendListBean;
import com.alralix.baihui.bean.ResponseBean;
import com.alralix.baihui.bean.SaleBean;
import com.alralix.baihui.bean.ShareListBean;
import com.alralix.baihui.bean.ShopOrder;
import com.alralix.baihui.bean.financeListBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.main.shop.InputPsdDialog;
import com.alralix.baihui.ui.main.shop.PayMethodSelectActivity;
import com.alralix.baihui.ui.me.order.OrderMvpView;
import com.alralix.baihui.ui.me.order.OrderPresenter;
import com.alralix.baihui.ui.me.setting.BankListActivity;
import com.alralix.baihui.ui.me.setting.PsdSettingActivity;
import com.alralix.baihui.utils.EventCenter;
import com.alralix.baihui.utils.UIHelper;
import com.alralix.baihui.wxapi.WechatUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GudongActivity extends ParentActivity implements DooMvpView, OrderMvpView {
    /**
     * Read from the "obj" extra in beforeShow and used by both the introduction request and order
     * creation; stays null when the activity has no intent.
     */
    String shop_id;
    @Inject
    DooPresenter presenter;
    @Inject
    OrderPresenter orderPresenter;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_join)
    TextView tv_join;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.content)
    WebView content;

    /**
     * Only changes tv_join's background; onViewClicked does not read the phone length, so a tap
     * still creates an order when the field is empty.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the field directly rather than s and trims it, so whitespace-only input such
            // as "  " gives length 0 and the gray background.
            int length = et_phone.getText().toString().trim().length();
            if (length > 0) {
                tv_join.setBackgroundResource(R.drawable.shape_conner_red_16);
            } else {
                tv_join.setBackgroundResource(R.drawable.shape_conner_gray_16);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        // Both presenters must be injected and attached here before doProcess and the click
        // handlers call them.
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.inject(this);
            presenter.attachView(this);
            orderPresenter.attachView(this);
        }
        Intent intent = getIntent();
        if (intent != null) {
            shop_id = (String) intent.getSerializableExtra("obj");
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_gudong;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        tv_title.setText("");
        // Fully transparent background so the layout behind the WebView shows through.
        content.setBackgroundColor(Color.parseColor("#00000000"));
        et_phone.addTextChangedListener(textWatcher);
    }


    @Override
    public void doProcess() {
        // The reply arrives in getCopartnerIntroduce.
        presenter.shareholder_introduce(shop_id);
    }

    @OnClick({R.id.iv_back, R.id.tv_join})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_join:
                // The phone text is passed untrimmed and may be empty; the order type is always
                // "shareholder".
                String sessionid = manager.getPreferenceHelper().getString("sessionid");
                create_order(sessionid, shop_id, "shareholder", et_phone.getText().toString());
                break;
        }
    }

    /**
     * 创建订单
     */
    private void create_order(String sessionid, String shop_id, String type, String parent_mobile) {
        presenter.create_order(sessionid, shop_id, type, parent_mobile);
    }


    /**
     * Maps the method name to a number and back to the same name; any other name leaves mm at -1
     * and no request is sent. For example "bankcard" gives 3 and then requestOrderPay(sessionid,
     * order_id, "bankcard", ""). Only "finance" sends App.psd as the password argument.
     */
    private void requestOrderPayInfo(String payMethod, String order_id) {
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        int mm = -1;
        switch (payMethod) {
            case "wechat":
                mm = 0;
                break;
            case "alipay":
                mm = 1;
                break;
            case "bankcard":
                mm = 3;
                break;
            case "finance":
                mm = 2;
                break;
        }
        switch (mm) {
            case 0:
                orderPresenter.requestOrderPay(sessionid, order_id, "wechat", "");
                break;
            case 1:
                orderPresenter.requestOrderPay(sessionid, order_id, "alipay", "");
                break;
            case 2:
                orderPresenter.requestOrderPay(sessionid, order_id, "finance", App.psd);
                break;
            case 3:
                orderPresenter.requestOrderPay(sessionid, order_id, "bankcard", "");
                break;
        }
    }

    @Override
    public void getCopartnerIntroduce(CopartnerBean CopartnerIntroduce) {
        // The body string from the bean is wrapped into a full page; with a null base URL,
        // relative links in it have no base to resolve against.
        content.loadDataWithBaseURL(null, getHtmlData(CopartnerIntroduce.getData().getStr()), "text/html", "utf-8", null);

    }

    private String getHtmlData(String bodyHTML) {
        // The viewport meta tag and the img rule scale images to the screen width, and the zero
        // body margin lets the content fill the view edge to edge.
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}</style></head>";
        return "<html>" + head + "<body  style=\"margin: 0; padding: 0\">" + bodyHTML + "</body></html>";
    }

    @Override
    public void getCreateOrderBean(CreateOrderBean createOrderBean) {
        // Code 0 is treated as success; any other code only shows the server's message.
        if (createOrderBean.getCode() == 0) {
            String order_id = createOrderBean.getData().getOrder_id();
            Intent intent = new Intent();
            // Concatenating with "" turns a null order id into the text "null".
            intent.putExtra("order_id", order_id + "");
            LogUtil.e("orderId:" + order_id);
            // Request code 1, although onActivityResult only looks at the result code.
            goActivityForResult(PayMethodSelectActivity.class, intent, 1);
        } else {
            UIHelper.ToastMessage(context, createOrderBean.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code -3 is handled, whatever the request code; it expects "method" and
        // "order_id" extras in data.
        switch (resultCode) {
            case -3:
                String method = data.getStringExtra("method");
                String order_id = data.getStringExtra("order_id");
                requestOrderPayInfo(method, order_id);
                break;
        }
    }

    /**
     * data_str holds "key=value" pairs joined by "&", for example "appid=a&sign=s" becomes
     * {appid=a, sign=s}; each value is the text between the first and second "=" of its pair. The
     * package value passed to wxPay is the fixed text "Sign=WXPay".
     */
    private void doWechatPay(OrderPayInfoBean smsBean) {
        String data_str = smsBean.getData_str();
        LogUtil.e("data_str" + data_str);
        String[] split = data_str.split("&");
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < split.length; i++) {
            String[] split1 = (split[i]).split("=");
            map.put(split1[0], split1[1]);
        }
        WechatUtil.getInstance().wxPay(map.get("appid"), map.get("partnerid"), map.get("prepayid"), "Sign=WXPay", map.get("noncestr"), map.get("timestamp"), map.get("sign"));
    }

    private void doAlipay(OrderPayInfoBean smsBean) {
        // payV2 blocks until the Alipay flow ends, so it runs off the main thread; its
        // resultStatus is posted on EventBus under MESSAGE_ALIPAY_PAY for subscribers.
        new Thread(() -> {
            PayTask alipay = new PayTask(this);
            Map<String, String> result = alipay.payV2(smsBean.getData_str(), true);
            LogUtil.e("map" + result.toString());
            EventBus.getDefault().post(new EventCenter<>(result.get("resultStatus"), Constant.MESSAGE_ALIPAY_PAY));
        }).start();
    }

    /**
     * No client payment call here: the finance password was already sent with requestOrderPay, so
     * this only shows a success toast and posts MESSAGE_FINANCE_PAY with an empty payload.
     */
    private void doFinance() {
        showToast("支付成功");
        EventBus.getDefault().post(new EventCenter<>("", Constant.MESSAGE_FINANCE_PAY));
    }

    /**
     * The dialog asks for an SMS code (setIsPsd(false)); the entered code and the server's
     * data_str go to requestBankPay, whose result comes back in onBankPaySuccess or onBankPayFail.
     * Its forgot-password link opens PsdSettingActivity with the "忘记交易密码" action name.
     */
    private void doBankCardPay(OrderPayInfoBean smsBean) {
        String data_str = smsBean.getData_str();
        InputPsdDialog.newInstance().
                setMsg("请输入短信验证码").
                setShowNav(true).
                setIsPsd(false).
                setListener(new InputPsdDialog.Listener() {
                    @Override
                    public void listen(boolean show, String psd) {
                        orderPresenter.requestBankPay(data_str, psd);
                    }

                    @Override
                    public void forgetPsd() {
                        Intent intent = new Intent();
                        intent.putExtra("action_name", "忘记交易密码");
                        goActivity(PsdSettingActivity.class, intent);
                    }
                }).show(getSupportFragmentManager());
    }

    /**
     * This and the other empty callbacks below are required by the two view interfaces; this
     * screen ignores those events.
     */
    @Override
    public void onDataSuccess(OrderListBean smsBean) {

    }

    @Override
    public void onDataFail(Throwable e) {

    }

    @Override
    public void onCouponSuccess(CouponBean smsBean) {

    }

    @Override
    public void onOrderEnsureSuccess(OrderEnsureBean smsBean) {

    }

    @Override
    public void onOrderEnsureFail(Throwable e) {

    }

    /**
     * Uses the same name-to-number mapping as requestOrderPayInfo; an unknown payment_type leaves
     * mm at -1 and nothing happens.
     */
    @Override
    public void onOrderPayInfoSuccess(OrderPayInfoBean smsBean, String payment_type) {
        int mm = -1;
        switch (payment_type) {
            case "wechat":
                mm = 0;
                break;
            case "alipay":
                mm = 1;
                break;
            case "bankcard":
                mm = 3;
                break;
            case "finance":
                mm = 2;
                break;
        }
        switch (mm) {
            case 0:
                doWechatPay(smsBean);
                break;
            case 1:
                doAlipay(smsBean);
                break;
            case 3:
                doBankCardPay(smsBean);
                break;
            case 2:
                doFinance();
                break;
        }
    }

    @Override
    public void onOrderInfoSuccess(OrderInfoBean smsBean) {

    }

    @Override
    public void onOrderCancelSuccess(ExeBean smsBean) {
        // Only a toast; the screen itself is not changed.
        showToast("订单取消成功");
    }

    @Override
    public void onOrderRefundSuccess(ExeBean smsBean) {

    }

    @Override
    public void onShopOrderInfoSuccess(ShopOrder shopInfoBean) {

    }

    @Override
    public void onShopOrderInfoFail(Throwable e) {

    }

    @Override
    public void onOrderRefresh(IntegralOrderBean integralOrderBean) {

    }

    @Override
    public void onOrderDeleteSuccess(ExeBean smsBean) {

    }

    /**
     * Reached after the SMS code from doBankCardPay has been submitted.
     */
    @Override
    public void onBankPaySuccess(ExeBean shopOrder) {
        showToast("支付成功");
    }

    @Override
    public void onBankPayFail(Throwable e) {

    }

    /**
     * Opens the bank-card list so the user can add a card before paying again.
     */
    @Override
    public void onBankBind() {
        goActivity(BankListActivity.class);
    }

    @Override
    public void getShareListBean(ShareListBean shareListBean) {

    }

    @Override
    public void getRecommendListBean(RecommendListBean recommendListBean) {

    }

    @Override
    public void getJoinBean(JoinBean joinBean) {

    }


    @Override
    public void getfinanceListBean(financeListBean shareListBean) {

    }

    @Override
    public void getSaleBean(SaleBean saleBean) {

    }

    @Override
    public void getResponseBean(ResponseBean responseBean) {

    }

    @Override
    public void onListFail() {

    }
}
