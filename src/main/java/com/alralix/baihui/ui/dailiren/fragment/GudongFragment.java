/*
 * Shows a paged, pull-to-refresh list of join records of list type "1" and opens a tapped row's
 * shop in ShopDetailActivity. setUpView builds the list, hooks refresh and load-more to loadPage,
 * and requests page 1. loadPage sends the request through the injected presenter, which answers
 * through getJoinBean or onListFail. The page field is shared state: the listeners set it before
 * each request and those callbacks read it to tell a refresh from a load-more.
 */
package com.alralix.baihui.ui.dailiren.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.alralix.baihui.bean.ShopBean;
import com.alralix.baihui.bean.financeListBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.ui.base.ParentFragment;
import com.alralix.baihui.ui.dailiren.DooMvpView;
import com.alralix.baihui.ui.dailiren.DooPresenter;
import com.alralix.baihui.ui.dailiren.PaylistAdapter6;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.main.shop.ShopDetailActivity;

import java.util.List;

import javax.inject.Inject;

public class GudongFragment extends ParentFragment implements DooMvpView {



    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Inject
    DooPresenter presenter;

    /**
     * Injection, and attaching this fragment as the presenter's view, happen only when the host
     * activity supplies a component; otherwise presenter stays unset.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.activity_paylist_second, container, false);
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            presenter.attachView(this);
        }
        return view;
    }

    private PaylistAdapter6 adapter;

    /**
     * The 1-based page of the latest request. onRefresh resets it to 1, onLoadMore raises it,
     * onListFail lowers it after a failed later page, and getJoinBean reads it to choose between
     * replacing and appending rows.
     */
    private int page = 1;

    @Override
    protected void setUpView(View view) {
        adapter = new PaylistAdapter6(getContext());
        list.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        list.setLayoutManager(layoutManager);
        adapter.addItemClickListener(new ParentAdapter.onItemClickListener() {
            @Override
            public void itemClick(View view, Object item) {
                // The cast assumes every row the adapter reports is a JoinBean.DataBean. The row's
                // shop is passed under "data", with "isMoney" set to false.
                JoinBean.DataBean bean = (JoinBean.DataBean) item;
                ShopBean shopBean = bean.getShop();
                Intent intent = new Intent();
                intent.putExtra("data", shopBean);
                intent.putExtra("isMoney", false);
                goActivity(ShopDetailActivity.class, intent);
            }
        });
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; if the request fails, onListFail
                // steps it back so the next load-more asks for it again.
                page++;
                loadPage(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadPage(page);
            }
        });
        loadPage(page);
    }

    /**
     * Reads the session id from preferences and asks for the given page of list type "1", sent as
     * text, so page 3 becomes "3". The parameter hides the field, so the value sent is the one the
     * caller passed.
     */
    private void loadPage(int page) {
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        presenter.join_list(sessionid, "1", page + "");
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
    }

    @Override
    public void getCopartnerIntroduce(CopartnerBean CopartnerIntroduce) {

    }

    @Override
    public void getRecommendListBean(RecommendListBean recommendListBean) {

    }

    @Override
    public void getShareListBean(ShareListBean shareListBean) {

    }

    /**
     * Page 1 ends the refresh animation and any other page ends load-more, both as successful. The
     * same test then picks replace or append.
     */
    @Override
    public void getJoinBean(JoinBean joinBean) {
        if (page == 1) {
            refreshLayout.finishRefresh(true);
        } else {
            refreshLayout.finishLoadMore(true);
        }
        if (page == 1) {
            List<JoinBean.DataBean> data = joinBean.getData();
            // A null or empty first page only flags no more data. The adapter is not cleared, so
            // rows from an earlier load stay on screen.
            if (data == null || data.size() == 0) {
                refreshLayout.setNoMoreData(true);
            } else {
                adapter.clearData();
                refreshLayout.setNoMoreData(false);
                adapter.setList(joinBean.getData());
            }
        } else {
            List<JoinBean.DataBean> data = joinBean.getData();
            // An empty later page marks the end while page keeps its raised value, so an empty
            // page 4 leaves page at 4.
            if (data == null || data.size() == 0) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
                adapter.addList(joinBean.getData());
            }
        }
    }

    @Override
    public void getSaleBean(SaleBean saleBean) {

    }

    @Override
    public void getResponseBean(ResponseBean bean) {

    }

    @Override
    public void getfinanceListBean(financeListBean bean) {

    }

    @Override
    public void getCreateOrderBean(CreateOrderBean createOrderBean) {

    }

    @Override
    public void onListFail() {
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
            // A failed page 3 drops page to 2, so the next load-more asks for 3 again; a failed
            // refresh leaves page at 1.
            page--;
        }
    }
}
