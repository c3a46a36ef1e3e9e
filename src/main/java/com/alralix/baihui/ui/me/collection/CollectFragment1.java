/*
 * Shows the user's product favourites as a paged list with pull-to-refresh and load-more, and lets
 * each entry be deleted or opened. onCreateView injects the presenter and attaches this fragment
 * as its view. setUpView then builds the list, wires the listeners and requests page 1. The
 * presenter answers through onDataSuccess or onCollectListFail for list pages and onDeleteCollect
 * after a removal; the other goods-detail callbacks are left empty. The page field is shared by
 * the listeners and the callbacks, which read it to tell a refresh reply from a load-more reply.
 */
package com.alralix.baihui.ui.me.collection;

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
import com.alralix.baihui.bean.CartDeleteBean;
import com.alralix.baihui.bean.CartListBean;
import com.alralix.baihui.bean.CartNumBean;
import com.alralix.baihui.bean.CartSuccessBean;
import com.alralix.baihui.bean.CollectBean;
import com.alralix.baihui.bean.CommentListBean;
import com.alralix.baihui.bean.GoodDetailBean;
import com.alralix.baihui.bean.GoodListBean;
import com.alralix.baihui.bean.PasswordDecodeBean;
import com.alralix.baihui.bean.ResponseBean;
import com.alralix.baihui.bean.ShareBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentFragment;
import com.alralix.baihui.ui.dialog.ConfirmDialog;
import com.alralix.baihui.ui.goods.GoodsDetailMvpView;
import com.alralix.baihui.ui.goods.GoodsDetailPresenter;
import com.alralix.baihui.ui.goods.GoodsDetailnewActivity;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.utils.UIHelper;

import java.util.List;

import javax.inject.Inject;

//商品收藏
public class CollectFragment1 extends ParentFragment implements GoodsDetailMvpView {

    @Inject
    GoodsDetailPresenter presenter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Page number of the latest list request. It starts at 1, is reset to 1 on refresh, is raised
     * on load-more and is lowered again if that load-more fails.
     */
    int page = 1;
    private CollectionAdapter2 adapter;
    /**
     * Session token read from preferences in setUpView and sent with both the list and the delete
     * requests.
     */
    String sessionid;

    @Override
    protected void beforeShow() {
        super.beforeShow();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.act_collect_left, container, false);
        // Injection and attachView happen only when an activity component exists; otherwise the
        // presenter field stays unset, yet setUpView calls it without a check.
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            presenter.attachView(this);
        }
        return view;
    }

    @Override
    protected void setUpView(View views) {
        // Read before the first loadPage below, since every request sends it.
        sessionid = manager.getPreferenceHelper().getString("sessionid");
        adapter = new CollectionAdapter2();

        rvList.setAdapter(adapter);

        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(lm);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so onCollectListFail must undo it when
                // a load-more fails.
                page++;
                loadPage(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadPage(page);
            }
        });

        adapter.addItemClickListener(new ParentAdapter.onItemClickListener<CollectBean.DataBean>() {
            @Override
            public void itemClick(View v, CollectBean.DataBean data) {
                // One listener serves the whole row; the id of the clicked child view picks the
                // action.
                if (v.getId() == R.id.delete) {
                    new ConfirmDialog(getContext(), new ConfirmDialog.MyTownDeleteDialogListener() {
                        @Override
                        public void onClick(ConfirmDialog dialog, View v) {
                            // The delete request goes out only after the user confirms; the row
                            // itself is removed later, in onDeleteCollect, when the presenter
                            // reports success.
                            presenter.delete_collect(sessionid, data.getProduct_collect_id());
                            dialog.dismiss();
                        }
                    }, "是否删除?", "取消", "删除").show();
                }
                if (v.getId() == R.id.parent) {
                    UIHelper.toActivityCommon(getContext(), GoodsDetailnewActivity.class, data.getProduct_id());
                }
            }
        });
        loadPage(page);
    }

    private void loadPage(int page) {
        // The parameter hides the field of the same name and is sent as a decimal string, so page
        // 3 becomes "3".
        presenter.collect_list(sessionid, page + "");
        // Blocks touches on the list while a refresh or load-more is running.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void getGoodsDetail(GoodDetailBean goodDetailBean) {

    }

    @Override
    public void getGoodsList(GoodListBean goodList) {

    }

    @Override
    public void getCartNum(CartNumBean cartNumBean) {

    }

    @Override
    public void cartDelete(CartDeleteBean cartDeleteBean) {

    }

    @Override
    public void CartSuccess(CartSuccessBean cartSuccessBean) {

    }

    @Override
    public void getCartList(CartListBean cartListBean) {

    }

    @Override
    public void updateCollect(ResponseBean responseBean) {

    }

    @Override
    public void commentList(CommentListBean commentListBean) {

    }

    @Override
    public void onDataSuccess(CollectBean smsBean) {
        // The field, not the response, decides which indicator to close, so the reply is taken to
        // belong to the most recent request.
        if (page == 1) {
            refreshLayout.finishRefresh(true);
        } else {
            refreshLayout.finishLoadMore(true);
        }

        List<CollectBean.DataBean> data = smsBean.getData();

        // On page 1 the list is replaced or cleared, and an empty result shows the empty view. On
        // later pages an empty result only marks the end of the data, and a non-empty one is
        // appended.
        if (page == 1) {
            if (data == null || data.size() == 0) {
                showEmpty(true);
                adapter.clearData();
            } else {
                showEmpty(false);
                refreshLayout.setNoMoreData(false);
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

    @Override
    public void onDeleteCollect(ResponseBean responseBean, String product_collect_id) {
        List<CollectBean.DataBean> list = adapter.getList();
        int size = list.size();
        // Removes only the first entry whose collect id matches; the empty view then follows the
        // remaining count.
        for (int i = 0; i < size; i++) {
            String itemId = list.get(i).getProduct_collect_id();
            if (itemId.equals(product_collect_id)) {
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
    public void onDataShare(ShareBean shareBean) {

    }

    @Override
    public void onPasswordDecodeBean(PasswordDecodeBean passwordDecodeBean) {

    }

    private void showEmpty(boolean empty) {
        if (empty) {
            rlEmpty.setVisibility(View.VISIBLE);
        } else {
            rlEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCollectListFail() {
        // Example: at page 2 a load-more raises page to 3; if it fails, page drops back to 2 so
        // the next load-more asks for 3 again. A failed refresh leaves page at 1.
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
            page--;
        }
    }
}
