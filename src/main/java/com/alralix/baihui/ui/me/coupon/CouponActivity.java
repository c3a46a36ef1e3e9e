/*
 * Coupon list screen that follows ParentActivity's steps in order. beforeShow injects the
 * presenter and reads the extras, stepViews builds the adapter and sets up the mode, and doProcess
 * fills the list, so each step needs the one before it to have run. In list mode the data comes
 * from CouponPresenter through the CouponMvpView callbacks, which also end pull-to-refresh. In
 * picker mode the data comes only from the extras, and refresh is off.
 */
package com.alralix.baihui.ui.me.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.CouponBean;
import com.alralix.baihui.bean.LookCouponBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.main.ParentAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * 优惠券. With action "select" it is the coupon picker of the order screen: it lists the coupons
 * passed in "coupon" and always answers with result code -2, carrying the chosen coupon in
 * "selected" (none after 不使用, the one passed in after back). Without it, it lists the user's own
 * coupons.
 */
public class CouponActivity extends ParentActivity implements CouponMvpView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @Inject
    public CouponPresenter presenter;
    private CouponAdapter adapter;
    /**
     * Read once in beforeShow; isSelect compares it against "select" on every check.
     */
    private String action;
    private CouponBean coupon;
    /**
     * The coupon chosen before the picker opened; it is returned unchanged when the user backs
     * out.
     */
    private CouponBean.ListBean selected;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.inject(this);
            // Attaching here lets the presenter's results reach onDataSuccess and onDataFail.
            presenter.attachView(this);
        }
        Intent intent = getIntent();
        action = intent.getStringExtra("action");
        // Either extra may be missing. A null coupon leaves the picker empty, and a null selected
        // means no coupon was chosen before.
        coupon = (CouponBean) intent.getSerializableExtra("coupon");
        selected = (CouponBean.ListBean) intent.getSerializableExtra("selected");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_coupon;
    }

    @Override
    public void stepViews() {
        adapter = new CouponAdapter();
        rvList.setAdapter(adapter);
        LinearLayoutManager layout = new LinearLayoutManager(getBaseContext());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layout);
        // Coupons arrive as one list, so loading more is off in both modes.
        refreshLayout.setEnableLoadMore(false);
        if (isSelect()) {
            tvTitle.setText("选择优惠券");
            tvRight.setText("不使用");
            tvRight.setVisibility(View.VISIBLE);
            refreshLayout.setEnableRefresh(false);
            // The row matching this coupon_id is marked as chosen; null marks none.
            adapter.setSelectedId(selected == null ? null : selected.getCoupon_id());
            // The cast gives the lambda ParentAdapter's two-argument listener type; a tap answers
            // the order screen at once with the tapped coupon.
            adapter.addItemClickListener((ParentAdapter.onItemClickListener<CouponBean.ListBean>) (view, data) -> back(data));
        } else {
            tvTitle.setText("我的优惠券");
            tvRight.setVisibility(View.GONE);
            // Pulling down reloads the whole list through the presenter.
            refreshLayout.setOnRefreshListener(refreshLayout -> loadPage());
        }
    }

    @Override
    public void doProcess() {
        super.doProcess();
        if (isSelect()) {
            // The order screen already fetched the coupons that fit this order.
            if (coupon != null) {
                adapter.setList(coupon.getList());
            }
        } else {
            // The first load goes through the same path as a pull, so its result also arrives in
            // onDataSuccess or onDataFail.
            loadPage();
        }
    }

    private boolean isSelect() {
        return "select".equals(action);
    }

    private void loadPage() {
        // The stored session id identifies the user to the presenter's request; the answer comes
        // back later through the view callbacks.
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        presenter.requestCoupon(sessionid);
    }

    /**
     * Answers the order screen; a null coupon means no discount.
     */
    private void back(CouponBean.ListBean chosen) {
        Intent intent = new Intent();
        // A back press with no earlier choice also sends no extra, so the order screen sees it the
        // same as 不使用.
        if (chosen != null) {
            intent.putExtra("selected", chosen);
        }
        setResult(-2, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Leaving the picker keeps the coupon chosen before; result code 0 would make the order
        // screen treat it as an abandoned payment.
        if (isSelect()) {
            back(selected);
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        // iv_back goes through onBackPressed so picker mode still returns its result; tv_right is
        // visible only in picker mode and clears the choice.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_right:
                back(null);
                break;
        }
    }

    @Override
    public void onDataSuccess(CouponBean couponBean) {
        // Ends the refresh indicator whether the load came from a pull or from doProcess.
        refreshLayout.finishRefresh(true);
        List<CouponBean.ListBean> list = couponBean.getList();
        // The toast only informs the user; the list is passed to setList either way.
        if (list == null || list.size() == 0) {
            showToast(R.string.no_data);
        }
        adapter.setList(list);
    }

    @Override
    public void onLookDataSuccess(LookCouponBean lookCouponBean) {

    }

    @Override
    public void onDataFail() {
        // A failed load only marks the refresh as failed; rows from an earlier load stay on
        // screen.
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the link to the presenter that was made in beforeShow.
        presenter.detachView();
    }
}
