/*
 * Shows the user's collected goods and shops as a paged list with pull-to-refresh and load-more,
 * deletion and a tap that opens the goods or shop detail screen. The refresh and load-more
 * listeners set the shared page field and call loadPage, which sends the stored uid and location
 * to the presenter. The presenter answers through onDataSuccess or onDataFail, which use page to
 * decide which indicator to finish and whether rows are replaced or appended. A delete request
 * removes its row only when onCollectionDeleteSuccess comes back with the id, and the presenter is
 * detached in onDestroy.
 */
package com.alralix.baihui.ui.me.collection;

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
import com.alralix.baihui.bean.CollectionBean;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.GoodBean;
import com.alralix.baihui.bean.ShopBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.main.shop.GoodDetailActivity;
import com.alralix.baihui.ui.main.shop.ShopDetailActivity;

import java.util.List;

import javax.inject.Inject;

public class CollectionActivity extends ParentActivity implements CollectionMvpView{

    @Inject
    CollectionPresenter presenter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    private CollectionAdapter adapter;

    /**
     * One-based number of the page last requested; 1 means the result replaces the list, higher
     * values mean it is appended.
     */
    int page = 1;


    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        // The presenter is only injected and attached when an activity component exists.
        ActivityComponent activityComponent = getActivityComponent();
        if(activityComponent != null){
            activityComponent.inject(this);
            presenter.attachView(this);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_collect;
    }

    /**
     * Closes the screen when the back icon is tapped.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void stepViews() {
        tvTitle.setText(getText(R.string.my_collection));

        adapter = new CollectionAdapter();

        // setup the recyclerview
        rvList.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvList.setLayoutManager(layoutManager);

        // setup the refresh layout
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Page is advanced before the request and is rolled back in onDataFail on failure.
                page++;
                loadPage(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                loadPage(page);
            }
        });

        // click item
        adapter.addItemClickListener(new ParentAdapter.onItemClickListener<CollectionBean.DataBean>() {
            @Override
            public void itemClick(View view, CollectionBean.DataBean data) {
                //删除
                if(view.getId() == R.id.btn_delete){
                    // Id and uid come from the tapped row; the row stays on screen until the
                    // success callback returns the same id.
                    String id = data.getId();
                    String uid = data.getUid();
                    //请求删除
                    presenter.requestDeleteCollection(id,uid);
                }

                //跳转至店铺或商品详情
                if(view.getId() == R.id.rl_content){
                    String type = data.getType();
                    // Type "1" opens the goods detail screen; any other value, including null,
                    // opens the shop detail screen, since "1".equals(type) is false for null.
                    if ("1".equals(type)) {
                        // Only name, item id, image path and both prices are copied from the row
                        // into the bean sent to the goods detail screen.
                        GoodBean goodBean = new GoodBean();
                        goodBean.setName(data.getName());
                        goodBean.setItem_id(data.getFid());
                        goodBean.setImg(data.getPath());
                        goodBean.setMprice(data.getMprice());
                        goodBean.setPrice(data.getPrice());
                        Intent intent = new Intent();
                        intent.putExtra("data",goodBean);
                        goActivity(GoodDetailActivity.class,intent);
                    } else {
                        // The shop detail screen gets a bean holding only the shop id and name.
                        ShopBean shopBean = new ShopBean();
                        shopBean.setId(data.getFid());
                        shopBean.setShop_name(data.getShopname());
                        Intent intent = new Intent();
                        intent.putExtra("data",shopBean);
                        goActivity(ShopDetailActivity.class,intent);
                    }
                }
            }
        });

        loadPage(page);
    }
    private void loadPage(int page){
        // Uid and location are read from preferences on every call, so each page uses the values
        // stored at that moment.
        String uid = manager.getPreferenceHelper().getString("uid");
        String lat = manager.getPreferenceHelper().getString("lat");
        String lng = manager.getPreferenceHelper().getString("lng");
        presenter.requestCollection(uid,page,lat,lng);
        refreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        refreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
    }

    @Override
    public void doProcess() {
        super.doProcess();
    }

    @Override
    public void onDataSuccess(CollectionBean smsBean) {
        // Finishes whichever indicator the current request started.
        if(page == 1) {
            refreshLayout.finishRefresh(true);
        }else {
            refreshLayout.finishLoadMore(true);
        }
        List<CollectionBean.DataBean> list = smsBean.getData();
        if (page == 1){
            // An empty or null first page clears the old rows and shows the empty view.
            if(list == null || list.size() == 0){
                showEmpty(true);
                adapter.clearData();
                return;
            }
            showEmpty(false);
            adapter.setList(smsBean.getData());
        }else {
            // An empty later page marks the end of the list while page keeps its advanced value.
            if(list == null || list.size() == 0){
                refreshLayout.setNoMoreData(true);
                return;
            }
            // Rows arrived, so any earlier end-of-list mark is cleared before appending.
            refreshLayout.setNoMoreData(false);
            adapter.addList(list);
        }
    }
    private void showEmpty(boolean b){
        if(b){
            rlEmpty.setVisibility(View.VISIBLE);
        }else {
            rlEmpty.setVisibility(View.GONE);
        }
    }
    @Override
    public void onDataFail() {
        // A failed first page shows the empty view but keeps the adapter's old rows; a failed
        // later page stops the load-more indicator and steps the page back.
        if(page == 1) {
            refreshLayout.finishRefresh(false);
            showEmpty(true);
        }else {
            refreshLayout.finishLoadMore(false);
            page--;
        }
    }

    @Override
    public void onCollectionDeleteSuccess(ExeBean smsBean,String id) {
        // Removes only the first row whose id equals the returned one; every row id must be
        // non-null because equals is called on it, and the empty view then follows the remaining
        // count.
        showToast(R.string.delete_success);
        List<CollectionBean.DataBean> list = adapter.getList();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            String s = list.get(i).getId();
            if (s.equals(id)) {
                adapter.removeItem(i);
                break;
            }
        }
        int size1 = adapter.getList().size();
        LogUtil.e("cur size is " + size1);
        if(size1 == 0){
            showEmpty(true);
        }else {
            showEmpty(false);
        }
    }

    @Override
    public void onCollectionDeleteFail(ExeBean smsBean) {
        // Only a toast is shown; the list is left as it was.
        showToast(R.string.delete_fail);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching after the parent teardown ends the presenter's link to this activity.
        presenter.detachView();
    }


}
