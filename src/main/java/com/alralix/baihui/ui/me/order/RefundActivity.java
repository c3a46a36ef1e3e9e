/*
 * Collects a refund reason for one coupon and submits it through RefundPresenter, which reports
 * back through the RefundMvpView callbacks implemented here. beforeShow injects and attaches the
 * presenter, registers with EventBus and reads the coupon from the "data" extra. stepViews fills
 * the amount and refund method from that coupon, so the extra is expected to be present. Success
 * and failure both post an EventCenter with code 280, and an incoming EventCenter with code 278
 * closes the screen.
 */
package com.alralix.baihui.ui.me.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alralix.baihui.R;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.OrderInfoBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.me.merchant.CommittedSuccessActivity;
import com.alralix.baihui.utils.EventCenter;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 申请退款
public class RefundActivity extends ParentActivity implements RefundMvpView {

    @Inject
    RefundPresenter presenter;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.base_top_bar)
    RelativeLayout baseTopBar;
    @BindView(R.id.et_money)
    AppCompatEditText etMoney;
    @BindView(R.id.iv_clear_money)
    ImageView ivClearMoney;
    @BindView(R.id.tv_remain)
    TextView tvRemain;
    @BindView(R.id.et_refund_content)
    AppCompatEditText etRefundContent;
    @BindView(R.id.tv_refund_method)
    TextView tvRefundMethod;
    @BindView(R.id.btn_apply_commit)
    Button btnApplyCommit;
    @BindView(R.id.tv_action)
    TextView tvAction;


    private OrderInfoBean.OrderBean.Coupon coupon;


    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent activityComponent = getActivityComponent();
        // Injection and attachView happen only when a component is available; otherwise the
        // presenter field keeps its default null.
        if (activityComponent != null) {
            activityComponent.inject(this);
            presenter.attachView(this);
        }

        // Registers for EventBus events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        coupon = (OrderInfoBean.OrderBean.Coupon) getIntent().getSerializableExtra("data");

        if (coupon == null) {
            LogUtil.e("error null data ");
        }


    }

    @Override
    public int getLayout() {
        return R.layout.activity_refund;
    }

    @Override
    public void stepViews() {
        tvTitle.setText("申请退款");

        // The amount shown is the coupon price with 元 appended: for example, a price of 50 shows
        // "50元". The field is disabled, and its text is never sent, because check() submits only
        // the coupon id and the reason.
        etMoney.setText(coupon.getPrice() + "元");
        etMoney.setEnabled(false);

        String payment_type = coupon.getPayment_type();
        tvRefundMethod.setText("退款到 " + payment_type);



    }

    @Override
    public void doProcess() {
        super.doProcess();

    }

    @Override
    public void onOrderRefundSuccess(ExeBean smsBean) {
        // Notifies other EventBus subscribers with code 280 and an empty payload. It then opens
        // CommittedSuccessActivity with display texts, an action key and the ExeBean under "data".
        // Because finish() follows at once, this activity does not receive that screen's result.
        EventBus.getDefault().post(new EventCenter<>("", 280));
        Intent intent = new Intent();
        intent.putExtra("msg", "已提交退款申请！");
        intent.putExtra("title", "退款结果");
        intent.putExtra("action", "back_to_index");
        intent.putExtra("action_name", "返回个人中心");
        intent.putExtra("type", "refund");
        intent.putExtra("data", smsBean);
        goActivityForResult(CommittedSuccessActivity.class, intent, 1);
        finish();

    }

    @Override
    public void onDataFail(Throwable e) {
        showToast(e.getMessage());
        // The same 280 event is posted on failure, so subscribers are notified whether or not the
        // refund went through. This screen stays open for another attempt.
        EventBus.getDefault().post(new EventCenter<>("", 280));

    }

    @OnClick({R.id.iv_back, R.id.btn_apply_commit})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_apply_commit:
                check();
                break;

        }
    }

    private void check() {

        // Only the reason is validated: empty text shows a toast and sends nothing.
        String content = etRefundContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入退款原因");
        } else {
            // The session id is read from the preference helper under the key "sessionid" on each
            // submission.
            String sessionid = manager.getPreferenceHelper().getString("sessionid");
            presenter.requestOrderRefund(sessionid, coupon.getId(), content);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventCenter eventCenter) {
        // Events with any other result code are ignored.
        if (eventCenter.getResultCode() == 278) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
