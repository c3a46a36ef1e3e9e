/*
 * Lets the user enter an amount, pick one of three withdrawal targets and submit them through
 * DooPresenter.withdraw. beforeShow injects the presenter, attaches this view and registers with
 * EventBus. stepViews wires three check boxes so that only one stays checked while withdraw_type
 * follows the choice. The next button sends the session id, the raw amount text and withdraw_type.
 * The result comes back through getResponseBean, which on code 0 broadcasts MESSAGE_FINANCE_PAY,
 * shows a toast and closes the screen, and onDestroy undoes the EventBus registration.
 */
package com.alralix.baihui.ui.dailiren;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alralix.baihui.Constant;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.CopartnerBean;
import com.alralix.baihui.bean.CreateOrderBean;
import com.alralix.baihui.bean.JoinBean;
import com.alralix.baihui.bean.RecommendListBean;
import com.alralix.baihui.bean.ResponseBean;
import com.alralix.baihui.bean.SaleBean;
import com.alralix.baihui.bean.ShareListBean;
import com.alralix.baihui.bean.financeListBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.utils.EventCenter;
import com.alralix.baihui.utils.LogUtils;
import com.alralix.baihui.utils.UIHelper;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CashMethodActivity2 extends ParentActivity implements DooMvpView {
    @BindView(R.id.cb_cash_alipay)
    CheckBox cbCashAlipay;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @Inject
    DooPresenter presenter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.cb_cash_yue)
    CheckBox cb_cash_yue;
    @BindView(R.id.cb_weixin)
    CheckBox cb_weixin;
    /**
     * Type string sent to the server: "finance", "wechat" or "alipay". It starts as "finance" to
     * match the box that stepViews checks at the end.
     */
    private String withdraw_type ="finance";

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent activityComponent = getActivityComponent();
        // Injection and attachView run only when a component exists; attachView hands this view to
        // the presenter, whose results reach it through getMvpView().
        if (activityComponent != null) {
            activityComponent.inject(this);
            presenter.attachView(this);
        }
        // Paired with unregister in onDestroy, so each registration made here is released when the
        // screen is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_cash_method_second;
    }

    @Override
    public void stepViews() {
        tvTitle.setText("提现");
        // Each listener acts only when its box becomes checked: it clears the other two boxes and
        // records its type. Clearing those boxes fires their listeners with isChecked false, which
        // do nothing, so the calls do not loop. Unchecking a box by hand leaves withdraw_type at
        // its last value.
        cb_cash_yue.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                cbCashAlipay.setChecked(false);
                cb_weixin.setChecked(false);
                withdraw_type = "finance";
            }
        });
        cb_weixin.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                cb_cash_yue.setChecked(false);
                cbCashAlipay.setChecked(false);
                withdraw_type = "wechat";

            }
        });
        cbCashAlipay.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                cb_cash_yue.setChecked(false);
                cb_weixin.setChecked(false);
                withdraw_type = "alipay";
            }
        });
        // Checking this box runs its listener, so the other two boxes start cleared and
        // withdraw_type is "finance".
        cb_cash_yue.setChecked(true);
    }

    @OnClick({R.id.iv_back, R.id.btn_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.btn_next:


                // Only empty text is rejected; any other text, such as "12.5", is passed on
                // unparsed as the amount.
                if (et_money.getText().toString().length() == 0) {
                    UIHelper.ToastMessage(context, "请输入金额");
                    return;
                }

                // The session id is read from preferences on each click and sent with the request.
                String sessionid = manager.getPreferenceHelper().getString("sessionid");
                LogUtils.e("amount===", et_money.getText().toString() + "");
                LogUtils.e("withdraw_type===", withdraw_type + "");
                presenter.withdraw(sessionid,et_money.getText().toString(),withdraw_type);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageComein(EventCenter eventCenter) {
        switch (eventCenter.getResultCode()) {
            case Constant.MESSAGE_REFRESH_USR:

                break;
        }
    }


    /**
     * This screen calls only presenter.withdraw, whose result arrives in getResponseBean; the
     * other view callbacks have empty bodies.
     */
    @Override
    public void getCopartnerIntroduce(CopartnerBean CopartnerIntroduce) {

    }

    @Override
    public void getCreateOrderBean(CreateOrderBean createOrderBean) {

    }

    @Override
    public void getfinanceListBean(financeListBean bean) {

    }

    @Override
    public void getSaleBean(SaleBean saleBean) {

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
    public void getResponseBean(ResponseBean bean) {
        // Only code 0 is handled; for any other code this method does nothing. The broadcast is
        // posted before finish so that subscribers hear of the change while this screen closes.
        if (bean.getCode() == 0) {
            EventBus.getDefault().post(new EventCenter<>("", Constant.MESSAGE_FINANCE_PAY));
            UIHelper.ToastMessage(context, "提现成功");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * withdraw's error path does not call this, so failures of this screen's request never arrive
     * here.
     */
    @Override
    public void onListFail() {

    }
}
