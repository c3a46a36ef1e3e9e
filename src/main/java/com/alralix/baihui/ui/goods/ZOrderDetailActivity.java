/*
 * Shows one order that arrives as a JSON extra and offers the actions its status allows.
 * beforeShow parses the "obj" extra into the order bean and reads the session id. stepViews fills
 * the address, totals and product list, and sets up the two bottom buttons from the status.
 * doClick sends button presses to cancel, pay, confirm receipt, logistics or review. Payment goes
 * from a pay-method screen through onActivityResult to OrderPresenter, then to the wechat, alipay,
 * finance or bankcard handler. Payment, refund and other results arrive through EventBus in
 * onMessage, so the activity stays registered from beforeShow until onDestroy.
 */
package com.alralix.baihui.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.alralix.baihui.App;
import com.alralix.baihui.Constant;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.ApplyBean;
import com.alralix.baihui.bean.CouponBean;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.IntegralOrderBean;
import com.alralix.baihui.bean.LogisticsInfoBean;
import com.alralix.baihui.bean.OrderEnsureBean;
import com.alralix.baihui.bean.OrderInfoBean;
import com.alralix.baihui.bean.OrderListBean;
import com.alralix.baihui.bean.OrderPageBean;
import com.alralix.baihui.bean.OrderPayInfoBean;
import com.alralix.baihui.bean.PayMethod;
import com.alralix.baihui.bean.ResponseBean;
import com.alralix.baihui.bean.SelectOptionBean;
import com.alralix.baihui.bean.ShopOrder;
import com.alralix.baihui.bean.SubmitorderResponseBean;
import com.alralix.baihui.bean.UploadResult;
import com.alralix.baihui.bean.ZOrderListBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.dialog.ConfirmDialog;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.main.SpaceItemDecoration;
import com.alralix.baihui.ui.main.shop.InputPsdDialog;
import com.alralix.baihui.ui.main.shop.PayMethodSelectActivity;
import com.alralix.baihui.ui.me.order.OrderMvpView;
import com.alralix.baihui.ui.me.order.OrderPresenter;
import com.alralix.baihui.ui.me.setting.BankListActivity;
import com.alralix.baihui.ui.me.setting.PsdSettingActivity;
import com.alralix.baihui.utils.EventCenter;
import com.alralix.baihui.utils.JsonHelp;
import com.alralix.baihui.utils.LogUtils;
import com.alralix.baihui.utils.UIHelper;
import com.alralix.baihui.wxapi.WechatUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both ZOrderMvpView and OrderMvpView, so one screen takes callbacks from two
 * presenters: ZOrderPresenter for cancel and receipt, OrderPresenter for payment and bank card
 * binding. Most of the other callbacks are left empty here.
 */
public class ZOrderDetailActivity extends ParentActivity implements ZOrderMvpView,OrderMvpView {
    @BindView(R.id.cart_list)
    RecyclerView cartList;
    @BindView(R.id.buttonfirst)
    TextView buttonfirst;
    @BindView(R.id.buttonsecond)
    TextView buttonsecond;
    @BindView(R.id.bottomLayout)
    RelativeLayout bottomLayout;
    /**
     * Products of the order, taken from the bean in beforeShow. The adapter shows them, and
     * onMessage changes their return status in place when a refund succeeds.
     */
    private ArrayList<ZOrderListBean.ProductBean> list;
    @Inject
    ZOrderPresenter orderPresenter;
    @Inject
    OrderPresenter presenter;
    private OrderDetailListAdapter adapter;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.addr_name)
    TextView addr_name;
    @BindView(R.id.addr_phone)
    TextView addr_phone;
    @BindView(R.id.addr_area)
    TextView addr_area;
    @BindView(R.id.addresslayout)
    RelativeLayout addresslayout;
    /**
     * Starts as "0", which matches no branch in doClick, so the buttons do nothing until
     * beforeShow copies the bean's status here.
     */
    private String status = "0";
    private String obj;
    @BindView(R.id.odertotal)
    TextView odertotal;
    @BindView(R.id.product_total)
    TextView product_total;
    @BindView(R.id.shippingFree)
    TextView shippingFree;
    @BindView(R.id.text_status)
    TextView text_status;
    @BindView(R.id.getText_status_describe)
    TextView getText_status_describe;
    @BindView(R.id.create_time)
    TextView create_time;
    @BindView(R.id.product_order_sn)
    TextView product_order_sn;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    /**
     * Order parsed from the intent extra. stepViews, doClick and the click listeners all read it,
     * so beforeShow must set it before stepViews runs.
     */
    private ZOrderListBean.ZOderBean bean;
    /**
     * Session id read once from preferences; the cancel and confirm-receipt requests send it.
     */
    private String sessionid;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        // Registration is needed to receive payment, refund and close events in onMessage;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        ActivityComponent activityComponent = getActivityComponent();

        // The presenters are injected and attached only when a component exists, because both
        // views must be attached before any presenter callback can reach this activity.
        if (activityComponent != null) {
            activityComponent.inject(this);
            presenter.attachView(this);
            orderPresenter.attachView(this);
        }

        Intent intent = getIntent();
        if (intent != null) {
            // The extra is a JSON string, not a serialized object; bean, list and status all come
            // from it.
            obj = (String) intent.getSerializableExtra("obj");
            LogUtils.e("obj===", "" + obj);
            bean = JsonHelp.json2Bean(obj , ZOrderListBean.ZOderBean.class);
            list = bean.getProduct();
            status = bean.getStatus();
        }
        // manager comes from ParentActivity and is filled by the members injector during
        // inject(this).
        sessionid = manager.getPreferenceHelper().getString("sessionid");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_zorder_detail;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        tv_title.setText("订单详情");
        // This local reads the same bean value as the field, so the button labels here and the
        // routing in doClick agree.
        String status = bean.getStatus();

        // Each status is checked on its own. "100" shows cancel and pay, "200" hides the bar,
        // "300" shows logistics and confirm receipt, "400" logistics and review, and "500" only
        // logistics, with the second button hidden. Any other value leaves the bar as the layout
        // inflates it.
        if (status.equals("100")){
            bottomLayout.setVisibility(View.VISIBLE);
            buttonfirst.setText("取消订单");
            buttonsecond.setText("立即付款");
        }
        if (status.equals("200")){
            bottomLayout.setVisibility(View.GONE);
        }
        if (status.equals("300")){
            bottomLayout.setVisibility(View.VISIBLE);
            buttonfirst.setText("查看物流");
            buttonsecond.setText("确认收货");
        }
        if (status.equals("400")){
            bottomLayout.setVisibility(View.VISIBLE);
            buttonfirst.setText("查看物流");
            buttonsecond.setText("立即评价");
        }
        if (status.equals("500")){
            bottomLayout.setVisibility(View.VISIBLE);
            buttonfirst.setText("查看物流");
            buttonsecond.setVisibility(View.GONE);
        }
        // The adapter is given the status as well as the product list.
        adapter = new OrderDetailListAdapter(context,status);
        cartList.setAdapter(adapter);
        cartList.addItemDecoration(new SpaceItemDecoration(1));
        LinearLayoutManager orderHouseManager = new LinearLayoutManager(this);
        orderHouseManager.setOrientation(LinearLayoutManager.VERTICAL);
        cartList.setLayoutManager(orderHouseManager);
        cartList.setNestedScrollingEnabled(false);
        adapter.setList(list);
        // A click on a row's view with id buttonfirst opens OrderRefundActivity with that product
        // as JSON. A successful refund comes back as MESSAGE_Z_REFUND_SUCCESS and is handled in
        // onMessage.
        adapter.addItemClickListener((ParentAdapter.onItemClickListener<ZOrderListBean.ProductBean>) (view, data) -> {
            if (view.getId() == R.id.buttonfirst) {
                UIHelper.toActivityCommon2(context, OrderRefundActivity.class,JsonHelp.toJson(data));
            }
        });

        // Fields are shown exactly as the bean holds them; a null string field is printed as
        // "null" by the concatenations below.
        addr_name.setText(bean.getTrue_name());
        addr_phone.setText(bean.getMob_phone());
        addr_area.setText(bean.getArea_info()+ " "+bean.getAddress());
        // The yuan sign is added as a prefix; the amounts are shown as the bean gives them, with
        // no formatting.
        odertotal.setText("￥"+bean.getOrder_total());
        product_total.setText("￥"+bean.getProduct_total());
        shippingFree.setText("￥"+bean.getShipping_fee());
        text_status.setText(bean.getText_status());
        getText_status_describe.setText(bean.getText_status_describe());
        create_time.setText("下单时间："+bean.getCreate_time());
        product_order_sn.setText("订单编号："+bean.getProduct_order_sn());
        tv_remark.setText("备注信息："+bean.getRemark());
    }

    /**
     * The back icon only closes the screen; the two bottom buttons go through doClick, which
     * decides by status.
     */
    @OnClick({R.id.buttonfirst, R.id.buttonsecond,R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonfirst:
                doClick(R.id.buttonfirst);
                break;
            case R.id.buttonsecond:
                doClick(R.id.buttonsecond);
                break;
            case R.id.iv_back:
                finish();
                break;

        }
    }

    /**
     * The status branches cannot overlap, so at most one runs. Status "200", or an id that a
     * branch does not handle (such as buttonsecond for "500"), does nothing.
     */
    public void doClick(int id) {
        Intent intent = new Intent();

        if (status.equals("100")){
            if (id == R.id.buttonfirst) {
                // The cancel request is sent only after the user confirms in the dialog; its
                // success returns through the cancelOrder callback.
                new ConfirmDialog(context, new ConfirmDialog.MyTownDeleteDialogListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog, View view) {
                        dialog.dismiss();
                        orderPresenter.cancelOrder(sessionid,bean.getProduct_order_id());
                    }
                }
                        , "是否取消订单?", "否", "是")
                        .show();

            } else if (id == R.id.buttonsecond) {
                // Request code 1. The pay-method screen's choice returns to onActivityResult,
                // which starts the actual payment request.
                intent.putExtra("order_id",bean.getProduct_order_id());
                goActivityForResult(PayMethodSelectActivity.class, intent, 1);
            }

        }
        if (status.equals("300")){
            if (id == R.id.buttonfirst) {
                // The logistics screen gets only the order id; the "400" and "500" branches below
                // do the same.
                UIHelper.toActivityCommon2(context, LogisticsInfoActivity.class, bean.getProduct_order_id());
            } else if (id == R.id.buttonsecond) {

                new ConfirmDialog(context, new ConfirmDialog.MyTownDeleteDialogListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog, View view) {
                        dialog.dismiss();

                        // Sent only after confirmation; success returns through the receiveGoods
                        // callback, which closes the screen.
                        orderPresenter.receiveGoods(sessionid,bean.getProduct_order_id());
                    }
                }
                        , "是否确认收货?", "否", "是")
                        .show();

            }
        }

        if (status.equals("400")){
            if (id == R.id.buttonfirst) {
                UIHelper.toActivityCommon2(context, LogisticsInfoActivity.class,bean.getProduct_order_id());
            } else if (id == R.id.buttonsecond) {
                // The review screen gets the whole order as JSON, not just its id.
                UIHelper.toActivityCommon2(context, OrderCommentActivity.class,JsonHelp.toJson(bean));
            }
        }
        if (status.equals("500")){
            if (id == R.id.buttonfirst) {
                UIHelper.toActivityCommon2(context, LogisticsInfoActivity.class,bean.getProduct_order_id());
            }
        }

    }

    @Override
    public void doProcess() {
        super.doProcess();
    }

    @Override
    public void createOrderFail(Throwable throwable) {

    }

    @Override
    public void getOrderList(ArrayList<ZOrderListBean.ZOderBean> beans) {

    }

    /**
     * Posts MESSAGE_Z_ODERSLIST_CHANGES so subscribers to that code can reload the order list,
     * then closes this now-outdated detail view.
     */
    @Override
    public void cancelOrder(ResponseBean responseBean) {
        EventBus.getDefault().post(new EventCenter("", Constant.MESSAGE_Z_ODERSLIST_CHANGES));

        finish();
    }

    @Override
    public void onDataSuccess(OrderListBean smsBean) {

    }

    @Override
    public void onDataFail(Throwable throwable) {

    }

    @Override
    public void onCouponSuccess(CouponBean smsBean) {

    }

    @Override
    public void onOrderEnsureSuccess(OrderEnsureBean bean) {

    }

    @Override
    public void onOrderEnsureFail(Throwable throwable) {

    }

    @Override
    public void onOrderInfoSuccess(OrderInfoBean smsBean) {

    }

    @Override
    public void onOrderCancelSuccess(ExeBean smsBean) {

    }

    @Override
    public void onOrderRefundSuccess(ExeBean smsBean) {

    }

    @Override
    public void onShopOrderInfoSuccess(ShopOrder shopInfoBean) {

    }

    @Override
    public void onShopOrderInfoFail(Throwable throwable) {

    }

    @Override
    public void onOrderRefresh(IntegralOrderBean integralOrderBean) {

    }

    @Override
    public void onOrderDeleteSuccess(ExeBean smsBean) {

    }

    @Override
    public void onBankPaySuccess(ExeBean shopOrder) {

    }

    @Override
    public void onBankPayFail(Throwable throwable) {

    }

    /**
     * OrderPresenter calls this when a bank card payment needs a bound card, so the user is sent
     * to the card list.
     */
    @Override
    public void onBankBind() {
        goActivity(BankListActivity.class);
    }


    /**
     * Same as cancelOrder: it announces that the list has changed and closes, because the shown
     * status is out of date.
     */
    @Override
    public void receiveGoods(ResponseBean responseBean) {
        EventBus.getDefault().post(new EventCenter("", Constant.MESSAGE_Z_ODERSLIST_CHANGES));

        finish();
    }

    @Override
    public void getLogisticsInfo(LogisticsInfoBean logisticsInfoBean) {

    }

    @Override
    public void onUploadSuccess(UploadResult bean) {

    }

    @Override
    public void onFail() {

    }

    @Override
    public void getSelectOption(SelectOptionBean selectOptionBean) {

    }

    @Override
    public void ApplyData(ApplyBean applyBean) {

    }

    @Override
    public void OrderComment(ResponseBean responseBean) {

    }

    @Override
    public void Submitorder(SubmitorderResponseBean responseBean) {

    }

    @Override
    public void getOrderPageData(OrderPageBean orderPageBean) {

    }

    /**
     * Mirrors beforeShow: it detaches both presenters and unregisters from EventBus, so later
     * callbacks and events do not reach a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        orderPresenter.detachView();

        EventBus.getDefault().unregister(this);
    }

    /**
     * pay_way is the method the request was made with. Each known value goes to its handler, and
     * an unknown value is ignored.
     */
    @Override
    public void onOrderPayInfoSuccess(OrderPayInfoBean smsBean, String pay_way) {
        switch (pay_way) {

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
     * data_str is used as the order number. The dialog asks for an SMS code, not a password, and
     * listen sends whatever was entered to requestBankPay.
     */
    private void doBankCardPay(final OrderPayInfoBean smsBean) {
        final String order_num = smsBean.getData_str();
        InputPsdDialog.newInstance()
                .setMsg("请输入短信验证码")
                .setShowNav(true)
                .setIsPsd(false)
                .setListener(new InputPsdDialog.Listener() {
                    @Override
                    public void listen(boolean cancel, String data) {
                        presenter.requestBankPay(order_num, data);
                    }

                    // The forgot-password link opens PsdSettingActivity with an action name, so
                    // that screen can show which flow it is in.
                    @Override
                    public void forgetPsd() {
                        Intent intent = new Intent();
                        intent.putExtra("action_name", "忘记交易密码");
                        goActivity(PsdSettingActivity.class, intent);
                    }
                })
                .show(getSupportFragmentManager());
    }

    /**
     * The server already handled the payment with the stored password, so success is shown at
     * once. Finishing does not stop this method, so the MESSAGE_FINANCE_PAY event is still posted.
     */
    private void doFinance() {
        showToast("支付成功");
        finish();
        EventBus.getDefault().post(new EventCenter("", Constant.MESSAGE_FINANCE_PAY));
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result goes back to
     * the main thread through EventBus, not by touching views here.
     */
    private void doAlipay(final OrderPayInfoBean smsBean) {
        Runnable payRunnable = () -> {
            PayTask payTask = new PayTask(this);
            Map<String, String> result = payTask.payV2(smsBean.getData_str(), true);
            LogUtil.e("map" + result.toString());
            // Only resultStatus is forwarded; onMessage shows the success toast and closes for
            // "9000", the cancel toast for "6001", and the failure toast for anything else.
            EventBus.getDefault().post(new EventCenter<String>(result.get("resultStatus"), Constant.MESSAGE_ALIPAY_PAY));
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The server string is parsed as "&"-joined key=value pairs. For example, "appid=a1&sign=s9"
     * gives {appid=a1, sign=s9}. Only the text between the first and second "=" is kept as the
     * value, and a pair with no "=" makes split1[1] throw ArrayIndexOutOfBoundsException. A
     * repeated key keeps its last value.
     */
    private void doWechatPay(OrderPayInfoBean smsBean) {
        String data_str = smsBean.getData_str();
        LogUtil.e("data_str" + data_str);
        String[] split = data_str.split("&");
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < split.length; i++) {
            String[] split1 = split[i].split("=");
            map.put(split1[0], split1[1]);
        }
        // The package value is always the fixed "Sign=WXPay", not a value from the parsed map;
        // missing keys are passed as null.
        WechatUtil.getInstance().wxPay(map.get("appid"),
                map.get("partnerid"),
                map.get("prepayid"),
                "Sign=WXPay",
                map.get("noncestr"),
                map.get("timestamp"),
                map.get("sign"));
    }

    /**
     * Runs on the main thread, so toasts and finish are safe to call. Every event posted anywhere
     * reaches this method, and the result code picks which block applies.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventCenter message) {
        int resultCode = message.getResultCode();
        LogUtil.e("onMessage come in");

        // The WeChat result is a string state. Only "success" closes the screen; "cancel" and
        // "fail" only show a toast, so the user can try again, and other states are ignored.
        if (resultCode == Constant.MESSAGE_WECHAT_PAY) {
            String state = (String) message.getMsg();
            LogUtil.e("success state " + state);
            switch (state) {
                case "success":
                    LogUtils.e("支付成功======", "微信");
                    showToast("支付成功");
                    finish();
                    break;
                case "cancel":
                    showToast("取消支付");
                    break;
                case "fail":
                    showToast("支付失败");
                    break;
            }
        }
        // The Alipay resultStatus posted by doAlipay arrives here. A null status falls into the
        // failure toast.
        if (resultCode == Constant.MESSAGE_ALIPAY_PAY) {
            String resultStatus = (String) message.getMsg();
            if (TextUtils.equals(resultStatus, "9000")) {
                LogUtils.e("支付成功======", "支付宝");
                showToast("支付成功");
                finish();
            } else if (TextUtils.equals(resultStatus, "6001")) {
                //取消支付
                showToast("取消支付");
            } else {
                showToast("支付失败");
            }


        }

        if (resultCode == 278) {
            finish();
        }

        // Finds the product whose order_product_id matches the refund reply and sets its return
        // status from the numeric reply status. For example, status 2 becomes "2". The adapter is
        // then redrawn, since it holds the same list objects.
        if (resultCode == Constant.MESSAGE_Z_REFUND_SUCCESS) {
            ApplyBean data = (ApplyBean) message.getMsg();
            for (ZOrderListBean.ProductBean bean :
                    list) {
                if (bean.getOrder_product_id().equals(data.getData().getOrder_product_id())){
                    bean.setReturn_status(""+data.getData().getStatus());
                }
            }
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Reads the session id again instead of using the field. Only "finance" sends App.psd as the
     * last argument, and the other methods send an empty string. An unknown method sends nothing.
     */
    private void requestOrderPayInfo(String pay_method, String order_num_str) {
        String sessionid = manager.getPreferenceHelper().getString("sessionid");

        switch (pay_method) {
            case "wechat":
                presenter.requestNewOrderPay(sessionid, order_num_str, "wechat", "");
                break;
            case "alipay":
                presenter.requestNewOrderPay(sessionid, order_num_str, "alipay", "");
                break;
            case "finance":
                presenter.requestNewOrderPay(sessionid, order_num_str, "finance", App.psd);
                break;
            case "bankcard":
                presenter.requestNewOrderPay(sessionid, order_num_str, "bankcard", "");
                break;

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result code of -3 carries the chosen method and order id. They go into a PayMethod,
        // and its payMethod field picks the request; the reply arrives in onOrderPayInfoSuccess.
        if (resultCode == -3) {
            String method = data.getStringExtra("method");
            String order_id = data.getStringExtra("order_id");

            LogUtil.e("order_id >> " + order_id);
            PayMethod payMethod = new PayMethod(method, order_id);
            requestOrderPayInfo(payMethod.payMethod, order_id);
        }
        if (resultCode == RESULT_OK) {
            data.getBooleanExtra("change_state", false);
        }
    }

    @Override
    public void onOrderListFail() {

    }
}
