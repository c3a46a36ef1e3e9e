/*
 * Shows a paged list of orders filtered by tab and lets the user act on each one: cancel, pay,
 * view logistics, confirm receipt or comment. stepViews applies the starting tab from the intent's
 * index, sets up the adapter and refresh listener, and loadPage asks ZOrderPresenter for a page
 * using the shared page and status fields. Results return through getOrderList or onOrderListFail,
 * which read page to decide whether to replace rows, append them or step back. Payment runs from
 * PayMethodSelectActivity through onActivityResult to OrderPresenter, whose pay info
 * onOrderPayInfoSuccess sends to a WeChat, Alipay, finance or bank card flow. Payment results and
 * changes made on other screens arrive as EventBus messages in onMessage, which reloads the first
 * page.
 */
package com.alralix.baihui.ui.goods;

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
import com.alralix.baihui.bean.OrderPayInfoBean;
import com.alralix.baihui.bean.PayMethod;
import com.alralix.baihui.bean.ResponseBean;
import com.alralix.baihui.bean.SelectOptionBean;
import com.alralix.baihui.bean.ShopOrder;
import com.alralix.baihui.bean.UploadResult;
import com.alralix.baihui.bean.ZOrderListBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.dialog.ConfirmDialog;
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
 * Implements both view interfaces, so both presenters below report to this one activity; callbacks
 * it has no use for are left empty.
 */
public class ZOrderListActivity2 extends ParentActivity implements ZOrderMvpView, OrderMvpView {

    /**
     * Handles list, cancel and receive-goods requests; it is attached to this activity in
     * beforeShow.
     */
    @Inject
    ZOrderPresenter orderPresenter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.line_view)
    View line_view;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout0)
    RelativeLayout layout0;
    @BindView(R.id.layout1)
    RelativeLayout layout1;
    @BindView(R.id.layout2)
    RelativeLayout layout2;
    @BindView(R.id.layout3)
    RelativeLayout layout3;
    @BindView(R.id.layout4)
    RelativeLayout layout4;

    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.view0)
    View view0;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;

    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.rv_list)
    RecyclerView rvList;


    private ZOrderAdapter adapter;
    /**
     * Starting tab from the intent extra "index"; setType maps 0 to 4 onto the five tabs, and any
     * other value leaves the default status.
     */
    private int index;

    /**
     * Session id read from preferences in beforeShow and sent with every list, cancel and receive
     * request.
     */
    String sessionid;

    /**
     * Page last requested: 1 for a refresh or a fresh tab, larger values for a load-more.
     */
    private int page = 1;
    /**
     * Status filter sent with every list request: "0" for the first tab, "100" to "400" for the
     * others.
     */
    private String status = "0";
    /**
     * Handles pay info and bank card payment, answering through onOrderPayInfoSuccess,
     * onBankPaySuccess and onBankBind.
     */
    @Inject
    OrderPresenter presenter;

    @Override
    public int getLayout() {
        return R.layout.activity_zorder_list2;
    }

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        // The isRegistered guard prevents a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        ActivityComponent mActivityComponent = getActivityComponent();
        // The injected presenters are only set inside this branch, so attachView runs only after
        // inject has filled them.
        if (mActivityComponent != null) {
            mActivityComponent.inject(this);
            presenter.attachView(this);
            orderPresenter.attachView(this);
        }

        // Defaults to 0, the first tab, when the extra is absent.
        index = getIntent().getIntExtra("index",0);
        sessionid = manager.getPreferenceHelper().getString("sessionid");
    }

    @Override
    public void stepViews() {
        super.stepViews();
        line_view.setVisibility(View.GONE);
        tvTitle.setText("订单");
        // Runs before the first loadPage below, so the first request already carries the status of
        // the tab chosen by index.
        setType(index);
        adapter = new ZOrderAdapter(context);
        rvList.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvList.setLayoutManager(manager);
        // One listener serves the row and its two buttons; the action depends on the clicked view
        // id together with the order status.
        adapter.addItemClickListener(new ParentAdapter.onItemClickListener<ZOrderListBean.ZOderBean>() {
            @Override
            public void itemClick(View v, ZOrderListBean.ZOderBean data) {

                int id = v.getId();
                String status = data.getStatus();
                Intent intent = new Intent();

                // A row click opens the detail screen with the whole order as JSON; this check
                // does not return, so the status checks below still run but match no button id.
                if (id == R.id.parent) {
                    UIHelper.toActivityCommon2(context, ZOrderDetailActivity.class, JsonHelp.toJson(data));
                }

                // Status "100" offers cancel and pay; cancel asks for confirmation first, and its
                // result comes back through cancelOrder.
                if (status.equals("100")) {
                    if (id == R.id.buttonfirst) {
                        new ConfirmDialog(context,new ConfirmDialog.MyTownDeleteDialogListener() {
                            @Override
                            public void onClick(ConfirmDialog dialog, View view) {
                                dialog.dismiss();
                                orderPresenter.cancelOrder(sessionid, data.getProduct_order_id());
                            }
                        }, "是否取消订单?", "否", "是").show();
                    } else if (id == R.id.buttonsecond) {
                       //立即支付
                        intent.putExtra("order_id", data.getProduct_order_id());
                        // Request code 1; the answer is handled in onActivityResult, which only
                        // looks at the result code.
                        goActivityForResult(PayMethodSelectActivity.class, intent, 1);

                    }
                } else if (status.equals("200")) {

                } else if (status.equals("300")) {

                    // Status "300": the first button shows logistics for the order id, the second
                    // confirms receipt, reported back through receiveGoods.
                    if (id == R.id.buttonfirst) {
                        //查看物流
                        UIHelper.toActivityCommon2(context, LogisticsInfoActivity.class, data.getProduct_order_id());

                    } else if (id == R.id.buttonsecond) {
                        //确认收货
                        new ConfirmDialog(context,new ConfirmDialog.MyTownDeleteDialogListener() {
                            @Override
                            public void onClick(ConfirmDialog dialog, View view) {
                                dialog.dismiss();
                                orderPresenter.receiveGoods(sessionid, data.getProduct_order_id());
                            }
                        }, "是否确认收货?", "否", "是").show();

                    }
                } else if (status.equals("400")) {
                    // Status "400": logistics, or the comment screen, which receives the order as
                    // JSON.
                    if (id == R.id.buttonfirst) {
                        //查看物流
                        UIHelper.toActivityCommon2(context, LogisticsInfoActivity.class, data.getProduct_order_id());
                    } else if (id == R.id.buttonsecond) {
                        //去评论
                        UIHelper.toActivityCommon2(context, OrderCommentActivity.class, JsonHelp.toJson(data));

                }
                } else if (status.equals("500")) {
                    // Status "500" offers only logistics; none of the five tabs sends "500" as its
                    // filter.
                    if (id == R.id.buttonfirst) {
                        //查看物流
                        UIHelper.toActivityCommon2(context, LogisticsInfoActivity.class, data.getProduct_order_id());
                    }
                }


            }
        });

        // Refresh and load-more both go through loadPage with the shared page field, so the
        // response callbacks see the page that was asked for.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Page is incremented before the request and rolled back in onOrderListFail.
                // getOrderList and onOrderListFail both read this value to tell a load-more apart
                // from a refresh.
                page += 1;
                loadPage(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull to refresh always restarts at page 1, so getOrderList replaces the rows.
                page = 1;
                loadPage(page);
            }
        });


        // First load at page 1, using the status set by setType.
        loadPage(page);

    }


    /**
     * The parameter shadows the page field, and callers pass the field itself. The request sends
     * page as a string, the status filter and a fixed "common" argument.
     */
    private void loadPage(int page) {
        LogUtils.e("status======",""+status);
        orderPresenter.getOrderList(sessionid, "" + page,status,"common");
        // Blocks touches on the list while a refresh or load-more runs, so rows can't be tapped
        // while they are being replaced.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
    }

    /**
     * Toggles only the empty placeholder; the RecyclerView's own visibility is never changed here.
     */
    private void showEmpty(boolean show) {
        if (show)
            rlEmpty.setVisibility(View.VISIBLE);
        else
            rlEmpty.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches both presenters and unregisters from EventBus, matching the calls made in
        // beforeShow.
        presenter.detachView();
        orderPresenter.detachView();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void doProcess() {
        super.doProcess();

    }

    /**
     * Each tab highlights itself, sets its status filter and restarts at page 1 through loadInit:
     * tab 0 sends "0", tabs 1 to 4 send "100" through "400".
     */
    @OnClick({R.id.iv_back,R.id.layout0,R.id.layout1,R.id.layout2,R.id.layout3,R.id.layout4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout0:
                highLight(R.id.layout0);
                status = "0";
                loadInit(status);
                break;
            case R.id.layout1:
                highLight(R.id.layout1);
                status = "100";
                loadInit(status);
                break;
            case R.id.layout2:
                highLight(R.id.layout2);
                status = "200";
                loadInit(status);
                break;
            case R.id.layout3:
                highLight(R.id.layout3);
                status = "300";
                loadInit(status);
                break;
            case R.id.layout4:
                highLight(R.id.layout4);
                status = "400";
                loadInit(status);
                break;
        }
    }

    /**
     * Maps the starting index to a status and a highlight without loading anything; values outside
     * 0 to 4 change nothing and leave the field defaults.
     */
    public void setType(int types) {
        LogUtil.e("type is " + types);
        if (types == 0) {
            status = "0";
            highLight(R.id.layout0);
        }
        if (types == 1) {
            status = "100";
            highLight(R.id.layout1);
        }
        if (types == 2) {
            status = "200";
            highLight(R.id.layout2);
        }
        if (types == 3) {
            status="300";
            highLight(R.id.layout3);
        }
        if (types == 4) {
            status = "400";
            highLight(R.id.layout4);
        }
    }

    /**
     * The chosen tab gets text colour 0xFFE60012 and shows its underline view; the other four get
     * 0xFF333333 and hide theirs. An id outside the five tabs changes nothing.
     */
    private void highLight(int resId) {
        switch (resId) {
            case R.id.layout0:
                tv0.setTextColor(0xFFE60012);
                view0.setVisibility(View.VISIBLE);

                tv1.setTextColor(0xFF333333);
                view1.setVisibility(View.GONE);

                tv2.setTextColor(0xFF333333);
                view2.setVisibility(View.GONE);

                tv3.setTextColor(0xFF333333);
                view3.setVisibility(View.GONE);

                tv4.setTextColor(0xFF333333);
                view4.setVisibility(View.GONE);
                break;
            case R.id.layout1:
                tv0.setTextColor(0xFF333333);
                view0.setVisibility(View.GONE);

                tv1.setTextColor(0xFFE60012);
                view1.setVisibility(View.VISIBLE);

                tv2.setTextColor(0xFF333333);
                view2.setVisibility(View.GONE);

                tv3.setTextColor(0xFF333333);
                view3.setVisibility(View.GONE);

                tv4.setTextColor(0xFF333333);
                view4.setVisibility(View.GONE);
                break;
            case R.id.layout2:
                tv0.setTextColor(0xFF333333);
                view0.setVisibility(View.GONE);

                tv1.setTextColor(0xFF333333);
                view1.setVisibility(View.GONE);

                tv2.setTextColor(0xFFE60012);
                view2.setVisibility(View.VISIBLE);

                tv3.setTextColor(0xFF333333);
                view3.setVisibility(View.GONE);

                tv4.setTextColor(0xFF333333);
                view4.setVisibility(View.GONE);
                break;
            case R.id.layout3:
                tv0.setTextColor(0xFF333333);
                view0.setVisibility(View.GONE);

                tv1.setTextColor(0xFF333333);
                view1.setVisibility(View.GONE);

                tv2.setTextColor(0xFF333333);
                view2.setVisibility(View.GONE);

                tv3.setTextColor(0xFFE60012);
                view3.setVisibility(View.VISIBLE);

                tv4.setTextColor(0xFF333333);
                view4.setVisibility(View.GONE);
                break;
            case R.id.layout4:
                tv0.setTextColor(0xFF333333);
                view0.setVisibility(View.GONE);

                tv1.setTextColor(0xFF333333);
                view1.setVisibility(View.GONE);

                tv2.setTextColor(0xFF333333);
                view2.setVisibility(View.GONE);

                tv3.setTextColor(0xFF333333);
                view3.setVisibility(View.GONE);

                tv4.setTextColor(0xFFE60012);
                view4.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Sets the status first so loadPage sends the new filter, and resets page so the result
     * replaces the old tab's rows. Example: on page 3 of "100", tapping the "300" tab requests
     * page 1 with "300".
     */
    private void loadInit(String status) {
        this.status = status;
        page = 1;
        loadPage(page);

    }

    @Override
    public void Submitorder(com.alralix.baihui.bean.SubmitorderResponseBean responseBean) {

    }

    @Override
    public void getOrderPageData(com.alralix.baihui.bean.OrderPageBean orderPageBean) {

    }

    @Override
    public void createOrderFail(Throwable e) {

    }

    @Override
    public void getOrderList(ArrayList<com.alralix.baihui.bean.ZOrderListBean.ZOderBean> list) {
        // Ends whichever indicator is running: the refresh header for page 1, the load-more footer
        // otherwise.
        if (page == 1) {
            refreshLayout.finishRefresh(true);
        } else {
            refreshLayout.finishLoadMore(true);
        }

        if (page == 1) {
            // An empty first page clears the rows and shows the placeholder; setList still
            // receives the list, which may be null here.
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
            // Later pages are appended, so a load-more never removes rows already shown.
            adapter.addList(list);
        }
    }

    @Override
    public void cancelOrder(ResponseBean responseBean) {
        // autoRefresh fires onRefresh, which resets page to 1 and reloads; the posted event tells
        // other subscribers that the order list changed.
        refreshLayout.autoRefresh();
        EventBus.getDefault().post(new EventCenter<String>("", Constant.MESSAGE_Z_ODERSLIST_CHANGES));
    }

    @Override
    public void receiveGoods(com.alralix.baihui.bean.ResponseBean responseBean) {
        refreshLayout.autoRefresh();
        EventBus.getDefault().post(new EventCenter<String>("", Constant.MESSAGE_Z_ODERSLIST_CHANGES));
    }

    @Override
    public void onDataSuccess(OrderListBean smsBean) {

    }

    @Override
    public void onDataFail(Throwable e) {
        // On a failed first page the empty view is shown, but the adapter keeps its old rows. A
        // failed list request goes to onOrderListFail, which also steps a load-more page back.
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


    @Override
    public void onOrderPayInfoSuccess(OrderPayInfoBean smsBean, String payment_type) {
        // Converts the payment type string to an index, then dispatches on it; any string other
        // than the four known ones leaves -1, and nothing runs.
        int type = -1;
        switch (payment_type) {
            case "wechat":
                type = 0;
                break;
            case "alipay":
                type = 1;
                break;
            case "finance":
                type = 2;
                break;
            case "bankcard":
                type = 3;
                break;
        }

        switch (type) {
            case 0:
                doWechatPay(smsBean);
                break;
            case 1:
                doAlipay(smsBean);
                break;
            case 2:
                doFinance();
                break;
            case 3:
                doBankCardPay(smsBean);
                break;
        }
    }

    /**
     * Bank card payment asks for an SMS verification code in InputPsdDialog; the code and the
     * server's data_str go to requestBankPay, whose outcome returns through onBankPaySuccess or
     * onBankBind.
     */
    private void doBankCardPay(OrderPayInfoBean smsBean) {
        String data_str = smsBean.getData_str();

        InputPsdDialog.newInstance()
                .setMsg("请输入短信验证码")
                .setShowNav(true)
                .setIsPsd(false)
                .setListener(new InputPsdDialog.Listener() {
                    @Override
                    public void listen(boolean hasForgetPsd, String psdInput) {
                        //验证码回调
                        presenter.requestBankPay(data_str,psdInput);
                    }

                    // Opens the password settings screen, with action_name set to the
                    // forgot-transaction-password title.
                    @Override
                    public void forgetPsd() {
                        //忘记密码
                        Intent intent = new Intent();
                        intent.putExtra("action_name", "忘记交易密码");
                        goActivity(PsdSettingActivity.class, intent);
                    }
                }).show(getSupportFragmentManager());
    }

    /**
     * Finance payment has no client-side step: reaching here reports success at once, reloads page
     * 1 and posts MESSAGE_FINANCE_PAY to other subscribers.
     */
    private void doFinance() {
        showToast("支付成功");
        page = 1;
        loadPage(page);
        EventBus.getDefault().post(new EventCenter<String>("", Constant.MESSAGE_FINANCE_PAY));
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread; its
     * resultStatus is posted through EventBus and handled on the main thread in onMessage.
     */
    private void doAlipay(OrderPayInfoBean smsBean) {

        new Thread(() -> {
            PayTask alipay = new PayTask(ZOrderListActivity2.this);
            Map<String, String> result = alipay.payV2(smsBean.getData_str(), true);
            LogUtil.e("map" + result.toString());
            EventBus.getDefault().post(new EventCenter<>(result.get("resultStatus"), Constant.MESSAGE_ALIPAY_PAY));
        }).start();
    }

    /**
     * data_str holds key=value pairs joined by '&'; they are split into a map and the fields
     * WeChat needs are passed on, with the package value fixed to "Sign=WXPay".
     */
    private void doWechatPay(OrderPayInfoBean smsBean) {
        String data_str = smsBean.getData_str();
        LogUtil.e("data_str" + data_str);
        String[] split1 = data_str.split("&");
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < split1.length; i++) {
            // The value is the second piece after splitting at '=', so anything after a second '='
            // is dropped; a repeated key keeps its last value.
            String[] split2 = split1[i].split("=");
            map.put(split2[0], split2[1]);
        }
        WechatUtil.getInstance().wxPay(map.get("appid"), map.get("partnerid"), map.get("prepayid"), "Sign=WXPay", map.get("noncestr"), map.get("timestamp"), map.get("sign"));//微信支付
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


    @Override
    public void onBankPaySuccess(ExeBean shopOrder) {
        // Bank payment succeeded: page 1 is reloaded so the list shows the server's current state,
        // and MESSAGE_FINANCE_PAY is posted as in doFinance.
        page = 1;
        loadPage(page);
        EventBus.getDefault().post(new EventCenter<String>("", Constant.MESSAGE_FINANCE_PAY));
    }

    @Override
    public void onBankPayFail(Throwable e) {

    }

    @Override
    public void onBankBind() {
        //银行卡未绑定，调起页面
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
    public void OrderComment(com.alralix.baihui.bean.ResponseBean responseBean) {

    }

    /**
     * Runs on the main thread, so branches can show toasts and reload directly. The checks are
     * independent ifs, and each message code is tested against all of them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(com.alralix.baihui.utils.EventCenter msg) {
        int pushtype = msg.getResultCode();
        LogUtil.e("onMessage come in");
        // WeChat result as a string: "success" shows a toast and reloads page 1, "fail" and
        // "cancel" only show a toast, and any other string does nothing.
        if (pushtype== Constant.MESSAGE_WECHAT_PAY) {
            String msgstr = (String) msg.getMsg();
            LogUtil.e("success state " + msgstr);
            switch (msgstr) {
                case "success":
                    LogUtils.e("支付成功======", "微信");
                    showToast("支付成功");
                    page = 1;
                    loadPage(page);
                    break;
                case "fail":
                    showToast("支付失败");
                    break;
                case "cancel":
                    showToast("取消支付");
                    break;
            }
        }

        // Alipay result posted by doAlipay: "9000" shows success and reloads, "6001" shows
        // cancelled, and every other status, null included, shows failure.
        if (pushtype == Constant.MESSAGE_ALIPAY_PAY) {
            String resultStatus = (String) msg.getMsg();
            if ("9000".equals(resultStatus)) {
                LogUtils.e("支付成功======", "支付宝");
                showToast("支付成功");
                page = 1;
                loadPage(page);
            } else if ("6001".equals(resultStatus)) {
                showToast("取消支付");

            } else {
                showToast("支付失败");
            }
        }
        // Message code 278 closes this screen.
        if(pushtype==278){
            finish();
        }
        // Code 280 and the three list-change constants restart the list at page 1 with the current
        // tab.
        if (pushtype == 280 || pushtype==Constant.MESSAGE_Z_ODERSLIST_CHANGES || pushtype==Constant.MESSAGE_Z_REFUND_SUCCESS || pushtype==Constant.MESSAGE_Z_Comment_SUCCESS) {
            page = 1;
            loadPage(page);
        }
    }

    /**
     * Reads sessionid from preferences again instead of using the field. Like
     * onOrderPayInfoSuccess, it maps the method to an index: only "finance" sends App.psd as the
     * last argument, the others send an empty string, and an unknown method sends nothing.
     */
    private void requestOrderPayInfo(String method, String order_id) {
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        int type = -1;
        switch (method) {
            case "wechat":
                type = 0;
                break;
            case "alipay":
                type = 1;
                break;
            case "finance":
                type = 2;
                break;
            case "bankcard":
                type = 3;
                break;
        }
        switch (type) {
            case 0:
                presenter.requestNewOrderPay(sessionid, order_id, "wechat", "");
                break;
            case 1:
                presenter.requestNewOrderPay(sessionid, order_id, "alipay", "");
                break;
            case 2:
                presenter.requestNewOrderPay(sessionid, order_id, "finance", App.psd);
                break;
            case 3:
                presenter.requestNewOrderPay(sessionid, order_id, "bankcard", "");
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks look only at the result code. Code -3 carries the chosen method and order id
        // and starts the pay-info request; -1, Activity.RESULT_OK, reloads page 1 only when
        // change_state is true.
        if (resultCode == -3) {
            String method = data.getStringExtra("method");
            String order_id = data.getStringExtra("order_id");
            LogUtil.e("order_id >> " + order_id);
            PayMethod payMethod = new PayMethod(method, order_id);
            requestOrderPayInfo(payMethod.payMethod, order_id);
        }
        if (resultCode == -1) {
            boolean change_state = data.getBooleanExtra("change_state", false);
            if (change_state) {
                page = 1;
                loadPage(page);
            }
        }
    }

    @Override
    public void onOrderListFail() {
        // Example: a load-more for page 3 fails, page goes back to 2, and the next load-more asks
        // for page 3 again. A failed refresh keeps page at 1 and shows the placeholder.
        if (page == 1) {
            showEmpty(true);
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
            page--;
        }
    }
}
