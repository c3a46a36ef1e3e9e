/*
 * Lists the user's commission records page by page. Pull-to-refresh reloads page 1, load-more
 * requests the next page, and CommissionPresenter reports back through onDataSuccess or
 * onDataFail. The page field links the two sides: the callbacks read it to decide whether a
 * response replaces the list or is added to its end. Tapping a record opens the detail of its
 * order. The screen registers on the EventBus in beforeShow and unregisters in onDestroy, and an
 * EventCenter with result code 278 closes it.
 */
package com.alralix.baihui.ui.me.distribution;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.CommissionBean;
import com.alralix.baihui.bean.CommissionInfo;
import com.alralix.baihui.bean.OrderListBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.me.order.OrderDetailActivity;
import com.alralix.baihui.utils.EventCenter;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommissionListActivity extends ParentActivity implements CommissionMvpView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;


    @Inject
    CommissionPresenter presenter;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);


        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.inject(this);
            // Attaching must follow inject, because presenter is unset until inject runs.
            presenter.attachView(this);
        }
        // Needed for onMessage to receive events.
        EventBus.getDefault().register(this);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These two calls undo the attach and register steps done in beforeShow.
        presenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayout() {
        // This layout must provide the iv_back, tv_title, rl_empty, refreshLayout and rv_list ids
        // bound above.
        return R.layout.activity_reservation;
    }

    private CommissionAdapter adapter;

    @Override
    public void stepViews() {
        tvTitle.setText(getText(R.string.my_commission));
        adapter = new CommissionAdapter();
        rvList.setAdapter(adapter);
        LinearLayoutManager layout = new LinearLayoutManager(getBaseContext());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layout);


        // Load-more increments page before requesting, and a failed load-more steps it back, so
        // page names the page being loaded or last loaded. For example, from page 1 the next
        // load-more requests page 2.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadPage(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadPage(page);
            }
        });

        adapter.addItemClickListener(new ParentAdapter.onItemClickListener<CommissionBean.ListBean>() {
            @Override
            public void itemClick(View v, CommissionBean.ListBean data) {
                String order_id = data.getOrder_id();
                // The detail screen expects an OrderListBean.ListBean in the "data" extra, so only
                // its id is filled from the record's order id. This screen stays open underneath.
                OrderListBean.ListBean b = new OrderListBean.ListBean();
                b.setId(order_id);
                Intent intent = new Intent();
                intent.putExtra("data", b);
                goActivity(OrderDetailActivity.class,intent);
            }
        });

        // First request, while page still holds 1.
        loadPage(page);
    }


    /**
     * 1-based number of the page being loaded or last loaded; both result callbacks read it.
     */
    int page = 1;

    private void loadPage(int page) {
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        // Every caller here passes the current value of the page field.
        presenter.requestCommissionList(sessionid, page);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);

    }


    @Override
    public void doProcess() {
        super.doProcess();


    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }

    }

    @Override
    public void onDataSuccess(CommissionBean smsBean) {
        // Page 1 means the response came from a refresh, so the refresh animation ends; any other
        // page ends the load-more animation.
        if (page == 1) {
            refreshLayout.finishRefresh(true);
        } else {
            refreshLayout.finishLoadMore(true);
        }
        if (page == 1) {
            List<CommissionBean.ListBean> list = smsBean.getList();
            // A null or empty first page shows rl_empty, and the adapter is not cleared in this
            // branch.
            if (list == null || list.size() == 0) {
                showEmpty(true);
            } else {
                showEmpty(false);
                // Clearing first makes a refresh replace the old rows.
                adapter.clearData();
                adapter.setList(smsBean.getList());
            }
        } else {
            List<CommissionBean.ListBean> list = smsBean.getList();
            // An empty later page marks the end of the data; a non-empty page switches loading
            // back on and adds its rows to the end. For example, if page 3 returns no rows, page
            // stays at 3 and the footer reports that there is no more data.
            if (list == null || list.size() == 0) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
                adapter.addList(list);
            }
        }


    }

    private void showEmpty(boolean empty) {
        if (empty) {
            rlEmpty.setVisibility(View.VISIBLE);
        } else {
            rlEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDataFail(Throwable e) {
        if (page == 1) {
            refreshLayout.finishRefresh(false);
            // A failed first page shows the empty view over the list.
            showEmpty(true);
        } else {
            refreshLayout.finishLoadMore(false);
            // For example, a failure on page 3 sets page back to 2, so the next pull-up asks for
            // page 3 again.
            page--;
        }
    }

    /**
     * Summary results are not used on this screen.
     */
    @Override
    public void onInfoSucess(CommissionInfo info) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventCenter message) {
        // Only result code 278 closes the screen, and the call arrives on the main thread.
        if (message.getResultCode() == 278) {
            finish();
        }
    }
}
