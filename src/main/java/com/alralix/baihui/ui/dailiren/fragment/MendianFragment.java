/*
 * Shows a paged, pull-to-refresh list of share records for one shop_id, with no row click
 * handling. The id comes from the constructor, or from the arguments read in onCreateView.
 * setUpView builds the list and requests page 1. loadPage asks the injected presenter for
 * share_list, which answers through getShareListBean or onListFail. The page field is set by the
 * listeners before each request and read by those callbacks to tell a refresh from a load-more.
 */
package com.alralix.baihui.ui.dailiren.fragment;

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
import com.alralix.baihui.bean.financeListBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.ui.base.ParentFragment;
import com.alralix.baihui.ui.dailiren.DooMvpView;
import com.alralix.baihui.ui.dailiren.DooPresenter;
import com.alralix.baihui.ui.dailiren.PaylistAdapter4;
import com.alralix.baihui.utils.LogUtils;

import java.util.List;

import javax.inject.Inject;

public class MendianFragment extends ParentFragment implements DooMvpView {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Inject
    DooPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.activity_paylist_second, container, false);
        // Precondition: arguments must be set, as the one-argument constructor does. shop_id is
        // read here, before setUpView's first loadPage uses it.
        shop_id = getArguments().getString("shop_id");
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            presenter.attachView(this);
        }
        return view;
    }

    String shop_id;

    /**
     * shop_id is also kept in the arguments, so a fragment rebuilt by the system through the
     * no-argument constructor reads it back in onCreateView.
     */
    public MendianFragment(String shop_id) {
            this.shop_id = shop_id;
            Bundle args = new Bundle();
            args.putString("shop_id", shop_id);
            setArguments(args);
    }

    /**
     * Leaves shop_id and the arguments unset, so onCreateView relies on arguments supplied some
     * other way.
     */
    public MendianFragment() {
    }
    private PaylistAdapter4 adapter;

    /**
     * The 1-based page of the latest request. Listeners raise or reset it, and onListFail lowers
     * it after a failed later page.
     */
    private int page = 1;

    @Override
    protected void setUpView(View view) {
        adapter = new PaylistAdapter4(getContext());
        list.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        list.setLayoutManager(layoutManager);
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
     * Sends the stored session id, shop_id and the page as text to share_list (page 2 goes as
     * "2"), then logs shop_id.
     */
    private void loadPage(int page) {
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        presenter.share_list(sessionid, shop_id,page+"");
        LogUtils.e("shop_id---",""+shop_id);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
    }

    @Override
    public void getCopartnerIntroduce(CopartnerBean CopartnerIntroduce) {

    }

    @Override
    public void getRecommendListBean(RecommendListBean recommendListBean) {

    }

    /**
     * Page 1 ends the refresh animation and other pages end load-more, both as successful. A
     * non-empty first page replaces the rows; a non-empty later page appends to them.
     */
    @Override
    public void getShareListBean(ShareListBean shareListBean) {



        if (page == 1) {
            refreshLayout.finishRefresh(true);
        } else {
            refreshLayout.finishLoadMore(true);
        }
        if (page == 1) {
            List<ShareListBean.DataBean> data = shareListBean.getData();
            // A null or empty first page flags no more data without clearing the adapter, so
            // earlier rows remain.
            if (data == null || data.size() == 0) {
                refreshLayout.setNoMoreData(true);    //空数据
            } else {
                adapter.clearData();
                refreshLayout.setNoMoreData(false);
                adapter.setList(shareListBean.getData());
            }
        } else {
            List<ShareListBean.DataBean> data = shareListBean.getData();
            // An empty later page marks the end; page keeps its raised value.
            if (data == null || data.size() == 0) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
                adapter.addList(shareListBean.getData());
            }
        }

    }

    @Override
    public void getJoinBean(JoinBean joinBean) {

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
            // A failed page 2 returns page to 1, so the next load-more asks for 2 again; a failed
            // refresh keeps page at 1.
            page--;
        }
    }
}
