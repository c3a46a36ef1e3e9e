/*
 * Distribution center screen: it shows the total commission and links to the subordinate list, the
 * commission list and the invite screen. doProcess fills the total from the cached "brokerage"
 * preference. onInfoSucess can replace that total with the list field of a CommissionInfo if the
 * presenter delivers one. The presenter is injected and attached in beforeShow, and onDataFail
 * only logs.
 */
package com.alralix.baihui.ui.me.distribution;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alralix.baihui.R;
import com.alralix.baihui.bean.CommissionBean;
import com.alralix.baihui.bean.CommissionInfo;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.me.invite.InviteActivity;
import com.zhy.android.percent.support.PercentRelativeLayout;

import javax.inject.Inject;

public class DistributionActivity extends ParentActivity implements CommissionMvpView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_subordinate)
    PercentRelativeLayout rlSubordinate;
    @BindView(R.id.iv_go_subordinate)
    ImageView ivGoSubordinate;
    @BindView(R.id.rl_distribution_order)
    PercentRelativeLayout rlDistributionOrder;
    @BindView(R.id.iv_go_distribution_order)
    ImageView ivGoDistributionOrder;
    @BindView(R.id.tv_all_commission)
    TextView tvAllCommission;
    @BindView(R.id.btn_invite)
    Button btnInvite;


    @Inject
    CommissionPresenter presenter;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);


        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.inject(this);
            // Attaching is skipped when no component is available, together with the injection.
            presenter.attachView(this);
        }

    }


    @Override
    public int getLayout() {
        return R.layout.activity_distribution_center;
    }

    @Override
    public void stepViews() {
        tvTitle.setText(getText(R.string.ditributioncenter));
    }

    @Override
    public void doProcess() {
        super.doProcess();
        // The shown total is the cached preference value; if getString returns null, the
        // concatenation displays the text "null".
        String brokerage = manager.getPreferenceHelper().getString("brokerage");
        tvAllCommission.setText(""+brokerage);
    }

    @OnClick({R.id.iv_back, R.id.rl_subordinate, R.id.iv_go_subordinate, R.id.rl_distribution_order, R.id.iv_go_distribution_order, R.id.btn_invite})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Each row and its arrow icon open the same screen, so either tap target works.
            case R.id.rl_subordinate:
            case R.id.iv_go_subordinate:
                goActivity(DistributionSubordinateActivity.class);
                break;
            case R.id.rl_distribution_order:
            case R.id.iv_go_distribution_order:
                goActivity(CommissionListActivity.class);

                break;
            case R.id.btn_invite:
                goActivity(InviteActivity.class);

                break;

        }

    }

    /**
     * Kept empty, because this screen displays no commission list.
     */
    @Override
    @Deprecated
    public void onDataSuccess(CommissionBean smsBean) {

    }

    @Override
    public void onInfoSucess(CommissionInfo info) {
        // Posting through handler runs the text update on the handler's thread; the value of
        // info.getList() is set as the text without change.
        handler.post(() ->
                tvAllCommission.setText(info.getList()));
    }

    @Override
    public void onDataFail(Throwable e) {
        // A failure only writes the message to the log, so the cached total stays on screen.
        LogUtil.e(e.getMessage());
    }
}
