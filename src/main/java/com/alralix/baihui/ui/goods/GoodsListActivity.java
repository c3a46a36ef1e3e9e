/*
 * Shows a two-column, paged list of goods filtered by the module, category or keyword passed in
 * the launching intent, with three sort tabs. A tab click, a pull-to-refresh or the first load in
 * doProcess starts again from page 1 through loadPage. loadPage records requestedPage and asks the
 * presenter for that page. The presenter answers through getGoodsList, which replaces the items
 * for page 1 and appends them for any later page. The page field moves forward only when a later
 * page actually arrives. The presenter is injected and attached in beforeShow, before doProcess
 * sends the first request.
 */
package com.alralix.baihui.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GoodsListActivity extends ParentActivity implements GoodsDetailMvpView {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_zhonghe)
    TextView tv_zhonghe;
    @BindView(R.id.view_zhonghe)
    View view_zhonghe;
    @BindView(R.id.tv_xiaoliang)
    TextView tv_xiaoliang;
    @BindView(R.id.view_xiaoliang)
    View view_xiaoliang;
    @BindView(R.id.tv_jiage)
    TextView tv_jiage;
    @BindView(R.id.view_jiage)
    View view_jiage;
    @BindView(R.id.img_zhonghe)
    ImageView img_zhonghe;
    @BindView(R.id.img_xiaoliang)
    ImageView img_xiaoliang;
    @BindView(R.id.img_jiage)
    ImageView img_jiage;
    @BindView(R.id.good_list)
    RecyclerView goodList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Inject
    GoodsDetailPresenter presenter;
    GoodsListAdapter adapter;
    int page = 1;
    String sort = "1"; //排序类型（1：综合排序，2：销量排序，3：最低价与最高价排序）
    /**
     * Sort direction sent along with sort. It stays "1" for the composite and sales tabs and
     * alternates between "1" and "2" only on the price tab.
     */
    String sort_type = "1";
    ArrayList<GoodListBean.DataBean> list;
    /**
     * Decides what the next price-tab click selects: 1 means that click sends sort_type "1" and
     * sets this to 2, and 2 means the reverse.
     */
    private int priceSort = 1;
    /**
     * The page asked for most recently; getGoodsList reads it to decide whether a response
     * replaces the list or extends it.
     */
    private int requestedPage = 1;
    /**
     * Filter values sent with every request. Each one stays empty or becomes null when its intent
     * extra is absent, because getSerializableExtra returns null for a missing key.
     */
    private String home_module_id = "";
    private String product_category_id = "";
    private String keyword = "";//   关键字搜索
    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        // The presenter exists only after inject, so attachView has to follow it; when there is no
        // component, neither call happens.
        ActivityComponent component = getActivityComponent();
        if (null != component) {
            component.inject(this);
            presenter.attachView(this);
        }
        Intent intent=getIntent();
        if(null != intent){
            home_module_id=(String) intent.getSerializableExtra("obj");
            product_category_id = (String) intent.getSerializableExtra("product_category_id");
            keyword = (String) intent.getSerializableExtra("keyword");
            LogUtils.e("home_module_id===",home_module_id+"");
        }
        list=new ArrayList<>();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_goods_list;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        tv_title.setText("商品");

        adapter=new GoodsListAdapter(context);
        goodList.setAdapter(adapter);
        // Two columns in a vertical staggered grid, so items of different heights pack
        // independently into each column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        goodList.setLayoutManager(layoutManager);
        goodList.setNestedScrollingEnabled(false);
    }

    @OnClick({R.id.iv_back, R.id.zhonghe, R.id.xiaoliang, R.id.jiage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.zhonghe:
                setFocus(R.id.zhonghe);
                break;
            case R.id.xiaoliang:
                setFocus(R.id.xiaoliang);
                break;
            case R.id.jiage:
                setFocus(R.id.jiage);
                break;
        }

    }

    /**
     * Highlights the chosen tab in red with its underline showing, grays the other two, sets sort
     * and sort_type, and then reloads from page 1.
     */
    private void setFocus(int id) {
        switch (id) {

            case R.id.zhonghe:
                tv_zhonghe.setTextColor(0xffE60012);
                view_zhonghe.setVisibility(View.VISIBLE);
                tv_xiaoliang.setTextColor(0xff333333);
                view_xiaoliang.setVisibility(View.GONE);
                tv_jiage.setTextColor(0xff333333);
                view_jiage.setVisibility(View.GONE);
                sort = "1";
                sort_type = "1";
                break;
            case R.id.xiaoliang:
                tv_zhonghe.setTextColor(0xff333333);
                view_zhonghe.setVisibility(View.GONE);
                tv_xiaoliang.setTextColor(0xffE60012);
                view_xiaoliang.setVisibility(View.VISIBLE);
                tv_jiage.setTextColor(0xff333333);
                view_jiage.setVisibility(View.GONE);
                sort = "2";
                sort_type = "1";
                break;
            case R.id.jiage:
                tv_zhonghe.setTextColor(0xff333333);
                view_zhonghe.setVisibility(View.GONE);
                tv_xiaoliang.setTextColor(0xff333333);
                view_xiaoliang.setVisibility(View.GONE);
                tv_jiage.setTextColor(0xffE60012);
                view_jiage.setVisibility(View.VISIBLE);
                sort = "3";
                // Example: with priceSort at 1, a price click sends sort "3" and sort_type "1" and
                // sets priceSort to 2. A second price click sends sort_type "2" and sets priceSort
                // back to 1, so each tap flips the price order.
                if (priceSort == 1) {
                    priceSort = 2;
                    img_jiage.setBackgroundResource(R.drawable.paixu_second);
                    sort_type = "1";
                } else if (priceSort == 2) {
                    priceSort = 1;
                    img_jiage.setBackgroundResource(R.drawable.paixu_third);
                    sort_type = "2";

                }
                break;
        }

        // Resetting the page first makes getGoodsList treat the response as a fresh first page
        // rather than one to append.
        page = 1;
        list.clear();
        LogUtils.e("ddddd===","page: "+page+" sort: "+ sort+" sort_type:"+sort_type);

        loadPage(page);
    }

    @Override
    public void doProcess() {
        super.doProcess();
        // First request, for page 1, made before the refresh and load-more listener is installed.
        loadPage(page);

        initLoadPage();

    }

    private void initLoadPage() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page counter is advanced only once the next page arrives in getGoodsList,
                // which decides between appending and replacing by the requested page.
                loadPage(page + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page here makes the next load-more after a refresh ask for page 2.
                page = 1;
                list.clear();
                loadPage(page);
            }
        });

    }

    /**
     * The parameter shadows the page field; load-more passes the page after the current one.
     */
    private void loadPage(int page) {
        // Recorded before the request goes out so that the response can be matched to the page it
        // answers.
        requestedPage = page;
        presenter.getGoodsList(sort, page + "", sort_type,home_module_id,keyword,product_category_id);
        refreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        refreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
    }


    @Override
    public void getGoodsList(GoodListBean goodListBean) {

        // A page-1 response answers the first load, a refresh or a tab change. It ends the refresh
        // animation and replaces the items. Empty or missing data only marks that there is no more
        // data to load.
        if (requestedPage == 1) {
            refreshLayout.finishRefresh(true);//传入false表示刷新失败
            List<GoodListBean.DataBean> data = goodListBean.getData();
            if (data != null && data.size() != 0){
                adapter.clearData();
                refreshLayout.setNoMoreData(false);
                adapter.setList(goodListBean.getData());
            } else {
                refreshLayout.setNoMoreData(true);
            }
        } else {
            // The counter moves forward only here, so a load-more that never gets an answer leaves
            // page unchanged and the next load-more asks for the same page again.
            page = requestedPage;
            refreshLayout.finishLoadMore(true);
            List<GoodListBean.DataBean> data = goodListBean.getData();
            // A non-empty page is appended and keeps load-more enabled; an empty page turns
            // further load-more off.
            if (data != null && data.size() != 0){
                refreshLayout.setNoMoreData(false);
                adapter.addList(goodListBean.getData());
            } else {
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    @Override
    public void getGoodsDetail(GoodDetailBean goodDetailBean) {

    }

    @Override
    public void getCartNum(CartNumBean cartNumBean) {

    }

    @Override
    public void updateCollect(ResponseBean collectBean) {

    }

    @Override
    public void commentList(CommentListBean commentListBean) {

    }

    @Override
    public void CartSuccess(CartSuccessBean cartSuccessBean) {

    }

    @Override
    public void cartDelete(CartDeleteBean cartDeleteBean) {

    }

    @Override
    public void getCartList(CartListBean cartListBean) {

    }

    @Override
    public void onDataSuccess(CollectBean collectBean) {

    }

    @Override
    public void onDeleteCollect(ResponseBean collectBean, String id) {

    }

    @Override
    public void onDataShare(ShareBean shareBean) {

    }

    @Override
    public void onPasswordDecodeBean(PasswordDecodeBean passwordDecodeBean) {

    }

    @Override
    public void onCollectListFail() {

    }
}
