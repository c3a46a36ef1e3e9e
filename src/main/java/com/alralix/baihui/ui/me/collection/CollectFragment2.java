/*
 * Shows the user's favourites, mixing goods and shops, as a paged list with pull-to-refresh and
 * load-more. onCreateView injects a CollectionPresenter and attaches this fragment. setUpView
 * builds the list, wires the listeners and requests page 1, and onDestroy detaches the presenter.
 * Replies come back through onDataSuccess or onDataFail for list pages, and through
 * onCollectionDeleteSuccess or onCollectionDeleteFail for removals. The page field is shared
 * between the listeners and these callbacks, which read it to decide which indicator to close.
 */
package com.alralix.baihui.ui.me.collection;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.CollectionBean;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.GoodBean;
import com.alralix.baihui.bean.ShopBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentFragment;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.main.shop.GoodDetailActivity;
import com.alralix.baihui.ui.main.shop.ShopDetailActivity;

import java.util.List;

import javax.inject.Inject;

public class CollectFragment2 extends ParentFragment implements CollectionMvpView {


    @Inject
    CollectionPresenter presenter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Page of the latest request: 1 after a refresh, raised before each load-more and lowered if
     * that load-more fails.
     */
    int page = 1;
    private CollectionAdapter adapter;

    @Override
    protected void beforeShow() {
        super.beforeShow();

    }

    @Override
    protected void setUpView(View views) {
        adapter = new CollectionAdapter();

        rvList.setAdapter(adapter);

        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(lm);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; onDataFail undoes this when the load-more fails.
                page++;
                loadPage(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadPage(page);
            }
        });

        adapter.addItemClickListener(new ParentAdapter.onItemClickListener<CollectionBean.DataBean>() {
            @Override
            public void itemClick(View v, CollectionBean.DataBean data) {

                if (v.getId() == R.id.btn_delete) {
                    String id = data.getId();
                    String uid = data.getUid();
                    // Deletion starts at once, with no confirmation, and sends the entry id and
                    // its uid. The row is removed only in onCollectionDeleteSuccess.
                    presenter.requestDeleteCollection(id, uid);
                }

                if (v.getId() == R.id.rl_content) {
                    String type = data.getType();
                    // Type "1" opens the goods detail screen; any other value, null included,
                    // opens the shop detail screen.
                    if ("1".equals(type)) {
                        // Only the name, item id, image and the two prices are copied into the
                        // bean handed to the detail screen.
                        GoodBean bean = new GoodBean();
                        bean.setName(data.getName());
                        bean.setItem_id(data.getFid());
                        bean.setImg(data.getPath());
                        bean.setMprice(data.getMprice());
                        bean.setPrice(data.getPrice());
                        Intent intent = new Intent();
                        intent.putExtra("data", bean);
                        goActivity(GoodDetailActivity.class, intent);
                    } else {
                        ShopBean bean = new ShopBean();
                        bean.setId(data.getFid());
                        bean.setShop_name(data.getShopname());

                        Intent intent = new Intent();
                        intent.putExtra("data", bean);
                        goActivity(ShopDetailActivity.class, intent);
                    }
                }

            }
        });
        loadPage(page);
    }

    private void loadPage(int page) {
        // Uid and location are read from preferences on every call, so a changed location takes
        // effect on the next refresh or load-more.
        String uid = manager.getPreferenceHelper().getString("uid");

        String lat = manager.getPreferenceHelper().getString("lat");
        String lng = manager.getPreferenceHelper().getString("lng");

        presenter.requestCollection(uid, page, lat, lng);
        // Blocks touches on the list while a refresh or load-more is running.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.activity_collect, container, false);
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            presenter.attachView(this);
        }
        return view;
    }

    private void showEmpty(boolean empty) {
        if (empty) {
            rlEmpty.setVisibility(View.VISIBLE);
        } else {
            rlEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDataSuccess(CollectionBean smsBean) {

        // The current page field chooses which indicator to close, so the reply is taken as the
        // answer to the latest request.
        if (page == 1) {
            refreshLayout.finishRefresh(true);
        } else {
            refreshLayout.finishLoadMore(true);
        }

        List<CollectionBean.DataBean> data = smsBean.getData();

        // Page 1 replaces or clears the list and toggles the empty view. Later pages append, or
        // mark the end of the data when the result is empty.
        if (page == 1) {
            if (data == null || data.size() == 0) {
                showEmpty(true);
                adapter.clearData();
            } else {
                showEmpty(false);
                adapter.setList(smsBean.getData());
            }
        } else {
            if (data == null || data.size() == 0) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
                adapter.addList(data);
            }
        }
    }

    /**
     * Failure closes the matching refresh or load-more indicator and steps a load-more page back.
     */
    @Override
    public void onDataFail() {
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
            page--;
        }
    }

    @Override
    public void onCollectionDeleteSuccess(ExeBean smsBean, String id) {
        showToast(R.string.delete_success);

        // Only the first entry whose id matches is removed; the empty view then follows the count
        // left.
        List<CollectionBean.DataBean> list = adapter.getList();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            String itemId = list.get(i).getId();
            if (itemId.equals(id)) {
                adapter.removeItem(i);
                break;
            }
        }
        int count = adapter.getList().size();
        LogUtil.e("cur size is " + count);
        if (count == 0) {
            showEmpty(true);
        } else {
            showEmpty(false);
        }

    }

    @Override
    public void onCollectionDeleteFail(ExeBean smsBean) {
        // Nothing is removed from the list on failure; only a message is shown.
        showToast(R.string.delete_fail);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call made in onCreateView.
        presenter.detachView();
    }
}
