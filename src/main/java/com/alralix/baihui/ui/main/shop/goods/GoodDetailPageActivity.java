/*
 * Shows one product's details and runs its purchase. beforeShow reads a product/shop string from
 * the intent, doProcess asks the presenter for details, and getDetailBean fills the views and
 * records is_to_home and is_collect. Buying either opens SelectServeActivity or creates an order.
 * getCreateOrderBean2 then opens PayMethodSelectActivity for a result, onActivityResult turns the
 * chosen method into a pay-info request, and onOrderPayInfoSuccess hands it to the bank card,
 * Alipay, WeChat or finance path. Payment outcomes come back to onMessage as EventBus events,
 * between the register call in beforeShow and the unregister call in onDestroy.
 */
package com.alralix.baihui.ui.main.shop.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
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

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodDetailPageActivity extends ParentActivity implements NewMvpView {


    @Inject
    NewPresenter presenter;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.product_name)
    TextView product_name;
    @BindView(R.id.use_describe)
    TextView use_describe;
    @BindView(R.id.discount)
    TextView discount;
    @BindView(R.id.stock_number)
    TextView stock_number;
    @BindView(R.id.buy_number)
    TextView buy_number;
    @BindView(R.id.nonono)
    TextView nonono;
    @BindView(R.id.describe)
    TextView describe;
    @BindView(R.id.content)
    WebView tv_content;

    @BindView(R.id.useButton)
    TextView useButton;
    @BindView(R.id.marker_price)
    TextView marker_price;
    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.iv_right2)
    ImageView iv_right2;
    @BindView(R.id.rl_right2)
    RelativeLayout rl_right2;
    /**
     * 1 means the product is collected and any other value means it is not; set from the detail
     * response, then flipped locally on each tap of rl_right2.
     */
    private int is_collect;
    /**
     * value is the raw "obj" extra; product_id and shop_id are its first two underscore-separated
     * parts.
     */
    String product_id, shop_id, value;
    String sessionid;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent activityComponent = getActivityComponent();
        // Injection and attachView run only when a component exists; attaching routes the
        // presenter's callbacks to this activity.
        if (activityComponent != null) {
            activityComponent.inject(this);
            presenter.attachView(this);
        }
        // Registration lets onMessage receive the Alipay and WeChat results posted from elsewhere.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent != null) {
            // Example: "12_34" gives product_id "12" and shop_id "34"; for "12_34_5" the trailing
            // "5" is ignored.
            value = (String) intent.getSerializableExtra("obj");
            product_id = value.split("_")[0];
            shop_id = value.split("_")[1];
        }
        // Cached for the buy click; doProcess, requestOrderPayInfo and the collect toggle re-read
        // the preference instead of using this copy.
        sessionid = manager.getPreferenceHelper().getString("sessionid");

    }

    @Override
    public int getLayout() {
        return R.layout.activity_good_detail_page;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        // These settings apply to the HTML detail that getDetailBean loads later, so they must be
        // set before that response arrives.
        WebSettings webSettings = tv_content.getSettings();
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        //关闭缩放功能
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);

        tv_title.setText("商品详情");
        rl_right2.setVisibility(View.VISIBLE);
        // Starts with the uncollected icon; getDetailBean switches it once is_collect is known.
        iv_right2.setBackgroundResource(R.drawable.collect_collect);

    }

    @Override
    public void doProcess() {
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        presenter.detail(product_id, sessionid, shop_id);
    }

    @OnClick({R.id.buy_now, R.id.rl_right2, R.id.iv_back, R.id.useButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buy_now:
                // is_to_home is set only by getDetailBean, so tapping buy before the detail
                // response arrives does nothing.
                if (is_to_home == null) {
                    break;
                }
                // "1" routes to service selection with the same product/shop string; any other
                // value creates the order directly, with empty strings for the last two arguments,
                // and the order reply arrives in getCreateOrderBean2.
                if (is_to_home.equals("1")) {
                    UIHelper.toActivityCommon(context, SelectServeActivity.class, value);
                } else {
                    presenter.create(product_id, sessionid, shop_id, "", "");
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_right2:
                // The local flag and the icon change at once, without waiting for the presenter's
                // answer; the action string sent is "cancel" when it was collected, "collect"
                // otherwise.
                if (is_collect == 1) {
                    is_collect = 0;
                    presenter.update_collect(manager.getPreferenceHelper().getString("sessionid"), product_id, "cancel");
                    iv_right2.setBackgroundResource(R.drawable.collect_collect);
                } else {
                    is_collect = 1;
                    presenter.update_collect(manager.getPreferenceHelper().getString("sessionid"), product_id, "collect");

                    iv_right2.setBackgroundResource(R.drawable.collect_collect_select);
                }
                break;
            case R.id.useButton:
                // isdo records whether the HTML detail is showing; each tap flips it along with
                // the WebView visibility and the button label.
                if (!isdo) {
                    isdo = true;
                    tv_content.setVisibility(View.VISIBLE);
                    useButton.setText("点击折叠");
                } else {
                    isdo = false;
                    tv_content.setVisibility(View.GONE);
                    useButton.setText("查看图文详情");
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        presenter.detachView();
    }


    /**
     * Starts false, so the first tap on useButton expands the detail.
     */
    boolean isdo = false;

    @Override
    public void getMembers(MemberProjBean projBean) {

    }

    @Override
    public void getMemberCards(MemberCardBean cardBean) {

    }

    @Override
    public void getBuyLogs(BuyLogBean bean) {

    }

    @Override
    public void getgetMemberService(MemberServiceBean memberServiceBean) {

    }

    @Override
    public void getCategotyBean2(CategotyBean2 bean) {

    }

    @Override
    public void getListBean2(ListBean2 bean) {

    }

    /**
     * The viewport meta fixes the page to device width with user scaling off, and the style
     * stretches every img to full width with automatic height, so wide images never overflow; body
     * margins and padding are zero.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}</style></head>";
        return "<html>" + head + "<body  style=\"margin: 0; padding: 0\">" + bodyHTML + "</body></html>";
    }

    /**
     * Stays null until a detail response with code 0 arrives.
     */
    private String is_to_home;

    @Override
    public void getDetailBean(DetailBean bean) {

        // Only code 0 updates the page; any other code leaves the defaults from stepViews.
        if (bean.getCode() == 0) {
            DetailBean.DataBean dataBean = bean.getData();
            RequestOptions options = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context).load(dataBean.getProduct_image()).apply(options).into(image);
            is_to_home = dataBean.getIs_to_home();
            product_name.setText("" + dataBean.getProduct_name());
            discount.setText(dataBean.getDiscount() + "折");
            stock_number.setText("库存" + dataBean.getStock_number());
            buy_number.setText(dataBean.getBuy_number() + "人已经购买");
            // The server sends the flag as a string, for example "1", which parses to 1 and
            // selects the highlighted icon.
            is_collect = Integer.parseInt(dataBean.getIs_collect());
            if (is_collect == 1) {
                iv_right2.setBackgroundResource(R.drawable.collect_collect_select);
            } else {
                iv_right2.setBackgroundResource(R.drawable.collect_collect);
            }
            //是否能预约 是否能退款
            if (dataBean.getIs_refund().equals("1") && dataBean.getIs_order().equals("1")) {
                nonono.setText("允许退款" + " | " + "免预约");
            } else if (dataBean.getIs_refund().equals("1")) {
                nonono.setText("允许退款");
            } else if (dataBean.getIs_order().equals("1")) {
                nonono.setText("免预约");
            } else if (dataBean.getIs_refund().equals("0") && dataBean.getIs_order().equals("0")) {
                nonono.setText("不能退款" + " | " + "不能预约");
            }


            describe.setText("" + dataBean.getDescribe());
            use_describe.setText("" + dataBean.getUse_describe());
            marker_price.setText("门店价格¥" + dataBean.getMarker_price());
            price.setText("¥" + dataBean.getPrice());


            // A null content skips loading, so the WebView stays blank; the null base URL means
            // the HTML is loaded with no base for relative links.
            if (dataBean.getContent() != null)
                tv_content.loadDataWithBaseURL(null, getHtmlData(dataBean.getContent()), "text/html", "utf-8", null);

        }
    }

    @Override
    public void getResponseBean(ResponseBean responseBean) {

    }

    @Override
    public void onDeleteCollect(ResponseBean responseBean, String product_collect_id) {

    }

    @Override
    public void onOrderPayInfoSuccess(OrderPayInfoBean smsBean, String payment_type) {
        // A payment_type outside these four cases does nothing.
        switch (payment_type) {
            case "bankcard":
                doBankCardPay(smsBean);
                break;
            case "alipay":
                doAlipay(smsBean);
                break;
            case "wechat":
                doWechatPay(smsBean);
                break;
            case "finance":
                doFinance();
                break;

        }
    }

    /**
     * data_str is captured once for the dialog callback; the entered SMS code is sent with it to
     * requestBankPay, and the forget link opens PsdSettingActivity with its action name.
     */
    private void doBankCardPay(OrderPayInfoBean smsBean) {
        final String data_str = smsBean.getData_str();
        InputPsdDialog.newInstance().setMsg("请输入短信验证码").setShowNav(true).setIsPsd(false).setListener(new InputPsdDialog.Listener() {
            @Override
            public void listen(boolean isForget, String psd) {
                presenter.requestBankPay(data_str, psd);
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
     * No further request is made here; success is shown immediately and MESSAGE_FINANCE_PAY is
     * posted with an empty message.
     */
    private void doFinance() {
        showToast("支付成功");
        EventBus.getDefault().post(new EventCenter<String>("", Constant.MESSAGE_FINANCE_PAY));
    }

    private void doAlipay(OrderPayInfoBean smsBean) {
        // payV2 blocks until the Alipay flow ends, so it runs off the main thread; the
        // resultStatus is posted through EventBus and onMessage receives it on the main thread.
        new Thread(() -> {
            PayTask alipay = new PayTask(GoodDetailPageActivity.this);
            Map<String, String> result = alipay.payV2(smsBean.getData_str(), true);
            LogUtil.e("map" + result.toString());
            EventBus.getDefault().post(new EventCenter<String>(result.get("resultStatus"), Constant.MESSAGE_ALIPAY_PAY));
        }).start();
    }

    private void doWechatPay(OrderPayInfoBean smsBean) {
        String data_str = smsBean.getData_str();
        LogUtil.e("data_str" + data_str);
        // data_str is a query-style string; for example "appid=a1&sign=s9" becomes appid to a1 and
        // sign to s9.
        String[] split = data_str.split("&");
        HashMap<String, String> map = new HashMap<>();

        for (int i = 0; i < split.length; i++) {
            String[] split1 = split[i].split("=");
            map.put(split1[0], split1[1]);
        }
        // Fields come from the parsed map by name, while the package value is the fixed
        // "Sign=WXPay".
        WechatUtil.getInstance().wxPay(map.get("appid"), map.get("partnerid"), map.get("prepayid"), "Sign=WXPay", map.get("noncestr"), map.get("timestamp"), map.get("sign"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventCenter eventCenter) {
        // The checks below are separate ifs, so each event code is tested against all three cases.
        int code = eventCenter.getResultCode();
        LogUtil.e("onMessage come in");
        // 微信支付消息
        if (code == Constant.MESSAGE_WECHAT_PAY) {
            String state = (String) eventCenter.getMsg();
            LogUtil.e("success state " + state);
            switch (state) {
                case "success":
                    LogUtils.e("支付成功======", "微信");
                    showToast("支付成功");
                    finish();
                    break;
                case "fail":
                    showToast("支付失败");
                    break;
                case "cancel":
                    showToast("取消支付");
                    break;
            }
        }
        // 支付宝消息
        if (code == Constant.MESSAGE_ALIPAY_PAY) {
            String state = (String) eventCenter.getMsg();
            // Alipay status "9000" counts as success and closes the page, "6001" as cancellation;
            // every other status, null included, is reported as failure.
            if ("9000".equals(state)) {
                LogUtils.e("支付成功======", "支付宝");
                showToast("支付成功");
                finish();
            } else if ("6001".equals(state)) {
                showToast("取消支付");
            } else {
                showToast("支付失败");
            }
        }
        // Event code 278 closes the page without a toast.
        if (code == 278)
            finish();
    }

    /**
     * All four methods send the fresh sessionid and the order id; only finance also passes
     * App.psd, and any other method sends nothing.
     */
    private void requestOrderPayInfo(String method, String data) {
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        switch (method) {
            case "wechat":
                presenter.requestNewOrderPay(sessionid, data, "wechat", "");
                break;
            case "alipay":
                presenter.requestNewOrderPay(sessionid, data, "alipay", "");
                break;
            case "finance":
                presenter.requestNewOrderPay(sessionid, data, "finance", App.psd);
                break;
            case "bankcard":
                presenter.requestNewOrderPay(sessionid, data, "bankcard", "");
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //支付方式返回
        if (resultCode == -3) {
            String method = data.getStringExtra("method");
            String order_id = data.getStringExtra("order_id");
            LogUtil.e("order_id >> " + order_id);
            PayMethod payMethod = new PayMethod(method, order_id);
            requestOrderPayInfo(payMethod.payMethod, order_id);
        }
        if (resultCode == -1) {
            data.getBooleanExtra("change_state", false);
        }

    }

    @Override
    public void getCreateOrderBean2(CreateOrderBean2 bean2) {
        // The new order's id goes to PayMethodSelectActivity with request code 1; its choice
        // returns through onActivityResult, which checks only the result code.
        if (bean2 != null) {
            Intent intent1 = new Intent();
            intent1.putExtra("order_id", bean2.getData().getProduct_order_id());
            goActivityForResult(PayMethodSelectActivity.class, intent1, 1);
        }
    }

    @Override
    public void getShopBean2(ShopBean2 bean2) {

    }

    @Override
    public void onDataSuccess(CollectBean user) {

    }

    @Override
    public void onDataFail(Throwable e) {

    }

    @Override
    public void AuthBean(AuthBean authBean) {

    }

    @Override
    public void AuthFaceBean(AuthFaceBean user) {

    }

    /**
     * Opens the bank list so the user can pick or add a card.
     */
    @Override
    public void onBankBind() {
        goActivity(BankListActivity.class);
    }

    @Override
    public void onBankPaySuccess(ExeBean exeBean) {

    }

    @Override
    public void onBankPayFail(Throwable e) {

    }
}
