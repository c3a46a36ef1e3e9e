/*
 * Shows a result screen after a submission, with the title, message, button label and extra panels
 * all taken from intent extras set by the caller. beforeShow injects and attaches the presenter
 * and copies the extras into fields. stepViews and doProcess then read those fields to set texts
 * and visibility by type. The click handler uses action, extension and data to decide where to go
 * next. The cash-back button asks the presenter for an order reward, and the presenter calls
 * getSuccess only when the result code is zero; getSuccess then opens a WebActivity.
 */
package com.alralix.baihui.ui.me.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alralix.baihui.R;
import com.alralix.baihui.bean.OrderInfoBean;
import com.alralix.baihui.bean.OrderListBean;
import com.alralix.baihui.bean.Rewardbean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.main.AgentActivityDialog;
import com.alralix.baihui.ui.me.integral.IntegralRecordActivity;
import com.alralix.baihui.ui.me.order.OrderDetailActivity;
import com.alralix.baihui.ui.me.reservation.ReservationActivity;
import com.alralix.baihui.utils.EventCenter;
import com.alralix.baihui.utils.SharedPreferenceUtils;
import com.alralix.baihui.web.WebActivity;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.io.Serializable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class CommittedSuccessActivity extends ParentActivity implements CommittedSuccessView {

    @Inject
    CommittedSuccessPresenter presenter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.btn_back_center)
    Button btnBackCenter;
    @BindView(R.id.btn_cash_back)
    Button btnCashBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_extension)
    TextView tvExtension;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.order_sn)
    TextView orderSn;
    @BindView(R.id.coupon_time)
    TextView couponTime;
    @BindView(R.id.ll_order)
    PercentLinearLayout llOrder;
    @BindView(R.id.tv_reservation_tip)
    TextView tvReservatonTip;
    /**
     * These fields are filled from intent extras in beforeShow and are null when the caller leaves
     * an extra out. stepViews, doProcess and the click handlers read them later.
     */
    private String title;
    private String msg;
    private String action;
    private String action_name;
    /**
     * These are the action values that doFinish compares against. An action matching none of them
     * makes the centre button do nothing.
     */
    public static final String GO_RESERVATION_DETAIL = "go_reservation_detail";//去预约单详情
    public static final String GO_ORDER_DETAIL = "go_order_detail";//去订单详情
    public static final String BACK_TO_INDEX = "back_to_index";//返回首页
    private String type;
    /**
     * The type of this value depends on the caller. doProcess and the cash-back click cast it to
     * OrderInfoBean, while the GO_ORDER_DETAIL path of doFinish casts it to String. Type, action
     * and data must therefore be supplied together consistently, or the cast throws
     * ClassCastException.
     */
    private Serializable data;
    private String extension;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent activityComponent = getActivityComponent();
        // Injection and attachView run only when a component is available; without one, presenter
        // stays null.
        if (activityComponent != null) {
            activityComponent.inject(this);
            presenter.attachView(this);
        }
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        msg = intent.getStringExtra("msg");
        action = intent.getStringExtra("action");
        action_name = intent.getStringExtra("action_name");
        type = intent.getStringExtra("type");
        data = intent.getSerializableExtra("data");
        extension = intent.getStringExtra("extension");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_apply_commit;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        // Title and message replace the layout's text only when non-empty, so a missing or empty
        // extra keeps the layout default.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(msg)) {
            tvMsg.setText(msg);
        }
        // Shows an AgentActivityDialog under the tag "1" every time stepViews runs.
        AgentActivityDialog.newInstance().show(getSupportFragmentManager(), "1");
    }


    @Override
    public void doProcess() {
        super.doProcess();


        // Branches on the type extra; a null or unrecognised type matches no branch and leaves
        // every view as laid out. For example, type "exchange" reveals tvExtension with the
        // extension text, labels the centre button with action_name and hides the reservation tip.
        if ("order".equals(type)) {
            llOrder.setVisibility(View.VISIBLE);
            btnBackCenter.setText(action_name);
            OrderInfoBean orderInfoBean = (OrderInfoBean) data;
            tvName.setText(orderInfoBean.getItem().getName());
            tvTotalAmount.setText(orderInfoBean.getOrder().getTotal_amount());
            tvTotalPrice.setText(orderInfoBean.getOrder().getTotal_price());
            orderSn.setText(orderInfoBean.getOrder().getOrder_sn());
            couponTime.setText(orderInfoBean.getOrder().getPayment_time());
        } else if ("reservation".equals(type)) {
            // The reservation case uses a fixed label instead of action_name and leaves the
            // reservation tip as the layout has it.
            btnBackCenter.setText("立即前往");
        } else if ("exchange".equals(type)) {
            tvExtension.setVisibility(View.VISIBLE);
            tvExtension.setText(extension);
            btnBackCenter.setText(action_name);
            tvReservatonTip.setVisibility(View.GONE);
        } else if ("comment".equals(type)) {
            btnBackCenter.setText("返回个人中心");
            tvReservatonTip.setVisibility(View.GONE);
        } else if ("merchant".equals(type)) {
            btnBackCenter.setText("返回个人中心");
            tvReservatonTip.setVisibility(View.GONE);
        } else if ("refund".equals(type)) {
            btnBackCenter.setText(action_name);
            tvReservatonTip.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.iv_back, R.id.btn_back_center, R.id.tv_extension, R.id.btn_cash_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_extension:
                doExtension();
                break;
            case R.id.btn_back_center:
                doFinish();
                break;
            case R.id.btn_cash_back:
                // The session id falls back to an empty string when none is stored. The reward
                // request is sent only when the order number read from the OrderInfoBean is
                // non-empty.
                String sessionid = SharedPreferenceUtils.getString(this, "sessionid", "");
                OrderInfoBean orderInfoBean = (OrderInfoBean) data;
                String orderId = orderInfoBean.getOrder().getOrder_sn();
                LogUtil.e("orderId:" + orderId);
                if (!TextUtils.isEmpty(orderId)) {
                    presenter.giveOrderReward(sessionid, orderId);
                }
                break;
            default:
                break;
        }
    }

    private void doExtension() {
        // Only the one exchange-record label set as extension leads anywhere: it opens
        // IntegralRecordActivity with type list_exchange. Any other text makes the tap do nothing.
        if ("兑换记录".equals(extension)) {
            Intent intent = new Intent();
            intent.putExtra("type","list_exchange");
            goActivity(IntegralRecordActivity.class,intent);
        }
    }

    private void doFinish() {
        // The three checks are separate ifs, so only the one equal to action fires. BACK_TO_INDEX
        // posts an EventCenter with code 278, which MerchantSettleActivity answers by finishing,
        // and then closes this screen too.
        if (BACK_TO_INDEX.equals(action)) {
            Intent intentMe = new Intent();
            EventBus.getDefault().post(new EventCenter<>("", 278));
            finish();
        }
        if (GO_ORDER_DETAIL.equals(action)) {
            Intent intent = new Intent();
            // OrderDetailActivity receives a new ListBean that carries only the id taken from
            // data.
            OrderListBean.ListBean bean = new OrderListBean.ListBean();
            String id = (String) data;
            bean.setId(id);
            intent.putExtra("data", bean);
            goActivity(OrderDetailActivity.class, intent);
        }
        if (GO_RESERVATION_DETAIL.equals(action)) {
            goActivity(ReservationActivity.class);
        }
    }

    @Override
    public void getSuccess(Rewardbean smsBean) {
        // Reached only through the presenter's code-0 branch. A non-empty reward url gates the
        // step and is logged, and the page opened in WebActivity is the one stored under the
        // mobile_fee_url preference.
        String url = smsBean.getUrl();
        if(!TextUtils.isEmpty(url)){
            Intent intent = new Intent();
            LogUtil.e(url);
            intent.putExtra("url", manager.getPreferenceHelper().getString("mobile_fee_url"));
            goActivity(WebActivity.class, intent);
        }

    }
}
