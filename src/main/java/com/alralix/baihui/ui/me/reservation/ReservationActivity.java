/*
 * Lists reservations for the stored uid, with pull-to-refresh and load-more paging, and lets each
 * row open its shop or be cancelled. The shared page field ties the steps together. onRefresh
 * resets it to 1 and onLoadMore advances it. The presenter's onDataSuccess and onDataFail read it
 * to decide whether to replace or append rows and which loading state to finish. A successful
 * cancel triggers autoRefresh, which reloads from page 1. The presenter is attached in beforeShow
 * after injection and detached in onDestroy.
 */
package com.alralix.baihui.ui.me.reservation;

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
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.ReservationBean;
import com.alralix.baihui.bean.ShopBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.main.shop.ShopDetailActivity;

import java.util.List;

import javax.inject.Inject;

public class ReservationActivity extends ParentActivity implements ReservationMvpView {
    @Inject
    ReservationPresenter presenter;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    private ReservationAdapter reservationAdapter;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * One-based index of the page last requested. The result callbacks compare it with 1 to tell a
     * refresh from a load-more, so it should change only in the refresh listener and onDataFail.
     */
    int page = 1;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent activityComponent = getActivityComponent();
        if (null != activityComponent) {
            activityComponent.inject(this);
            presenter.attachView(this);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_reservation;
    }

    @Override
    public void stepViews() {
        tvTitle.setText(getText(R.string.my_reservation));
        reservationAdapter = new ReservationAdapter();
        rvList.setAdapter(reservationAdapter);
        LinearLayoutManager layout = new LinearLayoutManager(getBaseContext());
        layout.setOrientation(RecyclerView.VERTICAL);
        rvList.setLayoutManager(layout);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; onDataFail steps it back if the load
                // more fails.
                page++;
                loadPage(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadPage(page);
            }
        });

        // A click is routed by the id of the view that was tapped: the whole row opens the shop,
        // and the cancel button asks the presenter to delete that reservation.
        reservationAdapter.addItemClickListener((ParentAdapter.onItemClickListener<ReservationBean.DataBean>) (view, data) -> {

            LogUtil.e("data");

            if (view.getId() == R.id.item_reservation) {
                // The ShopBean carries only the shop id, and isMoney is sent as false alongside
                // it.
                ShopBean shopBean = new ShopBean();

                shopBean.setId(data.getShop_id());

                Intent intent = new Intent();
                intent.putExtra("data", shopBean);
                intent.putExtra("isMoney", false);
                goActivity(ShopDetailActivity.class, intent);
            }

            if (view.getId() == R.id.btn_cancel) {
                // Deletion is keyed by the stored sessionid, while list loads in loadPage use the
                // stored uid.
                String sessionid = manager.getPreferenceHelper().getString("sessionid");
                presenter.requestReservationDelete(sessionid, data.getId());
            }
        });

        // The first load runs on page 1 without a refresh gesture; onDataSuccess still calls
        // finishRefresh for it because page is 1.
        loadPage(page);
    }

    /**
     * Reads uid afresh on every call, and disables content touches while refreshing or loading so
     * rows cannot be tapped mid-request.
     */
    private void loadPage(int pageIndex) {

        String uid = manager.getPreferenceHelper().getString("uid");
        presenter.requestReservation(uid, pageIndex);

        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
    }


    @Override
    public void doProcess() {
        super.doProcess();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onDataSuccess(ReservationBean smsBean) {
        // Example: after two load-mores page is 3, so finishLoadMore is called; a refresh or the
        // initial load leaves page at 1 and finishes the refresh instead.
        if (page == 1) {
            refreshLayout.finishRefresh(true);
        } else {
            refreshLayout.finishLoadMore(true);
        }

        List<ReservationBean.DataBean> list = smsBean.getData();
        if (page == 1) {
            // Rows are cleared before the list is checked. An empty or null first page therefore
            // leaves no old rows, shows the empty view and stops further load-more.
            reservationAdapter.clearData();
            if (list == null || list.size() == 0) {
                showEmpty(true);
                refreshLayout.setNoMoreData(true);
                return;
            }
            showEmpty(false);
            reservationAdapter.setList(smsBean.getData());
        } else {
            // An empty later page only marks no more data; page keeps its advanced value and the
            // existing rows stay.
            if (list == null || list.size() == 0) {
                refreshLayout.setNoMoreData(true);
                return;
            }
            reservationAdapter.addList(smsBean.getData());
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
    public void onDataFail() {

        // A failed first page shows the empty view without clearing the adapter.
        if (page == 1) {
            showEmpty(true);
            refreshLayout.finishRefresh(false);
        } else {
            page--;
            refreshLayout.finishLoadMore(false);
        }

    }

    /**
     * The view interface is shared with the add screen, so the creation callbacks have no use
     * here.
     */
    @Deprecated
    @Override
    public void onReservationSuccess(ExeBean sms) {

    }

    @Deprecated
    @Override
    public void onReservationFail(Throwable e) {

    }

    @Override
    public void onReservationDeleteSuccess(ExeBean sms) {
        // Posts to the UI thread before touching the refresh layout; autoRefresh fires onRefresh,
        // which sets page to 1 and reloads the list without the cancelled row.
        runOnUiThread(() -> refreshLayout.autoRefresh());

    }

    /**
     * A failed cancel is ignored, so the list stays as it is.
     */
    @Override
    public void onReservationDeleteFail(Throwable e) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching after super.onDestroy stops the presenter from reporting to this destroyed
        // screen.
        presenter.detachView();
    }
}
