/*
 * Shows one shop's recommendation entries in a pull-to-refresh, load-more RecyclerView.
 * onCreateView reads the shop id back from the arguments, injects the fragment and attaches it to
 * the presenter. setUpView builds the adapter and layout, wires the refresh listener and asks for
 * page 1. Every request goes through loadPage to the presenter, and the reply comes back in
 * getRecommendListBean or onListFail. Both read the shared page field to decide whether they are
 * closing a refresh or a load-more, and the other view callbacks are left empty.
 */
package com.alralix.baihui.ui.dailiren.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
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
import com.alralix.baihui.ui.base.ParentFragment;
import com.alralix.baihui.ui.dailiren.DooMvpView;
import com.alralix.baihui.ui.dailiren.DooPresenter;
import com.alralix.baihui.ui.dailiren.PaylistAdapter5;

import java.util.List;

import javax.inject.Inject;

public class TuijianFragment extends ParentFragment implements DooMvpView {


    @BindView(R.id.list)
    RecyclerView list;
    @Inject
    DooPresenter presenter;
    private PaylistAdapter5 adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page most recently requested, starting at 1. A refresh resets it, a load-more raises it
     * before the request, and a failed load-more lowers it again.
     */
    private int page = 1;

    String shop_id;

    /**
     * The shop id is also kept in the arguments, so a fragment rebuilt by the system through the
     * no-argument constructor reads it back in onCreateView, and every request uses the value
     * passed here.
     */
    public TuijianFragment(String shop_id) {
        super();
        this.shop_id = shop_id;
        Bundle args = new Bundle();
        args.putString("shop_id", shop_id);
        setArguments(args);
    }

    public TuijianFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.activity_paylist_second, container, false);
        // Reads from the arguments rather than the field, so an instance rebuilt with the empty
        // constructor still gets its shop id; the arguments must exist here.
        shop_id = getArguments().getString("shop_id");
        ActivityComponent component = getActivityComponent();
        if (null != component) {
            component.inject(this);
            presenter.attachView(this);
        }
        return view;
    }

    @Override
    protected void setUpView(View view) {
        adapter = new PaylistAdapter5(getContext());
        list.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        list.setLayoutManager(manager);

        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down always restarts at page 1, so the reply replaces the list instead of
                // adding to it.
                page = 1;
                loadPage(page);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the request because the reply handler reads this field to tell an
                // appended page from a refresh.
                page++;
                loadPage(page);
            }
        });
        loadPage(page);
    }

    private void loadPage(int page) {
        // Here manager is the DataManager field inherited from ParentFragment, not the layout
        // manager local to setUpView; every request carries the stored session id.
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        presenter.recommend_list(sessionid, shop_id, page+"");
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
    }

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
        // Decides by the field page, so a reply closes whichever of refresh or load-more is
        // pending; for example, page 3 closes the load-more footer.
        if (page == 1) {
            refreshLayout.finishRefresh(true);
        } else {
            refreshLayout.finishLoadMore(true);
        }
        if (page == 1) {
            List<RecommendListBean.DataBean> list = recommendListBean.getData();
            // An empty first page only marks no more data and leaves the rows already shown in
            // place.
            if (list == null || list.size() == 0) {
                refreshLayout.setNoMoreData(true);
            } else {
                // A non-empty first page replaces the contents, so repeated refreshes do not
                // duplicate rows.
                adapter.clearData();
                refreshLayout.setNoMoreData(false);
                adapter.setList(recommendListBean.getData());
            }
        } else {
            List<RecommendListBean.DataBean> list = recommendListBean.getData();
            // An empty later page ends paging, while a non-empty one is appended and turns
            // load-more back on.
            if (list == null || list.size() == 0) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
                adapter.addList(recommendListBean.getData());
            }
        }
    }

    @Override
    public void getJoinBean(JoinBean joinBean) {

    }

    @Override
    public void getResponseBean(ResponseBean bean) {

    }

    @Override
    public void onListFail() {
        // A failed refresh keeps page at 1. A failed load-more steps back, for example from 3 to
        // 2, so the next load-more asks for page 3 again.
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
            page--;
        }
    }
}
