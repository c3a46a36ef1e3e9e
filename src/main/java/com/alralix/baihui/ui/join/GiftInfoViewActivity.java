/*
 * Screen that shows the gift tied to the current agent. On start it injects itself, attaches to
 * its presenter and asks for the agent detail with the session id from preferences. The presenter
 * answers through onResult, which fills the name, recipient, region, phone and shipping labels on
 * the UI thread and keeps the full address and shipping code in fields. Taps on the detail rows
 * then open AddressDetailsActivity with those kept values, or show a toast when they are empty.
 */
package com.alralix.baihui.ui.join;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alralix.baihui.R;
import com.alralix.baihui.bean.AgentDetailBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.ui.base.ParentActivity;
import com.zhy.android.percent.support.PercentRelativeLayout;

import javax.inject.Inject;

public class GiftInfoViewActivity extends ParentActivity implements GiftInfoViewMvpView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.base_top_bar)
    RelativeLayout baseTopBar;
    @BindView(R.id.tv_gift_name)
    TextView tvGiftName;
    @BindView(R.id.rl_select_gift)
    PercentRelativeLayout rlSelectGift;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_addressee_name)
    PercentRelativeLayout rlAddresseeName;
    @BindView(R.id.tv_receiver_address)
    TextView tvReceiverAddress;
    @BindView(R.id.rl_receiver_address)
    PercentRelativeLayout rlReceiverAddress;
    @BindView(R.id.tv_contact_number)
    TextView tvContactNumber;
    @BindView(R.id.rl_contact_number)
    PercentRelativeLayout rlContactNumber;
    @BindView(R.id.tv_tracking_number)
    TextView tvTrackingNumber;
    @BindView(R.id.rl_tracking_number)
    PercentRelativeLayout rlTrackingNumber;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.iv_address_detail_arrow)
    ImageView ivAddressDetailArrow;
    @BindView(R.id.rl_detailed_address)
    PercentRelativeLayout rlDetailedAddress;
    @BindView(R.id.iv_tracking_number_arrow)
    ImageView ivTrackingNumberArrow;
    @BindView(R.id.tv_action)
    TextView tvAction;
    /**
     * Set in beforeShow by the activity component; the getAgentDetail call at the end of
     * beforeShow relies on that injection having happened.
     */
    @Inject
    protected GiftInfoViewPresenter presenter;

    /**
     * Full street address from the last result; it stays empty until onResult runs, and while
     * empty the detailed-address row only shows a toast.
     */
    private String addressDetail;
    /**
     * Shipping code from the last result, handed on by the tracking-number row; null before the
     * first result arrives.
     */
    private String shipNum;

    @Override
    public int getLayout() {
        return R.layout.activity_gift_info_view;
    }

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent component = this.getActivityComponent();
        if (null != component) {
            component.inject(this);
            // Attaching before the request below lets the presenter reach this view when the
            // answer comes back.
            presenter.attachView(this);
        }
        // The session id comes from the inherited manager's preference helper, and a fresh request
        // is sent on every beforeShow call.
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        presenter.getAgentDetail(sessionid);
    }

    @Override
    public void stepViews() {
        super.stepViews();
        tvTitle.setText("礼品信息");
    }

    @OnClick({2131297153, 2131297148, R.id.iv_back, 2131297208})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Both detail rows reuse AddressDetailsActivity, told apart by the type extra, while
            // content carries the text to display.
            case R.id.rl_detailed_address:
                if (!TextUtils.isEmpty(addressDetail)) {
                    Intent intent = new Intent();
                    intent.putExtra("type", "address");
                    intent.putExtra("content", addressDetail);
                    goActivity(AddressDetailsActivity.class, intent);
                } else {
                    showToast("详细地址为空");
                }
                break;
            case R.id.rl_tracking_number:
                if (!TextUtils.isEmpty(shipNum)) {
                    Intent intent = new Intent();
                    intent.putExtra("type", "contactNumber");
                    intent.putExtra("content", shipNum);
                    goActivity(AddressDetailsActivity.class, intent);
                } else {
                    showToast("快递单号为空");
                }
                break;
        }
    }

    @Override
    public void onResult(AgentDetailBean s) {
        // The presenter observes on its scheduler provider's io scheduler, so labels are updated
        // here on the UI thread, and the kept fields are written there too.
        runOnUiThread(() -> {
            // A missing gift object aborts the whole update, so earlier labels and fields stay as
            // they were, including the tracking label that comes from the top-level bean.
            if (null == s.getGift()) {
                showToast("数据为空");
                return;
            }
            setText(tvGiftName, s.getGift().getGift());
            setText(tvName, s.getGift().getTrue_name());
            setText(tvReceiverAddress, s.getGift().getArea_info());
            setText(tvContactNumber, s.getGift().getMob_phone());
            // The label shows the shipping value from the top-level bean, while the row's click
            // later passes shipping_code instead.
            setText(tvTrackingNumber, s.getShipping());
            addressDetail = s.getGift().getAddress();
            shipNum = s.getShipping_code();
        });
    }

    /**
     * Maps both null and empty strings to an empty label, so a null never reaches setText.
     */
    private void setText(TextView tv, String str) {
        if (TextUtils.isEmpty(str)) {
            tv.setText("");
        } else {
            tv.setText(str);
        }
    }
}
