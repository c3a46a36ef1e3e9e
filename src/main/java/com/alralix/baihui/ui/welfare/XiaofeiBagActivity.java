/*
 * Shows the user's orders as a paged, pull-to-refresh list with two tabs, and drives order actions
 * and payment from the rows. The tab index picks the list type that loadPage asks ZOrderPresenter
 * for. The shared page field decides whether getOrderList and the failure callbacks finish a
 * refresh and replace the rows, or finish a load-more and append. A pay button opens a method
 * picker; its result comes back through onActivityResult, goes to OrderPresenter as a pay request,
 * and returns to onOrderPayInfoSuccess, which hands off to the WeChat, Alipay, bank card or
 * finance path. Payment outcomes and order changes arrive as EventBus events in onMessage, which
 * reloads from page 1, and presenters and the EventBus registration are set up in beforeShow and
 * released in onDestroy.
 */
package com.alralix.baihui.ui.welfare;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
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
import com.alralix.baihui.ui.goods.LogisticsInfoActivity;
import com.alralix.baihui.ui.goods.OrderCommentActivity;
import com.alralix.baihui.ui.goods.ZOrderAdapter;
import com.alralix.baihui.ui.goods.ZOrderDetailActivity;
import com.alralix.baihui.ui.goods.ZOrderMvpView;
import com.alralix.baihui.ui.goods.ZOrderPresenter;
import com.alralix.baihui.ui.main.ParentAdapter;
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
 * Serves as the view for both presenters; callbacks with empty bodies are ones this screen takes
 * no action on.
 */
public class XiaofeiBagActivity extends ParentActivity implements ZOrderMvpView, OrderMvpView {
    @Inject
    ZOrderPresenter orderPresenter;
    @Inject
    OrderPresenter presenter;

    @BindView(R.id.line_view)
    View line_view;

    @BindView(R.id.view0)
    View view0;
    @BindView(R.id.view1)
    View view1;


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    /**
     * Read once from preferences in beforeShow and sent with list, cancel and receive requests.
     */
    String sessionid;
    /**
     * One-based page number that was last requested. getOrderList and onOrderListFail read it to
     * choose between finishing a refresh and finishing a load-more, so it must be set before
     * loadPage is called.
     */
    private int page = 1;
    private ZOrderAdapter adapter;
    /**
     * Tab selector: 0 makes loadPage ask for "welfare_ziti", any other value for "welfare_send".
     * It starts from the launching intent and changes on tab clicks.
     */
    private int index = 0;
    @BindView(R.id.layout0)
    RelativeLayout layout0;
    @BindView(R.id.layout1)
    RelativeLayout layout1;
    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.tv1)
    TextView tv1;

    @Override
    public int getLayout() {
        return R.layout.activity_xiaofei_bag_order_list;
    }

    /**
     * Runs before the views are set up, so the presenters and session id exist by the time
     * stepViews issues the first load. The isRegistered check keeps a second call from registering
     * twice, which EventBus rejects with an exception. Injection has to come before attachView,
     * since the presenter fields are only filled by inject.
     */
    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ActivityComponent activityComponent = getActivityComponent();
        if (null != activityComponent) {
            activityComponent.inject(this);
            presenter.attachView(this);
            orderPresenter.attachView(this);
        }
        // Defaults to the first tab when the extra is missing.
        index = getIntent().getIntExtra("index", 0);
        sessionid = manager.getPreferenceHelper().getString("sessionid");
    }

    /**
     * Highlights the tab chosen by index, builds the adapter and vertical layout, wires row clicks
     * and the refresh listener, then requests page 1.
     */
    @Override
    public void stepViews() {
        super.stepViews();
        line_view.setVisibility(View.GONE);
        tvTitle.setText("订单");
        setType(index);
        adapter = new ZOrderAdapter(context);
        rvList.setAdapter(adapter);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager1);

        // One listener serves the whole row and its two buttons; the row's status string decides
        // what each button means. A click on the row itself opens the detail screen with the row
        // as JSON and then matches none of the button ids below. For example, on a "300" row the
        // first button opens logistics with the order id and the second asks for confirmation
        // before calling receiveGoods.
        adapter.addItemClickListener((ParentAdapter.onItemClickListener<ZOrderListBean.ZOderBean>) (view, data) -> {
            int id = view.getId();
            String status = data.getStatus();
            Intent intent = new Intent();
            if (id == R.id.parent) {
                UIHelper.toActivityCommon2(context, ZOrderDetailActivity.class, JsonHelp.toJson(data));
            }
            // On "100" rows the first button cancels after confirmation and the second opens the
            // pay-method picker.
            if (status.equals("100")) {
                if (id == R.id.buttonfirst) {
                    new ConfirmDialog(context, new ConfirmDialog.MyTownDeleteDialogListener() {
                        @Override
                        public void onClick(ConfirmDialog dialog, View view) {
                            dialog.dismiss();
                            orderPresenter.cancelOrder(sessionid, data.getProduct_order_id());
                        }
                    }, "是否取消订单?", "否", "是").show();
                } else if (id == R.id.buttonsecond) {
                    intent.putExtra("order_id", data.getProduct_order_id());
                    // Request code 1 is not checked on return; onActivityResult reacts to result
                    // code -3 carrying "method" and "order_id".
                    goActivityForResult(PayMethodSelectActivity.class, intent, 1);
                }
            } else if (status.equals("300")) {
                if (id == R.id.buttonfirst) {
                    UIHelper.toActivityCommon2(context, LogisticsInfoActivity.class, data.getProduct_order_id());
                } else if (id == R.id.buttonsecond) {
                    //确认收货
                    new ConfirmDialog(context, new ConfirmDialog.MyTownDeleteDialogListener() {
                        @Override
                        public void onClick(ConfirmDialog dialog, View view) {
                            dialog.dismiss();
                            orderPresenter.receiveGoods(sessionid, data.getProduct_order_id());
                        }
                    }, "是否确认收货?", "否", "是").show();
                }
            } else if (status.equals("400")) {
                if (id == R.id.buttonfirst) {
                    UIHelper.toActivityCommon2(context, LogisticsInfoActivity.class, data.getProduct_order_id());
                } else if (id == R.id.buttonsecond) {
                    // The comment screen receives the whole row as JSON, not just the order id.
                    UIHelper.toActivityCommon2(context, OrderCommentActivity.class, JsonHelp.toJson(data));
                }
            } else if (status.equals("500")) {
                // "500" rows only react to the first button; a second-button click does nothing.
                if (id == R.id.buttonfirst) {
                    UIHelper.toActivityCommon2(context, LogisticsInfoActivity.class, data.getProduct_order_id());
                }
            }

        });
        // Both callbacks go through loadPage, so the current tab's list type is always used.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is advanced before the request. If the request fails,
                // onOrderListFail steps it back, so the next load-more asks for that page again.
                page++;
                loadPage(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes getOrderList replace the adapter content instead of
                // appending.
                page = 1;
                loadPage(page);
            }

        });
        loadPage(page);
    }

    /**
     * The page argument is what the server receives, as a string, while getOrderList and
     * onOrderListFail read the field, so callers set the field to the same value first. Disabling
     * content while loading or refreshing keeps the list from taking touches until the request
     * finishes.
     */
    private void loadPage(int page) {
        if (index == 0) {
            orderPresenter.getOrderList(sessionid, page + "", "", "welfare_ziti");
        } else {
            orderPresenter.getOrderList(sessionid, page + "", "", "welfare_send");
        }
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
    }


    /**
     * Only toggles the empty-state view; the adapter is left as it is.
     */
    private void showEmpty(boolean show) {
        if (show) {
            rlEmpty.setVisibility(View.VISIBLE);
        } else {
            rlEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        orderPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void doProcess() {
        super.doProcess();
    }

    /**
     * Switching tabs updates index before loadInit, so the new request uses the other list type.
     * The old rows stay visible until the new first page replaces them.
     */
    @OnClick({R.id.iv_back, R.id.layout0, R.id.layout1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout0:
                index = 0;
                highLight(R.id.layout0);
                loadInit();
                break;
            case R.id.layout1:
                index = 1;
                highLight(R.id.layout1);
                loadInit();
                break;

        }
    }

    /**
     * Only 0 and 1 change the highlight; any other value leaves both tabs as the layout drew them.
     */
    public void setType(int types) {
        LogUtil.e("type is " + types);
        if (types == 0) {
            highLight(R.id.layout0);
        }
        if (types == 1) {
            highLight(R.id.layout1);
        }
    }

    /**
     * The chosen tab gets the accent text color and its indicator view; the other gets the plain
     * color and its indicator is hidden. Ids other than the two tabs change nothing.
     */
    private void highLight(int id) {
        switch (id) {
            case R.id.layout0:
                tv0.setTextColor(0xffE60012);
                view0.setVisibility(View.VISIBLE);


                tv1.setTextColor(0xff333333);
                view1.setVisibility(View.GONE);
                break;
            case R.id.layout1:
                tv0.setTextColor(0xff333333);
                view0.setVisibility(View.GONE);

                tv1.setTextColor(0xffE60012);
                view1.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Sets the field and the argument to the same page 1, as loadPage requires.
     */
    private void loadInit() {
        page = 1;
        loadPage(1);
    }

    @Override
    public void Submitorder(SubmitorderResponseBean responseBean) {

    }

    @Override
    public void getOrderPageData(OrderPageBean orderPageBean) {

    }

    @Override
    public void createOrderFail(Throwable e) {

    }

    /**
     * Finishes whichever gesture page says is running, then either replaces or extends the rows.
     * Example: with page 3 after two load-mores, finishLoadMore(true) runs and the returned rows
     * are appended; with page 1, the adapter is cleared and the list set anew. An empty later page
     * appends nothing and does not change the empty view.
     */
    @Override
    public void getOrderList(ArrayList<ZOrderListBean.ZOderBean> list) {
        if (page == 1) {
            refreshLayout.finishRefresh(true);
        } else {
            refreshLayout.finishLoadMore(true);
        }
        if (page == 1) {
            // Both branches reset the adapter the same way; only the empty view differs.
            if (list == null || list.size() == 0) {
                showEmpty(true);
                adapter.clearData();
                adapter.setList(list);
            } else {
                showEmpty(false);
                adapter.clearData();
                adapter.setList(list);
            }

        } else {
            adapter.addList(list);
        }


    }

    /**
     * autoRefresh triggers onRefresh, which resets page to 1 and reloads. The posted event reaches
     * every subscriber to that code, including this activity's onMessage, which loads page 1
     * again.
     */
    @Override
    public void cancelOrder(ResponseBean responseBean) {
        refreshLayout.autoRefresh();
        EventBus.getDefault().post(new EventCenter("", Constant.MESSAGE_Z_ODERSLIST_CHANGES));
    }

    /**
     * Same follow-up as cancelOrder: a refresh plus the list-changed event.
     */
    @Override
    public void receiveGoods(ResponseBean responseBean) {
        refreshLayout.autoRefresh();
        EventBus.getDefault().post(new EventCenter("", Constant.MESSAGE_Z_ODERSLIST_CHANGES));
    }

    @Override
    public void onDataSuccess(OrderListBean smsBean) {

    }

    @Override
    public void onDataFail(Throwable e) {
        // A failed first page shows the empty view. A failed later page keeps the existing rows
        // and only stops the load-more spinner; a failed list request goes to onOrderListFail.
        if (page == 1) {
            showEmpty(true);
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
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
     * payment_type comes back with the pay response and selects the payment path; an unmatched
     * type does nothing.
     */
    @Override
    public void onOrderPayInfoSuccess(OrderPayInfoBean smsBean, String payment_type) {

        switch (payment_type) {
            case "wechat":
                //微信
                doWechatPay(smsBean);
                break;
            case "alipay":
                //支付宝
                doAlipay(smsBean);
                break;
            case "bankcard":
                //银行卡
                doBankCardPay(smsBean);
                break;
            case "finance":
                //财务
                doFinance();
                break;
        }
    }

    /**
     * No payment SDK is used here: the user types an SMS code into the dialog, and the code goes
     * with the server's data_str to requestBankPay. The outcome returns through onBankPaySuccess,
     * onBankPayFail or onBankBind. The forgot-password link opens the password settings screen
     * with its action name set.
     */
    private void doBankCardPay(OrderPayInfoBean smsBean) {
        String data_str = smsBean.getData_str();
        //唤起输入短信验证码
        InputPsdDialog.newInstance().setMsg("请输入短信验证码").setShowNav(true).setIsPsd(false).
                setListener(new InputPsdDialog.Listener() {
                    @Override
                    public void listen(boolean nav, String psd) {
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

    /*
    调用财务支付
     */
    private void doFinance() {
        showToast("支付成功");
        page = 1;
        loadPage(1);
        EventBus.getDefault().post(new EventCenter("", Constant.MESSAGE_FINANCE_PAY));
    }

    /*
    调用支付宝支付
     */
    private void doAlipay(OrderPayInfoBean smsBean) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(this);
            Map<String, String> result = alipay.payV2(smsBean.getData_str(), true);
            LogUtil.e("map" + result.toString());
            EventBus.getDefault().post(new EventCenter(result.get("resultStatus"), Constant.MESSAGE_ALIPAY_PAY));
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /*
    调用微信支付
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

        WechatUtil.getInstance().wxPay(map.get("appid"), map.get("partnerid"), map.get("prepayid"), "Sign=WXPay",
                map.get("noncestr"), map.get("timestamp"), map.get("sign"));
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
    public void onShopOrderInfoFail(Throwable e) {

    }

    @Override
    public void onOrderRefresh(IntegralOrderBean integralOrderBean) {

    }

    @Override
    public void onOrderDeleteSuccess(ExeBean smsBean) {

    }

    /**
     * Mirrors doFinance without the toast: reload from page 1 and post MESSAGE_FINANCE_PAY.
     */
    @Override
    public void onBankPaySuccess(ExeBean shopOrder) {
        page = 1;
        loadPage(1);
        EventBus.getDefault().post(new EventCenter("", Constant.MESSAGE_FINANCE_PAY));
    }

    @Override
    public void onBankPayFail(Throwable e) {

    }

    @Override
    public void onBankBind() {
        goActivity(BankListActivity.class);
    }

    @Override
    public void getLogisticsInfo(LogisticsInfoBean logisticsInfoBean) {

    }

    @Override
    public void onUploadSuccess(UploadResult smsBean) {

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

    /**
     * Handles results that arrive outside the request callbacks, on the main thread. The checks
     * are separate ifs rather than else-ifs, so each code is tested against every branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventCenter eventCenter) {
        int code = eventCenter.getResultCode();
        LogUtil.e("onMessage come in");
        // Only "success", "fail" and "cancel" give feedback, and only "success" reloads; any other
        // state is ignored.
        if (code == Constant.MESSAGE_WECHAT_PAY) {//微信支付
            String state = (String) eventCenter.getMsg();
            LogUtil.e("success state " + state);
            switch (state) {
                case "success":
                    LogUtils.e("支付成功======", "微信");
                    showToast("支付成功");
                    page = 1;
                    loadPage(1);
                    break;
                case "fail":
                    showToast("支付失败");
                    break;
                case "cancel":
                    showToast("取消支付");
                    break;
            }
        }
        // "9000" counts as success and reloads, "6001" as cancelled, and anything else, including
        // a missing status, as failure.
        if (code == Constant.MESSAGE_ALIPAY_PAY) {//支付宝支付
            String state = (String) eventCenter.getMsg();
            if ("9000".equals(state)) {
                LogUtils.e("支付成功======", "支付宝");
                showToast("支付成功");
                page = 1;
                loadPage(1);
            } else if ("6001".equals(state)) {
                showToast("取消支付");
            } else {
                showToast("支付失败");
            }
        }
        // Code 278 closes this screen.
        if (code == 278) {
            finish();
        }
        //订单状态改变 重新刷新
        if (code == 280
                || code == Constant.MESSAGE_Z_ODERSLIST_CHANGES
                || code == Constant.MESSAGE_Z_REFUND_SUCCESS
                || code == Constant.MESSAGE_Z_Comment_SUCCESS) {
            // Each of these codes restarts the list at page 1, so however many pages were loaded,
            // only the first is shown afterwards.
            page = 1;
            loadPage(1);
        }
    }


    /**
     * Turns the picked method into a requestNewOrderPay call; only "finance" sends App.psd as the
     * last argument, the others send an empty string. The session id is read from preferences
     * again here instead of using the field. An unknown method sends nothing, and a sent request
     * answers through onOrderPayInfoSuccess.
     */
    private void requestOrderPayInfo(String wechat, String order_id) {
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        //请求支付接口
        switch (wechat) {
            case "wechat":
                //微信
                presenter.requestNewOrderPay(sessionid,
                        order_id, "wechat", "");
                break;
            case "alipay":
                //支付宝
                presenter.requestNewOrderPay(sessionid,
                        order_id, "alipay", "");
                break;
            case "bankcard":
                //银行卡
                presenter.requestNewOrderPay(sessionid,
                        order_id, "bankcard", "");
                break;
            case "finance":
                //财务
                presenter.requestNewOrderPay(sessionid,
                        order_id, "finance", App.psd);
                break;
        }
    }

    /**
     * Dispatches on resultCode only, whatever the requestCode. -3 carries "method" and "order_id"
     * and starts the pay request; -1 is Activity.RESULT_OK, and the list reloads from page 1 only
     * when its "change_state" extra is true.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -3) {
            String method = data.getStringExtra("method");
            String order_id = data.getStringExtra("order_id");
            LogUtil.e("order_id >> " + order_id);
            PayMethod payMethod = new PayMethod(method, order_id);
            //请求支付接口
            requestOrderPayInfo(payMethod.payMethod, order_id);
        }

        if (resultCode == -1) {
            //数据修改 reload数据
            boolean change_state = data.getBooleanExtra("change_state", false);
            if (change_state) {
                page = 1;
                loadPage(1);
            }
        }
    }

    /**
     * A failed first page shows the empty view but does not clear rows already in the adapter, and
     * page stays at 1.
     */
    @Override
    public void onOrderListFail() {
        if (page == 1) {
            showEmpty(true);
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
            page--;
        }
    }
}
