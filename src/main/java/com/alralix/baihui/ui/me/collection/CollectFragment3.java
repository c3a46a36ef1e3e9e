/*
 * Shows a paged list of collected products fetched through the injected presenter, with
 * pull-to-refresh, load-more, confirmed deletion and a tap that opens the product detail page. The
 * refresh listener and the load-more listener set the shared page field and call loadPage. The
 * presenter answers through onDataSuccess or onDataFail, which read page to choose between
 * finishing the refresh or the load-more indicator and between replacing the rows or appending to
 * them. Deletion is sent from the item click handler, and the row only leaves the adapter when
 * onDeleteCollect reports the collect id back.
 */
package com.alralix.baihui.ui.me.collection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.AuthBean;
import com.alralix.baihui.bean.AuthFaceBean;
import com.alralix.baihui.bean.BuyLogBean;
import com.alralix.baihui.bean.CategotyBean2;
import com.alralix.baihui.bean.CollectBean;
import com.alralix.baihui.bean.CreateOrderBean2;
import com.alralix.baihui.bean.DetailBean;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.ListBean2;
import com.alralix.baihui.bean.MemberCardBean;
import com.alralix.baihui.bean.MemberProjBean;
import com.alralix.baihui.bean.MemberServiceBean;
import com.alralix.baihui.bean.OrderPayInfoBean;
import com.alralix.baihui.bean.ResponseBean;
import com.alralix.baihui.bean.ShopBean2;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentFragment;
import com.alralix.baihui.ui.dialog.ConfirmDialog;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.main.shop.goods.GoodDetailPageActivity;
import com.alralix.baihui.ui.main.shop.goods.NewMvpView;
import com.alralix.baihui.ui.main.shop.goods.NewPresenter;
import com.alralix.baihui.ui.me.setting.BankListActivity;
import com.alralix.baihui.utils.UIHelper;

import java.util.List;

import javax.inject.Inject;

public class CollectFragment3 extends ParentFragment implements NewMvpView{

    /**
     * Rows on screen; replaced wholesale by a first-page result and extended by later pages.
     */
    private CollectionAdapter3 adapter;

    @Inject
    NewPresenter presenter;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    /**
     * One-based number of the page last requested; 1 marks a refresh and any higher value a
     * load-more, and the result callbacks rely on it still holding that value.
     */
    int page = 1;


    /**
     * Read once in setUpView and sent with both the list request and the delete request.
     */
    String sessionid;

    @Override
    protected void beforeShow() {
        super.beforeShow();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is only injected and attached when an activity component is available.
        super.onCreateView(inflater,container,savedInstanceState);
        View root = inflater.inflate(R.layout.act_collect_left,container,false);
        ActivityComponent activityComponent = getActivityComponent();
        if(activityComponent != null){
            activityComponent.inject(this);
            presenter.attachView(this);
        }
        return root;
    }

    @Override
    protected void setUpView(View rootView) {
        sessionid = manager.getPreferenceHelper().getString("sessionid");

        adapter = new CollectionAdapter3();

        // setup the recyclerview
        rvList.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvList.setLayoutManager(layoutManager);

        // setup the refresh layout
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request so onDataSuccess sees a value above 1 and appends;
                // onDataFail steps it back, so a failed request for page 3 leaves page at 2.
                page++;
                loadPage(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the next result replace the rows and finish the refresh
                // indicator rather than the load-more one.
                page = 1;
                loadPage(page);
            }
        });

        // click item
        adapter.addItemClickListener(new ParentAdapter.onItemClickListener<CollectBean.DataBean>() {
            @Override
            public void itemClick(View view, CollectBean.DataBean data) {
                //删除
                if (view.getId() == R.id.delete) {
                    // Nothing is removed locally here; the row is dropped in onDeleteCollect once
                    // the presenter reports the deleted collect id.
                    new ConfirmDialog(getContext(), new ConfirmDialog.MyTownDeleteDialogListener() {

                        @Override
                        public void onClick(ConfirmDialog coloringNameDialogConfirm, View vv) {
                            presenter.delete_collect(sessionid,data.getProduct_collect_id());
                            coloringNameDialogConfirm.dismiss();
                        }
                    }, "是否删除?",
                            "取消", "删除").show();
                }

                //跳转至商品详情
                if (view.getId() == R.id.parent) {
                    // The detail page receives one key built from the product id and the shop id,
                    // so product 12 in shop 5 becomes "12_5".
                    UIHelper.toActivityCommon(getContext(), GoodDetailPageActivity.class,data.getProduct_id()+"_"+data.getShop_id());
                }
            }
        });

        // First load, with page still at 1, so it is handled as a refresh.
        loadPage(page);

    }

    /**
     * The page number goes to the presenter as a string, so page 2 is sent as "2"; the parameter
     * hides the field of the same name.
     */
    private void loadPage(int page){
        presenter.collect_list(sessionid,page+"");
        refreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        refreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The list, failure, delete and bank-bind callbacks are the only ones with a body; the
     * remaining NewMvpView callbacks, from here on, do nothing in this fragment.
     */
    @Override
    public void getListBean2(ListBean2 apiResponse) {

    }

    @Override
    public void getCategotyBean2(CategotyBean2 articleResponse) {

    }



    @Override
    public void getDetailBean(DetailBean articleResponse) {

    }

    @Override
    public void getCreateOrderBean2(CreateOrderBean2 articleResponse) {

    }

    @Override
    public void getShopBean2(ShopBean2 smsBean) {

    }

    /**
     * After a failed request the refresh or load-more indicator is finished here; a failed
     * load-more lowers page again so the same page is asked for next time.
     */
    @Override
    public void onDataFail(Throwable throwable) {
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
            page--;
        }
    }

    @Override
    public void onDataSuccess(CollectBean smsBean) {
        // Finishes whichever indicator the current request started.
        if(page == 1) {
            refreshLayout.finishRefresh(true);
        }else {
            refreshLayout.finishLoadMore(true);
        }
        List<CollectBean.DataBean> list = smsBean.getData();
        if (page == 1){
            // An empty or null first page clears any earlier rows and shows the empty view.
            if(list == null || list.size() == 0){
                showEmpty(true);
                adapter.clearData();
                return;
            }
            showEmpty(false);
            adapter.setList(smsBean.getData());
        }else {
            // An empty later page marks the end of the list; page keeps its advanced value, and a
            // refresh resets it.
            if(list == null || list.size() == 0){
                refreshLayout.setNoMoreData(true);
                return;
            }
            // Clears an earlier end-of-list mark, because this page brought rows.
            refreshLayout.setNoMoreData(false);
            adapter.addList(list);
        }
    }

    @Override
    public void onDeleteCollect(ResponseBean responseBean,String product_collect_id) {
        // Removes only the first row whose collect id equals the reported one, then stops; every
        // row's collect id must be non-null because equals is called on it.
        List<CollectBean.DataBean> list = adapter.getList();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            String id = list.get(i).getProduct_collect_id();
            if (id.equals(product_collect_id)) {
                adapter.removeItem(i);
                break;
            }
        }
        int size1 = adapter.getList().size();
        LogUtil.e("cur size is " + size1);
        // The empty view follows the row count left after removal, so deleting the last row shows
        // it.
        if(size1 == 0){
            showEmpty(true);
        }else {
            showEmpty(false);
        }
    }

    @Override
    public void AuthFaceBean(AuthFaceBean authFaceBean) {

    }

    @Override
    public void AuthBean(AuthBean smsBean) {

    }

    @Override
    public void getResponseBean(ResponseBean articleResponse) {

    }

    @Override
    public void getBuyLogs(BuyLogBean orderPayInfoBean) {

    }

    @Override
    public void getgetMemberService(MemberServiceBean authFaceBean) {

    }

    @Override
    public void getMemberCards(MemberCardBean authFaceBean) {

    }

    @Override
    public void getMembers(MemberProjBean memberProjBean) {

    }

    @Override
    public void onOrderPayInfoSuccess(OrderPayInfoBean orderPayInfoBean, String type) {

    }

    @Override
    public void onBankPaySuccess(ExeBean exeBean) {

    }

    @Override
    public void onBankPayFail(Throwable throwable) {

    }

    @Override
    public void onBankBind() {
        // The presenter's bank-bind callback opens the bank list screen.
        goActivity(BankListActivity.class);
    }

    /**
     * VISIBLE when show is true, GONE otherwise, so a hidden empty view takes no layout space.
     */
    private void showEmpty(boolean show){
        if(show){
            rlEmpty.setVisibility(View.VISIBLE);
        }else {
            rlEmpty.setVisibility(View.GONE);
        }
    }


}
