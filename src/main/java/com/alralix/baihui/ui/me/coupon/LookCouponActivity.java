/*
 * Shows the coupon codes of a single order. beforeShow reads the order id from the launching
 * Intent, and stepViews asks the injected CouponPresenter for that order's codes. The answer
 * returns through onLookDataSuccess or onDataFail, which stop the pull-to-refresh animation and
 * fill LookCouponAdapter. Tapping a code opens the detail screen of its order and closes this
 * screen. The presenter is attached in beforeShow and detached in onDestroy, and the EventBus
 * registration is held over the same span so that an event with result code 278 can close the
 * screen.
 */
package com.alralix.baihui.ui.me.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.CouponBean;
import com.alralix.baihui.bean.LookCouponBean;
import com.alralix.baihui.bean.OrderListBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.me.order.OrderDetailActivity;
import com.alralix.baihui.utils.EventCenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 查看劵码  主窗口
 */

public class LookCouponActivity extends ParentActivity implements CouponMvpView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;


    @Inject
    CouponPresenter presenter;
    /**
     * Order whose codes are listed. It is read once from the "order_id" extra and sent with every
     * request, and it is null when the Intent lacks that extra.
     */
    private String order_id;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);

        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.inject(this);
            // Attaching has to follow inject, because presenter is unset until then; if no
            // component exists, neither call runs.
            presenter.attachView(this);
        }
        order_id = getIntent().getStringExtra("order_id");
        // This registration lets onMessage receive events, and onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_coupon;
    }


    @Override
    public void stepViews() {

        tvTitle.setText("查看劵码");
        // The adapter is created before loadPage runs, because the result callbacks write into it.
        adapter = new LookCouponAdapter();
        rvList.setAdapter(adapter);
        LinearLayoutManager layout = new LinearLayoutManager(getBaseContext());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        // Only pull-to-refresh is enabled, since the coupon request carries no page number.
        refreshLayout.setEnableLoadMore(false);

        rvList.setLayoutManager(layout);
        adapter.addItemClickListener(new ParentAdapter.onItemClickListener<LookCouponBean.DataBean>() {
            @Override
            public void itemClick(View v, LookCouponBean.DataBean data) {
                Intent intent = new Intent();

                // The detail screen reads an OrderListBean.ListBean from the "data" extra, and
                // only its id is filled, using the coupon's order id.
                OrderListBean.ListBean listBean = new OrderListBean.ListBean();
                listBean.setId(data.getOrder_id());

                intent.putExtra("data", listBean);
                goActivity(OrderDetailActivity.class, intent);
                // Closing here means that going back from the detail screen does not return to
                // this list.
                finish();

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page to 1 sends both result callbacks into their first-page branch.
                page = 1;
                loadPage(page);
            }
        });
        // loadPage ignores its argument, and page still holds its starting value of 1, so the
        // first response is handled as a first page.
        loadPage(0);


    }


    /**
     * The result callbacks read this to choose between refresh and load-more handling; this class
     * only ever sets it to 1.
     */
    int page = 1;
    private LookCouponAdapter adapter;

    /**
     * The request sends the session id stored under "sessionid" together with order_id, and the
     * page parameter is not passed on.
     */
    private void loadPage(int page) {
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        presenter.requestOrderCoupon(sessionid, order_id);
        // These two calls block touches on the content while a load or refresh runs, so a tap
        // cannot land on rows that are about to be replaced.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);

    }


    @Override
    public void doProcess() {
        super.doProcess();


    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }

    }

    private void showEmpty(){
        // An empty result is reported as a toast; no empty view is shown.
        showToast(R.string.no_data);
    }

    /**
     * Kept empty, because coupon results for this screen arrive through onLookDataSuccess.
     */
    @Override
    @Deprecated
    public void onDataSuccess(CouponBean smsBean) {

    }

    @Override
    public void onDataFail() {
        if (page == 1) {
            List<LookCouponBean.DataBean> list = new ArrayList<>();
            // A failed first load installs an empty list, so codes from any earlier load
            // disappear.
            adapter.setList(list);
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
    }


    @Override
    public void onLookDataSuccess(LookCouponBean ben) {
        // The animation that matches the current page is stopped before the list is touched.
        if (page == 1) {
            refreshLayout.finishRefresh(true);
        } else {
            refreshLayout.finishLoadMore(true);
        }
        List<LookCouponBean.DataBean> list = ben.getData();
        if (page == 1) {
            LogUtil.e("list size " + list.size());
            // An empty first page shows the toast, and the list is still replaced below, which
            // clears any earlier rows.
            if (list.size() == 0) {
                refreshLayout.setNoMoreData(true);
              showEmpty(  );
            }
            // No-more-data is set for every first page, empty or not.
            refreshLayout.setNoMoreData(true);

            // Clearing before setList makes the response replace the old rows rather than add to
            // them.
            adapter.clearData();
            adapter.setList(list);


        } else {
            adapter.addList(list);
        }


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventCenter message) {
        // Only result code 278 closes the screen, and delivery on the main thread lets finish run
        // directly.
        if (message.getResultCode() == 278) {
            finish();
        }
    }


}
